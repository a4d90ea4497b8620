/*
 * Shows the outcome of an event check-in scan and lets the user scan again. initData draws the
 * first outcome from intent extras: a non-zero type means success, and the text comes from the
 * "result" extra. Tapping the scan area opens CaptureActivity. onActivityResult stores the decoded
 * text in scanResult, and getData posts it together with activityid. onRefresh then redraws the
 * same image, labels and message from the server's code and message and plays the matching sound,
 * so the screen can cycle through scan, post and show as often as the user likes.
 */
package com.valvolio.yingchuang.admin;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.IOException;

import org.xutils.http.RequestParams;

public class AdminScanResultActivity extends TitleBaseActivity {
    @Bind(R.id.resultImg)
    protected ImageView resultImg;
    @Bind(R.id.result)
    protected TextView result;
    @Bind(R.id.scanName)
    protected TextView scanName;
    @Bind(R.id.msg)
    protected TextView msg;
    private String activityid = "";
    private String content = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.white, this);
        setContentView(R.layout.activity_admin_scan_result);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        setTool_bar_tx_left("扫码结果");
        // Each extra falls back to the empty default when absent, so msg never receives null from
        // here.
        if (getIntent().getStringExtra("result") != null) content = getIntent().getStringExtra("result");
        if (getIntent().getStringExtra("id") != null) activityid = getIntent().getStringExtra("id");


        // A missing type extra reads as 0 and shows failure; for example, type=1 shows success and
        // plays the success sound.
        if (getIntent().getIntExtra("type", 0) != 0) {
            playAudio(context, R.raw.succ);
            resultImg.setImageResource(R.mipmap.result_success);
            scanName.setText("继续扫码");
            result.setText("签到成功!");
            msg.setText(content);
        } else {
            playAudio(context, R.raw.fail);
            resultImg.setImageResource(R.mipmap.result_fail);
            scanName.setText("重新扫码");
            result.setText("签到失败!");
            msg.setText(content);
        }
    }

    @Override
    @OnClick({R.id.scanLinear})
    protected void onUClick(View v) {
        super.onUClick(v);
        if (v.getId() == R.id.scanLinear) {
            Intent intent1 = new Intent(this, CaptureActivity.class);
            ZxingConfig config = new ZxingConfig();
            config.setShowbottomLayout(false);
            config.setReactColor(R.color.colorPrimaryDark);
            config.setFrameLineColor(R.color.white);
            config.setScanLineColor(R.color.colorPrimaryDark);
            config.setFullScreenScan(false);


            config.setShowbottomLayout(false);
            intent1.putExtra("zxingConfig", config);
            // Request code 100 must match the check in onActivityResult, or the scanned text is
            // never picked up.
            startActivityForResult(intent1, 100);
        }
    }

    private String scanResult = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled scan, another request code or a null intent leaves the screen as it was,
        // with no request sent.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    scanResult = data.getStringExtra("codedContent");
                    getData();
                }
            }
        }
    }

    @Override
    protected void getData() {
        // The 206 passed to HttpUtil is the tag that onRefresh compares against to recognise this
        // response.
        requestParams = new RequestParams(UrlConfig.activitySigin);
        requestParams.addBodyParameter("keys", scanResult);
        requestParams.addBodyParameter("activitiid", activityid);
        httpUtil = new HttpUtil(this, refresh, 206, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int what, Object... obj) {
        super.onRefresh(what, obj);
        if (what == 206) {
            try {
                // Server code 100 means the check-in succeeded; any other code shows failure. In
                // both cases the server's message replaces the text shown in msg. This 100 is
                // unrelated to the scan request code.
                if (code != 100) {
                    playAudio(context, R.raw.fail);
                    resultImg.setImageResource(R.mipmap.result_fail);
                    scanName.setText("重新扫码");
                    msg.setText(message);
                    result.setText("签到失败!");
                } else {
                    playAudio(context, R.raw.succ);
                    resultImg.setImageResource(R.mipmap.result_success);
                    scanName.setText("继续扫码");
                    result.setText("签到成功!");
                    msg.setText(message);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Each call creates its own MediaPlayer. The completion listener releases it once playback
     * ends, and it is released at once if setting the source or preparing throws.
     */
    private void playAudio(Context context, int audioResSrc) {
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(audioResSrc);
            try {
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                        afd.getLength());
                // The player has the descriptor once setDataSource returns, so the raw-resource
                // descriptor is closed right away.
                afd.close();
                // A newly created player is not playing, so this passes; prepare blocks until the
                // sound is ready and then start plays it.
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                }

            } catch (IOException | RuntimeException e) {
                mediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
