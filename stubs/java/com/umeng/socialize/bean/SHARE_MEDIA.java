// Stand-in for Umeng share's SHARE_MEDIA (no share host here): the platforms the app offers.
package com.umeng.socialize.bean;

/**
 * Only five values here; Umeng's enum lists many more platforms.
 */
public enum SHARE_MEDIA {
    QQ, QZONE, SINA, WEIXIN, WEIXIN_CIRCLE
}
