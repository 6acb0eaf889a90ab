/*
 * Binds home_search_module, a RelativeLayout root with six required children: the rl_go_search
 * entry, a message layout, three notice layouts and the tv_unread_msg_count text. inflate builds
 * the tree and passes the root to bind, which resolves each child by id in a fixed order and stops
 * at the first one missing. Callers get a holder whose public fields are all non-null, or an
 * exception naming the absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvovo.app.life.R;

public final class HomeSearchModuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout msgLayout;

  @NonNull
  public final RelativeLayout noticeClickLayout;

  @NonNull
  public final RelativeLayout noticeLayout;

  @NonNull
  public final RelativeLayout noticeNumLayout;

  @NonNull
  public final RelativeLayout rlGoSearch;

  @NonNull
  public final TextView unreadMsgCount;

  /**
   * Parameters follow the field order, not the lookup order in bind, so the final call passes
   * rlGoSearch sixth even though bind finds it first.
   */
  private HomeSearchModuleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout msgLayout, @NonNull RelativeLayout noticeClickLayout,
      @NonNull RelativeLayout noticeLayout, @NonNull RelativeLayout noticeNumLayout,
      @NonNull RelativeLayout rlGoSearch, @NonNull TextView unreadMsgCount) {
    this.rootView = rootView;
    this.msgLayout = msgLayout;
    this.noticeClickLayout = noticeClickLayout;
    this.noticeLayout = noticeLayout;
    this.noticeNumLayout = noticeNumLayout;
    this.rlGoSearch = rlGoSearch;
    this.unreadMsgCount = unreadMsgCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the parent's layout params without
    // attaching twice; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_search_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchModuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookup order is rl_go_search, rl_msg, rl_notice, rl_notice_click, rl_notice_num,
    // tv_unread_msg_count. If rl_msg and tv_unread_msg_count are both absent, the exception names
    // rl_msg, because the block exits at the first null and id keeps that value.
    missingId: {
      id = R.id.rl_go_search;
      RelativeLayout rlGoSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlGoSearch == null) {
        break missingId;
      }

      id = R.id.rl_msg;
      RelativeLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.rl_notice;
      RelativeLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.rl_notice_click;
      RelativeLayout noticeClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeClickLayout == null) {
        break missingId;
      }

      id = R.id.rl_notice_num;
      RelativeLayout noticeNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeNumLayout == null) {
        break missingId;
      }

      id = R.id.tv_unread_msg_count;
      TextView unreadMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadMsgCount == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a differently typed root throws ClassCastException
      // here after all six lookups succeed.
      return new HomeSearchModuleBinding((RelativeLayout) rootView, msgLayout, noticeClickLayout,
          noticeLayout, noticeNumLayout, rlGoSearch, unreadMsgCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
