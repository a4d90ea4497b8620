/*
 * Shows a camera preview under a 7:10 portrait framing box and loads this workflow node's material
 * types from the server as tabs. Each shot or gallery pick is then handed to PictureActivity along
 * with the selected tab's title and material number. initData reads the intent extras, sizes the
 * frame, starts the camera and sends the tab request, and onRefresh builds the tabs from the
 * reply. The shutter and the gallery button both ask for a storage permission first, and the
 * granted callback does the work. The frame geometry in pre_m, pre_n, w and h is computed once and
 * is passed on with each shot.
 */
package com.valvolio.yingchuang.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jianjin.camera.utils.UriUtils;
import com.jianjin.camera.widget.CameraAreaView;
import com.jianjin.camera.widget.CameraContainer;
import com.jianjin.camera.widget.CameraManager;
import com.jianjin.camera.widget.ISavePicCallback;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.FlowimgInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.ScreenUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

/**
 * 拍照上传资料,取景框按竖向A4纸比例绘制
 */

public class CameraActivity extends TitleBaseActivity implements ISavePicCallback {

    @Bind(R.id.camera_container)
    CameraContainer cameraContainer;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    private CameraManager mCameraManager;

    /**
     * 上传文字列表
     */
    private List<String> tabTitles = new ArrayList<>();

    /**
     * Material numbers kept in the same order as tabTitles, so a tab's position indexes both
     * lists.
     */
    private List<String> materialnos = new ArrayList<>();

    /**
     * Title and material number of the selected tab. Both stay empty until the tab list arrives,
     * and both are sent with every picture.
     */
    private String tabTitle = "";
    private String materialno = "";
    /**
     * Workflow extras from the intent. Each one stays empty when its extra is absent.
     */
    private String flowid = "";
    private String nodeid = "";
    private String app_table = "";
    private String app_key = "";
    private FlowimgInfo flowimgInfo;

    /**
     * Horizontal and vertical margins of the framing box in pixels, set by measureA4.
     */
    private int pre_m;
    private int pre_n;
    /**
     * Width and height of the framing box in pixels.
     */
    private int w;
    private int h;

    @Bind(R.id.area_view)
    CameraAreaView area_view;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.layout_camera);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // Black tool bar with a transparent separator, showing a left title and a right-hand
        // album-import text.
        tool_bar.setBackgroundColor(getResources().getColor(R.color.blackColor));
        tool_barView.setBackgroundColor(getResources().getColor(R.color.transparent));
        setTool_bar_tx_left("上传资料");
        setTool_bar_tx_right("相册导入");
    }

    @Override
    protected void initData() {
        //接收流程参数
        if (getIntent().getStringExtra("flowid") != null) {
            flowid = getIntent().getStringExtra("flowid");
        }
        if (getIntent().getStringExtra("nodeid") != null) {
            nodeid = getIntent().getStringExtra("nodeid");
        }
        if (getIntent().getStringExtra("app_table") != null) {
            app_table = getIntent().getStringExtra("app_table");
        }
        if (getIntent().getStringExtra("app_key") != null) {
            app_key = getIntent().getStringExtra("app_key");
        }
        // The frame is sized before the camera starts, so its layout params are already set when
        // the preview begins.
        measureA4();//绘制A4限制框

        mCameraManager = CameraManager.getInstance(CameraActivity.this);
        cameraContainer.bindActivity(this);
        if (cameraContainer != null) {
            // The preview starts here and starts again in onResume, so on first launch onStart
            // runs twice.
            cameraContainer.onStart();
        }
        // This only posts the request; the tabs are built later, in onRefresh.
        getData();
    }


    private void measureA4() {

        //获取屏幕信息
        int screenWidth = ScreenUtil.getScreenWidth(context);//屏幕的宽
        // Usable height is the screen height minus the status bar and a fixed x406 dimension.
        int usableHeight = ScreenUtil.getScreenHeight(context) - ScreenUtil.getStatusHeight(context) - DimensUtil.getDimensValue(R.dimen.x406);

        LogUtil.d("screenWidth:" + screenWidth + ",usableHeight:" + usableHeight);

        // An area narrower than 7:10 (width / usable height below 0.7) pins the frame's width to
        // the small x12 margin; any other area pins its height.
        if (screenWidth * 10 < usableHeight * 7) {
            pre_m = DimensUtil.getDimensValue(R.dimen.x12);
            // t is the frame height for a width of the screen less two x12 margins at 7:10.
            // Dividing by 7 first truncates, so for example screenWidth=720, usableHeight=1200 and
            // x12=12 give w=696, t=99*10=990, pre_n=105 and h=990.
            int t = (screenWidth - pre_m * 2) / 7 * 10;
            pre_n = (usableHeight - t) / 2;

            w = screenWidth - pre_m * 2;
            // h is derived from pre_n rather than taken from t, so when usableHeight-t is odd, h
            // ends up one pixel larger than t.
            h = usableHeight - pre_n * 2;

        } else {
            // Height-bound layout: the frame fills the usable height less x12 top and bottom, and
            // the width follows at 7/10 of that height, centred. Example: screenWidth=1080,
            // usableHeight=1000, x12=12 gives t=976/10*7=679, pre_m=200, h=976, w=680.
            pre_n = DimensUtil.getDimensValue(R.dimen.x12);

            int t = (usableHeight - pre_n * 2) / 10 * 7;
            pre_m = (screenWidth - t) / 2;

            h = usableHeight - pre_n * 2;
            w = screenWidth - pre_m * 2;
        }
        LogUtil.d("A4纸的宽:" + w + ",A4纸的高:" + h + ",水平间距:" + pre_m + ",垂直间距:" + pre_n + "");

        //重新绘制四个点
        setA4UiView();
    }

    /**
     * 根据A4纸位置以及 tabLayout 位置来绘制
     */
    private void setA4UiView() {
        // The box gets the computed size and margins and sits between the tool bar and the tab
        // bar.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.setMargins(pre_m, pre_n, pre_m, pre_n);
        params.addRule(RelativeLayout.ABOVE, R.id.tabLayout);
        params.addRule(RelativeLayout.BELOW, R.id.tool_bar);
        area_view.setLayoutParams(params);
    }

    @Override
    protected void initTabPager() {

        // Tabs are added in the server's order, and each one then gets the item_tab custom view so
        // that updateTabView can restyle its text.
        for (int i = 0; i < tabTitles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(i)));
        }
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabView(tab, true);
                // Title and material number follow the selected position, which must be within
                // materialnos.
                tabTitle = tab.getText().toString();
                materialno = materialnos.get(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Skipped if the server returned no material types, because tab 0 will not exist. Tab 0 is
        // already selected when added, so selecting it again fires only onTabReselected; the
        // explicit calls below set its style, tabTitle and materialno.
        if (tabLayout.getTabCount() > 0) {
            tabLayout.getTabAt(0).select();
            updateTabView(tabLayout.getTabAt(0), true);
            tabTitle = tabTitles.get(0);
            materialno = materialnos.get(0);
        }
    }

    /**
     * 定义Tab样式
     *
     * @param i
     * @return
     */
    private View getTabView(int i) {
        // Inflated without a parent; the tab attaches it when it is set as the custom view.
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        TextView textView = (TextView) view.findViewById(R.id.tab_item_textview);
        textView.setText(tabTitles.get(i));
        return view;
    }

    /**
     * @param tab
     * @param isChecked
     */
    private void updateTabView(TabLayout.Tab tab, boolean isChecked) {
        // A selected tab gets bold text at x30 and any other tab gets normal text at x24. The text
        // is copied from the tab each time, and the tab must carry the custom view made by
        // getTabView.
        if (isChecked) {
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_item_textview);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setText(tab.getText());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.x30));

        } else {
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_item_textview);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setText(tab.getText());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.x24));
        }
    }

    @Override
    @OnClick(R.id.camera_iv_take)
    protected void onUClick(View v) {
        switch (v.getId()) {
            case R.id.camera_iv_take:
                // Shooting waits for write permission; the capture itself happens in
                // onRequestWriteSuccess through code 26.
                MPermissions.requestPermissions(CameraActivity.this, 26, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.getflowimgtype);
        requestParams.addBodyParameter("flowid", flowid);
        requestParams.addBodyParameter("nodeid", nodeid);
        // The id 240 comes back as what in onRefresh, which builds the tabs for it.
        new HttpUtil(context, refresh, 240, true, true, 1).httpPost(requestParams);
    }

    @Override
    public void onRefresh(int what, Object... msg) {
        super.onRefresh(what, msg);
        // The reply is parsed only if HttpCodeUtil accepts the inherited code and message, which
        // are read after the base handler has run.
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            if (what == 240) {
                // Names and numbers are appended in the same flowimgs order, so each tab index
                // maps to its material number.
                tabTitles.clear();
                flowimgInfo = gson.fromJson(data, FlowimgInfo.class);
                for (int i = 0; i < flowimgInfo.getFlowimgs().size(); i++) {
                    tabTitles.add(flowimgInfo.getFlowimgs().get(i).getMaterialname());
                }
                for (int i = 0; i < flowimgInfo.getFlowimgs().size(); i++) {
                    materialnos.add(flowimgInfo.getFlowimgs().get(i).getMaterialno());
                }
                initTabPager();
            }
        }
    }


    // 相册选图请求码
    private int REQUEST_PICTURE = 2;

    //上传照片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result is handled as a gallery pick. Errors, such as a null intent, are printed
        // and dropped.
        if (resultCode == RESULT_OK) {
            try {
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    /** 打开所选图片的路径 */
                    Bundle bundleString = new Bundle();
                    bundleString.putString("tabtitle", tabTitle);
                    bundleString.putString("materialno", materialno);
                    // The content URI is turned into a file path. Unlike in saveComplete, no frame
                    // geometry or flag is sent for gallery images.
                    bundleString.putString("imgUri", UriUtils.getPath(this, selectedImage));
                    bundleString.putString("app_table", app_table);
                    bundleString.putString("app_key", app_key);
                    startActivity(PictureActivity.class, bundleString);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void saveComplete(String path) {
        // Called once the camera has stored a shot at path. Besides the tab data, it passes the
        // frame geometry and a flag naming this activity.
        Bundle bundleString = new Bundle();
        bundleString.putString("tabtitle", tabTitle);
        bundleString.putString("materialno", materialno);

        bundleString.putInt("pre_m", pre_m);
        bundleString.putInt("pre_n", pre_n);
        bundleString.putInt("w", w);
        bundleString.putInt("h", h);

        bundleString.putString("flag", "CameraActivity");
        bundleString.putString("imgUri", path);
        bundleString.putString("app_table", app_table);
        bundleString.putString("app_key", app_key);
        startActivity(PictureActivity.class, bundleString);
    }

    @Override
    public void saveFailure(String error) {
        showToast("存储失败!");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview runs while the activity is in front, and onPause stops it.
        if (cameraContainer != null) {
            cameraContainer.onStart();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cameraContainer != null) {
            cameraContainer.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, the camera manager is detached and the camera is released.
        mCameraManager.unbindView();
        cameraContainer.releaseCamera();
    }

    @Override
    public void onClickRightTx() {
        // Album import needs read permission first; code 25 leads to onRequestReadSuccess or
        // onRequestReadFailed.
        MPermissions.requestPermissions(CameraActivity.this, 25, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @PermissionGrant(25)
    protected void onRequestReadSuccess() {
        // The picked image comes back through onActivityResult.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICTURE);
    }

    @PermissionDenied(25)
    protected void onRequestReadFailed() {
        showToast("未获取到sd卡存储权限");
    }

    @PermissionGrant(26)
    protected void onRequestWriteSuccess() {
        // This activity is passed as the callback, so saveComplete or saveFailure follows the
        // shot.
        cameraContainer.takePicture(this);
    }

    @PermissionDenied(26)
    protected void onRequestWriteFailed() {
        showToast("未获取到sd卡存储权限");
    }
}
