/*
 * Fills a LinearLayout inside a MyScrollView with rows inflated from layoutId: two at once, then
 * one more every two seconds from a background MyThread until index reaches the number of
 * collected items. index counts the rows added and picks each row's style by parity; the item data
 * is never bound to a row. addListData appends items and reruns createView, and startThead moves
 * the scroll position down by one pixel.
 */
package com.valvolio.yingchuang.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.YCNewsActivity;
import com.valvolio.yingchuang.view.MyScrollView;
import com.valvolio.yingchuang.view.MyThread;

import java.util.ArrayList;
import java.util.List;

public class AutoScrollViewUtil<T> {

    private Activity activity;
    private List<T> listDatas;// 传入的数据
    private List<T> totalDatas;// 全部数据
    private MyScrollView scrollView;
    private View itemView;
    /**
     * Scroll target in pixels, starting from the y120 dimension and growing by one on each
     * startThead call.
     */
    int scrollY = DimensUtil.getDimensValue(R.dimen.y120);
    private MyThread myThread;
    private LinearLayout layout;
    /**
     * Number of rows added so far, read and written by both the UI thread and the background
     * thread.
     */
    private int index = 0;
    private int layoutId;

    public AutoScrollViewUtil(Context context, List<T> listDatas, int layoutId, MyScrollView scrollView, LinearLayout layout) {
        this.activity = (Activity) context;
        this.listDatas = listDatas;
        this.layoutId = layoutId;
        totalDatas = new ArrayList<>();
        this.scrollView = scrollView;
        this.layout = layout;
        this.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Stops parent views from intercepting the gesture so this nested scroll view can
                // scroll. Returning false still lets it handle the touch.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // 每隔2秒追加一条，直到全部数据显示完
        myThread = new MyThread() {
            @Override
            protected void myRun() {
                try {

                    while (index < totalDatas.size()) {
                        // Sleeps before each step, so the first extra row appears two seconds
                        // after the thread starts. index is raised here, before the row is built
                        // on the UI thread.
                        Thread.sleep(2000);
                        index++;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                createItemView();
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        // createView starts the thread only while isSuspend() is true, so this flag lets the first
        // call with enough data start it.
        myThread.setSuspend(true);
        init();
    }

    private void init() {
        for (int i = 0; i < listDatas.size(); i++) {
            totalDatas.add(listDatas.get(i));
        }
        createView();
    }

    private void createView() {// 把布局添加到父布局中去
        //如果数据集数量不足2，则重置
        if (totalDatas.size() < 2) {
            // With fewer than two items everything is rebuilt: one item gives index 1 and a single
            // row.
            layout.removeAllViews();
            index = 0;
            for (int i = 0; i < totalDatas.size(); i++) {
                index++;
                createItemView();
            }
        } else {
            // True on the first pass with two or more items. Later calls keep the existing rows
            // and only decide whether the thread runs.
            if (index < 2) {
                index = 0;
                layout.removeAllViews();
                for (int i = 0; i < 2; i++) {
                    index++;
                    createItemView();
                }
            }
            if (index < totalDatas.size()) {
                if (myThread.isSuspend()) {
                    myThread.start();
                    myThread.setSuspend(false);
                }
            } else myThread.setSuspend(true);
        }

    }

    private void createItemView() {
        itemView = LayoutInflater.from(activity).inflate(layoutId, layout, false);
        TextView headerTitle = (TextView) itemView.findViewById(R.id.autoScrollTitle);
        TextView headerDescribe = (TextView) itemView.findViewById(R.id.autoScrollDescribe);
        // The first row has index 1 and takes the orange branch; the second has index 2 and takes
        // the green one.
        if (index % 2 == 0) {
            headerTitle.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_rectangle_green_solid_circle));

            headerTitle.setText("融资");
            headerDescribe.setText("测试数据");
        } else {
            headerTitle.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_rectangle_orange_solid_circle));
            headerDescribe.setText("测试数据");
            headerTitle.setText("需求");
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row opens the same screen with flag "hot", whichever row is tapped.
                activity.startActivity(new Intent(activity, YCNewsActivity.class).putExtra("flag", "hot"));
            }
        });
        layout.addView(itemView);
        layout.requestLayout();
    }

    /**
     * One-shot: each call waits 200 ms, adds one pixel to scrollY and smooth-scrolls there once.
     */
    public void startThead() {
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                    scrollY++;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.smoothScrollTo(0, scrollY);
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public void addListData(List<T> dataList) {
        // Rows already shown stay, and the background thread is started if it is flagged
        // suspended.
        totalDatas.addAll(dataList);
        createView();
    }
}
