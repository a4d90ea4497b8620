package com.valvolio.yingchuang.base;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.lisetener.MyBroadcastReceiver;
import com.valvolio.yingchuang.util.StringUtil;

/**
 * Shows a push over the lock screen (MyBroadcastReceiver opens it with the push's "extraBundle").
 * 查看 unlocks and opens the push's target the way a tap on its notification does; 关闭 closes.
 */
public class LockActivity extends BaseActivity {

    private Bundle extraBundle;

    private BroadcastReceiver unlockReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.activity_lock);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        extraBundle = getIntent().getBundleExtra("extraBundle");
        if (extraBundle == null) {
            extraBundle = new Bundle();
        }
        // A notification carries title and alert, a custom message title and message.
        String title = extraBundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        String content = extraBundle.getString(JPushInterface.EXTRA_ALERT);
        ((TextView) findViewById(R.id.title)).setText(StringUtil.isNullOrEmpty(title) ? extraBundle.getString(JPushInterface.EXTRA_TITLE) : title);
        ((TextView) findViewById(R.id.content)).setText(StringUtil.isNullOrEmpty(content) ? extraBundle.getString(JPushInterface.EXTRA_MESSAGE) : content);
        View sure = findViewById(R.id.sure);
        // Only a push with extras names a target.
        sure.setVisibility(StringUtil.isNullOrEmpty(extraBundle.getString(JPushInterface.EXTRA_EXTRA)) ? View.GONE : View.VISIBLE);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTarget();
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The target opens once the lock screen is gone, so the receiver does not show this screen
     * again.
     */
    private void openTarget() {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        if (keyguardManager.isKeyguardLocked() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            keyguardManager.requestDismissKeyguard(this, new KeyguardManager.KeyguardDismissCallback() {
                @Override
                public void onDismissSucceeded() {
                    route();
                }
            });
        } else if (keyguardManager.isKeyguardLocked()) {
            // Before Android 8 the window asks for the keyguard to go, and the target opens once
            // the user is present.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            if (unlockReceiver == null) {
                unlockReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        route();
                    }
                };
                registerReceiver(unlockReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
            }
        } else {
            route();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unlockReceiver != null) {
            unregisterReceiver(unlockReceiver);
        }
    }

    private void route() {
        new MyBroadcastReceiver().onReceive(this, new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtras(extraBundle));
        finish();
    }
}
