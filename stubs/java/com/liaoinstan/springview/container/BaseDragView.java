// Stand-in for SpringView (com.liaoinstan.springview), written from this app's calls: the common
// base of the header and footer views that SpringView shows above and below its content.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A view shown while the content is pulled. Its own height is the distance that must be pulled
 * before a release starts the refresh or load. Subclasses add their look in the constructor and
 * may override the three hooks; none is required.
 */
public abstract class BaseDragView extends FrameLayout {

    public BaseDragView(Context context) {
        super(context);
    }

    /** Called while pulling, with the distance pulled and whether it has passed the limit. */
    public void onDrag(int distance, boolean pastLimit) {
    }

    /** The pull was released past the limit: the refresh or load is running. */
    public void onStartAnim() {
    }

    /** SpringView.onFinishFreshAndLoad was called: the view goes back to its idle state. */
    public void onFinishAnim() {
    }
}
