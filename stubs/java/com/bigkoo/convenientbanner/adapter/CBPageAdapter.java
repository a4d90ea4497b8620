// Stand-in for Android-ConvenientBanner (com.bigkoo.convenientbanner), written from this app's
// calls and its subclass com.tb.medialibrary.convenientbanner.NewCBPageAdapter: the pager adapter
// that builds banner pages from holders and, when looping, repeats the data many times.
package com.bigkoo.convenientbanner.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.R;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import java.util.List;

public class CBPageAdapter<T> extends PagerAdapter {
    /** How many times the data is repeated while looping. */
    private static final int LOOP_TIMES = 100;

    private final CBViewHolderCreator creator;
    private final List<T> datas;
    private boolean canLoop = true;
    private CBLoopViewPager viewPager;

    public CBPageAdapter(CBViewHolderCreator holderCreator, List<T> datas) {
        this.creator = holderCreator;
        this.datas = datas;
    }

    /** Maps a pager position to the index in the data list. */
    public int toRealPosition(int position) {
        int realCount = getRealCount();
        return realCount == 0 ? 0 : position % realCount;
    }

    @Override
    public int getCount() {
        return canLoop ? getRealCount() * LOOP_TIMES : getRealCount();
    }

    public int getRealCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(toRealPosition(position), null, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** Pages are rebuilt on notifyDataSetChanged, so changed data always shows. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /** While looping, reaching either end of the repeated range jumps back into it unseen. */
    @Override
    public void finishUpdate(ViewGroup container) {
        if (viewPager == null || !canLoop || getRealCount() == 0) {
            return;
        }
        int position = viewPager.getCurrentItem();
        if (position == 0) {
            viewPager.setCurrentItem(viewPager.getFristItem(), false);
        } else if (position == getCount() - 1) {
            viewPager.setCurrentItem(viewPager.getLastItem(), false);
        }
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setViewPager(CBLoopViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /** Builds the page for data index position; the holder is kept in the view's cb_item_tag. */
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder<T> holder;
        if (convertView == null) {
            holder = (Holder<T>) creator.createHolder();
            convertView = holder.createView(parent.getContext());
            convertView.setTag(R.id.cb_item_tag, holder);
        } else {
            holder = (Holder<T>) convertView.getTag(R.id.cb_item_tag);
        }
        if (datas != null && position < datas.size()) {
            holder.UpdateUI(parent.getContext(), position, datas.get(position));
        }
        return convertView;
    }
}
