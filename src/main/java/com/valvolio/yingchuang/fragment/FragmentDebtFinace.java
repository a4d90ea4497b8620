/*
 * Shows one financing product card. notifyData takes one of three NewHomeInfo product classes,
 * stores it, and fills in the name, detail, rate, maximum amount, icon and up to three label
 * chips. A tap on the apply button opens LoanDetailActivity for the product stored under the
 * current type. The fields type and product10101 to product10103 are the state that notifyData and
 * onUClick share: type changes on every notifyData call, even one with null info, while a product
 * field changes only when an instance of its class arrives.
 */
package com.valvolio.yingchuang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoanDetailActivity;
import com.valvolio.yingchuang.base.BaseFragment;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.entity.NewHomeInfo;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 债务融资
 */
public class FragmentDebtFinace extends BaseFragment {

    @Bind(R.id.prodname)
    TextView prodname;
    @Bind(R.id.productdetail)
    TextView productdetail;
    @Bind(R.id.linear_listData)
    LinearLayout linear_listData;
    @Bind(R.id.loanamtmax)
    TextView loanamtmax;
    @Bind(R.id.loanrate)
    TextView loanrate;
    @Bind(R.id.debt_finance_apply)
    Button debt_finance_apply;
    @Bind(R.id.model_icon)
    ImageView model_icon;
    @Bind(R.id.linear_debt_finace)
    LinearLayout linear_debt_finace;
    /**
     * Each of these holds the last product of its class that was passed to notifyData. None is
     * ever cleared, so a product stays stored through later calls that carry other classes.
     */
    private NewHomeInfo.Product10101 product10101;
    private NewHomeInfo.Product10102 product10102;
    private NewHomeInfo.Product10103 product10103;
    /**
     * Picks which stored product the apply button opens: 0 opens product10101, 1 opens
     * product10102, and any other value opens product10103. notifyData sets it from its argument,
     * whatever the runtime class of the info.
     */
    private int type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout id is set before the base onCreateView runs, so it is already in place when
        // that call builds the view.
        setViewLayoutId(R.layout.fragment_debt_finace);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Nothing is loaded here; all content arrives through notifyData.
     */
    @Override
    protected void initData() {

    }

    /**
     * Padding changes only when the flag is true. Passing false leaves the current padding as it
     * is, so this method cannot put padding back once it has been removed.
     */
    protected void updateUiPadding(boolean needPrudece) {
        if (needPrudece) {
            linear_debt_finace.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * No arguments are stored, so a new instance shows nothing until notifyData is called.
     */
    public static FragmentDebtFinace newInstance() {
        FragmentDebtFinace fragmentNoCode = new FragmentDebtFinace();
        return fragmentNoCode;
    }

    @Override
    @OnClick({R.id.debt_finance_apply})
    protected void onUClick(View v) {
        switch (v.getId()) {
            case R.id.debt_finance_apply:
                // The branch follows type, not which product field is filled. The tap does
                // nothing while notifyData has not stored the product for that type.
                if ((type == 0 && product10101 == null) || (type == 1 && product10102 == null) || (type != 0 && type != 1 && product10103 == null)) break;
                // Uses the same extra keys as FragmentLoan.onClickList, id, title and label, so
                // LoanDetailActivity reads both callers the same way.
                if (type == 0) {
                    startActivity(new Intent(fActivity, LoanDetailActivity.class).
                            putExtra("id", product10101.getId()).putExtra("title", product10101.getProdname())
                            .putExtra("label", (Serializable) product10101.getBiaoqians()));
                } else if (type == 1) {
                    startActivity(new Intent(fActivity, LoanDetailActivity.class).
                            putExtra("id", product10102.getId()).putExtra("title", product10102.getProdname())
                            .putExtra("label", (Serializable) product10102.getBiaoqians()));
                } else {
                    startActivity(new Intent(fActivity, LoanDetailActivity.class).
                            putExtra("id", product10103.getId()).putExtra("title", product10103.getProdname())
                            .putExtra("label", (Serializable) product10103.getBiaoqians()));
                }

                break;
        }
    }

    /**
     * type is stored before the null check, so a call with null info still changes which product
     * the button opens, while it leaves every view untouched.
     */
    public void notifyData(Object info, int type) {
        this.type = type;
        if (info == null) {
            return;
        }
        // When the product has no field set, the whole card is hidden and the button disabled, and
        // nothing is stored. Any other product shows the card again and re-enables the button,
        // since an earlier call may have hidden it.
        if (StringUtil.isAllFieldNull(info)) {
            linear_debt_finace.setVisibility(View.GONE);
            debt_finance_apply.setEnabled(false);
            return;
        } else {
            linear_debt_finace.setVisibility(View.VISIBLE);
            debt_finance_apply.setEnabled(true);
        }
        // The branch follows the runtime class of info. An object of some other class is still
        // shown and enabled, but none of the texts change.
        if (info instanceof NewHomeInfo.Product10101) {
            product10101 = (NewHomeInfo.Product10101) info;
            prodname.setText(product10101.getProdname());
            productdetail.setText(product10101.getProductdetail());
            // The rate gets the suffix "%起" and the amount gets "万", each built with its own
            // colour. This class uses proportion 0.5, while the other two product classes use 0.6.
            loanrate.setText(SpannableStringUtils.getBuilder(product10101.getLoanrate()).append("%起").setProportion(0.5f).setBold().setForegroundColor(0xFF29C38A).create());
            loanamtmax.setText(SpannableStringUtils.getBuilder(product10101.getLoanamtmax()).append("万").setProportion(0.5f).setBold().setForegroundColor(0xFFFF524E).create());
            LoaderBitmap.loadImage(model_icon, product10101.getPicurl(), DimensUtil.getDimensValue(R.dimen.x10), ImageView.ScaleType.CENTER_CROP);
            // Chips are redrawn only when the list has at least one entry. With a null or empty
            // list, the chips from an earlier call stay on screen and linear_listData keeps its
            // visibility.
            if (product10101.getBiaoqians() != null && product10101.getBiaoqians().size() > 0) {
                showListData(product10101.getBiaoqians());
            }

        } else if (info instanceof NewHomeInfo.Product10102) {
            product10102 = (NewHomeInfo.Product10102) info;
            prodname.setText(product10102.getProdname());
            productdetail.setText(product10102.getProductdetail());
            loanrate.setText(SpannableStringUtils.getBuilder(product10102.getLoanrate()).append("%起").setProportion(0.6f).setBold().setForegroundColor(0xFF29C38A).create());
            loanamtmax.setText(SpannableStringUtils.getBuilder(product10102.getLoanamtmax()).append("万").setProportion(0.6f).setBold().setForegroundColor(0xFFFF524E).create());
            LoaderBitmap.loadImage(model_icon, product10102.getPicurl(), DimensUtil.getDimensValue(R.dimen.x10), ImageView.ScaleType.CENTER_CROP);
            if (product10102.getBiaoqians() != null && product10102.getBiaoqians().size() > 0) {
                showListData(product10102.getBiaoqians());
            }
        } else if (info instanceof NewHomeInfo.Product10103) {
            product10103 = (NewHomeInfo.Product10103) info;
            prodname.setText(product10103.getProdname());
            productdetail.setText(product10103.getProductdetail());
            loanrate.setText(SpannableStringUtils.getBuilder(product10103.getLoanrate()).append("%起").setProportion(0.6f).setBold().setForegroundColor(0xFF29C38A).create());
            loanamtmax.setText(SpannableStringUtils.getBuilder(product10103.getLoanamtmax()).append("万").setProportion(0.6f).setBold().setForegroundColor(0xFFFF524E).create());
            LoaderBitmap.loadImage(model_icon, product10103.getPicurl(), DimensUtil.getDimensValue(R.dimen.x10), ImageView.ScaleType.CENTER_CROP);
            if (product10103.getBiaoqians() != null && product10103.getBiaoqians().size() > 0) {
                showListData(product10103.getBiaoqians());
            }
        }
    }

    /**
     * Makes the container visible, removes the old chips and adds one styled TextView for each
     * non-empty label. Because the views are cleared first, repeated calls replace the chips
     * rather than add to them.
     */
    private void showListData(List<String> biaoqians) {
        linear_listData.setVisibility(View.VISIBLE);
        linear_listData.removeAllViews();
        for (int i = 0; i < biaoqians.size(); i++) {
            if (!StringUtil.isNullOrEmpty(biaoqians.get(i))) {

                // at most three labels are shown
                if (i > 2) {
                    // The limit checks the list index, not the number of chips added. For ["",
                    // "A", "B", "C"], A and B are shown at indices 1 and 2, and the method returns
                    // at C (index 3). Empty labels past index 2 are skipped without returning.
                    return;
                }
                TextView textView = new TextView(fActivity);
                textView.setGravity(Gravity.CENTER);
                textView.setLineSpacing(1, 1.3f);
                textView.setTextColor(0xFF9F836D);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(DimensUtil.getDimensValue(R.dimen.x34), 0, 0, 0);
                textView.setLayoutParams(layoutParams);
                // COMPLEX_UNIT_PX takes the value as raw pixels, so the dimension DimensUtil
                // returns is used with no further scaling.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.x22));
                textView.setPadding(DimensUtil.getDimensValue(R.dimen.x13), DimensUtil.getDimensValue(R.dimen.y4),
                        DimensUtil.getDimensValue(R.dimen.x13), DimensUtil.getDimensValue(R.dimen.y4));
                textView.setText(biaoqians.get(i));
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_debt_finace_text));

                linear_listData.addView(textView);
            }
        }

    }
}
