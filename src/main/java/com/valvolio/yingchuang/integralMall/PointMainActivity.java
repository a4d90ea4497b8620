/*
 * Drives the points area screen: it loads the points summary, shows the week's sign-in row, four
 * task buttons and a two-column grid of goods, and lets the user sign in. Requests go out through
 * HttpUtil with flag 214 for the summary and 215 for sign-in, and both replies come back to
 * onRefresh(int, Object...), which routes on that flag. integralIndexInfo is the shared state:
 * onRefresh fills it, and showSignData, showTaskData, the task buttons and the grid item clicks
 * all read it. isRefreshData is set before opening screens that can change points, so onResume
 * reloads the summary on return.
 */
package com.valvolio.yingchuang.integralMall;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.BindPhoneActivity;
import com.valvolio.yingchuang.activity.MyTrainingActivity;
import com.valvolio.yingchuang.activity.UserMessageAboutActivity;
import com.valvolio.yingchuang.activity.UserMessageBaseActivity;
import com.valvolio.yingchuang.activity.UserMessageCompanyActivity;
import com.valvolio.yingchuang.activity.UserMessageOrganizationActivity;
import com.valvolio.yingchuang.activity.WebViewActivity;
import com.valvolio.yingchuang.adapter.ExchangeAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newMember.MemberListActivity;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.MyCustomHeaderGrey;
import com.valvolio.yingchuang.view.RecyclerViewSpacesItemDecoration;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

/**
 * 盈点兑换-主页
 */

public class PointMainActivity extends TitleBaseActivity {

    @Bind(R.id.point)
    TextView point;//盈点

    @Bind(R.id.sign_up)
    ImageView sign_up;//去签到

    @Bind(R.id.layout01)
    LinearLayout layout01;//签到信息

    @Bind(R.id.recyleview)
    RecyclerView recyclerView;//展示兑换商品

    @Bind(R.id.prompt_point_01)
    TextView prompt_point_01;//提示

    @Bind(R.id.prompt_point_02)
    TextView prompt_point_02;//提示

    @Bind(R.id.prompt_point_03)
    TextView prompt_point_03;//提示

    @Bind(R.id.prompt_point_04)
    TextView prompt_point_04;//提示

    @Bind(R.id.btn_01)
    Button btn_01;

    @Bind(R.id.btn_02)
    Button btn_02;

    @Bind(R.id.btn_03)
    Button btn_03;

    @Bind(R.id.btn_04)
    Button btn_04;

    @Bind(R.id.springView)
    SpringView springView;

    /**
     * Set once a sign-in reply arrives; showSignData then treats today as signed even though the
     * cached summary still holds the older status.
     */
    private boolean signInSuccess;

    private IntegralIndexInfo integralIndexInfo;//首页数据

    private IntegralSigninInfo integralSigninInfo;//签到信息

    private List<IntegralIndexInfo.GoodsInfo> list;//商品信息

    private boolean isRefresh;

    private boolean currentSignInStaus; //今日签到状态，用于签到按钮动画

    private ExchangeAdapter adapter;

    private ScaleAnimation animation;//签到动画

    private Dialog dialog;//签到成功

    private ObjectAnimator objectAnimator;//光圈旋转动画

    /**
     * Starts true so the first onResume loads the summary; onResume clears it and the click
     * handlers set it again before leaving.
     */
    private boolean isRefreshData = true;//页面跳转回来是否刷新数据

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView runs before super.onCreate, so the layout is already in place when the
        // base class's onCreate runs.
        SystemBarUtil.alphaTopBar(R.color.white, this);
        setContentView(R.layout.activity_point_main);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        tool_barView.setBackground(getDrawable(R.color.white));
        setTool_bar_tx_left("盈点专区");
    }

    @Override
    protected void initView() {
        // showSignData returns straight away here because integralIndexInfo is still null; the row
        // is drawn once the 214 reply arrives.
        initSpringView(springView);
        initAnimation();
        showSignData();
        initAdapter();
    }

    @Override
    protected void initSpringView(SpringView springView) {
        springView.setListener(this);
        springView.setHeader(new MyCustomHeaderGrey(this));
        // Give.TOP lets only the pull-down header act, so there is pull to refresh but no pull-up
        // loading.
        springView.setGive(SpringView.Give.TOP);
        springView.setType(SpringView.Type.FOLLOW);
        springView.setMoveTime(500);//下拉松开之后
        springView.setMoveTimeOver(500);
    }

    private void initAnimation() {
        // Scales the sign-in image from 80% to 100% around its centre; with REVERSE and a repeat
        // count of -1 it grows for 2000 ms, shrinks for 2000 ms and keeps pulsing until
        // clearAnimation is called.
        animation = new ScaleAnimation(0.8f, 1.0f,
                0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(2000);
        animation.setFillAfter(true);
        animation.setRepeatCount(-1);
        animation.setStartOffset(500);
        animation.setRepeatMode(Animation.REVERSE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from a screen opened without setting the flag, such as the help page, does not
        // reload.
        if(isRefreshData){
            LogUtil.d("refresh-->" + isRefreshData);
            isRefreshData = false;
            getData();
        }
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.integralindex);
        // 214 is the flag that onRefresh(int, Object...) switches on for the summary reply.
        httpUtil = new HttpUtil(context, refresh, 214, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Pull to refresh resets page to 1 and reloads the same summary; the grid is replaced
        // rather than appended to in the 214 case.
        isRefresh = true;
        page = 1;
        getData();
    }

    private void initAdapter() {
        // The adapter keeps this same list object, so the 214 case clears and refills it in place
        // instead of assigning a new list.
        list = new ArrayList<>();
        HashMap<String, Integer> map = new HashMap<>();
        map.put("bottom", 10);
        map.put("left", 10);
        map.put("right", 10);
        map.put("top", 10);
        // Each grid item gets 10 on every side through RecyclerViewSpacesItemDecoration, which
        // reads the spacing from these four keys.
        recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        adapter = new ExchangeAdapter(R.layout.item_point_exchange, list);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so the grid does not take part in nested scroll with its
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.goods:
                        isRefreshData = true;
                        // position indexes getCommoditys() directly; this matches the grid because
                        // list is filled from that same list in the 214 case.
                        startActivity(new Intent(PointMainActivity.this, ExchangeDetailActivity.class).putExtra("pkid", integralIndexInfo.getCommoditys().get(position).getPkid()));
                        break;
                }
            }
        });
    }

    private void showSignData() {
        // Called from initView before any data and again after each reply, so both the null
        // summary and an empty week list leave the row as it was.
        if (integralIndexInfo == null) return;
        List<IntegralIndexInfo.Week> weekList = integralIndexInfo.getWeeklist();
        if (weekList == null || weekList.size() == 0) {
            return;
        }
        // Old cells are removed first so a reload or a sign-in redraws the row rather than
        // appending a second copy.
        layout01.removeAllViews();
        for (int i = 0; i < weekList.size(); i++) {
            // Each day gets a new inflated cell and holder; ViewHolderSignUp binds its four views
            // through ButterKnife.
            View view = LayoutInflater.from(this).inflate(R.layout.item_point_sign_up, null);
            ViewHolderSignUp holder = new ViewHolderSignUp(view);
            if (!StringUtil.isNullOrEmpty(weekList.get(i).getWeekname())) {
                holder.current_week.setText(weekList.get(i).getWeekname());
            }
            if (!StringUtil.isNullOrEmpty(weekList.get(i).getIntegral())) {
                holder.current_point.setText(SpannableStringUtils.getBuilder("+").append(weekList.get(i).getIntegral()).create());
            }
            // Only "10001" and "10002" change the background; any other value keeps the cell's
            // layout default.
            switch (weekList.get(i).getSignin()) {
                case "10001":
                    holder.sign_up_bg.setBackgroundDrawable(getDrawable(R.mipmap.check_box_bg));
                    break;
                case "10002":
                    holder.sign_up_bg.setBackgroundDrawable(getDrawable(R.mipmap.no_check_box_bg));
                    break;
            }
            // The cell whose name contains 今日 is today's: it gets white text and its own
            // background, overriding the one just set by the switch.
            if (weekList.get(i).getWeekname().contains("今日")) {
                holder.current_point.setTextColor(getResources().getColor(R.color.white));
                holder.current_week.setTextColor(getResources().getColor(R.color.white));
                holder.sign_up_bg.setBackgroundDrawable(getDrawable(R.mipmap.curr_check_box_bg));
                // Either the server status "10001" or a sign-in made on this screen marks today as
                // signed, which decides the sign-in image shown afterwards.
                if (weekList.get(i).getSignin().equals("10001") || signInSuccess) {
                    currentSignInStaus = true;
                } else {
                    currentSignInStaus = false;
                }
            } else {
                holder.current_point.setTextColor(getResources().getColor(R.color.blackColor));
                holder.current_week.setTextColor(getResources().getColor(R.color.mainTextColor));
            }
            layout01.addView(view);
        }
    }

    @OnClick({R.id.point_help, R.id.point_more, R.id.point_detail_layout, R.id.sign_up_layout, R.id.btn_01, R.id.btn_02, R.id.btn_03, R.id.btn_04})
    @Override
    public void onClick(View v) {
        // The base class's onClick runs first for every id; the switch below handles only the ids
        // listed in @OnClick.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.point_help:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", UrlConfig.PBLIC_HOME1 + "integral/explain.jsp").putExtra("title", "盈点说明"));
                break;
            case R.id.point_more:
                startActivity(new Intent(this, PointMoreActivity.class));
                break;
            case R.id.point_detail_layout:
                startActivity(new Intent(this, PointDetailActivity.class));
                break;
            case R.id.sign_up_layout:
                signData();
                break;

            case R.id.btn_01://完善基本资料
                // A tap before the summary has loaded does nothing because there is no status to
                // check yet.
                if (integralIndexInfo == null) return;
                if(!StringUtil.isNullOrEmpty(integralIndexInfo.getCompleteinfo())) {
                    // A screen opens only when the status contains "10002"; fillTaskBtnUi shows
                    // "已完成" for "10001", and a tap in that case does nothing.
                    if (integralIndexInfo.getCompleteinfo().contains("10002")) {
                        isRefreshData = true;
                        startActivity(new Intent(this, UserMessageBaseActivity.class));
                    }
                }
                break;
            case R.id.btn_02://关联企业信息
                if (integralIndexInfo == null) return;
                if(!StringUtil.isNullOrEmpty(integralIndexInfo.getReleqiye())) {
                    if (integralIndexInfo.getReleqiye().contains("10002")) {
                        isRefreshData = true;
                        // goQiYeMessage picks one of four screens for this task from the stored
                        // user details.
                        goQiYeMessage();
                    }
                }
                break;
            case R.id.btn_03://我的培训
                if (integralIndexInfo == null) return;
                if(!StringUtil.isNullOrEmpty(integralIndexInfo.getActisignin())) {
                    if (integralIndexInfo.getActisignin().contains("10002")) {
                        isRefreshData = true;
                        startActivity(new Intent(this, MyTrainingActivity.class));
                    }
                }
                break;
            case R.id.btn_04://评论
                if (integralIndexInfo == null) return;
                if(!StringUtil.isNullOrEmpty(integralIndexInfo.getGoodcomment())) {
                    if (integralIndexInfo.getGoodcomment().contains("10002")) {
                        isRefreshData = true;
                        startActivity(new Intent(this, MemberListActivity.class).putExtra("type", "comment").putExtra("flag","point"));
                    }
                }
                break;
        }
    }

    private void goQiYeMessage() {
        // Checks run in order: an empty stored mobile sends the user to bind a phone first, then
        // an empty about status opens the about screen, and only then does the user type choose
        // between the company and organization screens.
        if (StringUtil.isNullOrEmpty(StringUtil.getMobile(this))) {
            showToast("请先绑定手机!");
            startActivity(new Intent(this, BindPhoneActivity.class));
        } else if (StringUtil.isNullOrEmpty(StringUtil.getAboutStatusId(this))) {
            startActivity(new Intent(this, UserMessageAboutActivity.class));
        } else if(StringUtil.getUserType(this).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa001")){
            startActivity(new Intent(this, UserMessageCompanyActivity.class));
        }else{
            startActivity(new Intent(this, UserMessageOrganizationActivity.class));
        }
    }

    private void signData() {
        requestParams = new RequestParams(UrlConfig.integralsignin);
        // 215 is the flag that the sign-in case in onRefresh(int, Object...) matches.
        httpUtil = new HttpUtil(context, refresh, 215, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int flag, Object... objectData) {
        super.onRefresh(flag, objectData);
        // The pull-to-refresh header is stopped before the code check, so it closes even when the
        // reply is rejected.
        springView.onFinishFreshAndLoad();
        // When HttpCodeUtil.CodeUtil returns false, nothing is parsed and the screen keeps its
        // previous data.
        if (!HttpCodeUtil.CodeUtil(context, code, message)) {
            return;
        }
        try {
            switch (flag) {
                case 214://首页
                    integralIndexInfo = gson.fromJson(data, IntegralIndexInfo.class);
                    if(!StringUtil.isNullOrEmpty(integralIndexInfo.getIntegral())){
                        point.setText(integralIndexInfo.getIntegral());
                    }else{
                        point.setText("0");
                    }
                    if(!StringUtil.isNullOrEmpty(integralIndexInfo.getRmsg())){
                        // Shown on every summary load whose rmsg is not empty, including reloads
                        // after returning to this screen.
                        showTipDialog(integralIndexInfo.getRmsg());
                    }
                    // showSignData has to run before the check below, because it sets
                    // currentSignInStaus from today's cell.
                    showSignData();
                    showTaskData();
                    if (currentSignInStaus) {
                        sign_up.setImageResource(R.mipmap.finish_sign);
                        sign_up.clearAnimation();
                    } else {
                        sign_up.setImageResource(R.mipmap.point_sign);
                        sign_up.startAnimation(animation);
                    }
                    // Goods are fully replaced on each load, and notifyDataSetChanged redraws the
                    // grid from the refilled list.
                    list.clear();
                    list.addAll(integralIndexInfo.getCommoditys());
                    adapter.notifyDataSetChanged();
                    break;
                case 215://签到
                    // Set before showSignData so that today's cell counts as signed; that makes
                    // currentSignInStaus true and switches the image to the finished one.
                    signInSuccess = true;
                    // integralSigninInfo must be parsed before createSuccessDialog, which reads
                    // its counts.
                    integralSigninInfo = gson.fromJson(data, IntegralSigninInfo.class);
                    createSuccessDialog();
                    showSignData();
                    //更新头部的数据
                    if (currentSignInStaus) {
                        sign_up.setImageResource(R.mipmap.finish_sign);
                        sign_up.clearAnimation();
                    } else {
                        sign_up.setImageResource(R.mipmap.point_sign);
                        sign_up.startAnimation(animation);
                    }
                    // The new total is worked out locally from the shown text rather than by
                    // reloading: with "120" on screen and a todaynum of "5" it becomes 125.
                    int curPoint = Integer.parseInt(point.getText().toString());
                    int todaynum;
                    if(!StringUtil.isNullOrEmpty(integralSigninInfo.getTodaynum())) {
                        todaynum = curPoint + Integer.parseInt(integralSigninInfo.getTodaynum());
                    }else{
                        todaynum = curPoint;
                    }
                    point.setText(todaynum + "");
                    break;
            }
        } catch (Exception e) {
        }
    }

    private void showTipDialog(String tipStr) {
        // A local dialog that is built anew on each call and closed by its own sure button.
        final Dialog dialog = new Dialog(this, R.style.dialog3);
        View view = LayoutInflater.from(this).inflate(R.layout.point_tip_dialog, null);
        TextView describe = (TextView) view.findViewById(R.id.describe);
        TextView sure = (TextView) view.findViewById(R.id.sure);
        describe.setText(tipStr);
        dialog.setContentView(view);
        dialog.show();
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * An empty status leaves the button as it is; "10001" gives a grey "已完成" button, and any other
     * non-empty value a red "去完成" button. A non-empty couldPoints is shown as "盈点+" followed by
     * its value, for example "盈点+20".
     */
    private void fillTaskBtnUi(String is, String couldPoints, TextView textView01, Button button01) {
        if(!StringUtil.isNullOrEmpty(is)) {
            if (is.equals("10001")) {
                button01.setBackground(getResources().getDrawable(R.drawable.bg_point_task_grey));
                button01.setText("已完成");
            } else {
                button01.setBackground(getResources().getDrawable(R.drawable.bg_point_task_red));
                button01.setText("去完成");
            }
        }
        if(!StringUtil.isNullOrEmpty(couldPoints)) {
            textView01.setText(SpannableStringUtils.getBuilder("盈点+").append(couldPoints).create());
        }
    }

    private void showTaskData() {
        if (integralIndexInfo == null) return;
        // The four tasks map in order to prompt_point_01..04 and btn_01..04, the same pairing that
        // onClick uses for btn_01..04.
        fillTaskBtnUi(integralIndexInfo.getCompleteinfo(), integralIndexInfo.getCompleteinfonum(), prompt_point_01, btn_01);
        fillTaskBtnUi(integralIndexInfo.getReleqiye(), integralIndexInfo.getReleqiyenum(), prompt_point_02, btn_02);
        fillTaskBtnUi(integralIndexInfo.getActisignin(), integralIndexInfo.getActisigninnum(), prompt_point_03, btn_03);
        fillTaskBtnUi(integralIndexInfo.getGoodcomment(), integralIndexInfo.getGoodcommentnum(), prompt_point_04, btn_04);
    }

    //签到成功，返回信息
    private void createSuccessDialog() {
        dialog = new Dialog(this, R.style.dialog1);
        View view = LayoutInflater.from(this).inflate(R.layout.signin_success_dialog, null);
        TextView describe01 = (TextView) view.findViewById(R.id.describe01);
        TextView describe02 = (TextView) view.findViewById(R.id.describe02);
        TextView describe03 = (TextView) view.findViewById(R.id.describe03);
        ImageView image_light = (ImageView) view.findViewById(R.id.light);
        // One full turn every 30 s at constant speed, since the interpolator is linear, RESTART
        // begins each turn again from the start and -1 repeats it until the close handler cancels
        // it.
        objectAnimator = ObjectAnimator.ofFloat(image_light, "rotation", 360f);
        objectAnimator.setRepeatCount(-1);
        objectAnimator.setDuration(30 * 1000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.start();
        // With continues "3" and todaynum "5", the text reads 已连续签到3天,今日+5盈点, with the two numbers
        // in bold, white and at 1.6 times size.
        CharSequence top = SpannableStringUtils.getBuilder("已连续签到").append(integralSigninInfo.getContinues()).setBold().setProportion(1.6f).setBold().setForegroundColor(getResources().getColor(R.color.white)).append("天,今日").append("+" + integralSigninInfo.getTodaynum()).setBold().setProportion(1.6f).setForegroundColor(getResources().getColor(R.color.white)).append("盈点").create();
        describe01.setText(top);
        CharSequence bottom01 = SpannableStringUtils.getBuilder("距离领取额外奖励还剩").append(integralSigninInfo.getRemainday()).append("天").create();
        describe02.setText(bottom01);
        CharSequence bottom02 = SpannableStringUtils.getBuilder("明天签到可获得").append(integralSigninInfo.getTomorrownum()).append("盈点").create();
        describe03.setText(bottom02);
        RelativeLayout relativeClose = (RelativeLayout) view.findViewById(R.id.relativeClose);
        relativeClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The endless rotation is cancelled before the dialog is dismissed.
                objectAnimator.cancel();
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void onUserEvent(EventBusInfo info) {
        super.onUserEvent(info);
        // The flag comes from eventBundle, and its only case takes no action.
        switch (eventBundle.getString("flag")) {
            case "UserMessageBaseActivity":
                break;
        }
    }

    /**
     * Holds one sign-in cell; a new holder is made for each day on every redraw, and none is
     * reused.
     */
    class ViewHolderSignUp {
        @Bind(R.id.current_week)
        protected TextView current_week;//周几

        @Bind(R.id.current_point)
        protected TextView current_point;//当次积分

        @Bind(R.id.sign_up_bg)
        protected LinearLayout sign_up_bg;//背景

        @Bind(R.id.current_staus)
        protected TextView current_staus;//已经签到

        ViewHolderSignUp(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
