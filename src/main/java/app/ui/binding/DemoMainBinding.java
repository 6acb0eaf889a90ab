package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

import f.b0_2;
import f.c0_2;
import m2.c_2;
import m2.d_2;

/**
 * Holds the views of tx_demo_activity_main; bind either returns all five or throws.
 */
public final class DemoMainBinding implements c_2 {
  @b0_2
  private final LinearLayout rootView;

  @b0_2
  public final EditText mainNumberInputEt;

  @b0_2
  public final Button mainNumberVerifyBtn;

  @b0_2
  public final TextView mainTokenTv;

  @b0_2
  public final TextView mainVersionsTv;

  @b0_2
  public final Button mianOpenLoginBtn;

  private DemoMainBinding(@b0_2 LinearLayout rootView, @b0_2 EditText mainNumberInputEt,
      @b0_2 Button mainNumberVerifyBtn, @b0_2 TextView mainTokenTv,
      @b0_2 TextView mainVersionsTv, @b0_2 Button mianOpenLoginBtn) {
    this.rootView = rootView;
    this.mainNumberInputEt = mainNumberInputEt;
    this.mainNumberVerifyBtn = mainNumberVerifyBtn;
    this.mainTokenTv = mainTokenTv;
    this.mainVersionsTv = mainVersionsTv;
    this.mianOpenLoginBtn = mianOpenLoginBtn;
  }

  @Override
  @b0_2
  public LinearLayout a() {
    return rootView;
  }

  @b0_2
  public static DemoMainBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static DemoMainBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent if one is given; attaching happens separately below.
    View root = inflater.inflate(R.layout.tx_demo_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException, an unchecked exception, naming the resource of the first absent
   * view.
   */
  @b0_2
  public static DemoMainBinding bind(@b0_2 View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so only the first absent id is named in the exception.
      id = R.id.main_number_input_et;
      EditText mainNumberInputEt = d_2.a(rootView, id);
      if (mainNumberInputEt == null) {
        break missingId;
      }

      id = R.id.main_number_verify_btn;
      Button mainNumberVerifyBtn = d_2.a(rootView, id);
      if (mainNumberVerifyBtn == null) {
        break missingId;
      }

      id = R.id.main_token_tv;
      TextView mainTokenTv = d_2.a(rootView, id);
      if (mainTokenTv == null) {
        break missingId;
      }

      id = R.id.main_versions_tv;
      TextView mainVersionsTv = d_2.a(rootView, id);
      if (mainVersionsTv == null) {
        break missingId;
      }

      // The id is spelled mian_open_login_btn in the layout, and the field keeps that spelling.
      id = R.id.mian_open_login_btn;
      Button mianOpenLoginBtn = d_2.a(rootView, id);
      if (mianOpenLoginBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DemoMainBinding((LinearLayout) rootView, mainNumberInputEt, mainNumberVerifyBtn,
          mainTokenTv, mainVersionsTv, mianOpenLoginBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
