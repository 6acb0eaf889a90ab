/*
 * Binds the oauth_root layout, which holds four area views (finger, foot, pwd, sms) exposed as
 * their own bindings, alongside a RelativeLayout body and a keyboard placeholder. bind finds each
 * area's view by id and passes it to that area's bind, so the nested bindings are built in the
 * same call. The outer lookups throw on their own missing ids, and OauthFootBinding.bind throws on
 * missing foot children. rootContainer is the root itself, the same object getRoot() returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvovo.app.life.R;

public final class OauthRootBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OauthFingerBinding fingerArea;

  @NonNull
  public final OauthFootBinding footArea;

  @NonNull
  public final OauthPwdBinding pwdArea;

  @NonNull
  public final SmsOauthBinding smsArea;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final LinearLayout keyboardPlace;

  @NonNull
  public final RelativeLayout rootContainer;

  private OauthRootBinding(@NonNull RelativeLayout rootView, @NonNull OauthFingerBinding fingerArea,
      @NonNull OauthFootBinding footArea, @NonNull OauthPwdBinding pwdArea,
      @NonNull SmsOauthBinding smsArea, @NonNull RelativeLayout body,
      @NonNull LinearLayout keyboardPlace, @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.fingerArea = fingerArea;
    this.footArea = footArea;
    this.pwdArea = pwdArea;
    this.smsArea = smsArea;
    this.body = body;
    this.keyboardPlace = keyboardPlace;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OauthRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OauthRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so parent must be non-null when it is
    // true.
    View root = inflater.inflate(R.layout.oauth_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OauthRootBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.oauth_area_finger;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by the nested bind.
      View fingerArea = ViewBindings.findChildViewById(rootView, id);
      if (fingerArea == null) {
        break missingId;
      }
      // Any exception from this nested bind escapes before oauth_area_foot is checked, and it
      // bypasses the missingId path, so the outer id plays no part in its message.
      OauthFingerBinding binding_fingerArea = OauthFingerBinding.bind(fingerArea);

      id = R.id.oauth_area_foot;
      View footArea = ViewBindings.findChildViewById(rootView, id);
      if (footArea == null) {
        break missingId;
      }
      // OauthFootBinding.bind throws its own NullPointerException for a missing icon or icon view,
      // naming that child's id.
      OauthFootBinding binding_footArea = OauthFootBinding.bind(footArea);

      id = R.id.oauth_area_pwd;
      View pwdArea = ViewBindings.findChildViewById(rootView, id);
      if (pwdArea == null) {
        break missingId;
      }
      OauthPwdBinding binding_pwdArea = OauthPwdBinding.bind(pwdArea);

      id = R.id.oauth_area_sms;
      View smsArea = ViewBindings.findChildViewById(rootView, id);
      if (smsArea == null) {
        break missingId;
      }
      SmsOauthBinding binding_smsArea = SmsOauthBinding.bind(smsArea);

      id = R.id.oauth_body;
      RelativeLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.oauth_keyboard_place;
      LinearLayout keyboardPlace = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPlace == null) {
        break missingId;
      }

      // Reuses the root rather than looking it up, so id is not changed and no lookup can fail at
      // this step.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new OauthRootBinding((RelativeLayout) rootView, binding_fingerArea, binding_footArea,
          binding_pwdArea, binding_smsArea, body, keyboardPlace, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
