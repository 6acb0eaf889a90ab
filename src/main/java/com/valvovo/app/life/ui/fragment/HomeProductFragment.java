/*
 * Loads a short product list for the product type code given in the fragment arguments and shows
 * it in a RecyclerView, with taps opening product web pages. Every successful response builds a
 * new adapter and new listeners from the returned list. The list reloads when a bus event carrying
 * code 1118485 arrives, using the product code saved in initData.
 */
package com.valvovo.app.life.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import app.util.Navigator;

import event.BusEvent;

import app.util.SpUtil;
import log.Logger;

import ui.adapter.ProductAdapter;

import java.util.HashMap;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class HomeProductFragment extends BaseFragment {

    @BindView(R.id.rv_product)
    public RecyclerView rvProduct;
    public ProductAdapter adapter;
    /**
     * Replaced on each successful load, and the click listeners read from this field, so they
     * always index into the latest list.
     */
    public List<ProductBean.DataDTO.ListDTO> productList;

    private String productCode;
    public static final String PRODUCT_CODE_KEY = "PRODUCT_CODE";

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_product, container, false);
    }

    @Override
    public void initData() {
        // The fragment must be created with an arguments bundle, or this line throws.
        productCode = getArguments().getString(PRODUCT_CODE_KEY);
        Logger.log("productCode---" + productCode);
        loadProducts(productCode);
    }

    private void loadProducts(String pCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("productTypeCode", pCode);
        // Only page 1 is requested, with at most 3 items, together with the isFirst flag set to
        // "Y".
        params.put("isFirst", "Y");
        params.put("pageNum", "1");
        params.put("pageSize", "3");
        params.put("productName", "");
        params.put("agentCode", SpUtil.getString("SP_AGENT_CODE"));
        Logger.logRequest(JSON.toJSONString(params));

        ApiService apiService = ApiConfig.gatewayClient.create(ApiService.class);
        apiService.getProductList(JSON.toJSONString(params))
                .enqueue(new StringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        Logger.log(s);
                        JSONObject json = JSON.parseObject(s);
                        String code = json.getString("code");
                        String msg = json.getString("msg");

                        switch (code) {
                            case "200":
                                ProductBean bean = JSON.parseObject(s, ProductBean.class);
                                productList = bean.getData().getList();
                                // Adapter, layout manager and listeners are all recreated on every
                                // success, so a reload replaces the previous adapter instead of
                                // updating it.
                                adapter = new ProductAdapter(R.layout.item_good_product, productList);
                                rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rvProduct.setAdapter(adapter);
                                adapter.setAnimationEnable(true);

                                adapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                        // The stored link gets the agent code, agent company and
                                        // sale channel from SpUtil appended as '&' parameters
                                        // before the web page opens.
                                        Navigator.openWebPage(productList.get(position).getJumpLink() + "&agentCode=" + SpUtil.getString("SP_AGENT_CODE") + "&agentCom=" + SpUtil.getString("SP_AGENT_COM") + "&saleChannel=" + SpUtil.getString("SP_SALE_CHANNEL"), getActivity());
                                        Logger.log(productList.get(position).getJumpLink() + "&agentCode=" + SpUtil.getString("SP_AGENT_CODE") + "&agentCom=" + SpUtil.getString("SP_AGENT_COM") + "&saleChannel=" + SpUtil.getString("SP_SALE_CHANNEL"));
                                    }
                                });
                                // 条目子视图点击事件
                                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                        // Only taps on the tv_material child react; the product
                                        // code is appended to the information link.
                                        if (view.getId() == R.id.tv_material) {
                                            Navigator.openWebPage(productList.get(position).getProductInformation() + "&productCode=" + productList.get(position).getProductCode(), getActivity());
                                        }
                                    }
                                });
                                // An empty result shows the no_data_view layout inside the newly
                                // set adapter.
                                if (productList == null || productList.size() <= 0) {
                                    adapter.setEmptyView(R.layout.no_data_view);
                                }
                                break;
                            default:
                                // For any other code only the message is shown, and the previously
                                // shown list and adapter stay as they were.
                                ToastUtils.showShort(msg);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows and logs the error and leaves the current list as
                        // it is.
                        ToastUtils.showShort(e.getMessage());
                        Logger.log(e.getMessage());
                    }
                });
    }

    @Override
    public boolean isEventBusEnabled() {
        // Set to true so that bus events reach onRefreshEvent below.
        return true;
    }

    @Override
    public void onRefreshEvent(BusEvent event) {
        // Only events with this exact code trigger a reload, and all others are ignored.
        if (event.getCode() == 1118485) {
            loadProducts(productCode);
        }
    }

}
