// Stand-in for the UMeng share SDK's share action and share board (com.umeng.socialize.ShareAction): no WeChat SDK behind it.
package com.umeng.socialize;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The share board is a bottom dialog that lists the display list and the added buttons and hands
 * the chosen one to the board listener. share() passes the media to WeChat as a plain Android
 * share intent; without WeChat installed it reports an error to the callback.
 */
public class ShareAction {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private final Activity activity;
    private final List<SnsPlatform> platforms = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private UMImage image;
    private UMWeb web;
    private Dialog board;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        for (SHARE_MEDIA media : list) {
            platforms.add(new SnsPlatform(media.name().toLowerCase(), media.getShowWord(), null, media));
        }
        return this;
    }

    /**
     * grayicon is ignored in this stub, while the UMeng SDK takes it as the name of a second
     * drawable for the button.
     */
    public ShareAction addButton(String showword, String keyword, String icon, String grayicon) {
        platforms.add(new SnsPlatform(keyword, showword, icon, null));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        open(new ShareBoardConfig());
    }

    /**
     * All entries sit in one row of equal widths, with no title or cancel button, unlike the UMeng
     * SDK's board, which lays its entries out in a grid.
     */
    public void open(ShareBoardConfig config) {
        close();
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(config.getShareboardBackgroundColor());
        int padding = dp(16);
        panel.setPadding(padding, padding, padding, padding);

        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (final SnsPlatform sns : platforms) {
            TextView item = new TextView(activity);
            item.setText(sns.mShowWord);
            item.setTextColor(config.getMenuItemTextColor());
            item.setBackgroundColor(config.getMenuItemBackgroundColor());
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, dp(12), 0, dp(12));
            int icon = TextUtils.isEmpty(sns.mIcon) ? 0
                    : activity.getResources().getIdentifier(sns.mIcon, "drawable", activity.getPackageName());
            if (icon != 0) {
                item.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            }
            item.setOnClickListener(v -> {
                close();
                if (boardListener != null) {
                    boardListener.onclick(sns, sns.mPlatform);
                }
            });
            row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        }
        panel.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        board = new Dialog(activity);
        board.requestWindowFeature(Window.FEATURE_NO_TITLE);
        board.setContentView(panel);
        Window window = board.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(config.getShareboardBackgroundColor()));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        board.show();
    }

    public void close() {
        if (board != null && board.isShowing()) {
            board.dismiss();
        }
        board = null;
    }

    /**
     * The share goes out as a plain ACTION_SEND intent, and onResult fires as soon as that screen
     * starts. The UMeng SDK shares through WeChat's own SDK and reports onResult or onCancel only
     * after WeChat returns. This stub never calls onCancel.
     */
    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        Intent intent;
        try {
            intent = shareIntent();
        } catch (Exception e) {
            fail(e);
            return;
        }
        if (intent == null) {
            fail(new IllegalStateException("没有分享内容"));
            return;
        }
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            intent.setPackage(WECHAT_PACKAGE);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            fail(new IllegalStateException("没有安装应用", e));
            return;
        }
        if (callback != null) {
            callback.onResult(platform);
        }
    }

    private void fail(Throwable t) {
        if (callback != null) {
            callback.onError(platform, t);
        }
    }

    private Intent shareIntent() throws Exception {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (web != null) {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            String text = TextUtils.isEmpty(web.getDescription()) ? web.getUrl() : web.getDescription() + "\n" + web.getUrl();
            intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(web.getTitle()) ? text : web.getTitle() + "\n" + text);
            return intent;
        }
        if (image != null && image.getBitmap() != null) {
            File dir = new File(activity.getCacheDir(), "share");
            dir.mkdirs();
            File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                image.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return intent;
        }
        if (image != null && !TextUtils.isEmpty(image.getUrl())) {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, image.getUrl());
            return intent;
        }
        return null;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }
}
