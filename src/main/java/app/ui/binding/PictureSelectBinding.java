/*
 * Binds the pop_picture_select layout, a LinearLayout root with three RelativeLayout rows for
 * cancel, library and take. inflate creates the tree and hands it to bind. bind finds the rows in
 * the order cancel, library, take, and either builds the holder or throws with the first missing
 * ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvovo.app.life.R;

public final class PictureSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cancelLayout;

  @NonNull
  public final RelativeLayout libraryLayout;

  @NonNull
  public final RelativeLayout takeLayout;

  /**
   * All three rows share the RelativeLayout type, so argument order in bind is what keeps
   * cancelLayout, libraryLayout and takeLayout pointing at the right rows.
   */
  private PictureSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cancelLayout, @NonNull RelativeLayout libraryLayout,
      @NonNull RelativeLayout takeLayout) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
    this.libraryLayout = libraryLayout;
    this.takeLayout = takeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params without attaching it. addView below runs only when
    // attachToParent is true, and parent must then not be null.
    View root = inflater.inflate(R.layout.pop_picture_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_pop_pictrue_select_cancel;
      RelativeLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.rl_pop_pictrue_select_library;
      RelativeLayout libraryLayout = ViewBindings.findChildViewById(rootView, id);
      if (libraryLayout == null) {
        break missingId;
      }

      id = R.id.rl_pop_pictrue_select_take;
      RelativeLayout takeLayout = ViewBindings.findChildViewById(rootView, id);
      if (takeLayout == null) {
        break missingId;
      }

      return new PictureSelectBinding((LinearLayout) rootView, cancelLayout, libraryLayout,
          takeLayout);
    }
    // id holds the last ID tried, which is the one that came back null. With cancel found and
    // library missing, the message names the library row's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
