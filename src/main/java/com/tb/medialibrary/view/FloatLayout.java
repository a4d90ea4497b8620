/*
 * Shows a floating view with an animated circular image and moves it around inside a WindowManager
 * window as the user drags it. The constructor inflates the layout and starts the image's
 * animation. setParams supplies the window LayoutParams, which a drag needs, because onTouchEvent
 * writes new x and y into them and calls updateViewLayout. A short press counts as a click and
 * shows a Toast.
 */
package com.tb.medialibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.tb.medialibrary.R;
import com.valvolio.yingchuang.view.CircleImageView;

public class FloatLayout extends FrameLayout {
    /**
     * Assigned only in the two-argument constructor; the one-argument constructor delegates to it.
     */
    private final WindowManager mWindowManager;
    private WindowManager.LayoutParams mWmParams;
    private float mTouchStartX;
    private float mTouchStartY;
    private Context mContext;
    private CircleImageView imageView;
    private long startTime;
    private long endTime;
    private boolean isclick;

    public FloatLayout(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public FloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.custom_music_player, this);
        imageView = (CircleImageView) findViewById(R.id.imageview);
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.img_animation);
        // The linear interpolator runs the animation at a constant rate, with no easing at either
        // end.
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        imageView.startAnimation(operatingAnim);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are relative to the screen, while getX and getY are relative to this
        // view. The new window position is the raw point minus the offset inside the view, so the
        // grabbed point stays under the finger.
        int mCurrentParentX = (int) event.getRawX();
        int mCurrentParentY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTime = System.currentTimeMillis();
                isclick = false;
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float mCurrentParentXX = event.getX();
                float mCurrentParentYY = event.getY();
                // Moves only when both axes have changed by more than 3 px since touch-down.
                // Example: down at (10,10) and now at (20,11) moves x by 10 but y by only 1, so
                // the window stays put.
                if (Math.abs(mTouchStartX - mCurrentParentXX) > 3 && Math.abs(mTouchStartY - mCurrentParentYY) > 3) {
                    mWmParams.x = (int) (mCurrentParentX - mTouchStartX);
                    mWmParams.y = (int) (mCurrentParentY - mTouchStartY);
                    mWindowManager.updateViewLayout(this, mWmParams);
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                endTime = System.currentTimeMillis();
                // A press shorter than 200 ms counts as a click. isclick is cleared on the next
                // ACTION_DOWN, so the check below sees it only for this ACTION_UP.
                if ((endTime - startTime) > 200) {
                    isclick = false;
                } else {
                    isclick = true;
                }
                break;
            default:
                break;
        }
        // Checked after every event, so the Toast shows on the ACTION_UP that ends a quick press.
        if (isclick) {
            Toast.makeText(mContext, "\u6211\u662f\u5927\u50bb\u53fc", Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    /**
     * A drag writes x and y into this same object before passing it to updateViewLayout.
     */
    public void setParams(WindowManager.LayoutParams params) {
        mWmParams = params;
    }
}
