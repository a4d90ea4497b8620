// Stand-in for SpringView (com.liaoinstan.springview), written from this app's calls: the type
// SpringView.setFooter accepts (DefaultFooter and the app's own footers extend it).
package com.liaoinstan.springview.container;

import android.content.Context;

public abstract class BaseFooter extends BaseDragView {

    public BaseFooter(Context context) {
        super(context);
    }
}
