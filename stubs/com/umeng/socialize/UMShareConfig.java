// Stand-in for the UMeng SDK's settings (com.umeng.socialize.UMShareConfig).
package com.umeng.socialize;

public class UMShareConfig {

    boolean needAuthOnGetUserInfo = false;

    /** true: a sign-in also hands over the user's profile (name, icon), not only the unionid. */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuthOnGetUserInfo) {
        this.needAuthOnGetUserInfo = needAuthOnGetUserInfo;
        return this;
    }
}
