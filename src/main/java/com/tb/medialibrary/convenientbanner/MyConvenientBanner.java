/*
 * Subclasses ConvenientBanner with only its two constructors, each passing straight to the parent,
 * so all paging, indicators and data handling are inherited unchanged.
 */
package com.tb.medialibrary.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * The app's banner: a ConvenientBanner whose list may be changed in place and shown again with
 * notifyDataSetChanged. Its indicator alignment is the inherited PageIndicatorAlign.
 */
public class MyConvenientBanner<T> extends ConvenientBanner<T> {

    public MyConvenientBanner(Context context) {
        super(context);
    }

    public MyConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
