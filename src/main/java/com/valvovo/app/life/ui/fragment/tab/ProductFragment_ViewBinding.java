/*
 * Binds ProductFragment's annotated fields to views in its inflated layout and routes clicks on
 * the search container to the fragment's onClick. unbind reverses both steps. The clicked view is
 * kept in its own field, so its listener can still be removed after the target's fields are
 * cleared.
 */
package com.valvovo.app.life.ui.fragment.tab;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.valvovo.app.life.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  private View rlGoSearchView;

  @UiThread
  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    // Throws with the field's name if the id is missing or the view has a different type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_go_search, "field 'rlGoSearch' and method 'onClick'");
    target.rlGoSearch = Utils.castView(view, R.id.rl_go_search, "field 'rlGoSearch'", RelativeLayout.class);
    rlGoSearchView = view;
    // A tap that comes too soon after the previous one is dropped, so quick repeated taps open
    // search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call throw instead of repeating the work.
    this.target = null;

    target.magicIndicator = null;
    target.rlGoSearch = null;

    rlGoSearchView.setOnClickListener(null);
    rlGoSearchView = null;
  }
}
