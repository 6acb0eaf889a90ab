/*
 * Tests the search screen in its two modes, product search from the Home tab and advice-book
 * search from the advice-book list, against a gateway started and logged into by TestSupport.
 * Opening screens, tapping views, finding list items and tags and reading the next started
 * activity go through static helpers shared from MainTabsJobsTest. Product search checks the hot
 * tags, the history section that a search adds, result rows, the hot-tag shortcut, the empty view
 * and clearing history. Advice search checks the mode flag, the hint and the advice URL opened.
 */
package com.valvovo.app.life.ui.activity;

import static com.valvovo.app.life.TestSupport.waitFor;
import static com.valvovo.app.life.ui.fragment.MainTabsJobsTest.item;
import static com.valvovo.app.life.ui.fragment.MainTabsJobsTest.next;
import static com.valvovo.app.life.ui.fragment.MainTabsJobsTest.open;
import static com.valvovo.app.life.ui.fragment.MainTabsJobsTest.startMain;
import static com.valvovo.app.life.ui.fragment.MainTabsJobsTest.tap;
import static com.valvovo.app.life.ui.fragment.MainTabsJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.valvovo.app.life.R;
import com.valvovo.app.life.TestSupport;
import com.valvovo.app.life.ui.fragment.tab.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import gateway.GatewayServer;

/** M5: the search screen, opened from the Home tab (products) and from the advice books (isProduct false). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's height: the tag rows leave the result list room
public class SearchJobsTest {

    /**
     * Started in setUp with TestSupport.startGateway and stopped in tearDown.
     */
    private GatewayServer gateway;

    @Before
    public void setUp() throws Exception {
        gateway = TestSupport.startGateway();
        TestSupport.logIn("zhangsan", "Abc12345");
    }

    @After
    public void tearDown() {
        gateway.stop();
    }

    @Test
    public void productSearchShowsHotTagsHistoryResultsAndOpensTheProduct() {
        // The Home tab is found by its fragment tag on the main activity startMain returns.
        HomeFragment home = (HomeFragment) startMain().getSupportFragmentManager().findFragmentByTag("HOME_TAG");
        tap(home.rlGoSearch);
        SearchActivity search = open(SearchActivity.class);
        // both answers: the hot tags, and an empty history that hides its section
        assertTrue(waitFor(() -> search.hotAdapter != null && search.llHistory.getVisibility() == View.GONE));
        // The gateway's five hot tags each add one child to the tag layout.
        assertEquals(5, search.tflHot.getChildCount());

        // The keyword is padded with spaces; the history below holds it without them, so the input
        // is trimmed before it is stored.
        search.etProductName.setText(" 重疾 ");
        tap(search.tvSearch);
        assertTrue(waitFor(() -> search.productAdapter != null && search.historyAdapter != null));
        // Twelve products match, and the first search makes the history section visible.
        assertEquals(12, search.productAdapter.getData().size());
        assertEquals(View.VISIBLE, search.llHistory.getVisibility());
        assertNotNull(withText(search.tflHistory, "重疾"));
        // the notice row shows for a product with a notice (P0101) and hides without one (P0104)
        assertEquals(View.VISIBLE, item(search.rvProduct, 0).findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.GONE, item(search.rvProduct, 3).findViewById(R.id.ll_bottom).getVisibility());
        tap(item(search.rvProduct, 0));
        // The first result opens a web page for product P0101, with the agentCom parameter
        // appended.
        assertTrue(next().getStringExtra("url").contains("h5/product.html?productCode=P0101&agentCom="));

        tap(withText(search.tflHot, "百万医疗险"));
        // Tapping a hot tag searches its text and yields the one product of that name.
        assertTrue(waitFor(() -> search.productAdapter.getData().size() == 1));
        assertEquals("百万医疗险", search.productAdapter.getData().get(0).getProductName());

        // no match: the empty view
        search.etProductName.setText("没有这个产品");
        // The keyboard search action starts a search the same way the search button does.
        search.etProductName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> search.productAdapter.getData().isEmpty()));
        assertTrue(search.productAdapter.hasEmptyView());
        // With no data the adapter still counts one item, the empty view.
        assertEquals(1, search.productAdapter.getItemCount());

        TestSupport.run(1100);
        tap(search.tvClear);
        // Clearing history hides the section again.
        assertTrue(waitFor(() -> search.llHistory.getVisibility() == View.GONE));
    }

    @Test
    public void adviceBookSearchFromTheAdviceBooksOpensTheAdviceBook() {
        HomeFragment home = (HomeFragment) startMain().getSupportFragmentManager().findFragmentByTag("HOME_TAG");
        assertTrue(waitFor(() -> home.adapter != null));
        // The second Home menu item opens the advice-book list.
        tap(item(home.rvMenu, 1));
        AdviceBookActivity advice = open(AdviceBookActivity.class);
        tap(advice.rlGoSearch);
        SearchActivity search = open(SearchActivity.class);
        // Opened from there, the search screen gets isProduct false and the advice-book hint.
        assertFalse(search.getIntent().getBooleanExtra("isProduct", true));
        assertEquals("搜索建议书", search.etProductName.getHint().toString());

        search.etProductName.setText("医疗");
        tap(search.tvSearch);
        assertTrue(waitFor(() -> search.adviceAdapter != null));
        assertEquals(2, search.adviceAdapter.getData().size());
        tap(item(search.rvProduct, 1));
        // The second advice result opens the advice page for P0203.
        assertTrue(next().getStringExtra("url").contains("h5/advice.html?productCode=P0203&agentCom="));
    }
}
