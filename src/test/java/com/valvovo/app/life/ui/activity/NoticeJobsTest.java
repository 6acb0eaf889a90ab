/*
 * Covers the notice centre reached from Home, the unread badge on Home, and notice settings
 * reached from Mine. Each test starts its own gateway: two use the default seed, and one writes a
 * larger seed to a temporary file. For that reason the field is assigned in the tests, not in
 * setUp. home() logs in without the UI, opens the main screen and waits for the badge. The
 * MainTabsJobsTest helpers tap views and take started activities, and mainController pauses and
 * resumes the main screen so Home reads its count again. Taps on throttled views are spaced by 1.1
 * s of virtual time.
 */
package com.valvovo.app.life.ui.activity;

import static com.valvovo.app.life.TestSupport.waitFor;
import static com.valvovo.app.life.ui.fragment.MainTabsJobsTest.item;
import static com.valvovo.app.life.ui.fragment.MainTabsJobsTest.mainController;
import static com.valvovo.app.life.ui.fragment.MainTabsJobsTest.next;
import static com.valvovo.app.life.ui.fragment.MainTabsJobsTest.open;
import static com.valvovo.app.life.ui.fragment.MainTabsJobsTest.pull;
import static com.valvovo.app.life.ui.fragment.MainTabsJobsTest.startMain;
import static com.valvovo.app.life.ui.fragment.MainTabsJobsTest.tap;
import static com.valvovo.app.life.ui.fragment.MainTabsJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.valvovo.app.life.R;
import com.valvovo.app.life.TestSupport;
import com.valvovo.app.life.ui.fragment.tab.HomeFragment;
import com.valvovo.app.life.ui.fragment.tab.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import app.util.ClickThrottle;
import app.util.SpUtil;
import gateway.GatewayServer;

/** M6 notices and M7 notice settings, from the Home and Mine tabs; the 99+ badge and read-all. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobsTest {

    /**
     * Stopped in tearDown, whichever seed the test started it with.
     */
    private GatewayServer gateway;

    @Before
    public void setUp() {
        // startGateway clears these times as well, but the badge test starts its gateway without
        // it.
        ClickThrottle.lastClickTimes.clear(); // the throttle's times are per process; each test has its own clock
    }

    @After
    public void tearDown() {
        gateway.stop();
    }

    /** blankj's toast shows its text in a view of its own. */
    private static boolean toastShows(String text) {
        // A toast with no custom view never matches here.
        Toast toast = ShadowToast.getLatestToast();
        return toast != null && toast.getView() != null && withText(toast.getView(), text) != null;
    }

    private HomeFragment home() throws Exception {
        // The login rebuilds the app's gateway client from ApiConfig.getGatewayUrl, so the
        // gateway's address must already be stored.
        TestSupport.logIn("zhangsan", "Abc12345");
        HomeFragment home = (HomeFragment) startMain().getSupportFragmentManager().findFragmentByTag("HOME_TAG");
        // The badge becomes visible only once the unread count has arrived from the gateway.
        assertTrue(waitFor(() -> home.tvUnreadMsgCount.getVisibility() == View.VISIBLE));
        return home;
    }

    @Test
    public void noticeCentrePagesReadsOneOpensDetailOrLinkAndRefreshes() throws Exception {
        gateway = TestSupport.startGateway();
        HomeFragment home = home();
        // The default seed leaves zhangsan 9 unread notices.
        assertEquals("9", home.tvUnreadMsgCount.getText().toString());
        tap(home.getView().findViewById(R.id.rl_notice_click));
        NoticeActivity notices = open(NoticeActivity.class);
        assertTrue(waitFor(() -> notices.adapter.getData().size() == 10));
        assertEquals("新版本发布", notices.adapter.getData().get(0).getTitle());
        assertEquals(View.VISIBLE, item(notices.rvNotice, 0).findViewById(R.id.ic_unread).getVisibility());
        // Row 0 is unread and row 9 is read, so the first page mixes both states.
        assertEquals(View.INVISIBLE, item(notices.rvNotice, 9).findViewById(R.id.ic_unread).getVisibility());
        // lastId paging: 10, then the last 2, then nothing more
        notices.adapter.getLoadMoreModule().loadMoreToLoading();
        // Paging continues after the last id shown, so the second request returns the remaining 2
        // of the 12 notices.
        assertTrue(waitFor(() -> notices.adapter.getData().size() == 12));
        notices.adapter.getLoadMoreModule().loadMoreToLoading();
        assertTrue(waitFor(() -> notices.adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End));
        assertEquals(12, notices.adapter.getData().size());

        // The row tap follows the load-more calls by 1.1 s of virtual time, with ClickThrottle's
        // times starting empty.
        TestSupport.run(1100);
        tap(item(notices.rvNotice, 0));
        // The dot is hidden locally as soon as the row is tapped, before any reply from the
        // gateway.
        assertEquals(View.INVISIBLE, item(notices.rvNotice, 0).findViewById(R.id.ic_unread).getVisibility());
        NoticeDetailActivity detail = open(NoticeDetailActivity.class);
        assertEquals("新版本发布", detail.noticeDetailTitle.getText().toString());
        assertEquals("新版本优化了登录体验。", detail.noticeDetailContent.getText().toString());
        TestSupport.run(1100);
        tap(item(notices.rvNotice, 10));
        // Row 10, on the second page, carries a link, so it opens a web page instead of the detail
        // screen.
        assertTrue(next().getStringExtra("url").endsWith("h5/product.html?productCode=P0101"));

        // a refresh starts again from the top, with the read state the gateway kept
        Object before = notices.adapter.getData().get(0);
        pull(notices.swipeLayout);
        // A new object in row 0 shows the list was reloaded, not just redrawn.
        assertTrue(waitFor(() -> notices.adapter.getData().get(0) != before && !notices.swipeLayout.isRefreshing()));
        // The read mark from the earlier tap comes back from the gateway.
        assertEquals("Y", notices.adapter.getData().get(0).getRead());
        // Resuming the main screen makes Home fetch the count again: 9 minus the one read gives 8.
        mainController.pause().resume();
        assertTrue(waitFor(() -> "8".equals(home.tvUnreadMsgCount.getText().toString())));
    }

    @Test
    public void badgeCapsAt99AndReadAllClearsIt() throws Exception {
        // the seed with 150 notices, 147 of them unread for zhangsan
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/gateway/seed.json")), StandardCharsets.UTF_8));
        // Ids 13 to 150 add 138 notices to the 12 in the seed, 150 in all.
        JSONArray list = seed.getJSONArray("notices");
        for (int id = 13; id <= 150; id++) {
            list.add(JSON.parseObject("{\"msgId\":\"" + id + "\",\"title\":\"通知" + id + "\",\"content\":\"内容\","
                    + "\"datetime\":\"2024-07-01 09:30:00\",\"link\":\"\",\"type\":\"1\"}"));
        }
        // The temporary seed is removed when the JVM exits.
        Path file = Files.createTempFile("seed", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, seed.toJSONString().getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port, which port() then reports.
        gateway = new GatewayServer(0, file);
        gateway.start();
        // Only SP_IP is set here; home() then builds the client from it.
        SpUtil.put("SP_IP", "http://127.0.0.1:" + gateway.port() + "/");
        HomeFragment home = home();
        // Any count above 99 is shown as "99+".
        assertEquals("99+", home.tvUnreadMsgCount.getText().toString());

        tap(home.getView().findViewById(R.id.rl_notice_click));
        NoticeActivity notices = open(NoticeActivity.class);
        assertTrue(waitFor(() -> notices.adapter.getData().size() == 10));
        tap(notices.findViewById(R.id.ll_read_click));
        // Read-all is confirmed by blankj's custom toast view, not by ShadowToast's plain text.
        assertTrue(waitFor(() -> toastShows("已将所有未读消息标记为已读")));
        // All ten loaded rows lose their unread dot without a reload.
        for (int i = 0; i < 10; i++) {
            assertEquals(View.INVISIBLE, item(notices.rvNotice, i).findViewById(R.id.ic_unread).getVisibility());
        }
        TestSupport.run(1100);
        tap(notices.findViewById(R.id.ll_read_click));
        // A second read-all with nothing left unread shows a different toast.
        assertTrue(waitFor(() -> toastShows("暂无未读消息")));
        mainController.pause().resume();
        // At zero unread, the badge is gone rather than showing 0.
        assertTrue(waitFor(() -> home.tvUnreadMsgCount.getVisibility() == View.GONE));
    }

    @Test
    public void noticeSettingsShowSystemStateAndKeepTheNoDisturbSwitch() throws Exception {
        gateway = TestSupport.startGateway();
        home();
        // rb4Home is the tab that shows the Mine fragment, found by its tag afterwards.
        tap(mainController.get().rb4Home);
        MineFragment mine = (MineFragment) mainController.get().getSupportFragmentManager().findFragmentByTag("MINE_TAG");
        tap(mine.getView().findViewById(R.id.rl_setting));
        SettingActivity setting = open(SettingActivity.class);
        tap(setting.findViewById(R.id.rl_notice_manage));
        NoticeManageActivity manage = open(NoticeManageActivity.class);
        // Robolectric starts with notifications enabled, so the first visit shows the enabled
        // text.
        assertEquals("系统设置已开启", manage.tvNotice.getText().toString());
        // The no-disturb switch starts off, as the gateway returns it.
        assertTrue(waitFor(() -> manage.viewSwitchOff.getVisibility() == View.VISIBLE));
        tap(manage.viewNoDisturbClick);
        assertTrue(waitFor(() -> manage.viewSwitchOn.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, manage.viewSwitchOff.getVisibility());

        // a second visit reads the switch back from the gateway, and the system state as it is now
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // System notifications are disabled before the second visit, which must read the state
        // again rather than keep the first visit's text.
        shadowOf(nm).setNotificationsEnabled(false);
        TestSupport.run(1100);
        tap(setting.findViewById(R.id.rl_notice_manage));
        NoticeManageActivity again = open(NoticeManageActivity.class);
        assertEquals("系统设置已关闭", again.tvNotice.getText().toString());
        // The switch turned on in the first visit comes back on from the gateway.
        assertTrue(waitFor(() -> again.viewSwitchOn.getVisibility() == View.VISIBLE));
        TestSupport.run(1100);
        tap(again.findViewById(R.id.sys_notice_click));
        // Tapping the system row opens the platform's per-app notification settings.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", next().getAction());
    }
}
