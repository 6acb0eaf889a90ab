// Stand-in for the carrier one-click login SDK's auth page settings (com.rich.oauth.core.UIConfigBuild).
package com.rich.oauth.core;

import android.graphics.Color;
import android.view.View;

/**
 * The settings the auth page uses; the setters without a field only style parts this plain page
 * does not have (status bar, back image, checkbox image, the agreement's second screen).
 */
public class UIConfigBuild {

    View authContentView;
    int numberColor = Color.BLACK;
    int numberSize = 24;
    boolean numberBold;
    int numberOffsetX;
    int numFieldOffsetY = 200;
    int loginBtnBg;
    String loginBtnText = "本机号码一键登录";
    int loginBtnTextColor = Color.WHITE;
    int loginBtnTextSize = 16;
    boolean loginBtnTextBold;
    int loginBtnHight = 48;
    int logBtnOffsetY = 280;
    int logBtnMarginLeft;
    int logBtnMarginRight;
    boolean protocolSelected;
    String checkTipText;
    String protocolName;
    String protocolUrl;
    String secondProtocolName;
    String secondProtocolUrl;
    String privacyContentText;
    int privacyOffsetY = 360;
    int privacyMarginLeft;
    int privacyMarginRight;
    int privacyTextSize = 12;
    int clauseBaseColor = Color.GRAY;
    int clauseColor = Color.BLUE;
    boolean autoClosAuthPage = true;

    private UIConfigBuild() {
    }

    public static class Builder {

        private final UIConfigBuild config = new UIConfigBuild();

        public Builder setAuthContentView(View view) {
            config.authContentView = view;
            return this;
        }

        public Builder setStatusBar(int color, boolean lightMode) {
            return this;
        }

        public Builder setFitsSystemWindows(boolean fitsSystemWindows) {
            return this;
        }

        public Builder setBackButton(boolean hidden) {
            return this;
        }

        public Builder setNumberColor(int color) {
            config.numberColor = color;
            return this;
        }

        public Builder setNumberSize(int size, boolean bold) {
            config.numberSize = size;
            config.numberBold = bold;
            return this;
        }

        public Builder setNumberOffsetX(int offsetX) {
            config.numberOffsetX = offsetX;
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            config.numFieldOffsetY = offsetY;
            return this;
        }

        public Builder setLoginBtnBg(int resId) {
            config.loginBtnBg = resId;
            return this;
        }

        public Builder setLoginBtnText(String text) {
            config.loginBtnText = text;
            return this;
        }

        public Builder setLoginBtnTextColor(int color) {
            config.loginBtnTextColor = color;
            return this;
        }

        public Builder setLoginBtnTextSize(int size) {
            config.loginBtnTextSize = size;
            return this;
        }

        public Builder setLoginBtnTextBold(boolean bold) {
            config.loginBtnTextBold = bold;
            return this;
        }

        /**
         * The width is dropped: RichAuth's button always fills the row between its left and right
         * margins.
         */
        public Builder setLoginBtnWidth(int width) {
            return this;
        }

        public Builder setLoginBtnHight(int height) {
            config.loginBtnHight = height;
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            config.logBtnOffsetY = offsetY;
            return this;
        }

        public Builder setLogBtnMarginLeft(int margin) {
            config.logBtnMarginLeft = margin;
            return this;
        }

        public Builder setLogBtnMarginRight(int margin) {
            config.logBtnMarginRight = margin;
            return this;
        }

        public Builder setProtocolSelected(boolean selected) {
            config.protocolSelected = selected;
            return this;
        }

        public Builder setCheckTipText(String text) {
            config.checkTipText = text;
            return this;
        }

        public Builder setProtocol(String name, String url) {
            config.protocolName = name;
            config.protocolUrl = url;
            return this;
        }

        public Builder setSecondProtocol(String name, String url) {
            config.secondProtocolName = name;
            config.secondProtocolUrl = url;
            return this;
        }

        public Builder setPrivacyContentText(String text) {
            config.privacyContentText = text;
            return this;
        }

        public Builder setPrivacyBookSymbol(boolean bookSymbol) {
            return this;
        }

        public Builder setPrivacyAnimationBoolean(boolean animation) {
            return this;
        }

        public Builder setPrivacyColor(int clauseColor, int baseColor) {
            config.clauseColor = clauseColor;
            config.clauseBaseColor = baseColor;
            return this;
        }

        public Builder setPrivacyOffsetY(int offsetY) {
            config.privacyOffsetY = offsetY;
            return this;
        }

        public Builder setPrivacyMarginLeft(int margin) {
            config.privacyMarginLeft = margin;
            return this;
        }

        public Builder setPrivacyMarginRight(int margin) {
            config.privacyMarginRight = margin;
            return this;
        }

        public Builder setPrivacyTextSize(int size) {
            config.privacyTextSize = size;
            return this;
        }

        public Builder setClauseBaseColor(int color) {
            config.clauseBaseColor = color;
            return this;
        }

        public Builder setClauseColor(int color) {
            config.clauseColor = color;
            return this;
        }

        /**
         * Ignored: RichAuth always lays the agreement row out from the left.
         */
        public Builder setIsGravityCenter(boolean center) {
            return this;
        }

        public Builder setCheckBoxLocation(int location) {
            return this;
        }

        public Builder setCheckBoxImageWidth(int width) {
            return this;
        }

        public Builder setCheckBoxImageheight(int height) {
            return this;
        }

        public Builder setPrivacyNavBgColor(int color) {
            return this;
        }

        public Builder setPrivacyNavTextColor(int color) {
            return this;
        }

        public Builder setPrivacyNavTextSize(int size) {
            return this;
        }

        public Builder setPrivacyNavReturnBackClauseLayoutResID(int layoutResId) {
            return this;
        }

        public Builder setAutoClosAuthPage(boolean autoClose) {
            config.autoClosAuthPage = autoClose;
            return this;
        }

        public Builder setAppLanguageType(int languageType) {
            return this;
        }

        public UIConfigBuild build() {
            return config;
        }
    }
}
