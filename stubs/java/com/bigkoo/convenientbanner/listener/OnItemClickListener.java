// Stand-in for Android-ConvenientBanner (com.bigkoo.convenientbanner), written from this app's
// calls: a tap on a banner page, with the page's index in the data list.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
