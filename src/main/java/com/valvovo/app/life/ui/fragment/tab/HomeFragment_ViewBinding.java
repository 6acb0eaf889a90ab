/*
 * Wires the home fragment's views and clicks. The constructor finds each required view and assigns
 * it to the fragment's field. For each clickable view it also installs a debouncing listener that
 * forwards to the fragment's single onClick switch. Clickable views are also kept in this class's
 * own fields so unbind can remove their listeners, after which all references are cleared. Unbind
 * throws if called a second time.
 */
package com.valvovo.app.life.ui.fragment.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.valvovo.app.life.R;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Held only so unbind can detach the listener. The fragment's own field is nulled separately.
   */
  private View rlGoSearchView;

  private View rlMsgView;

  private View tvAllView;

  private View ivBlock1View;

  private View ivBlock2View;

  private View ivBlock3View;

  /**
   * rl_notice_click has no fragment field, so this is the only reference kept to it.
   */
  private View noticeClickView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    View view;
    // The view is looked up uncast first, so the same reference serves the cast field, the unbind
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.rl_go_search, "field 'rlGoSearch' and method 'onClick'");
    target.rlGoSearch = Utils.castView(view, R.id.rl_go_search, "field 'rlGoSearch'", RelativeLayout.class);
    rlGoSearchView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself. It
    // then passes the view to onClick, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onClick'");
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_block_1, "field 'ivBlock1' and method 'onClick'");
    target.ivBlock1 = Utils.castView(view, R.id.iv_block_1, "field 'ivBlock1'", ImageView.class);
    ivBlock1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_block_2, "field 'ivBlock2' and method 'onClick'");
    target.ivBlock2 = Utils.castView(view, R.id.iv_block_2, "field 'ivBlock2'", ImageView.class);
    ivBlock2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_block_3, "field 'ivBlock3' and method 'onClick'");
    target.ivBlock3 = Utils.castView(view, R.id.iv_block_3, "field 'ivBlock3'", ImageView.class);
    ivBlock3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.homeSearch = Utils.findRequiredView(source, R.id.home_search, "field 'homeSearch'");
    target.tvUnreadMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg_count, "field 'tvUnreadMsgCount'", TextView.class);
    // The description names only the method, because this view has no field to assign.
    view = Utils.findRequiredView(source, R.id.rl_notice_click, "method 'onClick'");
    noticeClickView = view;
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
    HomeFragment target = this.target;
    // A null target means this binding was already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.rvMenu = null;
    target.banner = null;
    target.rlGoSearch = null;
    target.marqueeView = null;
    target.rlMsg = null;
    target.tvAll = null;
    target.swipeLayout = null;
    target.ivBlock1 = null;
    target.ivBlock2 = null;
    target.ivBlock3 = null;
    target.homeSearch = null;
    target.tvUnreadMsgCount = null;

    // Removing the listeners stops these views from calling into the fragment after unbind, even
    // if the views outlive it.
    rlGoSearchView.setOnClickListener(null);
    rlGoSearchView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    ivBlock1View.setOnClickListener(null);
    ivBlock1View = null;
    ivBlock2View.setOnClickListener(null);
    ivBlock2View = null;
    ivBlock3View.setOnClickListener(null);
    ivBlock3View = null;
    noticeClickView.setOnClickListener(null);
    noticeClickView = null;
  }
}
