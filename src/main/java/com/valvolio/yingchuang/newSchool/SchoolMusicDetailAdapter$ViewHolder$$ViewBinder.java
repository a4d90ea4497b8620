/*
 * Fills one list-row holder from its row view: each id is looked up under source, cast to the
 * holder field's type and stored, and unbind sets those fields back to null. No listeners are
 * attached here.
 */
package com.valvolio.yingchuang.newSchool;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class SchoolMusicDetailAdapter$ViewHolder$$ViewBinder<T extends SchoolMusicDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the row view passed to ButterKnife.bind in the holder's constructor, so every id
     * must exist in that row layout or the lookup fails with the quoted description.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.learn_count, "field 'learn_count'");
        target.learn_count = finder.castView(view, R.id.learn_count, "field 'learn_count'");
        view = finder.findRequiredView(source, R.id.learn_seek, "field 'learn_seek'");
        target.learn_seek = finder.castView(view, R.id.learn_seek, "field 'learn_seek'");
        view = finder.findRequiredView(source, R.id.history, "field 'history'");
        target.history = finder.castView(view, R.id.history, "field 'history'");
        view = finder.findRequiredView(source, R.id.isplay, "field 'isplay'");
        target.isplay = finder.castView(view, R.id.isplay, "field 'isplay'");
        view = finder.findRequiredView(source, R.id.download, "field 'download'");
        target.download = finder.castView(view, R.id.download, "field 'download'");
    }

    /**
     * Sets each of the holder's view fields back to null; bind attached nothing else that needs
     * clearing.
     */
    @Override
    public void unbind(T target) {
        target.title = null;
        target.time = null;
        target.learn_count = null;
        target.learn_seek = null;
        target.history = null;
        target.isplay = null;
        target.download = null;
    }
}
