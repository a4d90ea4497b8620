/*
 * Lays out a RadioGroup's children in rows that wrap like lines of text, and reports the trimmed
 * text of a tapped child through an OnclickListener. onMeasure sorts the children into RowView
 * objects by their natural size and the spacing values, then sums the height. onLayout places the
 * children row by row from that same rowViews list, so it depends on the measure pass before it.
 * RowView tracks each row's width and height as children are added and sets the click handler on
 * each child.
 */
package com.tb.medialibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CustomRadioGroup extends RadioGroup {

    /**
     * The defaults are raw pixels, while the setters below take dp and convert. Neither setter
     * requests a new layout.
     */
    private int horizontalSpacing = 20;
    private int verticalSpacing = 10;
    private Context mContext;
    private List<RowView> rowViews;

    private OnclickListener listener;

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    public interface OnclickListener {
        void OnText(String Text);
    }

    public CustomRadioGroup(Context context) {
        this(context, null);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        rowViews = new ArrayList<>();
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = dip2px(mContext, horizontalSpacing);
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = dip2px(mContext, verticalSpacing);
    }

    public int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        rowViews.clear();

        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int limitWidth = measureWidth - getPaddingLeft() - getPaddingRight();

        RowView lineView = null;
        View childView;
        for (int i = 0; i < getChildCount(); i++) {
            childView = getChildAt(i);
            // measure(0, 0) passes UNSPECIFIED specs, so each child reports its natural size
            // whatever the group's width.
            childView.measure(0, 0);
            if (lineView == null) {
                lineView = new RowView();
            }
            // The first child of a row is always accepted, even when it is wider than limitWidth,
            // so an oversized child gets a row of its own. Example: with limitWidth 300, spacing
            // 20 and row width 200, a child of width 90 gives 200 + 20 + 90 = 310 > 300 and starts
            // a new row.
            if (lineView.getRowViews().size() == 0) {
                lineView.addChidView(childView);
            } else if (lineView.getRowWidth() + horizontalSpacing + childView.getMeasuredWidth() > limitWidth) {
                rowViews.add(lineView);
                lineView = new RowView();
                lineView.addChidView(childView);
            } else {
                lineView.addChidView(childView);
            }
            // The row being filled is stored only when the last child is reached, which closes the
            // final row.
            if (i == getChildCount() - 1) {
                rowViews.add(lineView);
            }
        }

        int totalHeight = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < rowViews.size(); i++) {
            totalHeight += rowViews.get(i).getRowHeight();
        }
        // Spacing goes only between rows: three rows add two gaps.
        totalHeight += (rowViews.size() - 1) * verticalSpacing;

        setMeasuredDimension(measureWidth, totalHeight);
        // With no children the list is empty and the formula above would subtract one spacing, so
        // the size is forced to 0 by 0.
        if (getChildCount() == 0) {
            setMeasuredDimension(0, 0);
        }
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The superclass lays out first, and the loop below then sets every child's position
        // again.
        super.onLayout(changed, l, t, r, b);

        RowView lineView;
        List<View> childViews;
        View chidView;
        View child;
        int left = getPaddingLeft();
        int top = getPaddingTop();

        for (int i = 0; i < rowViews.size(); i++) {
            lineView = rowViews.get(i);
            if (i > 0) {
                // Each row's top is the previous row's top plus that row's height and
                // verticalSpacing.
                top += rowViews.get(i - 1).getRowHeight() + verticalSpacing;
            }
            childViews = lineView.getRowViews();
            for (int j = 0; j < childViews.size(); j++) {
                chidView = childViews.get(j);
                if (j == 0) {
                    chidView.layout(left, top, left + chidView.getMeasuredWidth(), top + chidView.getMeasuredHeight());
                } else {
                    child = childViews.get(j - 1);
                    int childLeft = child.getRight() + horizontalSpacing;
                    // A later child sits horizontalSpacing to the right of the previous child and
                    // copies its top and bottom, so every child in a row takes the first child's
                    // vertical extent rather than its own measured height.
                    chidView.layout(childLeft, child.getTop(), childLeft + chidView.getMeasuredWidth(), child.getBottom());
                }
            }
        }
    }

    class RowView {
        private List<View> lineViews;
        private int rowWidth;
        private int rowHeight;

        public RowView() {
            lineViews = new ArrayList<>();
        }

        public List<View> getRowViews() {
            return lineViews;
        }

        public int getRowWidth() {
            return rowWidth;
        }

        public int getRowHeight() {
            return rowHeight;
        }

        /**
         * Ignores a view that is already in the row. The width adds the child's width plus one
         * spacing for every child after the first, and the height tracks the tallest child so far.
         * Each added child gets a click listener, replacing any set earlier, that sends the tapped
         * view's trimmed text to the group's listener when one is set.
         */
        public void addChidView(View v) {
            if (!lineViews.contains(v)) {
                v.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            if (v instanceof TextView) {
                                listener.OnText(((TextView) v).getText().toString().trim());
                            } else {
                                listener.OnText(((RadioButton) v).getText().toString().trim());
                            }
                        }
                    }
                });
                if (lineViews.size() == 0) {
                    rowWidth = v.getMeasuredWidth();
                } else {
                    rowWidth = rowWidth + v.getMeasuredWidth() + horizontalSpacing;
                }
                rowHeight = Math.max(v.getMeasuredHeight(), rowHeight);
                lineViews.add(v);
            }
        }
    }
}
