/*
 * Inflates the view stub holder layout straight into a caller-supplied parent and binds three
 * ViewStub children found there. Unlike the other bindings there is no parent-less overload and no
 * attach flag: the layout is always added to parent. The binding's root is that parent rather than
 * a view of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvovo.app.life.R;

import java.util.Objects;

public final class ViewStubHolderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewStub badNetworkView;

  @NonNull
  public final ViewStub loadErrorView;

  @NonNull
  public final ViewStub noContentView;

  private ViewStubHolderBinding(@NonNull View rootView, @NonNull ViewStub badNetworkView,
      @NonNull ViewStub loadErrorView, @NonNull ViewStub noContentView) {
    this.rootView = rootView;
    this.badNetworkView = badNetworkView;
    this.loadErrorView = loadErrorView;
    this.noContentView = noContentView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because inflation attaches into it and bind searches it; a null
    // parent fails here with a message naming the argument.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_stub_holder, parent);
    // bind receives parent, so getRoot() yields the caller's ViewGroup and the stubs are found
    // among its children.
    return bind(parent);
  }

  @NonNull
  public static ViewStubHolderBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      ViewStub badNetworkView = ViewBindings.findChildViewById(rootView, R.id.badNetworkView);
      if (badNetworkView == null) {
        id = R.id.badNetworkView;
        break missingId;
      }

      ViewStub loadErrorView = ViewBindings.findChildViewById(rootView, R.id.loadErrorView);
      if (loadErrorView == null) {
        id = R.id.loadErrorView;
        break missingId;
      }

      ViewStub noContentView = ViewBindings.findChildViewById(rootView, R.id.noContentView);
      if (noContentView == null) {
        id = R.id.noContentView;
        break missingId;
      }

      // rootView is kept as a plain View because bind accepts any view; reached through inflate,
      // it is the parent.
      return new ViewStubHolderBinding(rootView, badNetworkView, loadErrorView, noContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
