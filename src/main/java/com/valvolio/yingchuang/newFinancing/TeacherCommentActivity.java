/*
 * Shows paged user comments about one teacher, whose id arrives as the intent extra "teacherId",
 * and lets a logged-in user post a comment or reply to one. Requests go out through HttpUtil with
 * a numeric code, and responses reach onRefresh(int, Object...) where that code selects the
 * branch: 179 loads a page, while 42 and 40 confirm a new comment or reply and reload from page 1.
 * Text typed in the bottom dialog returns as an event whose flag picks the kind of post in
 * onUserEvent.
 */
package com.valvolio.yingchuang.newFinancing;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.adapter.MyFinancingProjectCommentAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.EvaluationInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.BottomEvaluationUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.MyListView;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class TeacherCommentActivity extends TitleBaseActivity {
    @Bind(R.id.myExpandableListView)
    MyListView                      myList;
    @Bind(R.id.springView)
    SpringView                      springView;
    private   MyFinancingProjectCommentAdapter evaluationAdapter;
    private   List<EvaluationInfo.PagemodelBean> dataList;
    private   BottomEvaluationUtil               evaluationUtil;
    private   boolean                            isRefresh;
    private   EvaluationInfo                     commitInfo;
    private   String                             content;
    private   int                                position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 设置顶部导航栏透明
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        // The layout is set before super.onCreate so anything the base class does there already
        // finds this content view.
        setContentView(R.layout.activity_financing_teacher_comment);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        setTool_bar_tx_center("用户评论");

        initSpringView(springView);
        // 创建ArrayList数组类型列表
        dataList = new ArrayList<>();
        // The adapter starts on the same list object that later pages are cleared from and
        // appended to.
        evaluationAdapter = new MyFinancingProjectCommentAdapter(dataList, context);
        myList.setAdapter(evaluationAdapter);
        getData();
    }

    // 请求数据
    @Override
    protected void getData() {
        // Asks for page number page with 20 items per page, filtered by genre 11309 and the
        // teacher id.
        requestParams = new RequestParams(UrlConfig.commitList);
        requestParams.addBodyParameter("curpage", "" + page);
        requestParams.addBodyParameter("perpagesize", "20");
        requestParams.addBodyParameter("genre", "11309");
        requestParams.addBodyParameter("releid", getIntent().getStringExtra("teacherId"));
        // isRefresh is false only for the first load from initData, so that request passes true as
        // the fourth argument and every later one passes false.
        httpUtil = new HttpUtil(context, refresh, 179, !isRefresh, true, 1);
        httpUtil.httpPost(requestParams);
    }


    @Override
    @OnClick(R.id.comment)
    protected void onUClick(View view) {
        // Without a token the user is sent to login and no dialog opens.
        if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
            startActivity(new Intent(context, LoginActivity.class));
            showToast("请先登录！");
            return;
        }

        // The tag "TeacherCommentActivity" matches the flag that onUserEvent treats as a new
        // top-level comment.
        evaluationUtil = new BottomEvaluationUtil(context, R.layout.include_bottom_commit, R.style.dialogBottomEvaluation, "TeacherCommentActivity");
        evaluationUtil.showDialog();
    }

    @Override
    public void onRefresh(int to, Object... onj) {
        super.onRefresh(to, onj);
        // The pull-to-refresh view is stopped for every response, before the status check.
        springView.onFinishFreshAndLoad();

        if (HttpCodeUtil.CodeUtil(context, code, message))
            switch (to) {
                case 40:
                    showToast("回复成功!");
                    // evaluationUtil here is the dialog that produced the post, created in
                    // onUClick or on the adapter event.
                    evaluationUtil.dismissDialog();
                    onRefresh();
                    break;
                case 42:
                    showToast("评论成功!");
                    evaluationUtil.dismissDialog();
                    onRefresh();
                    break;
                case 179:
                    // Page 1 replaces the list; later pages append, so two full pages give 40
                    // rows.
                    if (page == 1)
                        dataList.clear();

                    commitInfo = gson.fromJson(data, EvaluationInfo.class);

                    // An empty page, first or later, shows the empty layout and returns before the
                    // adapter is touched.
                    if (commitInfo.getPagemodel().size() == 0) {
                        visibleLayout();
                        return;
                    } else
                        goneLayout();

                    dataList.addAll(commitInfo.getPagemodel());
                    evaluationAdapter.initArray(dataList);
                    evaluationAdapter.notifyDataSetChanged();
                    break;
            }
    }

    @Override
    public void onUserEvent(EventBusInfo user) {
        super.onUserEvent(user);

        switch (eventBundle.getString("flag")) {
            case "BottomEvaluationUtil_comment":
                content = eventBundle.getString("content");
                // Blank content sends nothing and leaves the dialog open.
                if (!StringUtil.isNullOrEmpty(content)) {
                    requestParams = new RequestParams(UrlConfig.allMessageReply);
                    // position comes from the most recent adapter event, so a reply needs that
                    // event first to point at the intended row.
                    requestParams.addBodyParameter("parent_id", dataList.get(position).getPkid());
                    requestParams.addBodyParameter("genre", "11309");
                    requestParams.addBodyParameter("releid", getIntent().getStringExtra("teacherId"));
                    requestParams.addBodyParameter("content", content);
                    // The location is sent only when the SHOW_ADDRESS preference is on; otherwise
                    // the field is empty.
                    requestParams.addBodyParameter("address", ShareUserInfoUtil.getInstance(context).getBooble(ShareUserInfoUtil.SHOW_ADDRESS, false) ? StringUtil.getAddress(this) : "");
                    requestParams.addBodyParameter("device", SystemBarUtil.getPhoneMode());
                    httpUtil = new HttpUtil(context, refresh, 40, false, true, 1);
                    httpUtil.httpPost(requestParams);
                }
                break;
            case "TeacherCommentActivity":
                content = eventBundle.getString("content");
                if (!StringUtil.isNullOrEmpty(content)) {
                    requestParams = new RequestParams(UrlConfig.allMessageReply);
                    requestParams.addBodyParameter("genre", "11309");
                    requestParams.addBodyParameter("content", content);
                    requestParams.addBodyParameter("device", SystemBarUtil.getPhoneMode());
                    requestParams.addBodyParameter("address", ShareUserInfoUtil.getInstance(context).getBooble(ShareUserInfoUtil.SHOW_ADDRESS, false) ? StringUtil.getAddress(this) : "");
                    requestParams.addBodyParameter("releid", getIntent().getStringExtra("teacherId"));
                    httpUtil = new HttpUtil(context, refresh, 42, true, true, 1);
                    httpUtil.httpPost(requestParams);
                }
                break;
            case "MyFinancingProjectCommentAdapter":
                position = eventBundle.getInt("position");
                switch (eventBundle.getString("type")) {
                    case "report":
                        // Reporting only shows a toast; no request is made.
                        showToast("举报");
                        break;
                    case "evaluation":
                        // Unlike onUClick, this dialog is built without a tag and without a login
                        // check.
                        evaluationUtil = new BottomEvaluationUtil(context, R.layout.include_bottom_commit, R.style.dialogBottomEvaluation);
                        evaluationUtil.showDialog();
                        break;
                }
                break;
        }

    }

    @Override
    public void onRefresh() {
        // Restarts from page 1; the 179 branch then clears the list before adding results.
        page = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void onLoadmore() {
        // Advances to the next page, which the 179 branch appends to the current rows.
        page += 1;
        isRefresh = true;
        getData();
    }

    @Override
    protected void refreshData() {
        onRefresh();
    }

    @OnClick(R.id.comment)
    public void onViewClicked() {
    }
}
