// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), written from this app's
// calls: picks a row type per item (getItemType) and the layout registered for each type.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

public abstract class MultiTypeDelegate<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    public MultiTypeDelegate() {
    }

    protected abstract int getItemType(T t);

    public MultiTypeDelegate registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    /** The row type of the item at position in data. */
    public final int getDefItemViewType(List<T> data, int position) {
        return getItemType(data.get(position));
    }

    /** The layout registered for viewType, or 0 when none is. */
    public final int getLayoutId(int viewType) {
        // BRVAH's MultiTypeDelegate returns its TYPE_NOT_FOUND value of -404 for an unregistered
        // type, so a check for 0 behaves differently there.
        return layouts.get(viewType);
    }
}
