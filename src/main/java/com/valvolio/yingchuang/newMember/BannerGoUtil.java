/*
 * Routes a tapped banner to a screen. When otherType is "12302", the numeric bannerId picks a
 * native activity and id and describe travel as extras. Any other otherType opens bannerUrl in one
 * of three web view activities. Apart from the login redirect, each launch is paired with a
 * MobclickAgent event keyed "banner_" plus the bannerId, or "banner_link" for web links. Ids from
 * 12211 to 12229 open publishing screens, so they first pass a login check and a user-type check
 * read through StringUtil, and several also require particular user types.
 */
package com.valvolio.yingchuang.newMember;

import android.content.Context;
import android.content.Intent;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoanDetailActivity;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.activity.MiddlePageActivity;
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
import com.valvolio.yingchuang.activity.ServiceActDetailActivity;
import com.valvolio.yingchuang.activity.ServicePolicyListActivity;
import com.valvolio.yingchuang.activity.ServiceProductDisplayActivity;
import com.valvolio.yingchuang.activity.WebViewActivity;
import com.valvolio.yingchuang.activity.WebViewNewActivity;
import com.valvolio.yingchuang.activity.WebViewNewTitleActivity;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.integralMall.PointMainActivity;
import com.valvolio.yingchuang.newFinancing.FinancingDetailActivity;
import com.valvolio.yingchuang.newFinancing.FinancingPublishNeedActivity;
import com.valvolio.yingchuang.newFinancing.FinancingPublishSupplyActivity;
import com.valvolio.yingchuang.newFinancing.InvestUnitDetailActivity;
import com.valvolio.yingchuang.newFinancing.TeacherDetailActivity;
import com.valvolio.yingchuang.newMid.MidDetailActivity;
import com.valvolio.yingchuang.newMid.MidMainActivity;
import com.valvolio.yingchuang.newMid.MidPublishNeedActivity;
import com.valvolio.yingchuang.newMid.MidPublishSupplyActivity;
import com.valvolio.yingchuang.newPark.ParkDetailActivity;
import com.valvolio.yingchuang.newPolicy.PolicyMainActivity;
import com.valvolio.yingchuang.newSchool.SchoolMainActivity;
import com.valvolio.yingchuang.util.ShowToastUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.umeng.analytics.MobclickAgent;

import org.xutils.common.util.LogUtil;

/**
 * Holds only a static method and keeps no state, so it can be called from any screen with a
 * Context.
 */
public class BannerGoUtil {
    /**
     * bannerUrl and otherType are dereferenced before any check, so both must be non-null;
     * banner2url is read only in the web branch, and bannerId only in the native branch.
     */
    public static void bannerGo(Context context, String bannerUrl, String banner2url, String bannerId, String id, String describe, String otherType) {

        // Relative paths are made absolute, so "a/b.html" becomes UrlConfig.PBLIC_HOME2 +
        // "a/b.html", while any value starting with "http" (which includes "https") is kept. This
        // runs in both branches, although only the web branch and the log use the result.
        if (!bannerUrl.startsWith("http")) {
            bannerUrl = UrlConfig.PBLIC_HOME2 + bannerUrl;
        }

        LogUtil.d("banner url:" + bannerUrl);
        // Only the exact string "12302" selects native routing; every other value, including an
        // empty one, falls to the web branch below.
        if (otherType.equals("12302")) {
            // A null or empty bannerId makes the native branch do nothing at all: no launch, no
            // event and no toast.
            if (!StringUtil.isNullOrEmpty(bannerId)) {

                // Handles the detail and home-page ids. Every id in this switch lies outside
                // 12211–12229, so for these ids the range check below never adds a second action.
                switch (bannerId) {
                    case "12201":
                        context.startActivity(new Intent(context, ServiceActDetailActivity.class)
                                .putExtra("id", id)
                                .putExtra("name", describe)
                        );
                        MobclickAgent.onEvent(context, "banner_" + bannerId, "培训活动详情" + id);
                        break;
                    case "12202":
                        context.startActivity(new Intent(context, LoanDetailActivity.class)
                                .putExtra("id", id)
                        );
                        MobclickAgent.onEvent(context, "banner_" + bannerId, "债权融资详情" + id);
                        break;
                    case "12203":
                        context.startActivity(new Intent(context, FinancingDetailActivity.class)
                                .putExtra("id", id)
                        );
                        MobclickAgent.onEvent(context, "banner_" + bannerId, "股权项目详情" + id);
                        break;
                    // Three ids share one target. The id is passed under the key "pkid" rather
                    // than "id", together with a page URL built as UrlConfig.companyCircle + id.
                    case "12204":
                    case "12205":
                    case "12206":
                        context.startActivity(new Intent(context, ServiceProductDisplayActivity.class)
                                .putExtra("pkid", id)
                                .putExtra("url", UrlConfig.companyCircle + id)
                        );
                        MobclickAgent.onEvent(context, "banner_" + bannerId, "企业帮产品详情" + id);
                        break;
                    // 12207 is matched but starts nothing and logs nothing.
                    case "12207":
                        break;
                    case "12208":

                        // Besides the id, this screen gets describe and a ready-made URL,
                        // UrlConfig.midWebDetail + id.
                        context.startActivity(new Intent(context, MidDetailActivity.class)
                                .putExtra("describe", describe)
                                .putExtra("url", UrlConfig.midWebDetail + id)
                                .putExtra("id", id)
                        );
                        MobclickAgent.onEvent(context, "banner_" + bannerId, "中介服务详情" + id);

                        break;
                    case "12209":

                        // Opens a list screen, so id and describe are not passed.
                        context.startActivity(new Intent(context, ServicePolicyListActivity.class));
                        MobclickAgent.onEvent(context, "banner_" + bannerId, "产业政策列表");
                        break;
                    case "12210":

                        context.startActivity(new Intent(context, InvestUnitDetailActivity.class)
                                .putExtra("id", id)
                        );
                        MobclickAgent.onEvent(context, "banner_" + bannerId, "投资机构详情" + id);
                        break;
                    case "12231":

                        // The URL carries the user id only when one is stored. For id "7" and user
                        // id "42" it is UrlConfig.teacher + "7&userid=42"; with no stored user id
                        // it is UrlConfig.teacher + "7". The raw id also goes separately as
                        // "teacherId".
                        context.startActivity(new Intent(context, TeacherDetailActivity.class)
                                .putExtra("url", StringUtil.isNullOrEmpty(StringUtil.getUserId(context)) ? UrlConfig.teacher + id
                                        : UrlConfig.teacher + id + "&userid=" + StringUtil.getUserId(context))
                                .putExtra("teacherId", id)
                        );
                        MobclickAgent.onEvent(context, "banner_" + bannerId, "融资导师详情" + id);
                        break;
                    case "12232":

                        context.startActivity(new Intent(context, ParkDetailActivity.class).putExtra("id", id));
                        MobclickAgent.onEvent(context, "banner_" + bannerId, "园区服务详情");
                        break;
                    case "12233":

                        // Built as a separate Intent, but like its neighbours it passes only the
                        // id.
                        Intent intent1 = new Intent(context, MiddlePageActivity.class);
                        intent1.putExtra("id", id);
                        context.startActivity(intent1);
                        MobclickAgent.onEvent(context, "banner_" + bannerId, "盈创学院详情");
                        break;
                    case "12234":

                        context.startActivity(new Intent(context, MidMainActivity.class)
                                .putExtra("id", id)
                        );
                        MobclickAgent.onEvent(context, "banner_" + bannerId, "中介服务首页");
                        break;
                    case "12235":

                        context.startActivity(new Intent(context, SchoolMainActivity.class)
                                .putExtra("id", id)
                        );
                        MobclickAgent.onEvent(context, "banner_" + bannerId, "盈创学院首页");
                        break;
                    case "12236":

                        context.startActivity(new Intent(context, PolicyMainActivity.class)
                                .putExtra("id", id)
                        );
                        MobclickAgent.onEvent(context, "banner_" + bannerId, "政策申报首页");
                        break;
                }


                //发布需求banner要操作的
                if (Integer.valueOf(bannerId) >= 12211 && Integer.valueOf(bannerId) <= 12229) {
                    // The range test just above parses bannerId with Integer.valueOf, so any
                    // bannerId reaching it must be numeric, or a NumberFormatException is thrown
                    // after the first switch has already acted. An empty token counts as logged
                    // out: the login screen opens with a toast, and no publishing screen starts.
                    if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        new ShowToastUtil(context).showToastBottom("请先登录！");

                    } else if ((StringUtil.getUserType(context)).equals("adminuser")) {
                        // Logged-in users whose type is "adminuser" only get a toast here, so none
                        // of the cases below ever runs for them.
                        new ShowToastUtil(context).showToastBottom("平台没有此权限！");
                    } else {
                        // 12211 to 12219 need only login and a non-admin type. 12221 to 12226
                        // additionally check the stored user type and show a case-specific string
                        // resource when it does not match. In-range ids with no case, such as
                        // 12220 or 12227 to 12229, pass the checks and then do nothing.
                        switch (bannerId) {
                            case "12211":

                                context.startActivity(new Intent(context, PpSupplyOneActivity.class));
                                MobclickAgent.onEvent(context, "banner_" + bannerId, "发布贷款需求");
                                break;
                            case "12212":

                                context.startActivity(new Intent(context, FinancingPublishNeedActivity.class));
                                MobclickAgent.onEvent(context, "banner_" + bannerId, "发布股权需求");
                                break;
                            case "12213":

                                context.startActivity(new Intent(context, PpSupplyThreeActivity.class));
                                MobclickAgent.onEvent(context, "banner_" + bannerId, "发布融资辅导需求");
                                break;
                            case "12214":

                                context.startActivity(new Intent(context, PpSupplyFourActivity.class));
                                MobclickAgent.onEvent(context, "banner_" + bannerId, "发布活动需求");
                                break;
                            case "12215":

                                context.startActivity(new Intent(context, MidPublishNeedActivity.class));
                                MobclickAgent.onEvent(context, "banner_" + bannerId, "发布中介需求");
                                break;
                            case "12216":

                                context.startActivity(new Intent(context, PpSupplySixActivity.class));
                                MobclickAgent.onEvent(context, "banner_" + bannerId, "发布服务产品需求");
                                break;
                            case "12217":

                                context.startActivity(new Intent(context, PpSupplySevenActivity.class));
                                MobclickAgent.onEvent(context, "banner_" + bannerId, "发布技术需求");
                                break;
                            case "12218":

                                context.startActivity(new Intent(context, PpSupplyEightActivity.class));
                                MobclickAgent.onEvent(context, "banner_" + bannerId, "发布其他需求");
                                break;
                            case "12219":

                                context.startActivity(new Intent(context, PointMainActivity.class));
                                MobclickAgent.onEvent(context, "banner_" + bannerId, "盈点首页");
                                break;


                            //需求信息发布banner
                            case "12221":
                                // The non-short-circuit | runs both getUserType comparisons. The
                                // screen opens only for one of the two listed types; otherwise the
                                // toast shows R.string.publish01.
                                if ((StringUtil.getUserType(context).equals("aaaaaaaaaaaaaaaaaaotherorgtype02") | StringUtil.getUserType(context).equals("aaaaaaaaaaaaaaaaaaotherorgtype06"))) {
                                    context.startActivity(new Intent(context, PpNeedOneActivity.class));
                                    MobclickAgent.onEvent(context, "banner_" + bannerId, "发布贷款产品");
                                } else {
                                    new ShowToastUtil(context).showToastBottom(context.getResources().getString(R.string.publish01));
                                }
                                break;
                            case "12222":
                                // Same pattern as 12221, with two other accepted types and
                                // R.string.publish02 as the refusal text.
                                if ((StringUtil.getUserType(context).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa003") | StringUtil.getUserType(context).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa002"))) {
                                    context.startActivity(new Intent(context, FinancingPublishSupplyActivity.class));
                                    MobclickAgent.onEvent(context, "banner_" + bannerId, "发布资金供应");
                                } else {
                                    new ShowToastUtil(context).showToastBottom(context.getResources().getString(R.string.publish02));
                                }


                                break;
                            case "12223":
                                // This condition is negated, so every user type is allowed except
                                // the three listed, which get R.string.publish03.
                                if (!(StringUtil.getUserType(context).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa002") | StringUtil.getUserType(context).equals("adminuser") | StringUtil.getUserType(context).equals("aaaaaaaaaaaaaaaaaaotherorgtype20"))) {
                                    context.startActivity(new Intent(context, MidPublishSupplyActivity.class));
                                    MobclickAgent.onEvent(context, "banner_" + bannerId, "发布中介服务");
                                } else {
                                    new ShowToastUtil(context).showToastBottom(context.getResources().getString(R.string.publish03));
                                }

                                break;
                            case "12224":
                                // Exactly one user type may open this screen; any other gets
                                // R.string.publish04.
                                if (StringUtil.getUserType(context).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa001")) {
                                    context.startActivity(new Intent(context, PpNeedFourActivity.class));
                                    MobclickAgent.onEvent(context, "banner_" + bannerId, "发布服务产品");
                                } else {
                                    new ShowToastUtil(context).showToastBottom(context.getResources().getString(R.string.publish04));
                                }

                                break;
                            case "12225":
                                // Either of two user types may publish here; the rest get
                                // R.string.publish05.
                                if (StringUtil.getUserType(context).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa002") | StringUtil.getUserType(context).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa001")) {

                                    context.startActivity(new Intent(context, PpNeedFiveActivity.class));
                                    MobclickAgent.onEvent(context, "banner_" + bannerId, "发布技术供应");
                                } else {
                                    new ShowToastUtil(context).showToastBottom(context.getResources().getString(R.string.publish05));
                                }

                                break;
                            case "12226":
                                // Same exclusion list as 12223, so any type except those three
                                // opens this screen; the refusal text is R.string.publish06.
                                if (!(StringUtil.getUserType(context).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa002") | StringUtil.getUserType(context).equals("adminuser") | StringUtil.getUserType(context).equals("aaaaaaaaaaaaaaaaaaotherorgtype20"))) {
                                    context.startActivity(new Intent(context, PpNeedSixActivity.class));
                                    MobclickAgent.onEvent(context, "banner_" + bannerId, "发布活动项目");
                                } else {
                                    new ShowToastUtil(context).showToastBottom(context.getResources().getString(R.string.publish06));
                                }
                                break;

                        }

                    }

                }


            }
        } else {

            // The user id is appended only when the URL ends with "userid=" and a token is stored.
            // For example, ".../page?userid=" with user id "42" becomes ".../page?userid=42"; in
            // every other case the URL is left as is.
            if (!bannerUrl.endsWith("userid=") || StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {

            } else {
                bannerUrl = bannerUrl + StringUtil.getUserId(context);
            }
            // Logged with the final URL, including any appended user id, before the web view is
            // chosen.
            MobclickAgent.onEvent(context, "banner_link", "跳转H5：url：" + bannerUrl);

            // The choice is made in priority order: a non-empty share link wins even for
            // "zcsb.action" URLs, then the "zcsb.action" check, then the plain web view.
            if (!StringUtil.isNullOrEmpty(banner2url)) {
                //带分享链接的H5 banner
                context.startActivity(new Intent(context, WebViewNewActivity.class)
                        .putExtra("url", bannerUrl)
                        .putExtra("shareUrl", banner2url)
                );
            } else if (bannerUrl.contains("zcsb.action")) {
                // This screen gets a fixed title instead of describe.
                context.startActivity(new Intent(context, WebViewNewTitleActivity.class)
                        .putExtra("url", bannerUrl)
                        .putExtra("title", "政策申报")
                );

            } else {
                // The banner's describe text is used as the page title.
                context.startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("url", bannerUrl)
                        .putExtra("title",describe)
                );
            }

        }
    }
}
