/*
 * Follows the same three modes as PpNeedFourActivity, but the only input is a description. A
 * passed row's text is shown read-only, a "pkid" fetches the need (task 162) and shows it
 * read-only, or an editable form posts bewrite, genre and initiator under the taskId field.
 * getStartText is the hook for the passed row, and subclasses set the protected fields before
 * super.initData.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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
 * Publishes a service / product need (genre 11224) through publishNeed06; the description is the
 * only input. Started with a "companyInfo" row, or the "pkid" of a published need, it shows that
 * need read-only. PpSupplySevenActivity and MidPublishNeedActivity are this form with another
 * genre: they set the fields below before calling super.initData.
 */
public class PpSupplySixActivity extends TitleBaseActivity {
    protected EditText describe01;
    protected View commit;

    protected String publishTitle = "发布服务产品需求";
    protected String viewTitle = "服务产品需求";
    /**
     * The genre is always preset here, so unlike PpNeedFourActivity there is no type choice.
     */
    protected String genre = "11224";
    protected String url = UrlConfig.publishNeed06;
    /**
     * A reply with this tag counts as a successful publish. Tag 162 is checked first, so this
     * value has to differ from 162.
     */
    protected int taskId = 118;
    /**
     * MemberListActivity type opened after a successful publish.
     */
    protected String resultType = "company";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        // Same form as PpSupplyEightActivity: one description field and the commit button.
        setContentView(R.layout.activity_pp_supply_08);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        describe01 = findViewById(R.id.describe01);
        commit = findViewById(R.id.commit);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUClick(v);
            }
        });

        // Only null means there is no row. An empty string still gives read-only mode with an
        // empty field.
        String startText = getStartText();
        if (startText != null) {
            setReadOnly();
            describe01.setText(startText);
        } else if (getIntent().getStringExtra("pkid") != null) {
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
     * Description of the row this screen was started with; null when there is none.
     */
    protected String getStartText() {
        UserInnerCompanyInfo.PagemodelBean info = (UserInnerCompanyInfo.PagemodelBean) getIntent().getSerializableExtra("companyInfo");
        // No row gives null. A row whose bewrite is null or empty gives "".
        return info == null ? null : StringUtil.isNullOrEmpty(info.getBewrite()) ? "" : info.getBewrite();
    }

    private void setReadOnly() {
        setTool_bar_tx_center(viewTitle);
        commit.setVisibility(View.GONE);
        describe01.setFocusable(false);
        describe01.setFocusableInTouchMode(false);
    }

    @Override
    public void onUClick(View v) {
        if (v.getId() != R.id.commit) {
            return;
        }
        // A non-empty description is the only requirement before posting.
        if (StringUtil.isNullOrEmpty(describe01.getText().toString())) {
            showToast("请填写简要的描述");
            return;
        }
        getData();
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(url);
        requestParams.addBodyParameter("bewrite", describe01.getText().toString());
        requestParams.addBodyParameter("genre", genre);
        // Always "10701" here, while PpNeedFourActivity sends "10702".
        requestParams.addBodyParameter("initiator", "10701");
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
            // Only the description is taken from the detail reply.
            describe01.setText(gson.fromJson(data, UserInnerCompanyInfo.PagemodelBean.class).getBewrite());
        } else if (tag == taskId) {
            showToast("发布成功！");
            finish();
            // The publish screen finishes, and MemberListActivity opens with the type set in
            // resultType.
            startActivity(new Intent(context, MemberListActivity.class).putExtra("type", resultType));
        }
    }
}
