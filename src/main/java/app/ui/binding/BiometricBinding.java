/*
 * Binds the biometric screen layout, whose root is a LinearLayoutCompat holding one required
 * button. The two inflate overloads share one path: build detached, optionally add to the parent,
 * then bind. bind throws NullPointerException naming the button id if the button is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvovo.app.life.R;

public final class BiometricBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button biometricButton;

  private BiometricBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button biometricButton) {
    this.rootView = rootView;
    this.biometricButton = biometricButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BiometricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps parent only as a source of layout params; attachment happens in the
    // following branch.
    View root = inflater.inflate(R.layout.activity_biometric_easy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiometricBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      Button biometricButton = ViewBindings.findChildViewById(rootView, R.id.btnBiometric);
      if (biometricButton == null) {
        id = R.id.btnBiometric;
        break missingId;
      }

      // The root cast is done only after the button was found, so a root of the wrong type
      // surfaces as ClassCastException rather than as a missing-view message.
      return new BiometricBinding((LinearLayoutCompat) rootView, biometricButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
