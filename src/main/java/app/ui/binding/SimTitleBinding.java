/*
 * Binds a title bar layout: a RelativeLayout root with a return image view. bind requires that
 * image and throws NullPointerException naming its id when it is absent. The inflate overloads
 * build the view and always finish in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvovo.app.life.R;

/** View Binding class for layout oauth_by_sim_title. */
public final class SimTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView returnButton;

  private SimTitleBinding(@NonNull RelativeLayout root, @NonNull ImageView returnButton) {
    this.root = root;
    this.returnButton = returnButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SimTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.returnId;
      // Looked up below the root; when it is absent, control breaks out with id still set, so the
      // message can name it.
      ImageView returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      return new SimTitleBinding((RelativeLayout) rootView, returnButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SimTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached, so the parent only supplies layout params; addView runs only
    // when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.oauth_by_sim_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
