/*
 * Drives the comment list of an investment-unit detail screen: it pages through comments with
 * POSTs to UrlConfig.commitList, merges each page into evaluationInfos and the adapter, and posts
 * replies to a chosen comment. Two request flags route responses in onRefresh: 84 for list pages
 * and 45 for a reply. Event-bus messages supply the InvestUnitDetailInfo whose id scopes every
 * request, select the comment, open the reply dialog and deliver the reply text. The
 * InvestUnitDetailInfo event must arrive before getData or a reply runs, since both read
 * bean.getId().
 */
package com.valvolio.yingchuang.fragment;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.entity.EvaluationInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newFinancing.InvestUnitDetailActivity;
import com.valvolio.yingchuang.newFinancing.InvestUnitDetailInfo;
import com.valvolio.yingchuang.util.BottomEvaluationUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

/**
 * 服务的评论界面
 */

public class ServiceInvestCommentFragment extends BaseCommentFragment<EvaluationInfo.PagemodelBean> {
    /**
     * Bottom dialog used to type a reply.
     */
    protected BottomEvaluationUtil evaluationUtil;
    protected EvaluationInfo commitInfo;
    /**
     * Index into evaluationInfos of the comment being replied to. It is set by the adapter event
     * and read both when the reply is sent and when it succeeds.
     */
    private int position;
    /**
     * True only while loading a further page; it is passed negated to HttpUtil.
     */
    private boolean isRefresh;
    /**
     * Kept until the reply succeeds, so the same text can be added to the local list.
     */
    private String content;
    private InvestUnitDetailInfo bean;
    private InvestUnitDetailActivity activity;
    /**
     * Marks a reload from notifyData, so the next list response clears the old entries.
     */
    private boolean isNotify;

    @Override
    protected void initData() {
        super.initData();
        evaluationUtil = new BottomEvaluationUtil(fActivity, R.layout.include_bottom_commit, R.style.dialogBottomEvaluation);
        // The host must be an InvestUnitDetailActivity; onLoadmore reads its appBarLayout.
        activity = (InvestUnitDetailActivity) fActivity;
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.commitList);
        // For example, curpage=3 with perpagesize=20 asks for comments 41 to 60 of this unit.
        requestParams.addBodyParameter("curpage", page + "");
        requestParams.addBodyParameter("perpagesize", "20");
        requestParams.addBodyParameter("releid", bean.getId());
        requestParams.addBodyParameter("genre", "11307");

        // Flag 84 sends the response to the list case in onRefresh, and timeouts come back to
        // link().
        httpUtil = new HttpUtil(fActivity, refresh, 84, !isRefresh, true, 1);
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void link() {
        // On a timeout the spinner stops and a load-more page is undone. For example, a failed
        // page 3 falls back to 2, so the next load-more asks for 3 again.
        springView.onFinishFreshAndLoad();
        if (page > 1)
            page--;
    }

    @Override
    protected void refreshData() {
        isRefresh = false;
        page = 1;
        getData();
    }

    @Override
    public void onLoadmore() {
        // 收起顶部栏
        activity.appBarLayout.setExpanded(false);

        isRefresh = true;
        page++;
        getData();
    }

    public void notifyData() {
        // Resets to page 1 with the notify mark set, so the list is rebuilt from scratch.
        page = 1;
        isNotify=true;
        getData();

    }


    @Override
    public void onRefresh(int flag, Object... objects) {
        super.onRefresh(flag, objects);
        springView.onFinishFreshAndLoad();
        switch (flag) {
            case 84:
                // A failed result code rolls back a load-more page, the same way link() does.
                if (HttpCodeUtil.CodeUtil(fActivity, code, message)) {
                    if (isNotify) {
                        evaluationInfos.clear();
                        isNotify=false;
                    }
                    // Page 1 replaces the list and later pages append. For example, page 2 adds up
                    // to 20 items after the first 20.
                    if (page == 1) {
                        evaluationInfos.clear();
                    }
                    try {
                        commitInfo = gson.fromJson(data, EvaluationInfo.class);
                        for (int i = 0; i < commitInfo.getPagemodel().size(); i++) {
                            evaluationInfos.add(commitInfo.getPagemodel().get(i));
                        }
                        // An empty list shows the empty layout and disables pulling. Otherwise the
                        // adapter is handed the whole list again.
                        if (evaluationInfos.size() == 0) {
                            visibleLayout();
                            springView.setEnable(false);
                        } else {
                            springView.setEnable(true);
                            goneLayout();
                            evaluationAdapter.initArray(evaluationInfos);
                            evaluationAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // A parse failure is only printed, leaving the list as it stood when the
                        // exception occurred, possibly already cleared.
                        e.printStackTrace();
                    }
                } else if (page > 1) {
                    page--;
                }
                break;
            case 45:
                if (HttpCodeUtil.CodeUtil(fActivity, code, message)) {
                    showToast("回复成功");
                    evaluationUtil.cleanText();
                    evaluationUtil.dismissDialog();
                    // The reply is appended to the comment at position locally instead of
                    // reloading. Its user id is a single space, and its nickname is the stored
                    // account or fixed anonymous text when none is stored.
                    EvaluationInfo.PagemodelBean bean = evaluationInfos.get(position);
                    EvaluationInfo.PagemodelBean.CommentsReplysBean commentsReplysBean = new EvaluationInfo.PagemodelBean.CommentsReplysBean();
                    commentsReplysBean.setContent(content);
                    commentsReplysBean.setUserid(" ");
                    if (StringUtil.isNullOrEmpty(StringUtil.getAccount(fActivity))) {
                        commentsReplysBean.setUsernike("匿名");
                    } else {
                        commentsReplysBean.setUsernike(StringUtil.getAccount(fActivity));
                    }
                    bean.getComments_replys().add(commentsReplysBean);
                    evaluationAdapter.initArray(evaluationInfos);
                    evaluationAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onUserEvent(EventBusInfo eventBusInfo) {
        super.onUserEvent(eventBusInfo);
        switch (eventBundle.getString("flag")) {
            case "MyFinancingProjectCommentAdapter"://举报或者回复
                // An adapter event records which comment was acted on. The type "evaluation" opens
                // the reply dialog, and "report" only shows a toast.
                position = eventBundle.getInt("position");
                switch (eventBundle.getString("type")) {
                    case "evaluation":
                        evaluationUtil.showDialog();
                        break;
                    case "report":
                        showToast("举报");
                        break;
                }
                break;
            case "BottomEvaluationUtil_comment"://回复消息
                // Text from the dialog arrives here, and null or empty text sends nothing. The
                // parent_id is the pkid of the comment at the stored position, and flag 45 routes
                // the answer to onRefresh.
                content = eventBundle.getString("content");
                if (!StringUtil.isNullOrEmpty(content)) {
                    requestParams = new RequestParams(UrlConfig.allMessageReply);
                    LogUtil.e("bill------------->" + evaluationInfos.get(position).getPkid());
                    requestParams.addBodyParameter("parent_id", evaluationInfos.get(position).getPkid());
                    requestParams.addBodyParameter("genre", "11307");
                    requestParams.addBodyParameter("releid", bean.getId());
                    requestParams.addBodyParameter("content", content);
                    requestParams.addBodyParameter("address", StringUtil.getAddress(fActivity));
                    requestParams.addBodyParameter("device", SystemBarUtil.getPhoneMode());

                    httpUtil = new HttpUtil(fActivity, refresh, 45, true, true, 1);
                    httpUtil.httpPost(requestParams);
                }
                break;
            case "InvestUnitDetailInfo":
                // Sets the unit whose id scopes both the list and reply requests.
                bean = (InvestUnitDetailInfo) eventBundle.getSerializable("InvestUnitDetailInfo");
                break;
        }

    }


}
