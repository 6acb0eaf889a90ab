/*
 * Binds a menu list item: a LinearLayout root holding an icon and a label. bind finds the icon and
 * the label by id and stops at the first one missing, throwing an exception that names it. The
 * menu layout field is the root itself. Both inflate overloads create the item and finish in bind.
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

/** View Binding class for layout item_menu. */
public final class MenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView menuIcon;

  /**
   * This is the same view object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView menuText;

  private MenuItemBinding(@NonNull LinearLayout root, @NonNull ImageView menuIcon,
      @NonNull LinearLayout menuLayout, @NonNull TextView menuText) {
    this.root = root;
    this.menuIcon = menuIcon;
    this.menuLayout = menuLayout;
    this.menuText = menuText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_menu;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, so it cannot trigger the missing-id error; id still holds
      // the icon's id at this point.
      LinearLayout menuLayout = (LinearLayout) rootView;

      id = R.id.tv_menu;
      TextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      return new MenuItemBinding((LinearLayout) rootView, menuIcon, menuLayout, menuText);
    }
    // Reachable only through a break; id then names the icon if the icon was missing, otherwise
    // the label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
