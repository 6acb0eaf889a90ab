package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

import f.b0_2;
import f.c0_2;
import m2.c_2;
import m2.d_2;

/**
 * Binding for search_search_module. It holds a text input and a search trigger, which is a
 * TextView rather than a Button.
 */
public final class SearchModuleBinding implements c_2 {
  @b0_2
  private final RelativeLayout rootView;

  @b0_2
  public final EditText productNameInput;

  @b0_2
  public final TextView searchButton;

  private SearchModuleBinding(@b0_2 RelativeLayout rootView, @b0_2 EditText productNameInput,
      @b0_2 TextView searchButton) {
    this.rootView = rootView;
    this.productNameInput = productNameInput;
    this.searchButton = searchButton;
  }

  @Override
  @b0_2
  public RelativeLayout a() {
    return rootView;
  }

  @b0_2
  public static SearchModuleBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static SearchModuleBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent set to true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.search_search_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * et_product_name is checked before tv_search, and only the first missing one is reported. The
   * root must be a RelativeLayout.
   */
  @b0_2
  public static SearchModuleBinding bind(@b0_2 View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.et_product_name;
      EditText productNameInput = d_2.a(rootView, id);
      if (productNameInput == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchButton = d_2.a(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      return new SearchModuleBinding((RelativeLayout) rootView, productNameInput, searchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
