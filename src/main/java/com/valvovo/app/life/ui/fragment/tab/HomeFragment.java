/*
 * Builds the home tab. On setup it requests home data for the stored agent code. From the reply it
 * fills a banner carousel, a five-column menu grid, a scrolling news strip, and a row of product
 * tabs, each tab backed by a child product fragment in one shared container. Pull-to-refresh
 * repeats the request, and every resume reloads the unread-notice badge. Tab titles and child
 * fragments are filled only while empty, so once a reply carries products they are kept across
 * refreshes, aligned by index. Clicks on menu items, banners, tabs and header blocks open web
 * pages or screens, or show the function_dev toast.
 */
package com.valvovo.app.life.ui.fragment.tab;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.network.api.ApiService;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.valvovo.app.life.App;
import com.valvovo.app.life.R;
import com.valvovo.app.life.bean.HomeBean;
import com.valvovo.app.life.ui.activity.MainActivity;
import com.valvovo.app.life.ui.activity.NoticeActivity;
import com.valvovo.app.life.ui.activity.PosterMainActivity;
import com.valvovo.app.life.ui.fragment.HomeProductFragment;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.valvovo.app.life.base.BaseFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import event.BusEvent;
import event.EventBusUtil;

import app.net.ApiConfig;
import app.net.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import app.util.AppUtil;
import app.util.Navigator;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.util.SpUtil;

import log.Logger;

import ui.adapter.HomeBannerAdapter;
import ui.adapter.MenuAdapter;

public class HomeFragment extends BaseFragment {
    /**
     * These fields are filled by the generated binding class, which also routes the listed clicks
     * to onClick. Unbinding sets them back to null, which is why the network callbacks check
     * swipeLayout or banner before using them.
     */
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.rv_menu)
    public RecyclerView rvMenu;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.rl_go_search)
    public RelativeLayout rlGoSearch;
    @BindView(R.id.marqueeView)
    public MarqueeView marqueeView;
    @BindView(R.id.rl_msg)
    public RelativeLayout rlMsg;
    @BindView(R.id.tv_all)
    public TextView tvAll;
    @BindView(R.id.swipeLayout)
    public SwipeRefreshLayout swipeLayout;
    @BindView(R.id.iv_block_1)
    public ImageView ivBlock1;
    @BindView(R.id.iv_block_2)
    public ImageView ivBlock2;
    @BindView(R.id.iv_block_3)
    public ImageView ivBlock3;
    @BindView(R.id.home_search)
    public View homeSearch;
    @BindView(R.id.tv_unread_msg_count)
    public TextView tvUnreadMsgCount;


    /**
     * Replaced by a new adapter on every successful home load.
     */
    public MenuAdapter   adapter;
    /**
     * Product tab titles, one per product type. Index i matches index i in fragments. Both lists
     * are filled only while empty.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Keeps the indicator's selected tab in step with the fragment shown. It is reattached each
     * time the indicator is rebuilt.
     */
    private FragmentContainerHelper magicHelper = new FragmentContainerHelper();
    /**
     * These lists are replaced wholesale by each successful reply.
     */
    private List<HomeBean.DataDTO.BannerListDTO> bannerList = new ArrayList<>();
    private List<HomeBean.DataDTO.MenuListDTO>   menuList   = new ArrayList<>();
    private List<HomeBean.DataDTO.NewsListDTO>   newsList   = new ArrayList<>();
    private List<HomeBean.DataDTO.ProductsListDTO> productsList = new ArrayList<>();

    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData() {
        //刷新数据
        loadHomeData(SpUtil.getString("SP_AGENT_CODE"));
        // A pull repeats the same request and posts a bus event carrying a numeric code for other
        // subscribers. The spinner is stopped by both the error and success callbacks of that
        // request.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadHomeData(SpUtil.getString("SP_AGENT_CODE"));
                EventBusUtil.post(new BusEvent<>(1118485));
            }
        });

        // Moves the search header down by the status bar height. For example, a 24 px status bar
        // shifts it 24 px.
        homeSearch.setTranslationY(AppUtil.getStatusBarHeight(getActivity()));

    }

    /**
     * 获取未读消息数量
     */
    private void loadUnreadMsgCount() {
        // Called from onResume, so the badge is refreshed each time the fragment resumes. A
        // failure also stops the refresh spinner and toasts the error text.
        ApiConfig.gatewayClient.create(ApiService.class).getUnreadNoticeCount().enqueue(new StringCallback() {
            @Override
            public void onError(Throwable e) {
                if (swipeLayout != null) swipeLayout.setRefreshing(false);
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                // The reply is ignored when the fragment has no activity or its activity is
                // finishing, so the badge is not touched after the screen is going away.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // fastjson's getIntValue yields 0 when data is missing, and a count of 0 hides
                    // the badge.
                    int count = jsonObject.getIntValue("data");
                    if ("200".equals(code)) {
                        if (count == 0) {
                            tvUnreadMsgCount.setVisibility(View.GONE);
                        } else {
                            tvUnreadMsgCount.setVisibility(View.VISIBLE);
                            // The label is capped at two digits: 7 shows 7, 99 shows 99, and 150
                            // shows 99+.
                            tvUnreadMsgCount.setText(count > 99 ? "99+" : String.valueOf(count));
                        }
                    } else {
                        ToastUtils.showShort(msg);
                    }
                }
            }
        });
    }

    /**
     * 获取首页数据
     *
     * @param agentCode
     */
    private void loadHomeData(String agentCode) {
        // The request body is a JSON object with the single key agentCode; for example, code A1
        // gives {"agentCode":"A1"}. The body is logged before sending.
        Map map = new HashMap<>();
        map.put("agentCode", agentCode);
        Logger.log(JSON.toJSONString(map));
        ApiConfig.gatewayClient.create(ApiService.class).getHomeList(JSON.toJSONString(map)).enqueue(new StringCallback() {
            @Override
            public void onError(Throwable e) {
                if (swipeLayout != null) swipeLayout.setRefreshing(false);
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                Logger.log(result);
                // The spinner stops on every reply, before the code is checked.
                if (swipeLayout != null) swipeLayout.setRefreshing(false);
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");

                // Any code other than 200 shows the server's msg and changes nothing on screen.
                if (!code.equals("200")) {
                    ToastUtils.showShort(msg);
                } else if (banner != null) {
                        // The same reply is parsed a second time into the typed bean so its data
                        // sections can be read.
                        HomeBean homeBean = JSON.parseObject(result, HomeBean.class);
                        //轮播图
                        bannerList = homeBean.getData().getBannerList();
                        setupBanner(bannerList);
                        //菜单
                        menuList = homeBean.getData().getMenuList();
                        setupMenu(menuList);
                        newsList = homeBean.getData().getNewsList();
                        setupMarquee(newsList);
                        //产品列表
                        productsList=homeBean.getData().getProductsList();
                        // Titles are added only when the list is empty, so a refresh does not
                        // duplicate tabs. This also means product types added by the server later
                        // do not appear.
                        if(titles.size()==0){
                            for (HomeBean.DataDTO.ProductsListDTO productsListDTO : productsList) {
                                titles.add(productsListDTO.getProductTypeName());
                            }
                        }
                        // Child fragments are built once in the same order as the titles, so tab
                        // index and fragment index agree.
                        if (fragments.isEmpty()) addProductFragments(productsList);
                        //添加产品tab
                        initMagicIndicator();
                        //选中首页
                        magicHelper.handlePageSelected(0 ,false);
                        // On every load the indicator is rebuilt and set to tab 0 without
                        // animation, and the first product fragment is shown. With no products
                        // nothing is switched, because fragments.get(0) has no element to return.
                        if (!fragments.isEmpty()) switchFragment(0);
                }
            }
        });


    }

    //菜单
    private void setupMenu(List<HomeBean.DataDTO.MenuListDTO> list) {
        // Each load builds a new adapter and a five-column grid, so 12 items make 3 rows. Nested
        // scrolling is turned off on the list.
        adapter = new MenuAdapter(R.layout.item_menu, list);
        rvMenu.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rvMenu.setNestedScrollingEnabled(false);
        rvMenu.setAdapter(adapter);
        adapter.setAnimationEnable(true);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Checks run in this order. An item whose forward flag is not Y shows the centered
                // function_dev toast. Otherwise, menuIndex 1 opens the advice book; else jumpType
                // 2 opens the menu link as a web page; else only the link HBZX opens the poster
                // screen, and any other item does nothing.
                HomeBean.DataDTO.MenuListDTO menuListDTO = list.get(position);
                if (!menuListDTO.getIsForward().equals("Y")) {
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(R.string.function_dev);
                } else {
                    if ("1".equals(menuListDTO.getMenuIndex())) {
                        Navigator.openAdviceBook(getActivity());
                    } else {
                        if ("2".equals(menuListDTO.getJumpType())) {
                            // A link L with stored agent code C opens as L?agentCode=C.
                            Navigator.openWebPage(list.get(position).getMenuLink()+"?agentCode="+ SpUtil.getString("SP_AGENT_CODE"),getActivity());
                        } else {
                            if ("HBZX".equals(menuListDTO.getMenuLink())) {
                                Navigator.startActivity(getActivity(), PosterMainActivity.class);
                            }
                        }
                    }
                }
            }
        });
    }

    //轮播图
    public void setupBanner(List<HomeBean.DataDTO.BannerListDTO> bannerList) {
        // Each call wraps the given list in a new adapter and styles a left-aligned rectangle
        // indicator with 8 dp selected width, 4 dp spacing, and 12 dp left and 4 dp bottom
        // margins.
        HomeBannerAdapter bannerAdapter = new HomeBannerAdapter(bannerList);
        banner.setAdapter(bannerAdapter);
        banner.setIndicator(new RectangleIndicator(App.appContext));
        banner.setIndicatorSelectedWidth(BannerUtils.dp2px(8));
        banner.setIndicatorSpace(BannerUtils.dp2px(4));
        banner.setIndicatorNormalColor(Color.parseColor("#D8D8D8"));
        banner.setIndicatorSelectedColor(Color.parseColor("#FA6300"));
        banner.setIndicatorRadius(5);
        banner.setIndicatorGravity(IndicatorConfig.Direction.LEFT);
        banner.setIndicatorMargins(new IndicatorConfig.Margins(BannerUtils.dp2px(12), 0, 0,BannerUtils.dp2px(4)));
        bannerAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The clicked item is read back from the adapter by position. Items flagged Y open
                // their link with agentCom, saleChannel and agentCode appended as &-separated
                // parameters, so the stored link is only extended, never rewritten. Other items
                // show the function_dev toast.
                HomeBean.DataDTO.BannerListDTO item = (HomeBean.DataDTO.BannerListDTO) bannerAdapter.getData(position);
                if (item.getIsForward().equals("Y")) {
                    Navigator.openWebPage(item.getBannerLink() + "&agentCom="
                            + SpUtil.getString("SP_AGENT_COM") + "&saleChannel="
                            + SpUtil.getString("SP_SALE_CHANNEL") + "&agentCode=" + SpUtil.getString("SP_AGENT_CODE"),getActivity());
                } else {
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(R.string.function_dev);
                }
            }
        });
    }

    //选择Fragment
    private void switchFragment(int position) {
        // Hides every other fragment that is already added, then shows the target, or adds it to
        // fragment_container the first time it is selected. Later switches only toggle visibility.
        // For example, with 4 fragments and position 2, fragments 0, 1 and 3 are hidden if added,
        // and 2 is shown or added.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        int fragmentCount = fragments.size();
        for (int i = 0; i < fragmentCount; i++) {
            if (i != position) {
                Fragment fragment = fragments.get(i);
                if (fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            }
        }

        Fragment targetFragment = fragments.get(position);
        if (targetFragment.isAdded()) {
            transaction.show(targetFragment);
        } else {
            transaction.add(R.id.fragment_container, targetFragment);
        }
        // Allowing state loss lets the switch run even after the fragment's state has been saved.
        // In that case the switch is not part of the saved state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Creates one product fragment per entry, in list order, each passed its product type code
     * under PRODUCT_CODE. They are only stored here; switchFragment attaches them when selected.
     */
    private void addProductFragments(List<HomeBean.DataDTO.ProductsListDTO> productsList) {
        for (int i = 0; i < productsList.size(); i++) {
            HomeProductFragment homeProductFragment = new HomeProductFragment();
            Bundle bundle = new Bundle();
            bundle.putString("PRODUCT_CODE", productsList.get(i).getProductTypeCode());
            homeProductFragment.setArguments(bundle);
            fragments.add(homeProductFragment);
        }
    }

    private void initMagicIndicator() {
        if (magicIndicator != null) {
            magicIndicator.setBackgroundColor(Color.WHITE);

            // In adjust mode the tab titles share the navigator's width.
            CommonNavigator commonNavigator = new CommonNavigator(context);
            commonNavigator.setAdjustMode(true);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // The tab count follows titles, so the tabs match the titles even if fragments
                    // differ in length.
                    return titles == null ? 0 : titles.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                    simplePagerTitleView.setText(titles.get(index));
                    simplePagerTitleView.setTextSize(14);
                    simplePagerTitleView.setNormalColor(Color.parseColor("#C0C0C0"));
                    simplePagerTitleView.setSelectedColor(Color.parseColor("#FA6300"));
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap moves the indicator with the helper's default selection
                            // handling, unlike the unanimated initial selection. It then shows the
                            // fragment at the same index.
                            magicHelper.handlePageSelected(index);
                            switchFragment(index);
                        }
                    });

                    // The title is wrapped in a badge view, but no badge is set here.
                    BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                    badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                    return badgePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    // The indicator is a fixed 30 dp by 4 dp line with 3 dp rounded corners, in
                    // the same orange as the selected title. Its start and end movements use
                    // separate interpolators.
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineHeight(UIUtil.dip2px(context, 4.0));
                    indicator.setLineWidth(UIUtil.dip2px(context, 30.0));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setColors(Color.parseColor("#FA6300"));
                    return indicator;
                }
            });
            magicIndicator.setNavigator(commonNavigator);
            // Attaching links the helper to the new navigator, so the later handlePageSelected
            // calls update it.
            magicHelper.attachMagicIndicator(magicIndicator);
        }
    }

    private void setupMarquee(List<HomeBean.DataDTO.NewsListDTO> newsList) {
        // The news strip restarts with the new list on every load. Clicking an item toasts its
        // position and text, for example "2. text".
        marqueeView.startWithList(newsList);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Toast.makeText(getActivity(), marqueeView.getPosition() + ". "+textView.getText(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * One handler for all bound header views, dispatched by view id. rl_notice_click has no field
     * and is bound only for this method.
     */
    @OnClick({R.id.rl_go_search, R.id.rl_msg, R.id.tv_all, R.id.iv_block_1, R.id.iv_block_2, R.id.iv_block_3,R.id.rl_notice_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_search:
                //跳转至搜索页面
                Navigator.openSearch(true,getActivity());
                break;
            case R.id.rl_msg:
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(R.string.function_dev);
                break;
            case R.id.tv_all:
                // Starts MainActivity with fragment_flag set to rb_2_home, then posts a bus event
                // with a numeric code.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("fragment_flag", R.id.rb_2_home);
                startActivity(intent);
                EventBusUtil.post(new BusEvent<>(1118484));
                break;
            case R.id.iv_block_1:
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(R.string.function_dev);
                break;
            case R.id.iv_block_2:
                Navigator.startActivity(getActivity(), PosterMainActivity.class);
                break;
            case R.id.iv_block_3:
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(R.string.function_dev);
                break;
            case R.id.rl_notice_click:
                Navigator.startActivity(getActivity(), NoticeActivity.class);
                break;
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // Only defers to the superclass; the fragment restores nothing of its own.
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only defers to the superclass. Showing or hiding this tab does not reload data.
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge on every resume, including after returning from another screen.
        loadUnreadMsgCount();
    }

}
