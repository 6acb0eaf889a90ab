// Stand-in for the UMeng share SDK's platform list (com.umeng.socialize.bean.SHARE_MEDIA), the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈"),
    MORE("更多"),
    SMS("短信"),
    EMAIL("邮件"),
    FLICKR("Flickr"),
    FOURSQUARE("Foursquare"),
    GOOGLEPLUS("Google+"),
    INSTAGRAM("Instagram"),
    PINTEREST("Pinterest"),
    POCKET("Pocket"),
    TUMBLR("Tumblr"),
    YNOTE("有道云笔记"),
    EVERNOTE("印象笔记");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    /** The name the share board shows. */
    public String getShowWord() {
        return showWord;
    }
}
