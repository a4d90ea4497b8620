/*
 * Lets the user publish an activity event, or shows one passed in as the "activeInfo" extra in
 * read-only form. initData fills and locks the form in view mode and, in either mode, creates two
 * bottom date pickers tied to financingTime and financingTime1. onUClick opens the matching picker
 * or, for commit, checks the required fields and calls getData, which posts the form with tag 126.
 * A successful reply in onRefresh closes the screen and opens UserInnerActivity.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.UserInnerActiveInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.BottomTimeUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import org.xutils.http.RequestParams;

public class PpNeedSixActivity extends TitleBaseActivity {
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.name1)
    EditText name1;
    @Bind(R.id.name2)
    EditText name2;
    @Bind(R.id.financingTime)
    TextView financingTime;
    @Bind(R.id.selectTime)
    LinearLayout selectTime;
    @Bind(R.id.financingTime1)
    TextView financingTime1;
    @Bind(R.id.selectTime1)
    LinearLayout selectTime1;
    @Bind(R.id.commit)
    Button commit;
    @Bind(R.id.nextIcon01)
    AppCompatImageView nextIcon01;


    private BottomTimeUtil bottomTimeUtil;//底部选时间日期的滑轮工具类（用于发布页面时间选择）
    private BottomTimeUtil bottomTimeUtil1;//底部选时间日期的滑轮工具类（用于发布页面时间选择）
    //传过来的activeInfo
    private UserInnerActiveInfo.PagemodelBean activeInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor,this);
        setContentView(R.layout.activity_pp_need_06);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.publishSupply06);
        requestParams.addBodyParameter("title", name.getText().toString());
        requestParams.addBodyParameter("agenciesname", name1.getText().toString());
        requestParams.addBodyParameter("activitiesguests", name2.getText().toString());
        requestParams.addBodyParameter("begintime", financingTime.getText().toString());
        // Tag 126 is what onRefresh matches to handle this reply.
        httpUtil = new HttpUtil(context, refresh, 126, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    protected void initData() {
        // A non-null activeInfo switches to view mode: the text fields stop taking focus, the
        // first date row stops responding to taps, and commit and the arrow are hidden before the
        // fields are filled.
        if (getIntent().getSerializableExtra("activeInfo") != null) {
            activeInfo = (UserInnerActiveInfo.PagemodelBean) getIntent().getSerializableExtra("activeInfo");
            setTool_bar_tx_center("活动项目");
            commit.setVisibility(View.GONE);
            nextIcon01.setVisibility(View.GONE);
            name.setFocusable(false);
            name.setFocusableInTouchMode(false);
            name1.setFocusable(false);
            name1.setFocusableInTouchMode(false);
            name2.setFocusable(false);
            name2.setFocusableInTouchMode(false);
            selectTime.setClickable(false);

            name.setText(activeInfo.getActivities_name());
            name1.setText(activeInfo.getAgenciesname());
            name2.setText(activeInfo.getActivitiesguests());
            financingTime.setText(activeInfo.getBegintime());
        }else {
            setTool_bar_tx_center("发布活动项目");
        }

        // Both pickers are built in either mode so the click handlers can always use them; each is
        // given the text view it belongs to.
        bottomTimeUtil = new BottomTimeUtil(this, R.layout.include_bottom_time, financingTime);
        bottomTimeUtil1 = new BottomTimeUtil(this, R.layout.include_bottom_time, financingTime1);

    }

    @OnClick({R.id.selectTime, R.id.selectTime1, R.id.commit})
    @Override
    public void onUClick(View v) {
        switch (v.getId()) {
            case R.id.selectTime:
                // init runs again before every showDialog, on each tap of the row.
                bottomTimeUtil.init();
                bottomTimeUtil.showDialog();
                break;
            case R.id.selectTime1:
                bottomTimeUtil1.init();
                bottomTimeUtil1.showDialog();
                break;
            case R.id.commit:
                // The checks stop at the first empty field and show that field's hint as the
                // toast, so the message follows the layout's hint text. For example, an empty
                // name1 with name filled shows name1's hint and sends nothing.
                if (StringUtil.isNullOrEmpty(name.getText().toString())){
                    showToast(name.getHint().toString());
                    return;
                }else if (StringUtil.isNullOrEmpty(name1.getText().toString())){
                    showToast(name1.getHint().toString());
                    return;
                }else if (StringUtil.isNullOrEmpty(name2.getText().toString())){
                    showToast(name2.getHint().toString());
                    return;
                }else if (StringUtil.isNullOrEmpty(financingTime.getText().toString())){
                    showToast(financingTime.getHint().toString());
                    return;
                }
                getData();
                break;
        }
    }

    @Override
    public void onRefresh(int tag, Object... data) {
        // super.onRefresh runs first; code and message below are fields inherited from the base
        // class.
        super.onRefresh(tag, data);
        switch (tag){
            case 126:
                // On success the activity finishes and opens UserInnerActivity with type "active".
                // When CodeUtil returns false nothing more happens here and the form stays open.
                if (HttpCodeUtil.CodeUtil(context,code,message)){
                    showToast("发布成功！");
                    finish();
                    startActivity(new Intent(context,UserInnerActivity.class).putExtra("type","active"));
                }
                break;
        }
    }
}
