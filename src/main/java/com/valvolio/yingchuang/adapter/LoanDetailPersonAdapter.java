/*
 * A ListView adapter that inflates a row layout only when no view is recycled, then fills the logo
 * and three texts from the bean at that position. Its list may hold any subclass of
 * AllotbanksBean, and each row is cast back to that type.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.entity.LoanDetailLookInfo;

import java.util.List;

/**
 * The banks a loan need was allotted to (已推荐): logo, bank name and the account manager with
 * the phone number. Rows are LoanDetailLookInfo.AllotbanksBean or LoanDetailNeedInfo's subclass.
 */
public class LoanDetailPersonAdapter extends MyBaseAdapter {

    public LoanDetailPersonAdapter(List<? extends LoanDetailLookInfo.AllotbanksBean> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // All four views are set on every call, so a recycled row keeps nothing from its previous
        // bean.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_loan_detail_person, parent, false);
        }
        // The cast matches the element bound the constructor accepts.
        LoanDetailLookInfo.AllotbanksBean bean = (LoanDetailLookInfo.AllotbanksBean) dataList.get(position);
        // CENTER_INSIDE shrinks a large logo to fit inside the view without cropping it.
        LoaderBitmap.loadImage((ImageView) convertView.findViewById(R.id.logo), bean.getAgencylogo(), ImageView.ScaleType.CENTER_INSIDE);
        ((TextView) convertView.findViewById(R.id.agencyName)).setText(bean.getAgencyname());
        ((TextView) convertView.findViewById(R.id.userName)).setText(bean.getUsername());
        ((TextView) convertView.findViewById(R.id.phone)).setText(bean.getMobile());
        return convertView;
    }
}
