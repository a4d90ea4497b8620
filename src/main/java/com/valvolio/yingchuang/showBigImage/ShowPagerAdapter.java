/*
 * Pager adapter that gives each URL in the list its own zoom-enabled PhotoView, loaded through
 * LoaderBitmap with FIT_CENTER scaling. Tapping an image finishes the hosting activity. Pages are
 * added to and removed from the container directly, and the view itself serves as the page key.
 */
package com.valvolio.yingchuang.showBigImage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.view.PhotoView;

import java.util.List;

import org.xutils.common.util.LogUtil;

public class ShowPagerAdapter extends PagerAdapter {
    private Activity activity;
    private List<String> imageUrls;
    private Bitmap bitmap;

    public ShowPagerAdapter(List<String> imageUrls,Activity activity)
    {
        this.imageUrls=imageUrls;
        this.activity=activity;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, giving zero pages.
        return imageUrls!=null?imageUrls.size():0;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        String url=imageUrls.get(position);

        LogUtil.i("url---->"+url);

        PhotoView photoView=new PhotoView(activity);
        photoView.enable();
        LoaderBitmap.loadImage(photoView,url, ImageView.ScaleType.FIT_CENTER);

        container.addView(photoView);

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        return photoView;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting POSITION_NONE makes the pager discard and rebuild every page whenever
        // notifyDataSetChanged is called.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches by identity because instantiateItem returns the PhotoView itself as the key.
        return view==object;
    }
}
