/*
 * Fills the rows of a school list from SchoolMainListInfo.PagemodelBean items. getView inflates or
 * recycles a row and reaches its views through the nested ViewHolder. It then writes the image,
 * title, publisher line, play count, up to three label views, a media-type icon and a price line.
 * The constructor prepares the two icon drawables that getView attaches to the time text. Rows are
 * recycled, so each view whose visibility depends on the item has its visibility set on every
 * call. getLabelInfo adds label views to the tabs container, using the shared layoutParams and the
 * viewHolder that getView last assigned.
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

public class SchoolMainListAdapter extends MyBaseAdapter {

    /**
     * Holds the holder of the row most recently handled by getView. It is overwritten on each
     * call, and getLabelInfo adds views to that row's tabs.
     */
    private ViewHolder viewHolder;

    //标签的布局参数
    private ViewGroup.MarginLayoutParams layoutParams;
    //音频或者视频小标签。
    private Drawable video;
    private Drawable music;

    public SchoolMainListAdapter(List dataList, Context context) {
        super(dataList, context);
        // Wrap-content margin params used only by getLabelInfo. The same instance gets new margins
        // for each label added.
        layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        music = ContextCompat.getDrawable(context, R.drawable.school_icon_music);
        video = ContextCompat.getDrawable(context, R.drawable.school_icon_video);
        // setCompoundDrawables draws each drawable within its own bounds, so the bounds are set
        // once here to the minimum size instead of being left empty.
        music.setBounds(0, 0, music.getMinimumWidth(), music.getMinimumHeight());
        video.setBounds(0, 0, video.getMinimumWidth(), video.getMinimumHeight());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no row is available for reuse, so a new row is inflated and its
        // holder is stored as the tag. Otherwise the holder saved in the tag is reused and no new
        // view lookups are needed.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.school_main_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Hidden first so that a recycled row which showed the badge does not keep it. It is shown
        // again only when getHot equals "10001".
        viewHolder.isYouXuan.setVisibility(View.GONE);
        SchoolMainListInfo.PagemodelBean p = (SchoolMainListInfo.PagemodelBean) dataList.get(position);
        LoaderBitmap.loadImage(viewHolder.image, p.getImgurl(), ImageView.ScaleType.CENTER_CROP);
        //是不是优选类
        if (p.getHot().equals("10001")) {
            viewHolder.isYouXuan.setVisibility(View.VISIBLE);
        }
        viewHolder.time.setText(p.getSourcetime());
        viewHolder.name.setText(p.getTitle());
        // The publisher line is the user name and the qiyename value, separated by two tab
        // characters.
        viewHolder.describe.setText(SpannableStringUtils.getBuilder(p.getUsername()).append("\t\t").append(p.getQiyename()).create());
        viewHolder.num.setText(SpannableStringUtils.getBuilder(p.getPlaytimes()).append("播放").create());
        // Only three fixed label views exist. With n labels, the first min(n, 3) are filled and
        // shown and the rest are hidden. For example, 5 labels show only the first three, which is
        // why the default case matches case 3.
        if (p.getLabel().size() > 0) {
            switch (p.getLabel().size()) {
                case 1:
                    viewHolder.tab01.setText((CharSequence) p.getLabel().get(0));
                    viewHolder.tab01.setVisibility(View.VISIBLE);
                    viewHolder.tab02.setVisibility(View.GONE);
                    viewHolder.tab03.setVisibility(View.GONE);
                    break;
                case 2:
                    viewHolder.tab01.setText((CharSequence) p.getLabel().get(0));
                    viewHolder.tab02.setText((CharSequence) p.getLabel().get(1));
                    viewHolder.tab01.setVisibility(View.VISIBLE);
                    viewHolder.tab02.setVisibility(View.VISIBLE);
                    viewHolder.tab03.setVisibility(View.GONE);
                    break;
                case 3:
                    viewHolder.tab01.setText((CharSequence) p.getLabel().get(0));
                    viewHolder.tab02.setText((CharSequence) p.getLabel().get(1));
                    viewHolder.tab03.setText((CharSequence) p.getLabel().get(2));
                    viewHolder.tab01.setVisibility(View.VISIBLE);
                    viewHolder.tab02.setVisibility(View.VISIBLE);
                    viewHolder.tab03.setVisibility(View.VISIBLE);
                    break;
                default:
                    viewHolder.tab01.setText((CharSequence) p.getLabel().get(0));
                    viewHolder.tab02.setText((CharSequence) p.getLabel().get(1));
                    viewHolder.tab03.setText((CharSequence) p.getLabel().get(2));
                    viewHolder.tab01.setVisibility(View.VISIBLE);
                    viewHolder.tab02.setVisibility(View.VISIBLE);
                    viewHolder.tab03.setVisibility(View.VISIBLE);
                    break;
            }
        }else{
            // Hidden explicitly so that labels from an earlier item in a recycled row do not
            // remain.
            viewHolder.tab01.setVisibility(View.GONE);
            viewHolder.tab02.setVisibility(View.GONE);
            viewHolder.tab03.setVisibility(View.GONE);
        }

        //给小标签设置资源。
        if (p.getSourcetype().equals("14201")) {
            viewHolder.time.setCompoundDrawables(music, null, null, null);
        } else {
            viewHolder.time.setCompoundDrawables(video, null, null, null);
        }
        // An activity price takes precedence over the plain price. With actiprice "5" and price
        // "10", the line reads 5盈点, then two tabs, then 10盈点 in grey at 0.85 size and struck
        // through. With actiprice "0", the leading amount is replaced by 限时免费.
        if (!StringUtil.isNullOrEmpty(p.getActiprice())) {
            viewHolder.actiprice.setVisibility(View.VISIBLE);
            if (p.getActiprice().equals("0")) {
                viewHolder.actiprice.setText(SpannableStringUtils.getBuilder("限时免费").append("\t\t" + p.getPrice()).setForegroundColor(0xff666666).setProportion(0.85f).setStrikethrough()
                        .append("盈点").setProportion(0.85f).setForegroundColor(0xff666666).setStrikethrough()
                        .create());
            }else{
                viewHolder.actiprice.setText(SpannableStringUtils.getBuilder(p.getActiprice()).append("盈点").setProportion(0.85f)
                            .append("\t\t" +p.getPrice()).setForegroundColor(0xff666666).setProportion(0.85f).setStrikethrough()
                            .append("盈点").setProportion(0.85f).setForegroundColor(0xff666666).setStrikethrough()
                            .create());
            }
        } else {
            // The view is hidden when no price is set, so no text left by an earlier recycled row
            // shows.
            viewHolder.actiprice.setVisibility(View.GONE);
            if (!StringUtil.isNullOrEmpty(p.getPrice())) {
                viewHolder.actiprice.setVisibility(View.VISIBLE);
                // A price that is not a whole number, such as "9.9", is parsed as a double.
                if (Double.parseDouble(p.getPrice()) == 0) {
                    viewHolder.actiprice.setText("免费");
                } else {
                    viewHolder.actiprice.setText(SpannableStringUtils.getBuilder(p.getPrice()).append("盈点").setProportion(0.85f).create());
                }
            }
        }
        return convertView;
    }

    /**
     * The fields are filled by ButterKnife.bind through
     * SchoolMainListAdapter$ViewHolder$$ViewBinder, which looks up each id in the row view.
     */
    class ViewHolder {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.actiprice)
        TextView actiprice;
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.isYouXuan)
        TextView isYouXuan;
        @Bind(R.id.time)
        TextView time;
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Appends one TextView per label to viewHolder.tabs, so it acts on whichever row getView last
     * bound. The first label has no left margin and later ones get x5 on both sides. Every label
     * gets x10 above and below and x5 on the right.
     */
    private void getLabelInfo(List<String> labels) {
        for (int index = 0; index < labels.size(); index++) {
            // 按序号轮流设置标签的背景与文字颜色
            if (index == 0) {
                layoutParams.setMargins(0, DimensUtil.getDimensValue(R.dimen.x10), DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x10));
            } else {
                layoutParams.setMargins(DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x10), DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x10));
            }
            TextView label = new TextView(context);
            label.setText(labels.get(index));
            // The unit is given as pixels, so setTextSize uses the DimensUtil value as it is,
            // without sp scaling.
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.text_size22));
            label.setPadding(DimensUtil.getDimensValue(R.dimen.x25), DimensUtil.getDimensValue(R.dimen.x3), DimensUtil.getDimensValue(R.dimen.x25), DimensUtil.getDimensValue(R.dimen.x4));
            // Colors cycle by index modulo 3. Indexes 0 and 3 are orange, 1 and 4 are blue, and 2
            // and 5 are red. For example, index 4 gives 4 % 3 = 1, which is blue.
            if (index % 3 == 0) {
                label.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_school_orange_tab));
                label.setTextColor(ContextCompat.getColor(context, R.color.baseOrange));
            } else if (index % 3 == 1) {
                label.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_school_blue_tab));
                label.setTextColor(ContextCompat.getColor(context, R.color.tipBlue));
            } else if (index % 3 == 2) {
                label.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_school_red_tab));
                label.setTextColor(ContextCompat.getColor(context, R.color.tipRed));
            }
            // The same layoutParams instance is passed for every label, right after its margins
            // are set for this index.
            viewHolder.tabs.addView(label, layoutParams);
        }
    }

}
