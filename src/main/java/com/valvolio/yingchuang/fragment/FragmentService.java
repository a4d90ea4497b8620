/*
 * Shows a set of service entries and routes each tap to another screen. initData sets up the
 * toolbar from the host activity's intent: with a "flag" extra it shows a back icon and a left
 * label, otherwise a centred title. In both cases the toolbar is pushed down by the status bar
 * height. Every tile, every "more" link and the back icon share onUClick, which switches on the
 * view id. It either starts an activity with extras chosen per id or, for the back icon, finishes
 * the host activity. Fields and click wiring come from FragmentService$$ViewBinder, so the ids
 * here must match it.
 */
package com.valvolio.yingchuang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoanListActivity;
import com.valvolio.yingchuang.activity.RoadShowListActivity;
import com.valvolio.yingchuang.activity.ServiceCompanyCircleActivity;
import com.valvolio.yingchuang.activity.ServicePolicyListActivity;
import com.valvolio.yingchuang.activity.ServiceTrainingActivity;
import com.valvolio.yingchuang.activity.WebViewActivity;
import com.valvolio.yingchuang.activity.WebViewNewTitleActivity;
import com.valvolio.yingchuang.base.BaseFragment;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newFinancing.FinancingListActivity;
import com.valvolio.yingchuang.newFinancing.FinancingMainActivity;
import com.valvolio.yingchuang.newFinancing.InvestUnitListActivity;
import com.valvolio.yingchuang.newFinancing.TeacherListActivity;
import com.valvolio.yingchuang.newMid.MidListActivity;
import com.valvolio.yingchuang.newMid.MidMainActivity;
import com.valvolio.yingchuang.newPark.ParkMainActivity;
import com.valvolio.yingchuang.newPolicy.PolicyMainActivity;
import com.valvolio.yingchuang.newSchool.SchoolMainActivity;
import com.valvolio.yingchuang.newSchool.SchoolMediaListActivity;
import com.valvolio.yingchuang.util.SystemBarUtil;

/**
 * 更多服务
 */

public class FragmentService extends BaseFragment {
    /**
     * Container whose layout params initData casts to LinearLayout.LayoutParams, so its parent in
     * fragment_service must be a LinearLayout.
     */
    @Bind(R.id.tool_bar)
    RelativeLayout tool_bar;
    @Bind(R.id.searchView)
    SearchView searchView;
    @Bind(R.id.tool_bar_tx_center)
    TextView tool_bar_tx_center;
    /**
     * Back icon: visible only when the host intent has a "flag" extra, and a tap on it finishes
     * fActivity.
     */
    @Bind(R.id.tool_bar_left_icon)
    AppCompatImageView tool_bar_left_icon;
    @Bind(R.id.tool_bar_tx_left)
    TextView tool_bar_tx_left;

    /**
     * Records fragment_service as this fragment's layout before the base class's onCreateView
     * runs, and returns whatever view that base method produces.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setViewLayoutId(R.layout.fragment_service);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Reads fields bound from the layout, so it must run after binding; called earlier, the
     * setVisibility calls would hit null fields.
     */
    @Override
    protected void initData() {
        // Only whether the host activity's intent has a "flag" string extra matters; its value is
        // never compared.
        if (fActivity.getIntent().getStringExtra("flag") != null) {
            // In this branch tool_bar_tx_center is not touched and keeps the visibility the layout
            // gives it; only the left icon and label are switched on.
            tool_bar_left_icon.setVisibility(View.VISIBLE);
            tool_bar_tx_left.setVisibility(View.VISIBLE);
            tool_bar_tx_left.setText("其他服务");
        }else {
            // The left label is not hidden here, so it too keeps whatever visibility the layout
            // declares.
            tool_bar_left_icon.setVisibility(View.GONE);
            tool_bar_tx_center.setVisibility(View.VISIBLE);
            tool_bar_tx_center.setText("全部服务");
        }
        // getLayoutParams returns the parent's params type, so this cast throws ClassCastException
        // if tool_bar's parent is not a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tool_bar.getLayoutParams(); //取控件tool_bar当前的布局参数
        // Replaces all four margins, so left, right and bottom become 0 whatever the layout set.
        // Example: a 72 px status bar gives margins (0, 72, 0, 0), placing the toolbar's top edge
        // 72 px below its parent's top.
        linearParams.setMargins(0, SystemBarUtil.getStatusBarHeight(fActivity), 0, 0);// 设置toolbar的上部距离
        // setLayoutParams requests a new layout pass, which is what applies the changed margin.
        tool_bar.setLayoutParams(linearParams);
    }

    @Override
    @OnClick({R.id.lookService11, R.id.lookService12, R.id.lookService13, R.id.more1, R.id.lookService21, R.id.lookService22, R.id.lookService23, R.id.lookService104, R.id.more2, R.id.lookService31, R.id.lookService32, R.id.lookService33, R.id.lookService34, R.id.lookService35, R.id.lookService36, R.id.lookService37, R.id.more3, R.id.lookService41, R.id.lookService42, R.id.lookService43, R.id.more4, R.id.lookService51, R.id.lookService52, R.id.lookService61, R.id.lookService62, R.id.lookService63, R.id.lookService64, R.id.lookService65, R.id.lookService66, R.id.lookService71, R.id.lookService72, R.id.lookService81, R.id.lookService82, R.id.lookService83, R.id.lookService105, R.id.more5, R.id.lookService91, R.id.lookService92, R.id.lookService93, R.id.lookService94,R.id.lookService106,R.id.lookService107,R.id.more6,R.id.lookService101,R.id.lookService102,R.id.lookService103,R.id.more7, R.id.tool_bar_left_icon})
    public void onUClick(View view) {
        switch (view.getId()) {
            // 融资服务
            case R.id.lookService11:
                // The three loan entries open the same LoanListActivity and differ only in the
                // "flag" extra ("policy", "company" or "person"). more1 below opens it with no
                // extra at all.
                startActivity(new Intent(fActivity, LoanListActivity.class).putExtra("flag", "policy"));
                break;
            case R.id.lookService12:
                startActivity(new Intent(fActivity, LoanListActivity.class).putExtra("flag", "company"));
                break;
            case R.id.lookService13:
                startActivity(new Intent(fActivity, LoanListActivity.class).putExtra("flag", "person"));
                break;
            case R.id.lookService21:
                startActivity(new Intent(fActivity, FinancingListActivity.class));
                break;
            case R.id.lookService22:
                startActivity(new Intent(fActivity, InvestUnitListActivity.class));
                break;
            case R.id.lookService23:
                startActivity(new Intent(fActivity, TeacherListActivity.class));
                break;
            case R.id.lookService104:
                startActivity(new Intent(fActivity, RoadShowListActivity.class));
                break;
            case R.id.more1:
                startActivity(new Intent(fActivity, LoanListActivity.class));
                break;
            case R.id.more2:
                startActivity(new Intent(fActivity, FinancingMainActivity.class));
                break;

            //   中介服务
            case R.id.lookService31:
                // The seven intermediary entries all open MidListActivity; the category label put
                // in the "type" extra is their only difference.
                startActivity(new Intent(fActivity, MidListActivity.class).putExtra("type", "信用评级"));
                break;
            case R.id.lookService32:
                startActivity(new Intent(fActivity, MidListActivity.class).putExtra("type", "财税服务"));
                break;
            case R.id.lookService33:
                startActivity(new Intent(fActivity, MidListActivity.class).putExtra("type", "法律服务"));
                break;
            case R.id.lookService34:
                startActivity(new Intent(fActivity, MidListActivity.class).putExtra("type", "品牌策划"));
                break;
            case R.id.lookService35:
                startActivity(new Intent(fActivity, MidListActivity.class).putExtra("type", "科技保险"));
                break;
            case R.id.lookService36:
                startActivity(new Intent(fActivity, MidListActivity.class).putExtra("type", "人才服务"));
                break;
            case R.id.lookService37:
                startActivity(new Intent(fActivity, MidListActivity.class).putExtra("type", "知识产权"));
                break;
            case R.id.more3:
                startActivity(new Intent(fActivity, MidMainActivity.class));
                break;

            //   政策服务
            case R.id.lookService41:
                startActivity(new Intent(fActivity, ServicePolicyListActivity.class).putExtra("keyWords", ""));
                break;
            case R.id.lookService42:
                // Web entries pass a UrlConfig constant as "url" and a display title as "title".
                // This entry uses WebViewNewTitleActivity, while lookService43 and the later web
                // entries use WebViewActivity with the same two extras.
                startActivity(new Intent(fActivity, WebViewNewTitleActivity.class).putExtra("url", UrlConfig.policyWeb02).putExtra("title", "政策申报"));
                break;
            case R.id.lookService43:
                startActivity(new Intent(fActivity, WebViewActivity.class).putExtra("url", UrlConfig.policyWeb05).putExtra("title", "申报指南"));
                break;
            case R.id.more4:
                startActivity(new Intent(fActivity, PolicyMainActivity.class));
                break;

            case R.id.lookService51:
                startActivity(new Intent(fActivity, WebViewActivity.class).putExtra("url", UrlConfig.yingChuangData05).putExtra("title", "会计师事务所"));
                break;
            case R.id.lookService52:
                startActivity(new Intent(fActivity, WebViewActivity.class).putExtra("url", UrlConfig.yingChuangData06).putExtra("title", "天府之星"));
                break;

            //   政务服务
            case R.id.lookService61:
                // The six government-service entries differ only in the UrlConfig constant and the
                // title handed to WebViewActivity.
                startActivity(new Intent(fActivity, WebViewActivity.class).putExtra("url", UrlConfig.zhangWuService01).putExtra("title", "工商注册"));
                break;
            case R.id.lookService62:
                startActivity(new Intent(fActivity, WebViewActivity.class).putExtra("url", UrlConfig.zhangWuService02).putExtra("title", "基金注册"));
                break;
            case R.id.lookService63:
                startActivity(new Intent(fActivity, WebViewActivity.class).putExtra("url", UrlConfig.zhangWuService03).putExtra("title", "外商企业登记"));
                break;
            case R.id.lookService64:
                startActivity(new Intent(fActivity, WebViewActivity.class).putExtra("url", UrlConfig.zhangWuService04).putExtra("title", "增值税登记"));
                break;
            case R.id.lookService65:
                startActivity(new Intent(fActivity, WebViewActivity.class).putExtra("url", UrlConfig.zhangWuService05).putExtra("title", "增值税申报"));
                break;
            case R.id.lookService66:
                startActivity(new Intent(fActivity, WebViewActivity.class).putExtra("url", UrlConfig.zhangWuService06).putExtra("title", "所得税申报"));
                break;

            case R.id.lookService71:
                // Both company-circle entries reuse one activity and choose its content with flag
                // "product" or "tech".
                startActivity(new Intent(fActivity, ServiceCompanyCircleActivity.class).putExtra("flag", "product"));
                break;
            case R.id.lookService72:
                startActivity(new Intent(fActivity, ServiceCompanyCircleActivity.class).putExtra("flag", "tech"));
                break;
            // lookService105, more5, lookService81 and lookService82 all open ParkMainActivity
            // with no extras, so they lead to the same screen.
            case R.id.lookService105:
                startActivity(new Intent(fActivity, ParkMainActivity.class));
                break;
            case R.id.lookService106:
                // mediaType is sent as a string extra, not an int.
                startActivity(new Intent(fActivity, SchoolMediaListActivity.class).putExtra("mediaType","14201"));
                break;
            case R.id.lookService107:
                startActivity(new Intent(fActivity, SchoolMediaListActivity.class).putExtra("mediaType","14202"));
                break;
            case R.id.more5:
                startActivity(new Intent(fActivity, ParkMainActivity.class));
                break;
            case R.id.more6:
                startActivity(new Intent(fActivity, SchoolMainActivity.class));
                break;
            //   创业空间
            case R.id.lookService81:
                startActivity(new Intent(fActivity, ParkMainActivity.class));
                break;
            case R.id.lookService82:
                startActivity(new Intent(fActivity, ParkMainActivity.class));
                break;
            case R.id.lookService83:
                startActivity(new Intent(fActivity, WebViewActivity.class).putExtra("url",UrlConfig.CircleService04).putExtra("title","NEXT创业空间"));
                break;

            //   培训活动
            case R.id.lookService91:
                // The four training entries share ServiceTrainingActivity and are told apart by
                // flag "one" through "four".
                startActivity(new Intent(fActivity, ServiceTrainingActivity.class).putExtra("flag", "one"));
                break;
            case R.id.lookService92:
                startActivity(new Intent(fActivity, ServiceTrainingActivity.class).putExtra("flag", "two"));
                break;
            case R.id.lookService93:
                startActivity(new Intent(fActivity, ServiceTrainingActivity.class).putExtra("flag", "three"));
                break;
            case R.id.lookService94:
                startActivity(new Intent(fActivity, ServiceTrainingActivity.class).putExtra("flag", "four"));
                break;
            case R.id.lookService101:
                // The credit entries follow the same web pattern, each with its own creditSearch
                // constant and title.
                startActivity(new Intent(fActivity, WebViewActivity.class).putExtra("url",UrlConfig.creditSearch).putExtra("title","信用查询"));
                break;
            case R.id.lookService102:
                startActivity(new Intent(fActivity, WebViewActivity.class).putExtra("url",UrlConfig.creditSearch01).putExtra("title","人行征信"));
                break;
            case R.id.lookService103:
                startActivity(new Intent(fActivity, WebViewActivity.class).putExtra("url",UrlConfig.creditSearch02).putExtra("title","党员e家"));
                break;
            case R.id.more7:
                break;

            case R.id.tool_bar_left_icon:
                // Finishes the host activity, not only this fragment. The icon is visible only in
                // initData's flag branch, but its click is bound in both cases.
                fActivity.finish();
                break;
        }
    }
}
