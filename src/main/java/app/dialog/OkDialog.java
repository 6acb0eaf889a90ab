/*
 * Builds a single-button dialog on CustomDialog. Each constructor forwards to the matching
 * superclass constructor and then inflates dialog_ok, keeping the logo, title, content and confirm
 * views in fields. The setters write text or a click listener straight onto those fields, and the
 * getters expose the views for any other change. The dialog attaches no click listener of its own;
 * callers supply one through setSureListener.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvovo.app.life.R;

public class OkDialog extends CustomDialog {

    private ImageView logoView;
    private TextView contentView;
    private TextView sureView;
    private TextView titleView;


    /**
     * Every constructor calls initViews only after super returns, so the view fields are filled
     * before any getter or setter can run.
     */
    public OkDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    public OkDialog(Context context, float mAlpha, int themeResId) {
        super(context, mAlpha, themeResId);
        initViews();
    }

    public OkDialog(Context context, boolean isCancel, DialogInterface.OnCancelListener cancelListener) {
        super(context, isCancel, cancelListener);
        initViews();
    }

    public OkDialog(Context context) {
        super(context);
        initViews();
    }

    public OkDialog(Activity activity) {
        super(activity);
        initViews();
    }

    /** 初始化控件 */
    private void initViews() {
        // Inflates with a null parent, so the root's layout params are not applied at this step;
        // the view becomes the dialog content at the end of the method.
        View mContentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ok, null);
        logoView = (ImageView) mContentView.findViewById(R.id.iv_logo);
        sureView = (TextView) mContentView.findViewById(R.id.tv_sure);
        contentView = (TextView) mContentView.findViewById(R.id.tv_content);
        // 使内容内的文本可复制
        contentView.setTextIsSelectable(true);
        titleView = (TextView) mContentView.findViewById(R.id.tv_title);
        setContentView(mContentView);
    }

    /** 以下为获取控件的方法*/
    public TextView getContentView() {
        return contentView;
    }

    public ImageView getLogoView() {
        return logoView;
    }

    public TextView getSureView() {
        return sureView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * 设置内容文字
     * @param text
     */
    public void setContentText(String text){
        // Replaces the whole content text.
        contentView.setText(text);
    }

    /**
     * 设置确定按钮文字
     * @param text
     */
    public void setSureText(String text){
        sureView.setText(text);
    }

    /**
     * 设置标题文字
     * @param text
     */
    public void setTitleText(String text){
        titleView.setText(text);
    }

    /**
     * 确定点击事件
     * @param listener
     */
    public void setSureListener(View.OnClickListener listener) {
        // Replaces any earlier confirm listener; passing null removes it.
        sureView.setOnClickListener(listener);
    }
}
