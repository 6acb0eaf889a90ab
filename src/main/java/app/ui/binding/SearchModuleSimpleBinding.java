package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.valvovo.app.life.R;

import f.b0_2;
import f.c0_2;
import m2.c_2;
import m2.d_2;

/**
 * Binding for search_module_simple. rl_go_search is its only required child.
 */
public final class SearchModuleSimpleBinding implements c_2 {
  @b0_2
  private final RelativeLayout rootView;

  @b0_2
  public final RelativeLayout goSearchLayout;

  private SearchModuleSimpleBinding(@b0_2 RelativeLayout rootView,
      @b0_2 RelativeLayout goSearchLayout) {
    this.rootView = rootView;
    this.goSearchLayout = goSearchLayout;
  }

  @Override
  @b0_2
  public RelativeLayout a() {
    return rootView;
  }

  @b0_2
  public static SearchModuleSimpleBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static SearchModuleSimpleBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the root is added below. attachToParent set to
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.search_module_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rl_go_search is the only id that can be reported missing. The root must be a RelativeLayout,
   * or construction throws ClassCastException.
   */
  @b0_2
  public static SearchModuleSimpleBinding bind(@b0_2 View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.rl_go_search;
      RelativeLayout goSearchLayout = d_2.a(rootView, id);
      if (goSearchLayout == null) {
        break missingId;
      }

      return new SearchModuleSimpleBinding((RelativeLayout) rootView, goSearchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
