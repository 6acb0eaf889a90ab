/*
 * Shows a poster image whose URL arrives in intent extras, and handles sharing. A share click
 * first asks the server through PosterApi.checkPosterStatus for posterConfigId. Only code "200"
 * opens the share board through ShareUtil.share2 with imageUrl; any other code shows msg in a
 * toast. The platform the user picks is mapped to a code in ShareCallback and reported with
 * promotionId through recordShare.
 */
package com.valvovo.app.life.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvovo.app.life.R;
import com.valvovo.app.life.base.BaseActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.lang.ref.WeakReference;

import app.util.ShareUtil;
import app.util.ToastHelper;

import com.bumptech.glide.request.RequestOptions;

import log.Logger;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.callback.HttpCallback;

import retrofit2.Call;

import app.network.api.PosterApi;

public class PosterPreviewActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_title)
    public View rlTitle;
    @BindView(R.id.rl_back)
    public View rlBack;
    @BindView(R.id.back)
    public View back;
    @BindView(R.id.preview)
    public ImageView preview;
    @BindView(R.id.poster_share)
    public View posterShare;

    /**
     * These start empty and are overwritten by readIntentExtras. Bundle.getString returns null for
     * a missing key, so they can become null.
     */
    private String imageUrl = "";
    private String promotionId = "";
    private String posterConfigId = "";

    private void requestShareConfig() {
        PosterApi.checkPosterStatus(PosterPreviewActivity.this, new HttpCallback() {
            @Override
            public void onResponse(Call<String> call, String response) {
                Logger.log(response);
                JSONObject jsonObject = JSON.parseObject(response);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                switch (code) {
                    case "200":
                        // Passes a ShareCallback that holds this activity only weakly, so a
                        // pending share callback does not keep the activity alive.
                        ShareUtil.share2(PosterPreviewActivity.this, null, new ShareCallback(PosterPreviewActivity.this), imageUrl);
                        break;
                    default:
                        ToastHelper.showShortToast(msg);
                        break;
                }
            }
        }, posterConfigId);
    }



    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // With no extras, all three fields keep their empty defaults.
        if (extras == null) {
            return;
        }
        imageUrl = extras.getString("imageUrl");
        promotionId = extras.getString("promotionId");
        posterConfigId = extras.getString("posterConfigId");
    }

    private void bindClickListeners() {
        rlBack.setOnClickListener(this::onCloseClicked);
        back.setOnClickListener(this::onBackClicked);
        posterShare.setOnClickListener(this::onShareClicked);
    }

    private void loadPreviewImage() {
        ViewTreeObserver vto = preview.getViewTreeObserver();
        // Loads the image only after the first layout pass, when the view has been measured. The
        // listener then removes itself, so the load runs once.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                preview.getWidth();

                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

                Glide.with(PosterPreviewActivity.this)
                        .applyDefaultRequestOptions(options)
                        .load(imageUrl)
                        .into(preview);
                preview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void onCloseClicked(View v) {
        finish();
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onShareClicked(View v) {
        requestShareConfig();
    }

    /**
     * Reports the chosen platform with promotionId. The response is ignored.
     */
    public void recordShare(String platform) {

        PosterApi.reportShare(PosterPreviewActivity.this, new HttpCallback() {
            @Override
            public void onResponse(Call<String> call, String response) {
            }
        }, promotionId, platform);
    }

    /**
     * Maps the chosen share target to a platform code: null gives "2", WEIXIN gives "1" and
     * WEIXIN_CIRCLE gives "3". Any other target returns without reporting, and nothing is reported
     * if the activity is gone or finishing.
     */
    public class ShareCallback extends ShareUtil.ShareClickHandler {
        private WeakReference<PosterPreviewActivity> activityRef;
        public ShareCallback(PosterPreviewActivity context) {
            this.activityRef = new WeakReference<>(context);
        }

        @Override
        public void onPlatformSelected(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            PosterPreviewActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            String platform = "";
            if (share_media == null) {
                platform = "2";
            } else {
                switch (share_media){
                    case WEIXIN:
                        platform = "1";
                        break;
                    case WEIXIN_CIRCLE:
                        platform = "3";
                        break;
                    default:
                        return;
                }
            }
            activity.recordShare(platform);
        }

    }




    @Override
    public void initViews() {
        rlTitle.setBackgroundColor(Color.WHITE);
        tvTitle.setText("海报预览");
        // The extras are read before the image load is set up, so imageUrl holds the passed value
        // when the layout listener fires.
        readIntentExtras();
        bindClickListeners();
        loadPreviewImage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_poster_preview;
    }
}
