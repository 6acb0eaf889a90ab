package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

import f.b0_2;
import f.c0_2;
import m2.c_2;
import m2.d_2;

/**
 * Holds the views of fragment_set_wechat_login_sms; btn_commit and et_input are the same ids
 * WechatAccountBinding looks up, in a different layout.
 */
public final class WechatSmsBinding implements c_2 {
  @b0_2
  private final LinearLayout rootView;

  @b0_2
  public final TextView btnCommit;

  @b0_2
  public final TextView clickGetSms;

  @b0_2
  public final EditText etInput;

  @b0_2
  public final TextView tvMobileMask;

  @b0_2
  public final TextView waitGetSms;

  private WechatSmsBinding(@b0_2 LinearLayout rootView, @b0_2 TextView btnCommit,
      @b0_2 TextView clickGetSms, @b0_2 EditText etInput, @b0_2 TextView tvMobileMask,
      @b0_2 TextView waitGetSms) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.clickGetSms = clickGetSms;
    this.etInput = etInput;
    this.tvMobileMask = tvMobileMask;
    this.waitGetSms = waitGetSms;
  }

  @Override
  @b0_2
  public LinearLayout a() {
    return rootView;
  }

  @b0_2
  public static WechatSmsBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static WechatSmsBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, even though attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.fragment_set_wechat_login_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b0_2
  public static WechatSmsBinding bind(@b0_2 View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Checks run in this order; when several views are absent, only the first one's id reaches
      // the message.
      id = R.id.btn_commit;
      TextView btnCommit = d_2.a(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.click_get_sms;
      TextView clickGetSms = d_2.a(rootView, id);
      if (clickGetSms == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = d_2.a(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_mobile_mask;
      TextView tvMobileMask = d_2.a(rootView, id);
      if (tvMobileMask == null) {
        break missingId;
      }

      id = R.id.wait_get_sms;
      TextView waitGetSms = d_2.a(rootView, id);
      if (waitGetSms == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view error.
      return new WechatSmsBinding((LinearLayout) rootView, btnCommit, clickGetSms, etInput,
          tvMobileMask, waitGetSms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
