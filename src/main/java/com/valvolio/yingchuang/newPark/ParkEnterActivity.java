/*
 * Gathers a company's details for joining a park and submits them, with live company-name
 * suggestions and server-supplied option lists. Typing in name triggers searchWords. Tapping
 * industry, scale or area sends a lookup, and sureAdd validates the form before getData submits
 * it. Every request goes through HttpUtil with a numeric code: 91 for suggestions, 130 to 132 for
 * option lists, 89 for submit. onRefresh switches on that code to refill the suggestion list, open
 * the matching BottomGridUtil picker, or finish. The text watcher, the item click and the reply
 * handler share list, adapter and oldStr.
 */
package com.valvolio.yingchuang.newPark;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.adapter.SearchWordsAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.PublicEnumInfo;
import com.valvolio.yingchuang.entity.SearchWordsInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newMember.MemberListActivity;
import com.valvolio.yingchuang.util.AnimatorUtil;
import com.valvolio.yingchuang.util.BottomGridUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class ParkEnterActivity extends TitleBaseActivity{

    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.industry)
    TextView industry;
    @Bind(R.id.scale)
    TextView scale;
    @Bind(R.id.area)
    TextView area;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.closeLinear)
    LinearLayout closeLinear;
    @Bind(R.id.listView)
    ListView listView;

    /**
     * Holds the last parsed suggestion reply; only its list is read after parsing.
     */
    private SearchWordsInfo searchWordsInfo;
    /**
     * Backing list for adapter. Each successful code 91 reply clears and refills it, and
     * onUItemClick reads it by position, so it must match the rows on screen.
     */
    private List<SearchWordsInfo.ListBean> list;
    private SearchWordsAdapter adapter;
    /**
     * One picker for each choosable field. Each is built once in initData with the TextView it
     * fills and reused for every later lookup, so it keeps the previously selected id.
     */
    private BottomGridUtil bottomIndustry, bottomInScale, bottomArea;

    /**
     * Company name last picked from the suggestions. Because it starts empty, an empty name field
     * sends no search until a suggestion has been picked.
     */
    private String oldStr = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.park_activity_enter);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        setTool_bar_tx_left("申请入驻");
        list = new ArrayList<>();
        adapter = new SearchWordsAdapter(list, this);
        // The adapter is attached to the shared list before the watcher is registered, so the
        // first suggestion reply already has a view to fill.
        listView.setAdapter(adapter);
        editTextChange();
        // The three pickers share one bottom layout and differ only in the TextView they write
        // into. None is shown until its matching reply arrives in onRefresh.
        bottomIndustry = new BottomGridUtil<>(context, R.layout.include_bottom_financing_publish,
                industry);
        bottomInScale = new BottomGridUtil<>(context, R.layout.include_bottom_financing_publish,
                scale);
        bottomArea = new BottomGridUtil<>(context, R.layout.include_bottom_financing_publish,
                area);
    }

    private void editTextChange() {
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // When the input is empty, the suggestion panel is hidden. If the hint text's
                // height is zero or less, it is animated back from 0 to the x200 dimension. The
                // code then falls through to the oldStr check instead of returning.
                if (StringUtil.isNullOrEmpty(s.toString())) {
                    listView.setVisibility(View.GONE);
                    closeLinear.setVisibility(View.GONE);
                    // expand the hint text again when the suggestion list is hidden
                    if (text.getLayoutParams().height <= 0) {
                        AnimatorUtil.getValueAnimator(0, DimensUtil.getDimensValue(R.dimen.x200), text, "y").start();
                    }
                }
                // skip the search when the text was set from a picked suggestion
                if (oldStr.equals(s.toString())) return;
                // Every change that passes the check sends a new request. Replies are handled in
                // the order they arrive, under code 91 in onRefresh.
                searchWords(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sends the current text as querykey; the reply returns to onRefresh under code 91.
     */
    private void searchWords(String string) {
        requestParams = new RequestParams(UrlConfig.searchWords);
        requestParams.addBodyParameter("querykey", string);
        httpUtil = new HttpUtil(this, refresh, 91, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * The three lookups differ only in parentid and reply code: 130 for industry, 131 for scale,
     * 132 for area. Each tap sends a fresh request, and nothing is cached.
     */
    private void getIndustry() {
        requestParams = new RequestParams(UrlConfig.publicEnum);
        requestParams.addBodyParameter("parentid", "guquanindustry");
        httpUtil = new HttpUtil(context, refresh, 130, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    private void getScale() {
        requestParams = new RequestParams(UrlConfig.publicEnum);
        requestParams.addBodyParameter("parentid", "be408f6340684935a1e291b06332f75c");
        httpUtil = new HttpUtil(context, refresh, 131, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    private void getArea() {
        requestParams = new RequestParams(UrlConfig.publicEnum);
        requestParams.addBodyParameter("parentid", "areatype");
        httpUtil = new HttpUtil(context, refresh, 132, false, true, 1);
        httpUtil.httpPost(requestParams);
    }


    /**
     * Posts the whole form plus parkid and parkname, taken from the launching intent's "id" and
     * "parkName" extras. It reads the views as they are at call time, so onUClick validates them
     * first. The reply returns under code 89.
     */
    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.serviceParkSummit);
        requestParams.addBodyParameter("parkid", getIntent().getStringExtra("id"));
        requestParams.addBodyParameter("parkname", getIntent().getStringExtra("parkName"));
        requestParams.addBodyParameter("cname", name.getText().toString());
        requestParams.addBodyParameter("industry", industry.getText().toString());
        requestParams.addBodyParameter("cmpscope", scale.getText().toString());
        requestParams.addBodyParameter("area", area.getText().toString());
        requestParams.addBodyParameter("cellphone", phone.getText().toString());
        httpUtil = new HttpUtil(this, refresh, 89,
                true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    @OnClick({R.id.industry, R.id.scale, R.id.area, R.id.closeList, R.id.sureAdd})
    public void onUClick(View v) {
        // All five bound views arrive here and the view id picks the action. An id not listed
        // matches no case, so nothing happens.
        switch (v.getId()) {
            case R.id.industry:
                getIndustry();
                break;
            case R.id.scale:
                getScale();
                break;
            case R.id.area:
                getArea();
                break;
            case R.id.closeList:
                closeLinear.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                break;
            case R.id.sureAdd:
                // Checks run in order and stop at the first failure. Without a token the user is
                // sent to LoginActivity and nothing is submitted. Next, name, industry, scale and
                // area must be non-empty and the phone must pass isPhoneNumberValid; each failure
                // shows a toast. getData runs only when every check passes.
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                if (StringUtil.isNullOrEmpty(name.getText().toString())) {
                    showToast("请输入企业名字！");
                    return;
                }
                if (StringUtil.isNullOrEmpty(industry.getText().toString())) {
                    showToast("请选择所属行业！");
                    return;
                }
                if (StringUtil.isNullOrEmpty(scale.getText().toString())) {
                    showToast("请选择企业规模！");
                    return;
                }
                if (StringUtil.isNullOrEmpty(area.getText().toString())) {
                    showToast("请选择需求面积！");
                    return;
                }
                if (!StringUtil.isPhoneNumberValid(phone.getText().toString())) {
                    showToast("手机号码不正确！");
                    return;
                }
                getData();
                break;
        }
    }

    @Override
    @OnItemClick(R.id.listView)
    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The panel and keyboard are hidden first. The picked name is then stored in oldStr before
        // setText, so the text change that setText fires equals oldStr and starts no new search.
        listView.setVisibility(View.GONE);
        closeLinear.setVisibility(View.GONE);
        closeKeyboard();
        oldStr = list.get(position).getCompany_name();
        name.setText(list.get(position).getCompany_name());
        // The whole name is selected, so the next keystroke replaces it. That new text no longer
        // equals oldStr, and searching resumes.
        name.setSelection(0, name.length());
    }

    @Override
    public void onRefresh(int what, Object... object) {
        // The base handler runs first. HttpCodeUtil.CodeUtil, given code and message, then decides
        // whether the reply is handled at all. A rejected reply leaves the suggestion list and the
        // pickers as they were.
        super.onRefresh(what, object);
        if (HttpCodeUtil.CodeUtil(this, code, message)) {
            // The suggestion list is cleared only on a successful suggestion reply, before the new
            // results are added.
            if (what == 91) list.clear();
            try {
                // Each picker branch parses data into PublicEnumInfo, loads its childs and sets
                // the title. It re-marks the previous selection id when one exists, then shows the
                // dialog. Scale and area switch to one grid column; industry keeps the picker's
                // default.
                if (what == 130) {
                    PublicEnumInfo industryInfo = gson.fromJson(data, PublicEnumInfo.class);
                    bottomIndustry.initData(industryInfo.getChilds());
                    bottomIndustry.setTitle("所属行业");
                    if (!StringUtil.isNullOrEmpty(bottomIndustry.getSelectStrId())) {
                        bottomIndustry.getAdapter().notifyData(bottomIndustry.getSelectStrId());
                    }
                    bottomIndustry.showDialog();
                } else if (what == 131) {
                    PublicEnumInfo scaleInfo = gson.fromJson(data, PublicEnumInfo.class);
                    bottomInScale.setGridClum(1);
                    bottomInScale.initData(scaleInfo.getChilds());
                    bottomInScale.setTitle("企业规模");
                    if (!StringUtil.isNullOrEmpty(bottomInScale.getSelectStrId())) {
                        bottomInScale.getAdapter().notifyData(bottomInScale.getSelectStrId());
                    }
                    bottomInScale.showDialog();
                } else if (what == 132) {
                    PublicEnumInfo areaInfo = gson.fromJson(data, PublicEnumInfo.class);
                    bottomArea.setGridClum(1);
                    bottomArea.initData(areaInfo.getChilds());
                    bottomArea.setTitle("面积需求");
                    if (!StringUtil.isNullOrEmpty(bottomArea.getSelectStrId())) {
                        bottomArea.getAdapter().notifyData(bottomArea.getSelectStrId());
                    }
                    bottomArea.showDialog();
                } else if (what == 89) {
                    // On a successful submit a toast shows, this activity finishes and
                    // MemberListActivity starts with an empty "type" extra.
                    showToast("入驻成功");
                    finish();
                    startActivity(new Intent(context, MemberListActivity.class).putExtra("type", ""));
                } else if (what == 91) {
                    // Example: a reply with three companies leaves three rows, since the list was
                    // cleared above. It shows the panel and collapses the hint text from x200 to 0
                    // if its height is still above zero. A reply with none hides the panel and
                    // expands the hint back.
                    searchWordsInfo = gson.fromJson(data, SearchWordsInfo.class);
                    list.addAll(searchWordsInfo.getList());
                    if (list.size() > 0) {
                        listView.setVisibility(View.VISIBLE);
                        closeLinear.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                        // collapse the hint text to make room for the suggestions
                        if (text.getLayoutParams().height > 0 ) {
                            AnimatorUtil.getValueAnimator(DimensUtil.getDimensValue(R.dimen.x200), 0, text, "y").start();
                        }
                    } else {
                         listView.setVisibility(View.GONE);
                         closeLinear.setVisibility(View.GONE);
                        if (text.getLayoutParams().height <= 0 ) {
                            AnimatorUtil.getValueAnimator(0, DimensUtil.getDimensValue(R.dimen.x200), text, "y").start();
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception while parsing or updating views in these branches is only printed.
                // A malformed reply therefore leaves the screen without its dialog or list update.
                e.printStackTrace();
            }
        }
    }
}
