// Stand-in for the UMeng share SDK's board click listener (com.umeng.socialize.utils.ShareBoardlistener).
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {

    /** share_media is null for a button added with addButton; snsPlatform.mKeyword tells which. */
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
}
