/*
 * Shows a bottom sheet with year, month and day pickers and writes the chosen date into a
 * TextView. init must run first: it sets a shared Calendar to now, binds the pickers, and fills
 * each picker with string labels whose array index is the picker value. Moving the year or month
 * picker updates the Calendar and rebuilds the day labels for that month's length. Pressing sure
 * reads the three selected labels into the text view and closes the sheet, which clears the label
 * arrays.
 */
package com.valvolio.yingchuang.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.valvolio.yingchuang.R;

import java.util.Calendar;

public class BottomTimeUtil extends BaseBottomUtil implements NumberPickerView.OnValueChangeListener {

    private Calendar calendar;

    private int minYear;    //值

    private int currentYearIndex;   //值在数组中的位置
    private int currentMonthIndex;
    private int currentDateIndex;

    private int minMonth;
    private int minDate;

    private String[] years;     //数组
    private String[] months;
    private String[] dates;

    private TextView timeTextView;

    private ViewHolder viewHolder;

    public BottomTimeUtil(Context context, int layoutId, TextView timeTextView) {
        super(context, layoutId);
        this.timeTextView = timeTextView;
    }

    public void init() {
        calendar = null;
        viewHolder = null;

        // The Calendar and holder must exist before the create calls, because those calls read the
        // current date and write into the pickers.
        calendar = Calendar.getInstance();
        viewHolder = new ViewHolder(boomSheetView);

        createYearArray();
        createMonthArray();
        createDateArray();
    }

    /**
     * 改变显示的内容
     */
    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        // The day is set to 1 before the year or month changes, so a lenient Calendar cannot roll
        // into the next month; it is then restored and clamped, so day 31 moved to a 30-day month
        // becomes 30.
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        if (picker.getId() == R.id.year) {
            calendar.set(Calendar.YEAR, Integer.valueOf(years[newVal]));
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            createDateArray();
        } else if (picker.getId() == R.id.month) {
            // Month labels are 1-based while Calendar.MONTH is 0-based, hence the minus one; the
            // label text must parse as an integer.
            calendar.set(Calendar.MONTH, Integer.valueOf(months[newVal]) - 1);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            createDateArray();
        }
    }

    /**
     * 生成年数据
     */
    private void createYearArray() {
        years = null;
        years = new String[90];
        minYear = 1970;

        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(minYear);
            minYear++;
            // minYear has already been incremented, so a match means label i + 1 holds the current
            // year; among the 90 labels, year Y sits at index Y - 1970.
            if (minYear == calendar.get(Calendar.YEAR))
                currentYearIndex = i + 1;
        }

        viewHolder.year.refreshByNewDisplayedValues(years);
        viewHolder.year.setMinValue(0);
        viewHolder.year.setMaxValue(years.length - 1);
        viewHolder.year.setValue(currentYearIndex);
        viewHolder.year.setOnValueChangedListener(this);
    }

    /**
     * 生成月数据
     */
    private void createMonthArray() {
        months = null;
        minMonth = 1;
        months = new String[12];

        for (int i = 0; i < months.length; i++) {
            months[i] = StringUtil.format(minMonth);
            minMonth++;
            // Calendar.MONTH is 0-based, so in June it is 5; minMonth reaches 5 at i = 3, which
            // gives index 5, the sixth label. In January nothing matches and the index keeps its
            // previous value, which is 0 on first use.
            if (minMonth == calendar.get(Calendar.MONTH))
                currentMonthIndex = i + 2;
        }

        viewHolder.month.refreshByNewDisplayedValues(months);
        viewHolder.month.setMinValue(0);
        viewHolder.month.setMaxValue(months.length - 1);
        viewHolder.month.setValue(currentMonthIndex);
        viewHolder.month.setOnValueChangedListener(this);
    }

    /**
     * 生成日数据
     */
    private void createDateArray() {
        dates = null;
        currentDateIndex = 1;
        minDate = 1;
        // The array length is the current month's day count, so the picker's maximum tracks the
        // month. For day d of 2 or more, the match sets index d - 1; on day 1 the index stays 1.
        dates = new String[calendar.getActualMaximum(Calendar.DAY_OF_MONTH)];

        for (int i = 0; i < dates.length; i++) {
            dates[i] = StringUtil.format(minDate);
            minDate++;

            if (minDate == calendar.get(Calendar.DAY_OF_MONTH))
                currentDateIndex = i + 1;
        }

        viewHolder.date.refreshByNewDisplayedValues(dates);
        viewHolder.date.setMinValue(0);
        viewHolder.date.setMaxValue(dates.length - 1);
        viewHolder.date.setValue(currentDateIndex);
    }

    /**
     * 释放对象
     */
    @Override
    public void dismissDialog() {
        super.dismissDialog();
        // The arrays are null after dismissal, so init must run again before the pickers or sure
        // are used.
        months = null;
        years = null;
        dates = null;
    }

    class ViewHolder {
        @Bind(R.id.year)
        NumberPickerView year;
        @Bind(R.id.month)
        NumberPickerView month;
        @Bind(R.id.date)
        NumberPickerView date;
        @Bind(R.id.sure)
        TextView sure;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.sure)
        public void onUClick(View view) {
            if (view.getId() == R.id.sure) {
                // Picker values are array indexes, so each label is looked up and the three are
                // joined with hyphens.
                timeTextView.setText(years[viewHolder.year.getValue()] + "-" + months[viewHolder.month.getValue()] +
                        "-" + dates[viewHolder.date.getValue()]);
                dismissDialog();
            }
        }
    }
}
