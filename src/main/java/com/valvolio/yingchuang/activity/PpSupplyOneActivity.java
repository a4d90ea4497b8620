/*
 * Shows a loan request form in one of three modes chosen from intent extras: a read-only view of
 * an existing request fetched by its pkid, an application for a given loan product, or a new
 * financing-need posting for a person or a company. Each choice field opens DialogActivity with a
 * taskId and a list key. The picked entry comes back as an EventBus event and is written to the
 * field that clickId, the last clicked widget's id, points to. Submitting checks the form and
 * posts the collected ids and amount. onRefresh answers both the submit and the read-only fetch.
 */
package com.valvolio.yingchuang.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.LoanDetailInfo;
import com.valvolio.yingchuang.entity.LoanDetailNeedSupplyInfo;
import com.valvolio.yingchuang.entity.PublicEnumInfo;
import com.valvolio.yingchuang.entity.UserInnerLoanInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

/**
 * T is the element type of the selection lists exchanged with DialogActivity; only entries that
 * are PublicEnumInfo.ChildsBean are read from them.
 */
public class PpSupplyOneActivity<T> extends TitleBaseActivity {

    @Bind(R.id.name)
    EditText                    name;
    @Bind(R.id.loanNameL)
    LinearLayout                loanNameL;
    @Bind(R.id.price)
    EditText                    price;
    @Bind(R.id.person1)
    RadioButton                 person1;
    @Bind(R.id.company1)
    RadioButton                 company1;
    @Bind(R.id.person2)
    RadioButton                 person2;
    @Bind(R.id.company2)
    RadioButton                 company2;
    @Bind(R.id.selectUse)
    TextView                    selectUse;
    @Bind(R.id.selectIdentify)
    TextView                    selectIdentify;
    @Bind(R.id.financingUse1)
    TextView                    financingUse1;
    @Bind(R.id.financingUse2)
    TextView                    financingUse2;
    @Bind(R.id.selectMode)
    TextView                    selectMode;
    @Bind(R.id.selectScale)
    TextView                    selectScale;
    @Bind(R.id.financingUseRe1)
    RelativeLayout              financingUseRe1;
    @Bind(R.id.financingUseRe2)
    RelativeLayout              financingUseRe2;
    @Bind(R.id.include_company)
    LinearLayout                includeCompany;
    @Bind(R.id.include_person)
    LinearLayout                includePerson;
    @Bind(R.id.commit)
    Button                      commit;
    @Bind(R.id.nextIcon01)
    AppCompatImageView          nextIcon01;
    @Bind(R.id.nextIcon02)
    AppCompatImageView          nextIcon02;
    @Bind(R.id.nextIcon03)
    AppCompatImageView          nextIcon03;
    @Bind(R.id.nextIcon04)
    AppCompatImageView          nextIcon04;
    @Bind(R.id.nextIcon05)
    AppCompatImageView          nextIcon05;
    @Bind(R.id.nextIcon06)
    AppCompatImageView          nextIcon06;

    /**
     * Holds the id of the widget last passed to onUClick. onUserEvent uses it to pick the field
     * that receives a returned selection, so it must still hold the id of the picker that was
     * opened.
     */
    private int                 clickId          = 0;
    /**
     * Set to "company" or "person" in product mode, or to the raw flag extra in posting mode, and
     * stays empty otherwise; it goes to DialogActivity only with the loan-usage picker.
     */
    private String              type             = "";
    /**
     * The last list returned by each picker, numbered like the typeId fields and taskIds 127 to
     * 132, and sent back as checkData when that picker opens again.
     */
    private ArrayList<T>        checkData01;
    private ArrayList<T>        checkData02;
    private ArrayList<T>        checkData03;
    private ArrayList<T>        checkData04;
    private ArrayList<T>        checkData05;
    private ArrayList<T>        checkData06;
    /**
     * Scratch id of the latest picked entry. onUserEvent copies it into one of typeId01 to
     * typeId06, which getData sends as loanusage, jobs, income, education, guaranty and scale.
     */
    private String              typeId;
    private String              typeId01;
    private String              typeId02;
    private String              typeId03;
    private String              typeId04;
    private String              typeId05;
    private String              typeId06;
    /**
     * The pkid of the request shown in read-only mode, sent by getPublsihData.
     */
    private String              pikId;
    /**
     * Bounds checked on commit. Posting mode keeps these defaults; product mode replaces them with
     * the product's loanamt and loanamtmax.
     */
    private double              maxPriceMoney    = 999999999.0;
    private double              minPriceMoney    = 0.0;
    /**
     * Display name of the latest picked entry; it stays empty when the returned list holds no
     * ChildsBean.
     */
    private String              checkResult      = "";
    private UserInnerLoanInfo.PagemodelBean loanInfo;
    private LoanDetailInfo loanDetailInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_pp_supply_01);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        loanNameL.setVisibility(View.GONE);
        if (getIntent().getSerializableExtra("loanInfo") != null) {
            loanInfo = (UserInnerLoanInfo.PagemodelBean) getIntent().getSerializableExtra("loanInfo");
            setTool_bar_tx_center(loanInfo.getProname());
            // Read-only mode hides submit and the six icons and stops editing on the inputs. The
            // field values arrive later in onRefresh case 158.
            commit.setVisibility(View.GONE);
            nextIcon01.setVisibility(View.GONE);
            nextIcon02.setVisibility(View.GONE);
            nextIcon03.setVisibility(View.GONE);
            nextIcon04.setVisibility(View.GONE);
            nextIcon05.setVisibility(View.GONE);
            nextIcon06.setVisibility(View.GONE);
            pikId = loanInfo.getPkid();
            name.setFocusable(false);
            name.setFocusableInTouchMode(false);
            selectUse.setFocusable(false);
            selectUse.setFocusableInTouchMode(false);
            price.setFocusable(false);
            price.setFocusableInTouchMode(false);
            person1.setClickable(false);
            company1.setClickable(false);
            selectMode.setClickable(false);
            selectScale.setClickable(false);
            selectIdentify.setClickable(false);
            financingUse1.setClickable(false);
            person2.setClickable(false);
            company2.setClickable(false);
            financingUse2.setClickable(false);
            getPublsihData();
        } else if(getIntent().getSerializableExtra("loanDetailInfo") !=null){
            setTool_bar_tx_center("申请贷款");
            commit.setText("立即申请");
            loanDetailInfo = (LoanDetailInfo)getIntent().getSerializableExtra("loanDetailInfo");
            // Product types 10101 and 10103 lock the form to the company side; any other type
            // locks it to the person side. The chosen button is checked and made non-clickable,
            // and the other is hidden.
            if (loanDetailInfo.getProdtype().equals("10101")|loanDetailInfo.getProdtype().equals("10103")){
                company1.setChecked(true);
                company1.setClickable(false);
                person1.setVisibility(View.GONE);
                type = "company";
            }else {
                company1.setVisibility(View.GONE);
                person1.setChecked(true);
                person1.setClickable(false);
                type = "person";
            }
            // Example: loanamt 10000 and loanamtmax 50000 accept 10000 to 50000. If both are
            // 50000, the minimum drops to 0, so any amount up to 50000 passes.
            minPriceMoney = Double.valueOf(loanDetailInfo.getLoanamt());
            maxPriceMoney = Double.valueOf(loanDetailInfo.getLoanamtmax());
            if (minPriceMoney==maxPriceMoney){
                minPriceMoney = 0.0;
            }
        } else {
            setTool_bar_tx_center("发布融资需求");
            // With no flag, type stays empty. A flag other than company or person is still stored
            // in type, but neither button is changed.
            if (getIntent().getStringExtra("flag") != null) {
                type = getIntent().getStringExtra("flag");
                switch (type) {
                    case "company":
                        company1.setChecked(true);
                        person1.setChecked(false);
                        person1.setVisibility(View.GONE);
                        break;
                    case "person":
                        person1.setChecked(true);
                        company1.setChecked(false);
                        company1.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    private void getPublsihData() {
        requestParams = new RequestParams(UrlConfig.userInnerLoanNeedDetail01);
        requestParams.addBodyParameter("pkid", pikId);
        // 158 is the task id that onRefresh matches to handle this reply.
        httpUtil = new HttpUtil(context, refresh, 158, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.publishNeed01);
        requestParams.addBodyParameter("loanusage", typeId01);
        requestParams.addBodyParameter("amount", price.getText().toString());
        requestParams.addBodyParameter("initiator", "10701");

        // The person side sends jobs, income, education and the house flag, and sends genre 10102
        // only when no product is given. The company side always sends genre 10103 with guaranty
        // and scale.
        if (person1.isChecked()) {
            if (loanDetailInfo==null){
                requestParams.addBodyParameter("genre", "10102");
            }
            requestParams.addBodyParameter("jobs", typeId02);
            requestParams.addBodyParameter("income", typeId03);
            if (person2.isChecked()) {
                // ishouse is 10001 when person2 is checked and 10002 otherwise.
                requestParams.addBodyParameter("ishouse", "10001");
            } else {
                requestParams.addBodyParameter("ishouse", "10002");
            }
            requestParams.addBodyParameter("education", typeId04);
        } else {
            requestParams.addBodyParameter("genre", "10103");
            requestParams.addBodyParameter("guaranty", typeId05);
            requestParams.addBodyParameter("scale", typeId06);
        }
        // In product mode, genre is added again from the product type along with the product and
        // agency fields. On the company side this comes after the 10103 genre added above.
        if (loanDetailInfo!=null){
            requestParams.addBodyParameter("genre",loanDetailInfo.getProdtype());
            requestParams.addBodyParameter("proid",loanDetailInfo.getId()+"");
            requestParams.addBodyParameter("proname",loanDetailInfo.getProdname());
            requestParams.addBodyParameter("agencyid",loanDetailInfo.getAgencyid());
            requestParams.addBodyParameter("agencyname",loanDetailInfo.getAgencyname());
        }
        // 112 is the task id that onRefresh matches for the submit reply.
        httpUtil = new HttpUtil(context, refresh, 112, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int what, Object... arg) {
        super.onRefresh(what, arg);
        switch (what) {
            case 112:
                // Both outcomes show a dialog; on failure the server's message becomes its
                // description.
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    createDialog("提交成功", getResources().getString(R.string.publish_success));
                } else {
                    createDialog("提交失败", message);
                }
                break;
            case 158:
                // The fields are filled only on success; a failed fetch leaves the read-only form
                // empty.
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    LoanDetailNeedSupplyInfo info = gson.fromJson(data, LoanDetailNeedSupplyInfo.class);
                    // Genre 10102 checks person1 and 10103 checks company1; any other value checks
                    // neither.
                    if (info.getGenre().equals("10102")) {
                        person1.setChecked(true);
                    } else if (info.getGenre().equals("10103")) {
                        company1.setChecked(true);
                    }
                    selectUse.setText(info.getLoanusagename());
                    // Keeps only the integer part of the amount: "12000.50" becomes "12000", and
                    // "12000" stays as it is.
                    price.setText(info.getAmount().split("\\.")[0] + "");
                    selectMode.setText(info.getGuarantyname());
                    selectScale.setText(info.getScalename());
                    selectIdentify.setText(info.getJobsname());
                    financingUse1.setText(info.getIncomename());
                    // Any ishouse value other than 10001 checks company2.
                    if (info.getIshouse().equals("10001")) {
                        person2.setChecked(true);
                    } else {
                        company2.setChecked(true);
                    }
                    financingUse2.setText(info.getEducationname());
                }
                break;
        }
    }

    @OnCheckedChanged({R.id.company1, R.id.person1})
    public void changeCheck(CompoundButton view, boolean check) {
        if (view.getId() == R.id.company1) {
            if (check) {
                includeCompany.setVisibility(View.VISIBLE);
                includePerson.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.person1) {
            if (check) {
                includeCompany.setVisibility(View.GONE);
                includePerson.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.price, R.id.selectUse, R.id.selectIdentify,
            R.id.financingUseRe1, R.id.financingUseRe2, R.id.selectMode,
            R.id.selectScale, R.id.commit})
    @Override
    public void onUClick(View view) {
        // Stored for every click, including commit and price, before the switch runs; price has no
        // case and only updates clickId.
        clickId = view.getId();
        switch (view.getId()) {
            case R.id.commit:
                // Checks run in order: loan usage, then amount, then the person or company fields.
                // The first one that fails shows a toast and breaks out of the switch, so nothing
                // is sent.
                if (StringUtil.isNullOrEmpty(selectUse.getText().toString())) {
                    showToast("请选择贷款用途！");
                    break;
                }else if (StringUtil.isNullOrEmpty(price.getText().toString())) {
                    showToast("请填写贷款金额");
                    break;
                }else if (person1.isChecked()){
                    if (StringUtil.isNullOrEmpty(selectIdentify.getText().toString())) {
                        showToast("请选择身份！");
                        break;
                    } else if (StringUtil.isNullOrEmpty(financingUse1.getText().toString())) {
                        showToast("请选择收入范围！");
                        break;
                    } else if (StringUtil.isNullOrEmpty(financingUse2.getText().toString())) {
                        showToast("请选择学历！");
                        break;
                    } else if (!person2.isChecked()&!company2.isChecked()){
                        showToast("请确认是否有房产！");
                        break;
                    }
                }else {
                    if (StringUtil.isNullOrEmpty(selectMode.getText().toString())){
                        showToast("请选择担保方式！");
                        break;
                    }else if (StringUtil.isNullOrEmpty(selectScale.getText().toString())){
                        showToast("请选择企业规模！");
                        break;
                    }
                }

                // The range check runs last. With a maximum of 50000, 60000 is rejected; with a
                // minimum of 10000, 5000 is rejected. Values equal to a bound pass.
                if (Double.valueOf(price.getText().toString()) > maxPriceMoney) {
                    showToast("不超过最大金额！");
                    break;
                } else if (Double.valueOf(price.getText().toString()) < minPriceMoney) {
                    showToast("不小于最小金额！");
                    break;
                }
                getData();
                break;
            case R.id.selectUse:
                // Each picker opens DialogActivity with flag 2, its previous selection, the enum
                // URL, its own taskId and a parentid value naming the list. Only loan usage also
                // passes type.
                startActivity(new Intent(context, DialogActivity.class)
                        .putExtra("flag", "2")
                        .putExtra("checkData", checkData01)
                        .putExtra("url", UrlConfig.publicEnum)
                        .putExtra("taskId", 127)
                        .putExtra("key", new String[]{"parentid"})
                        .putExtra("value", new String[]{"loanusage"})
                        .putExtra("type", type));
                break;
            case R.id.selectIdentify:
                startActivity(new Intent(context, DialogActivity.class)
                        .putExtra("flag", "2")
                        .putExtra("checkData", checkData02)
                        .putExtra("url", UrlConfig.publicEnum)
                        .putExtra("taskId", 128)
                        .putExtra("key", new String[]{"parentid"})
                        .putExtra("value", new String[]{"profession"}));
                break;
            case R.id.financingUseRe1:
                // The result of this picker is shown in financingUse1 and sent as income.
                startActivity(new Intent(context, DialogActivity.class)
                        .putExtra("flag", "2")
                        .putExtra("checkData", checkData03)
                        .putExtra("url", UrlConfig.publicEnum)
                        .putExtra("taskId", 129)
                        .putExtra("key", new String[]{"parentid"})
                        .putExtra("value", new String[]{"39ef34f1074e41e8925cbcf3c642aaac"}));
                break;
            case R.id.financingUseRe2:
                startActivity(new Intent(context, DialogActivity.class)
                        .putExtra("flag", "2")
                        .putExtra("checkData", checkData04)
                        .putExtra("url", UrlConfig.publicEnum)
                        .putExtra("taskId", 130)
                        .putExtra("key", new String[]{"parentid"})
                        .putExtra("value", new String[]{"fcd05883edea4cca87e2bf0d9a34db34"}));
                break;
            case R.id.selectMode:
                startActivity(new Intent(context, DialogActivity.class)
                        .putExtra("flag", "2")
                        .putExtra("checkData", checkData05)
                        .putExtra("url", UrlConfig.publicEnum)
                        .putExtra("taskId", 131)
                        .putExtra("key", new String[]{"parentid"})
                        .putExtra("value", new String[]{"dkdbfs"}));
                break;
            case R.id.selectScale:
                startActivity(new Intent(context, DialogActivity.class)
                        .putExtra("flag", "2")
                        .putExtra("checkData", checkData06)
                        .putExtra("url", UrlConfig.publicEnum)
                        .putExtra("taskId", 132)
                        .putExtra("key", new String[]{"parentid"})
                        .putExtra("value", new String[]{"qygm"}));
                break;
        }
    }

    @Override
    public void onUserEvent(EventBusInfo eventBusInfo) {
        super.onUserEvent(eventBusInfo);
        if (eventBundle.getString("flag").equals("DialogActivity")) {
            checkResult = "";
            ArrayList<T> checkData = (ArrayList<T>) eventBundle.getSerializable("checkData");
            for (int i = 0; i < checkData.size(); i++) {
                if (checkData.get(i) instanceof PublicEnumInfo.ChildsBean) {
                    checkResult = ((PublicEnumInfo.ChildsBean)checkData.get(i)).getName();
                    typeId = ((PublicEnumInfo.ChildsBean)checkData.get(i)).getId();
                }
            }
            LogUtil.i("typeId---->"+typeId);
            LogUtil.i("checkResult---->"+checkResult);
            // Routes the result by clickId. If the last click was commit or price, no case matches
            // and the selection is dropped.
            switch (clickId) {
                case R.id.selectUse:
                    checkData01 = checkData;
                    typeId01 = typeId;
                    selectUse.setText(checkResult);
                    break;
                case R.id.selectIdentify:
                    checkData02 = checkData;
                    typeId02 = typeId;
                    selectIdentify.setText(checkResult);
                    break;
                case R.id.financingUseRe1:
                    checkData03 = checkData;
                    typeId03 = typeId;
                    financingUse1.setText(checkResult);
                    break;
                case R.id.financingUseRe2:
                    checkData04 = checkData;
                    typeId04 = typeId;
                    financingUse2.setText(checkResult);
                    break;
                case R.id.selectMode:
                    checkData05 = checkData;
                    typeId05 = typeId;
                    selectMode.setText(checkResult);
                    break;
                case R.id.selectScale:
                    checkData06 = checkData;
                    typeId06 = typeId;
                    selectScale.setText(checkResult);
                    break;
            }
        }
    }

    private void createDialog(String title, String describe) {
        // The dialog can be cancelled. Its image depends on whether the title contains 成功, which
        // the success title from onRefresh does and the failure title does not.
        final Dialog dialog = new Dialog(this, R.style.dialog3);
        View inflate = LayoutInflater.from(this).inflate(R.layout.publish_dialog, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.imageView);
        if (title.contains("成功")) {
            imageView.setImageResource(R.mipmap.publish_success);
        } else {
            imageView.setImageResource(R.mipmap.publish_fail);
        }
        ((TextView) inflate.findViewById(R.id.title)).setText(title);
        ((TextView) inflate.findViewById(R.id.describe)).setText(describe);
        ((TextView) inflate.findViewById(R.id.backToTop)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // backToTop opens MainActivity and posts a publishResult event on the default
                // EventBus, then finishes this activity and dismisses the dialog.
                startActivity(new Intent(PpSupplyOneActivity.this, MainActivity.class));
                Bundle bundle = new Bundle();
                bundle.putString("flag", "publishResult");
                EventBus.getDefault().post(new EventBusInfo(bundle));
                finish();
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.setContentView(inflate);
        dialog.show();
    }
}
