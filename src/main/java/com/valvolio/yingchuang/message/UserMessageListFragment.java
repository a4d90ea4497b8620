/*
 * Shows the signed-in user's message list: a header row that opens the message centre, then a chat
 * list whose first entry is always the assistant "winpowxiaoli", built from the newest local
 * 'manage' message, followed by conversations from the server, and a recommended-user list shown
 * only when there are no other chats. Each view of the screen opens a per-token SQLite database,
 * adds the assistant row with loadNullData, then posts requests. Their replies come back through
 * onRefresh(int, Object...), keyed by the request codes 282, 210, 283 and 208. A broadcast
 * receiver, registered in onResume and unregistered in onPause, updates the assistant row or
 * reloads the list when the socket service reports new messages.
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
import android.util.Log;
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
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.activity.MessageCenterActivity;
import com.valvolio.yingchuang.base.BaseFragment;
import com.valvolio.yingchuang.entity.UserMessageBaseInfo;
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
import com.valvolio.yingchuang.view.OpenInformationDialog;
import com.liaoinstan.springview.widget.SpringView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.xutils.http.RequestParams;

public class UserMessageListFragment extends BaseFragment {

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
     * Static and not read by any method here.
     */
    public static UserMessageBaseInfo messageBaseInfo;
    /**
     * Opens the per-user chat database; db is the writable handle that loadNullData queries and
     * the delete dialog deletes from.
     */
    MySQLite databaseHelper;

    private MessageListAdapter adapter;
    private UserFollowListAdapterT adapter2;
    /**
     * Last parsed chat-list payload; loadNullData also overwrites it with its one-row assistant
     * payload.
     */
    private ContactsListBean.DataBean chatlistBean;
    private RecommendedListBean chatlistBean2;
    private MainActivity mainActivity;
    private Dialog dialog;
    /**
     * Row index chosen in the delete dialog, read by removeList and by the local delete that
     * follows it.
     */
    private int getPosition;
    /**
     * User id sent in the delete request, kept so the 283 reply can remove every row for that
     * user.
     */
    private String deleteUserId;
    /**
     * Index of the recommended user being followed, removed from localData2 when the 208 reply
     * succeeds.
     */
    private int curPosition;
    /**
     * Chat table name, "CHATINFO" plus the login token, so each account reads its own table.
     */
    private String TABLE_NAME;
    private MyReceiver receiver = null;
    /**
     * Views inside the message-centre header row; only content is filled, from preferences.
     */
    private TextView account_name, content, time, number;
    private List<Conversation> mData = new ArrayList<>();
    /**
     * Backing list of the chat adapter; index 0 is always the assistant row and server
     * conversations follow it.
     */
    private List<ContactsListBean.DataBean.ChatlistBean> localData = new ArrayList<>();
    private List<RecommendedListBean.ListBean> localData2 = new ArrayList<>();
    private MessageBean.DataBean chatData=new MessageBean.DataBean();
    SQLiteDatabase db;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setViewLayoutId(R.layout.fragment_user_message_list);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {
        getToken();
        // The table name depends on the token, so getToken must run first.
        TABLE_NAME = "CHATINFO" + token;

        databaseHelper = new MySQLite(getActivity(), TABLE_NAME, null, 1);
        // db must be open before initSpringView, which calls loadNullData and queries it.
        db = databaseHelper.getWritableDatabase();

        initSpringView(springView);
        tool_bar_tx_center.setText("消息中心");
        tool_bar_left_icon.setVisibility(View.GONE);
        tool_bar_right_relativeLayout.setVisibility(View.VISIBLE);
        tool_bar_right_icon.setBackgroundResource(R.mipmap.follow);
        initAdapter();
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayout.LayoutParams titleLL = (
                LinearLayout.LayoutParams) tool_bar.getLayoutParams();
        // Pushes the toolbar down by the status bar height so it is not drawn under the status
        // bar.
        titleLL.setMargins(0, SystemBarUtil.getStatusBarHeight(fActivity), 0, 0);
        tool_bar.setLayoutParams(titleLL);
    }

    private void getListData() {
        requestParams = new RequestParams(UrlConfig.chatListMessage);
        // Request code 282 routes the reply to the chat-list branch of onRefresh(int, Object...).
        httpUtil = new HttpUtil(getActivity(), refresh, 282, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    private void RecommendedUser() {

        requestParams = new RequestParams(UrlConfig.messageSearchList);
        // An empty search key asks for the general recommended list; the reply arrives as code
        // 210.
        requestParams.addBodyParameter("searchkey", "");
        httpUtil = new HttpUtil(getActivity(), refresh, 210, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    private void removeList() {
        requestParams = new RequestParams(UrlConfig.deleteChatMessage);
        // The user id is taken from the row at getPosition, so getPosition must be set before this
        // call; the reply arrives as code 283.
        deleteUserId = localData.get(getPosition).getMsguserid();
        requestParams.addBodyParameter("acceptuser", deleteUserId);
        httpUtil = new HttpUtil(getActivity(), refresh, 283, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * @param springView
     * 刷新
     */
    @Override
    protected void initSpringView(SpringView springView) {
        // Rebuilds the list from scratch: clear, add the assistant row, then request the server
        // conversations.
        localData.clear();
        loadNullData();
        getListData();
        springView.setListener(this);
        springView.setHeader(new MyCustomHeaderGrey(getActivity()));
        springView.setGive(SpringView.Give.BOTH);
        springView.setType(SpringView.Type.OVERLAP);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }

    private void initAdapter() {
        // Uses the layout manager below, which tolerates index mismatches during layout.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        adapter = new MessageListAdapter(R.layout.item_message_list, localData,getActivity());
        // The header row is inflated against the RecyclerView's parent without attaching, so its
        // layout params fit the list.
        View view = getActivity().getLayoutInflater().inflate(R.layout.item_message_list_center, (ViewGroup) recyclerView.getParent(), false);
        account_name = (TextView) view.findViewById(R.id.account_name);
        content = (TextView) view.findViewById(R.id.produce);
        time = (TextView) view.findViewById(R.id.time);
        number = (TextView) view.findViewById(R.id.number1);
        adapter.addHeaderView(view);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        SharedPreferences sharedName=getActivity().getSharedPreferences("userMsgList",0);
        // Shows a saved assistant line from preferences file "userMsgList", key "xlg", or the
        // built-in tip when nothing is saved.
        content.setText(sharedName.getString("xlg","小力哥友情提醒：工作累了就歇息，记得抽空来“盈创学院”观看培训课程，专业老师助力解决企业经营发展中的各种问题。"));
        view.findViewById(R.id.message_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MessageCenterActivity.class));
            }
        });
        recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Second list: recommended users, backed by localData2.
        adapter2 = new UserFollowListAdapterT(R.layout.item_follow_list, localData2);//推荐用户
        recyclerView2.setAdapter(adapter2);
        recyclerView2.setNestedScrollingEnabled(false); //禁止滑动RecyclerView
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int i) {
                createDeleteDialog(adapter, i);
                // Returning false does not consume the long press.
                return false;
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.header:
                        // The assistant row has no profile page, so tapping its avatar does
                        // nothing.
                        if (!localData.get(position).getMsguserid().equals("winpowxiaoli")) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), UserMessageActivity.class);
                            intent.putExtra("userId", localData.get(position).getMsguserid());
                            startActivity(intent);
                        }
                        break;
                    default:
                        if (!localData.get(position).getMsguserid().equals("winpowxiaoli")) {
                            // Caches the partner's avatar before opening the chat screen.
                            saveImg(localData.get(position).getMsguserid(),localData.get(position).getHeadimg());

                            Intent intent = new Intent();
                            intent.setClass(getActivity(), UserChatActivity.class);
                            intent.putExtra("targetId", localData.get(position).getMsguserid());
                            intent.putExtra("nickName", localData.get(position).getNikename());
                            startActivity(intent);


                        } else {

                            // A random UUID without dashes gives a 32-character message id.
                            String pkid = UUID.randomUUID().toString().replaceAll("-","");
                            // For the assistant, the socket service is first asked to send an
                            // empty message of type 17901, addressed to recipient type 'manage',
                            // and the chat screen is then opened with the assistant as the target.
                            Intent intent = new Intent(getActivity(), WsService.class);
                            intent.putExtra("type","robot");
                            intent.putExtra("pkid",pkid);
                            intent.putExtra("recipient", "winpowxiaoli");
                            intent.putExtra("recipienttype", "manage");
                            intent.putExtra("msgtype", "17901");
                            intent.putExtra("message", "");
                            getActivity().startService(intent);

                            Intent intent1 = new Intent();
                            intent1.setClass(getActivity(), UserChatActivity.class);
                            intent1.putExtra("targetId", "winpowxiaoli");
                            intent1.putExtra("nickName", "winpowxiaoli");
                            startActivity(intent1);


                        }
                        break;
                }
            }
        });
        adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.follow:
                        // Following needs a bound mobile number, so users without one are sent to
                        // bind it and no request is made.
                        if (StringUtil.isNullOrEmpty(StringUtil.getMobile(getActivity()))) {
                            getActivity().startActivity(new Intent(getActivity(), BindPhoneActivity.class));
                            return;
                        }
                        // Remembered so that the 208 success reply removes the right
                        // recommendation.
                        curPosition = position;
                        requestParams = new RequestParams(UrlConfig.messageFollowInfo);
                        requestParams.addBodyParameter("attentionuser", localData2.get(position).getUserid());
                        // Operate code 10001 is sent with the follow request; the 210 branch skips
                        // users whose attention value equals the same code.
                        requestParams.addBodyParameter("operate", "10001");
                        httpUtil = new HttpUtil(getActivity(), refresh, 208, true, true, 1);
                        httpUtil.httpPost(requestParams);

                        break;
                    default:
                        String userId = localData2.get(position).getUserid();
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), UserMessageActivity.class);
                        intent.putExtra("userId", userId);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    //  注册广播接受者
    private void doRegisterReceiver() {
        // A new receiver is created each time, because onPause unregisters the previous one.
        receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ws.already");
        if (Build.VERSION.SDK_INT >= 33) {
            // On API 33 and above the receiver is registered as not exported, so only broadcasts
            // from this app reach it.
            getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(receiver, filter);
        }
    }

    @OnClick({R.id.tool_bar_right_relativeLayout, R.id.search})
    @Override
    protected void onUClick(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_right_relativeLayout:
                // The follow list needs a login; without a token the login screen opens and a
                // prompt is shown.
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(getActivity()))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    showToast("请先登录！");
                    return;
                }
                startActivity(new Intent(getActivity(), UserFollowListActivity.class));
                break;
            case R.id.search:
                startActivity(new Intent(getActivity(), UserSearchListActivity.class));
                break;
        }
    }

    /**
     * @param adapter
     * @param position 创建删除弹出框
     */

    private void createDeleteDialog(BaseQuickAdapter adapter, final int position) {
        // Builds a bottom-style dialog with delete, shield and cancel; only delete and cancel get
        // listeners here.
        dialog = new Dialog(getActivity(), R.style.dialog1);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.message_delete_dialog, null);
        TextView delete = (TextView) emptyView.findViewById(R.id.delete);
        TextView shield = (TextView) emptyView.findViewById(R.id.shield);
        TextView cancle = (TextView) emptyView.findViewById(R.id.cancle);
        dialog.setContentView(emptyView);
        dialog.show();
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPosition=position;
                removeList();

                // The local rows are removed right away, whether or not the server delete
                // succeeds. Any message where the partner is the recipient or the sender matches,
                // and localData still holds the row at this point because the 283 reply removes it
                // later.
                db.delete(TABLE_NAME,"recipient=? or sender=?",new
                        String[]{localData.get(getPosition).getMsguserid(),localData.get(getPosition).getMsguserid()});
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onRefresh() {
        // Pulling to refresh restarts paging at the first page.
        page = 1;
        if (!StringUtil.isNullOrEmpty(StringUtil.getToken(getActivity()))) {
            // A size of 1 or less means only the assistant row is there, so recommendations are
            // fetched instead of reloading chats; they are shown only when information is opened
            // in the app settings.
            if (localData.size() <= 1) {
                if (AppConfigure.getInstens().getIsOpenInformation(getActivity())) {
                    title.setVisibility(View.VISIBLE);
                    recyclerView2.setVisibility(View.VISIBLE);
                }
                RecommendedUser(); //推荐用户
            } else {
                // Otherwise the chat list is rebuilt and recommendations are hidden.
                localData.clear();
                loadNullData();
                getListData();
                initAdapter();
                title.setVisibility(View.GONE);
                recyclerView2.setVisibility(View.GONE);
            }
        }
        // The returned conversation list is not used.
        JMessageClient.getConversationList();
        if (adapter!=null){
        adapter.notifyDataSetChanged();}
        // Ends the pull-to-refresh animation whichever branch ran.
        springView.onFinishFreshAndLoad();

    }

    /**
     * Read receipt changes from the messaging SDK only redraw the list.
     */
    public void onEventMainThread(final MessageReceiptStatusChangeEvent message) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {

        super.onPause();
        // Paired with doRegisterReceiver in onResume, so the receiver is registered only while the
        // fragment is visible.
        getActivity().unregisterReceiver(receiver);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onRefresh runs first, then the lists are cleared and rebuilt below, so the list holds
        // only what this later rebuild adds.
        onRefresh();
        doRegisterReceiver();
        localData.clear();
        localData2.clear();
        if (!StringUtil.isNullOrEmpty(StringUtil.getToken(getActivity()))) {
            // The prompt to open information shows only for logged-in users when both settings
            // flags are false.
            if (!AppConfigure.getInstens().getOpenInformation(getActivity())) {
                if (!AppConfigure.getInstens().getIsOpenInformation(getActivity())) {
                    new OpenInformationDialog().createDialog(getActivity());
                }
            }
        }
        // getToken refreshes token here; after an account switch the database is reopened on the
        // new user's table.
        if (!TABLE_NAME.equals("CHATINFO"+getToken())){
            TABLE_NAME = "CHATINFO"+token;
            db = new MySQLite(getActivity(), TABLE_NAME, null, 1).getWritableDatabase();
        }
        // Adds the assistant row again before the server list is requested and the adapter is
        // recreated.
        loadNullData();
        title.setVisibility(View.GONE);
        getListData();
        initAdapter();


    }

    @Override
    public void onRefresh(int refresh, Object... obj) {
        super.onRefresh(refresh, obj);
        // Each branch runs only when HttpCodeUtil accepts the reply's code and message, using the
        // fields that super.onRefresh fills for this reply.
        if (HttpCodeUtil.CodeUtil(getActivity(), code, message)) {
            switch (refresh) {

                case 208://关注成功
                    // Removes the followed user from the recommendations, then runs a full pull
                    // refresh.
                    localData2.remove(curPosition);
                    adapter2.notifyDataSetChanged();
                    onRefresh();
                    break;
                case 210://推荐列表
                    if (StringUtil.isNullOrEmpty(token)) {
                        getToken();
                    }
                    // Page 1 replaces the recommendations; other pages add to them.
                    if (page == 1) {
                        localData2.clear();
                    }
                    chatlistBean2 = gson.fromJson(data, RecommendedListBean.class);
                    for (int i = 0; i < chatlistBean2.getList().size(); i++) {
                        // Leaves out the signed-in user and users whose attention equals 10001.
                        if (!chatlistBean2.getList().get(i).getUserid().equals(token)&& !chatlistBean2.getList().get(i).getAttention().equals("10001")) {
                            localData2.add(chatlistBean2.getList().get(i));
                        }
                    }
                    // Hides the recommendation title when nothing is left after filtering.
                    if (localData2.size()==0){
                        title.setVisibility(View.GONE);
                    }
                    adapter2.notifyDataSetChanged();

                    break;
                case 282://聊天列表
                    chatlistBean = gson.fromJson(data, ContactsListBean.DataBean.class);
                    // Keeps index 0, the assistant row, and drops every older server row before
                    // adding the new ones, so repeated replies do not duplicate chats.
                    localData.subList(1, localData.size()).clear();
                    for (int i = 0; i < chatlistBean.getChatlist().size(); i++) {

                        localData.add(chatlistBean.getChatlist().get(i));
                    }
                    // If only the assistant row remains and information is opened, recommendations
                    // are shown and requested; otherwise they are hidden.
                    if (localData.size() <= 1 && AppConfigure.getInstens().getIsOpenInformation(getActivity())) {
                        if (!StringUtil.isNullOrEmpty(StringUtil.getToken(getActivity()))) {
                            title.setVisibility(View.VISIBLE);
                            recyclerView2.setVisibility(View.VISIBLE);
                            RecommendedUser(); //推荐用户
                        }
                    } else {
                        title.setVisibility(View.GONE);
                        recyclerView2.setVisibility(View.GONE);
                    }

                    adapter.notifyDataSetChanged();

                    break;

                case 283:
                    // Walks backwards so that removing a row does not shift the rows still to be
                    // checked, and every row for the deleted user is removed.
                    for (int i = localData.size() - 1; i >= 0; i--) {
                        if (deleteUserId.equals(localData.get(i).getMsguserid())) {
                            localData.remove(i);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // Tells the socket service side, by the "ws.goRobotX" broadcast, that the list
                    // changed.
                    Intent intent2 = new Intent();
                    intent2.putExtra("message", "Refresh");
                    intent2.setAction("ws.goRobotX");
                    getActivity().sendBroadcast(intent2);
                    dialog.dismiss();
                    break;
            }
        }
    }

    private void saveImg(String userId,String userImg){
        // Writes to a preferences file named after the user id; concatenating with "" stores the
        // text "null" when a value is null.
        SharedPreferences task = getActivity().getSharedPreferences(userId,0);
        SharedPreferences.Editor editor = task.edit();
        editor.putString("img", userImg + "");
        editor.putString("phone", userId + "");
        editor.apply();
    }
// 广播接收者
    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // An "openInformation" message makes the fragment unregister itself and run onResume,
            // which registers a new receiver and rebuilds everything.
            if (intent.getStringExtra("message").equals("openInformation")) {
                getActivity().unregisterReceiver(this);
                onResume();
                return;
            }
            Log.e("sxzcccccccvv","              localData.size() 1    "+ localData.size());

            // A non-empty "manage" extra means a new assistant message, so only row 0 is rebuilt.
            // It is built from the serialized "post" extra and the unread count saved in
            // preferences "manageMsgCount".
            if (!StringUtil.isNullOrEmpty(intent.getStringExtra("manage"))) {
                Log.e("sxzcccccccvv","              localData.size()     "+localData.get(0).getNikename());
                if (localData.size()>=1){
                localData.remove(0);
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("manageMsgCount", 0);

                MessageBean.DataBean.DatalistBean post = (MessageBean.DataBean.DatalistBean) intent.getSerializableExtra("post");
                Log.e("sxzcccccccvv","               post.getMessage()    "+post.getMessage()+"        "+sharedPreferences.getInt("manageMsgCount", 0));

                // gson.toJson quotes and escapes the message text so it can sit inside the
                // hand-built JSON; Gson parses the single-quoted keys and values leniently.
                String s="{'message':"+gson.toJson(post.getMessage())+",'formattime':'" + getDateToString(Long.parseLong(post.getSendtime())) + "','readcount':'" + sharedPreferences.getInt("manageMsgCount", 0) + "','nikename':'盈创小力哥','headimg':'','msgtype':'"+post.getMsgtype() +"','msguserid':'winpowxiaoli'}";
                ContactsListBean.DataBean.ChatlistBean chatlistBean1=gson.fromJson(s, ContactsListBean.DataBean.ChatlistBean.class);
                localData.add(0,chatlistBean1);}
                // Adapter position 1 is localData index 0, because the header view takes position
                // 0.
                adapter.notifyItemRangeChanged(1,1);
                return;
            }
            Log.e("asdageaxxf","     为空    ");
            // Any other broadcast reloads the whole list.
            localData.clear();
            loadNullData();
            getListData();
        }
    }

private void loadNullData(){
    // Selects the single newest 'manage' message, by descending id, that was not sent by 'system'.
    String sql = "select * from " + TABLE_NAME +
            " where (sendertype='manage' or recipienttype ='manage') and sender!='system' order by id desc" +
            " Limit "+String.valueOf(1) ;

    Cursor cursor = db.rawQuery(sql, null);
    cursor.moveToPosition(0);
    String json = "";
    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("manageMsgCount", 0);
    // With no such message the assistant row has an empty text and time, message type 17901, and
    // the saved unread count.
    if (cursor.getCount()==0){
        json = "{'chatlist':["+"{'message':'','formattime':'','readcount':'" + sharedPreferences.getInt("manageMsgCount", 0) + "','nikename':'盈创小力哥','headimg':'','msgtype':'17901','msguserid':'winpowxiaoli'}"+"]}";
    }else {
            // Otherwise the text comes from column 7, the time from column 8 parsed as
            // milliseconds, and the type from column 13.
            json = "{'chatlist':["+"{" + "'message':" + gson.toJson(cursor.getString(7)) + ",'formattime':'" + getDateToString(Long.parseLong(cursor.getString(8))) + "','readcount':'" + sharedPreferences.getInt("manageMsgCount", 0) + "','nikename':'盈创小力哥','headimg':'','msgtype':'" + cursor.getString(13) + "','msguserid':'winpowxiaoli'}"+"]}";
    }
    chatlistBean =gson.fromJson(json, ContactsListBean.DataBean.class);

    // Adds the assistant row at the end of localData, which the callers have just cleared, so it
    // lands at index 0.
    localData.add(chatlistBean.getChatlist().get(0));
    cursor.close();
}

    /**
     * Formats a timestamp in milliseconds for the list. For today it gives the time with a prefix,
     * and for other days the month and day.
     */
    public static String getDateToString(long time) {
        Date d = new Date(time);
        Date n = new Date(System.currentTimeMillis());
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日");

        SimpleDateFormat sf2 = null;
        String up="";
        // Compares the year, month and day parts of the two formatted strings. The
        // non-short-circuit & evaluates all three, which does not change the result.
        if (sf.format(d).substring(0, 4).equals(sf.format(n).substring(0, 4))
                &sf.format(d).substring(5, 7).equals(sf.format(n).substring(5, 7))
                &sf.format(d).substring(8, 10).equals(sf.format(n).substring(8, 10))
                ) {
            sf2 = new SimpleDateFormat("HH:mm");
            // A prefix of 下午 is added only when the hour is over 12: 14:05 gives "下午14:05", while
            // 12:30 gives "上午12:30".
            up=(Integer.parseInt(sf2.format(d).substring(0, 2))>12)?"下午":"上午";
        } else {
            //否则显示为：09月27日
            sf2 = new SimpleDateFormat("MM月dd日");
        }
        // up stays empty for other days, so only the month and day are returned.
        String date = sf2.format(d);
        return up+date;
    }
/**
 * A LinearLayoutManager whose layout pass catches IndexOutOfBoundsException and prints it instead
 * of passing it on.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // The exception is printed, so a layout pass that hits an index mismatch between the
            // adapter and its data does not reach the caller.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}

}
