package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valvovo.app.life.R;

import f.b0_2;
import f.c0_2;
import m2.c_2;
import m2.d_2;

/**
 * Binding for fragment_reset_pwd_choose. It holds the two reset choices as RelativeLayouts under a
 * LinearLayout root.
 */
public final class ResetPwdChooseBinding implements c_2 {
  @b0_2
  private final LinearLayout rootView;

  @b0_2
  public final RelativeLayout resetByIdButton;

  @b0_2
  public final RelativeLayout resetBySmsButton;

  private ResetPwdChooseBinding(@b0_2 LinearLayout rootView,
      @b0_2 RelativeLayout resetByIdButton, @b0_2 RelativeLayout resetBySmsButton) {
    this.rootView = rootView;
    this.resetByIdButton = resetByIdButton;
    this.resetBySmsButton = resetBySmsButton;
  }

  @Override
  @b0_2
  public LinearLayout a() {
    return rootView;
  }

  @b0_2
  public static ResetPwdChooseBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static ResetPwdChooseBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent set to true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_reset_pwd_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The by-id choice is checked before the by-sms choice, so if both are missing only
   * click_reset_pwd_by_id is reported. A root that is not a LinearLayout throws ClassCastException
   * at construction.
   */
  @b0_2
  public static ResetPwdChooseBinding bind(@b0_2 View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.click_reset_pwd_by_id;
      RelativeLayout resetByIdButton = d_2.a(rootView, id);
      if (resetByIdButton == null) {
        break missingId;
      }

      id = R.id.click_reset_pwd_by_sms;
      RelativeLayout resetBySmsButton = d_2.a(rootView, id);
      if (resetBySmsButton == null) {
        break missingId;
      }

      return new ResetPwdChooseBinding((LinearLayout) rootView, resetByIdButton, resetBySmsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
