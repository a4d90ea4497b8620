/*
 * Lists records with their status, remark, content and creation time. When the current user type
 * is "adminuser", a pending record can be passed or rejected; other users can only cancel it.
 * Review progress and the submitting user's details are fetched on demand. Each action posts a
 * request through HttpUtil with this adapter as the callback and a numeric flag, and onRefresh
 * branches on that flag to show a process dialog, fill the user bottom sheet, or announce a
 * finished handle over EventBus. The clicked record is kept in clickObject so the EventBus
 * confirmation from the cancel dialog can find it and pass it to otherHandle.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.base.Refresh;
import com.valvolio.yingchuang.entity.ProcessInfo;
import com.valvolio.yingchuang.entity.UserInnerMessageInfo;
import com.valvolio.yingchuang.entity.UserInnerOtherInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.BaseBottomUtil;
import com.valvolio.yingchuang.util.DialogUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

public class MineOtherPublishAdapter extends MyBaseAdapter implements Refresh {
    private RequestParams requestParams;
    private HttpUtil httpUtil;
    private DialogUtil dialogUtil;
    /**
     * Record of the last pass, reject or cancel click. onUserEvent reads it and acts only when it
     * holds a PagemodelBean.
     */
    private Object clickObject;
    /**
     * Body and message of the latest response handed to onRefresh; every callback overwrites them.
     */
    private String data, message;
    private int code;
    /**
     * Holder of the row currently being built in getView. The listeners use locals captured from
     * it, because this field moves on to the next row.
     */
    private ViewHolder viewHolder;
    private BaseBottomUtil bottomUtil;
    private UserViewHolder userViewHolder;

    public MineOtherPublishAdapter(List dataList, final Context context) {
        super(dataList, context);
        dialogUtil = new DialogUtil(context);
        // The user sheet is inflated once here and reused for every row, so each flag 173 response
        // overwrites what the previous one showed.
        bottomUtil = new BaseBottomUtil(context, R.layout.include_bottom_user_message);
        userViewHolder = new UserViewHolder(bottomUtil.boomSheetView);
        userViewHolder.closeL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomUtil.dismissDialog();
            }
        });
        userViewHolder.callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials whatever number the last flag 173 response wrote into the phone field.
                SystemBarUtil.callPhone(userViewHolder.phone.getText().toString(), context);
            }
        });
        // Registered once per adapter instance; the screen unregisters it when it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent means layout_ attributes on the item layout's root are
            // not applied.
            convertView = inflater.inflate(R.layout.item_mine_other_publish, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Every item must be a UserInnerOtherInfo.PagemodelBean; any other type fails this cast.
        final UserInnerOtherInfo.PagemodelBean bean = (UserInnerOtherInfo.PagemodelBean) dataList.get(position);

        // Captured as finals so the listeners keep this row's views even after viewHolder is
        // reassigned to another position.
        final TextView statusSuccess = viewHolder.statusSuccess;
        final TextView statusFault = viewHolder.statusFault;
        final TextView lookProcess = viewHolder.lookProcess;
        final TextView userMessage = viewHolder.userMessage;

        // All optional views are hidden first, because a recycled row may still show them from an
        // earlier record.
        viewHolder.statusSuccess.setVisibility(View.GONE);
        viewHolder.statusFault.setVisibility(View.GONE);
        viewHolder.userMessage.setVisibility(View.GONE);
        viewHolder.describe.setVisibility(View.GONE);

        if(StringUtil.getUserType(context).equals("adminuser")){
            viewHolder.userMessage.setVisibility(View.VISIBLE);
        }

        // Only status "10301" gets action buttons: an adminuser sees both "通过" and "驳回", and
        // anyone else sees only "取消申请". Every other status keeps both buttons hidden.
        switch (bean.getChstatus()) {
            case "10301":
                if (StringUtil.getUserType(context).equals("adminuser")) {
                    viewHolder.statusSuccess.setVisibility(View.VISIBLE);
                    viewHolder.statusFault.setVisibility(View.VISIBLE);
                    viewHolder.statusSuccess.setText("通过");
                    viewHolder.statusFault.setText("驳回");
                } else {
                    viewHolder.statusFault.setVisibility(View.VISIBLE);
                    viewHolder.statusFault.setText("取消申请");
                }
                break;
        }

        if (!StringUtil.isNullOrEmpty(bean.getRemark())) {
            viewHolder.describe.setVisibility(View.VISIBLE);
            viewHolder.describe.setText(bean.getRemark());
        }

        // Status "10303" shows the describe view even when the remark is empty; for example,
        // remark "" still makes an empty describe line visible.
        switch (bean.getChstatus()) {
            case "10303":
                viewHolder.describe.setVisibility(View.VISIBLE);
                viewHolder.describe.setText(bean.getRemark());
                break;
        }

        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension value is applied as raw pixels.
        viewHolder.time.setTextSize(0, DimensUtil.getDimensValue(R.dimen.text_size24));
        viewHolder.time.setText(SpannableStringUtils.getBuilder("发布时间：").append(bean.getCreatedate()).create());
        viewHolder.content.setText(bean.getContent());
        viewHolder.type.setText(bean.getStatusname());
        viewHolder.titleName.setText(bean.getTypename());

        // Listeners are replaced on every bind, so a recycled row acts on the record it currently
        // shows.
        statusSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean's status is set to "10302" before otherHandle reads it, so that is the
                // status sent.
                bean.setChstatus("10302");
                otherHandle(bean);
                clickObject = bean;
            }
        });

        statusFault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen by the button's current text, which the status switch above
                // set. "驳回" opens the reason dialog with this record and the adapter, while "取消申请"
                // opens a confirm dialog whose title onUserEvent later matches.
                if (statusFault.getText().toString().equals("驳回")) {
                    dialogUtil.setSureTitle(statusFault.getText().toString());
                    dialogUtil.createReason(bean, MineOtherPublishAdapter.this);
                } else if (statusFault.getText().toString().equals("取消申请")) {
                    dialogUtil.createSure();
                    dialogUtil.setSureTitle("是否取消申请？");
                }
                clickObject = bean;
            }
        });

        lookProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is read by position at click time, so the request uses whatever item
                // sits at that index in dataList when the button is tapped.
                requestParams = new RequestParams(UrlConfig.userInnerProcess);
                requestParams.addBodyParameter("releid", ((UserInnerOtherInfo.PagemodelBean) dataList.get(position)).getPkid());
                // Flag 144 routes the reply to the process branch of onRefresh.
                httpUtil = new HttpUtil(context, MineOtherPublishAdapter.this, 144, true, true, 1);
                httpUtil.httpPost(requestParams);
            }
        });

        userMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestParams = new RequestParams(UrlConfig.userMessage);
                requestParams.addBodyParameter("userinfoid", ((UserInnerOtherInfo.PagemodelBean) dataList.get(position)).getUserid());
                // Flag 173 routes the reply to the user bottom-sheet branch of onRefresh.
                httpUtil = new HttpUtil(context, MineOtherPublishAdapter.this, 173, true, true, 1);
                httpUtil.httpPost(requestParams);
            }
        });

        return convertView;
    }

    /**
     * 开通申请其他申请处理
     */
    private void otherHandle(UserInnerOtherInfo.PagemodelBean bean) {
        // Sends the record's current chstatus, so callers must set the target status on the bean
        // first. The reply comes back to onRefresh under flag 171.
        requestParams = new RequestParams(UrlConfig.userInnerOtherHandle);
        requestParams.addBodyParameter("pkid", bean.getPkid());
        requestParams.addBodyParameter("chno", bean.getChno());
        requestParams.addBodyParameter("chstatus", bean.getChstatus());
        requestParams.addBodyParameter("genre", bean.getType());
        httpUtil = new HttpUtil(context, this, 171, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int flag, Object... objects) {
        // objects carries the code, the body and the message in that order. HttpCodeUtil.CodeUtil
        // gates every branch, so a rejected code reaches none of them.
        code = (int) objects[0];
        data = (String) objects[1];
        message = (String) objects[2];
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            Gson gson = new Gson();
            switch (flag) {
                case 144:
                    // Parses the body as ProcessInfo and hands its reviewers list to the process
                    // dialog.
                    ProcessInfo processInfo = gson.fromJson(data, ProcessInfo.class);
                    dialogUtil.createProcess(processInfo.getReviewers());
                    break;
                // After a handle succeeds the dialog closes, then a MineOtherPublishAdapter event
                // is posted, which makes the screen reload the list.
                case 171:
                    if (dialogUtil != null) {
                        dialogUtil.dialogDismiss();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "MineOtherPublishAdapter");
                    EventBus.getDefault().post(new EventBusInfo(bundle));
                    break;
                case 173:
                    // The sheet is shown before it is filled, and the same holder views are
                    // overwritten for each user.
                    bottomUtil.showDialog();
                    UserInnerMessageInfo infos = gson.fromJson(data, UserInnerMessageInfo.class);
                    userViewHolder.account.setText(infos.getUserid());
                    userViewHolder.name.setText(infos.getUsername());
                    userViewHolder.phone.setText(infos.getMobile());
                    userViewHolder.type.setText(infos.getUsertypename());
                    userViewHolder.companyName.setText(infos.getRelename());
                    break;
            }
        }
    }

    @Override
    public void onError() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(EventBusInfo info) {
        Bundle bundle = info.getBundle();
        if (bundle.getString("flag").equals("MemberDialogUtil")) {
            // Only the cancel confirmation, matched by the exact title set in the statusFault
            // listener, gets past this check. A pending "10301" record becomes "10304" and is
            // sent; a record in any other status is sent unchanged.
            if (bundle.getString("title").equals("是否取消申请？") && clickObject instanceof UserInnerOtherInfo.PagemodelBean) {
                UserInnerOtherInfo.PagemodelBean bean = (UserInnerOtherInfo.PagemodelBean) clickObject;
                if(bean.getChstatus().equals("10301")){
                    bean.setChstatus("10304");
                }
                otherHandle(bean);
            }
        }
    }

    /**
     * Views of one list row, found by ButterKnife.bind in the constructor and kept in the row's
     * tag for reuse.
     */
    class ViewHolder {
        @Bind(R.id.titleName)
        TextView titleName;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.type)
        TextView type;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.lookProcess)
        TextView lookProcess;
        @Bind(R.id.statusSuccess)
        TextView statusSuccess;
        @Bind(R.id.statusFault)
        TextView statusFault;
        @Bind(R.id.linearL)
        LinearLayout linearL;
        @Bind(R.id.describe)
        TextView describe;
        @Bind(R.id.userMessage)
        TextView userMessage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the user bottom sheet; the adapter's constructor wires closeL to close the sheet
     * and callPhone to dial the number shown.
     */
    class UserViewHolder {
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
