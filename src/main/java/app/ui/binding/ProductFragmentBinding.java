package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.valvovo.app.life.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import f.b0_2;
import f.c0_2;
import m2.c_2;
import m2.d_2;

/**
 * Holds the views of fragment_product: a FrameLayout container and a MagicIndicator under a
 * LinearLayout root.
 */
public final class ProductFragmentBinding implements c_2 {
  @b0_2
  private final LinearLayout rootView;

  @b0_2
  public final FrameLayout fragmentContainer;

  @b0_2
  public final MagicIndicator magicIndicator;

  private ProductFragmentBinding(@b0_2 LinearLayout rootView,
      @b0_2 FrameLayout fragmentContainer, @b0_2 MagicIndicator magicIndicator) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.magicIndicator = magicIndicator;
  }

  @Override
  @b0_2
  public LinearLayout a() {
    return rootView;
  }

  @b0_2
  public static ProductFragmentBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static ProductFragmentBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent set to true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * fragment_container is checked before magic_indicator, so if both are missing only
   * fragment_container is named. A root that is not a LinearLayout throws ClassCastException at
   * construction.
   */
  @b0_2
  public static ProductFragmentBinding bind(@b0_2 View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = d_2.a(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = d_2.a(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      return new ProductFragmentBinding((LinearLayout) rootView, fragmentContainer, magicIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
