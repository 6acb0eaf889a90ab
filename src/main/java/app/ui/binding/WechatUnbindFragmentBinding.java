/*
 * Binds fragment_wechat_unbind, a LinearLayout root with three required children: btn_commit, the
 * wechat_head image and the wechat_name text. inflate builds the tree and passes the root to bind,
 * which resolves the children in that order and stops at the first one missing. Callers get a
 * holder whose public fields are all non-null, or an exception naming the absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvovo.app.life.R;

public final class WechatUnbindFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commitButton;

  @NonNull
  public final ImageView wechatHead;

  @NonNull
  public final TextView wechatName;

  private WechatUnbindFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commitButton, @NonNull ImageView wechatHead, @NonNull TextView wechatName) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.wechatHead = wechatHead;
    this.wechatName = wechatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatUnbindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatUnbindFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only shapes layout params; the addView below attaches and
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_wechat_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatUnbindFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If wechat_head and wechat_name are both absent, the message names wechat_head, because the
    // block exits at the first null and id keeps that value.
    missingId: {
      id = R.id.btn_commit;
      TextView commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.wechat_head;
      ImageView wechatHead = ViewBindings.findChildViewById(rootView, id);
      if (wechatHead == null) {
        break missingId;
      }

      id = R.id.wechat_name;
      TextView wechatName = ViewBindings.findChildViewById(rootView, id);
      if (wechatName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // after all three lookups succeed.
      return new WechatUnbindFragmentBinding((LinearLayout) rootView, commitButton, wechatHead,
          wechatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
