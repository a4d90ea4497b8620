/*
 * Adapter for the service item list. getView reuses row views through a tagged holder and fills
 * each row from a MidListInfo.PagemodelBean: image, company, title, location text, description,
 * price and browse count. The tips label shows only when the bean's sift value is "10001".
 */
package com.valvolio.yingchuang.newMid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.util.SpannableStringUtils;

import java.util.List;

public class MidListAdapter extends MyBaseAdapter {
    private ViewHolder viewHolder;

    public MidListAdapter(List dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent ignores the row root's XML layout parameters. The
            // holder is stored as the tag so that recycled views skip the lookups.
            convertView = inflater.inflate(R.layout.item_service_mid_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MidListInfo.PagemodelBean bean = (MidListInfo.PagemodelBean) dataList.get(position);
        // The tip is hidden first on every bind, because a recycled row could still show it from
        // an earlier bean.
        viewHolder.tips.setVisibility(View.GONE);
        if (bean.getSift().equals("10001")) {
            viewHolder.tips.setVisibility(View.VISIBLE);
        }
        LoaderBitmap.loadImage(viewHolder.image, bean.getImgurl(), ImageView.ScaleType.CENTER_INSIDE);
        viewHolder.companyName.setText(bean.getCmpname());
        viewHolder.title.setText(bean.getTitle());
        viewHolder.distance.setText(bean.getSubstation());
        viewHolder.content.setText(SpannableStringUtils.getBuilder(bean.getBewrite()).create());
        // The price reads as "￥", then the bean's price, then "起", joined into one styled text.
        viewHolder.price.setText(SpannableStringUtils.getBuilder("￥")
                .setProportion(1.2f).setBold().append(bean.getPrice()).setProportion(1.2f).setBold()
                .append("起").setProportion(0.8f).setBold().create());
        // The browse count comes first, followed by the "浏览" label.
        viewHolder.num.setText(SpannableStringUtils.getBuilder(bean.getBrowsecount()).append("浏览").create());
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.tips)
        TextView tips;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.companyName)
        TextView companyName;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.num)
        TextView num;
        @Bind(R.id.distance)
        TextView distance;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
