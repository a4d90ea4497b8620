/*
 * Supplies the image picker with Glide-based loading. Grid thumbnails are centre-cropped, the
 * preview shows the whole image, and memory cache clearing goes through the application-wide Glide
 * instance.
 */
package com.valvolio.yingchuang.newMsg;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lcw.library.imagepicker.utils.ImageLoader;

import org.xutils.x;

/**
 * Glide-backed image loading for the image picker: centre-cropped thumbnails in the grid and the
 * whole image in the preview.
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        // centerCrop fills the square cell and cuts the overflow; dontAnimate stops a fade from
        // flickering as grid cells are recycled.
        Glide.with(imageView.getContext()).load(imagePath)
                .apply(new RequestOptions().centerCrop().dontAnimate())
                .into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        // fitCenter scales the image to fit inside the view with nothing cut off, as a preview
        // needs.
        Glide.with(imageView.getContext()).load(imagePath)
                .apply(new RequestOptions().fitCenter().dontAnimate())
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Uses xUtils' application object as the context, so clearing works without any view or
        // activity.
        Glide.get(x.app()).clearMemory();
    }
}
