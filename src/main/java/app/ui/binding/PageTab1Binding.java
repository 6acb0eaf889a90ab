/*
 * Holds a typed reference to one text view, found under R.id.id_ok, inside an inflated layout
 * rooted at a RelativeLayout. inflate parses the page_tab1 layout and passes the root to bind.
 * bind either finds that view and builds the instance or throws a NullPointerException naming the
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PageTab1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idOk;

  private PageTab1Binding(@NonNull RelativeLayout rootView, @NonNull TextView idOk) {
    this.rootView = rootView;
    this.idOk = idOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTab1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params; with attachToParent true the view is added by addView,
    // so the parent must not be null.
    View root = inflater.inflate(R.layout.page_tab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTab1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // A single lookup, so any break leaves id at R.id.id_ok.
    missingId: {
      id = R.id.id_ok;
      TextView idOk = ViewBindings.findChildViewById(rootView, id);
      if (idOk == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new PageTab1Binding((RelativeLayout) rootView, idOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
