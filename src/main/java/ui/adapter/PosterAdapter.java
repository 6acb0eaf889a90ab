/*
 * Binds poster items to rows showing the poster name and a preview image, which Glide
 * center-crops, rounds with RoundedCorners(20) and caches on disk.
 */
package ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.valvovo.app.life.R;
import com.valvovo.app.life.bean.PosterListBean;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

public class PosterAdapter extends BaseQuickAdapter<PosterListBean.PosterItem, BaseViewHolder> implements LoadMoreModule {

    /**
     * Only a layout id is taken; data arrives later through the base adapter, and LoadMoreModule
     * gives it load-more support.
     */
    public PosterAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, PosterListBean.PosterItem item) {
        helper.setText(R.id.poster_name, item.getPosterName());
        // Options are rebuilt per bind: centerCrop(), RoundedCorners of 20, and DiskCacheStrategy.ALL.
        RequestOptions myoption = new RequestOptions().centerCrop().transform(new RoundedCorners(20)).diskCacheStrategy(DiskCacheStrategy.ALL);
        // The request is bound to the adapter's context rather than the row view; the ImageView
        // target still replaces the row's earlier request.
        Glide.with(getContext())
                .load(item.getPosterExample())
                .apply(myoption)
                .into((ImageView) helper.getView(R.id.poster_image));
    }

}
