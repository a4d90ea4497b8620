/*
 * Listens for pause broadcasts and reports playback progress to the server. It reads the track id
 * and played time from the "mp3Bundle" extra, converts the time to seconds, and posts both to the
 * schoolHistoryPercent URL. The receiver acts as its own Refresh callback but ignores both
 * outcomes.
 */
package com.valvolio.yingchuang.lisetener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valvolio.yingchuang.base.Refresh;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.tb.medialibrary.Mp3BroadcastReceiver;

import org.xutils.http.RequestParams;

public class Mp3Broadcast extends Mp3BroadcastReceiver implements Refresh {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every other action is ignored; the action must be non-null, since equals is called on
        // it.
        if (intent.getAction().equals("com.tb.medialibrary.pause")) {//暂停时上报播放进度
            // The pause intent must carry this bundle, because its values are read without a null
            // check.
            Bundle bundle = intent.getBundleExtra("mp3Bundle");
            RequestParams schoolHistoryPercent = new RequestParams(UrlConfig.schoolHistoryPercent);
            schoolHistoryPercent.addBodyParameter("rele_id", bundle.getString("id"));
            // Milliseconds become whole seconds by integer division, e.g. 95400 ms is sent as
            // "95"; a missing value sends "0".
            schoolHistoryPercent.addBodyParameter("playedtime", ((bundle.getLong("playtime", 0)) / 1000) + "");
            // 137 is the step code this request reports back through onRefresh.
            new HttpUtil(context, this, 137, false, true, 1).httpPost(schoolHistoryPercent);

        }
    }

    @Override
    public void onRefresh(int stepCode, Object... objects) {

    }

    @Override
    public void onError() {

    }
}
