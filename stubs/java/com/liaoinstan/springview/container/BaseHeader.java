// Stand-in for SpringView (com.liaoinstan.springview), written from this app's calls: the type
// SpringView.setHeader accepts (DefaultHeader and the app's own headers extend it).
package com.liaoinstan.springview.container;

import android.content.Context;

public abstract class BaseHeader extends BaseDragView {

    public BaseHeader(Context context) {
        super(context);
    }
}
