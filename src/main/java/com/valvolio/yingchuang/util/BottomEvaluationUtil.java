/*
 * Shows a bottom sheet with one text input and a send button, set up by a string flag, and posts
 * what the user typed on the default EventBus. The constructor calls init, which binds the inner
 * ViewHolder to the inherited sheet view and, depending on the flag, sets the button text, hint,
 * input type and address checkbox. When send is tapped, onUClick maps the same flag to an event
 * tag and posts a Bundle holding that tag and the typed text. The address checkbox writes its
 * state to the shared SHOW_ADDRESS preference, which init first resets to true.
 */
package com.valvolio.yingchuang.util;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;

import org.greenrobot.eventbus.EventBus;

public class BottomEvaluationUtil extends BaseBottomUtil {
    private ViewHolder viewHolder;
    /**
     * Defaults to "evaluation", which matches no case in init or onUClick: the layout stays as
     * inflated, and sends are tagged "BottomEvaluationUtil_comment".
     */
    private String flag = "evaluation";

    public BottomEvaluationUtil(Context context, int res, int resStyle) {
        super(context, res, resStyle);
        init();
    }

    //来自于哪个界面确认键（send）的标识
    public BottomEvaluationUtil(Context context, int res, int resStyle, String flag) {
        super(context, res, resStyle);
        // flag must be assigned before init runs, because init reads it to choose the layout. A
        // null flag would make the String switches in init and onUClick throw
        // NullPointerException.
        this.flag = flag;

        init();
    }

    public void init() {
        // Every new sheet resets the preference to true, so the choice made on an earlier sheet is
        // not kept.
        ShareUserInfoUtil.getInstance(context).setBooble(ShareUserInfoUtil.SHOW_ADDRESS, true);
        // boomSheetView comes from the superclass constructor, so this must run after super. Until
        // ButterKnife.bind finishes, the holder's fields are null.
        viewHolder = new ViewHolder(boomSheetView);

        switch (flag) {
            case "loanMoney":
                viewHolder.send.setText("提交");
                viewHolder.evaluation.setHint("请输入贷款金额(万元)");
                // The number input type gives a digits-only keyboard, so the amount is posted as a
                // string of digits.
                viewHolder.evaluation.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "financingMoney":
                viewHolder.send.setText("提交");
                viewHolder.evaluation.setHint("请输入拟投金额(万元)");
                viewHolder.evaluation.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;

            case "leftMessage":
                viewHolder.send.setText("提交");
                viewHolder.evaluation.setHint("请输入留言内容");
                break;


            // These eleven flags share one layout: the address checkbox is made visible and
            // labelled with the result of StringUtil.getAddress, the button is relabelled and the
            // comment hint is set.
            case "loanCommitDetail":
            case "financingCommitDetail":
            case "companyCircleDetail":
            case "serviceMidDetail":
            case "investDetail":
            case "specialComment":
            case "ServiceHouseInvestActivity":
            case "ServiceProjectCommentActivity":
            case "TeacherCommentActivity":
            case "TeacherDetailActivity":
            case "SchoolVideoDetailActivity":
                viewHolder.showAddress.setVisibility(View.VISIBLE);
                viewHolder.showAddress.setText(SpannableStringUtils.getBuilder("显示地址：").append(StringUtil.getAddress(context)).create());
                viewHolder.send.setText("提交");
                viewHolder.evaluation.setHint("请输入评论内容");
                break;
            default:
                break;
        }
    }

    /**
     * Clears only the input; the hint, button text and address preference stay as init set them.
     * The send branch of onUClick never clears the field itself.
     */
    public void cleanText() {
        viewHolder.evaluation.setText("");
    }

    /**
     * Declared non-static, so its handlers read the flag, context and dismissDialog of the sheet
     * that created it.
     */
    class ViewHolder {
        @Bind(R.id.evaluation)
        EditText evaluation;
        @Bind(R.id.showAddress)
        CheckBox showAddress;  //显示地址
        @Bind(R.id.send)
        TextView send;
        @Bind(R.id.bottomEvaluation)
        LinearLayout bottomEvaluation;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.send, R.id.showAddress})
        public void onUClick(View view) {
            switch (view.getId()) {
                case R.id.send:
                    Bundle bundle = new Bundle();

                    // Translates flag into the tag that event receivers tell sheets apart by. For
                    // example, "loanMoney" posts "BottomEvaluationUtil_loan". Any unlisted flag,
                    // including the default "evaluation", posts "BottomEvaluationUtil_comment".
                    switch (flag) {
                        case "SchoolVideoDetailActivity":
                            bundle.putString("flag", "SchoolVideoDetailActivity");
                            // Only this flag closes the sheet; for every other flag the sheet
                            // stays open after send.
                            dismissDialog();
                            break;
                        case "TeacherDetailActivity":
                            bundle.putString("flag", "TeacherDetailActivity");
                            break;
                        case "TeacherCommentActivity":
                            bundle.putString("flag", "TeacherCommentActivity");
                            break;
                        case "ServiceHouseInvestActivity":
                            bundle.putString("flag", "ServiceHouseInvestActivity");
                            break;
                        case "ServiceProjectCommentActivity":
                            bundle.putString("flag", "ServiceProjectCommentActivity");
                            break;
                        case "specialComment":
                            bundle.putString("flag", "specialComment");
                            break;
                        case "loanCommitDetail":
                            bundle.putString("flag", "BottomEvaluationUtil_loanCommitDetail");
                            break;
                        case "financingCommitDetail":
                            bundle.putString("flag", "BottomEvaluationUtil_financingCommitDetail");
                            break;
                        case "companyCircleDetail":
                            bundle.putString("flag", "BottomEvaluationUtil_companyCircleDetail");
                            break;
                        case "serviceMidDetail":
                            bundle.putString("flag", "BottomEvaluationUtil_serviceMidDetail");
                            break;
                        case "loanMoney":
                            bundle.putString("flag", "BottomEvaluationUtil_loan");
                            break;
                        case "financingMoney":
                            bundle.putString("flag", "BottomEvaluationUtil_financing");

                            break;
                        case "leftMessage":
                            bundle.putString("flag", "BottomEvaluationUtil_leftMessage");
                            break;
                        case "investDetail":
                            bundle.putString("flag", "BottomEvaluationUtil_investDetail");
                            break;
                        default:
                            bundle.putString("flag", "BottomEvaluationUtil_comment");
                            break;
                    }

                    // The text is posted as typed, even when it is empty.
                    bundle.putString("content", evaluation.getText().toString());
                    // Every subscriber for EventBusInfo on the default bus gets this Bundle; its
                    // "flag" entry identifies which sheet sent it.
                    EventBus.getDefault().post(new EventBusInfo(bundle));

                    break;
                case R.id.showAddress:
                    // The checkbox has already toggled when its click handler runs, so isChecked
                    // gives the new state to store.
                    if (showAddress.isChecked()) {
                        ShareUserInfoUtil.getInstance(context).setBooble(ShareUserInfoUtil.SHOW_ADDRESS, true);
                    } else {
                        ShareUserInfoUtil.getInstance(context).setBooble(ShareUserInfoUtil.SHOW_ADDRESS, false);
                    }
                    break;
            }
        }
    }

}
