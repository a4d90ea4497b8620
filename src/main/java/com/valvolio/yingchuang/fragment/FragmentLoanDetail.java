/*
 * Shows a loan product's description, conditions and process image, read from the hosting
 * LoanDetailActivity. It uses loanDetailInfo when that is set and otherwise detailLookInfo, so the
 * host must have one of the two filled before initData runs. The texts are set at once, while the
 * image is fetched on a background thread and handed back to the UI thread.
 */
package com.valvolio.yingchuang.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoanDetailActivity;
import com.valvolio.yingchuang.base.BaseFragment;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.BitmapUtil;

public class FragmentLoanDetail extends BaseFragment {
    @Bind(R.id.processImg)
    AppCompatImageView processImg;
    @Bind(R.id.special)
    TextView special;
    @Bind(R.id.condition)
    TextView condition;
    private LoanDetailActivity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setViewLayoutId(R.layout.fragment_loan_detail);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {
        // The cast requires the host to be a LoanDetailActivity.
        activity = (LoanDetailActivity)fActivity;

        if (activity.loanDetailInfo != null){
            special.setText(activity.loanDetailInfo.getProductdetail());
            condition.setText(activity.loanDetailInfo.getLoancondition());
        }else {
            special.setText(activity.detailLookInfo.getProductdetail());
            condition.setText(activity.detailLookInfo.getLoancondition());
        }

        // the process image is downloaded off the main thread
        new Thread(){
            // The thread keeps the bitmap in a field so the UI Runnable below can read it.
            private Bitmap bitmap;

            @Override
            public void run() {
                if (activity.loanDetailInfo != null){
                    if (activity.loanDetailInfo.getBanliliuc().contains("http://")){
                        bitmap = BitmapUtil.instance().returnBitMap(activity.loanDetailInfo.getBanliliuc());
                    }else {
                        bitmap = BitmapUtil.instance().returnBitMap(UrlConfig.PBLIC_HOME2 + activity.loanDetailInfo.getBanliliuc());
                    }
                }else {
                    if (activity.detailLookInfo.getBanliliuc().contains("http://")){
                        bitmap = BitmapUtil.instance().returnBitMap(activity.detailLookInfo.getBanliliuc());
                    }else {
                        bitmap = BitmapUtil.instance().returnBitMap(UrlConfig.PBLIC_HOME2 + activity.detailLookInfo.getBanliliuc());
                    }
                }
                // The view must be updated on the UI thread. If the fetch gave null, the image
                // view is left unchanged.
                fActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap == null)return;
                        processImg.setImageBitmap(bitmap);
                    }
                });
            }
        }.start();
    }
}
