package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

import f.b0_2;
import f.c0_2;
import m2.c_2;
import m2.d_2;

/**
 * Binding for item_service. serviceContainer and the private rootView refer to the same
 * LinearLayout.
 */
public final class ServiceItemBinding implements c_2 {
  @b0_2
  private final LinearLayout rootView;

  @b0_2
  public final ImageView serviceIcon;

  @b0_2
  public final LinearLayout serviceContainer;

  @b0_2
  public final TextView serviceText;

  private ServiceItemBinding(@b0_2 LinearLayout rootView, @b0_2 ImageView serviceIcon,
      @b0_2 LinearLayout serviceContainer, @b0_2 TextView serviceText) {
    this.rootView = rootView;
    this.serviceIcon = serviceIcon;
    this.serviceContainer = serviceContainer;
    this.serviceText = serviceText;
  }

  @Override
  @b0_2
  public LinearLayout a() {
    return rootView;
  }

  @b0_2
  public static ServiceItemBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static ServiceItemBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent set to true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * iv_service is checked first, then tv_service. Only the first missing one is reported.
   */
  @b0_2
  public static ServiceItemBinding bind(@b0_2 View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_service;
      ImageView serviceIcon = d_2.a(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      // The container is cast from the root without a lookup. A root that is not a LinearLayout
      // throws ClassCastException here, after iv_service passed but before tv_service is checked.
      LinearLayout serviceContainer = (LinearLayout) rootView;

      id = R.id.tv_service;
      TextView serviceText = d_2.a(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      return new ServiceItemBinding((LinearLayout) rootView, serviceIcon, serviceContainer,
          serviceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
