// Stand-in for PreventKeyboardBlockUtil (com.hyb.library), written from this app's calls:
// getInstance(Activity), setBtnView(View), register() and unRegister().
package com.hyb.library;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * While registered, watches the window layout and, when the soft keyboard covers the button view,
 * scrolls the activity's content up just enough to keep the button above it; the content goes back
 * when the keyboard closes or on unRegister.
 */
public class PreventKeyboardBlockUtil {
    private static PreventKeyboardBlockUtil instance;

    private final Activity activity;
    private final View rootView;
    private View btnView;
    private boolean registered;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            adjust();
        }
    };

    private PreventKeyboardBlockUtil(Activity activity) {
        this.activity = activity;
        this.rootView = activity.findViewById(android.R.id.content);
    }

    /** The helper for activity; the same one until another activity asks. */
    public static PreventKeyboardBlockUtil getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            if (instance != null) {
                instance.unRegister();
            }
            instance = new PreventKeyboardBlockUtil(activity);
        }
        return instance;
    }

    /** The view to keep above the keyboard. */
    public PreventKeyboardBlockUtil setBtnView(View btnView) {
        this.btnView = btnView;
        return this;
    }

    public void register() {
        if (!registered && rootView != null) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            registered = true;
        }
        adjust();
    }

    public void unRegister() {
        if (registered && rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            registered = false;
        }
        if (rootView != null) {
            rootView.scrollTo(0, 0);
        }
        if (instance == this) {
            instance = null;
        }
    }

    private void adjust() {
        if (rootView == null || btnView == null) {
            return;
        }
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getRootView().getHeight();
        // The keyboard is taken as open when it hides more than a quarter of the screen.
        boolean keyboardOpen = screenHeight - visible.bottom > screenHeight / 4;
        int shift = 0;
        if (keyboardOpen) {
            int[] location = new int[2];
            btnView.getLocationOnScreen(location);
            int btnBottom = location[1] + rootView.getScrollY() + btnView.getHeight();
            shift = Math.max(0, btnBottom - visible.bottom);
        }
        if (rootView.getScrollY() != shift) {
            rootView.scrollTo(0, shift);
        }
    }
}
