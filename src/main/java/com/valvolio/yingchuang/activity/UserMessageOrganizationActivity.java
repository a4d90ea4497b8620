/*
 * Shows and edits the organization record linked to the current user, in one of two modes chosen
 * by a type id: an investment-organization mode and an other-organization mode with its own
 * endpoints, task ids and visible rows. initData picks the mode and calls getData, which posts a
 * search. onRefresh receives every response keyed by task id, keeps the parsed record in a static
 * field, and either fills the views through setData or opens a confirm dialog. The dialog's answer
 * comes back through onUserEvent and leads to addOrganization or sureAbout. Field clicks open
 * UserMessageSettingActivity with a flag naming the field, and onResume redraws from the stored
 * record. Picked images come back through onActivityResult and are uploaded, and saveHead then
 * writes the file path onto the record.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.UserMessageOrganizationInfo;
import com.valvolio.yingchuang.entity.UserMessageOtherOrganizationInfo;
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
 * Implements MyImageView.RemoveImage so that commitImage can report a removed image back through
 * onRemoveImage.
 */
public class UserMessageOrganizationActivity extends TitleBaseActivity implements MyImageView.RemoveImage {

    @Bind(R.id.organizationName)
    TextView organizationName;
    @Bind(R.id.code)
    TextView codeNum;
    @Bind(R.id.timeL)
    LinearLayout timeL;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.organizationType)
    TextView organizationType;
    @Bind(R.id.organizationTypeL)
    LinearLayout organizationTypeL;
    @Bind(R.id.registerMoney)
    TextView registerMoney;
    @Bind(R.id.registerAddress)
    TextView registerAddress;
    @Bind(R.id.organizationDescribe)
    TextView organizationDescribe;
    @Bind(R.id.organizationDescribeL)
    LinearLayout organizationDescribeL;
    @Bind(R.id.range)
    TextView range;
    @Bind(R.id.rangeL)
    LinearLayout rangeL;
    @Bind(R.id.workAddress)
    TextView workAddress;
    @Bind(R.id.internetAddress)
    TextView internetAddress;
    @Bind(R.id.internetAddressL)
    LinearLayout internetAddressL;
    @Bind(R.id.mainWork)
    TextView mainWork;
    @Bind(R.id.mainWorkL)
    LinearLayout mainWorkL;
    @Bind(R.id.managerMoneyL)
    LinearLayout managerMoneyL;
    @Bind(R.id.managerMoney)
    TextView managerMoney;
    @Bind(R.id.industry)
    TextView industry;
    @Bind(R.id.industryL)
    LinearLayout industryL;
    @Bind(R.id.stage)
    TextView stage;
    @Bind(R.id.stageL)
    LinearLayout stageL;
    @Bind(R.id.investmentMoneyL)
    LinearLayout investmentMoneyL;
    @Bind(R.id.investmentMoney)
    TextView investmentMoney;
    @Bind(R.id.personName)
    TextView personName;
    @Bind(R.id.post)
    TextView post;
    @Bind(R.id.mobile)
    TextView mobile;
    @Bind(R.id.fixMobileL)
    LinearLayout fixMobileL;
    @Bind(R.id.fixMobile)
    TextView fixMobile;
    @Bind(R.id.email)
    TextView email;
    @Bind(R.id.defaultImage)
    AppCompatImageView defaultImage;
    @Bind(R.id.commitImage)
    MyImageView commitImage;
    @Bind(R.id.isCommitImage)
    TextView isCommitImage;


    /**
     * Holds the hasmaster value from the latest search response. Case 106 compares it with
     * R.string.master01 to choose between finishing and reloading.
     */
    private String master;
    /**
     * name and organizationCode come from the intent bundle. They are the search keys when no
     * organization is linked yet, and the values sent by addOrganization.
     */
    private String name;
    private String organizationCode;
    /**
     * Chooses the mode in initData and again in onActivityResult and saveHead. It is also stored
     * as the user type after an add or an association.
     */
    private String organizationTypeId;
    private String organizationTypeName;
    private BottomHeaderImgUtil baseBottomUtil;
    private DialogUtil dialogUtil;
    /**
     * Each writer clears this list before adding, so it holds at most one path or URL. It is
     * handed to ShowBigImageActivity for the full-size preview.
     */
    private List<String> uris;
    /**
     * The last compressed picked image. It is kept after the upload so that cases 129 and 130 can
     * show it in commitImage.
     */
    private Bitmap bitmap;
    /**
     * Set only when the intent carried a "bundle" extra. addOrganization and sureAbout read
     * persontype and username from it.
     */
    private Bundle bundle;
    /**
     * initData fills these four fields. Responses to the search come back as action 102 or 104,
     * and responses to the add as 103 or 105, in onRefresh.
     */
    private String searchUrl = "";
    private int searchTaskId = 0;
    private String editorUrl = "";
    private int editorTaskId = 0;

    /**
     * Static, so the record outlives a single callback and can be redrawn in onResume. onDestroy
     * clears both. Case 102 fills organizationInfo and case 104 fills otherOrganizationInfo.
     */
    public static UserMessageOrganizationInfo organizationInfo;
    public static UserMessageOtherOrganizationInfo otherOrganizationInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_user_message_organization);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // A request for the confirm dialog is only shown after the search returns, and dialogUtil
        // has to exist by then, so it is created first.
        dialogUtil = new DialogUtil(context);
        // With a bundle, the screen is in link-or-create mode, and the name, code and type come
        // from the caller. Without one, the type is the user type already stored for the account.
        if (getIntent().getBundleExtra("bundle") != null) {
            bundle = getIntent().getBundleExtra("bundle");
            name = bundle.getString("name");
            organizationCode = bundle.getString("code");
            organizationTypeId = bundle.getString("typeId");
            organizationTypeName = bundle.getString("type");
        } else {
            organizationTypeId = StringUtil.getUserType(context);
        }
        // The removal callback must be registered before the user can remove an image from
        // commitImage.
        commitImage.setOnRemoveImage(this);
        uris = new ArrayList<>();
        baseBottomUtil = new BottomHeaderImgUtil(context,R.layout.include_bottom_photo_picker,false);
        // Only this exact type id selects investment mode and its task ids 102 and 103. Any other
        // id uses task ids 104 and 105 and hides the rows that setData's other-organization branch
        // never fills, showing organizationType, range and mainWork instead.
        if (organizationTypeId.equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa003")){
            setTool_bar_tx_center("投资机构信息");
            searchUrl = UrlConfig.organizationMessage;
            searchTaskId = 102;
            editorUrl = UrlConfig.organizationMessageEditor;
            editorTaskId = 103;
        }else {
            searchUrl = UrlConfig.otherOrganizationMessage;
            searchTaskId = 104;
            editorUrl = UrlConfig.otherOrganizationMessageEditor;
            editorTaskId = 105;
            setTool_bar_tx_center("其它机构信息");
            timeL.setVisibility(View.GONE);
            organizationTypeL.setVisibility(View.VISIBLE);
            managerMoneyL.setVisibility(View.GONE);
            rangeL.setVisibility(View.VISIBLE);
            organizationDescribeL.setVisibility(View.GONE);
            investmentMoneyL.setVisibility(View.GONE);
            mainWorkL.setVisibility(View.VISIBLE);
            internetAddressL.setVisibility(View.GONE);
            industryL.setVisibility(View.GONE);
            stageL.setVisibility(View.GONE);
            fixMobileL.setVisibility(View.GONE);
        }
        // Runs last so that searchUrl and searchTaskId are already set for this mode.
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws only when a search result is held. Coming back from a settings screen then shows
        // whatever the static records contain.
        if (organizationInfo != null | otherOrganizationInfo != null){
            setData();
        }
    }

    @Override
    protected void getData() {
        // requestParams and httpUtil are inherited fields, and every request in this class
        // replaces them.
        requestParams = new RequestParams(searchUrl);
        // A stored about-status id means an organization is already linked, so it is fetched by
        // id. Otherwise the search uses name and code, for example keywords=name and zzjgdm=code
        // with no pk_qiyeid.
        if (!StringUtil.isNullOrEmpty(StringUtil.getAboutStatusId(context))) {
            requestParams.addBodyParameter("pk_qiyeid", StringUtil.getAboutStatusId(context));
        }else {
            requestParams.addBodyParameter("keywords", name);
            requestParams.addBodyParameter("zzjgdm", organizationCode);
        }
        // searchTaskId is what routes the reply to case 102 or 104 in onRefresh.
        httpUtil = new HttpUtil(context, refresh, searchTaskId, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @OnClick({R.id.organizationName, R.id.code, R.id.time, R.id.registerMoney, R.id.registerAddress,
            R.id.organizationDescribe, R.id.range, R.id.workAddress, R.id.internetAddress, R.id.mainWork,
            R.id.managerMoney, R.id.industry, R.id.stage, R.id.investmentMoney, R.id.personName, R.id.post, R.id.mobile,
            R.id.fixMobile, R.id.email, R.id.defaultImage, R.id.commitImage})
    public void onViewClicked(View view) {
        // Editing is allowed only when the stored MAINCOUNT equals "1". Any other value, including
        // the "" default, shows the mainCount message and blocks every click, the image preview
        // included.
        if (!ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.MAINCOUNT, "").equals("1")) {
            showToast(getResources().getString(R.string.mainCount));
            return;
        }
        switch (view.getId()) {
            // The name and code rows skip checkNameAndCode, because they are the two values it
            // checks.
            case R.id.organizationName:
                context.startActivity(new Intent(context, UserMessageSettingActivity.class).putExtra("flag", "companyName"));
                break;
            case R.id.code:
                context.startActivity(new Intent(context, UserMessageSettingActivity.class).putExtra("flag", "code"));
                break;
            case R.id.time:
                // Every other field stays locked until both name and code are shown on screen. The
                // flag extra tells UserMessageSettingActivity which field to edit.
                if (checkNameAndCode()) return;
                context.startActivity(new Intent(context, UserMessageSettingActivity.class).putExtra("flag", "changeTime"));
                break;
            case R.id.registerMoney:
                if (checkNameAndCode()) return;
                context.startActivity(new Intent(context, UserMessageSettingActivity.class).putExtra("flag", "registerMoney"));
                break;
            case R.id.registerAddress:
                if (checkNameAndCode()) return;
                context.startActivity(new Intent(context, UserMessageSettingActivity.class).putExtra("flag", "registerAddress"));
                break;
            case R.id.organizationDescribe:
                if (checkNameAndCode()) return;
                context.startActivity(new Intent(context, UserMessageSettingActivity.class).putExtra("flag", "organizationDescribe"));
                break;
            case R.id.workAddress:
                if (checkNameAndCode()) return;
                context.startActivity(new Intent(context, UserMessageSettingActivity.class).putExtra("flag", "workAddress"));
                break;
            case R.id.internetAddress:
                if (checkNameAndCode()) return;
                context.startActivity(new Intent(context, UserMessageSettingActivity.class).putExtra("flag", "internetAddress"));
                break;
            case R.id.range:
                if (checkNameAndCode()) return;
                context.startActivity(new Intent(context, UserMessageSettingActivity.class).putExtra("flag", "range"));
                break;
            case R.id.mainWork:
                if (checkNameAndCode()) return;
                context.startActivity(new Intent(context, UserMessageSettingActivity.class).putExtra("flag", "mainWork"));
                break;
            case R.id.managerMoney:
                if (checkNameAndCode()) return;
                context.startActivity(new Intent(context, UserMessageSettingActivity.class).putExtra("flag", "managerMoney"));
                break;
            case R.id.industry:
                if (checkNameAndCode()) return;
                context.startActivity(new Intent(context, UserMessageSettingActivity.class).putExtra("flag", "industry"));
                break;
            case R.id.stage:
                if (checkNameAndCode()) return;
                context.startActivity(new Intent(context, UserMessageSettingActivity.class).putExtra("flag", "stage"));
                break;
            case R.id.investmentMoney:
                if (checkNameAndCode()) return;
                context.startActivity(new Intent(context, UserMessageSettingActivity.class).putExtra("flag", "investmentMoney"));
                break;
            case R.id.personName:
                if (checkNameAndCode()) return;
                context.startActivity(new Intent(context, UserMessageSettingActivity.class).putExtra("flag", "personName"));
                break;
            case R.id.post:
                if (checkNameAndCode()) return;
                context.startActivity(new Intent(context, UserMessageSettingActivity.class).putExtra("flag", "post"));
                break;
            case R.id.mobile:
                if (checkNameAndCode()) return;
                context.startActivity(new Intent(context, UserMessageSettingActivity.class).putExtra("flag", "mobile"));
                break;
            case R.id.fixMobile:
                if (checkNameAndCode()) return;
                context.startActivity(new Intent(context, UserMessageSettingActivity.class).putExtra("flag", "fixMobile"));
                break;
            case R.id.email:
                if (checkNameAndCode()) return;
                context.startActivity(new Intent(context, UserMessageSettingActivity.class).putExtra("flag", "email"));
                break;
            // Opens the bottom photo picker dialog. Whatever the user picks arrives in
            // onActivityResult, which closes the dialog again.
            case R.id.defaultImage:
                if (checkNameAndCode()) return;
                baseBottomUtil.showDialog();
                break;
            case R.id.commitImage:
                // Opens the preview only when commitImage allows it. uris is an ArrayList, so the
                // cast to Serializable holds.
                if (commitImage.getShowPreView()) {
                    startActivity(new Intent(context, ShowBigImageActivity.class).putExtra("uris", (Serializable) uris));
                }
                break;
        }
    }

    /**
     * Returns true to block the click. It reads the displayed text, not the name and
     * organizationCode fields, so values filled by setData or by cases 103 and 105 count.
     */
    private boolean checkNameAndCode() {
        if (StringUtil.isNullOrEmpty(organizationName.getText().toString()) |
                StringUtil.isNullOrEmpty(codeNum.getText().toString())) {
            showToast("请先填写企业名字和统一社会信用代码!");

            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // flag is inherited and is reset on every result. uris is emptied even when the pick was
        // cancelled.
        flag = false;
        uris.clear();
        if (resultCode == RESULT_OK) {
            // 233 and 666 return from the photo picker with a SELECTED_PHOTOS list, 1 from the
            // gallery with "selectItems". Only the first entry is used. With null data, list stays
            // null and list.get(0) throws.
            if (requestCode == 1 || requestCode == 233 || requestCode == 666) {
                ArrayList<String> list = null;
                if (data != null) {
                    list = data.getStringArrayListExtra(requestCode == 1 ? "selectItems" : "SELECTED_PHOTOS");
                }
                // The compressed image is also saved under the name "yingchuang", and cases 129
                // and 130 pass that same name to deleteLatestPhoto after a successful save.
                bitmap = BitmapUtil.instance().compressBitmap(list.get(0));
                BitmapUtil.instance().saveBitmap(bitmap, "yingchuang");
                uris.add(list.get(0));
                baseBottomUtil.dismissDialog();
            }

            // Code 101 returns one path under the "CAMEAR_PATH" key, spelled as the caller sends
            // it, rather than a list.
            if (requestCode == 101) {
                bitmap = BitmapUtil.instance().compressBitmap(data.getStringExtra("CAMEAR_PATH"));
                BitmapUtil.instance().saveBitmap(bitmap, "yingchuang");
                uris.add(data.getStringExtra("CAMEAR_PATH"));
                baseBottomUtil.dismissDialog();
            }
        }
        // Uploads the held bitmap, with a file kind that depends on the mode: "jigoulicense" in
        // investment mode and "orglicense" otherwise.
        if (bitmap != null) {
            if (organizationTypeId.equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa003")) {
                BitmapUtil.sendImage(context, refresh, UrlConfig.localImagePath, "jigoulicense");
            } else {
                BitmapUtil.sendImage(context, refresh, UrlConfig.localImagePath, "orglicense");
            }
        }
    }

    /**
     * Writes the uploaded file path onto the linked record through the editor endpoint. The field
     * is businesscard in investment mode and license otherwise, the same fields setData reads
     * back, and the record is chosen by the stored about-status id.
     */
    private void saveHead(String url) {
        if (organizationTypeId.equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa003")) {
            requestParams = new RequestParams(UrlConfig.organizationMessageEditor);
            requestParams.addBodyParameter("businesscard", url);
            requestParams.addBodyParameter("id", StringUtil.getAboutStatusId(context));
            httpUtil = new HttpUtil(context, refresh, 129, true, true, 1);
        } else {
            requestParams = new RequestParams(UrlConfig.otherOrganizationMessageEditor);
            requestParams.addBodyParameter("license", url);
            requestParams.addBodyParameter("id", StringUtil.getAboutStatusId(context));
            httpUtil = new HttpUtil(context, refresh, 130, true, true, 1);
        }
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int action, Object... object) {
        super.onRefresh(action, object);
        switch (action) {
            case 14:
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    uris.clear();
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // The preview gets the full address, PBLIC_HOME2 plus the file value,
                        // while saveHead stores only the bare file value on the record.
                        uris.add(UrlConfig.PBLIC_HOME2 + jsonObject.optString("file"));
                        saveHead(jsonObject.optString("file"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 102:// search
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    // The reply is parsed into the static record, and master is kept for a later
                    // association in case 106.
                    organizationInfo = gson.fromJson(data, UserMessageOrganizationInfo.class);
                    master = organizationInfo.getHasmaster();
                    // Once an organization is linked, the record is shown at once. Otherwise one
                    // of three dialog titles is chosen: an empty zzjgdm means no such
                    // organization, hasmaster "10001" means it exists with a master, and anything
                    // else means it just exists. onUserEvent later compares that title to decide
                    // between add and associate.
                    if (!StringUtil.isNullOrEmpty(StringUtil.getAboutStatusId(context))) {
                        setData();
                    } else if (StringUtil.isNullOrEmpty(organizationInfo.getZzjgdm())) {
                        dialogUtil.createSure();
                        dialogUtil.setSureTitle(context.getResources().getString(R.string.userAboutOrganizationNoExist));
                    } else if (organizationInfo.getHasmaster().equals("10001")) {
                        dialogUtil.createSure();
                        dialogUtil.setSureTitle(context.getResources().getString(R.string.userAboutOrganizationExistAndMaster));
                    } else {
                        dialogUtil.createSure();
                        dialogUtil.setSureTitle(context.getResources().getString(R.string.userAboutOrganizationExist));
                    }
                }
                break;

            case 104:// search
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    otherOrganizationInfo = gson.fromJson(data, UserMessageOtherOrganizationInfo.class);
                    master = otherOrganizationInfo.getHasmaster();
                    if (!StringUtil.isNullOrEmpty(StringUtil.getAboutStatusId(context))) {
                        setData();
                    } else if (StringUtil.isNullOrEmpty(otherOrganizationInfo.getOrg_credit_id())) {
                        dialogUtil.createSure();
                        dialogUtil.setSureTitle(context.getResources().getString(R.string.userAboutOrganizationNoExist));
                    } else if (otherOrganizationInfo.getHasmaster().equals("10001")) {
                        dialogUtil.createSure();
                        dialogUtil.setSureTitle(context.getResources().getString(R.string.userAboutOrganizationExistAndMaster));
                    } else {
                        dialogUtil.createSure();
                        dialogUtil.setSureTitle(context.getResources().getString(R.string.userAboutOrganizationExist));
                    }
                }
                break;
            case 103://add
                // After a successful add, an event is posted for other screens, the account is
                // marked as the main account, and the new record id from the reply's "id" is
                // stored with the user type. Later getData calls then search by that id.
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    showToast("添加成功");
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "UserMessageOrganizationActivity");
                    EventBus.getDefault().post(new EventBusInfo(bundle));
                    dialogUtil.dialogDismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.MAINCOUNT, "1");
                        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.ABOUTSTATUSID, jsonObject.optString("id"));
                        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.USERTYPE, organizationTypeId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The fields are filled from the intent values because this reply is only read
                    // for its id.
                    organizationName.setText(name);
                    codeNum.setText(organizationCode);
                }
                break;

            case 105://add
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    showToast("添加成功");
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "UserMessageOrganizationActivity");
                    EventBus.getDefault().post(new EventBusInfo(bundle));
                    dialogUtil.dialogDismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.MAINCOUNT, "1");
                        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.ABOUTSTATUSID, jsonObject.optString("id"));
                        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.USERTYPE, organizationTypeId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    organizationName.setText(name);
                    codeNum.setText(organizationCode);
                    // The other-organization add also shows the type name passed in the intent
                    // bundle.
                    organizationType.setText(organizationTypeName);
                }
                break;
            case 106://关联机构
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "UserMessageOrganizationActivity");
                    EventBus.getDefault().post(new EventBusInfo(bundle));
                    dialogUtil.dialogDismiss();
                    // The id comes from whichever search result is held, with organizationInfo
                    // checked first, so the linked id matches the record that was searched.
                    if (organizationInfo != null) {
                        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.ABOUTSTATUSID, organizationInfo.getId());
                    } else {
                        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.ABOUTSTATUSID, otherOrganizationInfo.getId());
                    }
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.USERTYPE, organizationTypeId);
                    // Code 110 still passes CodeUtil here, and its server message is shown to the
                    // user.
                    if (code == 110) showToast(message);
                    // When master equals R.string.master01 the screen closes. Otherwise the
                    // account becomes the main account and the record is reloaded; with the id now
                    // stored, getData searches by pk_qiyeid and the search case goes straight to
                    // setData.
                    if (master.equals(getResources().getString(R.string.master01))) {
                        finish();
                    } else {
                        getData();
                        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.MAINCOUNT, "1");
                        showToast("关联成功");
                    }
                    getData();
                }
                break;
            case 129:
            case 130:
                // Cases 129 and 130 are the two saveHead replies. The bitmap already held is
                // shown, so no download is needed, and the local copy saved in onActivityResult is
                // then deleted.
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    showToast("上传成功！");
                    commitImage.setVisibility(View.VISIBLE);
                    commitImage.setImageBitmap(bitmap);
                    isCommitImage.setText("营业执照(已上传)");
                    BitmapUtil.deleteLatestPhoto("yingchuang");
                }
                break;
        }
    }

    @Override
    public void onUserEvent(EventBusInfo event) {
        super.onUserEvent(event);
        // eventBundle is set by super.onUserEvent. Only events from MemberDialogUtil are handled;
        // the not-exist title leads to adding the organization, and any other title leads to
        // associating with the found one.
        if (eventBundle.getString("flag").equals("MemberDialogUtil")) {
            if (eventBundle.getString("title").equals(context.getResources().getString(R.string.userAboutOrganizationNoExist))) {
                addOrganization();
            } else {
                sureAbout();
            }
        }
    }

    /**
     * Reads bundle, which is set only when the intent carried a "bundle" extra. Missing persontype
     * or username values are sent as "". The parameter names follow whichever search result is
     * non-null.
     */
    private void addOrganization() {
        requestParams = new RequestParams(editorUrl);
        requestParams.addBodyParameter("persontype", bundle.getString("persontype") != null ? bundle.getString("persontype") : "");
        requestParams.addBodyParameter("username", bundle.getString("username") != null ? bundle.getString("username") : "");
        if (organizationInfo != null) {
            requestParams.addBodyParameter("jigoumingcheng", name);
            requestParams.addBodyParameter("zzjgdm", organizationCode);
        }
        if (otherOrganizationInfo != null) {
            requestParams.addBodyParameter("org_name", name);
            requestParams.addBodyParameter("org_credit_id", organizationCode);
            requestParams.addBodyParameter("org_type", organizationTypeId);
        }
        httpUtil = new HttpUtil(context, refresh, editorTaskId, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * The reply is handled by case 106. usertype and f_id are sent only when no organization is
     * linked yet; f_id is the id of the record the search returned.
     */
    private void sureAbout() {
        requestParams = new RequestParams(UrlConfig.sureAbout);
        requestParams.addBodyParameter("persontype", bundle.getString("persontype") != null ? bundle.getString("persontype") : "");
        requestParams.addBodyParameter("username", bundle.getString("username") != null ? bundle.getString("username") : "");
        if (StringUtil.isNullOrEmpty(StringUtil.getAboutStatusId(context))) {
            requestParams.addBodyParameter("usertype", organizationTypeId);
            if (organizationInfo != null) {
                requestParams.addBodyParameter("f_id", organizationInfo.getId());
            }
            if (otherOrganizationInfo != null) {
                requestParams.addBodyParameter("f_id", otherOrganizationInfo.getId());
            }
        }
        httpUtil = new HttpUtil(context, refresh, 106, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * Fills the views from whichever record is held, preferring organizationInfo. An empty value
     * leaves the view's text as it was. Money values in investment mode get 万元 appended, so "500"
     * shows as "500万元". The address joins province, city and county, but only the province is
     * checked for emptiness.
     */
    private void setData() {
        if (organizationInfo != null) {
            if (!StringUtil.isNullOrEmpty(organizationInfo.getJigoumingcheng())) {
                organizationName.setText(organizationInfo.getJigoumingcheng());
            }
            if (!StringUtil.isNullOrEmpty(organizationInfo.getZzjgdm())) {
                codeNum.setText(organizationInfo.getZzjgdm());
            }
            if (!StringUtil.isNullOrEmpty(organizationInfo.getZhuceshijian())) {
                time.setText(organizationInfo.getZhuceshijian());
            }
            if (!StringUtil.isNullOrEmpty(organizationInfo.getZhuceziben())) {
                registerMoney.setText(organizationInfo.getZhuceziben() + "万元");
            }
            if (!StringUtil.isNullOrEmpty(organizationInfo.getGszcd_province())) {
                registerAddress.setText(organizationInfo.getGszcd_province() + organizationInfo.getGszcd_city() + organizationInfo.getGszcd_county());
            }
            if (!StringUtil.isNullOrEmpty(organizationInfo.getJigoujianjie())) {
                organizationDescribe.setText(organizationInfo.getJigoujianjie());
            }
            if (!StringUtil.isNullOrEmpty(organizationInfo.getBangongdizhi())) {
                workAddress.setText(organizationInfo.getBangongdizhi());
            }
            if (!StringUtil.isNullOrEmpty(organizationInfo.getWangzhi())) {
                internetAddress.setText(organizationInfo.getWangzhi());
            }
            if (!StringUtil.isNullOrEmpty(organizationInfo.getTz_glzbj())) {
                managerMoney.setText(organizationInfo.getTz_glzbj() + "万元");
            }
            if (!StringUtil.isNullOrEmpty(organizationInfo.getHangyename())) {
                industry.setText(organizationInfo.getHangyename());
            }
            if (!StringUtil.isNullOrEmpty(organizationInfo.getTz_touzijieduanid())) {
                stage.setText(organizationInfo.getTz_touzijieduanid());
            }
            if (!StringUtil.isNullOrEmpty(organizationInfo.getTz_touziedu())) {
                investmentMoney.setText(organizationInfo.getTz_touziedu() + "万元");
            }
            if (!StringUtil.isNullOrEmpty(organizationInfo.getXingming())) {
                personName.setText(organizationInfo.getXingming());
            }
            if (!StringUtil.isNullOrEmpty(organizationInfo.getBumenzhiwu())) {
                post.setText(organizationInfo.getBumenzhiwu());
            }
            if (!StringUtil.isNullOrEmpty(organizationInfo.getYidongdianhua())) {
                mobile.setText(organizationInfo.getYidongdianhua());
            }
            if (!StringUtil.isNullOrEmpty(organizationInfo.getGudingdianhua())) {
                fixMobile.setText(organizationInfo.getGudingdianhua());
            }
            if (!StringUtil.isNullOrEmpty(organizationInfo.getEmail())) {
                email.setText(organizationInfo.getEmail());
            }
            // uris receives the full address for the preview, while LoaderBitmap is given the
            // stored value as it is.
            if (!StringUtil.isNullOrEmpty(organizationInfo.getBusinesscard())) {
                isCommitImage.setText("营业执照(已上传)");
                commitImage.setVisibility(View.VISIBLE);
                uris.clear();
                uris.add(UrlConfig.PBLIC_HOME2 + organizationInfo.getBusinesscard());
                if (!StringUtil.isNullOrEmpty(organizationInfo.getBusinesscard())) {
                    LoaderBitmap.loadImage(commitImage, organizationInfo.getBusinesscard(), ImageView.ScaleType.CENTER_CROP);
                }
            } else {
                isCommitImage.setText("营业执照(未上传)");
            }
        } else {
            // Reached only when organizationInfo is null. Every caller sets one of the two records
            // first, so here that record is otherOrganizationInfo.
            if (!StringUtil.isNullOrEmpty(otherOrganizationInfo.getOrg_name())) {
                organizationName.setText(otherOrganizationInfo.getOrg_name());
            }
            if (!StringUtil.isNullOrEmpty(otherOrganizationInfo.getOrg_credit_id())) {
                codeNum.setText(otherOrganizationInfo.getOrg_credit_id());
            }
            if (!StringUtil.isNullOrEmpty(otherOrganizationInfo.getOrgtypename())) {
                organizationType.setText(otherOrganizationInfo.getOrgtypename());
            }
            if (!StringUtil.isNullOrEmpty(otherOrganizationInfo.getBusinessscope())) {
                range.setText(otherOrganizationInfo.getBusinessscope());
            }
            if (!StringUtil.isNullOrEmpty(otherOrganizationInfo.getOrg_info())) {
                mainWork.setText(otherOrganizationInfo.getOrg_info());
            }
            if (!StringUtil.isNullOrEmpty(otherOrganizationInfo.getRegist_amt())) {
                // Unlike investment mode, the registered amount is shown without a unit suffix.
                registerMoney.setText(otherOrganizationInfo.getRegist_amt());
            }
            if (!StringUtil.isNullOrEmpty(otherOrganizationInfo.getGszcd_province())) {
                registerAddress.setText(otherOrganizationInfo.getGszcd_province() + otherOrganizationInfo.getGszcd_city() + otherOrganizationInfo.getGszcd_county());
            }
            if (!StringUtil.isNullOrEmpty(otherOrganizationInfo.getOrg_address())) {
                workAddress.setText(otherOrganizationInfo.getOrg_address());
            }
            if (!StringUtil.isNullOrEmpty(otherOrganizationInfo.getOrg_linkman())) {
                personName.setText(otherOrganizationInfo.getOrg_linkman());
            }
            if (!StringUtil.isNullOrEmpty(otherOrganizationInfo.getOrg_linkduty())) {
                post.setText(otherOrganizationInfo.getOrg_linkduty());
            }
            if (!StringUtil.isNullOrEmpty(otherOrganizationInfo.getOrg_linkcellphone())) {
                mobile.setText(otherOrganizationInfo.getOrg_linkcellphone());
            }
            if (!StringUtil.isNullOrEmpty(otherOrganizationInfo.getOrg_linkemail())) {
                email.setText(otherOrganizationInfo.getOrg_linkemail());
            }
            if (!StringUtil.isNullOrEmpty(otherOrganizationInfo.getLicense())) {
                isCommitImage.setText("营业执照(已上传)");
                commitImage.setVisibility(View.VISIBLE);
                uris.clear();
                uris.add(UrlConfig.PBLIC_HOME2 + otherOrganizationInfo.getLicense());
                if (!StringUtil.isNullOrEmpty(otherOrganizationInfo.getLicense())) {
                    LoaderBitmap.loadImage(commitImage, otherOrganizationInfo.getLicense(), ImageView.ScaleType.CENTER_CROP);
                }
            } else {
                isCommitImage.setText("营业执照(未上传)");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The records are static, so clearing them stops the next instance's onResume from drawing
        // this organization before its own search returns.
        organizationInfo = null;
        otherOrganizationInfo = null;
    }

    @Override
    public void onRemoveImage(int position) {
        defaultImage.setVisibility(View.VISIBLE);
        commitImage.setVisibility(View.GONE);
    }

    @Override
    public void onClickLeftRelativeLayout() {
        super.onClickLeftRelativeLayout();
        // After the base back handling, an event flagged "RegisterActivity" is posted for
        // whichever screen listens for it.
        Bundle bundle = new Bundle();
        bundle.putString("flag", "RegisterActivity");
        EventBus.getDefault().post(new EventBusInfo(bundle));
    }
}
