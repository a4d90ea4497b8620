/*
 * Shows a user's company record and drives the steps that create it, link the user to it and
 * upload its business licence. getData posts a lookup keyed either by the stored about-status id
 * or by the name and code from the launching Intent. The reply, in onRefresh case 100, fills the
 * public static companyInfo and then either renders it through setData or opens a confirm dialog.
 * Confirming that dialog returns through onUserEvent, which calls addCompany (reply 101) or
 * sureAbout (reply 106); both can write the linked id and user type into ShareUserInfoUtil. The
 * licence flow runs from the picker result in onActivityResult through case 14 and saveHead to
 * case 128.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.UserMessageCompanyInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.showBigImage.ShowBigImageActivity;
import com.valvolio.yingchuang.util.BitmapUtil;
import com.valvolio.yingchuang.util.BottomHeaderImgUtil;
import com.valvolio.yingchuang.util.DialogUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.MyImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * Implements MyImageView.RemoveImage so that removing the licence preview falls back to the
 * default placeholder image.
 */
public class UserMessageCompanyActivity extends TitleBaseActivity implements MyImageView.RemoveImage {

    @Bind(R.id.companyName)
    TextView                companyName;//企业名称
    @Bind(R.id.code)
    TextView                codeNum;//组织机构代码
    @Bind(R.id.time)
    TextView                time;//成立日期
    @Bind(R.id.registerAddress)
    TextView                registerAddress;//注册地址
    @Bind(R.id.legalPerson)
    TextView                legalPerson;//法人
    @Bind(R.id.workAddress)
    TextView                workAddress;//经营地址
    @Bind(R.id.nature)
    TextView                nature;//企业性质
    @Bind(R.id.industry)
    TextView                industry;//所属行业
    @Bind(R.id.stage)
    TextView                stage;//所处阶段
    @Bind(R.id.range)
    TextView                range;//经营范围
    @Bind(R.id.introduce)
    TextView                introduce;//企业介绍
    @Bind(R.id.business)
    TextView                business;//主营业务
    @Bind(R.id.authentication)
    TextView                authentication;//企业认证
    @Bind(R.id.personNum01)
    TextView                personNum01;//企业员工数
    @Bind(R.id.personNum02)
    TextView                personNum02;//大专以上人数
    @Bind(R.id.personNum03)
    TextView                personNum03;//研发人数
    @Bind(R.id.personNum04)
    TextView                personNum04;//本科占比
    @Bind(R.id.listPlan)
    TextView                listPlan;//上市规划
    @Bind(R.id.personName)
    TextView                personName;//负责人姓名
    @Bind(R.id.post)
    TextView                post;//部门
    @Bind(R.id.mobile)
    TextView                mobile;//联系方式
    @Bind(R.id.defaultImage)
    AppCompatImageView      defaultImage;//营业执照默认
    @Bind(R.id.commitImage)
    MyImageView             commitImage;//上传营业执照
    /**
     * Status label only; setData and case 128 switch its text between the uploaded and
     * not-uploaded wording.
     */
    @Bind(R.id.isCommitImage)
    TextView                isCommitImage;
    /**
     * Picker dialog built in initData; defaultImage shows it, and onActivityResult dismisses it
     * once a photo comes back.
     */
    private BottomHeaderImgUtil baseBottomUtil;
    private DialogUtil      dialogUtil;
    /**
     * These four are filled only when the Intent carries a "bundle" extra; otherwise they stay
     * null.
     */
    private String          organizationCode;//组织机构代码
    private String name;//企业名字
    private String organizationTypeId;//组织机构代码类型
    private String organizationTypeName;//组织机构类型名称
    /**
     * Kept so that addCompany and sureAbout can read persontype and username later; both
     * dereference it directly.
     */
    private Bundle          bundle;
    /**
     * The most recent compressed pick; case 128 shows it in commitImage once the server has stored
     * the licence path.
     */
    private Bitmap          bitmap;
    /**
     * Each writer clears this list before adding one entry: a local path after a pick, the server
     * URL after upload, or the URL from setData. So it holds at most one item, and it is what
     * ShowBigImageActivity receives.
     */
    private List<String>    uris;//服务器上传会的图片地址
    /**
     * Static, so it is shared beyond this instance and readable from other classes. onResume
     * re-renders whatever it holds, and onDestroy resets it to null.
     */
    public static UserMessageCompanyInfo companyInfo;

    /**
     * The layout is installed before super.onCreate runs, so the views exist for anything the base
     * class does with them during creation.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        SystemBarUtil.alphaTopBar(R.color.blackColor, UserMessageCompanyActivity.this);
        setContentView(R.layout.activity_user_message_company);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The same helper creates the confirm dialog in case 100 and dismisses it in cases 101 and
        // 106.
        dialogUtil = new DialogUtil(context);
        // Without the bundle extra, name, code and both type fields stay null, and the lookup by
        // name and code sends those nulls.
        if (getIntent().getBundleExtra("bundle") != null) {
            bundle = getIntent().getBundleExtra("bundle");
            name = bundle.getString("name");
            organizationCode = bundle.getString("code");
            organizationTypeId = bundle.getString("typeId");
            organizationTypeName = bundle.getString("type");
        }
        setTool_bar_tx_center("企业信息");
        uris = new ArrayList<>();
        // Registers this activity as commitImage's remove callback; see onRemoveImage.
        commitImage.setOnRemoveImage(this);

        baseBottomUtil = new BottomHeaderImgUtil(context, R.layout.include_bottom_photo_picker, false);
        // The first lookup starts as soon as setup ends, and its reply is handled as case 100.
        getData();
    }

    /**
     * requestParams is rebuilt on every call, so case 106 can rerun this without carrying over
     * parameters from an earlier request.
     */
    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.companyMessage);
        // A stored id means the user is already linked, so the company is fetched by that key.
        // Otherwise it is searched by the name and organisation code taken from the Intent.
        if (!StringUtil.isNullOrEmpty(StringUtil.getAboutStatusId(context))) {
            requestParams.addBodyParameter("pk_qiyeid", StringUtil.getAboutStatusId(context));
        } else {
            requestParams.addBodyParameter("keywords", name);
            requestParams.addBodyParameter("zzjgdm", organizationCode);
        }
        // 100 is the what value that onRefresh switches on for this reply.
        httpUtil = new HttpUtil(context, refresh, 100, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    //关联任一公司(未添加过公司)
    private void sureAbout() {
        // Links the user to the company found by case 100; persontype and username fall back to
        // empty strings when the bundle lacks them.
        requestParams = new RequestParams(UrlConfig.sureAbout);
        requestParams.addBodyParameter("persontype", bundle.getString("persontype") != null ? bundle.getString("persontype") : "");
        requestParams.addBodyParameter("username", bundle.getString("username") != null ? bundle.getString("username") : "");
        // usertype and f_id are sent only while no link is stored. f_id is read from companyInfo,
        // so this must follow a case 100 reply that set it.
        if (StringUtil.isNullOrEmpty(StringUtil.getAboutStatusId(context))) {
            requestParams.addBodyParameter("usertype", organizationTypeId);
            requestParams.addBodyParameter("f_id", companyInfo.getPk_qiyeid());
        }
        // The reply returns as case 106.
        httpUtil = new HttpUtil(context, refresh, 106, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    //第一次添加企业信息
    private void addCompany() {
        // Creates the company from the Intent's name and code through the same edit endpoint that
        // saveHead posts to; the reply returns as case 101.
        requestParams = new RequestParams(UrlConfig.companyMessageEditor);
        requestParams.addBodyParameter("qiyemingcheng", name);
        requestParams.addBodyParameter("zzjgdm", organizationCode);
        requestParams.addBodyParameter("persontype", bundle.getString("persontype") != null ? bundle.getString("persontype") : "");
        requestParams.addBodyParameter("username", bundle.getString("username") != null ? bundle.getString("username") : "");
        httpUtil = new HttpUtil(context, refresh, 101, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When companyInfo is still null, nothing is drawn here and the case 100 reply does the
        // rendering instead.
        if (companyInfo != null)
            setData();
    }

    /**
     * All 23 clickable views arrive here. The MAINCOUNT preference must equal "1", which cases 101
     * and 106 can set; otherwise the whole switch is skipped and a toast is shown.
     */
    @Override
    @OnClick({R.id.companyName, R.id.code, R.id.time, R.id.registerAddress, R.id.legalPerson, R.id.workAddress,
            R.id.nature, R.id.industry, R.id.stage, R.id.range, R.id.introduce, R.id.business, R.id.authentication,
            R.id.personNum01, R.id.personNum02, R.id.personNum03, R.id.personNum04, R.id.listPlan,
            R.id.post, R.id.mobile, R.id.personName, R.id.defaultImage, R.id.commitImage})
    public void onUClick(View view) {
        if (ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.MAINCOUNT, "").equals("1")) {
            switch (view.getId()) {
                // Name and code are the only rows that open without a check. Every other row
                // except commitImage first runs checkNameAndCode.
                case R.id.companyName:
                    context.startActivity(new Intent(context, UserMessageSettingActivity.class)
                            .putExtra("flag", "companyName"));
                    break;
                case R.id.code:
                    context.startActivity(new Intent(context, UserMessageSettingActivity.class)
                            .putExtra("flag", "code"));
                    break;
                case R.id.time:
                    // When checkNameAndCode returns true it has already shown its toast, and the
                    // settings screen is not opened.
                    if (checkNameAndCode())
                        return;
                    context.startActivity(new Intent(context, UserMessageSettingActivity.class)
                            .putExtra("flag", "changeTime"));
                    break;
                case R.id.registerAddress:
                    if (checkNameAndCode())
                        return;
                    context.startActivity(new Intent(context, UserMessageSettingActivity.class)
                            .putExtra("flag", "changeAddress"));
                    break;
                case R.id.legalPerson:
                    if (checkNameAndCode())
                        return;
                    context.startActivity(new Intent(context, UserMessageSettingActivity.class)
                            .putExtra("flag", "changeLegalPerson"));
                    break;
                case R.id.workAddress:
                    if (checkNameAndCode())
                        return;
                    context.startActivity(new Intent(context, UserMessageSettingActivity.class)
                            .putExtra("flag", "changeWorkAddress"));
                    break;
                case R.id.nature:
                    if (checkNameAndCode())
                        return;
                    context.startActivity(new Intent(context, UserMessageSettingActivity.class)
                            .putExtra("flag", "changeNature"));
                    break;
                case R.id.industry:
                    if (checkNameAndCode())
                        return;
                    context.startActivity(new Intent(context, UserMessageSettingActivity.class)
                            .putExtra("flag", "changeIndustry"));
                    break;
                case R.id.stage:
                    if (checkNameAndCode())
                        return;
                    // Each flag is an exact string handed to the settings screen; stage sends
                    // companyStage and listPlan sends listPlan, without the change prefix most
                    // rows use.
                    context.startActivity(new Intent(context, UserMessageSettingActivity.class)
                            .putExtra("flag", "companyStage"));
                    break;
                case R.id.range:
                    if (checkNameAndCode())
                        return;
                    context.startActivity(new Intent(context, UserMessageSettingActivity.class)
                            .putExtra("flag", "changeRange"));
                    break;
                case R.id.introduce:
                    if (checkNameAndCode())
                        return;
                    context.startActivity(new Intent(context, UserMessageSettingActivity.class)
                            .putExtra("flag", "changeIntroduce"));
                    break;
                case R.id.business:
                    if (checkNameAndCode())
                        return;
                    context.startActivity(new Intent(context, UserMessageSettingActivity.class)
                            .putExtra("flag", "changeBusiness"));
                    break;
                case R.id.authentication:
                    if (checkNameAndCode())
                        return;
                    context.startActivity(new Intent(context, UserMessageSettingActivity.class)
                            .putExtra("flag", "changeAuthentication"));
                    break;
                case R.id.personNum01:
                    if (checkNameAndCode())
                        return;
                    context.startActivity(new Intent(context, UserMessageSettingActivity.class)
                            .putExtra("flag", "changePersonNum01"));
                    break;
                case R.id.personNum02:
                    if (checkNameAndCode())
                        return;
                    context.startActivity(new Intent(context, UserMessageSettingActivity.class)
                            .putExtra("flag", "changePersonNum02"));
                    break;
                case R.id.personNum03:
                    if (checkNameAndCode())
                        return;
                    context.startActivity(new Intent(context, UserMessageSettingActivity.class)
                            .putExtra("flag", "changePersonNum03"));
                    break;
                case R.id.personNum04:
                    if (checkNameAndCode())
                        return;
                    context.startActivity(new Intent(context, UserMessageSettingActivity.class)
                            .putExtra("flag", "changePersonNum04"));
                    break;
                case R.id.listPlan:
                    if (checkNameAndCode())
                        return;
                    context.startActivity(new Intent(context, UserMessageSettingActivity.class)
                            .putExtra("flag", "listPlan"));
                    break;
                case R.id.post:
                    if (checkNameAndCode())
                        return;
                    context.startActivity(new Intent(context, UserMessageSettingActivity.class)
                            .putExtra("flag", "changePost"));
                    break;
                case R.id.mobile:
                    if (checkNameAndCode())
                        return;
                    context.startActivity(new Intent(context, UserMessageSettingActivity.class)
                            .putExtra("flag", "changeMobile"));
                    break;
                case R.id.personName:
                    if (checkNameAndCode())
                        return;
                    context.startActivity(new Intent(context, UserMessageSettingActivity.class)
                            .putExtra("flag", "changePersonName"));
                    break;
                // The photo picker results come back with request codes 1 (gallery) or 101
                // (camera) in onActivityResult.
                case R.id.defaultImage:
                    if (checkNameAndCode())
                        return;
                    // Only opens the bottom picker; the chosen photo comes back through
                    // onActivityResult, which starts the upload.
                    baseBottomUtil.showDialog();
                    break;
                case R.id.commitImage:
                    // The viewer opens only in MyImageView's preview mode. It receives uris, an
                    // ArrayList and therefore Serializable, so it shows whichever local path or
                    // server URL was stored last.
                    if (commitImage.getShowPreView())
                        startActivity(new Intent(context, ShowBigImageActivity.class).putExtra("uris", (Serializable) uris));
                    break;
            }
        } else {
            // Users without MAINCOUNT "1" get only the mainCount message, whatever view they tap.
            showToast(getResources().getString(R.string.mainCount));
        }
    }

    /**
     * Reads the displayed text rather than the fields, so it passes once setData or case 101 has
     * filled both rows. The single | evaluates both sides and gives the same result as ||.
     * Example: name shown and code empty gives true, the toast and an early return in the caller.
     */
    private boolean checkNameAndCode() {
        if (StringUtil.isNullOrEmpty(companyName.getText().toString()) |
                StringUtil.isNullOrEmpty(codeNum.getText().toString())) {
            showToast("请先填写企业名字和组织机构代码!");
            return true;
        }
        return false;
    }

    /**
     * After the base back action, posts a "RegisterActivity" flag on EventBus for its subscribers.
     */
    @Override
    public void onClickLeftRelativeLayout() {
        super.onClickLeftRelativeLayout();
        Bundle bundle = new Bundle();
        bundle.putString("flag", "RegisterActivity");
        EventBus.getDefault().post(new EventBusInfo(bundle));
    }

    /**
     * Each case acts only when HttpCodeUtil.CodeUtil accepts the inherited code and message, which
     * are read after super.onRefresh returns.
     */
    @Override
    public void onRefresh(int what, Object... object) {
        super.onRefresh(what, object);
        switch (what) {
            case 100:
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    // companyInfo is replaced on every lookup reply, so sureAbout and case 106
                    // later read this company's pk_qiyeid and hasmaster.
                    companyInfo = gson.fromJson(data, UserMessageCompanyInfo.class);
                    // Already linked: render the record. Not linked: pick one of three dialog
                    // titles, and onUserEvent later uses the chosen title to decide between adding
                    // and linking.
                    if (!StringUtil.isNullOrEmpty(StringUtil.getAboutStatusId(context))) {
                        setData();
                    } else {
                        // An empty organisation code in the reply is treated as no matching
                        // company, which leads to addCompany when the dialog is confirmed.
                        if (StringUtil.isNullOrEmpty(companyInfo.getZzjgdm())) {
                            dialogUtil.createSure();
                            dialogUtil.setSureTitle(context.getResources().getString(R.string.userAboutCompanyNoExist));
                        } else {
                            // Here hasmaster is compared with a literal, while case 106 compares
                            // it with R.string.master01.
                            if (companyInfo.getHasmaster().equals("10001")) {//已有负责人
                                dialogUtil.createSure();
                                dialogUtil.setSureTitle(context.getResources().getString(R.string.userAboutCompanyExistAndMaster));
                            } else {//未有负责人
                                dialogUtil.createSure();
                                dialogUtil.setSureTitle(context.getResources().getString(R.string.userAboutCompanyExist));
                            }
                        }
                    }
                }

                break;
            case 101:
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    showToast("添加成功");
                    // Posts the UserMessageCompanyActivity flag so that subscribers can react to
                    // the add.
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "UserMessageCompanyActivity");
                    EventBus.getDefault().post(new EventBusInfo(bundle));
                    dialogUtil.dialogDismiss();
                    // Only on a first add does it record the new id from the reply, mark the user
                    // as MAINCOUNT and store the Intent's type. If the JSON fails to parse, the
                    // constructor throws before any of the three writes.
                    if (StringUtil.isNullOrEmpty(StringUtil.getAboutStatusId(context))) {//如果第一次添加公司
                        try {
                            JSONObject jsonObject  = new JSONObject(data);
                            ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.MAINCOUNT, "1");//是负责人
                            ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.ABOUTSTATUSID, jsonObject.optString("id"));
                            ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.USERTYPE, organizationTypeId);//关联
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Showing the Intent's name and code here also lets checkNameAndCode pass for
                    // the other rows.
                    companyName.setText(name);//企业名字
                    codeNum.setText(organizationCode);//组织机构代码
                }
                break;
            case 106:
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    dialogUtil.dialogDismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "UserMessageCompanyActivity");
                    EventBus.getDefault().post(new EventBusInfo(bundle));
                    // For a first link, the stored id comes from the case 100 reply, not from this
                    // response.
                    if (StringUtil.isNullOrEmpty(StringUtil.getAboutStatusId(context))) {//如果第一次添加公司
                        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.ABOUTSTATUSID, companyInfo.getPk_qiyeid());
                        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.USERTYPE, organizationTypeId);
                    }
                    if (code == 110) {
                        showToast(message);
                    }
                    // A company whose hasmaster equals master01 closes the screen. Otherwise the
                    // data is fetched again, now by the stored id, and the user is marked as
                    // MAINCOUNT.
                    if (companyInfo.getHasmaster().equals(getResources().getString(R.string.master01)))
                        finish();
                    else {
                        getData();
                        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.MAINCOUNT, "1");
                    }
                }
                break;

            // Last step of the licence flow: the picked bitmap is shown, and deleteLatestPhoto
            // gets the same "yingchuang" name that saveBitmap used in onActivityResult.
            case 128:// 上传营业执照的uri返回
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    showToast("上传成功！");
                    commitImage.setImageBitmap(bitmap);
                    commitImage.setVisibility(View.VISIBLE);
                    isCommitImage.setText("营业执照(已上传)");
                    BitmapUtil.deleteLatestPhoto("yingchuang");
                }
                break;
            // Switches uris from the local path to the server URL (PBLIC_HOME2 plus the returned
            // file value) and passes the bare file value to saveHead. A reply that is not valid
            // JSON ends the chain here.
            case 14:// 营业执照图片上传的返回
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    uris.clear();
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        uris.add(UrlConfig.PBLIC_HOME2 + jsonObject.optString("file"));
                        //调接口保存营业执照的图片地址
                        saveHead(jsonObject.optString("file"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }


    //保存图片
    private void saveHead(String license) {
        // The stored about-status id, which also holds the id of a newly added company.
        requestParams = new RequestParams(UrlConfig.companyMessageEditor);
        requestParams.addBodyParameter("pk_qiyeid", StringUtil.getAboutStatusId(context));
        requestParams.addBodyParameter("license", license);
        // The reply returns as case 128, which displays the bitmap picked in onActivityResult.
        httpUtil = new HttpUtil(context, refresh, 128, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * Runs for every result, not only picker ones; flag and uris are reset first, so even an
     * unrelated result empties uris.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        flag = false;
        uris.clear();
        List<String> strings = null;

        // 233 and 666 are picker results holding a list of paths, 1 the gallery's "selectItems".
        // Only the first path is used.
        if ((requestCode == 1 || requestCode == 233 || requestCode == 666) && resultCode == RESULT_OK) {
            if (data != null) {
                strings = data.getStringArrayListExtra(requestCode == 1 ? "selectItems" : "SELECTED_PHOTOS");
            }
            // The first path is compressed, saved under "yingchuang" and kept in uris, so the
            // viewer can show the local copy before the upload finishes.
            bitmap = BitmapUtil.instance().compressBitmap(strings.get(0));
            BitmapUtil.instance().saveBitmap(bitmap, "yingchuang");
            uris.add(strings.get(0));
            baseBottomUtil.dismissDialog();
        }

        // Camera results carry a single path under CAMEAR_PATH and are handled the same way as a
        // gallery pick.
        if ( requestCode == 101 && resultCode == RESULT_OK) {
            bitmap = BitmapUtil.instance().compressBitmap(data.getStringExtra("CAMEAR_PATH"));
            BitmapUtil.instance().saveBitmap(bitmap, "yingchuang");
            uris.add(data.getStringExtra("CAMEAR_PATH"));
            baseBottomUtil.dismissDialog();
        }

        // bitmap is a field that is never cleared here, so once a pick has succeeded, a later
        // result with any request code starts sendImage again.
        if (bitmap != null){
            BitmapUtil.sendImage(context, refresh, UrlConfig.localImagePath, "qiyelicense");
        }
    }

    /**
     * Clearing the static companyInfo means a later instance draws nothing in onResume until its
     * own case 100 reply arrives.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        companyInfo = null;
    }

    /**
     * position is ignored; only visibility swaps back to the default image, and uris and the
     * server record are left as they were.
     */
    @Override
    public void onRemoveImage(int position) {
        defaultImage.setVisibility(View.VISIBLE);
        commitImage.setVisibility(View.GONE);
    }

    /**
     * Reacts only to MemberDialogUtil events. The event's title picks the action, so it must equal
     * the string resource set on the dialog in case 100.
     */
    @Override
    public void onUserEvent(EventBusInfo event) {
        super.onUserEvent(event);
        if (eventBundle.getString("flag").equals("MemberDialogUtil")){
            // Only the not-exist title leads to addCompany; both exist titles lead to sureAbout.
            if (eventBundle.getString("title").equals(context.getResources().getString(R.string.userAboutCompanyNoExist))){//如果第一次添加公司弹出添加
                addCompany();
            }else {//如果已经有公司关联
                sureAbout();
            }
        }
    }

    //设置企业信息
    private void setData() {
        // Each row is overwritten only when the reply has a non-empty value, so text already on
        // screen stays when that server field is empty.
        if (!StringUtil.isNullOrEmpty(companyInfo.getQiyemingcheng())) {
            companyName.setText(companyInfo.getQiyemingcheng());//企业名称
        }
        if (!StringUtil.isNullOrEmpty(companyInfo.getZzjgdm())) {
            codeNum.setText(companyInfo.getZzjgdm());//组织机构代码
        }
        if (!StringUtil.isNullOrEmpty(companyInfo.getChengliriqi())) {
            time.setText(companyInfo.getChengliriqi());//成立日期
        }
        // Gated on the city alone and joined with no separator: province A, city B and county C
        // display as ABC.
        if (!StringUtil.isNullOrEmpty(companyInfo.getGszcd_city())) {
            registerAddress.setText(companyInfo.getGszcd_province() + companyInfo.getGszcd_city() + companyInfo.getGszcd_county());//注册地址
        }
        if (!StringUtil.isNullOrEmpty(companyInfo.getFaren())) {
            legalPerson.setText(companyInfo.getFaren());//法人
        }
        if (!StringUtil.isNullOrEmpty(companyInfo.getDizhi())) {
            workAddress.setText(companyInfo.getDizhi());//经营地址
        }
        if (!StringUtil.isNullOrEmpty(companyInfo.getQyxzname())) {
            nature.setText(companyInfo.getQyxzname());//企业性质
        }
        if (!StringUtil.isNullOrEmpty(companyInfo.getHangyename())) {
            industry.setText(companyInfo.getHangyename());//所属行业
        }
        if (!StringUtil.isNullOrEmpty(companyInfo.getScjdname())) {
            stage.setText(companyInfo.getScjdname());//所处阶段
        }
        if (!StringUtil.isNullOrEmpty(companyInfo.getJingyingfanwei())) {
            range.setText(companyInfo.getJingyingfanwei());//经营范围
        }
        if (!StringUtil.isNullOrEmpty(companyInfo.getQiyejieshao())) {
            introduce.setText(companyInfo.getQiyejieshao());//企业介绍
        }
        if (!StringUtil.isNullOrEmpty(companyInfo.getZhuyingyewu())) {
            business.setText(companyInfo.getZhuyingyewu());//主营业务
        }
        if (!StringUtil.isNullOrEmpty(companyInfo.getQiyerenzheng())) {
            authentication.setText(companyInfo.getQiyerenzheng());//企业认证
        }
        // The counts get a 人 suffix and the share a % sign, so 35 becomes 35人 and 60 becomes 60%.
        if (!StringUtil.isNullOrEmpty(companyInfo.getYuangongshu())) {
            personNum01.setText(companyInfo.getYuangongshu() + "人");//企业员工数
        }
        if (!StringUtil.isNullOrEmpty(companyInfo.getDazhuanrenshu())) {
            personNum02.setText(companyInfo.getDazhuanrenshu() + "人");//大专以上人数
        }
        if (!StringUtil.isNullOrEmpty(companyInfo.getYanfarenshu())) {
            personNum03.setText(companyInfo.getYanfarenshu() + "人");//研发人数
        }
        if (!StringUtil.isNullOrEmpty(companyInfo.getBkzglbl())) {
            personNum04.setText(companyInfo.getBkzglbl() + "%");//本科占比
        }
        if (!StringUtil.isNullOrEmpty(companyInfo.getShangshijihua())) {
            // Any other non-empty value shows 否.
            if (companyInfo.getShangshijihua().equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa004"))
                listPlan.setText("是");
            else
                listPlan.setText("否");
        }
        if (!StringUtil.isNullOrEmpty(companyInfo.getXingming())) {
            personName.setText(companyInfo.getXingming());//负责人姓名
        }
        if (!StringUtil.isNullOrEmpty(companyInfo.getBumenzhiwu())) {
            post.setText(companyInfo.getBumenzhiwu());//部门
        }
        if (!StringUtil.isNullOrEmpty(companyInfo.getYidongdianhua())) {
            mobile.setText(companyInfo.getYidongdianhua());//移动电话
        }

        // With a licence stored, uris holds the PBLIC_HOME2-prefixed URL for the viewer, while
        // LoaderBitmap is given the raw license value without that prefix.
        if (!StringUtil.isNullOrEmpty(companyInfo.getLicense())) {
            isCommitImage.setText("营业执照(已上传)");
            uris.clear();
            uris.add(UrlConfig.PBLIC_HOME2 + companyInfo.getLicense());
            commitImage.setVisibility(View.VISIBLE);
            if (!StringUtil.isNullOrEmpty(companyInfo.getLicense()))
                LoaderBitmap.loadImage(commitImage, companyInfo.getLicense(), ImageView.ScaleType.CENTER_CROP);
        } else {
            isCommitImage.setText("营业执照(未上传)");
        }

    }
}
