/*
 * Backs a list whose rows are MemberLeftListInfo.RowsBean or MemberListInfo.RowsBean, drawing each
 * row's parsed title as text lines and its buttons as boxes in three stacked rows. A click copies
 * the row's ids into shared fields, and then handle switches on the button's type code to open an
 * activity or dialog, post a request or start a download. onRefresh handles replies by the flag
 * each request passed to HttpUtil, and onUserEvent turns bundles flagged MemberDialogUtil into the
 * final operation request. All of these read the same fields, so the latest click decides which
 * row later requests use.
 */
package com.valvolio.yingchuang.newMember;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.BottomBankMessageActivity;
import com.valvolio.yingchuang.activity.CommentActivity;
import com.valvolio.yingchuang.activity.FileDisplayActivity;
import com.valvolio.yingchuang.activity.LookUpActivity;
import com.valvolio.yingchuang.activity.PolicyLoanWebActivity;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.base.Refresh;
import com.valvolio.yingchuang.entity.CustomerInfo;
import com.valvolio.yingchuang.entity.UserInnerMessageInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newSchool.SchoolDownLoadService;
import com.valvolio.yingchuang.util.BaseBottomUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.DownloadUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.ShowToastUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.umeng.socialize.utils.ContextUtil;
import com.zhy.m.permission.MPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.wlf.filedownloader.DownloadFileInfo;
import org.wlf.filedownloader.listener.OnFileDownloadStatusListener;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

public class MemberAdapter<T> extends MyBaseAdapter implements Refresh, SchoolDownLoadService.SchoolDownLoadListener {

    String fileName = null;
    /**
     * These row and button values are copied in by the last button click. handle, onUserEvent, the
     * download thread and the getters read them afterwards, so they always describe the most
     * recently clicked button.
     */
    private String agencyid;
    private String creator;
    private String instanceid;
    private String app_key;
    private String app_table;
    private String releid;
    private String genre;
    private String taskid;
    private String buttonid;
    private String buttonname;
    private String buttonType;
    private String nodeid;
    private String flowid;

    /**
     * Key and table of the last successful download. Success clears both lists and adds one pair,
     * so each list holds at most one entry, and 14117 skips only a repeat of that pair.
     */
    private List<String> appkey1 = new ArrayList<>();
    private List<String> apptable1 = new ArrayList<>();
    /**
     * Buttons of the row being drawn. getView clears and refills this list for every position
     * before getLabelInfo reads it.
     */
    private List<T> labels;
    /**
     * Audit records grouped by runs of equal nodeid. The list is rebuilt on each flag 120 reply
     * and handed to the process dialog.
     */
    private List<MemberAuditRecordGroupInfo> groupInfos;
    private MemberDialogUtil dialogUtil;
    private BaseBottomUtil bottomUtil;
    /**
     * Holder of the row that getView is drawing now. setContent and getLabelInfo write into it, so
     * they must run after getView sets it.
     */
    private MemberAdapter.ViewHolder viewHolder;
    /**
     * Bound once to the bottom sheet view; the flag 173 reply fills its fields.
     */
    private MemberAdapter.UserViewHolder userViewHolder;
    private Gson gson;

    private HttpUtil httpUtil;
    private RequestParams requestParams;

    /**
     * code, data and message keep the last reply passed to onRefresh.
     */
    private int code;
    private String message;
    private String data;

    /**
     * Shared params for the button boxes. Zero width with weight 1 makes the boxes in one row
     * split its width equally, at a fixed y60 height; getLabelInfo resets the margins before
     * adding each box.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Full-width params for the text lines in content; setContent resets the margins for each
     * line.
     */
    private LinearLayout.LayoutParams layoutParams1;

    public MemberAdapter(List list, Context context) {
        super(list, context);
        // Registers with EventBus so that onUserEvent receives dialog results; unRegisterBus
        // undoes this.
        EventBus.getDefault().register(this);
        layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        layoutParams.height = DimensUtil.getDimensValue(R.dimen.y60);
        layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        labels = new ArrayList<>();
        groupInfos = new ArrayList<>();
        gson = new Gson();
        dialogUtil = new MemberDialogUtil(context);
        bottomUtil = new BaseBottomUtil(context, R.layout.include_bottom_user_message);

        // The sheet and its holder are made once per adapter and reused for every 14102 or 14103
        // reply.
        userViewHolder = new MemberAdapter.UserViewHolder(bottomUtil.boomSheetView);
        userViewHolder.closeL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomUtil.dismissDialog();
            }
        });
        userViewHolder.callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials whatever number the last flag 173 reply wrote into phone.
                SystemBarUtil.callPhone(userViewHolder.phone.getText().toString(), context);
            }
        });
    }

    /**
     * Undoes the registration made in the constructor; until it is called, EventBus keeps
     * delivering events to this adapter.
     */
    public void unRegisterBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MemberTitleInfo memberTitleInfo = null;
        // A new row gets a holder stored as its tag, and a recycled row takes its holder back from
        // the tag. Either way, the steps below reset that holder, because a recycled row still
        // shows the previous position's views.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.member_item_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //初始化布局
        viewHolder.label.setVisibility(View.GONE);
        viewHolder.remarkLinear.setVisibility(View.GONE);

        viewHolder.secondButtonLinear.setVisibility(View.GONE);
        viewHolder.thirdButtonLinear.setVisibility(View.GONE);

        labels.clear();
        //解决第二次获取按钮时仍然有的问题,必须先清除后重新添加子布局
        viewHolder.firstButtonLinear.removeAllViews();
        viewHolder.secondButtonLinear.removeAllViews();
        viewHolder.thirdButtonLinear.removeAllViews();

        viewHolder.content.removeAllViews();
        viewHolder.content.setPadding(DimensUtil.getDimensValue(R.dimen.x20), DimensUtil.getDimensValue(R.dimen.x20), DimensUtil.getDimensValue(R.dimen.x20), DimensUtil.getDimensValue(R.dimen.x20));
        //解析具体的内容

        if (dataList.get(position) instanceof MemberLeftListInfo.RowsBean) {
            // Rows come in two bean types that have the getters used here. Anything that is not
            // the left-list type is cast to MemberListInfo.RowsBean.
            MemberLeftListInfo.RowsBean castDataBean = (MemberLeftListInfo.RowsBean) dataList.get(position);
            // The unchecked cast lets labels hold either type's button beans; getLabelInfo tells
            // them apart again with instanceof.
            labels.addAll((Collection<? extends T>) castDataBean.getButtons());
            try {
                // A title that cannot be parsed is ignored, which leaves memberTitleInfo null.
                memberTitleInfo = gson.fromJson(castDataBean.getTitle(), MemberTitleInfo.class);
            } catch (Exception e) {

            }

            viewHolder.status.setText(castDataBean.getStatusname());
        } else {
            MemberListInfo.RowsBean castDataBean = (MemberListInfo.RowsBean) dataList.get(position);
            labels.addAll((Collection<? extends T>) castDataBean.getButtons());
            try {
                memberTitleInfo = gson.fromJson(castDataBean.getTitle(), MemberTitleInfo.class);
            } catch (Exception e) {

            }

            viewHolder.status.setText(castDataBean.getStatusname());
        }

        // Without a parsed title the row keeps only its status text. Label, remark and the second
        // and third rows stay hidden, and content and the buttons stay empty, as reset above.
        if (memberTitleInfo == null) {
            return convertView;
        }
        MemberTitleInfo.ParadetailBean paradetailBean = memberTitleInfo.getParadetail();

        //如果有top 那么久显示,没有就不显示
        if (!StringUtil.isNullOrEmpty(paradetailBean.getTop())) {
            viewHolder.label.setVisibility(View.VISIBLE);
            viewHolder.label.setText(paradetailBean.getTop());
            // The top text is doubled and drawn transparent at 0.6 size, so it takes up width
            // without being seen, and the visible title starts after that gap.
            viewHolder.title.setText(SpannableStringUtils.getBuilder(paradetailBean.getTop() + paradetailBean.getTop()).setProportion(0.6f).setForegroundColor(ContextCompat.getColor(context, R.color.transparent)).append(paradetailBean.getTitle()).create());
        } else {
            viewHolder.title.setText(paradetailBean.getTitle());
        }

        // Both calls write into the viewHolder field assigned at the top of this method.
        setContent(paradetailBean);
        getLabelInfo(labels, position);

        //如果Remark不为空的话就显示出来
        if (!StringUtil.isNullOrEmpty(paradetailBean.getRemark())) {
            viewHolder.remarkLinear.setVisibility(View.VISIBLE);
            viewHolder.remake.setText(paradetailBean.getRemark());
        }

        return convertView;
    }

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public String getApp_table() {
        return app_table;
    }

    public void setApp_table(String app_table) {
        this.app_table = app_table;
    }

    public String getNodeid() {
        return nodeid;
    }

    public void setNodeid(String nodeid) {
        this.nodeid = nodeid;
    }

    public String getFlowid() {
        return flowid;
    }

    public void setFlowid(String flowid) {
        this.flowid = flowid;
    }

    /**
     * Adds one TextView per button. Indices 0 to 3 go to the first row, 4 to 6 to the second and 7
     * onward to the third, and the second and third rows are shown only when they get a box: with
     * nine buttons the rows hold 4, 3 and 2. Each click handler reads its row from dataList by
     * position and its button by index before calling handle.
     */
    private void getLabelInfo(List<T> labels, final int position) {
        for (int i = 0; i < labels.size(); i++) {
            // The first box gets only a right x5 margin, the last only a left x5 margin, and every
            // other box both. With a single button, only the first branch runs.
            if (i == 0) {
                layoutParams.setMargins(0, 0, DimensUtil.getDimensValue(R.dimen.x5), 0);
            } else if (i == labels.size() - 1) {
                layoutParams.setMargins(DimensUtil.getDimensValue(R.dimen.x5), 0, 0, 0);
            } else {
                layoutParams.setMargins(DimensUtil.getDimensValue(R.dimen.x5), 0, DimensUtil.getDimensValue(R.dimen.x5), 0);
            }
            final TextView textView = new TextView(context);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.text_size24));
            String type;
            if (labels.get(i) instanceof MemberLeftListInfo.RowsBean.ButtonsBean) {
                type = ((MemberLeftListInfo.RowsBean.ButtonsBean) labels.get(i)).getType();
                textView.setText((((MemberLeftListInfo.RowsBean.ButtonsBean) labels.get(i)).getName()));
            } else {
                type = ((MemberListInfo.RowsBean.ButtonsBean) labels.get(i)).getType();
                textView.setText((((MemberListInfo.RowsBean.ButtonsBean) labels.get(i)).getName()));
            }
            //设置TextView的Background颜色
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_drak_corner5));
            textView.setTextColor(ContextCompat.getColor(context, R.color.search_text_color));
            // Type 14114 boxes use x20 text instead of x24; this replaces the text_size24 size set
            // above.
            if (type.equals("14114")) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.x20));
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.x24));
            }

            // The second and third rows get no top padding, so they sit under the row above, whose
            // bottom padding gives the gap. The first row's padding is set again in every branch.
            if (i <= 3) {
                viewHolder.firstButtonLinear.addView(textView, layoutParams);
                viewHolder.firstButtonLinear.setPadding(DimensUtil.getDimensValue(R.dimen.x20), DimensUtil.getDimensValue(R.dimen.x20), DimensUtil.getDimensValue(R.dimen.x20), DimensUtil.getDimensValue(R.dimen.x20));
            } else if (i <= 6 && i > 3) {
                viewHolder.secondButtonLinear.setVisibility(View.VISIBLE);
                viewHolder.secondButtonLinear.addView(textView, layoutParams);
                viewHolder.firstButtonLinear.setPadding(DimensUtil.getDimensValue(R.dimen.x20), DimensUtil.getDimensValue(R.dimen.x20), DimensUtil.getDimensValue(R.dimen.x20), DimensUtil.getDimensValue(R.dimen.x20));
                viewHolder.secondButtonLinear.setPadding(DimensUtil.getDimensValue(R.dimen.x20), 0, DimensUtil.getDimensValue(R.dimen.x20), DimensUtil.getDimensValue(R.dimen.x20));
            } else {
                viewHolder.thirdButtonLinear.setVisibility(View.VISIBLE);
                viewHolder.thirdButtonLinear.addView(textView, layoutParams);
                viewHolder.firstButtonLinear.setPadding(DimensUtil.getDimensValue(R.dimen.x20), DimensUtil.getDimensValue(R.dimen.x20), DimensUtil.getDimensValue(R.dimen.x20), DimensUtil.getDimensValue(R.dimen.x20));
                viewHolder.secondButtonLinear.setPadding(DimensUtil.getDimensValue(R.dimen.x20), 0, DimensUtil.getDimensValue(R.dimen.x20), DimensUtil.getDimensValue(R.dimen.x20));
                viewHolder.thirdButtonLinear.setPadding(DimensUtil.getDimensValue(R.dimen.x20), 0, DimensUtil.getDimensValue(R.dimen.x20), DimensUtil.getDimensValue(R.dimen.x20));
            }

            // position and finalI are captured so that the click reads the button at the same
            // index in the row's data at click time.
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dataList.get(position) instanceof MemberLeftListInfo.RowsBean) {
                        MemberLeftListInfo.RowsBean memberLeftListInfo = (MemberLeftListInfo.RowsBean) dataList.get(position);
                        // The title is parsed again at click time to read agencyid, releid and
                        // genre from its paradetail.
                        MemberTitleInfo memberTitleInfo = gson.fromJson(memberLeftListInfo.getTitle(), MemberTitleInfo.class);
                        agencyid = memberTitleInfo.getParadetail().getAgencyid();//机构id
                        creator = memberLeftListInfo.getCreator();//申请人
                        app_key = memberLeftListInfo.getApp_key();//appkey
                        releid = memberTitleInfo.getParadetail().getReleid();//企业id
                        genre = memberTitleInfo.getParadetail().getGenre();
                        taskid = memberLeftListInfo.getTaskid();//taskid
                        app_table = memberLeftListInfo.getApp_table();//表名

                        buttonid = memberLeftListInfo.getButtons().get(finalI).getId();
                        buttonname = memberLeftListInfo.getButtons().get(finalI).getName();
                        buttonType = memberLeftListInfo.getButtons().get(finalI).getType();//按钮点击类型

                        instanceid = memberLeftListInfo.getInstanceid();
                        nodeid = memberLeftListInfo.getNodeid();
                        flowid = memberLeftListInfo.getFlowid();

                    } else {
                        MemberListInfo.RowsBean memberListInfo = (MemberListInfo.RowsBean) dataList.get(position);
                        MemberTitleInfo memberTitleInfo = gson.fromJson(memberListInfo.getTitle(), MemberTitleInfo.class);
                        agencyid = memberTitleInfo.getParadetail().getAgencyid();//机构id
                        creator = memberListInfo.getCreator();//申请人
                        app_key = memberListInfo.getApp_key();//appkey
                        app_table = memberListInfo.getApp_table();//表名

                        releid = memberTitleInfo.getParadetail().getReleid();//企业id
                        genre = memberTitleInfo.getParadetail().getGenre();
                        buttonid = memberListInfo.getButtons().get(finalI).getId();
                        buttonname = memberListInfo.getButtons().get(finalI).getName();
                        buttonType = memberListInfo.getButtons().get(finalI).getType();//按钮点击类型

                        instanceid = memberListInfo.getInstanceid();
                        nodeid = memberListInfo.getNodeid();
                        flowid = memberListInfo.getFlowid();

                    }
                    // handle switches on buttonType and reads the fields set above, so they must
                    // all be assigned first.
                    handle(textView);
                }
            });
        }
    }

    /**
     * Dispatches on the buttonType of the last click. Cases that post a request give HttpUtil the
     * flag that onRefresh switches on: 120 for the audit record, 173 for user info, 147 for
     * userInnerPersonList and 243 for the PDF path. Dialog cases end in onUserEvent, and unknown
     * codes do nothing.
     */
    private void handle(TextView textView) {

        switch (buttonType) {
            //查看审批详情
            case "14101":
                requestParams = new RequestParams(UrlConfig.memberAuditRecord);//记录接口
                requestParams.addBodyParameter("instanceid", instanceid);
                httpUtil = new HttpUtil(context, this, 120, true, true, 1);
                httpUtil.httpPost(requestParams);
                break;
            //申请人信息
            case "14102":
                requestParams = new RequestParams(UrlConfig.userMessage);//用户信息
                // 14102 and 14103 share the userMessage endpoint and flag 173. 14102 sends the
                // creator id as userinfoid, and 14103 sends agencyid.
                requestParams.addBodyParameter("userinfoid", creator);
                httpUtil = new HttpUtil(context, this, 173, true, true, 1);
                httpUtil.httpPost(requestParams);
                break;
            //客户信息
            case "14103":
                requestParams = new RequestParams(UrlConfig.userMessage);//用户信息
                requestParams.addBodyParameter("agencyid", agencyid);
                httpUtil = new HttpUtil(context, this, 173, true, true, 1);
                httpUtil.httpPost(requestParams);
                break;
            case "14104":
                // 14104 and 14105 both ask for a reason, with the button's text in the question;
                // onUserEvent sends a reason entry as the remark parameter.
                dialogUtil.createReason1(this, SpannableStringUtils.getBuilder("是否").append(textView.getText() + "?").create().toString(), "请填写原因!");
                break;
            case "14105":
                dialogUtil.createReason1(this, SpannableStringUtils.getBuilder("是否").append(textView.getText() + "?").create().toString(), "请填写原因!");
                break;
            case "14106":
                // onUserEvent sends a money entry from this dialog as the amount parameter.
                dialogUtil.createMoney(this);
                break;
            case "14107":
                requestParams = new RequestParams(UrlConfig.userInnerPersonList);//客户经理接口
                requestParams.addBodyParameter("agencyid", agencyid);
                requestParams.addBodyParameter("app_table", app_table);
                requestParams.addBodyParameter("app_key", app_key);
                httpUtil = new HttpUtil(context, this, 147, true, true, 1);
                httpUtil.httpPost(requestParams);
                break;
            case "14108":
                // This title contains the word that onUserEvent looks for when choosing the
                // memberStop request (flag 125) over the operation request.
                dialogUtil.createSure();
                dialogUtil.setSureTitle("确定进行终止操作？");
                break;
            case "14109":
                // context must be an Activity here; the host's onActivityResult sees request code
                // 100 for CommentActivity.
                Intent intent = new Intent();
                intent.setClass(context, CommentActivity.class);
                intent.putExtra("app_key", app_key);
                intent.putExtra("app_table", app_table);
                intent.putExtra("buttonid", buttonid);//操作id
                intent.putExtra("buttonname", buttonname);//操作名称
                intent.putExtra("taskid", taskid);
                ((Activity) context).startActivityForResult(intent, 100);
                break;
            case "14113":
                Intent intent1 = new Intent();
                // 14113 and 14111 open the same nodeList page in PolicyLoanWebActivity, with the
                // user id prefixed by C_. They differ in mold, 10001 against 10002, and only 14111
                // also passes nodeid.
                intent1.putExtra("url", UrlConfig.PBLIC_HOME2 + "apps/nodeList.action?instanceid=" + instanceid + "&taskid=" + taskid + "&dealuserid=C_" + StringUtil.getUserId(context) + "&buttonid=" + buttonid + "&mold=10001");
                intent1.setClass(context, PolicyLoanWebActivity.class);
                context.startActivity(intent1);
                break;
            case "14111":
                Intent intent2 = new Intent();
                intent2.putExtra("url", UrlConfig.PBLIC_HOME2 + "apps/nodeList.action?instanceid=" + instanceid + "&taskid=" + taskid + "&dealuserid=C_" + StringUtil.getUserId(context) + "&buttonid=" + buttonid + "&mold=10002&nodeid=" + nodeid);
                intent2.setClass(context, PolicyLoanWebActivity.class);
                context.startActivity(intent2);
                break;
            case "14115":
                Intent intent3 = new Intent();
                intent3.putExtra("app_key", app_key);
                intent3.putExtra("app_table", app_table);
                intent3.putExtra("buttonid", buttonid);
                intent3.putExtra("taskid", taskid);
                intent3.setClass(context, BottomBankMessageActivity.class);
                context.startActivity(intent3);
                break;
            case "14112":
                Intent intent4 = new Intent();
                intent4.putExtra("app_key", app_key);
                intent4.putExtra("app_table", app_table);
                intent4.setClass(context, LookUpActivity.class);
                context.startActivity(intent4);
                break;
            case "14110":
                // The host must be a MemberListActivity; request code 24 identifies the camera
                // permission result there.
                MPermissions.requestPermissions(((MemberListActivity) context), 24, android.Manifest.permission.CAMERA);
                break;
            case "14114":
                getCreditPdf();
                break;
            case "14117":
                // isDownload is cleared before any check, so a second tap while a download runs
                // returns at once; the repeat-pair path sets it back before it returns.
                if (!isDownload) {
                    return;
                }
                isDownload = false;
                if (appkey1.size() == 0) {
                    // The download runs on a new thread because a network call on the main thread
                    // raises NetworkOnMainThreadException.
                    new Thread(runnable).start();
                } else {
                    for (int i = 0; i < appkey1.size(); i++) {
                        // A match on both key and table with the last finished download only shows
                        // the directory and starts no new download.
                        if (app_key.equals(appkey1.get(i)) && app_table.equals(apptable1.get(i))) {
                            isDownload = true;
                            Toast.makeText(context, "文件已下载完成\n目录为:" + context.getObbDir().getPath(), Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    new Thread(runnable).start();
                }
                break;
            case "14118":
                Intent intent6 = new Intent();
                intent6.putExtra("key", app_key);
                intent6.putExtra("table", app_table);
                intent6.setAction("com.valvolio.yingchuang.getDataPath");
                // The key and table go out as a broadcast with the getDataPath action, sent
                // through the context that ContextUtil returns.
                ContextUtil.getContext().sendBroadcast(intent6);
                break;
            default:
                break;
        }
    }

    // true while no recommendation download is running
    private boolean isDownload = true;

    /**
     * Saves the file in the app's OBB directory, always under the name null.zip. Success and
     * failure both reset isDownload, and only success records the pair in appkey1 and apptable1.
     */
    private void downFile(String url) {
        try {
            // The catch block only swallows the exception raised when this runs on the main
            // thread; the runnable below calls it from a worker thread.
            DownloadUtil.get().download(url, context.getObbDir().getPath(), "null.zip", new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    // app_key and app_table are read when the callback runs, so they hold the
                    // values of the latest click at that moment.
                    isDownload = true;
                    appkey1.clear();
                    apptable1.clear();
                    appkey1.add(app_key);
                    apptable1.add(app_table);
                    // Looper.prepare lets the toast be created on the callback's thread, and
                    // Looper.loop then keeps that thread processing its messages.
                    Looper.prepare();
                    Toast.makeText(context, "文件下载完成，请打开文件管理依次进入" + context.getObbDir().getPath() + "目录解压文件", Toast.LENGTH_LONG).show();
                    Looper.loop();
                }

                @Override
                public void onDownloading(int progress) {

                }

                @Override
                public void onDownloadFailed(Exception e) {
                    isDownload = true;
                }
            });
        } catch (NetworkOnMainThreadException n) {

        }

    }

    /**
     * Builds the URL from app_key and app_table as they stand when the thread starts.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            downFile(UrlConfig.downRecommendation + "?pkid=" + app_key + "&app_table=" + app_table);
        }
    };

    /**
     * Asks for the credit PDF path; the flag 243 reply opens that path in FileDisplayActivity.
     */
    private void getCreditPdf() {
        requestParams = new RequestParams(UrlConfig.getpdfpath);
        requestParams.addBodyParameter("app_key", app_key);
        requestParams.addBodyParameter("app_table", app_table);
        httpUtil = new HttpUtil(context, this, 243, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * parames holds code, data and message, in that order. Nothing happens unless
     * HttpCodeUtil.CodeUtil accepts the code and message.
     */
    @Override
    public void onRefresh(final int flag, Object... parames) {
        code = (int) parames[0];
        data = (String) parames[1];
        message = (String) parames[2];
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (flag) {
                //记录表
                case 120:
                    groupInfos.clear();
                    MemberAuditRecordInfo memberAuditRecordInfo = gson.fromJson(data, MemberAuditRecordInfo.class);
                    // An empty or missing record list still opens the dialog, with no groups.
                    if (memberAuditRecordInfo.getRows() == null || memberAuditRecordInfo.getRows().isEmpty()) {
                        dialogUtil.createProcess(groupInfos);
                        break;
                    }
                    // An empty record list shows an empty dialog above. Row 0 starts the first
                    // group, so the loop skips it through the contains check.
                    MemberAuditRecordInfo.RowsBean rowsBean = memberAuditRecordInfo.getRows().get(0);
                    MemberAuditRecordGroupInfo groupInfo1 = new MemberAuditRecordGroupInfo();
                    List<MemberAuditRecordInfo.RowsBean> beans = new ArrayList<>();
                    beans.add(rowsBean);
                    groupInfo1.setBeans(beans);
                    groupInfos.add(groupInfo1);
                    // Consecutive rows with equal nodeid share a group, and a change of nodeid
                    // starts a new one: nodeids A, A, B, A give [A, A], [B], [A].
                    for (int i = 0; i < memberAuditRecordInfo.getRows().size(); i++) {
                        MemberAuditRecordInfo.RowsBean rowsBean1 = memberAuditRecordInfo.getRows().get(i);
                        if (groupInfos.get(groupInfos.size() - 1).getBeans().get(0).getNodeid().equals(rowsBean1.getNodeid())) {
                            // contains uses equals, so a row equal to one already in the current
                            // group is not added twice.
                            if (!groupInfos.get(groupInfos.size() - 1).getBeans().contains(rowsBean1)) {
                                groupInfos.get(groupInfos.size() - 1).getBeans().add(rowsBean1);
                            }
                        } else {
                            MemberAuditRecordGroupInfo groupInfo = new MemberAuditRecordGroupInfo();
                            List<MemberAuditRecordInfo.RowsBean> beans1 = new ArrayList<>();
                            beans1.add(rowsBean1);
                            groupInfo.setBeans(beans1);
                            groupInfos.add(groupInfo);
                        }
                    }
                    dialogUtil.createProcess(groupInfos);
                    break;
                // Both replies close the dialog and post a bundle flagged MemberAdapter.
                // onUserEvent in this class ignores that bundle, since it acts only on
                // MemberDialogUtil.
                case 121://浮动提交
                case 125://终止
                    dialogUtil.dialogDismiss();
                    new ShowToastUtil(context).showToastBottom("操作成功！");

                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "MemberAdapter");
                    EventBus.getDefault().post(new EventBusInfo(bundle));
                    break;
                case 147://客户经理列表
                    CustomerInfo customerInfo = gson.fromJson(data, CustomerInfo.class);
                    // The releid from the last click goes to the selection dialog together with
                    // the list.
                    dialogUtil.createSelectPerson(customerInfo.getAccountmanager(), this, releid);
                    break;
                case 156://转入客户经理
                    new ShowToastUtil(context).showToastBottom("操作成功！");
                    dialogUtil.dialogDismiss();
                    break;
                case 173:
                    // The sheet is shown first, and then its fields are filled from the reply.
                    bottomUtil.showDialog();
                    UserInnerMessageInfo userInnerMessageInfo = gson.fromJson(data, UserInnerMessageInfo.class);
                    userViewHolder.account.setText(userInnerMessageInfo.getUserid());
                    userViewHolder.name.setText(userInnerMessageInfo.getUsername());
                    userViewHolder.phone.setText(userInnerMessageInfo.getMobile());
                    userViewHolder.type.setText(userInnerMessageInfo.getUsertypename());
                    userViewHolder.companyName.setText(userInnerMessageInfo.getRelename());
                    break;
                case 243:
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // optString gives an empty string when creditpdf is missing. A path that
                        // does not start with http gets PBLIC_HOME2 in front, so a/b.pdf becomes
                        // PBLIC_HOME2 followed by a/b.pdf, while an https URL stays as it is.
                        String url = jsonObject.optString("creditpdf");
                        if (!url.startsWith("http")) {
                            url = UrlConfig.PBLIC_HOME2 + url;
                        }
                        Intent intent4 = new Intent();
                        intent4.setClass(context, FileDisplayActivity.class);
                        intent4.putExtra("url", url);
                        intent4.putExtra("title", "大数据征信报告");
                        intent4.putExtra("shareurl", url);
                        context.startActivity(intent4);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    }

    /**
     * Runs on the main thread for every EventBusInfo, but only bundles flagged MemberDialogUtil
     * lead to an action. A title with the stop word builds memberStop (flag 125) with taskid and
     * buttonid only. Any other title, or no title, builds memberOperattion (flag 121) with the
     * full set of ids.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(EventBusInfo eventBusInfo) {
        Bundle bundle = eventBusInfo.getBundle();
        if (bundle.getString("flag").equals("MemberDialogUtil")) {
            if (bundle.getString("title", null) != null) {
                if (bundle.getString("title").contains("终止")) {
                    requestParams = new RequestParams(UrlConfig.memberStop);//终止操作接口
                    requestParams.addBodyParameter("taskid", taskid);
                    requestParams.addBodyParameter("buttonid", buttonid);
                    httpUtil = new HttpUtil(context, this, 125, true, true, 1);
                } else {
                    requestParams = new RequestParams(UrlConfig.memberOperattion);//浮动接口
                    requestParams.addBodyParameter("app_key", app_key);
                    requestParams.addBodyParameter("taskid", taskid);
                    requestParams.addBodyParameter("app_table", app_table);
                    requestParams.addBodyParameter("buttonid", buttonid);
                    requestParams.addBodyParameter("nodeid", nodeid);
                    requestParams.addBodyParameter("flowid", flowid);
                    httpUtil = new HttpUtil(context, this, 121, true, true, 1);
                }
            } else {
                requestParams = new RequestParams(UrlConfig.memberOperattion);//浮动接口
                requestParams.addBodyParameter("app_key", app_key);
                requestParams.addBodyParameter("taskid", taskid);
                requestParams.addBodyParameter("app_table", app_table);
                requestParams.addBodyParameter("buttonid", buttonid);
                requestParams.addBodyParameter("nodeid", nodeid);
                requestParams.addBodyParameter("flowid", flowid);
                httpUtil = new HttpUtil(context, this, 121, true, true, 1);
            }
            // Only the first non-empty value among reason, money and userinfo is sent, in that
            // order: a bundle with both reason and money sends only remark.
            if (!StringUtil.isNullOrEmpty(bundle.getString("reason", null))) {//原因
                requestParams.addBodyParameter("remark", bundle.getString("reason", null));
            } else if (!StringUtil.isNullOrEmpty(bundle.getString("money", null))) {//金额
                requestParams.addBodyParameter("amount", bundle.getString("money", null));
            } else if (!StringUtil.isNullOrEmpty(bundle.getString("userinfo", null))) {//转出人员信息
                requestParams.addBodyParameter("userinfo", bundle.getString("userinfo", null));
                LogUtil.i("");
            }
            // The request carries the ids of the most recent button click, whichever row that was.
            httpUtil.httpPost(requestParams);
        }
    }

    /**
     * The SchoolDownLoadListener callbacks do nothing; the 14117 download reports through the
     * listener of DownloadUtil instead.
     */
    @Override
    public void onFileDownloadStatusWaiting(DownloadFileInfo downloadFileInfo) {

    }

    @Override
    public void onFileDownloadStatusDownloading(DownloadFileInfo downloadFileInfo, float downloadSpeed, long remainingTime) {

    }

    @Override
    public void onFileDownloadStatusPaused(DownloadFileInfo downloadFileInfo) {

    }

    @Override
    public void onFileDownloadStatusCompleted(DownloadFileInfo downloadFileInfo) {

    }

    @Override
    public void onFileDownloadStatusFailed(String url, DownloadFileInfo downloadFileInfo, OnFileDownloadStatusListener.FileDownloadStatusFailReason failReason) {

    }

    @Override
    public void onError() {

    }

    //填充数据
    private void setContent(MemberTitleInfo.ParadetailBean paradetailBean) {
        // Adds one line per dlist entry, written as the name, a colon, a tab and the value. The
        // first line gets only a bottom x20 margin, the last both top and bottom, and the others
        // only top; a single entry gets only the bottom margin, and an empty dlist adds nothing.
        for (int i = 0; i < paradetailBean.getDlist().size(); i++) {
            TextView textView = new TextView(context);
            if (i == 0) {
                layoutParams1.setMargins(0, 0, 0, DimensUtil.getDimensValue(R.dimen.x20));
            } else if (i == paradetailBean.getDlist().size() - 1) {
                layoutParams1.setMargins(0, DimensUtil.getDimensValue(R.dimen.x20), 0, DimensUtil.getDimensValue(R.dimen.x20));
            } else {
                layoutParams1.setMargins(0, DimensUtil.getDimensValue(R.dimen.x20), 0, 0);
            }

            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.text_size26));
            textView.setTextColor(ContextCompat.getColor(context, R.color.blackColor));
            textView.setText(SpannableStringUtils.getBuilder(paradetailBean.getDlist().get(i).getName()).append(":\t").append(paradetailBean.getDlist().get(i).getVal()).create());
            viewHolder.content.addView(textView, layoutParams1);
        }
    }

    /**
     * Views of one list row. ButterKnife.bind fills them from the Bind ids when getView builds the
     * holder, which is then kept as the row's tag.
     */
    class ViewHolder {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.label)
        TextView label;
        @Bind(R.id.content)
        LinearLayout content;
        @Bind(R.id.firstButtonLinear)
        LinearLayout firstButtonLinear;
        @Bind(R.id.secondButtonLinear)
        LinearLayout secondButtonLinear;
        @Bind(R.id.thirdButtonLinear)
        LinearLayout thirdButtonLinear;
        @Bind(R.id.remarkLinear)
        LinearLayout remarkLinear;
        @Bind(R.id.remake)
        TextView remake;
        @Bind(R.id.status)
        TextView status;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the user-info bottom sheet. ButterKnife binds them once, in the adapter's
     * constructor.
     */
    class UserViewHolder {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.account)
        TextView account;
        @Bind(R.id.phone)
        TextView phone;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.type)
        TextView type;
        @Bind(R.id.companyName)
        TextView companyName;
        @Bind(R.id.closeL)
        LinearLayout closeL;
        @Bind(R.id.callPhone)
        AppCompatImageView callPhone;

        UserViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
