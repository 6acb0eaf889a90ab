/*
 * Shows the agent's poster data: the agent's avatar, name and masked phone, share statistics, and
 * a list of products. loadAll starts three independent network requests. Each one parses the JSON
 * "code" field, updates its own views when it is "200", and otherwise toasts the returned "msg".
 * Pull to refresh repeats loadAll. When the product list is empty, the adapter shows an empty
 * layout whose button closes the page. The doc view opens a dialog explaining the conversion rate.
 */
package com.valvovo.app.life.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.valvovo.app.life.R;
import com.valvovo.app.life.base.BaseActivity;
import com.valvovo.app.life.bean.AgentInfoBean;
import com.valvovo.app.life.bean.PosterListBean;

import app.net.ActivityCallback;
import app.net.ApiConfig;
import app.network.api.ApiService;
import app.dialog.OkDialog;
import app.util.MaskUtil;
import app.util.ToastHelper;

import app.network.api.PosterRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.HttpCallback;

import com.bumptech.glide.request.RequestOptions;

import retrofit2.Call;

import app.util.SpUtil;

import log.Logger;

import com.bumptech.glide.Glide;

import ui.adapter.PosterProductAdapter;

/**
 * 海报数据页面
 */
public class PosterDataActivity extends BaseActivity {


    @BindView(R.id.rv_product)
    public RecyclerView rvProduct;          // 产品列表
    @BindView(R.id.swipeLayout)
    public SwipeRefreshLayout swipeLayout;   // 下拉刷新
    @BindView(R.id.count_share)
    public TextView countShare;
    @BindView(R.id.count_view)
    public TextView countView;
    @BindView(R.id.rate_transform)
    public TextView rateTransform;
    @BindView(R.id.avator)
    public ImageView avator;

    @BindView(R.id.name)
    public TextView tvName;

    @BindView(R.id.phone)
    public TextView tvPhone;


    /**
     * Created in setupRecycler and filled by loadProducts; it must exist before any product
     * response arrives.
     */
    public PosterProductAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_poster_data;
    }

    @Override
    public void initViews() {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .autoDarkModeEnable(true)
                .navigationBarColor(R.color.black)
                .statusBarColor(R.color.transparent)
                .init();

        // setupRecycler must run before loadAll, because loadProducts writes into the adapter it
        // creates.
        setupDocClick();
        setupRecycler();
        loadAll();
        swipeLayout.setOnRefreshListener(() -> onRefresh());
    }

    private void setupDocClick() {
        findViewById(R.id.rate_transform_doc).setOnClickListener(this::onDocClick);
    }

    private void setupRecycler() {
        adapter = new PosterProductAdapter(R.layout.item_poster_data_list);
        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        rvProduct.setAdapter(adapter);
        // With useEmpty on, an empty data list shows the empty layout in place of rows.
        // getEmptyLayout is queried only after setEmptyView, so the button can be found in it.
        adapter.setUseEmpty(true);
        adapter.setEmptyView(R.layout.item_poster_data_list_empty);
        adapter.getEmptyLayout().findViewById(R.id.btn_empty).setOnClickListener(this::onEmptyClick);
    }

    private void onDocClick(View v) {
        showOtherDeviceLoginDialog();
    }

    private void onRefresh() {
        loadAll();
        // The spinner is stopped as soon as the requests are queued, not when their responses
        // arrive.
        swipeLayout.setRefreshing(false);
    }

    private void onEmptyClick(View v) {
        finish();
    }

    /**
     * Takes the clicked view only so it fits the click-listener lambda shape; it just cancels the
     * dialog.
     */
    private static void dismissDialog(OkDialog dialog, View v) {
        dialog.cancel();
    }

    private void loadAgentInfo(){
        Map<String, Object> requestData = new HashMap<>();
        // The agent code read from shared preferences is the only request field, sent as a JSON
        // string.
        requestData.put("agentCode",SpUtil.getString("SP_AGENT_CODE"));
        String reqJsonStr = JSON.toJSONString(requestData);
        Logger.log(reqJsonStr);
        ApiConfig.gatewayClient.create(ApiService.class).getAgentInfo(reqJsonStr).enqueue( new ActivityCallback(this, new HttpCallback() {
            @Override
            public void onResponse(Call<String> call, String response) {
                JSONObject jbRes = JSON.parseObject(response);
                String code = jbRes.getString("code");
                String msg = jbRes.getString("msg");
                switch (code) {
                    case "200":
                        // The same response text is parsed a second time, into a typed bean, to
                        // read the nested agent data.
                        AgentInfoBean agentInfoBean = JSON.parseObject(response,AgentInfoBean.class);
                        new RequestOptions();
                        // noTransformation makes Glide load the avatar without its default
                        // cropping or fitting transforms.
                        RequestOptions requestOptions = RequestOptions.noTransformation();
                        Glide.with(activity).load(agentInfoBean.getData().getAvatar()).apply(requestOptions).into(avator);
                        // The name and phone views are null-checked before use; avator is not.
                        if (tvName != null) {
                            tvName.setText(agentInfoBean.getData().getAgentName());
                        }
                        if (tvPhone != null) {
                            // The phone number is masked before display, so the full number is
                            // never shown.
                            tvPhone.setText(MaskUtil.maskPhone(agentInfoBean.getData().getPhone()));
                        }

                        break;
                    default:
                        ToastUtils.showShort(msg);
                        // 错误消息
                        break;
                }
            }
        }));
    }

    private void loadShareStats() {

        PosterRepository.getShareStats(this, new HttpCallback() {
            @Override
            public void onResponse(Call<String> call, String response) {
                Logger.log(response);
                com.alibaba.fastjson.JSONObject jbRes = JSON.parseObject(response);
                String code = jbRes.getString("code");
                String msg = jbRes.getString("msg");
                switch (code) {
                    case "200":

                        JSONObject statsObj = jbRes.getJSONObject("data");
                        // If "data" is missing on a success code, the method returns and the three
                        // statistic views keep their previous text.
                        if (statsObj == null) return;


                        countShare.setText(String.valueOf(statsObj.getInteger("shareCount")));
                        countView.setText(String.valueOf(statsObj.getInteger("viewCount")));
                        // The ratio is shown exactly as the server formats it, with no numeric
                        // conversion.
                        rateTransform.setText(statsObj.getString("transformRatio"));

                        break;
                    default:
                        ToastHelper.showShortToast(msg);
                        // 错误消息
                        break;
                }
            }
        });
    }

    private void loadProducts() {
        PosterRepository.getProducts(this, new HttpCallback() {
            @Override
            public void onResponse(Call<String> call, String response) {
                Logger.log(response);
                com.alibaba.fastjson.JSONObject jbRes = JSON.parseObject(response);
                String code = jbRes.getString("code");
                String msg = jbRes.getString("msg");
                switch (code) {
                    case "200":

                        PosterListBean listBean = JSON.parseObject(response,PosterListBean.class);
                        List<PosterListBean.ProductItem> list = listBean.getData();
                        // setList replaces all rows, so a refresh never duplicates products; an
                        // empty list triggers the empty layout.
                        adapter.setList(list);
                        break;
                    default:
                        ToastHelper.showShortToast(msg);
                        break;
                }
            }
        });
    }

    /**
     * The three requests run independently, so their responses may update the screen in any order.
     */
    private void loadAll() {
        loadAgentInfo();
        loadShareStats();
        loadProducts();
    }

    /**
     * One-button dialog with its title hidden and a fixed explanation of the conversion rate; the
     * confirm button cancels it.
     */
    public void showOtherDeviceLoginDialog() {

        OkDialog dialog = new OkDialog(this);

        // 隐藏标题
        dialog.getTitleView().setVisibility(View.GONE);
        // 设置xml中的文字
        dialog.getContentView().setText("指客户从您分享的产品海报二维码进入查看和实际投保的转化率。");
        dialog.getSureView().setOnClickListener(v -> dismissDialog(dialog, v));

        dialog.show();
    }
}
