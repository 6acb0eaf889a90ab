package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvovo.app.life.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import f.b0_2;
import f.c0_2;
import m2.c_2;
import m2.d_2;

/**
 * Holds the views of activity_search, looked up once so callers read fields instead of searching
 * the tree again.
 */
public final class SearchBinding implements c_2 {
  @b0_2
  private final LinearLayout rootView;

  @b0_2
  public final LinearLayout llHistory;

  @b0_2
  public final LinearLayout llHot;

  @b0_2
  public final RecyclerView rvProduct;

  @b0_2
  public final TagFlowLayout tflHistory;

  @b0_2
  public final TagFlowLayout tflHot;

  @b0_2
  public final TextView tvClear;

  private SearchBinding(@b0_2 LinearLayout rootView, @b0_2 LinearLayout llHistory,
      @b0_2 LinearLayout llHot, @b0_2 RecyclerView rvProduct,
      @b0_2 TagFlowLayout tflHistory, @b0_2 TagFlowLayout tflHot,
      @b0_2 TextView tvClear) {
    this.rootView = rootView;
    this.llHistory = llHistory;
    this.llHot = llHot;
    this.rvProduct = rvProduct;
    this.tflHistory = tflHistory;
    this.tflHot = tflHot;
    this.tvClear = tvClear;
  }

  @Override
  @b0_2
  public LinearLayout a() {
    return rootView;
  }

  @b0_2
  public static SearchBinding inflate(@b0_2 LayoutInflater inflater) {
    // With a null parent the root's layout attributes have no parent to resolve against, so they
    // are dropped.
    return inflate(inflater, null, false);
  }

  @b0_2
  public static SearchBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params; the view is
    // added separately below.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b0_2
  public static SearchBinding bind(@b0_2 View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_history;
      LinearLayout llHistory = d_2.a(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_hot;
      LinearLayout llHot = d_2.a(rootView, id);
      if (llHot == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = d_2.a(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tfl_history;
      TagFlowLayout tflHistory = d_2.a(rootView, id);
      if (tflHistory == null) {
        break missingId;
      }

      id = R.id.tfl_hot;
      TagFlowLayout tflHot = d_2.a(rootView, id);
      if (tflHot == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = d_2.a(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise this throws
      // ClassCastException.
      return new SearchBinding((LinearLayout) rootView, llHistory, llHot, rvProduct, tflHistory,
          tflHot, tvClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
