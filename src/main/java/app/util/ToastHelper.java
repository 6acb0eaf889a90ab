package app.util;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Short toasts (blankj ToastUtils, which posts to the main thread).
 */
public class ToastHelper {

    public static void showShortToast(CharSequence msg) {
        ToastUtils.showShort(msg);
    }

    public static void show(String msg) {
        ToastUtils.showShort(msg);
    }
}
