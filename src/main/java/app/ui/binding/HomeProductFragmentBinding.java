package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valvovo.app.life.R;

import f.b0_2;
import f.c0_2;
import m2.c_2;
import m2.d_2;

/**
 * Binding for fragment_home_product: one RecyclerView under a FrameLayout root.
 */
public final class HomeProductFragmentBinding implements c_2 {
  @b0_2
  private final FrameLayout rootView;

  @b0_2
  public final RecyclerView rvProduct;

  private HomeProductFragmentBinding(@b0_2 FrameLayout rootView,
      @b0_2 RecyclerView rvProduct) {
    this.rootView = rootView;
    this.rvProduct = rvProduct;
  }

  @Override
  @b0_2
  public FrameLayout a() {
    return rootView;
  }

  @b0_2
  public static HomeProductFragmentBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static HomeProductFragmentBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_home_product, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @b0_2
  public static HomeProductFragmentBinding bind(@b0_2 View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.rv_product;
      RecyclerView rvProduct = d_2.a(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after rv_product is found, so a wrong root type surfaces as
      // ClassCastException.
      return new HomeProductFragmentBinding((FrameLayout) rootView, rvProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
