/*
 * Binds the item_poster_data_list layout: a LinearLayout root holding a RelativeLayout, a name
 * TextView and a nested RecyclerView. inflate passes the new tree to bind, which resolves
 * poster_product_click, poster_product_name and rv_product in that order. It builds the holder
 * only when all three are present. The RecyclerView uses the rv_product ID that the list fragment
 * layouts also use, but the lookup is confined to this item's tree.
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

public final class PosterDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout posterProductClick;

  @NonNull
  public final TextView posterProductName;

  @NonNull
  public final RecyclerView recyclerView;

  private PosterDataItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout posterProductClick, @NonNull TextView posterProductName,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.posterProductClick = posterProductClick;
    this.posterProductName = posterProductName;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the item parent's layout params.
    // addView follows only if requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_poster_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterDataItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.poster_product_click;
      RelativeLayout posterProductClick = ViewBindings.findChildViewById(rootView, id);
      if (posterProductClick == null) {
        break missingId;
      }

      id = R.id.poster_product_name;
      TextView posterProductName = ViewBindings.findChildViewById(rootView, id);
      if (posterProductName == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PosterDataItemBinding((LinearLayout) rootView, posterProductClick,
          posterProductName, recyclerView);
    }
    // At this point id is the first of the three IDs whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
