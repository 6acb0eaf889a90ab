package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valvovo.app.life.R;

import f.b0_2;
import f.c0_2;
import m2.c_2;

/**
 * Binding for item_poster_list_empty. It exposes no child views, only its LinearLayout root.
 */
public final class ItemPosterListEmptyBinding implements c_2 {
  @b0_2
  private final LinearLayout rootView;

  private ItemPosterListEmptyBinding(@b0_2 LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @b0_2
  public LinearLayout a() {
    return rootView;
  }

  @b0_2
  public static ItemPosterListEmptyBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static ItemPosterListEmptyBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_poster_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b0_2
  public static ItemPosterListEmptyBinding bind(@b0_2 View rootView) {
    // With no children to look up, a null root is the only failure reported by name. A root that
    // is not a LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPosterListEmptyBinding((LinearLayout) rootView);
  }
}
