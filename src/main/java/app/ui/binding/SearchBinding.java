/*
 * Binds the activity_search layout to typed fields: a LinearLayout root, history and hot
 * LinearLayouts, a RecyclerView, two TagFlowLayouts and a clear text. inflate creates the tree and
 * passes its root to bind. bind resolves six children by id and stops at the first missing one
 * with a NullPointerException naming it. The fields are public and final, so callers configure the
 * list and tag views directly through the one instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvovo.app.life.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so bind is the only path to an instance.
 */
public final class SearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TagFlowLayout tflHistory;

  @NonNull
  public final TagFlowLayout tflHot;

  @NonNull
  public final TextView tvClear;

  private SearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHistory,
      @NonNull LinearLayout llHot, @NonNull RecyclerView rvProduct,
      @NonNull TagFlowLayout tflHistory, @NonNull TagFlowLayout tflHot,
      @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.llHistory = llHistory;
    this.llHot = llHot;
    this.rvProduct = rvProduct;
    this.tflHistory = tflHistory;
    this.tflHot = tflHot;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps attachment under this method's control. Only
    // attachToParent true adds the root, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups go ll_history, ll_hot, rv_product, tfl_history, tfl_hot, tv_clear. If tfl_hot is
    // missing, id is R.id.tfl_hot at the break and the error names it.
    missingId: {
      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_hot;
      LinearLayout llHot = ViewBindings.findChildViewById(rootView, id);
      if (llHot == null) {
        break missingId;
      }

      id = R.id.rv_product;
      // findChildViewById is generic, so the expected type comes from the variable. A view with
      // this id but a different class fails with ClassCastException on assignment rather than with
      // the missing-view error.
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tfl_history;
      TagFlowLayout tflHistory = ViewBindings.findChildViewById(rootView, id);
      if (tflHistory == null) {
        break missingId;
      }

      id = R.id.tfl_hot;
      TagFlowLayout tflHot = ViewBindings.findChildViewById(rootView, id);
      if (tflHot == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SearchBinding((LinearLayout) rootView, llHistory, llHot, rvProduct, tflHistory,
          tflHot, tvClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
