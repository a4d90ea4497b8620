// Stand-in for JMessage's ContentType (SDK not served).
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, custom, prompt
}
