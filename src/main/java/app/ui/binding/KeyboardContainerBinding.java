/*
 * Inflates or wraps the keyboard container layout and holds typed references to five required
 * child views under a LinearLayout root. Both inflate overloads end in bind, which can also be
 * called on a view tree that already exists. bind resolves each child by id in field order and
 * throws at the first one absent, so a returned instance has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvovo.app.life.R;
import com.valvovo.app.life.view.keyboard.SafeKeyboardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KeyboardContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout keyboardDone;

  @NonNull
  public final RelativeLayout keyboardHeader;

  @NonNull
  public final FrameLayout keyboardLayer;

  @NonNull
  public final TextView keyboardTip;

  @NonNull
  public final SafeKeyboardView safeKeyboardLetter;

  private KeyboardContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout keyboardDone, @NonNull RelativeLayout keyboardHeader,
      @NonNull FrameLayout keyboardLayer, @NonNull TextView keyboardTip,
      @NonNull SafeKeyboardView safeKeyboardLetter) {
    this.rootView = rootView;
    this.keyboardDone = keyboardDone;
    this.keyboardHeader = keyboardHeader;
    this.keyboardLayer = keyboardLayer;
    this.keyboardTip = keyboardTip;
    this.safeKeyboardLetter = safeKeyboardLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root,
    // and attaching then happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_keyboard_containor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup writes its id into id before searching. For example, if keyboardDone and
    // keyboardHeader are found but keyboardLayer is not, id holds R.id.keyboardLayer and the last
    // two lookups never run.
    missingId: {
      id = R.id.keyboardDone;
      FrameLayout keyboardDone = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDone == null) {
        break missingId;
      }

      id = R.id.keyboardHeader;
      RelativeLayout keyboardHeader = ViewBindings.findChildViewById(rootView, id);
      if (keyboardHeader == null) {
        break missingId;
      }

      id = R.id.keyboardLayer;
      FrameLayout keyboardLayer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayer == null) {
        break missingId;
      }

      id = R.id.keyboardTip;
      TextView keyboardTip = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTip == null) {
        break missingId;
      }

      id = R.id.safeKeyboardLetter;
      SafeKeyboardView safeKeyboardLetter = ViewBindings.findChildViewById(rootView, id);
      if (safeKeyboardLetter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new KeyboardContainerBinding((LinearLayout) rootView, keyboardDone, keyboardHeader,
          keyboardLayer, keyboardTip, safeKeyboardLetter);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
