/*
 * Shows a paged list of comments for an item passed in the intent, and lets the user reply to or
 * report a comment. getData posts the list request, and onRefresh handles the responses, told
 * apart by the request id given to HttpUtil: 56 for the list, 41 for a reply, 50 for a report.
 * Replies and reports start as EventBus events from the list adapter; a reply needs a second event
 * carrying the typed text. The page counter, the selected position, and the type and releid from
 * the last list request are shared between these steps.
 */
package com.valvolio.yingchuang.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.MyFinancingProjectCommentAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.EvaluationInfo;
import com.valvolio.yingchuang.entity.ServiceCompanyDetailInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newMid.MidDetailInfo;
import com.valvolio.yingchuang.util.BottomEvaluationUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.MyListView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class ServiceProjectCommentActivity extends TitleBaseActivity {
    
    @Bind(R.id.springView)
    SpringView springView;
    @Bind(R.id.myExpandableListView)
    MyListView myExpandableListView;
    @Bind(R.id.empty_image)
    AppCompatImageView emptyImage;
    @Bind(R.id.empty_describe)
    TextView emptyDescribe;
    @Bind(R.id.refreshData)
    Button refreshData;
    @Bind(R.id.empty_linear)
    LinearLayout emptyLinear;
    protected MyFinancingProjectCommentAdapter evaluationAdapter;
    /**
     * Starts false, so the first list request passes true as HttpUtil's fourth argument;
     * onLoadmore sets it and nothing here clears it, so later requests pass false.
     */
    private boolean isRefresh;
    private EvaluationInfo commitInfo;
    private List<EvaluationInfo.PagemodelBean> evaluationInfos;
    private BottomEvaluationUtil evaluationUtil;
    /**
     * type and releid are set by getData and sent again with replies; content keeps the reply text
     * so the success handler can show the reply without reloading.
     */
    private String type, content, releid;
    /**
     * Index into evaluationInfos of the comment last acted on in the adapter; read when a report
     * or reply is sent and when a reply succeeds.
     */
    private int position;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_service_project_comment);
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected void initData() {
        super.initData();
        setTool_bar_tx_center("评论详情");
        initSpringView(springView);
        // The adapter is built on this same list object; onRefresh changes it in place and hands
        // it over again through initArray.
        evaluationInfos = new ArrayList<>();
        evaluationAdapter = new MyFinancingProjectCommentAdapter(evaluationInfos, this);
        myExpandableListView.setAdapter(evaluationAdapter);
        getData();
    }
    
    @Override
    protected void getData() {
        // Parameters are rebuilt on every call, so paging only changes curpage; each page asks for
        // 20 comments.
        requestParams = new RequestParams(UrlConfig.commitList);
        requestParams.addBodyParameter("curpage", page + "");
        requestParams.addBodyParameter("perpagesize", "20");
        // releid comes from whichever of the two detail types was passed as "object": the pkid of
        // a ServiceCompanyDetailInfo or the id of a MidDetailInfo.
        if (getIntent().getSerializableExtra("object") instanceof ServiceCompanyDetailInfo) {
            releid = ((ServiceCompanyDetailInfo) getIntent().getSerializableExtra("object")).getPkid();
        } else if (getIntent().getSerializableExtra("object") instanceof MidDetailInfo) {
            releid = ((MidDetailInfo) getIntent().getSerializableExtra("object")).getId();
        }
        // Map the source genre to the matching comment genre
        switch (getIntent().getStringExtra("genre")) {
            // For example genre 11205 sends type 11305, and that same type is reused for replies.
            case "11204":
                type = "11304";
                break;
            case "11205":
                type = "11305";
                break;
            case "11206":
                type = "11306";
                break;
            case "":
                type = "11303";
                break;
        }
        requestParams.addBodyParameter("releid", releid);
        requestParams.addBodyParameter("genre", type);
        
        // Request id 56 routes the response to the list branch of onRefresh.
        httpUtil = new HttpUtil(this, refresh, 56, !isRefresh, true, 1);
        // The activity is passed as the timeout callback; its link() ends the spring animation and
        // rolls the page back.
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void link() {
        springView.onFinishFreshAndLoad();
        // Undoes the page++ from onLoadmore so the same page is asked for again: a timed-out page
        // 3 becomes 2, and the next load-more asks for 3 again. Page never drops below 1 here.
        if (page > 1)
            page--;
    }
    
    @Override
    public void onRefresh(int i, Object... object) {
        super.onRefresh(i, object);
        
        // The pull header and footer are closed whatever the response holds.
        springView.onFinishFreshAndLoad();
        if (HttpCodeUtil.CodeUtil(this, code, message)) {
            switch (i) {
                case 56:
                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1) {
                        evaluationInfos.clear();
                    }
                    try {
                        // Parse errors are only printed, so the user sees no message for them.
                        commitInfo = gson.fromJson(data, EvaluationInfo.class);
                        for (int k = 0; k < commitInfo.getPagemodel().size(); k++) {
                            evaluationInfos.add(commitInfo.getPagemodel().get(k));
                        }
                        evaluationAdapter.initArray(evaluationInfos);
                        evaluationAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 41:
                    if (HttpCodeUtil.CodeUtil(this, code, message)) {
                        showToast("回复成功");
                        // Instead of reloading, the new reply is appended to the selected
                        // comment's replies, using the posted text and the stored account name, or
                        // 匿名 when no account is stored.
                        evaluationUtil.sheetDialog.dismiss();
                        EvaluationInfo.PagemodelBean pagemodelBean = evaluationInfos.get(position);
                        EvaluationInfo.PagemodelBean.CommentsReplysBean commentsReplysBean = new EvaluationInfo.PagemodelBean.CommentsReplysBean();
                        commentsReplysBean.setContent(content);
                        commentsReplysBean.setUserid(" ");
                        if (StringUtil.isNullOrEmpty(StringUtil.getAccount(this))) {
                            commentsReplysBean.setUsernike("匿名");
                        } else {
                            commentsReplysBean.setUsernike(StringUtil.getAccount(this));
                        }
                        pagemodelBean.getComments_replys().add(commentsReplysBean);
                        evaluationAdapter.initArray(evaluationInfos);
                        evaluationAdapter.notifyDataSetChanged();
                    }
                    break;
                case 50:
                    if (HttpCodeUtil.CodeUtil(this, code, message)) {
                        showToast("举报成功");
                    }
                    break;
            }
            
        } else if (i == 56 && page > 1) {
            // A rejected list response on a later page rolls page back the same way link() does.
            page--;
        }
    }
    
    @Override
    public void onUserEvent(EventBusInfo eventBusInfo) {
        super.onUserEvent(eventBusInfo);
        // Adapter events carry the tapped comment's position and an action; the second flag
        // arrives with the text typed into the reply dialog.
        switch (eventBundle.getString("flag")) {
            case "MyFinancingProjectCommentAdapter":
                position = eventBundle.getInt("position");
                switch (eventBundle.getString("type")) {
                    case "report":
                        requestParams = new RequestParams(UrlConfig.allMessageReply);
                        // A report sends the comment's pkid with iscensor 10001 to the same
                        // endpoint that replies use.
                        requestParams.addBodyParameter("pkid", evaluationInfos.get(position).getPkid());
                        requestParams.addBodyParameter("iscensor", "10001");
                        httpUtil = new HttpUtil(this, refresh, 50, true, true, 1);
                        httpUtil.httpPost(requestParams);
                        break;
                    case "evaluation":
                        // The dialog is given the tag string that the second case of this switch
                        // matches, which is where the typed reply arrives.
                        evaluationUtil = new BottomEvaluationUtil(this, R.layout.include_bottom_commit, R.style.dialogBottomEvaluation, "ServiceProjectCommentActivity");
                        evaluationUtil.showDialog();
                        break;
                }
                break;
            case "ServiceProjectCommentActivity":
                content = eventBundle.getString("content");
                // Empty or null text sends no request.
                if (!StringUtil.isNullOrEmpty(content)) {
                    requestParams = new RequestParams(UrlConfig.allMessageReply);
                    // The reply is tied to the comment at position, so an adapter event must have
                    // set it first; genre and releid reuse the values from the last getData.
                    requestParams.addBodyParameter("parent_id", evaluationInfos.get(position).getPkid());
                    requestParams.addBodyParameter("genre", type);
                    requestParams.addBodyParameter("releid", releid);
                    requestParams.addBodyParameter("content", content);
                    requestParams.addBodyParameter("address", StringUtil.getAddress(this));
                    requestParams.addBodyParameter("device", SystemBarUtil.getPhoneMode());
                    httpUtil = new HttpUtil(this, refresh, 41, true, true, 1);
                    httpUtil.httpPost(requestParams);
                }
                break;
        }
        
    }
    
    @Override
    protected void initSpringView(SpringView springView) {
        springView.setListener(this);
        // The footer enables load-more; Give.BOTH lets both ends be pulled, and both move times
        // are 500 ms.
        springView.setFooter(new DefaultFooter(this));
        springView.setGive(SpringView.Give.BOTH);
        springView.setType(SpringView.Type.OVERLAP);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }
    
    @Override
    public void onLoadmore() {
        isRefresh = true;
        // page is raised before getData reads it; link() or a rejected response lowers it again.
        page++;
        getData();
    }
}
