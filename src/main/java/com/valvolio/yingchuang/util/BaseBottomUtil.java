/*
 * Inflates the given layout into a bottom sheet dialog when constructed, and exposes the dialog,
 * the inflated view and the sheet's behavior to subclasses and callers. Whenever the dialog is
 * dismissed, the sheet is put back in the collapsed state. Each constructor casts the context to
 * Activity, so passing any other kind of context throws ClassCastException.
 */
package com.valvolio.yingchuang.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.view.MyBottomSheetDialog;

public class BaseBottomUtil {
    private Fragment fragment;
    protected Activity activity;
    private int layoutId;
    protected Context context;
    /**
     * A value of 0 makes init use the dialog constructor without a theme; any other value is
     * passed on to the dialog as its style.
     */
    private int style = 0;//默认无样式
    public MyBottomSheetDialog sheetDialog;
    public View boomSheetView;
    protected BottomSheetBehavior sheetBehavior;

    public BaseBottomUtil(Context context, int layoutId) {
        this.context = context;
        this.activity = (Activity) context;
        this.layoutId = layoutId;
        init();
    }

    public BaseBottomUtil(Context context, int layoutId, int style) {
        this.context = context;
        this.activity = (Activity) context;
        this.layoutId = layoutId;
        this.style = style;
        init();
    }

    public BaseBottomUtil(Context context, Fragment fragment, int layoutId) {
        this.context = context;
        this.activity = (Activity) context;
        this.fragment = fragment;
        this.layoutId = layoutId;
        init();
    }

    private void init() {
        boomSheetView = LayoutInflater.from(context).inflate(layoutId, null);
        if (style == 0) {
            sheetDialog = new MyBottomSheetDialog(context);
        } else {
            sheetDialog = new MyBottomSheetDialog(context, style);
        }
        sheetDialog.setContentView(boomSheetView);
        // The inflated view gets its parent container only after setContentView, so this lookup
        // must come after the previous line.
        sheetBehavior = BottomSheetBehavior.from((View) (boomSheetView.getParent()));
        sheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Resetting here means the sheet opens collapsed the next time the dialog is
                // shown, even if it was dragged open before.
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        // The design_bottom_sheet container is made transparent, so only the inflated layout's own
        // background shows.
        View view = sheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        view.setBackgroundColor(context.getResources().getColor(R.color.transparent));
    }

    public void showDialog() {
        sheetDialog.show();
    }

    public void dismissDialog() {
        sheetDialog.dismiss();
    }
}
