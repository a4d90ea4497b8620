/*
 * Runs the update check across several callbacks. upDataApp posts the request, and onRefresh
 * compares the reply's versioncode with the installed one. It then updates the optional
 * about-screen view and may show the dialog. The dialog's update button asks for storage
 * permission, and the activity's grant callback then calls downLoadApp. downLoadApp relies on the
 * apkUrl and versionName that onRefresh left on this same instance. It enqueues a DownloadManager
 * job plus a receiver that waits for that job's id and launches the installer.
 */
package com.valvolio.yingchuang.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import com.valvolio.yingchuang.base.Refresh;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.Task;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.zhy.m.permission.MPermissions;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

/**
 * Checks the backend (UrlConfig.upDataApp) for a version newer than the installed versionCode and
 * offers it in a dialog. "以后再说" stores that version under ShareUserInfoUtil.VERSONCOE, and the
 * check stays quiet about it until the stored value is cleared. The APK is fetched with the
 * system DownloadManager and handed to the package installer. Every finished check posts the
 * EventBus flag "checkedAppVersion".
 *
 * Reply data: {"versioncode": int, "versionname": text, "content": update notes, "url": APK
 * address, absolute or relative to the server home}.
 */
public class UpdateAppUtil implements Refresh {

    /**
     * Request code of the storage permission; the activity's @PermissionGrant(11) method calls
     * downLoadApp.
     */
    public static final int PERMISSION_CODE = 11;

    private Context context;
    private Dialog upDataDialog;
    private BGABadgeTextView view;
    private String apkUrl;
    private String versionName;
    /**
     * Stays -1 until downLoadApp enqueues a job. The receiver compares finished ids against it,
     * and a second download on this instance replaces it.
     */
    private long downloadId = -1;

    public UpdateAppUtil(Context context) {
        this.context = context;
    }

    /**
     * The text view on the about screen that shows whether an update is available.
     */
    public void setView(BGABadgeTextView view) {
        this.view = view;
    }

    /**
     * The update dialog of the last check that found a new version, else null.
     */
    public Dialog getUpDataDialog() {
        return upDataDialog;
    }

    public void upDataApp() {
        // The reply comes back through onRefresh or onError on this object, since it is passed as
        // the Refresh.
        new HttpUtil(context, this, Task.upDataApp, view != null, true, 1).httpPost(new org.xutils.http.RequestParams(UrlConfig.upDataApp));
    }

    @Override
    public void onRefresh(int taskId, Object... obj) {
        // obj holds the status code, the data text and the message, in that order. The data is
        // parsed only when CodeUtil accepts the code.
        int code = (int) obj[0];
        String data = (String) obj[1];
        String message = (String) obj[2];
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            try {
                JSONObject json = new JSONObject(data);
                // optInt gives 0 for a missing versioncode. 0 is never above the installed code,
                // so a malformed reply reads as "no update".
                int serverCode = json.optInt("versioncode");
                versionName = json.optString("versionname");
                apkUrl = json.optString("url");
                // The badge shows any newer version, including one the user dismissed. Only the
                // dialog is held back for a dismissed version.
                if (serverCode > getVersionCode() && !StringUtil.isNullOrEmpty(apkUrl)) {
                    if (view != null) {
                        view.setText("发现新版本 " + versionName);
                        view.showCirclePointBadge();
                    }
                    String ignored = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.VERSONCOE, "");
                    // Compared as text: dismissing version 12 silences only 12, and a reply with
                    // 13 shows the dialog again.
                    if (!String.valueOf(serverCode).equals(ignored)) {
                        showDialog(serverCode, json.optString("content"));
                    }
                } else if (view != null) {
                    view.setText("已是最新版本");
                    view.hiddenBadge();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Posted after every reply, successful or not, so listeners waiting for the check always
        // hear back.
        postChecked();
    }

    @Override
    public void onError() {
        postChecked();
    }

    private void postChecked() {
        Bundle bundle = new Bundle();
        bundle.putString("flag", "checkedAppVersion");
        EventBus.getDefault().post(new EventBusInfo(bundle));
    }

    private int getVersionCode() {
        try {
            // If the lookup fails this returns 0, so any positive server code counts as newer.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void showDialog(final int serverCode, String content) {
        // A dialog needs an activity window. With an application context or a finishing activity,
        // nothing is shown and upDataDialog keeps its previous value.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) return;
        upDataDialog = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + versionName)
                .setMessage(content)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The permission result goes to the activity's callback for
                        // PERMISSION_CODE, which calls downLoadApp; nothing else happens here.
                        MPermissions.requestPermissions((Activity) context, PERMISSION_CODE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Later checks compare against this stored value and skip the dialog for
                        // this exact versioncode.
                        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.VERSONCOE, String.valueOf(serverCode));
                    }
                })
                .create();
        upDataDialog.show();
    }

    /**
     * Downloads the offered APK (progress in the system notification) and opens the installer
     * when it has arrived.
     */
    public void downLoadApp() {
        // Does nothing until a check on this instance has found a version with an address.
        if (StringUtil.isNullOrEmpty(apkUrl)) return;
        // The application context outlives the activity, so the receiver and the installer launch
        // do not depend on the dialog's screen.
        final Context app = context.getApplicationContext();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(StringUtil.loadUrl(apkUrl)));
        request.setTitle("新版本 " + versionName);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Every download uses the same file name in the app's own external downloads folder.
        request.setDestinationInExternalFilesDir(app, Environment.DIRECTORY_DOWNLOADS, "yingchuang.apk");
        final DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = manager.enqueue(request);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Completions of other downloads are ignored. The receiver stays registered until
                // its own id arrives.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) return;
                app.unregisterReceiver(this);
                // getUriForDownloadedFile gives null when the download did not succeed, and that
                // case is reported as a failure toast.
                Uri apk = manager.getUriForDownloadedFile(downloadId);
                if (apk == null) {
                    new ShowToastUtil(app).showToastBottom("下载失败");
                    return;
                }
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(apk, "application/vnd.android.package-archive");
                // NEW_TASK is needed because an application context starts the activity.
                // GRANT_READ lets the installer open the content Uri.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                app.startActivity(install);
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From API 33 the receiver's export state is passed explicitly. EXPORTED lets the
        // broadcast from the system download service reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            app.registerReceiver(receiver, filter);
        }
        new ShowToastUtil(app).showToastBottom("开始下载新版本");
    }
}
