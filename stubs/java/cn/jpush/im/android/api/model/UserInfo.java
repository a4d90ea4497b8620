// Stand-in for JMessage's UserInfo (SDK not served): a user of the in-memory IM stand-in.
package cn.jpush.im.android.api.model;

public class UserInfo {

    public enum Field {
        all
    }

    private final String userName;
    private String nickname;

    UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
