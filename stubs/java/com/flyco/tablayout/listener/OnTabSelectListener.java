// Stand-in for FlycoTabLayout (com.flyco.tablayout), written from this app's calls: a tap on a
// tab that was not selected (onTabSelect) or on the selected one (onTabReselect).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
