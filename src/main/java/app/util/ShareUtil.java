/*
 * Shows a share board with two WeChat targets and, when asked, a custom download button, then
 * either shares or saves the image at imageUrl. share2 builds an instance, sets imageUrl and opens
 * the board with "Y". Board taps reach boardListener, which first notifies clickHandler. For a
 * platform tap it loads the bitmap through Glide and shares it. For the download button it
 * requests storage permissions and, once all are granted, calls downloadImage and then
 * saveBitmapToFile. The Activity is held weakly, and each entry point reads it again through
 * getActivity, returning quietly when it is gone or finishing.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.valvovo.app.life.base.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

/**
 * 自定义分享类
 */
public class ShareUtil {

    public static final String TAG = "ShareUtil";

    /**
     * Held weakly so this helper does not keep a closed screen in memory; always read it through
     * getActivity rather than directly.
     */
    private WeakReference<BaseActivity> activityRef; // 持有当前的 Activity
    private ShareAction shareAction; // 分享操作对象
    private UMShareListener shareListener = new EmptyShareListener(); // 分享回调
    private ShareClickHandler clickHandler = new ShareClickHandler(); // 点击事件处理回调
    /**
     * Read by boardListener when a button is tapped, for both sharing and downloading; it stays
     * empty unless set before the tap, as share2 does.
     */
    private String imageUrl = ""; // 图片地址

    /**
     * ShareUtil 构造函数
     *
     * @param activity 当前的 Activity
     * @param listener 分享回调监听器
     * @param handler  点击事件处理回调
     */
    public ShareUtil(final BaseActivity activity, final UMShareListener listener, final ShareClickHandler handler) {
        this.activityRef = new WeakReference<>(activity); // 初始化 Activity 的弱引用
        this.shareListener = listener != null ? listener : new EmptyShareListener(); // 如果监听器为空，使用空实现
        this.clickHandler = handler != null ? handler : new ShareClickHandler(); // 初始化点击事件处理回调
    }

    /**
     * 获取当前的 Activity
     * <p>
     * return 当前 Activity 或 null
     */
    public BaseActivity getActivity() {
        BaseActivity activity = activityRef.get(); // 返回弱引用中的 Activity
        // A finishing Activity counts as gone too, so no dialog, Glide request or toast is started
        // for a closing screen.
        return (activity == null || activity.isFinishing()) ? null : activity;
    }

    /**
     * 分享回调的空实现
     */
    public static class EmptyShareListener implements UMShareListener {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // 分享开始
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // 分享结果
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // 分享错误
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // 分享取消
        }
    }

    /**
     * 显示分享面板
     */
    public void showShareBoard(final String hasDownload) {
        Activity activity = getActivity(); // 获取 Activity
        if (activity == null) return; // 如果 Activity 为空，返回

        ShareBoardConfig config = new ShareBoardConfig();
        // 设置分享板属性
        config.setStatusBarHeight(0) // 设置状态栏高度
                .setShareboardBackgroundColor(activity.getResources().getColor(com.rich.oauth.R.color.white)) // 设置背景颜色
                .setMenuItemBackgroundColor(Color.TRANSPARENT) // 设置菜单项背景颜色
                .setMenuItemTextColor(Color.BLACK) // 设置菜单项文字颜色
                .setTitleTextColor(Color.WHITE) // 设置标题文字颜色
                .setTitleText("SHARE TO"); // 设置标题文字

        // Stored in a field only to open the board; the actual share is sent by a separate
        // ShareAction built in boardListener.
        shareAction = new ShareAction(activity); // 创建 ShareAction 实例
        // Only "Y" adds the download button; null, empty and "N" show the two share targets alone,
        // and any other value opens no board.
        if (TextUtils.isEmpty(hasDownload) || "N".equals(hasDownload)) { // 如果 hasDownload 为空或为 "N"
            // 仅设置可显示的分享选项
            shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE) // 显示微信和微信朋友圈
                    .setShareboardclickCallback(boardListener) // 添加分享面板点击回调
                    .open(config); // 打开分享面板
        } else if ("Y".equals(hasDownload)) {
            // The "download" keyword given to addButton is the value boardListener switches on
            // when this custom button is tapped.
            shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE) // 显示微信和微信朋友圈
                    .addButton("下载", "download", "ic_download", "ic_download") // 添加下载按钮
                    .setShareboardclickCallback(boardListener) // 添加分享面板点击回调
                    .open(config); // 打开分享面板
        }

    }

    /**
     * 获取图片链接并下载
     */
    public void downloadImage(String imageUrl) {
        // The parameter hides the imageUrl field; onGranted passes the field's value in.
        BaseActivity activity = getActivity(); // 获取 Activity
        if (activity == null) return; // 如果 Activity 为空，返回

        // 使用 Glide 加载图片并获取 Bitmap
        Glide.with(activity)
                .asBitmap() // 加载 Bitmap 类型
                .load(imageUrl) // 设置图片 URL
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE) // 不限制尺寸以获取原图
                .into(new SimpleTarget<Bitmap>() {
                    // Glide reads Integer.MIN_VALUE as its original-size marker, so the full
                    // bitmap arrives here. The file name is the local time in yyyyMMddHHmmss form,
                    // so two saves in the same second share one name and the later one overwrites
                    // the first.
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // 在此处处理下载成功后的原图 Bitmap
                        saveBitmapToFile(resource, new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".jpg"); // 保存 Bitmap
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // Toasts are posted to the UI thread using the Activity captured when the
                        // load started.
                        activity.runOnUiThread(() -> Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show());
                    }
                });
    }

    /**
     * 保存图片到本地
     *
     * @param bitmap   要保存的 Bitmap
     * @param fileName 文件名
     */
    private void saveBitmapToFile(Bitmap bitmap, String fileName) {
        BaseActivity activity = getActivity(); // 获取 Activity
        if (activity == null) return; // 如果 Activity 为空，返回

        // Writes to the root of shared external storage, which is why the download path first
        // requests the storage permissions.
        File file = new File(Environment.getExternalStorageDirectory(), fileName); // 创建文件
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file); // 打开输出流
            // 100 is the highest JPEG quality setting; JPEG keeps no alpha, so transparent areas
            // are not preserved.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out); // 压缩并写入文件
            out.flush();
            out.close();
            activity.runOnUiThread(() -> {
                // The media-scanner broadcast asks the system to index the new file so that
                // gallery apps can see it.
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                ToastHelper.showShortToast("保存成功");
            });
        } catch (Exception e) {
            // Any failure while opening, writing or closing the stream ends here and is reported
            // as a failed save.
            activity.runOnUiThread(() -> ToastHelper.showShortToast("保存失败"));
            e.printStackTrace(); // 捕获并打印异常
        } finally {
            try {
                // On success the stream was already closed in the try block, so this is a second
                // close; any exception from it is ignored.
                out.close(); // 确保关闭输出流
            } catch (Exception e) {
                // 关闭失败时忽略
            }
        }
    }

    /**
     * 接收分享面板点击事件
     */
    public ShareBoardlistener boardListener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            BaseActivity activity = getActivity(); // 获取 Activity
            if (activity == null) return; // 如果 Activity 为空，返回

            // The handler hears about every tap, platform or custom button, before any share or
            // download begins.
            clickHandler.onPlatformSelected(snsPlatform, share_media); // 处理点击事件

            // Buttons added with addButton come back with a null SHARE_MEDIA and are told apart by
            // snsPlatform.mKeyword; a keyword not matched by the switch does nothing.
            if (share_media == null) { // 处理自定义按钮点击事件
                switch (snsPlatform.mKeyword) {
                    // Asks for both storage permissions. explainReasonBeforeRequest shows the
                    // rationale dialog before the system prompt, and a permanent denial leads to
                    // the settings dialog instead.
                    case "download":
                        // 权限
                        PermissionX.init(activity)
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                .explainReasonBeforeRequest()
                                .onExplainRequestReason((scope, deniedPer, grantedPer) -> showRationale(scope, deniedPer, grantedPer)) // 说明权限用途
                                .onForwardToSettings((scope, deniedPer) -> showDenied(scope, deniedPer)) // 引导用户去设置中开启权限
                                .request((allGranted, grantedPer, deniedPer) -> onGranted(allGranted, grantedPer, deniedPer)); // 第一个参数表示是否全部都允许
                        break;
                }
            } else {
                // 准备分享的图片
                Glide.with(activity)
                        .asBitmap() // 加载 Bitmap 类型
                        .load(imageUrl) // 加载 URL
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE) // 不限制尺寸以获取原图
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The share content is built from the loaded bitmap rather than
                                // from the URL, so the image is fetched locally before the target
                                // app opens.
                                UMImage image = new UMImage(activity, resource); // 创建 UMImage 实例
                                image.setThumb(image); // 设置缩略图
                                // Uses the platform chosen on the board and the caller's listener,
                                // which the constructor has replaced with a no-op if null was
                                // passed.
                                new ShareAction(activity) // 创建分享操作
                                        .setPlatform(share_media) // 设置平台
                                        .setCallback(shareListener) // 添加分享回调
                                        .withMedia(image) // 设置媒体内容
                                        .share(); // 执行分享
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                activity.runOnUiThread(() -> Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show());
                            }
                        });

            }
        }

        private void onGranted(boolean allGranted, List<String> grantedPer, List<String> deniedPer) {
            // A partial grant does nothing: the image is downloaded only when every requested
            // permission was granted.
            if (allGranted) {
                // 保存图片到本地
                downloadImage(imageUrl);
            }
        }

        private void showRationale(ExplainScope scope, List<String> deniedPer, boolean grantedPer) {
            scope.showRequestReasonDialog(deniedPer, "i小康相册权限，用于投保或在线服务的人脸识别、图像识别、影像上传等功能", "允许", "取消");
        }

        private void showDenied(ForwardScope scope, List<String> deniedPer) {
            scope.showForwardToSettingsDialog(deniedPer, "请在应用信息-权限中打开所需权限", "去打开", "取消");
        }
    };

    /**
     * 将 Base64 字符串（逗号后的部分）解码为图片
     *
     * @param imageBase64 带前缀的 Base64 图片字符串
     * @return 解码得到的 Bitmap
     */
    public Bitmap decodeBase64Image(String imageBase64) {
        // Expects a prefixed string such as "data:image/png;base64,<data>"; the segment after the
        // first comma is decoded, and a string with no comma throws
        // ArrayIndexOutOfBoundsException.
        String base64 = imageBase64.split(",")[1];
        byte[] imageBytes = Base64.decode(base64, Base64.DEFAULT); // 解码 Base64 数据
        // BitmapFactory returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length); // 从字节数组创建 Bitmap
    }

    /**
     * 分享点击回调接口
     */
    public static class ShareClickHandler {
        /**
         * 分享平台点击事件
         *
         * @param platform 分享平台
         * @param shareMedia 分享媒介
         */
        public void onPlatformSelected(SnsPlatform platform, SHARE_MEDIA shareMedia) {
            // 处理点击事件
        }
    }

    /**
     * 通用的分享
     *
     * @param activity 当前的 Activity
     */
    public static void share2(final BaseActivity activity, final UMShareListener listener, final ShareClickHandler handler, final String imageUrl) {
        // Builds a one-off helper and sets imageUrl before the board can be tapped, since the tap
        // handlers read it then; "Y" always adds the download button.
        ShareUtil shareUtil = new ShareUtil(activity, listener, handler);
        shareUtil.imageUrl = imageUrl;
        shareUtil.showShareBoard("Y");
    }

}
