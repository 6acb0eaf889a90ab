package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

/**
 * Base of the app's dialogs that set their own layout: no title bar and a transparent window
 * background, so only the layout shows.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * @param mAlpha dim amount of the screen behind the dialog (0 to 1)
     */
    public CustomDialog(Context context, float mAlpha, int themeResId) {
        super(context, themeResId);
        init();
        getWindow().setDimAmount(mAlpha);
    }

    public CustomDialog(Context context, boolean isCancel, DialogInterface.OnCancelListener cancelListener) {
        super(context, isCancel, cancelListener);
        init();
    }

    public CustomDialog(Context context) {
        super(context);
        init();
    }

    public CustomDialog(Activity activity) {
        super(activity);
        init();
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
