/*
 * Resolves a resource id passed as the "id" extra into a detail screen and then closes itself.
 * initData posts the id as pkid under request code 134. A successful response with a non-empty
 * sourcetype opens the video detail for "14202" or the audio detail otherwise, posts an EventBus
 * event flagged "exchangeConfirmActivity" and finishes. A failed response finishes at once, while
 * a successful one with an empty sourcetype leaves the activity open.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseActivity;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newSchool.SchoolMusicDetailActivity;
import com.valvolio.yingchuang.newSchool.SchoolVideoDetailActivity;
import com.valvolio.yingchuang.newSchool.SchoolVideoDetailInfo;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * 中间分发页：按资源类型跳转到视频或音频详情
 */

public class MiddlePageActivity extends BaseActivity {

    private SchoolVideoDetailInfo detailInfo;
    /**
     * Stays empty when no "id" extra was given, and the request is then sent with an empty pkid.
     */
    private String pkid = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.white, this);
        setContentView(R.layout.activity_middle_page);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        if (getIntent().getStringExtra("id") != null) {
            pkid = getIntent().getStringExtra("id");
        }
        getData();
    }

    @Override
    protected void getData() {
        RequestParams params = new RequestParams(UrlConfig.schoolVideoDetail);
        params.addBodyParameter("pkid", pkid);
        new HttpUtil(this, this, 134, false, true, 1).httpPost(params);
    }

    @Override
    public void onRefresh(int what, Object... object) {
        super.onRefresh(what, object);
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (what) {
                case 134:
                    detailInfo = gson.fromJson(data, SchoolVideoDetailInfo.class);
                    if (!StringUtil.isNullOrEmpty(detailInfo.getSourcetype())) {
                        goDetail(detailInfo.getSourcetype(), detailInfo.getPkid(), 0);
                        // The event is posted after the detail screen is started and before this
                        // activity finishes.
                        Bundle bundle =new Bundle();
                        bundle.putString("flag","exchangeConfirmActivity");
                        EventBus.getDefault().post(new EventBusInfo(bundle));
                        finish();
                    }
                    break;
            }
        } else {
            finish();
        }
    }

    private void goDetail(String sourceCode, String id, long duration) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        // playTime is always 0 from the only caller.
        bundle.putLong("playTime", duration);

        if (sourceCode.equals("14202")) {
            startActivity(SchoolVideoDetailActivity.class, bundle);
        } else {
            // When the static Exchange flag is set, a broadcast carrying the new pkid and
            // "exchange" goes out before the audio screen starts, and the flag is cleared so it is
            // sent once per setting.
            if (SchoolMusicDetailActivity.Exchange) {
                Intent intents = new Intent();
                intents.putExtra("notification", "exchange");
                intents.putExtra("pkid", id);
                intents.setAction("com.valvolio.yingchuang.FloatView.isplay");
                sendBroadcast(intents);
                SchoolMusicDetailActivity.Exchange = false;
            }
            startActivity(SchoolMusicDetailActivity.class, bundle);
        }
    }
}
