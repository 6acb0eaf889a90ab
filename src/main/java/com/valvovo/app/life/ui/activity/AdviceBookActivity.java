/*
 * Shows a tab strip of product types fetched from the gateway, with one AdviceBookListFragment for
 * each type. initViews finds the indicator and then starts the request. When the response code is
 * "200", the parsed types fill several lists that share the same indices, one fragment is created
 * per type, the navigator is built, and the first tab is selected. Selecting a tab marks it in the
 * indicator through pagerHelper and then swaps the visible fragment with hide and show. Fragments
 * are added only when first shown and are then kept.
 */
package com.valvovo.app.life.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.valvovo.app.life.App;
import com.valvovo.app.life.R;
import com.valvovo.app.life.base.BaseActivity;
import com.valvovo.app.life.bean.ProductTypeBean;
import com.valvovo.app.life.ui.fragment.AdviceBookListFragment;

import app.network.api.ApiService;
import app.net.ApiConfig;
import app.net.StringCallback;

import app.util.ImageLoader;
import app.util.Navigator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import log.Logger;

public class AdviceBookActivity extends BaseActivity {

    @BindView(R.id.rl_go_search)
    public RelativeLayout rlGoSearch;
    /**
     * Has no BindView annotation, so it is looked up by hand in initViews.
     */
    public MagicIndicator magicIndicator;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Drives the indicator's selection state directly, since there is no ViewPager for it to
     * follow.
     */
    private FragmentContainerHelper pagerHelper = new FragmentContainerHelper();
    private List<ProductTypeBean.DataDTO> productTypes = new ArrayList<>();
    private List<String> typeNames = new ArrayList<>();
    /**
     * Filled in the same loop as productTypes, so index i in each list refers to the same tab.
     */
    private List<String> selectIcons = new ArrayList<>();
    private List<String> noSelectIcons = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_advice_book;
    }

    @Override
    public void initViews() {
        // Must run before loadProductTypes: initNavigator skips building tabs when this is null,
        // though the fragments would still be shown.
        magicIndicator = findViewById(R.id.magic_indicator);
        loadProductTypes();
    }

    private void loadProductTypes() {
        // Asynchronous; the lists below are filled only when the callback runs.
        ApiConfig.gatewayClient.create(ApiService.class).getProductType().enqueue(new StringCallback() {
            @Override
            public void onError(Throwable e) {
                // On failure no tabs or fragments are created, and the screen stays empty.
                ToastUtils.showShort(e.getMessage());
                Logger.log(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(response);
                // Parsed loosely first to read code and msg, and mapped to the typed bean only
                // when the code is "200".
                JSONObject json = JSON.parseObject(response);
                String code = json.getString("code");
                String msg = json.getString("msg");
                // Switching on a String compares by value; any code other than "200" just shows
                // the server's msg.
                switch (code) {
                    case "200":
                        ProductTypeBean typeBean = JSON.parseObject(response, ProductTypeBean.class);
                        // Replaces the list reference that the navigator's getCount and
                        // getTitleView read later.
                        productTypes = typeBean.getData();
                        for (ProductTypeBean.DataDTO type : productTypes) {
                            typeNames.add(type.getProductTypeName());
                            selectIcons.add(type.getSelectIcon());
                            noSelectIcons.add(type.getNoSelectIcon());
                        }
                        createFragments(productTypes);
                        initNavigator();
                        // Guards against an empty type list, where fragments.get(0) would throw.
                        if (!fragments.isEmpty()) {
                            // Selects tab 0 without animation, which fires that tab's onSelected
                            // so its selected icon gets loaded.
                            pagerHelper.handlePageSelected(0, false);
                            showFragment(0);
                        }
                        break;
                    default:
                        ToastUtils.showShort(msg);
                        break;
                }
            }
        });
    }


    /**
     * Creates one fragment per type, in list order, passing the type code under the key
     * "PRODUCT_CODE". Nothing is added to the container here; showFragment adds each fragment on
     * first display.
     */
    private void createFragments(List<ProductTypeBean.DataDTO> productTypes) {
        for (int i = 0; i < productTypes.size(); i++) {
            Fragment fragment = new AdviceBookListFragment();
            Bundle data = new Bundle();
            data.putString("PRODUCT_CODE", productTypes.get(i).getProductTypeCode());
            fragment.setArguments(data);
            fragments.add(fragment);
        }
    }


    private void initNavigator() {
        if (magicIndicator != null) {
            magicIndicator.setBackgroundColor(Color.WHITE);
            CommonNavigator commonNavigator = new CommonNavigator(App.appContext);
            // Adjust mode spreads the titles to fill the indicator's width instead of letting them
            // scroll.
            commonNavigator.setAdjustMode(true);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // Returns zero tabs while the list is null.
                    return productTypes == null ? 0 : productTypes.size();
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(2);
                    // dip2px scales by screen density and rounds, so 4 dp at density 3.0 gives
                    // (int)(12 + 0.5) = 12 px.
                    indicator.setLineHeight(UIUtil.dip2px(context, 4.0));
                    indicator.setLineWidth(UIUtil.dip2px(context, 18.0));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setColors(Color.parseColor("#FA6300"));
                    return indicator;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {

                    CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                    // Inflated with no parent, so the title's root layout params come from
                    // setContentView rather than from a parent at inflate time.
                    View customLayout = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout, null);
                    // Declared final so the anonymous listener below can capture it.
                    final ImageView titleImg = customLayout.findViewById(R.id.title_img);
                    final TextView titleText = customLayout.findViewById(R.id.title_text);
                    titleText.setText(productTypes.get(index).getProductTypeName());
                    commonPagerTitleView.setContentView(customLayout);
                    commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                        // title becomes selected: dark text and the selected icon
                        @Override
                        public void onSelected(int index, int totalCount) {
                            titleText.setTextColor(Color.parseColor("#484848"));
                            // The index passed into this callback is the one used to pick the
                            // icon; the icon is reloaded on every selection.
                            ImageLoader.getInstance().loadImage(AdviceBookActivity.this, selectIcons.get(index), titleImg);
                        }

                        // title loses selection: grey text and the unselected icon
                        @Override
                        public void onDeselected(int index, int totalCount) {
                            titleText.setTextColor(Color.parseColor("#9F9F9F"));
                            ImageLoader.getInstance().loadImage(AdviceBookActivity.this, noSelectIcons.get(index), titleImg);
                        }

                        @Override
                        public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {

                        }

                        @Override
                        public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {

                        }
                    });
                    commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Updates the indicator first, then swaps the fragment to match the
                            // same index.
                            pagerHelper.handlePageSelected(index);
                            showFragment(index);
                        }
                    });
                    return commonPagerTitleView;
                }
            });

            magicIndicator.setNavigator(commonNavigator);
            pagerHelper.attachMagicIndicator(magicIndicator);
        }
    }

    /**
     * Hides every added fragment except the target, then shows the target or adds it if it is new,
     * all in one transaction. Hiding instead of replacing keeps each fragment and its state alive
     * between tab switches.
     */
    private void showFragment(int position) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        int count = fragments.size();
        for (int i = 0; i < count; i++) {
            if (i != position) {
                Fragment fragment = fragments.get(i);
                if (fragment.isAdded()) {
                    ft.hide(fragment);
                }
            }
        }
        Fragment fragment = fragments.get(position);
        // isAdded separates a fragment seen before from one shown for the first time, so nothing
        // is added twice.
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fragment_container, fragment);
        }
        // Allowing state loss avoids an exception when a tab switch happens after the activity has
        // saved its state, at the cost of that transaction possibly not being restored.
        ft.commitAllowingStateLoss();
    }

    @OnClick({R.id.rl_go_search})
    public void onClick(View v) {
        if (v.getId() == R.id.rl_go_search) {
            // Opens the search screen through the app's Navigator helper.
            Navigator.openSearch(false, this);
        }
    }
}
