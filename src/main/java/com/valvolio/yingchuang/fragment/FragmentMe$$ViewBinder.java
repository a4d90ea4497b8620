/*
 * Connects a FragmentMe instance to its inflated layout. bind looks up each required view by
 * resource id and casts it into the matching field of the target. It also attaches listeners that
 * forward clicks to target.onUClick and grid item taps to target.onUItemClick. unbind nulls the
 * same fields afterwards. bind must run once the layout exists and before the fragment reads any
 * of these fields, because each lookup throws as soon as its id is absent.
 */
package com.valvolio.yingchuang.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

/**
 * Generic over T so one binder serves FragmentMe and any subclass of it. It sits in the same
 * package because most of the fields it writes have package access.
 */
public class FragmentMe$$ViewBinder<T extends FragmentMe> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches, and target receives the views. One local view variable
   * is reused for every lookup, so each field assignment and listener must follow its own
   * findRequiredView before the next lookup overwrites it.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only describes the binding; findRequiredView puts it in the exception it
    // throws when the id is not in the layout.
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    view = finder.findRequiredView(source, R.id.titleContent, "field 'titleContent'");
    target.titleContent = finder.castView(view, R.id.titleContent, "field 'titleContent'");
    view = finder.findRequiredView(source, R.id.title_l, "field 'title_l'");
    // No cast is needed because title_l is declared as a plain View.
    target.title_l = view;
    view = finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nestedScrollView, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.completeAboutMessage, "field 'completeAboutMessage'");
    target.completeAboutMessage = finder.castView(view, R.id.completeAboutMessage, "field 'completeAboutMessage'");
    // A view bound to both a field and a click handler is looked up once, and its description
    // names both uses so a missing id reports both.
    view = finder.findRequiredView(source, R.id.headPortrait, "field 'headPortrait' and method 'onUClick'");
    target.headPortrait = finder.castView(view, R.id.headPortrait, "field 'headPortrait'");
    // DebouncingOnClickListener ignores a click that arrives before clicks are re-enabled after
    // the previous one, so a fast double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to the same onUClick, which tells them apart by view id.
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.account, "field 'account' and method 'onUClick'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lookAboutMessage, "field 'lookAboutMessage' and method 'onUClick'");
    target.lookAboutMessage = finder.castView(view, R.id.lookAboutMessage, "field 'lookAboutMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.followNum, "field 'followNum'");
    target.followNum = finder.castView(view, R.id.followNum, "field 'followNum'");
    view = finder.findRequiredView(source, R.id.lookFollow, "field 'lookFollow' and method 'onUClick'");
    target.lookFollow = finder.castView(view, R.id.lookFollow, "field 'lookFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.collectNum, "field 'collectNum'");
    target.collectNum = finder.castView(view, R.id.collectNum, "field 'collectNum'");
    view = finder.findRequiredView(source, R.id.colleagueNum, "field 'colleagueNum'");
    target.colleagueNum = finder.castView(view, R.id.colleagueNum, "field 'colleagueNum'");
    view = finder.findRequiredView(source, R.id.lookCollect, "field 'lookCollect' and method 'onUClick'");
    target.lookCollect = finder.castView(view, R.id.lookCollect, "field 'lookCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // The layout id is message while the field is messageL, so renaming either one means editing
    // the lookup, the cast and the unbind line.
    view = finder.findRequiredView(source, R.id.message, "field 'messageL' and method 'onUClick'");
    target.messageL = finder.castView(view, R.id.message, "field 'messageL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message_icon, "field 'message_icon'");
    target.message_icon = finder.castView(view, R.id.message_icon, "field 'message_icon'");
    view = finder.findRequiredView(source, R.id.messageNum, "field 'messageNum'");
    target.messageNum = finder.castView(view, R.id.messageNum, "field 'messageNum'");
    // The grid needs an item listener rather than a click listener, hence the cast to AdapterView;
    // the position p2 is what onUItemClick switches on.
    view = finder.findRequiredView(source, R.id.fragment_me_gridView, "field 'fragmentMeGridView' and method 'onUItemClick'");
    target.fragmentMeGridView = finder.castView(view, R.id.fragment_me_gridView, "field 'fragmentMeGridView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onUItemClick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_me_banner, "field 'fragmentMeBanner'");
    target.fragmentMeBanner = finder.castView(view, R.id.fragment_me_banner, "field 'fragmentMeBanner'");
    // setting and lookColleague get click handlers only; FragmentMe keeps no field for them, so
    // unbind has nothing to clear for these two.
    view = finder.findRequiredView(source, R.id.setting, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lookColleague, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners attached in bind stay on the views and
   * keep a reference to target for as long as those views exist.
   */
  @Override
  public void unbind(T target) {
    target.springView = null;
    target.titleContent = null;
    target.title_l = null;
    target.nestedScrollView = null;
    target.completeAboutMessage = null;
    target.headPortrait = null;
    target.account = null;
    target.lookAboutMessage = null;
    target.followNum = null;
    target.lookFollow = null;
    target.collectNum = null;
    target.colleagueNum = null;
    target.lookCollect = null;
    target.messageL = null;
    target.message_icon = null;
    target.messageNum = null;
    target.fragmentMeGridView = null;
    target.fragmentMeBanner = null;
  }
}
