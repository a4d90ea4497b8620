/*
 * Shared base for the app's activities. onCreate stores context and the Refresh callback, marks
 * the screen as current, and pushes it on the activity stack. It then binds views, registers on
 * EventBus and calls the subclass hooks in a fixed order. Network replies come back through
 * onRefresh(int, Object...), which overwrites code, data and message, so a subclass reads those
 * fields after calling super. The rest is setup help for tab pagers, pull-to-refresh lists,
 * banners, empty-state views, tokens, QR decoding and the floating player's swipe gesture. Most
 * listener methods are empty, so a subclass overrides only those it uses.
 */
package com.valvolio.yingchuang.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ToxicBakery.viewpager.transforms.ABaseTransformer;
import com.ToxicBakery.viewpager.transforms.StackTransformer;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.valvolio.yingchuang.FloatView.FloatViewService;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.Task;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.lisetener.RecyclerClickListener;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.ACache;
import com.valvolio.yingchuang.util.AESSecurity;
import com.valvolio.yingchuang.util.ActivityManager;
import com.valvolio.yingchuang.util.ShowToastUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.view.LocalImageHolderView;
import com.valvolio.yingchuang.view.MyCustomHeaderGrey;
import com.valvolio.yingchuang.view.NoScrollViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Base of the app's screens. A subclass sets its content view and then calls super.onCreate,
 * which binds the views (ButterKnife and xUtils @ViewInject), registers the screen on EventBus and
 * in the ActivityManager stack, and then runs initData() followed by initView(). Requests made
 * with {@code new HttpUtil(context, refresh, taskId, ...)} come back to onRefresh, which fills
 * code, data and message before the subclass reads them.
 */
public class BaseActivity extends AppCompatActivity implements Refresh, SpringView.OnFreshListener,
        ViewPager.OnPageChangeListener, OnItemClickListener, HttpUtil.LinkTimeOut,
        TabLayout.OnTabSelectedListener, RecyclerClickListener, View.OnTouchListener {

    /**
     * Held weakly so a static field cannot keep a finished activity alive. It is set in onCreate
     * and onResume, and cleared in onDestroy only while it still points to the screen being
     * destroyed.
     */
    private static WeakReference<Activity> currentActivity;

    protected Context context;
    /**
     * Both context and refresh point to this screen; passing refresh to HttpUtil routes its
     * replies to onRefresh(int, Object...).
     */
    protected Refresh refresh;
    protected RequestParams requestParams;
    protected HttpUtil httpUtil;
    protected Gson gson = new Gson();
    protected ActivityManager activityManager;
    protected ACache aCache;

    /**
     * These hold only the latest reply, since every onRefresh call overwrites them whichever task
     * it belongs to.
     */
    protected int code;
    protected String data;
    protected String message;
    /**
     * Bundle of the last EventBusInfo seen by onUserEvent; null until an event arrives.
     */
    protected Bundle eventBundle;
    /**
     * Starts at 1; nothing in this class changes it.
     */
    protected int page = 1;
    /**
     * Holds the last value returned by getToken().
     */
    protected String token;
    protected String imagePath;
    protected boolean flag;

    /**
     * Pages for the pager set up by initTabPager; empty until a subclass adds fragments.
     */
    protected List<Fragment> fragments = new ArrayList<>();
    protected PageFragmentAdapter pageFragmentAdapter;
    protected NoScrollViewPager viewPager;
    protected TabLayout tabLayout;

    /**
     * Each of these is null when the layout lacks the view, and the show, hide and setter helpers
     * below do not check for null.
     */
    protected LinearLayout empty_linear;
    protected AppCompatImageView empty_image;
    protected TextView empty_describe;
    protected Button refreshData;
    protected Button refreshData1;

    //坐标
    protected float x1, x2;
    protected float y1, y2;
    /**
     * Last swipe direction seen by onTouch, "gone" or "visible". It is null until the first move,
     * and later gestures keep it until a move changes it.
     */
    private String type;

    /**
     * The screen last brought to the front, or null once it is gone.
     */
    public static Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the hooks run, so initData and initView can already use context and refresh.
        context = this;
        refresh = this;
        // Set here and not only in onResume, so the new screen is current while its own initData
        // runs.
        currentActivity = new WeakReference<Activity>(this);
        activityManager = ActivityManager.getInstance();
        activityManager.pushOneActivity(this);
        aCache = ACache.get(this);

        // Binding needs the content view already set, which is why subclasses call setContentView
        // before super.onCreate, as BaseWebViewActivity and LockActivity do.
        ButterKnife.bind(this);
        x.view().inject(this);
        // EventBus registration requires at least one @Subscribe method in the class, and
        // onUserEvent provides it. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        findEmptyLayout();
        // initData always runs before initView, so views and settings prepared in initData are
        // ready when initView loads content.
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to a screen, for example after the screen above it finishes, makes it current
        // again.
        currentActivity = new WeakReference<Activity>(this);
    }

    /**
     * The floating player (FloatViewService) shows on the screen in front.
     */
    @Override
    protected void onStart() {
        super.onStart();
        FloatViewService.get().attach(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Mirrors onStart: a screen that leaves the foreground gives up the floating player.
        FloatViewService.get().detach(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        activityManager.popOneActivity(this);
        // A newer screen may already have made itself current in its onCreate or onResume, so the
        // pointer is cleared only when it still refers to this one.
        if (getCurrentActivity() == this) {
            currentActivity = null;
        }
        if (httpUtil != null) {
            // Only the HttpUtil kept in the httpUtil field is cancelled; requests built with a
            // fresh HttpUtil that is not stored, as in submitPrivateKey, are not.
            httpUtil.cancelRequst();
        }
    }

    /**
     * Default setup hook. Repeating findEmptyLayout here only reassigns the same fields with the
     * same lookups.
     */
    protected void initData() {
        findEmptyLayout();
    }

    /**
     * Looks up the empty-state views (empty_linear, empty_image, empty_describe and the
     * refreshData / refreshData1 buttons) where the layout has them; the buttons call
     * refreshData() and refreshData1(). Runs before initData, which not every screen passes on.
     */
    private void findEmptyLayout() {
        empty_linear = (LinearLayout) findViewById(R.id.empty_linear);
        empty_image = (AppCompatImageView) findViewById(R.id.empty_image);
        empty_describe = (TextView) findViewById(R.id.empty_describe);
        refreshData = (Button) findViewById(R.id.refreshData);
        refreshData1 = (Button) findViewById(R.id.refreshData1);
        if (refreshData != null) {
            refreshData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshData();
                }
            });
        }
        if (refreshData1 != null) {
            refreshData1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshData1();
                }
            });
        }
    }

    protected void initView() {

    }

    /**
     * Empty hooks for subclasses; within this class only refreshData and refreshData1 are called,
     * from the empty-state buttons.
     */
    protected void getData() {

    }

    protected void refreshData() {

    }

    protected void refreshData1() {

    }

    protected void onUClick(View v) {

    }

    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    protected void requestContactSuccess() {

    }

    protected void requestContactFailed() {

    }

    /**
     * Needs tabLayout and tabPager in the layout. Swiping is turned off, so pages change only
     * through the tabs; the subclass fills fragments and sets the adapter.
     */
    protected void initTabPager() {
        // Neither lookup is checked, so a layout without tabLayout or tabPager makes this throw a
        // NullPointerException.
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.addOnTabSelectedListener(this);

        viewPager = (NoScrollViewPager) findViewById(R.id.tabPager);
        viewPager.setNoScroll(true);
        viewPager.addOnPageChangeListener(this);

        // Tabs are built from the pager adapter's page titles, and TabLayout rebuilds them when
        // the adapter is set or changed later.
        tabLayout.setupWithViewPager(viewPager);
    }

    protected void setTabLayoutLine() {
        // Child 0 of a TabLayout is the strip that holds the tab views, so the divider shows
        // between tabs and not at the ends; tabLayout must already be set by initTabPager.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.line_horizontal));
    }

    protected void goneLayout() {
        // Throws a NullPointerException when the layout has no empty_linear, because
        // findEmptyLayout left the field null.
        empty_linear.setVisibility(View.GONE);
    }

    protected void visibleLayout() {
        empty_linear.setVisibility(View.VISIBLE);
    }

    protected void setEmptyImage(int src) {
        empty_image.setImageResource(src);
    }

    protected void setEmptyDescribe(String describe) {
        empty_describe.setText(describe);
    }

    protected void setrefreshDataTx(String text) {
        // Setting a text always makes the button visible; nothing in this class hides it again.
        refreshData.setVisibility(View.VISIBLE);
        refreshData.setText(text);
    }

    protected void setrefreshData1Tx(String text) {
        refreshData1.setVisibility(View.VISIBLE);
        refreshData1.setText(text);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Opens cls with the bundle's values as intent extras.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void showToast(String msg) {
        // Each call creates a new ShowToastUtil and shows the text at the bottom of the screen.
        new ShowToastUtil(context).showToastBottom(msg);
    }

    protected void initSpringView(SpringView springView) {
        // A pull-down calls the no-argument onRefresh() and a pull-up calls onLoadmore(); both are
        // empty here.
        springView.setListener(this);
        springView.setHeader(new MyCustomHeaderGrey(context));// 添加下拉头部
        springView.setFooter(new DefaultFooter(context));// 添加上拉尾部
        springView.setGive(SpringView.Give.BOTH);// 设置下拉与上拉都有效
        springView.setType(SpringView.Type.FOLLOW);// 设置跟随模式
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }

    protected void initConvenientBanner(ConvenientBanner convenientBanner) {
        // Item taps reach onItemClick(int), which is empty here, so a subclass overrides it to act
        // on a banner tap.
        convenientBanner
                //设置页面指示器
                .setPageIndicator(new int[]{R.drawable.icon_point_white, R.drawable.icon_point_red})
                //设置指示器的位置
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                //设置点击事件
                .setOnItemClickListener(this)
                //设置切换时间5s
                .startTurning(5000);
        setPagerScrollStyle(convenientBanner);
    }

    protected void setPagerScrollStyle(ConvenientBanner convenientBanner) {
        // The name comes from StackTransformer itself, so the reflective load always finds it, the
        // name check below always matches, and the 1500 ms scroll duration always applies.
        String scrollStyle = StackTransformer.class.getSimpleName();
        String packageName = "com.ToxicBakery.viewpager.transforms.";
        try {
            // newInstance needs a public no-argument constructor. Any reflection failure is only
            // printed, and the banner keeps its default page transition.
            ABaseTransformer transformer = (ABaseTransformer) Class.forName(packageName + scrollStyle).newInstance();
            convenientBanner.getViewPager().setPageTransformer(true, transformer);
            if (scrollStyle.equals("StackTransformer")) {
                convenientBanner.setScrollDuration(1500);
            }
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    protected void loadCarousel(ConvenientBanner convenientBanner, List<String> list) {
        // Replaces the banner's pages with one LocalImageHolderView per string in list.
        convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, list);
    }

    public void closeKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = getCurrentFocus();
            // Throws if nothing has focus (view is null); the exception is caught and ignored.
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Priority when a login token exists: mobile number, then token. With none: the cached local
     * token, or else the app token, which is then cached.
     */
    public String getToken() {
        if (!StringUtil.isNullOrEmpty(StringUtil.getToken(this))) {
            if (!StringUtil.isNullOrEmpty(StringUtil.getMobile(this))) {
                token = StringUtil.getMobile(this);
            } else {
                token = StringUtil.getToken(this);
            }
        } else {
            // On a fresh install with no login token and nothing cached, the app token is stored
            // under "token" in "localToken" and returned, and later calls read that cached value
            // back.
            SharedPreferences localToken = getSharedPreferences("localToken", Context.MODE_PRIVATE);
            token = localToken.getString("token", "");
            if (StringUtil.isNullOrEmpty(token)) {
                token = StringUtil.getAppToken(this);
                SharedPreferences.Editor editor = localToken.edit();
                editor.putString("token", token + "");
                editor.apply();
            }
        }
        return token;
    }

    /**
     * Sends a new private key when the "submitPrivateKey" flag in the "local" preferences is set.
     * The key (AESSecurity.getKey()) is kept under ShareUserInfoUtil.PRIVATEKEY and posted,
     * encrypted with the public key, as "privatekey" to UrlConfig.commitPrivateKey (task
     * Task.commitPrivateKey). An install without an app token gets one first, so the server can
     * tie the key to this install.
     */
    protected void submitPrivateKey() {
        // Nothing in this class clears the flag, so every call made while it stays set posts the
        // key again.
        if (!getSharedPreferences("local", MODE_PRIVATE).getBoolean("submitPrivateKey", false)) {
            return;
        }
        ShareUserInfoUtil userInfo = ShareUserInfoUtil.getInstance(context);
        String key = AESSecurity.getKey();
        // The key is saved locally before the post, whatever the post's outcome.
        userInfo.setString(ShareUserInfoUtil.PRIVATEKEY, key);
        if (StringUtil.isNullOrEmpty(userInfo.getString(ShareUserInfoUtil.APPTOKEN, ""))) {
            userInfo.setString(ShareUserInfoUtil.APPTOKEN, UrlConfig.uuid);
        }
        RequestParams params = new RequestParams(UrlConfig.commitPrivateKey);
        params.addBodyParameter("privatekey", AESSecurity.encrypt(AESSecurity.publicKey, key));
        // The reply reaches this screen's onRefresh with taskId Task.commitPrivateKey, so a
        // subclass checks that id before reading data. This HttpUtil is not kept in httpUtil, so
        // onDestroy does not cancel it.
        new HttpUtil(context, refresh, Task.commitPrivateKey, false, true, 1).httpPost(params);
    }

    /**
     * Loads the image at path and reads a QR code from it; the callback runs on the main thread.
     */
    protected void analyzeBitmap(String path, final AnalyzeCallback callback) {
        // Glide decodes the image off the main thread but calls onResourceReady on the main
        // thread, so the QR decoding below also runs on the main thread.
        Glide.with(this).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // One int per pixel: a 1080x1920 image needs 2,073,600 ints, about 8 MB.
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                try {
                    // HybridBinarizer turns the pixels into black and white for the reader. Any
                    // ReaderException, whether no code was found or a checksum or format error
                    // occurred, ends in onAnalyzeFailed.
                    String result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                            new RGBLuminanceSource(width, height, pixels)))).getText();
                    callback.onAnalyzeSuccess(bitmap, result);
                } catch (ReaderException e) {
                    callback.onAnalyzeFailed();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A bad path or a failed download also ends in onAnalyzeFailed, just like an image
                // that holds no readable code.
                callback.onAnalyzeFailed();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * Result of analyzeBitmap.
     */
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /**
     * Expects obj as [Integer code, String data, String message], as HttpUtil sends them.
     */
    @Override
    public void onRefresh(int taskId, Object... obj) {
        // Unboxing obj[0] throws if the code is null or the reply has fewer than three values; the
        // casts need obj[1] and obj[2] to be strings or null.
        code = (int) obj[0];
        data = (String) obj[1];
        message = (String) obj[2];
    }

    @Override
    public void onError() {

    }

    @Override
    public void link() {

    }

    /**
     * Every posted EventBusInfo reaches every registered screen on the main thread. A subclass
     * that overrides this must call super to keep eventBundle filled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(EventBusInfo event) {
        eventBundle = event.getBundle();
    }

    public void onEventMainThread(EventBusInfo event) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadmore() {

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * RecyclerClickListener callbacks: BaseRecyclerAdapter passes the RecyclerView's id as t,
     * together with the row's adapter position.
     */
    @Override
    public <T> void recyclerOnItemClick(T t, int position) {

    }

    @Override
    public <T> void recyclerOnLongItemClick(T t, int position) {

    }

    /**
     * While the floating player is shown, an upward swipe hides it and a downward swipe shows it
     * again (through FloatViewService); the event then goes to onTouchEvent.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The preference is read on every touch event, and the whole gesture is ignored while
        // "isView" is false.
        boolean isView = getSharedPreferences("floatview", Context.MODE_PRIVATE).getBoolean("isView", false);
        if (isView) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                x1 = event.getX();
                y1 = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                x2 = event.getX();
                y2 = event.getY();
                // For example, a press at y=800 followed by a move to y=500 gives y1 - y2 = 300 >
                // 0, so type becomes "gone". A move that ends at the same y leaves type unchanged.
                if (y1 - y2 > 0) {
                    type = "gone";
                } else if (y2 - y1 > 0) {
                    type = "visible";
                }
            }
            // Because type keeps the last direction, a later tap with no move sends that direction
            // to the service again.
            if (event.getAction() == MotionEvent.ACTION_UP && type != null) {
                Intent intent = new Intent(this, FloatViewService.class);
                intent.putExtra("type", type);
                startService(intent);
            }
        }
        // The return value of the activity's onTouchEvent decides the result; returning true would
        // stop the view's own touch handling.
        return onTouchEvent(event);
    }
}
