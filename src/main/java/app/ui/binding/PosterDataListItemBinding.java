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
 * Binding for item_poster_data_list2. posterContainer is the root itself, so it and rootView are
 * the same LinearLayout.
 */
public final class PosterDataListItemBinding implements c_2 {
  @b0_2
  private final LinearLayout rootView;

  @b0_2
  public final ImageView icPosterShare;

  @b0_2
  public final ImageView icPosterSign;

  @b0_2
  public final ImageView icPosterView;

  @b0_2
  public final LinearLayout posterContainer;

  @b0_2
  public final ImageView posterImage;

  @b0_2
  public final TextView posterShare;

  @b0_2
  public final TextView shareData;

  @b0_2
  public final TextView signData;

  @b0_2
  public final TextView viewData;

  private PosterDataListItemBinding(@b0_2 LinearLayout rootView,
      @b0_2 ImageView icPosterShare, @b0_2 ImageView icPosterSign,
      @b0_2 ImageView icPosterView, @b0_2 LinearLayout posterContainer,
      @b0_2 ImageView posterImage, @b0_2 TextView posterShare, @b0_2 TextView shareData,
      @b0_2 TextView signData, @b0_2 TextView viewData) {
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
  @b0_2
  public LinearLayout a() {
    return rootView;
  }

  @b0_2
  public static PosterDataListItemBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static PosterDataListItemBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent. Attaching is left
    // to addView below.
    View root = inflater.inflate(R.layout.item_poster_data_list2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @b0_2
  public static PosterDataListItemBinding bind(@b0_2 View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // Lookups run in field order: the three icons, poster_image, poster_share, share_data,
    // sign_data, then view_data. Only the first absent one is reported.
    missingId: {
      id = R.id.ic_poster_share;
      ImageView icPosterShare = d_2.a(rootView, id);
      if (icPosterShare == null) {
        break missingId;
      }

      id = R.id.ic_poster_sign;
      ImageView icPosterSign = d_2.a(rootView, id);
      if (icPosterSign == null) {
        break missingId;
      }

      id = R.id.ic_poster_view;
      ImageView icPosterView = d_2.a(rootView, id);
      if (icPosterView == null) {
        break missingId;
      }

      // No lookup is done here; the root is used directly. Once the three icons are found, a root
      // that is not a LinearLayout throws ClassCastException here instead of any later id being
      // reported.
      LinearLayout posterContainer = (LinearLayout) rootView;

      id = R.id.poster_image;
      ImageView posterImage = d_2.a(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.poster_share;
      TextView posterShare = d_2.a(rootView, id);
      if (posterShare == null) {
        break missingId;
      }

      id = R.id.share_data;
      TextView shareData = d_2.a(rootView, id);
      if (shareData == null) {
        break missingId;
      }

      id = R.id.sign_data;
      TextView signData = d_2.a(rootView, id);
      if (signData == null) {
        break missingId;
      }

      id = R.id.view_data;
      TextView viewData = d_2.a(rootView, id);
      if (viewData == null) {
        break missingId;
      }

      // The first argument and posterContainer are the same reference.
      return new PosterDataListItemBinding((LinearLayout) rootView, icPosterShare, icPosterSign,
          icPosterView, posterContainer, posterImage, posterShare, shareData, signData, viewData);
    }
    // For example, a missing view_data gives a message ending in id/view_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
