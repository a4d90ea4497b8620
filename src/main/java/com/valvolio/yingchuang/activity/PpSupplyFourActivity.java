/*
 * Screen for posting an activity request. Tapping the type row opens DialogActivity to choose an
 * activity type. The choice comes back as an EventBus event, and onUserEvent turns it into the
 * displayed name and typeId. The commit click requires both a type and a description before
 * getData posts them as genre and bewrite under task 116. A successful response finishes this
 * screen and opens ServiceParkActivity.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.PublicEnumInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import java.io.Serializable;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * T is used only as the element type of checkData, whose items are tested at runtime for
 * PublicEnumInfo.ChildsBean.
 */
public class PpSupplyFourActivity<T> extends TitleBaseActivity {

    //活动类型
    @Bind(R.id.financingUse)
    TextView financingUse;
    @Bind(R.id.financingUseRe)
    RelativeLayout financingUseRe;
    //活动描述
    @Bind(R.id.describe01)
    EditText describe01;
    //弹框选择的数据
    private List<T> checkData;
    //弹框内容
    private String checkResult = "";

    private int clickId = 0;
    // 类型
    private String typeId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_pp_supply_04);
        //父类中的初始化方法
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        setTool_bar_tx_center("发布活动需求");

    }

    @Override
    @OnClick({R.id.financingUseRe,R.id.commit})
    public void onUClick(View view) {
        clickId = view.getId();
        switch (view.getId()) {
            case R.id.financingUseRe:
                // DialogActivity is given the current selection, the enum URL, task id 134 and a
                // single query pair, parentid=activitytype, to load the activity type list.
                startActivity(new Intent(context, DialogActivity.class).putExtra("flag", "2").putExtra("checkData", (Serializable) checkData).putExtra("url",UrlConfig.publicEnum).putExtra("taskId",134).putExtra("key",new String[]{"parentid"}).putExtra("value",new String[]{"activitytype"}));
                break;
            case R.id.commit:
                // financingUse only gets text from onUserEvent, so an empty label means no type
                // has been chosen yet.
                if (StringUtil.isNullOrEmpty(financingUse.getText().toString())) {
                    showToast("请选择活动类型");
                    return;
                }
                if (StringUtil.isNullOrEmpty(describe01.getText().toString())) {
                    showToast("请输入活动详细的描述");
                    return;
                }
                getData();
                break;
        }
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.publishNeed04);
        // typeId comes from the last selection event, not from the label text.
        requestParams.addBodyParameter("genre", typeId);
        requestParams.addBodyParameter("bewrite", describe01.getText().toString());
        httpUtil = new HttpUtil(context, refresh, 116, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onUserEvent(EventBusInfo event) {
        super.onUserEvent(event);
        // Only events flagged "DialogActivity" are handled here. eventBundle is inherited state
        // that the parent fills in.
        if (eventBundle.getString("flag").equals("DialogActivity")) {
            checkResult = "";
            checkData = (List) eventBundle.getSerializable("checkData");
            // If several ChildsBean items are present, the last one wins. If none is present, the
            // label is cleared while typeId keeps its earlier value.
            for (int i = 0; i < checkData.size(); i++) {

                if (checkData.get(i) instanceof PublicEnumInfo.ChildsBean) {
                    checkResult = (((PublicEnumInfo.ChildsBean) checkData.get(i)).getName());
                    typeId = ((PublicEnumInfo.ChildsBean) checkData.get(i)).getId();

                }
            }
            financingUse.setText(checkResult);}
    }

    @Override
    public void onRefresh(int taskId, Object... obj) {
        super.onRefresh(taskId, obj);
        // Only a successful result with task id 116 leaves the screen. A failure does nothing
        // further here.
        if (taskId == 116) {
            if (HttpCodeUtil.CodeUtil(context, code, message)) {
                showToast("发布成功！");
                finish();
                startActivity(new Intent(context, ServiceParkActivity.class).putExtra("flag", "other"));
            }
        }


    }
}
