/*
 * Edits a contact's name, phone and address. initData sets hints and, when a ContactInfoBean extra
 * is present, fills the fields from it. Each clear button empties its own field, and the "保存"
 * toolbar text checks the fields in order before posting them to the order-edit address. The reply
 * comes back to onRefresh under request code 77, which on success shows a toast and closes the
 * screen.
 */
package com.valvolio.yingchuang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.ServiceOrderInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import org.xutils.http.RequestParams;

public class ServiceEditContactStyleActivity extends TitleBaseActivity {

    @Bind(R.id.contractNM)
    EditText contractNM;
    @Bind(R.id.contractPhone)
    EditText contractPhone;
    @Bind(R.id.contractAddress)
    EditText contractAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor,this);
        setContentView(R.layout.activity_service_edit_contact_style);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        setTool_bar_tx_center("编辑联系方式");
        setTool_bar_tx_right("保存");

        contractNM.setHint("请输入联系人姓名");
        contractPhone.setHint("请输入联系人电话");
        contractAddress.setHint("请输入联系人地址");

        // Without the "contactInfo" extra the fields stay empty and show the hints set above.
        if(getIntent().getSerializableExtra("contactInfo") != null){
            ServiceOrderInfo.ContactInfoBean bean = (ServiceOrderInfo.ContactInfoBean) getIntent().getSerializableExtra("contactInfo");

            contractNM.setText(bean.getName());
            contractPhone.setText(bean.getMobile());
            contractAddress.setText(bean.getAddress());
        }
    }

    @Override
    @OnClick({R.id.clear1,R.id.clear2,R.id.clear3})
    public void onUClick(View v) {
        // clear1, clear2 and clear3 map to name, phone and address in that order.
        switch (v.getId()){
            case R.id.clear1 :
                contractNM.setText("");
                break;
            case R.id.clear2 :
                contractPhone.setText("");
                break;
            case R.id.clear3 :
                contractAddress.setText("");
                break;
        }
    }

    @Override
    public void onClickRightTx() {
        // Checks run in order and stop at the first failure, whose toast is the only one shown; an
        // empty phone gets the empty message, not the format message, because emptiness is tested
        // first.
        if(StringUtil.isNullOrEmpty(contractNM.getText().toString())){
            showToast("姓名不可为空！");
        }else if(StringUtil.isNullOrEmpty(contractPhone.getText().toString())){
            showToast("手机号不可为空！");
        }else if(!StringUtil.isMobileNO(contractPhone.getText().toString())){
            showToast("手机号不正确！");
        }else if(StringUtil.isNullOrEmpty(contractAddress.getText().toString())){
            showToast("地址不可为空！");
        }else{
            requestParams = new RequestParams(UrlConfig.orderEdit);
            requestParams.addBodyParameter("name",contractNM.getText().toString());
            requestParams.addBodyParameter("address",contractAddress.getText().toString());
            requestParams.addBodyParameter("mobile",contractPhone.getText().toString());
            // isdefault and chstatus are sent with the same fixed value on every save, whatever
            // was typed.
            requestParams.addBodyParameter("isdefault","10001");
            requestParams.addBodyParameter("chstatus","10001");

            // Request code 77 is the one onRefresh waits for.
            httpUtil = new HttpUtil(ServiceEditContactStyleActivity.this,refresh,77,true,true,1);
            httpUtil.httpPost(requestParams);
        }
    }

    @Override
    public void onRefresh(int requestCode, Object... arr) {
        super.onRefresh(requestCode, arr);
        switch (requestCode){
            case 77 :
                // Only an accepted reply closes the screen; otherwise the typed values stay for
                // another try.
                if(HttpCodeUtil.CodeUtil(ServiceEditContactStyleActivity.this,code,message)){
                    showToast("保存成功");
                    finish();
                }
                break;
        }
    }
}
