/*
 * Pages banner items through a ViewPager and, when looping is on, presents the data as a long
 * repeating strip so swiping looks endless. getCount multiplies the real item count by 300 in
 * looping mode, and toRealPosition folds any page index back into the data range. getView builds a
 * Holder for each page and binds the mapped item to it. finishUpdate uses the attached
 * CBLoopViewPager to jump away from the strip's ends, so setViewPager is needed before the pager
 * updates.
 */
package com.tb.medialibrary.convenientbanner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.R;
import com.bigkoo.convenientbanner.adapter.CBPageAdapter;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import java.util.List;

public class NewCBPageAdapter<T> extends CBPageAdapter {
    /**
     * Number of times the data repeats in looping mode; with 4 items the pager sees 1200 pages.
     */
    private final int MULTIPLE_COUNT = 300;
    protected CBViewHolderCreator holderCreator;
    protected List<T> mDatas;
    private boolean canLoop = true;
    private CBLoopViewPager viewPager;

    public NewCBPageAdapter(CBViewHolderCreator holderCreator, List datas) {
        super(holderCreator,datas);
        this.holderCreator = holderCreator;
        this.mDatas = datas;
    }

    @Override
    public int toRealPosition(int position) {
        int realCount = getRealCount();
        if (realCount == 0) {
            return 0;
        }
        // Example: with 4 items, page 1199 maps to 1199 % 4 = 3, the last item. An empty list maps
        // every page to 0.
        int realPosition = position % realCount;
        return realPosition;
    }

    @Override
    public int getCount() {
        return canLoop ? getRealCount() * MULTIPLE_COUNT : getRealCount();
    }

    @Override
    public int getRealCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Passing a null convertView means every instantiated page gets a fresh holder and view.
        View view = getView(toRealPosition(position), null, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager discard and rebuild every page on notifyDataSetChanged, so
        // changed data is shown.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // When the pager sits on page 0 or the last page, it is moved without animation to the
        // pager's own first or last item, so the user cannot run off either end. An
        // IllegalStateException from that move is ignored.
        int position = viewPager.getCurrentItem();
        if (position == 0) {
            position = viewPager.getFristItem();
        } else if (position == getCount() - 1) {
            position = viewPager.getLastItem();
        }
        try {
            viewPager.setCurrentItem(position, false);
        } catch (IllegalStateException e) {
        }

    }

    @Override
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }


    @Override
    public void setViewPager(CBLoopViewPager viewPager) {
        this.viewPager = viewPager;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = (Holder) holderCreator.createHolder();
            convertView = holder.createView(parent.getContext());
            convertView.setTag(R.id.cb_item_tag, holder);
        } else {
            holder = (Holder) convertView.getTag(R.id.cb_item_tag);
        }
        // Binding is skipped for null or empty data, which leaves the new view unbound.
        if (null != mDatas && !mDatas.isEmpty())
            holder.UpdateUI(parent.getContext(), position, mDatas.get(position));
        return convertView;
    }
}
