package com.valvovo.app.life.ui.fragment.tab;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.valvovo.app.life.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fills MineFragment's view fields and routes clicks on eight views to its onClick. unbind
 * reverses both.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Click-bound views are kept here so unbind can detach their listeners after the fragment's
   * fields are cleared.
   */
  private View viewCivHeader;

  private View viewLlReturn;

  private View viewRlSetting;

  private View viewRlDetail;

  private View viewLlReceipt;

  private View viewLlWaitProcess;

  private View viewLlAllOrder;

  private View viewRlNoticeClick;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup uses the id from MineFragment's annotation. The string describes the field or
    // method the view is bound for.
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
    // A view that is both a field and a click target is looked up once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.civ_header, "field 'civHeader' and method 'onClick'");
    target.civHeader = Utils.castView(view, R.id.civ_header, "field 'civHeader'", CircleImageView.class);
    viewCivHeader = view;
    // The listener holds the fragment, so it must be removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onClick'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    viewRlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPending = Utils.findRequiredViewAsType(source, R.id.tv_pending, "field 'tvPending'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvReceipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tvReceipt'", TextView.class);
    target.tvVisit = Utils.findRequiredViewAsType(source, R.id.tv_visit, "field 'tvVisit'", TextView.class);
    target.tvDayCountMoney = Utils.findRequiredViewAsType(source, R.id.tv_day_count_money, "field 'tvDayCountMoney'", TextView.class);
    target.tvDayCountNum = Utils.findRequiredViewAsType(source, R.id.tv_day_count_num, "field 'tvDayCountNum'", TextView.class);
    target.tvMonthCountMoney = Utils.findRequiredViewAsType(source, R.id.tv_month_count_money, "field 'tvMonthCountMoney'", TextView.class);
    target.tvMonthCountNum = Utils.findRequiredViewAsType(source, R.id.tv_month_count_num, "field 'tvMonthCountNum'", TextView.class);
    target.tvYearCountMoney = Utils.findRequiredViewAsType(source, R.id.tv_year_count_money, "field 'tvYearCountMoney'", TextView.class);
    target.tvYearCountNum = Utils.findRequiredViewAsType(source, R.id.tv_year_count_num, "field 'tvYearCountNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_detail, "field 'rlDetail' and method 'onClick'");
    target.rlDetail = Utils.castView(view, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
    viewRlDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.tvUnreadMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg_count, "field 'tvUnreadMsgCount'", TextView.class);
    // These containers have no field in MineFragment; they are looked up only to receive a click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_wait_process, "method 'onClick'");
    viewLlWaitProcess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_order, "method 'onClick'");
    viewLlAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receipt, "method 'onClick'");
    viewLlReceipt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onClick'");
    viewLlReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notice_click, "method 'onClick'");
    viewRlNoticeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // target is cleared right after this check, so a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Because these fields are nulled, MineFragment's network callbacks check isAdded or null
    // before touching views.
    target.rvService = null;
    target.civHeader = null;
    target.tvAgentName = null;
    target.tvPosition = null;
    target.rlSetting = null;
    target.tvPending = null;
    target.tvAll = null;
    target.tvReceipt = null;
    target.tvVisit = null;
    target.tvDayCountMoney = null;
    target.tvDayCountNum = null;
    target.tvMonthCountMoney = null;
    target.tvMonthCountNum = null;
    target.tvYearCountMoney = null;
    target.tvYearCountNum = null;
    target.rlDetail = null;
    target.llDetail = null;
    target.swipeLayout = null;
    target.tvUnreadMsgCount = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the click
    // handlers.
    viewCivHeader.setOnClickListener(null);
    viewCivHeader = null;
    viewRlSetting.setOnClickListener(null);
    viewRlSetting = null;
    viewRlDetail.setOnClickListener(null);
    viewRlDetail = null;
    viewLlWaitProcess.setOnClickListener(null);
    viewLlWaitProcess = null;
    viewLlAllOrder.setOnClickListener(null);
    viewLlAllOrder = null;
    viewLlReceipt.setOnClickListener(null);
    viewLlReceipt = null;
    viewLlReturn.setOnClickListener(null);
    viewLlReturn = null;
    viewRlNoticeClick.setOnClickListener(null);
    viewRlNoticeClick = null;
  }
}
