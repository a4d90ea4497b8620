// Stand-in for JMessage's MessageSendingOptions (SDK not served). Only the read-receipt flag has
// an effect in the in-memory stand-in; notifications are not shown.
package cn.jpush.im.android.api.options;

public class MessageSendingOptions {

    private boolean needReadReceipt;
    private boolean customNotificationEnabled;
    private boolean showNotification = true;
    private String notificationText;
    private String notificationTitle;

    public void setNeedReadReceipt(boolean needReadReceipt) {
        this.needReadReceipt = needReadReceipt;
    }

    public boolean isNeedReadReceipt() {
        return needReadReceipt;
    }

    public void setCustomNotificationEnabled(boolean enabled) {
        this.customNotificationEnabled = enabled;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }
}
