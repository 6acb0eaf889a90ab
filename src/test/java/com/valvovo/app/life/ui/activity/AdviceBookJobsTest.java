/*
 * Walks the advice-book screen opened from the Home tab's menu, using the MainTabsJobsTest helpers
 * to start the main screen, tap views and take started activities. Each test logs zhangsan in
 * without the UI, through TestSupport.logIn, on a fresh gateway. The test covers one paged type
 * list, a web page for a book, a second type's list, search, and what a failed refresh leaves
 * behind.
 */
package com.valvovo.app.life.ui.activity;

import static com.valvovo.app.life.TestSupport.waitFor;
import static com.valvovo.app.life.ui.fragment.MainTabsJobsTest.assertOpens;
import static com.valvovo.app.life.ui.fragment.MainTabsJobsTest.item;
import static com.valvovo.app.life.ui.fragment.MainTabsJobsTest.next;
import static com.valvovo.app.life.ui.fragment.MainTabsJobsTest.open;
import static com.valvovo.app.life.ui.fragment.MainTabsJobsTest.pull;
import static com.valvovo.app.life.ui.fragment.MainTabsJobsTest.startMain;
import static com.valvovo.app.life.ui.fragment.MainTabsJobsTest.tap;
import static com.valvovo.app.life.ui.fragment.MainTabsJobsTest.tapTitle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.valvovo.app.life.TestSupport;
import com.valvovo.app.life.ui.fragment.AdviceBookListFragment;
import com.valvovo.app.life.ui.fragment.tab.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import gateway.GatewayServer;

/** M8: the advice books, from the Home tab's menu. */
@RunWith(RobolectricTestRunner.class)
public class AdviceBookJobsTest {

    /**
     * Stopped in tearDown, and also stopped mid-test to make the refresh fail; stopping twice must
     * therefore be tolerated.
     */
    private GatewayServer gateway;

    @Before
    public void setUp() throws Exception {
        gateway = TestSupport.startGateway();
        // Only the session is stored here; no login screen is shown.
        TestSupport.logIn("zhangsan", "Abc12345");
    }

    @After
    public void tearDown() {
        gateway.stop();
    }

    /**
     * Fragments come in the manager's add order, so index 0 is the first type's list and index 1
     * the one added by tapping a second title.
     */
    private static List<AdviceBookListFragment> lists(AdviceBookActivity activity) {
        List<AdviceBookListFragment> lists = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AdviceBookListFragment) {
                lists.add((AdviceBookListFragment) f);
            }
        }
        return lists;
    }

    @Test
    public void adviceBooksPageByTypeOpenTheBookAndSearch() throws Exception {
        HomeFragment home = (HomeFragment) startMain().getSupportFragmentManager().findFragmentByTag("HOME_TAG");
        // The menu adapter exists only once Home has loaded, so taps before this would find no
        // items.
        assertTrue(waitFor(() -> home.adapter != null));
        // Menu item 1 is the one that opens AdviceBookActivity.
        tap(item(home.rvMenu, 1));
        AdviceBookActivity advice = open(AdviceBookActivity.class);
        // Waits until exactly one list exists and it has data, so the first page has arrived.
        assertTrue(waitFor(() -> lists(advice).size() == 1 && lists(advice).get(0).adapter.getData().size() > 0));
        AdviceBookListFragment first = lists(advice).get(0);
        // 11 advice books of type 01: size 11 -> 2 pages
        assertEquals(10, first.adapter.getData().size());
        // A full page of 10 out of 11 books leaves the status at Complete, meaning more may
        // follow.
        assertEquals(LoadMoreStatus.Complete, first.adapter.getLoadMoreModule().getLoadMoreStatus());
        first.adapter.getLoadMoreModule().loadMoreToLoading();
        // Load-more fetches page 2, which holds the eleventh book; a short page then ends the
        // list.
        assertTrue(waitFor(() -> first.adapter.getData().size() == 11));
        assertEquals(LoadMoreStatus.End, first.adapter.getLoadMoreModule().getLoadMoreStatus());
        tap(item(first.rvProduct, 0));
        // The book opens as a web page whose URL carries the product and agent codes.
        assertTrue(next().getStringExtra("url").contains("h5/advice.html?productCode=P0101&agentCode=A0001&agentCom="));

        tapTitle(advice.magicIndicator, "意外险");
        // The second type is loaded on first selection into a new list with one book, which ends
        // at once.
        assertTrue(waitFor(() -> lists(advice).size() == 2 && lists(advice).get(1).adapter.getData().size() == 1));
        assertEquals(LoadMoreStatus.End, lists(advice).get(1).adapter.getLoadMoreModule().getLoadMoreStatus());
        // Switching types hides the first list rather than replacing it, so its 11 books are kept.
        assertTrue(first.isHidden());

        tap(advice.rlGoSearch);
        Intent search = next();
        assertOpens(SearchActivity.class, search);
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(search.getBooleanExtra("isProduct", true));

        // a refresh that fails on the network stops and leaves load-more to retry
        gateway.stop();
        // With the server gone, the pull must still stop refreshing and not hang.
        pull(first.swipeLayout);
        assertTrue(waitFor(() -> !first.swipeLayout.isRefreshing()));
        assertTrue(first.adapter.getLoadMoreModule().isEnableLoadMore());
        // After the failure, load-more stays enabled and is set to Fail, so the user can retry
        // from the list's end.
        assertEquals(LoadMoreStatus.Fail, first.adapter.getLoadMoreModule().getLoadMoreStatus());
    }
}
