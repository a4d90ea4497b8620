/*
 * Shows a screen for adding or editing one participant's name, duty and phone. initData reads the
 * "flag" extra to choose the mode and sets the title. In edit mode it also fills the fields from a
 * serialized AttendsBean and keeps its id. The confirm button leads to onViewClicked, which
 * validates the three inputs and posts them to one endpoint, with request index 71 for add and 70
 * for edit. onRefresh receives the result under that index and, on a successful code, shows a
 * toast and closes the screen.
 */
package com.valvolio.yingchuang.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.ActiveJoinPersonInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import org.xutils.http.RequestParams;

public class EditPartnerActivity extends TitleBaseActivity {

    @Bind(R.id.tool_barView)
    View toolBarView;
    @Bind(R.id.tool_bar_left_icon)
    AppCompatImageView toolBarLeftIcon;
    @Bind(R.id.tool_bar_left_relativeLayout)
    RelativeLayout toolBarLeftRelativeLayout;
    @Bind(R.id.tool_bar_tx_right)
    TextView toolBarTxRight;
    @Bind(R.id.tool_bar_tx_left)
    TextView toolBarTxLeft;
    @Bind(R.id.searchView)
    SearchView searchView;
    @Bind(R.id.tool_bar_tx_center)
    TextView toolBarTxCenter;
    @Bind(R.id.tool_bar_tx_address)
    TextView toolBarTxAddress;
    @Bind(R.id.tool_bar_right_icon)
    AppCompatImageView toolBarRightIcon;
    @Bind(R.id.tool_bar_right_relativeLayout)
    RelativeLayout toolBarRightRelativeLayout;
    @Bind(R.id.tool_bar_right_icon_l)
    AppCompatImageView toolBarRightIconL;
    @Bind(R.id.tool_bar_right_relativeLayout_l)
    RelativeLayout toolBarRightRelativeLayoutL;
    @Bind(R.id.tool_bar)
    RelativeLayout toolBar;

    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.duty)
    EditText duty;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.clickSure)
    TextView clickSure;

    @Bind(R.id.text1)
    TextView text1;
    @Bind(R.id.text2)
    TextView text2;
    @Bind(R.id.text3)
    TextView text3;
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;


    /**
     * flag holds "add" or "edit" once initData has matched one of them. id is set only in edit
     * mode and stays null when adding.
     */
    private String flag, id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        // The layout is attached before super.onCreate runs, so the content is already in place
        // for anything that call does with this activity's views.
        setContentView(R.layout.activity_edit_partner);
        super.onCreate(savedInstanceState);
    }

    /**
     * The mode is chosen by an exact string match on the "flag" extra. Any other value leaves
     * flag, the title and the fields untouched.
     */
    @Override
    protected void initData() {
        if (getIntent().getStringExtra("flag").equals("add")) {
            flag = getIntent().getStringExtra("flag");
            setTool_bar_tx_center("新增参与人");
        } else if (getIntent().getStringExtra("flag").equals("edit")) {
            flag = getIntent().getStringExtra("flag");
            id = getIntent().getStringExtra("id");
            // In edit mode the intent must carry a serializable AttendsBean under "bean". Its
            // name, duty and phone prefill the three inputs, so the user edits the current values.
            ActiveJoinPersonInfo.AttendsBean bean = (ActiveJoinPersonInfo.AttendsBean) getIntent().getSerializableExtra("bean");
            setTool_bar_tx_center("编辑参与人");
            name.setText(bean.getAttendname());
            duty.setText(bean.getAttendduty());
            phone.setText(bean.getAttendcell());
        }
    }


    /**
     * Dispatches on the mode stored by initData. The two paths differ only in the id parameter and
     * the request index.
     */
    @OnClick(R.id.clickSure)
    public void onViewClicked() {
        if (flag.equals("add")) {
            getActiveAdd();
        } else if (flag.equals("edit")) {
            getActiveEdit();
        }
    }

    /**
     * Checks name, duty and phone in that order and stops at the first empty one with a toast, so
     * no request is sent. Only one message shows per click: for example, with duty and phone both
     * empty, only the duty message appears.
     */
    private void getActiveAdd() {
        if (StringUtil.isNullOrEmpty(name.getText().toString())) {
            showToast("姓名不可为空");
            return;
        } else if (StringUtil.isNullOrEmpty(duty.getText().toString())) {
            showToast("职务不可为空");
            return;
        } else if (StringUtil.isNullOrEmpty(phone.getText().toString())) {
            showToast("电话不可为空");
            return;
        }
        // requestParams and httpUtil are inherited fields, and both are replaced on every submit.
        requestParams = new RequestParams(UrlConfig.activeEditAndAddPerson);
        requestParams.addBodyParameter("attendname", name.getText().toString());
        requestParams.addBodyParameter("attendcell", phone.getText().toString());
        requestParams.addBodyParameter("attendduty", duty.getText().toString());
        // Index 71 is the value onRefresh later receives for this request, and it selects the
        // add-success branch there.
        httpUtil = new HttpUtil(this, refresh, 71, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * Uses the same validation as getActiveAdd. The extra id parameter identifies the record taken
     * from the intent.
     */
    private void getActiveEdit() {
        if (StringUtil.isNullOrEmpty(name.getText().toString())) {
            showToast("姓名不可为空");
            return;
        } else if (StringUtil.isNullOrEmpty(duty.getText().toString())) {
            showToast("职务不可为空");
            return;
        } else if (StringUtil.isNullOrEmpty(phone.getText().toString())) {
            showToast("电话不可为空");
            return;
        }
        requestParams = new RequestParams(UrlConfig.activeEditAndAddPerson);
        requestParams.addBodyParameter("id", id);
        requestParams.addBodyParameter("attendname", name.getText().toString());
        requestParams.addBodyParameter("attendcell", phone.getText().toString());
        requestParams.addBodyParameter("attendduty", duty.getText().toString());
        // Index 70 routes the reply to the edit-success branch of onRefresh.
        httpUtil = new HttpUtil(this, refresh, 70, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * super.onRefresh runs first. code and message below are inherited fields that are not set in
     * this class, so they must already hold the reply for the index that arrived.
     */
    @Override
    public void onRefresh(int index, Object... obj) {
        super.onRefresh(index, obj);
        switch (index) {
            case 70:
                try {
                    // Only a true result from HttpCodeUtil.CodeUtil closes the screen. On false,
                    // or on an exception, which is only printed, the activity stays open and the
                    // user can submit again.
                    if (HttpCodeUtil.CodeUtil(this, code, message)) {
                        showToast("编辑成功！");
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 71:
                try {
                    if (HttpCodeUtil.CodeUtil(this, code, message)) {
                        showToast("新增成功！");
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Any other index is ignored here.
            default:
                break;

        }

    }

}
