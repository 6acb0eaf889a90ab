/*
 * Runs the poster flows of the app against a local gateway, logged in as the same account before
 * every test. The main test goes from the poster home list, through a keyword search, to the edit
 * screen, preview, the share board, the WeChat start and the statistics screen. Helpers take
 * product names from the list adapter, wait for and cast the next started activity, and click
 * share-board entries by their text. The other tests build PosterEditActivity directly from an
 * Intent to check a taken-down poster and the agent-field switches.
 */
package com.valvovo.app.life.ui.activity;

import static com.valvovo.app.life.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvovo.app.life.TestSupport;
import com.valvovo.app.life.bean.PosterListBean;
import com.valvovo.app.life.ui.fragment.PosterListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import gateway.GatewayServer;

/** M9 posters: list by type and keyword, edit with agent fields, preview, share with its count, statistics. */
@RunWith(RobolectricTestRunner.class)
public class PosterJobsTest {

    private GatewayServer gateway;
    /**
     * The Robolectric application whose shadow records started activities for next and the share
     * checks.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        gateway = JobSession.start();
        // Every test starts logged in, with the started-activity record emptied so the first
        // started screen a test sees is its own.
        JobSession.login("zhangsan", "Abc12345");
        JobSession.clearStarted();
    }

    @After
    public void tearDown() {
        gateway.stop();
    }

    /**
     * Product names in adapter order, used to compare the whole list in one assertion.
     */
    private static List<String> products(PosterListFragment list) {
        List<String> names = new ArrayList<>();
        for (PosterListBean.ProductItem item : list.adapter.getData()) {
            names.add(item.getProductName());
        }
        return names;
    }

    /**
     * Waits until some activity has been started, then takes it from TestSupport and casts it; a
     * ClassCastException means a different screen opened.
     */
    private <T> T next(Class<T> type) {
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        return type.cast(TestSupport.nextActivity());
    }

    /** Clicks the share board entry with the given word (the board is the latest dialog). */
    private static void choose(String word) {
        Dialog board = ShadowDialog.getLatestDialog();
        assertTrue(click(board.getWindow().getDecorView(), word));
    }

    /**
     * Depth-first search for a TextView whose text equals word exactly. A match whose performClick
     * returns false, meaning no click listener, does not end the search; the loop goes on to later
     * siblings. The result is false when no view under the tree accepts the click.
     */
    private static boolean click(View view, String word) {
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), word)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** M9 from the poster home: first tab, search, a poster, agent fields, preview, share to WeChat, the statistics. */
    @Test
    public void posterIsFoundPreviewedSharedAndCounted() {
        PosterMainActivity main = Robolectric.buildActivity(PosterMainActivity.class).setup().get();
        // currentIndex 0 is the first poster type tab; its list fragment is looked up in the
        // shared fragment container.
        assertTrue(waitFor(() -> main.currentIndex == 0));
        PosterListFragment list = (PosterListFragment) main.getSupportFragmentManager().findFragmentById(com.valvovo.app.life.R.id.fragment_container);
        assertTrue(waitFor(() -> list.adapter != null && list.adapter.getData().size() == 2));
        assertEquals(List.of("安心重疾保", "少儿守护重疾险"), products(list));

        main.etSearch.setText("少儿");
        TestSupport.run(500);
        // The keyword search is not applied by the time run(500) returns: the list still holds
        // both products, and the filtered single result is awaited next.
        assertEquals(2, list.adapter.getData().size());
        assertTrue(waitFor(() -> products(list).equals(List.of("少儿守护重疾险"))));

        // Each product row holds its own nested RecyclerView of posters; the first poster of the
        // first row is opened.
        RecyclerView posters = (RecyclerView) list.rvProduct.getChildAt(0).findViewById(com.valvovo.app.life.R.id.rv_product);
        posters.getChildAt(0).performClick();
        PosterEditActivity edit = next(PosterEditActivity.class);
        // The poster opened is PC03, and the edit screen shows its operation card once the agent's
        // name is loaded.
        assertEquals("PC03", edit.posterConfigId);
        assertTrue(waitFor(() -> edit.cardOperate.getVisibility() == View.VISIBLE && "张三丰".contentEquals(edit.agentName.getText())));
        edit.view.performClick();
        edit.switchButtonName.performClick();
        edit.switchButtonMobile.performClick();
        edit.posterPreview.performClick();
        PosterPreviewActivity preview = next(PosterPreviewActivity.class);
        Bundle extras = preview.getIntent().getExtras();
        assertEquals("PC03", extras.getString("posterConfigId"));
        // The preview image URL ends in merge/ plus the promotionId extra plus .png, so the image
        // is named after the promotion the preview received.
        assertTrue(extras.getString("imageUrl").endsWith("merge/" + extras.getString("promotionId") + ".png"));

        preview.posterShare.performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // The share board is the latest dialog; the entry is found by its visible text through
        // click.
        choose("微信");
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        // Choosing WeChat starts an activity aimed at WeChat's package.
        assertEquals("com.tencent.mm", shadowOf(app).getNextStartedActivity().getPackage());

        long now = SystemClock.uptimeMillis();
        // Touches posterData with a DOWN and an UP at the same point and time instead of calling
        // performClick.
        main.posterData.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        main.posterData.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        PosterDataActivity data = next(PosterDataActivity.class);
        // Counts come from the gateway: 13 shares and 40 views, shown with the rate as given,
        // 7.5%.
        assertTrue(waitFor(() -> "13".contentEquals(data.countShare.getText())));
        assertEquals("40", data.countView.getText().toString());
        assertEquals("7.5%", data.rateTransform.getText().toString());
        assertTrue(waitFor(() -> "张三丰".contentEquals(data.tvName.getText())));
        // Two statistics rows arrive; the first laid-out row is checked below.
        assertTrue(waitFor(() -> data.adapter.getData().size() == 2));
        RecyclerView rows = data.adapter.getRecyclerView();
        assertTrue(waitFor(() -> rows.getChildCount() > 0));
        // the row background is shown whole
        assertEquals(10000, rows.getChildAt(0).findViewById(com.valvovo.app.life.R.id.poster_data_ll).getBackground().getLevel());
    }

    /** An offline poster shows as taken down, and previewing it gets the gateway's answer. */
    @Test
    public void offlinePosterIsRefused() {
        // PC05 is the configuration the gateway treats as taken down for this product.
        Intent intent = new Intent(app, PosterEditActivity.class)
                .putExtra("productName", "百万医疗险").putExtra("productCode", "P0201").putExtra("posterConfigId", "PC05");
        PosterEditActivity edit = Robolectric.buildActivity(PosterEditActivity.class, intent).setup().get();
        // A taken-down poster shows the taken-down image and hides the operation card.
        assertTrue(waitFor(() -> edit.imgXiajia.getVisibility() == View.VISIBLE));
        assertEquals(View.INVISIBLE, edit.cardOperate.getVisibility());
        edit.posterPreview.performClick();
        // The failure message carries the last toast and the configuration id for diagnosis; the
        // refusal toast comes from the gateway and no preview activity is started.
        assertTrue(JobSession.toast() + edit.posterConfigId, waitFor(() -> "该海报已下架".equals(JobSession.toast())));
        assertEquals(null, shadowOf(app).peekNextStartedActivity());
    }

    /** The agent-field switches: "all" sets the four, one off clears "all", the fourth on sets it again. */
    @Test
    public void agentFieldSwitches() {
        Intent intent = new Intent(app, PosterEditActivity.class).putExtra("productName", "安心重疾保");
        PosterEditActivity edit = Robolectric.buildActivity(PosterEditActivity.class, intent).setup().get();
        // "all" on checks the four field switches.
        edit.switchButtonAll.performClick();
        assertTrue(edit.switchButtonName.isChecked() && edit.switchButtonMobile.isChecked()
                && edit.switchButtonAgentCode.isChecked() && edit.switchButtonCompany.isChecked());
        // Turning one field off clears "all" but leaves the others checked; turning it back on
        // restores "all".
        edit.switchButtonCompany.performClick();
        assertFalse(edit.switchButtonAll.isChecked());
        assertTrue(edit.switchButtonName.isChecked());
        edit.switchButtonCompany.performClick();
        assertTrue(edit.switchButtonAll.isChecked());
        // "all" off clears the four fields.
        edit.switchButtonAll.performClick();
        assertFalse(edit.switchButtonName.isChecked() || edit.switchButtonMobile.isChecked()
                || edit.switchButtonAgentCode.isChecked() || edit.switchButtonCompany.isChecked());
    }
}
