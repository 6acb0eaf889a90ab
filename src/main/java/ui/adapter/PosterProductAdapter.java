/*
 * Binds each product to a row holding its name and a nested horizontal RecyclerView of that
 * product's posters, shown through PosterDataAdapter. Tapping a poster opens PosterEditActivity
 * with the product's name and code and the tapped poster's config id.
 */
package ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.valvovo.app.life.R;
import com.valvovo.app.life.bean.PosterListBean;
import com.valvovo.app.life.ui.activity.PosterEditActivity;

import androidx.annotation.NonNull;

import app.util.Navigator;

public class PosterProductAdapter extends BaseQuickAdapter<PosterListBean.ProductItem, BaseViewHolder> implements LoadMoreModule {

    public PosterProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PosterListBean.ProductItem item) {
        helper.setText(R.id.poster_product_name, item.getProductName());
        bindPosterList(helper, item);
    }

    private void bindPosterList(BaseViewHolder helper, PosterListBean.ProductItem item) {
        // A new adapter and layout manager are set on every bind, so a recycled row never keeps
        // the previous product's posters.
        RecyclerView rvPoster = (RecyclerView) helper.getView(R.id.rv_product);

        BaseQuickAdapter adapter = new PosterDataAdapter(R.layout.item_poster_data_list2);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvPoster.setLayoutManager(linearLayoutManager);
        rvPoster.setAdapter(adapter);
        adapter.setAnimationEnable(true);
        // The lambda captures this row's item, so the click position indexes into that item's own
        // poster list.
        adapter.setOnItemClickListener((posterAdapter, view, position) -> openPosterEdit(item, posterAdapter, view, position));
        //绑定数据
        adapter.setNewInstance(item.getPcPostVOList());
    }

    /**
     * getContext() must be an Activity, or the cast throws. Extras carry productName, productCode and
     * posterConfigId.
     */
    private void openPosterEdit(PosterListBean.ProductItem item, BaseQuickAdapter posterAdapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("productName", item.getProductName());
        bundle.putString("productCode", item.getProductCode());
        // position comes from the nested adapter, whose data is this same getPcPostVOList(), so
        // get(position) finds the tapped poster.
        bundle.putString("posterConfigId", item.getPcPostVOList().get(position).getPosterConfigId());
        Navigator.startActivityWithExtras((Activity) getContext(), PosterEditActivity.class, bundle);
    }

}
