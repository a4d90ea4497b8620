/*
 * Puts the same title bar on top of BaseMusicActivity. It looks up the toolbar views, routes their
 * clicks through onClick to overridable hooks, and offers setters that fill in and reveal each
 * slot. onCreate wires the views before the base onCreate runs. Touch events go straight to the
 * base class. The left container's hook clears the IS_TO_MAIN flag, UrlConfig.baseUrl and this
 * activity's ActivityManager entry before finishing. A subclass must call initSearView before
 * searchEdit is usable and before the no-op query callbacks fire.
 */
package com.valvolio.yingchuang.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SearchView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.lisetener.TitleIBtnOnClickListener;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.ActivityManager;
import com.valvolio.yingchuang.util.DimensUtil;

import java.lang.reflect.Field;

public class TitleBaseMusicActivity extends BaseMusicActivity implements TitleIBtnOnClickListener, View.OnClickListener, SearchView.OnQueryTextListener {
    protected RelativeLayout tool_bar;
    protected View tool_barView;

    protected RelativeLayout tool_bar_left_relativeLayout;
    protected AppCompatImageView tool_bar_left_icon;

    protected TextView tool_bar_tx_right;
    protected TextView tool_bar_tx_center;
    protected TextView tool_bar_tx_address;
    protected TextView tool_bar_tx_left;

    protected SearchView searchView;
    /**
     * Remains null until initSearView looks up the SearchView's inner text field.
     */
    protected EditText searchEdit;

    protected RelativeLayout tool_bar_right_relativeLayout;
    protected AppCompatImageView tool_bar_right_icon;

    protected RelativeLayout tool_bar_right_relativeLayout_l;
    protected AppCompatImageView tool_bar_right_icon_l;

    protected boolean isToMain;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The views are looked up before BaseMusicActivity's onCreate runs, so the toolbar must
        // already be findable; any missing id makes the listener registration below throw
        // NullPointerException.
        initBtn();
        super.onCreate(savedInstanceState);
    }

    private void initBtn() {
        tool_bar = findViewById(R.id.tool_bar);
        tool_barView = findViewById(R.id.tool_barView);

        tool_bar_left_relativeLayout = findViewById(R.id.tool_bar_left_relativeLayout);
        tool_bar_left_icon = findViewById(R.id.tool_bar_left_icon);

        tool_bar_tx_right = findViewById(R.id.tool_bar_tx_right);
        tool_bar_tx_center = findViewById(R.id.tool_bar_tx_center);
        tool_bar_tx_address = findViewById(R.id.tool_bar_tx_address);
        tool_bar_tx_left = findViewById(R.id.tool_bar_tx_left);

        searchView = findViewById(R.id.searchView);

        tool_bar_right_relativeLayout = findViewById(R.id.tool_bar_right_relativeLayout);
        tool_bar_right_relativeLayout_l = findViewById(R.id.tool_bar_right_relativeLayout_l);

        tool_bar_right_icon = findViewById(R.id.tool_bar_right_icon);
        tool_bar_right_icon_l = findViewById(R.id.tool_bar_right_icon_l);

        // Exactly the five ids that onClick switches on get this activity as their listener.
        tool_bar_left_relativeLayout.setOnClickListener(this);
        tool_bar_right_relativeLayout.setOnClickListener(this);
        tool_bar_right_relativeLayout_l.setOnClickListener(this);
        tool_bar_tx_right.setOnClickListener(this);
        tool_bar_tx_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other id matches no case and is ignored.
        switch (v.getId()) {
            case R.id.tool_bar_left_relativeLayout:
                onClickLeftRelativeLayout();
                break;
            case R.id.tool_bar_right_relativeLayout:
                onClickRightRelativeLayout();
                break;
            case R.id.tool_bar_right_relativeLayout_l:
                onClickRightRelativeLayout_l();
                break;
            case R.id.tool_bar_tx_left:
                onClickLeftTx();
                break;
            case R.id.tool_bar_tx_right:
                onClickRightTx();
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Adds nothing; the base class's result is returned unchanged.
        return super.onTouch(v, event);
    }

    /**
     * Empty by default; a subclass overrides it once setTool_bar_right_icon has shown the
     * container.
     */
    @Override
    public void onClickRightRelativeLayout() {

    }

    @Override
    public void onClickRightRelativeLayout_l() {

    }

    @Override
    public void onClickRightTx() {

    }

    @Override
    public void onClickLeftTx() {
        // Just finishes, without the IS_TO_MAIN reset, URL clearing or ActivityManager removal
        // done by the left container.
        finish();
    }

    @Override
    public void onClickLeftRelativeLayout() {
        // An unset flag reads as false, so MainActivity is launched only after true was stored.
        if (ShareUserInfoUtil.getInstance(this).getBooble(ShareUserInfoUtil.IS_TO_MAIN, false)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Cleared right away so that the next left-container press does not launch MainActivity
        // again.
        ShareUserInfoUtil.getInstance(this.context).setBooble(ShareUserInfoUtil.IS_TO_MAIN, false);
        // The shared UrlConfig.baseUrl collection is emptied on every exit through this path.
        UrlConfig.baseUrl.clear();
        ActivityManager.getInstance().popOneActivity(this);
        closeKeyboard();
        finish();
    }

    protected void setTool_bar_left_icon(int rid) {
        tool_bar_left_icon.setImageResource(rid);
    }

    /**
     * The left text is shown when set and is never hidden again by this class.
     */
    protected void setTool_bar_tx_left(String s) {
        tool_bar_tx_left.setVisibility(View.VISIBLE);
        tool_bar_tx_left.setText(s);
    }

    /**
     * Subclasses call this to show and style the search box and to make this activity its query
     * listener.
     */
    protected void initSearView() {
        searchView.setOnQueryTextListener(this);
        searchView.setVisibility(View.VISIBLE);
        // Made non-focusable and unfocused so that showing the box does not give the field focus.
        searchView.setFocusable(false);
        searchView.clearFocus();

        ImageView v = searchView.findViewById(R.id.search_close_btn);
        v.setImageResource(R.drawable.icon_close);

        searchEdit = searchView.findViewById(R.id.search_src_text);
        searchEdit.setTextColor(ContextCompat.getColor(context,R.color.white));
        searchEdit.setHintTextColor(ContextCompat.getColor(context,R.color.white));
        // The size is taken as pixels, matching DimensUtil's already-resolved value.
        searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.x26));
        searchEdit.setGravity(Gravity.CENTER_VERTICAL);

        // The plate field is read by reflection from the runtime class only. If it is absent,
        // NoSuchFieldException is caught and printed, and the earlier styling still holds.
        // Background resource 0 clears the plate's background.
        try {
            //查找控件
            Field field = searchView.getClass().getDeclaredField("mSearchPlate");
            field.setAccessible(true);
            View mView = (View) field.get(searchView);
            //设置背景
            mView.setBackgroundResource(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // false hands submit back to the SearchView's default handling until a subclass overrides
        // this.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false keeps the SearchView's default reaction to text changes.
        return false;
    }

    @Override
    public void onEventMainThread(EventBusInfo event) {
        super.onEventMainThread(event);
    }

    /**
     * Showing the container comes with setting the icon, and the left-hand variant below works the
     * same way.
     */
    protected void setTool_bar_right_icon(int rid) {
        tool_bar_right_relativeLayout.setVisibility(View.VISIBLE);
        tool_bar_right_icon.setImageResource(rid);
    }

    protected void setTool_bar_right_icon_l(int rid) {
        tool_bar_right_relativeLayout_l.setVisibility(View.VISIBLE);
        tool_bar_right_icon_l.setImageResource(rid);
    }

    protected void setTool_bar_tx_right(String s) {
        tool_bar_tx_right.setVisibility(View.VISIBLE);
        tool_bar_tx_right.setText(s);
    }

    /**
     * Both center setters change only the text, so visibility depends on the layout.
     */
    protected void setTool_bar_tx_center(String s) {
        tool_bar_tx_center.setText(s);
    }

    protected void setTool_bar_tx_center_address(String address) {
        tool_bar_tx_address.setText(address);
    }

    /**
     * Expects a color resource id, which ContextCompat turns into the color value.
     */
    protected void setTool_barView_color(int rid) {
        tool_barView.setBackgroundColor(ContextCompat.getColor(context,rid));
    }
    /**
     * alph is used as View alpha, from 0 (invisible) to 1 (opaque).
     */
    protected void setTool_barView_Alph(float alph) {
        tool_barView.setAlpha(alph);
    }
}
