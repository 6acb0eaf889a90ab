/*
 * Binds product rows like PosterProductAdapter but shows posters through PosterAdapter and also
 * makes the product header clickable. Tapping R.id.poster_product_click opens PosterEditActivity
 * with only productName, while tapping a poster adds productCode and the tapped poster's
 * posterConfigId. Both paths cast getContext() to Activity.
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

public class PosterProductListAdapter extends BaseQuickAdapter<PosterListBean.ProductItem, BaseViewHolder> implements LoadMoreModule {

    public PosterProductListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PosterListBean.ProductItem item) {
        helper.setText(R.id.poster_product_name, item.getProductName());
        // The header listener is set on every bind so a recycled row opens the current item, not
        // the one it showed before.
        helper.getView(R.id.poster_product_click).setOnClickListener(v -> onProductClick(item, v));
        bindPosterList(helper, item);
    }

    private void bindPosterList(BaseViewHolder helper, PosterListBean.ProductItem item) {
        //获取rv_product
        RecyclerView rvPoster = (RecyclerView) helper.getView(R.id.rv_product);

        // A new adapter is made per bind, so each row's poster strip shows only its own product's
        // list.
        BaseQuickAdapter adapter = new PosterAdapter(R.layout.item_poster_list2);
        //设置RecyclerView的LayoutManager为水平方向的LinearLayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvPoster.setLayoutManager(linearLayoutManager);
        rvPoster.setAdapter(adapter);


        //开启barseAdapter的动画
        adapter.setAnimationEnable(true);

        // The lambda captures this row's item, so position indexes that item's poster list.
        adapter.setOnItemClickListener((posterAdapter, view, position) -> openPosterEditWithId(item, posterAdapter, view, position));
        //绑定数据
        adapter.setNewInstance(item.getPcPostVOList());
    }

    /**
     * getContext() must be an Activity, or the cast throws.
     */
    private void openEditor(PosterListBean.ProductItem item) {
        Bundle bundle = new Bundle();
        bundle.putString("productName", item.getProductName());
        Navigator.startActivityWithExtras((Activity) getContext(), PosterEditActivity.class, bundle);
    }

    /**
     * The header click passes only the item on; the view is not used.
     */
    private void onProductClick(PosterListBean.ProductItem item, View view) {
        openEditor(item);
    }

    /**
     * position is the index in the nested adapter, whose data is item.getPcPostVOList(), so
     * get(position) is the tapped poster; getContext() must be an Activity or the cast throws.
     */
    private void openPosterEditWithId(PosterListBean.ProductItem item, BaseQuickAdapter posterAdapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("productName", item.getProductName());
        bundle.putString("productCode", item.getProductCode());
        bundle.putString("posterConfigId", item.getPcPostVOList().get(position).getPosterConfigId());
        Navigator.startActivityWithExtras((Activity) getContext(), PosterEditActivity.class, bundle);
    }
}
