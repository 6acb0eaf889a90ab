/*
 * Binds the fragment_reset_pwd_commit layout to typed references for a commit label, two EditText
 * fields, a keyboardPlace container and a scroll_layout container, with the RelativeLayout root
 * also exposed as mRoot. Both inflate overloads route through bind, which resolves five children
 * in order and throws on the first one absent. The resulting object keeps these references final
 * for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvovo.app.life.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResetPwdCommitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etNewPassword2;

  @NonNull
  public final LinearLayout keyboardPlace;

  /**
   * Same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout mRoot;

  @NonNull
  public final LinearLayout scrollLayout;

  private ResetPwdCommitBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCommit,
      @NonNull EditText etNewPassword, @NonNull EditText etNewPassword2,
      @NonNull LinearLayout keyboardPlace, @NonNull RelativeLayout mRoot,
      @NonNull LinearLayout scrollLayout) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etNewPassword = etNewPassword;
    this.etNewPassword2 = etNewPassword2;
    this.keyboardPlace = keyboardPlace;
    this.mRoot = mRoot;
    this.scrollLayout = scrollLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPwdCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPwdCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reset_pwd_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPwdCommitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order decides the message: with both password fields present but keyboardPlace absent, id
    // ends as R.id.keyboardPlace and scroll_layout is never checked.
    missingId: {
      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password2;
      EditText etNewPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword2 == null) {
        break missingId;
      }

      id = R.id.keyboardPlace;
      LinearLayout keyboardPlace = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPlace == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so mRoot never causes the missing-view
      // error but fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mRoot = (RelativeLayout) rootView;

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      return new ResetPwdCommitBinding((RelativeLayout) rootView, btnCommit, etNewPassword,
          etNewPassword2, keyboardPlace, mRoot, scrollLayout);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
