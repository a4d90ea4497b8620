/*
 * Adapter for a sticky-header list of course history entries, where each row shows a music or
 * video icon with the time, the title, the user and enterprise names, the played percentage, an
 * image and coloured label tags. Per-row checked state lives in a position-keyed map that
 * initArray or cancelAllCheck must fill for every row before getView draws it. Each checkbox click
 * updates that map and posts an EventBus event flagged "SchoolHistoryAdapter". Headers split rows
 * into two groups, depending on whether the entry's date is more than 24 hours old. setEditor
 * controls whether the checkboxes are shown.
 */
package com.valvolio.yingchuang.newSchool;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.view.SearchFlowLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class SchoolHistoryAdapter extends MyBaseAdapter implements StickyListHeadersAdapter {

    /**
     * Boolean checked state keyed by row position; getView unboxes the entry for each position it
     * draws, so a missing key throws a NullPointerException.
     */
    private SparseArray sparseArray;
    /**
     * A single Bundle is reused for every checkbox event, and each click overwrites the same
     * "flag" key before posting.
     */
    private Bundle bundle;

    /**
     * Icons for the time label; their bounds are set in the constructor because
     * setCompoundDrawables draws a drawable only within bounds that are already set.
     */
    private Drawable music;
    private Drawable video;

    /**
     * Holder of the row most recently handled in getView; getLabelInfo adds tags to this holder's
     * tabs, so it is only valid inside getView.
     */
    private ViewHolder viewHolder;
    /**
     * One params object is passed with every tag; getLabelInfo sets its margins before each
     * addView.
     */
    private ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * When true, getView makes each row's checkbox visible.
     */
    private boolean isEditor;

    SchoolHistoryAdapter(List list, Context context) {
        super(list, context);
        this.music = ContextCompat.getDrawable( context, R.drawable.school_icon_music);
        this.video = ContextCompat.getDrawable( context, R.drawable.school_icon_video);
        music.setBounds(0, 0, music.getMinimumWidth(), music.getMinimumHeight());
        video.setBounds(0, 0, video.getMinimumWidth(), video.getMinimumHeight());
        sparseArray = new SparseArray();
        bundle = new Bundle();
    }

    /**
     * Rebuilds the selection map after the data changes. Positions below the old map's size
     * carry over their checked state by index, and every index from the old size up
     * to the new list size starts unchecked. With an old map of 3 and 5 new rows, indices 3 and 4
     * become false.
     */
    public void initArray(List newDataList, SparseArray oldSparseArray) {
        int i = 0;
        // Cleared first so that, when no old map is given, no earlier entries survive.
        sparseArray.clear();
        if (oldSparseArray != null) {
            i = oldSparseArray.size();
            for (int j = 0; j < i; j++) {
                // Every index below the old size gets an entry, checked or not, so getView never
                // unboxes null for those positions.
                boolean isCheck = (boolean) oldSparseArray.get(j);
                if (isCheck) {
                    sparseArray.put(j, true);
                } else {
                    sparseArray.put(j, false);
                }
            }
        }
        // Continues from the old size; if the new list is shorter than the old map, the refilled
        // old entries stay and no new ones are added.
        for (; i < newDataList.size(); i++) {
            sparseArray.put(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * 全选或全不选
     */
    void cancelAllCheck(boolean click) {
        // Writes the same value for every position in dataList; with click true and 4 rows, keys 0
        // to 3 all become true.
        for (int i = 0; i < dataList.size(); i++) {
            sparseArray.put(i, click);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent means the root layout params in the row XML are not
            // applied.
            convertView = inflater.inflate(R.layout.school_history_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A recycled row still shows the previous position's visibility and checked state, so both
        // are reset before this position's values are applied.
        viewHolder.isYouXuan.setVisibility(View.GONE);
        viewHolder.checkBox.setVisibility(View.GONE);
        viewHolder.checkBox.setChecked(false);
        if (isEditor) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        }
        // Requires an entry for this position in sparseArray (see initArray).
        if ((boolean) sparseArray.get(position)) {
            viewHolder.checkBox.setChecked(true);
        }
        SchoolHistoryInfo.SchoolhisBean schoolhisBean = (SchoolHistoryInfo.SchoolhisBean) dataList.get(position);
        viewHolder.time.setText(schoolhisBean.getSourcetime());
        viewHolder.name.setText(schoolhisBean.getTitle());
        // User name and enterprise name, separated by a tab.
        viewHolder.describe.setText(SpannableStringUtils.getBuilder(schoolhisBean.getUsername()).append("\t").append(schoolhisBean.getQiyename()).create());
        // Blank when no played percentage is present; otherwise the percentage is shown after the
        // "已播放" label.
        viewHolder.num.setText(StringUtil.isNullOrEmpty(schoolhisBean.getPlayedtimepercent())?"":SpannableStringUtils.getBuilder("已播放").append(schoolhisBean.getPlayedtimepercent()).create());
        // Tags from the recycled row's previous use are removed before getLabelInfo appends this
        // entry's tags to the same holder.
        viewHolder.tabs.removeAllViews();
        getLabelInfo(schoolhisBean.getLabel());
        // Source type "14201" selects the music icon, and any other value selects the video icon.
        if (schoolhisBean.getSourcetype().equals("14201")) {
            viewHolder.time.setCompoundDrawables(music, null, null, null);
        } else {
            viewHolder.time.setCompoundDrawables(video, null, null, null);
        }
        LoaderBitmap.loadImage(viewHolder.image, schoolhisBean.getImgurl(), ImageView.ScaleType.CENTER_CROP);
        // A new listener is set on each bind, capturing this position, so a recycled checkbox
        // writes to the row it currently shows.
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, the click has already toggled the box, so isChecked is
                // the new state.
                boolean b = ((AppCompatCheckBox) v).isChecked();
                if (b) {
                    sparseArray.put(position, true);
                } else {
                    sparseArray.put(position, false);
                }
                // The event carries only the flag, not the position or the checked state.
                bundle.putString("flag", "SchoolHistoryAdapter");
                EventBus.getDefault().post(new EventBusInfo(bundle));
            }
        });
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // A new TextView is built on every call, and convertView is ignored.
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.x26));
        textView.setBackgroundColor(ContextCompat.getColor( context, R.color.white));
        textView.setTextColor(ContextCompat.getColor( context, R.color.blackColor));
        textView.setPadding(DimensUtil.getDimensValue(R.dimen.x20),
                DimensUtil.getDimensValue(R.dimen.x20),
                DimensUtil.getDimensValue(R.dimen.x20),
                DimensUtil.getDimensValue(R.dimen.x20));
        // Only the text before the first space of lastchgtime is parsed, as yyyy-MM-dd, which
        // gives midnight of that day in the default time zone.
        String timeStr = ((SchoolHistoryInfo.SchoolhisBean) dataList.get(position)).getLastchgtime();
        String[] strs = timeStr.split(" ");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // If parsing fails, time stays 0, which is far more than a day ago, so the row is labelled
        // "更早".
        long time = 0;
        try {
            time = format.parse(strs[0]).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long thisTime = System.currentTimeMillis();
        // The cutoff is 24 hours after that midnight, not the calendar day. An entry dated today,
        // viewed at 10:00, gives 36,000,000 ms, below 86,400,000, so "今日"; viewed at 01:00 the
        // next day it gives 90,000,000, so "更早".
        if (thisTime - time > (1000 * 60 * 60 * 24)) {
            textView.setText("更早");
        } else {
            textView.setText("今日");
        }
        return textView;
    }

    /**
     * Applies the same date test as getHeaderView so that ids and header text agree: 100 for
     * entries within the last 24 hours and 200 otherwise. The sticky list places consecutive rows
     * with equal ids under one header.
     */
    @Override
    public long getHeaderId(int position) {
        String timeStr = ((SchoolHistoryInfo.SchoolhisBean) dataList.get(position)).getLastchgtime();
        String[] strs = timeStr.split(" ");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        long time = 0;
        try {
            time = format.parse(strs[0]).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long thisTime = System.currentTimeMillis();
        if (thisTime - time > (1000 * 60 * 60 * 24)) {
            return 200;
        } else {
            return 100;
        }
    }

    /**
     * Holds one row's child views; ButterKnife.bind fills the fields in the constructor.
     */
    class ViewHolder {
        @Bind(R.id.checkBox)
        AppCompatCheckBox checkBox;
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.isYouXuan)
        TextView isYouXuan;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.tabs)
        SearchFlowLayout tabs;
        @Bind(R.id.describe)
        TextView describe;
        @Bind(R.id.num)
        TextView num;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Appends one TextView per label to the current viewHolder's tabs, cycling styles by index:
     * labels 0 and 3 are blue, 1 and 4 red, 2 and 5 orange. The first tag has no left margin,
     * while later tags get an x5 left margin.
     */
    private void getLabelInfo(List<String> mTabs) {
        for (int i = 0; i < mTabs.size(); i++) {
            if (i == 0) {
                layoutParams.setMargins(0, DimensUtil.getDimensValue(R.dimen.x10), DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x10));
            } else {
                layoutParams.setMargins(DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x10), DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x10));
            }
            TextView tv = new TextView(context);
            tv.setText(mTabs.get(i));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.text_size22));
            tv.setPadding(DimensUtil.getDimensValue(R.dimen.x25), DimensUtil.getDimensValue(R.dimen.x3), DimensUtil.getDimensValue(R.dimen.x25), DimensUtil.getDimensValue(R.dimen.x4));
            if (i % 3 == 0) {
                tv.setBackground(ContextCompat.getDrawable( context, R.drawable.bg_school_blue_tab));
                tv.setTextColor(ContextCompat.getColor( context, R.color.blue));
            } else if (i % 3 == 1) {
                tv.setBackground(ContextCompat.getDrawable( context, R.drawable.bg_school_red_tab));
                tv.setTextColor(ContextCompat.getColor( context, R.color.midMainTitle));
            } else if (i % 3 == 2) {
                tv.setBackground(ContextCompat.getDrawable( context, R.drawable.bg_school_orange_tab));
                tv.setTextColor(ContextCompat.getColor( context, R.color.darkOrange));
            }
            viewHolder.tabs.addView(tv, layoutParams);
        }

    }

    /**
     * Redraws the list so every visible row shows or hides its checkbox.
     */
    void setEditor(boolean editor) {
        isEditor = editor;
        notifyDataSetChanged();
    }

    /**
     * Returns the live map rather than a copy, so a caller's changes affect what getView draws.
     */
    SparseArray<Boolean> getSparseArray() {
        return sparseArray;
    }
}
