// Stand-in for the camera widget library's CameraAreaView (library not served): the frame drawn
// over the preview, a white outline of the view's bounds.
package com.jianjin.camera.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CameraAreaView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CameraAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, paint);
    }
}
