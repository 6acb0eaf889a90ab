/*
 * Binds the fragment_forget_pwd_commit layout: a RelativeLayout root with a commit TextView, two
 * password EditTexts, a keyboardPlace LinearLayout and a scroll_layout LinearLayout. inflate
 * builds the view tree and hands it to bind, which resolves the children in a fixed order and
 * throws on the first one absent. rootContainer is the root itself, so getRoot() and rootContainer
 * return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvovo.app.life.R;

public final class ForgetPwdCommitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commitButton;

  @NonNull
  public final EditText newPasswordField;

  @NonNull
  public final EditText newPasswordConfirmField;

  @NonNull
  public final LinearLayout keyboardPlace;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final LinearLayout scrollLayout;

  private ForgetPwdCommitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commitButton, @NonNull EditText newPasswordField,
      @NonNull EditText newPasswordConfirmField, @NonNull LinearLayout keyboardPlace,
      @NonNull RelativeLayout rootContainer, @NonNull LinearLayout scrollLayout) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.newPasswordField = newPasswordField;
    this.newPasswordConfirmField = newPasswordConfirmField;
    this.keyboardPlace = keyboardPlace;
    this.rootContainer = rootContainer;
    this.scrollLayout = scrollLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPwdCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPwdCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done by hand so that the
    // returned binding wraps the inflated root. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_forget_pwd_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPwdCommitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both btn_commit and et_new_password are
      // missing, only btn_commit is named.
      id = R.id.btn_commit;
      TextView commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText newPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordField == null) {
        break missingId;
      }

      id = R.id.et_new_password2;
      EditText newPasswordConfirmField = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordConfirmField == null) {
        break missingId;
      }

      id = R.id.keyboardPlace;
      LinearLayout keyboardPlace = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPlace == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a RelativeLayout; no id is
      // assigned here, so a later failure still reports its own lookup.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      return new ForgetPwdCommitBinding((RelativeLayout) rootView, commitButton, newPasswordField,
          newPasswordConfirmField, keyboardPlace, rootContainer, scrollLayout);
    }
    // getResourceName turns the integer id left by the failed step into its resource name, so the
    // exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
