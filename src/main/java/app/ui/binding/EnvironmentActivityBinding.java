package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valvovo.app.life.R;

/**
 * Holds R.layout.activity_environment, whose root must be a LinearLayout containing a RecyclerView
 * with id rv.
 */
public final class EnvironmentActivityBinding implements m2.c_2 {
  @f.b0_2
  private final LinearLayout rootView;

  @f.b0_2
  public final RecyclerView rv;

  private EnvironmentActivityBinding(@f.b0_2 LinearLayout rootView,
      @f.b0_2 RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @f.b0_2
  public LinearLayout a() {
    return rootView;
  }

  @f.b0_2
  public static EnvironmentActivityBinding inflate(@f.b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @f.b0_2
  public static EnvironmentActivityBinding inflate(@f.b0_2 LayoutInflater inflater,
      @f.c0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_environment, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @f.b0_2
  public static EnvironmentActivityBinding bind(@f.b0_2 View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv;
      // A missing rv is reported by name. A view of another type under rv throws
      // ClassCastException instead.
      RecyclerView rv = (RecyclerView) m2.d_2.a(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new EnvironmentActivityBinding((LinearLayout) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
