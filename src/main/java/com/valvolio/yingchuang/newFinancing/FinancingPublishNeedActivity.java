/*
 * Shows a form for publishing an equity financing need. When the launching intent carries a pkid
 * extra, the same form opens read-only and is filled with an existing item. The base class calls
 * initData, getData, onUClick and onRefresh. Each network call goes through HttpUtil with a
 * request code (114, 165, 190 or 191), and onRefresh uses that code to choose the handler for the
 * reply. Industry and stage options are fetched from one enum endpoint on every tap and shown in
 * bottom grid pickers, and the ids they hold are posted with the form. A submit reply opens a
 * result dialog that leads back to MainActivity.
 */
package com.valvolio.yingchuang.newFinancing;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.PublicEnumInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.BottomGridUtil;
import com.valvolio.yingchuang.util.BottomTimeUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * 项目融资————需求发布
 */
public class FinancingPublishNeedActivity extends TitleBaseActivity {

    /**
     * Holds the detail record of an existing item. gson fills it by matching JSON keys to these
     * field names, so the names follow the server's spelling. Only title, amount, sellshares,
     * established_at, industryname, stagename, isincome, isprofit and bewrite are read back into
     * the form.
     */
    class PublishData implements Serializable {
        private String pkid;
        private String chno;
        private String title;
        private String amount;
        private String sellshares;
        private String established_at;
        private String bewrite;
        private String isincome;
        private String isprofit;
        private String chstatus;
        private String statusname;
        private String create_time;
        private String update_at;
        private String reviwer_id;
        private String review_date;
        private String return_reason;
        private String stage;
        private String stagename;
        private String industry;
        private String industryname;

        public String getPkid() {
            return pkid;
        }

        public void setPkid(String pkid) {
            this.pkid = pkid;
        }

        public String getChno() {
            return chno;
        }

        public void setChno(String chno) {
            this.chno = chno;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getSellshares() {
            return sellshares;
        }

        public void setSellshares(String sellshares) {
            this.sellshares = sellshares;
        }

        public String getEstablished_at() {
            return established_at;
        }

        public void setEstablished_at(String established_at) {
            this.established_at = established_at;
        }

        public String getBewrite() {
            return bewrite;
        }

        public void setBewrite(String bewrite) {
            this.bewrite = bewrite;
        }

        public String getIsincome() {
            return isincome;
        }

        public void setIsincome(String isincome) {
            this.isincome = isincome;
        }

        public String getIsprofit() {
            return isprofit;
        }

        public void setIsprofit(String isprofit) {
            this.isprofit = isprofit;
        }

        public String getChstatus() {
            return chstatus;
        }

        public void setChstatus(String chstatus) {
            this.chstatus = chstatus;
        }

        public String getStatusname() {
            return statusname;
        }

        public void setStatusname(String statusname) {
            this.statusname = statusname;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_at() {
            return update_at;
        }

        public void setUpdate_at(String update_at) {
            this.update_at = update_at;
        }

        public String getReviwer_id() {
            return reviwer_id;
        }

        public void setReviwer_id(String reviwer_id) {
            this.reviwer_id = reviwer_id;
        }

        public String getReview_date() {
            return review_date;
        }

        public void setReview_date(String review_date) {
            this.review_date = review_date;
        }

        public String getReturn_reason() {
            return return_reason;
        }

        public void setReturn_reason(String return_reason) {
            this.return_reason = return_reason;
        }

        public String getStage() {
            return stage;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public String getStagename() {
            return stagename;
        }

        public void setStagename(String stagename) {
            this.stagename = stagename;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getIndustryname() {
            return industryname;
        }

        public void setIndustryname(String industryname) {
            this.industryname = industryname;
        }
    }

    /**
     * Views bound by id. The pair person/company answers the isincome field and the pair
     * person1/company1 answers isprofit, both when the form is sent and when it is filled from a
     * detail reply.
     */
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.price)
    EditText price;
    @Bind(R.id.price1)
    EditText price1;
    @Bind(R.id.selectTime)
    LinearLayout selectTime;
    @Bind(R.id.financingTime)
    TextView financingTime;
    @Bind(R.id.industryL)
    LinearLayout industryL;
    @Bind(R.id.industry)
    TextView industry;
    @Bind(R.id.stageL)
    LinearLayout stageL;
    @Bind(R.id.stage)
    TextView stage;
    @Bind(R.id.person)
    RadioButton person;
    @Bind(R.id.company)
    RadioButton company;
    @Bind(R.id.person1)
    RadioButton person1;
    @Bind(R.id.company1)
    RadioButton company1;
    @Bind(R.id.describe01)
    EditText describe01;
    @Bind(R.id.commit)
    Button commit;

    //    底部选择时间
    private BottomTimeUtil bottomTimeUtil;
    //    底部选择行业
    private BottomGridUtil bottomIndustry;
    //    底部选择阶段
    private BottomGridUtil bottomStage;

    /**
     * Id of the item shown in read-only mode. It is set only from the intent extra and sent as the
     * pkid parameter of the detail request, and it stays null while publishing.
     */
    private String pkid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the layout is already in place when
        // the base class's own creation steps run.
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_financing_publish_need);

        super.onCreate(savedInstanceState);
    }

    /**
     * Chooses view mode or publish mode from the pkid extra. It reads and changes the bound views,
     * so binding must already have happened.
     */
    @Override
    protected void initData() {
        if (getIntent().getStringExtra("pkid") != null) {
            setTool_bar_tx_center("股权项目");

            pkid = getIntent().getStringExtra("pkid");

            // Clearing the compound drawables removes the indicators on the three selection rows,
            // and hiding commit leaves no way to submit.
            financingTime.setCompoundDrawables(null, null, null, null);
            industry.setCompoundDrawables(null, null, null, null);
            stage.setCompoundDrawables(null, null, null, null);

            commit.setVisibility(View.GONE);

            // Both focus flags are cleared on each text field so it cannot be edited, and the rows
            // and radio buttons stop taking clicks. The values are filled in later by the 165
            // reply.
            name.setFocusableInTouchMode(false);
            name.setFocusable(false);
            price.setFocusableInTouchMode(false);
            price.setFocusable(false);
            price1.setFocusableInTouchMode(false);
            price1.setFocusable(false);
            selectTime.setClickable(false);
            industryL.setClickable(false);
            stageL.setClickable(false);
            person.setClickable(false);
            company.setClickable(false);
            person1.setClickable(false);
            company1.setClickable(false);
            describe01.setFocusableInTouchMode(false);
            describe01.setFocusable(false);

            getPublishData();
        } else {
            setTool_bar_tx_center("发布股权项目");

            // The three pickers are created only in publish mode, and each is handed the TextView
            // of its row. In view mode, the rows that would open them are made non-clickable
            // above.
            bottomTimeUtil = new BottomTimeUtil(context, R.layout.include_bottom_time, financingTime);
            bottomIndustry = new BottomGridUtil(context, R.layout.include_bottom_financing_publish, industry);
            bottomStage = new BottomGridUtil(context, R.layout.include_bottom_financing_publish, stage);
        }
    }

    /**
     * Requests the item's detail by pkid. The reply arrives in onRefresh under code 165 and fills
     * the form.
     */
    private void getPublishData() {
        String url = UrlConfig.userInnerFinancingDetail;
        requestParams = new RequestParams(url);
        requestParams.addBodyParameter("pkid", pkid);
        httpUtil = new HttpUtil(context, refresh, 165, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * Builds the submit request from the form, and the reply comes back under code 114. Text
     * fields are sent as typed. Each radio pair is sent as 10001 when its first button is checked
     * and as 10002 otherwise.
     */
    @Override
    protected void getData() {
        String url = UrlConfig.publishNeed02;
        requestParams = new RequestParams(url);
        requestParams.addBodyParameter("title", name.getText().toString());
        requestParams.addBodyParameter("amount", price.getText().toString());
        requestParams.addBodyParameter("sellshares", price1.getText().toString());
        requestParams.addBodyParameter("established_at", financingTime.getText().toString());
        requestParams.addBodyParameter("bewrite", describe01.getText().toString());
        requestParams.addBodyParameter("initiator", "10701");
        if (person.isChecked()) {
            requestParams.addBodyParameter("isincome", "10001");
        } else {
            requestParams.addBodyParameter("isincome", "10002");
        }
        if (person1.isChecked()) {
            requestParams.addBodyParameter("isprofit", "10001");
        } else {
            requestParams.addBodyParameter("isprofit", "10002");
        }
        requestParams.addBodyParameter("version", "1.2");
        // Stage and industry are sent as the ids held by the pickers, not as the names shown in
        // the TextViews that the commit checks test.
        requestParams.addBodyParameter("stage", bottomStage.getSelectStrId());
        requestParams.addBodyParameter("industry", bottomIndustry.getSelectStrId());
        httpUtil = new HttpUtil(context, refresh, 114, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    //    获取行业
    private void getIndustry() {
        // Both enum lookups call the same endpoint and differ only in parentid and request code,
        // 190 for industry and 191 for stage, which is how onRefresh tells the replies apart.
        String url = UrlConfig.publicEnum;
        requestParams = new RequestParams(url);
        requestParams.addBodyParameter("parentid", "guquanindustry");
        httpUtil = new HttpUtil(context, refresh, 190, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    //    获取处于阶段
    private void getStage() {
        String url = UrlConfig.publicEnum;
        requestParams = new RequestParams(url);
        requestParams.addBodyParameter("parentid", "guquanstage");
        httpUtil = new HttpUtil(context, refresh, 191, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * Handles the four bound clickables by view id. The industry and stage rows do not open a
     * picker directly: they start a fetch, and only a successful reply opens it.
     */
    @OnClick({R.id.selectTime, R.id.industryL, R.id.stageL, R.id.commit})
    @Override
    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.selectTime:
                // init runs before every showDialog, so the time picker is set up again on each
                // tap.
                bottomTimeUtil.init();
                bottomTimeUtil.showDialog();
                break;
            case R.id.industryL:
                getIndustry();
                break;
            case R.id.stageL:
                getStage();
                break;
            case R.id.commit:
                // The checks run in form order and stop at the first empty value with a toast, and
                // getData runs only when all nine pass. For example, a filled name with an empty
                // amount stops at the second check and sends nothing.
                if (StringUtil.isNullOrEmpty(name.getText().toString())) {
                    showToast("请输入项目名称");
                    return;
                }

                if (StringUtil.isNullOrEmpty(price.getText().toString())) {
                    showToast("请输入融资金额！");
                    return;
                }

                if (StringUtil.isNullOrEmpty(price1.getText().toString())) {
                    showToast("请输入出让股份！");
                    return;
                }

                if (StringUtil.isNullOrEmpty(financingTime.getText().toString())) {
                    showToast("请选择成立时间！");
                    return;
                }

                // The result is true only when neither button of the pair is checked, so either
                // answer lets the check pass.
                if (!person.isChecked() & !company.isChecked()) {
                    showToast("请确认收入！");
                    return;
                }

                if (!person1.isChecked() & !company1.isChecked()) {
                    showToast("请确认盈利！");
                    return;
                }

                // Industry and stage are checked through the text shown in their rows.
                if (StringUtil.isNullOrEmpty(industry.getText().toString())) {
                    showToast("请确认选择行业");
                    return;
                }

                if (StringUtil.isNullOrEmpty(stage.getText().toString())) {
                    showToast("请确认投资阶段");
                    return;
                }

                if (StringUtil.isNullOrEmpty(describe01.getText().toString())) {
                    showToast("请填写简要的描述！");
                    return;
                }

                getData();
                break;
        }
    }

    /**
     * super.onRefresh runs first, and the code, message and data fields used below are read only
     * after it. HttpCodeUtil.CodeUtil decides from code and message whether a reply counts as a
     * success.
     */
    @Override
    public void onRefresh(int what, Object... object) {
        super.onRefresh(what, object);
        switch (what) {
            case 114:

                // A submit reply always opens the result dialog. Success shows the publish_success
                // string and failure shows the server's message.
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    createDialog("提交成功", getResources().getString(R.string.publish_success));
                } else {
                    createDialog("提交失败", message);
                }
                break;

            case 190:
                if (HttpCodeUtil.CodeUtil(context, code, message)) {

                    // The reply's children become the grid items. If a choice was made on an
                    // earlier tap, its id is passed to the adapter so it stays marked when the
                    // picker reopens.
                    PublicEnumInfo publicEnumInfo = gson.fromJson(data, PublicEnumInfo.class);

                    bottomIndustry.initData(publicEnumInfo.getChilds());
                    if (!StringUtil.isNullOrEmpty(bottomIndustry.getSelectStrId())) {
                        bottomIndustry.getAdapter().notifyData(bottomIndustry.getSelectStrId());
                    }

                    bottomIndustry.showDialog();


                }
                break;

            case 191:
                if (HttpCodeUtil.CodeUtil(context, code, message)) {

                    PublicEnumInfo publicEnumInfo = gson.fromJson(data, PublicEnumInfo.class);

                    bottomStage.initData(publicEnumInfo.getChilds());
                    // Only the stage picker has its title set here.
                    bottomStage.setTitle("投资阶段");
                    if (!StringUtil.isNullOrEmpty(bottomStage.getSelectStrId())) {
                        bottomStage.getAdapter().notifyData(bottomStage.getSelectStrId());
                    }

                    bottomStage.showDialog();


                }
                break;

            case 165:
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    // In the detail reply, amount and sellshares keep only the part before the
                    // first dot, so 120.50 is shown as 120 and 15 stays 15.
                    PublishData publishData = gson.fromJson(data, PublishData.class);

                    name.setText(publishData.getTitle());
                    price.setText(publishData.getAmount().split("\\.")[0]);
                    price1.setText(publishData.getSellshares().split("\\.")[0]);
                    financingTime.setText(publishData.getEstablished_at());

                    industry.setText(publishData.getIndustryname());

                    stage.setText(publishData.getStagename());


                    // Any isincome value other than 10001 checks the second button of the pair,
                    // and isprofit is handled the same way.
                    if (publishData.getIsincome().equals("10001")) {
                        person.setChecked(true);
                    } else {
                        company.setChecked(true);
                    }

                    if (publishData.getIsprofit().equals("10001")) {
                        person1.setChecked(true);
                    } else {
                        company1.setChecked(true);
                    }

                    describe01.setText(publishData.getBewrite());
                }
                break;
        }
    }

    /**
     * Shows the submit result. The success image is chosen when the title contains 成功, so 提交成功
     * gets publish_success and 提交失败 gets publish_fail.
     */
    private void createDialog(String title, String message) {
        final Dialog dialog = new Dialog(this, R.style.dialog3);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.publish_dialog, null);
        //初始化控件
        final ImageView imageView = inflate.findViewById(R.id.imageView);
        if (title.contains("成功")) {
            imageView.setImageResource(R.mipmap.publish_success);
        } else {
            imageView.setImageResource(R.mipmap.publish_fail);
        }

        TextView tvTitle = inflate.findViewById(R.id.title);
        tvTitle.setText(title);
        TextView tvMessage = inflate.findViewById(R.id.describe);
        tvMessage.setText(message);

        TextView backToTop = inflate.findViewById(R.id.backToTop);
        // Tapping backToTop opens MainActivity and posts an EventBus event whose bundle flag is
        // publishResult. It then finishes this screen and dismisses the dialog.
        backToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FinancingPublishNeedActivity.this, MainActivity.class));
                Bundle bundle = new Bundle();
                bundle.putString("flag", "publishResult");
                EventBus.getDefault().post(new EventBusInfo(bundle));
                finish();
                dialog.dismiss();
            }
        });

        //将布局设置给Dialog
        dialog.setCancelable(true);
        // The dialog is cancelable, so back dismisses it and leaves this screen open.
        dialog.setContentView(inflate);
        //显示对话框
        dialog.show();
    }
}
