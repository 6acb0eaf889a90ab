/*
 * Binds the change password screen: three password inputs, a confirm text view, a keyboard
 * placeholder, a scroll container and the form root. inflate builds the tree detached, optionally
 * attaches it, and passes the root to bind. bind resolves the children in its own order, which
 * differs from the field and constructor order, and stops at the first id it cannot find. The root
 * must be a RelativeLayout, since it is cast twice: once as formLayout and once as the binding
 * root.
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

public final class ChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout keyboardPlace;

  @NonNull
  public final EditText newPasswordInput;

  @NonNull
  public final EditText oldPasswordInput;

  @NonNull
  public final RelativeLayout formLayout;

  @NonNull
  public final LinearLayout scrollLayout;

  private ChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText confirmPasswordInput, @NonNull TextView confirmButton,
      @NonNull LinearLayout keyboardPlace, @NonNull EditText newPasswordInput,
      @NonNull EditText oldPasswordInput, @NonNull RelativeLayout formLayout,
      @NonNull LinearLayout scrollLayout) {
    this.rootView = rootView;
    this.confirmPasswordInput = confirmPasswordInput;
    this.confirmButton = confirmButton;
    this.keyboardPlace = keyboardPlace;
    this.newPasswordInput = newPasswordInput;
    this.oldPasswordInput = oldPasswordInput;
    this.formLayout = formLayout;
    this.scrollLayout = scrollLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding to it happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both et_old_password and tv_confirm are
      // missing, the message names et_old_password because it is checked first.
      EditText newPasswordInput = ViewBindings.findChildViewById(rootView, R.id.et_new_password);
      if (newPasswordInput == null) {
        id = R.id.et_new_password;
        break missingId;
      }

      EditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, R.id.et_new_password2);
      if (confirmPasswordInput == null) {
        id = R.id.et_new_password2;
        break missingId;
      }

      EditText oldPasswordInput = ViewBindings.findChildViewById(rootView, R.id.et_old_password);
      if (oldPasswordInput == null) {
        id = R.id.et_old_password;
        break missingId;
      }

      LinearLayout keyboardPlace = ViewBindings.findChildViewById(rootView, R.id.keyboardPlace);
      if (keyboardPlace == null) {
        id = R.id.keyboardPlace;
        break missingId;
      }

      // formLayout is not looked up by id; it is the root itself, so formLayout and getRoot() are
      // the same view. Because this cast runs mid-sequence, a non-RelativeLayout root with
      // scroll_layout also missing throws ClassCastException here instead of the missing-view
      // message.
      RelativeLayout formLayout = (RelativeLayout) rootView;

      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, R.id.scroll_layout);
      if (scrollLayout == null) {
        id = R.id.scroll_layout;
        break missingId;
      }

      TextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (confirmButton == null) {
        id = R.id.tv_confirm;
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order above; swapping
      // two EditText arguments would compile and bind the wrong input to a field.
      return new ChangePasswordBinding((RelativeLayout) rootView, confirmPasswordInput,
          confirmButton, keyboardPlace, newPasswordInput, oldPasswordInput, formLayout,
          scrollLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
