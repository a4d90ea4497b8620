/*
 * Wires FilterActivity's layout to its fields and listeners. bind stores the industry grid, the
 * stage grid and the stage heading in industryGrid, stageGrid and stageTx. Item taps on both grids
 * go to the single onUItemClick, which tells the grids apart by the parent's id. The close, clean
 * and sure views are looked up only to attach debounced click listeners that all call onUClick
 * with the tapped view, so that method switches on the view id. unbind nulls the three stored
 * fields but does not remove the listeners from their views.
 */
package com.valvolio.yingchuang.newFinancing;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.view.MyGridView;

public class FilterActivity$$ViewBinder<T extends FilterActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A single lookup serves both the field and the item listener, so the same view is cast
        // twice: to MyGridView for the field and to AdapterView for the listener.
        view = (View) finder.findRequiredView(source, R.id.industryGrid, "field 'industryGrid' and method 'onUItemClick'");
        target.industryGrid = (MyGridView) finder.castView(view, R.id.industryGrid, "field 'industryGrid'");
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            AdapterView<?> p0,
                            View p1,
                            int p2,
                            long p3
                    ) {
                        target.onUItemClick(p0, p1, p2, p3);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.stageTx, "field 'stageTx'");
        target.stageTx = (TextView) finder.castView(view, R.id.stageTx, "field 'stageTx'");
        // Gets the same treatment as industryGrid; both grids share one handler.
        view = (View) finder.findRequiredView(source, R.id.stageGrid, "field 'stageGrid' and method 'onUItemClick'");
        target.stageGrid = (MyGridView) finder.castView(view, R.id.stageGrid, "field 'stageGrid'");
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            AdapterView<?> p0,
                            View p1,
                            int p2,
                            long p3
                    ) {
                        target.onUItemClick(p0, p1, p2, p3);
                    }
                });
        // These three views have no fields, but findRequiredView still makes bind fail if one of
        // them is absent from the layout.
        view = (View) finder.findRequiredView(source, R.id.closeActivity, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.clean, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.sure, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.industryGrid = null;
        target.stageTx = null;
        target.stageGrid = null;
    }
}
