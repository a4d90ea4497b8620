/*
 * Handles JPush broadcasts. It logs the extras and posts an EventBus notice, then branches on the
 * action. Depending on the action, it records the registration id, copies message or notification
 * fields into instance fields, or, when a notification is opened, works out which screen it points
 * to and starts that screen. Whatever the action, every broadcast also reinstalls JPush's default
 * notification builder and logs the collected fields. If the device is locked, it starts
 * LockActivity with the received extras. The nested NotificationInfo is the Gson target for the
 * notification's JSON extras, and its pushgenre code picks the destination activity.
 */
package com.valvolio.yingchuang.lisetener;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoanDetailActivity;
import com.valvolio.yingchuang.activity.MessageCenterActivity;
import com.valvolio.yingchuang.activity.MiddlePageActivity;
import com.valvolio.yingchuang.activity.ServiceActDetailActivity;
import com.valvolio.yingchuang.activity.ServiceProductDisplayActivity;
import com.valvolio.yingchuang.activity.UserInnerActivity;
import com.valvolio.yingchuang.activity.WebViewActivity;
import com.valvolio.yingchuang.activity.WebViewNewTitleActivity;
import com.valvolio.yingchuang.base.LockActivity;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.integralMall.PointMainActivity;
import com.valvolio.yingchuang.newFinancing.FinancingDetailActivity;
import com.valvolio.yingchuang.newMember.MemberListActivity;
import com.valvolio.yingchuang.newMid.MidDetailActivity;
import com.valvolio.yingchuang.util.StringUtil;

import java.io.Serializable;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

@SuppressWarnings("ConstantConditions")
public class MyBroadcastReceiver extends BroadcastReceiver {
    /**
     * action and bundle hold the current broadcast's action and extras. The field is read as
     * this.bundle below because onReceive declares a local Bundle with the same name.
     */
    private String action;
    private Bundle bundle;
    /**
     * Only the opened-notification branch and the lock-screen step set newIntent. When no routing
     * case matches, it keeps whatever value it already had.
     */
    private Intent newIntent;
    private BasicPushNotificationBuilder builder;

    /**
     * These fields collect what the broadcast carried, for logging and routing. The message and
     * notification branches overwrite a field only when the bundle's value is non-empty; otherwise
     * the field keeps its earlier value, starting from -1 or the empty string.
     */
    private int notificationId = -1;
    private String title = "";
    private String content = "";
    private String extras = "";
    private String bigText = "";
    private String bigPicPath = "";
    private String fileHtml = "";
    private String registerId = "";

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        action = intent.getAction();
        bundle = intent.getExtras();
        // Logs every extra. getString returns null for entries that are not strings, so such
        // values are logged as null.
        for (String key : bundle.keySet()) {
            LogUtil.i("Bundle Content---->Key=" + key + ", content=" + bundle.getString(key));
        }
        // Every broadcast posts an EventBusInfo flagged "MyBroadcastReceiver" before any action is
        // examined, so subscribers hear of each push event regardless of its type.
        Bundle bundle = new Bundle();
        bundle.putString("flag","MyBroadcastReceiver");
        EventBus.getDefault().post(new EventBusInfo(bundle));

        // The registration id is kept only if non-empty; it is stored and logged here and nothing
        // else.
        if (action.equals("cn.jpush.android.REGISTRATION_ID")) {
            if (!StringUtil.isNullOrEmpty(this.bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID))) {
                registerId = this.bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                LogUtil.i("registerId--->" + registerId);
            }
        } else if (action.equals(JPushInterface.ACTION_MESSAGE_RECEIVED)) {
            if (!StringUtil.isNullOrEmpty(this.bundle.getString(JPushInterface.EXTRA_TITLE))) {
                title = this.bundle.getString(JPushInterface.EXTRA_TITLE);
            }
            if (!StringUtil.isNullOrEmpty(this.bundle.getString(JPushInterface.EXTRA_MESSAGE))) {
                content = this.bundle.getString(JPushInterface.EXTRA_MESSAGE);
            }
            if (!StringUtil.isNullOrEmpty(this.bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                extras = this.bundle.getString(JPushInterface.EXTRA_EXTRA);
            }
        } else if (action.equals(JPushInterface.ACTION_NOTIFICATION_RECEIVED)) {
            if (!StringUtil.isNullOrEmpty(this.bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE))) {
                title = this.bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            }
            if (!StringUtil.isNullOrEmpty(this.bundle.getString(JPushInterface.EXTRA_ALERT))) {
                content = this.bundle.getString(JPushInterface.EXTRA_ALERT);
            }
            if (!StringUtil.isNullOrEmpty(this.bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                extras = this.bundle.getString(JPushInterface.EXTRA_EXTRA);
            }
            // Bundle.getInt returns 0 when the key is absent, so notificationId then becomes 0
            // rather than staying -1.
            notificationId = this.bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            // The HTML path, big text and big picture path are recorded here only for the logging
            // below; this branch does nothing else with them.
            if (!StringUtil.isNullOrEmpty(this.bundle.getString(JPushInterface.EXTRA_HTML_PATH))) {
                fileHtml = this.bundle.getString(JPushInterface.EXTRA_HTML_PATH);
            }
            if (!StringUtil.isNullOrEmpty(this.bundle.getString(JPushInterface.EXTRA_BIG_TEXT))) {
                bigText = this.bundle.getString(JPushInterface.EXTRA_BIG_TEXT);
            }
            if (!StringUtil.isNullOrEmpty(this.bundle.getString(JPushInterface.EXTRA_BIG_PIC_PATH))) {
                bigPicPath = this.bundle.getString(JPushInterface.EXTRA_BIG_PIC_PATH);
            }
        } else if (action.equals(JPushInterface.ACTION_NOTIFICATION_OPENED)) {
            // Unlike the branches above, these reads assign the value even when it is null,
            // replacing any earlier one.
            title = this.bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            content = this.bundle.getString(JPushInterface.EXTRA_ALERT);
            notificationId = this.bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            // Removes the tapped notification from the status bar, using the id it arrived with.
            JPushInterface.clearNotificationById(context, notificationId);

            fileHtml = this.bundle.getString(JPushInterface.EXTRA_HTML_PATH);
            // A notification that carries an HTML page path opens that page in WebViewActivity and
            // skips the extras routing entirely.
            if (!StringUtil.isNullOrEmpty(fileHtml)) {
                newIntent = new Intent(context, WebViewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                newIntent.putExtra("url",fileHtml);
            } else {
                extras = this.bundle.getString(JPushInterface.EXTRA_EXTRA);
                LogUtil.i("result_extras---->" + extras);
                // Gson maps JSON keys to NotificationInfo field names exactly. It returns null for
                // null or empty input, which the switch below allows for, and throws on malformed
                // JSON.
                NotificationInfo notificationInfo = new Gson().fromJson(extras, NotificationInfo.class);
                // A missing object or a missing pushgenre becomes "", which matches no case, so
                // newIntent is left unchanged. Every target gets FLAG_ACTIVITY_NEW_TASK, which
                // Android requires when an activity is started from a non-activity context such as
                // a receiver.
                switch (notificationInfo == null || notificationInfo.getPushgenre() == null ? "" : notificationInfo.getPushgenre()) {
                    case "12601":
                        // exturl is passed as the page to load, together with a fixed title.
                        newIntent = new Intent(context, WebViewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        newIntent.putExtra("url",notificationInfo.getExturl());
                        newIntent.putExtra("title","消息详情");
                        break;
                    case "12602"://贷款列表
                        // The list cases all open MemberListActivity or UserInnerActivity. They
                        // differ only in the type extra that the target screen receives.
                        newIntent = new Intent(context, MemberListActivity.class).putExtra("type", "loan")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    case "12603"://融资列表
                        newIntent = new Intent(context, MemberListActivity.class).putExtra("type", "financing")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    case "12604"://媒资列表
                        newIntent = new Intent(context, MemberListActivity.class).putExtra("type", "medium")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    case "12605"://活动列表
                        newIntent = new Intent(context, UserInnerActivity.class).putExtra("type", "active")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    case "12606"://产品列表
                        newIntent = new Intent(context, UserInnerActivity.class).putExtra("type", "company")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    case "12607"://机构列表
                        newIntent = new Intent(context, UserInnerActivity.class).putExtra("type", "organization")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    case "12608": //政策
                        newIntent = new Intent(context, MemberListActivity.class).putExtra("type", "policy")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    case "12609": //其他
                        newIntent = new Intent(context, MemberListActivity.class).putExtra("type", "other")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    case "12610"://审核
                    case "12611"://评论
                    case "12613"://评估
                        // The three task cases share one path. The task fields are posted on
                        // EventBus with flag "receiver", and the same Bundle is passed to the list
                        // screen as pushdata, so both a live subscriber and the opened screen
                        // receive them.
                        Bundle extrasBundle = new Bundle();
                        extrasBundle.putString("flag","receiver");
                        extrasBundle.putString("app_key", notificationInfo.getApp_key());
                        extrasBundle.putString("app_table", notificationInfo.getApp_table());
                        extrasBundle.putString("buttonid", notificationInfo.getButtonid());
                        extrasBundle.putString("buttonname", notificationInfo.getButtonname());
                        extrasBundle.putString("taskid",notificationInfo.getTaskid());
                        EventBus.getDefault().post(new EventBusInfo(extrasBundle));

                        newIntent = new Intent(context, MemberListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("type", "comment").putExtra("pushdata",extrasBundle);
                        break;
                    case "12614"://融资
                        // The detail cases pass relaid as the id extra. A relaid missing from the
                        // JSON is passed on as a null extra.
                        newIntent = new Intent(context, MiddlePageActivity.class).putExtra("id",notificationInfo.getRelaid())
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    case "12615": //积分
                        newIntent = new Intent(context, PointMainActivity.class).putExtra("type","point")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    case "12620": //消息列表
                        newIntent = new Intent(context,MessageCenterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    case "12631": //贷款申请详情
                        newIntent = new Intent(context, LoanDetailActivity.class).putExtra("id",notificationInfo.getRelaid())
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    case "12632": //融资申请详情
                        newIntent = new Intent(context, FinancingDetailActivity.class).putExtra("id",notificationInfo.getRelaid())
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    case "12633": //媒资详情
                        // The web detail URL is the base plus relaid; for example, relaid "42"
                        // gives midWebDetail followed directly by "42".
                        newIntent = new Intent(context, MidDetailActivity.class).putExtra("id",notificationInfo.getRelaid())
                                .putExtra("url",UrlConfig.midWebDetail + notificationInfo.getRelaid()).putExtra("describe", "")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    case "12634": //活动详情
                        newIntent = new Intent(context, ServiceActDetailActivity.class).putExtra("id",notificationInfo.getRelaid())
                                .putExtra("name", "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    case "12635": //企圈详情
                        // ServiceProductDisplayActivity receives relaid twice: as the tail of the
                        // companyCircle URL and as pkid.
                        newIntent = new Intent(context, ServiceProductDisplayActivity.class)
                                .putExtra("url", UrlConfig.companyCircle + notificationInfo.getRelaid())
                                .putExtra("pkid", notificationInfo.getRelaid()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    case "12637": //网站政策详情
                        // The query is appended to policyWeb02 exactly as written. For example,
                        // user id "7" and relaid "42" give policyWeb02 + "userid=7&id=42", so the
                        // base has to end where a query can begin.
                        newIntent = new Intent(context, WebViewNewTitleActivity.class)
                                .putExtra("url", UrlConfig.policyWeb02 + "userid=" + StringUtil.getUserId(context) + "&id=" + notificationInfo.getRelaid())
                                .putExtra("title", "政策详情")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                    case "12638": //转需政策详情
                        // Uses the same URL scheme on policyDetail, plus a share URL built from
                        // policyDetailShare and relaid alone, without the user id.
                        newIntent = new Intent(context, WebViewNewTitleActivity.class)
                                .putExtra("url", UrlConfig.policyDetail + "userid=" + StringUtil.getUserId(context) + "&id=" + notificationInfo.getRelaid())
                                .putExtra("shareUrl",UrlConfig.policyDetailShare + notificationInfo.getRelaid())
                                .putExtra("title", "政策详情")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        break;
                }
            }
            // The launch happens only when some intent is present; an unrecognised pushgenre with
            // no earlier intent opens nothing.
            if (newIntent != null) {
                context.startActivity(newIntent);
            }

        }

        // This runs for every action, not only notifications: a fresh builder is configured and
        // installed as JPush's default notification builder.
        builder = new BasicPushNotificationBuilder(context);
        // The app_type string resource picks the status bar icon: "user" uses icon, and any other
        // value uses icon_admin.
        if (context.getString(R.string.app_type).equals("user")) {
            builder.statusBarDrawable = R.mipmap.icon;
        } else {
            builder.statusBarDrawable = R.mipmap.icon_admin;
        }
        // Auto-cancel removes the notification once it is tapped. Lights are both flagged and
        // requested in the defaults, alongside sound and vibration.
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        JPushInterface.setDefaultPushNotificationBuilder(builder);

        LogUtil.i("MyBroadcastReceiver_notificationId---->" + notificationId);
        LogUtil.i("MyBroadcastReceiver_title---->" + title);
        LogUtil.i("MyBroadcastReceiver_content---->" + content);
        LogUtil.i("MyBroadcastReceiver_extras---->" + extras);
        LogUtil.i("MyBroadcastReceiver_fileHtml---->" + fileHtml);
        LogUtil.i("MyBroadcastReceiver_bigText---->" + bigText);
        LogUtil.i("MyBroadcastReceiver_bigPicPath ---->" + bigPicPath);

        //判断是否锁屏状态
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // When the screen is locked, LockActivity is started for any action. It receives the
        // notification id and the whole received extras Bundle. Because this runs after the
        // routing launch above, both activities may be started. requireNonNull throws if no
        // keyguard service is returned.
        if (Objects.requireNonNull(keyguardManager).isKeyguardLocked()) {
            newIntent = new Intent(context, LockActivity.class).putExtra("notificationId", notificationId).putExtra("extraBundle", this.bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(newIntent);
        }
    }

    /**
     * 判断activity是否处于栈顶
     */
    private boolean isActivityTop(Class clz, Context context) {
        // Reads only the first entry of getRunningTasks(1) and compares its top activity's fully
        // qualified class name with clz.getName(), so only an exact class match counts, not a
        // subclass.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo info = manager.getRunningTasks(1).get(0);
        String shortClassName = info.topActivity.getClassName();
        return shortClassName.equals(clz.getName());
    }

    /**
     * 推送消息内容
     */
    class NotificationInfo implements Serializable {
        private String app_key; //关联id
        private String app_table; //关联表名
        private String buttonid; //当前任务id
        private String buttonname; //当前任务名
        private String taskid;
        private String pushgenre; //推送分类id

        private String exturl; //链接任务路径
        private String relaid; //关联id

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

        public String getButtonid() {
            return buttonid;
        }

        public void setButtonid(String buttonid) {
            this.buttonid = buttonid;
        }

        public String getButtonname() {
            return buttonname;
        }

        public void setButtonname(String buttonname) {
            this.buttonname = buttonname;
        }

        public String getTaskid() {
            return taskid;
        }

        public void setTaskid(String taskid) {
            this.taskid = taskid;
        }

        public String getPushgenre() {
            return pushgenre;
        }

        public void setPushgenre(String pushgenre) {
            this.pushgenre = pushgenre;
        }

        public String getExturl() {
            return exturl;
        }

        public void setExturl(String exturl) {
            this.exturl = exturl;
        }

        public String getRelaid() {
            return relaid;
        }

        public void setRelaid(String relaid) {
            this.relaid = relaid;
        }
    }
}
