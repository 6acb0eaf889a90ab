/*
 * Binds poster statistics rows: a preview image cropped to a square from its top, plus view, sign
 * and share counts as text. The image is loaded twice: first as a bitmap to learn its size, then
 * again with a CropTransformation whose side is the bitmap's shorter edge. A tag on the ImageView
 * records which item the row now shows, so a first load that finishes after the row was rebound is
 * dropped.
 */
package ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.valvovo.app.life.R;
import com.valvovo.app.life.bean.PosterListBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.wasabeef.glide.transformations.CropTransformation;

public class PosterDataAdapter extends BaseQuickAdapter<PosterListBean.PosterItem, BaseViewHolder> implements LoadMoreModule {

    public PosterDataAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PosterListBean.PosterItem item) {
        ImageView posterImage = helper.getView(R.id.poster_image);
        // Clearing cancels any pending request from the row's earlier item before the tag is
        // replaced.
        Glide.with(getContext()).clear(posterImage);
        posterImage.setTag(R.id.poster_image, item);
        Glide.with(getContext()).asBitmap().load(item.getPosterExample()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // Identity check: only the item set by the latest bind may start the second load.
                if (posterImage.getTag(R.id.poster_image) != item) {
                    return;
                }
                // The square side is the shorter edge; e.g. a 600x900 bitmap gives 600, so a
                // 600x600 square is cut from the top.
                int rw = Math.min(bitmap.getWidth(), bitmap.getHeight());
                Glide.with(PosterDataAdapter.this.getContext()).load(item.getPosterExample()).transform(new CropTransformation(rw, rw, CropTransformation.CropType.TOP)).into(posterImage);
            }
        });
        // Counts are shown as plain numbers via String.valueOf.
        helper.setText(R.id.view_data, String.valueOf(item.getViewCount()));
        helper.setText(R.id.sign_data, String.valueOf(item.getTransformInsuranceCount()));
        helper.setText(R.id.share_data, String.valueOf(item.getShareCount()));
        LinearLayout linearLayout = (LinearLayout) helper.findView(R.id.poster_data_ll);
        Drawable drawable = linearLayout.getBackground();
        // The background is wrapped in a ClipDrawable the first time and reused on later binds;
        // level 10000 is the maximum, so the whole background is drawn.
        ClipDrawable clipDrawable = drawable instanceof ClipDrawable ? (ClipDrawable) drawable
                : new ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        clipDrawable.setLevel(10000);
        linearLayout.setBackground(clipDrawable);
    }
}
