/*
 * Shows modal dialogs over one Activity: a person picker, a rejection-reason input, a loan-amount
 * input, a read-only process list and a yes/no confirm box. The results go to the server or out
 * over EventBus. The constructor builds one Dialog that is reused: each create method inflates a
 * fresh layout, makes it the dialog's content and shows it, so only the most recent view is live.
 * The inner holder classes bind that view with ButterKnife and handle its clicks. They read the
 * outer fields object, refresh, title, arrayMap and personInfos, which the create methods and
 * setSureTitle fill in first. Each submit builds RequestParams and posts them through a new
 * HttpUtil, which gets the Refresh callback and a numeric request code.
 */
package com.valvolio.yingchuang.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.MyActionPersonAdapter;
import com.valvolio.yingchuang.adapter.MyFinancingProjectDynamicAdapter;
import com.valvolio.yingchuang.base.Refresh;
import com.valvolio.yingchuang.entity.CustomerInfo;
import com.valvolio.yingchuang.entity.UserInnerActiveInfo;
import com.valvolio.yingchuang.entity.UserInnerCompanyInfo;
import com.valvolio.yingchuang.entity.UserInnerFinancingInfo;
import com.valvolio.yingchuang.entity.UserInnerInvertInfo;
import com.valvolio.yingchuang.entity.UserInnerLoanInfo;
import com.valvolio.yingchuang.entity.UserInnerMidInfo;
import com.valvolio.yingchuang.entity.UserInnerOtherInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * T is only the element type of the person and process lists; the person confirm path still casts
 * each element to CustomerInfo.AccountmanagerBean. The object registers itself as the SpringView
 * listener in initSpringView.
 */
public class DialogUtil<T> implements SpringView.OnFreshListener {

    /**
     * Built once in the constructor; dialogDismiss and showDialog act on it whatever layout it
     * currently holds.
     */
    private Dialog dialog;
    private LayoutInflater inflater;
    private View dialogView;
    private Context context;

    /**
     * The caller's list as passed to createSelectPerson; its indexes line up with the keys of
     * arrayMap.
     */
    private List<T> personInfos;

    /**
     * Selection state taken from the person adapter; when null, the picker shows its empty notice
     * and its confirm button does nothing.
     */
    private ArrayMap<Integer, Boolean> arrayMap;
    private Activity activity;
    private String url;

    private MyActionPersonAdapter personAdapter;
    //自定义XUtils
    private HttpUtil httpUtil;
    /**
     * Handed to each HttpUtil so the caller hears about the response; set by createSelectPerson,
     * createReason and createMoney.
     */
    private Refresh refresh;
    /**
     * Rebuilt by every submit before posting, so it only ever holds the latest request.
     */
    private RequestParams params;
    private DialogUtil<T>.ViewHolder_Sure viewHolderSure;
    private DialogUtil<T>.ViewHolder_Reason holderReason;
    private DialogUtil<T>.ViewHolder_Person holderPerson;
    private int code;
    /**
     * Also picks the status change in commitReason, so setSureTitle must run before the reason
     * dialog's confirm is pressed.
     */
    private String title;//dialog标题
    /**
     * Its runtime type picks the endpoint and fields in commitReason; createMoney and the person
     * confirm cast it to the loan bean.
     */
    private Object object;//当前操作的数据对象
    private MyFinancingProjectDynamicAdapter processAdapter;


    /**
     * The context must be an Activity: it is cast here, and ViewHolder_Sure calls finish() on it.
     * Any other context throws ClassCastException at construction.
     */
    public DialogUtil(Context context) {
        this.context = context;
        activity = (Activity) context;
        inflater = LayoutInflater.from(context);
        dialog = new Dialog(context, R.style.dialog1);
    }

    public void dialogDismiss(){
        dialog.dismiss();
    }

    public void showDialog() {
        dialog.show();
    }

    /**
     * personInfos keeps the list exactly as passed, even when null, while the adapter receives an
     * empty list in its place.
     */
    public void createSelectPerson(List<T> infos, Object ob, Refresh refresh) {
        personInfos = infos;
        object = ob;
        this.refresh = refresh;
        if (infos==null){
            infos = new ArrayList<>();
        }
        // Inflated with no parent because setContentView attaches it to the dialog.
        dialogView = inflater.inflate(R.layout.dialog_select_person, null);
        personAdapter = new MyActionPersonAdapter(infos, context, 5);
        personAdapter.initArray(infos);
        dialog.setContentView(dialogView);
        dialog.show();
        // Read after initArray and show, so the map reflects the list just passed; the confirm
        // handler walks it by index.
        arrayMap = personAdapter.getMap();
        holderPerson = new ViewHolder_Person(dialogView);
        initSpringView(holderPerson.springView);
        holderPerson.listView.setAdapter(personAdapter);
        // Whether the map is null alone decides between the empty notice and the scrollable list.
        if (arrayMap==null){
            holderPerson.emptyPerson.setVisibility(View.VISIBLE);
            holderPerson.springView.setVisibility(View.GONE);
        }else{
            holderPerson.emptyPerson.setVisibility(View.GONE);
            holderPerson.springView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pulling is enabled at the bottom edge with 500 ms animations, and the refresh and load-more
     * callbacks come back to this object.
     */
    private void initSpringView(SpringView springView) {
        springView.setListener(this);
        springView.setGive(SpringView.Give.BOTTOM);
        springView.setType(SpringView.Type.FOLLOW);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }

    /**
     * Shows the reason input; the stored object and refresh are used later when
     * ViewHolder_Reason's confirm calls commitReason.
     */
    public void createReason(Object ob, Refresh refresh) {
        this.object = ob;
        this.refresh = refresh;
        dialogView = inflater.inflate(R.layout.dialog_reason, null);
        holderReason = new ViewHolder_Reason(dialogView);
        holderReason.reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter is rewritten after every edit; for example, 12 typed characters show
                // "12/100".
                int length = editable.toString().length();
                holderReason.wordsNum.setText(length + "/100");
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * 提交原因（驳回、不通过等）
     *
     * @param object 各种type对象
     */
    private void commitReason(Object object) {
        // Each branch casts object to its bean type, rewrites the bean's chstatus according to
        // title, and copies pkid, chno and the resulting chstatus. It then builds the request for
        // that bean's endpoint and an HttpUtil with its own request code. The shared tail adds the
        // three copied fields and posts. A title with no matching case leaves chstatus as it was,
        // so the current status is sent.
        String pkid = "";
        String chno = "";
        String chstatus = "";
        // For a loan bean, "驳回" picks between two statuses by the bean's genre.
        if (object instanceof UserInnerLoanInfo.PagemodelBean) {
            UserInnerLoanInfo.PagemodelBean bean = (UserInnerLoanInfo.PagemodelBean) object;
            switch (title) {
                case "驳回":
                    if (bean.getGenre().equals("10101")) {
                        bean.setChstatus("10405");
                    } else {
                        bean.setChstatus("10303");
                    }
                    break;
                case "暂缓受理":
                    bean.setChstatus("10505");
                    break;

                case "不予推荐":
                    bean.setChstatus("10405");
                    break;

                case "不通过":
                    bean.setChstatus("10504");
                    break;
            }
            // Read after the switch so that the status sent is the one just set.
            pkid = bean.getPkid();
            chno = bean.getChno();
            chstatus = bean.getChstatus();
            params = new RequestParams(UrlConfig.userInnerLoanHandle);
            params.addBodyParameter("remark", holderReason.reason.getText().toString());
            params.addBodyParameter("datagener", bean.getDatagener());
            // Loan amount is sent empty on this path; createMoney is where an amount is filled in.
            params.addBodyParameter("loanamount", "");

            httpUtil = new HttpUtil(context, refresh, 149, true, true, 1);
        } else if (object instanceof UserInnerFinancingInfo.PagemodelBean) {
            UserInnerFinancingInfo.PagemodelBean bean = (UserInnerFinancingInfo.PagemodelBean) object;
            switch (title) {
                case "驳回":
                    bean.setChstatus("10303");
                    break;
                case "撮合失败":
                    bean.setChstatus("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa073");
                    break;
            }
            pkid = bean.getPkid();
            chno = bean.getChno();
            chstatus = bean.getChstatus();
            // A positive incamt goes to the alternate endpoint; for example, "0" uses
            // userInnerFinancingHandle. A value that is not an integer string makes
            // Integer.valueOf throw NumberFormatException before any request is built.
            if(Integer.valueOf(bean.getIncamt())>0){
                params = new RequestParams(UrlConfig.userInnerFinancingHandle01);
            }else{
                params = new RequestParams(UrlConfig.userInnerFinancingHandle);
            }
            // Financing beans carry the reason as return_reason, where every other branch uses
            // remark.
            params.addBodyParameter("return_reason", holderReason.reason.getText().toString());
            httpUtil = new HttpUtil(context, refresh, 16, true, true, 1);
        } else if (object instanceof UserInnerMidInfo.PagemodelBean) {
            UserInnerMidInfo.PagemodelBean bean = (UserInnerMidInfo.PagemodelBean) object;
            switch (title) {
                case "驳回":
                    bean.setChstatus("10303");
                    break;
                // "拒单" changes the status only from one of the two listed starting values; any
                // other status is sent unchanged.
                case "拒单":
                    if (bean.getChstatus().equals("10801"))
                        bean.setChstatus("10804");
                    else if (bean.getChstatus().equals("10901")) {
                        bean.setChstatus("10903");
                    }
                    break;
            }
            pkid = bean.getPkid();
            chno = bean.getChno();
            chstatus = bean.getChstatus();
            // Mid-stage beans post to the same company endpoint with the same request code, 161,
            // as company beans.
            params = new RequestParams(UrlConfig.userInnerCompanyHandle);
            params.addBodyParameter("datagener", bean.getDatagener());
            params.addBodyParameter("remark", holderReason.reason.getText().toString());
            httpUtil = new HttpUtil(context, refresh, 161, true, true, 1);
        } else if (object instanceof UserInnerActiveInfo.PagemodelBean) {
            UserInnerActiveInfo.PagemodelBean bean = (UserInnerActiveInfo.PagemodelBean) object;
            switch (title) {
                case "驳回":
                    bean.setChstatus("10303");
                    break;
            }
            pkid = bean.getPkid();
            chno = bean.getChno();
            chstatus = bean.getChstatus();
            params = new RequestParams(UrlConfig.userInnerActiveHandle);
            params.addBodyParameter("remark", holderReason.reason.getText().toString());
            httpUtil = new HttpUtil(context, refresh, 163, true, true, 1);
        } else if (object instanceof UserInnerCompanyInfo.PagemodelBean) {
            UserInnerCompanyInfo.PagemodelBean bean = (UserInnerCompanyInfo.PagemodelBean) object;
            switch (title) {
                case "驳回":
                    bean.setChstatus("10303");
                    break;
                case "拒单":
                    if (bean.getChstatus().equals("10801"))
                        bean.setChstatus("10804");
                    else if (bean.getChstatus().equals("10901")) {
                        bean.setChstatus("10903");
                    }
                    break;
            }
            pkid = bean.getPkid();
            chno = bean.getChno();
            chstatus = bean.getChstatus();
            params = new RequestParams(UrlConfig.userInnerCompanyHandle);
            params.addBodyParameter("datagener", bean.getDatagener());
            params.addBodyParameter("remark", holderReason.reason.getText().toString());
            httpUtil = new HttpUtil(context, refresh, 161, true, true, 1);
        } else if (object instanceof UserInnerInvertInfo.PagemodelBean) {
            UserInnerInvertInfo.PagemodelBean bean = (UserInnerInvertInfo.PagemodelBean) object;
            switch (title) {
                case "驳回":
                    bean.setChstatus("10303");
                    break;
            }
            pkid = bean.getPkid();
            chno = bean.getChno();
            chstatus = bean.getChstatus();
            params = new RequestParams(UrlConfig.userInnerInvertHandle);
            params.addBodyParameter("remark", holderReason.reason.getText().toString());

            httpUtil = new HttpUtil(context, refresh, 166, true, true, 1);
        } else if (object instanceof UserInnerOtherInfo.PagemodelBean) {
            UserInnerOtherInfo.PagemodelBean bean = (UserInnerOtherInfo.PagemodelBean) object;
            switch (title) {
                case "驳回":
                    bean.setChstatus("10303");
                    break;
            }
            pkid = bean.getPkid();
            chno = bean.getChno();
            chstatus = bean.getChstatus();
            params = new RequestParams(UrlConfig.userInnerOtherHandle);
            // Other beans also send their type under the genre key.
            params.addBodyParameter("genre", bean.getType());
            params.addBodyParameter("remark", holderReason.reason.getText().toString());

            httpUtil = new HttpUtil(context, refresh, 171, true, true, 1);
        }

        // Added after the branch so that every bean type sends the same identifying trio.
        params.addBodyParameter("pkid", pkid);
        params.addBodyParameter("chno", chno);
        params.addBodyParameter("chstatus", chstatus);

        httpUtil.httpPost(params);
    }

    /**
     * Shows the amount input with plain listeners instead of a holder. Confirm posts the loan
     * bean's identifiers, its unchanged status and the typed amount to the loan endpoint with
     * request code 149, the same endpoint and code commitReason uses for loans. Only cancel
     * dismisses the dialog here.
     */
    public void createMoney(final Object object, final Refresh refresh) {
        this.object = object;
        this.refresh = refresh;
        dialogView = inflater.inflate(R.layout.dialog_input_money, null);
        final EditText editText = (EditText) dialogView.findViewById(R.id.money);
        dialogView.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field shows a toast and sends nothing.
                if (StringUtil.isNullOrEmpty(editText.getText().toString())) {
                    new ShowToastUtil(context).showToastBottom("请输入放款金额!");
                    return;
                }
                // object must be a loan bean; any other type throws ClassCastException when
                // confirm is pressed.
                UserInnerLoanInfo.PagemodelBean bean = (UserInnerLoanInfo.PagemodelBean) object;
                params = new RequestParams(UrlConfig.userInnerLoanHandle);
                params.addBodyParameter("pkid", bean.getPkid());
                params.addBodyParameter("chno", bean.getChno());
                params.addBodyParameter("chstatus", bean.getChstatus());
                params.addBodyParameter("datagener", bean.getDatagener());
                params.addBodyParameter("loanamount", editText.getText().toString());

                httpUtil = new HttpUtil(context, refresh, 149, true, true, 1);
                httpUtil.httpPost(params);
            }
        });
        dialogView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * Reuses the person layout as a read-only list: the bottom bar with cancel and confirm is
     * hidden and the title is replaced, so close is the only way out. The SpringView and empty
     * notice are not touched and keep their layout defaults.
     */
    public void createProcess(List<T> list) {
        if (list == null)
            list = new ArrayList<>();
        dialogView = inflater.inflate(R.layout.dialog_select_person, null);
        holderPerson = new ViewHolder_Person(dialogView);
        holderPerson.bottomL.setVisibility(View.GONE);
        holderPerson.title.setText("流程查看");
        processAdapter = new MyFinancingProjectDynamicAdapter(list,context);

        holderPerson.listView.setAdapter(processAdapter);
        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * 确定取消对话框
     */
    public void createSure() {
        // The describe text is set only by setSureTitle, so call that after this method for the
        // text to reach the new view.
        dialogView = inflater.inflate(R.layout.dialog_sure, null);
        viewHolderSure = new ViewHolder_Sure(dialogView);
        dialog.setContentView(dialogView);
        dialog.show();
        viewHolderSure.tipsCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Stores the inverse of the box's state, so a checked box turns the
                // SHOW_BIND_PHONE flag off.
                if (b)
                    ShareUserInfoUtil.getInstance(context).setBooble(ShareUserInfoUtil.SHOW_BIND_PHONE, false);
                else
                    ShareUserInfoUtil.getInstance(context).setBooble(ShareUserInfoUtil.SHOW_BIND_PHONE, true);
            }
        });
    }

    /**
     * The title is stored for commitReason even when no confirm view exists yet; otherwise the
     * text goes into the most recently created confirm view.
     */
    public void setSureTitle(String title) {
        this.title = title;
        if (viewHolderSure == null) {
            return;
        }
        viewHolderSure.describe.setText(title);
    }

    /**
     * Valid only after createSure; before that, viewHolderSure is null.
     */
    public CheckBox getTipsCheck() {
        return viewHolderSure.tipsCheck;
    }


    /**
     * 单点确认和取消使用的holder
     */
    class ViewHolder_Sure {

        @Bind(R.id.describe)
        TextView describe;
        @Bind(R.id.cancel)
        TextView cancel;
        @Bind(R.id.sure)
        TextView sure;
        @Bind(R.id.tipsCheck)
        CheckBox tipsCheck;


        /**
         * Binding goes through the holder's ViewBinder, which also wires cancel and sure to
         * onUClick.
         */
        ViewHolder_Sure(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Reads the outer viewHolderSure, which is this holder until createSure runs again.
         */
        @OnClick({R.id.cancel, R.id.sure})
        public void onUClick(View view) {
            switch (view.getId()) {
                case R.id.cancel://取消
                    // Cancel finishes the whole Activity when the shown text equals any of the
                    // four company or organization string resources; otherwise it only closes the
                    // dialog.
                    if (viewHolderSure.describe.getText().toString().equals(context.getResources().getString(R.string.userAboutCompanyExist)) | viewHolderSure.describe.getText().toString().equals(context.getResources().getString(R.string.userAboutCompanyNoExist))
                            | viewHolderSure.describe.getText().toString().equals(context.getResources().getString(R.string.userAboutOrganizationExist)) | viewHolderSure.describe.getText().toString().equals(context.getResources().getString(R.string.userAboutOrganizationNoExist))) {
                        activity.finish();
                    } else
                        dialog.dismiss();
                    break;
                case R.id.sure://确定
                    // Confirm does not dismiss the dialog; it posts an event tagged
                    // "MemberDialogUtil" that carries the shown text.
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "MemberDialogUtil");
                    bundle.putString("title", viewHolderSure.describe.getText().toString());
                    EventBus.getDefault().post(new EventBusInfo(bundle));
                    break;
            }
        }
    }

    class ViewHolder_Reason {
        @Bind(R.id.reason)
        EditText reason;
        @Bind(R.id.wordsNum)
        TextView wordsNum;
        @Bind(R.id.cancel)
        TextView cancel;
        @Bind(R.id.sure)
        TextView sure;


        ViewHolder_Reason(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Cancel closes the dialog; the dialog stays open after a submit.
         */
        @OnClick({R.id.cancel, R.id.sure})
        public void onUClick(View view) {
            switch (view.getId()) {
                case R.id.cancel://取消
                    dialog.dismiss();
                    break;
                case R.id.sure://确定
                    // An empty reason shows a toast and keeps the dialog open; anything else goes
                    // to commitReason with the object stored by createReason.
                    if (StringUtil.isNullOrEmpty(holderReason.reason.getText().toString())) {
                        new ShowToastUtil(context).showToastBottom("请填写原因！");
                        return;
                    }
                    commitReason(object);
                    break;
            }
        }

    }

    class ViewHolder_Person {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.springView)
        SpringView springView;
        @Bind(R.id.listView)
        ListView listView;
        @Bind(R.id.bottomL)
        LinearLayout bottomL;
        @Bind(R.id.cancel)
        TextView cancel;
        @Bind(R.id.sure)
        TextView sure;
        @Bind(R.id.emptyPerson)
        TextView emptyPerson;

        ViewHolder_Person(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Close and cancel share the dismiss path; only sure submits.
         */
        @OnClick({R.id.cancel, R.id.sure, R.id.close})
        public void onUClick(View view) {
            switch (view.getId()) {
                case R.id.cancel://取消
                case R.id.close:
                    dialog.dismiss();
                    break;
                case R.id.sure://确定
                    // With no selection map there is nothing to pick, so confirm does nothing.
                    if (arrayMap == null)
                        return;
                    Gson gson = new Gson();
                    List<CustomerInfo.AccountmanagerBean> beans = new ArrayList<>();
                    // Collects the personInfos entries whose index is marked true; for example, a
                    // map of 0 to false, 1 to true and 2 to true selects elements 1 and 2.
                    for (int i = 0; i < arrayMap.size(); i++) {
                        if (arrayMap.get(i)) {
                            beans.add((CustomerInfo.AccountmanagerBean) personInfos.get(i));
                        }
                    }

                    if (beans.size() == 0) {
                        new ShowToastUtil(context).showToastBottom("至少选择一个机构！");
                        return;
                    }
                    // The selection is posted as JSON with the loan bean's pkid to the customer
                    // endpoint with request code 156; object must be a loan bean.
                    UserInnerLoanInfo.PagemodelBean bean = (UserInnerLoanInfo.PagemodelBean) object;
                    params = new RequestParams(UrlConfig.userInnerLoanCustom);
                    params.addBodyParameter("pkid", bean.getPkid());
                    params.addBodyParameter("userinfo", gson.toJson(beans));

                    httpUtil = new HttpUtil(context, refresh, 156, true, true, 1);
                    httpUtil.httpPost(params);

                    break;
            }
        }

    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadmore() {

    }

}
