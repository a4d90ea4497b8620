/*
 * A list adapter that draws either news entries or supply/demand posts in one shared row layout,
 * chosen by the flag given at construction. getView inflates item_yc_news only when no row is
 * recycled, and keeps a ButterKnife-bound ViewHolder in the row's tag. With an empty flag each
 * element is cast to NewsListInfo.PagemodelBean and the hot section is hidden. Otherwise elements
 * are cast to HotListInfo.PagemodelBean and the news section is hidden. The data list must
 * therefore hold only the bean type that matches the flag, or the cast fails.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.entity.HotListInfo;
import com.valvolio.yingchuang.entity.NewsListInfo;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.List;

public class YCNewsAdapter extends MyBaseAdapter {

    /**
     * Empty selects the news rendering in getView and any other text selects the hot-post
     * rendering; the two-argument constructor leaves it empty.
     */
    private String flag = "";//标志

    public YCNewsAdapter(List dataList, Context context) {
        super(dataList, context);
    }

    public YCNewsAdapter(List dataList, Context context, String flag) {
        super(dataList, context);
        this.flag = flag;
    }

    /**
     * Reassigned on every getView call to the holder of the row being filled, so it only refers to
     * the current row inside that call.
     */
    private ViewHolder viewHolder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row arrives with its holder in the tag and keeps the text, visibility and
        // backgrounds set for its previous item, so values below overwrite that state rather than
        // start fresh.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_yc_news, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (StringUtil.isNullOrEmpty(flag)) {

            final NewsListInfo.PagemodelBean item = (NewsListInfo.PagemodelBean) dataList.get(position);

            viewHolder.hotItem.setVisibility(View.GONE);
            viewHolder.time.setVisibility(View.GONE);

            //设置标题
            if (StringUtil.isNullOrEmpty(item.getLabel())) {
                viewHolder.title.setText(item.getNewsTitle());
            } else {
                // The label is added in the transparent color at 0.8 scale, followed by four
                // spaces, so it takes up room before the title without showing; label 资讯 with
                // title X gives an invisible 资讯, four spaces, then X.
                viewHolder.title.setText(SpannableStringUtils.getBuilder(item.getLabel()).setForegroundColor(ContextCompat.getColor(context, R.color.transparent)).setProportion(0.8f)
                        .append("    ").append(item.getNewsTitle()).create());
            }
            //设置时间
            viewHolder.timeUseless.setText(item.getCreatedDate());
            //设置图片
            if (!StringUtil.isNullOrEmpty(item.getImgUrl())) {
                // Both branches call loadImage, so every row's image view is handled; a missing or
                // empty URL is passed as null.
                LoaderBitmap.loadImage(viewHolder.image, item.getImgUrl(), ImageView.ScaleType.CENTER_CROP);
            } else {
                LoaderBitmap.loadImage(viewHolder.image, null, ImageView.ScaleType.CENTER_CROP);
            }
            //设置标签
            if (StringUtil.isNullOrEmpty(item.getLabel())) {
                viewHolder.newsLabel.setVisibility(View.GONE);
            } else {
                viewHolder.newsLabel.setVisibility(View.VISIBLE);
                // Exact matches choose the colors: 资讯 green, 每日资讯 light blue, and any other
                // non-empty label orange.
                if (item.getLabel().equals("资讯")) {
                    viewHolder.newsLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_news_tips_green));
                    viewHolder.newsLabel.setTextColor(ContextCompat.getColor(context, R.color.green));
                } else if (item.getLabel().equals("每日资讯")) {
                    viewHolder.newsLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_news_tips_blue));
                    viewHolder.newsLabel.setTextColor(ContextCompat.getColor(context, R.color.light_blue));
                } else {
                    viewHolder.newsLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_news_tips_orenge));
                    viewHolder.newsLabel.setTextColor(ContextCompat.getColor(context, R.color.btnOrange));
                }
                viewHolder.newsLabel.setText(item.getLabel());
            }
            //设置点击数
            viewHolder.lookNum.setText(SpannableStringUtils.getBuilder("浏览").append(item.getHits()).append("次").create());
        } else {
            // Only newsItem is hidden here; the hot fields (name, content, hotTime, tips) are
            // filled for each post.
            final HotListInfo.PagemodelBean item = (HotListInfo.PagemodelBean) dataList.get(position);

            viewHolder.newsItem.setVisibility(View.GONE);
            //设置用户名
            if (!StringUtil.isNullOrEmpty(item.getNikename())) {
                viewHolder.name.setText(item.getNikename());
            } else {
                // A post without a nickname shows 匿名 instead.
                viewHolder.name.setText("匿名");
            }

            //设置内容
            viewHolder.content.setText(item.getContent());
            //设置时间
            viewHolder.hotTime.setText("时间：" + item.getTime());

            //设置标签
            viewHolder.tips.setText(item.getTag());
            // Only 需求 (green) and 供应 (orange) set a background; any other tag keeps the background
            // the tips view already had, which on a recycled row is the previous item's.
            if (item.getTag().equals("需求")) {
                viewHolder.tips.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rectangle_green_solid_circle));
            } else if (item.getTag().equals("供应")) {
                viewHolder.tips.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rectangle_orange_solid_circle));
            }
        }

        return convertView;
    }


    /**
     * title through newsItem serve news rows and tips through hotItem serve hot posts; the layout
     * must contain all twelve ids whichever mode is used.
     */
    class ViewHolder {

        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.newsLabel)
        TextView newsLabel;
        @Bind(R.id.image)
        AppCompatImageView image;
        @Bind(R.id.timeUseless)
        TextView timeUseless;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.lookNum)
        TextView lookNum;
        @Bind(R.id.newsItem)
        RelativeLayout newsItem;

        @Bind(R.id.tips)
        TextView tips;//标签
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.hotTime)
        TextView hotTime;
        @Bind(R.id.hotItem)
        LinearLayout hotItem;

        /**
         * ButterKnife.bind fills every annotated field from view, so a missing id fails here when
         * the row is first inflated rather than later.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
