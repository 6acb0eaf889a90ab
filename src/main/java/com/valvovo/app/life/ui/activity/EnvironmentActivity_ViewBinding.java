/*
 * Looks up the title bar, title text, back view and RecyclerView of EnvironmentActivity in its
 * layout and stores them in the activity's public fields. Back clicks are forwarded to the
 * activity's onClick through a debouncing listener. unbind nulls the fields and removes that
 * listener, and it may be called only once.
 */
package com.valvovo.app.life.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valvovo.app.life.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EnvironmentActivity_ViewBinding implements Unbinder {
  private EnvironmentActivity boundActivity;

  /**
   * The only view given a listener here, so it is the only one unbind has to detach.
   */
  private View backView;

  @UiThread
  public EnvironmentActivity_ViewBinding(EnvironmentActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public EnvironmentActivity_ViewBinding(final EnvironmentActivity activity, View view) {
    this.boundActivity = activity;

    View view1;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given type, so
    // a layout change shows up at bind time.
    activity.rlTitle = Utils.findRequiredViewAsType(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    activity.rlBack = Utils.castView(view1, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    this.backView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnvironmentActivity activity = boundActivity;
    // A second call finds boundActivity already null and throws.
    if(activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    boundActivity = null;
    activity.rlTitle = null;
    activity.tvTitle = null;
    activity.rlBack = null;
    activity.rv = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
