// Stand-in for JMessage's MessageDirect (SDK not served).
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send, receive
}
