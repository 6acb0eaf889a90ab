/*
 * Binds the query_dialog layout's four TextViews and FrameLayout root to typed fields. Either
 * inflate overload builds the tree and calls bind, which resolves query_delete, query_no_query,
 * query_title and query_update in that order. It throws naming the first one missing, and
 * otherwise casts the root and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvovo.app.life.R;

public final class QueryDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView noQueryText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView updateText;

  private QueryDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView deleteText,
      @NonNull TextView noQueryText, @NonNull TextView titleText, @NonNull TextView updateText) {
    this.rootView = rootView;
    this.deleteText = deleteText;
    this.noQueryText = noQueryText;
    this.titleText = titleText;
    this.updateText = updateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then attaches by hand; attachToParent true requires a non-null parent
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.query_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueryDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order decides the report: with both query_title and query_update absent, the error names
    // query_title.
    missingId: {
      id = R.id.query_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.query_no_query;
      TextView noQueryText = ViewBindings.findChildViewById(rootView, id);
      if (noQueryText == null) {
        break missingId;
      }

      id = R.id.query_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.query_update;
      TextView updateText = ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, only after all four
      // lookups pass.
      return new QueryDialogBinding((FrameLayout) rootView, deleteText, noQueryText, titleText,
          updateText);
    }
    // Builds the message from the full resource name, e.g. <package>:id/query_update.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
