/*
 * Connects BecomeTeacherActivity to its inflated layout. bind looks up each required view by
 * resource id in source, casts it to the type of the matching target field and stores it there.
 * For the eight tappable views it also attaches a click listener that forwards to target.onUClick.
 * unbind later clears the same 29 fields. bind needs the layout to be in place already, because
 * every lookup is required and a missing id makes the lookup fail instead of leaving the field
 * null.
 */
package com.valvolio.yingchuang.newFinancing;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

/**
 * Bounded by BecomeTeacherActivity, so it accepts that activity or any subclass and writes its
 * package-private fields directly, which works because both classes share a package.
 */
public class BecomeTeacherActivity$$ViewBinder<T extends BecomeTeacherActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each click listener is attached right after its own
    // lookup and before the next reassignment, otherwise it would land on the next view instead.
    View view;
    // The quoted text only labels the field in the error raised when a required view is absent or
    // of the wrong type; it has no effect on a successful bind.
    view = finder.findRequiredView(source, R.id.imghead, "field 'imghead'");
    target.imghead = finder.castView(view, R.id.imghead, "field 'imghead'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onUClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap reaches onUClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener here calls the same onUClick; the activity tells the views apart by
        // their id.
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nickname, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.username, "field 'userName'");
    target.userName = finder.castView(view, R.id.username, "field 'userName'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radiogroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.birth, "field 'birth'");
    target.birth = finder.castView(view, R.id.birth, "field 'birth'");
    view = finder.findRequiredView(source, R.id.et_card, "field 'et_card'");
    target.et_card = finder.castView(view, R.id.et_card, "field 'et_card'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'");
    target.et_tel = finder.castView(view, R.id.et_tel, "field 'et_tel'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    // The verification-code button gets both a field and a click route; the field is what the
    // activity disables while a code request is running.
    view = finder.findRequiredView(source, R.id.btncode, "field 'btncode' and method 'onUClick'");
    target.btncode = finder.castView(view, R.id.btncode, "field 'btncode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
    view = finder.findRequiredView(source, R.id.record, "field 'record'");
    target.record = finder.castView(view, R.id.record, "field 'record'");
    view = finder.findRequiredView(source, R.id.et_school, "field 'et_school'");
    target.et_school = finder.castView(view, R.id.et_school, "field 'et_school'");
    view = finder.findRequiredView(source, R.id.et_organization, "field 'et_organization'");
    target.et_organization = finder.castView(view, R.id.et_organization, "field 'et_organization'");
    view = finder.findRequiredView(source, R.id.follow, "field 'follow'");
    target.follow = finder.castView(view, R.id.follow, "field 'follow'");
    view = finder.findRequiredView(source, R.id.brief, "field 'brief'");
    target.brief = finder.castView(view, R.id.brief, "field 'brief'");
    view = finder.findRequiredView(source, R.id.detail_introduce, "field 'detailIntroduce'");
    target.detailIntroduce = finder.castView(view, R.id.detail_introduce, "field 'detailIntroduce'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.upload, "field 'upload' and method 'onUClick'");
    target.upload = finder.castView(view, R.id.upload, "field 'upload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // man and woman are bound separately from radioGroup so the activity can check or disable each
    // button on its own.
    view = finder.findRequiredView(source, R.id.man, "field 'man'");
    target.man = finder.castView(view, R.id.man, "field 'man'");
    view = finder.findRequiredView(source, R.id.woman, "field 'woman'");
    target.woman = finder.castView(view, R.id.woman, "field 'woman'");
    // Rows such as layout_birth take the click themselves; their matching text views (birth,
    // record, follow, brief, detailIntroduce) are bound only for display.
    view = finder.findRequiredView(source, R.id.layout_birth, "field 'layout_birth' and method 'onUClick'");
    target.layout_birth = finder.castView(view, R.id.layout_birth, "field 'layout_birth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // layout_card gets no click listener; it is bound only so the activity can hide it.
    view = finder.findRequiredView(source, R.id.layout_card, "field 'layout_card'");
    target.layout_card = finder.castView(view, R.id.layout_card, "field 'layout_card'");
    view = finder.findRequiredView(source, R.id.layout_record, "field 'layout_record' and method 'onUClick'");
    target.layout_record = finder.castView(view, R.id.layout_record, "field 'layout_record'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_follow, "field 'layout_follow' and method 'onUClick'");
    target.layout_follow = finder.castView(view, R.id.layout_follow, "field 'layout_follow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_brief, "field 'layout_brief' and method 'onUClick'");
    target.layout_brief = finder.castView(view, R.id.layout_brief, "field 'layout_brief'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_detail_introduce, "field 'layout_detail_introduce' and method 'onUClick'");
    target.layout_detail_introduce = finder.castView(view, R.id.layout_detail_introduce, "field 'layout_detail_introduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txt_address'");
    target.txt_address = finder.castView(view, R.id.txt_address, "field 'txt_address'");
  }

  /**
   * Clears each of the 29 fields that bind assigned, releasing the activity's references to the
   * views; listeners already set on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.imghead = null;
    target.submit = null;
    target.nickName = null;
    target.userName = null;
    target.et_name = null;
    target.radioGroup = null;
    target.birth = null;
    target.et_card = null;
    target.et_tel = null;
    target.et_code = null;
    target.btncode = null;
    target.et_address = null;
    target.record = null;
    target.et_school = null;
    target.et_organization = null;
    target.follow = null;
    target.brief = null;
    target.detailIntroduce = null;
    target.scrollView = null;
    target.upload = null;
    target.man = null;
    target.woman = null;
    target.layout_birth = null;
    target.layout_card = null;
    target.layout_record = null;
    target.layout_follow = null;
    target.layout_brief = null;
    target.layout_detail_introduce = null;
    target.txt_address = null;
  }
}
