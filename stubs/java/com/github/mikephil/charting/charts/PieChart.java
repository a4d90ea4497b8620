// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from this app's calls:
// getDescription, getLegend, setNoDataText, setCenterText, setCenterTextSize, setDrawCenterText,
// setHoleRadius, setDrawEntryLabels, setOnChartValueSelectedListener, setRotationAngle,
// animateY, setData and highlightValues.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Draws the data set as slices around the centre, starting at the rotation angle (degrees
 * clockwise from 3 o'clock), with a hole holding the centre text. A tap on a slice selects it and
 * calls the listener; a tap elsewhere, or on the selected slice, clears the selection.
 */
public class PieChart extends View {
    /**
     * The stub keeps this object only so callers can set it up and never draws it, while
     * MPAndroidChart draws an enabled description's text at the bottom right of the chart.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;
    private final int touchSlop;

    private PieData data;
    /**
     * MPAndroidChart's default text here is "No chart data available."
     */
    private String noDataText = "No data";
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private boolean drawCenterText = true;
    private float holeRadius = 50f;
    private boolean drawEntryLabels = true;
    private float rotationAngle = 270f;
    private float phaseY = 1f;
    private Highlight[] highlights;
    private OnChartValueSelectedListener listener;
    private float downX;
    private float downY;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        holePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    /** Centre text size in sp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        listener = l;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** Grows the slices from nothing to full size over durationMillis. */
    public void animateY(int durationMillis, final Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (Float) animation.getAnimatedValue();
                phaseY = easing == null ? t : easing.ease(t);
                invalidate();
            }
        });
        animator.start();
    }

    public void setData(PieData data) {
        this.data = data;
        highlights = null;
        invalidate();
    }

    /** Selects the given slices; null clears the selection. */
    public void highlightValues(Highlight[] highs) {
        highlights = highs;
        invalidate();
    }

    private List<PieEntry> entries() {
        return data == null || data.getDataSet() == null ? null : data.getDataSet().getEntries();
    }

    private float total(List<PieEntry> entries) {
        float total = 0;
        for (PieEntry entry : entries) {
            total += Math.abs(entry.getValue());
        }
        return total;
    }

    private boolean isHighlighted(int index) {
        if (highlights == null) {
            return false;
        }
        for (Highlight h : highlights) {
            if (h != null && (int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<PieEntry> entries = entries();
        if (entries == null || entries.isEmpty() || total(entries) == 0) {
            textPaint.setColor(Color.GRAY);
            textPaint.setTextSize(12 * density);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        PieDataSet set = data.getDataSet();
        float legendSpace = legend.isEnabled() ? 20 * density : 0;
        float shift = set.getSelectionShift() * density;
        float cx = getWidth() / 2f;
        float cy = (getHeight() - legendSpace) / 2f;
        float radius = Math.min(getWidth(), getHeight() - legendSpace) / 2f - shift;
        if (radius <= 0) {
            return;
        }
        float total = total(entries);
        float gap = (float) Math.toDegrees(set.getSliceSpace() * density / radius);
        float angle = rotationAngle;
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getValue()) / total * 360f * phaseY;
            float middle = (float) Math.toRadians(angle + sweep / 2);
            float offset = isHighlighted(i) ? shift : 0;
            float ox = cx + (float) Math.cos(middle) * offset;
            float oy = cy + (float) Math.sin(middle) * offset;
            oval.set(ox - radius, oy - radius, ox + radius, oy + radius);
            slicePaint.setColor(set.getColor(i));
            float drawn = entries.size() > 1 ? Math.max(0, sweep - gap) : sweep;
            canvas.drawArc(oval, angle + (sweep - drawn) / 2, drawn, true, slicePaint);
            drawSliceTexts(canvas, set, entries.get(i), middle, ox, oy, radius);
            angle += sweep;
        }
        // The stub draws only the hole, while MPAndroidChart also draws a translucent ring around
        // it, sized by setTransparentCircleRadius (55 percent by default).
        if (holeRadius > 0) {
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, holePaint);
        }
        if (drawCenterText && centerText.length() > 0) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(centerTextSize * getResources().getDisplayMetrics().scaledDensity);
            int width = (int) Math.max(1, 2 * radius * Math.max(holeRadius, 50f) / 100f * 0.8f);
            StaticLayout layout = new StaticLayout(centerText, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
        if (legend.isEnabled()) {
            drawLegend(canvas, set, entries);
        }
    }

    private void drawSliceTexts(Canvas canvas, PieDataSet set, PieEntry entry, float middle, float cx, float cy, float radius) {
        boolean drawValue = set.isDrawValuesEnabled();
        boolean drawLabel = drawEntryLabels && entry.getLabel() != null;
        if (!drawValue && !drawLabel) {
            return;
        }
        float cos = (float) Math.cos(middle);
        float sin = (float) Math.sin(middle);
        String value = data.getValueFormatter() != null
                ? data.getValueFormatter().getFormattedValue(entry.getValue(), entry) : String.valueOf(entry.getValue());
        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextSize(data.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity);
        float x;
        float y;
        if (set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
            float startR = radius * set.getValueLinePart1OffsetPercentage() / 100f;
            float bendR = radius * (1 + set.getValueLinePart1Length());
            float bendX = cx + cos * bendR;
            float bendY = cy + sin * bendR;
            x = bendX + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length();
            y = bendY;
            linePaint.setColor(set.getValueLineColor());
            canvas.drawLine(cx + cos * startR, cy + sin * startR, bendX, bendY, linePaint);
            canvas.drawLine(bendX, bendY, x, y, linePaint);
        } else {
            float textR = holeRadius > 0 ? radius * (1 + holeRadius / 100f) / 2 : radius * 0.6f;
            x = cx + cos * textR;
            y = cy + sin * textR;
        }
        if (drawValue) {
            canvas.drawText(value, x, y, textPaint);
        }
        if (drawLabel) {
            canvas.drawText(entry.getLabel(), x, y + textPaint.getTextSize(), textPaint);
        }
    }

    private void drawLegend(Canvas canvas, PieDataSet set, List<PieEntry> entries) {
        float box = 8 * density;
        float x = 4 * density;
        float y = getHeight() - 6 * density;
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.BLACK);
        for (int i = 0; i < entries.size(); i++) {
            slicePaint.setColor(set.getColor(i));
            canvas.drawRect(x, y - box, x + box, y, slicePaint);
            x += box + 4 * density;
            String label = entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel();
            canvas.drawText(label, x, y, textPaint);
            x += textPaint.measureText(label) + 10 * density;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                    onTap(event.getX(), event.getY());
                    performClick();
                }
                return true;
            // The stub takes moves other than a tap and ignores them, while MPAndroidChart's
            // PieChart turns with a drag by default unless setRotationEnabled(false) is called.
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onTap(float x, float y) {
        int index = sliceAt(x, y);
        if (index < 0 || isHighlighted(index)) {
            highlightValues(null);
            if (listener != null) {
                listener.onNothingSelected();
            }
            return;
        }
        PieEntry entry = entries().get(index);
        Highlight highlight = new Highlight(index, entry.getValue());
        highlightValues(new Highlight[]{highlight});
        if (listener != null) {
            listener.onValueSelected(entry, highlight);
        }
    }

    /** The slice under (x, y), or -1 when the point is off the ring. */
    private int sliceAt(float x, float y) {
        List<PieEntry> entries = entries();
        if (entries == null || entries.isEmpty() || total(entries) == 0) {
            return -1;
        }
        float legendSpace = legend.isEnabled() ? 20 * density : 0;
        float cx = getWidth() / 2f;
        float cy = (getHeight() - legendSpace) / 2f;
        float radius = Math.min(getWidth(), getHeight() - legendSpace) / 2f - data.getDataSet().getSelectionShift() * density;
        double distance = Math.hypot(x - cx, y - cy);
        if (distance > radius || distance < radius * holeRadius / 100f) {
            return -1;
        }
        double angle = Math.toDegrees(Math.atan2(y - cy, x - cx)) - rotationAngle;
        angle = ((angle % 360) + 360) % 360;
        float total = total(entries);
        float start = 0;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getValue()) / total * 360f * phaseY;
            if (angle >= start && angle < start + sweep) {
                return i;
            }
            start += sweep;
        }
        return -1;
    }
}
