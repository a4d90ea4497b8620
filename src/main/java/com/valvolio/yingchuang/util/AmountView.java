/*
 * A stepper widget with a minus button, an editable count and a plus button, keeping the count in
 * amount between a floor of 1 and the goods_storage cap. Button clicks change amount and rewrite
 * the text. Typed text is parsed back into amount and clamped to the cap. The listener is told
 * only after clicks, never after typing.
 */
package com.valvolio.yingchuang.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.valvolio.yingchuang.R;

public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

    private EditText etAmount;
    private ImageButton btnDecrease;
    private ImageButton btnIncrease;
    private OnAmountChangeListener mListener;
    /**
     * Starts at 0, and the minus button never steps below 1, so 0 can only come from this default
     * or from typed or set text.
     */
    private int amount = 0;
    private int goods_storage = 1;

    public interface OnAmountChangeListener {
        void onAmountChange(View view, View it, int amount);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.mListener = listener;
    }

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        etAmount = (EditText) findViewById(R.id.etAmount);
        btnDecrease = (ImageButton) findViewById(R.id.btnDecrease);
        btnIncrease = (ImageButton) findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // Attributes are read by index within the AmountView styleable. Width falls back to 80
        // pixels, and a missing text size reads as 0.
        int etWidth = array.getDimensionPixelSize(2, 80);
        int textSize = array.getDimensionPixelSize(1, 0);
        array.recycle();
        etAmount.setLayoutParams(new LinearLayout.LayoutParams(etWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        if (textSize != 0) etAmount.setTextSize(textSize);
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDecrease:
                if (amount > 1) {
                    amount = amount - 1;
                    etAmount.setText(amount + "");
                }
                break;

            case R.id.btnIncrease:
                // With goods_storage 5 and amount 5, the count stays 5 and a toast is shown
                // instead.
                if (amount < goods_storage) {
                    amount = amount + 1;
                    etAmount.setText(amount + "");
                } else {
                    new ShowToastUtil(getContext()).showToastBottom("不能超出库存!");
                }
                break;

        }
        etAmount.clearFocus();
        // Runs after every click, even when the count did not change at a bound.
        if (mListener != null) {
            mListener.onAmountChange(AmountView.this, v, amount);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A cleared field is ignored so Integer.valueOf does not throw, and amount keeps its
        // previous value.
        if (s.toString().isEmpty()) return;
        amount = Integer.valueOf(s.toString());
        if (amount > goods_storage) {
            // setText fires this method again: with goods_storage 5, typing 9 sets amount to 9,
            // then the rewrite to 5 sets amount to 5 and passes the check.
            etAmount.setText("" + goods_storage);
            return;
        }
    }

    public void goneView() {
        etAmount.setVisibility(View.GONE);
        btnDecrease.setVisibility(View.GONE);
    }

    public void setCenterText(String string) {
        // The string must be a whole number or Integer.valueOf throws. setText then runs
        // afterTextChanged, which clamps the value to goods_storage.
        amount = Integer.valueOf(string);
        etAmount.setText(string);
    }
}
