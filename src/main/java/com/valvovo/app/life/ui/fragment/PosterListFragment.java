/*
 * Shows the posters of one product type, filtered by the owning activity's keyword. initData reads
 * the type from the arguments, finds the activity, sets up the list adapter with an empty view and
 * starts the first load. loadPosters sends one request, and its callback replaces the whole list
 * when the response is successful. The keyword used for each request is kept in lastLoadedType.
 * Each time the fragment is shown again, onHiddenChanged compares that value with the current
 * keyword and loads again only if they differ.
 */
package com.valvovo.app.life.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvovo.app.life.R;
import com.valvovo.app.life.bean.PosterListBean;
import com.valvovo.app.life.ui.activity.PosterMainActivity;

import com.valvovo.app.life.base.BaseFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.network.api.PosterApi;

import java.util.List;

import app.util.ToastHelper;

import app.callback.HttpCallback;

import log.Logger;

import retrofit2.Call;

import ui.adapter.PosterProductListAdapter;

public class PosterListFragment extends BaseFragment {
    public static final String PRODUCT_TYPE_KEY = "PRODUCT_TYPE";
    public PosterProductListAdapter adapter;
    /**
     * Holds the activity keyword at the moment a request was sent, not the product type.
     */
    public String lastLoadedType;
    public PosterMainActivity activity;
    public String productType;
    @BindView(R.id.rv_product)
    public RecyclerView rvProduct;
    @BindView(R.id.swipeLayout)
    public SwipeRefreshLayout swipeLayout;

    public PosterListFragment() {
    }

    /**
     * The activity is kept here, but initData falls back to the host activity when the no-argument
     * constructor was used.
     */
    public PosterListFragment(PosterMainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // A fragment is only reloaded when it becomes visible. Hiding it does nothing.
        if (!hidden) {
            reloadIfTypeChanged();
        }
    }

    @Override
    public View inflateContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_poster, container, false);
    }

    @Override
    public void initData() {
        // getArguments() is not null-checked, so the fragment must be created with an arguments
        // bundle. A missing key leaves productType null, and null is then passed through
        // unchanged.
        this.productType = getArguments().getString(PRODUCT_TYPE_KEY);
        if (this.activity == null) {
            // The cast requires the host to be a PosterMainActivity, because loadPosters reads its
            // keyword.
            this.activity = (PosterMainActivity) getActivity();
        }
        this.adapter = new PosterProductListAdapter(R.layout.item_poster_list);
        this.rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.rvProduct.setAdapter(this.adapter);
        this.adapter.setAnimationEnable(true);
        this.adapter.setEmptyView(R.layout.item_poster_list_empty);
        // Pull-to-refresh is turned off, so new data arrives only from initData or a keyword
        // change.
        this.swipeLayout.setEnabled(false);
        loadPosters();
    }

    /**
     * 加载海报数据
     */
    public void loadPosters() {
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onResponse(Call<String> call, String response) {
                Logger.log(response);
                JSONObject res = JSON.parseObject(response);
                String code = res.getString("code");
                String msg = res.getString("msg");
                // Only code "200" changes the list. Any other code leaves the current items in
                // place and shows msg.
                if (code.equals("200")) {
                    List<PosterListBean.ProductItem> products = JSON.parseObject(response, PosterListBean.class).getData();
                    // setNewInstance replaces every item, because this list has no paging.
                    adapter.setNewInstance(products);
                } else {
                    ToastHelper.showShortToast(msg);
                }
            }
        };
        // A type of "00" is sent as an empty string, and every other type is sent unchanged. The
        // last two arguments are always empty.
        PosterApi.getPosterList(getActivity(), callback, "00".equals(this.productType) ? "" : this.productType, activity.keyword, "", "");
        // This is recorded when the request is sent, not when it succeeds. A failed load with the
        // same keyword therefore does not trigger a reload on the next show.
        lastLoadedType = activity.keyword;
    }

    // Reloads only when the activity's keyword changed since the last load.
    public void reloadIfTypeChanged() {
        // activity.keyword must not be null here, because equals is called on it.
        if (!activity.keyword.equals(lastLoadedType)) {
            loadPosters();
        }
    }
}
