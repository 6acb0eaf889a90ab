/*
 * Holds typed references to the views of one inflated list-item layout rooted at a LinearLayout.
 * These are a poster image, three icon images, a text view under poster_share, and three text
 * views under share_data, sign_data and view_data. inflate parses the layout and passes the root
 * to bind. bind looks up eight children by id in a fixed order and reuses the root as
 * posterContainer. It then either builds the instance or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PosterDataListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icPosterShare;

  @NonNull
  public final ImageView icPosterSign;

  @NonNull
  public final ImageView icPosterView;

  /**
   * Not a separate child: bind assigns the root itself here, so this field and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout posterContainer;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final TextView posterShare;

  @NonNull
  public final TextView shareData;

  @NonNull
  public final TextView signData;

  @NonNull
  public final TextView viewData;

  private PosterDataListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icPosterShare, @NonNull ImageView icPosterSign,
      @NonNull ImageView icPosterView, @NonNull LinearLayout posterContainer,
      @NonNull ImageView posterImage, @NonNull TextView posterShare, @NonNull TextView shareData,
      @NonNull TextView signData, @NonNull TextView viewData) {
    this.rootView = rootView;
    this.icPosterShare = icPosterShare;
    this.icPosterSign = icPosterSign;
    this.icPosterView = icPosterView;
    this.posterContainer = posterContainer;
    this.posterImage = posterImage;
    this.posterShare = posterShare;
    this.shareData = shareData;
    this.signData = signData;
    this.viewData = viewData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterDataListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterDataListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates item_poster_data_list2; the parent only supplies layout params, and a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_poster_data_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterDataListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // Lookups follow field order and id is set before each; e.g. with poster_share missing, the
    // first four lookups pass and the exception names R.id.poster_share.
    missingId: {
      id = R.id.ic_poster_share;
      ImageView icPosterShare = ViewBindings.findChildViewById(rootView, id);
      if (icPosterShare == null) {
        break missingId;
      }

      id = R.id.ic_poster_sign;
      ImageView icPosterSign = ViewBindings.findChildViewById(rootView, id);
      if (icPosterSign == null) {
        break missingId;
      }

      id = R.id.ic_poster_view;
      ImageView icPosterView = ViewBindings.findChildViewById(rootView, id);
      if (icPosterView == null) {
        break missingId;
      }

      // No lookup or null check: the root is cast and reused, throwing ClassCastException if it is
      // not a LinearLayout; id is reassigned on the next line before any further break.
      LinearLayout posterContainer = (LinearLayout) rootView;

      id = R.id.poster_image;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.poster_share;
      TextView posterShare = ViewBindings.findChildViewById(rootView, id);
      if (posterShare == null) {
        break missingId;
      }

      id = R.id.share_data;
      TextView shareData = ViewBindings.findChildViewById(rootView, id);
      if (shareData == null) {
        break missingId;
      }

      id = R.id.sign_data;
      TextView signData = ViewBindings.findChildViewById(rootView, id);
      if (signData == null) {
        break missingId;
      }

      id = R.id.view_data;
      TextView viewData = ViewBindings.findChildViewById(rootView, id);
      if (viewData == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root is passed twice, as rootView and as posterContainer.
      return new PosterDataListItemBinding((LinearLayout) rootView, icPosterShare, icPosterSign,
          icPosterView, posterContainer, posterImage, posterShare, shareData, signData, viewData);
    }
    // Only the break path arrives here; the stored id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
