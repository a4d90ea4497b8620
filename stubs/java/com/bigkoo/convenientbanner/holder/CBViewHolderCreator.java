// Stand-in for Android-ConvenientBanner (com.bigkoo.convenientbanner), written from this app's
// calls: makes a new page holder each time a page view is built.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
