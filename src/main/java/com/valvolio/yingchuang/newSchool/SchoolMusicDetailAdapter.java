/*
 * Builds the rows of an album track list from RelelistBean items, showing for each one its title,
 * sourcetime, usercount and played percentage. Each row also shows whether a file named after the
 * item's pkid exists in the app's OBB directory, and whether the item is the currently selected
 * track. getView reuses rows through a ViewHolder kept as the row tag, and draws the selected look
 * on the row whose bean pkid equals the last value passed to ClickPosition. Taps on a row's play
 * icon carry the row position as the icon's tag and go through onClick to the MyClickListener
 * given at construction.
 */
package com.valvolio.yingchuang.newSchool;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

public class SchoolMusicDetailAdapter extends MyBaseAdapter implements View.OnClickListener {
    private ViewHolder viewHolder;
    private boolean frist;
    private Drawable music;
    private Drawable video;

    /**
     * Selected-track key, compared with each bean's pkid in getView. It starts as "default", so no
     * row looks selected until ClickPosition sets a real id, unless a bean's pkid is itself
     * "default".
     */
    private String pkid = "default";

    private View convertView;
    public interface MyClickListener {
        public void clickListener(View v);
    }
    private MyClickListener mListener;

    private int mCurrentItem = 0; // 当前第几项

    private boolean isClick = false; // 是否被点击


    private ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

    public SchoolMusicDetailAdapter(List mList, Context context, MyClickListener mListener) {
        super(mList, context);
        music = ContextCompat.getDrawable(context,R.drawable.school_icon_music);
        video = ContextCompat.getDrawable(context,R.drawable.school_icon_video);
        music.setBounds(0,0,music.getMinimumWidth(),music.getMinimumHeight());
        video.setBounds(0,0,video.getMinimumWidth(),video.getMinimumHeight());
        this.mListener = mListener;


    }
    /**
     * Overwritten on every getView call, so it holds the position drawn last, not the selected
     * one.
     */
    private int position;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        this.position = position;
        // A null convertView means a new row, which is inflated with its holder stored as the tag.
        // A recycled row returns its holder from the tag, so every property set below must be set
        // on every call or values from an earlier item show through.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.school_album_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        this.convertView = convertView;

        viewHolder.isplay.setOnClickListener(this);
        // The position goes on the play icon's tag because the listener only receives the view;
        // getTag() on the fourth row's icon returns 3.
        viewHolder.isplay.setTag(position);

        SchoolAlbumInfoListBean.DataBean.RelelistBean bean = (SchoolAlbumInfoListBean.DataBean.RelelistBean) dataList.get(position);

        viewHolder.title.setText(bean.getTitle());
        viewHolder.time.setText(bean.getSourcetime());
        viewHolder.learn_count.setText(bean.getUsercount()+"人学过");
        // Comparing "" first keeps a null percentage from throwing. Null and empty both fall back
        // to the 0% text; any other value v is shown as 已学 followed by v.
        if (!"".equals(bean.getPlayedtimepercent())&&bean.getPlayedtimepercent()!=null){
            viewHolder.learn_seek.setText("已学"+ bean.getPlayedtimepercent());
        }else {
            viewHolder.learn_seek.setText("已学0%");
        }


        //初始点击状态
        if (frist&&position == dataList.size()-1){
            viewHolder.title.setTextColor(ContextCompat.getColor(context,R.color.curriculumContext));
            viewHolder.learn_seek.setTextColor(ContextCompat.getColor(context,R.color.curriculumContext));
            viewHolder.isplay.setBackgroundDrawable(ContextCompat.getDrawable(context,R.mipmap.list_isplay));

        }
        if (bean.getLastlearn().equals("10002")){
            viewHolder.history.setVisibility(View.GONE);
        }else {
            viewHolder.history.setVisibility(View.VISIBLE);
        }

        // The OBB directory is listed again for each row drawn. A row counts as downloaded when a
        // file name equals the bean's pkid exactly, so a file named 1024 marks the row whose pkid
        // is "1024".
        List<String> names = getFilesAllName(this.context.getObbDir().getPath());
        if (names == null || names.size() == 0) {
            viewHolder.download.setImageResource(R.mipmap.list_down);
        } else {
            // reset the recycled row before marking downloaded items
            viewHolder.download.setImageResource(R.mipmap.list_down);

            for (int i = 0; i < names.size(); i++) {

                if (bean.getPkid().equals(names.get(i))) {
                    viewHolder.download.setImageResource(R.mipmap.list_down_ok);
                }

            }
        }

        // Both branches set the history visibility, both text colors and the play icon background,
        // so this block decides the final look of every row, whether new or recycled.
        if (pkid.equals(bean.getPkid())){
            viewHolder.history.setVisibility(View.VISIBLE);
            viewHolder.title.setTextColor(ContextCompat.getColor(context,R.color.darkOrange));
            viewHolder.learn_seek.setTextColor(ContextCompat.getColor(context,R.color.darkOrange));
            viewHolder.isplay.setBackgroundDrawable(ContextCompat.getDrawable(context,R.mipmap.list_isplaying));
        }else {
            viewHolder.history.setVisibility(View.GONE);
            viewHolder.title.setTextColor(ContextCompat.getColor(context,R.color.curriculumContext));
            viewHolder.learn_seek.setTextColor(ContextCompat.getColor(context,R.color.curriculumContext));
            viewHolder.isplay.setBackgroundDrawable(ContextCompat.getDrawable(context,R.mipmap.list_isplay));
        }
        return convertView;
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

    /**
     * Forwards any tap on a row's play icon to the listener given at construction; the view passed
     * on carries its row position as its tag.
     */
    @Override
    public void onClick(View v) {
        mListener.clickListener(v);

    }

    public void setCurrentItem(int currentItem) {
        this.mCurrentItem = currentItem;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    /**
     * Returns the bare file names of the directory's entries, not their paths. It returns null
     * when listFiles gives null, as it does for a path that is not a directory, and an empty list
     * for an empty directory; getView treats both cases the same way.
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
     * 令所有item失去选中
     */
    public void disableAllItemChoser() {
        // Clears the flag read in getView's last-row check, then redraws the rows.
        frist = false;
        notifyDataSetChanged();

    }



    public void enableItemChoser(){
        // Sets the flag without refreshing, so it takes effect only on the next getView pass.
        frist = true;
    }

    public void ClickPosition(String pkid){
        notifyDataSetChanged();
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.school_album_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The new pkid takes effect on the refresh that follows. getView then gives the matching
        // row orange text, a visible history icon and the playing icon, and resets all the other
        // rows. An id that no bean has leaves no row selected.
        this.pkid = pkid;
        notifyDataSetChanged();

    }



}
