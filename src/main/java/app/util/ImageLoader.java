/*
 * Loads images with Glide into ImageViews and implements the picture-selector library's
 * ImageEngine, so the app and that library load images through one shared instance. Plain loads go
 * straight into the view. The callback variant decodes a Bitmap through its own target, so it can
 * hide the caller's loading indicator and send the bitmap to the long-image view when that view is
 * showing.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Glide image loading, also handed to PictureSelector as its ImageEngine.
 */
public class ImageLoader implements ImageEngine {

    /**
     * Created eagerly when the class loads; the class keeps no per-call state, so one instance can
     * serve every caller.
     */
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Loaded as a Bitmap because the long-image view takes an ImageSource built from a bitmap,
        // not from a drawable.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // The loading indicator is hidden on failure as well, so the caller is not left
                // waiting; callback may be null.
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(Bitmap resource) {
                // A null resource leaves the loading indicator showing and both views unchanged.
                if (resource == null) {
                    return;
                }
                if (callback != null) {
                    callback.onHideLoading();
                }
                // The long view is used only while it is VISIBLE; a null or hidden long view falls
                // back to the plain ImageView.
                if (longImageView != null && longImageView.getVisibility() == View.VISIBLE) {
                    longImageView.setImage(ImageSource.bitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers decode as a Bitmap, which shows only the first frame of an animated image,
        // and are cropped to fill the view.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid thumbnails keep Glide's default drawable decoding, so animated images can play, and
        // are cropped to fill the cell.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
