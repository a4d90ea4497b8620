/*
 * Shows company-circle entries in a list view and reads each row from a
 * CompanyCircleInfo.PagemodelBean. getView reuses the row's ViewHolder through the view tag. It
 * then loads the logo image and sets the title, the indented description, a styled price line, the
 * comment count and a category label chosen by the genre code.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.entity.CompanyCircleInfo;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.List;

public class ServiceCompanyCircleAdapter extends MyBaseAdapter {

    /**
     * Holds only the holder of the row most recently passed through getView; each call reassigns
     * it before use.
     */
    private ViewHolder viewHolder;

    public ServiceCompanyCircleAdapter(List list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_service_company_circle_activity, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CompanyCircleInfo.PagemodelBean bean = (CompanyCircleInfo.PagemodelBean) dataList.get(position);

        LoaderBitmap.loadImage(viewHolder.image, bean.getPrologo(), ImageView.ScaleType.CENTER_CROP);
        viewHolder.title.setText(bean.getTitle());
        // The description gets a leading margin taken from the x65 dimension resource; the second
        // margin value is 0.
        viewHolder.content.setText(SpannableStringUtils.getBuilder(bean.getBewrite()).setLeadingMargin(DimensUtil.getDimensValue(R.dimen.x65), 0).create());

        // Normalizes the price inside the bean so it has a dot before splitting: null or empty
        // becomes "0.00", and "128" becomes "128.00". Because the bean itself is changed, later
        // binds of the same row see the normalized value.
        if (StringUtil.isNullOrEmpty(bean.getPrice())) {
            bean.setPrice("0.00");
        }
        if (!bean.getPrice().contains(".")) {
            bean.setPrice(bean.getPrice() + ".00");
        }
        // Splits on a literal dot, so "128.00" gives ["128","00"] and "12.5" gives ["12","5"].
        String[] prices = bean.getPrice().split("\\.");

        // The label is black, and the currency sign, number and suffix are orange; the integer
        // part is also bold and drawn 1.2 times larger. For example, a price of "128" shows as
        // 价格：￥128.00元起.
        viewHolder.price.setText(SpannableStringUtils.getBuilder("价格：")
                .setForegroundColor(ContextCompat.getColor(context, R.color.blackColor))
                .append("￥").setForegroundColor(ContextCompat.getColor(context, R.color.btnOrange))
                .append(prices[0] + ".").setProportion(1.2f).setBold().setForegroundColor(ContextCompat.getColor(context, R.color.btnOrange))
                .append(prices[1]).setForegroundColor(ContextCompat.getColor(context, R.color.btnOrange))
                .append("元起").setForegroundColor(ContextCompat.getColor(context, R.color.btnOrange))
                .create());

        // Shows the comment count with the 条 suffix, e.g. 5 shows as 5条.
        viewHolder.num.setText(bean.getComcount() + "条");

        // Maps each of the three genre codes to its label text.
        switch (bean.getGenre()) {
            case "11204":
                viewHolder.tips.setText("服务");
                break;
            case "11205":
                viewHolder.tips.setText("产品");
                break;
            case "11206":
                viewHolder.tips.setText("技术");
                break;
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.num)
        TextView num;
        @Bind(R.id.tips)
        TextView tips;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
