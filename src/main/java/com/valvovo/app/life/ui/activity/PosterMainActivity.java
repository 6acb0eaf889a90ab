/*
 * Shows a tabbed poster browser. On init it fetches product types from the gateway, builds one
 * PosterListFragment per type and wires a MagicIndicator whose selection callback swaps the
 * visible fragment. The fields currentIndex and keyword hold the selected tab and the search text;
 * reload and search set keyword from the search box and then ask the current fragment to load.
 * Search-box edits are debounced through searchHandler: each change cancels the pending search
 * runnable and reposts it one second later. A draggable floating view is kept inside the screen
 * size read in initWindowsSize, and a short tap on it opens PosterDataActivity.
 */
package com.valvovo.app.life.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvovo.app.life.App;
import com.valvovo.app.life.R;
import com.valvovo.app.life.base.BaseActivity;
import com.valvovo.app.life.bean.ProductTypeBean;
import com.valvovo.app.life.ui.fragment.PosterListFragment;

import app.net.ApiConfig;
import app.net.StringCallback;

import app.network.api.ApiService;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import app.util.ToastHelper;
import app.util.Navigator;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import log.Logger;

public class PosterMainActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_title)
    public View rlTitle;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.poster_data)
    public View posterData;
    @BindView(R.id.et_product_name)
    public EditText etSearch;
    @BindView(R.id.swipeLayout)
    public SwipeRefreshLayout swipeLayout;

    /**
     * Links title clicks to the indicator. handlePageSelected moves the attached indicator, which
     * fires the title's onSelected callback and so reaches selectTab.
     */
    private FragmentContainerHelper helper = new FragmentContainerHelper();
    /**
     * Screen size in pixels, set by initWindowsSize. Both stay 0 until it runs, and clampBounds
     * reads them on every drag.
     */
    public int screenWidth;
    public int screenHeight;

    /**
     * Holds one fragment per product type, in the same order as productTypes, so one tab index
     * addresses both lists.
     */
    private List<PosterListFragment> fragments = new ArrayList<>();

    private List<ProductTypeBean.DataDTO> productTypes = new ArrayList<>();

    /**
     * Filled alongside productTypes when the load succeeds.
     */
    private List<String> productTypeNames = new ArrayList<>();

    /**
     * Stays -1 until the first tab is selected. While it is out of range, reload and search touch
     * no fragment.
     */
    public int currentIndex = -1;

    /**
     * Starts empty and is overwritten with the search box text whenever reload or search runs.
     */
    public String keyword = "";

    /**
     * Requests the product types asynchronously. Only a response whose "code" is "200" builds the
     * fragments and the indicator; any other code shows the server's msg in a toast.
     */
    private void loadProductTypes() {
        ApiConfig.gatewayClient.create(ApiService.class)
                .getProductType()
                .enqueue(new StringCallback() {
                    @Override
                    public void onError(Throwable t) {
                        ToastHelper.showShortToast(t.getMessage());
                        Logger.log(t.getMessage());
                    }

                    @Override
                    public void onSuccess(String t) {
                        Logger.log(t);
                        JSONObject jsonObject = JSON.parseObject(t);
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        switch (code) {
                            case "200":
                                ProductTypeBean productTypeBean = JSON.parseObject(t, ProductTypeBean.class);
                                // Replaces the list wholesale; getCount and getTitleView read this
                                // field later.
                                productTypes = productTypeBean.getData();
                                for (ProductTypeBean.DataDTO dataDTO : productTypes) {
                                    productTypeNames.add(dataDTO.getProductTypeName());
                                }
                                // The fragments must exist before the indicator is built, because
                                // a tab selection from the indicator indexes into fragments.
                                buildFragments(productTypes);
                                PosterMainActivity.this.initIndicator();
                                break;
                            default:
                                ToastHelper.showShortToast(msg);
                                break;
                        }
                    }
                });
    }


    /**
     * Bound to both rl_back and poster_data, but only rl_back acts (it finishes the activity). The
     * tap on poster_data is recognised in initTouch.
     */
    @OnClick({R.id.rl_back, R.id.poster_data})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {
            finish();
        }
    }

    @Override
    public void initViews() {
        tvTitle.setText("产品海报");
        rlTitle.setBackgroundColor(Color.WHITE);

        // The screen size must be read before any drag clamps against it. The type load is
        // asynchronous, so the tabs appear only when its response arrives.
        initWindowsSize();
        loadProductTypes();
        initTouch();
        initSearch();

        // Pull-to-refresh goes to reload, which reloads only the current tab's fragment.
        swipeLayout.setOnRefreshListener(this::reload);
    }

    private void initSearch() {
        etSearch = findViewById(R.id.et_product_name);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Each edit cancels the pending search, so a search runs only after one second
                // with no further edits. For example, typing "abc" quickly gives a single search
                // for "abc".
                searchHandler.removeCallbacks(runnable);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 停止输入1秒后再按关键字搜索
                searchHandler.postDelayed(runnable, 1000);
            }
        });
    }


    private void initTouch() {
        posterData.setOnTouchListener(new View.OnTouchListener() {

            // Distance from the touch point to the view's left and top edges, taken at
            // ACTION_DOWN, so the view keeps the same grip while it moves.
            int[] touchOffset = {0, 0};


            // Raw position and time at ACTION_DOWN, compared at ACTION_UP to tell a tap from a
            // drag.
            int[] downRawPosition = {0, 0};

            long downTime = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        /**
                         * 记录触摸的点坐标和view单元的左上角坐标,
                         * 并通过两者的差值算出触摸点到view单元的左和上的距离
                         */
                        touchOffset[0] = (int) event.getX();
                        touchOffset[1] = (int) rawY - v.getTop();

                        downRawPosition[0] = (int) event.getRawX();
                        downRawPosition[1] = (int) event.getRawY();
                        downTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //触摸的点坐标-触摸点到view单元的左边的距离= view单元的左边的新位置
                        int left = rawX - touchOffset[0];
                        int top = rawY - touchOffset[1];
                        int right = rawX + v.getWidth() - touchOffset[0];
                        int bottom = rawY - touchOffset[1] + v.getHeight();

                        /**
                         * 如果view单元超出屏幕,就把它的坐标限制在屏幕范围内
                         */
                        int[] bounds = clampBounds(left, top, right, bottom, v);
                        // Moves the view by setting its bounds directly, using the clamped
                        // rectangle.
                        v.layout(bounds[0], bounds[1], bounds[2], bounds[3]);
                        /*刷新布局*/
                        v.postInvalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                        int upRawX = (int) event.getRawX();
                        int upRawY = (int) event.getRawY();
                        long upTime = System.currentTimeMillis();
                        // Counts as a tap only if the pointer moved less than 5 px on both axes
                        // and was released within 200 ms. A 3 px move in 150 ms opens the data
                        // screen; a 10 px move does not.
                        if (Math.abs(upRawX - downRawPosition[0]) < 5 && Math.abs(upRawY - downRawPosition[1]) < 5 && upTime - downTime < 200) {
                            Navigator.startActivity(PosterMainActivity.this, PosterDataActivity.class);
                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }

            // Shifts the rectangle back inside 0..screenWidth and 0..screenHeight while keeping
            // the view's size. Left and top are checked before right and bottom, so for a view
            // larger than the screen the right and bottom edges win. Example: width 100,
            // screenWidth 1080, left 1000 gives right 1100, which is clamped to right 1080 and
            // left 980.
            private int[] clampBounds(int left, int top, int right, int bottom, View v) {
                if (left < 0) {
                    right = v.getWidth();
                    left = 0;
                }
                if (top < 0) {
                    top = 0;
                    bottom = v.getHeight();
                }

                if (right > screenWidth) {
                    right = screenWidth;
                    left = screenWidth - v.getWidth();
                }
                if (bottom > screenHeight) {
                    bottom = screenHeight;
                    top = screenHeight - v.getHeight();
                }

                return new int[]{left, top, right, bottom};
            }

        });
    }

    /**
     * 构建Fragment列表
     */

    private void buildFragments(List<ProductTypeBean.DataDTO> nameList) {
        // Each fragment gets its type code under "PRODUCT_TYPE". Nothing is added to the fragment
        // manager here; selectTab adds each fragment the first time its tab is chosen.
        for (int i = 0; i < nameList.size(); i++) {
            PosterListFragment f = new PosterListFragment(this);
            Bundle args = new Bundle();
            String type = nameList.get(i).getProductTypeCode();
            args.putString("PRODUCT_TYPE", type);
            f.setArguments(args);
            fragments.add(f);
        }
    }

    private void initIndicator() {
        // The null check skips the setup when the bound view has been cleared, for example after
        // unbind.
        if (magicIndicator != null) {
            magicIndicator.setBackgroundColor(Color.WHITE);
            CommonNavigator commonNavigator = new CommonNavigator(App.appContext);
            // Adjust mode spreads the titles evenly across the indicator's width.
            commonNavigator.setAdjustMode(true);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {

                @Override
                public int getCount() {
                    // The count comes from productTypes, which matches fragments in size and
                    // order, so a title index is also a fragment index.
                    return productTypes == null ? 0 : productTypes.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                    View customLayout = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout_without_icon, null);
                    final TextView titleText = (TextView) customLayout.findViewById(R.id.title_text);
                    // Uses the type name for the title and a custom layout without an icon.
                    titleText.setText(productTypes.get(index).getProductTypeName());
                    commonPagerTitleView.setContentView(customLayout);
                    commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override
                        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        }

                        @Override
                        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        }

                        @Override
                        public void onSelected(int index, int totalCount) {
                            titleText.setTextColor(Color.parseColor("#FA6300"));
                            // Selecting a title both recolors it and switches the visible
                            // fragment. Deselecting only recolors it.
                            selectTab(index);
                        }

                        @Override
                        public void onDeselected(int index, int totalCount) {
                            titleText.setTextColor(Color.parseColor("#787878"));
                        }
                    });
                    commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click goes to the helper rather than straight to selectTab, so
                            // the indicator animates and the switch arrives through onSelected.
                            selectPage(index, v);
                        }
                    });
                    return commonPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineHeight(UIUtil.dip2px(context, 4));
                    indicator.setLineWidth(UIUtil.dip2px(context, 18));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setColors(Color.parseColor("#FA6300"));
                    return indicator;
                }

                private void selectPage(int pageIndex, View view1) {
                    helper.handlePageSelected(pageIndex);
                }
            });
            magicIndicator.setNavigator(commonNavigator);
            // Attaching the indicator lets helper.handlePageSelected drive it.
            helper.attachMagicIndicator(magicIndicator);
        }
    }

    private void initWindowsSize() {
        // Reads the default display's width and height in pixels through the system window
        // service.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_poster_main;
    }

    /**
     * Copies the search text into keyword, then asks the current fragment to loadPosters. The
     * refresh spinner is stopped at once, not when the load finishes.
     */
    private void reload() {
        keyword = etSearch.getText().toString();
        if (currentIndex >= 0 && currentIndex < fragments.size()) {
            fragments.get(currentIndex).loadPosters();
        }
        swipeLayout.setRefreshing(false);
    }

    /**
     * Created during field initialisation on the activity's thread, so the debounced search runs
     * on that thread.
     */
    public Handler searchHandler = new Handler();
    public Runnable runnable = this::search;

    @Override
    public void onDestroy() {
        // Removes any pending search so it cannot run after the activity is destroyed and read
        // etSearch.
        searchHandler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Unlike reload, this calls reloadIfTypeChanged on the current fragment and leaves the refresh
     * spinner alone.
     */
    private void search() {
        keyword = etSearch.getText().toString();
        if (currentIndex >= 0 && currentIndex < fragments.size()) {
            fragments.get(currentIndex).reloadIfTypeChanged();
        }
    }

    private void selectTab(int index) {
        // Returns early when the same tab is reported again, so repeated onSelected calls start no
        // transaction.
        synchronized (this) {
            if (currentIndex == index) {
                return;
            }
            currentIndex = index;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // 隐藏其他 Fragment
        int size = fragments.size();
        // Hides every added fragment except the chosen one. The chosen fragment is shown if
        // already added; otherwise it is added into fragment_container.
        for (int i =0; i < size; i++) {
            if (i == index) {
                continue;
            }
            Fragment fragment = fragments.get(i);
            if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        Fragment fragment = fragments.get(index);
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fragment_container, fragment);
        }
        // Commits in a way that does not throw if the activity state has already been saved,
        // though such a commit can be lost.
        ft.commitAllowingStateLoss();

    }
}
