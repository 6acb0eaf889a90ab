/*
 * Gives typed access to the activity_environment layout, a LinearLayout root holding one
 * RecyclerView; inflate builds the tree and bind resolves the RecyclerView or throws, naming its
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valvovo.app.life.R;

public final class EnvironmentActivityBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final RecyclerView rv;

  private EnvironmentActivityBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static EnvironmentActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static EnvironmentActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root, not the parent, reaches bind; attaching is done below
    // only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_environment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static EnvironmentActivityBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // With a single lookup, the only id this block can report as missing is rv.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is of another type fails here with
      // ClassCastException.
      return new EnvironmentActivityBinding((LinearLayout) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
