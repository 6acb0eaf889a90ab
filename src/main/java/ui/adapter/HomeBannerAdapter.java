/*
 * Feeds home banner entries to a banner carousel; each page is a full-size ImageView built in code
 * rather than inflated, cropped to fill, with the banner image loaded by Glide.
 */
package ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valvovo.app.life.bean.HomeBean;
import com.youth.banner.adapter.BannerAdapter;

import androidx.annotation.NonNull;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<HomeBean.DataDTO.BannerListDTO, HomeBannerAdapter.BannerViewHolder> {


    public HomeBannerAdapter(List<HomeBean.DataDTO.BannerListDTO> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the page without distortion, trimming whichever edges overflow.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeBean.DataDTO.BannerListDTO data, int position, int size) {
        // The holder has no other views, so binding only swaps the image; Glide bound to that view
        // drops any earlier request on it.
        Glide.with(holder.imageView)
                .load(data.getBannerImage())
                .into(holder.imageView);
    }


    /**
     * Inner holder that exposes the ImageView directly so onBindView needs no lookup.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

}
