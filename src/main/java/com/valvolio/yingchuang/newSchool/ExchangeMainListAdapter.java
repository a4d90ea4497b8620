/*
 * Fills each row of a course list from one SchoolMainListInfo.PagemodelBean: cover image,
 * preferred marker, time with a music or video icon, title, author and company, play count, up to
 * three labels and a price line. Rows are recycled through a ViewHolder kept in the row's tag. So
 * getView resets or sets every view it touches for each position rather than relying on a fresh
 * layout. The two icons are loaded and sized once in the constructor and shared by all rows.
 */
package com.valvolio.yingchuang.newSchool;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.List;

public class ExchangeMainListAdapter extends MyBaseAdapter {

    /**
     * Holder of the row most recently passed through getView; getLabelInfo adds its views to this
     * holder's tabs.
     */
    private ViewHolder viewHolder;
    private Drawable music;
    private Drawable video;

    /**
     * One params object reused for every label view built in getLabelInfo; its margins are
     * rewritten before each addView.
     */
    private ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public ExchangeMainListAdapter(List list, Context context, String type) {
        super(list, context);
        music = ContextCompat.getDrawable(context, R.drawable.school_icon_music);
        video = ContextCompat.getDrawable(context, R.drawable.school_icon_video);
        // Bounds are set here because setCompoundDrawables draws a drawable at its own bounds;
        // without them the icon would have no size and would not show.
        music.setBounds(0, 0, music.getMinimumWidth(), music.getMinimumHeight());
        video.setBounds(0, 0, video.getMinimumWidth(), video.getMinimumHeight());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when no recycled view is given. Its holder is stored as
            // the tag, so later reuse skips the view lookups.
            convertView = inflater.inflate(R.layout.school_main_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Hidden first, so a recycled row that showed the marker does not keep it for a non-hot
        // item.
        viewHolder.isYouXuan.setVisibility(View.GONE);
        SchoolMainListInfo.PagemodelBean pagemodelBean = (SchoolMainListInfo.PagemodelBean) dataList.get(position);
        LoaderBitmap.loadImage(viewHolder.image, pagemodelBean.getImgurl(), ImageView.ScaleType.CENTER_CROP);
        if (pagemodelBean.getHot().equals("10001")) {
            viewHolder.isYouXuan.setVisibility(View.VISIBLE);
        }
        viewHolder.time.setText(pagemodelBean.getSourcetime());
        viewHolder.name.setText(pagemodelBean.getTitle());
        viewHolder.describe.setText(SpannableStringUtils.getBuilder(pagemodelBean.getUsername()).append("\t\t").append(pagemodelBean.getQiyename()).create());
        viewHolder.num.setText(SpannableStringUtils.getBuilder(pagemodelBean.getPlaytimes()).append("播放").create());

        // Labels fill tab01 to tab03 in order, and unused tabs are hidden. More than three labels
        // show only the first three; for example, five labels give tab01 to tab03 the labels at 0,
        // 1 and 2.
        if (pagemodelBean.getLabel().size() > 0) {
            switch (pagemodelBean.getLabel().size()) {
                case 1:
                    viewHolder.tab01.setText(pagemodelBean.getLabel().get(0));
                    viewHolder.tab01.setVisibility(View.VISIBLE);
                    viewHolder.tab02.setVisibility(View.GONE);
                    viewHolder.tab03.setVisibility(View.GONE);
                    break;
                case 2:
                    viewHolder.tab01.setText(pagemodelBean.getLabel().get(0));
                    viewHolder.tab02.setText(pagemodelBean.getLabel().get(1));
                    viewHolder.tab01.setVisibility(View.VISIBLE);
                    viewHolder.tab02.setVisibility(View.VISIBLE);
                    viewHolder.tab03.setVisibility(View.GONE);
                    break;
                case 3:
                    viewHolder.tab01.setText(pagemodelBean.getLabel().get(0));
                    viewHolder.tab02.setText(pagemodelBean.getLabel().get(1));
                    viewHolder.tab03.setText(pagemodelBean.getLabel().get(2));
                    viewHolder.tab01.setVisibility(View.VISIBLE);
                    viewHolder.tab02.setVisibility(View.VISIBLE);
                    viewHolder.tab03.setVisibility(View.VISIBLE);
                    break;
                default:
                    viewHolder.tab01.setText(pagemodelBean.getLabel().get(0));
                    viewHolder.tab02.setText(pagemodelBean.getLabel().get(1));
                    viewHolder.tab03.setText(pagemodelBean.getLabel().get(2));
                    viewHolder.tab01.setVisibility(View.VISIBLE);
                    viewHolder.tab02.setVisibility(View.VISIBLE);
                    viewHolder.tab03.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            viewHolder.tab01.setVisibility(View.GONE);
            viewHolder.tab02.setVisibility(View.GONE);
            viewHolder.tab03.setVisibility(View.GONE);
        }


        // Sourcetype "14201" puts the music icon left of the time; every other value gets the
        // video icon.
        if (pagemodelBean.getSourcetype().equals("14201")) {
            viewHolder.time.setCompoundDrawables(music, null, null, null);
        } else {
            viewHolder.time.setCompoundDrawables(video, null, null, null);
        }

        // With an activity price, the line shows it followed by the original price, grey, at 0.85
        // size and struck through. For example, actiprice "30" and price "50" give "30盈点" then a
        // struck "50盈点". An activity price of exactly "0" shows "限时免费" in its place.
        if (!StringUtil.isNullOrEmpty(pagemodelBean.getActiprice())) {
            viewHolder.actiprice.setVisibility(View.VISIBLE);
            if (pagemodelBean.getActiprice().equals("0")) {
                viewHolder.actiprice.setText(
                        SpannableStringUtils.getBuilder("限时免费")
                                .append("\t\t" + pagemodelBean.getPrice()).setForegroundColor(0xff666666).setProportion(0.85f).setStrikethrough()
                                .append("盈点").setProportion(0.85f).setForegroundColor(0xff666666).setStrikethrough().create());
            } else {
                viewHolder.actiprice.setText(
                        SpannableStringUtils.getBuilder(pagemodelBean.getActiprice()).append("盈点").setProportion(0.85f)
                                .append("\t\t" + pagemodelBean.getPrice())
                                .setForegroundColor(0xff666666).setProportion(0.85f).setStrikethrough()
                                .append("盈点").setProportion(0.85f).setForegroundColor(0xff666666).setStrikethrough().create());
            }
        } else {
            // If both prices are empty the view stays visible with its text cleared, so nothing a
            // recycled row left behind shows.
            viewHolder.actiprice.setVisibility(View.VISIBLE);
            viewHolder.actiprice.setText("");
            // Without an activity price, the price must parse as a number. A value equal to zero,
            // such as "0" or "0.00", shows "免费"; others show the price followed by a smaller "盈点".
            if (!StringUtil.isNullOrEmpty(pagemodelBean.getPrice()))
                if (Double.parseDouble(pagemodelBean.getPrice()) == 0) {
                    viewHolder.actiprice.setText("免费");
                } else {
                    viewHolder.actiprice.setText(SpannableStringUtils.getBuilder(pagemodelBean.getPrice()).append("盈点").setProportion(0.85f).create());
                }
        }


        return convertView;
    }

    /**
     * Appends one text view per label to the current holder's tabs without clearing them first.
     * The first label has no left margin and later ones have a left margin of x5. Colours cycle
     * orange, blue, red by index modulo 3, so index 4 is blue.
     */
    private void getLabelInfo(List<String> label) {
        for (int i = 0; i < label.size(); i++) {
            if (i == 0) {
                layoutParams.setMargins(0, DimensUtil.getDimensValue(R.dimen.x10), DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x10));
            } else
                layoutParams.setMargins(DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x10), DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x10));
            TextView textView = new TextView(context);
            textView.setText(label.get(i));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.text_size22));
            textView.setPadding(DimensUtil.getDimensValue(R.dimen.x25), DimensUtil.getDimensValue(R.dimen.x3),
                    DimensUtil.getDimensValue(R.dimen.x25), DimensUtil.getDimensValue(R.dimen.x4));
            if (i % 3 == 0) {
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_school_orange_tab));
                textView.setTextColor(ContextCompat.getColor(context, R.color.baseOrange));
            } else if (i % 3 == 1) {
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_school_blue_tab));
                textView.setTextColor(ContextCompat.getColor(context, R.color.tipBlue));
            } else if (i % 3 == 2) {
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_school_red_tab));
                textView.setTextColor(ContextCompat.getColor(context, R.color.tipRed));
            }
            viewHolder.tabs.addView(textView, layoutParams);
        }
    }


    /**
     * Views of one row, looked up once by Butter Knife when the holder is built.
     */
    class ViewHolder {
        @Bind(R.id.image)
        ImageView image;//图片
        @Bind(R.id.isYouXuan)
        TextView isYouXuan;//精选
        @Bind(R.id.time)
        TextView time;//音频 视频
        @Bind(R.id.name)
        TextView name;//名
        @Bind(R.id.tabs)
        LinearLayout tabs;
        @Bind(R.id.describe)
        TextView describe;
        @Bind(R.id.num)
        TextView num;//播放次数
        @Bind(R.id.tab01)
        TextView tab01;
        @Bind(R.id.tab02)
        TextView tab02;
        @Bind(R.id.tab03)
        TextView tab03;
        @Bind(R.id.actiprice)
        TextView actiprice;//价格

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
