/*
 * Connects each view field of the comment row holder to the view with the matching resource id in
 * an inflated row, and clears those fields again. ButterKnife.bind, called from the holder's
 * constructor, reaches bind here. unbind is the reverse step and nulls the same twelve fields that
 * bind sets.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class MyFinancingProjectCommentAdapter$ViewHolderP$$ViewBinder<T extends MyFinancingProjectCommentAdapter.ViewHolderP> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of calls finds the view under an id inside
    // source, then casts it to the declared type of the matching holder field.
    View view;
    // A required lookup fails when the row layout lacks the id. The quoted field text only names
    // the field in that error, so it must stay in step with the field being filled.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.company, "field 'company'");
    target.company = finder.castView(view, R.id.company, "field 'company'");
    view = finder.findRequiredView(source, R.id.phoneType, "field 'phoneType'");
    target.phoneType = finder.castView(view, R.id.phoneType, "field 'phoneType'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.replyLinear, "field 'replyLinear'");
    target.replyLinear = finder.castView(view, R.id.replyLinear, "field 'replyLinear'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'");
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.pop, "field 'pop'");
    target.pop = finder.castView(view, R.id.pop, "field 'pop'");
    // ratingBar is bound last although the holder declares it third; each lookup goes by id alone,
    // so the order of these pairs does not matter.
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
  }

  @Override
  public void unbind(T target) {
    // Each field bound above is dropped so the holder stops referencing the row's views; a field
    // added to bind needs a matching line here.
    target.image = null;
    target.name = null;
    target.company = null;
    target.phoneType = null;
    target.content = null;
    target.replyLinear = null;
    target.time = null;
    target.commit = null;
    target.text2 = null;
    target.text1 = null;
    target.pop = null;
    target.ratingBar = null;
  }
}
