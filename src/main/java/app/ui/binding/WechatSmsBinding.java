/*
 * Binds the fragment_set_wechat_login_sms layout to typed fields. Its LinearLayout root holds a
 * commit text, a get-SMS text, an input field, a masked-mobile text and a wait text. inflate
 * builds the tree and passes its root to bind, which finds five children by id in order and throws
 * a NullPointerException naming the first missing id. It reuses the btn_commit and et_input ids of
 * WechatAccountBinding, and each class resolves them only under the root it is given.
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

/**
 * The constructor is private, so bind is the only way to get an instance.
 */
public final class WechatSmsBinding implements ViewBinding {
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

  private WechatSmsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCommit,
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
  public static WechatSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately with addView, and only when attachToParent is true; that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_set_wechat_login_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatSmsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Order is btn_commit, click_get_sms, et_input, tv_mobile_mask, wait_get_sms. If
    // tv_mobile_mask is missing, id holds R.id.tv_mobile_mask at the break.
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

      // The root must be a LinearLayout for this cast to succeed.
      return new WechatSmsBinding((LinearLayout) rootView, btnCommit, clickGetSms, etInput,
          tvMobileMask, waitGetSms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
