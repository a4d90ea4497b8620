/*
 * Redemption confirmation screen for the points mall, shown as a full-width window over a
 * transparent background. initView fills the product image, title, point cost, stock, balance,
 * exchange method and address from string extras of the launching intent, and keeps pkid and
 * iscollect for later. Pressing confirm posts pkid with task integralExchange and disables the
 * button until onError or onRefresh restores it. An accepted reply opens ExchangeSuccessActivity
 * with request code 100, and only a RESULT_OK return under that code makes this screen post an
 * EventBus flag and finish.
 */
package com.valvolio.yingchuang.integralMall;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseActivity;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.Task;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.ActivityManager;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * describe:积分商城兑换确认
 */

public class ExchangeConfirmActivity extends BaseActivity {
    @Bind(R.id.goods)
    AppCompatImageView goods;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.point)
    TextView point;
    @Bind(R.id.stock)
    TextView stock;
    @Bind(R.id.all_point)
    TextView all_point;
    @Bind(R.id.exchange_way)
    TextView exchange_way;
    @Bind(R.id.address_tel)
    TextView address_tel;
    @Bind(R.id.confirm)
    TextView confirm;
    @Bind(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Stays empty when the launching intent has no pkid extra, and the exchange request then posts
     * an empty pkid.
     */
    private String pkid = "";
    /**
     * Only copied through to ExchangeSuccessActivity; this screen does not read it otherwise.
     */
    private String iscollect = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate so it already exists when BaseActivity's
        // onCreate runs.
        setContentView(R.layout.activity_exchange_confirm);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        // Stretches the window to the display width, so the dialog spans the screen horizontally.
        getWindow().getAttributes().width = display.getWidth();

    }

    @Override
    protected void initView() {
        if (getIntent().getStringExtra("pkid") != null) {
            pkid = getIntent().getStringExtra("pkid");
        }

        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("picture"))) {
            LoaderBitmap.loadImage(goods, getIntent().getStringExtra("picture"), ImageView.ScaleType.CENTER_CROP);
        }

        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("title"))) {
            title.setText(getIntent().getStringExtra("title"));
        }

        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("currentIntegral"))) {
            point.setText(getIntent().getStringExtra("currentIntegral"));
        }

        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("currentStock"))) {
            // The value is appended straight after the label with no separator, so a currentStock
            // of 12 shows as 库存12.
            stock.setText(SpannableStringUtils.getBuilder("库存").append(getIntent().getStringExtra("currentStock")).create());
        }

        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("allIntegral"))) {
            all_point.setText(SpannableStringUtils.getBuilder("您的盈点余额:\t").append(getIntent().getStringExtra("allIntegral")).create());
        }

        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("convertway"))) {
            // Exchange method and the address block keep the layout's own visibility and are only
            // forced visible when their extra is non-empty.
            exchange_way.setVisibility(View.VISIBLE);
            exchange_way.setText(SpannableStringUtils.getBuilder("兑换方式:\t").append(getIntent().getStringExtra("convertway")).create());
        }

        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("addresstel"))) {
            scrollView.setVisibility(View.VISIBLE);
            address_tel.setText(getIntent().getStringExtra("addresstel"));
        }
        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("iscollect"))) {
            iscollect = getIntent().getStringExtra("iscollect");
        }



    }


    @OnClick({R.id.cancle, R.id.confirm})
    @Override
    protected void onUClick(View v) {
        super.onUClick(v);
        switch (v.getId()) {
            case R.id.cancle:
                // Cancel clears the shared UrlConfig.baseUrl collection and removes this activity
                // from ActivityManager's stack before finishing.
                UrlConfig.baseUrl.clear();
                ActivityManager.getInstance().popOneActivity(this);
                closeKeyboard();
                finish();
                break;
            case R.id.confirm:
                // Disabling the button while the request is in flight blocks a second submission;
                // onError and onRefresh both undo it.
                confirm.setText("兑换中...");
                confirm.setEnabled(false);
                getData();
                break;
        }
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.integralExchange);
        requestParams.addBodyParameter("pkid", pkid);
        // Passing Task.integralExchange lets onRefresh recognise this reply by its task value.
        httpUtil = new HttpUtil(context, refresh, Task.integralExchange, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onError() {
        confirm.setText("确认兑换");
        confirm.setEnabled(true);
    }

    @Override
    public void onRefresh(int task, Object... values) {
        super.onRefresh(task, values);
        // The button is reset before the code check, so it is usable again whether or not the
        // server accepted the exchange.
        confirm.setText("确认兑换");
        confirm.setEnabled(true);
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (task) {
                case Task.integralExchange:
                    try {
                        // A data string that is not a JSON object throws here and falls into the
                        // catch. No success screen opens, and the user stays on this screen with
                        // the button already re-enabled.
                        JSONObject jsonObject = new JSONObject(data);
                        String cdkey = "";
                        String coursenotes = "";

                        // optString returns an empty string for a missing key, so this check keeps
                        // getString from throwing. With a reply holding only cdkey, coursenotes
                        // stays empty.
                        if (!StringUtil.isNullOrEmpty(jsonObject.optString("cdkey"))) {
                            cdkey = jsonObject.getString("cdkey");
                        }
                        if (!StringUtil.isNullOrEmpty(jsonObject.optString("coursenotes"))) {
                            coursenotes = jsonObject.getString("coursenotes");
                        }
                        Intent intent = new Intent();
                        intent.setClass(ExchangeConfirmActivity.this, ExchangeSuccessActivity.class);
                        intent.putExtra("title", title.getText().toString());
                        // Forwards the displayed text, including the 兑换方式 prefix added in
                        // initView, not the raw convertway extra.
                        intent.putExtra("convertway", exchange_way.getText().toString());
                        // addresstel is forwarded only when the launching intent carried it, even
                        // if it is empty.
                        if (getIntent().getStringExtra("addresstel") != null) {
                            intent.putExtra("addresstel", getIntent().getStringExtra("addresstel"));
                        }
                        intent.putExtra("cdkey", cdkey);
                        intent.putExtra("coursenotes", coursenotes);
                        intent.putExtra("pkid", pkid);
                        intent.putExtra("iscollect", iscollect);
                        Log.d("asdasdasdasdasfa","   "+coursenotes+"   "+title+"    "+iscollect);
                        startActivityForResult(intent,100);
                    } catch (Exception e) {

                    }
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result, such as backing out of the success screen with RESULT_CANCELED, leaves
        // this screen open.
        if(resultCode == RESULT_OK&&requestCode==100) {
            Bundle bundle=new Bundle();
            bundle.putString("flag","exchangeConfirmActivity");
            // Subscribers receive an EventBusInfo whose bundle holds the flag
            // exchangeConfirmActivity.
            EventBus.getDefault().post(new EventBusInfo(bundle));
            finish();
        }

    }


}
