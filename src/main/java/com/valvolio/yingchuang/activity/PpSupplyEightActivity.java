/*
 * Screen for posting a free-text request with a single description box. The commit click checks
 * that the description is not empty, and getData then posts it with fixed genre and initiator
 * codes under task id 120. onRefresh picks up that task's result and shows a dialog with a success
 * or failure icon and text. The dialog's back button returns to MainActivity, broadcasts a
 * publishResult event on EventBus and closes this screen.
 */
package com.valvolio.yingchuang.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class PpSupplyEightActivity extends TitleBaseActivity {
    //描述1
    @Bind(R.id.describe01)
    EditText describe01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the status bar and layout are set before super.onCreate, so the
        // parent's initialisation runs against this layout.
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_pp_supply_08);
        //父类中的初始化方法
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        setTool_bar_tx_center("发布其他需求");

    }

    @OnClick({R.id.commit})
    public void onUClick() {
        // A blank description stops here with a toast, and no request is sent.
        if (StringUtil.isNullOrEmpty(describe01.getText().toString())) {
            showToast("请填写简要的描述");
            return;
        }
        getData();


    }

    @Override
    protected void getData() {
        // Each call builds a fresh RequestParams into the inherited field. The genre and initiator
        // values are fixed, so only bewrite changes between submissions.
        requestParams = new RequestParams(UrlConfig.publishNeed08);
        requestParams.addBodyParameter("bewrite", describe01.getText().toString());
        requestParams.addBodyParameter("genre", "11229");
        requestParams.addBodyParameter("initiator", "10701");
        // Task id 120 is the value onRefresh matches to recognise this request's response.
        httpUtil = new HttpUtil(context, refresh, 120, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int taskId, Object... obj) {
        super.onRefresh(taskId, obj);
        // Responses for other task ids are left to the parent's onRefresh.
        if (taskId == 120) {
            // code and message are inherited state that is read after super.onRefresh. On failure,
            // message is shown as the dialog's text.
            if (HttpCodeUtil.CodeUtil(context, code, message)) {
                createDialog("提交成功", getResources().getString(R.string.publish_success));

            } else {
                createDialog("提交失败", message);
            }
        }


    }

    /**
     * The icon is chosen from the title text. "提交成功" contains "成功" and gets the success image,
     * while "提交失败" does not and gets the failure image.
     */
    private void createDialog(String title, String describe) {
        final Dialog dialog = new Dialog(PpSupplyEightActivity.this, R.style.dialog3);
        View inflate = LayoutInflater.from(PpSupplyEightActivity.this).inflate(R.layout.publish_dialog, null);

        ImageView pic = (ImageView) inflate.findViewById(R.id.imageView);
        if (title.contains("成功")) {
            pic.setImageResource(R.mipmap.publish_success);
        } else {
            pic.setImageResource(R.mipmap.publish_fail);
        }
        TextView titles = (TextView) inflate.findViewById(R.id.title);
        titles.setText(title);
        TextView describes = (TextView) inflate.findViewById(R.id.describe);
        describes.setText(describe);
        TextView backToTop = (TextView) inflate.findViewById(R.id.backToTop);
        backToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity, posts the publishResult flag, finishes this activity, then
                // dismisses the dialog.
                startActivity(new Intent(PpSupplyEightActivity.this, MainActivity.class));
                Bundle bundle = new Bundle();
                bundle.putString("flag", "publishResult");
                EventBus.getDefault().post(new EventBusInfo(bundle));
                finish();
                dialog.dismiss();
            }
        });
        // A back press can dismiss the dialog without leaving the screen. Only backToTop navigates
        // away.
        dialog.setCancelable(true);
        dialog.setContentView(inflate);
        dialog.show();


    }

}
