// Stand-in for NumberPickerView (cn.carbswang.android.numberpickerview.library), written from this
// app's calls: setHintText, refreshByNewDisplayedValues, setMinValue, setMaxValue, setValue,
// getValue, setOnValueChangedListener and OnValueChangeListener.onValueChange.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A wheel of values from min to max, the current one in the middle row between two lines. Its
 * texts are the displayed values (index value - min) or the numbers themselves. Dragging turns
 * the wheel a row at a time; a tap above or below the middle moves one step. When a touch ends
 * with a new value, the listener gets the old and new values. setValue does not call it.
 */
public class NumberPickerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private static final int SHOWN_ROWS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final float density;
    private final float scaledDensity;
    private final int touchSlop;

    private String[] displayedValues;
    private String hintText = "";
    private int minValue;
    private int maxValue;
    private int value;
    private OnValueChangeListener listener;

    private float downY;
    private float lastY;
    private float dragOffset;
    private boolean dragging;
    private int valueAtDown;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(density);
    }

    /** Text drawn right of the middle row, e.g. a unit. */
    public void setHintText(String hintText) {
        this.hintText = hintText == null ? "" : hintText;
        invalidate();
    }

    /** Shows newDisplayedValues, indexed from 0: the range becomes 0 to length - 1. */
    public void refreshByNewDisplayedValues(String[] newDisplayedValues) {
        displayedValues = newDisplayedValues;
        minValue = 0;
        maxValue = newDisplayedValues == null ? 0 : Math.max(0, newDisplayedValues.length - 1);
        value = clamp(value);
        invalidate();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (maxValue < minValue) {
            maxValue = minValue;
        }
        value = clamp(value);
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (minValue > maxValue) {
            minValue = maxValue;
        }
        value = clamp(value);
        invalidate();
    }

    public void setValue(int value) {
        this.value = clamp(value);
        invalidate();
    }

    public int getValue() {
        return value;
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    private int clamp(int v) {
        return Math.max(minValue, Math.min(maxValue, v));
    }

    private String textOf(int v) {
        int index = v - minValue;
        if (displayedValues != null && index >= 0 && index < displayedValues.length) {
            return displayedValues[index];
        }
        return String.valueOf(v);
    }

    private float rowHeight() {
        return getHeight() > 0 ? getHeight() / (float) SHOWN_ROWS : 40 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (100 * density), widthMeasureSpec);
        int height = resolveSize((int) (40 * density * SHOWN_ROWS), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f;
        for (int i = -SHOWN_ROWS / 2 - 1; i <= SHOWN_ROWS / 2 + 1; i++) {
            int v = value + i;
            if (v < minValue || v > maxValue) {
                continue;
            }
            float y = centerY + i * row + dragOffset;
            boolean middle = i == 0 && Math.abs(dragOffset) < row / 2;
            textPaint.setColor(middle ? 0xFF333333 : 0xFFAAAAAA);
            textPaint.setTextSize((middle ? 17 : 14) * scaledDensity);
            textPaint.setTypeface(middle ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            canvas.drawText(textOf(v), cx, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
        canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, linePaint);
        canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, linePaint);
        if (hintText.length() > 0) {
            textPaint.setColor(0xFF333333);
            textPaint.setTextSize(14 * scaledDensity);
            textPaint.setTypeface(Typeface.DEFAULT);
            textPaint.setTextAlign(Paint.Align.LEFT);
            float x = cx + textPaint.measureText(textOf(value)) / 2 + 8 * density;
            canvas.drawText(hintText, x, centerY - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float row = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = downY;
                dragging = false;
                valueAtDown = value;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    dragOffset += event.getY() - lastY;
                    // Each full row dragged down shows the value before; up, the value after.
                    while (dragOffset > row / 2 && value > minValue) {
                        value--;
                        dragOffset -= row;
                    }
                    while (dragOffset < -row / 2 && value < maxValue) {
                        value++;
                        dragOffset += row;
                    }
                    dragOffset = Math.max(-row / 2, Math.min(row / 2, dragOffset));
                    invalidate();
                }
                lastY = event.getY();
                return true;
            // On release the wheel stays on the row it last snapped to, with no fling. The
            // library's view keeps turning with the release speed.
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    float centerY = getHeight() / 2f;
                    if (event.getY() < centerY - row / 2) {
                        value = clamp(value - 1);
                    } else if (event.getY() > centerY + row / 2) {
                        value = clamp(value + 1);
                    }
                    performClick();
                }
                finishTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                finishTouch();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void finishTouch() {
        dragging = false;
        dragOffset = 0;
        invalidate();
        if (value != valueAtDown && listener != null) {
            listener.onValueChange(this, valueAtDown, value);
        }
    }
}
