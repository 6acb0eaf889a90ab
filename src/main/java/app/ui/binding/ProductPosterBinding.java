/*
 * Binds the item_poster_list layout's clickable RelativeLayout, name text and RecyclerView to
 * typed fields under a LinearLayout root. inflate builds the tree and calls bind, which resolves
 * the three ids in order, throws naming the first one missing, and otherwise constructs the
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvovo.app.life.R;

public final class ProductPosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout productClickLayout;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final RecyclerView productList;

  private ProductPosterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout productClickLayout, @NonNull TextView productNameText,
      @NonNull RecyclerView productList) {
    this.rootView = rootView;
    this.productClickLayout = productClickLayout;
    this.productNameText = productNameText;
    this.productList = productList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; pass the parent to the other overload when its layout params
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand so the returned root is this layout's top view; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_poster_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.poster_product_click;
      RelativeLayout productClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (productClickLayout == null) {
        break missingId;
      }

      id = R.id.poster_product_name;
      TextView productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      // ProductListBinding looks up the same rv_product id, but each search covers only its own
      // rootView, so the two layouts do not mix.
      id = R.id.rv_product;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child is reported before a root of the wrong
      // class.
      return new ProductPosterBinding((LinearLayout) rootView, productClickLayout,
          productNameText, productList);
    }
    // id names the failed lookup, e.g. poster_product_name when the click layout was found but the
    // name text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
