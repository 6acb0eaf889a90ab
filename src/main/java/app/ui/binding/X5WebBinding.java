/*
 * Binds the web screen layout: a LinearLayout root holding back and forward image buttons, a
 * progress bar, a toolbar layout and a bridge web view. inflate builds the tree detached,
 * optionally attaches it, then calls bind. bind resolves the five children by id in order and
 * throws NullPointerException naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvovo.app.life.R;
import com.github.lzyzsd.jsbridge.X5BridgeWebView;

public final class X5WebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton forwardButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final X5BridgeWebView webView;

  private X5WebBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull ImageButton forwardButton, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout toolbar, @NonNull X5BridgeWebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.forwardButton = forwardButton;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5WebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach stays false during inflation; attachToParent true with a null parent throws from
    // addView below.
    View root = inflater.inflate(R.layout.activity_x5_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5WebBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.btn_back);
      if (backButton == null) {
        id = R.id.btn_back;
        break missingId;
      }

      ImageButton forwardButton = ViewBindings.findChildViewById(rootView, R.id.btn_forward);
      if (forwardButton == null) {
        id = R.id.btn_forward;
        break missingId;
      }

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }

      // The field toolbar is bound to the id toolbar1, so any rename on either side must keep this
      // lookup in step with the layout.
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar1);
      if (toolbar == null) {
        id = R.id.toolbar1;
        break missingId;
      }

      // The web view id comes from another package's R class; the lookup matches by its integer
      // value, and the view found must be an X5BridgeWebView or the assignment throws
      // ClassCastException.
      X5BridgeWebView webView = ViewBindings.findChildViewById(rootView,
          com.umeng.R.id.webView);
      if (webView == null) {
        id = com.umeng.R.id.webView;
        break missingId;
      }

      // The root cast runs only after all five children were found, so a missing child is always
      // reported before a wrong root type.
      return new X5WebBinding((LinearLayout) rootView, backButton, forwardButton, progressBar,
          toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
