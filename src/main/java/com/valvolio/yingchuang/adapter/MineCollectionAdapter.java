/*
 * Fills one collection row for each UserCollectionInfo.PagemodelBean in the base adapter's
 * dataList: an image, title, description, an optional price line, a category label and a cancel
 * button. The bean's genre code drives both the price format and the label, through two switches
 * that run in that order. Rows are recycled through the view's tag, so anything only some genres
 * change is reset before its switch. Clicking the cancel button hands the row position and its
 * bean to the OnCollectListener registered through setOnCollectOnClickListener.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.entity.UserCollectionInfo;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.List;

import org.xutils.common.util.LogUtil;

public class MineCollectionAdapter extends MyBaseAdapter {
    /**
     * Category label chosen from the genre in getView. It stays a field between calls and is
     * written to companyType only when non-empty.
     */
    private String nameType;
    /**
     * Receives cancel clicks and must be registered before any row's button is clicked.
     */
    private OnCollectListener listener;

    public MineCollectionAdapter(List list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_mine_collection, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else viewHolder = (ViewHolder) convertView.getTag();

        final UserCollectionInfo.PagemodelBean bean = (UserCollectionInfo.PagemodelBean) dataList.get(position);
        // Loads the URL into the image, cropped to fill the view, only when the URL is present.
        if (!StringUtil.isNullOrEmpty(bean.getImgurl()))
            LoaderBitmap.loadImage(viewHolder.image, bean.getImgurl(), ImageView.ScaleType.CENTER_CROP);
        else
            // A load of no URL clears the image and cancels the previous row's pending load.
            LoaderBitmap.loadImage(viewHolder.image, null, ImageView.ScaleType.CENTER_CROP);

        viewHolder.companyNM.setText(bean.getTitle());
        viewHolder.companyMsg.setText(bean.getBewrite());

        // Hidden first because a recycled row may still show its previous bean's price. Genres
        // 11501, 11506, 11507 and 11508 leave it hidden.
        viewHolder.moneyMsg.setVisibility(View.GONE);
        switch (bean.getGenre()) {
            case "11501":break;
            case "11506":break;
            case "11507":break;
            case "11508":break;
            default:
                viewHolder.moneyMsg.setVisibility(View.VISIBLE);

                // Normalises the amount in the bean itself, so later binds of the same bean skip
                // these steps: an empty amount becomes 0.00, and 12 becomes 12.00.
                if (StringUtil.isNullOrEmpty(bean.getAmount()))
                    bean.setAmount("0.00");
                if (!bean.getAmount().contains("."))
                    bean.setAmount(bean.getAmount() + ".00");
                // Splits on a literal dot, so 12.50 gives 12 and 50. Genres other than 11502 and
                // 11509 then show ￥12. enlarged and bold, 50 at a smaller size, and then 元.
                String[] split = bean.getAmount().split("\\.");
                // Genre 11502 shows the yuan sign, the integer part enlarged and bold, and then 起,
                // dropping the decimals, so 12.50 reads ￥12起.
                if (bean.getGenre().equals("11502")) {
                    viewHolder.moneyMsg.setText(SpannableStringUtils.getBuilder("￥")
                            .setForegroundColor(ContextCompat.getColor(context, R.color.blackColor))
                            .append(split[0]).setForegroundColor(ContextCompat.getColor(context, R.color.blackColor))
                            .setProportion(1.1f)
                            .setBold()
                            .append("起")
                            .setForegroundColor(ContextCompat.getColor(context, R.color.blackColor)).create());
                } else if (bean.getGenre().equals("11509")) {
                    // Genre 11509 shows the integer part in bold followed by 盈点, so 30.00 reads
                    // 30盈点.
                    viewHolder.moneyMsg.setText(SpannableStringUtils.getBuilder(split[0])
                            .setForegroundColor(ContextCompat.getColor(context, R.color.blackColor))
                            .setProportion(1.1f)
                            .setBold()
                            .append("盈点")
                            .setForegroundColor(ContextCompat.getColor(context, R.color.blackColor))
                            .create());
                    // An integer part of 0 replaces that text with 免费, so 0.00 never shows as 0盈点.
                    if (split[0].equals("0")) {
                        viewHolder.moneyMsg.setText(SpannableStringUtils.getBuilder("免费")
                                .setForegroundColor(ContextCompat.getColor(context, R.color.blackColor))
                                .setProportion(1.1f)
                                .setBold()
                                .create());
                    }
                } else
                    viewHolder.moneyMsg.setText(SpannableStringUtils.getBuilder("￥")
                            .setForegroundColor(ContextCompat.getColor(context, R.color.blackColor))
                            .append(split[0] + ".").setForegroundColor(ContextCompat.getColor(context, R.color.blackColor))
                            .setProportion(1.1f)
                            .setBold()
                            .append(split[1]).setProportion(0.8f)
                            .setForegroundColor(ContextCompat.getColor(context, R.color.blackColor))
                            .append("元")
                            .setForegroundColor(ContextCompat.getColor(context, R.color.blackColor))
                            .create());
                break;
        }
        // Reset to the default text on each bind because only genre 11501 changes it to 取消关注.
        viewHolder.cancelCollect.setText("取消收藏");
        // Maps each genre code from 11501 to 11509 to its category label. Any other code assigns
        // nothing.
        switch (bean.getGenre()) {
            case "11501":
                nameType = "股权项目";
                viewHolder.cancelCollect.setText("取消关注");
                break;
            case "11502":
                nameType = "中介服务";
                break;
            case "11503":
                nameType = "企业服务";
                break;
            case "11504":
                nameType = "企业产品";
                break;
            case "11505":
                nameType = "技术供应";
                break;
            case "11506":
                nameType = "投资机构";
                break;
            case "11507":
                nameType = "融资导师";
                break;
            case "11508":
                nameType = "盈创学院";
                break;
            case "11509":
                nameType = "盈点商品";
                break;
        }
        if (!StringUtil.isNullOrEmpty(nameType))
            viewHolder.companyType.setText(nameType);

        // Set again on every bind so the click reports this row's current position and bean rather
        // than those of a recycled row's earlier item.
        viewHolder.cancelCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("bean-->" + bean.toString());
                listener.itemCollect(position, bean);
            }
        });
        return convertView;
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    public void setOnCollectOnClickListener(OnCollectListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the clicked row's position and bean. The adapter itself removes nothing from its
     * list.
     */
    public interface OnCollectListener {
        void itemCollect(int position, UserCollectionInfo.PagemodelBean bean);
    }

    /**
     * ButterKnife.bind fills these fields from the row view through the matching binder.
     */
    class ViewHolder {
        @Bind(R.id.image)
        AppCompatImageView image;
        @Bind(R.id.companyNM)
        TextView companyNM;
        @Bind(R.id.companyMsg)
        TextView companyMsg;
        @Bind(R.id.moneyMsg)
        TextView moneyMsg;
        @Bind(R.id.companyType)
        TextView companyType;
        @Bind(R.id.cancelCollect)
        TextView cancelCollect;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
