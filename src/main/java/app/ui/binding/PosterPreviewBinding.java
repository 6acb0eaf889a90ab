/*
 * Binds the poster preview layout to typed references for a back label, a share row, a preview
 * image and a confirm label, with the LinearLayout root also exposed as contentLayout. Inflation
 * always ends in bind, which resolves the four children in order and throws naming the first
 * absent id, so any instance it returns has every field set.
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

public final class PosterPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout posterShare;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView tvConfirm;

  private PosterPreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout posterShare,
      @NonNull ImageView preview, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.back = back;
    this.contentLayout = contentLayout;
    this.posterShare = posterShare;
    this.preview = preview;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the explicit addView below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_poster_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If back is found but poster_share is not, id stays R.id.poster_share, the preview and
    // tv_confirm lookups are skipped, and that name is reported.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // contentLayout is the root itself, so it is not searched for and can never be the missing
      // view.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.poster_share;
      LinearLayout posterShare = ViewBindings.findChildViewById(rootView, id);
      if (posterShare == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new PosterPreviewBinding((LinearLayout) rootView, back, contentLayout, posterShare,
          preview, tvConfirm);
    }
    // Resolves the id to its resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
