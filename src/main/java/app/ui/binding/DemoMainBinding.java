/*
 * Binds the five widgets of the tx_demo_activity_main layout, whose root is a LinearLayout, to
 * typed final fields. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each child by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. A caller keeps the returned instance, reaches the widgets through its
 * public fields and reaches the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind, and each field holds a view that a
 * lookup actually found.
 */
public final class DemoMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mainNumberInputEt;

  @NonNull
  public final Button mainNumberVerifyBtn;

  @NonNull
  public final TextView mainTokenTv;

  @NonNull
  public final TextView mainVersionsTv;

  @NonNull
  public final Button mianOpenLoginBtn;

  private DemoMainBinding(@NonNull LinearLayout rootView, @NonNull EditText mainNumberInputEt,
      @NonNull Button mainNumberVerifyBtn, @NonNull TextView mainTokenTv,
      @NonNull TextView mainVersionsTv, @NonNull Button mianOpenLoginBtn) {
    this.rootView = rootView;
    this.mainNumberInputEt = mainNumberInputEt;
    this.mainNumberVerifyBtn = mainNumberVerifyBtn;
    this.mainTokenTv = mainTokenTv;
    this.mainVersionsTv = mainVersionsTv;
    this.mianOpenLoginBtn = mianOpenLoginBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a given parent supply layout params while attaching
    // stays a separate, optional addView. Passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.tx_demo_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each lookup stores its id before searching. For example, if main_token_tv is absent, the
    // break leaves id at R.id.main_token_tv, so the message names it, and the two views already
    // found are dropped.
    missingId: {
      id = R.id.main_number_input_et;
      EditText mainNumberInputEt = ViewBindings.findChildViewById(rootView, id);
      if (mainNumberInputEt == null) {
        break missingId;
      }

      id = R.id.main_number_verify_btn;
      Button mainNumberVerifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainNumberVerifyBtn == null) {
        break missingId;
      }

      id = R.id.main_token_tv;
      TextView mainTokenTv = ViewBindings.findChildViewById(rootView, id);
      if (mainTokenTv == null) {
        break missingId;
      }

      id = R.id.main_versions_tv;
      TextView mainVersionsTv = ViewBindings.findChildViewById(rootView, id);
      if (mainVersionsTv == null) {
        break missingId;
      }

      id = R.id.mian_open_login_btn;
      Button mianOpenLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (mianOpenLoginBtn == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, after every child was found.
      return new DemoMainBinding((LinearLayout) rootView, mainNumberInputEt, mainNumberVerifyBtn,
          mainTokenTv, mainVersionsTv, mianOpenLoginBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
