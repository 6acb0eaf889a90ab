/*
 * Order-management screen with three header tabs that are restyled on click; the shown code
 * changes only the header's look and loads no content. Each showTab method sets all three tabs, so
 * after any tap exactly one tab has the selected style. The back view closes the screen.
 */
package com.valvovo.app.life.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvovo.app.life.R;
import com.valvovo.app.life.base.BaseActivity;

/**
 * 订单管理
 */
public class OrderListActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ll_tab_1)
    public LinearLayout llTab1;
    @BindView(R.id.title_1)
    public TextView title1;
    @BindView(R.id.iv_1)
    public ImageView iv1;
    @BindView(R.id.view_1)
    public View view1;
    @BindView(R.id.ll_tab_2)
    public LinearLayout llTab2;
    @BindView(R.id.title_2)
    public TextView title2;
    @BindView(R.id.iv_2)
    public ImageView iv2;
    @BindView(R.id.view_2)
    public View view2;
    @BindView(R.id.ll_tab_3)
    public LinearLayout llTab3;
    @BindView(R.id.title_3)
    public TextView title3;
    @BindView(R.id.iv_3)
    public ImageView iv3;
    @BindView(R.id.view_3)
    public View view3;

    /**
     * Selected style: text size 18, the accent color, icon and underline visible. The other tabs
     * get size 14, the muted color, icon GONE and underline INVISIBLE, so the underline keeps its
     * space and the row height does not change.
     */
    private void showTab1() {
        title1.setTextSize(18);
        title1.setTextColor(Color.parseColor("#03316E"));
        iv1.setVisibility(View.VISIBLE);
        view1.setVisibility(View.VISIBLE);

        iv2.setVisibility(View.GONE);
        title2.setTextSize(14);
        title2.setTextColor(Color.parseColor("#787878"));
        view2.setVisibility(View.INVISIBLE);

        iv3.setVisibility(View.GONE);
        title3.setTextSize(14);
        title3.setTextColor(Color.parseColor("#787878"));
        view3.setVisibility(View.INVISIBLE);
    }

    /**
     * Same pattern as showTab1, with tab 2 selected.
     */
    private void showTab2() {
        iv1.setVisibility(View.GONE);
        title1.setTextSize(14);
        title1.setTextColor(Color.parseColor("#787878"));
        view1.setVisibility(View.INVISIBLE);

        title2.setTextSize(18);
        title2.setTextColor(Color.parseColor("#03316E"));
        iv2.setVisibility(View.VISIBLE);
        view2.setVisibility(View.VISIBLE);

        iv3.setVisibility(View.GONE);
        title3.setTextSize(14);
        title3.setTextColor(Color.parseColor("#787878"));
        view3.setVisibility(View.INVISIBLE);
    }

    /**
     * Same pattern, with tab 3 selected.
     */
    private void showTab3() {
        iv1.setVisibility(View.GONE);
        title1.setTextSize(14);
        title1.setTextColor(Color.parseColor("#787878"));
        view1.setVisibility(View.INVISIBLE);

        iv2.setVisibility(View.GONE);
        title2.setTextSize(14);
        title2.setTextColor(Color.parseColor("#787878"));
        view2.setVisibility(View.INVISIBLE);

        title3.setTextSize(18);
        title3.setTextColor(Color.parseColor("#03316E"));
        iv3.setVisibility(View.VISIBLE);
        view3.setVisibility(View.VISIBLE);
    }

    /**
     * No click throttle here; repeated taps on a tab only reapply the same styles.
     */
    @OnClick({R.id.rl_back, R.id.ll_tab_1, R.id.ll_tab_2, R.id.ll_tab_3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_tab_1:
                showTab1();
                break;
            case R.id.ll_tab_2:
                showTab2();
                break;
            case R.id.ll_tab_3:
                showTab3();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initViews() {
        // No tab style is applied at start, so the layout's own styling shows until a tab is
        // tapped.
        tvTitle.setText("订单管理");
    }

}
