/*
 * Holds direct references to the views of the poster data screen, so callers can reach them
 * without repeated id lookups. Either inflate overload turns the layout into a view tree and
 * passes it to bind. bind looks up ten child views by id in a fixed order, casts the root to
 * SwipeRefreshLayout, and builds an immutable holder. The first id that cannot be found stops the
 * lookups and is reported in a NullPointerException, so a layout that drops or renames one of
 * these ids fails at bind time rather than at first use. The root also serves as the refreshLayout
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvovo.app.life.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PosterDataBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Found under id avator; avatarBgImage below comes from avator_bg, so field names and ids
   * differ.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView avatarBgImage;

  @NonNull
  public final TextView countShare;

  @NonNull
  public final TextView countView;

  @NonNull
  public final LinearLayout mainRoot;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView rateTransformText;

  @NonNull
  public final LinearLayout rateTransformDoc;

  /**
   * The list found under id rv_product; bind only locates it and sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView productList;

  /**
   * The same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private PosterDataBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView avatarImage,
      @NonNull ImageView avatarBgImage, @NonNull TextView countShare, @NonNull TextView countView,
      @NonNull LinearLayout mainRoot, @NonNull TextView nameText, @NonNull TextView phoneText,
      @NonNull TextView rateTransformText, @NonNull LinearLayout rateTransformDoc,
      @NonNull RecyclerView productList, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avatarBgImage = avatarBgImage;
    this.countShare = countShare;
    this.countView = countView;
    this.mainRoot = mainRoot;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.rateTransformText = rateTransformText;
    this.rateTransformDoc = rateTransformDoc;
    this.productList = productList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no container to apply to, and nothing
    // is attached; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_poster_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterDataBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // Each lookup stores its id before searching, so after a break id names exactly the missing
    // view and no later lookup runs. For example, if rv_product is absent, the nine earlier checks
    // pass, id holds R.id.rv_product, and control jumps to the throw below.
    missingId: {
      id = R.id.avator;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avator_bg;
      ImageView avatarBgImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarBgImage == null) {
        break missingId;
      }

      id = R.id.count_share;
      TextView countShare = ViewBindings.findChildViewById(rootView, id);
      if (countShare == null) {
        break missingId;
      }

      id = R.id.count_view;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.main_root;
      LinearLayout mainRoot = ViewBindings.findChildViewById(rootView, id);
      if (mainRoot == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.rate_transform;
      TextView rateTransformText = ViewBindings.findChildViewById(rootView, id);
      if (rateTransformText == null) {
        break missingId;
      }

      id = R.id.rate_transform_doc;
      LinearLayout rateTransformDoc = ViewBindings.findChildViewById(rootView, id);
      if (rateTransformDoc == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is the refresh layout; a root of another type
      // fails this cast with ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new PosterDataBinding((SwipeRefreshLayout) rootView, avatarImage, avatarBgImage,
          countShare, countView, mainRoot, nameText, phoneText, rateTransformText,
          rateTransformDoc, productList, refreshLayout);
    }
    // Reached only by a break, since the block otherwise returns. getResourceName turns the
    // numeric id into its package:id/entry form, so the message ends with something like
    // id/rv_product.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
