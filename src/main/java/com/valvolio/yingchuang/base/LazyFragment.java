/*
 * Base fragment for ViewPager pages that waits to load until the page is shown. onAttach keeps the
 * host activity, and when the subclass implements Refresh it also keeps a reference to itself for
 * request callbacks.
 */
package com.valvolio.yingchuang.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;

/**
 * Fragment that knows whether it is the visible page of a ViewPager: isVisible follows
 * setUserVisibleHint, and each change calls lazyLoad() (now visible) or onInvisible().
 */
public abstract class LazyFragment extends Fragment {
    protected boolean isVisible;
    /**
     * For subclasses that load their first page once.
     */
    protected boolean isFirst;
    protected Activity fActivity;
    protected Refresh refresh;
    protected Gson gson = new Gson();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fActivity = getActivity();
        if (this instanceof Refresh) {
            refresh = (Refresh) this;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager adapter can call setUserVisibleHint before onAttach, so lazyLoad may run while
        // fActivity is still null. isFirst lets a subclass load only once.
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected abstract void lazyLoad();

    protected void onInvisible() {

    }

    /**
     * Permission outcome hooks, marked in subclasses with @PermissionGrant / @PermissionDenied.
     */
    protected void requestContactSuccess() {

    }

    protected void requestContactFailed() {

    }
}
