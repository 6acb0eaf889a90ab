/*
 * Binds the fragment_reset_pwd_sms layout, a LinearLayout root, to typed references for four
 * TextViews and one EditText. Both inflate overloads end in bind, which resolves the five ids in
 * field order and throws on the first one absent, so a returned instance never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvovo.app.life.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResetPwdSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView clickGetSms;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvMobileMask;

  @NonNull
  public final TextView waitGetSms;

  private ResetPwdSmsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCommit,
      @NonNull TextView clickGetSms, @NonNull EditText etInput, @NonNull TextView tvMobileMask,
      @NonNull TextView waitGetSms) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.clickGetSms = clickGetSms;
    this.etInput = etInput;
    this.tvMobileMask = tvMobileMask;
    this.waitGetSms = waitGetSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPwdSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPwdSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reset_pwd_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPwdSmsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks stop at the first gap: with click_get_sms present but et_input absent, id ends as
    // R.id.et_input, and tv_mobile_mask and wait_get_sms are never searched.
    missingId: {
      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.click_get_sms;
      TextView clickGetSms = ViewBindings.findChildViewById(rootView, id);
      if (clickGetSms == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_mobile_mask;
      TextView tvMobileMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileMask == null) {
        break missingId;
      }

      id = R.id.wait_get_sms;
      TextView waitGetSms = ViewBindings.findChildViewById(rootView, id);
      if (waitGetSms == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ResetPwdSmsBinding((LinearLayout) rootView, btnCommit, clickGetSms, etInput,
          tvMobileMask, waitGetSms);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
