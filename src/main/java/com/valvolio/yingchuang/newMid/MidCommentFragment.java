/*
 * Comments tab of the detail screen. It loads paged comment lists for the item whose details
 * arrive through the event bus and posts replies to single comments. getData requests a page with
 * code 56, and a reply post uses code 45. onRefresh sends each result to the matching case: a page
 * is merged into evaluationInfos, and a reply is added locally to the chosen comment without a
 * reload. The "MidDetailActivity" event must arrive before getData or a reply is sent, because
 * both read midDetailInfo's id.
 */
package com.valvolio.yingchuang.newMid;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.entity.EvaluationInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.fragment.ServiceInvestCommentFragment;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.BottomEvaluationUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

public class MidCommentFragment extends ServiceInvestCommentFragment {

    private MidDetailActivity midDetailActivity;
    private MidDetailInfo midDetailInfo;
    private String content;
    private int position;
    private boolean isRefresh;
    private boolean isNotify;

    @Override
    protected void initData() {
        super.initData();
        // The host activity must be a MidDetailActivity, or this cast throws ClassCastException.
        midDetailActivity = (MidDetailActivity) fActivity;
        evaluationUtil = new BottomEvaluationUtil(fActivity, R.layout.include_bottom_commit, R.style.dialogBottomEvaluation);
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.commitList);
        // Pages are 1-based, 20 comments each. Page 1 clears the list in onRefresh.
        requestParams.addBodyParameter("curpage", page + "");
        requestParams.addBodyParameter("perpagesize", "20");
        requestParams.addBodyParameter("releid", midDetailInfo.getId());
        requestParams.addBodyParameter("genre", "11303");
        // isRefresh starts false and is only set true in onRefresh() and onLoadmore(), so the
        // fourth flag is true only for loads made before either of those.
        httpUtil = new HttpUtil(fActivity, refresh, 56, !isRefresh, true, 1);
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void link() {
        springView.onFinishFreshAndLoad();
        if (page > 1)
            page--;
    }

    @Override
    public void notifyData() {
        isNotify = true;
        page = 1;
        getData();
    }

    @Override
    public void onRefresh(int wha, Object... obj) {
        // The result arrives as code, data and message, in that order, in obj.
        code = (int) obj[0];
        data = (String) obj[1];
        message = (String) obj[2];
        springView.onFinishFreshAndLoad();
        if (HttpCodeUtil.CodeUtil(fActivity, code, message)) {
            switch (wha) {
                case 45:
                    if (HttpCodeUtil.CodeUtil(fActivity, code, message)) {
                        showToast("回复成功");
                        evaluationUtil.cleanText();
                        evaluationUtil.dismissDialog();
                        // position holds the comment picked in the last
                        // "MyFinancingProjectCommentAdapter" event. The reply is added to that
                        // comment under the account name, or under the fixed anonymous label when
                        // no account is stored.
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
                case 56:
                    // notifyData reloads from the first page. This flag clears the old rows once
                    // before the reloaded page is added.
                    if (isNotify) {
                        evaluationInfos.clear();
                        isNotify = false;
                    }
                    // Pull-to-refresh sets page to 1, so this also replaces the list.
                    if (page == 1) {
                        evaluationInfos.clear();
                    }
                    commitInfo = gson.fromJson(data, EvaluationInfo.class);
                    evaluationInfos.addAll(commitInfo.getPagemodel());

                    // With no comments at all, the empty layout is shown and pull/load is turned
                    // off.
                    if (evaluationInfos.size() == 0) {
                        visibleLayout();
                        springView.setEnable(false);
                        return;
                    }
                    springView.setEnable(true);
                    goneLayout();
                    evaluationAdapter.initArray(evaluationInfos);
                    evaluationAdapter.notifyDataSetChanged();
                    evaluationAdapter.setVisibleReplyBtn(true);
                    break;
            }
        } else if (wha == 56 && page > 1) {
            page--;
        }
    }

    @Override
    public void onUserEvent(EventBusInfo eventBusInfo) {
        eventBundle = eventBusInfo.getBundle();
        // A switch on a null String throws NullPointerException, so every event bundle must carry
        // "flag".
        switch (eventBundle.getString("flag")) {
            case "MyFinancingProjectCommentAdapter":


                // Remembers which comment the user acted on. The later reply request and its
                // success handler both index evaluationInfos with it.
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

            case "BottomEvaluationUtil_comment":

                content = eventBundle.getString("content");
                if (!StringUtil.isNullOrEmpty(content)) {

                    requestParams = new RequestParams(UrlConfig.allMessageReply);
                    LogUtil.e("bill------------->" + evaluationInfos.get(position).getPkid());
                    // The reply is linked to the chosen comment through that comment's pkid.
                    requestParams.addBodyParameter("parent_id", evaluationInfos.get(position).getPkid());
                    requestParams.addBodyParameter("genre", "11303");
                    requestParams.addBodyParameter("releid", midDetailInfo.getId());
                    requestParams.addBodyParameter("content", content);
                    requestParams.addBodyParameter("address", StringUtil.getAddress(fActivity));
                    requestParams.addBodyParameter("device", SystemBarUtil.getPhoneMode());
                    httpUtil = new HttpUtil(fActivity, refresh, 45, true, true, 1);
                    httpUtil.httpPost(requestParams);
                }
                break;

            case "MidDetailActivity":
                // Supplies the id that getData and the reply request send as releid.
                midDetailInfo = (MidDetailInfo) eventBundle.getSerializable("midDetailInfo");
                break;
        }
    }

    @Override
    public void onLoadmore() {
        // Collapses the detail screen's app bar before loading the next page.
        midDetailActivity.appBarLayout.setExpanded(false);
        isRefresh = true;
        page++;
        getData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        getData();
    }
}
