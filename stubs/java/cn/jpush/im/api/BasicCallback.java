// Stand-in for JMessage's BasicCallback (SDK not served; the IM service is not rebuilt):
// gotResult(0, ...) means success, any other code is a failure.
package cn.jpush.im.api;

public abstract class BasicCallback {

    public BasicCallback() {
    }

    public abstract void gotResult(int responseCode, String responseMessage);
}
