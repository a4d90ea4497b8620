/*
 * Fills the rows of an album lesson list, one SchoolAlbumInfoListBean.DataBean.RelelistBean per
 * row, with its title, time, learner count, learned percentage, history marker, play button and
 * download icon. getView reuses rows through a ViewHolder kept in each view's tag. Clicks on the
 * play button are passed to the MyClickListener, with the row position in the button's tag. A row
 * gets the highlighted "playing" style only after enableItemChoser has set frist and
 * setCurrentItem has chosen that position. The download icon shows as done when a file named by
 * the item's pkid exists in the app's OBB directory.
 */
package com.valvolio.yingchuang.newSchool;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.newBean.SchoolAlbumInfoListBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SchoolAlbumInfoListAdapter extends MyBaseAdapter implements View.OnClickListener {


    /**
     * Position of the row drawn as playing; it starts at 0 and is only used while frist is true.
     */
    private int mCurrentItem = 0;  //控制选中的是那一个条目
    private boolean isClick = false;
    private MyClickListener mListener;
    private ViewHolder viewHolder;
    private Handler mhandler;
    private boolean frist;
    private ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
    private Drawable music;
    private Drawable video;

    public SchoolAlbumInfoListAdapter(List dataList, Context context,
                                      MyClickListener mListener, Handler mHandler) {
        super(dataList, context);
        // Each icon is sized to its own minimum width and height, because a Drawable has no
        // drawing area until its bounds are set.
        music = ContextCompat.getDrawable(context,R.drawable.school_icon_music);
        video = ContextCompat.getDrawable(context, R.drawable.school_icon_video);
        music.setBounds(0,0,music.getMinimumWidth(),music.getMinimumHeight());
        video.setBounds(0,0,video.getMinimumWidth(),video.getMinimumHeight());
        this.mListener = mListener;
        this.mhandler = mHandler;
    }

    class ViewHolder {

        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.learn_count)
        TextView learn_count;
        @Bind(R.id.learn_seek)
        TextView learn_seek;
        @Bind(R.id.history)
        AppCompatImageView history;
        @Bind(R.id.isplay)
        AppCompatImageView isplay;
        @Bind(R.id.download)
        AppCompatImageView download;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface MyClickListener {
        void clickListener(View v);
    }

    @Override
    public View getView(int position, View mView, ViewGroup viewGroup) {


        // A new row is inflated only when no recycled view is given; otherwise its cached holder
        // is read back from the tag.
        if (mView == null) {
            mView = inflater.inflate(R.layout.school_album_list_item, null);
            viewHolder = new ViewHolder(mView);

            mView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) mView.getTag();
        }


        viewHolder.isplay.setOnClickListener(this);
        // The tag is rewritten on every call because a recycled button may still carry the
        // position of another item.
        viewHolder.isplay.setTag(position);
        SchoolAlbumInfoListBean.DataBean.RelelistBean relelistBean = (SchoolAlbumInfoListBean.DataBean.RelelistBean) dataList.get(position);

        viewHolder.title.setText(relelistBean.getTitle());
        viewHolder.time.setText(relelistBean.getSourcetime());

        viewHolder.learn_count.setText(relelistBean.getUsercount() + "人学过");

        // A null or empty percentage shows "已学0%"; otherwise the text is prefixed as is, so "45%"
        // becomes "已学45%".
        if ("".equals(relelistBean.getPlayedtimepercent()) || relelistBean.getPlayedtimepercent() == null) {
            viewHolder.learn_seek.setText("已学0%");
        } else {
            viewHolder.learn_seek.setText("已学" + relelistBean.getPlayedtimepercent());
        }

        if (frist && position == dataList.size() - 1) {
            viewHolder.title.setTextColor(ContextCompat.getColor(context, R.color.curriculumContext));
            viewHolder.learn_seek.setTextColor(ContextCompat.getColor(context, R.color.curriculumContext));
            viewHolder.isplay.setBackgroundDrawable(ContextCompat.getDrawable(context, R.mipmap.list_isplay));
        }
            // For example, with frist true, mCurrentItem 2 and position 2 on a clickable button,
            // the row turns dark orange with the playing icon; every other row is reset to the
            // default colors and icon.
            if (frist && mCurrentItem == position && viewHolder.isplay.isClickable()) {
                if (frist) {
                    viewHolder.history.setVisibility(View.VISIBLE);
                    viewHolder.title.setTextColor(ContextCompat.getColor(context, R.color.darkOrange));
                    viewHolder.learn_seek.setTextColor(ContextCompat.getColor(context, R.color.darkOrange));
                    viewHolder.isplay.setBackgroundDrawable(ContextCompat.getDrawable(context, R.mipmap.list_isplaying));
                }

            } else {
                viewHolder.history.setVisibility(View.GONE);
                viewHolder.title.setTextColor(ContextCompat.getColor(context, R.color.curriculumContext));
                viewHolder.learn_seek.setTextColor(ContextCompat.getColor(context, R.color.curriculumContext));
                viewHolder.isplay.setBackgroundDrawable(ContextCompat.getDrawable(context, R.mipmap.list_isplay));
            }

        // Runs after the highlight block, so the history marker's visibility ends up depending
        // only on lastlearn.
        if (relelistBean.getLastlearn().equals("10002")) {
            viewHolder.history.setVisibility(View.GONE);
        } else {
            viewHolder.history.setVisibility(View.VISIBLE);
        }


        // A downloaded item is stored in the OBB directory under its pkid
        List<String> names = getFilesAllName(context.getObbDir().getPath());
        if (names == null || names.size() == 0) {
            viewHolder.download.setImageResource(R.mipmap.list_down);
        } else {
            // The default icon is set first because a recycled row may still show the done icon of
            // another item.
            viewHolder.download.setImageResource(R.mipmap.list_down);
            for (int i = 0; i < names.size(); i++) {
                // The pkid must equal a file name exactly; with files "a1" and "b2", pkid "b2"
                // gets the done icon.
                if (relelistBean.getPkid().equals(names.get(i))) {
                    viewHolder.download.setImageResource(R.mipmap.list_down_ok);
                }
            }
        }


        return mView;
    }

    @Override
    public void onClick(View v) {
        mListener.clickListener(v);
    }

    public void setCurrentItem(int currentItem) {
        mCurrentItem = currentItem;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    /**
     * Returns only the names of the direct entries, not their paths. It returns null when
     * listFiles yields null, for example when the path is not a readable directory, and an empty
     * list for an empty directory.
     */
    public List<String> getFilesAllName(String path) {
        File file = new File(path);
        File[] files = file.listFiles();
        if (files == null) {
            Log.e("error", "空目录");
            return null;
        }
        List<String> s = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {

            s.add(files[i].getName());
        }
        return s;
    }

    /**
     * Clearing the flag and redrawing returns every row to the default, unhighlighted style.
     */
    public void disableAllItemChoser() {
        frist = false;
        notifyDataSetChanged();
    }

    /**
     * No redraw is triggered here, so the highlight appears the next time rows are drawn.
     */
    public void enableItemChoser() {
        frist = true;
    }
}
