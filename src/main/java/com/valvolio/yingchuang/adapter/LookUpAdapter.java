/*
 * Shows pictures with a title and, in selection mode, a tick marker on the pictures the current
 * user entered. Checked states live in sparseArray, keyed by position, and callers read them back
 * through getSparseArray. setSelect only sets the flag, so the change appears once rows are bound
 * again.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseRecyclerAdapter;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.entity.LookPictureInfo;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.List;

public class LookUpAdapter extends BaseRecyclerAdapter {
    private ArrayMap<Integer, Boolean> sparseArray = new ArrayMap<>();
    private boolean isSelect;

    public ArrayMap<Integer, Boolean> getSparseArray() {
        return sparseArray;
    }

    public void setSparseArray(ArrayMap<Integer, Boolean> sparseArray) {
        this.sparseArray = sparseArray;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public LookUpAdapter(List list, Context context) {
        super(list, context);
        initArray(list);
    }

    /**
     * Adds a false entry for each position from 0 to size-1. Keys already present beyond that
     * range are kept, and an empty list changes nothing.
     */
    public void initArray(List<LookPictureInfo.Picture> list) {
        if (list.size() == 0) return;
        for (int i = 0; i < list.size(); i++) {
            sparseArray.put(i, false);
        }
    }

    @Override
    public void bindData(BaseViewHolder holder, final int position) {

        RelativeLayout item_picture = (RelativeLayout) holder.getView(R.id.item_picture);
        AppCompatImageView image = (AppCompatImageView) holder.getView(R.id.image);
        TextView title = (TextView) holder.getView(R.id.title);
        TextView select = (TextView) holder.getView(R.id.select);
        LinearLayout selectLayout = (LinearLayout) holder.getView(R.id.selectLayout);

        if (dataList.get(position) instanceof LookPictureInfo.Picture) {
            LoaderBitmap.loadImage(image, ((LookPictureInfo.Picture) dataList.get(position)).getPicturezip(), ImageView.ScaleType.CENTER_CROP);
            title.setText(((LookPictureInfo.Picture) dataList.get(position)).getMaterialnoname());
        }

        // Setting even a null listener makes the view clickable, which would swallow the row's tap.
        item_picture.setOnClickListener(null);
        item_picture.setClickable(false);
        // The marker and toggle are offered only when selection mode is on and the picture's input
        // user equals StringUtil.getUserId. Every other row hides the marker.
        if (isSelect && ((LookPictureInfo.Picture) dataList.get(position)).getInputuser().equals(StringUtil.getUserId(context))) {
            selectLayout.setVisibility(View.VISIBLE);
            // Returning here leaves the marker showing whatever this recycled view drew last. The
            // row also gets no click handler, since it was cleared above.
            if (sparseArray.get(position) == null) return;
            if (!sparseArray.get(position)) {
                select.setBackground(context.getResources().getDrawable(R.mipmap.picture_no_select));
            } else {
                select.setBackground(context.getResources().getDrawable(R.mipmap.picture_select));
            }

            // Flips this position's state and rebinds all rows so the marker drawable follows it.
            item_picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sparseArray.get(position))
                        sparseArray.put(position, false);
                    else sparseArray.put(position, true);
                    notifyDataSetChanged();
                }
            });
        } else {
            selectLayout.setVisibility(View.GONE);
        }
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every view type uses the same item layout.
        return R.layout.item_picture;
    }
}
