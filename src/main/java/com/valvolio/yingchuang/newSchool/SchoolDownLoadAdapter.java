/*
 * Shows download entries (SchoolFileInfo) in a sticky-header list with one invisible header. Each
 * row shows either the finished layout or the in-progress layout, chosen by load status, plus a
 * selection checkbox in edit mode. Ticks live in sparseArray, keyed by row position, and are
 * changed by the checkbox, initArray and cancelAllCheck; getSparseArray hands that same array to
 * the caller. Each checkbox click posts an EventBusInfo flagged "SchoolDownLoadAdapter", and the
 * row's icon starts or pauses the download through FileDownloader by url.
 */
package com.valvolio.yingchuang.newSchool;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.wlf.filedownloader.FileDownloader;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 下载列表Adapter
 */
public class SchoolDownLoadAdapter extends MyBaseAdapter implements StickyListHeadersAdapter {
	/**
	 * Maps position to a Boolean tick. getView unboxes the entry, so every position below the
	 * dataList size needs an entry before the list is drawn.
	 */
	private SparseArray sparseArray;

	private boolean isEditor = false;

	/**
	 * Holds only the holder of the row bound last; each getView call reads its own holder from the
	 * row's tag.
	 */
	private ViewHolder viewHolder;

	/**
	 * A single Bundle reused by every checkbox click; it only ever carries the flag string.
	 */
	private Bundle bundle;

	/**
	 * Created once in the constructor with bounds set, since setCompoundDrawables needs drawables
	 * whose bounds are already set.
	 */
	private Drawable music;
	private Drawable video;

	class ViewHolder {
		@Bind(R.id.checkBox)
		AppCompatCheckBox checkBox;
		@Bind(R.id.image)
		ImageView image;
		@Bind(R.id.time)
		TextView time;
		@Bind(R.id.loadCompleteName)
		TextView loadCompleteName;
		@Bind(R.id.loadCompleteL)
		LinearLayout loadCompleteL;
		@Bind(R.id.loadingName)
		TextView loadingName;
		@Bind(R.id.progress)
		ProgressBar progress;
		@Bind(R.id.loadingIcon)
		AppCompatImageView loadingIcon;
		@Bind(R.id.loadingStatus)
		TextView loadingStatus;
		@Bind(R.id.loadingSize)
		TextView loadingSize;
		@Bind(R.id.loadingL)
		ConstraintLayout loadingL;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.school_down_load_item, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Recycled rows keep their earlier state, so every variable part (checkbox visibility and
		// tick, both layouts, status color) is reset before this row's values are applied.
		viewHolder.checkBox.setVisibility(View.GONE);
		viewHolder.loadCompleteL.setVisibility(View.GONE);
		viewHolder.loadingL.setVisibility(View.GONE);
		viewHolder.checkBox.setChecked(false);
		if (isEditor) {
			viewHolder.checkBox.setVisibility(View.VISIBLE);
		}
		if ((boolean) sparseArray.get(position)) {
			viewHolder.checkBox.setChecked(true);
		}
		viewHolder.loadingStatus.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
		final SchoolFileInfo bean = (SchoolFileInfo) dataList.get(position);
		// Status picks the layout: 5 shows the finished layout, and 4, 6, 7 and 1 show the
		// in-progress layout with their own icon and text. Any other value leaves both layouts
		// hidden.
		switch (bean.getLoadStatus()) {
			case 5:
				viewHolder.loadCompleteL.setVisibility(View.VISIBLE);
				break;
			case 4:
				//正在下载
				viewHolder.loadingL.setVisibility(View.VISIBLE);
				viewHolder.loadingIcon.setImageResource(R.drawable.school_icon_pause_load);
				// Shows the current size over the file size, each formatted by
				// StringUtil.getPrintSize.
				viewHolder.loadingSize.setText(StringUtil.getPrintSize(bean.getCurrentSize()) +
						"/" + StringUtil.getPrintSize(bean.getFileSize()));
				viewHolder.loadingStatus.setText("正在下载");
				break;
			case 6:
				//已暂停
				viewHolder.loadingL.setVisibility(View.VISIBLE);
				viewHolder.loadingIcon.setImageResource(R.drawable.school_icon_down_load);
				viewHolder.loadingSize.setText(StringUtil.getPrintSize(bean.getCurrentSize()) +
						"/" + StringUtil.getPrintSize(bean.getFileSize()));
				viewHolder.loadingStatus.setText("已暂停");
				break;
			case 7:
				//下载失败
				viewHolder.loadingL.setVisibility(View.VISIBLE);
				viewHolder.loadingIcon.setImageResource(R.drawable.school_icon_down_load);
				// Failed rows show no sizes, only placeholder dashes.
				viewHolder.loadingSize.setText("_ _ " +
						"/" + "_ _");
				viewHolder.loadingStatus.setText("下载失败");
				viewHolder.loadingStatus.setTextColor(ContextCompat.getColor(context, R.color
						.red));
				break;
			case 1:
				//等待下载
				viewHolder.loadingL.setVisibility(View.VISIBLE);
				viewHolder.loadingIcon.setImageResource(R.drawable.school_icon_down_load);
				viewHolder.loadingSize.setText("_ _ " +
						"/" + "_ _");
				viewHolder.loadingStatus.setText("等待下载");
				break;
		}
		viewHolder.time.setText(bean.getTime());
		viewHolder.loadCompleteName.setText(bean.getFileName());
		viewHolder.loadingName.setText(bean.getFileName());
		// Only a source type of exactly ".mp3" gets the music drawable; any other type gets the
		// video drawable. getSourceType must not return null.
		if(bean.getSourceType().equals(".mp3")){
			viewHolder.time.setCompoundDrawables(music,null,null,null);
		}else{
			viewHolder.time.setCompoundDrawables(video,null,null,null);
		}
		LoaderBitmap.loadImage(viewHolder.image, bean.getImgUrl(), ImageView.ScaleType.CENTER_CROP);
		viewHolder.progress.setProgress(bean.getProgress());
		// position and bean are captured on each bind, so the new listener of a recycled row
		// writes to the right index.
		viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (((AppCompatCheckBox) v).isChecked()) {
					sparseArray.put(position, true);
				} else {
					sparseArray.put(position, false);
				}
				// Posted after the tick is stored, so a subscriber that reads getSparseArray sees
				// the new value.
				bundle.putString("flag", "SchoolDownLoadAdapter");
				EventBus.getDefault().post(new EventBusInfo(bundle));
			}
		});
		viewHolder.loadingIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Paused and failed rows start again; any other status pauses, including waiting ones.
				if (bean.getLoadStatus() == 6 || bean.getLoadStatus() == 7) {
					FileDownloader.start(bean.getUrl());
				} else {
					FileDownloader.pause(bean.getUrl());
				}
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		// Returns a zero-size view for every position. Because getHeaderId returns the same id for
		// all rows, the list shows one header that takes no space.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
		convertView = new View(context);
		convertView.setLayoutParams(layoutParams);
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		// The same id for every row, so no row starts a new header section.
		return -1;
	}

	/**
	 * Redraws so that each row's checkbox shows or hides; the ticks stay unchanged.
	 */
	void setEditor(boolean editor) {
		isEditor = editor;
		notifyDataSetChanged();
	}

	/**
	 * Returns the live array, not a copy; the caller's changes show on the next redraw.
	 */
	SparseArray<Boolean> getSparseArray() {
		return sparseArray;
	}

	SchoolDownLoadAdapter(List dataList, Context context) {
		super(dataList, context);
		music = ContextCompat.getDrawable(context,R.drawable.school_icon_music);
		video = ContextCompat.getDrawable(context,R.drawable.school_icon_video);
		music.setBounds(0,0,music.getMinimumWidth(),music.getMinimumHeight());
		video.setBounds(0,0,video.getMinimumWidth(),video.getMinimumHeight());
		// Fills false for positions 0 to size minus 1 of the initial list. If the list grows
		// later, initArray or cancelAllCheck must cover the new positions.
		sparseArray = new SparseArray();
		bundle = new Bundle();
		for (int i = 0; i < dataList.size(); i++) {
			sparseArray.put(i, false);
		}
	}

	/**
	 * Keeps ticks from checkArray for its first size indices and fills the rest false; for example
	 * checkArray {0:true,1:false} with 4 items gives {0:true,1:false,2:false,3:false}.
	 * checkArray keys are read as 0 to size minus 1.
	 */
	public void initArray(List dataList, SparseArray checkArray) {
		// Cleared first so that old ticks do not survive. If checkArray has more entries than
		// dataList, those extra indices are still kept.
		sparseArray.clear();
		int size = 0;
		if (checkArray != null) {
			size = checkArray.size();
			for (int i = 0; i < size; i++) {
				sparseArray.put(i, Boolean.TRUE.equals(checkArray.get(i)));
			}
		}
		for (int i = size; i < dataList.size(); i++) {
			sparseArray.put(i, false);
		}
		notifyDataSetChanged();
	}

	/**
	 * Sets every position below the dataList size to isCheck: true ticks all rows and false clears
	 * them all.
	 */
	void cancelAllCheck(boolean isCheck) {
		for (int i = 0; i < dataList.size(); i++) {
			sparseArray.put(i, isCheck);
		}
		notifyDataSetChanged();
	}
}
