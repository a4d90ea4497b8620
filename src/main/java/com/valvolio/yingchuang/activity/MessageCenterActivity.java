/*
 * Shows a paged list of system notifications and acts on them. getData posts the current page with
 * a page size of 20 under request code 24, and onRefresh(int, Object...) either replaces the list
 * on page 1 or appends to it, then shows the list or the empty layout. Pull-down resets to page 1,
 * load-more raises the page, and a failed load or the link() callback lowers it again. Row taps
 * open a screen chosen by the message's push genre, and events in onUserEvent send reply, approve
 * and reject requests whose responses return through the same onRefresh switch.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.MessageCenterAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.MessageCenterInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.integralMall.PointMainActivity;
import com.valvolio.yingchuang.newFinancing.FinancingDetailActivity;
import com.valvolio.yingchuang.newMember.MemberListActivity;
import com.valvolio.yingchuang.newMember.MemberWebActivity;
import com.valvolio.yingchuang.newMid.MidDetailActivity;
import com.valvolio.yingchuang.util.BottomEvaluationUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.MyCustomFooterGrey;
import com.valvolio.yingchuang.view.MyCustomHeaderGrey;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

/**
 * Items are stored as T but are always MessageCenterInfo.PagemodelBean objects added with an
 * unchecked cast, and onUItemClick and onUserEvent cast them back.
 */
public class MessageCenterActivity<T> extends TitleBaseActivity {
    @Bind(R.id.springView)
    SpringView springView;
    @Bind(R.id.listView)
    ListView listView;
    private MessageCenterAdapter messageCenterAdapter;
    /**
     * The same list object is handed to the adapter at construction and again through initArray
     * after each successful load.
     */
    private List<T> justForTestDatas;
    private MessageCenterInfo messageCenterInfo;
    private BottomEvaluationUtil evaluationUtil;
    /**
     * Row index of the message being replied to; it is set by the adapter's event and is the
     * fallback when the reply event carries no position.
     */
    private int position;
    /**
     * True for loads started by pull-down, load-more or an approve/reject result. getData passes
     * its negation to HttpUtil, so the first load and refreshData pass true there while those
     * loads pass false, and every response resets it to false.
     */
    private boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color
                .blackColor, this);
        // The layout is set before the base onCreate runs, so it is already in place for whatever
        // the base class does with the views.
        setContentView(R.layout.activity_message_center);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        super.initData();
        initSpringView(springView);
        setTool_bar_tx_center("系统通知");
        justForTestDatas = new ArrayList<>();
        // The adapter receives the same list that onRefresh later clears and fills, before the
        // first request is sent.
        messageCenterAdapter = new MessageCenterAdapter(justForTestDatas, this);
        listView.setAdapter(messageCenterAdapter);

        getData();
    }

    @Override
    protected void initSpringView(SpringView springView) {
        springView.setListener(this);
        springView.setHeader(new MyCustomHeaderGrey(this));
        springView.setFooter(new MyCustomFooterGrey(this));
        // Both header and footer gestures are enabled, matching the pull-down and load-more
        // handlers at the end of the class.
        springView.setGive(SpringView.Give.BOTH);
        springView.setType(SpringView.Type.FOLLOW);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }

    @Override
    protected void refreshData() {
        // Goes back to the first page with isRefresh false, so the reload is sent like the initial
        // load.
        page = 1;
        isRefresh = false;
        getData();
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig
                .messageCenterList);
        // page holds the number that onRefresh later compares against 1 to decide between
        // replacing and appending the rows.
        requestParams.addBodyParameter("curpage", page+"");
        requestParams.addBodyParameter("perpagesize", "20");
        // Request code 24 routes the response to the list case in onRefresh; the fourth argument
        // is false only for gesture-driven and approve/reject loads.
        httpUtil = new HttpUtil(this, refresh, 24, !isRefresh, true, 1);
        // Registers this activity so that link() handles the link timeout, where the spring is
        // stopped and the page rolled back.
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void link() {
        springView.onFinishFreshAndLoad();
        // Undoes the load-more increment: load-more moves page from 2 to 3, a timeout lowers it
        // back to 2, and the next load-more asks for page 3 again; page 1 is never lowered.
        if (page > 1)
            page--;
    }

    @Override
    public void onRefresh(int what, Object... object) {
        super.onRefresh(what, object);
        // The spring is stopped for every response whatever its code, so the pull gesture ends
        // even when the response is an error.
        springView.onFinishFreshAndLoad();
        isRefresh = false;
        if (HttpCodeUtil.CodeUtil(MessageCenterActivity.this, code, message)) {
            switch (what) {
                //消息列表
                case 24:
                    // Page 1 replaces the list and later pages append, so after a refresh with 20
                    // rows and a load-more with 20 more the list holds 40.
                    if (page == 1) {
                        justForTestDatas.clear();
                    }
                    messageCenterInfo = gson.fromJson(data, MessageCenterInfo
                            .class);
                    for (int i = 0; i < messageCenterInfo.getPagemodel().size(); i++) {
                        justForTestDatas.add((T) messageCenterInfo.getPagemodel
                                ().get(i));
                    }

                    // Emptiness is checked on the whole list, not on the response, so an empty
                    // later page keeps the rows already shown.
                    if (justForTestDatas.size() == 0) {
                        visibleLayout();
                        springView.setVisibility(View.GONE);
                    } else {
                        goneLayout();
                        springView.setVisibility(View.VISIBLE);
                        messageCenterAdapter.initArray(justForTestDatas);
                        messageCenterAdapter.notifyDataSetChanged();
                    }
                    break;
                //回复
                case 25:
                    // Reply result from onUserEvent; evaluationUtil is the sheet created by the
                    // last "evaluation" event.
                    showToast("回复成功");
                    evaluationUtil.dismissDialog();
                    break;
                //申请通过
                case 26:
                    // Approve and reject both reload from page 1, which clears the list and drops
                    // any pages added by load-more.
                    page=1;
                    isRefresh=true;
                    getData();
                    showToast("已通过");
                    break;
                //申请驳回
                case 27:
                    page=1;
                    isRefresh=true;
                    getData();
                    showToast("已驳回");
                    break;
            }
        } else if (what == 24 && page > 1) {
            page--;
        }
    }

    @Override
    @OnItemClick(R.id.listView)
    protected void onUItemClick(AdapterView<?> parent, View view, int position,
                          long id) {
        MessageCenterInfo.PagemodelBean messageInfo = (MessageCenterInfo.PagemodelBean) justForTestDatas.get(position);
        Intent intent = null;
        // The push genre code picks the destination; codes not listed leave intent null, so
        // nothing opens from the switch itself.
        switch (messageInfo.getPushgenre()) {
//            详情链接
            case "12601":
                // 12601 opens only when exturl is non-empty, and for URLs containing zcsbxq.action
                // the url extra is replaced by the same URL with "&userid=" and the user id
                // appended.
                if (!StringUtil.isNullOrEmpty(messageInfo.getExturl())) {
                    intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", messageInfo.getExturl());
                    if (messageInfo.getExturl().contains("zcsbxq.action")){
                        intent.putExtra("url", messageInfo.getExturl()+"&userid="+ StringUtil
                                .getUserId(context));
                    }
                    intent.putExtra("title", "消息详情");
                }
                break;
            case "12602":
                // 12602, 12603, 12604 and 12609 share one list screen and differ only in the type
                // extra.
                intent = new Intent(context, MemberListActivity.class)
                        .putExtra("type","loan");
                break;
            case "12603":
                intent = new Intent(context, MemberListActivity.class)
                        .putExtra("type","financing");
                break;
            case "12604":
                intent = new Intent(context, MemberListActivity.class)
                        .putExtra("type","medium");
                break;
//             他人主页
            case "12605":
                intent=new Intent(context,UserInnerActivity.class)
                        .putExtra("type","active");
                break;
            case "12606":
                intent=new Intent(context,UserInnerActivity.class)
                        .putExtra("type","company");
                break;
            case "12607":
                intent=new Intent(context,UserInnerActivity.class)
                        .putExtra("type","organization");
                break;
            case "12608":
                // 12608 builds its URL from the user id and starts its screen right here, leaving
                // intent null so the launch after the switch does not run.
                String elevator = UrlConfig.PBLIC_HOME2 + "/app/zcsbbank.action?" + "userid=" + StringUtil.getUserId(context);
                startActivity(new Intent(context, MemberWebActivity.class).putExtra("url", elevator));
                break;
            case "12609":
                intent=new Intent(context, MemberListActivity.class)
                        .putExtra("type","other");
                break;
            case "12610":
            case "12611":
            case "12614":
                // 12610, 12611 and 12614 go through MiddlePageActivity, which looks up the
                // resource by this id and forwards to a video or audio detail screen.
                intent=new Intent(context, MiddlePageActivity.class)
                        .putExtra("id",messageInfo.getReleid())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
//            积分
            case "12615":
                intent = new Intent(context, PointMainActivity.class).putExtra("type", "point").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "12631":
                intent=new Intent(context,LoanDetailActivity.class).putExtra("id",messageInfo.getReleid()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "12632":
                intent=new Intent(context,FinancingDetailActivity.class).putExtra("id",messageInfo.getReleid()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "12633":
                intent=new Intent(context,MidDetailActivity.class)
                        .putExtra("id",messageInfo.getReleid())
                        .putExtra("url",UrlConfig.midWebDetail+messageInfo.getReleid())
                        .putExtra("describe","")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "12634":
                intent=new Intent(context, ServiceActDetailActivity.class)
                        .putExtra("id",messageInfo.getReleid())
                        .putExtra("name","")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "12635":
                intent=new Intent(context, ServiceProductDisplayActivity.class)
                        .putExtra("url", UrlConfig.companyCircle+messageInfo.getReleid())
                        .putExtra("pkid", messageInfo.getReleid())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
//            政策
            case "12637":
                // 12637 and 12638 both build a policy web URL from the user id and the related id;
                // only 12638 also passes a share URL.
                intent=new Intent(context,WebViewNewTitleActivity.class)
                        .putExtra("url",UrlConfig.policyWeb02+"userid="+ StringUtil.getUserId(context)+"&id="+messageInfo.getReleid())
                        .putExtra("title","政策详情")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "12638":
                intent=new Intent(context,WebViewNewTitleActivity.class)
                        .putExtra("url", UrlConfig.policyDetail+"userid="+StringUtil.getUserId(context)+"&id="+messageInfo.getReleid())
                        .putExtra("shareUrl", UrlConfig.policyDetailShare+messageInfo.getReleid())
                        .putExtra("title", "政策详情")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            default:
                break;
        }
        if (intent!=null){
            startActivity(intent);
        }

        if (!StringUtil.isNullOrEmpty(messageInfo.getContent())){
            String content = messageInfo.getContent();
            Matcher matcher = Patterns.WEB_URL.matcher(content);
            while (matcher.find()){
                if (matcher.group().startsWith("http")){
                    LogUtil.d("url:--------"+matcher.group());
                    gotoUrl(matcher.group());
                }
            }
        }
    }

    private void gotoUrl(String url) {
        // Starts the screen through context and passes no title extra, unlike the policy links in
        // onUItemClick.
        Intent intent = new Intent(context, WebViewNewTitleActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void onUserEvent(EventBusInfo eventUser) {
        super.onUserEvent(eventUser);
        // The flag chooses between a reply submitted from the bottom sheet and an action from a
        // list row.
        switch (eventBundle.getString("flag")) {
            case "BottomEvaluationUtil_comment":
                String content = eventBundle.getString("content");
                // The reply goes to the row whose reply button opened the sheet.
                position = eventBundle.getInt("position", position);
                // An empty reply sends nothing. Otherwise the row's pkid becomes parent_id and its
                // sender becomes acceptid, and code 25 brings the result to onRefresh.
                if (!StringUtil.isNullOrEmpty(content)) {
                    MessageCenterInfo.PagemodelBean bean = (MessageCenterInfo.PagemodelBean) justForTestDatas.get(position);
                    requestParams = new RequestParams(UrlConfig.messageReply);
                    requestParams.addBodyParameter("parent_id", bean
                            .getPkid());
                    requestParams.addBodyParameter("msggener", "11602");
                    requestParams.addBodyParameter("content", content);
                    requestParams.addBodyParameter("acceptid", bean
                            .getSenderid());

                    httpUtil = new HttpUtil(MessageCenterActivity.this,
                            refresh, 25, true, true,
                            1);
                    httpUtil.httpPost(requestParams);
                }
                break;
            case "MessageCenterAdapter":
                // The row position is kept so a later reply event without its own position still
                // targets this row.
                position = eventBundle.getInt("position");
                MessageCenterInfo.PagemodelBean messageInfo = (MessageCenterInfo.PagemodelBean) eventBundle.getSerializable("messageInfo");
                switch (eventBundle.getString("type")) {
                    case "evaluation":
                        // A new sheet is built on each "evaluation" event and kept in
                        // evaluationUtil, which the reply response later dismisses.
                        evaluationUtil = new BottomEvaluationUtil(context, R
                                .layout.include_bottom_commit, R
                                .style.dialogBottomEvaluation);
                        evaluationUtil.showDialog();
                        break;
                    case "report":
                        showToast("举报");
                        break;
                    case "10001":
                        //通过申请
                        requestParams=new RequestParams(UrlConfig.msgExamine);
                        requestParams.addBodyParameter("pkid", messageInfo.getPkid());
                        requestParams.addBodyParameter("auxuserid",messageInfo.getSenderid());
                        requestParams.addBodyParameter("genre","10001");
                        httpUtil=new HttpUtil(this, refresh, 26, true, true, 1);
                        httpUtil.httpPost(requestParams);
                        break;
                    case "10002":
                        //驳回申请
                        requestParams=new RequestParams(UrlConfig.msgExamine);
                        requestParams.addBodyParameter("pkid",messageInfo.getPkid());
                        requestParams.addBodyParameter("auxuserid",messageInfo.getSenderid());
                        requestParams.addBodyParameter("genre","10002");
                        httpUtil=new HttpUtil(this, refresh, 27, true, true, 1);
                        httpUtil.httpPost(requestParams);
                        break;
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-down starts again from page 1, and with isRefresh true the request passes false as
        // HttpUtil's fourth argument.
        page = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void onLoadmore() {
        // The page number is raised before the request is made, and it is lowered again if the
        // request fails.
        page++;
        isRefresh = true;
        getData();
    }

}
