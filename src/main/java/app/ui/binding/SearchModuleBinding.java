/*
 * Holds a search bar layout with a RelativeLayout root, a text input and a clickable TextView.
 * inflate builds the views and bind finds both children by id. A missing id is reported in a
 * NullPointerException, so both fields are non-null in a returned holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchModuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under id et_product_name; searchButton comes from tv_search, a TextView and not a
   * Button.
   */
  @NonNull
  public final EditText productNameInput;

  @NonNull
  public final TextView searchButton;

  private SearchModuleBinding(@NonNull RelativeLayout rootView, @NonNull EditText productNameInput,
      @NonNull TextView searchButton) {
    this.rootView = rootView;
    this.productNameInput = productNameInput;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the root is added by hand after
    // inflating.
    View root = inflater.inflate(R.layout.search_search_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchModuleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // The input is looked up first, so when both ids are missing the message names
    // et_product_name.
    missingId: {
      id = R.id.et_product_name;
      EditText productNameInput = ViewBindings.findChildViewById(rootView, id);
      if (productNameInput == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SearchModuleBinding((RelativeLayout) rootView, productNameInput, searchButton);
    }
    // Reached only after a break; getResourceName gives the failed id in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
