// Stand-in for JMessage's ConversationType (SDK not served); the in-memory stand-in has single chats only.
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single
}
