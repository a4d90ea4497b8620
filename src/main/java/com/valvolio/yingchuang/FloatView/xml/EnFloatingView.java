/*
 * Inflates a small music-player panel, binds its icon, two titles, play button, progress ring and
 * close button, and turns taps into actions. Tapping the panel opens the detail activity for the
 * id stored in the floatview preferences. Tapping play flips a play flag kept in the playState
 * preferences, swaps the icon and sends a broadcast. Tapping close broadcasts a close request and
 * resets the singlePlay preferences. The public setters let a caller push the icon, titles,
 * progress and visibility into the panel.
 */
package com.valvolio.yingchuang.FloatView.xml;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.valvolio.yingchuang.FloatView.FloatViewService;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.newSchool.SchoolMusicDetailActivity;
import com.valvolio.yingchuang.util.StringUtil;
import com.tb.medialibrary.view.CircleBarView;
import com.valvolio.yingchuang.view.CircleImageView;

/**
 * 自定义 view narrow
 */
public class EnFloatingView extends FloatingMagnetView {

    public final ImageView mIcon;
    public final AppCompatImageView close;
    public final CircleImageView isplay;
    public final CircleBarView lodding;
    public String TAG = "FloatViewTest";
    /**
     * Local play flag; it is loaded from the playState preference at construction and flipped by
     * each play tap.
     */
    private boolean ServerIsPlay;
    private String fvpkid;
    /**
     * A separate instance owned by this view; here it is only read for playurl before a play tap
     * acts.
     */
    FloatViewService floatViewService = new FloatViewService();
    public final TextView title, title1;
    public final RelativeLayout rl_float;

    public EnFloatingView(@NonNull Context context) {
        this(context, R.layout.custom_music_player);
    }

    public EnFloatingView(@NonNull Context context, @LayoutRes int layoutId) {
        super(context, null);
        inflate(context, layoutId, this);
        // Only reads preferences, so the flag is set before any listener below can fire; a missing
        // key gives false.
        loadPlayState();
        mIcon = findViewById(R.id.head);
        title = findViewById(R.id.title);
        title1 = findViewById(R.id.title_l);
        rl_float = findViewById(R.id.rl_float);
        close = findViewById(R.id.close);
        isplay = findViewById(R.id.imageview);
        lodding = findViewById(R.id.loadPercent);

        rl_float.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "rl onclick");

                initFloatView();
            }
        });


        isplay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "isplay onclick");
                // With no play address the tap does nothing: no save, no icon change and no
                // broadcast.
                if (StringUtil.isNullOrEmpty(floatViewService.playurl))
                    return;
                // Saves before the flip, so the stored value is the state held before this tap,
                // e.g. true is stored and then the flag becomes false.
                savePlayState();
                if (ServerIsPlay) {
                    ServerIsPlay = false;
                    isplay.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_f_playing));
                } else {
                    ServerIsPlay = true;
                    isplay.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_f_play));
                }
                // The broadcast goes out last, after the local flag and icon have changed.
                setIsplay();
            }
        });
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "close onclick");
                // The close broadcast is sent first, then singlePlay is stored as false and speed
                // is reset to 1.
                setClose();
                SavePlaySet(false);
            }
        });
    }

    /**
     * 此处实现设置icon
     */
    public void setIconImage(String iconUrl) {

        LoaderBitmap.loadImage(mIcon, iconUrl, 20, ImageView.ScaleType.FIT_XY);

    }

    public void setFTitle(String titleS) {
        // Concatenating with an empty string makes a null argument show as the text null instead
        // of throwing.
        title.setText("" + titleS);
    }

    public void setFTitle1(String title1S) {
        title1.setText("" + title1S);
    }

    public void setSeekBar(int nowTime) {
        lodding.setProgress(nowTime);
    }

    /**
     * Visibility is set before setAnimation1 because that method picks the slide direction from
     * the view's current visibility.
     */
    public void setIsVisible(boolean isVisibling) {
        if (isVisibling) {
            rl_float.setVisibility(VISIBLE);
            setAnimation1(rl_float);
        }
        if (!isVisibling) {
            rl_float.setVisibility(GONE);
            setAnimation1(rl_float);
        }
    }

    /**
     * 页面的跳转
     */
    private void initFloatView() {
        SharedPreferences floatview = getContext().getSharedPreferences("floatview", Context.MODE_PRIVATE);
        // Read on every tap so the latest saved id is used; if no id was saved, the extra is an
        // empty string.
        fvpkid = floatview.getString("fvpkid", "");

        Intent intent = new Intent(getContext(), SchoolMusicDetailActivity.class);
        // playTime is always 0 here, whatever the current progress is.
        Intent intent1 = intent.putExtra("id", fvpkid).putExtra("playTime", 0);
        ActivityUtils.startActivity(intent1);

    }


    /**
     * Builds a 250 ms vertical slide with X fixed at 0: a visible view moves from one parent
     * height below (Y delta 1) up to its place, while any other view moves from its place down by
     * one parent height.
     */
    protected void setAnimation1(View hideView) {
        Animation animation1;
        if (hideView.getVisibility() == VISIBLE) {
            animation1 = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 1,
                    Animation.RELATIVE_TO_PARENT, 0);
        } else {
            animation1 = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 1);
        }

        animation1.setDuration(250);
        hideView.setAnimation(animation1);

    }

    /**
     * Uses the same action as setClose; receivers tell the two apart by the notification extra,
     * which is isplay here.
     */
    private void setIsplay() {
        Intent intent = new Intent();
        intent.putExtra("notification", "isplay");
        intent.setAction("com.valvolio.yingchuang.FloatView.isplay");
        getContext().sendBroadcast(intent);
    }

    private void setClose() {
        Intent intent = new Intent();
        intent.putExtra("notification", "close");
        intent.setAction("com.valvolio.yingchuang.FloatView.isplay");
        getContext().sendBroadcast(intent);
    }

    private void savePlayState() {
        Log.e("asfagawfafar", "    save    " + ServerIsPlay);

        SharedPreferences.Editor editor = getContext().getSharedPreferences("playState", Context.MODE_PRIVATE).edit();
        editor.putBoolean("playState", ServerIsPlay);
        editor.apply();
    }

    private void loadPlayState() {
        SharedPreferences preferences = getContext().getSharedPreferences("playState", Context.MODE_PRIVATE);
        ServerIsPlay = preferences.getBoolean("playState", false);
    }

    /**
     * Writes the flag together with a speed always reset to 1F, both in the singlePlay
     * preferences.
     */
    private void SavePlaySet(boolean singlePlay) {
        SharedPreferences setTime = getContext().getSharedPreferences("singlePlay", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = setTime.edit();
        edit.putBoolean("singlePlay", singlePlay);
        edit.putFloat("speed", 1F);
        edit.apply();
    }
}
