// Stand-in for Umeng U-Share's SHARE_MEDIA (SDK not served): the share / login platforms.
// Settings use the lower-case name, e.g. "umeng.weixin.openid".
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only four platforms exist here, while U-Share's enum lists many more, such as QZONE.
     */
    QQ, WEIXIN, WEIXIN_CIRCLE, SINA
}
