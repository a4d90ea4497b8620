/*
 * Builds one PopupWindow and then shows, dims and dismisses it through the same object.
 * makePopupWindow must run first: the show methods use the stored window, context and dim flag,
 * and would throw NullPointerException before it. When dimming is on, the activity window's alpha
 * goes to 0.5 on show and back to 1 from the dismiss listener. A second makePopupWindow replaces
 * the stored window.
 */
package com.valvolio.yingchuang.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Holds one PopupWindow: built by makePopupWindow, then shown and dismissed through this object.
 */
public class PopWindowUtil {

    private PopupWindow popupWindow;
    private Context context;
    private boolean dimBackground;

    /**
     * @param animationStyle window animation style, 0 for none
     * @param background     drawable or colour resource for the popup background
     * @param dimBackground  whether the activity behind is dimmed while the popup shows
     */
    public PopupWindow makePopupWindow(Context context, View view, int width, int height, int animationStyle,
                                       int background, boolean dimBackground) {
        this.context = context;
        this.dimBackground = dimBackground;
        // The true focusable flag lets the popup take touch and key input, such as back, while it
        // shows.
        popupWindow = new PopupWindow(view, width, height, true);
        // background is loaded as a resource, so 0 or an unknown id throws
        // Resources.NotFoundException.
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, background));
        popupWindow.setOutsideTouchable(true);
        if (animationStyle != 0) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        if (dimBackground) {
            // The listener is registered only when dimming, so alpha is restored however the popup
            // is closed: outside touch, back key or dissmiss.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
        }
        return popupWindow;
    }

    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        popupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
        // The window is dimmed only after the popup is shown.
        if (dimBackground) setBackgroundAlpha(0.5f);
    }

    public void showAtLocation(View parent, int x, int y, int gravity) {
        // This method takes x, y and then gravity, but PopupWindow.showAtLocation takes gravity
        // before x and y, so the arguments are reordered here.
        popupWindow.showAtLocation(parent, gravity, x, y);
        if (dimBackground) setBackgroundAlpha(0.5f);
    }

    public void dissmiss() {
        // Does nothing when no popup was built or it is already hidden.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void setBackgroundAlpha(float alpha) {
        // Only an Activity has a window to dim, so any other context shows the popup without
        // dimming.
        if (!(context instanceof Activity)) return;
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        // Window alpha fades the whole activity window behind the popup.
        params.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(params);
    }
}
