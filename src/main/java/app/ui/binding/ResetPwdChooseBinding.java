/*
 * Holds the screen that chooses how to reset a password, with a LinearLayout root and two
 * RelativeLayout rows. inflate builds the view tree and bind looks up both rows by id. The first
 * id that is missing is reported in a NullPointerException. Both rows are always non-null in a
 * returned holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valvovo.app.life.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResetPwdChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id click_reset_pwd_by_id; resetBySmsButton comes from click_reset_pwd_by_sms, so
   * the field names do not follow the ids.
   */
  @NonNull
  public final RelativeLayout resetByIdButton;

  @NonNull
  public final RelativeLayout resetBySmsButton;

  private ResetPwdChooseBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout resetByIdButton, @NonNull RelativeLayout resetBySmsButton) {
    this.rootView = rootView;
    this.resetByIdButton = resetByIdButton;
    this.resetBySmsButton = resetBySmsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPwdChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPwdChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the root is added to it by hand.
    View root = inflater.inflate(R.layout.fragment_reset_pwd_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPwdChooseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // If only click_reset_pwd_by_sms is absent, the first lookup passes, id holds the sms id, and
    // the break sends control to the throw.
    missingId: {
      id = R.id.click_reset_pwd_by_id;
      RelativeLayout resetByIdButton = ViewBindings.findChildViewById(rootView, id);
      if (resetByIdButton == null) {
        break missingId;
      }

      id = R.id.click_reset_pwd_by_sms;
      RelativeLayout resetBySmsButton = ViewBindings.findChildViewById(rootView, id);
      if (resetBySmsButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ResetPwdChooseBinding((LinearLayout) rootView, resetByIdButton, resetBySmsButton);
    }
    // Reached only after a break; the failed id is turned into its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
