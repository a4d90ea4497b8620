/*
 * Switches the app between two server environments. A tap stores a pair of base addresses under
 * PBLIC_HOME1 and PBLIC_HOME2, clears the cached user data, blanks the stored token, finishes
 * every activity and ends the process. The new addresses therefore apply only after the app is
 * started again.
 */
package com.valvolio.yingchuang.newMember;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

public class ToggleEnvironmentActivity extends TitleBaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.green,this);
        setContentView(R.layout.member_toggle_environment);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        setTool_bar_tx_center("环境切换");
    }

    @OnClick({R.id.environment01,R.id.environment02})
    @Override
    public void onUClick(View v) {
        // Both branches run the same steps, except that the token reset and clearCache come in the
        // opposite order.
        switch (v.getId()){
            case R.id.environment01:

                ShareUserInfoUtil.getInstance(this).setString(ShareUserInfoUtil.PBLIC_HOME1,"http://staging.example/app/");
                ShareUserInfoUtil.getInstance(this).setString(ShareUserInfoUtil.PBLIC_HOME2,"http://staging.example/");

                showToast("切换测试环境成功,重启");

                ShareUserInfoUtil.getInstance(context).clearCache();
                // The stored token is blanked, so no token from the previous environment is kept.
                ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.APPTOKEN,"");
                activityManager.finishAllActivity();
                break;
            case R.id.environment02:

                ShareUserInfoUtil.getInstance(this).setString(ShareUserInfoUtil.PBLIC_HOME1,"https://production.example/app/");
                ShareUserInfoUtil.getInstance(this).setString(ShareUserInfoUtil.PBLIC_HOME2,"https://production.example/");

                showToast("切换正式环境成功,重启");
                ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.APPTOKEN,"");
                ShareUserInfoUtil.getInstance(context).clearCache();
                activityManager.finishAllActivity();
                break;
        }
        // Reached after either branch, and also for any other id, so every click that gets here
        // ends the process.
        System.exit(0);
    }
}
