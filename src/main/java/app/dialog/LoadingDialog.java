/*
 * Shows a loading dialog with an animated GIF, played through Glide, on a transparent window with
 * no visible dimming. The constructor inflates the content first and then adjusts the window.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valvovo.app.life.R;

public class LoadingDialog extends Dialog {

    private Context context;

    public LoadingDialog(Context context) {
        super(context);
        // Has to be assigned before initView, which passes this field to Glide.
        this.context = context;
        initView();
        setWindowStyle();
    }

    /**
     * 设置窗口样式
     */
    private void setWindowStyle() {
        //设置背景样式
        WindowManager.LayoutParams layionLayoutParams = getWindow().getAttributes();
        // With dimAmount set to 0, the FLAG_DIM_BEHIND added below dims nothing, so the screen
        // behind stays at full brightness.
        layionLayoutParams.dimAmount = 0;
        getWindow().setAttributes(layionLayoutParams);
        //添加flag
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //设置透明背景
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        View mContentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_process, null);
        ImageView loadingImage = (ImageView) mContentView.findViewById(R.id.loading_image);
        // asGif makes Glide decode the drawable as an animated GIF.
        Glide.with(context).asGif().load(R.drawable.loading).into(loadingImage);
        setContentView(mContentView);
    }
}
