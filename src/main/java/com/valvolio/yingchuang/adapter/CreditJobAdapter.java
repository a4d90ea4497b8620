/*
 * Binds job posting rows of item_job_info from CompanyCreditInfo.JobInfo entries, filling title,
 * city, experience, education and company. The update date and the source tip are shown only when
 * they have values. The salary range is converted from the raw lowest and upper values into
 * thousands, with at most one decimal place and a K suffix.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseRecyclerAdapter;
import com.valvolio.yingchuang.entity.CompanyCreditInfo;
import com.valvolio.yingchuang.util.StringUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class CreditJobAdapter extends BaseRecyclerAdapter {

    public CreditJobAdapter(List<?> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_job_info;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        TextView title = (TextView) holder.getView(R.id.title);
        TextView city = (TextView) holder.getView(R.id.city);
        TextView salary = (TextView) holder.getView(R.id.salary);
        TextView workLife = (TextView) holder.getView(R.id.workLife);
        TextView date = (TextView) holder.getView(R.id.date);
        TextView education = (TextView) holder.getView(R.id.education);
        TextView company = (TextView) holder.getView(R.id.company);
        TextView tips = (TextView) holder.getView(R.id.tips);
        RelativeLayout view = (RelativeLayout) holder.getView(R.id.view);

        // Every element is cast to JobInfo, so the list must hold only that type.
        CompanyCreditInfo.JobInfo jobInfo = (CompanyCreditInfo.JobInfo) dataList.get(position);
        title.setText(StringUtil.isNullOrEmpty(jobInfo.getPost_name()) ? "" : jobInfo.getPost_name());
        city.setText(StringUtil.isNullOrEmpty(jobInfo.getJob_city()) ? "" : jobInfo.getJob_city());
        workLife.setText(StringUtil.isNullOrEmpty(jobInfo.getJob_exp()) ? "" : jobInfo.getJob_exp());
        // Date and tips toggle their visibility in both directions, so a recycled holder never
        // keeps either field from its previous item.
        if (StringUtil.isNullOrEmpty(jobInfo.getUpdate_time())) {
            date.setVisibility(View.GONE);
        } else {
            date.setVisibility(View.VISIBLE);
            date.setText(jobInfo.getUpdate_time());
        }

        education.setText(StringUtil.isNullOrEmpty(jobInfo.getJob_edu()) ? "" : jobInfo.getJob_edu());
        company.setText(StringUtil.isNullOrEmpty(jobInfo.getCompany_name()) ? "" : jobInfo.getCompany_name());
        if (StringUtil.isNullOrEmpty(jobInfo.getInfo_source())){
            tips.setVisibility(View.GONE);
        }else{
            tips.setVisibility(View.VISIBLE);
            tips.setText(jobInfo.getInfo_source());
        }
        // The format keeps at most one decimal place and rounds an exact tie down. For example,
        // lowest "8250" and upper "12000" give 8.25, shown as "8.2", and 12, shown as "12", so the
        // row reads "8.2K-12K".
        DecimalFormat format = new DecimalFormat("#.#");
        format.setRoundingMode(RoundingMode.HALF_DOWN);
        // Each value is parsed as a double, so it must be numeric text. A missing end yields null
        // instead, which sends the check below to its else branch.
        String low = StringUtil.isNullOrEmpty(jobInfo.getSalary_lowest()) ? null : format.format(Double.parseDouble(jobInfo.getSalary_lowest()) / 1000);
        String high = StringUtil.isNullOrEmpty(jobInfo.getSalary_upper()) ? null : format.format(Double.parseDouble(jobInfo.getSalary_upper()) / 1000);
        // The range is shown only when both ends exist; otherwise the salary text is cleared.
        if (!StringUtil.isNullOrEmpty(low) && !StringUtil.isNullOrEmpty(high)) {
            salary.setText(low + "K-" + high + "K");
        } else {
            salary.setText("");
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
