package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvovo.app.life.R;

import f.b0_2;
import f.c0_2;
import m2.c_2;
import m2.d_2;

/**
 * Binding for activity_notice: a RecyclerView and a SwipeRefreshLayout under a LinearLayout root.
 */
public final class NoticeActivityBinding implements c_2 {
  @b0_2
  private final LinearLayout rootView;

  @b0_2
  public final RecyclerView rvNotice;

  @b0_2
  public final SwipeRefreshLayout swipeLayout;

  private NoticeActivityBinding(@b0_2 LinearLayout rootView, @b0_2 RecyclerView rvNotice,
      @b0_2 SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.rvNotice = rvNotice;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @b0_2
  public LinearLayout a() {
    return rootView;
  }

  @b0_2
  public static NoticeActivityBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static NoticeActivityBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent. Attaching is left
    // to addView below.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @b0_2
  public static NoticeActivityBinding bind(@b0_2 View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.rv_notice;
      RecyclerView rvNotice = d_2.a(rootView, id);
      if (rvNotice == null) {
        break missingId;
      }

      // This id is camelCase, unlike rv_notice. Renaming it in the layout requires changing this
      // R.id reference too.
      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = d_2.a(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // succeed.
      return new NoticeActivityBinding((LinearLayout) rootView, rvNotice, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
