/*
 * Makes the activity's content view follow the window's visible height, so the soft keyboard does
 * not cover it. assistActivity must run after the content view is set, because the constructor
 * takes the first child of the content frame. It then listens to that child's global layout events
 * for as long as the view lives.
 */
package com.valvolio.yingchuang.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always resizes.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        // Read once and changed in place on each resize. The cast holds because the child sits in
        // the content FrameLayout.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Example: root 1920 and visible 1100 give a difference of 820, above the 480 threshold,
        // so height becomes 1920 - 820 = 1100. Either branch yields the visible height.
        if (usableHeightNow != usableHeightPrevious) {
            //获取根视图的高度
            int rootViewHeight=mChildOfContent.getRootView().getHeight();
            //根视图高度与可见高度之差
            int heightDifference=rootViewHeight-usableHeightNow;
            //阈值为根视图高度的四分之一
            int threshold=rootViewHeight/4;
            //主要用此阈值判断软键盘是开启状态还是关闭状态
            if(heightDifference>threshold){
                //软键盘开启，让View可以不被遮挡
                frameLayoutParams.height=rootViewHeight-heightDifference;
            }
            else{
                //软键盘关闭,将高度复原
                frameLayoutParams.height=usableHeightNow;
            }
            //刷新当前布局
            mChildOfContent.requestLayout();
            // Remembered so that repeated layout passes with an unchanged height skip
            // requestLayout and do not loop.
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

}
