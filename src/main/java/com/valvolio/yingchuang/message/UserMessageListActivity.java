/*
 * Shows the signed-in user's chat contacts and, when there are none, a list of recommended users
 * to follow. The contact list starts with a robot row built from the newest local database message
 * of type manage, followed by rows from the chat-list request. Requests go through HttpUtil with a
 * numeric tag, and their replies arrive in onRefresh(int, Object...), which dispatches on that
 * tag. Resume, pull-to-refresh and a "ws.already" broadcast each rebuild the list by clearing it,
 * re-adding the robot row and requesting the contacts again. Long-press deletion and follow
 * requests save the affected position or id before sending, so the reply can act on that row.
 */
package com.valvolio.yingchuang.message;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.model.Conversation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.BindPhoneActivity;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.activity.MessageCenterActivity;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.message.adapter.MessageBean;
import com.valvolio.yingchuang.message.adapter.MessageListAdapter;
import com.valvolio.yingchuang.newMsg.ContactsListBean;
import com.valvolio.yingchuang.newMsg.MySQLite;
import com.valvolio.yingchuang.newMsg.RecommendedListBean;
import com.valvolio.yingchuang.newMsg.UserFollowListAdapterT;
import com.valvolio.yingchuang.newMsg.WsService;
import com.valvolio.yingchuang.util.AppConfigure;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.MyCustomHeaderGrey;
import com.liaoinstan.springview.widget.SpringView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.xutils.http.RequestParams;

/**
 * Uses fields not declared in this class: token, gson, requestParams, httpUtil, page, refresh,
 * context and the reply's code, message and data.
 */
public class UserMessageListActivity extends TitleBaseActivity {

    @Bind(R.id.recyleview)
    RecyclerView recyclerView;
    @Bind(R.id.recyleview2)
    RecyclerView recyclerView2;
    @Bind(R.id.springView)
    SpringView springView;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.tool_bar)
    RelativeLayout tool_bar;
    @Bind(R.id.tool_bar_tx_center)
    TextView tool_bar_tx_center;
    @Bind(R.id.tool_bar_right_relativeLayout)
    RelativeLayout tool_bar_right_relativeLayout;
    @Bind(R.id.tool_bar_right_icon)
    AppCompatImageView tool_bar_right_icon;
    @Bind(R.id.tool_bar_left_icon)
    AppCompatImageView tool_bar_left_icon;

    /**
     * Text views of the header row inflated in initAdapter; each call to initAdapter replaces them
     * with those of a new header.
     */
    private TextView number;
    private TextView account_name;
    private TextView content;
    private TextView time;

    private Dialog dialog;

    /**
     * getPosition is the contact row chosen for deletion and is read at once by removeList;
     * curPosition is the recommended row being followed and is read by the 208 reply.
     */
    private int getPosition, curPosition;

    /**
     * Id of the contact being deleted, read by the 283 reply to remove that contact's rows and
     * stored messages.
     */
    private String deleteUserId;

    private String TABLE_NAME;//表名 根据token来

    MySQLite databaseHelper;
    SQLiteDatabase db;

    /**
     * Registered in onResume and unregistered in onPause, so those two calls must stay paired.
     */
    private MyReceiver receiver = null;


    private MessageListAdapter adapter;
    private UserFollowListAdapterT adapter2;
    private ContactsListBean.DataBean chatlistBean;
    private RecommendedListBean chatlistBean2;


    private List<Conversation> mData = new ArrayList<>();

    /**
     * Contact rows for adapter. loadNullData puts the robot row at index 0, and the 282 reply
     * keeps it while replacing every row after it.
     */
    private List<ContactsListBean.DataBean.ChatlistBean> localData = new ArrayList<>();
    /**
     * Recommended users for adapter2, filled by the 210 reply.
     */
    private List<RecommendedListBean.ListBean> localData2 = new ArrayList<>();

    private MessageBean.DataBean chatData = new MessageBean.DataBean();

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.white,this);
        setContentView(R.layout.fragment_user_message_list);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initData() {

        getToken();

        // Each token maps to its own message table, so a token abc gives the table CHATINFOabc.
        TABLE_NAME = "CHATINFO" + token;
        databaseHelper = new MySQLite(this, TABLE_NAME, null, 1);
        // The database must be open before initSpringView runs, because its loadNullData queries
        // it.
        db = databaseHelper.getWritableDatabase();

        //弹簧
        initSpringView(springView);

        // Shows the left area labelled 消息中心 and the right button with the follow icon, whose
        // clicks onUClick handles.
        tool_bar_left_icon.setVisibility(View.VISIBLE);
        tool_bar_tx_left.setVisibility(View.VISIBLE);
        tool_bar_tx_left.setText("消息中心");
        tool_bar_left_relativeLayout.setVisibility(View.VISIBLE);

        tool_bar_right_relativeLayout.setVisibility(View.VISIBLE);
        tool_bar_right_icon.setBackgroundResource(R.mipmap.follow);

        // Builds both adapters over localData and localData2, which initSpringView has just reset
        // and started to refill.
        initAdapter();

        // 解决notifyDataSetChanged()、notifyItemChanged(int position)导致的刷新爆炸
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);


        // Pushes the tool bar down by the status bar's height; the cast requires the tool bar to
        // sit in a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tool_bar.getLayoutParams();
        params.setMargins(0, SystemBarUtil.getStatusBarHeight(UserMessageListActivity.this), 0, 0);
        tool_bar.setLayoutParams(params);
    }


    /**
     * 获取会话列表
     */
    private void getListData() {

        // The reply comes back with tag 282, which replaces every contact row after the robot row.
        requestParams = new RequestParams(UrlConfig.chatListMessage);

        httpUtil = new HttpUtil(this, refresh, 282, false, true, 1);
        httpUtil.httpPost(requestParams);
    }


    private void RecommendedUser(){
        // Sends an empty search key; the reply arrives with tag 210 and fills the recommended
        // list.
        requestParams = new RequestParams(UrlConfig.messageSearchList);
        requestParams.addBodyParameter("searchkey", "");
        httpUtil = new HttpUtil(this, refresh, 210, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    //删除联系人
    private void removeList() {

        requestParams = new RequestParams(UrlConfig.deleteChatMessage);
        // getPosition must be set before this call; the contact's id is kept for the tag 283
        // reply, which removes that contact's row.
        deleteUserId = localData.get(getPosition).getMsguserid();
        requestParams.addBodyParameter("acceptuser",deleteUserId);
        httpUtil = new HttpUtil(this, refresh, 283, false, true, 1);
        httpUtil.httpPost(requestParams);
    }


    /**
     * 初始化弹簧
     *
     * @param springView
     */
    @Override
    protected void initSpringView(SpringView springView) {
        // Clears first so loadNullData leaves the robot row alone at index 0 before the contacts
        // request is sent.
        localData.clear();

        loadNullData();

        getListData();

        // The activity receives pull events itself, through onRefresh().
        springView.setListener(this);
        springView.setHeader(new MyCustomHeaderGrey(this));
        springView.setGive(SpringView.Give.BOTH);
        springView.setType(SpringView.Type.OVERLAP);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }


    private void initAdapter() {

        // Uses the layout manager defined below, which prints and swallows index errors raised
        // during layout.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        adapter = new MessageListAdapter(R.layout.item_message_list, localData, this);

        View headerView = getLayoutInflater().inflate(R.layout.item_message_list_center, (ViewGroup) recyclerView.getParent(), false);

        account_name = ((TextView) headerView.findViewById(R.id.account_name));
        content = ((TextView) headerView.findViewById(R.id.produce));
        time = ((TextView) headerView.findViewById(R.id.time));
        number = ((TextView) headerView.findViewById(R.id.number1));

        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // The header text comes from the userMsgList preferences under key xlg, with the built-in
        // reminder used when nothing is stored there.
        SharedPreferences sharedPreferences = getSharedPreferences("userMsgList", MODE_PRIVATE);

        content.setText(sharedPreferences.getString("xlg","小力哥友情提醒：工作累了就歇息，记得抽空来“盈创学院”观看培训课程，专业老师助力解决企业经营发展中的各种问题。"));

        ((RelativeLayout)headerView.findViewById(R.id.message_center)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserMessageListActivity.this, MessageCenterActivity.class));
            }
        });




        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        adapter2 = new UserFollowListAdapterT(R.layout.item_follow_list, localData2);
        recyclerView2.setAdapter(adapter2);
        recyclerView2.setNestedScrollingEnabled(false);
        //长按删除
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            // Returning true consumes the long press, so it does not also count as a click.
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                createDeleteDialog(adapter, position);
                return true;
            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps pass only while the shared double-click flag is true; it is cleared before
                // navigating, so further taps are ignored until something sets it back.
                if (AppConfigure.getInstens().getDoubleClick()) {
                    switch (view.getId()) {
                        case R.id.header://头像
                            // The robot row opens no profile page, so a tap on its avatar does
                            // nothing and leaves the flag set.
                            if (!(localData.get(position).getMsguserid()).equals("winpowxiaoli")){
                                AppConfigure.getInstens().setDoubleClick(false);
                                Intent intent = new Intent();
                                intent.setClass(UserMessageListActivity.this, UserMessageActivity.class);
                                intent.putExtra("userId", localData.get(position).getMsguserid());
                                startActivity(intent);
                            }
                            break;
                        default:
                            AppConfigure.getInstens().setDoubleClick(false);
                            if (localData.get(position).getMsguserid().equals("winpowxiaoli")){//小力哥机器人

                                // A random UUID with its four dashes removed gives a 32-character
                                // hex id for this message.
                                String pkId = UUID.randomUUID().toString().replaceAll("-", "");

                                // The service is started before the chat screen opens, carrying an
                                // empty message of type 17901 addressed to the robot with
                                // recipient type manage.
                                Intent intent = new Intent(UserMessageListActivity.this, WsService.class);
                                intent.putExtra("type", "robot");
                                intent.putExtra("pkid", pkId);
                                intent.putExtra("recipient", "winpowxiaoli");
                                intent.putExtra("recipienttype", "manage");
                                intent.putExtra("msgtype", "17901");
                                intent.putExtra("message", "");
                                startService(intent);

                                Intent intent1 = new Intent();
                                intent1.setClass(UserMessageListActivity.this, UserChatActivity.class);
                                intent1.putExtra("targetId", "winpowxiaoli");
                                intent1.putExtra("nickName", "winpowxiaoli");
                                startActivity(intent1);
                            }else {
                                // Stores the contact's head image under its id before opening the
                                // chat with it.
                                saveImg(localData.get(position).getMsguserid(),localData.get(position).getHeadimg());
                                Intent intent = new Intent();
                                intent.setClass(UserMessageListActivity.this, UserChatActivity.class);
                                intent.putExtra("targetId", localData.get(position).getMsguserid());
                                intent.putExtra("nickName", localData.get(position).getNikename());
                                startActivity(intent);
                            }
                            break;
                    }
                }
            }
        });

        adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child view other than the follow button opens that user's profile.
                if (view.getId()!=R.id.follow){
                    String  userId = localData2.get(position).getUserid();

                    Intent intent = new Intent();
                    intent.setClass(UserMessageListActivity.this, UserMessageActivity.class);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                }else {
                    // Following needs a bound mobile number; without one, the bind screen opens
                    // and no request is sent.
                    if (StringUtil.isNullOrEmpty(StringUtil.getMobile(UserMessageListActivity.this))) {
                        startActivity(new Intent(UserMessageListActivity.this, BindPhoneActivity.class));
                    }else {
                        //follow
                        curPosition = position;

                        // curPosition was set just above, so the 208 reply can remove this row
                        // once the follow succeeds.
                        requestParams = new RequestParams(UrlConfig.messageFollowInfo);
                        requestParams.addBodyParameter("attentionuser", localData2.get(position).getUserid());
                        requestParams.addBodyParameter("operate", "10001");
                        httpUtil = new HttpUtil(UserMessageListActivity.this, refresh, 208, true, true, 1);
                        httpUtil.httpPost(requestParams);
                    }
                }
            }
        });

    }



    /**
     * From API 33 the receiver is registered as not exported, so only broadcasts from this app
     * reach it.
     */
    private void doRegisterReceiver() {//动态注册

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
     * Clicks on the follow-list button and on search both arrive here. The follow list needs a
     * token; without one, the login screen opens with a toast.
     */
    @Override
    @OnClick({R.id.tool_bar_right_relativeLayout,R.id.search})
    protected void onUClick(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_right_relativeLayout:
                if(StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                    startActivity(new Intent(this, LoginActivity.class));
                    showToast("请先登录！");
                } else {
                    startActivity(new Intent(this, UserFollowListActivity.class));
                }
                break;
            case R.id.search:
                startActivity(new Intent(this, UserSearchListActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * Each call creates a new dialog and keeps it in the dialog field, where the 283 reply
     * dismisses it. The delete button leaves the dialog open until that reply arrives.
     */
    private void createDeleteDialog(BaseQuickAdapter adapter, final int position) {
        dialog = new Dialog(this, R.style.dialog1);//初始化Dialog
        View dialogView = LayoutInflater.from(this).inflate(R.layout.message_delete_dialog, null);
        TextView tv_delete = (TextView) dialogView.findViewById(R.id.delete);
        TextView tv_add = (TextView) dialogView.findViewById(R.id.shield);
        TextView tv_cancle = (TextView) dialogView.findViewById(R.id.cancle);
        dialog.setContentView(dialogView);
        dialog.show();

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is copied into getPosition because removeList reads the row from
                // that field.
                getPosition = position;
                removeList();
            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    /**
     * With a token, a list holding only the robot row requests recommended users; otherwise the
     * contacts are reloaded, the adapters rebuilt and the recommendation views hidden. The spring
     * view is told the refresh has finished right away, before any reply arrives.
     */
    @Override
    public void onRefresh() {
        page = 1;
        if(!StringUtil.isNullOrEmpty(StringUtil.getToken(this))){
            // A size of 1 means nothing but the robot row, as after a contacts reply that held no
            // contacts.
            if(localData.size()<=1) {
                if(AppConfigure.getInstens().getIsOpenInformation(context)){
                    title.setVisibility(View.VISIBLE);
                    recyclerView2.setVisibility(View.VISIBLE);
                }
                RecommendedUser();
            }else {
                localData.clear();
                loadNullData();
                getListData();
                initAdapter();
                title.setVisibility(View.GONE);
                recyclerView2.setVisibility(View.GONE);
            }
        }

        JMessageClient.getConversationList();

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        springView.onFinishFreshAndLoad();
    }


    //极光已读
    public void onEventMainThread(MessageReceiptStatusChangeEvent event) {
        // Redraws every contact row when a read receipt changes.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Balances the registration made in onResume.
        unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        doRegisterReceiver();

        localData.clear();
        localData2.clear();
        // A different token means a different user, so the table name is rebuilt and the database
        // reopened before loadNullData reads from it.
        if (!TABLE_NAME.equals("CHATINFO"+getToken())){
            TABLE_NAME = "CHATINFO" + token;
            db = new MySQLite(UserMessageListActivity.this, TABLE_NAME, null, 1).getWritableDatabase();
        }
        // Same reload as a refresh, then initAdapter builds new adapters and a new header over the
        // cleared lists.
        loadNullData();
        getListData();
        initAdapter();
    }



    @Override
    public void onRefresh(int tag, Object... objects) {
        super.onRefresh(tag, objects);

        // A reply is handled only when CodeUtil accepts the code and message that came with it.
        if (HttpCodeUtil.CodeUtil(this, code, message)) {
            switch (tag) {

                case 282:


                    chatlistBean = gson.fromJson(data,ContactsListBean.DataBean.class);
                    // Everything after index 0 is dropped and the robot row kept; for example
                    // [robot, A, B] with a reply of X, Y, Z becomes [robot, X, Y, Z].
                    localData.subList(1, localData.size()).clear();
                    for (int i = 0; i < chatlistBean.getChatlist().size(); i++){
                        localData.add(chatlistBean.getChatlist().get(i));
                    }

                    // Recommendations show only when no contact came back, the information setting
                    // is on and a token exists; otherwise both views are hidden.
                    if(localData.size()<=1 && AppConfigure.getInstens().getIsOpenInformation(context)) {
                        if(!StringUtil.isNullOrEmpty(StringUtil.getToken(this))){
                            title.setVisibility(View.VISIBLE);
                            recyclerView2.setVisibility(View.VISIBLE);
                            RecommendedUser();
                        }
                    }else {
                        title.setVisibility(View.GONE);
                        recyclerView2.setVisibility(View.GONE);
                    }

                    // All rows are redrawn, since the number of contacts may have changed.
                    adapter.notifyDataSetChanged();
                    break;

                case 210:

                    if(StringUtil.isNullOrEmpty(token)){
                        getToken();
                    }

                    // Only page 1 clears the list, so a reply for any other page appends to it.
                    if(page==1) {
                        localData2.clear();
                    }
                    chatlistBean2 = gson.fromJson(data,RecommendedListBean.class);
                    for (int i = 0; i < chatlistBean2.getList().size(); i++){
                        // Skips the signed-in user's own entry and any entry whose attention value
                        // is "10001".
                        if (!(chatlistBean2.getList().get(i).getUserid()).equals(token)  && !(chatlistBean2.getList().get(i).getAttention()).equals("10001")){
                            localData2.add(chatlistBean2.getList().get(i));
                        }
                    }

                    // Only the title hides when nothing is left; recyclerView2 keeps its
                    // visibility and is simply empty.
                    if(localData2.size()==0){
                        title.setVisibility(View.GONE);
                    }
                    adapter2.notifyDataSetChanged();
                    break;

                case 208://关注

                    // curPosition was saved when follow was tapped. The row is removed and a pull
                    // refresh runs again, which may request recommendations anew.
                    localData2.remove(curPosition);
                    adapter2.notifyDataSetChanged();
                    onRefresh();
                    break;

                case 283: {// 删除联系人
                    String deletedUserId = deleteUserId;
                    // Walks backwards so removing a row never shifts one not yet checked; for
                    // example [robot, A, B, A] with A deleted loses index 3, then index 1, leaving
                    // [robot, B].
                    for (int i = localData.size() - 1; i >= 0; i--) {
                        if (deletedUserId.equals(localData.get(i).getMsguserid())) {
                            localData.remove(i);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // Also deletes the stored messages in which the contact is either recipient or
                    // sender.
                    db.delete(TABLE_NAME, "recipient=? or sender=?", new String[]{deletedUserId, deletedUserId});
                    dialog.dismiss();
                    break;
                }

                default:
                    break;
            }
        }
    }

    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Throws if the broadcast carries no "message" extra. The "openInformation" message
            // runs the full resume path, which registers a fresh receiver in place of this one.
            if(intent.getStringExtra("message").equals("openInformation")){
                unregisterReceiver(receiver);
                onResume();
            }else {
                // Any other message reloads the contact list without rebuilding the adapters.
                localData.clear();
                loadNullData();
                getListData();
            }
        }
    }

    /**
     * Writes to a preferences file named after the user id. The "" + prefix turns a null value
     * into the text null, and the key phone receives the user id.
     */
    private void saveImg(String userName, String userimg) {

        SharedPreferences share = getSharedPreferences(userName, MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();

        editor.putString("img", "" + userimg);
        editor.putString("phone", "" + userName);
        editor.apply();
    }

    private void loadNullData() {
        // Selects the newest row by descending id where either side is of type manage and the
        // sender is not system; Limit 1 keeps only that row.
        String sql = "select * from " + TABLE_NAME + " where (sendertype='manage' or recipienttype ='manage') and sender!='system' order by id desc Limit " + String.valueOf(1);
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToPosition(0);

        // With no such row, a default robot entry with an empty message and an empty time is used.
        if (cursor.getCount() == 0) {//不存在就创建一个
            chatlistBean = gson.fromJson("{'chatlist':[{'message':'','formattime':'','readcount':'','nikename':'盈创小力哥','headimg':'','msgtype':'17901','msguserid':'winpowxiaoli'}]}",ContactsListBean.DataBean.class);
            localData.add(chatlistBean.getChatlist().get(0));

        } else {
            // Columns 7, 8 and 13 are read by position from the table's schema, with column 8
            // holding epoch milliseconds. The message is quoted by gson, so quotes inside it keep
            // this hand-built JSON valid.
            chatlistBean = gson.fromJson("{'chatlist':[{'message':"+gson.toJson(cursor.getString(7))+",'formattime':'"+getDateToString(Long.parseLong(cursor.getString(8)))+"','readcount':'','nikename':'盈创小力哥','headimg':'','msgtype':'"+cursor.getString(13)+"','msguserid':'winpowxiaoli'}]}",ContactsListBean.DataBean.class);
            localData.add(chatlistBean.getChatlist().get(0));
        }
        cursor.close();
    }


    /**
     * Compares the message's year, month and day with today. A same-day message gets an hour-based
     * prefix, so 14:30 gives 下午14:30 and 09:15 gives 上午09:15; any other day gives only month and
     * day in MM月dd日 form.
     */
    public static String getDateToString(long time) {
        Date msgdate = new Date(time);
        Date currentDate = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String pre = "";
        // Substrings 0-4, 5-7 and 8-10 of the yyyy年MM月dd日 text are the year, month and day,
        // skipping the 年 and 月 characters between them.
        if (sdf.format(msgdate).substring(0, 4).equals(sdf.format(currentDate).substring(0, 4))
                && sdf.format(msgdate).substring(5, 7).equals(sdf.format(currentDate).substring(5, 7))
                && sdf.format(msgdate).substring(8, 10).equals(sdf.format(currentDate).substring(8, 10))) {
            sdf = new SimpleDateFormat("HH:mm");

            int h = Integer.parseInt(sdf.format(msgdate).substring(0, 2));
            if (h > 12) {
                pre = "下午";
            } else {
                pre = "上午";
            }
        } else {
            sdf = new SimpleDateFormat("MM月dd日");
        }
        return pre + sdf.format(msgdate);
    }


    /**
     * Catches an IndexOutOfBoundsException raised in onLayoutChildren and prints it instead of
     * letting it propagate, so that layout pass ends early without ending the app.
     */
    public class WrapContentLinearLayoutManager extends LinearLayoutManager {
        public WrapContentLinearLayoutManager(Context context) {
            super(context);
        }

        public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public WrapContentLinearLayoutManager(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

}
