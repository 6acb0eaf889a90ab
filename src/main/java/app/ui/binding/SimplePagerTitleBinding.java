/*
 * Binds the simple_pager_title_layout item, a LinearLayout holding an image and a text label, to
 * typed references. Inflate builds the tree and passes it to bind, which looks up title_img then
 * title_text and throws naming the first one absent.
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

import com.valvovo.app.life.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimplePagerTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final TextView titleText;

  private SimplePagerTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView titleImg,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleImg = titleImg;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplePagerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplePagerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the explicit addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.simple_pager_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplePagerTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With title_img missing, id stays R.id.title_img and title_text is never searched, so only
    // the first gap is reported even if both are absent.
    missingId: {
      id = R.id.title_img;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new SimplePagerTitleBinding((LinearLayout) rootView, titleImg, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
