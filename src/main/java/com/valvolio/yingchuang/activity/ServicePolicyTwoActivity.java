/*
 * Shows one screen in one of two modes, chosen by whether the launching intent carries a "title"
 * extra. With a title, the list is hidden and a block of tiles is shown; the icons, labels and
 * visibility of the tiles depend on that title. A tile click then opens WebViewActivity with a URL
 * that is chosen by the same title, which is kept in flag. Without a title, the screen requests
 * policy types with request code 159 and appends the results to a list in onRefresh. Clicking a
 * list item opens a web page built from that item's id.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.PolicyTypeAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.PolicyTypeInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

public class ServicePolicyTwoActivity extends TitleBaseActivity {

    @Bind(R.id.other01Img)
    AppCompatImageView other01Img;
    @Bind(R.id.other01Text)
    TextView other01Text;
    @Bind(R.id.other02Img)
    AppCompatImageView other02Img;
    @Bind(R.id.other02Text)
    TextView other02Text;
    @Bind(R.id.other03Img)
    AppCompatImageView other03Img;
    @Bind(R.id.other03Text)
    TextView other03Text;
    @Bind(R.id.other04Img)
    AppCompatImageView other04Img;
    @Bind(R.id.other04Text)
    TextView other04Text;
    @Bind(R.id.other05Img)
    AppCompatImageView other05Img;
    @Bind(R.id.other05Text)
    TextView other05Text;
    @Bind(R.id.other06)
    LinearLayout other06;
    @Bind(R.id.other01)
    LinearLayout other01;
    @Bind(R.id.other02)
    LinearLayout other02;
    @Bind(R.id.other03)
    LinearLayout other03;
    @Bind(R.id.other04)
    LinearLayout other04;
    @Bind(R.id.other06Img)
    AppCompatImageView other06Img;
    @Bind(R.id.other06Text)
    TextView other06Text;
    @Bind(R.id.other)
    LinearLayout other;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.springView)
    SpringView springView;
    /**
     * This list exists only in list mode and is the same object that the adapter displays, so
     * adding to it and then notifying the adapter refreshes the screen.
     */
    private List<PolicyTypeInfo.PolicyTypeBean> policyTypeInfos;
    private PolicyTypeAdapter typeAdapter;
    /**
     * Holds the title extra in tile mode and stays "" in list mode, which sends onUClick into its
     * fallback branches.
     */
    private String flag = "";
    /**
     * Set again on every tile click. It is a field, so a branch that does not assign it keeps the
     * value from the previous click.
     */
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_service__policy_declaration);
        // The content view is set before super.onCreate, so the layout's views already exist when
        // the superclass's onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // A null title selects list mode. Any other value selects tile mode, even one that matches
        // none of the three titles checked below. In that case only the visibility of springView
        // and other changes.
        if (getIntent().getStringExtra("title") != null) {
            springView.setVisibility(View.GONE);
            other.setVisibility(View.VISIBLE);
            flag = getIntent().getStringExtra("title");
            setTool_bar_tx_center(flag);
            if (flag.equals("政务服务")) {
                // In this mode all five text tiles get their icons and labels here and other06 is
                // shown as well. other06's own icon and text are not set in this branch.
                other06.setVisibility(View.VISIBLE);

                other01Img.setImageResource(R.drawable.icon_service_24);
                other01Text.setText("工商注册");
                other02Img.setImageResource(R.drawable.icon_service_25);
                other02Text.setText("基金注册");
                other03Img.setImageResource(R.drawable.icon_service_26);
                other03Text.setText("外商企业登记");
                other04Img.setImageResource(R.drawable.icon_service_27);
                other04Text.setText("增值税登记");

                other05Img.setImageResource(R.drawable.icon_service_28);
                other05Text.setText("增值税申报");
            } else if (flag.equals("政策申报")) {

                other01Img.setImageResource(R.drawable.icon_service_14);
                other01Text.setText("政策查询");
                other02Img.setImageResource(R.drawable.icon_service_15);
                other02Text.setText("政策申报");
                other03Img.setImageResource(R.drawable.icon_service_16);
                other03Text.setText("数据报送");
                other04Img.setImageResource(R.drawable.icon_service_17);
                other04Text.setText("新经济入库");
                other05Img.setImageResource(R.drawable.icon_service_18);
                other05Text.setText("申报指南");

                // In this mode only tiles 01, 02 and 05 stay visible. Tiles 03 and 04 still
                // receive labels but are hidden.
                other03.setVisibility(View.GONE);
                other04.setVisibility(View.GONE);
            } else if (flag.equals("盈创数据")) {
                other06.setVisibility(View.VISIBLE);
                other06Img.setImageResource(R.mipmap.icon_service_45);
                other06Text.setText("天府之星");
                // Tiles 01 to 04 are hidden, which leaves other06 and other05 visible. other05's
                // icon and text are not changed in this mode.
                other01.setVisibility(View.GONE);
                other02.setVisibility(View.GONE);
                other03.setVisibility(View.GONE);
                other04.setVisibility(View.GONE);
            }
        } else {
            policyTypeInfos = new ArrayList<>();
            // The adapter is given the empty list that getData's response fills later.
            typeAdapter = new PolicyTypeAdapter(policyTypeInfos, context);
            listView.setAdapter(typeAdapter);

            setTool_bar_tx_center("政策申报");
            getData();
        }
    }

    @Override
    protected void getData() {
        // requestParams, httpUtil, refresh and context are inherited fields. 159 is the request
        // code that onRefresh matches in order to handle this response.
        requestParams = new RequestParams(UrlConfig.policyType);
        httpUtil = new HttpUtil(context, refresh, 159, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    @OnItemClick(R.id.listView)
    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The URL appends the chosen item's id as a query parameter: an item with id 7 gives
        // policyWeb01 followed by "?releid=7". position indexes policyTypeInfos directly, so the
        // adapter has to show that list in its own order.
        startActivity(new Intent(context, WebViewActivity.class)
                .putExtra("title", "政策申报")
                .putExtra("url", UrlConfig.policyWeb01 + "?releid=" + policyTypeInfos.get(position).getId()));
        LogUtil.i("url---->" + UrlConfig.policyWeb01 + "?releid=" + policyTypeInfos.get(position).getId());
    }

    @Override
    @OnClick({R.id.other01, R.id.other02, R.id.other03, R.id.other04, R.id.other05, R.id.other06})
    public void onUClick(View view) {
        // The URL family follows flag: "政务服务" picks zhangWuService, "政策申报" picks policyWeb, and
        // anything else picks yingChuangData. The page title passed along is the clicked tile's
        // current label text.
        switch (view.getId()) {
            case R.id.other01:
                if (flag.equals("政务服务")) {
                    url = UrlConfig.zhangWuService01;
                } else if (flag.equals("政策申报")) {
                    url = UrlConfig.policyWeb02;
                } else {
                    url = UrlConfig.yingChuangData01;
                }
                startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("url", url)
                        .putExtra("title", other01Text.getText().toString()));
                break;
            case R.id.other02:
                if (flag.equals("政务服务")) {
                    url = UrlConfig.zhangWuService02;
                    startActivity(new Intent(context, WebViewActivity.class)
                            .putExtra("url", url)
                            .putExtra("title", other02Text.getText().toString()));
                } else if (flag.equals("政策申报")) {
                    // In "政策申报" mode, tile 02 opens this same activity without a title extra, so
                    // the new screen starts in list mode and loads policy types.
                    startActivity(new Intent(context, ServicePolicyTwoActivity.class));
                } else {
                    url = UrlConfig.yingChuangData02;
                    startActivity(new Intent(context, WebViewActivity.class)
                            .putExtra("url", url)
                            .putExtra("title", other02Text.getText().toString()));
                }

                break;
            case R.id.other03:
                if (flag.equals("政务服务")) {
                    url = UrlConfig.zhangWuService03;
                } else if (flag.equals("政策申报")) {
                    url = UrlConfig.policyWeb03;
                } else {
                    url = UrlConfig.yingChuangData03;
                }
                startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("url", url)
                        .putExtra("title", other03Text.getText().toString()));
                break;
            case R.id.other04:
                if (flag.equals("政务服务")) {
                    url = UrlConfig.zhangWuService04;
                } else if (flag.equals("政策申报")) {
                    url = UrlConfig.policyWeb04;
                } else {
                    url = UrlConfig.yingChuangData04;
                }
                startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("url", url)
                        .putExtra("title", other04Text.getText().toString()));
                break;
            case R.id.other05:
                if (flag.equals("政务服务")) {
                    url = UrlConfig.zhangWuService05;
                } else if (flag.equals("政策申报")) {
                    url = UrlConfig.policyWeb05;
                } else {
                    url = UrlConfig.yingChuangData05;
                }
                startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("url", url)
                        .putExtra("title", other05Text.getText().toString()));
                break;
            // other06 has branches only for the two titles in whose modes initData makes it
            // visible. With any other flag, url is not reassigned.
            case R.id.other06:
                if (flag.equals("政务服务")) {
                    url = UrlConfig.zhangWuService06;
                } else if (flag.equals("盈创数据")) {
                    url = UrlConfig.yingChuangData06;
                }
                startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("url", url)
                        .putExtra("title", other06Text.getText().toString()));
                break;
        }
    }

    @Override
    public void onRefresh(int requestCode, Object... t) {
        // super.onRefresh runs first, and code, message and data are then read as inherited
        // fields. The results are used only when HttpCodeUtil.CodeUtil accepts the code.
        super.onRefresh(requestCode, t);

        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (requestCode) {
                case 159:
                    // The response is parsed from data, and each bean is appended to the existing
                    // list rather than replacing it, so a repeated 159 response adds the same
                    // entries a second time.
                    PolicyTypeInfo policyTypeInfo = gson.fromJson(data, PolicyTypeInfo.class);
                    for (int i = 0; i < policyTypeInfo.getPolicyType().size(); i++) {
                        policyTypeInfos.add(policyTypeInfo.getPolicyType().get(i));
                    }
                    // The adapter shares policyTypeInfos, so this call alone shows the newly
                    // appended entries.
                    typeAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
