/*
 * Holds a compact search entry layout: a RelativeLayout root with one RelativeLayout child found
 * under id rl_go_search. inflate builds the views and bind checks that this child exists, throwing
 * a NullPointerException that names the id if it does not.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.valvovo.app.life.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchModuleSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout goSearchLayout;

  private SearchModuleSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout goSearchLayout) {
    this.rootView = rootView;
    this.goSearchLayout = goSearchLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchModuleSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchModuleSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; a true attachToParent then adds the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.search_module_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchModuleSimpleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // With a single lookup, a break here always means rl_go_search was not found.
    missingId: {
      id = R.id.rl_go_search;
      RelativeLayout goSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (goSearchLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SearchModuleSimpleBinding((RelativeLayout) rootView, goSearchLayout);
    }
    // getResourceName renders the missing id in package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
