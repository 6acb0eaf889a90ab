/*
 * Binds tx_demo_title_layout, a RelativeLayout root whose single required child, returnId, is
 * exposed as returnButton. inflate builds the tree and delegates to bind, which returns a holder
 * only when that child exists.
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

public final class TitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView returnButton;

  private TitleLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView returnButton) {
    this.rootView = rootView;
    this.returnButton = returnButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only shapes layout params; the addView below attaches and
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.tx_demo_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.returnId;
      // findChildViewById searches below rootView, so the returnId view must be a descendant; if
      // it is not an ImageView, the assignment throws ClassCastException.
      ImageView returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      return new TitleLayoutBinding((RelativeLayout) rootView, returnButton);
    }
    // Reached only through the break, with id still holding returnId, whose full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
