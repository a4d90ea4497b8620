/*
 * Shows one activity's details and signs people up for it. getData posts the id, and the answer
 * comes back through onRefresh with what 62. That branch fills the header texts, the picture, the
 * apply bar and up to eight stacked avatars, and keeps the parsed ActiveDetailInfo for sharing and
 * navigation. Tapping apply opens a bottom sheet whose person list is loaded under what 69, and
 * onResume reloads it while the sheet is showing. Committing the selected people posts under what
 * 72, after which the sheet closes and the invitation page opens.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.MyActionPersonAdapter;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.ActiveDetailInfo;
import com.valvolio.yingchuang.entity.ActiveJoinPersonInfo;
import com.valvolio.yingchuang.entity.UserInnerActiveInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.BaseBottomUtil;
import com.valvolio.yingchuang.util.BitmapUtil;
import com.valvolio.yingchuang.util.BottomMapUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.ScreenUtils;
import com.valvolio.yingchuang.util.ShareAppUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.CircleImageView;
import com.valvolio.yingchuang.view.MyListView;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

@SuppressWarnings("all")
public class ServiceActDetailActivity extends TitleBaseActivity {

    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.text1)
    TextView text1;
    @Bind(R.id.text2)
    TextView text2;
    @Bind(R.id.text3)
    TextView text3;
    @Bind(R.id.R1)
    RelativeLayout R1;
    @Bind(R.id.text4)
    TextView text4;
    @Bind(R.id.applyActiveL)
    LinearLayout applyActiveL;
    @Bind(R.id.applyActive)
    Button applyActive;
    @Bind(R.id.lookInvitation)
    Button lookInvitation;

    private int marginLeft = 0;
    private ActiveDetailInfo activeDetailInfo;
    private BottomMapUtil mapUtil;
    private String id;
    private ShareAppUtil shareApp;
    private String url;
    private BaseBottomUtil baseBottomUtil;
    private ViewHolder viewHolder;
    private List<ActiveJoinPersonInfo.AttendsBean> personInfos;
    private MyActionPersonAdapter personAdapter;
    private UserInnerActiveInfo.PagemodelBean activeInfo;
    private ActiveJoinPersonInfo activeJoinPersonInfo;
    private List<commitBean> commitInfos;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        // The layout is set before super.onCreate, so anything the base onCreate does with the
        // view hierarchy sees this layout.
        setContentView(R.layout.activity_service_act_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The apply bar stays hidden until the detail response decides whether to show it.
        applyActiveL.setVisibility(View.GONE);

        mapUtil = new BottomMapUtil(context,
                R.layout.include_bottom_map, R.style.bindDialog);

        // There are two entry styles: a serialized list item supplies id and name, or plain "id"
        // and "name" extras do. Only the first sets the toolbar title at once; the other waits for
        // the detail response.
        if (getIntent().getSerializableExtra("activeInfo") != null) {
            activeInfo = (UserInnerActiveInfo.PagemodelBean) getIntent().getSerializableExtra("activeInfo");
            id = activeInfo.getId();
            name = activeInfo.getActivities_name();
            setTool_bar_tx_center(name);
        } else {
            id = getIntent().getStringExtra("id");
            name = getIntent().getStringExtra("name");
        }

        // url is the shareable page address for this id and is reused by sharing and by the "more"
        // screen.
        url = UrlConfig.active + id;

        setTool_bar_right_icon(R.drawable.ic_share);

        getData();

        shareApp = new ShareAppUtil(context);

    }

    @Override
    protected void initView() {
        // personInfos is the single list the adapter is built on; the 69 handler refills it in
        // place.
        personInfos = new ArrayList();
        commitInfos = new ArrayList();
        baseBottomUtil = new BaseBottomUtil(context, R.layout.include_bottom_active);

        // The holder binds to the sheet's own view, so its fields refer to views inside the bottom
        // sheet, not the activity layout.
        viewHolder = new ViewHolder(baseBottomUtil.boomSheetView);

        personAdapter = new MyActionPersonAdapter(personInfos, context);

        viewHolder.bottomPersonList.setAdapter(personAdapter);
    }

    /**
     * 获取数据
     */
    @Override
    protected void getData() {
        // The answer is delivered to onRefresh with what = 62.
        requestParams = new RequestParams(UrlConfig.activeDetail);
        requestParams.addBodyParameter("id", id);
        httpUtil = new HttpUtil(this, refresh, 62, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onClickRightRelativeLayout() {
        super.onClickRightRelativeLayout();
        // activeDetailInfo stays null until the detail response arrives, so sharing does nothing
        // before then.
        if (activeDetailInfo == null) {
            return;
        }
        shareWebAndMin(activeDetailInfo);
    }

    private void shareWebAndMin(ActiveDetailInfo activeInfo) {

        Bitmap bitmap = ScreenUtils.snapShotNoStatusBarAndToolbar(this);
        LogUtil.d("bitmap size byte:" + bitmap.getByteCount() + ",kb:" + bitmap.getByteCount() / 1024.0);

        // Above 128 KB the bitmap is replaced by a compressed fresh snapshot. For example, 720 ×
        // 1280 at 4 bytes per pixel is 3,686,400 bytes, 3600 KB, so it is compressed, while 100 ×
        // 200 gives 80,000 bytes, about 78 KB, and is shared as is.
        if (bitmap.getByteCount() / 1024.0 > 128) {
            bitmap = BitmapUtil.instance().compressBitmap(ScreenUtils.
                    snapShotNoStatusBarAndToolbar(this), false, 128);
        }

        // The activity name serves as both title and description; the mini-program card also gets
        // the detail path with this id and the mini-program user name.
        UMWeb umWeb = shareApp.getUMWebBitmap(url, activeInfo.getActivities_name(),
                activeInfo.getActivities_name(), bitmap);
        UMMin umMin = shareApp.getUMMinBitmap(url, activeInfo.getActivities_name(),
                activeInfo.getActivities_name(), bitmap,
                UrlConfig.actDetailWinShare + id, UrlConfig.winUserName);

        shareApp.shareWebAndUMMin(umWeb, umMin);
    }


    @Override
    public void onRefresh(int what, Object... result) {
        super.onRefresh(what, result);
        // Nothing below runs unless HttpCodeUtil.CodeUtil accepts the inherited code and message.
        if (HttpCodeUtil.CodeUtil(this, code, message)) {
            switch (what) {
                case 62:
                    // Any parse failure or null value throws into the catch, which only logs, so
                    // the views after the failing step keep their previous state.
                    try {
                        activeDetailInfo = gson.fromJson(data, ActiveDetailInfo.class);
                        setTool_bar_tx_center(activeDetailInfo.getActivities_name());
                        if (!StringUtil.isNullOrEmpty(activeDetailInfo.getActivities_image()))
                            LoaderBitmap.loadImage(image, activeDetailInfo.getActivities_image(),
                                    ImageView.ScaleType.FIT_XY);
                        // Status 3 hides the apply bar; every other status shows it.
                        if (activeDetailInfo.getIntStatus() == 3) {
                            applyActiveL.setVisibility(View.GONE);
                        } else {
                            applyActiveL.setVisibility(View.VISIBLE);
                        }
                        // The invitation button is only ever made visible here, never hidden, so
                        // otherwise its visibility is whatever the layout gives it.
                        if (activeDetailInfo.getAppucount().equals("10001"))
                            lookInvitation.setVisibility(View.VISIBLE);
                        text1.setText(activeDetailInfo.getStoptime());
                        text2.setText(activeDetailInfo.getBegintime());
                        text3.setText(activeDetailInfo.getAppusercount()+"人");
                        text4.setText(activeDetailInfo.getActivities_address());
                        // At most eight avatars are added: the loop breaks when i reaches 8, so
                        // only indexes 0 to 7 are drawn.
                        for (int i = 0; i < activeDetailInfo.getAppuser().size(); i++) {
                            if (i > 7) {
                                break;
                            }
                            CircleImageView imageView = new CircleImageView(this);

                            // Each avatar is x60 square and pinned to the right edge, and
                            // rightMargin grows by x40 per avatar, so neighbours overlap by x20.
                            // For example, i = 0 sits flush right, and i = 2 gets rightMargin
                            // 2·x40 and is drawn over i = 1 because it is added later.
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DimensUtil.getDimensValue(R.dimen.x60),
                                    DimensUtil.getDimensValue(R.dimen.x60));

                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            params.rightMargin = marginLeft;

                            imageView.setLayoutParams(params);

                            if (!StringUtil.isNullOrEmpty(activeDetailInfo.getAppuser().get(i).getHeadimg()))
                                LoaderBitmap.loadImage(imageView, activeDetailInfo.getAppuser().get(i).getHeadimg(),
                                        ImageView.ScaleType.CENTER_CROP);
                            else {
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                imageView.setImageResource(R.drawable.icon_default_portrait);
                            }

                            marginLeft += DimensUtil.getDimensValue(R.dimen.x40);

                            R1.addView(imageView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 72:
                    if (HttpCodeUtil.CodeUtil(this, code, message)) {
                        showToast("提交成功！");
                        // On a successful commit the sheet closes and the invitation page opens,
                        // with the current user id and the activity id as the userid and acid
                        // query values.
                        baseBottomUtil.dismissDialog();
                        startActivity(new Intent(context, WebViewActivity.class).
                                putExtra("title", "邀请函").
                                putExtra("imageUrl", activeDetailInfo.getActivities_image()).
                                putExtra("activeName", activeDetailInfo.getActivities_name()).
                                putExtra("url", UrlConfig.invitation + "userid=" +
                                        StringUtil.getUserId(context) + "&acid=" +
                                        activeDetailInfo.getId()));
                    }
                    break;
                case 69:
                    try {
                        if (HttpCodeUtil.CodeUtil(this, code, message)) {
                            // The list is cleared and refilled in place so the adapter keeps the
                            // same list instance.
                            personInfos.clear();
                            activeJoinPersonInfo = gson.fromJson(data, ActiveJoinPersonInfo.class);

                            for (int i = 0; i < activeJoinPersonInfo.getAttends().size(); i++) {
                                personInfos.add(activeJoinPersonInfo.getAttends().get(i));
                            }

                            // An empty list swaps the scroll view for the empty-state text.
                            if (personInfos.size() == 0) {
                                viewHolder.bottomEmptyPersonList.setVisibility(View.VISIBLE);
                                viewHolder.scrollView.setVisibility(View.GONE);
                            } else {
                                viewHolder.bottomEmptyPersonList.setVisibility(View.GONE);
                                viewHolder.scrollView.setVisibility(View.VISIBLE);
                            }

                            personAdapter.initArray(personInfos);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }


    @OnClick({R.id.L1, R.id.applyActive, R.id.lookMoreAct, R.id.openBaiDu, R.id.lookInvitation})
    @Override
    public void onUClick(View v) {
        // Every bound view routes here, and the cases branch on the view id.
        switch (v.getId()) {
            case R.id.L1:
                startActivity(new Intent(this, UsualPartnerActivity.class).putExtra("flag", "apply").
                                putExtra("id", id)
                );
                break;
            case R.id.applyActive:
                // Applying and viewing the invitation both need a stored token; without one the
                // user is sent to log in and nothing else happens.
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                    showToast("请先登录!");
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                // The sheet is shown at once while the person list request is in flight; its
                // answer arrives as what = 69.
                getActiveJoin();
                baseBottomUtil.showDialog();
                break;
            case R.id.lookInvitation:
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                    showToast("请先登录!");
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                // Reads activeDetailInfo, so the 62 response must already have been handled.
                startActivity(new Intent(context, WebViewActivity.class).
                        putExtra("title", "邀请函").
                        putExtra("imageUrl", activeDetailInfo.getActivities_image()).
                        putExtra("activeName", activeDetailInfo.getActivities_name()).
                        putExtra("url", UrlConfig.invitation + "userid=" +
                                StringUtil.getUserId(context) + "&acid=" +
                                activeDetailInfo.getId()));
                break;
            case R.id.lookMoreAct:
                startActivity(new Intent(this, MyActiveDetailActivity.class).
                        putExtra("url", url).putExtra("id", id).
                        putExtra("name", StringUtil.isNullOrEmpty(name) ? activeDetailInfo.getActivities_name() : name).
                        putExtra("activeDetailInfo", activeDetailInfo));
                break;
            case R.id.openBaiDu:
                // The map sheet gets the address text shown in text4, which the detail response
                // filled in.
                mapUtil.setAddr(text4.getText().toString());
                mapUtil.showDialog();
                break;
        }
    }

    @Override
    protected void onResume() {
        flag = false;
        super.onResume();

        // Coming back from the add or edit partner screens lands here, and if the sheet is still
        // open the person list is requested again so new or changed partners appear.
        if (baseBottomUtil.sheetDialog.isShowing()) {
            getActiveJoin();
        }
    }

    /**
     * Holds the bottom sheet's views and handles its taps; as an inner class it reads the
     * activity's id, personInfos, personAdapter and commitInfos directly.
     */
    class ViewHolder {

        @Bind(R.id.bottomAddPerson)
        TextView bottomAddPerson;
        @Bind(R.id.scrollView)
        NestedScrollView scrollView;
        @Bind(R.id.bottomPersonList)
        MyListView bottomPersonList;
        @Bind(R.id.bottomEmptyPersonList)
        TextView bottomEmptyPersonList;
        @Bind(R.id.commitPerson)
        Button commitPerson;

        /**
         * Selection state from the adapter, keyed by list position; null is treated as no person
         * having been added.
         */
        private ArrayMap<Integer, Boolean> arrayMap;
        /**
         * Becomes true once any person qualifies for the commit.
         */
        private boolean noActiveJoin;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.bottomEditPerson, R.id.bottomAddPerson, R.id.commitPerson})
        public void onUClick(View view) {
            switch (view.getId()) {
                case R.id.bottomEditPerson:
                    startActivity(new Intent(context,
                            UsualPartnerActivity.class).putExtra("flag", "join").
                            putExtra("id", id));
                    break;
                case R.id.bottomAddPerson:
                    // When the user comes back from the editor, onResume reloads the list because
                    // the sheet is still open.
                    startActivity(new Intent(context,
                            EditPartnerActivity.class).putExtra("flag", "add"));
                    break;
                case R.id.commitPerson:
                    arrayMap = personAdapter.getMap();
                    if (arrayMap == null) {
                        showToast("你还未添加任何报名人！");
                        return;
                    }
                    noActiveJoin = false;
                    commitInfos.clear();
                    // Positions in arrayMap index personInfos, so the map must not have more
                    // entries than the list. For example, isgo "10001","0","0" with selections
                    // true,true,false adds only the second person.
                    for (int i = 0; i < arrayMap.size(); i++) {
                        // only selected persons who have not signed up yet
                        if (!(personInfos.get(i).getIsgo().equals("10001") | !arrayMap.get(i))) {
                            noActiveJoin = true;
                            ActiveJoinPersonInfo.AttendsBean attendsBean = personInfos.get(i);
                            commitBean commitBean = new commitBean();
                            commitBean.setAttendname(attendsBean.getAttendname());
                            commitBean.setAttendduty(attendsBean.getAttendduty());
                            commitBean.setAttendcell(attendsBean.getAttendcell());
                            commitInfos.add(commitBean);
                        }
                    }
                    if (commitInfos.size() == 0 && noActiveJoin) {
                        showToast("至少选择一人！");
                        return;
                    }
                    // No one qualified, because either nobody was selected or every selected
                    // person already has isgo "10001"; the toast reports them as signed up and
                    // nothing is sent.
                    if (!noActiveJoin) {
                        showToast("已报名！");
                        return;
                    }
                    // The commit's answer returns as what = 72.
                    commitActiveJoin();
                    LogUtil.i("commitInfos--->" + commitInfos.size());
                    break;
            }
        }
    }

    /**
     * Posts the activity id to the person endpoint; the answer is handled under what = 69.
     */
    private void getActiveJoin() {
        requestParams = new RequestParams(UrlConfig.activeJoinPerson);
        requestParams.addBodyParameter("id", id);
        httpUtil = new HttpUtil(this, refresh, 69, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    private void commitActiveJoin() {
        requestParams = new RequestParams(UrlConfig.activeSignUpCommit);
        requestParams.addBodyParameter("activitiid", id);
        // This uses the same name fallback as the "more" screen: the intent name first, else the
        // parsed detail name.
        requestParams.addBodyParameter("activities_name", StringUtil.isNullOrEmpty(name) ? activeDetailInfo.getActivities_name() : name);
        // attends is sent as a JSON array built from commitInfos.
        requestParams.addBodyParameter("attends", gson.toJson(commitInfos));
        httpUtil = new HttpUtil(this, refresh, 72, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * Gson serializes by field name, so attendname, attendcell and attendduty become the JSON keys
     * of each attends entry.
     */
    class commitBean {
        private String attendname;
        private String attendcell;
        private String attendduty;

        public void setAttendname(String attendname) {
            this.attendname = attendname;
        }

        public void setAttendcell(String attendcell) {
            this.attendcell = attendcell;
        }

        public void setAttendduty(String attendduty) {
            this.attendduty = attendduty;
        }
    }
}
