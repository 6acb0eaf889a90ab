/*
 * Displays a policy management screen with two tab headers, a back button and a fixed title.
 * Selecting a tab only restyles the two headers: the chosen one is enlarged, shown in the dark
 * accent color and gets its icon and underline, and the other is shrunk, greyed and loses both.
 * The view fields and the three click listeners that call onClick are set up by
 * PolicyListActivity_ViewBinding.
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

public class PolicyListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.title_1)
    public TextView title1;
    @BindView(R.id.title_2)
    public TextView title2;
    @BindView(R.id.iv_1)
    public ImageView iv1;
    @BindView(R.id.iv_2)
    public ImageView iv2;
    @BindView(R.id.ll_tab_1)
    public LinearLayout llTab1;
    @BindView(R.id.ll_tab_2)
    public LinearLayout llTab2;
    @BindView(R.id.view_1)
    public View view1;
    @BindView(R.id.view_2)
    public View view2;

    /**
     * Click handler for the back button and both tabs, dispatched by view id; any other id is
     * ignored.
     */
    @OnClick({R.id.rl_back, R.id.ll_tab_1, R.id.ll_tab_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_tab_1:
                selectTab1();
                break;
            case R.id.ll_tab_2:
                selectTab2();
                break;
        }
    }

    /**
     * Selected header text is 18sp and unselected is 14sp. The unselected underline becomes
     * INVISIBLE, so it keeps its space and the tab row does not shift, while the unselected icon
     * becomes GONE and gives up its space.
     */
    private void selectTab1() {
        title1.setTextSize(18f);
        title1.setTextColor(Color.parseColor("#03316E"));
        iv1.setVisibility(View.VISIBLE);
        view1.setVisibility(View.VISIBLE);

        iv2.setVisibility(View.GONE);
        title2.setTextSize(14f);
        title2.setTextColor(Color.parseColor("#787878"));
        view2.setVisibility(View.INVISIBLE);
    }

    /**
     * Mirror of selectTab1, with the two tabs' roles swapped.
     */
    private void selectTab2() {
        iv1.setVisibility(View.GONE);
        title1.setTextSize(14f);
        title1.setTextColor(Color.parseColor("#787878"));
        view1.setVisibility(View.INVISIBLE);

        title2.setTextSize(18f);
        title2.setTextColor(Color.parseColor("#03316E"));
        iv2.setVisibility(View.VISIBLE);
        view2.setVisibility(View.VISIBLE);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_policy_list;
    }

    @Override
    public void initViews() {
        tvTitle.setText("保单管理");
    }
}
