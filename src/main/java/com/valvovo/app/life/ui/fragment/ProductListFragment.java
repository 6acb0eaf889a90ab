/*
 * Shows a paged list of products for one product code, with pull-to-refresh, load-more and two
 * kinds of clicks that open web pages. initData reads the code, wires the adapter and its
 * listeners, then requests page 1. requestProducts sends the page number it was given. Its
 * callback ignores responses for pages other than pageCounter.pageNum, fills or extends the list,
 * updates the load-more state and advances the counter. A refresh resets the counter to 1, and
 * load-more requests whatever page the counter holds, so all requests and callbacks share
 * pageCounter and currentPage.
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
import com.blankj.utilcode.util.ToastUtils;
import com.valvovo.app.life.R;
import com.valvovo.app.life.bean.ProductBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.valvovo.app.life.base.BaseFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.net.ApiConfig;
import app.net.StringCallback;

import app.network.api.ApiService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.util.Navigator;

import app.util.SpUtil;
import log.Logger;

import ui.adapter.ProductListAdapter;

public class ProductListFragment extends BaseFragment {
    public static final String PRODUCT_CODE_KEY = "PRODUCT_CODE";
    /**
     * Sent as pageSize on every request.
     */
    private static final int PAGE_SIZE = 10;
    public ProductListAdapter adapter;
    private String productCode;
    @BindView(R.id.rv_product)
    public RecyclerView rvProduct;
    @BindView(R.id.swipeLayout)
    public SwipeRefreshLayout swipeLayout;
    // Total page count reported by the last response.
    private int currentPage = 1;
    private PageCounter pageCounter = new PageCounter();

    // Page number of the next request.
    public static class PageCounter {
        public int pageNum = 1;

        public boolean isFirstPage() {
            // Used by the callback to decide between replacing the list and appending to it.
            return this.pageNum == 1;
        }

        public void nextPage() {
            // Only a successful response for the current page calls this, so a failed page is
            // asked for again on retry.
            this.pageNum++;
        }

        public void resetPage() {
            this.pageNum = 1;
        }
    }

    private void onProductClick(BaseQuickAdapter quickAdapter, View view, int i) {
        // The click position indexes the adapter data directly, so it must match the list shown.
        String productLink = this.adapter.getData().get(i).getJumpLink();
        String AgentCode = SpUtil.getString("SP_AGENT_CODE");
        String AgentCom = SpUtil.getString("SP_AGENT_COM");
        String SaleChannel = SpUtil.getString("SP_SALE_CHANNEL");
        // The agent values from SpUtil are appended with "&", so the jump link is expected to
        // carry a query string already. For example, "p?id=1" becomes
        // "p?id=1&agentCode=A&agentCom=B&saleChannel=C".
        String url = productLink + "&agentCode=" + AgentCode + "&agentCom=" + AgentCom + "&saleChannel=" + SaleChannel;
        Navigator.openWebPage(url, getActivity());
        Logger.log(productLink + "&agentCode=" + AgentCode + "&agentCom=" + AgentCom + "&saleChannel=" + SaleChannel);
    }

    private void loadNextPage() {
        // The counter was already advanced past the last loaded page, so this requests the next
        // one.
        requestProducts(pageCounter.pageNum, this.productCode);
    }

    /**
     * page is captured by the callback below so it can detect responses that are out of date.
     */
    private void requestProducts(int page, String productCode) {
        Map<String, String> params = new HashMap<>();
        params.put("productTypeCode", productCode);
        // isFirst and productName are always sent empty, so there is no name filter.
        params.put("isFirst", "");
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        params.put("productName", "");
        String code = SpUtil.getString("SP_AGENT_CODE");
        params.put("agentCode", code);
        Logger.log(JSON.toJSONString(params));
        // The whole parameter map goes to the gateway as one JSON string argument.
        ApiConfig.gatewayClient.create(ApiService.class).getProductList(JSON.toJSONString(params)).enqueue(new StringCallback() {
            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                // This drops responses that no longer match the counter. For example, load-more
                // sends page 3, then a refresh resets the counter to 1. When the page-3 response
                // arrives, 3 != 1, so it is discarded.
                if (page != ProductListFragment.this.pageCounter.pageNum) {
                    return;
                }
                JSONObject res = JSON.parseObject(response);
                String code2 = res.getString("code");
                String msg = res.getString("msg");
                // An error code leaves the counter unchanged and marks load-more as failed, so the
                // same page can be tried again.
                if (!code2.equals("200")) {
                    ToastUtils.showShort(msg);
                    stopLoadingOnFailure();
                } else {
                    if (ProductListFragment.this.swipeLayout != null) {
                        ProductListFragment.this.swipeLayout.setRefreshing(false);
                    }
                    // Turns load-more back on after refreshProducts switched it off.
                    ProductListFragment.this.adapter.getLoadMoreModule().setEnableLoadMore(true);
                    ProductBean bean = JSON.parseObject(response, ProductBean.class);
                    List<ProductBean.DataDTO.ListDTO> list = bean.getData().getList();
                    ProductListFragment.this.currentPage = bean.getData().getPages();
                    if (ProductListFragment.this.pageCounter.isFirstPage()) {
                        ProductListFragment.this.adapter.setList(list);
                    } else {
                        ProductListFragment.this.adapter.addData(list);
                    }
                    // This compares the total page count with the page just loaded. For example,
                    // with 3 pages, page 3 ends load-more and page 2 allows it to continue.
                    if (ProductListFragment.this.currentPage == ProductListFragment.this.pageCounter.pageNum) {
                        ProductListFragment.this.adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        ProductListFragment.this.adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // The counter advances only after the list is updated, so isFirstPage above
                    // still refers to the page just handled.
                    ProductListFragment.this.pageCounter.nextPage();
                }
            }

            @Override
            public void onError(Throwable ex) {
                // Errors show the message and stop the loading indicators. The page number stays
                // the same.
                ToastUtils.showShort(ex.getMessage());
                Logger.log(ex.getMessage());
                // Errors from requests that are out of date still show a toast and are logged, but
                // they do not touch the indicators of the current request.
                if (page == ProductListFragment.this.pageCounter.pageNum) {
                    stopLoadingOnFailure();
                }
            }
        });
    }

    /**
     * Shared by the error-code branch and the network-error branch. It stops the refresh spinner
     * and re-enables load-more in its failed state so the user can retry.
     */
    private void stopLoadingOnFailure() {
        if (this.swipeLayout != null) {
            this.swipeLayout.setRefreshing(false);
        }
        this.adapter.getLoadMoreModule().setEnableLoadMore(true);
        this.adapter.getLoadMoreModule().loadMoreFail();
    }

    private void initRecyclerView() {
        this.adapter = new ProductListAdapter(R.layout.item_good_product);
        this.rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.rvProduct.setAdapter(this.adapter);
        this.adapter.setAnimationEnable(true);
        this.adapter.setEmptyView(R.layout.no_data_view);
        // A pull-to-refresh reloads the list from page 1.
        this.swipeLayout.setOnRefreshListener(() -> refreshProducts());
        this.adapter.setOnItemClickListener((quickAdapter, view, i) -> onProductClick(quickAdapter, view, i));
        this.adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter quickAdapter, @NonNull View view, int i) {
                // Only the tv_material child opens the product information page. It appends
                // productCode with "?" and saleChannel with "&".
                if (view.getId() == R.id.tv_material) {
                    Navigator.openWebPage(ProductListFragment.this.adapter.getData().get(i).getProductInformation() + "?productCode=" + ProductListFragment.this.adapter.getData().get(i).getProductCode() + "&saleChannel=" + SpUtil.getString("SP_SALE_CHANNEL"), ProductListFragment.this.getActivity());
                    Logger.log("产品资料---" + ProductListFragment.this.adapter.getData().get(i).getProductInformation() + "?productCode=" + ProductListFragment.this.adapter.getData().get(i).getProductCode() + "&saleChannel=" + SpUtil.getString("SP_SALE_CHANNEL"));
                }
            }
        });
        // Load-more asks for the page the counter currently holds.
        this.adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadNextPage());
    }

    private void refreshProducts() {
        // The counter is reset before the request, so the callback's page check and isFirstPage
        // both see page 1.
        this.pageCounter.resetPage();
        requestProducts(this.pageCounter.pageNum, this.productCode);
        // Load-more stays off until the response re-enables it, either on success or in
        // stopLoadingOnFailure.
        this.adapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    @Override
    public View inflateContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_product, container, false);
    }

    @Override
    public void initData() {
        // Arguments are required here, because getArguments() is not null-checked.
        this.productCode = getArguments().getString(PRODUCT_CODE_KEY);
        // The adapter must exist before the request, because the callback writes into it.
        initRecyclerView();
        requestProducts(this.pageCounter.pageNum, this.productCode);
    }
}
