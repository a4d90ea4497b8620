/*
 * Shows a loan form with amount, start date and term, which is first filled from the server and
 * then saved back to it. initData reads four identifiers from the launching intent and requests
 * the defaults under result code 244, and onRefresh copies any non-empty values into the three
 * inputs. Tapping the date field or its row opens a bottom date dialog, and other_bottom closes
 * the screen. Confirm checks the three inputs and then posts them with the identifiers under code
 * 245; a successful save closes the screen.
 */
package com.valvolio.yingchuang.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.devwu.utils.ToastUtil;
import com.hyb.library.PreventKeyboardBlockUtil;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseActivity;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.BottomTimeUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * des:放款信息弹框页
 */
public class BottomBankMessageActivity extends BaseActivity {

    //确认按钮
    @Bind(R.id.confirm)
    TextView confirm;
    //选择日期布局
    @Bind(R.id.layout_date)
    LinearLayout layoutDate;
    //放款金额
    @Bind(R.id.edit_loanamount)
    EditText edit_loanamount;
    //放款日期
    @Bind(R.id.edit_loandate)
    EditText edit_loandate;
    //放款期限
    @Bind(R.id.edit_loanperiod)
    EditText edit_loanperiod;

    /**
     * Built in initView around edit_loandate and reused by every date tap; onUClick calls init
     * before each showDialog.
     */
    private BottomTimeUtil bottomTimeUtil;
    /**
     * The four identifiers default to the empty string. If an intent lacks one, the parameter is
     * still sent in both requests, with an empty value.
     */
    private String app_key = "";
    private String app_table = "";
    private String buttonid = "";
    private String taskid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.transparent, this);
        // The content view is set before the superclass's onCreate runs.
        setContentView(R.layout.include_bottom_bank_message);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lay = getWindow().getAttributes();

        // Sizes the window to the full display width and height on the attributes object fetched
        // above.
        lay.width = display.getWidth();
        lay.height = display.getHeight();

        // A missing extra returns null, which leaves the empty-string default in place.
        if (getIntent().getStringExtra("app_key") != null) {
            app_key = getIntent().getStringExtra("app_key");
        }

        if (getIntent().getStringExtra("app_table") != null) {
            app_table = getIntent().getStringExtra("app_table");
        }

        if (getIntent().getStringExtra("buttonid") != null) {
            buttonid = getIntent().getStringExtra("buttonid");
        }

        if (getIntent().getStringExtra("taskid") != null) {
            taskid = getIntent().getStringExtra("taskid");
        }

        // Needs app_key and app_table from the intent, so it runs only after the extras are read.
        getWploanDefault();
    }

    //获取默认放款信息
    private void getWploanDefault() {
        requestParams = new RequestParams(UrlConfig.getWploanDefault);
        requestParams.addBodyParameter("app_key", app_key);
        requestParams.addBodyParameter("app_table", app_table);
        // 244 is the result code that onRefresh switches on to fill the form from this reply.
        httpUtil = new HttpUtil(context, this, 244, true, true, 1);
        httpUtil.httpPost(requestParams);
    }
    //初始化布局
    @Override
    protected void initView() {
        super.initView();

        setHintSpan("请输入放款金额", edit_loanamount);
        setHintSpan("请选择放款日期", edit_loandate);
        setHintSpan("请输入放款期限", edit_loanperiod);

        bottomTimeUtil = new BottomTimeUtil(context, R.layout.include_bottom_time, edit_loandate);
    }

    /**
     * des:设置hint
     */
    private void setHintSpan(String text, EditText editText) {
        // The span runs from index 0 to the hint's length. It sets an absolute size in pixels from
        // the dimension resource, so the hint's size does not depend on the size of the typed
        // text.
        SpannableString ss = new SpannableString(text);//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(DimensUtil.getDimensValue(R.dimen.text_size26), false);//设置字体大小，false表示单位是px
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The hint is wrapped in a SpannedString, an immutable copy of the spanned text, before it
        // is set.
        editText.setHint(new SpannedString(ss));
    }
    //注册防键盘遮挡
    @Override
    protected void onResume() {
        super.onResume();
        // confirm is passed as the button view. Registering here and unregistering in onPause keep
        // the helper active only while the screen is in the foreground.
        PreventKeyboardBlockUtil.getInstance((Activity) context).setBtnView(confirm).register();
    }
    //注销防键盘遮挡
    @Override
    protected void onPause() {
        super.onPause();
        PreventKeyboardBlockUtil.getInstance((Activity) context).setBtnView(confirm).unRegister();
    }
    //点击事件
    @Override
    @OnClick({R.id.other_bottom, R.id.edit_loandate, R.id.confirm, R.id.layout_date})
    protected void onUClick(View v) {
        super.onUClick(v);
        switch (v.getId()) {
            case R.id.other_bottom:
                finish();
                break;
            // The date field and its surrounding row behave the same way: init is called before
            // showDialog on every tap.
            case R.id.edit_loandate:
                bottomTimeUtil.init();
                bottomTimeUtil.showDialog();
                break;
            case R.id.layout_date:
                bottomTimeUtil.init();
                bottomTimeUtil.showDialog();
                break;
            case R.id.confirm:
                // Checks run in the order amount, date, term. The first empty one shows its toast
                // and returns, so with an empty amount the date and term are not checked and
                // nothing is sent.
                if (StringUtil.isNullOrEmpty(edit_loanamount.getText().toString())) {
                    ToastUtil.showShort("请输入放款金额!");
                    return;
                }
                if (StringUtil.isNullOrEmpty(edit_loandate.getText().toString())) {
                    ToastUtil.showShort("请选择放款日期!");
                    return;
                }
                if (StringUtil.isNullOrEmpty(edit_loanperiod.getText().toString())) {
                    ToastUtil.showShort("请输入放款期限!");
                    return;
                }
                saveWploan();
                break;
        }
    }
    //保存放款信息
    private void saveWploan() {
        // Sends the inputs exactly as typed, with no trimming or number parsing here; the reply
        // arrives in onRefresh as code 245.
        requestParams = new RequestParams(UrlConfig.saveWploan);
        requestParams.addBodyParameter("app_key", app_key);
        requestParams.addBodyParameter("app_table", app_table);
        requestParams.addBodyParameter("buttonid", buttonid);
        requestParams.addBodyParameter("taskid", taskid);
        requestParams.addBodyParameter("amt", edit_loanamount.getText().toString());
        requestParams.addBodyParameter("begindate", edit_loandate.getText().toString());
        requestParams.addBodyParameter("term", edit_loanperiod.getText().toString());
        httpUtil = new HttpUtil(context, this, 245, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(final int resultCode, final Object... result) {
        super.onRefresh(resultCode, result);
        // code, message and data are not declared in this class and are read after
        // super.onRefresh. Nothing in the switch runs unless CodeUtil accepts the code.
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (resultCode) {
                case 244:
                    try {
                        JSONObject loanData = new JSONObject(data);
                        // optString gives an empty string for an absent key, and the checks below
                        // leave that input unchanged. So a reply with only amt fills just the
                        // amount.
                        String amt = loanData.optString("amt");
                        String begindate = loanData.optString("begindate");
                        String term = loanData.optString("term");
                        if (!StringUtil.isNullOrEmpty(amt)) {
                            edit_loanamount.setText(amt);
                        }
                        if (!StringUtil.isNullOrEmpty(begindate)) {
                            edit_loandate.setText(begindate);
                        }
                        if (!StringUtil.isNullOrEmpty(term)) {
                            edit_loanperiod.setText(term);
                        }
                    } catch (JSONException e) {
                        // If the reply is not valid JSON, the object is never built and all three
                        // inputs stay as they were.
                        e.printStackTrace();
                    }
                    break;
                case 245:
                    // Reached only when CodeUtil accepted the save reply; the screen then closes.
                    showToast("保存成功!");
                    finish();
                    break;
            }
        }
    }
}
