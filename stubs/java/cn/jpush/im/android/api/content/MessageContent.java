// Stand-in for JMessage's MessageContent (SDK not served): base of message bodies.
package cn.jpush.im.android.api.content;

public abstract class MessageContent {
}
