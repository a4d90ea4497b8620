/*
 * Gives fragments a common base that inflates a subclass-chosen layout once, binds it with
 * ButterKnife and xUtils and subscribes to EventBus. It then runs initData, initView and a
 * visibility-gated lazyLoad. Subclasses override the empty hooks and call helpers that wire an
 * empty-state panel, tabs, pull-to-refresh, a search bar and a rotating banner. onRefresh unpacks
 * a network result into fields for subclasses, touches can start FloatViewService with a swipe
 * direction, and getToken resolves the request token from several stored sources.
 */
package com.valvolio.yingchuang.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ToxicBakery.viewpager.transforms.ABaseTransformer;
import com.ToxicBakery.viewpager.transforms.StackTransformer;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.valvolio.yingchuang.FloatView.FloatViewService;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.lisetener.RecyclerClickListener;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.view.LocalImageHolderView;
import com.valvolio.yingchuang.view.MyCustomHeaderGrey;
import com.valvolio.yingchuang.view.NoScrollViewPager;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.m.permission.MPermissions;

import java.lang.reflect.Field;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BaseFragment extends LazyFragment implements Refresh, SpringView.OnFreshListener, ViewPager.OnPageChangeListener, OnItemClickListener, HttpUtil.LinkTimeOut, TabLayout.OnTabSelectedListener, SearchView.OnQueryTextListener, RecyclerClickListener, View.OnTouchListener {
    static {
        // 启用矢量图资源兼容
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    protected LayoutInflater layoutInflater;
    /**
     * Set and returned by getToken; holds whichever stored credential won the lookup.
     */
    protected String token;
    /**
     * code, data and message are filled by onRefresh(int, Object...) from its first three
     * arguments.
     */
    protected String data;
    protected String message;
    protected int code;
    /**
     * The layout resource inflated in onCreateView; it must be set through setViewLayoutId before
     * the view is first created.
     */
    protected int viewLayoutId;
    /**
     * Holds the bundle of the most recent EventBusInfo; each new event replaces the previous one.
     */
    protected Bundle eventBundle;
    protected Toast mToast;
    protected EditText searchEdit;

    protected int page = 1;

    protected RequestParams requestParams;
    protected HttpUtil httpUtil;

    protected SearchView searchView;
    protected LinearLayout empty_linear;
    protected Button refreshData;
    protected AppCompatImageView empty_image;
    protected TextView empty_describe;
    protected TabLayout tabLayout;
    protected NoScrollViewPager tabPager;

    /**
     * Becomes true once the view is inflated and initialised; lazyLoad refuses to load before
     * then.
     */
    protected boolean isPrepared;

    /**
     * Cached root view. Once it is set, onCreateView reuses it, so binding, EventBus registration
     * and the init hooks run once per fragment instance.
     */
    protected View baseV = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (baseV == null) {
            // Inflated with no parent, so layout parameters on the root element are not resolved
            // against the container.
            baseV = inflater.inflate(viewLayoutId, null, false);
            ButterKnife.bind(this, baseV);
            x.view().inject(this, baseV);

            // Paired with the unregister call in onDestroy.
            EventBus.getDefault().register(this);
            layoutInflater = inflater;

            // initData runs before initView, so subclasses can use the empty-state views found in
            // initData while building their UI.
            initData();
            initView();

            isPrepared = true;

            // Loads right away only if the fragment is already visible; otherwise the isVisible
            // check in lazyLoad holds it back.
            lazyLoad();
        }


        return baseV;
    }

    protected void setViewLayoutId(int viewLayoutId) {
        this.viewLayoutId = viewLayoutId;
    }

    /**
     * Every layout used with this base must contain the empty-state ids below; without
     * refreshData, setOnClickListener throws a NullPointerException. Subclasses that override
     * initData must call super, or these fields stay null.
     */
    protected void initData() {

        empty_linear = (LinearLayout) baseV.findViewById(R.id.empty_linear);
        empty_linear = (LinearLayout) baseV.findViewById(R.id.empty_linear);
        refreshData = (Button) baseV.findViewById(R.id.refreshData);
        empty_image = (AppCompatImageView) baseV.findViewById(R.id.empty_image);
        empty_describe = (TextView) baseV.findViewById(R.id.empty_describe);

        refreshData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshData();
            }
        });


    }

    /**
     * Hook for the empty-state retry button; it does nothing unless overridden.
     */
    protected void refreshData() {

    }

    /**
     * Needs tabLayout and tabPager ids in the layout. Swiping is disabled, so the user changes
     * pages through the tabs, and this fragment receives both tab and page events.
     */
    protected void initTabPager() {
        tabLayout = (TabLayout) baseV.findViewById(R.id.tabLayout);
        tabLayout.addOnTabSelectedListener(this);

        tabPager = (NoScrollViewPager) baseV.findViewById(R.id.tabPager);
        tabPager.setNoScroll(true);
        tabPager.addOnPageChangeListener(this);

        tabLayout.setupWithViewPager(tabPager);
    }

    /**
     * Call after initTabPager. Child 0 of the TabLayout is the strip that holds the tab views, and
     * dividers are drawn only between tabs.
     */
    protected void setTabLayoutLine() {
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(fActivity, R.drawable.line_horizontal));
    }


    /**
     * Both visibility helpers rely on initData having found empty_linear.
     */
    protected void goneLayout() {
        empty_linear.setVisibility(View.GONE);
        LogUtil.i("goneLayout");
    }

    protected void visibleLayout() {
        empty_linear.setVisibility(View.VISIBLE);
        LogUtil.i("visibleLayout");
    }

    protected void setEmptyImage(int src) {
        empty_image.setImageResource(src);
    }

    protected void setEmptyDescribe(String describe) {
        empty_describe.setText(describe);
    }

    protected void initView() {

    }

    /**
     * Builds a new custom Toast from toast_style on every call and shows it at the bottom, offset
     * by the y60 dimension. layoutInflater is only set in onCreateView, so a call before that
     * fails.
     */
    protected void showToast(String msg) {
        View toastRoot = layoutInflater.inflate(R.layout.toast_style, null);
        TextView message = (TextView) toastRoot.findViewById(R.id.toast_text);
        message.setText(msg);
        mToast = new Toast(fActivity);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.BOTTOM, 0, DimensUtil.getDimensValue(R.dimen.y60));
        mToast.setView(toastRoot);
        mToast.show();

    }

    @Override
    public void onRefresh(int where, Object... objects) {
        code = (int) objects[0];
        data = (String) objects[1];
        message = (String) objects[2];
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadmore() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(EventBusInfo event) {
        eventBundle = event.getBundle();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getActivity().getLocalClassName());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Lets MPermissions handle the result before the default handling runs.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreateView. Nothing in this class sets httpUtil, so a
        // fragment that never assigned one skips the cancel.
        EventBus.getDefault().unregister(this);
        if (httpUtil == null) {
            return;
        }
        httpUtil.cancelRequst();
    }

    @Override
    public void link() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onItemClick(int position) {

    }

    protected void initSpringView(SpringView springView) {
        // The fragment itself receives onRefresh and onLoadmore, which are empty here; header and
        // footer animate for 500 ms each way.
        springView.setListener(this);
        springView.setHeader(new MyCustomHeaderGrey(fActivity));// 添加下拉头部
        springView.setFooter(new DefaultFooter(fActivity));// 添加上拉尾部
        springView.setGive(SpringView.Give.BOTH);// 设置下拉与上拉都有效
        springView.setType(SpringView.Type.FOLLOW);// 设置跟随模式
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }

    /**
     * Requires R.id.searchView in the layout; turning off focusability and clearing focus keeps
     * the field unfocused when the page appears.
     */
    protected void initSearView() {
        searchView = (SearchView) baseV.findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(this);
        searchView.setVisibility(View.VISIBLE);
        searchView.setFocusable(false);
        searchView.clearFocus();
        // 修改关闭按钮的样式
        ImageView closeIcon = (ImageView) searchView.findViewById(R.id.search_close_btn);
        closeIcon.setImageResource(R.drawable.icon_close);
        searchEdit = (EditText) searchView.findViewById(R.id.search_src_text);
        searchEdit.setTextColor(ContextCompat.getColor(fActivity, R.color.white));
        searchEdit.setHintTextColor(ContextCompat.getColor(fActivity, R.color.white));
        // 设置字体大小
        searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.x26));
        // 修改提示字体的提示
        searchEdit.setHint("请选择你需要的服务");
        // 设置垂直居中
        searchEdit.setGravity(Gravity.CENTER_VERTICAL);
        try {
            // --拿到搜索框控件
            Field field = searchView.getClass().getDeclaredField("mSearchPlate");
            field.setAccessible(true);
            // 去掉搜索框背景
            View plateView = (View) field.get(searchView);
            plateView.setBackgroundResource(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void initConvenientBanner(ConvenientBanner convenientBanner) {
        convenientBanner
                //设置页面指示器
                .setPageIndicator(new int[]{R.drawable.icon_point_white, R.drawable.icon_point_red})
                //设置指示器的位置
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                //设置点击事件
                .setOnItemClickListener(this)
                //设置切换时间5s
                .startTurning(5000);
        // Applied after auto-turning starts, replacing the banner's default page transition.
        setPagerScrollStyle(convenientBanner);
    }

    protected void setPagerScrollStyle(ConvenientBanner convenientBanner) {
        // The transformer is loaded by class name, so naming another class from the same package
        // changes the effect. A missing class or one without an accessible no-argument constructor
        // only prints a stack trace. A class that is not an ABaseTransformer throws an uncaught
        // ClassCastException.
        String scrollStyle = StackTransformer.class.getSimpleName();
        String packageName = "com.ToxicBakery.viewpager.transforms.";
        try {
            ABaseTransformer transformerClass = (ABaseTransformer) Class.forName(packageName + scrollStyle).newInstance();
            convenientBanner.getViewPager().setPageTransformer(true, transformerClass);
            // scrollStyle here is always StackTransformer, so the slower 1500 ms scroll is always
            // set.
            if (scrollStyle.equals("StackTransformer")) {
                convenientBanner.setScrollDuration(1500);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    protected void loadCarousel(ConvenientBanner convenientBanner, List<String> list) {
        // Each page is drawn by a new LocalImageHolderView, with one list entry per page.
        convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, list);
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        return false;
    }

    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    protected void onUClick(View v) {

    }

    protected void getData() {

    }

    @Override
    protected void lazyLoad() {
        // Both flags must hold: isPrepared after view setup and isVisible from LazyFragment.
        // Otherwise nothing is loaded.
        if (!isPrepared || !isVisible) {

        } else {
            loadData();
        }
    }

    protected void loadData() {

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

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public <T> void recyclerOnItemClick(T o, int position) {

    }

    @Override
    public <T> void recyclerOnLongItemClick(T o, int position) {

    }

    public void closeKeyboard() {
        // getCurrentFocus returns null when no view has focus; the resulting exception is caught,
        // so the call then does nothing.
        try {
            InputMethodManager imm = (InputMethodManager) fActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = fActivity.getCurrentFocus();
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showKeyboard() {
        // Runs 100 ms later on a Handler bound to the calling thread's Looper, so call this from
        // the main thread. toggleSoftInput toggles, so a keyboard that is already showing gets
        // hidden.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) fActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            }
        }, 100);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //触碰屏幕的x,y坐标。
        initFloatView();
        Log.d("sssdddwwwxxx", " 111  " + isView);
        if (isView == true) {
            if (event.getAction() == MotionEvent.ACTION_DOWN)//如果手指放在屏幕上。。
            {
                x1 = event.getX();//手指第一次放在屏幕上判断屏幕的。x坐标。
                y1 = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE)//手指在屏幕上并未抬起，而且有滑动。
            {
                x2 = event.getX();
                y2 = event.getY();//手指移动的时候判断手指按下时。用的。Y坐标。和 手指抬起时。用的。Y坐标。差
                if (y1 - y2 > 0) {
                    type = "gone";//向上移动
                    Log.d("sssdddwwwxxx", "   " + type);
                } else if (y2 - y1 > 0) {
                    type = "visible";
                    Log.d("sssdddwwwxxx", "   " + type);
                }
            }
            // type is never cleared, so a later tap without movement resends the last direction;
            // before any drag it is null and nothing starts.
            if (event.getAction() == MotionEvent.ACTION_UP && type != null) {//当手指抬起的时候。
                switch (type) {
                    case "gone":
                        initFloat(type);
                        break;
                    case "visible":
                        initFloat(type);
                        break;
                }
            }
        }
        // The event is always passed on to the activity, whose result becomes this listener's
        // return value.
        return getActivity().onTouchEvent(event);
    }


    //坐标
    protected float x1, x2;
    /**
     * Down coordinates go in x1/y1 and the latest move in x2/y2; only the y values decide the
     * direction.
     */
    protected float y1, y2;
    /**
     * Direction of the last drag, gone or visible, sent to FloatViewService as the type extra.
     */
    String type;
    Intent intent;
    private Boolean isView;

    private void initFloat(String type) {
        // Each call starts the service with a new Intent; a service that is already running
        // receives the extra again.
        intent = new Intent(getActivity(), FloatViewService.class);
        intent.putExtra("type", type);
        getActivity().startService(intent);
    }

    private void initFloatView() {
        SharedPreferences sp = getActivity().getSharedPreferences("floatview", Context.MODE_PRIVATE);
        // A missing preference counts as false, so the floating view logic stays off until isView
        // is stored as true.
        isView = sp.getBoolean("isView", false);
    }

    /**
     * When StringUtil has a saved token, the saved mobile number wins over it. Otherwise the token
     * cached in the localToken preferences is used, and if that is empty the StringUtil token or,
     * failing that, the app token is cached and returned. Example: no saved token and an empty
     * cache mean getAppToken supplies the value, and later calls read it from localToken.
     */
    public String getToken() {
        if (!StringUtil.isNullOrEmpty(StringUtil.getToken(getActivity()))) {
            // 手机号
            if (!StringUtil.isNullOrEmpty(StringUtil.getMobile(getActivity()))) {
                token = StringUtil.getMobile(getActivity());
            } else {
                token = StringUtil.getToken(getActivity());
            }
        } else {
            // 本地保存的token
            SharedPreferences localToken = getActivity().getSharedPreferences("localToken", Context.MODE_PRIVATE);
            token = localToken.getString("token", "");
            if (StringUtil.isNullOrEmpty(token)) {
                if (!StringUtil.isNullOrEmpty(StringUtil.getToken(getActivity()))) {
                    token = StringUtil.getToken(getActivity());
                } else {
                    token = StringUtil.getAppToken(getActivity());
                }
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("localToken", Context.MODE_PRIVATE).edit();
                editor.putString("token", token + "");
                editor.apply();
            }
        }
        return token;
    }
}
