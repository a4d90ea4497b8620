/*
 * Controls playback of album audio items. It fetches an item's details and its playlist over HTTP,
 * and hands the stream URL to the MyMp3Service binder obtained through MyConn. It mirrors the play
 * state into a foreground media notification, a floating mini player placed in the current
 * activity's content frame, SharedPreferences, and broadcasts on the
 * "com.valvolio.yingchuang.FloatView" action. Commands arrive as the "type" extra of
 * onStartCommand and as ".isplay" broadcasts handled by MyReceiver, and player callbacks arrive
 * through PlayStatusListener. A tag 281 detail reply drives most of the work: it sets pkid,
 * playurl and the titles, starts the notification image download, loads the track through
 * setMusicData and playMedia, and posts handler message 100 to show the floating view. myBinder
 * stays null until MyConn connects, so the paths that use the binder rely on an earlier bind.
 */
package com.valvolio.yingchuang.FloatView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.Toast;

import cn.jzvd.JZDataSource;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.valvolio.yingchuang.FloatView.xml.EnContext;
import com.valvolio.yingchuang.FloatView.xml.EnFloatingView;
import com.valvolio.yingchuang.FloatView.xml.FloatingMagnetView;
import com.valvolio.yingchuang.FloatView.xml.IFloatingView;
import com.valvolio.yingchuang.FloatView.xml.MagnetViewListener;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseActivity;
import com.valvolio.yingchuang.base.Refresh;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newBean.SchoolAlbumInfoListBean;
import com.valvolio.yingchuang.newSchool.MyMp3Service;
import com.valvolio.yingchuang.newSchool.SchoolAlbumListActivity;
import com.valvolio.yingchuang.newSchool.SchoolFileInfo;
import com.valvolio.yingchuang.newSchool.SchoolMusicDetailActivity;
import com.valvolio.yingchuang.newSchool.SchoolVideoDetailActivity;
import com.valvolio.yingchuang.newSchool.SchoolVideoDetailInfo;
import com.valvolio.yingchuang.util.StringUtil;
import com.tb.medialibrary.view.CircleBarView;
import com.valvolio.yingchuang.view.CircleImageView;
import com.tb.medialibrary.HttpProxyCacheUtil;
import com.tb.medialibrary.Mp3Player;
import com.tb.medialibrary.Mp3Service;
import com.umeng.socialize.utils.ContextUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Background service that owns the floating mini player, the media notification and the link to
 * MyMp3Service; it reacts to start commands, broadcasts on
 * "com.valvolio.yingchuang.FloatView.isplay", network replies and player callbacks.
 */
public class FloatViewService extends Service implements Refresh, Mp3Service.PlayStatusListener, SeekBar.OnSeekBarChangeListener, HttpUtil.LinkTimeOut, IMediaPlayer.OnSeekCompleteListener, IFloatingView {
    /**
     * One id is shared by startForeground and every notificationManager.notify call, so each
     * update replaces the single media notification instead of adding a second one.
     */
    private static final int NOTIFICATION_PENDINGINTENT_ID = 1024;
    private static final int NOTIFY_ID = 123;
    /**
     * Context.RECEIVER_NOT_EXPORTED (API 33)
     */
    private static final int RECEIVER_NOT_EXPORTED_FLAG = 0x4;
    public static final String TAG = "FloatViewService";
    public Intent intentService = null;
    private MyTask task;
    private Timer timer;
    /**
     * Seconds left on the sleep timer. MyTask decrements it once a second on the timer thread and
     * the handler reads it. A value of 0 is treated as no countdown.
     */
    public int time;
    public int code;
    public String data;
    /**
     * Message code posted 500 ms after a track loads when the saved speed is not 1.0; the handler
     * then pauses and restarts the player.
     */
    private final int IS_PLAY_STATE = 107;
    /**
     * Held weakly so the service does not keep a finished activity's content frame alive;
     * getContainer returns null once the frame has been collected.
     */
    public WeakReference<FrameLayout> mContainer;
    public FloatingMagnetView mEnFloatingView;
    @SuppressLint("StaticFieldLeak")
    public static View mFloatView;
    public boolean isCreat;
    /**
     * Number of track loads left before the count-based stop setting is cleared. playMedia
     * decrements it while isCreat is set and isNum is not.
     */
    public int overcount;
    public int CurrentTime;

    protected Bundle eventBundle;
    public SchoolFileInfo schoolFileInfo;
    public int num;
    public String message;
    public String type;
    public String pkid;
    public String mediaType;
    /**
     * Resume position parsed from the "sktime" extra. onSeekComplete multiplies it by 1000 before
     * seeking.
     */
    public long sktime;
    /**
     * Album id. It is sent as "pkid" in the playlist request and put into the notification's tap
     * intent.
     */
    public String rele;
    public SchoolVideoDetailInfo detailInfo;
    private NotificationManager notificationManager;
    private MyReceiver receiver = null;
    private PendingIntent previousPendingIntent = null;
    private PendingIntent nextPendingIntent = null;
    /**
     * Set by the "img" broadcast so that the next showNotification updates the existing
     * notification through notify instead of calling startForeground again.
     */
    private boolean reStart = false;
    /**
     * Gates for MyReceiver's second dispatch: its action switch runs only while at least one of
     * these is true. They are cleared at the ends of the list and set back when a step is taken in
     * the opposite direction.
     */
    private boolean nonext = true;
    private boolean noprevious = true;
    /**
     * Desired play state. SavePlayState persists it under "playState" and loadPlayState reads it
     * back, so the handler and the receiver act on whatever value was last written.
     */
    private boolean ServerIsPlay = true;
    private long ReceiverTime;
    /**
     * Track length in milliseconds from the latest progress callback. Seeks turn a 0–100 percent
     * into a position by multiplying with it and dividing by 100.
     */
    public long totalDuration;
    public MyConn conn;
    public Mp3Service.MyBinder myBinder;
    public Refresh refresh;

    public Gson gson;
    private RemoteViews views;
    public boolean isNum;
    private Notification notification;
    public String ONCLICK = "com.valvolio.yingchuang.FloatView.notification";
    private Mp3Player mp3Player;
    public boolean isUrlExist;
    public String downUrl;
    private CircleImageView play;
    boolean playicon;
    public boolean isPlay = false;
    /**
     * Playing flag as last set by the player callbacks and the play/pause paths. Data.sends
     * reports this value.
     */
    public boolean isPlay1 = true;
    public boolean isBind = false;
    public int skbar;
    public SchoolVideoDetailInfo detailInfo1;
    public SchoolAlbumInfoListBean.DataBean listInfo;
    public List<SchoolAlbumInfoListBean.DataBean.RelelistBean> beanList = new ArrayList<>();
    public Boolean addViewed = false;
    /**
     * List shared with the binder: MyConn passes it to setJzDataSource, and playMedia clears and
     * refills it. It must exist before either runs, which is why both "start" and
     * onServiceConnected create it when it is null.
     */
    public List<JZDataSource> dataSources;
    public boolean isBindMp3;
    /**
     * When false, changePlayPosition stops writing to the detail screen's seek bar. The receiver's
     * "seek" case switches it.
     */
    public Boolean fromUser = true;
    /**
     * Item ids in the album order of the tag 280 reply. Next and previous look up pkid in this
     * list, and the notification arrows depend on its size and on which end pkid sits at.
     */
    public ArrayList<String> pkids = new ArrayList<>();

    public String fImg;
    public String fTitle;
    public String fLable;
    /**
     * Stream address of the current item. When it is empty the item counts as not playable: the
     * notification play button gets no click intent and several branches show the paused icon.
     */
    public static String playurl;
    /**
     * Current position in whole seconds, as text. setHistoryData sends it as "playedtime".
     */
    public String nowTime;

    public Activity currentActivity;
    public String img1;
    /**
     * Instance returned by get(). It is volatile so that the double-checked creation makes a fully
     * built object visible to other threads.
     */
    public static volatile FloatViewService mInstance;
    private CircleBarView loading;
    public RelativeLayout rl_float;
    /**
     * Track progress in percent, 0–100. It also seeds the seek bar when ensureFloatingView builds
     * a view.
     */
    int currentProgress;
    /**
     * Track number, title and total count from the "img" broadcast. They are kept as strings and
     * compared in showNotification's restart branch to pick the arrow icons.
     */
    String notification_num;
    String notification_title;
    String notification_all_num;
    String notification1;
    private Notification.Builder builder;
    private NotificationChannel channel;

    /**
     * Loaded by loadPlaySet from the "singlePlay" preferences. When SinglePlay is true, complete()
     * replays the same track.
     */
    private boolean SinglePlay;
    private float Speed;

    /**
     * Set by showNotification when pkid is the first or last list entry. They decide whether the
     * previous and next PendingIntents are created.
     */
    private boolean firstMp3 = false;
    private boolean lastMp3 = false;
    private boolean infoBack = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // refresh points at this service, so every HttpUtil request made here reports back to
        // onRefresh.
        this.refresh = this;
        Log.i(TAG, "onCreate");
        // Only the broadcast receiver is registered here; the floating view is built later by
        // ensureFloatingView.
        createFloatView();
    }

    /**
     * 获取音乐内容数据
     */
    protected void getFloatViewData(String pkid) {
        // Requests the details of one item; the reply returns to onRefresh under tag 281.
        RequestParams params = new RequestParams(UrlConfig.schoolVideoDetail);
        params.addBodyParameter("pkid", pkid);
        new HttpUtil(this,
                refresh,
                281,
                false,
                true,
                1).httpPost(params);
    }

    protected void initFloatListViewData() {
        // Requests the playlist for the album id in rele; tag 280 in onRefresh rebuilds pkids from
        // the reply.
        RequestParams params = new RequestParams(UrlConfig.schoolVideoDetailList);
        params.addBodyParameter("pkid", rele);
        new HttpUtil(this,
                refresh,
                280,
                false,
                true,
                1).httpPost(params);
    }

    /**
     * 记录历史最后播放的时间
     */
    public void setHistoryData() {
        // Reports pkid together with nowTime, the last position in seconds. The tag 137 reply is
        // ignored.
        RequestParams params = new RequestParams(UrlConfig.schoolHistoryPercent);
        params.addBodyParameter("rele_id", pkid);
        params.addBodyParameter("playedtime", nowTime);
        new HttpUtil(getBaseContext(),
                refresh,
                137,
                false,
                true,
                1).httpPost(params);
    }

    @Override
    public void onRefresh(int tag, Object... t) {
        // HttpUtil supplies code, JSON data and message as the first three varargs. Fewer values
        // throw ArrayIndexOutOfBoundsException, and a different type throws ClassCastException.
        code = (int) t[0];
        data = (String) t[1];
        message = (String) t[2];

        switch (tag) {
            case 281:
                gson = new Gson();
                detailInfo1 = gson.fromJson(data, SchoolVideoDetailInfo.class);

                // Relative image paths get the site base in front: "a.jpg" becomes
                // UrlConfig.PBLIC_HOME2 + "a.jpg", while any value starting with "http" is kept. A
                // null image URL throws here.
                fImg = detailInfo1.getImgurl();
                if (!fImg.startsWith("http")) {
                    fImg = UrlConfig.PBLIC_HOME2 + fImg;
                }
                fTitle = detailInfo1.getTitle();
                fLable = detailInfo1.getBewrite();
                playurl = detailInfo1.getSourceurl_super();

                pkid = detailInfo1.getPkid();
                // Starts the background image download. When it succeeds, showNotification builds
                // or refreshes the notification using the fTitle and pkid set in this block.
                setNotifyImg(fImg);
                // After this, the old floating view is removed on the main looper and the float
                // state is stored as shown; handler case 100 builds a fresh view once this reply
                // is processed.
                rele = detailInfo1.getRele();
                get().remove();
                initFloatView(true, true);
                // notification1 is "next" when this load came from a next or previous step. The
                // broadcast tells listeners the new pkid, and the field is then cleared so a later
                // reply does not send it again.
                if (!StringUtil.isNullOrEmpty(notification1)) {
                    if (notification1.equals("next")) {
                        Intent intent = new Intent();
                        intent.putExtra("notification", "next");
                        intent.putExtra("pkid", pkid);
                        intent.setAction("com.valvolio.yingchuang.FloatView");
                        sendBroadcast(intent);
                    }
                    notification1 = "";
                }

                Log.e("asdaescdvfgreafds", "     " + playurl + "    " + SchoolMusicDetailActivity.seekBar);
                // An empty playurl marks the item as not playable, so paused is saved. With a URL,
                // playing is saved only while the detail screen exists and its floatViewService
                // flag is set.
                if (StringUtil.isNullOrEmpty(playurl)) {
                    if (SchoolMusicDetailActivity.seekBar != null) {
                        SchoolMusicDetailActivity.seekBar.setProgress(0);
                    }
                    ServerIsPlay = false;
                    SavePlayState();
                } else {
                    if (SchoolMusicDetailActivity.seekBar != null) {
                        SchoolMusicDetailActivity.seekBar.setProgress(0);

                        if (SchoolMusicDetailActivity.floatViewService) {
                            ServerIsPlay = true;
                            SavePlayState();
                        }
                    }
                }
                setMusicData();
                // When the detail screen is not in floating mode and its list adapter exists, the
                // row for the new pkid is highlighted.
                if (!SchoolMusicDetailActivity.floatViewService && SchoolMusicDetailActivity.musicListAdapter != null) {
                    SchoolMusicDetailActivity.musicListAdapter.ClickPosition(pkid);
                }
                // The floating view is handled on the handler, after setMusicData has begun
                // loading the track.
                Message message = handler.obtainMessage(100);
                handler.sendMessage(message);
                break;
            case 280:
                gson = new Gson();
                listInfo = gson.fromJson(data, SchoolAlbumInfoListBean.DataBean.class);

                // The list is rebuilt in server order, so index steps in next and previous follow
                // the album order. An empty relelist leaves pkids empty, which disables both
                // notification arrows.
                pkids.clear();
                for (int i = 0; i < listInfo.getRelelist().size(); i++) {
                    pkids.add(listInfo.getRelelist().get(i).getPkid());
                }
                break;
            case 137:
                break;
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent reaches onStartCommand when the system restarts the service; it goes to
        // super without changing any state.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // The "type" extra is required, because switching on a null String throws
        // NullPointerException.
        type = intent.getStringExtra("type");
        switch (type) {
            case "start":
                SavePlayState();
                // The player service is bound only once per service object. addViewed stays true
                // afterwards, so a repeated "start" only saves the play state.
                if (!addViewed) {
                    bindMp3Service();
                    if (dataSources == null) {
                        dataSources = new ArrayList<>();
                    }
                    addViewed = true;
                }
                break;
            case "goOnPlay":
                bindMp3Service();
                isBind = true;
                mediaType = intent.getStringExtra("mediatype");
                pkid = intent.getStringExtra("pkid");
                // "sktime" must be a decimal number and "skbar" must contain "%". For "37%" the
                // text before the sign gives 37; a value without "%" makes indexOf return -1, and
                // substring then throws.
                sktime = Long.valueOf(intent.getStringExtra("sktime"));
                rele = intent.getStringExtra("rele");
                String skbars = intent.getStringExtra("skbar");
                skbar = Integer.parseInt(skbars.substring(0, skbars.indexOf("%")));

                // For media type "14202", goDetail reopens the video screen at sktime. Any other
                // type reloads the item details, which leads to playback through onRefresh.
                if (mediaType.equals("14202")) {
                    goDetail(mediaType, pkid, sktime);
                } else {
                    getFloatViewData(pkid);
                }
                if (!StringUtil.isNullOrEmpty(rele))
                    initFloatListViewData();
                break;
            case "updataview":
                bindMp3Service();
                mediaType = intent.getStringExtra("mediatype");
                pkid = intent.getStringExtra("pkid");
                rele = intent.getStringExtra("rele");
                String noRelease = intent.getStringExtra("noRelease");
                infoBack = intent.getBooleanExtra("infoBack", false);
                // An "isPlay" of "false" saves paused and always reloads. Any other non-empty
                // value shows the playing icon when the floating view exists and reloads only when
                // noRelease is empty or missing. With no "isPlay" extra at all, playing is saved
                // and the same noRelease rule applies.
                if (!StringUtil.isNullOrEmpty(intent.getStringExtra("isPlay"))) {
                    if (intent.getStringExtra("isPlay").equals("false")) {
                        ServerIsPlay = false;
                        SavePlayState();
                        getFloatViewData(pkid);
                    } else {
                        ServerIsPlay = true;
                        SavePlayState();
                        if (get().getView() != null) {
                            play = (CircleImageView) get().getView().findViewById(R.id.imageview);
                            play.setImageDrawable(ContextCompat.getDrawable(FloatViewService.this, R.mipmap.ic_f_playing));
                            if ("".equals(noRelease) || noRelease == null) {
                                getFloatViewData(pkid);
                            }
                        } else {
                            getFloatViewData(pkid);
                        }
                    }
                } else {
                    ServerIsPlay = true;
                    SavePlayState();
                    if ("".equals(noRelease) || noRelease == null) {
                        getFloatViewData(pkid);
                    }
                }

                // Without an album id the old playlist is dropped, so next and previous do nothing
                // and the notification disables both arrows.
                if (!StringUtil.isNullOrEmpty(rele))
                    initFloatListViewData();
                else
                    pkids.clear();
                break;
            case "unbind"://广告界面等销毁Mp3service
                ServerIsPlay = false;
                SavePlayState();
                // The player service is unbound and stopped only when a bind is recorded, so a
                // second "unbind" only saves the paused state again.
                if (isBindMp3) {
                    unbindService(conn);
                    isBindMp3 = false;
                    stopService(intentService);
                }
                break;
            case "rebind":
                bindMp3Service();
                Log.d("FloatViewService", "rebind");
                break;
            case "buyitem":
                ServerIsPlay = true;
                SavePlayState();
                pkid = intent.getStringExtra("pkid");
                rele = intent.getStringExtra("rele");
                bindMp3Service();
                getFloatViewData(pkid);
                if (!StringUtil.isNullOrEmpty(rele))
                    initFloatListViewData();
                break;
            case "visible":
                String p = intent.getStringExtra("visible");
                // Runs only when rl_float was looked up earlier, by a "gone" command or a "close"
                // broadcast, and only while the floating view exists.
                if (rl_float != null && !"".equals(rl_float) && get().getView() != null) {
                    rl_float = get().getView().findViewById(R.id.rl_float);
                    rl_float.setVisibility(View.VISIBLE);
                    setAnimation1(rl_float);
                    // inORout is true after a "gone". The player is rebound only in that state and
                    // only when a "visible" extra was sent; the flag is then reset.
                    if (inORout) {

                        if (!"".equals(img1)) {
                            String img = img1;
                        }
                        if (!"".equals(p) && p != null) {
                            bindMp3Service();
                        }
                        inORout = false;
                    }
                }
                break;
            case "gone":
                String o = intent.getStringExtra("pause");
                String back = intent.getStringExtra("gone");
                if (get().getView() != null) {
                    rl_float = get().getView().findViewById(R.id.rl_float);
                    rl_float.setVisibility(View.GONE);
                    setAnimation1(rl_float);
                }
                // 0x69 is 105. After the 250 ms slide-out, the handler's case 105 hides rl_float,
                // which setAnimation1 may have made visible again so the slide could be seen.
                handler.sendEmptyMessageDelayed(0x69, 250);
                // A non-empty "gone" extra releases and resets the player, which requires myBinder
                // to be connected.
                if (!StringUtil.isNullOrEmpty(back)) {
                    myBinder.release();
                    myBinder.reset();
                }
                // Only the first "gone" after the bar was shown gets here. When a "pause" extra is
                // present and a bind was made through "goOnPlay", the player is released,
                // bindMp3Service makes a new connection, and that new connection is then unbound.
                if (!inORout) {
                    if (!"".equals(conn) && conn != null && !"".equals(o) && o != null) {
                        if (isBind) {
                            myBinder.release();
                            myBinder.reset();
                            bindMp3Service();
                            unbindService(conn);
                            isBindMp3 = false;
                            Log.d("FloatViewService", "unbind!");
                        }
                    }
                    inORout = true;
                }
                break;
            case "close":
                // When a countdown or count limit is active, message 108 replaces the running
                // timer with one for the new "time". Otherwise a new Timer ticks every 1000 ms
                // after a 1000 ms delay. For "time" 3, the counts broadcast are 2, 1 and 0, and
                // the player pauses on the third tick.
                if (time != 0 || overcount != 0) {
                    time = 0;
                    time = Integer.valueOf(intent.getStringExtra("time"));
                    Message message2 = handler.obtainMessage(108);
                    handler.sendMessage(message2);
                } else {
                    time = Integer.valueOf(intent.getStringExtra("time"));
                    timer = new Timer();
                    task = new MyTask();
                    timer.schedule(task, 1000, 1000);
                }
                break;
            case "closecount":
                // A new count limit replaces any countdown: time is zeroed and message 103 stops
                // the timer. On first use, the player is rebound only when "visible" is "visible"
                // and "isPlay" is "true".
                if (overcount != 0 || time != 0) {
                    overcount = 0;
                    time = 0;
                    overcount = Integer.valueOf(intent.getStringExtra("overcount"));
                    rele = intent.getStringExtra("rele");
                    Message message1 = handler.obtainMessage(103);
                    handler.sendMessage(message1);
                } else {
                    overcount = Integer.valueOf(intent.getStringExtra("overcount"));
                    String vi = intent.getStringExtra("visible");
                    rele = intent.getStringExtra("rele");
                    String iPlay = intent.getStringExtra("isPlay");
                    if ("visible".equals(vi) && "true".equals(iPlay)) {
                        bindMp3Service();
                    }
                }
                inORout = false;
                break;
            case "closeexit":
                // Stops any countdown through message 103; overcount is left unchanged.
                Message message1 = handler.obtainMessage(103);
                handler.sendMessage(message1);
                break;
            case "pause":
                // "pause" and "start1" assume a connected binder, an existing floating view, and
                // views and notification already built by showNotification.
                myBinder.pause();
                play = (CircleImageView) get().getView().findViewById(R.id.imageview);
                play.setImageDrawable(ContextCompat.getDrawable(FloatViewService.this, R.mipmap.ic_f_play));
                views.setImageViewResource(R.id.ispause, R.mipmap.notification_play);
                notificationManager.notify(NOTIFICATION_PENDINGINTENT_ID, notification);
                break;
            case "start1":
                myBinder.start();
                isPlay1 = true;
                play = (CircleImageView) get().getView().findViewById(R.id.imageview);
                play.setImageDrawable(ContextCompat.getDrawable(FloatViewService.this, R.mipmap.ic_f_playing));
                views.setImageViewResource(R.id.ispause, R.mipmap.notification_playing);
                notificationManager.notify(NOTIFICATION_PENDINGINTENT_ID, notification);
                break;
            case "noExchange":
                // Hides the bar, stores the float view as not shown and removes the foreground
                // notification. Nothing happens when rl_float was never looked up.
                if (rl_float != null) {
                    rl_float = get().getView().findViewById(R.id.rl_float);
                    rl_float.setVisibility(View.GONE);
                    initFloatView(false, true);
                    stopForeground(true);
                }
                break;
            case "listClick":
                // The old list is cleared first. showNotification reads pkids when the image
                // download finishes, so the arrows reflect whichever list is present at that
                // moment.
                pkids.clear();
                mediaType = intent.getStringExtra("mediatype");
                pkid = intent.getStringExtra("pkid");
                rele = intent.getStringExtra("rele");

                getFloatViewData(pkid);
                initFloatListViewData();
                break;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @SuppressLint("InflateParams")
    private void createFloatView() {
        // The receiver takes notification button taps and in-app commands on the ".isplay" action;
        // onDestroy unregisters it.
        receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.valvolio.yingchuang.FloatView.isplay");
        // From API 33 on, the receiver is registered with the not-exported flag; below that, the
        // flagless overload is used.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED_FLAG);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * 跳转之前的播放界面
     *
     * @param type1  mediaType
     * @param pkid1  pkid
     * @param seekTo 播放时长
     */
    private void goDetail(String type1, String pkid1, long seekTo) {
        // FLAG_ACTIVITY_NEW_TASK is needed because a Service has no task of its own to start an
        // activity into. seekTo travels as "playTime", and the music screen also receives
        // overcount as a string.
        if (type1.equals("14202")) {
            startActivity(new Intent(getApplication(), SchoolVideoDetailActivity.class)
                    .putExtra("id", pkid1)
                    .putExtra("playTime", seekTo).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            startActivity(new Intent(getApplication(), SchoolMusicDetailActivity.class)
                    .putExtra("id", pkid1).putExtra("playTime", seekTo).putExtra("overcount", "" + overcount).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * 绑定并启动Mp3服务
     */
    private void bindMp3Service() {
        // Unbinding the previous MyConn first keeps at most one connection. isBindMp3 records
        // whether bindService succeeded. startService keeps MyMp3Service running after this
        // service unbinds from it.
        if (isBindMp3) {
            unbindService(conn);
        }
        intentService = new Intent(getApplicationContext(), MyMp3Service.class);
        conn = new MyConn();
        isBindMp3 = bindService(intentService, conn, BIND_AUTO_CREATE);
        startService(intentService);
    }

    @Override
    public void onDestroy() {
        Log.d("FloatViewService", "destroy");
        super.onDestroy();
        // onCreate always registers the receiver, so unregistering here pairs with it. The player
        // connection is released only when one is recorded.
        if (isBindMp3) {
            unbindService(conn);
            isBindMp3 = false;
        }
        stopForeground(true);
        unregisterReceiver(receiver);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Binding to this service is not supported; callers reach it through startService extras,
        // broadcasts and get().
        return null;
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        // sktime is multiplied by 1000 to match the millisecond positions that seekTo receives
        // elsewhere, such as in onStopTrackingTouch.
        iMediaPlayer.seekTo(sktime * 1000);
        Log.e("asaedcx", "asddfeawasd");
    }

    @Override
    public void link() {

    }

    /**
     * Finds the index of pkid, using 0 when it is absent, and loads the following entry. With
     * pkids ["a","b","c"] and pkid "b", z is 1 and "c" is loaded; with pkid "c", the last-track
     * toast shows and nonext is cleared.
     */
    private void initNext(int index) {

        if (pkids.size() == 0) {
            return;
        }

        synchronized (new Object()) {
            int z = 0;
            for (int i = 0; i < pkids.size(); i++) {
                if (pkids.get(i).equals(pkid)) {
                    z = i;
                    break;
                }
            }
            if (z == pkids.size() - 1) {
                Toast.makeText(this, "已是最后一曲！", Toast.LENGTH_SHORT).show();
                nonext = false;
                return;
            }
            if (pkids.size() != 0) {
                z = z + 1;
            }
            // "next" marks the load as a list step, so the tag 281 reply broadcasts the new pkid.
            notification1 = "next";
            toggleMusic(z);
        }
    }

    /**
     * True after the bar is hidden by "gone" and false after it is shown. It decides whether to
     * rebind, and whether setAnimation1 makes a hidden view visible so its slide-out can be seen.
     */
    boolean inORout;

    @Override
    public void next(int index) {

    }

    @Override
    public void noNext(int zero) {
        if (pkids.size() == 0) {
            return;
        }
        synchronized (new Object()) {
            int z = 0;
            for (int i = 0; i < pkids.size(); i++) {
                if (pkids.get(i).equals(pkid)) {
                    z = i;
                    break;
                }
            }
            if (z == pkids.size() - 1) {
                nonext = false;
                Toast.makeText(this, "已是最后一曲！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (pkids.size() != 0) {
                z = z + 1;
            }
            notification1 = "next";
            toggleMusic(z);
        }
    }

    @Override
    public void noPrevious(int zero) {

        if (pkids.size() == 0) {
            return;
        }
        synchronized (new Object()) {
            int z = 0;
            for (int i = 0; i < pkids.size(); i++) {
                if (pkids.get(i).equals(pkid)) {
                    z = i;
                    break;
                }
            }
            if (z == 0) {
                noprevious = false;
                Toast.makeText(this, "已是第一曲！", Toast.LENGTH_SHORT).show();
                myBinder.start();
                return;
            }
            notification1 = "next";
            toggleMusic(z - 1);
        }

    }

    @Override
    public void previous(int index) {
        synchronized (new Object()) {
            int z = 0;
            for (int i = 0; i < pkids.size(); i++) {
                if (pkids.get(i).equals(pkid)) {
                    z = i;
                    break;
                }
            }
            if (z == 0) {
                return;
            }
            toggleMusic(z - 1);
        }
    }

    @Override
    public void pause(int index) {
        isPlay1 = false;
        isPkid();
        Message message1 = handler.obtainMessage(104);
        handler.sendMessage(message1);
    }

    @Override
    public void play(int size) {
        isPlay1 = true;
        isPkid();
        Message message = handler.obtainMessage(104);
        handler.sendMessage(message);
    }

    @Override
    public void complete() {
        loadPlaySet();
        if (!SinglePlay) {

            int z = 0;
            for (int i = 0; i < pkids.size(); i++) {
                if (pkids.get(i).equals(pkid)) {
                    z = i;
                    break;
                }
            }
            // A pkid missing from the list counts as index 0. With ["a","b"], finishing "a" gives
            // z=0, which is not 1, so noNext loads "b". Finishing "b", or having a single or empty
            // list, ends playback.
            if (z != pkids.size() - 1 && pkids.size() != 0) {
                noNext(0);
            } else {
                nonext = false;
                ServerIsPlay = false;
                SavePlayState();
                play = (CircleImageView) get().getView().findViewById(R.id.imageview);
                play.setImageDrawable(ContextCompat.getDrawable(FloatViewService.this, R.mipmap.ic_f_play));
                if (views != null) {
                    views.setImageViewResource(R.id.ispause, R.mipmap.notification_play);
                    notificationManager.notify(NOTIFICATION_PENDINGINTENT_ID, notification);
                }
                Intent intent = new Intent();
                intent.putExtra("notification", "isplay");
                intent.setAction("com.valvolio.yingchuang.FloatView");
                sendBroadcast(intent);
            }
        } else {
            myBinder.start();
        }
    }

    @Override
    public void changePlayPosition(int index, long currentPosition, long totalDuration, boolean isVisualEffectShowing) {
        CurrentTime = new Long(currentPosition).intValue();
        this.totalDuration = totalDuration;

        if (totalDuration == 0) {
            return;

        }
        currentProgress = (int) ((currentPosition * 100) / totalDuration);
        // The floating view is built on demand, so progress callbacks recreate it after remove().
        // add() attaches it only when a container is known.
        if (get().getView() == null) {
            get().add();
        }
        loading = get().getView().findViewById(R.id.loadPercent);
        loading.setProgress(currentProgress);
        nowTime = new Long(currentPosition).intValue() / 1000 + "";
        // seekBar and currentTime are static fields of the detail screen. They are written only
        // while fromUser is true, so a drag in progress is not overwritten.
        if (SchoolMusicDetailActivity.seekBar != null) {
            if (fromUser) {
                SchoolMusicDetailActivity.seekBar.setProgress(currentProgress);
                SchoolMusicDetailActivity.currentTime.setText(getTime(currentPosition));
            }
        }

    }

    /**
     * Formats milliseconds as minutes and seconds in GMT, so the device zone offset is not added.
     * 185000 gives "03:05". Hours are not shown, so 3725000 (1 h 2 min 5 s) gives "02:05".
     */
    protected String getTime(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(time);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only echoes the value back onto the bar; playback moves when the drag ends.
        seekBar.setProgress(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks only when the drag stops. Progress 25 on a 180000 ms track seeks to 45000. The
        // multiplication happens in long before the division by 100, so no precision is lost.
        long sum = totalDuration;
        myBinder.seekTo(sum * seekBar.getProgress() / 100);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(EventBusInfo info) {
        //解析message模块
        eventBundle = info.getBundle();
        String flag = eventBundle.getString("flag");
        int i = -1;
        // The flag is matched on its hash and then with equals, so only "SchoolLoadFragment"
        // reaches case 0 and other flags do nothing. A bundle without "flag" throws on hashCode.
        switch (flag.hashCode()) {

            case 147235594:
                if (flag.equals("SchoolLoadFragment")) {
                    i = 0;
                }
                break;
        }
        switch (i) {

            case 0:
                // playMedia reads playurl and pkid when its delayed Runnable runs, 500 ms later.
                // pkid is therefore set from fileInfo after the call but before the data source is
                // built.
                schoolFileInfo = (SchoolFileInfo) eventBundle.getSerializable("fileInfo");

                playMedia();
                pkid = schoolFileInfo.getPikId();
                break;
        }
    }

    /**
     * Handles ".isplay" broadcasts in two passes: first an optional play/pause toggle, then an
     * action switch that runs only while nonext or noprevious is true.
     */
    public class MyReceiver extends BroadcastReceiver {

        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast overwrites notification1, which onRefresh also reads; the "img" case
            // clears it.
            notification1 = intent.getStringExtra("notification");
            Bundle extras = intent.getExtras();
            // getExtras returns null for an intent without extras, which throws here. A missing
            // "isplay" reads as false.
            boolean isplay = extras.getBoolean("isplay");
            if (!StringUtil.isNullOrEmpty(notification1)) {
                // Broadcasts that set the play mode skip the toggle. Other named actions toggle
                // only when they carry an "isplay" boolean. A broadcast without "notification"
                // always toggles, and isplay false means start.
                switch (notification1) {
                    case "orderPlayer":
                    case "singlePlayer":
                        break;//设置播放方式的回调，暂时不做处理
                    default:
                        if (myBinder != null && intent.hasExtra("isplay")) {
                            PlayOrPause(isplay);
                        }
                        break;
                }
            } else {
                if (myBinder != null) {
                    PlayOrPause(isplay);
                }
            }
            if (!StringUtil.isNullOrEmpty(notification1)) {

                if (nonext || noprevious) {
                    switch (notification1) {
                        case "gone":
                            stopForeground(true);

                            break;
                        case "close":
                            stopForeground(true);
                            // "close" unbinds, resets the speed to 1.0, pauses through the binder
                            // it still holds, hides the bar and stores the float view as not
                            // shown. It needs an existing floating view.
                            if (isBindMp3) {
                                unbindService(conn);
                                isBindMp3 = false;
                            }
                            Mp3Player.speedValue = 1.0f;
                            myBinder.pause();
                            rl_float = get().getView().findViewById(R.id.rl_float);
                            rl_float.setVisibility(View.GONE);

                            initFloatView(false, true);
                            break;
                        case "previous":
                            // The field is cleared after use, so repeated taps are ignored until
                            // showNotification builds a new PendingIntent. The next arrow is
                            // restored first, and nonext is set back to true because a step back
                            // leaves a following item.
                            if (previousPendingIntent != null) {
                                previousPendingIntent = null;
                                ReceiverTime = System.currentTimeMillis();
                                ServerIsPlay = true;
                                SavePlayState();
                                if (noprevious) {
                                    views.setImageViewResource(R.id.next, R.mipmap.notification_next);
                                    notificationManager.notify(NOTIFICATION_PENDINGINTENT_ID, notification);
                                    noPrevious(0);
                                }
                                nonext = true;
                            }


                            break;
                        case "next":
                            // Mirrors "previous": it consumes nextPendingIntent, restores the
                            // previous arrow, steps forward through noNext and sets noprevious
                            // back to true.
                            if (nextPendingIntent != null) {
                                nextPendingIntent = null;
                                ReceiverTime = System.currentTimeMillis();
                                ServerIsPlay = true;
                                SavePlayState();
                                if (nonext) {
                                    views.setImageViewResource(R.id.previous, R.mipmap.notification_previous);
                                    notificationManager.notify(NOTIFICATION_PENDINGINTENT_ID, notification);
                                    noNext(0);
                                }
                                noprevious = true;
                            }


                            break;
                        case "isplay":
                            // The toggle goes through handler case 106, which reads the saved
                            // state before flipping it.
                            Message message = handler.obtainMessage(106);
                            handler.sendMessage(message);
                            break;
                        case "seek":
                            // When "fromUser" is false, only seek-bar syncing stops. Otherwise
                            // "progress" 0–100 becomes a position: 50 of 200000 ms seeks to
                            // 100000.
                            if (!intent.getBooleanExtra("fromUser", true)) {
                                fromUser = false;
                                return;
                            }
                            fromUser = true;
                            long progress = intent.getIntExtra("progress", 0);
                            myBinder.seekTo(progress * totalDuration / 100);
                            break;
                        case "singlePlayer":
                            myBinder.singlePlayer();
                            break;
                        case "orderPlayer":
                            myBinder.orderPlayer();
                            break;
                        case "exchange":
                            // Loads the new item's details; playback follows in the tag 281 reply.
                            pkid = intent.getStringExtra("pkid");
                            getFloatViewData(pkid);


                            break;
                        case "img":
                            String img = intent.getStringExtra("img");
                            notification_num = intent.getStringExtra("count");
                            notification_title = intent.getStringExtra("title");
                            notification_all_num = intent.getStringExtra("all_count");
                            pkid = intent.getStringExtra("pkid");
                            String exchange = intent.getStringExtra("exchange");

                            // Relative paths get the site base, as in the tag 281 reply.
                            if (!img.startsWith("http")) {
                                img = UrlConfig.PBLIC_HOME2 + img;
                            }

                            reStart = true;
                            notification1 = "";

                            // Acts on the persisted state. Playing with "exchange" reloads from
                            // the "playurl" extra, and playing without it resumes. Paused pauses
                            // and broadcasts the player's real state together with pkid.
                            loadPlayState();
                            if (ServerIsPlay) {
                                if (!StringUtil.isNullOrEmpty(exchange)) {
                                    playurl = intent.getStringExtra("playurl");
                                    setMusicData();
                                } else {
                                    myBinder.start();
                                }
                            } else {
                                myBinder.pause();
                                Intent intent1 = new Intent();
                                intent1.putExtra("isplay", myBinder.isPlaying());
                                intent1.putExtra("pkid", pkid);
                                intent1.putExtra("notification", "isplay");
                                intent1.setAction("com.valvolio.yingchuang.FloatView");
                                sendBroadcast(intent1);
                            }
                            // When the download succeeds, showNotification runs with reStart set
                            // and takes the notify branch with the counts stored above.
                            setNotifyImg(img);
                            break;
                    }
                }
            }
        }
    }

    /**
     * 获取播放列表进行切换数据更新
     *
     * @param index 播放列表中的位置
     */
    private void toggleMusic(int index) {
        // The index must lie inside pkids; callers derive it from the position found for pkid.
        // Message 104 broadcasts at once, while playurl still holds the previous item, before the
        // detail reply arrives.
        schoolFileInfo = null;
        pkid = pkids.get(index);
        getFloatViewData(pkid);
        Message message1 = handler.obtainMessage(104);
        handler.sendMessage(message1);
    }

    /**
     * 读取定时关闭设置
     */
    private void loadClose() {
        // A missing key reads as false.
        SharedPreferences pf = this.getSharedPreferences("isClose", Context.MODE_PRIVATE);
        isCreat = pf.getBoolean("isCreat", false);
        isNum = pf.getBoolean("isNum", false);
    }

    /**
     * 保存定时关闭设置
     */
    private void initClose(boolean isCreat, boolean isNum) {
        // Also stores the current overcount under "CloseCount".
        SharedPreferences.Editor editor = this.getSharedPreferences("isClose", MODE_PRIVATE).edit();
        editor.putBoolean("isCreat", isCreat);
        editor.putBoolean("isNum", isNum);
        editor.putInt("CloseCount", overcount);
        editor.apply();
    }

    private void isPkid() {
        SharedPreferences.Editor editor =
                this.getSharedPreferences("pkid", MODE_PRIVATE).edit();
        editor.putString("playpkid", pkid);
        // Requires a connected binder. The stored flag comes from the player itself, not from
        // ServerIsPlay.
        if (myBinder.isPlaying()) {
            isPlay = true;
        } else {
            isPlay = false;
        }
        editor.putBoolean("isUpdata", isPlay);
        editor.apply();
    }

    private void setisVisible() {
        SharedPreferences.Editor editor =
                this.getSharedPreferences("visible", MODE_PRIVATE).edit();
        // String concatenation stores "null" when pkid is unset.
        editor.putString("pkid", pkid + "");
        editor.apply();
    }

    /**
     * 记录悬浮窗显示状态
     *
     * @param isView  悬浮窗是否显示
     * @param isCreat 悬浮窗是否创建
     */
    private void initFloatView(boolean isView, boolean isCreat) {
        // The parameter isCreat shadows the field, so only the preference is written and the field
        // keeps its value.
        SharedPreferences.Editor editor =
                this.getSharedPreferences("floatview", MODE_PRIVATE).edit();
        editor.putBoolean("isView", isView);
        editor.putBoolean("isCreat", isCreat);
        editor.putString("fvpkid", pkid + "");
        editor.apply();
    }

    /**
     * This overload also stores whether a URL is present, under "playUrl".
     */
    private void SavePlayState(boolean playUrl) {
        SharedPreferences.Editor editor =
                this.getSharedPreferences("playState", MODE_PRIVATE).edit();
        editor.putBoolean("playState", ServerIsPlay);
        editor.putBoolean("playUrl", playUrl);
        editor.apply();
    }

    private void SavePlayState() {
        SharedPreferences.Editor editor =
                this.getSharedPreferences("playState", MODE_PRIVATE).edit();
        editor.putBoolean("playState", ServerIsPlay);
        editor.apply();
    }

    private void loadPlayState() {
        SharedPreferences pf = this.getSharedPreferences("playState", Context.MODE_PRIVATE);
        // A missing key reads as paused.
        ServerIsPlay = pf.getBoolean("playState", false);
    }

    //加载倍速和单曲播放
    private void loadPlaySet() {
        // The defaults are single play off and speed 1.0.
        SharedPreferences pf = this.getSharedPreferences("singlePlay", Context.MODE_PRIVATE);
        SinglePlay = pf.getBoolean("singlePlay", false);
        Speed = pf.getFloat("speed", 1.0f);
    }

    //保存倍速和单曲播放
    private void savePlaySet() {
        // Writes the defaults into the same "singlePlay" file, using the context returned by
        // ContextUtil.
        SharedPreferences.Editor editor =
                ContextUtil.getContext().getSharedPreferences("singlePlay", MODE_PRIVATE).edit();
        editor.putBoolean("singlePlay", false);
        editor.putFloat("speed", 1.0f);
        editor.apply();
    }


    /**
     * Runs on the Timer's own thread, so it only posts messages: 102 on every tick to broadcast
     * the count, and 101 at zero to pause. At zero the timer is cancelled and dropped.
     */
    class MyTask extends TimerTask {

        @Override
        public void run() {
            time--;
            Log.d("FloatViewService", "stop-->" + time);
            Message message2 = handler.obtainMessage(102);
            handler.sendMessage(message2);
            if (time == 0) {
                Message message = handler.obtainMessage(101);
                handler.sendMessage(message);
                timer.cancel();
                timer.purge();
                timer = null;
            }
        }
    }

    private class LoadConn implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    }

    /*连接服务*/
    private class MyConn implements ServiceConnection {

        /**
         * Hands the shared list to the binder and registers this service as its listener before
         * anything else uses myBinder. A NullPointerException during this step broadcasts
         * "finish".
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            try {
                if (dataSources == null) {
                    dataSources = new ArrayList<>();
                }
                //获取要操作的中介
                myBinder = (Mp3Service.MyBinder) iBinder;
                myBinder.setJzDataSource(dataSources);
                myBinder.setPlayStatusListener(FloatViewService.this);
            } catch (NullPointerException e) {
                Intent intent = new Intent();
                intent.putExtra("notification", "finish");
                intent.setAction("com.valvolio.yingchuang.FloatView");
                sendBroadcast(intent);
            }
        }


        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    }

    /**
     * 悬浮窗部分开始
     */

    @LayoutRes
    public int mLayoutId = R.layout.custom_music_player;//自定义悬浮窗布局
    public String mIconRes = "";
    public String tetle = "";
    public String tetle1 = "";
    public boolean reIsVisible = false;
    public EnFloatingView enFloatingView;

    /**
     * Evaluated when the service object is constructed: wrap_content size, anchored bottom-start,
     * with a 120 pixel bottom margin.
     */
    public ViewGroup.LayoutParams mLayoutParams = getParams_2();


    @Override
    public FloatViewService remove() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mEnFloatingView == null) {
                    return;
                }
                if (ViewCompat.isAttachedToWindow(mEnFloatingView) && getContainer() != null) {
                    getContainer().removeView(mEnFloatingView);
                }
                mEnFloatingView = null;
            }
        });
        return this;
    }

    @Override
    public FloatViewService add() {
        ensureFloatingView();
        return this;
    }

    @Override
    public FloatViewService attach(Activity activity) {
        // A null activity, or a content view that is not a FrameLayout, gives a null frame.
        FrameLayout frameLayout = getActivityRoot(activity);
        attach(frameLayout);
        return this;
    }

    @Override
    public FloatViewService attach(FrameLayout frameLayout) {
        // With no view yet, or a null frame, only the container is remembered; ensureFloatingView
        // later adds the view into it.
        if (frameLayout == null || mEnFloatingView == null) {
            mContainer = new WeakReference<>(frameLayout);
            return this;
        }
        // A view in this frame is left as it is. Otherwise it is moved out of the old container
        // first, because addView throws for a view that already has a parent.
        if (mEnFloatingView.getParent() == frameLayout) {
            return this;
        }
        if (getContainer() != null && mEnFloatingView.getParent() == getContainer()) {
            getContainer().removeView(mEnFloatingView);
        }
        mContainer = new WeakReference<>(frameLayout);
        frameLayout.addView(mEnFloatingView);
        return this;
    }

    @Override
    public FloatViewService detach(Activity activity) {
        FrameLayout frameLayout = getActivityRoot(activity);
        detach(frameLayout);
        return this;
    }

    @Override
    public FloatViewService detach(FrameLayout frameLayout) {
        // The view is removed only while attached to a window, and the container reference is
        // dropped only when it is this same frame.
        if (mEnFloatingView != null && frameLayout != null) {
            if (ViewCompat.isAttachedToWindow(mEnFloatingView)) {
                frameLayout.removeView(mEnFloatingView);
            }
        }
        if (getContainer() == frameLayout) {
            mContainer = null;
        }
        return this;
    }

    @Override
    public FloatingMagnetView getView() {
        return mEnFloatingView;
    }

    @Override
    public FloatViewService icon(String resId) {
        mIconRes = resId;
        return this;
    }

    @Override
    public FloatViewService ftitle(String title) {
        tetle = title;
        return this;
    }

    @Override
    public FloatViewService ftitle1(String title) {
        tetle1 = title;
        return this;
    }

    @Override
    public FloatViewService lodding(int progress) {
        // Does nothing while no view exists.
        if (mEnFloatingView != null) {
            ((CircleBarView) mEnFloatingView.findViewById(R.id.loadPercent)).setProgress(progress);
        }
        return this;
    }

    @Override
    public FloatViewService isVisible(boolean isVisible) {
        reIsVisible = isVisible;
        return this;
    }

    @Override
    public FloatViewService customView(FloatingMagnetView customView) {
        // Replaces the reference without adding the view to the container or removing the old one.
        mEnFloatingView = customView;
        return this;
    }

    @Override
    public FloatViewService customView(@LayoutRes int resId) {
        mLayoutId = resId;
        return this;
    }

    @Override
    public FloatViewService layoutParams(ViewGroup.LayoutParams params) {
        // Stored params apply to views built later and to the current view at once.
        mLayoutParams = params;
        if (mEnFloatingView != null) {
            mEnFloatingView.setLayoutParams(params);
        }
        return this;
    }

    @Override
    public FloatViewService listener(MagnetViewListener magnetViewListener) {
        // The listener is not stored, so a view built later does not receive it.
        if (mEnFloatingView != null) {
            mEnFloatingView.setMagnetViewListener(magnetViewListener);
        }
        return this;
    }

    public void ensureFloatingView() {
        // Locking on the service ensures that concurrent callers build at most one view. A view
        // built without a container stays detached until attach() adds it.
        synchronized (this) {
            if (mEnFloatingView != null) {
                return;
            }
            enFloatingView = new EnFloatingView(EnContext.get(), mLayoutId);
            mEnFloatingView = enFloatingView;
            enFloatingView.setLayoutParams(mLayoutParams);
            enFloatingView.setIconImage(mIconRes);
            enFloatingView.setFTitle("" + tetle);
            enFloatingView.setFTitle1("" + tetle1);
            enFloatingView.setIsVisible(reIsVisible);
            enFloatingView.setSeekBar(currentProgress);

            addViewToWindow(enFloatingView);
        }
    }

    /**
     * 添加悬浮窗到当前容器中
     */
    public void addViewToWindow(View floatingView) {
        // Without a container the view is built but not shown.
        if (getContainer() == null) {
            return;
        }
        getContainer().addView(floatingView);
    }

    /**
     * 查询容器
     */
    public FrameLayout getContainer() {
        // Returns null before any attach, after the current frame is detached, or once the weak
        // referent has been collected.
        if (mContainer == null) {
            return null;
        }
        FrameLayout frameLayout = mContainer.get();
        return frameLayout;
    }

    public FrameLayout.LayoutParams getParams_2() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.START | Gravity.BOTTOM;
        layoutParams.setMargins(0, layoutParams.topMargin, 0, 120);
        return layoutParams;
    }

    /**
     * 查询Activity的content布局
     */
    public FrameLayout getActivityRoot(Activity activity) {
        // The content view is looked up on the decor view. Any exception, such as a failed cast,
        // is logged and gives null.
        if (activity == null) {
            return null;
        }
        try {
            FrameLayout frameLayout = (FrameLayout) activity.getWindow().getDecorView()
                    .findViewById(android.R.id.content);
            return frameLayout;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public static FloatViewService get() {
        // Lazily creates the instance with the no-arg constructor. The second null check inside
        // the lock stops two threads from both creating one.
        if (mInstance == null) {
            synchronized (FloatViewService.class) {
                if (mInstance == null) {
                    mInstance = new FloatViewService();
                }
            }
        }
        return mInstance;
    }

    public interface Listener {
        void send(boolean isPlay);
    }

    public class Data {
        public Listener mListener;

        public Data(Listener listener) {
            this.mListener = listener;
        }

        /**
         * Reports isPlay1 as it is at the moment of the call.
         */
        public void sends() {
            mListener.send(isPlay1);
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    private void PlayOrPause(boolean isplay) {
        if (isplay) {
            isPlay1 = false;
            myBinder.pause();
            if (views != null) {
                views.setImageViewResource(R.id.ispause, R.mipmap.notification_play);
                notificationManager.notify(NOTIFICATION_PENDINGINTENT_ID, notification);
            }
        }
        if (!isplay) {
            myBinder.start();
            isPlay1 = true;
            if (views != null) {
                views.setImageViewResource(R.id.ispause, R.mipmap.notification_playing);
                notificationManager.notify(NOTIFICATION_PENDINGINTENT_ID, notification);
            }
        }
    }

    /**
     * A visible view slides up from one parent height below; a hidden view slides down out of the
     * frame. Both take 250 ms. While inORout is false, a hidden view is first made visible so the
     * slide-out can be seen.
     */
    protected void setAnimation1(View view) {
        TranslateAnimation translateAnimation;
        if (view.getVisibility() == View.VISIBLE) {
            //bottom to top
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        } else {
            if (!inORout) {
                view.setVisibility(View.VISIBLE);
            }
            //top to bottom
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f);
        }
        translateAnimation.setDuration(250);
        view.setAnimation(translateAnimation);

    }

    /**
     * Must run after builder is assigned, because it sets the channel id on it. The channel uses
     * high importance and shows its content on the lock screen.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void VersionO() {
        String CHANNEL_ID = "com.valvolio.yingchuang.channel";
        String mChannelName = "play_channel";
        channel = new NotificationChannel(CHANNEL_ID, mChannelName, NotificationManager.IMPORTANCE_HIGH);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationManager.createNotificationChannel(channel);
        builder.setChannelId(CHANNEL_ID);
    }

    /**
     * The image is downloaded on a background thread with a 6000 ms connect timeout and decoded
     * only on status 200. Any failure yields null, and then no notification is built or refreshed,
     * so views and notification keep their earlier values.
     */
    public void setNotifyImg(String img) {
        new AsyncTask<String, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... strings) {
                HttpURLConnection connection;
                Bitmap bitmap = null;
                try {
                    URL url = new URL(strings[0]);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(6000);
                    connection.setDoInput(true);
                    connection.setUseCaches(false);

                    connection.connect();
                    int responseCode = connection.getResponseCode();
                    if (responseCode == 200) {
                        InputStream inputStream = connection.getInputStream();
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return bitmap;
            }

            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                if (bitmap != null) {
                    showNotification(bitmap);
                }
            }
        }.execute(img);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void showNotification(Bitmap bitmap) {
        // views is rebuilt on every call; the play/pause, timer and completion paths reuse it
        // through notify.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent intent = new Intent();
        intent.setClass(this, SchoolAlbumListActivity.class);
        intent.putExtra("id", rele + "");
        intent.putExtra("mediaType", "14201");
        Log.e("FloatView_PlayUrl", "     Notification    " + playurl);
        views = new RemoteViews(getPackageName(), R.layout.notification);
        views.setTextViewText(R.id.notification_title, fTitle);
        views.setImageViewBitmap(R.id.notification_img, bitmap);
        //设置播放状态图
        if (ServerIsPlay && !StringUtil.isNullOrEmpty(playurl)) {
            views.setImageViewResource(R.id.ispause, R.mipmap.notification_playing);
        } else {
            views.setImageViewResource(R.id.ispause, R.mipmap.notification_play);
        }

        views.setImageViewResource(R.id.previous, R.mipmap.notification_previous);
        views.setImageViewResource(R.id.next, R.mipmap.notification_next);


        lastMp3 = false;
        firstMp3 = false;
        // With zero or one item both arrows are disabled. With two, the first item disables
        // previous and the second disables next. Longer lists disable previous on the first entry
        // and next on the last; a pkid not in the list leaves both enabled.
        if (pkids.size() == 1 || pkids.size() == 0) {
            views.setImageViewResource(R.id.previous, R.mipmap.notification_noprevious);
            views.setImageViewResource(R.id.next, R.mipmap.notification_nonext);
            firstMp3 = true;
            lastMp3 = true;
        } else {
            if (pkids.size() - 2 == 0 && pkids.get(0).equals(pkid)) {
                views.setImageViewResource(R.id.previous, R.mipmap.notification_noprevious);
                firstMp3 = true;
            } else if (pkids.size() - 2 == 0 && pkids.get(1).equals(pkid)) {
                views.setImageViewResource(R.id.next, R.mipmap.notification_nonext);
                lastMp3 = true;
            } else {
                if (pkids.size() == 0) {
                    return;
                }
                if (pkids.get(0).equals(pkid)) {
                    views.setImageViewResource(R.id.previous, R.mipmap.notification_noprevious);
                    firstMp3 = true;
                }
                if (pkids.get(pkids.size() - 1).equals(pkid)) {
                    views.setImageViewResource(R.id.next, R.mipmap.notification_nonext);
                    lastMp3 = true;
                }
            }
        }


        builder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.icon)
                .setOnlyAlertOnce(true)
                .setAutoCancel(false)
                .setContent(views);

        if (Build.VERSION.SDK_INT >= 26) {
            VersionO();
        }


        // The four broadcasts share one action and differ only in the "notification" extra.
        // Distinct request codes 0–3 keep them as separate PendingIntents, since with the same
        // code FLAG_UPDATE_CURRENT would overwrite one with another's extras.
        Intent broadcast1 = new Intent("com.valvolio.yingchuang.FloatView.isplay");
        broadcast1.putExtra("notification", "next");
        if (!lastMp3) {
            nextPendingIntent = PendingIntent.getBroadcast(this, 0, broadcast1, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        views.setOnClickPendingIntent(R.id.next, nextPendingIntent);
        Intent broadcast2 = new Intent("com.valvolio.yingchuang.FloatView.isplay");
        broadcast2.putExtra("notification", "isplay");
        PendingIntent isPlayPendingIntent = null;
        // The play button is clickable only when a URL exists.
        if (!StringUtil.isNullOrEmpty(playurl)) {
            isPlayPendingIntent = PendingIntent
                    .getBroadcast(this, 1, broadcast2, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        views.setOnClickPendingIntent(R.id.ispause, isPlayPendingIntent);

        Intent broadcast3 = new Intent("com.valvolio.yingchuang.FloatView.isplay");
        broadcast3.putExtra("notification", "previous");
        if (!firstMp3) {
            previousPendingIntent = PendingIntent.getBroadcast(this, 2, broadcast3, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        views.setOnClickPendingIntent(R.id.previous, previousPendingIntent);

        Intent broadcast4 = new Intent("com.valvolio.yingchuang.FloatView.isplay");
        broadcast4.putExtra("notification", "close");
        PendingIntent closePendingIntent = PendingIntent
                .getBroadcast(this, 3, broadcast4, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.notification_close, closePendingIntent);


        notification = new Notification();
        notification = builder.build();
        // The first build puts the service in the foreground. The restart path instead refreshes
        // it through notify, picking the arrows from the broadcast counts.
        if (!reStart) {
            startForeground(NOTIFICATION_PENDINGINTENT_ID, builder.build());
        } else {
            reStart = false;

            // For count "5" of "5" only next is disabled, and for "0" of "5" only previous. "2" of
            // "5" enables both, and a total of "0" disables both. These icons override the ones
            // set above, but the PendingIntents stay as built.
            if (notification_num.equals(notification_all_num) && !notification_all_num.equals("0")) {
                views.setImageViewResource(R.id.previous, R.mipmap.notification_previous);
                views.setImageViewResource(R.id.next, R.mipmap.notification_nonext);
                views.setTextViewText(R.id.notification_title, notification_title);
                notificationManager.notify(NOTIFICATION_PENDINGINTENT_ID, builder.build());
            } else if (notification_num.equals("0") && !notification_all_num.equals("0")) {
                views.setImageViewResource(R.id.next, R.mipmap.notification_next);
                views.setImageViewResource(R.id.previous, R.mipmap.notification_noprevious);
                views.setTextViewText(R.id.notification_title, notification_title);
                notificationManager.notify(NOTIFICATION_PENDINGINTENT_ID, builder.build());
            } else if (!notification_all_num.equals("0")) {
                views.setImageViewResource(R.id.previous, R.mipmap.notification_previous);
                views.setImageViewResource(R.id.next, R.mipmap.notification_next);
                views.setTextViewText(R.id.notification_title, notification_title);
                notificationManager.notify(NOTIFICATION_PENDINGINTENT_ID, builder.build());
            } else {
                views.setImageViewResource(R.id.previous, R.mipmap.notification_noprevious);
                views.setImageViewResource(R.id.next, R.mipmap.notification_nonext);
                views.setTextViewText(R.id.notification_title, notification_title);
                notificationManager.notify(NOTIFICATION_PENDINGINTENT_ID, builder.build());
            }

        }
    }

    private void setMusicData() {
                // The player is released only when its current URL differs from the proxied form
                // of the new one, so the same URL is not reloaded from scratch. Any exception,
                // including a null myBinder before the connection completes, is printed, and then
                // playMedia is not called.
                downUrl = StringUtil.loadUrl(playurl);
                try {
                    if (!myBinder.getCurrentUrl()
                            .equals(HttpProxyCacheUtil.getProxy(this).getProxyUrl(StringUtil.loadUrl(playurl)))) {
                        myBinder.release();
                    }

                    playMedia();
                } catch (Exception e) {
                    e.printStackTrace();
                }
    }

    /**
     * dataSources must already exist. The list is cleared at once, but the new source is added
     * only after the delay below.
     */
    private void playMedia() {
        isPlay = true;
        dataSources.clear();
        new Thread() {
            @Override
            public void run() {
                try {
                    // The 500 ms wait happens off the main thread; building the data source and
                    // calling the player happen on the UI thread.
                    sleep(500);
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LinkedHashMap map = new LinkedHashMap();
                            map.put("超清", HttpProxyCacheUtil.getProxy(FloatViewService.this).getProxyUrl(StringUtil.loadUrl(playurl)));
                            map.put("id", pkid);
                            Log.d("dsfsdnfklshklch", "url:" + playurl + "    pkid:" + pkid + "    map:" + map);
                            JZDataSource jzDataSource = new JZDataSource(map, "");
                            // The single source sits at index 0 and is marked looping.
                            jzDataSource.looping = true;
                            jzDataSource.currentUrlIndex = 0;
                            dataSources.add(jzDataSource);
                            myBinder.setJzDataSource(dataSources);
                            isUrlExist = true;
                            if (StringUtil.isNullOrEmpty(playurl)) {
                                isUrlExist = false;
                            }
                            loadClose();
                            // While a count limit is active, each load uses one: with overcount 3,
                            // the third load reaches 0, clears both flags and does not auto-start.
                            // Reaching 0 leaves any playing track untouched.
                            if (isCreat && !isNum) {
                                overcount--;
                                if (overcount == 0) {
                                    initClose(false, false);
                                    overcount = 0;
                                } else {
                                    // Only a stopped player is started. Outside the detail
                                    // screen's floating mode, it starts only when ServerIsPlay is
                                    // true, and the icon follows that state; in floating mode it
                                    // always starts.
                                    if (!myBinder.isPlaying()) {
                                        if (!SchoolMusicDetailActivity.floatViewService) {
                                            if (ServerIsPlay) {
                                                myBinder.start();
                                                play = FloatViewService.get().getView().findViewById(R.id.imageview);
                                                play.setImageDrawable(ContextCompat.getDrawable(FloatViewService.this, R.mipmap.ic_f_playing));
                                            } else {
                                                play = FloatViewService.get().getView().findViewById(R.id.imageview);
                                                play.setImageDrawable(ContextCompat.getDrawable(FloatViewService.this, R.mipmap.ic_f_play));
                                            }
                                        } else {
                                            myBinder.start();
                                        }
                                        isPlay1 = true;
                                    }
                                }
                            } else {
                                if (!myBinder.isPlaying()) {
                                    if (!SchoolMusicDetailActivity.floatViewService) {
                                        if (ServerIsPlay) {
                                            myBinder.start();
                                            play = FloatViewService.get().getView().findViewById(R.id.imageview);
                                            play.setImageDrawable(ContextCompat.getDrawable(FloatViewService.this, R.mipmap.ic_f_playing));
                                        } else {
                                            play = FloatViewService.get().getView().findViewById(R.id.imageview);
                                            play.setImageDrawable(ContextCompat.getDrawable(FloatViewService.this, R.mipmap.ic_f_play));

                                        }
                                    } else {
                                        myBinder.start();
                                    }
                                    isPlay1 = true;
                                }
                            }

                            //这里读取的都是倍速或者单曲播放的设置数据
                            loadPlaySet();
                            // The 500 ms delay lets playback begin before message 107 pauses and
                            // restarts it.
                            if (Speed != 1.0f) {
                                handler.sendEmptyMessageDelayed(IS_PLAY_STATE, 500);
                            }


                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * A Handler made without a looper uses the looper of the thread that constructs the service.
     * Timer ticks, detail replies and player callbacks post here, so view and notification changes
     * run on that thread.
     */
    Handler handler = new Handler() {

        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 100:
                    setisVisible();
                    // There are three outcomes. A playable URL with the detail screen present
                    // attaches and shows the player. No URL, with the screen present and not in
                    // floating mode, shows it with the play icon. Otherwise the music detail
                    // screen is opened at position 0.
                    if (!StringUtil.isNullOrEmpty(playurl) && SchoolMusicDetailActivity.isExist) {
                        inORout = false;
                        currentActivity = BaseActivity.getCurrentActivity();
                        get().attach(currentActivity);
                        get().icon(fImg + "");
                        get().ftitle(fLable + "");
                        get().ftitle1(fTitle + "");
                        get().isVisible(true);
                        get().add();
                        Log.e("asdqegadfgwreasdf", "S     " + ServerIsPlay);
                        inORout = false;
                    } else if (SchoolMusicDetailActivity.isExist && StringUtil.isNullOrEmpty(playurl) && !SchoolMusicDetailActivity.floatViewService) {
                        currentActivity = BaseActivity.getCurrentActivity();
                        get().attach(currentActivity);
                        get().icon(fImg + "");
                        get().ftitle(fLable + "");
                        get().ftitle1(fTitle + "");
                        get().isVisible(true);
                        get().add();
                        play = (CircleImageView) get().getView().findViewById(R.id.imageview);
                        play.setImageDrawable(ContextCompat.getDrawable(FloatViewService.this, R.mipmap.ic_f_play));
                        inORout = false;
                    } else {
                        startActivity(new Intent(getApplication(), SchoolMusicDetailActivity.class)
                                .putExtra("id", pkid).putExtra("playTime", 0).putExtra("overcount", "" + overcount).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                    break;
                case 101:
                    // The countdown ended: the player is paused and the task cancelled; MyTask has
                    // already cancelled the timer.
                    myBinder.pause();
                    time = 0;
                    task.cancel();
                    break;
                case 102:
                    Intent intent2 = new Intent();
                    // Broadcasts the seconds left so the screen can show the countdown.
                    intent2.putExtra("count", time);
                    intent2.setAction("com.valvolio.yingchuang.FloatView");
                    sendBroadcast(intent2);
                    break;
                case 103:
                    // Stops and drops any countdown; each call is guarded, so it also runs when no
                    // timer exists.
                    time = 0;
                    if (timer != null) {
                        task.cancel();
                        timer.cancel();
                        timer.purge();
                        timer = null;
                    }
                    break;
                case 104:
                    // Broadcasts ServerIsPlay and pkid, but only while a URL exists.
                    if (!StringUtil.isNullOrEmpty(playurl)) {
                        Intent intent = new Intent();
                        intent.putExtra("isplay", ServerIsPlay);
                        intent.putExtra("pkid", pkid);
                        intent.putExtra("notification", "isplay");
                        intent.setAction("com.valvolio.yingchuang.FloatView");
                        sendBroadcast(intent);
                    }
                    break;
                case 105:
                    if (rl_float != null)
                        rl_float.setVisibility(View.GONE);
                    break;
                case 106:
                    // The saved state is read first, then flipped. Each branch updates the player,
                    // the floating icon and the notification, and re-broadcasts through 104; with
                    // no URL it only shows paused.
                    loadPlayState();
                    if (!StringUtil.isNullOrEmpty(playurl)) {
                        if (ServerIsPlay) {
                            myBinder.pause();
                            ServerIsPlay = false;
                            SavePlayState();
                            play = (CircleImageView) get().getView().findViewById(R.id.imageview);
                            play.setImageDrawable(ContextCompat.getDrawable(FloatViewService.this, R.mipmap.ic_f_play));
                            views.setImageViewResource(R.id.ispause, R.mipmap.notification_play);
                            notificationManager.notify(NOTIFICATION_PENDINGINTENT_ID, notification);
                            Message message1 = handler.obtainMessage(104);
                            handler.sendMessage(message1);
                        } else {
                            myBinder.start();
                            ServerIsPlay = true;
                            SavePlayState();
                            play = (CircleImageView) get().getView().findViewById(R.id.imageview);
                            play.setImageDrawable(ContextCompat.getDrawable(FloatViewService.this, R.mipmap.ic_f_playing));
                            views.setImageViewResource(R.id.ispause, R.mipmap.notification_playing);
                            notificationManager.notify(NOTIFICATION_PENDINGINTENT_ID, notification);
                            Message message1 = handler.obtainMessage(104);
                            handler.sendMessage(message1);
                        }
                    } else {
                        play = (CircleImageView) get().getView().findViewById(R.id.imageview);
                        play.setImageDrawable(ContextCompat.getDrawable(FloatViewService.this, R.mipmap.ic_f_play));
                        views.setImageViewResource(R.id.ispause, R.mipmap.notification_play);
                        notificationManager.notify(NOTIFICATION_PENDINGINTENT_ID, notification);
                        ServerIsPlay = false;
                        SavePlayState();
                    }
                    break;
                case IS_PLAY_STATE:
                    //倍速不为1时暂停后重新开始播放
                    if (myBinder.isPlaying()) {
                        myBinder.pause();
                        myBinder.start();
                    }
                    break;
                case 108:
                    // Cancels any running countdown and starts a fresh one from the current time,
                    // ticking every 1000 ms after a 1000 ms delay.
                    if (timer != null) {
                        task.cancel();
                        timer.cancel();
                        timer.purge();
                        timer = null;
                    }
                    timer = new Timer();
                    task = new MyTask();
                    timer.schedule(task, 1000, 1000);
                    break;
            }
        }
    };

    /**
     * 悬浮窗部分结束
     */
}
