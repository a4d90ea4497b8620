/*
 * Builds each row of a colleague list from a ColleagueInfo.UsersBean, showing portrait, name,
 * phone, company, formatted user id and several status tags. getView reuses row views through a
 * ViewHolder kept in the view's tag, so it first resets the tags a row may change and then applies
 * the current item's rules on top. Tapping the portrait opens UserMessageActivity for that user.
 * Tapping an enabled unlink button posts an EventBusInfo carrying the flag "ColleagueAdapter" and
 * the row position to the default EventBus, and leaves the handling to its subscribers.
 */
package com.valvolio.yingchuang.newMember;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.message.UserMessageActivity;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ColleagueAdapter extends MyBaseAdapter {

    /**
     * getView reads dataList, context and inflater from MyBaseAdapter, which receives this list
     * and context.
     */
    public ColleagueAdapter(List dataList, Context context) {
        super(dataList, context);
    }

    class ViewHolder {
        @Bind(R.id.portrait)
        AppCompatImageView portrait;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.isMainAccount)
        TextView isMainAccount;
        @Bind(R.id.userType)
        TextView userType;
        @Bind(R.id.status)
        TextView status;
        @Bind(R.id.phoneNum)
        TextView phoneNum;
        @Bind(R.id.companyName)
        TextView companyName;
        @Bind(R.id.relieveAbout)
        TextView relieveAbout;
        @Bind(R.id.userName)
        TextView userName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Reassigned on every getView call, so it only points at the row being bound; the click
     * listeners capture the final position and usersBean instead of reading this field.
     */
    private ViewHolder viewHolder;

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row is inflated without a parent and gets a fresh holder stored as its tag, while
        // a recycled row takes its holder back from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.member_item_colleague, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Defaults are restored on each call because a recycled view may still show another row's
        // main-account badge, self tag or unlink style.
        viewHolder.isMainAccount.setVisibility(View.GONE);
        viewHolder.relieveAbout.setTextColor(ContextCompat.getColor(context,R.color.search_text_color));
        viewHolder.relieveAbout.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_relieve_about_dark));
        viewHolder.userType.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_school_blue_tab));
        viewHolder.userType.setTextColor(ContextCompat.getColor(context,R.color.blue));
        viewHolder.userType.setText("同事");
        // The list must hold UsersBean items, and position indexes it directly.
        final ColleagueInfo.UsersBean usersBean = (ColleagueInfo.UsersBean) dataList.get(position);
        LoaderBitmap.loadImage(viewHolder.portrait, usersBean.getHeadimg(), ImageView.ScaleType.CENTER);
        // A new listener replaces the old one on each binding, so a recycled portrait opens the
        // user of its current row.
        viewHolder.portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, UserMessageActivity.class);
                intent.putExtra("userId", usersBean.getUserid());
                context.startActivity(intent);
            }
        });
        // Status is chosen in order: the fixed usertype value wins over status, then a status
        // equal to the aboutStatus01 string resource means linked, and anything else counts as
        // awaiting review. For example, a user with another usertype and a non-matching status
        // gets the pending label in baseColor.
        if (usersBean.getUsertype().equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa002")) {
            viewHolder.status.setText("未关联");
            viewHolder.status.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
        } else if (usersBean.getStatus().equals(context.getResources().getString(R.string.aboutStatus01))) {
            viewHolder.status.setText("关联成功");
            viewHolder.status.setTextColor(ContextCompat.getColor(context, R.color.green));
        } else {
            viewHolder.status.setText("待审核");
            viewHolder.status.setTextColor(ContextCompat.getColor(context, R.color.baseColor));
        }
        // Any value other than "0", including an empty string, shows the main-account badge.
        if (!usersBean.getMain_user_stat().equals("0")){
            viewHolder.isMainAccount.setVisibility(View.VISIBLE);
        }
        // When the row's user id equals the id StringUtil.getUserId gives for this context, the
        // blue colleague tag set earlier is replaced by a red self tag.
        if (StringUtil.getUserId(context).equals(usersBean.getUserid())){//是自己
            viewHolder.userType.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_school_red_tab));
            viewHolder.userType.setTextColor(ContextCompat.getColor(context,R.color.midMainTitle));
            viewHolder.userType.setText("自己");
        }
        // Only the exact value "10001" enables unlinking; the posted bundle carries the position
        // captured when this row was bound.
        if (usersBean.getDelbotton().equals("10001")){//解除关联按钮
            viewHolder.relieveAbout.setEnabled(true);
            viewHolder.relieveAbout.setTextColor(ContextCompat.getColor(context,R.color.midMainTitle));
            viewHolder.relieveAbout.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_relieve_about));
            viewHolder.relieveAbout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("flag","ColleagueAdapter");
                    bundle.putInt("position",position);
                    EventBus.getDefault().post(new EventBusInfo(bundle));
                }
            });
        }else {
            // The enabled state is not part of the defaults above, so it must be cleared here or a
            // recycled row could keep the button enabled.
            viewHolder.relieveAbout.setEnabled(false);
            viewHolder.relieveAbout.setTextColor(ContextCompat.getColor(context,R.color.search_text_color));
            viewHolder.relieveAbout.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_relieve_about_dark));
        }
        // When StringUtil.isNullOrEmpty reports the nickname, an anonymous placeholder is shown
        // instead.
        if (StringUtil.isNullOrEmpty(usersBean.getNikename())) {
            viewHolder.name.setText("匿名");
        } else {
            viewHolder.name.setText(usersBean.getNikename());
        }
        viewHolder.phoneNum.setText(usersBean.getCellphone());
        // Company falls back to a not-yet-linked placeholder and the formatted user id to an empty
        // string, so a recycled row never keeps the previous user's text.
        viewHolder.companyName.setText(StringUtil.isNullOrEmpty(usersBean.getQiyename()) ? "暂未关联企业/机构" : usersBean.getQiyename());
        viewHolder.userName.setText(StringUtil.isNullOrEmpty(usersBean.getUseridformat()) ? "" : usersBean.getUseridformat());
        return view;
    }
}
