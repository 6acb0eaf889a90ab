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

import f.b0_2;
import f.c0_2;
import m2.c_2;
import m2.d_2;

/**
 * Holds the views of activity_poster_data. Every field is set once in the constructor and never
 * reassigned. rootView and refreshLayout hold the same SwipeRefreshLayout instance.
 */
public final class PosterDataBinding implements c_2 {
  @b0_2
  private final SwipeRefreshLayout rootView;

  @b0_2
  public final ImageView avatarImage;

  @b0_2
  public final ImageView avatarBgImage;

  @b0_2
  public final TextView countShare;

  @b0_2
  public final TextView countView;

  @b0_2
  public final LinearLayout mainRoot;

  @b0_2
  public final TextView nameText;

  @b0_2
  public final TextView phoneText;

  @b0_2
  public final TextView rateTransformText;

  @b0_2
  public final LinearLayout rateTransformDoc;

  @b0_2
  public final RecyclerView productList;

  @b0_2
  public final SwipeRefreshLayout refreshLayout;

  private PosterDataBinding(@b0_2 SwipeRefreshLayout rootView, @b0_2 ImageView avatarImage,
      @b0_2 ImageView avatarBgImage, @b0_2 TextView countShare, @b0_2 TextView countView,
      @b0_2 LinearLayout mainRoot, @b0_2 TextView nameText, @b0_2 TextView phoneText,
      @b0_2 TextView rateTransformText, @b0_2 LinearLayout rateTransformDoc,
      @b0_2 RecyclerView productList, @b0_2 SwipeRefreshLayout refreshLayout) {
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

  /**
   * Returns the layout root, which is the SwipeRefreshLayout itself rather than a child.
   */
  @Override
  @b0_2
  public SwipeRefreshLayout a() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no layout params.
   */
  @b0_2
  public static PosterDataBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static PosterDataBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can build the root's layout params. Adding the root is left
    // to attachToParent. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_poster_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order. When several are missing, only the first one in this
   * order is reported. A root that is not a SwipeRefreshLayout throws ClassCastException.
   */
  @b0_2
  public static PosterDataBinding bind(@b0_2 View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.avator;
      ImageView avatarImage = d_2.a(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avator_bg;
      ImageView avatarBgImage = d_2.a(rootView, id);
      if (avatarBgImage == null) {
        break missingId;
      }

      id = R.id.count_share;
      TextView countShare = d_2.a(rootView, id);
      if (countShare == null) {
        break missingId;
      }

      id = R.id.count_view;
      TextView countView = d_2.a(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.main_root;
      LinearLayout mainRoot = d_2.a(rootView, id);
      if (mainRoot == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = d_2.a(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phoneText = d_2.a(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.rate_transform;
      TextView rateTransformText = d_2.a(rootView, id);
      if (rateTransformText == null) {
        break missingId;
      }

      id = R.id.rate_transform_doc;
      LinearLayout rateTransformDoc = d_2.a(rootView, id);
      if (rateTransformDoc == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView productList = d_2.a(rootView, id);
      if (productList == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it needs no lookup and can never be the reported
      // id.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new PosterDataBinding((SwipeRefreshLayout) rootView, avatarImage, avatarBgImage,
          countShare, countView, mainRoot, nameText, phoneText, rateTransformText,
          rateTransformDoc, productList, refreshLayout);
    }
    // getResourceName gives "package:type/entry". A missing avator view yields "Missing required
    // view with ID: <package>:id/avator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
