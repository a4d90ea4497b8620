/*
 * Attaches a ServicePolicyTwoActivity's view fields and click handlers to the views of its layout.
 * For each id, bind looks the view up in source, casts it to the field's type and stores it on the
 * target. The list's item clicks are routed to onUItemClick, and clicks on the other01 to other06
 * tiles go to onUClick. unbind later clears the stored fields. bind has to run after the layout
 * exists, because every lookup here is a required one and a missing id makes it fail.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class ServicePolicyTwoActivity$$ViewBinder<T extends com.valvolio.yingchuang.activity.ServicePolicyTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when no view with this id exists, and its error names the description
    // string. The casts that follow likewise fail if the view is not of the field's declared type.
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    // The description names both the field and the handler, so a lookup failure shows everything
    // that depended on this id.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView' and method 'onUItemClick'");
    // The local view is typed as View, so it is cast to AdapterView here to attach the item
    // listener to the same view object that was stored in the field.
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // All four item-click arguments are passed to the activity unchanged, including the
          // position that the activity uses as a list index.
          target.onUItemClick(parent, itemView, position, id);
        }
      });
    view = finder.findRequiredView(source, R.id.other01Img, "field 'other01Img'");
    target.other01Img = finder.castView(view, R.id.other01Img, "field 'other01Img'");
    view = finder.findRequiredView(source, R.id.other01Text, "field 'other01Text'");
    target.other01Text = finder.castView(view, R.id.other01Text, "field 'other01Text'");
    view = finder.findRequiredView(source, R.id.other02Img, "field 'other02Img'");
    target.other02Img = finder.castView(view, R.id.other02Img, "field 'other02Img'");
    view = finder.findRequiredView(source, R.id.other02Text, "field 'other02Text'");
    target.other02Text = finder.castView(view, R.id.other02Text, "field 'other02Text'");
    view = finder.findRequiredView(source, R.id.other03Img, "field 'other03Img'");
    target.other03Img = finder.castView(view, R.id.other03Img, "field 'other03Img'");
    view = finder.findRequiredView(source, R.id.other03Text, "field 'other03Text'");
    target.other03Text = finder.castView(view, R.id.other03Text, "field 'other03Text'");
    view = finder.findRequiredView(source, R.id.other04Img, "field 'other04Img'");
    target.other04Img = finder.castView(view, R.id.other04Img, "field 'other04Img'");
    view = finder.findRequiredView(source, R.id.other04Text, "field 'other04Text'");
    target.other04Text = finder.castView(view, R.id.other04Text, "field 'other04Text'");
    view = finder.findRequiredView(source, R.id.other05Img, "field 'other05Img'");
    target.other05Img = finder.castView(view, R.id.other05Img, "field 'other05Img'");
    view = finder.findRequiredView(source, R.id.other05Text, "field 'other05Text'");
    target.other05Text = finder.castView(view, R.id.other05Text, "field 'other05Text'");
    // other06 is both stored in a field and given a click handler, so one lookup serves both
    // purposes.
    view = finder.findRequiredView(source, R.id.other06, "field 'other06' and method 'onUClick'");
    target.other06 = finder.castView(view, R.id.other06, "field 'other06'");
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap reaches onUClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          // Each tile listener sends the clicked view itself, and onUClick tells the tiles apart
          // by calling getId on it.
          target.onUClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.other01, "field 'other01' and method 'onUClick'");
    target.other01 = finder.castView(view, R.id.other01, "field 'other01'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onUClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.other02, "field 'other02' and method 'onUClick'");
    target.other02 = finder.castView(view, R.id.other02, "field 'other02'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onUClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.other03, "field 'other03' and method 'onUClick'");
    target.other03 = finder.castView(view, R.id.other03, "field 'other03'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onUClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.other04, "field 'other04' and method 'onUClick'");
    target.other04 = finder.castView(view, R.id.other04, "field 'other04'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onUClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.other06Img, "field 'other06Img'");
    target.other06Img = finder.castView(view, R.id.other06Img, "field 'other06Img'");
    view = finder.findRequiredView(source, R.id.other06Text, "field 'other06Text'");
    target.other06Text = finder.castView(view, R.id.other06Text, "field 'other06Text'");
    // other is the container that the activity shows or hides as a whole, so it needs a field even
    // though it has no handler.
    view = finder.findRequiredView(source, R.id.other, "field 'other'");
    target.other = finder.castView(view, R.id.other, "field 'other'");
    // other05 is looked up only to receive its click listener. The target has no other05 field, so
    // nothing for it is stored here or cleared in unbind.
    view = finder.findRequiredView(source, R.id.other05, "method 'onUClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onUClick(clickedView);
        }
      });
  }

  /**
   * Sets to null each field that bind assigned, so the activity stops referencing its views. The
   * click and item listeners stay on the views themselves, and other05 is not involved because it
   * has no field.
   */
  @Override
  public void unbind(T target) {
    target.springView = null;
    target.listView = null;
    target.other01Img = null;
    target.other01Text = null;
    target.other02Img = null;
    target.other02Text = null;
    target.other03Img = null;
    target.other03Text = null;
    target.other04Img = null;
    target.other04Text = null;
    target.other05Img = null;
    target.other05Text = null;
    target.other06 = null;
    target.other01 = null;
    target.other02 = null;
    target.other03 = null;
    target.other04 = null;
    target.other06Img = null;
    target.other06Text = null;
    target.other = null;
  }
}
