/*
 * Feeds poster items to a banner carousel; each page is a full-size ImageView built in code,
 * showing the poster example image center-cropped and rounded by Glide.
 */
package ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valvovo.app.life.bean.PosterListBean;
import com.youth.banner.adapter.BannerAdapter;

import androidx.annotation.NonNull;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

public class PosterBannerAdapter extends BannerAdapter<PosterListBean.PosterItem, PosterBannerAdapter.PosterBannerViewHolder> {


    public PosterBannerAdapter(List<PosterListBean.PosterItem> datas) {
        super(datas);
    }

    @Override
    public PosterBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // No scale type is set here; the crop comes from the centerCrop option applied at bind
        // time.
        return new PosterBannerViewHolder(imageView);
    }

    @Override
    public void onBindView(PosterBannerViewHolder holder, PosterListBean.PosterItem data, int position, int size) {
        // A new options object is built on every bind; the RoundedCorners value is 20.
        RequestOptions myoption = new RequestOptions().centerCrop().transform(new RoundedCorners(20));

        // Unlike PosterAdapter, no disk-cache strategy is set, so Glide's default applies; the
        // request is bound to the page's itemView.
        Glide.with(holder.itemView)
                .load(data.getPosterExample())
                .apply(myoption)
                .into(holder.imageView);
    }


    /**
     * Inner holder that keeps the page's ImageView so onBindView can load into it directly.
     */
    public class PosterBannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public PosterBannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

}
