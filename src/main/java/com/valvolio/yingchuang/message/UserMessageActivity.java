/*
 * Loads one profile through getData during setup, then drives the follow button from the reply.
 * The follow state lives in followed: set from the profile's attention field, then flipped locally
 * after each successful follow request rather than reloaded. Both requests share the base class's
 * requestParams and httpUtil fields and return through onRefresh, told apart by task id, with
 * code, message, data and gson coming from the base class. Follow and chat first send the user to
 * login or phone binding when the stored token or mobile is empty.
 */
package com.valvolio.yingchuang.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.BindPhoneActivity;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.Task;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.message.bean.MessageUserInfo;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import org.xutils.http.RequestParams;

/**
 * Another user's home page (extra "userId"; "type" = "manage" for a customer manager): head image,
 * nickname, follow / unfollow and chat. A manager's page shows the phone number instead.
 */
public class UserMessageActivity extends TitleBaseActivity {

    private ImageView header;
    private TextView nickName;
    private TextView phone;
    private TextView follow;

    private String userId;
    private String userType;
    private MessageUserInfo userInfo;
    private boolean followed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.white, this);
        setContentView(R.layout.activity_user_message);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        setTool_bar_tx_center("个人主页");
        userId = getIntent().getStringExtra("userId");
        // Any type other than exactly "manage", including a missing extra, becomes "user"; the
        // same value is sent as viewusertype.
        userType = "manage".equals(getIntent().getStringExtra("type")) ? "manage" : "user";
        header = (ImageView) findViewById(R.id.header);
        nickName = (TextView) findViewById(R.id.account_name);
        phone = (TextView) findViewById(R.id.phone);
        follow = (TextView) findViewById(R.id.follow);
        View chat = findViewById(R.id.chat);
        header.setOnClickListener(this);
        follow.setOnClickListener(this);
        chat.setOnClickListener(this);
        // A manager's page gets no follow or chat buttons, only the phone; a user's page gets the
        // buttons and no phone.
        if (userType.equals("manage")) {
            follow.setVisibility(View.GONE);
            chat.setVisibility(View.GONE);
        } else {
            phone.setVisibility(View.GONE);
        }
        getData();
    }

    @Override
    protected void getData() {
        // Asks for userId's profile; the reply arrives in onRefresh under Task.messageUserInfo.
        requestParams = new RequestParams(UrlConfig.messageUserInfo);
        requestParams.addBodyParameter("viewuserid", userId);
        requestParams.addBodyParameter("viewusertype", userType);
        httpUtil = new HttpUtil(context, refresh, Task.messageUserInfo, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header:
                // The large image opens only after the profile has loaded with a non-empty image
                // address.
                if (userInfo != null && !StringUtil.isNullOrEmpty(userInfo.getHeadimg())) {
                    startActivity(new Intent(context, HeadPicDetailActivity.class).putExtra("headimg", userInfo.getHeadimg()));
                }
                break;
            case R.id.follow:
            case R.id.chat:
                // Following and chatting need a login and a bound phone, as in the chat and lists.
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                    startActivity(LoginActivity.class);
                } else if (StringUtil.isNullOrEmpty(StringUtil.getMobile(context))) {
                    startActivity(BindPhoneActivity.class);
                } else if (v.getId() == R.id.chat) {
                    // Passes the nickname as currently shown, so before the profile loads it is
                    // whatever the layout holds.
                    startActivity(new Intent(context, UserChatActivity.class).putExtra("targetId", userId)
                            .putExtra("nickName", nickName.getText().toString()));
                } else {
                    requestParams = new RequestParams(UrlConfig.messageFollowInfo);
                    requestParams.addBodyParameter("attentionuser", userId);
                    // Sends "10002" while following and "10001" otherwise; followed only changes
                    // once the reply is accepted.
                    requestParams.addBodyParameter("operate", followed ? "10002" : "10001");
                    httpUtil = new HttpUtil(context, refresh, Task.messageFollowInfo, true, true, 1);
                    httpUtil.httpPost(requestParams);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onRefresh(int taskId, Object... obj) {
        super.onRefresh(taskId, obj);
        // Replies are applied only when CodeUtil accepts the code; otherwise followed and the
        // views keep their values.
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (taskId) {
                case Task.messageUserInfo:
                    // Kept so the header tap can read the image address.
                    userInfo = gson.fromJson(data, MessageUserInfo.class);
                    // An empty or missing nickname is shown as a fixed placeholder.
                    nickName.setText(StringUtil.isNullOrEmpty(userInfo.getNickname()) ? "匿名" : userInfo.getNickname());
                    phone.setText(userInfo.getCellphone());
                    LoaderBitmap.loadImage(header, R.drawable.icon_default_portrait, userInfo.getHeadimg(), false, ImageView.ScaleType.CENTER_CROP);
                    // Followed exactly when attention equals "10001"; null or any other value
                    // means not followed.
                    setFollowed("10001".equals(userInfo.getAttention()));
                    break;
                case Task.messageFollowInfo:
                    // Flips the local state instead of refetching; the toast reads the new value,
                    // so it names the action just done.
                    setFollowed(!followed);
                    showToast(followed ? "关注成功" : "已取消关注");
                    break;
            }
        }
    }

    /**
     * The one place that changes followed, keeping the flag and the button text in step.
     */
    private void setFollowed(boolean followed) {
        this.followed = followed;
        follow.setText(followed ? "取消关注" : "关注");
    }
}
