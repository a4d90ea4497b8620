/*
 * Gives screens a shared title bar. It finds the toolbar views, sends their clicks to hooks that
 * subclasses can override, and offers setters that fill in each slot and show it. onCreate wires
 * the views before the base onCreate runs. onClick then maps each of the five clickable ids to one
 * hook. The left container's hook resets the stored IS_TO_MAIN flag, clears UrlConfig.baseUrl and
 * removes the activity from ActivityManager before finishing, while the left text only finishes.
 * Search styling happens only when a subclass calls initSearView, which also sets searchEdit and
 * turns on the two query callbacks.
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

public class TitleBaseActivity extends BaseActivity implements TitleIBtnOnClickListener, View.OnClickListener, SearchView.OnQueryTextListener {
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
     * Stays null until initSearView runs, after which it points at the SearchView's own text
     * field.
     */
    protected EditText searchEdit;

    protected RelativeLayout tool_bar_right_relativeLayout;
    protected AppCompatImageView tool_bar_right_icon;

    protected RelativeLayout tool_bar_right_relativeLayout_l;
    protected AppCompatImageView tool_bar_right_icon_l;

    protected boolean isToMain;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initBtn runs before super.onCreate, so the toolbar ids must already resolve here; a
        // missing view makes the setOnClickListener calls throw NullPointerException.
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

        // These five registrations are exactly the ids onClick handles; searchView and the icon
        // views get no click listener here.
        tool_bar_left_relativeLayout.setOnClickListener(this);
        tool_bar_right_relativeLayout.setOnClickListener(this);
        tool_bar_right_relativeLayout_l.setOnClickListener(this);
        tool_bar_tx_right.setOnClickListener(this);
        tool_bar_tx_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the five cases fall through and do nothing.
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

    /**
     * Empty hook for subclasses; setTool_bar_right_icon makes this container visible.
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
        // Only finishes, skipping the flag reset, URL clearing and ActivityManager removal that
        // the left container performs.
        finish();
    }

    @Override
    public void onClickLeftRelativeLayout() {
        // The flag defaults to false when unset, so MainActivity starts only if something earlier
        // stored true.
        if (ShareUserInfoUtil.getInstance(this).getBooble(ShareUserInfoUtil.IS_TO_MAIN, false)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Reset at once so that a later left-container press does not start MainActivity again.
        ShareUserInfoUtil.getInstance(this.context).setBooble(ShareUserInfoUtil.IS_TO_MAIN, false);
        // Every left-container exit empties the shared UrlConfig.baseUrl collection.
        UrlConfig.baseUrl.clear();
        ActivityManager.getInstance().popOneActivity(this);
        closeKeyboard();
        finish();
    }

    protected void setTool_bar_left_icon(int rid) {
        tool_bar_left_icon.setImageResource(rid);
    }

    /**
     * Setting the text also makes the view visible, and nothing in this class hides it again.
     */
    protected void setTool_bar_tx_left(String s) {
        tool_bar_tx_left.setVisibility(View.VISIBLE);
        tool_bar_tx_left.setText(s);
    }

    protected void initSearView() {
        searchView.setOnQueryTextListener(this);
        searchView.setVisibility(View.VISIBLE);
        // Not focusable and with focus cleared, so the field does not take focus as soon as it
        // appears.
        searchView.setFocusable(false);
        searchView.clearFocus();

        ImageView v = searchView.findViewById(R.id.search_close_btn);
        v.setImageResource(R.drawable.icon_close);

        searchEdit = searchView.findViewById(R.id.search_src_text);
        searchEdit.setTextColor(ContextCompat.getColor(context,R.color.white));
        searchEdit.setHintTextColor(ContextCompat.getColor(context,R.color.white));
        // The size is given in raw pixels, so DimensUtil's value is used as already scaled.
        searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.x26));
        searchEdit.setGravity(Gravity.CENTER_VERTICAL);

        // getDeclaredField only searches the runtime class, so a SearchView subclass or one
        // without mSearchPlate throws NoSuchFieldException. The catch only logs that, and the
        // styling above stays in place. Resource id 0 removes the plate's background.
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
        // Returning false leaves the SearchView to run its default submit handling; subclasses
        // override this to act on the query.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // false here too, so the SearchView's default handling of a text change still runs.
        return false;
    }

    @Override
    public void onEventMainThread(EventBusInfo event) {
        super.onEventMainThread(event);
    }

    /**
     * Setting an icon also makes its container visible.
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
     * The center title and the address setter change only text, never visibility.
     */
    protected void setTool_bar_tx_center(String s) {
        tool_bar_tx_center.setText(s);
    }

    protected void setTool_bar_tx_center_address(String address) {
        tool_bar_tx_address.setText(address);
    }

    /**
     * rid is a color resource id resolved through ContextCompat, not a color value.
     */
    protected void setTool_barView_color(int rid) {
        tool_barView.setBackgroundColor(ContextCompat.getColor(context,rid));
    }
    /**
     * alph is passed straight to View.setAlpha, where 0 is transparent and 1 is opaque.
     */
    protected void setTool_barView_Alph(float alph) {
        tool_barView.setAlpha(alph);
    }
}
