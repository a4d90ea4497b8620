// Stand-in for SpringView (com.liaoinstan.springview): the row (spinner + text) shared by
// DefaultHeader and DefaultFooter.
package com.liaoinstan.springview.container;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class DragLabel {
    private final String pullText;
    private final String releaseText;
    private final String runningText;
    private final TextView text;
    private final ProgressBar progress;

    DragLabel(FrameLayout parent, String pullText, String releaseText, String runningText) {
        this.pullText = pullText;
        this.releaseText = releaseText;
        this.runningText = runningText;
        float density = parent.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setGravity(Gravity.CENTER);
        progress = new ProgressBar(parent.getContext());
        int size = (int) (20 * density);
        row.addView(progress, new LinearLayout.LayoutParams(size, size));
        text = new TextView(parent.getContext());
        text.setTextColor(Color.GRAY);
        text.setTextSize(14);
        text.setPadding((int) (8 * density), 0, 0, 0);
        row.addView(text);
        parent.addView(row, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (60 * density)));
        onFinish();
    }

    void onDrag(boolean pastLimit) {
        text.setText(pastLimit ? releaseText : pullText);
    }

    void onStart() {
        progress.setVisibility(View.VISIBLE);
        text.setText(runningText);
    }

    void onFinish() {
        progress.setVisibility(View.GONE);
        text.setText(pullText);
    }
}
