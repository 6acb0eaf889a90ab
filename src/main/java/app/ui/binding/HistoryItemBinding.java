/*
 * Binds the history list item, whose whole layout is a single TextView. bind casts that root once
 * for the root field and again for text, so both fields refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvovo.app.life.R;

import java.util.Objects;

/** View Binding class for layout item_history. */
public final class HistoryItemBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView text;

  private HistoryItemBinding(@NonNull TextView root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // No lookup by id is done because the text view is the root itself; a root of any other type
    // throws ClassCastException.
    TextView text = (TextView) rootView;

    return new HistoryItemBinding((TextView) rootView, text);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
