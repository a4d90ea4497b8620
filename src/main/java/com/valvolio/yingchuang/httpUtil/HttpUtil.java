/*
 * Each instance serves one task id. The constructor fixes the dialog and retry settings, and
 * httpPost or httpPost1 start a request. The xUtils callback then routes the reply either to
 * refresh.onRefresh or, through failed(), to refresh.onError and the LinkTimeOut. The instance
 * keeps only the latest request and dialog, so posting again before a reply arrives replaces both
 * references, and cancelRequst then reaches only the newest.
 */
package com.valvolio.yingchuang.httpUtil;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.valvolio.yingchuang.base.Refresh;
import com.valvolio.yingchuang.dialog.DialogProgress;
import com.valvolio.yingchuang.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Posts one request with xUtils and hands the server's JSON envelope {"code", "data", "message"}
 * to refresh.onRefresh(taskId, Integer code, String data, String message) on the main thread.
 * "data" is passed as its JSON text (objects and arrays stay JSON, a string value is passed
 * bare, a missing one is ""). A failed request or an unreadable reply calls refresh.onError()
 * and then the LinkTimeOut, if one is set.
 */
public class HttpUtil {

    /**
     * Told when the server could not be reached or gave no usable reply.
     */
    public interface LinkTimeOut {
        void link();
    }

    private final Context context;
    private final Refresh refresh;
    private final int taskId;
    private final boolean showProgress;
    private final boolean cancelable;
    private final int maxRetryCount;

    /**
     * Optional; set it before posting, because failed() reads it when a reply fails.
     */
    private LinkTimeOut linkTimeOut;
    /**
     * Non-null only while a dialog this instance opened may still be showing; dismissProgress
     * resets it.
     */
    private DialogProgress progress;
    /**
     * Handle of the most recent post, used by cancelRequst.
     */
    private Callback.Cancelable request;

    /**
     * @param taskId        handed back to onRefresh so the caller can tell its replies apart
     * @param showProgress  shows a loading dialog until the reply arrives
     * @param cancelable    the loading dialog can be closed with back, which cancels the request
     * @param maxRetryCount how often xUtils retries a failed connection
     */
    public HttpUtil(Context context, Refresh refresh, int taskId, boolean showProgress, boolean cancelable, int maxRetryCount) {
        this.context = context;
        this.refresh = refresh;
        this.taskId = taskId;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.maxRetryCount = maxRetryCount;
    }

    public void setLinkTimeOut(LinkTimeOut linkTimeOut) {
        this.linkTimeOut = linkTimeOut;
    }

    /**
     * Posts the params with the caller's identity added as "token": the login token, or the app
     * token when nobody is logged in.
     */
    public void httpPost(RequestParams params) {
        // With no login token the app token is used; if both are empty, the request goes out with
        // no token parameter at all.
        String token = StringUtil.getToken(context);
        if (StringUtil.isNullOrEmpty(token)) {
            token = StringUtil.getAppToken(context);
        }
        if (!StringUtil.isNullOrEmpty(token)) {
            params.addBodyParameter("token", token);
        }
        post(params);
    }

    /**
     * Posts the params exactly as built by the caller (used for multipart uploads that carry
     * their own token).
     */
    public void httpPost1(RequestParams params) {
        post(params);
    }

    /**
     * Cancels the last request if it is still running and closes the dialog. The onCancelled
     * callback only dismisses, so a cancel reaches no Refresh method through it.
     */
    public void cancelRequst() {
        if (request != null && !request.isCancelled()) {
            request.cancel();
        }
        dismissProgress();
    }

    private void post(RequestParams params) {
        // Set on the caller's params object, so it overrides any retry count the caller set there.
        params.setMaxRetryCount(maxRetryCount);
        // Opened before the post so the wait is shown at once. Whichever callback runs first
        // closes it, and later dismiss calls do nothing once progress is null.
        showProgress();
        request = x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissProgress();
                int code;
                String data;
                String message;
                try {
                    JSONObject json = new JSONObject(result);
                    // getInt throws when code is missing or not numeric, sending the reply to
                    // failed(); optString never throws, so data and message cannot fail this way.
                    code = json.getInt("code");
                    data = json.optString("data");
                    message = json.optString("message");
                } catch (JSONException e) {
                    LogUtil.e("HttpUtil: unreadable reply for task " + taskId, e);
                    failed();
                    return;
                }
                // Called outside the try so an exception thrown by onRefresh is not taken for a
                // JSON error; xUtils reports such an exception to onError with isOnCallback set.
                refresh.onRefresh(taskId, code, data, message);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissProgress();
                // Returning here keeps a fault in the caller's handler from also triggering
                // refresh.onError and the LinkTimeOut.
                if (isOnCallback) {
                    // Thrown by the caller's own onRefresh, not by the request.
                    LogUtil.e("HttpUtil: onRefresh of task " + taskId + " failed", ex);
                    return;
                }
                LogUtil.e("HttpUtil: request for task " + taskId + " failed", ex);
                failed();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Cancelling reports nothing to refresh.
                dismissProgress();
            }

            @Override
            public void onFinished() {
                // Runs after every outcome, so the dialog closes even if an earlier callback did
                // not; dismissProgress tolerates repeated calls.
                dismissProgress();
            }
        });
    }

    /**
     * Shared by the unreadable-reply and request-failure paths, so both tell refresh first and
     * then the LinkTimeOut.
     */
    private void failed() {
        refresh.onError();
        if (linkTimeOut != null) {
            linkTimeOut.link();
        }
    }

    private void showProgress() {
        // Skipped when no dialog was asked for, when the context cannot host one, or when the
        // Activity is finishing, since showing a dialog on a closing screen can throw.
        if (!showProgress || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        progress = new DialogProgress(context);
        progress.setCancelable(cancelable);
        // Closing the dialog with back also stops the request, so no reply is handled for a wait
        // the user ended.
        progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Goes through cancelRequst so the request and the dialog are closed together.
                cancelRequst();
            }
        });
        progress.show();
    }

    private void dismissProgress() {
        if (progress != null && progress.isShowing()) {
            try {
                progress.dismiss();
            } catch (IllegalArgumentException e) {
                // The screen that showed it is already gone.
            }
        }
        // Cleared even when the dialog was not showing, so the next showProgress builds a fresh
        // dialog.
        progress = null;
    }
}
