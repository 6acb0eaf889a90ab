/*
 * Wraps the root of one inflated item layout as a CardView and exposes no child views. inflate
 * parses item_poster_banner and passes the root to bind, which only checks the root for null and
 * casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.valvovo.app.life.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PosterBannerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private PosterBannerItemBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching goes through addView and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_poster_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterBannerItemBinding bind(@NonNull View rootView) {
    // With no children to find, a null root is the only failure reported here, with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a CardView.
    return new PosterBannerItemBinding((CardView) rootView);
  }
}
