/*
 * Shows one notice's title, datetime and content, read from the string extras NoticeActivity puts
 * in the starting Intent, under a white header whose back view closes the screen.
 */
package com.valvovo.app.life.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvovo.app.life.R;
import com.valvovo.app.life.base.BaseActivity;

import app.util.ClickThrottle;

import ui.adapter.NoticeAdapter;

/**
 * 消息详情
 */
public class NoticeDetailActivity extends BaseActivity {

    private static final String TAG = "NoticeDetailActivity";

    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.notice_detail_title)
    public TextView noticeDetailTitle;
    @BindView(R.id.notice_detail_datetime)
    public TextView noticeDetailDatetime;
    @BindView(R.id.notice_detail_content)
    public TextView noticeDetailContent;

    public NoticeAdapter adapter;
    public String noticeId = "";

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.rl_back})
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Back clicks are throttled under this class's own TAG.
        if (!ClickThrottle.isClickAllowed(TAG)) return;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    public void initViews() {
        tvTitle.setText("消息");
        rlTitle.setBackgroundColor(Color.WHITE);
        // getStringExtra returns null for a missing extra, and setText(null) leaves the field
        // empty.
        noticeDetailTitle.setText(getIntent().getStringExtra("title"));
        noticeDetailDatetime.setText(getIntent().getStringExtra("datetime"));
        noticeDetailContent.setText(getIntent().getStringExtra("content"));
    }

}
