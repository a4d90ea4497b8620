/*
 * Loads the user's saved application record, fills a form with it, and lets the user pick a head
 * photo, birth date, education, followed industries and two free-text introductions before
 * validating and posting the form. initView builds the bottom-sheet pickers and initData posts the
 * record request. HTTP replies return through onRefresh keyed by request tag: 248 for the record,
 * 14 for the image upload, 8 for the verification code and 247 for the submit. Values edited on
 * other screens return through onUserEvent keyed by a flag string. headImgUrl, sex, typeId,
 * briefValue and detailIntroduceValue hold what getData sends, kept apart from the shortened text
 * shown on screen. Approval states 10001 and 10003 turn the screen read-only.
 */
package com.valvolio.yingchuang.newFinancing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyb.library.PreventKeyboardBlockUtil;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.DialogActivity;
import com.valvolio.yingchuang.activity.UserMessageSettingActivity;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.PublicEnumInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.BitmapUtil;
import com.valvolio.yingchuang.util.BottomDiplomaUtil;
import com.valvolio.yingchuang.util.BottomHeaderImgUtil;
import com.valvolio.yingchuang.util.BottomTimeUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.MyThreadUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * @class describe 成为导师
 */
public class BecomeTeacherActivity extends TitleBaseActivity implements RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.detail_introduce)
    TextView detailIntroduce;
    @Bind(R.id.brief)
    TextView brief;
    @Bind(R.id.follow)
    TextView follow;
    @Bind(R.id.et_organization)
    EditText et_organization;
    @Bind(R.id.et_school)
    EditText et_school;
    @Bind(R.id.record)
    TextView record;
    @Bind(R.id.et_address)
    EditText et_address;
    @Bind(R.id.btncode)
    TextView btncode;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.et_tel)
    EditText et_tel;
    @Bind(R.id.birth)
    TextView birth;
    @Bind(R.id.et_card)
    EditText et_card;
    @Bind(R.id.man)
    RadioButton man;
    @Bind(R.id.woman)
    RadioButton woman;
    @Bind(R.id.radiogroup)
    RadioGroup radioGroup;
    @Bind(R.id.layout_detail_introduce)
    ConstraintLayout layout_detail_introduce;
    @Bind(R.id.layout_brief)
    ConstraintLayout layout_brief;
    @Bind(R.id.layout_follow)
    ConstraintLayout layout_follow;
    @Bind(R.id.layout_record)
    ConstraintLayout layout_record;
    @Bind(R.id.layout_birth)
    ConstraintLayout layout_birth;
    @Bind(R.id.layout_card)
    ConstraintLayout layout_card;
    @Bind(R.id.imghead)
    ImageView imghead;
    @Bind(R.id.upload)
    TextView upload;
    @Bind(R.id.username)
    TextView userName;
    @Bind(R.id.nickname)
    TextView nickName;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.txt_address)
    TextView txt_address;
    @Bind(R.id.submit)
    Button submit;

    /**
     * Record parsed from the tag-248 reply; showUi and onlyLook both read it, so they run only
     * after it has been parsed.
     */
    private VisitorInfo visitorInfo;
    /**
     * Server URL of the head image, not a local path; set from the upload reply or from the saved
     * record. Submit refuses to proceed while it is empty.
     */
    private String headImgUrl = "";
    /**
     * Last compressed photo; onActivityResult starts an upload whenever it is non-null, and the
     * tag-14 reply shows it in imghead.
     */
    private Bitmap bitmap;
    /**
     * Sent as the sex parameter; starts as male (男) and is changed by the radio listener and by
     * showUi.
     */
    private String sex = "男";
    /**
     * Comma-joined ids of the chosen industries, sent as the attention parameter; null until the
     * record or a DialogActivity selection sets it.
     */
    private String typeId;
    private int mWidth;
    private int nWidth;
    private BottomHeaderImgUtil baseBottomUtil;
    private BottomTimeUtil bottomTimeUtil;
    private BottomDiplomaUtil bottomDiplomaUtil;
    private int w;
    private int h;
    /**
     * Current selection from DialogActivity, passed back to it each time the industry row is
     * opened.
     */
    private ArrayList checkData;
    private String flag = "";
    /**
     * Source of the introduce and investment parameters; set from the record in showUi or from
     * onUserEvent.
     */
    private String briefValue = "";
    private String detailIntroduceValue = "";
    /**
     * Joined industry names for display, rebuilt from scratch on each DialogActivity event.
     */
    private String checkResult = "";

    /**
     * Status bar and layout are set before the base onCreate runs, so the required view lookups
     * find the layout whenever binding happens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.white, this);
        setContentView(R.layout.activity_become_teacher);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        setTool_bar_tx_left("填写资料");

        // Each bottom-sheet helper is created once per activity; the time and diploma helpers are
        // given the birth and record text views.
        baseBottomUtil = new BottomHeaderImgUtil(context, R.layout.include_bottom_photo_picker);
        bottomTimeUtil = new BottomTimeUtil(context, R.layout.include_bottom_time, birth);
        bottomDiplomaUtil = new BottomDiplomaUtil(context, R.layout.include_bottom_diploma, record);
        bottomDiplomaUtil.init();

        // Registered after initUserMessage; from here on, sex changes arrive through
        // onCheckedChanged.
        initUserMessage();
        radioGroup.setOnCheckedChangeListener(this);
    }

    private void initUserMessage() {
        if (StringUtil.isNullOrEmpty(StringUtil.getAccount(context))) {
            nickName.setText("匿名");
        } else {
            // Accounts over 10 characters are cut to 10 plus an ellipsis: a 14-character account
            // shows its first 10 characters followed by "...".
            String NickName = StringUtil.getAccount(context).length() > 10 ? StringUtil.getAccount(context).substring(0, 10) + "..." : StringUtil.getAccount(context);
            nickName.setText(NickName);
        }

        if (StringUtil.isNullOrEmpty(StringUtil.getUserId(context))) {
            // Without a user id the label is followed by a "--" placeholder.
            userName.setText(SpannableStringUtils.getBuilder("用户名:").append("--").create());
        } else {
            userName.setText(SpannableStringUtils.getBuilder("用户名:").append(StringUtil.getUserId(context)).create());
        }

        // While the organization or school field has focus, PreventKeyboardBlockUtil is registered
        // with that field as its view, and it is unregistered when focus leaves. The keyboard
        // handling therefore follows whichever of the two fields is focused.
        et_organization.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    PreventKeyboardBlockUtil.getInstance((Activity) context).setBtnView(et_organization).register();
                } else {
                    PreventKeyboardBlockUtil.getInstance((Activity) context).setBtnView(et_organization).unRegister();
                }
            }
        });

        et_school.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    PreventKeyboardBlockUtil.getInstance((Activity) context).setBtnView(et_school).register();
                } else {
                    PreventKeyboardBlockUtil.getInstance((Activity) context).setBtnView(et_school).unRegister();
                }
            }
        });
    }

    @Override
    protected void initData() {
        getAdVistorData();
    }

    /**
     * Fetches the saved record; the reply arrives in onRefresh under tag 248, which fills the form
     * through showUi.
     */
    private void getAdVistorData() {
        requestParams = new RequestParams(UrlConfig.getAdVistor);
        httpUtil = new HttpUtil(context, refresh, 248, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @OnClick({R.id.submit, R.id.layout_brief, R.id.upload, R.id.layout_follow, R.id.layout_birth, R.id.layout_record, R.id.layout_detail_introduce, R.id.btncode})
    @Override
    protected void onUClick(View view) {
        // The base handler runs first for every click; the view id then picks the action.
        super.onUClick(view);
        switch (view.getId()) {

            case R.id.upload:
                baseBottomUtil.showDialog();
                break;

            case R.id.submit:
                // Checks run in form order and stop at the first empty required field with a
                // toast; the phone format is checked only after all fields are filled. et_card and
                // et_code are not required here.
                if (StringUtil.isNullOrEmpty(headImgUrl)) {
                    showToast("请上传头像!");
                    return;
                }

                if (StringUtil.isNullOrEmpty(et_name.getText().toString())) {
                    showToast("请填写真实姓名!");
                    return;
                }

                if (StringUtil.isNullOrEmpty(birth.getText().toString())) {
                    showToast("请选择出生日期!");
                    return;
                }

                if (StringUtil.isNullOrEmpty(et_tel.getText().toString())) {
                    showToast("请输入手机号码!");
                    return;
                }

                if (StringUtil.isNullOrEmpty(et_address.getText().toString())) {
                    showToast("请输入详细地址!");
                    return;
                }

                if (StringUtil.isNullOrEmpty(record.getText().toString())) {
                    showToast("请选择最高学历!");
                    return;
                }

                if (StringUtil.isNullOrEmpty(et_school.getText().toString())) {
                    showToast("请填写学校名称!");
                    return;
                }

                if (StringUtil.isNullOrEmpty(et_organization.getText().toString())) {
                    showToast("请填写机构名称!");
                    return;
                }

                if (StringUtil.isNullOrEmpty(follow.getText().toString())) {
                    showToast("请选择行业名称!");
                    return;
                }

                if (StringUtil.isNullOrEmpty(brief.getText().toString())) {
                    showToast("请填写一句话简介!");
                    return;
                }

                if (StringUtil.isNullOrEmpty(detailIntroduce.getText().toString())) {
                    showToast("请填写详细介绍!");
                    return;
                }

                if (!StringUtil.isMobileNO(et_tel.getText().toString())) {
                    showToast("手机号码错误");
                    return;
                }

                getData();
                break;

            case R.id.layout_detail_introduce:
                // The flag tells UserMessageSettingActivity which text to edit; onUserEvent
                // handles events that carry the same "detailIntroduce" or "brief" flag.
                Bundle bundle = new Bundle();
                bundle.putString("flag", "detailIntroduce");
                startActivity(UserMessageSettingActivity.class, bundle);
                break;

            case R.id.layout_brief:
                Bundle briefBundle = new Bundle();
                briefBundle.putString("flag", "brief");
                startActivity(UserMessageSettingActivity.class, briefBundle);
                break;

            case R.id.layout_follow:
                // Opens DialogActivity with a list fetched from publicEnum using
                // parentid=attention under task tag 172, passing the current checkData;
                // onUserEvent handles its "DialogActivity" event.
                startActivity(new Intent(context, DialogActivity.class).putExtra("flag", "1").putExtra("checkData", checkData).putExtra("url", UrlConfig.publicEnum).putExtra("taskId", 172).putExtra("key", new String[]{"parentid"}).putExtra("value", new String[]{"attention"}));
                break;

            case R.id.layout_record:
                bottomDiplomaUtil.showDialog();
                break;

            case R.id.layout_birth:
                // The time sheet is initialised again before every show, whereas the diploma sheet
                // was initialised once in initView.
                bottomTimeUtil.init();
                bottomTimeUtil.showDialog();
                break;

            case R.id.btncode:
                // Same phone checks as submit, so a code is requested only for a non-empty, valid
                // mobile number.
                if (StringUtil.isNullOrEmpty(et_tel.getText().toString())) {
                    showToast("请输入手机号码!");
                    return;
                } else {
                    if (!StringUtil.isMobileNO(et_tel.getText().toString())) {
                        showToast("手机号码错误");
                        return;
                    } else {
                        getCode();
                    }
                }
                break;
        }
    }

    @Override
    public void onUserEvent(EventBusInfo result) {
        super.onUserEvent(result);

        // eventBundle is read after the base handler runs; events without a flag are ignored.
        if (!StringUtil.isNullOrEmpty(eventBundle.getString("flag"))) {
            flag = eventBundle.getString("flag");
            switch (flag) {
                case "brief":
                    briefValue = eventBundle.getString("value");
                    // The full text is kept for submit; only the display is capped at 10
                    // characters plus "...".
                    brief.setText(briefValue.length() > 10 ? briefValue.substring(0, 10) + "..." : briefValue);
                    break;

                case "detailIntroduce":
                    detailIntroduceValue = eventBundle.getString("value");
                    detailIntroduce.setText(detailIntroduceValue.length() > 10 ? detailIntroduceValue.substring(0, 10) + "..." : detailIntroduceValue);
                    break;

                case "DialogActivity":
                    checkResult = "";
                    checkData = (ArrayList) eventBundle.getSerializable("checkData");
                    // Builds names and ids in parallel. For checkData [A (id 3), B (id 7)] the
                    // loop gives checkResult "A,B" and typeId "3,7". The i == 0 branch assigns
                    // rather than appends, which drops the ids of the previous selection.
                    for (int i = 0; i < checkData.size(); i++) {
                        if (checkData.get(i) instanceof PublicEnumInfo.ChildsBean) {
                            if (i > 0) {
                                checkResult += "," + ((PublicEnumInfo.ChildsBean) checkData.get(i)).getName();
                                typeId = typeId + "," + ((PublicEnumInfo.ChildsBean) checkData.get(i)).getId();
                            } else {
                                checkResult = ((PublicEnumInfo.ChildsBean) checkData.get(i)).getName();
                                typeId = ((PublicEnumInfo.ChildsBean) checkData.get(i)).getId();
                            }
                        }
                    }
                    // follow shows the joined names cut to 10 characters, in the main text color.
                    showLengthLimit(follow, checkResult);
                    break;
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> photos;

        //如果是选择从相册选择
        if (resultCode == RESULT_OK && (requestCode == 1 || requestCode == 233 || requestCode == 666)) {
            if (data != null) {
                // Request code 1 returns paths under "selectItems" and the other two gallery codes
                // under "SELECTED_PHOTOS"; only the first path is used.
                photos = data.getStringArrayListExtra(requestCode == 1 ? "selectItems" : "SELECTED_PHOTOS");
            } else {
                photos = null;
            }
            // The photo is compressed and saved under the "yingchuang" name, and the picker sheet
            // is closed; the upload itself happens below.
            bitmap = BitmapUtil.instance().compressBitmap(photos.get(0));
            BitmapUtil.instance().saveBitmap(bitmap, "yingchuang");
            baseBottomUtil.dismissDialog();
        }

        //如果是拍照方式得到的图片
        if (resultCode == RESULT_OK && requestCode == 101) {
            // A camera result without data returns early, which also skips the upload step below.
            if (data == null) {
                return;
            }
            String picPath = data.getStringExtra("CAMEAR_PATH");
            bitmap = BitmapUtil.instance().compressBitmap(picPath);
            BitmapUtil.instance().saveBitmap(bitmap, "yingchuang");
            baseBottomUtil.dismissDialog();
        }

        //最终将拍照或从相册选择的照片发送给服务器获取图片地址
        if (bitmap != null) {//发送图片到服务器
            // sendImage is given the local image path and "headimg" as the field name; the reply
            // is handled in onRefresh under tag 14.
            BitmapUtil.sendImage(context, refresh, UrlConfig.localImagePath, "headimg");
        }
    }

    /**
     * 构建提交申请所需要用到的数据
     */
    @Override
    protected void getData() {
        // Posts the form under tag 247. Text views supply most values, but sex, attention,
        // introduce and investment come from fields, so attention carries ids rather than names
        // and the introductions carry their full text.
        requestParams = new RequestParams(UrlConfig.adVisorApp);
        requestParams.addBodyParameter("headimg", headImgUrl);
        requestParams.addBodyParameter("username", et_name.getText().toString());
        requestParams.addBodyParameter("sex", sex);
        requestParams.addBodyParameter("birthday", birth.getText().toString());
        requestParams.addBodyParameter("orgid", et_card.getText().toString());
        requestParams.addBodyParameter("contact", et_tel.getText().toString());
        requestParams.addBodyParameter("address", et_address.getText().toString());
        requestParams.addBodyParameter("education", record.getText().toString());
        requestParams.addBodyParameter("graduate", et_school.getText().toString());
        requestParams.addBodyParameter("org", et_organization.getText().toString());
        requestParams.addBodyParameter("attention", typeId);
        requestParams.addBodyParameter("introduce", briefValue);
        requestParams.addBodyParameter("investment", detailIntroduceValue);
        httpUtil = new HttpUtil(context, refresh, 247, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Requests a verification code for the typed mobile under tag 8.
        requestParams = new RequestParams(UrlConfig.phoneCode);
        requestParams.addBodyParameter("mobile", et_tel.getText().toString());
        requestParams.addBodyParameter("usefulness", "4");
        httpUtil = new HttpUtil(context, refresh, 8, true, true, 1);
        httpUtil.httpPost(requestParams);
        // Disabled before any reply arrives, so taps during the request do nothing.
        btncode.setEnabled(false);
        btncode.setFocusable(false);
    }

    @Override
    public void onRefresh(int flag, Object... objects) {
        // code, message and data are read after the base handler runs; HttpCodeUtil.CodeUtil
        // judges success from code and message for every tag.
        super.onRefresh(flag, objects);
        switch (flag) {
            case 8://验证码获取
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    // On success MyThreadUtil is given btncode and 60, and diminishing() starts
                    // it.
                    MyThreadUtil thread = new MyThreadUtil(context, btncode, 60);
                    thread.diminishing();

                }
                break;

            case 14://上传图片成功
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // The avatar is shown and headImgUrl set only after a successful reply.
                        // Malformed JSON throws before either line, so both stay as they were; a
                        // missing "file" key sets headImgUrl to "", and submit then asks for the
                        // avatar again.
                        imghead.setImageBitmap(bitmap);
                        headImgUrl = jsonObject.optString("file");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 247://提交申请
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    // On success the saved "yingchuang" photo is deleted; the dialog's button then
                    // closes the activity.
                    successDialog("提交成功", "后台审核中，请耐心等待");
                    BitmapUtil.deleteLatestPhoto("yingchuang");
                } else {
                    successDialog("提交失败", "请重新填写");
                }
                break;

            case 248://获取访客信息
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    // Parsed with gson into VisitorInfo. onlyLook runs before showUi for the two
                    // read-only states, and every other state, including an empty one, only fills
                    // the form.
                    visitorInfo = gson.fromJson(data, VisitorInfo.class);
                    //状态为10001或10003时只能查看资料
                    if (!StringUtil.isNullOrEmpty(visitorInfo.getApprove())) {
                        switch (visitorInfo.getApprove()) {
                            case "10001":
                                onlyLook();
                                showUi();
                                break;

                            case "10003":
                                onlyLook();
                                showUi();
                                break;

                            default:
                                showUi();
                                break;
                        }
                    } else {
                        showUi();
                    }
                }
                break;
        }
    }

    //页面刷新导入数据
    private void showUi() {
        // Fills every field from the saved record. Editable fields get the full text; other long
        // values are shown shortened by showLengthLimit.
        LoaderBitmap.loadImage(imghead, visitorInfo.getHeadimg(), ImageView.ScaleType.CENTER_CROP);

        // headImgUrl is replaced only by a non-empty stored image, so a record without one still
        // leaves the avatar check blocking submit.
        if (!StringUtil.isNullOrEmpty(visitorInfo.getHeadimg())) {
            headImgUrl = visitorInfo.getHeadimg();
        }

        // Any non-empty sex other than male (男) checks woman and sets female (女).
        if (!StringUtil.isNullOrEmpty(visitorInfo.getSex())) {
            if (visitorInfo.getSex().equals("男")) {
                man.setChecked(true);
                sex = "男";
            } else {
                woman.setChecked(true);
                sex = "女";
            }
        }

        if (!StringUtil.isNullOrEmpty(visitorInfo.getAttention())) {
            typeId = visitorInfo.getAttention();
        }

        et_tel.setText(StringUtil.isNullOrEmpty(visitorInfo.getContact()) ? "" : visitorInfo.getContact());

        et_name.setText(StringUtil.isNullOrEmpty(visitorInfo.getUsername()) ? "" : visitorInfo.getUsername());
        // Birth, education, industries and both introductions go through showLengthLimit, which
        // also resets the text color and blanks the view when the value is empty.
        showLengthLimit(birth, visitorInfo.getBirthday());
        et_card.setText(StringUtil.isNullOrEmpty(visitorInfo.getOrgid()) ? "" : visitorInfo.getOrgid());
        et_address.setText(StringUtil.isNullOrEmpty(visitorInfo.getAddress()) ? "" : visitorInfo.getAddress());
        showLengthLimit(record, visitorInfo.getEducation());
        et_school.setText(StringUtil.isNullOrEmpty(visitorInfo.getGraduate()) ? "" : visitorInfo.getGraduate());
        et_organization.setText(StringUtil.isNullOrEmpty(visitorInfo.getOrg()) ? "" : visitorInfo.getOrg());
        showLengthLimit(follow, visitorInfo.getAttentionname());
        // The full introduction texts are replaced only by non-empty stored values.
        if (!StringUtil.isNullOrEmpty(visitorInfo.getIntroduce())) {
            briefValue = visitorInfo.getIntroduce();
        }
        if (!StringUtil.isNullOrEmpty(visitorInfo.getInvestment())) {
            detailIntroduceValue = visitorInfo.getInvestment();
        }
        showLengthLimit(brief, visitorInfo.getIntroduce());
        showLengthLimit(detailIntroduce, visitorInfo.getInvestment());

    }


    //页面不可编辑的状态
    private void onlyLook() {
        // With submit gone, the scroll view gets full size below the toolbar with zero margins;
        // these params assume its parent is a RelativeLayout.
        setTool_bar_tx_left("查看资料");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);
        params.addRule(RelativeLayout.BELOW, R.id.toolbar);
        scrollView.setLayoutParams(params);
        submit.setVisibility(View.GONE);

        upload.setVisibility(View.GONE);
        // Each text field loses both focus flags so it cannot be typed into.
        et_name.setFocusableInTouchMode(false);
        et_name.setFocusable(false);
        et_card.setFocusableInTouchMode(false);
        et_card.setFocusable(false);
        et_tel.setFocusableInTouchMode(false);
        et_tel.setFocusable(false);
        et_address.setFocusableInTouchMode(false);
        et_address.setFocusable(false);
        et_school.setFocusableInTouchMode(false);
        et_school.setFocusable(false);
        et_organization.setFocusableInTouchMode(false);
        et_organization.setFocusable(false);

        man.setEnabled(false);
        woman.setEnabled(false);

        // Disabled rows no longer deliver clicks to onUClick, so none of the pickers or edit
        // screens can be opened.
        layout_birth.setEnabled(false);
        layout_record.setEnabled(false);
        layout_follow.setEnabled(false);
        layout_brief.setEnabled(false);
        layout_detail_introduce.setEnabled(false);

        // The ID card row is hidden only when the record has no value for it.
        if (StringUtil.isNullOrEmpty(visitorInfo.getOrgid())) {
            layout_card.setVisibility(View.GONE);
        }
    }

    //显示内容限制在10位，多余变...
    private void showLengthLimit(TextView textView, String str) {
        // Example: a 12-character value shows its first 10 characters plus "..."; values of 10 or
        // fewer characters are shown whole; null or empty clears the text. The color is reset
        // first in every case.
        textView.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor));
        if (!StringUtil.isNullOrEmpty(str)) {
            if (str.length() > 10) {
                textView.setText(str.substring(0, 10) + "...");
            } else {
                textView.setText(str);
            }
        } else {
            textView.setText("");
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Only the two radio ids change sex; any other id leaves it unchanged.
        switch (checkedId) {
            case R.id.man:
                sex = "男";
                break;
            case R.id.woman:
                sex = "女";
                break;
        }
    }

    private void successDialog(String title, String hint) {
        final Dialog dialog = new Dialog(this, R.style.dialog3);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.publish_dialog, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        // Success is recognised by the title containing "成功", the word in the success call from
        // onRefresh; the same test picks the icon and decides what the back button does.
        if (title.contains("成功")) {
            imageView.setImageResource(R.mipmap.publish_success);
        } else {
            imageView.setImageResource(R.mipmap.publish_fail);
        }

        TextView tx_title = (TextView) view.findViewById(R.id.title);
        tx_title.setText(title);
        TextView tx_hint = (TextView) view.findViewById(R.id.describe);
        tx_hint.setText(hint);
        TextView tx_top = (TextView) view.findViewById(R.id.backToTop);
        tx_top.setText("返回");
        tx_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a success the back button closes the activity; after a failure only the
                // dialog closes, and the form stays open for another try.
                if (title.contains("成功")) {
                    finish();
                }
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.setContentView(view);
        dialog.show();
    }

}
