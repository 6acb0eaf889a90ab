/*
 * Builds a two-button privacy consent dialog on CustomDialog. Each constructor forwards to the
 * matching superclass constructor and then inflates pop_private, keeping its views in fields. The
 * content text is built with SpanUtils and holds two orange, non-underlined links; each link opens
 * a web page through Navigator, one for the service agreement and one for the privacy policy. The
 * setters and getters let callers change texts and attach the confirm and cancel listeners, which
 * the dialog does not set itself.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.valvovo.app.life.R;
import com.valvovo.app.life.ui.activity.GuideActivity;

import app.util.Navigator;

public class PrivacyDialog extends CustomDialog {

    private ImageView logoView;
    private TextView cancelView;
    private TextView contentView;
    private TextView sureView;
    private TextView titleView;


    /**
     * Every constructor calls initViews only after super returns, so the view fields are filled
     * before any getter or setter can run.
     */
    public PrivacyDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    public PrivacyDialog(Context context, float mAlpha, int themeResId) {
        super(context, mAlpha, themeResId);
        initViews();
    }

    public PrivacyDialog(Context context, boolean isCancel, DialogInterface.OnCancelListener cancelListener) {
        super(context, isCancel, cancelListener);
        initViews();
    }

    public PrivacyDialog(Context context) {
        super(context);
        initViews();
    }

    public PrivacyDialog(Activity activity) {
        super(activity);
        initViews();
    }

    /** 初始化控件 */
    private void initViews() {
        // Inflates with a null parent, so the root's layout params are not applied at this step;
        // the view becomes the dialog content at the end of the method.
        View mContentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_private, null);
        logoView = (ImageView) mContentView.findViewById(R.id.iv_logo);
        sureView = (TextView) mContentView.findViewById(R.id.tv_sure);
        cancelView = (TextView) mContentView.findViewById(R.id.tv_cancel);
        contentView = (TextView) mContentView.findViewById(R.id.tv_content);
        // In the SpanUtils chain, appendLine ends its text with a line break, and each
        // setClickSpan styles only the text appended just before it, so only the two bracketed
        // titles are clickable. Nothing is shown until create() writes the result into
        // contentView.
        SpanUtils.with(contentView).appendLine("示例应用非常重视您的个人信息安全，我们采用了严格的数据保护措施。").
                append("您选择【同意并进入】即表示已充分阅读、理解并接受").append("《服务协议》、")
                .setClickSpan(Color.parseColor("#FC6E0E"),false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the context of the inflated view to start the page, with SERVICE_AGREEMENT
                // as the address and "服务协议" as the title.
                Navigator.openWebActivity(GuideActivity.SERVICE_AGREEMENT,true,"服务协议",false,mContentView.getContext());
            }
        }).append("《隐私政策》").setClickSpan(Color.parseColor("#FC6E0E"),false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same call for the privacy policy, with PRIVACY_POLICY and the title "隐私政策".
                Navigator.openWebActivity(GuideActivity.PRIVACY_POLICY,true,"隐私政策",false,mContentView.getContext());

            }
        }).appendLine("的全部内容。").append("您也可以选择【退出并关闭】，示例应用将无法为您提供产品或服务。").create();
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
        // Sets plain text in place of the spanned consent text, so both links are lost once this
        // is called.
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
