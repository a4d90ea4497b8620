/*
 * Binds a recycler list whose items are either album entries (RelelistBean) or main-list entries
 * (PagemodelBean), showing a title, a cover image and a state icon for each row. The row whose
 * pkid equals the one stored by setCurrentPkid gets the playing icon and the base color. Every
 * other row keeps the start icon (or its source-type icon) and a black title.
 */
package com.valvolio.yingchuang.newSchool;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseRecyclerAdapter;
import com.valvolio.yingchuang.newBean.SchoolAlbumInfoListBean;
import com.valvolio.yingchuang.util.GlideUtil;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.List;

public class SchoolDetailVideoListAdapter extends BaseRecyclerAdapter {
	private String pkid = "";

	public SchoolDetailVideoListAdapter(List dataList, Context context) {
		super(dataList, context);
	}

	@Override
	public int getLayoutId(int viewType) {
		return R.layout.school_item_video_detail;
	}

	@Override
	public void bindData(BaseViewHolder holder, int position) {
		AppCompatImageView image = holder.getView(R.id.financingImg);
		AppCompatImageView imageIcon = holder.getView(R.id.isPlayingIcon);

		TextView title = holder.getView(R.id.goodsName);
		// Reset to black on every bind because rows are recycled; without it, a row that was
		// highlighted before would keep the base color.
		title.setTextColor(ContextCompat.getColor(context, R.color.blackColor));

		// Any item that is not a RelelistBean is cast to PagemodelBean, so the list must hold only
		// these two types.
		if (dataList.get(position) instanceof SchoolAlbumInfoListBean.DataBean.RelelistBean) {
			imageIcon.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable
					.school_icon_start));
			SchoolAlbumInfoListBean.DataBean.RelelistBean info = (SchoolAlbumInfoListBean
					.DataBean.RelelistBean) dataList.get
					(position);
			title.setText(StringUtil.stringFilter(info.getTitle()));
			GlideUtil.LoadImage(context, info.getImgurl(), image, ImageView.ScaleType.CENTER_CROP);
			// The item's pkid must be non-null; a match replaces the start icon set above.
			if(info.getPkid().equals(pkid)) {
				imageIcon.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable
						.school_icon_playing));
				title.setTextColor(ContextCompat.getColor(context, R.color.baseColor));
			}
		} else {
			SchoolMainListInfo.PagemodelBean info = (SchoolMainListInfo.PagemodelBean) dataList
					.get
							(position);
			title.setText(StringUtil.stringFilter(info.getTitle()));
			GlideUtil.LoadImage(context, info.getImgurl(), image, ImageView.ScaleType.CENTER_CROP);
			// Icon precedence: the start icon by default, school_icon_music_2 when sourcetype is
			// "14201", and the playing icon over both when the pkid matches.
			imageIcon.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable
					.school_icon_start));
			if(info.getSourcetype().equals("14201")){
				imageIcon.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable
						.school_icon_music_2));
			}
			if(info.getPkid().equals(pkid)) {
				imageIcon.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable
						.school_icon_playing));
				title.setTextColor(ContextCompat.getColor(context, R.color.baseColor));
			}
		}
	}

	/**
	 * Only stores the id and does not redraw; the caller must refresh the list for the highlight
	 * to move.
	 */
	public void setCurrentPkid(String pkid){
		this.pkid = pkid;
	}


}
