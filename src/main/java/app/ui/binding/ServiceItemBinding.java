/*
 * Holds one service item view: an icon and a label inside a LinearLayout root, which is also
 * exposed as serviceContainer. inflate builds the view tree and bind finds the icon and label by
 * id, casting the root between the two lookups. The first missing id is reported in a
 * NullPointerException, so a returned holder always has both children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ServiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView serviceIcon;

  /**
   * The same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout serviceContainer;

  @NonNull
  public final TextView serviceText;

  private ServiceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView serviceIcon,
      @NonNull LinearLayout serviceContainer, @NonNull TextView serviceText) {
    this.rootView = rootView;
    this.serviceIcon = serviceIcon;
    this.serviceContainer = serviceContainer;
    this.serviceText = serviceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the root is added by hand after
    // inflating.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_service;
      ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      // The root is cast after the icon lookup, so a missing iv_service is reported before a wrong
      // root type would fail here with ClassCastException.
      LinearLayout serviceContainer = (LinearLayout) rootView;

      // If only tv_service is absent, id holds its value at the break and the message names it.
      id = R.id.tv_service;
      TextView serviceText = ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      return new ServiceItemBinding((LinearLayout) rootView, serviceIcon, serviceContainer,
          serviceText);
    }
    // Reached only after a break; getResourceName turns the failed id into its package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
