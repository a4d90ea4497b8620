/*
 * Edits a single profile field, picked by the "flag" Intent extra, on whichever shared static
 * record is non-null: UserMessageBaseActivity.messageBaseInfo,
 * UserMessageCompanyActivity.companyInfo, or UserMessageOrganizationActivity.organizationInfo /
 * otherOrganizationInfo. initData sets the hint, title, input limits and starting text. Picker
 * fields open DialogActivity or the bottom time/address pickers, and their results return through
 * onUserEvent. onClickRightTx sends the value through commitData under task 13, 101, 103 or 105.
 * On success, onRefresh copies it into the same static record and closes the screen, while "brief"
 * and "detailIntroduce" post the text on EventBus instead.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.PublicEnumInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.BottomAddressUtil;
import com.valvolio.yingchuang.util.BottomTimeUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.Regex_CreditCode;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * T is only the element type of the checkData lists, which hold whatever DialogActivity hands back
 * (PublicEnumInfo.ChildsBean items for most pickers, Strings for the "stage" picker), so the
 * unchecked casts in onUserEvent decide the real type.
 */
public class UserMessageSettingActivity<T> extends TitleBaseActivity {
    /**
     * The one edit field shared by every mode: typed fields accept text here, while picker modes
     * make it non-focusable and use it as a tappable button whose text shows the current choice.
     */
    @Bind(R.id.writeNM)
    EditText writeNM;
    @Bind(R.id.selectNMAndIdLinear)
    LinearLayout selectNMAndIdLinear;
    /**
     * Picker modes swap this icon's image for the dark-grey arrow drawable to signal that tapping
     * opens a chooser rather than the keyboard.
     */
    @Bind(R.id.clearIcon)
    AppCompatImageView clearIcon;
    /**
     * Mode key read from the "flag" extra in initData; every switch in initData, onClickRightTx,
     * onUserEvent and onRefresh branches on it, so the same string must be used in all four places
     * when a field is added.
     */
    private String flag = "";
    /**
     * Value shown when the screen opens; afterTextChanged compares against it so Done stays
     * disabled until the user actually changes something, and it stays null for modes that never
     * assign it.
     */
    private String baseText;
    /**
     * Record id from StringUtil.getAboutStatusId, sent as "pk_qiyeid" for company edits and as
     * "id" for organization edits; personal edits do not send it.
     */
    private String id = "";
    /**
     * Display text built from a DialogActivity result: each selected name followed by a tab, e.g.
     * names A and B give "A\tB\t". It is reset before every result and then written into writeNM.
     */
    private String checkResult = "";
    /**
     * Comma-joined ids of the last picker result for the industry modes ("changeIndustry" and
     * "industry"); onClickRightTx sends these ids rather than the visible names.
     */
    private String typeId = "";
    /**
     * Ids from the picker used by "changeType" and "companyStage"; both modes share this field and
     * checkData1, which is safe only because one screen runs a single flag.
     */
    private String typeId1 = "";
    /**
     * Ids from the "listPlan" picker; besides being sent, it is also stored as the new
     * shangshijihua value on success.
     */
    private String typeId2 = "";
    /**
     * Ids from the "changeNature" picker, sent as qiyexingzhiid.
     */
    private String typeId3 = "";
    /**
     * Province, city and area arrive separately from a BottomAddressUtil event and are sent as
     * three parameters; they remain null until that event arrives, so an address commit before
     * choosing sends nulls.
     */
    private String area;
    private String city;
    private String province;
    /**
     * Date picker used by both "changeTime" modes; it is created in initData with writeNM as its
     * target.
     */
    private BottomTimeUtil bottomTimeUtil;
    /**
     * Region picker for the registered-address modes, built like bottomTimeUtil with the same
     * layout and target field.
     */
    private BottomAddressUtil addressUtil;
    /**
     * Last selection returned for the industry modes; it is passed back to DialogActivity as the
     * "checkData" extra on the next open.
     */
    private ArrayList<T> checkData;
    /**
     * Last selection shared by "changeType", "companyStage" and "stage"; whatever was stored last
     * is what the next dialog receives.
     */
    private ArrayList<T> checkData1;
    private ArrayList<T> checkData2;
    private ArrayList<T> checkData3;

    /**
     * The status bar style and layout are applied before super.onCreate, and initData then works
     * on bound views such as writeNM and tool_bar_tx_right that only exist once this layout is
     * inflated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_user_message_setting);
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets up the screen in four independent blocks, one per static record plus one for the
     * event-only modes, each switching on flag; then it writes baseText into the field and
     * attaches the watcher. Because the blocks are plain ifs rather than else-ifs, a flag found in
     * two active blocks is configured twice and the later block wins. For example, "changeAddress"
     * with both messageBaseInfo and companyInfo set ends in region-picker mode with the
     * 64-character filter still in place.
     */
    @Override
    protected void initData() {
        // Both pickers receive writeNM; the chosen value for time mode and the province/city/area
        // parts for address mode come back separately, the latter through onUserEvent.
        bottomTimeUtil = new BottomTimeUtil(context, R.layout.include_bottom_time, writeNM);
        addressUtil = new BottomAddressUtil(context, R.layout.include_bottom_time, writeNM);
        // Done starts grey and disabled; only the TextWatcher below re-enables it, once the text
        // is non-empty and differs from baseText.
        tool_bar_tx_right.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
        tool_bar_tx_right.setEnabled(false);
        // The switch statements below use flag directly, so a caller that sets any of the static
        // records must also pass a "flag" extra; switching on a null String throws
        // NullPointerException.
        flag = getIntent().getStringExtra("flag");
        setTool_bar_tx_left("取消");
        setTool_bar_tx_right("完成");
        // Read once here and reused by every company and organization commit in onClickRightTx.
        id = StringUtil.getAboutStatusId(context);

        // Personal profile block: runs only when UserMessageBaseActivity has loaded its shared
        // messageBaseInfo, and every baseText below comes from that object.
        if (UserMessageBaseActivity.messageBaseInfo != null) {
            switch (flag) {
                case "changeName":
                    writeNM.setHint("请输入真实姓名");
                    // setFilters replaces any earlier filters, so the name is capped at 32
                    // characters and a 33rd typed character is dropped.
                    writeNM.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});//限制输入框字数的功能
                    setTool_bar_tx_center("填写姓名");
                    baseText = UserMessageBaseActivity.messageBaseInfo.getUsername();
                    break;
                case "changeNickName":
                    writeNM.setHint("请输入昵称");
                    setTool_bar_tx_center("填写昵称");
                    writeNM.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});//限制输入框字数的功能
                    baseText = UserMessageBaseActivity.messageBaseInfo.getNikename();
                    break;
                case "changeAddress":
                    setTool_bar_tx_center("联系地址");
                    writeNM.setFilters(new InputFilter[]{new InputFilter.LengthFilter(64)});//限制输入框字数的功能
                    writeNM.setHint("请输入联系地址");
                    baseText = UserMessageBaseActivity.messageBaseInfo.getAddress();
                    break;
                // Email has no length filter; its format is checked only when Done is pressed, via
                // StringUtil.checkEmailAddress.
                case "changeEmail":
                    setTool_bar_tx_center("邮箱地址");
                    baseText = UserMessageBaseActivity.messageBaseInfo.getEmail();
                    writeNM.setHint("请输入邮箱地址");
                    break;
                // Picker mode: the field cannot take focus, so tapping it runs the click listener
                // instead of opening the keyboard. The listener opens DialogActivity with the
                // previous selection (checkData1), the enum endpoint, task 106, and parallel
                // key/value arrays pairing "parentid" with "persontype". The selection returns
                // through onUserEvent.
                case "changeType":
                    setTool_bar_tx_center("选择类型");
                    writeNM.setHint("请选择类型");
                    baseText = UserMessageBaseActivity.messageBaseInfo.getPersontypename();
                    clearIcon.setImageResource(R.drawable.icon_next_dark_gray14);
                    // Both focus flags are cleared: with only setFocusable(false) a touch could
                    // still focus the field. onUClick also checks isFocusable, so the clear button
                    // does nothing in every picker mode.
                    writeNM.setFocusable(false);
                    writeNM.setFocusableInTouchMode(false);
                    writeNM.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(context, DialogActivity.class)
                                    .putExtra("flag", "2")
                                    .putExtra("checkData", checkData1)
                                    .putExtra("url", UrlConfig.publicEnum)
                                    .putExtra("taskId", 106)
                                    .putExtra("key", new String[]{"parentid"})
                                    .putExtra("value", new String[]{"persontype"}));
                        }
                    });
                    break;
                // The signature accepts up to 200 characters, the longest limit on this screen.
                case "changeSign":
                    setTool_bar_tx_center("个性签名");
                    writeNM.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});//限制输入框字数的功能
                    baseText = UserMessageBaseActivity.messageBaseInfo.getSignature();
                    writeNM.setHint("请输入个性签名");
                    break;
                default:
                    break;
            }
        }
        // Company block: runs when UserMessageCompanyActivity.companyInfo is set, independently of
        // the personal block above.
        if (UserMessageCompanyActivity.companyInfo != null) {
            switch (flag) {
                case "companyName":
                    writeNM.setHint("请输入企业全称");
                    setTool_bar_tx_center("企业名称");
                    baseText = UserMessageCompanyActivity.companyInfo.getQiyemingcheng();
                    break;
                // The credit code is typed freely here and validated only on submit, by
                // Regex_CreditCode.
                case "code":
                    writeNM.setHint("请输入统一社会信用代码");
                    setTool_bar_tx_center("统一社会信用代码");
                    baseText = UserMessageCompanyActivity.companyInfo.getZzjgdm();
                    break;
                // Date picker mode. Only Done's colour turns white here; it stays disabled until
                // the watcher sees a value different from baseText.
                case "changeTime":
                    writeNM.setHint("请选择时间");
                    setTool_bar_tx_center("成立日期");
                    baseText = UserMessageCompanyActivity.companyInfo.getChengliriqi();
                    writeNM.setFocusable(false);
                    writeNM.setFocusableInTouchMode(false);
                    clearIcon.setImageResource(R.drawable.icon_next_dark_gray14);
                    tool_bar_tx_right.setTextColor(ContextCompat.getColor(context, R.color.white));
                    writeNM.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // init is called before every showDialog, so the picker is rebuilt
                            // each time the field is tapped.
                            bottomTimeUtil.init();
                            bottomTimeUtil.showDialog();
                        }
                    });
                    break;
                // Same flag as the personal address case, but here the region picker is used, and
                // baseText is province, city and county joined with no separator.
                case "changeAddress":
                    writeNM.setHint("请选择工商注册地");
                    setTool_bar_tx_center("工商注册地");
                    baseText = UserMessageCompanyActivity.companyInfo.getGszcd_province() + UserMessageCompanyActivity.companyInfo.getGszcd_city() + UserMessageCompanyActivity.companyInfo.getGszcd_county();
                    writeNM.setFocusable(false);
                    writeNM.setFocusableInTouchMode(false);
                    clearIcon.setImageResource(R.drawable.icon_next_dark_gray14);
                    tool_bar_tx_right.setTextColor(ContextCompat.getColor(context, R.color.white));
                    writeNM.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping re-inits and shows the region picker; the chosen parts reach
                            // this screen as a BottomAddressUtil event handled in onUserEvent.
                            addressUtil.init();
                            addressUtil.showDialog();
                        }
                    });
                    break;
                case "changeLegalPerson":
                    writeNM.setHint("请输入法人代表姓名");
                    setTool_bar_tx_center("法人代表姓名");
                    baseText = UserMessageCompanyActivity.companyInfo.getFaren();
                    break;
                case "changeWorkAddress":
                    writeNM.setHint("请输入办公地址");
                    setTool_bar_tx_center("办公地址 ");
                    baseText = UserMessageCompanyActivity.companyInfo.getDizhi();
                    break;
                // Opens DialogActivity for the company-nature list with task 109, passing
                // checkData3 and pairing "parentid" with "qylx"; the ids come back into typeId3.
                case "changeNature":
                    writeNM.setHint("请选择企业性质");
                    setTool_bar_tx_center("企业性质");
                    baseText = UserMessageCompanyActivity.companyInfo.getQyxzname();
                    clearIcon.setImageResource(R.drawable.icon_next_dark_gray14);
                    writeNM.setFocusable(false);
                    writeNM.setFocusableInTouchMode(false);
                    writeNM.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(context, DialogActivity.class)
                                    .putExtra("flag", "2")
                                    .putExtra("checkData", checkData3)
                                    .putExtra("url", UrlConfig.publicEnum)
                                    .putExtra("taskId", 109)
                                    .putExtra("key", new String[]{"parentid"})
                                    .putExtra("value", new String[]{"qylx"}));
                        }
                    });
                    break;
                // Industry picker with task 108; its parent value is a fixed id string, and the
                // result fills checkData and typeId, shared with the organization "industry" mode.
                case "changeIndustry":
                    writeNM.setHint("请选择行业");
                    setTool_bar_tx_center("所属行业");
                    baseText = UserMessageCompanyActivity.companyInfo.getHangyename();
                    clearIcon.setImageResource(R.drawable.icon_next_dark_gray14);
                    writeNM.setFocusable(false);
                    writeNM.setFocusableInTouchMode(false);
                    writeNM.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(context, DialogActivity.class)
                                    .putExtra("flag", "2")
                                    .putExtra("checkData", checkData)
                                    .putExtra("url", UrlConfig.publicEnum)
                                    .putExtra("taskId", 108)
                                    .putExtra("key", new String[]{"parentid"})
                                    .putExtra("value", new String[]{"c9a715e6c1b446c48c1818d80452c3ed"}));
                        }
                    });
                    break;
                // Stage picker with task 112; it reuses checkData1 and typeId1, the same slots as
                // "changeType".
                case "companyStage":
                    writeNM.setHint("请选择阶段");
                    setTool_bar_tx_center("所处阶段");
                    baseText = UserMessageCompanyActivity.companyInfo.getScjdname();
                    clearIcon.setImageResource(R.drawable.icon_next_dark_gray14);
                    writeNM.setFocusable(false);
                    writeNM.setFocusableInTouchMode(false);
                    writeNM.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(context, DialogActivity.class)
                                    .putExtra("flag", "2")
                                    .putExtra("checkData", checkData1)
                                    .putExtra("url", UrlConfig.publicEnum)
                                    .putExtra("taskId", 112)
                                    .putExtra("key", new String[]{"parentid"})
                                    .putExtra("value", new String[]{"e677910075c6406db2f9311f808dd63d"}));
                        }
                    });
                    break;
                case "changeRange":
                    writeNM.setHint("请输入经营范围");
                    setTool_bar_tx_center("经营范围 ");
                    baseText = UserMessageCompanyActivity.companyInfo.getJingyingfanwei();
                    break;
                case "changeIntroduce":
                    writeNM.setHint("请简要介绍下企业");
                    setTool_bar_tx_center("企业基本介绍 ");
                    baseText = UserMessageCompanyActivity.companyInfo.getQiyejieshao();
                    break;
                case "changeBusiness":
                    writeNM.setHint("请输入主营业务");
                    setTool_bar_tx_center("主营业务 ");
                    baseText = UserMessageCompanyActivity.companyInfo.getZhuyingyewu();
                    break;
                // Plain text; the hint only suggests the two example answers and nothing checks
                // the value.
                case "changeAuthentication":
                    writeNM.setHint("例如:\"已认证\"或者\"未认证\"");
                    setTool_bar_tx_center("企业认证");
                    baseText = UserMessageCompanyActivity.companyInfo.getQiyerenzheng();
                    break;
                // TYPE_CLASS_NUMBER with no extra flags gives a digits-only keyboard, so these
                // counts are whole non-negative numbers as typed.
                case "changePersonNum01":
                    writeNM.setHint("请输入员工人数(单位：人)");
                    writeNM.setInputType(InputType.TYPE_CLASS_NUMBER);
                    setTool_bar_tx_center("填写人数");
                    baseText = UserMessageCompanyActivity.companyInfo.getYuangongshu();
                    break;
                case "changePersonNum02":
                    writeNM.setHint("请输入大专以上技术人数(单位：人)");
                    writeNM.setInputType(InputType.TYPE_CLASS_NUMBER);
                    setTool_bar_tx_center("填写人数");
                    baseText = UserMessageCompanyActivity.companyInfo.getDazhuanrenshu();
                    break;
                case "changePersonNum03":
                    writeNM.setHint("请输入研发人数(单位：人)");
                    writeNM.setInputType(InputType.TYPE_CLASS_NUMBER);
                    setTool_bar_tx_center("填写人数");
                    baseText = UserMessageCompanyActivity.companyInfo.getYanfarenshu();
                    break;
                // The ratio is also entered as digits only, so a value like 12.5 cannot be typed.
                case "changePersonNum04":
                    writeNM.setHint("请输入管理比列(单位：%)");
                    setTool_bar_tx_center("管理比列");
                    writeNM.setInputType(InputType.TYPE_CLASS_NUMBER);
                    baseText = UserMessageCompanyActivity.companyInfo.getBkzglbl();
                    break;
                // The stored value is an id code: baseText shows "是" when it equals the fixed code
                // and "否" otherwise. The picker (task 110, parent "sf") returns ids into typeId2,
                // and those ids, not the displayed word, are sent and stored.
                case "listPlan":
                    writeNM.setHint("请选择上市计划");
                    setTool_bar_tx_center("上市计划");
                    baseText = UserMessageCompanyActivity.companyInfo.getShangshijihua().equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa004") ? "是" : "否";
                    clearIcon.setImageResource(R.drawable.icon_next_dark_gray14);
                    writeNM.setFocusable(false);
                    writeNM.setFocusableInTouchMode(false);
                    writeNM.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(context, DialogActivity.class)
                                    .putExtra("flag", "2")
                                    .putExtra("checkData", checkData2)
                                    .putExtra("url", UrlConfig.publicEnum)
                                    .putExtra("taskId", 110)
                                    .putExtra("key", new String[]{"parentid"})
                                    .putExtra("value", new String[]{"sf"}));
                        }
                    });
                    break;
                case "changePersonName":
                    writeNM.setHint("请输入联系人姓名");
                    setTool_bar_tx_center("联系人");
                    baseText = UserMessageCompanyActivity.companyInfo.getXingming();
                    break;
                case "changePost":
                    writeNM.setHint("请输入职务");
                    setTool_bar_tx_center("职务");
                    baseText = UserMessageCompanyActivity.companyInfo.getBumenzhiwu();
                    break;
                // Number keyboard; the value must also pass StringUtil.isMobileNO in
                // onClickRightTx before it is sent.
                case "changeMobile":
                    writeNM.setHint("请输入联系电话");
                    writeNM.setInputType(InputType.TYPE_CLASS_NUMBER);
                    setTool_bar_tx_center("移动电话");
                    baseText = UserMessageCompanyActivity.companyInfo.getYidongdianhua();
                    break;
                default:
                    break;
            }
        }
        // Organization block: the non-short-circuit | checks both operands, and the block runs
        // when either record is set. Inside each case organizationInfo wins when present, and
        // otherOrganizationInfo is used only in else branches. Cases with no else branch leave
        // baseText unchanged when only otherOrganizationInfo exists.
        if (UserMessageOrganizationActivity.organizationInfo != null | UserMessageOrganizationActivity.otherOrganizationInfo != null) {
            switch (flag) {
                case "companyName":
                    writeNM.setHint("请输入机构全称");
                    setTool_bar_tx_center("机构名称");
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        baseText = UserMessageOrganizationActivity.organizationInfo.getJigoumingcheng();
                    } else {
                        baseText = UserMessageOrganizationActivity.otherOrganizationInfo.getOrg_name();
                    }
                    break;
                case "code":
                    writeNM.setHint("请输入统一社会信用代码");
                    setTool_bar_tx_center("统一社会信用代码");
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        baseText = UserMessageOrganizationActivity.organizationInfo.getZzjgdm();
                    } else {
                        baseText = UserMessageOrganizationActivity.otherOrganizationInfo.getOrg_credit_id();
                    }
                    break;
                // Date picker mode for the organization; only organizationInfo supplies a starting
                // value.
                case "changeTime":
                    writeNM.setHint("请选择时间");
                    setTool_bar_tx_center("注册时间");
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        baseText = UserMessageOrganizationActivity.organizationInfo.getZhuceshijian();
                    }
                    writeNM.setFocusable(false);
                    writeNM.setFocusableInTouchMode(false);
                    clearIcon.setImageResource(R.drawable.icon_next_dark_gray14);
                    tool_bar_tx_right.setTextColor(ContextCompat.getColor(context, R.color.white));
                    writeNM.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomTimeUtil.init();
                            bottomTimeUtil.showDialog();
                        }
                    });
                    break;
                // Region picker mode. Both record types share the gszcd_* getters, and the three
                // parts are joined without a separator for display.
                case "registerAddress":
                    writeNM.setHint("请选择工商注册地");
                    setTool_bar_tx_center("工商注册地");
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        baseText = UserMessageOrganizationActivity.organizationInfo.getGszcd_province() + UserMessageOrganizationActivity.organizationInfo.getGszcd_city() + UserMessageOrganizationActivity.organizationInfo.getGszcd_county();
                    } else {
                        baseText = UserMessageOrganizationActivity.otherOrganizationInfo.getGszcd_province() + UserMessageOrganizationActivity.otherOrganizationInfo.getGszcd_city() + UserMessageOrganizationActivity.otherOrganizationInfo.getGszcd_county();
                    }
                    clearIcon.setImageResource(R.drawable.icon_next_dark_gray14);
                    writeNM.setFocusable(false);
                    writeNM.setFocusableInTouchMode(false);
                    writeNM.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addressUtil.init();
                            addressUtil.showDialog();
                        }
                    });
                    break;
                // Digits-only amount; the hint gives the unit as ten thousand yuan.
                // organizationInfo reads zhuceziben and otherOrganizationInfo reads regist_amt.
                case "registerMoney":
                    writeNM.setHint("请输入注册资金(单位/万元)");
                    writeNM.setInputType(InputType.TYPE_CLASS_NUMBER);
                    setTool_bar_tx_center("注册资金");
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        baseText = UserMessageOrganizationActivity.organizationInfo.getZhuceziben();
                    } else {
                        baseText = UserMessageOrganizationActivity.otherOrganizationInfo.getRegist_amt();
                    }
                    break;
                case "managerMoney":
                    writeNM.setHint("请输入管理资本(单位/万元)");
                    writeNM.setInputType(InputType.TYPE_CLASS_NUMBER);
                    setTool_bar_tx_center("管理资本");
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        baseText = UserMessageOrganizationActivity.organizationInfo.getTz_glzbj();
                    }
                    break;
                case "investmentMoney":
                    writeNM.setHint("请输入投资额度(单位/万元)");
                    writeNM.setInputType(InputType.TYPE_CLASS_NUMBER);
                    setTool_bar_tx_center("投资额度");
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        baseText = UserMessageOrganizationActivity.organizationInfo.getTz_touziedu();
                    }
                    break;
                case "organizationDescribe":
                    writeNM.setHint("请简要介绍下机构");
                    setTool_bar_tx_center("机构简介");
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        baseText = UserMessageOrganizationActivity.organizationInfo.getJigoujianjie();
                    }
                    break;
                // Only otherOrganizationInfo has a business scope here; with only organizationInfo
                // set, the field starts empty.
                case "range":
                    writeNM.setHint("请输入经营范围");
                    setTool_bar_tx_center("经营范围");
                    if (UserMessageOrganizationActivity.otherOrganizationInfo != null) {
                        baseText = UserMessageOrganizationActivity.otherOrganizationInfo.getBusinessscope();
                    }
                    break;
                case "workAddress":
                    writeNM.setHint("请输入经营(办公)地址");
                    setTool_bar_tx_center("经营地址");
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        baseText = UserMessageOrganizationActivity.organizationInfo.getBangongdizhi();
                    } else {
                        baseText = UserMessageOrganizationActivity.otherOrganizationInfo.getOrg_address();
                    }
                    break;
                case "internetAddress":
                    writeNM.setHint("请输入机构网址");
                    setTool_bar_tx_center("机构网址");
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        baseText = UserMessageOrganizationActivity.organizationInfo.getWangzhi();
                    }
                    break;
                case "mainWork":
                    writeNM.setHint("请输入主营业务");
                    setTool_bar_tx_center("主营业务");
                    if (UserMessageOrganizationActivity.otherOrganizationInfo != null) {
                        baseText = UserMessageOrganizationActivity.otherOrganizationInfo.getOrg_info();
                    }
                    break;
                // Uses the same industry list as the company mode but under task 111, and reads
                // the name from organizationInfo only.
                case "industry":
                    writeNM.setHint("请选择投资行业");
                    setTool_bar_tx_center("投资行业");
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        baseText = UserMessageOrganizationActivity.organizationInfo.getHangyename();
                    }
                    clearIcon.setImageResource(R.drawable.icon_next_dark_gray14);
                    writeNM.setFocusable(false);
                    writeNM.setFocusableInTouchMode(false);
                    writeNM.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(context, DialogActivity.class)
                                    .putExtra("flag", "2")
                                    .putExtra("checkData", checkData)
                                    .putExtra("url", UrlConfig.publicEnum)
                                    .putExtra("taskId", 111)
                                    .putExtra("key", new String[]{"parentid"})
                                    .putExtra("value", new String[]{"c9a715e6c1b446c48c1818d80452c3ed"}));
                        }
                    });
                    break;
                // This picker call passes only "flag", "checkData" and a label string as "url",
                // with no task id or key/value arrays. onUserEvent handles its result as plain
                // Strings, and the chosen string itself is later sent as tz_touzijieduanid.
                case "stage":
                    writeNM.setHint("请选择投资阶段");
                    setTool_bar_tx_center("投资阶段");
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        baseText = UserMessageOrganizationActivity.organizationInfo.getTz_touzijieduanid();
                    }
                    clearIcon.setImageResource(R.drawable.icon_next_dark_gray14);
                    writeNM.setFocusable(false);
                    writeNM.setFocusableInTouchMode(false);
                    writeNM.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(context, DialogActivity.class)
                                    .putExtra("flag", "2")
                                    .putExtra("checkData", checkData1)
                                    .putExtra("url", "投资阶段"));
                        }
                    });
                    break;
                case "personName":
                    writeNM.setHint("请输入联系人姓名");
                    setTool_bar_tx_center("填写联系人");
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        baseText = UserMessageOrganizationActivity.organizationInfo.getXingming();
                    } else {
                        baseText = UserMessageOrganizationActivity.otherOrganizationInfo.getOrg_linkman();
                    }
                    break;
                case "post":
                    writeNM.setHint("请输入联系人职务");
                    setTool_bar_tx_center("联系人职务");
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        baseText = UserMessageOrganizationActivity.organizationInfo.getBumenzhiwu();
                    } else {
                        baseText = UserMessageOrganizationActivity.otherOrganizationInfo.getOrg_linkduty();
                    }
                    break;
                case "mobile":
                    writeNM.setHint("请输入移动电话");
                    writeNM.setInputType(InputType.TYPE_CLASS_NUMBER);
                    setTool_bar_tx_center("移动电话");
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        baseText = UserMessageOrganizationActivity.organizationInfo.getYidongdianhua();
                    } else {
                        baseText = UserMessageOrganizationActivity.otherOrganizationInfo.getOrg_linkcellphone();
                    }
                    break;
                case "fixMobile":
                    writeNM.setHint("请输入固定电话");
                    // TYPE_CLASS_PHONE allows phone characters such as digits, dashes and spaces,
                    // unlike the digits-only mobile fields, and no format check runs on submit.
                    writeNM.setInputType(InputType.TYPE_CLASS_PHONE);
                    setTool_bar_tx_center("固定电话");
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        baseText = UserMessageOrganizationActivity.organizationInfo.getGudingdianhua();
                    }
                    break;
                case "email":
                    writeNM.setHint("请输入电子邮箱");
                    setTool_bar_tx_center("电子邮箱");
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        baseText = UserMessageOrganizationActivity.organizationInfo.getEmail();
                    } else {
                        baseText = UserMessageOrganizationActivity.otherOrganizationInfo.getOrg_linkemail();
                    }
                    break;
                default:
                    break;
            }
        }
        // Event-only modes: this block runs whatever records are set and guards against a null or
        // empty flag itself. It never assigns baseText, so these fields start empty unless an
        // earlier block already set it.
        if (!StringUtil.isNullOrEmpty(flag)) {
            switch (flag) {
                case "brief":
                    writeNM.setHint("请填写");
                    writeNM.setFilters(new InputFilter[]{new InputFilter.LengthFilter(64)});//限制输入框字数的功能
                    setTool_bar_tx_center("一句话简介");
                    break;
                case "detailIntroduce":
                    writeNM.setHint("请填写详细介绍");
                    writeNM.setFilters(new InputFilter[]{new InputFilter.LengthFilter(64)});//限制输入框字数的功能
                    setTool_bar_tx_center("详细介绍");
                    break;
                default:
                    break;
            }
        }
        // The text is set before the watcher is attached so that the prefill does not trigger
        // afterTextChanged; Done therefore starts disabled even when baseText is non-empty.
        writeNM.setText(baseText);
        // Only afterTextChanged does any work; the other two callbacks are required by the
        // TextWatcher interface.
        writeNM.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入框不相等显示保存按钮
                if (!s.toString().equals(baseText) && !StringUtil.isNullOrEmpty(s.toString())) {
                    tool_bar_tx_right.setTextColor(ContextCompat.getColor(context, R.color.green));
                    tool_bar_tx_right.setEnabled(true);
                } else {
                    tool_bar_tx_right.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
                    tool_bar_tx_right.setEnabled(false);
                }
            }
        });
    }

    /**
     * Clear button handler. Emptying the field makes the watcher disable Done, and the isFocusable
     * check keeps picker modes, whose fields are non-focusable, from being blanked.
     */
    @Override
    @OnClick({R.id.clear})
    public void onUClick(View view) {
        if (view.getId() == R.id.clear) {
            if (writeNM.isFocusable()) {
                writeNM.setText("");
            }
        }
    }

    /**
     * Cancel discards the edit: nothing is sent and no static record is touched.
     */
    @Override
    public void onClickLeftTx() {
        finish();
        closeKeyboard();
    }

    /**
     * Dispatches Done through the same four flag blocks as initData. Each validation failure shows
     * a toast and returns before any request is made. Since the blocks are independent ifs, a flag
     * present in two active blocks sends two requests. For example, "changeAddress" with
     * messageBaseInfo and companyInfo both set posts under task 13 and again under task 101.
     */
    @Override
    public void onClickRightTx() {
        if (UserMessageBaseActivity.messageBaseInfo != null) {
            switch (flag) {
                case "changeName":
                    // Personal edits all post to personMessageEditor under task 13 with one key
                    // and no record id.
                    commitData(UrlConfig.personMessageEditor, 13, new String[]{"username"}, new String[]{writeNM.getText().toString()});
                    break;
                case "changeNickName":
                    commitData(UrlConfig.personMessageEditor, 13, new String[]{"nikename"}, new String[]{writeNM.getText().toString()});
                    break;
                case "changeAddress":
                    commitData(UrlConfig.personMessageEditor, 13, new String[]{"address"}, new String[]{writeNM.getText().toString()});
                    break;
                case "changeType":
                    // Sends the comma-joined ids gathered from the picker, not the names visible
                    // in the field.
                    commitData(UrlConfig.personMessageEditor, 13, new String[]{"persontype"}, new String[]{typeId1});
                    break;
                case "changeEmail":
                    // Invalid email stops here with a toast, and the screen stays open.
                    if (!StringUtil.checkEmailAddress(writeNM.getText().toString())) {
                        showToast("邮箱格式不正确!");
                        return;
                    }
                    commitData(UrlConfig.personMessageEditor, 13, new String[]{"email"}, new String[]{writeNM.getText().toString()});
                    break;
                case "changeSign":
                    commitData(UrlConfig.personMessageEditor, 13, new String[]{"signature"}, new String[]{writeNM.getText().toString()});
                    break;
                default:
                    break;
            }
        }
        if (UserMessageCompanyActivity.companyInfo != null) {
            switch (flag) {
                case "companyName":
                    // Company edits post to companyMessageEditor under task 101 and always add
                    // pk_qiyeid set to id as the last pair.
                    commitData(UrlConfig.companyMessageEditor, 101, new String[]{"qiyemingcheng", "pk_qiyeid"}, new String[]{writeNM.getText().toString(), id});
                    break;
                case "code":
                    // isCreditCode returns the string "true" on success and otherwise an error
                    // text, which is shown as the toast; on failure it is called a second time
                    // just to get that text.
                    if (!Regex_CreditCode.isCreditCode(writeNM.getText().toString()).equals("true")) {
                        showToast(Regex_CreditCode.isCreditCode(writeNM.getText().toString()));
                        return;
                    }
                    commitData(UrlConfig.companyMessageEditor, 101, new String[]{"zzjgdm", "pk_qiyeid"}, new String[]{writeNM.getText().toString(), id});
                    break;
                case "changeTime":
                    commitData(UrlConfig.companyMessageEditor, 101, new String[]{"chengliriqi", "pk_qiyeid"}, new String[]{writeNM.getText().toString(), id});
                    break;
                case "changeAddress":
                    // The address goes out as three separate parts taken from the
                    // BottomAddressUtil event, not from the field's text.
                    commitData(UrlConfig.companyMessageEditor, 101, new String[]{"gszcd_province", "gszcd_city", "gszcd_county", "pk_qiyeid"}, new String[]{province, city, area, id});
                    break;
                case "changeLegalPerson":
                    commitData(UrlConfig.companyMessageEditor, 101, new String[]{"faren", "pk_qiyeid"}, new String[]{writeNM.getText().toString(), id});
                    break;
                case "changeWorkAddress":
                    commitData(UrlConfig.companyMessageEditor, 101, new String[]{"dizhi", "pk_qiyeid"}, new String[]{writeNM.getText().toString(), id});
                    break;
                case "changeNature":
                    // Nature, industry, stage and listPlan send picker ids (typeId3, typeId,
                    // typeId1, typeId2) rather than the text in writeNM.
                    commitData(UrlConfig.companyMessageEditor, 101, new String[]{"qiyexingzhiid", "pk_qiyeid"}, new String[]{typeId3, id});
                    break;
                case "changeIndustry":
                    commitData(UrlConfig.companyMessageEditor, 101, new String[]{"hangyeid", "pk_qiyeid"}, new String[]{typeId, id});
                    break;
                case "companyStage":
                    commitData(UrlConfig.companyMessageEditor, 101, new String[]{"suchujieduanid", "pk_qiyeid"}, new String[]{typeId1, id});
                    break;
                case "changeRange":
                    commitData(UrlConfig.companyMessageEditor, 101, new String[]{"jingyingfanwei", "pk_qiyeid"}, new String[]{writeNM.getText().toString(), id});
                    break;
                case "changeIntroduce":
                    commitData(UrlConfig.companyMessageEditor, 101, new String[]{"qiyejieshao", "pk_qiyeid"}, new String[]{writeNM.getText().toString(), id});
                    break;
                case "changeBusiness":

                    commitData(UrlConfig.companyMessageEditor, 101, new String[]{"zhuyingyewu", "pk_qiyeid"}, new String[]{writeNM.getText().toString(), id});
                    break;
                case "changeAuthentication":
                    commitData(UrlConfig.companyMessageEditor, 101, new String[]{"qiyerenzheng", "pk_qiyeid"}, new String[]{writeNM.getText().toString(), id});
                    break;
                case "changePersonNum01":
                    commitData(UrlConfig.companyMessageEditor, 101, new String[]{"yuangongshu", "pk_qiyeid"}, new String[]{writeNM.getText().toString(), id});
                    break;
                case "changePersonNum02":
                    commitData(UrlConfig.companyMessageEditor, 101, new String[]{"dazhuanrenshu", "pk_qiyeid"}, new String[]{writeNM.getText().toString(), id});
                    break;
                case "changePersonNum03":
                    commitData(UrlConfig.companyMessageEditor, 101, new String[]{"yanfarenshu", "pk_qiyeid"}, new String[]{writeNM.getText().toString(), id});
                    break;
                case "changePersonNum04":
                    commitData(UrlConfig.companyMessageEditor, 101, new String[]{"bkzglbl", "pk_qiyeid"}, new String[]{writeNM.getText().toString(), id});
                    break;
                case "listPlan":
                    commitData(UrlConfig.companyMessageEditor, 101, new String[]{"shangshijihua", "pk_qiyeid"}, new String[]{typeId2, id});
                    break;
                case "changePersonName":
                    commitData(UrlConfig.companyMessageEditor, 101, new String[]{"xingming", "pk_qiyeid"}, new String[]{writeNM.getText().toString(), id});
                    break;
                case "changePost":
                    commitData(UrlConfig.companyMessageEditor, 101, new String[]{"bumenzhiwu", "pk_qiyeid"}, new String[]{writeNM.getText().toString(), id});
                    break;
                case "changeMobile":
                    // Mobile format is checked before anything is sent; on failure the toast
                    // appears and the method returns.
                    if (!StringUtil.isMobileNO(writeNM.getText().toString())) {
                        showToast("电话号码不正确");
                        return;
                    }
                    commitData(UrlConfig.companyMessageEditor, 101, new String[]{"yidongdianhua", "pk_qiyeid"}, new String[]{writeNM.getText().toString(), id});
                    break;
                default:
                    break;
            }
        }
        // Organization edits choose the endpoint by record kind. organizationInfo posts to
        // organizationMessageEditor under task 103, and otherwise the call goes to
        // otherOrganizationMessageEditor under task 105 with that record's field names. Cases with
        // only one branch send nothing for the other kind, so pressing Done leaves the screen
        // open.
        if (UserMessageOrganizationActivity.organizationInfo != null | UserMessageOrganizationActivity.otherOrganizationInfo != null) {
            switch (flag) {
                case "companyName":
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        commitData(UrlConfig.organizationMessageEditor, 103, new String[]{"jigoumingcheng", "id"}, new String[]{writeNM.getText().toString(), id});
                    } else {
                        commitData(UrlConfig.otherOrganizationMessageEditor, 105, new String[]{"org_name", "id"}, new String[]{writeNM.getText().toString(), id});
                    }
                    break;
                case "code":
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        commitData(UrlConfig.organizationMessageEditor, 103, new String[]{"zzjgdm", "id"}, new String[]{writeNM.getText().toString(), id});
                    } else {
                        commitData(UrlConfig.otherOrganizationMessageEditor, 105, new String[]{"org_credit_id", "id"}, new String[]{writeNM.getText().toString(), id});
                    }
                    break;
                case "changeTime":
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        commitData(UrlConfig.organizationMessageEditor, 103, new String[]{"zhuceshijian", "id"}, new String[]{writeNM.getText().toString(), id});
                    }
                    break;
                case "registerAddress":
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        // Both endpoints use the same gszcd_* keys; only the URL and task id
                        // differ.
                        commitData(UrlConfig.organizationMessageEditor, 103, new String[]{"gszcd_province", "gszcd_city", "gszcd_county", "id"}, new String[]{province, city, area, id});
                    } else {
                        commitData(UrlConfig.otherOrganizationMessageEditor, 105, new String[]{"gszcd_province", "gszcd_city", "gszcd_county", "id"}, new String[]{province, city, area, id});
                    }
                    break;
                case "registerMoney":
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        commitData(UrlConfig.organizationMessageEditor, 103, new String[]{"zhuceziben", "id"}, new String[]{writeNM.getText().toString(), id});
                    } else {
                        commitData(UrlConfig.otherOrganizationMessageEditor, 105, new String[]{"regist_amt", "id"}, new String[]{writeNM.getText().toString(), id});
                    }
                    break;
                case "managerMoney":
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        commitData(UrlConfig.organizationMessageEditor, 103, new String[]{"tz_glzbj", "id"}, new String[]{writeNM.getText().toString(), id});
                    }
                    break;
                case "investmentMoney":
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        commitData(UrlConfig.organizationMessageEditor, 103, new String[]{"tz_touziedu", "id"}, new String[]{writeNM.getText().toString(), id});
                    }
                    break;
                case "organizationDescribe":
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        commitData(UrlConfig.organizationMessageEditor, 103, new String[]{"jigoujianjie", "id"}, new String[]{writeNM.getText().toString(), id});
                    }
                    break;
                case "range":
                    if (UserMessageOrganizationActivity.otherOrganizationInfo != null) {
                        commitData(UrlConfig.otherOrganizationMessageEditor, 105, new String[]{"businessscope", "id"}, new String[]{writeNM.getText().toString(), id});

                    }
                    break;
                case "workAddress":
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        commitData(UrlConfig.organizationMessageEditor, 103, new String[]{"bangongdizhi", "id"}, new String[]{writeNM.getText().toString(), id});
                    } else {
                        commitData(UrlConfig.otherOrganizationMessageEditor, 105, new String[]{"org_address", "id"}, new String[]{writeNM.getText().toString(), id});
                    }
                    break;
                case "internetAddress":
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        commitData(UrlConfig.organizationMessageEditor, 103, new String[]{"wangzhi", "id"}, new String[]{writeNM.getText().toString(), id});
                    }
                    break;
                case "mainWork":
                    if (UserMessageOrganizationActivity.otherOrganizationInfo != null) {
                        commitData(UrlConfig.otherOrganizationMessageEditor, 105, new String[]{"org_info", "id"}, new String[]{writeNM.getText().toString(), id});
                    }
                    break;
                case "industry":
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        // Sends typeId, the comma-joined industry ids from the picker.
                        commitData(UrlConfig.organizationMessageEditor, 103, new String[]{"tz_touzihangye", "id"}, new String[]{typeId, id});
                    }
                    break;
                case "stage":
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        // For the stage mode the picked string shown in the field is sent as the
                        // id value.
                        commitData(UrlConfig.organizationMessageEditor, 103, new String[]{"tz_touzijieduanid", "id"}, new String[]{writeNM.getText().toString(), id});
                    }
                    break;
                case "personName":
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        commitData(UrlConfig.organizationMessageEditor, 103, new String[]{"xingming", "id"}, new String[]{writeNM.getText().toString(), id});
                    } else {
                        commitData(UrlConfig.otherOrganizationMessageEditor, 105, new String[]{"org_linkman", "id"}, new String[]{writeNM.getText().toString(), id});
                    }
                    break;
                case "post":
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        commitData(UrlConfig.organizationMessageEditor, 103, new String[]{"bumenzhiwu", "id"}, new String[]{writeNM.getText().toString(), id});
                    } else {
                        commitData(UrlConfig.otherOrganizationMessageEditor, 105, new String[]{"org_linkduty", "id"}, new String[]{writeNM.getText().toString(), id});
                    }
                    break;
                case "mobile":
                    // Checked before choosing an endpoint, so neither record kind gets an invalid
                    // mobile number.
                    if (!StringUtil.isMobileNO(writeNM.getText().toString())) {
                        showToast("手机号码不正确！");
                        return;
                    }
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        commitData(UrlConfig.organizationMessageEditor, 103, new String[]{"yidongdianhua", "id"}, new String[]{writeNM.getText().toString(), id});
                    } else {
                        commitData(UrlConfig.otherOrganizationMessageEditor, 105, new String[]{"org_linkcellphone", "id"}, new String[]{writeNM.getText().toString(), id});
                    }
                    break;
                case "fixMobile":
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        commitData(UrlConfig.organizationMessageEditor, 103, new String[]{"gudingdianhua", "id"}, new String[]{writeNM.getText().toString(), id});
                    }
                    break;
                case "email":
                    if (!StringUtil.checkEmailAddress(writeNM.getText().toString())) {
                        showToast("邮箱不正确！");
                        return;
                    }
                    if (UserMessageOrganizationActivity.organizationInfo != null) {
                        commitData(UrlConfig.organizationMessageEditor, 103, new String[]{"email", "id"}, new String[]{writeNM.getText().toString(), id});
                    } else {
                        commitData(UrlConfig.otherOrganizationMessageEditor, 105, new String[]{"org_linkemail", "id"}, new String[]{writeNM.getText().toString(), id});
                    }
                    break;
                default:
                    break;
            }
        }
        // The "brief" and "detailIntroduce" modes make no request. They post a Bundle with the
        // flag and typed text on the default EventBus, so the receiver can tell them apart by
        // "flag", and then close at once.
        if (!StringUtil.isNullOrEmpty(flag)) {
            switch (flag) {
                case "brief":
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", flag);
                    bundle.putString("value", writeNM.getText().toString());
                    EventBus.getDefault().post(new EventBusInfo(bundle));
                    finish();
                    closeKeyboard();
                    break;
                case "detailIntroduce":
                    // Switch cases share one scope in Java, so the bundle variable declared in the
                    // "brief" case is visible here but not initialised; it must be assigned again
                    // before use.
                    bundle = new Bundle();
                    bundle.putString("flag", flag);
                    bundle.putString("value", writeNM.getText().toString());
                    EventBus.getDefault().post(new EventBusInfo(bundle));
                    finish();
                    closeKeyboard();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 收到广播返回值，或者设置值
     */
    @Override
    public void onUserEvent(EventBusInfo info) {
        // super.onUserEvent runs first, and the inherited eventBundle is read after it.
        super.onUserEvent(info);
        // A bundle whose "flag" equals DialogActivity's simple name is a picker result; one
        // flagged with BottomAddressUtil's simple name carries address parts. Any other event is
        // ignored here.
        if (eventBundle.getString("flag").equals(DialogActivity.class.getSimpleName())) {
            // Every id string and the display text are cleared first, so a new result replaces the
            // previous selection instead of being appended to it.
            checkResult = "";
            typeId = "";
            typeId1 = "";
            typeId2 = "";
            typeId3 = "";
            // The switch uses this screen's own flag, not the event's, to decide which list and id
            // field the result belongs to.
            switch (flag) {
                case "changeType":
                    // Builds checkResult and typeId1 from the returned beans: names A and B with
                    // ids 1 and 2 give "A\tB\t" and "1,2". Whether a comma follows is decided by
                    // position in the whole list, and elements that are not ChildsBean are
                    // skipped.
                    checkData1 = (ArrayList<T>) eventBundle.getSerializable("checkData");
                    for (int i = 0; i < checkData1.size(); i++) {
                        if (checkData1.get(i) instanceof PublicEnumInfo.ChildsBean) {
                            PublicEnumInfo.ChildsBean message = (PublicEnumInfo.ChildsBean) checkData1.get(i);
                            checkResult = checkResult + message.getName() + "\t";
                            if (i == checkData1.size() - 1) {
                                typeId1 = typeId1 + message.getId();
                            } else {
                                typeId1 = typeId1 + message.getId() + ",";
                            }
                        }
                    }
                    break;
                // Both industry flags fall through to one branch because they share checkData and
                // typeId.
                case "changeIndustry":
                case "industry":
                    checkData = (ArrayList<T>) eventBundle.getSerializable("checkData");
                    for (int i = 0; i < checkData.size(); i++) {
                        if (checkData.get(i) instanceof PublicEnumInfo.ChildsBean) {
                            PublicEnumInfo.ChildsBean message = (PublicEnumInfo.ChildsBean) checkData.get(i);
                            checkResult = checkResult + message.getName() + "\t";
                            if (i == checkData.size() - 1) {
                                typeId = typeId + message.getId();
                            } else {
                                typeId = typeId + message.getId() + ",";
                            }
                        }
                    }
                    break;
                case "listPlan":
                    // listPlan ids go to typeId2, which onRefresh also stores as the record's new
                    // value.
                    checkData2 = (ArrayList<T>) eventBundle.getSerializable("checkData");
                    for (int i = 0; i < checkData2.size(); i++) {
                        if (checkData2.get(i) instanceof PublicEnumInfo.ChildsBean) {
                            PublicEnumInfo.ChildsBean message = (PublicEnumInfo.ChildsBean) checkData2.get(i);
                            checkResult = checkResult + message.getName() + "\t";
                            if (i == checkData2.size() - 1) {
                                typeId2 = typeId2 + message.getId();
                            } else {
                                typeId2 = typeId2 + message.getId() + ",";
                            }
                        }
                    }
                    break;
                case "changeNature":
                    checkData3 = (ArrayList<T>) eventBundle.getSerializable("checkData");
                    for (int i = 0; i < checkData3.size(); i++) {
                        if (checkData3.get(i) instanceof PublicEnumInfo.ChildsBean) {
                            PublicEnumInfo.ChildsBean message = (PublicEnumInfo.ChildsBean) checkData3.get(i);
                            checkResult = checkResult + message.getName() + "\t";
                            if (i == checkData3.size() - 1) {
                                typeId3 = typeId3 + message.getId();
                            } else {
                                typeId3 = typeId3 + message.getId() + ",";
                            }
                        }
                    }
                    break;
                case "companyStage":
                    // companyStage reuses checkData1 and typeId1 exactly as "changeType" does,
                    // with the same name and id joining.
                    checkData1 = (ArrayList<T>) eventBundle.getSerializable("checkData");
                    for (int i = 0; i < checkData1.size(); i++) {
                        if (checkData1.get(i) instanceof PublicEnumInfo.ChildsBean) {
                            PublicEnumInfo.ChildsBean message = (PublicEnumInfo.ChildsBean) checkData1.get(i);
                            checkResult = checkResult + message.getName() + "\t";
                            if (i == checkData1.size() - 1) {
                                typeId1 = typeId1 + message.getId();
                            } else {
                                typeId1 = typeId1 + message.getId() + ",";
                            }
                        }
                    }
                    break;
                case "stage":
                    // Stage results are plain Strings, and the loop keeps only the last one: ["x",
                    // "y"] leaves checkResult as "y". An empty list leaves it "".
                    checkData1 = (ArrayList<T>) eventBundle.getSerializable("checkData");
                    for (int i = 0; i < checkData1.size(); i++) {
                        checkResult = (String) checkData1.get(i);
                    }
                    break;
                default:
                    break;
            }
            // Writing the result into the field fires the TextWatcher, which enables Done when the
            // joined names are non-empty and differ from baseText.
            writeNM.setText(checkResult);
        } else if (eventBundle.getString("flag").equals(BottomAddressUtil.class.getSimpleName())) {
            // Only the three parts are stored here; they are what onClickRightTx sends and what
            // onRefresh writes back for the address modes.
            province = eventBundle.getString("province");
            city = eventBundle.getString("city");
            area = eventBundle.getString("area");
        }
    }

    /**
     * Builds a POST from parallel arrays, pairing key[i] with value[i]. The loop runs over
     * key.length, so value must be at least as long as key or indexing fails, and any extra values
     * are ignored. The inherited requestParams and httpUtil are replaced on every call.
     */
    private void commitData(String url, int taskId, String[] key, String[] value) {
        requestParams = new RequestParams(url);
        for (int i = 0; i < key.length; i++) {
            requestParams.addBodyParameter(key[i], value[i]);
        }
        // The taskId passed here is the one onRefresh later switches on (13, 101, 103 or 105), so
        // a new edit endpoint needs a matching case there.
        httpUtil = new HttpUtil(context, refresh, taskId, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * Handles a finished request by task id. HttpCodeUtil.CodeUtil checks the inherited code and
     * message and returns true on success. Only then is the edit copied into the shared static
     * record and the screen closed, so the screens that read that record see the new value; on
     * failure the screen stays open.
     */
    @Override
    public void onRefresh(int taskId, Object... args) {
        super.onRefresh(taskId, args);
        switch (taskId) {
            case 13:
                // Personal results update messageBaseInfo from the field's current text, which has
                // not changed since Done was pressed.
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    if (UserMessageBaseActivity.messageBaseInfo != null) {
                        switch (flag) {
                            case "changeName":
                                UserMessageBaseActivity.messageBaseInfo.setUsername(writeNM.getText().toString());
                                break;
                            case "changeNickName":
                                UserMessageBaseActivity.messageBaseInfo.setNikename(writeNM.getText().toString());
                                // The nickname is also saved to ShareUserInfoUtil under ACCOUNT,
                                // besides updating the shared record.
                                ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.ACCOUNT, writeNM.getText().toString());
                                break;
                            case "changeAddress":
                                UserMessageBaseActivity.messageBaseInfo.setAddress(writeNM.getText().toString());
                                break;
                            case "changeType":
                                // The stored person type name is the field text, i.e. the
                                // tab-separated names from the picker, while the server received
                                // the ids.
                                UserMessageBaseActivity.messageBaseInfo.setPersontypename(writeNM.getText().toString());
                                break;
                            case "changeEmail":
                                UserMessageBaseActivity.messageBaseInfo.setEmail(writeNM.getText().toString());
                                break;
                            case "changeSign":
                                UserMessageBaseActivity.messageBaseInfo.setSignature(writeNM.getText().toString());
                                break;
                            default:
                                break;
                        }
                    }
                    // The screen closes only after a successful response, so a failed save leaves
                    // the user's text in place to retry.
                    finish();
                    closeKeyboard();
                }
                break;
            case 101:
                // Company results update companyInfo; most cases copy writeNM's text, while the
                // address and listPlan cases use the picker values kept in fields.
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    if (UserMessageCompanyActivity.companyInfo != null) {
                        switch (flag) {
                            case "companyName":
                                UserMessageCompanyActivity.companyInfo.setQiyemingcheng(writeNM.getText().toString());
                                break;
                            case "code":
                                UserMessageCompanyActivity.companyInfo.setZzjgdm(writeNM.getText().toString());
                                break;
                            case "changeTime":
                                UserMessageCompanyActivity.companyInfo.setChengliriqi(writeNM.getText().toString());
                                break;
                            // Uses the three parts from the BottomAddressUtil event, the same
                            // values that were sent.
                            case "changeAddress":
                                UserMessageCompanyActivity.companyInfo.setGszcd_province(province);
                                UserMessageCompanyActivity.companyInfo.setGszcd_city(city);
                                UserMessageCompanyActivity.companyInfo.setGszcd_county(area);
                                break;
                            case "changeLegalPerson":
                                UserMessageCompanyActivity.companyInfo.setFaren(writeNM.getText().toString());
                                break;
                            case "changeWorkAddress":
                                UserMessageCompanyActivity.companyInfo.setDizhi(writeNM.getText().toString());
                                break;
                            case "changeNature":
                                UserMessageCompanyActivity.companyInfo.setQyxzname(writeNM.getText().toString());
                                break;
                            case "changeIndustry":
                                UserMessageCompanyActivity.companyInfo.setHangyename(writeNM.getText().toString());
                                break;
                            case "companyStage":
                                UserMessageCompanyActivity.companyInfo.setScjdname(writeNM.getText().toString());
                                break;
                            case "changeRange":
                                UserMessageCompanyActivity.companyInfo.setJingyingfanwei(writeNM.getText().toString());
                                break;
                            case "changeIntroduce":
                                UserMessageCompanyActivity.companyInfo.setQiyejieshao(writeNM.getText().toString());
                                break;
                            case "changeBusiness":
                                UserMessageCompanyActivity.companyInfo.setZhuyingyewu(writeNM.getText().toString());
                                break;
                            case "changeAuthentication":
                                UserMessageCompanyActivity.companyInfo.setQiyerenzheng(writeNM.getText().toString());
                                break;
                            case "changePersonNum01":
                                UserMessageCompanyActivity.companyInfo.setYuangongshu(writeNM.getText().toString());
                                break;
                            case "changePersonNum02":
                                UserMessageCompanyActivity.companyInfo.setDazhuanrenshu(writeNM.getText().toString());
                                break;
                            case "changePersonNum03":
                                UserMessageCompanyActivity.companyInfo.setYanfarenshu(writeNM.getText().toString());
                                break;
                            case "changePersonNum04":
                                UserMessageCompanyActivity.companyInfo.setBkzglbl(writeNM.getText().toString());
                                break;
                            case "listPlan":
                                // Stores the picker ids rather than the displayed word, matching
                                // initData, which compares this value against the fixed code to
                                // show "是" or "否".
                                UserMessageCompanyActivity.companyInfo.setShangshijihua(typeId2);
                                break;
                            case "changePersonName":
                                UserMessageCompanyActivity.companyInfo.setXingming(writeNM.getText().toString());
                                break;
                            case "changePost":
                                UserMessageCompanyActivity.companyInfo.setBumenzhiwu(writeNM.getText().toString());
                                break;
                            case "changeMobile":
                                UserMessageCompanyActivity.companyInfo.setYidongdianhua(writeNM.getText().toString());
                                break;
                            default:
                                break;
                        }
                    }
                    finish();
                    closeKeyboard();
                }
                break;
            // Both organization tasks share one handler; which record is updated is decided by the
            // same null check used when the request was sent.
            case 103:
            case 105:
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    if (UserMessageOrganizationActivity.organizationInfo != null | UserMessageOrganizationActivity.otherOrganizationInfo != null) {
                        switch (flag) {
                            case "companyName":
                                if (UserMessageOrganizationActivity.organizationInfo != null) {
                                    UserMessageOrganizationActivity.organizationInfo.setJigoumingcheng(writeNM.getText().toString());
                                } else {
                                    UserMessageOrganizationActivity.otherOrganizationInfo.setOrg_name(writeNM.getText().toString());
                                }
                                break;
                            case "code":
                                if (UserMessageOrganizationActivity.organizationInfo != null) {
                                    UserMessageOrganizationActivity.organizationInfo.setZzjgdm(writeNM.getText().toString());
                                } else {
                                    UserMessageOrganizationActivity.otherOrganizationInfo.setOrg_credit_id(writeNM.getText().toString());
                                }
                                break;
                            case "changeTime":
                                if (UserMessageOrganizationActivity.organizationInfo != null) {
                                    UserMessageOrganizationActivity.organizationInfo.setZhuceshijian(writeNM.getText().toString());
                                }
                                break;
                            case "registerMoney":
                                if (UserMessageOrganizationActivity.organizationInfo != null) {
                                    UserMessageOrganizationActivity.organizationInfo.setZhuceziben(writeNM.getText().toString());
                                } else {
                                    UserMessageOrganizationActivity.otherOrganizationInfo.setRegist_amt(writeNM.getText().toString());
                                }
                                break;
                            // The address parts are written into whichever record is present,
                            // using the gszcd_* setters both types share.
                            case "registerAddress":
                                if (UserMessageOrganizationActivity.organizationInfo != null) {
                                    UserMessageOrganizationActivity.organizationInfo.setGszcd_province(province);
                                    UserMessageOrganizationActivity.organizationInfo.setGszcd_city(city);
                                    UserMessageOrganizationActivity.organizationInfo.setGszcd_county(area);
                                } else {
                                    UserMessageOrganizationActivity.otherOrganizationInfo.setGszcd_province(province);
                                    UserMessageOrganizationActivity.otherOrganizationInfo.setGszcd_city(city);
                                    UserMessageOrganizationActivity.otherOrganizationInfo.setGszcd_county(area);
                                }
                                break;
                            case "organizationDescribe":
                                if (UserMessageOrganizationActivity.organizationInfo != null) {
                                    UserMessageOrganizationActivity.organizationInfo.setJigoujianjie(writeNM.getText().toString());
                                }
                                break;
                            case "range":
                                if (UserMessageOrganizationActivity.otherOrganizationInfo != null) {
                                    UserMessageOrganizationActivity.otherOrganizationInfo.setBusinessscope(writeNM.getText().toString());
                                }
                                break;
                            case "workAddress":
                                if (UserMessageOrganizationActivity.organizationInfo != null) {
                                    UserMessageOrganizationActivity.organizationInfo.setBangongdizhi(writeNM.getText().toString());
                                } else {
                                    UserMessageOrganizationActivity.otherOrganizationInfo.setOrg_address(writeNM.getText().toString());
                                }
                                break;
                            case "internetAddress":
                                if (UserMessageOrganizationActivity.organizationInfo != null) {
                                    UserMessageOrganizationActivity.organizationInfo.setWangzhi(writeNM.getText().toString());
                                }
                                break;
                            case "mainWork":
                                if (UserMessageOrganizationActivity.otherOrganizationInfo != null) {
                                    UserMessageOrganizationActivity.otherOrganizationInfo.setOrg_info(writeNM.getText().toString());
                                }
                                break;
                            case "industry":
                                if (UserMessageOrganizationActivity.organizationInfo != null) {
                                    UserMessageOrganizationActivity.organizationInfo.setHangyename(writeNM.getText().toString());
                                }
                                break;
                            case "managerMoney":
                                if (UserMessageOrganizationActivity.organizationInfo != null) {
                                    UserMessageOrganizationActivity.organizationInfo.setTz_glzbj(writeNM.getText().toString());
                                }
                                break;
                            case "stage":
                                if (UserMessageOrganizationActivity.organizationInfo != null) {
                                    UserMessageOrganizationActivity.organizationInfo.setTz_touzijieduanid(writeNM.getText().toString());
                                }
                                break;
                            case "investmentMoney":
                                if (UserMessageOrganizationActivity.organizationInfo != null) {
                                    UserMessageOrganizationActivity.organizationInfo.setTz_touziedu(writeNM.getText().toString());
                                }
                                break;
                            case "personName":
                                if (UserMessageOrganizationActivity.organizationInfo != null) {
                                    UserMessageOrganizationActivity.organizationInfo.setXingming(writeNM.getText().toString());
                                } else {
                                    UserMessageOrganizationActivity.otherOrganizationInfo.setOrg_linkman(writeNM.getText().toString());
                                }
                                break;
                            case "post":
                                if (UserMessageOrganizationActivity.organizationInfo != null) {
                                    UserMessageOrganizationActivity.organizationInfo.setBumenzhiwu(writeNM.getText().toString());
                                } else {
                                    UserMessageOrganizationActivity.otherOrganizationInfo.setOrg_linkduty(writeNM.getText().toString());
                                }
                                break;
                            // The mobile number is checked again after a successful save. On
                            // failure the method returns before finish, so the screen stays open.
                            case "mobile":
                                if (!StringUtil.isMobileNO(writeNM.getText().toString())) {
                                    showToast("手机号码不正确！");
                                    return;
                                }
                                if (UserMessageOrganizationActivity.organizationInfo != null) {
                                    UserMessageOrganizationActivity.organizationInfo.setYidongdianhua(writeNM.getText().toString());
                                } else {
                                    UserMessageOrganizationActivity.otherOrganizationInfo.setOrg_linkcellphone(writeNM.getText().toString());
                                }
                                break;
                            case "fixMobile":
                                if (UserMessageOrganizationActivity.organizationInfo != null) {
                                    UserMessageOrganizationActivity.organizationInfo.setGudingdianhua(writeNM.getText().toString());
                                }
                                break;
                            case "email":
                                // The email gets the same second check; a failure shows the toast
                                // and skips both the update and finish.
                                if (!StringUtil.checkEmailAddress(writeNM.getText().toString())) {
                                    showToast("邮箱不正确！");
                                    return;
                                }
                                if (UserMessageOrganizationActivity.organizationInfo != null) {
                                    UserMessageOrganizationActivity.organizationInfo.setEmail(writeNM.getText().toString());
                                } else {
                                    UserMessageOrganizationActivity.otherOrganizationInfo.setOrg_linkemail(writeNM.getText().toString());
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // Reached for any successful 103/105 response that passed the checks above,
                    // even when the flag matched no case, so the screen closes.
                    finish();
                    closeKeyboard();
                }
                break;
            default:
                break;
        }
    }
}
