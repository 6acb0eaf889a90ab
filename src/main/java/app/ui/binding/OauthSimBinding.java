/*
 * Gives typed access to the oauth_by_sim layout, a RelativeLayout root holding an inner
 * RelativeLayout body and an operator TextView. bind takes the root itself as one field and looks
 * up the other two by id. When a lookup fails, it throws a NullPointerException that names the
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

public final class OauthSimBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by the oauth_body id, so it is a child inside the root, not the root.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout oauthBody;

  /**
   * The same object as rootView, because bind passes the root for both.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout oauthRoot;

  @androidx.annotation.NonNull
  public final TextView oauthSimOperator;

  private OauthSimBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull RelativeLayout oauthBody,
      @androidx.annotation.NonNull RelativeLayout oauthRoot, @androidx.annotation.NonNull TextView oauthSimOperator) {
    this.rootView = rootView;
    this.oauthBody = oauthBody;
    this.oauthRoot = oauthRoot;
    this.oauthSimOperator = oauthSimOperator;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static OauthSimBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static OauthSimBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout params; attachToRoot false keeps the returned
    // view as the root bind casts.
    View root = inflater.inflate(R.layout.oauth_by_sim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static OauthSimBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Only oauth_body and oauth_sim_operator can be reported missing; if oauth_body is absent, the
    // operator lookup never runs.
    missingId: {
      id = R.id.oauth_body;
      RelativeLayout oauthBody = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (oauthBody == null) {
        break missingId;
      }

      // No lookup and no id change here, so this step cannot break; it only repeats the root cast
      // used again below.
      RelativeLayout oauthRoot = (RelativeLayout) rootView;

      id = R.id.oauth_sim_operator;
      TextView oauthSimOperator = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (oauthSimOperator == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails with ClassCastException at the earlier cast,
      // before this line.
      return new OauthSimBinding((RelativeLayout) rootView, oauthBody, oauthRoot, oauthSimOperator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
