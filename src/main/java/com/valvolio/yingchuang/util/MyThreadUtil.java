/*
 * Runs a once-per-second countdown on a background thread and shows it on a TextView through the
 * Activity's UI thread. While counting, the view is disabled and grey and shows the seconds left;
 * at zero it is re-enabled with resend text in orange.
 */
package com.valvolio.yingchuang.util;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.valvolio.yingchuang.R;

public class MyThreadUtil {

    /**
     * Shared by the counting thread and the UI runnables; diminishing counts it down to 0.
     */
    int totalTime;
    private TextView mtextView;
    private Context context;
    private Activity activity;

    public MyThreadUtil(Context context, TextView mtextView, int totalTime) {
        this.context = context;
        this.mtextView = mtextView;
        this.totalTime = totalTime;
        // The context must be an Activity, because runOnUiThread is needed to change the view.
        this.activity = (Activity) context;
    }

    public void diminishing() {
        new Thread() {
            public void run() {
                // With totalTime 60, the first update comes after one second and shows 59; a value
                // of 0 or less ends the thread at once without changing the view.
                while (totalTime > 0) {
                    try {
                        sleep(1000);
                        totalTime--;

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (totalTime == 0) {
                                    mtextView.setEnabled(true);
                                    mtextView.setFocusable(true);
                                    mtextView.setTextColor(context.getResources().getColor(R.color.btnOrange));
                                    mtextView.setText("重新发送");
                                } else {
                                    mtextView.setEnabled(false);
                                    mtextView.setFocusable(false);
                                    mtextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_login_code_grey));
                                    mtextView.setTextColor(0xff666666);
                                    mtextView.setText("获取(" + String.valueOf(totalTime) + ")秒");
                                }
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

        }.start();
    }
}
