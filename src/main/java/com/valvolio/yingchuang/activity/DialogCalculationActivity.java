/*
 * Shows a loan calculator dialog where the user enters an amount and a term, checks both against
 * bounds passed in the launching intent, and shows the interest, guarantee fee, handling fee and
 * total cost returned by a POST request. initData reads the bounds and draws the range titles and
 * four placeholder results. onUClick validates the input and calls getData, which sends the
 * request. onRefresh parses the reply into DataInfo and redraws the four results. The request code
 * 160 set in getData is the value onRefresh switches on, and the inherited requestParams,
 * httpUtil, code, message and data fields carry state between these steps.
 */
package com.valvolio.yingchuang.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseActivity;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;

import java.io.Serializable;

import org.xutils.http.RequestParams;

public class DialogCalculationActivity extends BaseActivity {

    @Bind(R.id.moneyTitle)
    TextView moneyTitle;
    @Bind(R.id.applyMoney)
    EditText applyMoney;
    @Bind(R.id.timeTitle)
    TextView timeTitle;
    @Bind(R.id.applyTime)
    EditText applyTime;
    @Bind(R.id.tips)
    TextView tips;
    @Bind(R.id.result01)
    TextView result01;
    @Bind(R.id.result02)
    TextView result02;
    @Bind(R.id.result03)
    TextView result03;
    @Bind(R.id.result04)
    TextView result04;

    private String maxMoney, minMoney, maxTime, minTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_dialog_calculation);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getData() {
        // Sends the raw field text as amount and loanperiod, plus the id extra from the intent. In
        // this class getData is called from onUClick only after every range check has passed, so
        // both values are integers within range.
        requestParams = new RequestParams(UrlConfig.calculation);
        requestParams.addBodyParameter("amount", applyMoney.getText().toString());
        requestParams.addBodyParameter("loanperiod", applyTime.getText().toString());
        requestParams.addBodyParameter("id", getIntent().getStringExtra("id"));
        // The 160 given here comes back as the what value matched in onRefresh.
        httpUtil = new HttpUtil(context, refresh, 160, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    protected void initData() {
        // Makes the window's decor background transparent so only the dialog layout itself is
        // painted.
        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));

        // The four bounds arrive as strings and are parsed with Integer.valueOf on every check, so
        // they must be integer text.
        maxMoney = getIntent().getStringExtra("maxMoney");
        minMoney = getIntent().getStringExtra("minMoney");
        maxTime = getIntent().getStringExtra("maxTime");
        minTime = getIntent().getStringExtra("minTime");

        // When a bound pair collapses to one value, the lower bound drops to 1. For example, max
        // "50" and min "50" give the range 1~50, and any entry from 1 to 50 passes.
        if (maxMoney.equals(minMoney)) minMoney = "1";
        if (maxTime.equals(minTime)) minTime = "1";

        // The title keeps its label at normal size and appends the range in dark gray at 0.9 size,
        // for example 金额(范围：1~50万).
        moneyTitle.setText(SpannableStringUtils.getBuilder("金额")
                .append("(范围：" + minMoney + "~" + maxMoney + "万)").setProportion(0.9f)
                .setForegroundColor(ContextCompat.getColor(context, R.color.darkGray)).create());

        timeTitle.setText(SpannableStringUtils.getBuilder("期限")
                .append("(范围：" + minTime + "~" + maxTime + "个月)").setProportion(0.9f)
                .setForegroundColor(ContextCompat.getColor(context, R.color.darkGray)).create());

        // Each result shows its label, a "--" placeholder in orange at 1.2 size, and the 万 unit at
        // 0.9 size. onRefresh later replaces "--" with the server value in the same layout.
        result01.setText(SpannableStringUtils.getBuilder("利息\n")
                .append("--").setForegroundColor(ContextCompat.getColor(context, R.color.btnOrange)).setProportion(1.2f)
                .append("万").setProportion(0.9f).create());
        result02.setText(SpannableStringUtils.getBuilder("担保费\n")
                .append("--").setForegroundColor(ContextCompat.getColor(context, R.color.btnOrange)).setProportion(1.2f)
                .append("万").setProportion(0.9f).create());
        result03.setText(SpannableStringUtils.getBuilder("手续费\n")
                .append("--").setForegroundColor(ContextCompat.getColor(context, R.color.btnOrange)).setProportion(1.2f)
                .append("万").setProportion(0.9f).create());
        result04.setText(SpannableStringUtils.getBuilder("总费用\n")
                .append("--").setForegroundColor(ContextCompat.getColor(context, R.color.btnOrange)).setProportion(1.2f)
                .append("万").setProportion(0.9f).create());
    }

    @Override
    @OnClick({R.id.calculation, R.id.close})
    public void onUClick(View v) {
        switch (v.getId()) {
            case R.id.calculation:
                // Checks run in a fixed order: amount first, then term. Only the first failing
                // rule shows a toast. Text that is not an integer, such as "1.5", or a value beyond
                // the int range makes Integer.valueOf throw, and gets its own toast.
                try {
                if (StringUtil.isNullOrEmpty(applyMoney.getText().toString())) {
                    showToast("请输入贷款金额!");
                } else if (Integer.valueOf(applyMoney.getText().toString()) > Integer.valueOf(maxMoney)) {
                    showToast("贷款金额不能大于最大值!");
                } else if (Integer.valueOf(applyMoney.getText().toString()) < Integer.valueOf(minMoney)) {
                    showToast("贷款金额不能小于最小值!");
                } else if (StringUtil.isNullOrEmpty(applyTime.getText().toString())) {
                    showToast("请输入贷款期限!");
                } else if (Integer.valueOf(applyTime.getText().toString()) > Integer.valueOf(maxTime)) {
                    showToast("贷款期限不能大于最大值!");
                } else if (Integer.valueOf(applyTime.getText().toString()) < Integer.valueOf(minTime)) {
                    showToast("贷款期限不能小于最小值!");
                } else {
                    getData();
                }
                } catch (NumberFormatException e) {
                    showToast("请输入有效的整数!");
                }
                break;
            // Close finishes the dialog without sending anything.
            case R.id.close:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(int what, Object... Result) {
        // CodeUtil gates the update on the inherited code and message fields, so a reply it
        // rejects leaves the placeholders or the previous results on screen.
        super.onRefresh(what, Result);
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (what) {
                case 160:
                    // Gson fills DataInfo by matching the JSON keys interest, vouchfee, handlefee
                    // and totalcost to its field names.
                    DataInfo info = gson.fromJson(data, DataInfo.class);
                    result01.setText(SpannableStringUtils.getBuilder("利息\n")
                            .append(info.getInterest()).setForegroundColor(ContextCompat.getColor(context, R.color.btnOrange)).setProportion(1.2f)
                            .append("万").setProportion(0.9f).create());
                    result02.setText(SpannableStringUtils.getBuilder("担保费\n")
                            .append(info.getVouchfee()).setForegroundColor(ContextCompat.getColor(context, R.color.btnOrange)).setProportion(1.2f)
                            .append("万").setProportion(0.9f).create());
                    result03.setText(SpannableStringUtils.getBuilder("手续费\n")
                            .append(info.getHandlefee()).setForegroundColor(ContextCompat.getColor(context, R.color.btnOrange)).setProportion(1.2f)
                            .append("万").setProportion(0.9f).create());
                    result04.setText(SpannableStringUtils.getBuilder("总费用\n")
                            .append(info.getTotalcost()).setForegroundColor(ContextCompat.getColor(context, R.color.btnOrange)).setProportion(1.2f)
                            .append("万").setProportion(0.9f).create());
                    break;
            }
        }
    }

    /**
     * Holds the four amounts of one calculation reply as strings, which are shown as received with
     * no numeric parsing.
     */
    class DataInfo implements Serializable {
        private String interest;
        private String vouchfee;
        private String handlefee;
        private String totalcost;

        public String getInterest() {
            return interest;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }

        public String getVouchfee() {
            return vouchfee;
        }

        public void setVouchfee(String vouchfee) {
            this.vouchfee = vouchfee;
        }

        public String getHandlefee() {
            return handlefee;
        }

        public void setHandlefee(String handlefee) {
            this.handlefee = handlefee;
        }

        public String getTotalcost() {
            return totalcost;
        }

        public void setTotalcost(String totalcost) {
            this.totalcost = totalcost;
        }
    }
}
