// Stand-in for Android-ConvenientBanner (com.bigkoo.convenientbanner), written from this app's
// calls: a page holder makes its page view once and fills it for each data item.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
