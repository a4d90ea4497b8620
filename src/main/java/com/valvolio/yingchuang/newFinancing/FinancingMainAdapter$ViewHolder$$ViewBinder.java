/*
 * Fills each field of FinancingMainAdapter's row holder with the view of the same id in an
 * inflated row, cast to the field's type, and nulls the same fields in unbind. The holder's
 * constructor calls ButterKnife.bind, so every row layout must contain all ten ids, or binding
 * throws with the field named in the message. No listeners are attached here; getView sets the
 * content of these views each time a row is shown.
 */
package com.valvolio.yingchuang.newFinancing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.tb.medialibrary.MyJzvdStd;

public class FinancingMainAdapter$ViewHolder$$ViewBinder<T extends FinancingMainAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.image = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.image, "field 'image'"), R.id.image, "field 'image'");
        target.name = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.name, "field 'name'"), R.id.name, "field 'name'");
        target.lookNum = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.lookNum, "field 'lookNum'"), R.id.lookNum, "field 'lookNum'");
        target.describe = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.describe, "field 'describe'"), R.id.describe, "field 'describe'");
        target.tabTx = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tabTx, "field 'tabTx'"), R.id.tabTx, "field 'tabTx'");

        target.price = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.price, "field 'price'"), R.id.price, "field 'price'");
        target.biLi = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.biLi, "field 'biLi'"), R.id.biLi, "field 'biLi'");
        target.tipsTx = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tipsTx, "field 'tipsTx'"), R.id.tipsTx, "field 'tipsTx'");
        // castView requires this view to be a MyJzvdStd. getView then shows either it or image,
        // depending on whether the row has a video URL.
        target.roadShowPlayer = (MyJzvdStd) finder.castView((View) finder.findRequiredView(source,
                R.id.roadShowPlayer, "field 'roadShowPlayer'"), R.id.roadShowPlayer, "field 'roadShowPlayer'");
        target.substation = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.substation, "field 'substation'"), R.id.substation, "field 'substation'");
    }

    @Override
    public void unbind(T target) {
        // Only the references are cleared. The holder itself stays stored as the row's tag.
        target.image = null;
        target.name = null;
        target.lookNum = null;
        target.describe = null;
        target.tabTx = null;
        target.price = null;
        target.biLi = null;
        target.tipsTx = null;
        target.roadShowPlayer = null;
        target.substation = null;
    }
}
