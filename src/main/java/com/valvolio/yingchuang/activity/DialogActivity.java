/*
 * Shows a selection dialog whose options come either from a fixed list of funding rounds or from a
 * POST request, and hands the chosen items back over EventBus. initData reads the intent and
 * builds a GridCheckAdapter; for remote options it calls commitData, and onRefresh later appends
 * the parsed options and reapplies the preselected items. The adapter reports selections through
 * checkChange. With flag "1", a grid with clean and sure buttons is shown and the result is posted
 * from onDestroy; with flag "2", each change is posted at once and the activity finishes.
 */
package com.valvolio.yingchuang.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.GridCheckAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.PublicEnumInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

public class DialogActivity<T> extends TitleBaseActivity implements GridCheckAdapter.CheckDataChangeListener {

    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.bottomL)
    LinearLayout bottomL;
    private String flag = "1";
    private String url = "";
    private String type = "";
    /**
     * Parallel arrays read from the intent; commitData sends value[i] under key[i], so value needs
     * at least as many entries as key.
     */
    private String[] key;// 请求参数名
    private String[] value;// 请求参数值
    private List<T> checkData;
    private Bundle bundle;
    private List<T> dataList;
    private GridCheckAdapter gridCheckAdapter;
    private int taskId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.btnOrange, this);//透明状态栏
        setContentView(R.layout.activity_dialog);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClickLeftRelativeLayout() {
        super.onClickLeftRelativeLayout();
    }

    @Override
    protected void initData() {
        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        bundle = new Bundle();
        dataList = new ArrayList<>();

        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        flag = getIntent().getStringExtra("flag");
        url = getIntent().getStringExtra("url");

        // The label 投资阶段 given in place of a URL selects a fixed list of funding rounds, so no
        // request is made and T is String. Any other value is treated as a request URL, with its
        // parameters and task id read from the intent.
        if (url.equals("投资阶段")) {
            dataList.add((T) "天使轮");
            dataList.add((T) "Pre-A轮");
            dataList.add((T) "A轮");
            dataList.add((T) "B轮");
            dataList.add((T) "C轮");
            dataList.add((T) "D轮");
            dataList.add((T) "E轮及以后");
        } else {
            taskId = getIntent().getIntExtra("taskId", 0);
            key = getIntent().getStringArrayExtra("key");
            value = getIntent().getStringArrayExtra("value");
        }

        setTool_bar_tx_center("请选择");
        gridCheckAdapter = new GridCheckAdapter(dataList, context, flag);

        // Only flag "1" shows the grid and the bottom buttons; any other flag puts the options in
        // the list.
        if (flag.equals("1")) {
            bottomL.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            gridView.setAdapter(gridCheckAdapter);
        } else {
            listView.setAdapter(gridCheckAdapter);
        }
        // A selection passed back in is marked in the adapter before any remote options exist;
        // onRefresh marks it again once they arrive.
        if (getIntent().getSerializableExtra("checkData") != null) {
            checkData = (List<T>) getIntent().getSerializableExtra("checkData");
            LogUtil.i("checkData---->" + checkData.size());
            gridCheckAdapter.initArray(checkData);
        }
        gridCheckAdapter.setCheckDataChangeListener(this);

        if (!url.equals("投资阶段")) {
            commitData();
        }
    }

    @Override
    public void checkChange(List<?> checkData) {
        // With flag "2", a single change ends the dialog: the selection is posted at once, and
        // onDestroy does not post it again because it only handles flag "1".
        this.checkData = (List<T>) checkData;
        if (flag.equals("2")) {
            bundle.putString("flag", "DialogActivity");
            bundle.putSerializable("checkData", (Serializable) this.checkData);
            EventBus.getDefault().post(new EventBusInfo(bundle));
            finish();
        }
    }

    @Override
    @OnClick({R.id.clean, R.id.sure})
    protected void onUClick(View view) {
        switch (view.getId()) {
            case R.id.clean:
                // checkData is null when nothing has been chosen yet, so there is nothing to
                // clear. Otherwise the list is emptied in place, and the adapter is resynced and
                // redrawn.
                if (checkData != null) {
                    checkData.clear();
                    gridCheckAdapter.initArray(checkData);
                    gridCheckAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.sure:
                // Null and empty both mean no selection, and both keep the dialog open.
                if (checkData == null) {
                    showToast("请至少选择一项!");
                    return;
                } else if (checkData.size() == 0) {
                    showToast("请至少选择一项!");
                    return;
                }
                if (flag.equals("1")) {
                    finish();
                    // 选择结果在onDestroy中发送
                }
                break;
        }
    }

    private void commitData() {
        // Builds a POST to url with every key/value pair as a body parameter and sends it through
        // HttpUtil with the task id from the intent; the response is handled in onRefresh.
        requestParams = new RequestParams(url);
        // 添加请求参数
        for (int i = 0; i < key.length; i++) {
            requestParams.addBodyParameter(key[i], value[i]);
        }
        httpUtil = new HttpUtil(context, refresh, taskId, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int what, Object... obj) {
        super.onRefresh(what, obj);
        switch (what) {
            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
            case 111:
            case 112:
            case 127:
            case 128:
            case 129:
            case 130:
            case 131:
            case 132:
            case 133:
            case 134:
            case 135:
            case 172:
                // For these request codes the result is used only when HttpCodeUtil.CodeUtil
                // accepts code and message; data is then parsed as a PublicEnumInfo and every
                // child is appended to the options.
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    PublicEnumInfo publicEnumInfo = gson.fromJson(data, PublicEnumInfo.class);
                    for (int i = 0; i < publicEnumInfo.getChilds().size(); i++) {
                        dataList.add((T) publicEnumInfo.getChilds().get(i));
                    }
                    gridCheckAdapter.setType(type);
                    // Reapplies the preselected items now that the matching options exist, then
                    // redraws the view.
                    gridCheckAdapter.initArray(checkData);
                    gridCheckAdapter.notifyDataSetChanged();

                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Runs on every exit with flag "1", including back, so the current checkData, even if
        // null, is always posted.
        if (flag.equals("1")) {
            bundle.putString("flag", "DialogActivity");
            bundle.putSerializable("checkData", (Serializable) checkData);
            EventBus.getDefault().post(new EventBusInfo(bundle));
        }
        super.onDestroy();
    }

}
