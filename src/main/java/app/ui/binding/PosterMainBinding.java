/*
 * Binds the poster main layout, whose root is a SwipeRefreshLayout, to typed references for its
 * text field, fragment container, indicator strip, inner RelativeLayout and image. Both inflate
 * overloads funnel into bind, which looks up five children by id in order and fails on the first
 * one missing. refreshLayout is not looked up but taken from the root itself, so it and getRoot
 * return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvovo.app.life.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PosterMainBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EditText etProductName;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout mainRoot;

  @NonNull
  public final ImageView posterData;

  /**
   * Refers to the same object getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private PosterMainBinding(@NonNull SwipeRefreshLayout rootView, @NonNull EditText etProductName,
      @NonNull FrameLayout fragmentContainer, @NonNull MagicIndicator magicIndicator,
      @NonNull RelativeLayout mainRoot, @NonNull ImageView posterData,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.etProductName = etProductName;
    this.fragmentContainer = fragmentContainer;
    this.magicIndicator = magicIndicator;
    this.mainRoot = mainRoot;
    this.posterData = posterData;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built; attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_poster_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if et_product_name and fragment_container resolve but magic_indicator does not,
    // id is left as R.id.magic_indicator and the message names that resource.
    missingId: {
      id = R.id.et_product_name;
      EditText etProductName = ViewBindings.findChildViewById(rootView, id);
      if (etProductName == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.main_root;
      RelativeLayout mainRoot = ViewBindings.findChildViewById(rootView, id);
      if (mainRoot == null) {
        break missingId;
      }

      id = R.id.poster_data;
      ImageView posterData = ViewBindings.findChildViewById(rootView, id);
      if (posterData == null) {
        break missingId;
      }

      // The root itself fills this field, so it needs no lookup and cannot trigger the
      // missing-view error; a root of another type fails this cast with ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new PosterMainBinding((SwipeRefreshLayout) rootView, etProductName, fragmentContainer,
          magicIndicator, mainRoot, posterData, refreshLayout);
    }
    // Converts the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
