/*
 * Fetches the product types from the gateway once and builds one ProductListFragment per type. The
 * fragment shows one of them at a time below a tab strip whose tabs each have an icon and a title.
 * The network callback fills four parallel lists (types, names, selected icons, unselected icons)
 * so that index i refers to the same type in each. It then builds the child fragments and then the
 * indicator, whose title views index into those lists. Tab clicks and a bus event both go through
 * the FragmentContainerHelper to move the indicator, and through showFragment to swap the visible
 * child.
 */
package com.valvovo.app.life.ui.fragment.tab;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.blankj.utilcode.util.ToastUtils;
import com.valvovo.app.life.App;
import com.valvovo.app.life.R;
import com.valvovo.app.life.bean.ProductTypeBean;
import com.valvovo.app.life.ui.fragment.ProductListFragment;

import com.valvovo.app.life.base.BaseFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.net.ApiConfig;
import app.net.StringCallback;
import app.network.api.ApiService;

import event.BusEvent;

import log.Logger;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import app.util.ImageLoader;
import app.util.Navigator;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ProductFragment extends BaseFragment {
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.rl_go_search)
    public RelativeLayout rlGoSearch;

    /**
     * Children are kept in the same order as productTypes, so position i here matches tab i of the
     * indicator.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Drives the indicator's selection by hand, because no pager is attached; handlePageSelected
     * moves the line and fires the title select and deselect callbacks.
     */
    private FragmentContainerHelper indicatorHelper = new FragmentContainerHelper();
    private List<ProductTypeBean.DataDTO> productTypes = new ArrayList<>();
    private List<String> productTypeNames = new ArrayList<>();
    /**
     * Selected and unselected icon sources, indexed by tab position and read by the title change
     * listener; they are filled in the same loop as productTypeNames.
     */
    private List<String> selectIcons = new ArrayList<>();
    private List<String> noSelectIcons = new ArrayList<>();

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product, container, false);
    }

    @Override
    public void initData() {
        // Loading starts here; the indicator and the child fragments exist only after the request
        // succeeds.
        getProduceData();
    }

    private void getProduceData() {
        ApiService apiService = ApiConfig.gatewayClient.create(ApiService.class);
        // Asynchronous request; both callbacks run later, when the fragment's view may already
        // have been unbound.
        apiService.getProductType().enqueue(new StringCallback() {
            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(e.getMessage());
                Logger.print(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                Logger.print(response);
                com.alibaba.fastjson.JSONObject jsonObce = com.alibaba.fastjson.JSONObject.parseObject(response);
                String code = jsonObce.getString("code");
                String msg = jsonObce.getString("msg");
                switch (code) {
                    // "200" is the only success path; any other code shows the server's msg as a
                    // toast and builds no tabs.
                    case "200": {
                        ProductTypeBean entity = JSON.parseObject(response, ProductTypeBean.class);
                        productTypes = entity.getData();
                        // A missing data array becomes an empty list, so the loop, getCount and
                        // the fragment list all work with zero tabs.
                        if (productTypes == null) {
                            productTypes = new ArrayList<>();
                        }
                        // Each type adds one entry to every parallel list, which keeps index i
                        // aligned across names, selected icons and unselected icons.
                        for (ProductTypeBean.DataDTO dto : productTypes) {
                            productTypeNames.add(dto.getProductTypeName());
                            selectIcons.add(dto.getSelectIcon());
                            noSelectIcons.add(dto.getNoSelectIcon());
                        }
                        // Children are created before the first tab is selected below, so that
                        // showFragment(0) has a fragment to show.
                        addProductFragments(productTypes);
                        initMagicIndicator();
                        // With no types, nothing is selected. Otherwise the first tab is selected
                        // without animation (false) and its fragment is added.
                        if (!fragments.isEmpty()) {
                            indicatorHelper.handlePageSelected(0, false);
                            showFragment(0);
                        }
                        break;
                    }
                    default: {
                        ToastUtils.showShort(msg);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Creates one child per type and passes the type code under the "PRODUCT_CODE" argument key;
     * nothing is attached here, because showFragment adds each child the first time it is shown.
     */
    private void addProductFragments(List<ProductTypeBean.DataDTO> productTypes) {
        for (int i = 0; i < productTypes.size(); i++) {
            ProductListFragment productListFragment = new ProductListFragment();
            Bundle args = new Bundle();
            args.putString("PRODUCT_CODE", productTypes.get(i).getProductTypeCode());
            productListFragment.setArguments(args);
            fragments.add(productListFragment);
        }
    }

    private void initMagicIndicator() {
        // magicIndicator is null once the view bindings have been cleared, for example when the
        // response arrives after the view is gone; in that case no navigator is built.
        if (magicIndicator != null) {
            magicIndicator.setBackgroundColor(Color.WHITE);
            CommonNavigator commonNavigator = new CommonNavigator(App.appContext);
            // Adjust mode spreads the titles across the available width instead of letting them
            // scroll.
            commonNavigator.setAdjustMode(true);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // The tab count follows productTypes, which after a successful response equals
                    // the number of child fragments.
                    return productTypes == null ? 0 : productTypes.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                    // Each title inflates a layout that holds an image and a text; both views are
                    // captured by the listener below, so the selection state can restyle them.
                    View customLayout = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout, null);
                    final ImageView imageView = (ImageView) customLayout.findViewById(R.id.title_img);
                    final TextView titleText = (TextView) customLayout.findViewById(R.id.title_text);
                    titleText.setText(productTypes.get(index).getProductTypeName());
                    commonPagerTitleView.setContentView(customLayout);
                    commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override
                        public void onDeselected(int position, int totalCount) {
                            titleText.setTextColor(Color.parseColor("#9F9F9F"));
                            // position equals this title's index, so the unselected icon loaded
                            // here is the one for this type.
                            ImageLoader.getInstance().loadImage(getActivity(), noSelectIcons.get(position), imageView);
                        }

                        @Override
                        public void onSelected(int position, int totalCount) {
                            titleText.setTextColor(Color.parseColor("#484848"));
                            // A selected tab gets the selected icon and the selected text color;
                            // only these two final states change the title, not the intermediate
                            // progress.
                            ImageLoader.getInstance().loadImage(getActivity(), selectIcons.get(position), imageView);
                        }

                        @Override
                        public void onEnter(int position, int totalCount, float percent, boolean leftToRight) {

                        }

                        @Override
                        public void onLeave(int position, int totalCount, float percent, boolean leftToRight) {

                        }
                    });
                    commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The helper selects the tab with its default animation, then the
                            // matching child is shown; both steps use the same index.
                            indicatorHelper.handlePageSelected(index);
                            showFragment(index);
                        }
                    });

                    return commonPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                    // MODE_EXACTLY draws a fixed 18dp line, 4dp high with 3dp rounded corners,
                    // instead of sizing the line to the title.
                    linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 4));
                    linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 18));
                    linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                    // While the line moves between tabs, its leading edge accelerates and its
                    // trailing edge decelerates.
                    linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                    linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    linePagerIndicator.setColors(Color.parseColor("#FA6300"));
                    return linePagerIndicator;
                }
            });
            magicIndicator.setNavigator(commonNavigator);
            // Attaching the indicator lets indicatorHelper forward selections to it; before this
            // call, handlePageSelected has no indicator to update.
            indicatorHelper.attachMagicIndicator(magicIndicator);
        }
    }

    private void showFragment(int position) {
        // Returns early when the fragment is detached, because getChildFragmentManager throws if
        // the fragment has no host.
        if (!isAdded()) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        int size = fragments.size();
        // Hides every other child that has already been added; children that were never shown are
        // not in the manager yet and are skipped.
        for (int i = 0; i < size; i++) {
            if (i != position) {
                Fragment hideFragment = fragments.get(i);
                if (hideFragment.isAdded()) {
                    transaction.hide(hideFragment);
                }
            }
        }
        Fragment fragment = fragments.get(position);
        // The first display adds the child to fragment_container, and later displays only unhide
        // it, so each child keeps its view and state across tab switches.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fragment_container, fragment);
        }
        // Allowing state loss lets this run from a network callback after onSaveInstanceState
        // without throwing; the transaction may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void onEventMessage(BusEvent msgEvent) {
        // go back to the first product type
        if (msgEvent.getCode() == 1118484 && !fragments.isEmpty()) {
            // Reached only after the types have loaded and at least one child exists; the jump to
            // tab 0 is not animated.
            indicatorHelper.handlePageSelected(0, false);
            showFragment(0);
        }
    }

    @OnClick({R.id.rl_go_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_go_search:
                Navigator.openSearch(true, getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isEventEnabled() {
        return true;
    }
}
