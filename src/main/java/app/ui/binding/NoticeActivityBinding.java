/*
 * Holds typed references to a list view and a swipe-refresh container inside one inflated layout
 * rooted at a LinearLayout. inflate parses the layout and passes the root to bind. bind looks up
 * both children by id and builds the instance, or throws naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvovo.app.life.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoticeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNotice;

  /**
   * This swipe container is a child found by id under R.id.swipeLayout, not the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private NoticeActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvNotice,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.rvNotice = rvNotice;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // rv_notice is checked before swipeLayout, so when both are missing the message names
    // rv_notice.
    missingId: {
      id = R.id.rv_notice;
      RecyclerView rvNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvNotice == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Both lookups returned non-null views; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new NoticeActivityBinding((LinearLayout) rootView, rvNotice, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
