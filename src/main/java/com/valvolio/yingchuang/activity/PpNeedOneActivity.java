/*
 * Lets the user publish a loan product, or shows an existing one read-only when the starting
 * intent carries a "pkid" extra. In view mode initData locks every input and requests the detail
 * with tag 157, and onRefresh fills the form from the reply. In publish mode the usage choice
 * comes back from DialogActivity through onUserEvent, which sets the label and typeId. Commit runs
 * the checks in onUClick, then getData posts the form with tag 121, and onRefresh shows a result
 * dialog whose button returns to MainActivity.
 */
package com.valvolio.yingchuang.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.LoanDetailProductInfo;
import com.valvolio.yingchuang.entity.PublicEnumInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

public class PpNeedOneActivity<T> extends TitleBaseActivity{
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.person)
    RadioButton person;
    @Bind(R.id.company)
    RadioButton company;
    @Bind(R.id.selectUse)
    TextView selectUse;
    @Bind(R.id.price)
    EditText price;
    @Bind(R.id.time)
    EditText time;
    @Bind(R.id.commit)
    Button commit;
    @Bind(R.id.nextIcon01)
    AppCompatImageView nextIcon01;

    /**
     * The list last received from DialogActivity, handed back to it each time the picker reopens.
     */
    private List<T> checkData;
    private String checkResult="";
    /**
     * Id of the chosen usage, sent as loanusage; it keeps its old value if a later selection holds
     * no ChildsBean.
     */
    private String typeId;
    private String pikId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor,this);
        setContentView(R.layout.activity_pp_need_01);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initData() {
        // A non-null pkid switches to view mode: inputs become non-focusable or non-clickable so
        // nothing can be edited, and the commit button and arrow icon are hidden.
        if (getIntent().getStringExtra("pkid")!=null) {
            setTool_bar_tx_center("贷款产品");
            commit.setVisibility(View.GONE);
            nextIcon01.setVisibility(View.GONE);
            pikId = getIntent().getStringExtra("pkid");
            name.setFocusable(false);
            name.setFocusableInTouchMode(false);
            time.setFocusable(false);
            time.setFocusableInTouchMode(false);
            price.setFocusable(false);
            price.setFocusableInTouchMode(false);
            person.setClickable(false);
            company.setClickable(false);
            selectUse.setClickable(false);
            getPublishData();
        }else {
            setTool_bar_tx_center("发布贷款产品");
        }



    }
    private void getPublishData(){
        requestParams = new RequestParams(UrlConfig.userInnerLoanApplyDetail01);
        requestParams.addBodyParameter("pkid",pikId);
        // Tag 157 is what onRefresh matches to route this reply to the form-filling branch.
        httpUtil = new HttpUtil(context,refresh,157,true,true,1);
        httpUtil.httpPost(requestParams);
    }
    @Override
    protected void getData() {
        requestParams =new RequestParams(UrlConfig.publishSupply01);
        requestParams.addBodyParameter("loanusage",typeId);
        requestParams.addBodyParameter("title",name.getText().toString());
        requestParams.addBodyParameter("price",price.getText().toString());
        requestParams.addBodyParameter("deadline",time.getText().toString());
        requestParams.addBodyParameter("initiator","10702");
        // Genre is one of two codes picked by the radio buttons; case 157 in onRefresh maps the
        // same two codes back onto them.
        if (person.isChecked()){
            requestParams.addBodyParameter("genre","10102");
        }else {
            requestParams.addBodyParameter("genre","10103");
        }
        httpUtil = new HttpUtil(context,refresh,121,true,true,1);
        httpUtil.httpPost(requestParams);
    }

    @OnClick({R.id.selectUse,R.id.commit})
    @Override
    public void onUClick(View v) {
        switch (v.getId()){
            case R.id.selectUse:
                // Passes the previous selection along with the publicEnum url, a task id, and a
                // key/value pair held as parallel one-element arrays.
                startActivity(new Intent(context, DialogActivity.class).putExtra("flag","2").putExtra("checkData", (Serializable) checkData).putExtra("url",UrlConfig.publicEnum).putExtra("taskId",133).putExtra("key",new String[]{"parentid"}).putExtra("value",new String[]{"loanusage"}));
                break;
            case R.id.commit:
                // Checks run in a fixed order and stop at the first failure with a toast, so only
                // one message shows. For example, a filled name with neither radio button checked
                // gives the second toast and sends no request.
                if (StringUtil.isNullOrEmpty(name.getText().toString())){
                    showToast("请填写贷款名称！");
                    return;
                }else if(!person.isChecked()&!company.isChecked()){
                    showToast("请选择贷款主体！");
                    return;
                }else if (StringUtil.isNullOrEmpty(selectUse.getText().toString())){
                    showToast("请选择贷款用途！");
                    return;
                }else if (StringUtil.isNullOrEmpty(price.getText().toString())){
                    showToast("请填写贷款金额！");
                    return;
                }else if (StringUtil.isNullOrEmpty(time.getText().toString())){
                    showToast("请填写贷款期限！");
                    return;
                }
                getData();
                break;
        }
    }
    @Override
    public void onUserEvent(EventBusInfo eventBusInfo) {
        super.onUserEvent(eventBusInfo);
        // Only events flagged DialogActivity are handled here; other flags pass through untouched.
        if (eventBundle.getString("flag").equals("DialogActivity")) {
            checkResult = "";//置空操作以保证数据连续性
            checkData = (List<T>) eventBundle.getSerializable("checkData");
            // The loop keeps the last ChildsBean it meets. For a list [a, b] where both are
            // ChildsBean, the label shows b's name and typeId becomes b's id. With no ChildsBean
            // in the list, the label is cleared.
            for (int i = 0; i < checkData.size(); i++) {
                if(checkData.get(i) instanceof PublicEnumInfo.ChildsBean) {
                    checkResult = ((PublicEnumInfo.ChildsBean)checkData.get(i)).getName();
                    typeId = ((PublicEnumInfo.ChildsBean)checkData.get(i)).getId() ;
                }
            }
            LogUtil.i("checkData---->" + checkData.size());
            LogUtil.i("checkResult---->" + checkResult);
            selectUse.setText(checkResult);
        }
    }

    @Override
    public void onRefresh(int tag, Object... data) {
        // super.onRefresh runs first; the branches below read the code, message and data fields
        // inherited from the base class.
        super.onRefresh(tag, data);
        switch (tag){
            case 121:
                if (HttpCodeUtil.CodeUtil(context,code,message)){
                    // The title passed in decides the dialog icon, since createDialog checks it
                    // for "成功".
                    createDialog("提交成功",getResources().getString(R.string.publish_success));
                }else {
                    createDialog("提交失败",message);
                }
                break;
            case 157:
                if (HttpCodeUtil.CodeUtil(context,code,message)){
                    // Parses the data field, not the varargs parameter of the same name.
                    LoanDetailProductInfo data1 = gson.fromJson(this.data,LoanDetailProductInfo.class);
                    name.setText(data1.getProname());//名称

                    // A genre code other than the two known ones leaves both radio buttons
                    // unchecked.
                    if(data1.getGener().equals("10102")){
                        person.setChecked(true);
                    }else if (data1.getGener().equals("10103")){
                        company.setChecked(true);
                    }
                    selectUse.setText(data1.getLoanusagename());
                    // Keeps only the part before the first dot, so an amount of "5000.00" shows as
                    // "5000".
                    price.setText(data1.getAmount().split("\\.")[0]);
                    time.setText(data1.getDeadline());
                }
                break;
        }
    }
    private void createDialog(String title,String describe){
        final Dialog dialog = new Dialog(this, R.style.dialog3);
        LayoutInflater inflater = LayoutInflater.from(this);
        View localView = inflater.inflate(R.layout.publish_dialog, null);

        ImageView imageView = (ImageView) localView.findViewById(R.id.imageView);
        // The icon follows the title text: any title containing "成功" gets the success image, every
        // other title gets the failure image.
        if (title.contains("成功")){
            imageView.setImageResource(R.mipmap.publish_success);
        }else {
            imageView.setImageResource(R.mipmap.publish_fail);
        }
        ((TextView) localView.findViewById(R.id.title)).setText(title);
        ((TextView) localView.findViewById(R.id.describe)).setText(describe);
        ((TextView) localView.findViewById(R.id.backToTop)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button opens MainActivity, posts a "publishResult" event for listeners, then
                // closes this screen and the dialog.
                startActivity(new Intent(PpNeedOneActivity.this,MainActivity.class));
                Bundle mBundle = new Bundle();
                mBundle.putString("flag", "publishResult");
                EventBus.getDefault().post(new EventBusInfo(mBundle));
                finish();
                dialog.dismiss();
            }
        });
        // Because the dialog is cancelable, it can be dismissed with back; that skips the
        // navigation above and leaves this activity open.
        dialog.setCancelable(true);
        dialog.setContentView(localView);
        dialog.show();
    }
}
