/*
 * Extends the standard Jiaozi video player with a settings panel for playback speed and clarity,
 * share and collect buttons, playlist advancing and a mobile-data warning that shows the file
 * size. Clicks open or close the panel through a scale animation, and choosing an option either
 * switches the stream URL at the current position or changes the ijkplayer speed. Player events
 * and button actions are reported on EventBus by rewriting one shared Bundle, whose flag is
 * "MyJzvStd", with a "type" value and posting it as a MediaBusInfo. The playlist, its cursor, the
 * speed and the two icons are static, so every player instance shares them.
 */
package com.tb.medialibrary;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 1、增加倍速播放功能
 * 2、增加标清、高清、超清切换功能
 */
@SuppressLint("StaticFieldLeak")
public class MyJzvdStd extends JzvdStd {

    private TextView speed; //倍速
    private RelativeLayout settingRe; //设置
    private RadioButton clarity01, clarity02, clarity03; //清晰度
    private RadioButton speed01, speed02, speed03, speed04; //播放速度
    /**
     * Static, so each call to init reassigns these to the icons of the player being initialised,
     * and the last one wins.
     */
    public static AppCompatImageView shareIcon, collectIcon; //分享图标、收藏图标
    /**
     * Holds the value shown after "x" on the speed label; changeSpeed stores 1 here when it is
     * given 1.001f.
     */
    public static float speedValue = 1;  //播放速度

    /**
     * Built once in init and reused for every EventBus post; only "type" changes between posts.
     */
    private Bundle bundle; //传参

    /**
     * Playlist shared by all instances; nextVideo and selectVideo read it, and an empty list makes
     * onAutoCompletion fall back to the library behaviour.
     */
    public static List<JZDataSource> dataSources = new ArrayList<>(); //列表播放资源集合

    /**
     * Cursor into dataSources; nextVideo and selectVideo keep it in the range 0 to size-1.
     */
    public static int next = 0; //存放下一个要播放资源的索引

    public static boolean isOrderPlay = true; //是否自动播放下个视频(顺序)

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor assigns context; the single-argument one leaves it null, and
        // getTotalRxBytes reads it.
        this.context=context;
    }

    public Context context;
    public MyJzvdStd(Context context) {
        super(context);
    }

    //播放加载控制
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        // Hides the loading spinner once the buffered percentage is ahead of the played
        // percentage, and shows it otherwise; messages need a "flag" string in their data.
        public void handleMessage(android.os.Message msg) {
            Bundle b = msg.getData();
            if (b.getString("flag").equals("JZMediaIjkplayer")) {
                int percent = b.getInt("percent");
                // Played share of the video as a whole percent, guarded against zero duration;
                // e.g. position 30000 of 120000 gives 25, so a buffered percent of 40 hides the
                // spinner.
                int date = getDuration() != 0 ? (int) (getCurrentPositionWhenPlaying() * 100 / getDuration()) : 0;
                if (percent > date) {
                    loadingProgressBar.setVisibility(GONE);
                } else {
                    loadingProgressBar.setVisibility(VISIBLE);
                }
            }
        }
    };

    private long getTotalRxBytes() {
        // Gives 0 when per-UID traffic stats are unsupported; otherwise gives the device-wide
        // received total divided by 1024.
        return TrafficStats.getUidRxBytes(context.getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes() / 1024);
    }

    private long lastTotalRxBytes = 0;
    private long lastTimeStamp = 0;

    private void showNetSpeed() {
        long totalRxBytes = getTotalRxBytes();
        long nowTimeStamp = System.currentTimeMillis();
        // Kilobytes per second since the previous call; e.g. 30 KB received over 2000 ms gives
        // 30*1000/2000 = 15 with remainder 0, logged as "15.0 kb/s".
        long speed = ((totalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));//毫秒转换
        long speed2 = ((totalRxBytes - lastTotalRxBytes) * 1000 % (nowTimeStamp - lastTimeStamp));//毫秒转换
        // Saving the new sample makes the next call measure only the interval after this one.
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = totalRxBytes;
        Log.i("MyJzvdStd", String.valueOf(speed) + "." + String.valueOf(speed2) + " kb/s");
    }

    //初始化
    @Override
    public void init(Context context) {
        super.init(context);

        // Every view looked up here must exist in video_layout_standard, or the following
        // setOnClickListener calls throw.
        settingRe = findViewById(R.id.settingRe);
        clarity01 = findViewById(R.id.clarity01);
        clarity02 = findViewById(R.id.clarity02);
        clarity03 = findViewById(R.id.clarity03);

        speed = findViewById(R.id.speed);
        speed.setOnClickListener(this);

        settingRe.setOnClickListener(this);
        clarity01.setOnClickListener(this);
        clarity02.setOnClickListener(this);
        clarity03.setOnClickListener(this);

        speed01 = findViewById(R.id.speed01);
        speed02 = findViewById(R.id.speed02);
        speed03 = findViewById(R.id.speed03);
        speed04 = findViewById(R.id.speed04);

        speed01.setOnClickListener(this);
        speed02.setOnClickListener(this);
        speed03.setOnClickListener(this);
        speed04.setOnClickListener(this);

        shareIcon = findViewById(R.id.shareIcon);
        collectIcon = findViewById(R.id.collectIcon);

        shareIcon.setOnClickListener(this);
        collectIcon.setOnClickListener(this);

        bundle = new Bundle();
        // The flag tells EventBus subscribers which player posted the event.
        bundle.putString("flag", "MyJzvStd");

    }

    //布局
    @Override
    public int getLayoutId() {
        return R.layout.video_layout_standard;
    }

    //设置播放资源
    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);

        //隐藏分享及收藏图标
        shareIcon.setVisibility(GONE);
        collectIcon.setVisibility(GONE);

        // 标清、高清、超清
        visibleClarity();

        //仅全屏时可切换倍速和清晰度
        if (currentScreen != 2) {
            // currentScreen 2 is the only case that enables speed and clarity, so both buttons
            // work only on that screen.
            speed.setEnabled(false);
            clarity.setEnabled(false);
        } else {
            speed.setEnabled(true);
            clarity.setEnabled(true);
        }

    }

    // 标清、高清、超清
    private void visibleClarity() {

        //显示全部清晰度
        clarity01.setVisibility(VISIBLE);
        clarity02.setVisibility(VISIBLE);
        clarity03.setVisibility(VISIBLE);

        //默认清晰度
        if (jzDataSource.getKeyFromDataSource(0).equals("URL_KEY_DEFAULT")) return;

        //隐藏其它清晰度
        if (!jzDataSource.urlsMap.get("超清").toString().contains(".mp4")) {
            // Each named quality must exist in urlsMap; an entry without ".mp4" hides its radio
            // button.
            clarity01.setVisibility(GONE);
        }
        if (!jzDataSource.urlsMap.get("高清").toString().contains(".mp4")) {
            clarity02.setVisibility(GONE);
        }
        if (!jzDataSource.urlsMap.get("标清").toString().contains(".mp4")) {
            clarity03.setVisibility(GONE);
        }
    }

    //可以用来控制自己view的显示与隐藏
    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int thumbImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro,
                thumbImg, bottomPro, retryLayout);

        // The library's visibility pass can bring the icons back, so they are hidden again unless
        // currentScreen is 2.
        if (currentScreen != 2) {
            shareIcon.setVisibility(GONE);
            collectIcon.setVisibility(GONE);
        }
    }

    @Override
    public void dissmissControlView() {
        super.dissmissControlView();

        // Posted so the hide runs after the library has finished changing visibility during the
        // dismissal.
        post(new Runnable() {
            @Override
            public void run() {
                shareIcon.setVisibility(GONE);
                collectIcon.setVisibility(GONE);
            }
        });

        // Type -3 tells subscribers that the control bar was dismissed.
        bundle.putInt("type", -3);
        EventBus.getDefault().post(new MediaBusInfo(bundle));
    }

    @Override
    public void onEvent(int type) {
        super.onEvent(type);
        Log.d("type--->", "" + type);

        // Forwards every library event code unchanged, so subscribers see the same codes the
        // player handles.
        bundle.putInt("type", type);
        EventBus.getDefault().post(new MediaBusInfo(bundle));

        // For codes 102 and 7 the speed label is refreshed from the static speedValue, the start
        // button is hidden and the panel is collapsed.
        if (type == 102 | type == 7) {
            speed.setText("x" + speedValue);
            startButton.setVisibility(GONE);
            closeLayout();
        }
    }

    //点击事件
    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public void onClick(View v) {

        // Runs before every click, so any click collapses an open panel.
        closeLayout();

        if (v.getId() == speed.getId() | v.getId() == clarity.getId()) {

            // Opens only from the fully collapsed, hidden state; a tap that lands while
            // closeLayout has just started the collapse does not reopen it.
            if (settingRe.getScaleX() == 0 && settingRe.getVisibility() == GONE) {

                settingRe.setVisibility(VISIBLE);
                startButton.setVisibility(GONE);

                // The labels match changeSpeed's output: 1.25f prints as "x1.25" and 2f prints as
                // "x2.0".
                switch (speed.getText().toString()) {
                    case "x1.0":
                        speed01.setChecked(true);
                        break;

                    case "x1.25":
                        speed02.setChecked(true);
                        break;

                    case "x1.5":
                        speed03.setChecked(true);
                        break;

                    case "x2.0":
                        speed04.setChecked(true);
                        break;
                }

                // Pre-checks the radio button whose name matches the current urlsMap key.
                switch (jzDataSource.getCurrentKey().toString()) {
                    case "超清":
                        clarity01.setChecked(true);
                        break;

                    case "高清":
                        clarity02.setChecked(true);
                        break;

                    case "标清":
                        clarity03.setChecked(true);
                        break;
                }

                createAnimator(settingRe, 0, 1);
            }
        }

        //分享
        else if (v.getId() == shareIcon.getId()) {
            // Type -2 asks subscribers to share.
            bundle.putInt("type", -2);
            EventBus.getDefault().post(new MediaBusInfo(bundle));
        }

        //关闭
        else if (v.getId() == settingRe.getId() | v.getId() == R.id.closeIcon) {
            // The panel closes only when it is fully open, so taps during an animation do nothing.
            if (settingRe.getScaleX() != 1) return;
            createAnimator(settingRe, 1, 0);
        }

        //超清
        else if (v.getId() == clarity01.getId()) {

            if (settingRe.getScaleX() != 1) return;

            // The indices 0, 1 and 2 assume urlsMap keeps 超清, 高清 and 标清 in that order; changeUrl
            // resumes at the current position.
            jzDataSource.currentUrlIndex = 0; //超清索引
            createAnimator(settingRe, 1, 0);
            changeUrl(jzDataSource.currentUrlIndex, getCurrentPositionWhenPlaying());
        }

        //高清
        else if (v.getId() == clarity02.getId()) {

            if (settingRe.getScaleX() != 1) return;

            jzDataSource.currentUrlIndex = 1; //高清索引
            createAnimator(settingRe, 1, 0);
            changeUrl(jzDataSource.currentUrlIndex, getCurrentPositionWhenPlaying());
        }

        //标清
        else if (v.getId() == clarity03.getId()) {

            if (settingRe.getScaleX() != 1) return;

            jzDataSource.currentUrlIndex = 2; //标清索引
            createAnimator(settingRe, 1, 0);
            changeUrl(jzDataSource.currentUrlIndex, getCurrentPositionWhenPlaying());
        }

        //倍速
        else if (v.getId() == speed01.getId()) {

            if (settingRe.getScaleX() != 1) return;
            createAnimator(settingRe, 1, 0);
            // The player receives 1.001 while changeSpeed stores 1 in speedValue, so the label
            // reads "x1.0" and matches the first switch case.
            changeSpeed(1.001f); //1.001f显示为x1.0
        }
        else if (v.getId() == speed02.getId()) {

            if (settingRe.getScaleX() != 1) return;
            createAnimator(settingRe, 1, 0);
            changeSpeed(1.25f);
        }
        else if (v.getId() == speed03.getId()) {

            if (settingRe.getScaleX() != 1) return;
            createAnimator(settingRe, 1, 0);
            changeSpeed(1.5f);
        }
        else if (v.getId() == speed04.getId()) {

            if (settingRe.getScaleX() != 1) return;
            createAnimator(settingRe, 1, 0);
            changeSpeed(2f);
        }

        //收藏
        else if (v.getId() == collectIcon.getId()) {
            // Type -1 asks subscribers to collect.
            bundle.putInt("type", -1);
            EventBus.getDefault().post(new MediaBusInfo(bundle));
        }

        else {
            // Any view not handled here, such as the library's own controls, keeps its default
            // behaviour.
            super.onClick(v);
        }
    }

    @Override
    public void showWifiDialog() {
        // The network request runs off the UI thread; fileHandler then builds the dialog on the
        // thread that created this view.
        new Thread() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                Message message = Message.obtain();
                HttpURLConnection con = null;
                try {
                    String strUrl = jzDataSource.getCurrentUrl().toString();
                    URL url = new URL(strUrl);
                    con = (HttpURLConnection) url.openConnection();
                    con.setConnectTimeout(5000);
                    con.setRequestMethod("GET");
                    // A non-200 reply reports size 0, which shows as "0B"; an exception sends no
                    // message, so no dialog appears.
                    if (200 == con.getResponseCode()) {
                        // getContentLength returns -1 when the length is unknown, and getPrintSize
                        // also prints that as "0B".
                        long fileSize = con.getContentLength();
                        bundle.putLong("fileSize", fileSize);
                        message.setData(bundle);
                        fileHandler.sendMessage(message);
                    } else {
                        bundle.putLong("fileSize", 0);
                        message.setData(bundle);
                        fileHandler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (con != null) {
                        con.disconnect();
                    }
                }
            }
        }.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler fileHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            Bundle bundle = msg.getData();
            long fileSize = bundle.getLong("fileSize");
            builder.setMessage("您当前正在使用移动网络，继续播放将消耗流量约(" + getPrintSize(fileSize) + ")");
            builder.setPositiveButton(getResources().getString(cn.jzvd.R.string.tips_not_wifi_confirm),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Code 103 is sent through this class's onEvent, so subscribers get it
                            // before playback starts.
                            onEvent(103);
                            startVideo();
                            // Setting the library flag records that the user accepted mobile-data
                            // playback.
                            Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
                        }
                    });
            builder.setNegativeButton(getResources().getString(cn.jzvd.R.string.tips_not_wifi_cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Declining clears the library's float-screen player instead of
                            // playing.
                            clearFloatScreen();
                        }
                    });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    };

    public String getPrintSize(long size) {
        StringBuffer sb = new StringBuffer();
        // One decimal place; e.g. 1572864 bytes is 1.5 in the MB branch and gives "1.5MB", and
        // 1536 gives "1.5KB".
        DecimalFormat df = new DecimalFormat("###.0");
        if (size >= 1024 * 1024 * 1024) {
            double i = (size / (1024.0 * 1024 * 1024));
            sb.append(df.format(i));
            sb.append("GB");
        } else if (size >= 1024 * 1024) {
            double i = (size / (1024.0 * 1024));
            sb.append(df.format(i));
            sb.append("MB");
        } else if (size >= 1024) {
            double i = (size / (1024.0));
            sb.append(df.format(i));
            sb.append("KB");
        } else if (size < 1024) {
            // Zero and negative sizes, including the -1 for an unknown length, print as "0B"; e.g.
            // 500 prints as "500B".
            if (size <= 0) {
                sb.append("0B");
            } else {
                sb.append((int) size);
                sb.append("B");
            }
        }
        return sb.toString();
    }

    //收起设置布局
    private void closeLayout() {
        // Collapses only a fully open, visible panel, so calling this while it is already
        // collapsing or hidden starts no second animation.
        if (settingRe.getScaleX() == 1 & settingRe.getVisibility() == VISIBLE) {
            createAnimator(settingRe, 1, 0);
        }

        // The start button comes back only when the library state equals 5.
        if (currentState == 5) {
            startButton.setVisibility(VISIBLE);
        }
    }

    //完成自动播放
    @Override
    public void onAutoCompletion() {

        // With ordered play and a non-empty playlist, playback moves on instead of using the
        // library's completion behaviour.
        if (isOrderPlay && !dataSources.isEmpty()) {
            closeLayout();
            nextVideo();
        } else {
            super.onAutoCompletion();
        }

        // Runs on both branches, so each finished video leaves the speed at x1.0.
        changeSpeed(1f); //重置所有播放器的播放速度
    }

    //下个视频播放
    public void nextVideo() {

        closeLayout();

        // Clears the saved position of the finishing URL so it plays from the start when it comes
        // round again.
        clearSavedProgress(MyJzvdStd.this.getContext(), getCurrentUrl().toString()); //消除进度

        next++; //索引值累加

        // Wraps to the first item; e.g. with 3 sources, next moves from 2 to 3 and becomes 0.
        if (next > dataSources.size() - 1) {
            next = 0;
        }

        // Runs while jzDataSource is still the outgoing source, because changeUrl comes later.
        visibleClarity();

        progressBar.setProgress(0);
        bottomProgressBar.setProgress(0);

        // Starts the next source at position 0, after both progress bars have been reset.
        changeUrl(dataSources.get(next), 0);
    }

    //视频指定播放
    public void selectVideo(int next) {

        closeLayout();

        clearSavedProgress(MyJzvdStd.this.getContext(), getCurrentUrl().toString()); //消除进度

        // Writes the shared static cursor, which the parameter hides, so nextVideo later continues
        // from this index.
        MyJzvdStd.next = next; //指定索引

        // An index past the end falls back to 0; e.g. selectVideo(5) with 3 sources plays item 0.
        if (MyJzvdStd.next > dataSources.size() - 1) {
            MyJzvdStd.next = 0;
        }

        visibleClarity();

        progressBar.setProgress(0);
        bottomProgressBar.setProgress(0);

        changeUrl(dataSources.get(MyJzvdStd.next), 0);
    }

    //改变倍速
    private void changeSpeed(float value) {
        ((JZMediaIjkplayer) JZMediaManager.instance().jzMediaInterface).setSpeed(value);
        // Maps 1.001f to 1 so the label shows "x1.0" and not "x1.001".
        speedValue = value == 1.001f ? 1 : value;
        speed.setText("x" + speedValue);
    }

    //动画-开始、结束等级
    private void createAnimator(final View view, final float... values) {
        // Only the first two values are used, as start and end scale.
        ValueAnimator animator = ValueAnimator.ofFloat(values[0], values[1]);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatorX = (float) animation.getAnimatedValue();
                view.setScaleX(animatorX);
                view.setScaleY(animatorX);

                // On a collapse, once the scale reaches 0 the view is set to GONE and type -4
                // reports that the panel has closed; an opening animation posts nothing.
                if (values[0] == 1 & animatorX == 0) {
                    view.setVisibility(GONE);
                    bundle.putInt("type", -4);
                    EventBus.getDefault().post(new MediaBusInfo(bundle));
                }
            }
        });

        // Each animation takes 500 ms, and during that time the getScaleX checks in onClick refuse
        // the option buttons.
        animator.setDuration(500);
        animator.start();
    }

}
