/*
 * Shows the result of an exchange from values passed in its intent. initData copies each non-empty
 * extra into a field, and initView picks one of two layouts. With no coursenotes it fills in the
 * name, code, way and address; otherwise it hides them and shows the look button. That button
 * opens MiddlePageActivity when coursenotes is "school", and FileDisplayActivity otherwise. A key
 * press or the left toolbar button sets RESULT_OK before the base class handles it.
 */
package com.valvolio.yingchuang.integralMall;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.FileDisplayActivity;
import com.valvolio.yingchuang.activity.MiddlePageActivity;
import com.valvolio.yingchuang.base.TitleBaseMusicActivity;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newSchool.SchoolMusicDetailActivity;
import com.valvolio.yingchuang.newSchool.SchoolVideoDetailActivity;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

/**
 * 兑换成功页
 */

public class ExchangeSuccessActivity extends TitleBaseMusicActivity {

    @Bind(R.id.goods_name)      TextView     goods_name;                   //商品名称
    @Bind(R.id.exchange_code)   TextView     exchange_code;                //兌換碼
    @Bind(R.id.exchange_way)    TextView     exchange_way;                 //兌換方式
    @Bind(R.id.address_tel)     TextView     address_tel;                  //商家信息
    @Bind(R.id.exchange_layout) LinearLayout exchange_layout;              //兑换码布局
    @Bind(R.id.look_btn)        Button       lookBtn;                      //查看资料
    @Bind(R.id.addressScroll)   ScrollView   addressScroll;                //地址电话

    private String title = "";
    private String exchangeCode = "";
    private String exchangeWay = "";
    private String addressTel = "";

    private String coursenotes = "";  // 资料路径，为"school"时打开课程页
    private String pkid = "";         // 物品id
    private String iscollect = "";    // 是否收藏

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.white, this);
        setContentView(R.layout.activity_exchange_success);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Sets the static Exchange flag on SchoolMusicDetailActivity each time this page starts.
        SchoolMusicDetailActivity.Exchange = true;
        setTool_bar_tx_left("兑换成功");
        // Each extra is copied only if it is non-empty. A missing extra leaves its field as an
        // empty string, and its view shows empty text.
        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("title"))) {
            title = getIntent().getStringExtra("title");
        }
        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("convertway"))) {
            exchangeWay = getIntent().getStringExtra("convertway");
        }
        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("addresstel"))) {
            addressTel = getIntent().getStringExtra("addresstel");
        }
        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("cdkey"))) {
            exchangeCode = getIntent().getStringExtra("cdkey");
        }
        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("coursenotes"))) {
            coursenotes = getIntent().getStringExtra("coursenotes");
        }
        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("pkid"))) {
            pkid = getIntent().getStringExtra("pkid");
        }
        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("iscollect"))) {
            iscollect = getIntent().getStringExtra("iscollect");
        }
    }

    @Override
    protected void initView() {

        // An empty coursenotes means an ordinary item. Its details are filled in, and the look
        // button keeps the visibility set by the layout.
        if (StringUtil.isNullOrEmpty(coursenotes)) {
            goods_name.setText(title);
            exchange_code.setText(exchangeCode);
            exchange_way.setText(exchangeWay);
            address_tel.setText(addressTel);
        } else {
            showLookUi();
        }
    }

    // 兑换的是学习资料
    private void showLookUi() {
        goods_name.setText(title);
        // Every detail view except the name is hidden, and the look button is shown.
        exchange_layout.setVisibility(View.GONE);
        exchange_way.setVisibility(View.GONE);
        addressScroll.setVisibility(View.GONE);
        address_tel.setVisibility(View.GONE);
        lookBtn.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.look_btn)
    @Override
    protected void onUClick(View v) {
        super.onUClick(v);
        switch (v.getId()) {
            case R.id.look_btn:
                if (coursenotes.equals("school")) {
                    Intent intent = new Intent(context, MiddlePageActivity.class);
                    // The id is read from the intent again rather than from the pkid field, and it
                    // is left out when absent.
                    if (getIntent().getStringExtra("pkid") != null) {
                        intent.putExtra("id", getIntent().getStringExtra("pkid"));
                    }
                    context.startActivity(intent);
                } else {
                    // The path is UrlConfig.PBLIC_HOME2 followed directly by coursenotes. For
                    // example, a coursenotes of "a.pdf" gives PBLIC_HOME2 + "a.pdf".
                    FileDisplayActivity.show(context, UrlConfig.PBLIC_HOME2 + coursenotes, title, pkid,iscollect);
                }
                break;
        }
    }

    /**
     * Genre 14202 opens the video detail page and any other genre opens the music detail page,
     * both with starttime as playTime. Only the music page also receives exchange set to "true".
     */
    private void goDetail(String genre, String id, long starttime) {
        if (genre.equals("14202")) {
            startActivity(new Intent(context, SchoolVideoDetailActivity.class).putExtra("id", id).putExtra("playTime", starttime));
        } else {
            startActivity(new Intent(context, SchoolMusicDetailActivity.class).putExtra("id", id).putExtra("playTime", starttime).putExtra("exchange", "true"));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // RESULT_OK is set for any key, not just back, before the base handles it.
        setResult(RESULT_OK);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClickLeftRelativeLayout() {
        // The result is set before the base handler runs, so it is already in place if that
        // handler closes the page.
        setResult(RESULT_OK);
        super.onClickLeftRelativeLayout();
    }
}
