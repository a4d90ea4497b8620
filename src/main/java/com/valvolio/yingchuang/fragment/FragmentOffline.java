/*
 * Shows one offline event card with an image, a name, a start time, a status label and an apply
 * button. notifyData stores the event and fills the views. onUClick later reads the stored event
 * to open the event detail screen, so clicks do nothing until an event has been stored. An object
 * whose fields are all null clears the card and hides the button instead.
 */
package com.valvolio.yingchuang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.ServiceActDetailActivity;
import com.valvolio.yingchuang.base.BaseFragment;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.entity.NewHomeInfo;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;

public class FragmentOffline extends BaseFragment {
    @Bind(R.id.image)
    AppCompatImageView image;
    @Bind(R.id.actionNM)
    TextView actionNM;
    @Bind(R.id.actionTime)
    TextView actionTime;
    @Bind(R.id.actionMsg)
    TextView actionMsg;
    @Bind(R.id.timeType)
    TextView timeType;
    @Bind(R.id.offline_apply)
    Button offline_apply;
    /**
     * Set only by notifyData when an Activities object arrives, and read by onUClick on every
     * click.
     */
    private NewHomeInfo.Activities activities;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setViewLayoutId(R.layout.fragment_offline);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.offline_apply, R.id.layout_offline})
    @Override
    protected void onUClick(View view) {
        // no activity loaded yet, nothing to open
        if (activities == null) return;
        // The button and the whole card both open the same detail screen, passing the event's id
        // and name.
        switch (view.getId()) {
            case R.id.offline_apply:
                startActivity(new Intent(fActivity, ServiceActDetailActivity.class).putExtra("id", activities.getId()).putExtra("name", activities.getActivities_name()));
                break;
            case R.id.layout_offline:
                startActivity(new Intent(fActivity, ServiceActDetailActivity.class).putExtra("id", activities.getId()).putExtra("name", activities.getActivities_name()));
                break;
        }
    }

    public void notifyData(Object object) {
        // A null argument changes nothing and leaves the card as it was.
        if (object == null) return;
        // Clearing the views does not reset activities, so a click still opens the event stored
        // earlier. actionMsg is not touched on this path.
        if (StringUtil.isAllFieldNull(object)) {
            offline_apply.setEnabled(false);
            offline_apply.setVisibility(View.GONE);
            timeType.setText("");
            actionNM.setText("");
            actionTime.setText("");
            LoaderBitmap.loadImage(image, "", ImageView.ScaleType.FIT_XY);
            return;
        }
        // Any non-null object with at least one field set re-enables the button, even if it is not
        // an Activities. For such an object the views below keep their previous content.
        offline_apply.setEnabled(true);
        offline_apply.setVisibility(View.VISIBLE);
        if (object instanceof NewHomeInfo.Activities) {
            activities = (NewHomeInfo.Activities) object;
            LoaderBitmap.loadImage(image, activities.getActivities_image(), ImageView.ScaleType.FIT_XY);
            // Status 1 and 2 use the green badge and status 3 uses the red one. Any other value
            // leaves the label's previous text and background, for example those of the last event
            // shown.
            switch (activities.getIntStatus()) {
                case 1:
                    timeType.setText(SpannableStringUtils.getBuilder(activities.getGenrename()).append(".进行中").create());
                    timeType.setBackground(ContextCompat.getDrawable(fActivity, R.drawable.active_state_green));
                    break;
                case 2:
                    timeType.setText(SpannableStringUtils.getBuilder(activities.getGenrename()).append(".即将开始").create());
                    timeType.setBackground(ContextCompat.getDrawable(fActivity, R.drawable.active_state_green));
                    break;
                case 3:
                    timeType.setText(SpannableStringUtils.getBuilder(activities.getGenrename()).append(".已结束").create());
                    timeType.setBackground(ContextCompat.getDrawable(fActivity, R.drawable.active_state_red));
                    break;
            }
            // With an empty genre name the text begins with "."; splitting on it gives an empty
            // part first, so "活动" is put in its place. For example, ".进行中" becomes "活动.进行中". If no
            // status case ran and the text has no dot, the text is left as it is.
            if (timeType.getText().toString().split("\\.").length > 1 && StringUtil.isNullOrEmpty(timeType.getText().toString().split("\\.")[0])) {
                timeType.setText(SpannableStringUtils.getBuilder("活动.").append(timeType.getText().toString().split("\\.")[1]).create());
            }
            actionNM.setText(activities.getActivities_name());
            // Only the begin time is shown, appended after a fixed label prefix.
            actionTime.setText(SpannableStringUtils.getBuilder("活动时间：").append(activities.getBegintime()).create());
        }
    }
}
