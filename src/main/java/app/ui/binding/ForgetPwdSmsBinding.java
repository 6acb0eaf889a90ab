/*
 * Holds typed references to the five child views of one inflated layout whose root is a
 * LinearLayout. These are a commit text view, two text views under click_get_sms and wait_get_sms,
 * an input box and a tip text view. Either inflate overload parses the layout and hands the root
 * to bind. bind finds each child by id in a fixed order, then either builds the instance or throws
 * a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ForgetPwdSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView clickGetSms;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvShowTip;

  @NonNull
  public final TextView waitGetSms;

  /**
   * Private, so every instance comes from bind, which has already checked that each view exists;
   * the final fields are set once here.
   */
  private ForgetPwdSmsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCommit,
      @NonNull TextView clickGetSms, @NonNull EditText etInput, @NonNull TextView tvShowTip,
      @NonNull TextView waitGetSms) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.clickGetSms = clickGetSms;
    this.etInput = etInput;
    this.tvShowTip = tvShowTip;
    this.waitGetSms = waitGetSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPwdSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPwdSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // and the view is added by addView below; with attachToParent true the parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_forget_pwd_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPwdSmsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // id always holds the id last looked up, so after a break it names the missing view; e.g. if
    // et_input is absent, btn_commit and click_get_sms are found first, id is R.id.et_input and
    // the message names that resource.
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

      id = R.id.tv_show_tip;
      TextView tvShowTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTip == null) {
        break missingId;
      }

      id = R.id.wait_get_sms;
      TextView waitGetSms = ViewBindings.findChildViewById(rootView, id);
      if (waitGetSms == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ForgetPwdSmsBinding((LinearLayout) rootView, btnCommit, clickGetSms, etInput,
          tvShowTip, waitGetSms);
    }
    // Reached only through a break; turns the numeric id into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
