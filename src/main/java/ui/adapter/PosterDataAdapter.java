package ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvovo.app.life.R;
import com.valvovo.app.life.bean.PosterListBean;

import f.b0_2;
import f.c0_2;

import jp.wasabeef.glide.transformations.CropTransformation;

/**
 * Poster card showing the example image plus view, sign and share counts.
 */
public class PosterDataAdapter extends d4.f_2<PosterListBean.PosterItem, BaseViewHolder> implements n4.e_2 {

    public PosterDataAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void E(@b0_2 BaseViewHolder helper, PosterListBean.PosterItem item) {
        // The first load fetches the bitmap only to learn its size. The second load crops a
        // top-anchored square whose side is the shorter edge, so 600×900 shows the top 600×600.
        y2.b_2.D(N()).v().r(item.getPosterExample()).n1(new x3.n_2<Bitmap>() {
            @Override
            public void h(@b0_2 Bitmap bitmap, @c0_2 y3.f_2<? super Bitmap> transition) {
                int rw = Math.min(bitmap.getWidth(), bitmap.getHeight());
                y2.b_2.D(PosterDataAdapter.this.N()).r(item.getPosterExample()).R0(new CropTransformation(rw, rw, CropTransformation.CropType.TOP)).q1((ImageView) helper.getView(R.id.poster_image));
            }
        });
        helper.setText(R.id.view_data, String.valueOf(item.getViewCount()));
        helper.setText(R.id.sign_data, String.valueOf(item.getTransformInsuranceCount()));
        helper.setText(R.id.share_data, String.valueOf(item.getShareCount()));
        // The background is wrapped in a ClipDrawable anchored left, so its visible width follows
        // the drawable level, not the view width.
        LinearLayout linearLayout = (LinearLayout) helper.findView(R.id.poster_data_ll);
        Drawable drawable = linearLayout.getBackground();
        ClipDrawable clipDrawable = new ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        linearLayout.setBackground(clipDrawable);
    }
}
