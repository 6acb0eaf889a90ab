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
 * Holds the views of fragment_set_wechat_login_account; bind fails fast if either one is absent.
 */
public final class WechatAccountBinding implements c_2 {
  @b0_2
  private final LinearLayout rootView;

  @b0_2
  public final TextView btnCommit;

  @b0_2
  public final EditText etInput;

  private WechatAccountBinding(@b0_2 LinearLayout rootView, @b0_2 TextView btnCommit,
      @b0_2 EditText etInput) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etInput = etInput;
  }

  @Override
  @b0_2
  public LinearLayout a() {
    return rootView;
  }

  @b0_2
  public static WechatAccountBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static WechatAccountBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to the parent only when asked.
    View root = inflater.inflate(R.layout.fragment_set_wechat_login_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b0_2
  public static WechatAccountBinding bind(@b0_2 View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so only the first absent id is reported; later ones go
      // unchecked.
      id = R.id.btn_commit;
      TextView btnCommit = d_2.a(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = d_2.a(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      return new WechatAccountBinding((LinearLayout) rootView, btnCommit, etInput);
    }
    // The id still holds the value set before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
