/*
 * Turns a list of evaluation records into list rows showing the author's avatar and name line, a
 * rating or an action button, address and device, text, time and the replies. getView reads two
 * maps keyed by row position: one says whether a row's report/reply popup is open, the other
 * whether all its replies are expanded. Click handlers flip these entries and call
 * notifyDataSetChanged, so the list redraws from them. getView unboxes map entries by position, so
 * initArray must have seeded them first. Report and reply clicks are posted on the default
 * EventBus with the row position rather than handled here.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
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
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.entity.EvaluationInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.message.UserMessageActivity;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.ShowToastUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.view.CircleImageView;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;

public class MyFinancingProjectCommentAdapter extends MyBaseAdapter {

    /**
     * Holder of the row being bound; reassigned on every getView call and read only within that
     * call.
     */
    private ViewHolderP viewHolderP;
    /**
     * When true, rows show the star rating and hide the commit button; when false, the reverse.
     */
    private boolean isVisible;
    /**
     * Position → whether the popup in pop is shown; toggled by commit and reset to false after a
     * report or reply click.
     */
    private ArrayMap<Integer,Boolean> sparseArray = new ArrayMap<>();
    /**
     * Position → whether every reply is listed (true) or only the first two (false).
     */
    private ArrayMap<Integer,Boolean> lookAllMap = new ArrayMap<>();
    /**
     * One drawable shared by every "view all" toggle text.
     */
    private Drawable nextIcon;
    /**
     * One wrap-content params object, reused for every reply and toggle TextView.
     */
    private LinearLayout.LayoutParams params;
    /**
     * Shared builder for a row's reply text; cleared at the start of each row's reply section.
     */
    private SpannableStringBuilder stringBuilder;


    public MyFinancingProjectCommentAdapter(List list, Context context) {
        super(list, context);
        initArray(list);
        nextIcon = ContextCompat.getDrawable(context, R.drawable.icon_next_orange14);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the icon is sized
        // once here to its minimum width and height.
        nextIcon.setBounds(0, 0, nextIcon.getMinimumWidth(), nextIcon.getMinimumHeight());
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        stringBuilder = new SpannableStringBuilder();
    }

    /**
     * Seeds both maps with false for each index of dataList, so every row starts with its popup
     * closed and its replies collapsed. An empty argument returns before touching the maps;
     * indices already present are reset to false.
     */
    public void initArray(List<EvaluationInfo.PagemodelBean> list){
        if (list.size()==0)return;
        for (int i = 0; i < dataList.size(); i++) {
            sparseArray.put(i,false);
            lookAllMap.put(i,false);
        }
    }

    /**
     * Only stores the flag; rows change at the next redraw.
     */
    public void setVisibleReplyBtn(boolean isVisible){
        this.isVisible = isVisible;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Standard recycling: a row is inflated and its holder built only once, then the holder is
        // fetched back from the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_financing_project_comment_listview, null);
            viewHolderP = new ViewHolderP(convertView);
            convertView.setTag(viewHolderP);
        } else {
            viewHolderP = (ViewHolderP) convertView.getTag();
        }

        // A recycled row may still show the previous item's replies; the section is hidden here
        // and shown again below only when this item has replies.
        viewHolderP.replyLinear.setVisibility(View.GONE);

        if (sparseArray.get(position)){//显示举报和回复
            viewHolderP.pop.setVisibility(View.VISIBLE);
        }else {
            viewHolderP.pop.setVisibility(View.GONE);
        }

        // The listener is attached again on every bind so it captures this call's position, not
        // the position the recycled view was first built for.
        viewHolderP.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sparseArray.get(position)){//显示举报和回复
                    sparseArray.put(position,false);
                }else {
                    sparseArray.put(position,true);
                }
                notifyDataSetChanged();
            }
        });

        final EvaluationInfo.PagemodelBean pagemodelBean = (EvaluationInfo.PagemodelBean) dataList.get(position);

        LoaderBitmap.loadImage(viewHolderP.image, pagemodelBean.getHeadimg(), ImageView.ScaleType.FIT_XY);
        // Opens the user page with the formatted user id of this item's author.
        viewHolderP.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, UserMessageActivity.class);
                intent.putExtra("userId", pagemodelBean.getUseridformat());
                context.startActivity(intent);
            }
        });
        if (isVisible) {
            viewHolderP.commit.setVisibility(View.GONE);
            if (!StringUtil.isNullOrEmpty(pagemodelBean.getStars())){
                viewHolderP.ratingBar.setVisibility(View.VISIBLE);
                // The stars string is parsed to an int: "3" sets three stars and the third tint,
                // while any value other than 1 to 4, such as 0 or 6, takes the same tint as 5.
                int rating = Integer.parseInt(pagemodelBean.getStars());
                viewHolderP.ratingBar.setRating(rating);
                if (rating==1){
                    // Progress and secondary progress get the same tint so the bar shows one
                    // colour.
                    viewHolderP.ratingBar.setProgressTintList(ColorStateList.valueOf(0xffbdc5d3));
                    viewHolderP.ratingBar.setSecondaryProgressTintList(ColorStateList.valueOf(0xffbdc5d3));
                }else if (rating==2){
                    viewHolderP.ratingBar.setProgressTintList(ColorStateList.valueOf(0xffffc730));
                    viewHolderP.ratingBar.setSecondaryProgressTintList(ColorStateList.valueOf(0xffffc730));
                }else if (rating==3){
                    viewHolderP.ratingBar.setProgressTintList(ColorStateList.valueOf(0xffff9d29));
                    viewHolderP.ratingBar.setSecondaryProgressTintList(ColorStateList.valueOf(0xffff9d29));
                }else if (rating==4){
                    viewHolderP.ratingBar.setProgressTintList(ColorStateList.valueOf(0xffff7019));
                    viewHolderP.ratingBar.setSecondaryProgressTintList(ColorStateList.valueOf(0xffff7019));
                }else if (rating==5){
                    viewHolderP.ratingBar.setProgressTintList(ColorStateList.valueOf(0xfffe1744));
                    viewHolderP.ratingBar.setSecondaryProgressTintList(ColorStateList.valueOf(0xfffe1744));
                }else {
                    viewHolderP.ratingBar.setProgressTintList(ColorStateList.valueOf(0xfffe1744));
                    viewHolderP.ratingBar.setSecondaryProgressTintList(ColorStateList.valueOf(0xfffe1744));
                }
            }else {
                viewHolderP.ratingBar.setVisibility(View.GONE);
            }
        } else {
            viewHolderP.ratingBar.setVisibility(View.GONE);
            viewHolderP.commit.setVisibility(View.VISIBLE);
        }

        // Name line: the nickname, or "匿名" (anonymous) when it is empty, followed by the company
        // name.
        if (StringUtil.isNullOrEmpty(pagemodelBean.getUsernike())) {
            viewHolderP.name.setText(SpannableStringUtils.getBuilder("匿名 . ")
                    .append(pagemodelBean.getCmpname()).create());
        } else {
            viewHolderP.name.setText(SpannableStringUtils.getBuilder(pagemodelBean.getUsernike() + ". ")
                    .append(pagemodelBean.getCmpname()).create());
        }

        // An anonymity value of "10001" overwrites the line just set with the anonymous label,
        // even when a nickname exists.
        if (!StringUtil.isNullOrEmpty(pagemodelBean.getAnonymity()))
            if (pagemodelBean.getAnonymity().equals("10001")) {
                viewHolderP.name.setText(SpannableStringUtils.getBuilder("匿名 . ")
                        .append(pagemodelBean.getCmpname()).create());
            }

        // Address, or the anonymous-address label when it is empty, then a tab and the device.
        viewHolderP.phoneType.setText(SpannableStringUtils.getBuilder(StringUtil.isNullOrEmpty(pagemodelBean.getAddress()) ? "匿名地址" : pagemodelBean.getAddress()).append("\t")
                .append(pagemodelBean.getDevice()).create());

            viewHolderP.content.setText(StringUtil.ToDBC(pagemodelBean.getContent()));

        viewHolderP.time.setText(pagemodelBean.getCreate_time());

        List<EvaluationInfo.PagemodelBean.CommentsReplysBean> comments_replys = pagemodelBean.getComments_replys();
        viewHolderP.replyLinear.removeAllViews();

        LinearLayout linearLayout = viewHolderP.replyLinear;
        // Without clearing, replies of the previously bound row would carry over into this one.
        stringBuilder.clear();
        int size = comments_replys.size();

        if (size>0){
            linearLayout.setVisibility(View.VISIBLE);
            // A single new TextView holds every shown reply; it is added to the freshly emptied
            // replyLinear below.
            TextView textView = new TextView(context);
            textView.setLayoutParams(params);
            textView.setLineSpacing(1f,1.3f);
            textView.setTextColor(ContextCompat.getColor(context, R.color.blackColor));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.text_size24));
            for (int i = 0; i < comments_replys.size(); i++) {
                // collapsed: only the first two replies are shown
                if (i>1 & !lookAllMap.get(position))break;
                EvaluationInfo.PagemodelBean.CommentsReplysBean commentsReplysBean = comments_replys.get(i);
                // Appends "nickname：" in mainTextColor (or "匿名：") and the reply content. A newline
                // follows unless i is the last shown index, which is 1 when collapsed with more
                // than one reply and size − 1 otherwise. Five replies collapsed: a newline after 0
                // only. Expanded: after 0 to 3. One reply: last index 0, so no newline.
                stringBuilder.append(SpannableStringUtils.getBuilder(StringUtil.isNullOrEmpty(commentsReplysBean.getUsernike())?"匿名：":commentsReplysBean.getUsernike() + "：").setForegroundColor(ContextCompat.getColor(context, R.color.mainTextColor))
                        .append(commentsReplysBean.getContent())
                        .append((i==(!lookAllMap.get(position)&comments_replys.size()>1 ? 1 : comments_replys.size() - 1))?"":"\n").create());
            }
            textView.setText(stringBuilder);
            linearLayout.addView(textView);
            // With two or fewer replies the collapsed and expanded lists are the same, so the
            // toggle is only added above two.
            if (size>2){
                TextView textView1 = new TextView(context);
                textView1.setLayoutParams(params);
                textView1.setCompoundDrawables(null,null,nextIcon,null);
                // The label follows the state: "收起查看全部" (collapse) when expanded, "查看全部回复" (view
                // all replies) when collapsed.
                if (lookAllMap.get(position)){
                    textView1.setText("收起查看全部");
                }else {
                    textView1.setText("查看全部回复");
                }
                textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX,DimensUtil.getDimensValue(R.dimen.text_size24));
                textView1.setTextColor(ContextCompat.getColor(context,R.color.btnOrange));
                linearLayout.addView(textView1);
                textView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flips this row's expansion and redraws, which rebuilds the reply text
                        // with the new limit.
                        if (lookAllMap.get(position)){
                            lookAllMap.put(position,false);
                        }else {
                            lookAllMap.put(position,true);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        }

        viewHolderP.text1.findViewById(R.id.text1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no stored token, the user sees "请先登录" (please log in first), LoginActivity
                // opens and nothing is posted.
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))){
                    new ShowToastUtil(context).showToastBottom("请先登录");
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                // flag names this adapter as the sender, type "report" picks the action and
                // position lets the subscriber find the item; afterwards the row's popup is closed
                // and the list redrawn.
                Bundle bundle = new Bundle();
                bundle.putString("flag","MyFinancingProjectCommentAdapter");
                bundle.putString("type","report");
                bundle.putInt("position",position);
                EventBus.getDefault().post(new EventBusInfo(bundle));
                sparseArray.put(position,false);
                notifyDataSetChanged();
            }
        });
        viewHolderP.text2.findViewById(R.id.text2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same login gate as the report action.
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))){
                    new ShowToastUtil(context).showToastBottom("请先登录");
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("flag","MyFinancingProjectCommentAdapter");
                // Same event shape as the report click, with type "evaluation".
                bundle.putString("type","evaluation");
                bundle.putInt("position",position);
                EventBus.getDefault().post(new EventBusInfo(bundle));
                sparseArray.put(position,false);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Views of one row, filled by ButterKnife through the generated binder when the constructor
     * runs and looked up by the ids in the annotations.
     */
    class ViewHolderP {
        @Bind(R.id.image)
        CircleImageView image;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.ratingBar)
        MaterialRatingBar ratingBar;
        @Bind(R.id.company)
        TextView company;
        @Bind(R.id.phoneType)
        TextView phoneType;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.replyLinear)
        LinearLayout replyLinear;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.commit)
        RelativeLayout commit;
        @Bind(R.id.text2)
        LinearLayout text2;
        @Bind(R.id.text1)
        LinearLayout text1;
        @Bind(R.id.pop)
        LinearLayout pop;

        ViewHolderP(View viewHolderP) {
            ButterKnife.bind(this, viewHolderP);
        }
    }
}
