/*
 * Draws a square circular progress ring: a translucent full circle as the track and, over it, an
 * arc in the app's base colour that starts at the top and sweeps in proportion to a 0–100 progress
 * value. The percentage can also be drawn as centred text. setProgress converts the value to
 * degrees and redraws, and onMeasure sizes the view and the arc's bounding box together.
 */
package com.tb.medialibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.tb.medialibrary.R;

public class CircleBarView extends View{

    private int   firstColor = 0xff800080;
    private int   secondColor = 0x60000000;
    /**
     * Used as the stroke width in pixels, and also as a dp inset, through dip2px, between the ring
     * and the view edges.
     */
    private int   bolderWith = 8;
    private int   defaultSize = 300;
    private int   progressAngle = 0;
    private int   progress = 0;
    private Paint mPaint;
    private RectF rectF;
    private boolean isDrawableText=false;

	public CircleBarView(Context context) {
		this(context, null);
	}

	public CircleBarView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs,0);
	}

	public CircleBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}
	private void init() {
		firstColor = ContextCompat.getColor(getContext(), R.color.baseColor);
		mPaint = new Paint();
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		rectF = new RectF();
		mPaint.setStrokeWidth(bolderWith);
		mPaint.setStyle(Paint.Style.STROKE);
	}
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	
        // Uses 300 px unless the parent fixes or caps the size, then takes the smaller side so the
        // view is square. The arc rectangle is inset by bolderWith dp on every side: at density 2,
        // a 300 px view gets the rectangle 16..284.
        int realWidth = resolveSize(defaultSize, widthMeasureSpec);
        int realHeight = resolveSize(defaultSize, heightMeasureSpec);
        int len = Math.min(realWidth, realHeight);
        setMeasuredDimension(len, len);
        rectF.set(dip2px(getContext(), bolderWith), dip2px(getContext(), bolderWith), len - dip2px(getContext(), bolderWith), len
                - dip2px(getContext(), bolderWith));
    }

    
    @Override
    protected void onDraw(Canvas canvas) {
    	
        mPaint.setStrokeWidth(bolderWith);
        mPaint.setColor(secondColor);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - dip2px(getContext(), bolderWith), mPaint);
        mPaint.setColor(firstColor);
        // A start of -90 degrees puts the arc's origin at the top; it then sweeps clockwise by
        // progressAngle.
        canvas.drawArc(rectF, -90, progressAngle, false, mPaint);
        
        if(isDrawableText){
            mPaint.setStrokeWidth(2);
            mPaint.setTextSize(18);
            // Subtracting ascent and descent centres the text's glyph box on the view's vertical
            // middle.
            float y = (getHeight() - mPaint.ascent() - mPaint.descent()) / 2;
            float textWidth = mPaint.measureText(progress + "%");
            float x = (getWidth() - textWidth) / 2;
            canvas.drawText(progress + "%", x, y, mPaint);
        }
    }


    
    public void setProgress(int progress) {
        this.progress = progress;
        // Uses integer math: 50 gives 180 degrees, and 33 gives 11880 / 100 = 118.
        this.progressAngle = progress * 360 / 100;
        invalidate();
    }

    /**
     * Takes effect on the next draw, because no invalidate is issued here.
     */
    public void setDrawableText(boolean drawableText) {
        isDrawableText = drawableText;
    }

    /**
     * Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
