/*
 * Runs the four bottom tabs of MainActivity against a local gateway with a logged-in session, and
 * provides static helpers that other tests can share. startMain routes through SplashActivity and
 * builds MainActivity from the intent Splash started, keeping its controller in mainController for
 * later newIntent and recreate calls; open does the same for any screen. tap, item, tapTitle and
 * pull drive taps, list rows, navigator titles and refresh gestures, while next and assertOpens
 * take and check started intents one at a time. setUp starts the gateway first and only then logs
 * in, so every test begins with a session.
 */
package com.valvovo.app.life.ui.fragment;

import static com.valvovo.app.life.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valvovo.app.life.R;
import com.valvovo.app.life.TestSupport;
import com.valvovo.app.life.ui.activity.AdviceBookActivity;
import com.valvovo.app.life.ui.activity.MainActivity;
import com.valvovo.app.life.ui.activity.NoticeActivity;
import com.valvovo.app.life.ui.activity.PosterMainActivity;
import com.valvovo.app.life.ui.activity.SearchActivity;
import com.valvovo.app.life.ui.activity.SplashActivity;
import com.valvovo.app.life.ui.activity.PersonalActivity;
import com.valvovo.app.life.ui.activity.SettingActivity;
import com.valvovo.app.life.ui.fragment.tab.HomeFragment;
import com.valvovo.app.life.ui.fragment.tab.MineFragment;
import com.valvovo.app.life.ui.fragment.tab.ProductFragment;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import gateway.GatewayServer;

/** M1-M4: the tabs of MainActivity, logged in as zhangsan, against the gateway's seed. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsJobsTest {

    /**
     * A fresh server per test, started before the login and stopped in tearDown.
     */
    private GatewayServer gateway;

    @Before
    public void setUp() throws Exception {
        gateway = TestSupport.startGateway();
        // These credentials must match an account in the gateway's seed data.
        TestSupport.logIn("zhangsan", "Abc12345");
    }

    @After
    public void tearDown() {
        gateway.stop();
    }

    /** The MainActivity of the last startMain, to pause and resume it. */
    public static ActivityController<MainActivity> mainController;

    /** Splash routes a logged-in session to MainActivity, as at a start. */
    public static MainActivity startMain() {
        // Splash routes to the next screen asynchronously, hence the wait for a started activity.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        // Taking the intent here keeps the queue empty, so later next() calls see only intents
        // caused by the test's own taps.
        Intent intent = next();
        assertOpens(MainActivity.class, intent);
        // Building from Splash's own intent keeps any extras it passed along.
        mainController = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return mainController.get();
    }

    /** Builds and resumes the screen the app started last, as the system would. */
    public static <T extends Activity> T open(Class<T> target) {
        // Waits because the screen may be started asynchronously, after a gateway reply.
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent intent = next();
        assertOpens(target, intent);
        return Robolectric.buildActivity(target, intent).setup().get();
    }

    public static Intent next() {
        // Removes the intent from the queue and returns null when nothing was started, which
        // assertOpens then rejects.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void tap(View view) {
        // The TestSupport.run calls before and after the click give posted work and gateway
        // replies a chance to finish before the next assertion.
        TestSupport.run(300);
        // a RadioButton toggles without an OnClickListener of its own
        assertTrue(view.performClick() || view instanceof android.widget.RadioButton);
        TestSupport.run(300);
    }

    public static View item(RecyclerView rv, int position) {
        // Scrolling first lets the row be laid out, since findViewHolderForAdapterPosition returns
        // null for a position that is not bound.
        rv.scrollToPosition(position);
        assertTrue(waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap on a navigator title (the title view around the text). */
    public static void tapTitle(View root, String text) {
        View view = withText(root, text);
        // Climbs from the matching text view up to the enclosing navigator title, whose click
        // selects the tab; if the text is not found, withText returns null and the climb throws
        // NullPointerException.
        while (!(view instanceof IPagerTitleView)) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** A pull to refresh: SwipeRefreshLayout hands the gesture to its listener. */
    public static void pull(SwipeRefreshLayout layout) throws Exception {
        // The listener lives in a private field with no getter, so reflection reads it;
        // setRefreshing(true) goes first so tests can wait for refreshing to turn false again.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The view under root that shows exactly this text (a tab title, a tag), or null. */
    public static TextView withText(View root, String text) {
        // Depth-first search; the first exact match wins, so a text that appears twice returns the
        // earlier one in child order.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void assertOpens(Class<? extends Activity> target, Intent intent) {
        assertNotNull(intent);
        // Compares class names, so the intent must carry an explicit component or getComponent()
        // is null.
        assertEquals(target.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void homeTabShowsHomeDataAndItsTapsOpenTheirScreens() throws Exception {
        MainActivity main = startMain();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HOME_TAG");
        assertNotNull(home);
        // Banner, menu grid, the product child fragment and the unread badge all fill in from
        // gateway replies, so the test waits for all of them together.
        assertTrue(waitFor(() -> home.adapter != null && home.getChildFragmentManager().getFragments().size() == 1
                && ((HomeProductFragment) home.getChildFragmentManager().getFragments().get(0)).adapter != null
                && home.tvUnreadMsgCount.getVisibility() == View.VISIBLE));
        // banner, menu grid, type tabs with the first type's three featured products, unread badge
        assertEquals(3, ((com.youth.banner.adapter.BannerAdapter<?, ?>) home.banner.getAdapter()).getRealCount());
        // Five menu entries, and entry 1 is the advice-book entry that the tap below opens.
        assertEquals(5, home.adapter.getData().size());
        assertEquals("建议书", home.adapter.getData().get(1).getMenuTitle());
        assertNotNull(withText(home.magicIndicator, "重疾险"));
        assertNotNull(withText(home.magicIndicator, "寿险"));
        HomeProductFragment products = (HomeProductFragment) home.getChildFragmentManager().getFragments().get(0);
        assertEquals(3, products.adapter.getData().size());
        assertEquals("安心重疾保", products.adapter.getData().get(0).getProductName());
        assertEquals("9", home.tvUnreadMsgCount.getText().toString());

        // Menu positions map to screens: 1 opens AdviceBookActivity, 0 opens PosterMainActivity,
        // and 2 opens a web URL carrying the agent code.
        tap(item(home.rvMenu, 1));
        assertOpens(AdviceBookActivity.class, next());
        tap(item(home.rvMenu, 0));
        assertOpens(PosterMainActivity.class, next());
        tap(item(home.rvMenu, 2));
        Intent web = next();
        assertTrue(web.getStringExtra("url").endsWith("h5/policy.html?agentCode=A0001"));
        home.banner.stop(); // the page in front stays there while it is tapped
        // ViewPager2's first child is its internal RecyclerView, so the row at getCurrentItem() is
        // the banner page in front.
        RecyclerView pages = (RecyclerView) home.banner.getViewPager2().getChildAt(0);
        tap(item(pages, home.banner.getViewPager2().getCurrentItem()));
        assertTrue(next().getStringExtra("url").contains("h5/activity.html?id="));
        tap(item(products.rvProduct, 0));
        web = next();
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("product.html?productCode=P0101&agentCode=A0001"));
        tap(home.rlGoSearch);
        Intent search = next();
        assertOpens(SearchActivity.class, search);
        assertTrue(search.getBooleanExtra("isProduct", false));
        tap(home.getView().findViewById(R.id.rl_notice_click));
        assertOpens(NoticeActivity.class, next());
        // a pull to refresh loads the home data again onto the same tabs and product list
        pull(home.swipeLayout);
        // After the refresh there are still five menu entries and a single child fragment, so the
        // reload reuses the existing tabs rather than adding new ones.
        assertTrue(waitFor(() -> !home.swipeLayout.isRefreshing()));
        assertEquals(5, home.adapter.getData().size());
        assertEquals(1, home.getChildFragmentManager().getFragments().size());
        assertTrue(products.isVisible());
        // "All" starts MainActivity with fragment_flag set to the product tab's radio-button id.
        tap(home.tvAll);
        Intent all = next();
        assertOpens(MainActivity.class, all);
        assertEquals(R.id.rb_2_home, all.getIntExtra("fragment_flag", 0));
        // MainActivity is singleTask: the intent comes back to it and shows the Product tab
        mainController.newIntent(all);
        // Lets the tab switch run before the visibility checks.
        TestSupport.run(300);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("PRODUCT_TAG").isVisible());
        assertTrue(home.isHidden());
    }

    @Test
    public void productTabPagesEachTypeAndOpensProductAndMaterial() throws Exception {
        MainActivity main = startMain();
        // The second radio button selects the product tab.
        tap(main.rb2Home);
        ProductFragment product = (ProductFragment) main.getSupportFragmentManager().findFragmentByTag("PRODUCT_TAG");
        assertTrue(waitFor(() -> product.getChildFragmentManager().getFragments().size() == 1
                && ((ProductListFragment) product.getChildFragmentManager().getFragments().get(0)).adapter.getData().size() > 0));
        ProductListFragment list = (ProductListFragment) product.getChildFragmentManager().getFragments().get(0);
        // 12 products of type 01: a page of 10, then the last page of 2
        assertEquals(10, list.adapter.getData().size());
        // After the first page of 10 the load-more state is Complete; loading more brings the
        // total to 12 and sets End, since the gateway has no further items.
        assertEquals(LoadMoreStatus.Complete, list.adapter.getLoadMoreModule().getLoadMoreStatus());
        list.adapter.getLoadMoreModule().loadMoreToLoading();
        assertTrue(waitFor(() -> list.adapter.getData().size() == 12));
        assertEquals(LoadMoreStatus.End, list.adapter.getLoadMoreModule().getLoadMoreStatus());
        pull(list.swipeLayout);
        // A pull resets the list to the first page, so it returns to 10.
        assertTrue(waitFor(() -> list.adapter.getData().size() == 10 && !list.swipeLayout.isRefreshing()));

        tap(item(list.rvProduct, 0));
        assertTrue(next().getStringExtra("url").contains("product.html?productCode=P0101&agentCode=A0001&agentCom="));
        // The material link inside the row opens its own URL, built from the product code and the
        // sale channel.
        tap(item(list.rvProduct, 0).findViewById(R.id.tv_material));
        assertTrue(next().getStringExtra("url").endsWith("h5/material.html?productCode=P0101&saleChannel=01"));

        // Choosing another type adds a second child list with that type's 3 products and hides the
        // first list rather than removing it.
        tapTitle(product.magicIndicator, "医疗险");
        assertTrue(waitFor(() -> product.getChildFragmentManager().getFragments().size() == 2
                && ((ProductListFragment) product.getChildFragmentManager().getFragments().get(1)).adapter.getData().size() == 3));
        assertTrue(list.isHidden());
        tap(product.rlGoSearch);
        assertOpens(SearchActivity.class, next());
    }

    @Test
    public void customerTabShowsItsPage() {
        MainActivity main = startMain();
        tap(main.rb3Home);
        Fragment customer = main.getSupportFragmentManager().findFragmentByTag("CUSTOMER_TAG");
        assertTrue(customer instanceof CustomerFragment);
        assertTrue(customer.isVisible());
        assertNotNull(withText(customer.getView(), "客户"));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("HOME_TAG").isHidden());

        // a recreated screen (rotation) keeps one fragment per tab
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HOME_TAG");
        // The home tab's loads are allowed to finish before the screen is recreated.
        assertTrue(waitFor(() -> home.adapter != null && home.getChildFragmentManager().getFragments().size() == 1
                && ((HomeProductFragment) home.getChildFragmentManager().getFragments().get(0)).adapter != null
                && home.tvUnreadMsgCount.getVisibility() == View.VISIBLE));
        MainActivity again = mainController.recreate().get();
        int homes = 0;
        // Counts HomeFragment instances after recreation; exactly one shows that restoring the
        // screen does not add a duplicate home tab.
        for (Fragment f : again.getSupportFragmentManager().getFragments()) {
            homes += f instanceof HomeFragment ? 1 : 0;
        }
        assertEquals(1, homes);
    }

    @Test
    public void mineTabShowsProfileCountersTotalsAndOpensItsPages() throws Exception {
        MainActivity main = startMain();
        tap(main.rb4Home);
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("MINE_TAG");
        // Profile, counters and services all come from gateway replies, so the test waits for the
        // service adapter and the badge.
        assertTrue(waitFor(() -> mine.serviceAdapter != null && mine.tvUnreadMsgCount.getVisibility() == View.VISIBLE));
        // A three-character name keeps its last character behind two asterisks.
        assertEquals("**丰", mine.tvAgentName.getText().toString());
        assertEquals("高级业务经理", mine.tvPosition.getText().toString());
        // The four counters, joined by spaces in the order pending, all, receipt, visit.
        assertEquals("2 18 3 1", mine.tvPending.getText() + " " + mine.tvAll.getText() + " " + mine.tvReceipt.getText() + " " + mine.tvVisit.getText());
        // money in the money views, counts in the count views
        assertEquals("1200.00 1", mine.tvDayCountMoney.getText() + " " + mine.tvDayCountNum.getText());
        assertEquals("8600.00 5", mine.tvMonthCountMoney.getText() + " " + mine.tvMonthCountNum.getText());
        assertEquals("56000.00 18", mine.tvYearCountMoney.getText() + " " + mine.tvYearCountNum.getText());
        assertEquals("9", mine.tvUnreadMsgCount.getText().toString());
        // Four service entries; the first two are tapped below.
        assertEquals(4, mine.serviceAdapter.getData().size());
        // A pull must finish before the taps, so the taps run against reloaded data.
        pull(mine.swipeLayout);
        assertTrue(waitFor(() -> !mine.swipeLayout.isRefreshing()));

        View root = mine.getView();
        tap(item(mine.rvService, 0));
        assertOpens(PosterMainActivity.class, next());
        tap(item(mine.rvService, 1));
        assertTrue(next().getStringExtra("url").endsWith("h5/customer.html"));
        tap(root.findViewById(R.id.ll_wait_process));
        // The pending block opens the order list filtered to unfinished orders for the agent.
        assertTrue(next().getStringExtra("url").endsWith("/personal.html/MyOrder?agentCode=A0001&orderStatus=unfinish"));
        tap(root.findViewById(R.id.ll_return));
        assertTrue(next().getStringExtra("url").endsWith("/edor.html/ReturnVisitList?agentCode=A0001"));
        tap(root.findViewById(R.id.rl_setting));
        assertOpens(SettingActivity.class, next());
        tap(root.findViewById(R.id.civ_header));
        assertOpens(PersonalActivity.class, next());
        tap(root.findViewById(R.id.rl_notice_click));
        assertOpens(NoticeActivity.class, next());
    }

    /** The name masking: 1-4 characters keep only the last one; other lengths show nothing. */
    @Test
    public void agentNameMasking() {
        // The asterisk count is the length minus one but at least one: length 1 gives one
        // asterisk, length 2 gives one, and length 4 gives three; length 5 or an empty name gives
        // an empty string.
        assertEquals("*张", MineFragment.formatAgentName("张"));
        assertEquals("*三", MineFragment.formatAgentName("张三"));
        assertEquals("***四", MineFragment.formatAgentName("欧阳小四"));
        assertEquals("", MineFragment.formatAgentName("欧阳小五子"));
        assertEquals("", MineFragment.formatAgentName(""));
    }
}
