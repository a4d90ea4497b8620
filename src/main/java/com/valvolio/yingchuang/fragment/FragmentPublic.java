/*
 * Shows eight supply and six need publish entries, each a tappable container with a badge text,
 * and opens the matching publish screen once the user passes login and user-type checks.
 * onCreateView sets the layout id before handing off to the base class. initData sizes the tool
 * bar and puts a hot badge on three entries. loadData calls getData, which sends request 127 for a
 * logged-in user and otherwise opens LoginActivity. onRefresh saves the returned usertype through
 * ShareUserInfoUtil, and onUClick compares StringUtil.getUserType against fixed type strings to
 * decide which need entries may open.
 */
package com.valvolio.yingchuang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.activity.PpNeedFiveActivity;
import com.valvolio.yingchuang.activity.PpNeedFourActivity;
import com.valvolio.yingchuang.activity.PpNeedOneActivity;
import com.valvolio.yingchuang.activity.PpNeedSixActivity;
import com.valvolio.yingchuang.activity.PpSupplyEightActivity;
import com.valvolio.yingchuang.activity.PpSupplyFourActivity;
import com.valvolio.yingchuang.activity.PpSupplyOneActivity;
import com.valvolio.yingchuang.activity.PpSupplySevenActivity;
import com.valvolio.yingchuang.activity.PpSupplySixActivity;
import com.valvolio.yingchuang.activity.PpSupplyThreeActivity;
import com.valvolio.yingchuang.base.BaseFragment;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newFinancing.FinancingPublishNeedActivity;
import com.valvolio.yingchuang.newFinancing.FinancingPublishSupplyActivity;
import com.valvolio.yingchuang.newMid.MidPublishNeedActivity;
import com.valvolio.yingchuang.newMid.MidPublishSupplyActivity;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.BitmapUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * The fields are package-private so the binder in the same package can assign them. Each
 * BGABadgeTextView is paired with the RelativeLayout container that holds it.
 */
public class FragmentPublic extends BaseFragment {
    @Bind(R.id.needPb01_txt01)
    BGABadgeTextView needPb01Txt01;
    @Bind(R.id.needPb01)
    RelativeLayout needPb01;
    @Bind(R.id.needPb01_txt02)
    BGABadgeTextView needPb01Txt02;
    @Bind(R.id.needPb02)
    RelativeLayout needPb02;
    @Bind(R.id.needPb01_txt03)
    BGABadgeTextView needPb01Txt03;
    @Bind(R.id.needPb03)
    RelativeLayout needPb03;
    @Bind(R.id.needPb01_txt04)
    BGABadgeTextView needPb01Txt04;
    @Bind(R.id.needPb04)
    RelativeLayout needPb04;
    @Bind(R.id.needPb01_txt05)
    BGABadgeTextView needPb01Txt05;
    @Bind(R.id.needPb05)
    RelativeLayout needPb05;
    @Bind(R.id.needPb01_txt06)
    BGABadgeTextView needPb01Txt06;
    @Bind(R.id.needPb06)
    RelativeLayout needPb06;
    @Bind(R.id.supplyPb01_txt01)
    BGABadgeTextView supplyPb01Txt01;
    @Bind(R.id.supplyPb01)
    RelativeLayout supplyPb01;
    @Bind(R.id.supplyPb01_txt02)
    BGABadgeTextView supplyPb01Txt02;
    @Bind(R.id.supplyPb02)
    RelativeLayout supplyPb02;
    @Bind(R.id.supplyPb01_txt03)
    BGABadgeTextView supplyPb01Txt03;
    @Bind(R.id.supplyPb03)
    RelativeLayout supplyPb03;
    @Bind(R.id.supplyPb01_txt04)
    BGABadgeTextView supplyPb01Txt04;
    @Bind(R.id.supplyPb04)
    RelativeLayout supplyPb04;
    @Bind(R.id.supplyPb01_txt05)
    BGABadgeTextView supplyPb01Txt05;
    @Bind(R.id.supplyPb05)
    RelativeLayout supplyPb05;
    @Bind(R.id.supplyPb01_txt06)
    BGABadgeTextView supplyPb01Txt06;
    @Bind(R.id.supplyPb06)
    RelativeLayout supplyPb06;
    @Bind(R.id.supplyPb01_txt07)
    BGABadgeTextView supplyPb01Txt07;
    @Bind(R.id.supplyPb07)
    RelativeLayout supplyPb07;
    @Bind(R.id.supplyPb01_txt08)
    BGABadgeTextView supplyPb01Txt08;
    @Bind(R.id.supplyPb08)
    RelativeLayout supplyPb08;
    /**
     * Kept as a plain View because only its layout params are changed, in initData.
     */
    @Bind(R.id.tool_barView)
    View               toolBarView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout id is set before the base onCreateView is called, so that call can use
        // R.layout.fragment_public.
        setViewLayoutId(R.layout.fragment_public);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {
        /**初始化状态栏*/
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DimensUtil.getDimensValue(R.dimen.y98) + SystemBarUtil.getStatusBarHeight(fActivity));
        toolBarView.setLayoutParams(params);
        // Only supply entries one and two and need entry one get the hot badge. The vector icon is
        // turned into a Bitmap for each badge.
        supplyPb01Txt01.showDrawableBadge(BitmapUtil.instance().getBitmapFromVectorDrawable(fActivity, R.drawable.icon_hot));
        supplyPb01Txt02.showDrawableBadge(BitmapUtil.instance().getBitmapFromVectorDrawable(fActivity, R.drawable.icon_hot));
        needPb01Txt01.showDrawableBadge(BitmapUtil.instance().getBitmapFromVectorDrawable(fActivity, R.drawable.icon_hot));
    }

    @Override
    protected void loadData() {
        // Loading this screen consists only of the user-type request.
        getData();
    }

    @Override
    protected void getData() {
        // With no token, open LoginActivity, show a toast asking the user to log in first, and
        // send no request.
        if (StringUtil.isNullOrEmpty(StringUtil.getToken(fActivity))) {
            startActivity(new Intent(fActivity, LoginActivity.class));
            showToast("请先登录！");
            return;
        }
        // requestParams and httpUtil are inherited fields replaced on every call. 127 is the
        // request id that onRefresh matches on.
        requestParams = new RequestParams(UrlConfig.getUserType);
        httpUtil = new HttpUtil(fActivity, refresh, 127, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * A single handler serves all fourteen containers. The id list here matches the containers the
     * binder wires to onUClick.
     */
    @OnClick({R.id.needPb01, R.id.needPb02, R.id.needPb03, R.id.needPb04, R.id.needPb05, R.id.needPb06,
            R.id.supplyPb01, R.id.supplyPb02, R.id.supplyPb03, R.id.supplyPb04, R.id.supplyPb05, R.id.supplyPb06,
            R.id.supplyPb07, R.id.supplyPb08})
    @Override
    public void onUClick(View v) {
        // Same login gate as getData. It runs before any type check, so a logged-out tap on a
        // supply entry also goes to login.
        if (StringUtil.isNullOrEmpty(StringUtil.getToken(fActivity))) {
            startActivity(new Intent(fActivity, LoginActivity.class));
            showToast("请先登录！");
            return;
        }
        // The type adminuser is refused for every entry, supply entries included, before the
        // switch runs.
        if (StringUtil.getUserType(fActivity).equals("adminuser")) {
            showToast("平台没有此权限！");
            return;
        }
        // Need entries apply their own type rules. Supply entries open their screens with no
        // further check.
        switch (v.getId()) {
            case R.id.needPb01:
                // The & evaluates both sides but gives the same result as && here: the toast shows
                // unless the type is one of the two listed. For example,
                // aaaaaaaaaaaaaaaaaaotherorgtype02 passes, while aaaaaaaaaaaaaaaaaaaaaaaaaaaaa002
                // is refused with publish01.
                if (!StringUtil.getUserType(fActivity).equals("aaaaaaaaaaaaaaaaaaotherorgtype02") &
                        !StringUtil.getUserType(fActivity).equals("aaaaaaaaaaaaaaaaaaotherorgtype06")) {
                    showToast(getResources().getString(R.string.publish01));
                    return;
                }
                startActivity(new Intent(fActivity, PpNeedOneActivity.class));
                break;
            case R.id.needPb02:
                // Allowed only for types ending 003 or 002. Those types open
                // FinancingPublishSupplyActivity.
                if (!StringUtil.getUserType(fActivity).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa003") &
                        !StringUtil.getUserType(fActivity).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa002")) {
                    showToast(getResources().getString(R.string.publish02));
                    return;
                }
                startActivity(new Intent(fActivity, FinancingPublishSupplyActivity.class));
                break;
            case R.id.needPb03:
                // A deny rule, the inverse of the others: the types ending 002 and otherorgtype20,
                // and adminuser, are refused, and any other type continues. For example, a type
                // ending 001 opens MidPublishSupplyActivity.
                if (StringUtil.getUserType(fActivity).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa002") | StringUtil.getUserType(fActivity).equals("adminuser") | StringUtil.getUserType(fActivity).equals("aaaaaaaaaaaaaaaaaaotherorgtype20")) {
                    showToast(getResources().getString(R.string.publish03));
                    return;
                }
                startActivity(new Intent(fActivity, MidPublishSupplyActivity.class));
                break;
            case R.id.needPb04:
                // Exactly one type, ending 001, may open PpNeedFourActivity.
                if (!StringUtil.getUserType(fActivity).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa001")) {
                    showToast(getResources().getString(R.string.publish04));
                    return;
                }

                startActivity(new Intent(fActivity, PpNeedFourActivity.class));
                break;
            case R.id.needPb05:
                // Allowed for types ending 002 or 001. For example, ending 003 is refused with
                // publish05.
                if (!StringUtil.getUserType(fActivity).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa002") &
                        !StringUtil.getUserType(fActivity).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa001")) {
                    showToast(getResources().getString(R.string.publish05));
                    return;
                }
                startActivity(new Intent(fActivity, PpNeedFiveActivity.class));
                break;
            case R.id.needPb06:
                // Same deny list as needPb03, but with its own message, publish06.
                if (StringUtil.getUserType(fActivity).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa002") | StringUtil.getUserType(fActivity).equals("adminuser") | StringUtil.getUserType(fActivity).equals("aaaaaaaaaaaaaaaaaaotherorgtype20")) {
                    showToast(getResources().getString(R.string.publish06));
                    return;
                }
                startActivity(new Intent(fActivity, PpNeedSixActivity.class));
                break;
            // supplyPb02 and supplyPb05 open the financing and mid publish-need screens. The other
            // supply entries open Pp supply screens.
            case R.id.supplyPb01:
                startActivity(new Intent(fActivity, PpSupplyOneActivity.class));
                break;
            case R.id.supplyPb02:
                startActivity(new Intent(fActivity, FinancingPublishNeedActivity.class));
                break;
            case R.id.supplyPb03:
                startActivity(new Intent(fActivity, PpSupplyThreeActivity.class));
                break;
            case R.id.supplyPb04:
                startActivity(new Intent(fActivity, PpSupplyFourActivity.class));
                break;
            case R.id.supplyPb05:
                startActivity(new Intent(fActivity, MidPublishNeedActivity.class));
                break;
            case R.id.supplyPb06:
                startActivity(new Intent(fActivity, PpSupplySixActivity.class));
                break;
            case R.id.supplyPb07:
                startActivity(new Intent(fActivity, PpSupplySevenActivity.class));
                break;
            case R.id.supplyPb08:
                startActivity(new Intent(fActivity, PpSupplyEightActivity.class));
                break;
        }
    }


    @Override
    public void onRefresh(int requestId, Object... args) {
        // super.onRefresh runs before code, message and data are read below.
        super.onRefresh(requestId, args);
        switch (requestId) {
            case 127:
                // HttpCodeUtil.CodeUtil decides whether the response counts as a success, and data
                // is parsed only then.
                if (HttpCodeUtil.CodeUtil(fActivity, code, message)) {
                    try {
                        JSONObject object = new JSONObject(data);
                        // A response without a usertype key still overwrites the stored type,
                        // using optString's default.
                        ShareUserInfoUtil.getInstance(fActivity).setString(ShareUserInfoUtil.USERTYPE,
                                object.optString("usertype"));
                    } catch (JSONException e) {
                        // Malformed data throws before setString, so the stored type keeps its old
                        // value and the error is only printed.
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

}
