// Stand-in for the JPush SDK's PushService (SDK not served; the push service is not rebuilt): a
// plain Service that does nothing. Needs a manifest entry.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
