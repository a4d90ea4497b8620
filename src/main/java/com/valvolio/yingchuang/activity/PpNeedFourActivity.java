/*
 * Runs one form in one of three modes, chosen in initData. A passed row is shown read-only. A
 * "pkid" fetches the item (task 162) and shows it read-only. Otherwise the form is editable, and
 * commit checks it and posts it. Subclasses change only the protected fields, which must be set
 * before super.initData, and may override showStartItem. Because the publish tag is the taskId
 * field, onRefresh compares against that field rather than a constant.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.UserInnerCompanyInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newMember.MemberListActivity;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import org.xutils.http.RequestParams;

/**
 * Publishes a service or a product (genre 11204 / 11205) through publishSupply04. Started with a
 * "companyInfo" row, or with the "pkid" of a published item, it shows that item read-only.
 * PpNeedFiveActivity and MidPublishSupplyActivity are this form with a fixed genre: they set the
 * fields below before calling super.initData.
 */
public class PpNeedFourActivity extends TitleBaseActivity {
    protected RadioGroup typeGroup;
    protected RadioButton service;
    protected RadioButton product;
    protected EditText name;
    protected EditText price;
    protected EditText describe01;
    protected View commit;

    protected String publishTitle = "发布服务产品";
    protected String viewTitle = "服务产品";
    /**
     * Fixed genre of the item; null here, where the service / product buttons choose it.
     */
    protected String genre;
    protected String url = UrlConfig.publishSupply04;
    /**
     * A reply with this tag counts as a successful publish. Tag 162 is checked first, so this
     * value has to differ from 162.
     */
    protected int taskId = 124;
    /**
     * MemberListActivity type opened after a successful publish.
     */
    protected String resultType = "company";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_pp_need_04);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        typeGroup = findViewById(R.id.typeGroup);
        service = findViewById(R.id.service);
        product = findViewById(R.id.product);
        name = findViewById(R.id.name);
        price = findViewById(R.id.price);
        describe01 = findViewById(R.id.describe01);
        commit = findViewById(R.id.commit);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUClick(v);
            }
        });
        // With a fixed genre the type buttons are hidden, and getData sends that genre instead of
        // reading them.
        if (genre != null) {
            typeGroup.setVisibility(View.GONE);
        }

        // A passed row takes priority over a pkid, and no request is made in that case.
        if (showStartItem()) {
            setReadOnly();
        } else if (getIntent().getStringExtra("pkid") != null) {
            // The form is made read-only before the reply arrives, so it cannot be edited while
            // the item loads.
            setReadOnly();
            requestParams = new RequestParams(UrlConfig.userInnerCompanyDetail);
            requestParams.addBodyParameter("pkid", getIntent().getStringExtra("pkid"));
            httpUtil = new HttpUtil(context, refresh, 162, true, true, 1);
            httpUtil.httpPost(requestParams);
        } else {
            setTool_bar_tx_center(publishTitle);
        }
    }

    /**
     * Shows the row this screen was started with; false when there is none.
     */
    protected boolean showStartItem() {
        UserInnerCompanyInfo.PagemodelBean info = (UserInnerCompanyInfo.PagemodelBean) getIntent().getSerializableExtra("companyInfo");
        if (info == null) {
            return false;
        }
        showItem(info.getGenre(), info.getProname(), info.getPrice(), info.getBewrite());
        return true;
    }

    protected void showItem(String itemGenre, String title, String amount, String bewrite) {
        name.setText(title);
        // Drops the decimal part of the price: "1200.50" shows "1200", "" stays "", and ".5"
        // becomes "".
        price.setText(amount == null ? "" : amount.split("\\.")[0]);
        describe01.setText(bewrite);
        // Any genre other than 11204 or 11205 leaves both buttons unchecked.
        if ("11205".equals(itemGenre)) {
            product.setChecked(true);
        } else if ("11204".equals(itemGenre)) {
            service.setChecked(true);
        }
    }

    private void setReadOnly() {
        setTool_bar_tx_center(viewTitle);
        commit.setVisibility(View.GONE);
        // Both focus flags are cleared, so the fields cannot take focus by touch either.
        name.setFocusable(false);
        name.setFocusableInTouchMode(false);
        price.setFocusable(false);
        price.setFocusableInTouchMode(false);
        describe01.setFocusable(false);
        describe01.setFocusableInTouchMode(false);
        service.setClickable(false);
        product.setClickable(false);
    }

    @Override
    public void onUClick(View v) {
        if (v.getId() != R.id.commit) {
            return;
        }
        // Checks run in order, and the first failure shows its toast and stops. A type is required
        // only when there is no fixed genre.
        if (genre == null && !service.isChecked() && !product.isChecked()) {
            showToast("请选择发布类型！");
        } else if (StringUtil.isNullOrEmpty(name.getText().toString())) {
            showToast("请填写名称！");
        } else if (StringUtil.isNullOrEmpty(price.getText().toString())) {
            showToast("请填写价格！");
        } else if (StringUtil.isNullOrEmpty(describe01.getText().toString())) {
            showToast("请填写简要的描述");
        } else {
            getData();
        }
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(url);
        requestParams.addBodyParameter("title", name.getText().toString());
        requestParams.addBodyParameter("price", price.getText().toString());
        requestParams.addBodyParameter("bewrite", describe01.getText().toString());
        // With no fixed genre, "11204" is sent when service is checked and "11205" otherwise. The
        // earlier check guarantees one of the two is checked.
        requestParams.addBodyParameter("genre", genre != null ? genre : service.isChecked() ? "11204" : "11205");
        // This form always sends initiator "10702", while PpSupplySixActivity sends "10701".
        requestParams.addBodyParameter("initiator", "10702");
        httpUtil = new HttpUtil(context, refresh, taskId, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int tag, Object... obj) {
        super.onRefresh(tag, obj);
        if (!HttpCodeUtil.CodeUtil(context, code, message)) {
            return;
        }
        if (tag == 162) {
            // The detail is parsed as the same row type as the "companyInfo" extra, so showItem
            // serves both.
            UserInnerCompanyInfo.PagemodelBean item = gson.fromJson(data, UserInnerCompanyInfo.PagemodelBean.class);
            showItem(item.getGenre(), item.getProname(), item.getPrice(), item.getBewrite());
        } else if (tag == taskId) {
            showToast("发布成功！");
            finish();
            // The publish screen finishes, and MemberListActivity opens with the type set in
            // resultType.
            startActivity(new Intent(context, MemberListActivity.class).putExtra("type", resultType));
        }
    }
}
