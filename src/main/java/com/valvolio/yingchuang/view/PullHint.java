/*
 * Builds a centred row of a tinted spinner and a text view inside the given header or footer, then
 * switches between three states. drag shows the pull or release text, start shows the spinner and
 * the running text, and finish hides the spinner and resets to the pull text.
 */
package com.valvolio.yingchuang.view;

import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The spinner and text row of the app's SpringView headers and footers, in one text colour. The
 * text tells whether to pull on, to let go, or that the refresh or load is running.
 */
class PullHint {

    private final String pullText;
    private final String releaseText;
    private final String runningText;
    private final TextView text;
    private final ProgressBar progress;

    PullHint(FrameLayout parent, int textColor, String pullText, String releaseText, String runningText) {
        this.pullText = pullText;
        this.releaseText = releaseText;
        this.runningText = runningText;
        // The sizes below are in dp converted to pixels; with density 3 the spinner is 60 by 60
        // pixels and the row is 180 pixels high.
        float density = parent.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setGravity(Gravity.CENTER);
        progress = new ProgressBar(parent.getContext());
        if (progress.getIndeterminateDrawable() != null) {
            // mutate gives this spinner its own drawable state, so the colour filter does not tint
            // other progress bars that share the drawable. The null check covers themes that
            // supply no indeterminate drawable.
            progress.getIndeterminateDrawable().mutate().setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
        }
        int size = (int) (20 * density);
        row.addView(progress, new LinearLayout.LayoutParams(size, size));
        text = new TextView(parent.getContext());
        text.setTextColor(textColor);
        // setTextSize takes sp by default.
        text.setTextSize(14);
        // The left padding of 8 dp separates the text from the spinner.
        text.setPadding((int) (8 * density), 0, 0, 0);
        row.addView(text);
        parent.addView(row, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (60 * density)));
        // Starts the row in its idle state: spinner hidden and pull text shown.
        finish();
    }

    void drag(boolean pastLimit) {
        text.setText(pastLimit ? releaseText : pullText);
    }

    void start() {
        progress.setVisibility(View.VISIBLE);
        text.setText(runningText);
    }

    void finish() {
        progress.setVisibility(View.GONE);
        text.setText(pullText);
    }
}
