/*
 * Reports a UMeng share outcome to the user. A progress dialog is shown only for Sina Weibo
 * shares, and success, failure or cancel each dismiss it and show a bottom toast.
 */
package com.valvolio.yingchuang.lisetener;

import android.content.Context;

import com.valvolio.yingchuang.dialog.DialogProgress;
import com.valvolio.yingchuang.util.ShowToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class MyUMShareListener implements UMShareListener {
    private Context context;
    private DialogProgress dialogProgress;

    public MyUMShareListener(Context context) {
        this.context = context;
        dialogProgress = new DialogProgress(context);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // Only SINA shows the dialog, but the result callbacks call dismiss whatever the platform.
        switch (share_media) {
            case SINA:
                dialogProgress.show();
                break;
        }
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        if(dialogProgress!=null) {
            dialogProgress.dismiss();
        }
        new ShowToastUtil(context).showToastBottom("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        if(dialogProgress!=null) {
            dialogProgress.dismiss();
        }
        new ShowToastUtil(context).showToastBottom("分享失败！");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        // Cancel shows its toast before dismissing, the reverse of the order in the other two
        // callbacks.
        new ShowToastUtil(context).showToastBottom("分享取消！");
        if(dialogProgress!=null) {
            dialogProgress.dismiss();
        }
    }
}
