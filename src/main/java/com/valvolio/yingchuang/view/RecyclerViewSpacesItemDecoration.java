/*
 * Gives every item the same offsets, read from the map on each getItemOffsets call. Later changes
 * to that map therefore apply at the next layout.
 */
package com.valvolio.yingchuang.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Map;

/**
 * Puts space around every item of a RecyclerView. The map gives the space in pixels under the
 * keys "top", "bottom", "left" and "right"; a missing key means no space on that side.
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Holds the caller's map itself, which must not be null.
     */
    private final Map<String, Integer> spaceValue;

    public RecyclerViewSpacesItemDecoration(Map<String, Integer> spaceValue) {
        this.spaceValue = spaceValue;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space("left"), space("top"), space("right"), space("bottom"));
    }

    private int space(String key) {
        Integer value = spaceValue.get(key);
        // Unboxes a present value; a missing key gives 0.
        return value == null ? 0 : value;
    }
}
