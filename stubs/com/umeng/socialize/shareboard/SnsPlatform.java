// Stand-in for the UMeng share SDK's board entry (com.umeng.socialize.shareboard.SnsPlatform): one choice on the share board.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {

    /** addButton's keyword for an added button, the platform's name for a platform. */
    public String mKeyword;
    public String mShowWord;
    /** Drawable name of the icon, or null. */
    public String mIcon;
    /** null for an added button. */
    public SHARE_MEDIA mPlatform;

    public SnsPlatform(String keyword, String showWord, String icon, SHARE_MEDIA platform) {
        this.mKeyword = keyword;
        this.mShowWord = showWord;
        this.mIcon = icon;
        this.mPlatform = platform;
    }
}
