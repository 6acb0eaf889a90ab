// Stand-in for the UMeng share SDK's board style (com.umeng.socialize.shareboard.ShareBoardConfig).
package com.umeng.socialize.shareboard;

import android.graphics.Color;

public class ShareBoardConfig {

    int shareboardBackgroundColor = Color.WHITE;
    int menuItemBackgroundColor = Color.TRANSPARENT;
    int menuItemTextColor = Color.DKGRAY;

    /** The board is a bottom dialog, which no status bar covers. */
    public ShareBoardConfig setStatusBarHeight(int statusBarHeight) {
        return this;
    }

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        this.shareboardBackgroundColor = color;
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundColor(int color) {
        this.menuItemBackgroundColor = color;
        return this;
    }

    public ShareBoardConfig setMenuItemTextColor(int color) {
        this.menuItemTextColor = color;
        return this;
    }

    /** The board shows no title, which its callers colour as the board itself. */
    public ShareBoardConfig setTitleTextColor(int color) {
        return this;
    }

    public ShareBoardConfig setTitleText(String titleText) {
        return this;
    }

    public int getShareboardBackgroundColor() {
        return shareboardBackgroundColor;
    }

    public int getMenuItemBackgroundColor() {
        return menuItemBackgroundColor;
    }

    public int getMenuItemTextColor() {
        return menuItemTextColor;
    }
}
