/*
 * Connects PointMainActivity's layout to the activity's fields and click handler. bind looks up
 * each id in the source, casts it into the matching field of the target and, for eight ids,
 * attaches a debouncing listener that forwards the tap to target.onClick, which picks its action
 * by view id. Four ids (point_help, point_more, point_detail_layout, sign_up_layout) get only a
 * listener and no field. unbind nulls the thirteen fields that bind filled, so it must follow a
 * bind on the same target.
 */
package com.valvolio.yingchuang.integralMall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;
import com.liaoinstan.springview.widget.SpringView;

public class PointMainActivity$$ViewBinder<T extends PointMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // every id here must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.point, "field 'point'");
    target.point = finder.castView(view, R.id.point, "field 'point'");
    view = finder.findRequiredView(source, R.id.sign_up, "field 'sign_up'");
    target.sign_up = finder.castView(view, R.id.sign_up, "field 'sign_up'");
    view = finder.findRequiredView(source, R.id.layout01, "field 'layout01'");
    target.layout01 = finder.castView(view, R.id.layout01, "field 'layout01'");
    // The layout id is spelled recyleview while the field is recyclerView; both names must stay as
    // written for the lookup and the assignment to match.
    view = finder.findRequiredView(source, R.id.recyleview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyleview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.prompt_point_01, "field 'prompt_point_01'");
    target.prompt_point_01 = finder.castView(view, R.id.prompt_point_01, "field 'prompt_point_01'");
    view = finder.findRequiredView(source, R.id.prompt_point_02, "field 'prompt_point_02'");
    target.prompt_point_02 = finder.castView(view, R.id.prompt_point_02, "field 'prompt_point_02'");
    view = finder.findRequiredView(source, R.id.prompt_point_03, "field 'prompt_point_03'");
    target.prompt_point_03 = finder.castView(view, R.id.prompt_point_03, "field 'prompt_point_03'");
    view = finder.findRequiredView(source, R.id.prompt_point_04, "field 'prompt_point_04'");
    target.prompt_point_04 = finder.castView(view, R.id.prompt_point_04, "field 'prompt_point_04'");
    // This description names both the field and the click method because this id feeds btn_01 and
    // also gets a listener.
    view = finder.findRequiredView(source, R.id.btn_01, "field 'btn_01' and method 'onClick'");
    target.btn_01 = finder.castView(view, R.id.btn_01, "field 'btn_01'");
    // DebouncingOnClickListener drops further clicks until its debounce resets, so a quick double
    // tap does not start two screens or send two requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_02, "field 'btn_02' and method 'onClick'");
    target.btn_02 = finder.castView(view, R.id.btn_02, "field 'btn_02'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_03, "field 'btn_03' and method 'onClick'");
    target.btn_03 = finder.castView(view, R.id.btn_03, "field 'btn_03'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_04, "field 'btn_04' and method 'onClick'");
    target.btn_04 = finder.castView(view, R.id.btn_04, "field 'btn_04'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    // These four ids have no field in the activity, so the view is only used to attach the
    // listener and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.point_help, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.point_more, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.point_detail_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // sign_up_layout is the tap target that leads to the sign-in request in the activity's
    // onClick.
    view = finder.findRequiredView(source, R.id.sign_up_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views and still hold the
   * target.
   */
  @Override public void unbind(T target) {
    target.point = null;
    target.sign_up = null;
    target.layout01 = null;
    target.recyclerView = null;
    target.prompt_point_01 = null;
    target.prompt_point_02 = null;
    target.prompt_point_03 = null;
    target.prompt_point_04 = null;
    target.btn_01 = null;
    target.btn_02 = null;
    target.btn_03 = null;
    target.btn_04 = null;
    target.springView = null;
  }
}
