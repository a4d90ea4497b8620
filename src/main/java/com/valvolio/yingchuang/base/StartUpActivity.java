/*
 * Runs the start screen: it resets some stored settings, shows a start image, requests the app
 * config and then a banner, and after a countdown opens the login, admin or main screen or slides
 * in a three-page guide. initData starts the config request, and its reply in onRefresh (what 236)
 * saves the maintenance times, requests the banner (what 196, whose reply is saved to
 * preferences), checks whether the cached banner image may be shown, and calls startActiveBanner.
 * That method waits two seconds, then starts a countdown thread that calls goNext on the UI thread
 * when it reaches zero. totalTime and stopThread are shared by the UI thread and that thread:
 * clicks set them to skip or pause the countdown, and onResume resumes it. link, registered
 * through setLinkTimeOut, shows the stored maintenance message when today falls inside the stored
 * window.
 */
package com.valvolio.yingchuang.base;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.admin.AdminActivity;
import com.valvolio.yingchuang.entity.ActiveSingleInfo;
import com.valvolio.yingchuang.entity.SystemConfig;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newMember.BannerGoUtil;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.ShowToastUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.util.TimeUtil;
import com.valvolio.yingchuang.view.LocalImageHolderView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.xutils.http.RequestParams;

/**
 * 启动页
 */
public class StartUpActivity extends BaseActivity {
    @Bind(R.id.start_root)
    RelativeLayout start_root;
    @Bind(R.id.startUpImage)
    ImageView startUpImage;
    @Bind(R.id.startUpTime)
    TextView startUpTime;
    @Bind(R.id.enter)
    ImageView enter;
    @Bind(R.id.guideConvenientBanner)
    ConvenientBanner guideConvenientBanner;
    @Bind(R.id.startUpType)
    ImageView startUpType;
    @Bind(R.id.timeoutLayout)
    RelativeLayout timeoutLayout;
    @Bind(R.id.timeoutTxt)
    TextView timeoutTxt;
    @Bind(R.id.version)
    TextView version;
    private SystemConfig config;
    /**
     * Drawable IDs for the three guide pages; onPageSelected treats position 2 as the last page.
     */
    private List<Integer> guideImages;
    private String type = "";// admin 是管理员  user 是普通用户
    private ActiveSingleInfo lastBannerInfo;//上次缓存的图片地址
    private ActiveSingleInfo bannerInfo;//当前的图片地址
    private boolean isAllowed;//是否允许使用缓存的图片地址

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the content view already exists when the
        // base class's onCreate runs.
        setContentView(R.layout.activity_start_up);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The steps run in order: stored flags and play settings are reset, the version label and
        // start image are shown, and the guide banner is prepared but stays hidden until goNext
        // reveals it.
        initFloatView();
        SavePlaySet(false);
        getCurrentAppVersion();

        showStartUpImage();
        showGuideImage();
        ShareUserInfoUtil.getInstance(context).setBooble(ShareUserInfoUtil.SHOW_BIND_PHONE, true);
        //提交私匙
        if (StringUtil.isNullOrEmpty(StringUtil.getAppToken(context))) {
            // Runs only when no app token is stored, so a launch after the token exists skips this
            // request.
            submitPrivateKey();
        }
        // Starts the request chain, and its reply in onRefresh (what 236) leads to the banner
        // request and the countdown.
        getSysteConfig();
    }

    private void initFloatView() {
        // Resets both floatview flags to false on every launch.
        SharedPreferences.Editor editor = getSharedPreferences("floatview", MODE_PRIVATE).edit();
        editor.putBoolean("isCreat", false);
        editor.putBoolean("isView", false);
        editor.apply();

        // Sets submitPrivateKey to true in the "local" preferences.
        editor = getSharedPreferences("local", MODE_PRIVATE).edit();
        editor.putBoolean("submitPrivateKey", true);
        editor.apply();
    }

    private void showGuideImage() {

        guideImages = new ArrayList<Integer>();
        guideImages.add(R.mipmap.start_up_img1);

        guideImages.add(R.mipmap.start_up_img2);

        guideImages.add(R.mipmap.start_up_img3);

        // The banner is set up and loaded before stopTurning and setCanLoop(false), so the guide
        // starts still, and it cannot wrap from the last page back to the first.
        initConvenientBanner(guideConvenientBanner);
        loadCarousel(guideConvenientBanner, guideImages);
        guideConvenientBanner.stopTurning();
        guideConvenientBanner.setCanLoop(false);

    }

    private void showStartUpImage() {
        // Disabled here and enabled only in startActiveBanner when the cached banner image is
        // loaded, so a tap on the default start image does nothing.
        startUpImage.setEnabled(false);
        startUpImage.setVisibility(View.VISIBLE);
        startUpImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // The stored appType, "user" by default, is kept in type and later decides the target
        // screens in goNext and on the enter click.
        type = ShareUserInfoUtil.getInstance(context).getString("appType", "user");
        switch (type) {
            case "admin"://管理员
                type = "admin";
                startUpImage.setImageResource(R.drawable.img_start_up_admin);
                break;
            default:
                String cityCode = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.LOCATIONCODE, "");
                switch (cityCode) {
                    case "510100":
                    case "510113":
                    case "510117":
                    case "510185":
                    case "510199":
                    default:
                        break;
                }
                // Any type other than "admin" gets the same image here.
                startUpImage.setImageResource(R.drawable.img_start_up_new);
        }
    }

    private void getCurrentAppVersion() {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            String currentVersion = packageInfo.versionName;
            // The version label stays in its layout state when versionName is null or empty; a
            // NameNotFoundException only prints its trace.
            if (!StringUtil.isNullOrEmpty(currentVersion)) {
                version.setVisibility(View.VISIBLE);
                version.setText("当前版本"+currentVersion);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initConvenientBanner(ConvenientBanner banner) {
        // The two drawables are the unselected and selected page dots, centred horizontally. The
        // activity itself gets both item clicks and page changes.
        banner.setPageIndicator(new int[]{R.drawable.icon_start_point_normal, R.drawable.icon_start_point_select})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this);
        banner.setOnPageChangeListener(this);
        setPagerScrollStyle(banner);
        // Looping is turned off here as well as in showGuideImage.
        banner.setCanLoop(false);
    }

    @Override
    public void onPageSelected(int position) {
        // Position 2 is the third and last guide page: the enter button shows only there and hides
        // again when the user swipes back.
        if (position == 2) {
            enter.setVisibility(View.VISIBLE);
            SharedPreferences.Editor editor = getSharedPreferences("local", MODE_PRIVATE).edit();
            // Stores "Frist" = true in the "local" preferences once the last page has been
            // reached.
            editor.putBoolean("Frist", true);
            editor.apply();
        } else {
            enter.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadCarousel(ConvenientBanner banner, List list) {
        banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                // One LocalImageHolderView per page, built with 0, renders each drawable ID in
                // list.
                return new LocalImageHolderView(0);
            }
        }, list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // stopThread is true only after a click paused or ended the countdown, so this resumes
        // counting from the remaining totalTime after returning from a banner link. On the first
        // resume it is false and nothing starts here.
        if (stopThread) {
            stopThread = false;
            threadTodo();
        }
    }

    /**
     * Seconds left in the countdown. It is 0 until startActiveBanner sets 4, and the skip click
     * sets -1 so that neither the loop nor the zero check goes on.
     */
    private int totalTime = 0;

    private void threadTodo() {
        new Thread() {
            @Override
            public void run() {
                // Loops while time remains and nothing has paused it. A change to totalTime or
                // stopThread ends the loop at its next check, though a sleep already running still
                // completes.
                while (totalTime > 0 & !stopThread) {
                    try {
                        sleep(1000);
                        // Checked again after the one-second sleep, so a pause made during the
                        // sleep does not use up a second.
                        if (stopThread) {
                            break;
                        }
                        // Decremented on this background thread; the posted runnable reads
                        // totalTime when it runs, not when it was posted.
                        totalTime--;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Example: from 4, the first three ticks show 3, 2 and 1 in the
                                // label, and the fourth tick, about four seconds in, calls goNext
                                // instead.
                                if (totalTime == 0) {
                                    goNext();
                                } else {
                                    startUpTime.setVisibility(View.VISIBLE);
                                    startUpTime.setText(SpannableStringUtils.getBuilder(String.valueOf(totalTime))
                                            .append("秒后跳过").create());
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

    /**
     * Starts false. It becomes true when a click leaves the screen, and onResume clears it again
     * before restarting the thread.
     */
    private boolean stopThread;

    @Override
    @OnClick({R.id.startUpImage
            , R.id.startUpTime, R.id.enter})
    protected void onUClick(View view) {
        switch (view.getId()) {
            case R.id.startUpImage:
                if (startUpImage.isEnabled()) {
                    // Pauses the countdown while the banner target is open, so onResume can resume
                    // it later.
                    stopThread = true;
                    // lastBannerInfo is the cached banner whose image is shown. startUpImage is
                    // enabled only after that cached banner passes the size and end-time check.
                    ActiveSingleInfo.Banner1Bean bean = lastBannerInfo.getBanner1().get(0);
                    // Sets IS_TO_MAIN to true before bannerGo is called.
                    ShareUserInfoUtil.getInstance(context).setBooble(ShareUserInfoUtil.IS_TO_MAIN, true);
                    // For datatype "12207" with jumptype "12302", stopThread goes back to false,
                    // so the countdown keeps running and onResume will not start a second thread.
                    if (bean.getDatatype().equals("12207")) {
                        if (bean.getJumptype().equals("12302")) {
                            stopThread = false;
                        }
                    }
                    BannerGoUtil.bannerGo(context, bean.getLink(), "", bean.getDatatype(),
                            bean.getAppid(), bean.getTitle(), bean.getJumptype());
                }
                break;
            case R.id.startUpTime:
                // -1 ends the countdown loop and keeps a pending tick from matching 0 and calling
                // goNext a second time.
                totalTime = -1;
                goNext();
                break;
            case R.id.enter:

                // Stops the countdown thread, since the activity is left right away.
                stopThread = true;
                // SHOW_GUIDE becomes false, so on later launches goNext goes straight to
                // MainActivity.
                ShareUserInfoUtil.getInstance(context).setBooble(ShareUserInfoUtil.SHOW_GUIDE, false);
                if (type.equals("admin")) {
                    startActivity(new Intent(context, LoginActivity.class));
                    StartUpActivity.this.finish();
                } else {
                    startActivity(new Intent(context, MainActivity.class));
                    StartUpActivity.this.finish();
                }
                break;
        }
    }

    private void getActive() {
        // Replaces the shared requestParams and httpUtil fields, so the config request's HttpUtil
        // is no longer held once this runs.
        requestParams = new RequestParams(UrlConfig.baseBanner);
        requestParams.addBodyParameter("banner1", "12418");

        // The reply comes back through refresh to onRefresh with what 196.
        httpUtil = new HttpUtil(context, refresh, 196, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    private boolean HttpRefresh = true;

    private void getSysteConfig() {
        requestParams = new RequestParams(UrlConfig.getAppConfig);

        // The reply comes back through onRefresh with what 236.
        httpUtil = new HttpUtil(context, refresh, 236, false, true, 1);
        httpUtil.httpPost(requestParams);
        // Registers this activity, so link is the callback set through setLinkTimeOut on this
        // request.
        httpUtil.setLinkTimeOut(this);
    }

    private void goNext() {
        // Admins go to LoginActivity when no user token is stored and to AdminActivity otherwise.
        // This screen is closed in both cases.
        if (type.equals("admin")) {
            if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                startActivity(new Intent(context, LoginActivity.class));
                StartUpActivity.this.finish();
            } else {
                startActivity(new Intent(context, AdminActivity.class));
                StartUpActivity.this.finish();
            }
        } else {
            // Users go to MainActivity unless the guide is still due, in which case this screen
            // stays open and the guide covers it.
            if (!StringUtil.getShowGuide(context)) {
                startActivity(new Intent(context, MainActivity.class));
                StartUpActivity.this.finish();
            } else {
                guideConvenientBanner.setVisibility(View.VISIBLE);
                // Slides the guide in from the right, starting at the y720 dimension offset and
                // ending at 0 over 500 ms.
                ObjectAnimator.ofFloat(guideConvenientBanner, "translationX", DimensUtil.getDimensValue(R.dimen.y720), 0)
                        .setDuration(500).start();
                guideConvenientBanner.startTurning(5000);
            }
        }
    }

    @Override
    public void onRefresh(int what, Object... object) {
        super.onRefresh(what, object);

        // code, message and data are read from fields after super.onRefresh has run. Nothing in
        // this switch runs unless HttpCodeUtil.CodeUtil accepts the code.
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (what) {
                case 6:
                    // A reply with what 6 requests the config again.
                    getSysteConfig();
                    break;
                case 196:
                    bannerInfo = gson.fromJson(data, ActiveSingleInfo.class);
                    // The raw JSON and the first banner's end time are saved only when the list is
                    // non-empty, so an empty reply keeps the earlier cache.
                    if (bannerInfo.getBanner1().size() > 0) {
                        ShareUserInfoUtil.getInstance(context).setString("bannerJson", data);
                        ShareUserInfoUtil.getInstance(context).setString("bannerEndTime", bannerInfo.getBanner1().get(0).getEndtime());
                    }
                    break;
                case 236://系统配置
                    HttpRefresh = false;
                    config = gson.fromJson(data, SystemConfig.class);
                    // Each maintenance value is stored only when non-empty, so an empty field
                    // keeps the value saved on an earlier launch; link reads these three keys.
                    if (!StringUtil.isNullOrEmpty(config.getMaintainmsg())) {
                        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.APP_CONFIG_MSG, config.getMaintainmsg());
                    }
                    if (!StringUtil.isNullOrEmpty(config.getMaintainstart())) {
                        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.APP_CONFIG_STARTTIME, config.getMaintainstart());
                    }
                    if (!StringUtil.isNullOrEmpty(config.getMaintainend())) {
                        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.APP_CONFIG_ENDTIME, config.getMaintainend());
                    }
                    // Sends the banner request, and the cache check below reads whatever
                    // bannerJson holds right now.
                    getActive();
                    //通过年月日时分秒比较当前时间是否未超过最后图片的结束时间
                    if (!StringUtil.isNullOrEmpty(ShareUserInfoUtil.getInstance(context).getString("bannerJson", ""))) {
                        lastBannerInfo = gson.fromJson(ShareUserInfoUtil.getInstance(context).getString("bannerJson", ""), ActiveSingleInfo.class);//最后存入的图片地址
                        // isAllowed needs all three: a cached JSON, a first banner with an image
                        // URL, and a current time not past the stored end time.
                        if (lastBannerInfo.getBanner1().size() > 0 && !StringUtil.isNullOrEmpty(lastBannerInfo.getBanner1().get(0).getImgurl())) {
                            // Both times use the yyyy-MM-dd HH:mm:ss format and pass through
                            // TimeUtil.getDateToLong1. The end is inclusive: with an end of
                            // 18:00:00 today, a launch at 18:00:00 is allowed and one at 18:00:01
                            // is not.
                            long firstTime = TimeUtil.getDateToLong1(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                            long lastTime = TimeUtil.getDateToLong1(ShareUserInfoUtil.getInstance(context).getString("bannerEndTime", ""));
                            if (firstTime <= lastTime) {
                                isAllowed = true;
                            }
                        }
                    }
                    // Runs whether or not the cache passed, so the countdown always follows a
                    // config reply that CodeUtil accepts.
                    startActiveBanner();
                    break;
            }
        }
    }


    private void startActiveBanner() {

        // Emits a single true after a 2000 ms delay and handles it on the main thread, because the
        // consumer changes views.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {

                emitter.onNext(true);
            }
        }).delay(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // The countdown starts at 4 seconds, and the label shows 4 before the
                            // first tick replaces it.
                            totalTime = 4;
                            startUpTime.setText("4秒后跳过");
                            // The version label is hidden and the start image becomes clickable
                            // only when the cached banner image is shown.
                            if (isAllowed) {
                                version.setVisibility(View.GONE);
                                startUpImage.setVisibility(View.VISIBLE);
                                startUpImage.setEnabled(true);
                                LoaderBitmap.loadImage(startUpImage, 0,
                                        lastBannerInfo.getBanner1().get(0).getImgurl(), false, ImageView.ScaleType.FIT_XY);
                            }
                            // Cleared so a later call does not show the cached image without a new
                            // check in case 236.
                            isAllowed = false;

                            threadTodo();
                        }
                    }
                });
    }

    @Override
    public void link() {
        // Only the day counts here: today is formatted as yyyy-MM-dd, and both ends of the range
        // are inclusive.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = simpleDateFormat.format(new java.util.Date());
        String message = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.APP_CONFIG_MSG, "");
        String starttime = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.APP_CONFIG_STARTTIME, "");
        String endtime = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.APP_CONFIG_ENDTIME, "");
        long d = TimeUtil.getDateToLong(date);
        long s = TimeUtil.getDateToLong(starttime);
        long e = TimeUtil.getDateToLong(endtime);
        // Example: with a start of the 10th and an end of the 11th, the message appears on both
        // days and not on the 12th.
        if (d >= s && d <= e) {
            SystemBarUtil.alphaTopBar(R.color.white, this);
            timeoutLayout.setVisibility(View.VISIBLE);
            timeoutTxt.setText(message);
        }
    }

    /**
     * Time of the last back press that showed the hint, in milliseconds; 0 makes the first press
     * always show it.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press within 2000 ms of the hint closes every activity and ends the
            // process. Example: a press 1500 ms after the hint exits, while one 2500 ms after it
            // shows the hint again. Both paths consume the key.
            if (System.currentTimeMillis() - exitTime > 2000) {
                new ShowToastUtil(context).showToastBottom("再按一次退出应用程序");
                exitTime = System.currentTimeMillis();
            } else {
                activityManager.finishAllActivity();
                System.exit(0);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void SavePlaySet(boolean singlePlay) {
        //保存播放设置
        SharedPreferences.Editor editor = getSharedPreferences("singlePlay", MODE_PRIVATE).edit();
        // Stores the given singlePlay flag and resets the speed to 1.0 on each launch.
        editor.putBoolean("singlePlay", singlePlay);
        editor.putFloat("speed", 1f);
        editor.apply();
    }
}
