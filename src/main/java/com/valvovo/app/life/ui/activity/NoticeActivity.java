/*
 * Shows a paged list of notices from the gateway, with pull-to-refresh, load-more, and actions to
 * mark one notice or all notices read. initViews sets up the list and makes the first request.
 * requestNotices sends the lastMsgId cursor, and renderNotices either replaces or appends the
 * page, then moves the cursor to the id of the last row shown. refresh resets the cursor to "0" so
 * the next reply replaces the list, while loadMore keeps it so the reply is appended. Read flags
 * are flipped on the local items at once, and markRead reports the change to the server for one
 * message or for all of them.
 */
package com.valvovo.app.life.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvovo.app.life.R;
import com.valvovo.app.life.base.BaseActivity;
import com.valvovo.app.life.bean.NoticeBean;

import app.net.ApiConfig;
import app.net.StringCallback;
import app.network.api.ApiService;
import app.util.ClickThrottle;
import app.util.Navigator;
import app.util.ToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.adapter.NoticeAdapter;

import log.Logger;

/**
 * 消息中心
 */
public class NoticeActivity extends BaseActivity {

    private static final String TAG = "NoticeActivity";

    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_notice)
    public RecyclerView rvNotice;
    @BindView(R.id.swipeLayout)
    public SwipeRefreshLayout swipeLayout;

    public NoticeAdapter adapter;
    /**
     * Paging cursor. "0" makes the next reply start a fresh list; any other value is the msgId of
     * the last item currently in the adapter.
     */
    public String lastMsgId = "0";

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.rl_back, R.id.ll_read_click})
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Toolbar clicks and list-item taps both pass this class's TAG to ClickThrottle.
        if (!ClickThrottle.isClickAllowed(TAG)) return;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_read_click:
                markAllRead();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public void initViews() {
        tvTitle.setText("消息中心");
        rlTitle.setBackgroundColor(Color.WHITE);
        // initList must run before requestNotices, because the request callbacks use the adapter
        // and its load-more module.
        initList();
        requestNotices();
    }

    private void initList() {
        adapter = new NoticeAdapter(R.layout.item_notice);
        rvNotice.setLayoutManager(new LinearLayoutManager(this));
        rvNotice.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // Load-more calls requestNotices with the cursor unchanged, so the reply is appended after
        // the existing rows.
        adapter.getLoadMoreModule().setOnLoadMoreListener(NoticeActivity.this::loadMore);
        swipeLayout.setOnRefreshListener(this::refresh);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!ClickThrottle.isClickAllowed(TAG)) return;
        // The cast assumes the adapter holds only NoticeItem rows.
        NoticeBean.NoticeItem item = (NoticeBean.NoticeItem) adapter.getData().get(position);
        // Only an item flagged "N" gets its marker hidden and a server call, so tapping an already
        // read item sends no request.
        if ("N".equals(item.getRead())) {
            view.findViewById(R.id.ic_unread).setVisibility(View.INVISIBLE);
            // The flag is set on the item as well, so the data agrees with the hidden marker and
            // markAllRead skips this row.
            item.setRead("Y");
            markRead(item.getMsgId());
        }
        // An item whose link is null or empty opens NoticeDetailActivity with its fields as
        // extras; any other item opens its link as a web page.
        if (item.getLink() == null || "".equals(item.getLink())) {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getMsgId());
            bundle.putString("title", item.getTitle());
            bundle.putString("content", item.getContent());
            bundle.putString("datetime", item.getDatetime());
            Navigator.startActivityWithExtras(this, NoticeDetailActivity.class, bundle);
        } else {
            Navigator.openWebPage(item.getLink(), this);
        }
    }

    private void requestNotices() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("lastId", lastMsgId);//最后一条消息ID
        paramMap.put("num", "10");//分页大小
        // The body is the map serialized to a JSON object holding lastId and num.
        ApiConfig.gatewayClient.create(ApiService.class).listNotices(JSON.toJSONString(paramMap)).enqueue(new StringCallback() {

            @Override
            public void onError(Throwable e) {
                ToastHelper.showShortToast(e.getMessage());
                Logger.log(e.getMessage());
                // The toast and the log run first; view updates are skipped once the activity is
                // finishing.
                if (isFinishing()) return;
                if (swipeLayout != null) swipeLayout.setRefreshing(false);
                // Puts the load-more module into its failure state after a network error.
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onSuccess(String s) {
                Logger.log(s);
                if (isFinishing()) return;
                if (swipeLayout != null) swipeLayout.setRefreshing(false);
                // The reply is parsed twice: first generically to read code and msg, then as
                // NoticeBean only when code is "200".
                JSONObject dataObj = JSON.parseObject(s);
                String code = dataObj.getString("code");
                String msg = dataObj.getString("msg");
                if ("200".equals(code)) {
                    NoticeBean noticeBean = JSON.parseObject(s, NoticeBean.class);
                    renderNotices(noticeBean.getData());
                } else {
                    ToastHelper.showShortToast(msg);
                    // A non-200 reply ends load-more, so scrolling stops requesting pages.
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }

        });
    }

    private void renderNotices(List<NoticeBean.NoticeItem> list) {
        // An empty page ends load-more and leaves the current rows and the cursor unchanged.
        if (list.size() == 0) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            // A cursor of "0" means a first load or a refresh, so the page replaces the list;
            // otherwise it is appended.
            if ("0".equals(lastMsgId)) {
                adapter.setNewInstance(list);
            } else {
                adapter.addData(list);
            }
            // Example: if the page holds msgIds 50 down to 41 and is appended, the cursor becomes
            // "41", and the next request sends lastId 41.
            lastMsgId = adapter.getData().get(adapter.getData().size() - 1).getMsgId();
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    private void loadMore() {
        requestNotices();
    }

    private void refresh() {
        lastMsgId = "0";
        requestNotices();
    }

    /**
     * Flips every unread item in place and redraws only the changed rows, then asks the server to
     * mark all notices read, even when none were flipped.
     */
    private void markAllRead() {
        List<NoticeBean.NoticeItem> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            NoticeBean.NoticeItem item = data.get(i);
            if ("N".equals(item.getRead())) {
                item.setRead("Y");
                adapter.notifyItemChanged(i);
            }
        }
        // An empty id selects the mark-all branch in markRead.
        markRead("");
    }

    /**
     * For a non-empty id the body is messageId with allRead "N"; for an empty id it is allRead "Y"
     * alone.
     */
    private void markRead(String newsId) {
        Map<String, String> paramMap = new HashMap<>();
        String allReadFlag;
        if ("".equals(newsId)) {
            allReadFlag = "Y";
            paramMap.put("allRead", allReadFlag);
        } else {
            paramMap.put("messageId", newsId);
            allReadFlag = "N";
            paramMap.put("allRead", allReadFlag);
        }
        ApiConfig.gatewayClient.create(ApiService.class).readNotice(JSON.toJSONString(paramMap)).enqueue(new StringCallback() {

            @Override
            public void onError(Throwable e) {
                ToastHelper.showShortToast(e.getMessage());
                Logger.log(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                Logger.log(s);
                // Only the mark-all call reports back to the user. The count in data chooses the
                // toast: 0 gives the no-unread message, and any other value gives the
                // confirmation. Replies for single messages are only logged.
                if ("Y".equals(allReadFlag)) {
                    JSONObject dataObj = JSON.parseObject(s);
                    String code = dataObj.getString("code");
                    String msg = dataObj.getString("msg");
                    if ("200".equals(code)) {
                        int count = dataObj.getIntValue("data");
                        ToastHelper.showShortToast(count == 0 ? "暂无未读消息" : "已将所有未读消息标记为已读");
                    } else {
                        ToastHelper.showShortToast(msg);
                    }
                }
            }

        });
    }

}
