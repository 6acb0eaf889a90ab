/*
 * Binds the activity_policy_list layout to typed fields; its children come in two parallel sets of
 * image, tab container, title and indicator. Either inflate overload builds the tree and calls
 * bind, which resolves the eight child ids in a fixed order, throws on the first one missing and
 * otherwise constructs the binding. The root must be a LinearLayout, and getRoot returns it with
 * no further lookup.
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

public final class PolicyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout firstTab;

  @NonNull
  public final LinearLayout secondTab;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView secondTitle;

  /**
   * Typed as plain View, so any view class under view_1 passes bind without a cast failure.
   */
  @NonNull
  public final View firstIndicator;

  @NonNull
  public final View secondIndicator;

  private PolicyListBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull LinearLayout firstTab,
      @NonNull LinearLayout secondTab, @NonNull TextView firstTitle, @NonNull TextView secondTitle,
      @NonNull View firstIndicator, @NonNull View secondIndicator) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.firstTitle = firstTitle;
    this.secondTitle = secondTitle;
    this.firstIndicator = firstIndicator;
    this.secondIndicator = secondIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params reach the root.
   */
  @NonNull
  public static PolicyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating unattached, so the binding's root is always the layout's
    // own top view; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_policy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast comes only after all eight lookups succeed, so a missing child is reported
   * before a root of the wrong class would be; a found view of the wrong class throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public static PolicyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup so that the break leaves the failing id behind for the
      // error message.
      id = R.id.iv_1;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.ll_tab_1;
      LinearLayout firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.ll_tab_2;
      LinearLayout secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.view_1;
      View firstIndicator = ViewBindings.findChildViewById(rootView, id);
      if (firstIndicator == null) {
        break missingId;
      }

      id = R.id.view_2;
      View secondIndicator = ViewBindings.findChildViewById(rootView, id);
      if (secondIndicator == null) {
        break missingId;
      }

      return new PolicyListBinding((LinearLayout) rootView, firstImage, secondImage, firstTab,
          secondTab, firstTitle, secondTitle, firstIndicator, secondIndicator);
    }
    // Converts the id to its full resource name, e.g. a missing view_2 shows as
    // <package>:id/view_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
