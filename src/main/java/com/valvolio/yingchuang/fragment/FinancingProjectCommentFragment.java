/*
 * Shows the comments for the project open in FinancingDetailActivity and lets the user reply to
 * one. getData posts a paged list request for the activity's id. onRefresh handles that response
 * under flag 34, replacing the list on page 1 and appending on later pages, then toggles the empty
 * layout. Adapter events reaching onUserEvent store the chosen row and open a reply dialog; the
 * dialog's text is posted under flag 40, and on success a reply entry is appended to that row
 * locally without reloading. A failed load for a later page rolls page back.
 */
package com.valvolio.yingchuang.fragment;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.entity.EvaluationInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newFinancing.FinancingDetailActivity;
import com.valvolio.yingchuang.util.BottomEvaluationUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import org.xutils.http.RequestParams;

/**
 * 项目详情评论界面
 */

public class FinancingProjectCommentFragment extends BaseCommentFragment<EvaluationInfo.PagemodelBean> {

    private FinancingDetailActivity activity;

    private EvaluationInfo commitInfo;

    //评论参数
    private BottomEvaluationUtil evaluationUtil;

    private String content;

    /**
     * Row index of the comment last chosen in the adapter. It is used both to build the reply
     * request and to attach the local reply when flag 40 succeeds.
     */
    private int position;

    /**
     * isRefresh is passed negated to HttpUtil, so pull-to-refresh and load-more requests differ
     * from the first load and from refreshData. isNotify makes the next flag 34 response clear the
     * list.
     */
    private boolean isRefresh, isNotify;

    @Override
    protected void getData() {
        // The cast throws if fActivity is not a FinancingDetailActivity; its id selects whose
        // comments are fetched.
        activity = (FinancingDetailActivity) fActivity;

        requestParams = new RequestParams(UrlConfig.commitList);
        requestParams.addBodyParameter("curpage", page + "");
        requestParams.addBodyParameter("perpagesize", 20 + "");
        requestParams.addBodyParameter("releid", activity.id);
        requestParams.addBodyParameter("genre", "11302");
        // Flag 34 identifies this response in onRefresh. setLinkTimeOut registers this fragment,
        // whose link() stops the spinner and undoes a page advance.
        httpUtil = new HttpUtil(fActivity, refresh, 34, !isRefresh, true, 1);
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void link() {
        // If page was advanced to 3 by load-more, it drops back to 2, so the next load-more asks
        // for page 3 again; page 1 is left as is.
        springView.onFinishFreshAndLoad();
        if (page > 1)
            page--;
    }

    //调用接口 刷新数据
    public void notifyData() {
        isNotify = true;
        page = 1;
        getData();
    }

    @Override
    protected void refreshData() {
        page = 1;
        isRefresh = false;
        getData();
    }

    @Override
    public void onRefresh(int flag, Object... args) {
        super.onRefresh(flag, args);
        springView.onFinishFreshAndLoad();
        switch (flag) {
            case 34:
                if (HttpCodeUtil.CodeUtil(fActivity, code, message)) {
                    if (isNotify) {
                        evaluationInfos.clear();
                        isNotify = false;
                    }
                    // Page 1 replaces the list and later pages append to it; for example, page 2's
                    // items follow the first 20.
                    if (page == 1) {
                        evaluationInfos.clear();
                    }

                    try {
                        commitInfo = gson.fromJson(data, EvaluationInfo.class);
                        for (int i = 0; i < commitInfo.getPagemodel().size(); ++i) {
                            evaluationInfos.add(commitInfo.getPagemodel().get(i));
                        }

                        // An empty merged list shows the empty layout and disables pulling;
                        // otherwise the adapter is given the merged list and redrawn.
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
                        e.printStackTrace();
                    }
                } else if (page > 1) {
                    page--;
                }
                break;
            case 40:
                if (HttpCodeUtil.CodeUtil(fActivity, code, message)) {
                    showToast("回复成功");
                    evaluationUtil.dismissDialog();

                    // The reply is added locally to the comment at position instead of being
                    // reloaded. Its user id is a single space, and its nickname falls back to 匿名
                    // when no account is stored.
                    EvaluationInfo.PagemodelBean commitList = evaluationInfos.get(position);
                    EvaluationInfo.PagemodelBean.CommentsReplysBean commentsReplysBean = new EvaluationInfo.PagemodelBean.CommentsReplysBean();
                    commentsReplysBean.setContent(content);
                    commentsReplysBean.setUserid(" ");
                    if (StringUtil.isNullOrEmpty(StringUtil.getAccount(fActivity))) {
                        commentsReplysBean.setUsernike("匿名");
                    } else {
                        commentsReplysBean.setUsernike(StringUtil.getAccount(fActivity));
                    }
                    commitList.getComments_replys().add(commentsReplysBean);

                    evaluationAdapter.initArray(evaluationInfos);
                    evaluationAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onUserEvent(EventBusInfo eventBusInfo) {
        super.onUserEvent(eventBusInfo);

        // eventBundle is read after the base handler runs; its flag string tells which component
        // sent the event.
        switch (eventBundle.getString("flag")) {
            case "MyFinancingProjectCommentAdapter"://评论
                position = eventBundle.getInt("position");

                switch (eventBundle.getString("type")) {
                    case "evaluation"://回复评论
                        // A new dialog helper is created for each reply action and kept in the
                        // field, because the flag 40 handler dismisses it on success.
                        evaluationUtil = new BottomEvaluationUtil(fActivity, R.layout.include_bottom_commit, R.style.dialogBottomEvaluation);
                        evaluationUtil.showDialog();
                        break;
                    case "report"://举报
                        showToast("举报");
                        break;
                }

                //回复提交
                break;
            case "BottomEvaluationUtil_comment":
                content = eventBundle.getString("content");
                // Null or empty text sends nothing. Otherwise the reply targets the pkid of the
                // comment at the stored position, so that index must still be valid in
                // evaluationInfos.
                if (!StringUtil.isNullOrEmpty(content)) {

                    requestParams = new RequestParams(UrlConfig.allMessageReply);
                    requestParams.addBodyParameter("parent_id", evaluationInfos.get(position).getPkid());
                    requestParams.addBodyParameter("genre", "11302");
                    requestParams.addBodyParameter("releid", activity.id);
                    requestParams.addBodyParameter("content", content);
                    requestParams.addBodyParameter("address", StringUtil.getAddress(fActivity));
                    requestParams.addBodyParameter("device", SystemBarUtil.getPhoneMode());

                    httpUtil = new HttpUtil(fActivity, refresh, 40, true, true, 1);
                    httpUtil.httpPost(requestParams);
                }
                break;
        }
    }

    @Override
    public void onLoadmore() {
        // Collapses the activity's app bar before requesting the next page.
        activity.appBarLayout.setExpanded(false);
        page++;
        isRefresh = true;
        getData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;

        getData();
    }
}
