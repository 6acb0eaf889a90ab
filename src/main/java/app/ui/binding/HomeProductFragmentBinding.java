/*
 * Holds a typed reference to the single list view inside one inflated layout whose root is a
 * FrameLayout. inflate parses the layout and hands the root to bind. bind looks up the list by id
 * and either builds the instance or throws a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valvovo.app.life.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeProductFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvProduct;

  private HomeProductFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvProduct) {
    this.rootView = rootView;
    this.rvProduct = rvProduct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so a true value with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.fragment_home_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProductFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // With only one lookup, a break can only mean rv_product was not found, so id is always
    // R.id.rv_product on the throw path.
    missingId: {
      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a layout with another root type throws ClassCastException
      // here.
      return new HomeProductFragmentBinding((FrameLayout) rootView, rvProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
