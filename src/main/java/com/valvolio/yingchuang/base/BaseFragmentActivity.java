/*
 * Hosts a single fragment chosen by the class name in the "className" extra, placing it in
 * R.id.fragment_container on the back stack. The back key pops fragments while more than one is
 * stacked and otherwise closes the activity.
 */
package com.valvolio.yingchuang.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.fragment.FragmentService;
import com.valvolio.yingchuang.util.SystemBarUtil;

public class BaseFragmentActivity extends BaseActivity {
    public static final String FRAGMENT_NAME = "className";
    private String className = "";
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 透明状态栏
        SystemBarUtil.alphaTopBar(R.color.white, this);
        // As in the other base activities, the layout is set before super.onCreate so the
        // container exists when initData looks it up.
        setContentView(R.layout.activity_fragment_container);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        className = getIntent().getStringExtra(FRAGMENT_NAME);
        fragmentManager = getSupportFragmentManager();

        // The extra must be present, since equals is called on it. Only FragmentService's
        // canonical name is recognised, and any other name leaves the container empty.
        if (className.equals(FragmentService.class.getCanonicalName())) {
            FragmentService FragmentService = new FragmentService();
            fragmentManager.beginTransaction()
                    // 加入返回栈
                    .replace(R.id.fragment_container, FragmentService)
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键：有多个fragment时出栈，否则关闭页面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first fragment is itself a back-stack entry, so with one entry the activity
            // finishes instead of popping to an empty container.
            if (fragmentManager.getBackStackEntryCount() > 1) {
                fragmentManager.popBackStackImmediate();
                // 获取栈顶的fragment
                fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount()-1);
            } else {
                finish();
            }
            return true;
        }
        // Only back is consumed; other keys reach the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
