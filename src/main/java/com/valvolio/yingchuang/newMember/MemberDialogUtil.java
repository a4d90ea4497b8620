/*
 * Builds and shows several modal dialogs on one reused Dialog: a pick list of account managers, a
 * free-text reason, a loan amount, a note whose title sets its starting state, a process record
 * list and a confirmation. Each create method inflates a layout, binds its views, makes that
 * layout the dialog's content and shows it, so the latest call replaces whatever was shown before.
 * Confirmations return nothing to the caller; they post an EventBusInfo whose Bundle carries flag
 * MemberDialogUtil plus one key: userinfo, reason, money or title. Cancel and close dismiss; the
 * sure handlers leave the dialog open.
 */
package com.valvolio.yingchuang.newMember;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.ShowToastUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * T is the row type of the list being shown; the person dialog later casts chosen rows to
 * CustomerInfo.AccountmanagerBean, so that list must hold that type.
 */
public class MemberDialogUtil<T> implements SpringView.OnFreshListener{
    /**
     * Shared by every create method; each call swaps its content view, so only the most recent
     * dialog layout is live.
     */
    private Dialog dialog;
    private Context context;
    /**
     * Kept exactly as passed to createSelectPerson, null included; the sure handler reads it by
     * list position.
     */
    private List<T> personInfos;

    private HttpUtil httpUtil;
    private Activity activity;
    private String url, title;
    private ViewHolder_Sure viewHolderSure;
    private RequestParams params;
    private LayoutInflater inflater;
    private Refresh refresh;
    private MyActionPersonAdapter personAdapter;
    private MyFinancingProjectDynamicAdapter processAdapter;
    /**
     * Selection state taken from the person adapter; the sure handler reads it with row positions
     * as keys and treats true as chosen.
     */
    private ArrayMap<Integer, Boolean> arrayMap;
    private ViewHolder_Person holderPerson;
    private ViewHolder_Reason holderReason;
    private String pikId;
    private View dialogView;
    private int code;

    public MemberDialogUtil(Context context) {
        this.context = context;
        // The cast needs an Activity context; any other Context throws ClassCastException here.
        activity = (Activity) context;
        inflater = LayoutInflater.from(context);
        dialog = new Dialog(context, R.style.dialog1);
    }

    public void dialogDismiss() {
        dialog.dismiss();
    }

    public void showDialog() {
        dialog.show();
    }

    /**
     * 选择专员
     */
    public void createSelectPerson(final List<T> personInfos, Refresh refresh, String pikId) {
        // The field keeps the argument as given, null included; only the adapter below receives
        // the empty-list substitute.
        this.personInfos = personInfos;
        this.pikId = pikId;
        this.refresh = refresh;
        List<T> infos;
        if (personInfos == null)
            infos = new ArrayList<>();
        else
            infos = personInfos;
        dialogView = inflater.inflate(R.layout.dialog_select_person, null);
        personAdapter = new MyActionPersonAdapter<T>(infos, context, 999);
        personAdapter.initArray(infos);
        dialog.setContentView(dialogView);
        dialog.show();
        // Read after initArray has been given the list; a null map is treated as having no persons
        // to show.
        arrayMap = personAdapter.getMap();
        holderPerson = new ViewHolder_Person(dialogView);
        holderPerson.close.setVisibility(View.VISIBLE);
        initSpringView(holderPerson.springView);
        holderPerson.listView.setAdapter(personAdapter);
        // In the empty case the emptyPerson message replaces the pull-to-load list.
        if (arrayMap == null) {
            holderPerson.emptyPerson.setVisibility(View.VISIBLE);
            holderPerson.springView.setVisibility(View.GONE);
        } else {
            holderPerson.emptyPerson.setVisibility(View.GONE);
            holderPerson.springView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers this object as the pull listener; onRefresh and onLoadmore are empty, so a pull
     * only animates. Only the bottom edge reacts, and both motion times are 500 ms.
     */
    private void initSpringView(SpringView springView) {
        springView.setListener(this);
        springView.setGive(SpringView.Give.BOTTOM);
        springView.setType(SpringView.Type.FOLLOW);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }

    /**
     * Non-static, so its handler can use the outer dialog, arrayMap and personInfos; createProcess
     * reuses it for the process list.
     */
    class ViewHolder_Person {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.springView)
        SpringView springView;
        @Bind(R.id.listView)
        ListView listView;
        @Bind(R.id.cancel)
        TextView cancel;
        @Bind(R.id.sure)
        TextView sure;
        @Bind(R.id.emptyPerson)
        TextView emptyPerson;
        @Bind(R.id.close)
        LinearLayout close;
        @Bind(R.id.bottomL)
        LinearLayout bottomL;

        ViewHolder_Person(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.cancel, R.id.sure, R.id.close})
        public void onUClick(View view) {
            switch (view.getId()) {
                case R.id.sure:
                    // With no selection map the tap is ignored and the dialog stays open.
                    if (arrayMap == null) {
                        return;
                    }
                    Gson gson = new Gson();
                    List<CustomerInfo.AccountmanagerBean> userInfos = new ArrayList<>();
                    // Walks keys 0 to size-1, so the map needs a Boolean for each of those
                    // positions, aligned with personInfos. Example: {0:false, 1:true, 2:true}
                    // collects entries 1 and 2.
                    for (int i = 0; i < arrayMap.size(); i++) {
                        if (arrayMap.get(i)) {
                            // An unchecked cast: a chosen row of any other type throws
                            // ClassCastException at this point.
                            userInfos.add((CustomerInfo.AccountmanagerBean) personInfos.get(i));
                        }
                    }
                    // When nothing is chosen, a toast asks for at least one and no event is
                    // posted.
                    if (userInfos.size() == 0) {
                        new ShowToastUtil(context).showToastBottom("至少选择一个机构！");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "MemberDialogUtil");
                    // The chosen beans go out as one JSON array string; this branch does not
                    // dismiss the dialog.
                    bundle.putString("userinfo", gson.toJson(userInfos));
                    // Every event posted from this class carries the same flag, so subscribers
                    // must check which data key is present.
                    EventBus.getDefault().post(new EventBusInfo(bundle));
                    break;
                case R.id.cancel:
                // Cancel and the close area both just dismiss, without posting.
                case R.id.close:
                    dialog.dismiss();
                    break;
            }
        }
    }

    /**
     * The pull callbacks do nothing, so SpringView gestures load no data.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadmore() {

    }

    public void createReason(Refresh refresh) {
        this.refresh = refresh;
        dialogView = inflater.inflate(R.layout.dialog_reason, null);
        holderReason = new ViewHolder_Reason(dialogView);

        // The counter follows the current length after each edit; typing 12 characters shows
        // 12/100.
        holderReason.reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                String string = length + "/100";
                holderReason.wordsNum.setText(string);
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();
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

        @OnClick({R.id.cancel, R.id.sure})
        public void onUClick(View view) {
            switch (view.getId()) {
                case R.id.cancel:
                    dialog.dismiss();
                    break;
                case R.id.sure:
                    // Reads through the outer holderReason field, which is this holder only as
                    // long as createReason has not built a newer one.
                    if (StringUtil.isNullOrEmpty(holderReason.reason.getText().toString())) {
                        new ShowToastUtil(context).showToastBottom("请填写原因！");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "MemberDialogUtil");
                    // Empty text is refused above; otherwise the text is posted exactly as typed.
                    bundle.putString("reason", holderReason.reason.getText().toString());
                    EventBus.getDefault().post(new EventBusInfo(bundle));
                    break;
            }
        }
    }

    public void createMoney(Refresh refresh) {
        this.refresh = refresh;
        dialogView = inflater.inflate(R.layout.dialog_input_money, null);

        // A local view captured by the listener; the amount is never parsed, so any non-empty text
        // is posted as a string under money.
        EditText money = dialogView.findViewById(R.id.money);

        dialogView.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtil.isNullOrEmpty(money.getText().toString())) {
                    new ShowToastUtil(context).showToastBottom("请输入放款金额!");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("flag", "MemberDialogUtil");
                bundle.putString("money", money.getText().toString());
                EventBus.getDefault().post(new EventBusInfo(bundle));
            }
        });

        dialogView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only dismisses; nothing is posted.
                dialogDismiss();
            }
        });

        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * title0 both labels the dialog and picks its starting state; hint serves as the placeholder
     * and as the toast text when sure is tapped with an empty note.
     */
    public void createReason1(Refresh refresh, String title0, String hint) {
        this.refresh = refresh;
        dialogView = inflater.inflate(R.layout.dialog_input_reason, null);
        final EditText note = dialogView.findViewById(R.id.note);
        final TextView sure = dialogView.findViewById(R.id.sure);
        TextView title = dialogView.findViewById(R.id.title);
        title.setText(title0);
        // Sure starts grey and unclickable; clickSureBtn activates it, and its setOnClickListener
        // call makes the view clickable again.
        sure.setBackground(context.getDrawable(R.drawable.rl_title_grey_corner));
        sure.setTextColor(context.getResources().getColor(R.color.darkGray));
        sure.setClickable(false);
        // The negative title also contains the positive word, so the inner check separates them. A
        // title containing 不通过 only sets the hint, and one with just 通过 prefills the note and
        // activates sure at once. Any other title shows the hint.
        if (title0.contains("通过")) {
            if (title0.contains("不通过")) {
                note.setHint(hint);
            } else {
                note.setText("通过");
                // The prefilled note hides its cursor until the first touch; returning false keeps
                // normal EditText touch handling.
                note.setCursorVisible(false);
                note.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            note.setCursorVisible(true);
                        }
                        return false;
                    }
                });
                clickSureBtn(sure, note, hint);
            }
        } else {
            note.setHint(hint);
        }

        note.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the note disables and greys sure. Any non-empty edit calls clickSureBtn
                // again, which replaces the listener with an equivalent one and restores the
                // active colours.
                if (StringUtil.isNullOrEmpty(s.toString())) {
                    sure.setEnabled(false);
                    sure.setBackground(context.getDrawable(R.drawable.rl_title_grey_corner));
                    sure.setTextColor(context.getResources().getColor(R.color.darkGray));
                } else
                    clickSureBtn(sure, note, hint);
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
     * Enables sure, attaches a listener that posts the note under reason, then applies the active
     * colours; at click time an empty note gets hint as a toast instead.
     */
    private void clickSureBtn(TextView sure, final EditText note, final String hint) {
        sure.setEnabled(true);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtil.isNullOrEmpty(note.getText().toString())) {
                    new ShowToastUtil(context).showToastBottom(hint);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("flag", "MemberDialogUtil");
                bundle.putString("reason", note.getText().toString());
                EventBus.getDefault().post(new EventBusInfo(bundle));
            }
        });
        sure.setTextColor(context.getResources().getColor(R.color.white));
        sure.setBackground(context.getDrawable(R.drawable.rl_title_corner10));
    }

    /**
     * Shows the process records in the person layout: the bottom button row is hidden and the
     * title restyled. A null list becomes an empty one for the adapter.
     */
    public void createProcess(List<T> taskRecordInfos) {
        List<T> taskRecordInfos1;
        if (taskRecordInfos == null)
            taskRecordInfos1 = new ArrayList<>();
        else
            taskRecordInfos1 = taskRecordInfos;
        dialogView = inflater.inflate(R.layout.dialog_select_person, null);
        holderPerson = new ViewHolder_Person(dialogView);
        holderPerson.bottomL.setVisibility(View.GONE);
        holderPerson.close.setVisibility(View.VISIBLE);
        holderPerson.title.setText("流程进度");
        holderPerson.title.setBackgroundColor(ContextCompat.getColor(context, R.color.memberRecord));
        holderPerson.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.text_size28));
        holderPerson.title.setGravity(Gravity.CENTER);
        processAdapter = new MyFinancingProjectDynamicAdapter(taskRecordInfos1, context);
        holderPerson.listView.setAdapter(processAdapter);

        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * Call setSureTitle after this: it returns early while viewHolderSure is null, and createSure
     * never reads the stored title.
     */
    public void createSure() {
        dialogView = inflater.inflate(R.layout.dialog_sure, null);
        viewHolderSure = new ViewHolder_Sure(dialogView);
        dialog.setContentView(dialogView);
        dialog.show();
    }

    public void setSureTitle(String title) {
        this.title = title;
        if (viewHolderSure == null)
            return;
        // The message is a heading line at 1.2 times normal size, then the title; for a title X,
        // describe shows that line followed by X.
        viewHolderSure.describe.setText(SpannableStringUtils.getBuilder("温馨提示！\n")
                .setProportion(1.2f).append(title).create());
    }

    class ViewHolder_Sure {
        @Bind(R.id.describe)
        TextView describe;

        ViewHolder_Sure(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.cancel, R.id.sure})
        public void onUClick(View view) {
            switch (view.getId()) {
                case R.id.cancel:
                    dialog.dismiss();
                    break;
                case R.id.sure:
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "MemberDialogUtil");
                    // Posts the whole displayed text, heading line included, rather than the bare
                    // title field; the dialog is not dismissed here.
                    bundle.putString("title", viewHolderSure.describe.getText().toString());
                    EventBus.getDefault().post(new EventBusInfo(bundle));
                    break;
            }

        }
    }
}
