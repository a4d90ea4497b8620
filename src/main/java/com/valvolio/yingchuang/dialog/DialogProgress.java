/*
 * Loading dialog built entirely in its constructor, so callers only show and dismiss it.
 */
package com.valvolio.yingchuang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Modal loading indicator: a spinning progress bar on a transparent, untitled dialog.
 */
public class DialogProgress extends Dialog {

    public DialogProgress(Context context) {
        super(context);
        // Must run before setContentView, because window features can no longer be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        // Touching outside does not close it, but setCancelable is left at its default, so back
        // can still cancel it.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
