/*
 * Draws the keyboard through the standard KeyboardView, then paints over it every key whose first
 * code is -3 (the value of Keyboard.KEYCODE_CANCEL). Each such key gets the red drawable as its
 * background and its label in white, centered. Both are placed at the key's rectangle moved by
 * fixed offsets of 8 dp right and 40 dp down.
 */
package com.valvolio.yingchuang.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.DisplayUtils;

import java.util.List;

public class DIYKeyboardView extends KeyboardView {

    public DIYKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //重绘键盘后,再为特定按键绘制自定义的背景和文字
    @Override
    public void onDraw(Canvas canvas) {
        // The standard drawing must run first so the custom background and label land on top of
        // it.
        super.onDraw(canvas);

        //绘制自定义按键值
        List<Keyboard.Key> keys = getKeyboard().getKeys(); //获得键盘上所有按键值
        Paint paint = new Paint();
        // Fixed offsets added to every key coordinate below, converted from dp so they scale with
        // screen density.
        int top = DisplayUtils.dp2px(getContext(), 40);
        int left = DisplayUtils.dp2px(getContext(), 8);
        for (Keyboard.Key key : keys) {
            // Only the first code is checked, so a key that lists -3 later in its codes array is
            // left as drawn.
            if (key.codes[0] == -3) { //定制相应键值
                //画出背景
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.keyword_red);
                drawable.setBounds(key.x + left, key.y + top, key.x + key.width + left, key.y + key.height + top);
                drawable.draw(canvas);
                //画出label
                paint.setTextSize(DimensUtil.getDimensValue(R.dimen.text_size26));
                paint.setColor(getContext().getResources().getColor(R.color.white));
                Rect bounds = new Rect(key.x + left, key.y + top, key.x + key.width + left, key.y + key.height + top);
                Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                // Centers the text vertically: the box midpoint minus half the font's
                // top-plus-bottom extent. For example, top 100, bottom 180, font top -30 and
                // bottom 8 give (280 - 8 + 30) / 2 = 151.
                int baseline = (bounds.bottom + bounds.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                // 设置绘制文本的对齐方式
                paint.setTextAlign(Paint.Align.CENTER);
                // Any key with code -3 needs a label, since toString is called on it directly.
                canvas.drawText(key.label.toString(), bounds.centerX(), baseline, paint);

            }
        }
    }
}
