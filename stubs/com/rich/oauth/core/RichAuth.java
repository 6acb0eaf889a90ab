// Stand-in for the carrier one-click login SDK (com.rich.oauth.core.RichAuth): answers with the SIM number set by setSimNumber.
package com.rich.oauth.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;

import org.json.JSONObject;

/**
 * No carrier is asked: the SIM number and its operator come from setSimNumber (the start or a
 * test). Without one, pre-login and login fail. The token handed to the app is the SIM number; the
 * auth page is a full-screen dialog over the calling activity.
 */
public class RichAuth {

    private static final RichAuth INSTANCE = new RichAuth();

    private static String simNumber;
    private static String operatorType = "";

    private RichAuth() {
    }

    public static RichAuth getInstance() {
        return INSTANCE;
    }

    /**
     * @param phone        the SIM's number, null for no SIM
     * @param type         "1" China Mobile, "2" China Unicom, "3" China Telecom
     */
    public static synchronized void setSimNumber(String phone, String type) {
        simNumber = phone;
        operatorType = type == null ? "" : type;
    }

    private static synchronized String number() {
        return simNumber;
    }

    public String getOperatorType(Context context) {
        synchronized (RichAuth.class) {
            return TextUtils.isEmpty(simNumber) ? "" : operatorType;
        }
    }

    /**
     * Answers at once on the caller's thread, before preLogin returns, whereas the carrier SDK
     * answers only after querying the carrier's network.
     */
    public void preLogin(Activity activity, PreLoginCallback callback) {
        if (TextUtils.isEmpty(number())) {
            callback.onPreLoginFailure(error("200010", "未检测到SIM卡，无法使用本机号码登录"));
        } else {
            callback.onPreLoginSuccess();
        }
    }

    public void login(final Activity activity, final TokenCallback callback, final UIConfigBuild config) {
        final String phone = number();
        if (TextUtils.isEmpty(phone)) {
            callback.onTokenFailureResult(error("200010", "未检测到SIM卡，无法使用本机号码登录"));
            return;
        }
        final Dialog page = new Dialog(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(0xFFFFFFFF);

        View content = config.authContentView;
        if (content != null) {
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        TextView numberView = new TextView(activity);
        numberView.setText(mask(phone));
        numberView.setTextColor(config.numberColor);
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.numberSize);
        if (config.numberBold) {
            numberView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        FrameLayout.LayoutParams numberLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        numberLp.topMargin = dp(activity, config.numFieldOffsetY);
        numberLp.leftMargin = dp(activity, config.numberOffsetX);
        root.addView(numberView, numberLp);

        final CheckBox agree = new CheckBox(activity);
        agree.setChecked(config.protocolSelected);

        Button loginButton = new Button(activity);
        loginButton.setText(config.loginBtnText);
        loginButton.setTextColor(config.loginBtnTextColor);
        loginButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.loginBtnTextSize);
        loginButton.setTypeface(config.loginBtnTextBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        if (config.loginBtnBg != 0) {
            loginButton.setBackgroundResource(config.loginBtnBg);
        }
        FrameLayout.LayoutParams buttonLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp(activity, config.loginBtnHight), Gravity.TOP);
        buttonLp.topMargin = dp(activity, config.logBtnOffsetY);
        buttonLp.leftMargin = dp(activity, config.logBtnMarginLeft);
        buttonLp.rightMargin = dp(activity, config.logBtnMarginRight);
        root.addView(loginButton, buttonLp);

        LinearLayout privacy = new LinearLayout(activity);
        privacy.setOrientation(LinearLayout.HORIZONTAL);
        privacy.setBaselineAligned(false); // a baseline shift would push the text's second line out of the row
        privacy.addView(agree);
        TextView privacyText = new TextView(activity);
        privacyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.privacyTextSize);
        privacyText.setText(privacyText(activity, config));
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        privacy.addView(privacyText);
        FrameLayout.LayoutParams privacyLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        privacyLp.topMargin = dp(activity, config.privacyOffsetY);
        privacyLp.leftMargin = dp(activity, config.privacyMarginLeft);
        privacyLp.rightMargin = dp(activity, config.privacyMarginRight);
        root.addView(privacy, privacyLp);

        loginButton.setOnClickListener(v -> {
            if (!agree.isChecked()) {
                callback.onCheckboxChecked(activity, json("checkTip", config.checkTipText));
                return;
            }
            callback.onLoginClickStart(activity, json("phone", mask(phone)));
            String current = number();
            if (TextUtils.isEmpty(current)) {
                callback.onTokenFailureResult(error("200010", "未检测到SIM卡，无法使用本机号码登录"));
            } else {
                callback.onTokenSuccessResult(current, getOperatorType(activity));
            }
            callback.onLoginClickComplete(activity, json("phone", mask(phone)));
            if (config.autoClosAuthPage && page.isShowing()) {
                page.dismiss();
            }
        });

        page.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                callback.onBackPressedListener();
                return true;
            }
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        page.setContentView(root);
        page.show();
    }

    private CharSequence privacyText(final Context context, UIConfigBuild config) {
        String text = config.privacyContentText == null ? "" : config.privacyContentText;
        String operatorClause = operatorClause();
        text = text.replace("$$运营商条款$$", operatorClause);
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(config.clauseBaseColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        link(context, spannable, text, config.protocolName, config.protocolUrl, config.clauseColor);
        link(context, spannable, text, config.secondProtocolName, config.secondProtocolUrl, config.clauseColor);
        link(context, spannable, text, operatorClause, null, config.clauseColor);
        return spannable;
    }

    private static void link(final Context context, SpannableString spannable, String text, String name, final String url, int color) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        int start = text.indexOf(name);
        if (start < 0) {
            return;
        }
        int end = start + name.length();
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // no browser: the link stays unopened
                }
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private String operatorClause() {
        switch (getOperatorType(null)) {
            case "1":
                return "中国移动认证服务条款";
            case "2":
                return "联通统一认证服务条款";
            case "3":
                return "天翼账号服务与隐私协议";
            default:
                return "运营商条款";
        }
    }

    /** The number as the page shows it: the middle four digits hidden. */
    private static String mask(String phone) {
        if (phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    private static String error(String code, String msg) {
        try {
            return new JSONObject().put("code", code).put("msg", msg).toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    private static JSONObject json(String key, String value) {
        JSONObject object = new JSONObject();
        try {
            object.put(key, value);
        } catch (Exception e) {
            // a String value always fits
        }
        return object;
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
