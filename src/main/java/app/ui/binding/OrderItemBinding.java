package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valvovo.app.life.R;

import java.util.Objects;

/**
 * Binding for R.layout.item_order, which exposes no child views; only the CardView root is kept.
 */
public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private OrderItemBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  /**
   * Convenience method that inflates this binding from the specified {@link LayoutInflater}.
   * Calls {@code inflate(inflater, null, false)}.
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this binding, adding its root to {@code parent}
   * if {@code attachToParent} is true.
   */
  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order, parent, false);
    // Requires a non-null parent; a null one throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps the passed-in root view in an instance of this binding.
   */
  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // A null rootView fails here, before the cast, with a NullPointerException whose message is
    // "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // No ids are checked, so any CardView is accepted. A root of another type throws
    // ClassCastException.
    return new OrderItemBinding((CardView) rootView);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
