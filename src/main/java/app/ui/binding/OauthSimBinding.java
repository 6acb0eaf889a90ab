package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

/**
 * Holds R.layout.oauth_by_sim, whose root must be a RelativeLayout.
 */
public final class OauthSimBinding implements m2.c_2 {
  @f.b0_2
  private final RelativeLayout rootView;

  @f.b0_2
  public final RelativeLayout oauthBody;

  @f.b0_2
  public final RelativeLayout oauthRoot;

  @f.b0_2
  public final TextView oauthSimOperator;

  private OauthSimBinding(@f.b0_2 RelativeLayout rootView, @f.b0_2 RelativeLayout oauthBody,
      @f.b0_2 RelativeLayout oauthRoot, @f.b0_2 TextView oauthSimOperator) {
    this.rootView = rootView;
    this.oauthBody = oauthBody;
    this.oauthRoot = oauthRoot;
    this.oauthSimOperator = oauthSimOperator;
  }

  @Override
  @f.b0_2
  public RelativeLayout a() {
    return rootView;
  }

  @f.b0_2
  public static OauthSimBinding inflate(@f.b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @f.b0_2
  public static OauthSimBinding inflate(@f.b0_2 LayoutInflater inflater,
      @f.c0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.oauth_by_sim, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @f.b0_2
  public static OauthSimBinding bind(@f.b0_2 View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.oauth_body;
      RelativeLayout oauthBody = (RelativeLayout) m2.d_2.a(rootView, id);
      if (oauthBody == null) {
        break missingId;
      }

      // The root doubles as oauthRoot. It needs no lookup, cannot be missing, and leaves id
      // unchanged.
      RelativeLayout oauthRoot = (RelativeLayout) rootView;

      id = R.id.oauth_sim_operator;
      TextView oauthSimOperator = (TextView) m2.d_2.a(rootView, id);
      if (oauthSimOperator == null) {
        break missingId;
      }

      // rootView and oauthRoot end up as the same object.
      return new OauthSimBinding((RelativeLayout) rootView, oauthBody, oauthRoot, oauthSimOperator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
