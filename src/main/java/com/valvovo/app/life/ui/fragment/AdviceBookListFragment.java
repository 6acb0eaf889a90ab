/*
 * Shows a paged, pull-to-refresh list of recommendation items for the product type code passed in
 * the fragment arguments. setupViews creates the adapter and its listeners, and then requestList
 * asks the gateway for one page. The success callback either replaces or appends the list and
 * tells the load-more module whether more pages remain. The Pager cursor is shared by refresh,
 * load-more and the response handler. Refresh resets it to 1, and only a successful response
 * advances it, so paging.page is always the next page to ask for.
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
import com.valvovo.app.life.bean.AdviceBookBean;

import com.valvovo.app.life.base.BaseFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.net.ApiConfig;
import app.net.StringCallback;

import app.network.api.ApiService;

import app.util.Navigator;

import app.util.SpUtil;
import log.Logger;

import ui.adapter.AdviceBookAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.List;

public class AdviceBookListFragment extends BaseFragment {

    public static final String PRODUCT_CODE_KEY = "PRODUCT_CODE";
    /**
     * Items per request, also used as the divisor for the total page count and as the short-page
     * test that ends loading.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Despite its name, this holds the total page count computed from the last response, not the
     * page being requested.
     */
    private int pageNum = 1;

    /**
     * Page cursor starting at 1. isFirstPage decides whether a response replaces the list or is
     * appended to it.
     */
    public static class Pager {
        public int page = 1;
        public boolean isFirstPage() { return page == 1; }
        public void nextPage() { page++; }
        public void reset() { page = 1; }
    }
    private Pager paging = new Pager();

    @BindView(R.id.rv_product)
    public RecyclerView rvProduct;
    @BindView(R.id.swipeLayout)
    public SwipeRefreshLayout swipeLayout;
    public AdviceBookAdapter adapter;

    private String productCode;

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_advice_book, container, false);
    }

    @Override
    public void initData() {
        // Requires an arguments bundle; without one getArguments returns null and this line
        // throws.
        productCode = getArguments().getString(PRODUCT_CODE_KEY);
        // The adapter must exist before the request, because every response path uses it.
        setupViews();
        requestList(paging.page, productCode);
    }

    private void requestList(int page,String productTypeCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("productTypeCode", productTypeCode);
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        params.put("productName", "");
        // The agent code read from SpUtil is sent with each request and also appended to the item
        // links below.
        params.put("agentCode", SpUtil.getString("SP_AGENT_CODE"));
        Logger.log(JSON.toJSONString(params));
        ApiConfig.gatewayClient.create(ApiService.class)
                .getRecommendationList(JSON.toJSONString(params))
                .enqueue(new StringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        Logger.log(s);
                        JSONObject json = JSON.parseObject(s);
                        String code = json.getString("code");
                        String msg = json.getString("msg");
                        switch (code) {
                            case "200":
                                //立马结束刷新动画
                                if (null != swipeLayout) {
                                swipeLayout.setRefreshing(false);
                                }
                                adapter.getLoadMoreModule().setEnableLoadMore(true);
                                AdviceBookBean bean = JSON.parseObject(s, AdviceBookBean.class);
                                List<AdviceBookBean.DataDTO.ListDTO> list = bean.getData().getList();
                                //计算总页数
                                pageNum = (int) Math.ceil(bean.getData().getSize()/(double)PAGE_SIZE);
                                // The empty view is set whenever a page comes back empty,
                                // whichever page it was.
                                if (list.size() <= 0) {
                                adapter.setEmptyView(R.layout.no_data_view);
                                }
                                // Page 1 (the first load or a refresh) replaces the adapter data;
                                // later pages are appended.
                                if(paging.isFirstPage()){
                                    adapter.setList(list);
                                }else{
                                    adapter.addData(list);
                                }
                                // Loading ends on a short page or on the last computed page. With
                                // 23 items, page 3 returns 3 items, which is below 10, so
                                // loadMoreEnd is called.
                                if(list.size() < PAGE_SIZE || pageNum == paging.page){
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                }else{
                                    adapter.getLoadMoreModule().loadMoreComplete();
                                }
                                //处理加载更多逻辑
                                paging.nextPage();
                                break;
                            // Any code other than "200" shows msg and stops the loading. Paging and
                            // the list stay unchanged.
                            default:
                                ToastUtils.showShort(msg);
                                if (null != swipeLayout) {
                                swipeLayout.setRefreshing(false);
                                }
                                adapter.getLoadMoreModule().setEnableLoadMore(true);
                                adapter.getLoadMoreModule().loadMoreFail();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the message is shown and logged and the loading stops. The
                        // page cursor is not advanced.
                        ToastUtils.showShort(e.getMessage());
                        Logger.log(e.getMessage());
                        if (null != swipeLayout) {
                        swipeLayout.setRefreshing(false);
                        }
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    private void setupViews() {
        adapter = new AdviceBookAdapter(R.layout.item_advice_book);
        rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvProduct.setAdapter(adapter);
        adapter.setAnimationEnable(true);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the response replace the list. Load-more stays off
                // until a response turns it back on.
                paging.reset();
                requestList(paging.page, getProductCode(AdviceBookListFragment.this));
                //刷新时禁止手动加载操作
                adapter.getLoadMoreModule().setEnableLoadMore(false);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                // The agent code, agent company and sale channel from SpUtil are added to the
                // item's link as extra '&' parameters before the web page opens.
                Navigator.openWebPage(adapter.getData().get(position).getRecommendationLink() + "&agentCode=" + SpUtil.getString("SP_AGENT_CODE") + "&agentCom=" + SpUtil.getString("SP_AGENT_COM") + "&saleChannel=" + SpUtil.getString("SP_SALE_CHANNEL"),getActivity());
                Logger.log(adapter.getData().get(position).getRecommendationLink() + "&agentCode=" + SpUtil.getString("SP_AGENT_CODE") + "&agentCom=" + SpUtil.getString("SP_AGENT_COM") + "&saleChannel=" + SpUtil.getString("SP_SALE_CHANNEL"));
            }
        });
        // 条目子视图点击事件
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseAdapter, @NonNull View view, int position) {
                // Only taps on the tv_material child open the product information page, with the
                // product code appended.
                if (view.getId() == R.id.tv_material) {
                    Navigator.openWebPage(adapter.getData().get(position).getProductInformation() + "&productCode=" + adapter.getData().get(position).getProductCode(),getActivity());
                }
            }
        });
        //加载更多处理
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the cursor's current page, which a successful response has already
                // moved past the last page loaded.
                requestList(paging.page, getProductCode(AdviceBookListFragment.this));
            }
        });
    }

    /**
     * Static accessor for the product code kept from the arguments, used by the refresh and
     * load-more listeners.
     */
    public static String getProductCode(AdviceBookListFragment adviceBookListFragment) {
        return adviceBookListFragment.productCode;
    }

}
