// Stand-in for the UMeng SDK's entry point (com.umeng.socialize.UMShareAPI): WeChat sign-in answers with the user set by setWeChatUser.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** The action code a profile sign-in reports. */
    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private static Map<String, String> weChatUser;

    private UMShareConfig shareConfig = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * The WeChat user a sign-in answers with (set by the start or a test); a null unionid means no
     * user, and sign-ins fail.
     */
    public static synchronized void setWeChatUser(String unionid, String name, String iconurl) {
        if (unionid == null) {
            weChatUser = null;
            return;
        }
        weChatUser = new HashMap<>();
        weChatUser.put("unionid", unionid);
        weChatUser.put("name", name);
        weChatUser.put("iconurl", iconurl);
    }

    public void setShareConfig(UMShareConfig shareConfig) {
        this.shareConfig = shareConfig == null ? new UMShareConfig() : shareConfig;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> user;
        synchronized (UMShareAPI.class) {
            user = weChatUser == null ? null : new HashMap<>(weChatUser);
        }
        if (platform != SHARE_MEDIA.WEIXIN || user == null) {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("没有可授权的微信用户"));
            return;
        }
        if (!shareConfig.needAuthOnGetUserInfo) {
            user.remove("name");
            user.remove("iconurl");
        }
        listener.onComplete(platform, ACTION_GET_PROFILE, user);
    }

    /** Results of other apps' screens: this stand-in opens none for a result, so there is nothing to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Holds no screen or connection, so there is nothing to free. */
    public void release() {
    }
}
