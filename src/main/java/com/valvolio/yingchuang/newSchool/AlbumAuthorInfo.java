/*
 * Shows one course album: the tutor's picture, name and company, the album title, both
 * introductions, and a marker for a preferred album. initData reads the album key from the intent,
 * sizes and hides the toolbar, prepares the pull view and calls getData, which posts the key. The
 * reply reaches onRefresh tagged with the action number 127 that getData gave HttpUtil. Once a
 * reply has filled the screen, the pull view is switched off.
 */
package com.valvolio.yingchuang.newSchool;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newBean.SchoolAlbumInfoListBean;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.liaoinstan.springview.widget.SpringView;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * describe: 课程信息
 */

public class AlbumAuthorInfo extends MyBaseMusicActivity {

    @Bind(R.id.springView)
    SpringView springView;

    @Bind(R.id.img_backgroud)
    AppCompatImageView imagBackgroud;

    @Bind(R.id.youxuan)
    AppCompatImageView youxuan;

    @Bind(R.id.name)
    TextView uName;

    @Bind(R.id.qy)
    TextView uQy;

    @Bind(R.id.album_name)
    TextView albumName;

    @Bind(R.id.title1)
    TextView title1;

    @Bind(R.id.context1)
    TextView context1;

    @Bind(R.id.title2)
    TextView title2;

    @Bind(R.id.context2)
    TextView context2;


    private SchoolAlbumInfoListBean.DataBean listInfo;


    /**
     * Album key posted as "pkid", taken from the intent extra "id" in initData and again in
     * onResume.
     */
    private String pkid;

    /**
     * The layout is set and bound before super.onCreate, so anything the base class runs from
     * there finds the bound fields.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.transparent, this);
        setContentView(R.layout.activity_album_author_info);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        pkid = getIntent().getStringExtra("id");
    }


    @Override
    protected void getData() {
        // The 127 given to HttpUtil is the action number onRefresh checks to recognise this reply.
        RequestParams requestParams = new RequestParams(UrlConfig.schoolAlbumInfo);
        requestParams.addBodyParameter("pkid", pkid);
        HttpUtil httpUtil = new HttpUtil(this, this, 127, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int action, Object... value) {
        super.onRefresh(action, value);
        // Stopped before the result check, so the indicator also ends on a failed reply.
        springView.onFinishFreshAndLoad();
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            if (action == 127) {
                listInfo = gson.fromJson(data, SchoolAlbumInfoListBean.DataBean.class);
                LoaderBitmap.loadImage(imagBackgroud, listInfo.getTutorpic(), ImageView.ScaleType.CENTER_CROP);
                uName.setText(""+listInfo.getUsername());
                uQy.setText(""+listInfo.getQiyename());
                albumName.setText(""+listInfo.getTitle());
                context1.setText(""+listInfo.getTutorintro());
                context2.setText(""+listInfo.getIntro());
                title1.setText("导师简介");
                title2.setText("课程介绍");
                // The marker is only made visible here, for a preference of exactly "10001".
                if ("10001".equals(listInfo.getPreference())) {
                    youxuan.setVisibility(View.VISIBLE);
                }
                // Switching the pull view off after the screen is filled stops further pulls on
                // it.
                springView.setEnable(false);
            }
        }

    }

    @Override
    protected void initData() {
        super.initData();
        tool_bar_left_icon.setImageResource(R.mipmap.back_white);
        // Height is the x98 dimension plus the status bar height. Setting the same params back
        // makes the new height take effect, and alpha 0 starts the bar fully see-through.
        tool_barView.getLayoutParams().height = DimensUtil.getDimensValue(R.dimen.x98) + SystemBarUtil.getStatusBarHeight(context);
        tool_barView.setLayoutParams(tool_barView.getLayoutParams());
        tool_barView.setBackgroundColor(ContextCompat.getColor(context, R.color.schoolMainTitle));
        tool_barView.setAlpha(0);

        pkid = getIntent().getStringExtra("id");
        initSpringView(springView);
        tool_bar_left_relativeLayout.setVisibility(View.VISIBLE);
        tool_bar_right_icon.setVisibility(View.VISIBLE);
        getData();
    }

    @Override
    protected void onUClick(View v) {
        super.onUClick(v);

    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds only if marked bound and then clears the flag, so the connection is never
        // unbound twice from here.
        if (isBindLoad) {
            unbindService(loadConn);
            isBindLoad = false;
        }
        EventBus.getDefault().unregister(this);
    }
}
