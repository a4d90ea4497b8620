/*
 * Fills each row of a school album list from a SchoolAlbumBean.PagemodelBean: cover image, badge,
 * duration with a music or video icon, title, author and company line, play count, up to three
 * labels and a price line. getView inflates school_main_item only when there is no view to
 * recycle, and keeps a ViewHolder in the view's tag. The holder bound last is also kept in the
 * viewHolder field, which getLabelInfo writes into. Each bind sets the visibility of the badge,
 * the three tab views and the price view, so values from a row's previous item do not stay on
 * screen. The two icons are built once in the constructor and shared by all rows.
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
import com.valvolio.yingchuang.newBean.SchoolAlbumBean;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.List;

public class SchoolAlbumListAdapter extends MyBaseAdapter {

    /**
     * Holder of the row that getView bound most recently. getLabelInfo adds its tags to this
     * holder's tabs layout, so it reaches only the row just filled.
     */
    private ViewHolder viewHolder;

    /**
     * One margin object for every tag that getLabelInfo adds; setMargins changes it in place
     * before each addView.
     */
    private ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private Drawable music;
    private Drawable video;

    public SchoolAlbumListAdapter(List list, Context context) {
        super(list, context);

        music = ContextCompat.getDrawable(context, R.drawable.school_icon_music);
        video = ContextCompat.getDrawable(context, R.drawable.school_icon_video);
        // setCompoundDrawables draws a drawable inside its bounds, so the bounds are fixed here at
        // the minimum size. Without them the icon beside the duration would have zero size.
        music.setBounds(0, 0, music.getMinimumWidth(), music.getMinimumHeight());
        video.setBounds(0, 0, video.getMinimumWidth(), video.getMinimumHeight());
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // holder stored as the tag. Otherwise the holder saved in the tag is reused, which avoids
        // new view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.school_main_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Hidden first, so a recycled row shows the badge only when the current item's hot value
        // is "10001".
        viewHolder.isYouXuan.setVisibility(View.GONE);

        SchoolAlbumBean.PagemodelBean pagemodelBean = (SchoolAlbumBean.PagemodelBean) dataList.get(position);

        LoaderBitmap.loadImage(viewHolder.image, pagemodelBean.getImgurl(), ImageView.ScaleType.CENTER_CROP);

        if (pagemodelBean.getHot().equals("10001")) {
            viewHolder.isYouXuan.setVisibility(View.VISIBLE);
        }

        // The duration is in seconds and may be fractional; it is split into minutes and seconds.
        // For example "754.6" gives intValue 754, then 754 / 60 = 12 and 754 % 60 = 34, shown as
        // "12:34". A null or empty value shows "00:00".
        if (!"".equals(pagemodelBean.getSourcetime()) && pagemodelBean.getSourcetime() != null) {
            String mfen = ((Double.valueOf(pagemodelBean.getSourcetime())).intValue() / 60) + "";
            String msec = (Double.valueOf(pagemodelBean.getSourcetime())).intValue() % 60 + "";
            viewHolder.time.setText(mfen + ":" + msec);
        } else {
            viewHolder.time.setText("00:00");
        }
        viewHolder.name.setText(pagemodelBean.getTitle());
        // Username and company name share one line, separated by two tabs.
        viewHolder.describe.setText(SpannableStringUtils.getBuilder(pagemodelBean.getUsername())
                .append("\t\t")
                .append(pagemodelBean.getQiyename())
                .create());
        viewHolder.num.setText(SpannableStringUtils.getBuilder(pagemodelBean.getPlaytimes())
                .append("播放")
                .create());
        // Labels fill tab01 to tab03 in order and unused tabs are hidden. A list longer than three
        // shows only its first three, so five labels show labels 0, 1 and 2. An empty list hides
        // all three.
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

        // Only sourcetype "14201" gets the music icon; any other value gets the video icon.
        if (pagemodelBean.getSourcetype().equals("14201")) {
            viewHolder.time.setCompoundDrawables(music, null, null, null);
        } else {
            viewHolder.time.setCompoundDrawables(video, null, null, null);
        }

        // A non-empty actiprice is a promotional price. "0" shows the free label followed by the
        // regular price and unit in grey, struck through. Any other value shows actiprice with the
        // unit, then the struck-through regular price; for example actiprice "50" and price "80"
        // read 50 盈点 followed by a crossed-out 80 盈点.
        if (!StringUtil.isNullOrEmpty(pagemodelBean.getActiprice())) {
            viewHolder.actiprice.setVisibility(View.VISIBLE);
            if (pagemodelBean.getActiprice().equals("0")) {
                viewHolder.actiprice.setText(SpannableStringUtils.getBuilder("限时免费")
                        .append("\t\t" + pagemodelBean.getPrice())
                        .setForegroundColor(0xff666666)
                        .setProportion(0.85f)
                        .setStrikethrough()
                        .append("盈点")
                        .setProportion(0.85f)
                        .setForegroundColor(0xff666666)
                        .setStrikethrough()
                        .create());
            } else {
                viewHolder.actiprice.setText(SpannableStringUtils.getBuilder(pagemodelBean.getActiprice())
                        .append("盈点")
                        .setProportion(0.85f)
                        .append("\t\t" + pagemodelBean.getPrice())
                        .setForegroundColor(0xff666666)
                        .setProportion(0.85f)
                        .setStrikethrough()
                        .append("盈点")
                        .setProportion(0.85f)
                        .setForegroundColor(0xff666666)
                        .setStrikethrough()
                        .create());
            }
        } else {
            // Without a promotion the line is shown anyway. Its text is cleared first, so a
            // recycled row with an empty price does not keep its old price.
            viewHolder.actiprice.setVisibility(View.VISIBLE);
            viewHolder.actiprice.setText("");

            // A price that is not a whole number, such as "9.9", is parsed as a double.
            if (!StringUtil.isNullOrEmpty(pagemodelBean.getPrice()))
                if (Double.parseDouble(pagemodelBean.getPrice()) == 0) {
                    // Any price that is numerically zero, such as "0" or "0.00", shows the free
                    // text instead of a number.
                    viewHolder.actiprice.setText("免费");
                } else {
                    viewHolder.actiprice.setText(SpannableStringUtils.getBuilder(pagemodelBean.getPrice())
                            .append("盈点")
                            .setProportion(0.85f)
                            .create());
                }
        }

        return convertView;
    }

    /**
     * Adds one TextView per label to the last-bound holder's tabs layout. Colours repeat orange,
     * blue, red by i % 3, so the fourth label is orange again. The first tag has no left margin
     * and later ones get x5 on both sides. Sizes come from dimension resources in pixels, which is
     * why the text size uses COMPLEX_UNIT_PX.
     */
    private void getLabelInfo(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                layoutParams.setMargins(0, DimensUtil.getDimensValue(R.dimen.x10), DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x10));
            } else {
                layoutParams.setMargins(DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x10), DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x10));
            }

            TextView textView = new TextView(context);
            textView.setText(list.get(i));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.text_size22));
            textView.setPadding(DimensUtil.getDimensValue(R.dimen.x25), DimensUtil.getDimensValue(R.dimen.x3), DimensUtil.getDimensValue(R.dimen.x25), DimensUtil.getDimensValue(R.dimen.x4));
            int index = i % 3;
            if (index == 0) {
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_school_orange_tab));
                textView.setTextColor(ContextCompat.getColor(context, R.color.baseOrange));
            } else if (index == 1) {
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_school_blue_tab));
                textView.setTextColor(ContextCompat.getColor(context, R.color.tipBlue));
            } else if (index == 2) {
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_school_red_tab));
                textView.setTextColor(ContextCompat.getColor(context, R.color.tipRed));
            }
            viewHolder.tabs.addView(textView, layoutParams);
        }
    }

    /**
     * Holds the eleven views of one row. The constructor binds them through ButterKnife, which
     * runs the generated ViewBinder for this class.
     */
    class ViewHolder {
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.isYouXuan)
        TextView isYouXuan;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.tabs)
        LinearLayout tabs;
        @Bind(R.id.describe)
        TextView describe;
        @Bind(R.id.num)
        TextView num;
        @Bind(R.id.tab01)
        TextView tab01;
        @Bind(R.id.tab02)
        TextView tab02;
        @Bind(R.id.tab03)
        TextView tab03;
        @Bind(R.id.actiprice)
        TextView actiprice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
