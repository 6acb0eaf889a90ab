package ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvovo.app.life.bean.PosterListBean;
import com.youth.banner.adapter.BannerAdapter;

import f.b0_2;

import java.util.List;

import n3.e0_2;

import w3.h_2;

/**
 * Banner pages showing each poster's example image.
 */
public class PosterBannerAdapter extends BannerAdapter<PosterListBean.PosterItem, PosterBannerAdapter.PosterBannerViewHolder> {


    public PosterBannerAdapter(List<PosterListBean.PosterItem> datas) {
        super(datas);
    }

    @Override
    public PosterBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // No scale type is set here, so the image is scaled only by the view default and the
        // request options.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PosterBannerViewHolder(imageView);
    }

    @Override
    public void onBindView(PosterBannerViewHolder holder, PosterListBean.PosterItem data, int position, int size) {
        // A new options object is built on every bind; the e0_2 value is 20.
        h_2 myoption = new h_2().k().R0(new e0_2(20));

        y2.b_2.E(holder.itemView)
                .r(data.getPosterExample())
                .h(myoption)
                .q1(holder.imageView);
    }


    /**
     * The holder's root view is the image itself, so binding needs no view lookup.
     */
    public class PosterBannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public PosterBannerViewHolder(@b0_2 ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

}
