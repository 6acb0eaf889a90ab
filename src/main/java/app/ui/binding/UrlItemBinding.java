/*
 * Binds the item_url layout, a LinearLayout with three text labels, to typed references. Both
 * inflate overloads end in bind. Each field name differs from its layout id; for example,
 * baseUrlText is found under R.id.tv_base_url.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvovo.app.life.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UrlItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baseUrlText;

  @NonNull
  public final TextView h5BaseUrlText;

  @NonNull
  public final TextView urlNameText;

  private UrlItemBinding(@NonNull LinearLayout rootView, @NonNull TextView baseUrlText,
      @NonNull TextView h5BaseUrlText, @NonNull TextView urlNameText) {
    this.rootView = rootView;
    this.baseUrlText = baseUrlText;
    this.h5BaseUrlText = h5BaseUrlText;
    this.urlNameText = urlNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrlItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrlItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params; attaching happens only below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrlItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order: if tv_base_url resolves but tv_h5_base_url does not, id stays
    // R.id.tv_h5_base_url and tv_url_name is never searched.
    missingId: {
      id = R.id.tv_base_url;
      TextView baseUrlText = ViewBindings.findChildViewById(rootView, id);
      if (baseUrlText == null) {
        break missingId;
      }

      id = R.id.tv_h5_base_url;
      TextView h5BaseUrlText = ViewBindings.findChildViewById(rootView, id);
      if (h5BaseUrlText == null) {
        break missingId;
      }

      id = R.id.tv_url_name;
      TextView urlNameText = ViewBindings.findChildViewById(rootView, id);
      if (urlNameText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new UrlItemBinding((LinearLayout) rootView, baseUrlText, h5BaseUrlText, urlNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
