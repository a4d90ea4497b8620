/*
 * Works in one of two modes, chosen by whether a "pkid" extra is present. In booking mode it
 * fetches the item and the default contact (task 57), fetches them again in onRestart after the
 * contact editor returns, checks the contact, then posts the booking (task 78) and closes on
 * success. In view mode the controls are hidden. Fields from a passed row are shown at once, then
 * the order detail is requested (task 170), and that reply is parsed the same way as task 57. The
 * contactInfo field links the latest reply to the commit handler.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.ServiceOrderInfo;
import com.valvolio.yingchuang.entity.UserInnerCompanyInfo;
import com.valvolio.yingchuang.entity.UserInnerMidInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import org.xutils.http.RequestParams;

/**
 * Books an item (extras "pkid" and its order "genre") for the user's default contact, which
 * ServiceEditContactStyleActivity edits. Started with an order instead (a "midInfo" or
 * "companyInfo" row, or the order id as "midId"), it shows that order read-only.
 */
public class MyOrderDetailActivity extends TitleBaseActivity {
    private TextView productName;
    private TextView companyName;
    private TextView orderPrice;
    private TextView orderStatus;
    private TextView contactName;
    private TextView contactPhone;
    private TextView contactAddress;
    private View editContact;
    private View commit;

    /**
     * Item being booked; null when an existing order is shown.
     */
    private String pkid;
    private String genre;
    /**
     * Holds the contact from the latest 57 or 170 reply and is null until one arrives. While it
     * lacks a name or mobile, commit sends the user to the editor.
     */
    private ServiceOrderInfo.ContactInfoBean contactInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_my_order_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        productName = findViewById(R.id.productName);
        companyName = findViewById(R.id.companyName);
        orderPrice = findViewById(R.id.orderPrice);
        orderStatus = findViewById(R.id.orderStatus);
        contactName = findViewById(R.id.contactName);
        contactPhone = findViewById(R.id.contactPhone);
        contactAddress = findViewById(R.id.contactAddress);
        editContact = findViewById(R.id.editContact);
        commit = findViewById(R.id.commit);

        pkid = getIntent().getStringExtra("pkid");
        genre = getIntent().getStringExtra("genre");
        if (pkid != null) {
            setTool_bar_tx_center("预约服务");
            // Only these two views get the listener, so in view mode onUClick is never reached.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onUClick(v);
                }
            };
            editContact.setOnClickListener(listener);
            commit.setOnClickListener(listener);
            getContact();
        } else {
            setTool_bar_tx_center("订单详情");
            editContact.setVisibility(View.GONE);
            commit.setVisibility(View.GONE);
            // midId is a fallback: the pkid of a passed row replaces it.
            String orderId = getIntent().getStringExtra("midId");
            UserInnerMidInfo.PagemodelBean midInfo = (UserInnerMidInfo.PagemodelBean) getIntent().getSerializableExtra("midInfo");
            UserInnerCompanyInfo.PagemodelBean companyInfo = (UserInnerCompanyInfo.PagemodelBean) getIntent().getSerializableExtra("companyInfo");
            // midInfo is checked first, so companyInfo is ignored when both are passed.
            if (midInfo != null) {
                orderId = midInfo.getPkid();
                showOrder(midInfo.getProname(), midInfo.getCmpname(), midInfo.getPrice());
                orderStatus.setText(midInfo.getStatusname());
            } else if (companyInfo != null) {
                orderId = companyInfo.getPkid();
                showOrder(companyInfo.getProname(), companyInfo.getCmpname(), companyInfo.getPrice());
                orderStatus.setText(companyInfo.getStatusname());
            }
            // With no order id from any source, only what the row supplied is shown and no request
            // is made.
            if (orderId != null) {
                requestParams = new RequestParams(UrlConfig.userInnerMidOrder);
                requestParams.addBodyParameter("pkid", orderId);
                httpUtil = new HttpUtil(context, refresh, 170, true, true, 1);
                httpUtil.httpPost(requestParams);
            }
        }
    }

    @Override
    protected void onRestart() {
        // onRestart runs when this stopped activity comes back to the front, for example after
        // ServiceEditContactStyleActivity. Only booking mode refetches.
        super.onRestart();
        // Back from the contact editor: the saved default contact is fetched again.
        if (pkid != null) {
            getContact();
        }
    }

    private void getContact() {
        // The item id goes as releid together with its genre. Both this reply and the order-detail
        // reply are read as ServiceOrderInfo.
        requestParams = new RequestParams(UrlConfig.serviceOrder);
        requestParams.addBodyParameter("releid", pkid);
        requestParams.addBodyParameter("genre", genre);
        httpUtil = new HttpUtil(context, refresh, 57, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onUClick(View v) {
        switch (v.getId()) {
            case R.id.editContact:
                startActivity(new Intent(context, ServiceEditContactStyleActivity.class).putExtra("contactInfo", contactInfo));
                break;
            case R.id.commit:
                // Name and mobile are required, but address may be empty. If either is missing,
                // the editor opens with whatever contact is held, which may be null.
                if (contactInfo == null || StringUtil.isNullOrEmpty(contactInfo.getName())
                        || StringUtil.isNullOrEmpty(contactInfo.getMobile())) {
                    showToast("请先填写联系方式！");
                    startActivity(new Intent(context, ServiceEditContactStyleActivity.class).putExtra("contactInfo", contactInfo));
                    return;
                }
                requestParams = new RequestParams(UrlConfig.orderSubmit);
                requestParams.addBodyParameter("releid", pkid);
                requestParams.addBodyParameter("genre", genre);
                requestParams.addBodyParameter("name", contactInfo.getName());
                requestParams.addBodyParameter("mobile", contactInfo.getMobile());
                requestParams.addBodyParameter("address", contactInfo.getAddress());
                // Task id 78 sends the reply to the success case in onRefresh.
                httpUtil = new HttpUtil(context, refresh, 78, true, true, 1);
                httpUtil.httpPost(requestParams);
                break;
        }
    }

    private void showOrder(String product, String company, String price) {
        productName.setText(product);
        companyName.setText(company);
        // The ￥ sign is added only when there is a price: "120" shows as "￥120", while null or ""
        // shows blank.
        orderPrice.setText(StringUtil.isNullOrEmpty(price) ? "" : "￥" + price);
    }

    @Override
    public void onRefresh(int taskId, Object... obj) {
        super.onRefresh(taskId, obj);
        if (!HttpCodeUtil.CodeUtil(context, code, message)) {
            return;
        }
        switch (taskId) {
            case 57:
            case 170:
                ServiceOrderInfo orderInfo = gson.fromJson(data, ServiceOrderInfo.class);
                if (orderInfo == null) {
                    return;
                }
                // Product fields are replaced only when the reply has a proname, so fields already
                // shown from a row stay otherwise.
                if (orderInfo.getProname() != null) {
                    showOrder(orderInfo.getProname(), orderInfo.getCmpname(), orderInfo.getPrice());
                }
                // The field takes each reply's value, null included. The three text views change
                // only when that value is non-null.
                contactInfo = orderInfo.getContactInfo();
                if (contactInfo != null) {
                    contactName.setText(contactInfo.getName());
                    contactPhone.setText(contactInfo.getMobile());
                    contactAddress.setText(contactInfo.getAddress());
                }
                break;
            case 78:
                showToast("预约成功！");
                // The booking screen closes after a successful booking.
                finish();
                break;
        }
    }
}
