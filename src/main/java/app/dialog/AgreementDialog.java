/*
 * Builds a two-button dialog on CustomDialog. Each constructor forwards to the matching superclass
 * constructor and then inflates dialog_715, keeping the logo, title, content, confirm and cancel
 * views in fields. Callers change text and click handling through the setters, which write
 * straight onto those fields, or reach the views directly through the getters. The dialog attaches
 * no click listeners of its own; callers supply them with setSureListener and setCancelListener.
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

public class AgreementDialog extends CustomDialog {

    private ImageView logoView;
    private TextView cancelView;
    private TextView contentView;
    private TextView sureView;
    private TextView titleView;


    /**
     * Every constructor calls initViews only after super returns, so the view fields are filled
     * before any getter or setter can run.
     */
    public AgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    public AgreementDialog(Context context, float mAlpha, int themeResId) {
        super(context, mAlpha, themeResId);
        initViews();
    }

    public AgreementDialog(Context context, boolean isCancel, DialogInterface.OnCancelListener cancelListener) {
        super(context, isCancel, cancelListener);
        initViews();
    }

    public AgreementDialog(Context context) {
        super(context);
        initViews();
    }

    public AgreementDialog(Activity activity) {
        super(activity);
        initViews();
    }

    /** 初始化控件 */
    private void initViews() {
        // Inflates with a null parent, so the root's layout params are not applied at this step;
        // the view becomes the dialog content at the end of the method.
        View mContentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_715, null);
        logoView = (ImageView) mContentView.findViewById(R.id.iv_logo);
        sureView = (TextView) mContentView.findViewById(R.id.tv_sure);
        cancelView = (TextView) mContentView.findViewById(R.id.tv_cancel);
        contentView = (TextView) mContentView.findViewById(R.id.tv_content);
        // 使内容内的文本可复制
        contentView.setTextIsSelectable(true);
        titleView = (TextView) mContentView.findViewById(R.id.tv_title);
        setContentView(mContentView);
    }

    /** 以下为获取控件的方法*/
    public TextView getCancelView() {
        return cancelView;
    }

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
     * 设置取消按钮文字
     * @param text
     */
    public void setCancelText(String text){
        cancelView.setText(text);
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
     * 取消点击事件
     * @param listener
     */
    public void setCancelListener(View.OnClickListener listener){
        // Replaces any earlier cancel listener; passing null removes it.
        cancelView.setOnClickListener(listener);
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
