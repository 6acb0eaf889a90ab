/*
 * Binds the poster main activity's views with ButterKnife. The constructor looks up each required
 * view in source and assigns it to the activity's public fields. It also routes clicks on
 * poster_data and rl_back to target.onClick through debouncing listeners. unbind clears the fields
 * and listeners and throws if called a second time.
 */
package com.valvovo.app.life.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.valvovo.app.life.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PosterMainActivity_ViewBinding implements Unbinder {
  private PosterMainActivity target;

  private View posterDataView;

  private View rlBackView;

  @UiThread
  public PosterMainActivity_ViewBinding(PosterMainActivity target) {
    // Searches the whole window decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosterMainActivity_ViewBinding(final PosterMainActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // poster_data is both a field and a click source. It is also kept in posterDataView so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.poster_data, "field 'posterData' and method 'onClick'");
    target.posterData = view;
    posterDataView = view;
    // The debouncing listener ignores clicks that arrive in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etSearch'", EditText.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // rl_back has no field in the activity; it is kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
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
    PosterMainActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.magicIndicator = null;
    target.posterData = null;
    target.etSearch = null;
    target.swipeLayout = null;

    posterDataView.setOnClickListener(null);
    posterDataView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
