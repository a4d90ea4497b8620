/*
 * Runs a one-to-one chat screen whose history lives in an SQLite table per login token. Live
 * traffic goes through WsService intents and comes back as ws.already broadcasts, and a JMessage
 * conversation runs alongside. initData opens the table, resolves the target, loads the newest
 * page of rows into chatData, then wires the adapter, pull-to-refresh, item clicks and layout
 * metrics. Outgoing text and images become rows plus a WsService send request; MyReceiver decides
 * per sender whether to show a row, rebind the support agent or fetch its profile. For the two
 * robot target ids, support state (agent id, close time, isSave) is saved in onPause and checked
 * on the next open.
 */
package com.valvolio.yingchuang.message;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.BindPhoneActivity;
import com.valvolio.yingchuang.activity.DialogCallPhoneActivity;
import com.valvolio.yingchuang.activity.LoanDetailActivity;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.activity.MessageCenterActivity;
import com.valvolio.yingchuang.activity.ServiceActDetailActivity;
import com.valvolio.yingchuang.activity.ServiceParkActivity;
import com.valvolio.yingchuang.activity.ServiceProductDisplayActivity;
import com.valvolio.yingchuang.activity.UserInnerActivity;
import com.valvolio.yingchuang.activity.WebViewActivity;
import com.valvolio.yingchuang.activity.WebViewNewTitleActivity;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.message.adapter.MessageBean;
import com.valvolio.yingchuang.message.adapter.NewChatAdapter;
import com.valvolio.yingchuang.message.bean.MessageUserInfo;
import com.valvolio.yingchuang.message.util.BadgeUtils;
import com.valvolio.yingchuang.message.util.ChatUiHelper;
import com.valvolio.yingchuang.message.util.JsonUtils;
import com.valvolio.yingchuang.newFinancing.FinancingDetailActivity;
import com.valvolio.yingchuang.newMember.MemberListActivity;
import com.valvolio.yingchuang.newMid.MidDetailActivity;
import com.valvolio.yingchuang.newMsg.BigImageBean;
import com.valvolio.yingchuang.newMsg.BigImgActivity;
import com.valvolio.yingchuang.newMsg.GlideLoader;
import com.valvolio.yingchuang.newMsg.ImageBean;
import com.valvolio.yingchuang.newMsg.MySQLite;
import com.valvolio.yingchuang.newMsg.WsService;
import com.valvolio.yingchuang.newMsg.newManagePhoneBean;
import com.valvolio.yingchuang.util.AppConfigure;
import com.valvolio.yingchuang.util.AppLifecycleCallback;
import com.valvolio.yingchuang.util.BitmapUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.MyCustomHeaderGrey;
import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.utils.PermissionUtil;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * Fields such as context, token, gson, data, code, message, requestParams, httpUtil and refresh
 * are not declared here, so they come from TitleBaseActivity. TextWatcher is implemented only so
 * afterTextChanged can show or hide the goneSend button.
 */
public class UserChatActivity extends TitleBaseActivity implements TextWatcher {
    private View view;
    @Bind(R.id.llContent)
    LinearLayout llContent;
    @Bind(R.id.rv_chat_list)
    RecyclerView recyclerView;
    @Bind(R.id.et_content)
    EditText content;
    @Bind(R.id.bottom_layout)
    RelativeLayout mRlBottomLayout;
    private ChatUiHelper mUiHelper;
    @Bind(R.id.send)
    ImageView send;
    @Bind(R.id.rlEmotion)
    LinearLayout mLlEmotion;
    @Bind(R.id.swipe_chat)
    SwipeRefreshLayout mSwipeRefresh;
    @Bind(R.id.emoji)
    ImageView emoji;
    @Bind(R.id.drawer)
    LinearLayout drawer;
    private int keyboardHeight = 0;
    @Bind(R.id.drawer_context)
    LinearLayout drawer_context;
    @Bind(R.id.goneSend)
    TextView goneSend;
    Bitmap bitmap;
    /**
     * Partner id from the launching intent. The ids winpowxiaoli and winpowpolicy switch every
     * query, send and receipt path into support mode. It starts empty so the many equals checks
     * never run on null.
     */
    private String targetId = "";
    private String nickName = "";
    private String userId = "";
    private String headImg = "";
    /**
     * Holds the rows built by LoadPage or loadNullData. Its datalist is the list handed to
     * NewChatAdapter in initAdapter, and the refresh handler prepends the datalist of each later
     * page.
     */
    private MessageBean.DataBean chatData = new MessageBean.DataBean();
    /**
     * Zero-based page index. Pull-to-refresh increments it before LoadPage, so the SQL offset is
     * page * pageSize.
     */
    private int page = 0;
    /**
     * Row count the refresh handler compares against the total matching rows. It grows by 10 each
     * time a page is prepended.
     */
    private int number = 10;
    private NewChatAdapter mAdapter;
    private MessageBean.DataBean.DatalistBean chatImg;
    /**
     * Number of rows up to the end of the page just read. For example, page 2 returning 4 rows
     * gives 2 * 10 + 4 = 24.
     */
    private int LastPoint;
    /**
     * Latest single row being handled. MyReceiver, upDataChat and upDataChatMsgState replace it.
     * LoadHands and reply 207 write agent details into the stored row with its pkid, so it must be
     * the incoming agent message when those run.
     */
    private MessageBean.DataBean.DatalistBean chatDatalist;
    private MyReceiver receiver = null;
    /**
     * Set by getTime when more than three minutes passed since the last close. initAdapter
     * consumes it once to reset the isSave flag.
     */
    private boolean isManageNull = false;
    private String managePhone;//客服的电话
    private String robotId;//聊天对象id
    private String otherRobotId;//机器人id
    /**
     * Bound support agent id. Empty means none yet; "nomanage" means the server sent a no-agent
     * row. getTime restores it and initFinishDate saves it.
     */
    private String ManageTargetId = "";//存储客服的id
    public static final int pageSize = 10;
    private static final int REQUEST_SELECT_IMAGES_CODE = 0x01;
    /**
     * Local Uris of the album selection, uploaded one at a time; photoCount indexes the next one.
     */
    private List<Uri> filePath = new ArrayList<>();
    /**
     * Written as recipienttype on image rows and as the isManage extra. It becomes "manage" when
     * the intent nickname is a robot id.
     */
    private String isManage = "user";//用户区分聊天机器人   user和manage
    /**
     * Count of image uploads acknowledged so far. It is also the index of the next file to upload.
     */
    private int photoCount;
    private int[] location = {0, 0};
    /**
     * True between onPause and onResume. While it is set, MyReceiver stores incoming rows but
     * sends no read receipts.
     */
    private boolean isPause = false;
    private Conversation conversation;
    private MessageUserInfo userInfo;
    /**
     * Support phone info from reply 192. The toolbar phone icon does nothing until it arrives.
     */
    private newManagePhoneBean newHomeInfo;
    private int num;

    /**
     * Receives ws.already broadcasts. A "message" extra of already carries a full row in the
     * serializable "post" extra. A value of Read carries a pkid whose stored row is reloaded and
     * passed to the adapter.
     */
    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String st = intent.getStringExtra("message");
            // Builds the adapter on demand so every branch below can call mAdapter.
            if (mAdapter == null) {
                initAdapter();
            }
            if (st.equals("already")) {
                chatDatalist = (MessageBean.DataBean.DatalistBean) intent.getSerializableExtra("post");
                // Support mode applies only when the target is a robot id and the incoming row's
                // sendertype is manage. The manageMsgCount counter in the preferences of the same
                // name is then zeroed.
                if ((targetId.equals("winpowxiaoli") || targetId.equals("winpowpolicy")) && chatDatalist.getSendertype().equals("manage")) {
                    SharedPreferences.Editor editor = getSharedPreferences("manageMsgCount", MODE_PRIVATE).edit();
                    editor.putInt("manageMsgCount", 0);
                    editor.apply();
                    // No agent is bound yet. The branch depends on whether the sender is a real
                    // agent id, the nomanage marker, or one of the robots.
                    if (StringUtil.isNullOrEmpty(ManageTargetId)) {
                        if (!chatDatalist.getSender().equals("winpowxiaoli") && !chatDatalist.getSender().equals("winpowpolicy") && !chatDatalist.getSender().equals("nomanage")) {
                            // A real agent answered, so the adapter switches on the agent layout
                            // and off the no-agent layout before the row is shown.
                            mAdapter.changeType("type", true);
                            mAdapter.changeType("nomanage", false);
                            Log.e("JWebSClientService", "       接收发送人信息    " + chatDatalist.getSender());
                            // With the same agent and a cached profile, LoadHands writes the
                            // profile into the row and shows it. Otherwise the sender is bound and
                            // request 207 fetches the profile; that reply appends the row.
                            if (ManageTargetId.equals(chatDatalist.getSender()) && userInfo != null) {
                                LoadHands();
                            } else {
                                ManageTargetId = chatDatalist.getSender();
                                getManageData();
                            }
                        } else if (chatDatalist.getSender().equals("nomanage")) {
                            // The nomanage marker switches the adapter to the no-agent layout, is
                            // stored as the bound id so later replies take the branch below, and
                            // the row is shown at the bottom.
                            mAdapter.changeType("nomanage", true);
                            mAdapter.changeType("type", false);
                            ManageTargetId = chatDatalist.getSender();
                            mAdapter.addMsgFromReceiptToList(chatDatalist);
                            recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                        } else {
                            mAdapter.addMsgFromReceiptToList(chatDatalist);
                            recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                        }
                    } else {
                        // After a nomanage row, whoever sends next becomes the bound id, and the
                        // row is shown without fetching a profile.
                        if (ManageTargetId.equals("nomanage")) {
                            Log.e("JWebSClientService", "       留言    ");
                            ManageTargetId = chatDatalist.getSender();
                            mAdapter.addMsgFromReceiptToList(chatDatalist);
                            recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                        } else {
                            // Robot replies are shown and do not change the bound agent.
                            if (chatDatalist.getSender().equals("winpowpolicy") || chatDatalist.getSender().equals("winpowxiaoli")) {
                                Log.e("JWebSClientService", "       机器人回复消息    ");
                                mAdapter.addMsgFromReceiptToList(chatDatalist);
                                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                            } else if (chatDatalist.getSender().equals("nomanage")) {
                                ManageTargetId = chatDatalist.getSender();
                                Log.e("JWebSClientService", "       无客服回复消息    ");
                                mAdapter.addMsgFromReceiptToList(chatDatalist);
                                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                            } else {
                                Log.e("JWebSClientService", "       管理员    ");
                                if (ManageTargetId.equals(chatDatalist.getSender()) && userInfo != null) {
                                    LoadHands();
                                } else {
                                    ManageTargetId = chatDatalist.getSender();
                                    getManageData();
                                }
                            }
                        }
                    }
                } else {
                    // Ordinary chat shows only rows whose sender is the partner; rows from anyone
                    // else are stored by the service but not added here.
                    Log.e("JWebSClientService", "       用户聊天界面    ");
                    if (chatDatalist.getSender().equals(targetId)) {
                        mAdapter.addMsgFromReceiptToList(chatDatalist);
                        recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                    }
                }
                Log.e("JWebSocketClient", "    当前页面消息回执");
                // Read receipt step. It skips msgtype 17905 (the type getTime gives its timeout
                // notice), skips robot senders, and waits until the screen is resumed. A row with
                // status 12101 is set to 12102 locally, then a 17904 message with that pkid and
                // status goes out through WsService.
                if (!chatDatalist.getMsgtype().equals("17905") && !chatDatalist.getSender().equals("winpowxiaoli") && !chatDatalist.getSender().equals("winpowpolicy")) {
                    if (!isPause) {
                        if (chatDatalist.getMsgstatus().equals("12101")) {
                            ContentValues values1 = new ContentValues();
                            values1.put("msgstatus", "12102");
                            db.update(TABLE_NAME, values1, "pkid = ?", new String[]{chatDatalist.getPkid() + ""});
                            Intent intent1 = new Intent(UserChatActivity.this, WsService.class);
                            intent1.putExtra("type", "send");
                            intent1.putExtra("pkid", chatDatalist.getPkid());
                            // In support mode the receipt goes to the actual sender (the agent);
                            // otherwise it goes to the chat partner.
                            if (targetId.equals("winpowpolicy") || targetId.equals("winpowxiaoli")) {
                                intent1.putExtra("receive", "" + chatDatalist.getSender());
                            } else {
                                intent1.putExtra("receive", "" + targetId);
                            }
                            intent1.putExtra("msg", "");
                            intent1.putExtra("msgtype", "17904");
                            intent1.putExtra("msgstatus", "12102");
                            startService(intent1);
                        }
                    }
                }
            }
            // Reloads the row by pkid so the adapter's getPoint receives the updated stored state.
            if (st.equals("Read")) {
                upDataChatMsgState(intent.getStringExtra("pkid"));
                mAdapter.getPoint(intent.getStringExtra("pkid"), chatDatalist);
            }
        }
    }

    MySQLite databaseHelper;
    /**
     * Built as "CHATINFO" + token in initData, so each login token reads and writes its own table.
     */
    private String TABLE_NAME;
    SQLiteDatabase db;
    private Intent newIntent;
    private RecyclerView.SmoothScroller smoothScroller;
    /**
     * Any message scrolls to the last item. onUClick posts one with a 100 ms delay so the scroll
     * happens after the keyboard has resized the layout.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    };

    /**
     * The layout is inflated and set before super.onCreate, so it already exists when the base
     * class runs. The view is kept for the one-shot layout listener in initData.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.white, this);
        view = LayoutInflater.from(this).inflate(R.layout.activity_user_chat, null);
        setContentView(view);
        AppConfigure.getInstens().setDoubleClick(true);
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters. getToken must run before the table name is built, and the database must open
     * before any query. getTime may insert a timeout row and sets type before LoadPage and
     * initAdapter use them. LoadPage fills chatData before initAdapter hands its list to the
     * adapter.
     */
    @Override
    protected void initData() {
        // Created first so onEvent can append even if no conversation loads.
        data1 = new ArrayList<>();
        doRegisterReceiver();
        content.addTextChangedListener(this);
        chatDatalist = new MessageBean.DataBean.DatalistBean();
        chatData = new MessageBean.DataBean();
        getToken();
        TABLE_NAME = "CHATINFO" + token;
        databaseHelper = new MySQLite(UserChatActivity.this, TABLE_NAME, null, 1);
        db = databaseHelper.getWritableDatabase();
        if (getIntent().getStringExtra("targetId") != null) {
            targetId = getIntent().getStringExtra("targetId");
            robotId = getIntent().getStringExtra("targetId");
            // For a robot target, otherRobotId is fixed to winpowxiaoli, which the support queries
            // exclude. WsService gets a robotTOartificial request under a fresh pkid.
            if (targetId.equals("winpowxiaoli") || targetId.equals("winpowpolicy")) {
                otherRobotId = "winpowxiaoli";
                // A random UUID with its dashes removed gives a 32-character hex pkid. Every new
                // row and request in this class uses this pattern.
                String pkid = UUID.randomUUID().toString().replaceAll("-", "");
                Intent intent = new Intent(context, WsService.class);
                intent.putExtra("type", "robotTOartificial");
                intent.putExtra("pkid", pkid);
                startService(intent);
            }
        }
        //获取最后退出的时间
        getTime();
        // Page 0 reads the 10 newest matching rows.
        LoadPage(page);
        //判断客服时获取客服电话
        if (getIntent().getStringExtra("nickName") != null || (getIntent().getStringExtra("nickName") == null)) {
            if (StringUtil.isNullOrEmpty(getIntent().getStringExtra("nickName"))) {
                nickName = "匿名";
            } else {
                nickName = getIntent().getStringExtra("nickName");
            }
            if (nickName.equals("winpowxiaoli") || nickName.equals("winpowpolicy")) {
                switch (nickName) {
                    case "winpowxiaoli":
                    case "winpowpolicy":
                        nickName = "盈创小力哥";
                        break;
                }
                isManage = "manage";
                setTool_bar_right_icon(R.mipmap.chat_robot_phone);
                tool_bar_right_relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (newHomeInfo == null) {
                            return;
                        }
                        startActivity(new Intent(UserChatActivity.this, DialogCallPhoneActivity.class).putExtra("remark", newHomeInfo.getRemark()).putExtra("list", newHomeInfo));
                    }
                });
            }
            setTool_barView_color(R.color.white);
            setTool_bar_tx_left(nickName);
        }
        if (getIntent().getStringExtra("userId") != null) {
            userId = getIntent().getStringExtra("userId");
        }
        if (getIntent().getStringExtra("headImg") != null) {
            headImg = getIntent().getStringExtra("headImg");
        }
        // Gets or creates the JMessage single conversation and loads its 10 newest messages into
        // data1. It then clears that conversation's unread count and sets the app badge to the
        // total unread count left.
        conversation = JMessageClient.getSingleConversation(targetId);
        if (conversation == null) {
            conversation = Conversation.createSingleConversation(targetId);
        }
        if (conversation != null) {
            data1 = conversation.getMessagesFromNewest(0, 10);
            conversation.resetUnreadCount();
            BadgeUtils.setCount(JMessageClient.getAllUnReadMsgCount(), context);
        }
        // initAdapter must come before scrollBottom, because scrollBottom uses the smoothScroller
        // and mLinearLayout that initAdapter creates.
        initChatUi();
        initAdapter();
        scrollBottom();
        setSend();
        // Pull-to-refresh counts every matching row, then loads the next older page. Example with
        // 25 rows: the first pull loads rows 10-19; 10 < 25, so they are prepended and number
        // becomes 20. The second pull loads rows 20-24; 20 < 25, so number becomes 30. The third
        // pull finds no rows; 30 is not below 25, so nothing is added.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Cursor cursor;
                if (targetId.equals("winpowpolicy") || targetId.equals("winpowxiaoli")) {
                    cursor = db.rawQuery("select *from " + TABLE_NAME  + " where (sendertype='manage' or recipienttype='manage') and sender!=? and recipient!=?", new String[]{"" + otherRobotId, "" + otherRobotId});
                } else {
                    cursor = db.rawQuery("select *from " + TABLE_NAME  + " where sender=? or recipient=?", new String[]{targetId, targetId});
                }
                page++;
                LoadPage(page);
                if (number < cursor.getCount()) {
                    // LoadPage returns rows newest first, so the page is reversed before it goes
                    // in at index 0 above the older view.
                    mAdapter.reverse(chatData.getDatalist());
                    mAdapter.addData(0, chatData.getDatalist());
                    number = number + 10;
                    mSwipeRefresh.setRefreshing(false);
                } else {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 获得软件盘的高
                int height = mUiHelper.getSupportSoftInputHeight();
                switch (view.getId()) {
                    case R.id.chat_item_content_text:
                        // Text taps open the screen that goActivity maps to the row's message
                        // type.
                        String msgType = mAdapter.getMsgType(position);
                        goActivity(msgType, position);
                        break;
                    // Header taps on an agent row open UserMessageActivity in manage mode, with
                    // the agent phone as userId, and only if that phone is non-empty. Other rows
                    // first require a login token and then a bound mobile number.
                    case R.id.chat_item_header:
                        if (!StringUtil.isNullOrEmpty(mAdapter.getUType(mLinearLayout, position))) {
                            Log.e("JWebSClientService", "    type  " + mAdapter.getUType(mLinearLayout, position));
                            if (mAdapter.getUType(mLinearLayout, position).equals("manage")) {
                                if (!StringUtil.isNullOrEmpty(mAdapter.getManagePhone(position))) {
                                    Intent intent = new Intent();
                                    intent.setClass(UserChatActivity.this, UserMessageActivity.class);
                                    intent.putExtra("userId", mAdapter.getManagePhone(position));
                                    intent.putExtra("type", "manage");
                                    startActivity(intent);
                                }
                            } else {
                                if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                                    startActivity(new Intent(context, LoginActivity.class));
                                    return;
                                } else if (StringUtil.isNullOrEmpty(StringUtil.getMobile(context))) {
                                    context.startActivity(new Intent(context, BindPhoneActivity.class));
                                    return;
                                } else {
                                    Intent intent = new Intent();
                                    intent.setClass(UserChatActivity.this, UserMessageActivity.class);
                                    intent.putExtra("userId", mAdapter.getManagePhone(position));
                                    startActivity(intent);
                                }
                            }
                        } else {
                            if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                                startActivity(new Intent(context, LoginActivity.class));
                                return;
                            } else if (StringUtil.isNullOrEmpty(StringUtil.getMobile(context))) {
                                context.startActivity(new Intent(context, BindPhoneActivity.class));
                                return;
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(UserChatActivity.this, UserMessageActivity.class);
                                // With no type on the row, the profile id is the sender of that
                                // position in chatData's list.
                                intent.putExtra("userId", chatData.getDatalist().get(position).getSender());
                                startActivity(intent);
                            }
                        }
                        if (height != 0) {
                            mUiHelper.hideSoftInput();
                        }
                        drawer_context.setVisibility(View.GONE);
                        break;
                    // Collects every image row (msgtype 17902) for this chat in insertion order
                    // and prefixes column 7 with UrlConfig.PBLIC_HOME2. The tapped image's
                    // position becomes pst; for example, the second of three images gives "1".
                    // With no match, pst stays 0.
                    case R.id.msg_img:
                        // 预览大图
                        List<String> imgs = new ArrayList<>();
                        int index = 0;
                        Cursor cursor;
                        if (targetId.equals("winpowxiaoli") || targetId.equals("winpowpolicy")) {
                            cursor = db.rawQuery("select * from " + TABLE_NAME  + " where (sendertype='manage' or recipienttype='manage') and msgtype ='17902' order by id asc", null);
                        } else {
                            cursor = db.rawQuery("select * from " + TABLE_NAME  + " where (sender=? or recipient=?) and msgtype ='17902' order by id asc", new String[]{targetId, targetId});
                        }
                        int count = cursor.getCount();
                        for (int i = 0; i < count; i++) {
                            cursor.moveToPosition(i);
                            imgs.add(UrlConfig.PBLIC_HOME2 + cursor.getString(7));
                            if (mAdapter.getImgUrl(position).equals(cursor.getString(7))) {
                                index = i;
                            }
                        }
                        Intent intent = new Intent(UserChatActivity.this, BigImgActivity.class);
                        BigImageBean bigImageBean = new BigImageBean();
                        bigImageBean.Imagelist = imgs;
                        intent.putExtra("list", bigImageBean);
                        intent.putExtra("pst", "" + index);
                        startActivity(intent);
                        if (height != 0) {
                            mUiHelper.hideSoftInput();
                        }
                        drawer_context.setVisibility(View.GONE);
                        break;
                    // Taps on any other child close the keyboard, the bottom panel and the drawer.
                    default:
                        if (height != 0) {
                            mUiHelper.hideSoftInput();
                        }
                        mUiHelper.mBottomLayout.setVisibility(View.GONE);
                        drawer_context.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // Gaining or losing focus on the input closes the drawer.
        content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                drawer_context.setVisibility(View.GONE);
            }
        });
        // Runs once after the first layout and removes itself. If no top bound is stored, it saves
        // the window height as screen height plus status bar minus the drawer height, and saves
        // the touch bounds: left 0, right the screen width, bottom screen height plus status bar.
        // Example: 1920 px high, 60 px status bar, 400 px drawer gives 1580 and a bottom of 1980.
        // dispatchTouchEvent reads these bounds.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (AppConfigure.getInstens().getpTop(context) == 0) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    AppConfigure.getInstens().setWindowsHeight(metrics.heightPixels + BarUtils.getStatusBarHeight() - drawer.getHeight(), context);
                    Log.e("asgaecaefax", "   top1  " + AppConfigure.getInstens().getWindowsHeight(context));
                    AppConfigure.getInstens().setpLeft(0, context);
                    AppConfigure.getInstens().setpBottom(metrics.heightPixels + BarUtils.getStatusBarHeight(), context);
                    AppConfigure.getInstens().setpRight(metrics.widthPixels, context);
                }
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Posts viewuserid with the bound agent id and viewusertype manage. onRefresh handles the
     * reply as code 207.
     */
    private void getManageData() {
        Log.e("JWebSClientService", "  id " + ManageTargetId);
        requestParams = new RequestParams(UrlConfig.messageUserInfo);
        requestParams.addBodyParameter("viewuserid", ManageTargetId);
        requestParams.addBodyParameter("viewusertype", "manage");
        httpUtil = new HttpUtil(context, refresh, 207, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    //请求客服电话
    private void getManagePhone(String type) {
        requestParams = new RequestParams(UrlConfig.financingConsult);
        requestParams.addBodyParameter("type", type);
        httpUtil = new HttpUtil(context, refresh, 192, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * Dispatches HTTP replies by request code, and only when HttpCodeUtil accepts the code and
     * message. An exception inside a case is caught and dropped, so the steps after it in that
     * case do not run.
     */
    @Override
    public void onRefresh(int page, Object... object) {
        super.onRefresh(page, object);
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            try {
                switch (page) {
                    case 192:
                        newHomeInfo = gson.fromJson(data, newManagePhoneBean.class);
                        break;
                    // Each acknowledged upload stores an image row (17902, status 12101), asks
                    // WsService to send it under the same pkid, shows it, and starts the next
                    // upload. Example with 3 images: the first reply sets photoCount to 1 and
                    // uploads filePath[1]; the third sets it to 3 and the chain stops.
                    case 14:
                        photoCount++;
                        ImageBean bean = gson.fromJson(data, ImageBean.class);
                        Log.e("userchat-image", "     data  " + bean.getFile());
                        String pkid = UUID.randomUUID().toString().replaceAll("-", "");
                        ContentValues values = new ContentValues();
                        // In support mode with a bound agent, the image goes to the agent id;
                        // otherwise it goes to the chat partner.
                        if (!StringUtil.isNullOrEmpty(ManageTargetId) && (targetId.equals("winpowxiaoli") || targetId.equals("winpowpolicy"))) {
                            values.put("recipient", "" + ManageTargetId);
                        } else {
                            values.put("recipient", "" + targetId);
                        }
                        values.put("pkid", pkid);
                        values.put("sender", "" + token);
                        values.put("msgstatus", "12101");
                        values.put("sendertype", "user");
                        values.put("recipienttype", isManage);
                        values.put("message", "" + bean.getFile());
                        values.put("sendtime", new Date().getTime());
                        values.put("msgtype", "17902");
                        values.put("systemmsg", "");
                        db.insert(TABLE_NAME, null, values);
                        Intent intent = new Intent(this, WsService.class);
                        intent.putExtra("type", "send");
                        intent.putExtra("pkid", "" + pkid);
                        if (!StringUtil.isNullOrEmpty(ManageTargetId) && (targetId.equals("winpowxiaoli") || targetId.equals("winpowpolicy"))) {
                            intent.putExtra("receive", "" + ManageTargetId);
                        } else {
                            intent.putExtra("receive", "" + targetId);
                        }
                        intent.putExtra("msg", "" + bean.getFile());
                        intent.putExtra("msgtype", "17902");
                        intent.putExtra("msgstatus", "12101");
                        if (isManage.equals("manage")) {
                            intent.putExtra("isManage", "manage");
                        }
                        startService(intent);
                        // The display row is built as single-quoted JSON text, which Gson's
                        // default lenient reader accepts.
                        String jsonImg = "{'recipient':'" + targetId + "','pkid':'" + pkid + "','sender':'" + token + "','msgstatus':'12101','sendertype':'user','recipienttype':'" + isManage + "','message':'" + bean.getFile() + "','sendtime':'" + new Date().getTime() + "','systemmsg':'','managephone':'null','manageimg':'null','managename':'null','msgtype':'17902'}";
                        chatImg = gson.fromJson(jsonImg, MessageBean.DataBean.DatalistBean.class);
                        mAdapter.addMsgFromReceiptToList(chatImg);
                        recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                        if (photoCount < mImagePaths.size()) {
                            BitmapUtil.sendImage(context, refresh, "" + String.valueOf(filePath.get(photoCount)), "socket" + getYearMonth());
                        }
                        break;
                    // Caches the agent as [id, headimg, nickname, cellphone] in AppConfigure,
                    // writes the profile into the stored row for chatDatalist's pkid, and shows
                    // that row. It then sets isSave, which lets the next getTime insert a timeout
                    // notice.
                    case 207:
                        userInfo = gson.fromJson(data, MessageUserInfo.class);
                        manageInfoList.clear();
                        manageInfoList.add(ManageTargetId);
                        manageInfoList.add(userInfo.getHeadimg());
                        manageInfoList.add(userInfo.getNickname());
                        manageInfoList.add(userInfo.getCellphone());
                        AppConfigure.getInstens().setManageInfo(manageInfoList, context);
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("manageimg", userInfo.getHeadimg());
                        contentValues.put("managename", userInfo.getNickname());
                        contentValues.put("managephone", userInfo.getCellphone());
                        db.update(TABLE_NAME, contentValues, "pkid = ?", new String[]{chatDatalist.getPkid()});
                        Log.e("JWebSClientService", "       TABLE_NAME     " + TABLE_NAME);
                        managePhone = userInfo.getCellphone();
                        mAdapter.addMsgFromReceiptToList(chatDatalist);
                        recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                        SharedPreferences.Editor editor = getSharedPreferences("Time" + getToken(), MODE_PRIVATE).edit();
                        editor.putBoolean("isSave", true);
                        editor.apply();
                        break;
                }
            } catch (Exception e) {

            }
        }
    }

    // 设置上拉下拉插件
    @Override
    protected void initSpringView(SpringView view) {

        view.setListener(this);

        view.setHeader(new MyCustomHeaderGrey(this));
        view.setGive(SpringView.Give.BOTH);
        view.setType(SpringView.Type.OVERLAP);

        view.setMoveTime(500);
        view.setMoveTimeOver(500);
    }

    /**
     * The adapter receives the current list, chatData, the database, the list view, robotId, token
     * and the type string from getTime. The pool keeps up to 100 views of view type 0. The smooth
     * scroller snaps its target to the top of the list.
     */
    private void initAdapter() {

        mAdapter = new NewChatAdapter(UserChatActivity.this, chatData.getDatalist(), chatData, db, recyclerView, robotId, token, type);
        mLinearLayout = new LinearLayoutManager(UserChatActivity.this);
        recyclerView.setLayoutManager(mLinearLayout);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0, 100);
        recyclerView.setRecycledViewPool(pool);
        recyclerView.setAdapter(mAdapter);
        // Consumes the flag from getTime once. Clearing isSave stops further timeout notices until
        // an agent reply sets it again.
        if (isManageNull) {
            isManageNull = false;
            SharedPreferences.Editor editor = getSharedPreferences("Time" + getToken(), MODE_PRIVATE).edit();
            editor.putBoolean("isSave", false);
            editor.apply();
        }
        smoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
    }

    /**
     * Requests a layout and posts the smooth scroll, so the scroll runs after the pending layout
     * has measured the new rows.
     */
    private void scrollBottom() {
        recyclerView.requestLayout();
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                smoothScroller.setTargetPosition(recyclerView.getBottom());
                mLinearLayout.startSmoothScroll(smoothScroller);
            }
        });
    }

    /**
     * Hands the input, bottom panel, emoji panel and their toggle buttons to ChatUiHelper; the
     * send icon is bound as its add button.
     */
    private void initChatUi() {
        mUiHelper = ChatUiHelper.with(this, drawer_context, context);
        mUiHelper.bindContentLayout(llContent)
                .bindEditText(content)
                .bindBottomLayout(mRlBottomLayout)
                .bindEmojiLayout(mLlEmotion)
                .bindToEmojiButton(emoji)
                .bindToAddButton(send)
                .bindEmojiData();
    }

    @Override
    @OnClick({R.id.title, R.id.et_content, R.id.emoji, R.id.album, R.id.photograph, R.id.goneSend})
    protected void onUClick(View v) {
        super.onUClick(v);
        switch (v.getId()) {
            case R.id.et_content:
                // 点击编辑框的时候，底部的table键盘需要隐藏，同时内容列表需要滑动到底部
                mUiHelper.unlockContentHeightDelayed();
                // The delayed empty message makes the handler scroll to the last item once the
                // keyboard has resized the layout.
                handler.sendEmptyMessageDelayed(0, 100);
                break;
            case R.id.photograph:
                // Request code 3 must match the check in onRequestPermissionsResult, which opens
                // the camera picker once both permissions are granted.
                if (!PermissionUtil.checkPermission(this)){
                    ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},3);
                    return;
                }
                PhotoPicker.builder()
                        .setOpenCamera(true)
                        .setCrop(false)
                        .setCropXY(1, 1)
                        .setCropColors(R.color.black, R.color.black)
                        .start(UserChatActivity.this);
                break;
            case R.id.album:
                // Lets the user pick up to 4 images, with no camera or video. onActivityResult
                // receives them under REQUEST_SELECT_IMAGES_CODE.
                ImagePicker.getInstance()
                        .setTitle("选择图片")
                        .showCamera(false)
                        .showImage(true)
                        .showVideo(false)
                        .setSingleType(true)
                        .setMaxCount(4)
                        .setImageLoader(new GlideLoader())
                        .start(UserChatActivity.this, REQUEST_SELECT_IMAGES_CODE);
                break;
            case R.id.emoji:
                drawer_context.setVisibility(View.GONE);
                break;
            case R.id.goneSend:
                // goneSend is visible only while the input has text, as afterTextChanged sets.
                sendMsg();
                break;
        }
    }

    /*
   聊天信息接受
    */
    private List<cn.jpush.im.android.api.model.Message> data1;

    /**
     * Moves to the UI thread before touching data1 and the adapter. Only single-chat messages
     * whose target user name equals targetId are appended.
     */
    public void onEvent(MessageEvent event) {
        final cn.jpush.im.android.api.model.Message message = event.getMessage();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (message.getTargetType() == ConversationType.single) {
                    UserInfo info = (UserInfo) message.getTargetInfo();
                    if (info.getUserName().equals(targetId)) {
                        data1.add(message);
                        mAdapter.notifyDataSetChanged();
                        scrollBottom();
                    }
                }
            }
        });
    }

    public void onEventMainThread(MessageReceiptStatusChangeEvent event) {
        //消息回执状态的变化,例如未送达变为已送达或者已读
        for (MessageReceiptStatusChangeEvent.MessageReceiptMeta meta : event.getMessageReceiptMetas()) {
            //消息的serverID
            meta.getServerMsgId();
            // 未读回执数
            meta.getUnReceiptCnt();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClickLeftRelativeLayout() {
        super.onClickLeftRelativeLayout();
    }

    /**
     * Unregisters the receiver that doRegisterReceiver registered in initData.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Clears isPause so receipts resume, and restarts WsService with type start if it is not
     * running. It then requests the support phone for robot targets and sends pending receipts
     * through LoadRead. The listener is added on each resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        if (!AppLifecycleCallback.isServiceRunning(context, "com.valvolio.yingchuang.newMsg.WsService")) {
            Intent intent = new Intent(this, WsService.class);
            intent.setPackage(getPackageName());
            intent.putExtra("type", "start");
            startService(intent);
        }
        if (targetId.equals("winpowxiaoli")) {
            getManagePhone("10008");
        } else if (targetId.equals("winpowpolicy")) {
            getManagePhone("10007");
        }
        LoadRead();
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // A bottom edge not above the visible frame means nothing covers the window.
                // Example: bottom 1920 and frame bottom 1920 give 0, so a pending "more" request
                // shows the drawer once. With a keyboard, a frame bottom of 1100 gives 820 and the
                // request is dropped.
                if (bottom != 0 && oldBottom != 0 && (bottom - r.bottom <= 0)) {
                    if (AppConfigure.getInstens().getMore()) {
                        drawer_context.setVisibility(View.VISIBLE);
                        AppConfigure.getInstens().setMore(false);
                    }
                } else {
                    AppConfigure.getInstens().setMore(false);
                }
            }
        });
    }

    /**
     * Records the close time and the bound agent, which getTime uses next time to decide whether
     * the agent session is still live.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;

        initFinishDate();
    }

    /**
     * Reused for each reply 207: cleared, then filled with the four agent values in a fixed order.
     */
    private List<String> manageInfoList = new ArrayList<>();

    //将客服信息写入当前消息并显示
    private void LoadHands() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("manageimg", userInfo.getHeadimg());
        contentValues.put("managename", userInfo.getNickname());
        contentValues.put("managephone", userInfo.getCellphone());
        db.update(TABLE_NAME, contentValues, "pkid = ?", new String[]{chatDatalist.getPkid()});
        Log.e("JWebSClientService", "       TABLE_NAME     " + TABLE_NAME);
        managePhone = userInfo.getCellphone();
        mAdapter.addMsgFromReceiptToList(chatDatalist);
        recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        SharedPreferences.Editor editor = getSharedPreferences("Time" + getToken(), MODE_PRIVATE).edit();
        editor.putBoolean("isSave", true);
        editor.apply();
    }

    //进入该界面进行的消息更改和发送
    private void LoadRead() {

        Cursor cursor;
        if (targetId.equals("winpowxiaoli") || targetId.equals("winpowpolicy")) {
            cursor = db.rawQuery("select *from " + TABLE_NAME  + " where (sendertype='manage' and sender!=?) or (sendertype='manage' and sender=?) or (recipienttype='manage' and recipient!=?) or sender='nomanage' order by id desc", new String[]{"" + otherRobotId, targetId, "" + otherRobotId});
        } else {
            cursor = db.rawQuery("select *from " + TABLE_NAME  + " where sender=? or recipient=? order by id desc", new String[]{targetId, targetId});
        }
        int count = cursor.getCount();
        if (count == 0) {
            loadNullData();
        } else {
            for (int i = 0; i < count; i++) {
                cursor.moveToPosition(i);
                Log.e("JWebSocketClient", "  1  " + cursor.getString(1) + "     " + token + "       " + cursor.getString(7) + "     " + count);
                if (token.equals(cursor.getString(1))) {
                    Log.e("JWebSocketClient", "  2  " + cursor.getString(4));
                    if (cursor.getString(4).equals("12101")) {
                        ContentValues aContentValues = new ContentValues();
                        aContentValues.put("msgstatus", "12102");
                        db.update(TABLE_NAME, aContentValues, "pkid = ?", new String[]{cursor.getString(2) + ""});
                        Intent intent = new Intent(this, WsService.class);
                        intent.putExtra("type", "send");
                        intent.putExtra("pkid", "" + cursor.getString(2));
                        intent.putExtra("receive", "" + cursor.getString(3));
                        intent.putExtra("msg", "");
                        intent.putExtra("msgtype", "17904");
                        intent.putExtra("msgstatus", "12102");
                        startService(intent);
                        Log.e("JWebSocketClient", "    进入页面消息回执");
                    }
                }
            }
            cursor.close();
        }

    }


    //第一次进入的加载顺序
    private void LoadPage(int i) {
        Cursor cursor;
        if (targetId.equals("winpowxiaoli") || targetId.equals("winpowpolicy")) {
            // Support mode selects manage-side rows except those of otherRobotId (unless it is the
            // target), user rows to agents other than otherRobotId, and nomanage rows.
            cursor = db.rawQuery("select *from " + TABLE_NAME  + " where (sendertype='manage' and sender!=? ) or (sendertype='manage' and sender=?) or (recipienttype='manage' and recipient!=?) or sender='nomanage' order by id desc" + " Limit " + String.valueOf(pageSize) + " Offset " + String.valueOf(i * pageSize), new String[]{"" + otherRobotId, targetId, "" + otherRobotId});
        } else {
            cursor = db.rawQuery("select *from " + TABLE_NAME  + " where sender=? or recipient=? order by id desc" + " Limit " + String.valueOf(pageSize) + " Offset " + String.valueOf(i * pageSize), new String[]{targetId, targetId});
        }
        Log.d("JWebSocketClient", "" + cursor.getCount());
        LastPoint = i * pageSize + cursor.getCount();
        List<String> name = new ArrayList<>();
        int colnum = cursor.getColumnCount();
        for (int k = 0; k < colnum; k++) {
            name.add("'" + cursor.getColumnName(k) + "':");
        }
        int count = cursor.getCount();
        String ret = "";
        String datalist = "";
        if (count == 0) {
            loadNullData();
        } else {
            for (int j = 0; j < count; j++) {
                cursor.moveToPosition(j);
                for (int k = 0; k < colnum; k++) {
                    // The first column opens the object and the last one closes it.
                    // JSONObject.quote escapes each value, and a null cell becomes the text "null"
                    // through String.valueOf.
                    if (k == 0) {
                        ret = "{" + name.get(k) + JSONObject.quote(String.valueOf(cursor.getString(k))) + ",";
                    } else if (k == colnum - 1) {
                        ret = ret + name.get(k) + JSONObject.quote(String.valueOf(cursor.getString(k))) + "}";
                    } else {
                        ret = ret + name.get(k) + JSONObject.quote(String.valueOf(cursor.getString(k))) + ",";
                    }
                }
                if (j == 0) {
                    datalist = "{'datalist':[" + ret;
                } else {
                    datalist = datalist + "," + ret;
                }

            }
            if (cursor.getCount() != 0) {
                chatData = gson.fromJson(datalist + "]}", MessageBean.DataBean.class);
            }
            cursor.close();
        }
    }

    //读取自己最新发送的一条消息
    private void upDataChat(int i) {
        Cursor cursor = db.rawQuery("select *from " + TABLE_NAME  + " where sender=? order by id desc" + " Limit " + String.valueOf(1) + " Offset " + String.valueOf(i * 0), new String[]{"" + token});
        List<String> name = new ArrayList<>();
        int colnum = cursor.getColumnCount();
        for (int k = 0; k < colnum; k++) {
            name.add("'" + cursor.getColumnName(k) + "':");
        }
        int count = cursor.getCount();
        String ret = "";
        String datalist = "";
        for (int j = 0; j < count; j++) {
            cursor.moveToPosition(j);
            for (int k = 0; k < colnum; k++) {
                if (k == 0) {
                    ret = "{" + name.get(k) + JSONObject.quote(String.valueOf(cursor.getString(k))) + ",";
                } else if (k == colnum - 1) {
                    ret = ret + name.get(k) + JSONObject.quote(String.valueOf(cursor.getString(k))) + "}";
                } else {
                    ret = ret + name.get(k) + JSONObject.quote(String.valueOf(cursor.getString(k))) + ",";
                }
            }
            if (j == 0) {
                datalist = "" + ret;
            } else {
                datalist = datalist + "," + ret;
            }

        }
        cursor.close();
        if (cursor.getCount() != 0) {
            chatDatalist = gson.fromJson(datalist, MessageBean.DataBean.DatalistBean.class);
        }
    }

    //按pkid读取消息
    private void upDataChatMsgState(String pkid) {
        Cursor cursor = db.rawQuery("select *from " + TABLE_NAME  + " where pkid=?", new String[]{"" + pkid});
        List<String> name = new ArrayList<>();
        int colnum = cursor.getColumnCount();
        for (int k = 0; k < colnum; k++) {
            name.add("'" + cursor.getColumnName(k) + "':");
        }
        int count = cursor.getCount();
        String ret = "";
        String datalist = "";
        for (int j = 0; j < count; j++) {
            cursor.moveToPosition(j);
            for (int k = 0; k < colnum; k++) {
                if (k == 0) {
                    ret = "{" + name.get(k) + JSONObject.quote(String.valueOf(cursor.getString(k))) + ",";
                } else if (k == colnum - 1) {
                    ret = ret + name.get(k) + JSONObject.quote(String.valueOf(cursor.getString(k))) + "}";
                } else {
                    ret = ret + name.get(k) + JSONObject.quote(String.valueOf(cursor.getString(k))) + ",";
                }
            }
            if (j == 0) {
                datalist = "" + ret;
            } else {
                datalist = datalist + "," + ret;
            }

        }
        cursor.close();
        if (cursor.getCount() != 0) {
            chatDatalist = gson.fromJson(datalist, MessageBean.DataBean.DatalistBean.class);
        }
    }

    /**
     * Loads the newest row with sender system and pkid nulldata into chatData, so an empty chat
     * still has one item. Values are wrapped in single quotes for Gson's lenient parser.
     */
    private void loadNullData() {
        Cursor cursor = db.rawQuery("select *from " + TABLE_NAME  + " where sender='system' and pkid ='nulldata' " + "order by id desc" + " Limit " + String.valueOf(1), null);
        List<String> name = new ArrayList<>();
        int colnum = cursor.getColumnCount();
        for (int k = 0; k < colnum; k++) {
            name.add("'" + cursor.getColumnName(k) + "':");
        }
        String ret = "";
        String datalist = "";
        cursor.moveToPosition(0);
        for (int k = 0; k < colnum; k++) {
            if (k == 0) {
                ret = "{" + name.get(k) + "'" + cursor.getString(k) + "',";
            } else if (k == colnum - 1) {
                ret = ret + name.get(k) + "'" + cursor.getString(k) + "'}";
            } else {
                ret = ret + name.get(k) + "'" + cursor.getString(k) + "',";
            }
        }

        datalist = "{'datalist':[" + ret + "]}";
        chatData = gson.fromJson(datalist, MessageBean.DataBean.class);
        cursor.close();
    }

    //用户传输信息
    private void postUserData() {
        String pkid = UUID.randomUUID().toString().replaceAll("-", "");
        ContentValues values = new ContentValues();
        values.put("recipient", "" + targetId);
        values.put("pkid", pkid);
        values.put("sender", "" + token);
        values.put("msgstatus", "12101");
        values.put("sendertype", "user");
        values.put("recipienttype", "user");
        values.put("message", "" + content.getText().toString());
        values.put("sendtime", new Date().getTime());
        values.put("msgtype", "17901");
        values.put("systemmsg", "");
        db.insert(TABLE_NAME, null, values);
        Intent intent = new Intent(this, WsService.class);
        intent.putExtra("type", "send");
        intent.putExtra("pkid", pkid);
        intent.putExtra("receive", "" + targetId);
        intent.putExtra("msg", "" + content.getText().toString());
        intent.putExtra("msgtype", "17901");
        intent.putExtra("msgstatus", "12101");
        startService(intent);
    }

    /*
            给输入框添加软键盘动作监听，触发时发送消息
         */
    private void setSend() {
        content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                sendMsg();
                return false;
            }
        });
    }

    //发送消息的逻辑
    private void sendMsg() {
        if (StringUtil.isNullOrEmpty(content.getText().toString().trim())) {
            content.setText("");
        } else {
            cn.jpush.im.android.api.model.Message message = null;
            if (targetId.equals("winpowpolicy") || targetId.equals("winpowxiaoli")) {
                String pkid = UUID.randomUUID().toString().replaceAll("-", "");
                if (StringUtil.isNullOrEmpty(ManageTargetId)) {
                    ContentValues values = new ContentValues();
                    values.put("recipient", "nomanage");
                    values.put("pkid", pkid);
                    values.put("sender", "" + token);
                    values.put("msgstatus", "");
                    values.put("sendertype", "user");
                    values.put("recipienttype", "manage");
                    values.put("message", "" + content.getText().toString());
                    values.put("sendtime", new Date().getTime());
                    values.put("msgtype", "17901");
                    values.put("systemmsg", "");
                    db.insert(TABLE_NAME, null, values);
                } else {
                    ContentValues values = new ContentValues();
                    values.put("recipient", "" + ManageTargetId);
                    values.put("pkid", pkid);
                    values.put("sender", "" + token);
                    values.put("msgstatus", "");
                    values.put("sendertype", "user");
                    values.put("recipienttype", "manage");
                    values.put("message", "" + content.getText().toString());
                    values.put("sendtime", new Date().getTime());
                    values.put("msgtype", "17901");
                    values.put("systemmsg", "");
                    db.insert(TABLE_NAME, null, values);
                }
                Intent intent = new Intent(this, WsService.class);
                intent.putExtra("type", "send");
                intent.putExtra("pkid", pkid);
                if (StringUtil.isNullOrEmpty(ManageTargetId)) {
                    intent.putExtra("receive", "nomanage");
                } else {
                    intent.putExtra("receive", "" + ManageTargetId);
                }
                intent.putExtra("msg", "" + content.getText().toString());
                intent.putExtra("msgtype", "17901");
                intent.putExtra("msgstatus", "12101");
                intent.putExtra("isManage", "manage");
                startService(intent);
            } else {
                postUserData();
            }

            //极光操作
            if (conversation == null) {
                //登录
                JMessageClient.login(StringUtil.getJiguangImAccount(context), StringUtil.getJiguangImPwd(context), new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage) {
                        if (responseCode == 0) {
                            //登录成功
                            conversation = Conversation.createSingleConversation(targetId);
                        }

                    }
                });
            }
            scrollBottom();
            String messgae = content.getText().toString();
            //组拼json
            JSONObject jsonObject = new JSONObject();
            try {
                //发送消息的信息
                jsonObject.put("content", messgae);
                jsonObject.put("headimg", StringUtil.getPortrait(context));
                jsonObject.put("nikename", StringUtil.getAccount(context));
                jsonObject.put("userid", StringUtil.getUserId(context));
                //接收消息的信息
                TextContent latestTextContent = null;
                String otherContent = "";
                if (conversation != null && conversation.getLatestMessage() != null) {
                    latestTextContent = (TextContent) conversation.getLatestMessage().getContent();
                    otherContent = latestTextContent.getText();
                }


                // With no avatar, name or id from the intent, each value comes from the latest
                // conversation message. If that message's userid is ours, the peer's values are in
                // its "other" fields; otherwise its own fields describe the peer.
                if (StringUtil.isNullOrEmpty(headImg)) {
                    String id = StringUtil.getUserId(UserChatActivity.this);
                    if (id.equals(JsonUtils.jsonUserID(otherContent)))
                        jsonObject.put("otherheadimg", JsonUtils.jsonOtherHeadImg(otherContent));
                    else
                        jsonObject.put("otherheadimg", JsonUtils.jsonHeadImg(otherContent));
                } else {
                    jsonObject.put("otherheadimg", headImg);
                }
                if (StringUtil.isNullOrEmpty(nickName)) {
                    String id = StringUtil.getUserId(UserChatActivity.this);
                    if (id.equals(JsonUtils.jsonUserID(otherContent)))
                        jsonObject.put("othernikename", JsonUtils.jsonOtherNickName(otherContent));
                    else
                        jsonObject.put("othernikename", JsonUtils.jsonNickName(otherContent));
                } else {
                    jsonObject.put("othernikename", nickName);
                }
                if (StringUtil.isNullOrEmpty(userId)) {
                    String id = StringUtil.getUserId(UserChatActivity.this);
                    if (id.equals(JsonUtils.jsonUserID(otherContent)))
                        jsonObject.put("otheruserid", JsonUtils.jsonOtheUserID(otherContent));
                    else
                        jsonObject.put("otheruserid", JsonUtils.jsonUserID(otherContent));
                } else {
                    jsonObject.put("otheruserid", userId);
                }
            } catch (JSONException e) {

                e.printStackTrace();
            }
            String text = jsonObject.toString();
            if (messgae.equals("")) {
                return;
            }
            final TextContent content = new TextContent(text);
            if (conversation != null) {
                message = conversation.createSendMessage(content);
            }
            // Asks for read receipts and a custom notification using the text and our account
            // name. On one device brand the system notification is switched off.
            MessageSendingOptions options = new MessageSendingOptions();
            options.setNeedReadReceipt(true);
            options.setCustomNotificationEnabled(true);
            if (android.os.Build.BRAND.equalsIgnoreCase("xiaomi")) {
                options.setShowNotification(false);
            }
            options.setNotificationText(messgae);
            options.setNotificationTitle(StringUtil.getAccount(context));
            JMessageClient.sendMessage(message, options);
            // Re-reads our newest stored row so the adapter shows what was just inserted, then
            // clears the input.
            upDataChat(1);
            mAdapter.addMsgFromReceiptToList(chatDatalist);
            this.content.setText("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album result: the old lists are cleared, each selected path is copied to a file with a
        // random 10-character name, and the first file is uploaded. Replies with code 14 chain the
        // rest.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            filePath.clear();
            if (mImagePaths != null) {
                mImagePaths.clear();
            }
            mImagePaths = data.getStringArrayListExtra("selectItems");
            photoCount = 0;
            for (int i = 0; i < mImagePaths.size(); i++) {
                filePath.add(BitmapUtil.instance().pathFlie(mImagePaths.get(i), getStringName()));
            }
            Log.v("userchat-image", "    上传   \n");
            BitmapUtil.sendImage(context, refresh, "" + String.valueOf(filePath.get(photoCount)), "socket" + getYearMonth());
        }

        // Camera result 101: the image at the CAMEAR_PATH extra is compressed and saved, and
        // UrlConfig.localImagePath is uploaded if a bitmap was produced.
        if (resultCode == RESULT_OK && requestCode == 101) {
            if (data == null) {
                return;
            }
            bitmap = BitmapUtil.instance().compressBitmap(data.getStringExtra("CAMEAR_PATH"));
            BitmapUtil.instance().saveBitmap(bitmap, "yingchuang");
            if (bitmap != null) {
                BitmapUtil.sendImage(context, refresh, UrlConfig.localImagePath, "socket" + getYearMonth());
            }
        }
    }

    /**
     * Builds a 10-character name from 62 letters and digits, giving 62^10 possible names for the
     * copied image files.
     */
    public String getStringName() {

        /*1.可选字符*/
        String chars = "qwertyuiopasdfghjklzxcvbnm1234567890QWERTYUIOPASDFGHJKLZXCVBNM";
        Random rand = new Random();//定义一个rand对象，用来随机选取字符
        StringBuffer sb = new StringBuffer();//定义一个StringBuffer对象

        /*2.生成10位随机字符*/
        for (int i = 0; i < 10; i++) {
            sb.append(chars.charAt(rand.nextInt(chars.length())));
        }

        /*返回生成的名字字符串*/
        return sb.toString();
    }


    /**
     * Drops the first two digits of the four-digit year and appends the month, 1-12, unpadded, so
     * month 3 adds one digit and month 11 adds two. The result forms the upload folder name after
     * "socket".
     */
    public static String getYearMonth() {
        Calendar calendar = Calendar.getInstance();
        String value = calendar.get(Calendar.YEAR) + "";
        value = value.substring(2);
        value = value + (calendar.get(Calendar.MONTH) + 1);
        return value;
    }


    /**
     * Maps a message type code to a target screen, with FLAG_ACTIVITY_NEW_TASK on each. Detail
     * screens take the row's related id from getMsgReleid. 12610, 12611 and 12620 all open
     * MessageCenterActivity; empty or unknown codes start nothing.
     */
    private void goActivity(String s, int position) {
        if (StringUtil.isNullOrEmpty(s)) {
            return;
        }
        switch (s) {
            case "12601":
                newIntent = new Intent(UserChatActivity.this, WebViewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                newIntent.putExtra("url", mAdapter.getMsgUrl(position));
                newIntent.putExtra("title", "消息详情");

                break;
            case "12602":
                newIntent = new Intent(UserChatActivity.this, MemberListActivity.class).putExtra("type", "loan").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "12603":
                newIntent = new Intent(UserChatActivity.this, MemberListActivity.class).putExtra("type", "financing").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "12604":
                newIntent = new Intent(UserChatActivity.this, MemberListActivity.class).putExtra("type", "medium").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "12605":
                newIntent = new Intent(UserChatActivity.this, UserInnerActivity.class).putExtra("type", "active").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "12606":
                newIntent = new Intent(UserChatActivity.this, UserInnerActivity.class).putExtra("type", "company").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "12607":
                newIntent = new Intent(UserChatActivity.this, UserInnerActivity.class).putExtra("type", "organization").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "12608":
                newIntent = new Intent(UserChatActivity.this, MemberListActivity.class).putExtra("type", "policy").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "12609":
                newIntent = new Intent(UserChatActivity.this, ServiceParkActivity.class).putExtra("flag", "other").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "12610":
                newIntent = new Intent(UserChatActivity.this, MessageCenterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "12611":

                newIntent = new Intent(UserChatActivity.this, MessageCenterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "12620":
                newIntent = new Intent(UserChatActivity.this, MessageCenterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "12631":
                newIntent = new Intent(UserChatActivity.this, LoanDetailActivity.class).putExtra("id", mAdapter.getMsgReleid(position)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "12632":
                newIntent = new Intent(UserChatActivity.this, FinancingDetailActivity.class).putExtra("id", mAdapter.getMsgReleid(position)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "12633":
                newIntent = new Intent(UserChatActivity.this, MidDetailActivity.class).putExtra("id", mAdapter.getMsgReleid(position)).putExtra("url", UrlConfig.midWebDetail + mAdapter.getMsgReleid(position)).putExtra("describe", "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "12634":
                newIntent = new Intent(UserChatActivity.this, ServiceActDetailActivity.class).putExtra("id", mAdapter.getMsgReleid(position)).putExtra("name", "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "12635":
                newIntent = new Intent(UserChatActivity.this, ServiceProductDisplayActivity.class).putExtra("url", UrlConfig.companyCircle + mAdapter.getMsgReleid(position)).putExtra("pkid", mAdapter.getMsgReleid(position)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "12637":
                newIntent = new Intent(UserChatActivity.this, WebViewNewTitleActivity.class).putExtra("url", UrlConfig.policyWeb02 + "userid=" + StringUtil.getUserId(UserChatActivity.this) + "&id=" + mAdapter.getMsgReleid(position)).putExtra("title", "政策详情").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "12638":
                newIntent = new Intent(UserChatActivity.this, WebViewNewTitleActivity.class).putExtra("url", UrlConfig.policyDetail + "userid=" + StringUtil.getUserId(UserChatActivity.this) + "&id=" + mAdapter.getMsgReleid(position)).putExtra("shareUrl", UrlConfig.policyDetailShare + mAdapter.getMsgReleid(position)).putExtra("title", "政策详情").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            default:
                return;
        }
        startActivity(newIntent);
    }

    /**
     * Stored under "Time" + token, the same preferences getTime, initAdapter and the isSave
     * writers use.
     */
    private void initFinishDate() {
        Long closeTime = new Date().getTime();
        SharedPreferences.Editor editor = getSharedPreferences("Time" + getToken(), MODE_PRIVATE).edit();
        editor.putLong("closeTime", closeTime);
        editor.putString("manage", ManageTargetId);
        editor.apply();
    }

    /**
     * String "true" or "false" set by getTime and passed to the adapter; "true" only when a real
     * agent binding was restored.
     */
    private String type;
    private Long nowTime;

    /**
     * With no stored close time, type is "false". A gap over 180000 ms (3 minutes) drops the
     * agent, marks isManageNull and, if isSave is set, inserts a 17905 notice from nomanage. A
     * shorter gap restores the saved agent. Example: closed 100 s ago with agent "abc" gives type
     * "true"; closed 200 s ago drops it.
     */
    private void getTime() {
        SharedPreferences sharedPreferences = getSharedPreferences("Time" + getToken(), MODE_PRIVATE);
        Long closeTime = sharedPreferences.getLong("closeTime", 0);
        if (closeTime == null || closeTime == 0) {
            type = "false";
            return;
        }
        nowTime = new Date().getTime();
        if (nowTime - closeTime > 180000) {
            type = "false";
            isManageNull = true;
            boolean aBoolean = sharedPreferences.getBoolean("isSave", false);
            if (aBoolean) {
                String pkid = UUID.randomUUID().toString().replaceAll("-", "");
                ContentValues values = new ContentValues();
                values.put("recipient", "nulldata");
                values.put("pkid", pkid);
                values.put("sender", "nomanage");
                // The notice is stored as 12102, and its 17905 type makes MyReceiver skip receipts
                // for it.
                values.put("msgstatus", "12102");
                values.put("sendertype", "manage");
                values.put("recipienttype", "user");
                values.put("message", "您已超过3分钟未回复，系统已自动断开人工客服。");
                values.put("sendtime", "" + nowTime);
                values.put("msgtype", "17905");
                db.insert(TABLE_NAME, null, values);
            }
        } else {
            ManageTargetId = sharedPreferences.getString("manage", "");
            if (StringUtil.isNullOrEmpty(ManageTargetId)) {
                type = "false";
            } else if ("nomanage".equals(ManageTargetId)) {
                type = "false";
            } else {
                type = "true";
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles request 3 from the photograph button. grantResults follows the CAMERA,
        // WRITE_EXTERNAL_STORAGE order; both must be granted to open the picker, otherwise a toast
        // shows and the screen closes.
        if (requestCode == 3) {
            //请求CAMERA权限返回
            if (grantResults.length < 1) {
                return;
            }
            boolean writeFlag = grantResults[0] == PackageManager.PERMISSION_GRANTED ? true : false;
            boolean readFlag = grantResults[1] == PackageManager.PERMISSION_GRANTED ? true : false;
            if (writeFlag && readFlag) {
                PhotoPicker.builder()
                        .setOpenCamera(true)
                        .setCrop(false)
                        .setCropXY(1, 1)
                        .setCropColors(R.color.black, R.color.black)
                        .start(UserChatActivity.this);
            } else {
                Toast.makeText(this, getString(R.string.permission_tip), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Called by the permission annotation library when request 24 is denied.
     */
    @PermissionDenied(24)
    protected void requestFailed() {
        showToast("未获取到相机权限");
    }

    @PermissionGrant(24)
    protected void requestSuccess() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shows the send text button only while the input is non-empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!content.getText().toString().equals("")) {
            goneSend.setVisibility(View.VISIBLE);
        } else {
            goneSend.setVisibility(View.GONE);
        }
    }

    /**
     * A touch outside the stored bounds from the layout listener closes the keyboard, the bottom
     * panel and the drawer, and unlocks the content height. Every event is still passed on
     * normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int pLeft = AppConfigure.getInstens().getpLeft(context);
        int pTop = AppConfigure.getInstens().getpTop(context);
        int pRight = AppConfigure.getInstens().getpRight(context);
        int pBottom = AppConfigure.getInstens().getpBottom(context);
        if (ev.getRawX() < pLeft || ev.getRawX() > pRight || ev.getY() < pTop || ev.getRawY() > pBottom) {
            // 获取软键盘高度
            int height = mUiHelper.getSupportSoftInputHeight();
            mUiHelper.unlockHeight();
            if (height != 0) {
                mUiHelper.hideSoftInput();
            }
            mUiHelper.mBottomLayout.setVisibility(View.GONE);
            drawer_context.setVisibility(View.GONE);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 注册广播
     */
    private void doRegisterReceiver() {
        receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ws.already");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Paths from the album picker; their count decides when the upload chain in reply 14 stops.
     */
    private ArrayList<String> mImagePaths;
    /**
     * Shared with scrollBottom for smooth scrolling and with the adapter's getUType lookups on
     * header clicks.
     */
    private LinearLayoutManager mLinearLayout;
}
