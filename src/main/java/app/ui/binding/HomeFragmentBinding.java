package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvovo.app.life.R;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

import f.b0_2;
import f.c0_2;
import m2.c_2;
import m2.d_2;

/**
 * Binding for fragment_home. The root itself is the SwipeRefreshLayout, so rootView and
 * swipeRefresh hold the same object. homeSearch is a nested binding, not a view.
 */
public final class HomeFragmentBinding implements c_2 {
  @b0_2
  private final SwipeRefreshLayout rootView;

  @b0_2
  public final Banner banner;

  @b0_2
  public final FrameLayout fragmentContainer;

  @b0_2
  public final HomeSearchModuleBinding homeSearch;

  @b0_2
  public final ImageView ivBlock1;

  @b0_2
  public final ImageView ivBlock2;

  @b0_2
  public final ImageView ivBlock3;

  @b0_2
  public final MagicIndicator magicIndicator;

  @b0_2
  public final MarqueeView marqueeView;

  @b0_2
  public final RecyclerView rvMenu;

  @b0_2
  public final SwipeRefreshLayout swipeRefresh;

  @b0_2
  public final TextView tvAll;

  private HomeFragmentBinding(@b0_2 SwipeRefreshLayout rootView, @b0_2 Banner banner,
      @b0_2 FrameLayout fragmentContainer, @b0_2 HomeSearchModuleBinding homeSearch,
      @b0_2 ImageView ivBlock1, @b0_2 ImageView ivBlock2, @b0_2 ImageView ivBlock3,
      @b0_2 MagicIndicator magicIndicator, @b0_2 MarqueeView marqueeView,
      @b0_2 RecyclerView rvMenu, @b0_2 SwipeRefreshLayout swipeRefresh,
      @b0_2 TextView tvAll) {
    this.rootView = rootView;
    this.banner = banner;
    this.fragmentContainer = fragmentContainer;
    this.homeSearch = homeSearch;
    this.ivBlock1 = ivBlock1;
    this.ivBlock2 = ivBlock2;
    this.ivBlock3 = ivBlock3;
    this.magicIndicator = magicIndicator;
    this.marqueeView = marqueeView;
    this.rvMenu = rvMenu;
    this.swipeRefresh = swipeRefresh;
    this.tvAll = tvAll;
  }

  @Override
  @b0_2
  public SwipeRefreshLayout a() {
    return rootView;
  }

  @b0_2
  public static HomeFragmentBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static HomeFragmentBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @b0_2
  public static HomeFragmentBinding bind(@b0_2 View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // Lookups run in field order. The first absent view is the one reported, even if later ones
    // are also missing.
    missingId: {
      id = R.id.banner;
      Banner banner = d_2.a(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = d_2.a(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The included layout is looked up as a plain View and then handed to
      // HomeSearchModuleBinding.bind. Any exception that bind throws passes straight out of this
      // method, bypassing the missing-view report below.
      id = R.id.home_search;
      View homeSearch = d_2.a(rootView, id);
      if (homeSearch == null) {
        break missingId;
      }
      HomeSearchModuleBinding binding_homeSearch = HomeSearchModuleBinding.bind(homeSearch);

      id = R.id.iv_block_1;
      ImageView ivBlock1 = d_2.a(rootView, id);
      if (ivBlock1 == null) {
        break missingId;
      }

      id = R.id.iv_block_2;
      ImageView ivBlock2 = d_2.a(rootView, id);
      if (ivBlock2 == null) {
        break missingId;
      }

      id = R.id.iv_block_3;
      ImageView ivBlock3 = d_2.a(rootView, id);
      if (ivBlock3 == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = d_2.a(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = d_2.a(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = d_2.a(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      // No lookup is done here; the root is used directly. If the root is another type, this cast
      // throws ClassCastException before tv_all is checked.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_all;
      TextView tvAll = d_2.a(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // The first argument and swipeRefresh are the same reference.
      return new HomeFragmentBinding((SwipeRefreshLayout) rootView, banner, fragmentContainer,
          binding_homeSearch, ivBlock1, ivBlock2, ivBlock3, magicIndicator, marqueeView, rvMenu,
          swipeRefresh, tvAll);
    }
    // For example, a missing tv_all gives a message ending in id/tv_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
