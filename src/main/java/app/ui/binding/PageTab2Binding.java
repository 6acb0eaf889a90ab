package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

import f.b0_2;
import f.c0_2;
import m2.c_2;
import m2.d_2;

/**
 * Binding for page_tab2. It has the same shape as the page_tab1 binding and also looks up id_ok,
 * here within its own root.
 */
public final class PageTab2Binding implements c_2 {
  @b0_2
  private final RelativeLayout rootView;

  @b0_2
  public final TextView idOk;

  private PageTab2Binding(@b0_2 RelativeLayout rootView, @b0_2 TextView idOk) {
    this.rootView = rootView;
    this.idOk = idOk;
  }

  @Override
  @b0_2
  public RelativeLayout a() {
    return rootView;
  }

  @b0_2
  public static PageTab2Binding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static PageTab2Binding inflate(@b0_2 LayoutInflater inflater, @c0_2 ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value the inflated root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.page_tab2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @b0_2
  public static PageTab2Binding bind(@b0_2 View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.id_ok;
      TextView idOk = d_2.a(rootView, id);
      if (idOk == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after id_ok is found, so a wrong root type surfaces as
      // ClassCastException.
      return new PageTab2Binding((RelativeLayout) rootView, idOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
