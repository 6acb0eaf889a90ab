/*
 * Product or proposal-book search screen that talks to the gateway API with JSON request strings
 * keyed by the stored agent code. initViews reads the "isProduct" intent flag into productMode,
 * focuses the input and opens the soft keyboard after a delay, then loads hot keywords and this
 * agent's search history into two tag flow layouts. A search starts from the IME search key, the
 * search button or a tag tap, and productMode picks either the product or the proposal-book
 * endpoint. A successful search also reloads the history, then rebuilds the list adapter. Result
 * taps open web pages whose links get agent query parameters appended.
 */
package com.valvovo.app.life.ui.activity;

import android.content.Context;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.valvovo.app.life.R;
import com.valvovo.app.life.base.BaseActivity;
import com.valvovo.app.life.bean.HistorySearchBean;
import com.valvovo.app.life.bean.HotSearchBean;
import com.valvovo.app.life.bean.SearchAdviceBookBean;
import com.valvovo.app.life.bean.SearchBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import ui.adapter.SearchAdapter;
import ui.adapter.SearchAdviceAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import androidx.annotation.NonNull;

import app.network.api.ApiService;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.net.ApiConfig;
import app.net.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import log.Logger;

import app.util.Navigator;

import app.util.SpUtil;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.tv_clear)
    public TextView tvClear;
    @BindView(R.id.tfl_history)
    public TagFlowLayout tflHistory;
    @BindView(R.id.tfl_hot)
    public TagFlowLayout tflHot;
    @BindView(R.id.et_product_name)
    public EditText etProductName;
    @BindView(R.id.rv_product)
    public RecyclerView rvProduct;
    @BindView(R.id.ll_history)
    public LinearLayout llHistory;
    @BindView(R.id.ll_hot)
    public LinearLayout llHot;

    /**
     * Result lists and adapters are replaced with new instances on every successful search; item
     * click handlers read these fields by position.
     */
    public TagAdapter hotAdapter;
    public TagAdapter historyAdapter;
    public List<SearchBean.DataDTO> products;
    public List<SearchAdviceBookBean.DataDTO> adviceBooks;
    public SearchAdapter productAdapter;
    public SearchAdviceAdapter adviceAdapter;

    /**
     * Hold the exact lists handed to the tag adapters, so a tag's position indexes the keyword it
     * displays; each successful load replaces them.
     */
    private List<String> hotKeywords = new ArrayList<>();
    private List<String> historyKeywords = new ArrayList<>();
    private String searchKeyword;
    /**
     * Timestamps from SystemClock.uptimeMillis used by onClick to drop clicks that come within one
     * second of the last accepted one.
     */
    public long lastClickTime = 0;
    public long currentClickTime;
    /**
     * Set once in initViews from the "isProduct" extra; false, the default, selects the
     * proposal-book search and hint.
     */
    private boolean productMode;

    /**
     * Asks the server to delete this agent's history, then reloads it on success so the history
     * section reflects the server, hiding itself if the reloaded list is empty.
     */
    private void clearSearchHistory() {
        Map<String, String> objMap = new HashMap<>();
        objMap.put("agentCode", SpUtil.getString("SP_AGENT_CODE"));
        Logger.log(JSON.toJSONString(objMap));
        ApiConfig.gatewayClient
                .create(ApiService.class)
                .delSearchHistory(JSON.toJSONString(objMap))
                .enqueue(new StringCallback() {
                    @Override
                    public void onSuccess(String json) {
                        Logger.log(json);
                        JSONObject jsonItem = JSON.parseObject(json);
                        String code = jsonItem.getString("code");
                        String msg = jsonItem.getString("msg");
                        // Only the code "200" counts as success; any other code shows the server's
                        // msg as a toast.
                        switch (code) {
                            case "200":
                                //重新从远端获取搜索历史记录
                                loadSearchHistoryRemote();
                                break;
                            default:
                                ToastUtils.showShort(msg);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.showShort(t.getMessage());
                    }
                });
    }

    /**
     * Fills the hot-keyword tags once per screen start; there is no request body.
     */
    private void loadHotSearch() {
        ApiConfig.gatewayClient
                .create(ApiService.class)
                .getProductHotSearch()
                .enqueue(new StringCallback() {
                    @Override
                    public void onSuccess(String json) {
                        JSONObject jsonItem = JSON.parseObject(json);
                        String code = jsonItem.getString("code");
                        String msg = jsonItem.getString("msg");
                        switch (code) {
                            case "200":
                                HotSearchBean jsonData = JSON.parseObject(json, HotSearchBean.class);
                                // The server list replaces hotKeywords before the tags are built,
                                // keeping tag positions and the click lookup aligned.
                                hotKeywords = jsonData.getData().getProductNameList();
                                if (hotKeywords != null && hotKeywords.size() > 0) {
                                    setupHotTags(hotKeywords);
                                    llHot.setVisibility(View.VISIBLE);
                                } else {
                                    llHot.setVisibility(View.GONE);
                                }
                                break;
                            default:
                                ToastUtils.showShort(msg);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.showShort(t.getMessage());
                    }
                });
    }

    /**
     * Reloaded at start, after clearing and after every successful search, so a new query shows up
     * as a history tag right away.
     */
    private void loadSearchHistoryRemote() {
        Map<String, String> objMap = new HashMap<>();
        objMap.put("agentCode", SpUtil.getString("SP_AGENT_CODE"));
        Logger.log(JSON.toJSONString(objMap));
        ApiConfig.gatewayClient
                .create(ApiService.class)
                .getSearchHistory(JSON.toJSONString(objMap))
                .enqueue(new StringCallback() {
                    @Override
                    public void onSuccess(String json) {
                        JSONObject jsonItem = JSON.parseObject(json);
                        String code = jsonItem.getString("code");
                        String msg = jsonItem.getString("msg");
                        switch (code) {
                            case "200":
                                HistorySearchBean historySearchBean =
                                        JSON.parseObject(json, HistorySearchBean.class);
                                // A null or empty history list hides the whole history section
                                // rather than showing an empty tag layout.
                                historyKeywords = historySearchBean.getData().getSearchHisList();
                                if (historyKeywords != null && historyKeywords.size() > 0) {
                                    setupHistoryTags(historyKeywords);
                                    llHistory.setVisibility(View.VISIBLE);
                                } else {
                                    llHistory.setVisibility(View.GONE);
                                }
                                break;
                            default:
                                ToastUtils.showShort(msg);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.showShort(t.getMessage());
                    }
                });
    }

    /**
     * The hint and the endpoint used by the IME search key both follow productMode.
     */
    private void setupSearchInput() {
        if (productMode) {
            etProductName.setHint("搜索产品");
        } else {
            etProductName.setHint("搜索建议书");
        }
        etProductName.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(
                            TextView textView, int actionId, KeyEvent keyEvent) {
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            // The input is trimmed and written back, so the box shows exactly the
                            // keyword that was sent; an empty keyword is still searched.
                            searchKeyword = etProductName.getText().toString().trim();
                            etProductName.setText(searchKeyword);
                            Logger.log("productName----" + searchKeyword);
                            if (productMode) {
                                searchProducts(searchKeyword);
                            } else {
                                searchAdviceBooks(searchKeyword);
                            }
                        }
                        // Returning false does not mark the editor action as consumed.
                        return false;
                    }
                });
    }

    /**
     * A new adapter is built on every history reload, and the click listener is set again each
     * time.
     */
    private void setupHistoryTags(List<String> historyData) {
        historyAdapter =
                new TagAdapter<String>(historyData) {
                    @Override
                    public View getView(
                            FlowLayout parent,
                            int position,
                            String s) {
                        TextView tv =
                                (TextView)
                                        layoutInflater.inflate(
                                                R.layout.item_history, tflHistory, false);
                        tv.setText(s);
                        return tv;
                    }
                };
        //添加适配器
        tflHistory.setAdapter(historyAdapter);
        tflHistory.setOnTagClickListener(
                new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Tag taps search immediately, skipping the one-second click guard that
                        // onClick applies.
                        if (productMode) {
                            searchProducts(historyKeywords.get(position));
                        } else {
                            searchAdviceBooks(historyKeywords.get(position));
                        }
                        return false;
                    }
                });
    }

    /**
     * Same pattern as the history tags but for server hot keywords, using the item_hot layout.
     */
    private void setupHotTags(List<String> hotData) {
        hotAdapter =
                new TagAdapter<String>(hotData) {
                    @Override
                    public View getView(
                            FlowLayout parent,
                            int position,
                            String s) {
                        TextView tv =
                                (TextView) layoutInflater.inflate(R.layout.item_hot, tflHot, false);
                        tv.setText(s);
                        return tv;
                    }
                };
        //添加适配器
        tflHot.setAdapter(hotAdapter);
        tflHot.setOnTagClickListener(
                new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        if (productMode) {
                            searchProducts(hotKeywords.get(position));
                        } else {
                            searchAdviceBooks(hotKeywords.get(position));
                        }
                        return false;
                    }
                });
    }

    /**
     * Request fields: productName carries the keyword for either search mode, agentCode comes from
     * stored preferences, and isFirst is always "N" here.
     */
    private void searchAdviceBooks(String searchKeyword) {
        Map<String, String> objMap = new HashMap<>();
        objMap.put("productName", searchKeyword);
        objMap.put("agentCode", SpUtil.getString("SP_AGENT_CODE"));
        objMap.put("isFirst", "N");
        Logger.log(JSON.toJSONString(objMap));
        ApiConfig.gatewayClient
                .create(ApiService.class)
                .getRecommendationList(JSON.toJSONString(objMap))
                .enqueue(new StringCallback() {
                    @Override
                    public void onSuccess(String json) {
                        Logger.log(json);
                        JSONObject jsonItem = JSON.parseObject(json);
                        String code = jsonItem.getString("code");
                        String msg = jsonItem.getString("msg");
                        switch (code) {
                            case "200":
                                //重新从远端获取搜索历史记录
                                loadSearchHistoryRemote();
                                // A new adapter and layout manager are set on each success, so
                                // earlier results or product results are fully replaced by
                                // proposal-book results.
                                SearchAdviceBookBean searchAdviceBookBean =
                                        JSON.parseObject(json, SearchAdviceBookBean.class);
                                adviceBooks = searchAdviceBookBean.getData();
                                adviceAdapter =
                                        new SearchAdviceAdapter(
                                                R.layout.item_advice_book, adviceBooks);
                                rvProduct.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
                                rvProduct.setAdapter(adviceAdapter);
                                adviceAdapter.setAnimationEnable(true);
                                adviceAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                        // The agent parameters are joined with '&', so this
                                        // expects the recommendation link to already carry a query
                                        // string.
                                        Navigator.openWebPage(
                                                adviceBooks.get(position).getRecommendationLink() + "&agentCom=" + SpUtil.getString("SP_AGENT_COM") + "&saleChannel="
                                                        + SpUtil.getString("SP_SALE_CHANNEL") + "&agentCode=" + SpUtil.getString("SP_AGENT_CODE"), SearchActivity.this
                                        );
                                    }
                                });
                                //查询为空时，加载显示图片
                                if (adviceBooks == null || adviceBooks.size() <= 0) {
                                    // Only an empty or null result list gets the no-data view; for
                                    // null, adviceBooks stays null while the adapter is built.
                                    adviceAdapter.setEmptyView(R.layout.no_data_view);
                                }
                                break;
                            default:
                                ToastUtils.showShort(msg);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.showShort(t.getMessage());
                    }
                });
    }

    /**
     * Mirrors searchAdviceBooks but calls the product list endpoint and adds a child click for the
     * material button.
     */
    private void searchProducts(String searchKeyword) {
        Map<String, String> objMap = new HashMap<>();
        objMap.put("productName", searchKeyword);
        objMap.put("agentCode", SpUtil.getString("SP_AGENT_CODE"));
        objMap.put("isFirst","N");
        Logger.log(JSON.toJSONString(objMap));
        ApiConfig.gatewayClient
                .create(ApiService.class)
                .getProductList(JSON.toJSONString(objMap))
                .enqueue(new StringCallback() {
                    @Override
                    public void onSuccess(String json) {
                        Logger.log(json);
                        JSONObject jsonItem = JSON.parseObject(json);
                        String code = jsonItem.getString("code");
                        String msg = jsonItem.getString("msg");
                        switch (code) {
                            case "200":
                                //重新从远端获取搜索历史记录
                                loadSearchHistoryRemote();
                                // Each success reuses the shared RecyclerView, replacing whatever
                                // adapter the previous search installed.
                                SearchBean searchResp = JSON.parseObject(json, SearchBean.class);
                                products = searchResp.getData();
                                productAdapter =
                                        new SearchAdapter(R.layout.item_good_product, products);
                                rvProduct.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
                                rvProduct.setAdapter(productAdapter);
                                productAdapter.setAnimationEnable(true);
                                productAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                        // Same '&' appending as the proposal-book link, so the
                                        // jump link is expected to already contain a query string.
                                        Navigator.openWebPage(
                                                products.get(position).getJumpLink() + "&agentCom=" + SpUtil.getString("SP_AGENT_COM") + "&saleChannel=" + SpUtil.getString("SP_SALE_CHANNEL") + "&agentCode=" + SpUtil.getString("SP_AGENT_CODE"), SearchActivity.this
                                        );
                                    }
                                });
                                productAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                        // Only the tv_material child is handled; its link is built
                                        // as productInformation plus "?productCode=" and the code,
                                        // so that link must not already hold a query string.
                                        switch (view.getId()) {
                                            case R.id.tv_material:
                                                //点击获取资料按钮，跳转资料链接
                                                Navigator.openWebPage(
                                                        products.get(position).getProductInformation() + "?productCode=" + products.get(position).getProductCode(), SearchActivity.this
                                                );
                                                break;
                                        }
                                    }
                                });
                                //查询为空时，加载显示图片
                                if (products == null || products.size() <= 0) {
                                    productAdapter.setEmptyView(R.layout.no_data_view);
                                }
                                break;
                            default:
                                ToastUtils.showShort(msg);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.showShort(t.getMessage());
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initViews() {
        //接收是否是产品搜索
        productMode = getIntent().getBooleanExtra("isProduct", false);
        //输入框自动获取焦点，弹出软键盘
        etProductName.setFocusable(true);
        // Focus is requested here and the soft keyboard is opened separately by the delayed task
        // below.
        etProductName.setFocusableInTouchMode(true);
        etProductName.requestFocus();
        // A one-shot Timer shows the soft keyboard after 500 ms; the task cancels its own timer so
        // the timer thread ends after that single run.
        final Timer timer = new Timer();
        timer
                .schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                InputMethodManager inputManager =
                                        (InputMethodManager)
                                                etProductName.getContext()
                                                        .getSystemService(
                                                                Context.INPUT_METHOD_SERVICE);
                                inputManager.showSoftInput(etProductName, 0);
                                timer.cancel();
                            }
                        },
                        500);

        // The input listener is set up before the two loads, which finish asynchronously and fill
        // the hot and history sections in any order.
        setupSearchInput();
        loadHotSearch();
        loadSearchHistoryRemote();
    }

    @OnClick({R.id.tv_search, R.id.tv_clear})
    public void onClick(View view) {
        //防止快速点击导致的各种问题
        currentClickTime = SystemClock.uptimeMillis();
        // Example: last accepted click at 5000 ms, a click at 5800 gives 800 and is dropped; a
        // click at 6100 gives 1100 and goes through. Because lastClickTime starts at 0, the first
        // click is compared against 0.
        long elapsedTime = currentClickTime - lastClickTime;
        if (elapsedTime <= 1000) {
            return;
        }
        lastClickTime = currentClickTime;
        switch (view.getId()) {
            case R.id.tv_clear:
                clearSearchHistory();
                break;
            case R.id.tv_search:
                // The search button reads and trims the input without writing it back, unlike the
                // IME search key.
                searchKeyword = etProductName.getText().toString().trim();
                if (productMode) {
                    searchProducts(searchKeyword);
                } else {
                    searchAdviceBooks(searchKeyword);
                }
                break;
            default:
                break;
        }
    }
}
