/*
 * Wraps the root RelativeLayout of the customer fragment layout, which exposes no child views, so
 * binding only checks for null and casts. Both inflate overloads build the view tree and end in
 * bind, the only place an instance is created, since the constructor is private.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvovo.app.life.R;

import java.util.Objects;

/** View Binding class for layout fragment_customer. */
public final class CustomerFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  private CustomerFragmentBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomerFragmentBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root view that is not a RelativeLayout fails here with ClassCastException.
    return new CustomerFragmentBinding((RelativeLayout) rootView);
  }

  @NonNull
  public static CustomerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
