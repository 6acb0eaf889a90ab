/*
 * Holds typed references to the views of one inflated layout whose root is a SwipeRefreshLayout.
 * These are a banner, a container frame, a nested search section, three image blocks, an
 * indicator, a marquee view, a menu list and a text label. inflate parses the layout and passes
 * the root to bind, which looks up ten children by id in a fixed order and wraps the search
 * section in its own binding. It then either builds the instance or throws naming the first
 * missing id. The root is stored twice, as rootView and as swipeRefresh.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A nested binding rather than a plain view: bind wraps the view found under home_search with
   * HomeSearchModuleBinding.bind, so that section's own children are reached through this field.
   */
  @NonNull
  public final HomeSearchModuleBinding homeSearch;

  @NonNull
  public final ImageView ivBlock1;

  @NonNull
  public final ImageView ivBlock2;

  @NonNull
  public final ImageView ivBlock3;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RecyclerView rvMenu;

  /**
   * The same object as rootView; bind casts the root rather than looking it up, so getRoot() and
   * this field refer to one view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAll;

  private HomeFragmentBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout fragmentContainer, @NonNull HomeSearchModuleBinding homeSearch,
      @NonNull ImageView ivBlock1, @NonNull ImageView ivBlock2, @NonNull ImageView ivBlock3,
      @NonNull MagicIndicator magicIndicator, @NonNull MarqueeView marqueeView,
      @NonNull RecyclerView rvMenu, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvAll) {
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
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if asked, happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // Lookups run in field order and id is reassigned before each, so a break leaves it on the id
    // that failed; e.g. a missing rv_menu after eight successful lookups leaves id at
    // R.id.rv_menu.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.home_search;
      View homeSearch = ViewBindings.findChildViewById(rootView, id);
      if (homeSearch == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind, such as one for a missing view inside the search
      // section, propagates out of this method instead of taking the break path.
      HomeSearchModuleBinding binding_homeSearch = HomeSearchModuleBinding.bind(homeSearch);

      id = R.id.iv_block_1;
      ImageView ivBlock1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBlock1 == null) {
        break missingId;
      }

      id = R.id.iv_block_2;
      ImageView ivBlock2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBlock2 == null) {
        break missingId;
      }

      id = R.id.iv_block_3;
      ImageView ivBlock3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBlock3 == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      // swipeRefresh gets no lookup and no null check because it is the root itself; this cast
      // throws ClassCastException if the root is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root is passed both as rootView and,
      // through swipeRefresh, as the swipeRefresh field.
      return new HomeFragmentBinding((SwipeRefreshLayout) rootView, banner, fragmentContainer,
          binding_homeSearch, ivBlock1, ivBlock2, ivBlock3, magicIndicator, marqueeView, rvMenu,
          swipeRefresh, tvAll);
    }
    // Reached only through a break; the message carries the resource name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
