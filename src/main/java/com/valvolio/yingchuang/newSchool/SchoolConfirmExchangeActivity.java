/*
 * Shows a confirmation screen for exchanging a school item for points. The item's image, title and
 * prices come from the launching Intent, and the user's point balance is fetched from the server.
 * Confirm posts the exchange as request 224, and responses arrive in onRefresh, which on success
 * opens ExchangeSuccessActivity with request code 100. When that returns RESULT_OK, an EventBus
 * event with flag "exchangeConfirmActivity" is posted and this screen finishes. The balance
 * request 225 is sent from initView when a token exists, and again whenever a "reLoad" event
 * arrives.
 */
package com.valvolio.yingchuang.newSchool;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.base.BaseMusicActivity;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.integralMall.ExchangeSuccessActivity;
import com.valvolio.yingchuang.util.ActivityManager;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class SchoolConfirmExchangeActivity extends BaseMusicActivity {
    @Bind(R.id.goods)
    AppCompatImageView goods;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.point)
    TextView point;
    @Bind(R.id.all_point)
    TextView all_point;
    @Bind(R.id.confirm)
    TextView confirm;

    /**
     * Defaults of "" mean the request body and price text never hold null when an extra is absent.
     */
    private String pkid = "";
    private String price = "";
    private String actiprice = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_school_confirm_exchange);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = display.getWidth();
    }

    @Override
    protected void initView() {
        if (getIntent().getStringExtra("pkid") != null)
            pkid = getIntent().getStringExtra("pkid");

        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("picture")))
            LoaderBitmap.loadImage(goods, getIntent().getStringExtra("picture"), ImageView.ScaleType.CENTER_CROP);

        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("title")))
            title.setText(getIntent().getStringExtra("title"));

        if (getIntent().getStringExtra("price") != null)
            price = getIntent().getStringExtra("price");

        if (getIntent().getStringExtra("actiprice") != null)
            actiprice = getIntent().getStringExtra("actiprice");

        // Without a stored token the login screen opens instead of the balance request. The
        // balance is then requested only if a "reLoad" event arrives.
        if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            getMyIntegral();
        }
        // A non-empty actiprice is a promotion: "0" shows the free label, and any other value
        // shows actiprice with the unit. In both cases the regular price follows, struck through.
        if (!StringUtil.isNullOrEmpty(actiprice)) {
            point.setVisibility(View.VISIBLE);
            if (actiprice.equals("0")) {
                point.setText(SpannableStringUtils.getBuilder("限时免费")
                        .append("\t\t" + price)
                        .setForegroundColor(0xff666666)
                        .setProportion(0.85f)
                        .setStrikethrough()
                        .append("盈点")
                        .setProportion(0.85f)
                        .setForegroundColor(0xff666666)
                        .setStrikethrough()
                        .create());
            } else {
                point.setText(SpannableStringUtils.getBuilder(actiprice)
                        .append("盈点")
                        .setProportion(0.85f)
                        .append("\t\t" + price)
                        .setForegroundColor(0xff666666)
                        .setProportion(0.85f)
                        .setStrikethrough()
                        .append("盈点")
                        .setProportion(0.85f)
                        .setForegroundColor(0xff666666)
                        .setStrikethrough()
                        .create());
            }
        } else {
            point.setVisibility(View.VISIBLE);

            // If both prices are empty the point text is left as the layout default; a price
            // that is not a whole number, such as "9.9", is parsed as a double.
            if (!StringUtil.isNullOrEmpty(price))
                if (Double.parseDouble(price) == 0) {
                    point.setText("免费");
                } else {
                    point.setText(SpannableStringUtils.getBuilder(price)
                            .append("盈点")
                            .setProportion(0.85f)
                            .create());
                }

        }
    }

    @OnClick({R.id.cancle, R.id.confirm})
    @Override
    protected void onUClick(View v) {
        super.onUClick(v);
        // Both buttons reach this method through the generated binder.
        switch (v.getId()) {
            case R.id.cancle:
                // Cancel clears the shared UrlConfig.baseUrl collection, removes this activity
                // from ActivityManager's stack and hides the keyboard before finishing.
                UrlConfig.baseUrl.clear();
                ActivityManager.getInstance().popOneActivity(this);
                closeKeyboard();
                this.finish();
                break;
            case R.id.confirm:
                // The button stays disabled, showing in-progress text, until a response or an
                // error arrives, so one tap sends one exchange request.
                confirm.setText("兑换中...");
                confirm.setEnabled(false);
                getData();
                break;
        }
    }

    @Override
    protected void getData() {
        // pkid identifies the item and reletable names its table. 224 is the request code that
        // onRefresh switches on.
        requestParams = new RequestParams(UrlConfig.commonExchange);
        requestParams.addBodyParameter("pkid", pkid);
        requestParams.addBodyParameter("reletable", "tb_app_school");
        httpUtil = new HttpUtil(context, refresh, 224, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    private void getMyIntegral() {
        // Balance request; 225 marks its response in onRefresh.
        requestParams = new RequestParams(UrlConfig.myIntegral);
        httpUtil = new HttpUtil(context, refresh, 225, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onError() {
        // Restores the confirm button after a failed request so the exchange can be tried again.
        confirm.setText("确认兑换");
        confirm.setEnabled(true);
    }

    @Override
    public void onRefresh(int what, Object... object) {
        super.onRefresh(what, object);
        // The button is restored before the result code is checked, so it becomes usable again
        // after both accepted and rejected responses. code, message and data are inherited fields
        // for the response just received, and HttpCodeUtil.CodeUtil decides whether it counts as
        // success.
        confirm.setText("确认兑换");
        confirm.setEnabled(true);
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (what) {
                case 224:
                    try {
                        // Passes the title, a "school" marker and pkid to the success screen.
                        // Request code 100 is matched in onActivityResult.
                        Intent intent = new Intent();
                        intent.setClass(this, ExchangeSuccessActivity.class);
                        intent.putExtra("title", title.getText().toString());
                        intent.putExtra("coursenotes", "school");
                        intent.putExtra("pkid", pkid);
                        startActivityForResult(intent, 100);
                    } catch (Exception e) {
                    }
                    break;
                case 225:
                    try {
                        JSONObject jsonObject = new JSONObject(data);

                        // A missing "integral" key makes getString throw JSONException, which the
                        // catch absorbs, so the balance text stays unchanged. An empty value shows
                        // the label with nothing after it.
                        String integral = !StringUtil.isNullOrEmpty(jsonObject.getString("integral")) ? jsonObject.getString("integral") : "";

                        all_point.setText(SpannableStringUtils.getBuilder("您的盈点余额:\t")
                                .append(integral)
                                .create());
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from request 100 is acted on: the event is posted for any subscribers,
        // then this screen finishes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "exchangeConfirmActivity");
                    EventBus.getDefault().post(new EventBusInfo(bundle));
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onUserEvent(EventBusInfo eventBusInfo) {
        super.onUserEvent(eventBusInfo);
        // Only the "reLoad" flag is handled, and it fetches the balance again; other flags are
        // ignored.
        if (eventBundle.getString("flag") != null) {
            switch (eventBundle.getString("flag")) {
                case "reLoad":
                    getMyIntegral();
                    break;
            }
        }
    }
}
