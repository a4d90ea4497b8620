/*
 * Collects a user's link to an organization: its name and credit code, an organization type, and
 * the user's real name and position, then hands them to a follow-up screen. Typing a name guesses
 * the type from keywords and greys out the code field for names with certain endings. It also
 * posts a search whose reply (flag 91) fills a suggestion list; picking a row copies the name and
 * code back. Type and position come from DialogActivity, whose choice returns through onUserEvent
 * and is routed by clickId. add validates the fields, packs them into bundle and starts the
 * company or organization screen; an event from either of those finishes this one.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.SearchWordsAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.PublicEnumInfo;
import com.valvolio.yingchuang.entity.SearchWordsInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.AnimatorUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;

/**
 * T only types the checkData lists; their entries are tested with instanceof
 * PublicEnumInfo.ChildsBean before use.
 */
public class UserMessageAboutActivity<T> extends TitleBaseActivity {

    @Bind(R.id.text)
    TextView text;

    @Bind(R.id.name)
    EditText name;//输入名称

    @Bind(R.id.code)
    EditText codeStr;//输入社会信用代码

    @Bind(R.id.codeFlag)
    TextView codeFlag;

    @Bind(R.id.type)
    TextView type;//类型选择

    @Bind(R.id.userName)
    EditText userName;//用户真实姓名

    @Bind(R.id.userType)
    TextView userType;//用户职位选择

    @Bind(R.id.note)
    TextView note;//备注

    @Bind(R.id.listView)
    ListView listView;

    @Bind(R.id.sureAdd)
    Button sureAdd;

    @Bind(R.id.closeLinear)
    LinearLayout closeLinear;

    private SearchWordsInfo searchWordsInfo;

    private List<SearchWordsInfo.ListBean> list;

    private SearchWordsAdapter adapter;

    private Bundle bundle;

    /**
     * Maps the type ids used by setDefaultType to the labels shown in type; filled once in
     * initData.
     */
    private Map<String, String> typeMap = new HashMap<>();

    /**
     * Name of the last picked suggestion; while the name field equals it, onTextChanged skips the
     * search. It starts empty and is never reset.
     */
    private String oldStr = "";


    /**
     * Last selections returned by DialogActivity for type and position, sent back when the same
     * picker opens again; null before the first choice.
     */
    private List<T> checkData, checkData1;

    /**
     * Records which picker was opened last, so onUserEvent knows whether a returned selection
     * belongs to type or userType.
     */
    private int clickId = 0;

    /**
     * typeId and typeId1 hold the chosen ids for type and position, comma-joined when several are
     * picked; checkResult is scratch text rebuilt on each dialog result.
     */
    private String checkResult = "", typeId = "", typeId1 = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_user_message_about);
        // The layout is set before super.onCreate, so it already exists when the base class's
        // onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        note.setText("类型一旦选择确认提交过后自己是不能更改的，如需更改类型只能联系客服经理进行更改！");
        setTool_bar_tx_left("添加关联");
        bundle = new Bundle();
        list = new ArrayList<>();
        adapter = new SearchWordsAdapter(list, this);
        listView.setAdapter(adapter);
        // saveTypedata fills and returns this same map, so the assignment only casts its raw Map
        // return type back.
        typeMap = (Map<String, String>) saveTypedata();

        editTextChange();
    }

    private Map saveTypedata() {
        typeMap.put("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa001", "企业客户");
        typeMap.put("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa003", "投资机构");
        typeMap.put("aaaaaaaaaaaaaaaaaaotherorgtype01", "保险公司");
        typeMap.put("aaaaaaaaaaaaaaaaaaotherorgtype02", "银行");
        typeMap.put("aaaaaaaaaaaaaaaaaaotherorgtype03", "融资租赁");
        typeMap.put("aaaaaaaaaaaaaaaaaaotherorgtype06", "小贷公司");
        typeMap.put("aaaaaaaaaaaaaaaaaaotherorgtype07", "担保公司");
        typeMap.put("aaaaaaaaaaaaaaaaaaotherorgtype14", "券商");
        typeMap.put("aaaaaaaaaaaaaaaaaaotherorgtype15", "期货");
        return typeMap;
    }

    private void editTextChange() {
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty name hides the suggestions and, if text has collapsed to zero height,
                // animates it back from 0 to the x200 dimension; nothing below runs in that case.
                if (StringUtil.isNullOrEmpty(charSequence.toString())) {
                    listView.setVisibility(View.GONE);
                    closeLinear.setVisibility(View.GONE);
                    if (text.getLayoutParams().height <= 0) {
                        AnimatorUtil.getValueAnimator(0, DimensUtil.getDimensValue(R.dimen.x200),
                                text, "y").start();
                    }
                    return;
                }

                String aa = charSequence.toString();
                // This runs before the oldStr check, so even a picked suggestion updates the
                // guessed type.
                setDefaultType(aa);

                // Only names of two or more characters are tested. A name ending in 政府, 部委, 局 or 厅
                // disables the code field, which the readiness checks and add then treat as not
                // needed; any other ending re-enables it. A one-character name leaves the field as
                // it was.
                if (charSequence.toString().length() >= 2) {
                    String s1 = aa.substring(aa.length() - 1, aa.length());
                    String s2 = aa.substring(aa.length() - 2, aa.length());
                    boolean add = s2.equals("部委");
                    if (s2.equals("政府") | add | s1.equals("局") | s1.equals("厅")) {

                        codeFlag.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
                        codeStr.setFocusable(false);
                        codeStr.setFocusableInTouchMode(false);
                        codeStr.setEnabled(false);

                    } else {
                        codeFlag.setTextColor(ContextCompat.getColor(context, R.color.blackColor));
                        codeStr.setFocusable(true);
                        codeStr.setFocusableInTouchMode(true);
                        codeStr.setEnabled(true);
                    }
                }

                // After a row is picked, name.setText fires this watcher with text equal to
                // oldStr, so no new search starts; any further edit makes the text differ and
                // searches again.
                if (oldStr.equals(charSequence.toString())) {
                    return;
                }

                searchWords(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The single & evaluates every operand, so each field is read on every change. The
                // else branch clears the code field only when the name itself is empty.
                // Typing a new name therefore keeps the code already entered.
                if (!StringUtil.isNullOrEmpty(editable.toString()) &
                        !StringUtil.isNullOrEmpty(type.getText().toString()) &
                        !StringUtil.isNullOrEmpty(codeStr.getText().toString())) {
                    sureAdd.setBackground(ContextCompat.getDrawable(context, R.drawable.rl_title_corner10));
                } else {
                    sureAdd.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_sure_dark));
                    if (StringUtil.isNullOrEmpty(editable.toString())) {
                        codeStr.setText("");
                    }
                }
            }
        });

        codeStr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // editable is the code text itself, so with all operands joined by & the button
                // turns active only when the code, type, user name and position are all non-empty.
                if (!StringUtil.isNullOrEmpty(editable.toString()) &
                        !StringUtil.isNullOrEmpty(type.getText().toString()) &
                        ((!StringUtil.isNullOrEmpty(codeStr.getText().toString()) |
                                !codeStr.isEnabled())) &
                        !StringUtil.isNullOrEmpty(userName.getText().toString()) &
                        !StringUtil.isNullOrEmpty(userType.getText().toString())) {
                    sureAdd.setBackground(ContextCompat.getDrawable(context, R.drawable.rl_title_corner10));
                } else {
                    sureAdd.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_sure_dark));
                }
            }
        });

        userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same test as the code watcher, but run in onTextChanged, where charSequence and
                // userName's text hold the same content; here a disabled code field counts as
                // filled.
                if (!StringUtil.isNullOrEmpty(charSequence.toString()) &
                        !StringUtil.isNullOrEmpty(type.getText().toString()) &
                        ((!StringUtil.isNullOrEmpty(codeStr.getText().toString()) |
                                !codeStr.isEnabled())) &
                        !StringUtil.isNullOrEmpty(userName.getText().toString()) &
                        !StringUtil.isNullOrEmpty(userType.getText().toString())) {
                    sureAdd.setBackground(ContextCompat.getDrawable(context, R.drawable.rl_title_corner10));
                } else {
                    sureAdd.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_sure_dark));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Keywords are checked in this order and the first match wins: a name containing both 银行 and
     * 公司 gets the bank id, since 银行 is tested first. With no match typeId keeps its previous
     * value; a match replaces any id chosen earlier in DialogActivity.
     */
    private void setDefaultType(String aa) {
        if (aa.contains("银行")) {
            typeId = "aaaaaaaaaaaaaaaaaaotherorgtype02";
        } else if (aa.contains("股权投资")) {
            typeId = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaa003";
        } else if (aa.contains("小额贷款")) {
            typeId = "aaaaaaaaaaaaaaaaaaotherorgtype06";
        } else if (aa.contains("担保")) {
            typeId = "aaaaaaaaaaaaaaaaaaotherorgtype07";
        } else if (aa.contains("保险")) {
            typeId = "aaaaaaaaaaaaaaaaaaotherorgtype01";
        } else if (aa.contains("证券")) {
            typeId = "aaaaaaaaaaaaaaaaaaotherorgtype14";
        } else if (aa.contains("期货")) {
            typeId = "aaaaaaaaaaaaaaaaaaotherorgtype15";
        } else if (aa.contains("租赁")) {
            typeId = "aaaaaaaaaaaaaaaaaaotherorgtype03";
        } else if (aa.contains("公司")) {
            typeId = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaa001";
        }

        // Every id assigned above is a key in typeMap, but a comma-joined id from the dialog is
        // not, so in that case the type text is left alone.
        if (!StringUtil.isNullOrEmpty(typeId) && typeMap.containsKey(typeId)) {
            type.setText(typeMap.get(typeId));
        }
    }

    private void searchWords(String key) {
        // requestParams, httpUtil and refresh are inherited fields; 91 is the flag that onRefresh
        // matches to handle this reply.
        requestParams = new RequestParams(UrlConfig.searchWords);
        requestParams.addBodyParameter("querykey", key);
        httpUtil = new HttpUtil(this, refresh, 91,
                false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int flag, Object... params) {
        super.onRefresh(flag, params);
        // list is emptied on every successful reply, before the flag is checked.
        if (HttpCodeUtil.CodeUtil(this, code, message)) {
            list.clear();
            if (flag == 91) {
                try {
                    // A reply that arrives after the name was cleared is dropped, and the
                    // suggestions stay hidden.
                    if (StringUtil.isNullOrEmpty(name.getText().toString())) {
                        return;
                    }
                    searchWordsInfo = gson.fromJson(data, SearchWordsInfo.class);
                    // Rows are kept only when their company name contains the current name text,
                    // which may have changed since the request was sent.
                    for (int i = 0; i < searchWordsInfo.getList().size(); i++) {
                        if (searchWordsInfo.getList().get(i).getCompany_name().contains(name.getText().toString())) {
                            list.add(searchWordsInfo.getList().get(i));
                        }
                    }

                    if (list.size() > 0) {
                        listView.setVisibility(View.VISIBLE);
                        closeLinear.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                        // Showing suggestions collapses text from the x200 dimension to 0, the
                        // reverse of the branch below; each animation is guarded by the current
                        // height so it starts only when the state changes.
                        if (text.getLayoutParams().height > 0) {
                            AnimatorUtil.getValueAnimator(DimensUtil.getDimensValue(R.dimen.x200), 0,
                                    text, "y").start();
                        }
                    } else {
                        listView.setVisibility(View.GONE);
                        closeLinear.setVisibility(View.GONE);

                        if (text.getLayoutParams().height <= 0) {
                            AnimatorUtil.getValueAnimator(0, DimensUtil.getDimensValue(R.dimen.x200),
                                    text, "y").start();
                        }
                    }

                } catch (Exception e) {
                    // A parse failure or a missing list ends here, with list already cleared.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    @OnItemClick(R.id.listView)
    protected void onUItemClick(AdapterView<?> parent, View v, int position, long id) {
        listView.setVisibility(View.GONE);
        closeLinear.setVisibility(View.GONE);
        closeKeyboard();
        // oldStr is set before name.setText, so the watcher that setText triggers sees equal text
        // and skips a new search.
        oldStr = list.get(position).getCompany_name();
        name.setText(list.get(position).getCompany_name());
        // Setting the code also fires the code watcher, which updates the button state.
        codeStr.setText(list.get(position).getCredit_code());

        //将输入框选中
        name.setSelection(0, name.length());
    }

    @Override
    @OnClick({R.id.type, R.id.sureAdd, R.id.userType, R.id.closeList})
    public void onUClick(View v) {
        switch (v.getId()) {
            case R.id.sureAdd:
                add();
                break;
            case R.id.type:
                // clickId is set before the dialog opens because its reply arrives later through
                // onUserEvent; the earlier checkData is passed so previous picks can be shown, and
                // taskId 107 here differs from 106 for the position picker below.
                clickId = R.id.type;
                startActivity(new Intent(context, DialogActivity.class)
                        .putExtra("flag", "2")
                        .putExtra("checkData", (Serializable) checkData)
                        .putExtra("url", UrlConfig.publicEnum)
                        .putExtra("taskId", 107)
                        .putExtra("key", new String[]{"parentid"})
                        .putExtra("value", new String[]{"khlx"}));
                break;
            case R.id.userType:
                clickId = R.id.userType;
                startActivity(new Intent(context, DialogActivity.class)
                        .putExtra("flag", "2")
                        .putExtra("checkData", (Serializable) checkData1)
                        .putExtra("url", UrlConfig.publicEnum)
                        .putExtra("taskId", 106)
                        .putExtra("key", new String[]{"parentid"})
                        .putExtra("value", new String[]{"persontype"}));
                break;
            case R.id.closeList:

                // Only hides the suggestions; list and the name text stay as they are.
                closeLinear.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);

                break;
        }
    }

    private void add() {
        // Checks run in this order and the first missing field shows its toast and stops, so an
        // empty name and an empty type report only the name.
        if (StringUtil.isNullOrEmpty(name.getText().toString())) {
            showToast("请输入企业/机构名字");
            return;
        }
        // The code is required only while its field is enabled, so a name with one of the
        // code-disabling endings can be submitted without it.
        if (StringUtil.isNullOrEmpty(codeStr.getText().toString())
                & codeStr.isEnabled()) {
            showToast("请输入社会信用代码");
            return;
        }
        if (StringUtil.isNullOrEmpty(type.getText().toString())) {
            showToast("请选择类型");
            return;
        }
        if (StringUtil.isNullOrEmpty(userName.getText().toString())) {
            showToast("请输入真实姓名");
            return;
        }
        if (StringUtil.isNullOrEmpty(userType.getText().toString())) {
            showToast("请选择用户职位");
            return;
        }

        bundle.putString("name", name.getText().toString());
        bundle.putString("code", codeStr.getText().toString());
        // typeId is either a single id from setDefaultType or a comma-joined list from the dialog.
        bundle.putString("typeId", typeId);
        bundle.putString("persontype", typeId1);
        bundle.putString("type", type.getText().toString());
        bundle.putString("username", userName.getText().toString());

        // Routing goes by the shown type text: 投资机构 is tested first and goes to the organization
        // screen, then any text containing 企业, such as 企业客户, goes to the company screen, and all
        // else to the organization screen. With several picks the tab-joined text is tested as a
        // whole, so 投资机构 wins.
        if (type.getText().toString().contains("投资机构")) {
            startActivity(new Intent(context, UserMessageOrganizationActivity.class).putExtra("bundle", bundle));
        } else if (type.getText().toString().contains("企业")) {
            startActivity(new Intent(context, UserMessageCompanyActivity.class).putExtra("bundle", bundle));
        } else {
            startActivity(new Intent(context, UserMessageOrganizationActivity.class).putExtra("bundle", bundle));
        }
    }

    @Override
    public void onUserEvent(EventBusInfo eventBusInfo) {
        super.onUserEvent(eventBusInfo);
        // Only results from DialogActivity are handled here, and clickId decides which field they
        // fill.
        if (eventBundle.getString("flag").equals("DialogActivity")) {
            checkResult = "";
            if (clickId == R.id.type) {// 类型
                typeId = "";
                checkData = (List<T>) eventBundle.getSerializable("checkData");
                // Each ChildsBean adds its name plus a tab to the shown text and its id to typeId;
                // the comma is left off at the last index, so picks with ids a and b give a,b.
                for (int i = 0; i < checkData.size(); i++) {
                    if (checkData.get(i) instanceof PublicEnumInfo.ChildsBean) {
                        PublicEnumInfo.ChildsBean childsBean = (PublicEnumInfo.ChildsBean) checkData.get(i);
                        // 选的多
                        checkResult += childsBean.getName() + "\t";

                        if (i == checkData.size() - 1) {
                            typeId += childsBean.getId();
                        } else {
                            typeId += childsBean.getId() + ",";
                        }
                    }
                }
                type.setText(checkResult);

                // Same readiness test as the user name watcher, run after the type text changes.
                if (!StringUtil.isNullOrEmpty(type.getText().toString()) &
                        ((!StringUtil.isNullOrEmpty(codeStr.getText().toString()) |
                                !codeStr.isEnabled())) &
                        !StringUtil.isNullOrEmpty(userName.getText().toString()) &
                        !StringUtil.isNullOrEmpty(userType.getText().toString())) {
                    sureAdd.setBackground(ContextCompat.getDrawable(context, R.drawable.rl_title_corner10));
                } else {
                    sureAdd.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_sure_dark));
                }
            } else if (clickId == R.id.userType) {// 职位
                typeId1 = "";
                checkData1 = (List<T>) eventBundle.getSerializable("checkData");
                for (int i = 0; i < checkData1.size(); i++) {
                    if (checkData1.get(i) instanceof PublicEnumInfo.ChildsBean) {
                        PublicEnumInfo.ChildsBean childsBean = (PublicEnumInfo.ChildsBean) checkData1.get(i);
                        // 选的多
                        checkResult += childsBean.getName() + "\t";

                        if (i == checkData1.size() - 1) {
                            typeId1 += childsBean.getId();
                        } else {
                            typeId1 += childsBean.getId() + ",";
                        }
                    }
                }
                userType.setText(checkResult);

                if (!StringUtil.isNullOrEmpty(type.getText().toString()) &
                        ((!StringUtil.isNullOrEmpty(codeStr.getText().toString()) |
                                !codeStr.isEnabled())) &
                        !StringUtil.isNullOrEmpty(userName.getText().toString()) &
                        !StringUtil.isNullOrEmpty(userType.getText().toString())) {
                    sureAdd.setBackground(ContextCompat.getDrawable(context, R.drawable.rl_title_corner10));
                } else {
                    sureAdd.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_sure_dark));
                }
            }
        }

        // Either follow-up screen posting its name as flag closes this screen, so going back does
        // not return to the form.
        if (eventBundle.getString("flag").equals("UserMessageCompanyActivity") |
                eventBundle.getString("flag").equals("UserMessageOrganizationActivity")) {
            finish();
        }
    }
}
