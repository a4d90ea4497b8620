/*
 * Shows and hides a slide-up menu over a frosted-glass copy of the screen. showMoreWindow captures
 * the screen, shrinks and blurs it, fades its alpha, sets it as the menu background and slides
 * rootview up. closeMoreMenu slides the menu back down and then hides its views. isShow tracks
 * which state the menu is in, and the two bitmaps held in fields are released only by onDestroy.
 */
package com.valvolio.yingchuang.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseAnimatorListener;

public class MoreMenuHelper {

	private Bitmap overlay;
	private Bitmap mBitmap;
	/**
	 * Set true as soon as the show animation starts, and false only when the close animation ends.
	 */
	private boolean isShow;
	private Handler mHandler = new Handler();
	private Activity mActivity;
	private LinearLayout rootview;//各个Menu容器(LinearLayout)
	private RelativeLayout mainLayout;//点击弹出的布局(RelativeLayout)
	private LinearLayout rlMoreMenuRoot01;

	public MoreMenuHelper(Activity activity, LinearLayout rlMoreMenuRoot01, RelativeLayout mainLayout,
			LinearLayout rootview) {
		this.mActivity=activity;
		this.rlMoreMenuRoot01=rlMoreMenuRoot01;
		this.mainLayout=mainLayout;
		this.rootview = rootview;
	}

	public void showMoreWindow() {
		rootview.setVisibility(View.VISIBLE);
		rlMoreMenuRoot01.setVisibility(View.VISIBLE);
		// An alpha of 20 percent becomes 51 out of 255 in getTransparentBitmap.
		rlMoreMenuRoot01.setBackgroundDrawable(new BitmapDrawable(mActivity.getResources(), getTransparentBitmap(blur(), 20)));

		showAnimation();
		setShowWindow(true);
	}

	public void setShowWindow(boolean isShow) {
		this.isShow = isShow;
	}

	/**
	 * 判断弹出窗口是否打开
	 */
	public boolean isShowWindow() {
		return isShow;
	}

	/**
	 * 该函数实际是将原始的屏幕截屏进行了模糊，再通过该模糊后的图片生成BitmapDrawable，然后，再设置
	 */
	private Bitmap blur() {
		int blurRate = 10;
		// 获取屏幕截图
		mBitmap = ScreenUtils.snapShotWithStatusBar(mActivity);
		// Dividing each side by blurRate gives a bitmap a tenth as wide and high, so 1080x1920
		// becomes 108x192 and the blur works on far fewer pixels.
		overlay = Bitmap.createBitmap((int) (mBitmap.getWidth() / blurRate),
				(int) (mBitmap.getHeight() / blurRate), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(overlay);
		// Scaling the canvas by the same factor lets the full-size screenshot, drawn at the
		// origin, fill the small bitmap, and the filter flag smooths the downsampling.
		canvas.scale(1 / (float) blurRate, 1 / (float) blurRate);
		Paint paint = new Paint();
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(mBitmap, 0, 0, paint);
		try {
			// If the blur throws, the shrunk but unblurred bitmap is returned.
			overlay = FastBlur.doBlur(overlay, (int) 16, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return overlay;
	}

	/**
	 * 该函数设置Bitmap透明度为自己想要的值
	 * @param bitmap：需要改变的位图
	 * @param afterFilterAlpha：改变之后的bitmap的Alpha值
	 */
	public static Bitmap getTransparentBitmap(Bitmap bitmap, int afterFilterAlpha){
		//要改变的透明度
		int picfaph = 0;

		int[] colors = new int[bitmap.getWidth() * bitmap.getHeight()];

		bitmap.getPixels(colors, 0, bitmap.getWidth(), 0, 0,
				bitmap.getWidth(), bitmap.getHeight());

		// Converts a percentage to an 8-bit alpha with integer math, so 20 gives 51 and 50 gives
		// 127.
		picfaph = afterFilterAlpha * 255 / 100;

		for (int i = 0; i < colors.length; i++) {

			// Keeps each pixel's RGB bits and replaces its alpha byte.
			colors[i] = (picfaph << 24) | (colors[i] & 0x00FFFFFF);

		}
		return Bitmap.createBitmap(colors, bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
	}

	/**
	 * 以上为毛玻璃代码
	 */


	public void closeMoreMenu() {
		closeAnimation();
	}

	private void showAnimation() {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				PropertyValuesHolder x = null;
				// Starts rootview one screen height plus the x98 dimension below its place and
				// slides it to 0 in 100 ms.
				x = PropertyValuesHolder.ofFloat("translationY", ScreenUtil.getScreenHeight(mActivity) + DimensUtil.getDimensValue(R.dimen.x98), 0f);
				ObjectAnimator oA = ObjectAnimator.ofPropertyValuesHolder(rootview, x);
				oA.setDuration(100);
				oA.addListener(new BaseAnimatorListener() {
					@Override
					public void onAnimationEnd(Animator arg0) {
						mainLayout.setVisibility(View.GONE);
					}
				});
				oA.start();
			}
		});
	}

	private void closeAnimation() {
		// mainLayout is shown again before the menu slides away, because the show animation hid
		// it.
		mainLayout.setVisibility(View.VISIBLE);
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				PropertyValuesHolder x = null;
					x = PropertyValuesHolder.ofFloat("translationY", 0f, ScreenUtil.getScreenHeight(mActivity) + DimensUtil.getDimensValue(R.dimen.x98));
				ObjectAnimator oA = ObjectAnimator.ofPropertyValuesHolder(rootview, x);
				oA.setDuration(100);
				oA.addListener(new BaseAnimatorListener() {
					@Override
					public void onAnimationEnd(Animator arg0) {
						setShowWindow(false);
						rlMoreMenuRoot01.setVisibility(View.GONE);
						rootview.setVisibility(View.GONE);
						// After the menu is hidden, a new background at 50 percent alpha is built
						// from a fresh screenshot.
						rlMoreMenuRoot01.setBackgroundDrawable(new BitmapDrawable(mActivity.getResources(),
								getTransparentBitmap(blur(), 50)));

					}
				});
				oA.start();
			}
		});
	}

	public void onDestroy() {
		if (overlay != null) {
			overlay.recycle();
			overlay = null;
			System.gc();
		}
		if (mBitmap != null) {
			mBitmap.recycle();
			mBitmap = null;
			System.gc();
		}
	}
}
