/*
 * Shows the paged list of comments for the loan shown by the hosting LoanDetailActivity, and lets
 * the user report a comment or reply to it. getData builds a list request for the current page and
 * posts it with request code 33; refreshData, notifyData, pull-to-refresh and load-more each set
 * page and the flags before calling it. Replies and reports are posted from onUserEvent with codes
 * 39 and 50, and all three results come back through onRefresh, which switches on the code. The
 * selected row index is kept in position between the event that opens the reply dialog and the
 * reply's result.
 */
package com.valvolio.yingchuang.fragment;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoanDetailActivity;
import com.valvolio.yingchuang.entity.EvaluationInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.BottomEvaluationUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import org.xutils.http.RequestParams;

public class FragmentLoanEvaluation extends BaseCommentFragment<EvaluationInfo.PagemodelBean> {
    private LoanDetailActivity activity;

    /**
     * Set by notifyData so the next list result clears the rows before adding; reset once that
     * result is handled.
     */
    private boolean isNotify;

    /**
     * False after refreshData and true after pull-to-refresh or load-more; getData passes its
     * negation to HttpUtil, so these paths build the request differently.
     */
    private boolean isRefresh;

    private EvaluationInfo commitInfo;

    private BottomEvaluationUtil evaluationUtil;

    @Override
    protected void getData() {
        // The cast requires the fragment to sit in a LoanDetailActivity, whose loan info supplies
        // releid below.
        activity = (LoanDetailActivity) fActivity;
        requestParams = new RequestParams(UrlConfig.commitList);
        requestParams.addBodyParameter("curpage", "" + page);
        requestParams.addBodyParameter("perpagesize", "20");
        requestParams.addBodyParameter("genre", "11301");
        // releid comes from loanDetailInfo when it is set, otherwise from detailLookInfo; the
        // reply request in onUserEvent picks it the same way.
        if (activity.loanDetailInfo != null) {
            requestParams.addBodyParameter("releid", "" + activity.loanDetailInfo.getId());
        } else {
            requestParams.addBodyParameter("releid", "" + activity.detailLookInfo.getId());
        }
        // Code 33 routes the response to the first case of onRefresh(int, Object...).
        httpUtil = new HttpUtil(fActivity, refresh, 33, !isRefresh, true, 1);
        // Registers this fragment so link() runs when the request times out.
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void link() {
        springView.onFinishFreshAndLoad();
        // Rolls back the page advanced by onLoadmore: a failed load of page 3 leaves page at 2, so
        // the next load-more asks for 3 again; page 1 is never lowered.
        if (page > 1)
            page--;
    }

    /**
     * Reloads from page 1 and marks the result to replace the current rows.
     */
    public void notifyData() {
        isNotify = true;
        page = 1;
        getData();
    }

    @Override
    protected void refreshData() {
        isRefresh = false;
        page = 1;
        getData();
    }

    @Override
    public void onRefresh(int what, Object... objs) {
        super.onRefresh(what, objs);
        switch (what) {
            case 33:

                springView.onFinishFreshAndLoad();

                // On success, page 1 replaces the list and later pages append to it; on failure a
                // load-more's page increment is undone, as in link().
                if (HttpCodeUtil.CodeUtil(fActivity, code, message)) {
                    if (page == 1) {
                        evaluationInfos.clear();
                    }
                    try {
                        if (isNotify) {
                            evaluationInfos.clear();
                            isNotify = false;
                        }
                        if (page == 1) {
                            evaluationInfos.clear();
                        }
                        commitInfo = gson.fromJson(data, EvaluationInfo.class);
                        for (int i = 0; i < commitInfo.getPagemodel().size(); i++) {
                            evaluationInfos.add(commitInfo.getPagemodel().get(i));
                        }

                        // An empty result shows the empty layout and disables pull gestures,
                        // returning before the adapter is updated.
                        if (evaluationInfos.size() == 0) {
                            visibleLayout();
                            springView.setEnable(false);
                            return;
                        } else springView.setEnable(true);
                        goneLayout();
                        evaluationAdapter.initArray(evaluationInfos);
                        evaluationAdapter.setVisibleReplyBtn(true);
                        evaluationAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (page > 1) {
                    page--;
                }
                break;
            case 50:
                if (HttpCodeUtil.CodeUtil(fActivity, code, message)) {
                    showToast("举报成功");
                }
                break;
            case 39:
                if (HttpCodeUtil.CodeUtil(fActivity, code, message)) {
                    showToast("回复成功");
                    evaluationUtil.sheetDialog.dismiss();

                    // Adds the reply locally to the comment at the position stored by onUserEvent
                    // instead of reloading the list; the nickname is the saved account, or a fixed
                    // fallback when none is saved.
                    EvaluationInfo.PagemodelBean pagemodelBean = evaluationInfos.get(position);
                    EvaluationInfo.PagemodelBean.CommentsReplysBean commentsReplysBean = new EvaluationInfo.PagemodelBean.CommentsReplysBean();
                    commentsReplysBean.setContent(content);
                    commentsReplysBean.setUserid(" ");
                    if (StringUtil.isNullOrEmpty(StringUtil.getAccount(fActivity)))
                        commentsReplysBean.setUsernike("匿名");
                    else commentsReplysBean.setUsernike(StringUtil.getAccount(fActivity));
                    pagemodelBean.getComments_replys().add(commentsReplysBean);
                    evaluationAdapter.initArray(evaluationInfos);
                    evaluationAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private int position;
    private String content;

    @Override
    public void onUserEvent(EventBusInfo eventBusInfo) {
        super.onUserEvent(eventBusInfo);

        // The flag names the sender: row actions from the comment adapter, or the bottom reply
        // dialog submitting its text.
        switch (eventBundle.getString("flag")) {
            case "MyFinancingProjectCommentAdapter":
                // Kept for the later reply request and for its result in onRefresh.
                position = eventBundle.getInt("position");

                switch (eventBundle.getString("type")) {
                    case "report":
                        requestParams = new RequestParams(UrlConfig.allMessageReply);
                        requestParams.addBodyParameter("pkid", evaluationInfos.get(position).getPkid());
                        requestParams.addBodyParameter("iscensor", "10001");
                        httpUtil = new HttpUtil(fActivity, refresh, 50, true, true, 1);
                        httpUtil.httpPost(requestParams);
                        break;
                    case "evaluation":
                        evaluationUtil = new BottomEvaluationUtil(fActivity, R.layout.include_bottom_commit, R.style.dialogBottomEvaluation);
                        evaluationUtil.showDialog();
                        break;
                }
                break;
            case "BottomEvaluationUtil_comment":
                content = eventBundle.getString("content");

                // Empty text sends nothing; otherwise the reply is posted under the comment at the
                // stored position with code 39.
                if (!StringUtil.isNullOrEmpty(content)) {
                    requestParams = new RequestParams(UrlConfig.allMessageReply);
                    requestParams.addBodyParameter("parent_id", evaluationInfos.get(position).getPkid());
                    requestParams.addBodyParameter("genre", "11301");
                    if (activity.loanDetailInfo != null) {
                        requestParams.addBodyParameter("releid", "" + activity.loanDetailInfo.getId());
                    } else {
                        requestParams.addBodyParameter("releid", "" + activity.detailLookInfo.getId());
                    }
                    requestParams.addBodyParameter("content", content);
                    requestParams.addBodyParameter("address", StringUtil.getAddress(fActivity));
                    requestParams.addBodyParameter("device", SystemBarUtil.getPhoneMode());
                    httpUtil = new HttpUtil(fActivity, refresh, 39, true, true, 1);
                    httpUtil.httpPost(requestParams);
                }
                break;
        }
    }

    @Override
    public void onLoadmore() {
        // Collapses the app bar, then requests the next page; link() or a failed result undoes the
        // increment.
        activity.appBarLayout.setExpanded(false);
        isRefresh = true;
        page++;
        getData();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1; unlike refreshData, it sets isRefresh to true.
        page = 1;
        isRefresh = true;
        getData();
    }
}
