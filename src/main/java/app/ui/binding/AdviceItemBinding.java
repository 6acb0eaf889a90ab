/*
 * Binds the four child views of the advice item layout to typed fields so callers need not look
 * them up by id. Either inflate overload builds the view tree without attaching it, optionally
 * adds it to the parent, and hands the root to bind. bind resolves each child by id and fails on
 * the first one it cannot find. The root must be a LinearLayout or the cast in bind throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvovo.app.life.R;

public final class AdviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView productIcon;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceView;

  private AdviceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView productIcon,
      @NonNull TextView labelView, @NonNull TextView nameView, @NonNull TextView priceView) {
    this.rootView = rootView;
    this.productIcon = productIcon;
    this.labelView = labelView;
    this.nameView = nameView;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the inflater uses parent only for layout params; attaching
    // is done by hand below, which means attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.item_advice_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdviceItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      ImageView productIcon = ViewBindings.findChildViewById(rootView, R.id.iv_product_icon);
      if (productIcon == null) {
        id = R.id.iv_product_icon;
        break missingId;
      }

      TextView labelView = ViewBindings.findChildViewById(rootView, R.id.tv_label);
      if (labelView == null) {
        id = R.id.tv_label;
        break missingId;
      }

      TextView nameView = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (nameView == null) {
        id = R.id.tv_name;
        break missingId;
      }

      TextView priceView = ViewBindings.findChildViewById(rootView, R.id.tv_price);
      if (priceView == null) {
        id = R.id.tv_price;
        break missingId;
      }

      // Reached only when all four lookups found a view; the root cast happens here, after the
      // lookups, so a missing child is reported before a wrong root type.
      return new AdviceItemBinding((LinearLayout) rootView, productIcon, labelView, nameView,
          priceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
