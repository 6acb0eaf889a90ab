package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.valvovo.app.life.R;

import f.b0_2;
import f.c0_2;
import m2.c_2;

/**
 * Binding for item_poster_banner with no child views. The root must be a CardView.
 */
public final class PosterBannerItemBinding implements c_2 {
  @b0_2
  private final CardView rootView;

  private PosterBannerItemBinding(@b0_2 CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @b0_2
  public CardView a() {
    return rootView;
  }

  @b0_2
  public static PosterBannerItemBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static PosterBannerItemBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_poster_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b0_2
  public static PosterBannerItemBinding bind(@b0_2 View rootView) {
    // With no lookups below, this is the only check on the argument. A null root fails with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a CardView throws ClassCastException here.
    return new PosterBannerItemBinding((CardView) rootView);
  }
}
