package ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvovo.app.life.R;
import com.valvovo.app.life.bean.PosterListBean;
import com.valvovo.app.life.ui.activity.PosterEditActivity;

import f.b0_2;

import app.util.Navigator;

/**
 * One row per product: its name plus a horizontal list of that product's posters.
 */
public class PosterProductAdapter extends d4.f_2<PosterListBean.ProductItem, BaseViewHolder> implements n4.e_2 {

    public PosterProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void E(@b0_2 BaseViewHolder helper, PosterListBean.ProductItem item) {
        helper.setText(R.id.poster_product_name, item.getProductName());
        bindPosterList(helper, item);
    }

    private void bindPosterList(BaseViewHolder helper, PosterListBean.ProductItem item) {
        RecyclerView rvPoster = (RecyclerView) helper.getView(R.id.rv_product);

        // A new inner adapter and layout manager are made on every bind, so a recycled row never
        // keeps another product's posters.
        d4.f_2 adapter = new PosterDataAdapter(R.layout.item_poster_data_list2);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(N());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvPoster.setLayoutManager(linearLayoutManager);
        rvPoster.setAdapter(adapter);
        adapter.K0(true);
        // Tapping a poster opens the editor for that product and that poster.
        adapter.setOnItemClickListener((posterAdapter, view, position) -> openPosterEdit(item, posterAdapter, view, position));
        //绑定数据
        adapter.k1(item.getPcPostVOList());
    }

    /**
     * N() must be an Activity, or the cast throws. Extras carry productName, productCode and
     * posterConfigId.
     */
    private void openPosterEdit(PosterListBean.ProductItem item, d4.f_2 posterAdapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("productName", item.getProductName());
        bundle.putString("productCode", item.getProductCode());
        // position comes from the inner adapter, whose data is the same getPcPostVOList, so the
        // index lines up.
        bundle.putString("posterConfigId", item.getPcPostVOList().get(position).getPosterConfigId());
        Navigator.startActivityWithExtras((Activity) N(), PosterEditActivity.class, bundle);
    }

}
