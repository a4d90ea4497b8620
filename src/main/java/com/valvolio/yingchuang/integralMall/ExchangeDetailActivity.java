/*
 * Shows one points-mall item, chosen by the pkid extra, and lets the user collect it, uncollect it
 * or go on to exchange it. getData, cancelCollect and collect each post a request tagged 216, 175
 * or 220, and onRefresh(int, Object...) switches on that number when the reply comes back. The 216
 * reply is parsed into commodityDetailInfo. showGoodsData then spreads it into the views and into
 * the String fields that the exchange click passes to ExchangeConfirmActivity. HTML content is
 * parsed on a worker thread, which also downloads its images, and the result is handed back
 * through a Handler. A pull-down, or an event flagged exchangeConfirmActivity, reloads the item.
 */
package com.valvolio.yingchuang.integralMall;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseActivity;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.ActivityManager;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.MyCustomHeaderGrey;
import com.liaoinstan.springview.widget.SpringView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xutils.http.RequestParams;

/**
 * 兑换详情页
 */
public class ExchangeDetailActivity extends BaseActivity {

    @Bind(R.id.title_view)                  RelativeLayout             titleView;                                       //标题View
    @Bind(R.id.scrollView)                  NestedScrollView           scrollView;                                      //滑动View
    @Bind(R.id.springView)                  SpringView                 springView;                                      //刷新
    @Bind(R.id.goods)                       AppCompatImageView         goods;                                           //商品图
    @Bind(R.id.point)                       TextView                   point;                                           //所需积分
    @Bind(R.id.stock)                       TextView                   stock;                                           //库存
    @Bind(R.id.goods_name)                  TextView                   goods_name;                                      //商品名称
    @Bind(R.id.content)                     TextView                   content;                                         //商品内容
    @Bind(R.id.collect)                     ImageButton                collect;                                         //是否已收藏

    /**
     * Stays empty when the intent has no pkid. The requests are still sent with it as-is.
     */
    private String pkid = "";                                                       // 物品id
    /**
     * The price and the balance stay "0" until a reply gives a non-empty value. The exchange click
     * parses both as ints to compare them.
     */
    private String currentIntegral = "0";                                           // 商品所需积分
    private String allIntegral = "0";                                               // 用户积分
    private String convertway = "";                                                 // 兑换方式
    private String addresstel = "";                                              // 商家信息
    private String currentStock = "";                                               // 庫存
    private String picture = "";                                                    // 商品封面
    private String title = "";                                                      // 商品名称

    /**
     * Null until the first 216 reply parses. While it is null, the exchange and collect clicks do
     * nothing.
     */
    private CommodityDetailInfo commodityDetailInfo;                                // 商品信息实体类


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.white, this);
        setContentView(R.layout.activity_exchange_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        if (getIntent().getStringExtra("pkid") != null)
        {
            pkid = getIntent().getStringExtra("pkid");
        }
        getData();
    }

    @Override
    protected void initView() {
        initSpringView(springView);
    }

    @Override
    protected void initSpringView(SpringView springView) {
        // The activity is its own listener, so a pull-down reaches onRefresh() below.
        springView.setListener(this);
        springView.setHeader(new MyCustomHeaderGrey(this));
        // Only the top is set to give, which matches the single header set above. The same 500 ms
        // is used for both move times.
        springView.setGive(SpringView.Give.TOP);
        springView.setType(SpringView.Type.FOLLOW);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A pull-down re-requests the whole item; it does not patch single fields.
        getData();
    }

    @Override
    protected void getData() {
        // requestParams and httpUtil are not declared in this class. They are replaced on each
        // call, so only the newest request is held.
        requestParams = new RequestParams(UrlConfig.commodityDetail);
        requestParams.addBodyParameter("pkid", pkid);
        // 216 is the number that onRefresh(int, Object...) switches on to parse this item.
        httpUtil = new HttpUtil(context, refresh, 216, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int type, Object... msg) {
        super.onRefresh(type, msg);
        // Runs on every reply, before the code check, so a failed request still ends the refresh
        // animation.
        springView.onFinishFreshAndLoad();
        // The switch runs only when HttpCodeUtil.CodeUtil returns true for code and message.
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (type) {
                // 获取商品详情
                case 216:
                    try {
                        // A parse failure is swallowed. The previous commodityDetailInfo stays, or
                        // it stays null on first load, and the page keeps what it showed.
                        commodityDetailInfo = gson.fromJson(data, CommodityDetailInfo.class);
                        showGoodsData();
                    } catch (Exception e) {
                    }
                    break;
                // 取消收藏
                case 175:
                    try {
                        // The collect click tests for 10001. Storing 10002 here makes the next
                        // click call collect() instead of cancelCollect().
                        commodityDetailInfo.setIscollect("10002");
                        collect.setImageDrawable(getDrawable(R.mipmap.goods_no_select));
                        showToast("取消收藏!");
                    } catch (Exception e) {
                    }
                    break;
                // 收藏
                case 220:
                    try {
                        // Storing 10001 makes the next collect click call cancelCollect(). It also
                        // matches the check that showGoodsData uses for the icon.
                        commodityDetailInfo.setIscollect("10001");
                        collect.setImageDrawable(getDrawable(R.mipmap.goods_select));
                        showToast("收藏成功!");
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    }

    /**
     * Each String field and view is only overwritten when the reply has a non-empty value. A
     * refresh that returns a blank value therefore keeps the earlier value both on screen and in
     * the field.
     */
    private void showGoodsData() {
        if (commodityDetailInfo == null) {
            return;
        }
        if (!StringUtil.isNullOrEmpty(commodityDetailInfo.getTitle())) {
            title = commodityDetailInfo.getTitle();
            goods_name.setText(commodityDetailInfo.getTitle());
        }

        if (!StringUtil.isNullOrEmpty(commodityDetailInfo.getPicture())) {
            picture = commodityDetailInfo.getPicture();
        }
        // Unlike the fields around it, the image load is not guarded. It runs with whatever
        // getPicture returns.
        LoaderBitmap.loadImage(goods, commodityDetailInfo.getPicture(), ImageView.ScaleType.CENTER_CROP);

        if (!StringUtil.isNullOrEmpty(commodityDetailInfo.getAmount())) {
            currentIntegral = commodityDetailInfo.getAmount();
            // For example, an amount of 500 is shown as a bold "500" followed by " 盈点" at half
            // size.
            point.setText(SpannableStringUtils.getBuilder(commodityDetailInfo.getAmount()).setBold()
                    .append(" 盈点").setProportion(0.5f).create());
        }
        if (!StringUtil.isNullOrEmpty(commodityDetailInfo.getInventory())) {
            currentStock = commodityDetailInfo.getInventory();
            // For example, an inventory of 12 is shown as "库存12", with no separator.
            stock.setText(SpannableStringUtils.getBuilder("库存").append(commodityDetailInfo.getInventory()).create());
        }
        if (!StringUtil.isNullOrEmpty(commodityDetailInfo.getContent())) {
            // The no-argument Handler binds to the looper of the thread running showGoodsData. As
            // a result, the text is set on that thread and not on the worker thread below.
            final Handler mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 1) {
                        CharSequence sequence = (CharSequence) msg.obj;
                        if (sequence != null) {
                            content.setText(sequence);
                            // LinkMovementMethod makes the links in the parsed HTML respond to
                            // taps.
                            content.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    }
                }
            };
            // Html.fromHtml calls the ImageGetter for each img tag, and the getter downloads
            // synchronously. Android does not allow network access on the main thread, so the
            // parsing runs here.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Html.ImageGetter imgGetter = new Html.ImageGetter() {
                        public Drawable getDrawable(String source) {
                            Drawable drawable = null;
                            drawable = getImageNetwork(source);
                            if (drawable != null) {
                                // The span is sized by these bounds. Here they are the drawable's
                                // own minimum width and height.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                        drawable.getMinimumHeight());
                            } else if (drawable == null) {
                                // When the getter returns null, Html.fromHtml uses its own
                                // placeholder image for that tag.
                                return null;
                            }
                            return drawable;
                        }
                    };
                    // The content is trimmed before parsing. The result is posted with what = 1,
                    // the only value handleMessage acts on.
                    Spanned sequence = Html.fromHtml(commodityDetailInfo.getContent().trim(), imgGetter, null);
                    Message message = Message.obtain();
                    message.what = 1;
                    message.obj = sequence;
                    mHandler.sendMessage(message);
                }
            }).start();
        }
        // addresstel is taken only if it still has text after its HTML is parsed. Markup with no
        // text, such as an empty paragraph, leaves the field as it was.
        if (commodityDetailInfo.getAddresstel() != null && !StringUtil.isNullOrEmpty(Html.fromHtml(commodityDetailInfo.getAddresstel()).toString())) {
            addresstel = commodityDetailInfo.getAddresstel();
        }
        if (!StringUtil.isNullOrEmpty(commodityDetailInfo.getIntegral())) {
            allIntegral = commodityDetailInfo.getIntegral();
        }
        if (!StringUtil.isNullOrEmpty(commodityDetailInfo.getConvertway())) {
            convertway = commodityDetailInfo.getConvertway();
        }

        // The icon follows the server's flag: 10001 shows the selected icon, and any other value
        // shows the unselected one.
        if (commodityDetailInfo.getIscollect().equals("10001")) {
            collect.setImageDrawable(getDrawable(R.mipmap.goods_select));
        }else {
            collect.setImageDrawable(getDrawable(R.mipmap.goods_no_select));
        }
    }

    // 加载网络图片
    public Drawable getImageNetwork(final String imageUrl) {

        // Opens a connection and decodes the image on the calling thread. Any exception, such as a
        // malformed URL or a network error, is printed, and null is returned.
        BitmapDrawable bitmapDrawable = null;

        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();//获得连接
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();//获取到网络返回的数据
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            bitmapDrawable = new BitmapDrawable(bitmap);
            input.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmapDrawable;
    }

    @OnClick({R.id.back, R.id.exchange, R.id.collect})
    @Override
    protected void onUClick(View v) {
        super.onUClick(v);
        switch (v.getId()) {
            // 返回
            case R.id.back:
                UrlConfig.baseUrl.clear();
                ActivityManager.getInstance().popOneActivity(this);
                closeKeyboard();
                finish();
                break;
            // 去兌換
            case R.id.exchange:
                // Until the item has loaded, this click does nothing.
                if (commodityDetailInfo == null) break;
                // For example, an item costing 500 with a balance of 300 opens the fail dialog.
                // With a balance of 500 or more, the confirm screen opens.
                if (Integer.parseInt(currentIntegral) > Integer.parseInt(allIntegral)) {
                    createExchangeFailDialog();
                } else {
                    Intent intent = new Intent(this, ExchangeConfirmActivity.class);
                    intent.putExtra("picture", picture);
                    intent.putExtra("title", title);
                    intent.putExtra("currentIntegral", currentIntegral);
                    intent.putExtra("currentStock", currentStock);
                    intent.putExtra("allIntegral", allIntegral);
                    // convertway and addresstel are only passed when genre is non-empty and not
                    // 16001. Otherwise the confirm screen receives neither extra.
                    if (!StringUtil.isNullOrEmpty(commodityDetailInfo.getGenre()) && !commodityDetailInfo.getGenre().equals("16001")) {
                        intent.putExtra("convertway", convertway);
                        intent.putExtra("addresstel", addresstel);
                    }
                    intent.putExtra("pkid", pkid);
                    // A null or empty collect flag is passed as an empty string.
                    intent.putExtra("iscollect", StringUtil.isNullOrEmpty(commodityDetailInfo.getIscollect()) ? "" : commodityDetailInfo.getIscollect());
                    startActivity(intent);
                }
                break;
            // 收藏
            case R.id.collect:
                if (commodityDetailInfo == null) break;
                // The flag picks the request: 10001 sends cancelCollect, and anything else sends
                // collect. The icon and the flag only change later, in onRefresh(int, Object...),
                // after a successful reply.
                if (commodityDetailInfo.getIscollect().equals("10001")) {
                    cancelCollect();
                } else {
                    collect();
                }
                break;
        }
    }

    private void cancelCollect() {
        requestParams = new RequestParams(UrlConfig.cancelCollect);
        // This request sends the category under genre, while collect() sends the same value under
        // type. Both send pkid as releid.
        requestParams.addBodyParameter("genre", "11509");
        requestParams.addBodyParameter("releid", pkid);
        // 175 routes the reply to the cancel branch of onRefresh(int, Object...).
        httpUtil = new HttpUtil(this, refresh, 175, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    private void collect() {
        requestParams = new RequestParams(UrlConfig.serviceCollection);
        requestParams.addBodyParameter("type", "11509");
        requestParams.addBodyParameter("releid", pkid);
        // 220 routes the reply to the collect branch of onRefresh(int, Object...).
        httpUtil = new HttpUtil(this, refresh, 220, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    private void createExchangeFailDialog() {

        // A new dialog is built on each call and replaces the dialog field. The close listener
        // reads that field when it is clicked.
        dialog = new Dialog(this, R.style.dialog1);
        View verificationView = LayoutInflater.from(this).inflate(R.layout.exchange_fail_dialog, null);

        TextView moreIntegral = (TextView) verificationView.findViewById(R.id.more_point);

        moreIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the points page does not dismiss the dialog; only the close area does.
                startActivity(new Intent(ExchangeDetailActivity.this, PointMainActivity.class));
            }
        });

        RelativeLayout dismiss = (RelativeLayout) verificationView.findViewById(R.id.relativeClose);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(verificationView);
        dialog.show();

    }

    private Dialog dialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onUserEvent(EventBusInfo event) {
        super.onUserEvent(event);
        // Only events flagged exchangeConfirmActivity trigger a reload. Any other flag is ignored.
        switch (event.getBundle().getString("flag")) {
            case "exchangeConfirmActivity":
                getData();
                break;
        }
    }
}
