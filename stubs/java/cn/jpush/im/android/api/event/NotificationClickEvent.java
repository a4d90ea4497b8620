// Stand-in for JMessage's NotificationClickEvent (SDK not served). The in-memory stand-in shows no
// notifications, so it never sends this event itself.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class NotificationClickEvent {

    private final Message message;

    public NotificationClickEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
