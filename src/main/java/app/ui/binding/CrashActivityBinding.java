/*
 * Binds the crash report screen, exposing the root LinearLayout, a scroll view, an icon and eleven
 * text views for device, app and exception details. The inflate overloads create the tree
 * detached, optionally add it to the parent, then call bind. bind checks each required child by id
 * in a fixed order and throws NullPointerException naming the first absent id, so a single run
 * reports at most one missing view. Two ids come from other packages' R classes; at runtime only
 * their integer values matter, so the layout must contain views carrying those ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvovo.app.life.R;

public final class CrashActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView brandView;

  @NonNull
  public final TextView classNameView;

  @NonNull
  public final TextView exceptionTypeView;

  @NonNull
  public final TextView fullExceptionView;

  @NonNull
  public final TextView lineNumberView;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView methodNameView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView modelView;

  @NonNull
  public final TextView packageNameView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView versionView;

  private CrashActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ScrollView scrollView, @NonNull TextView brandView,
      @NonNull TextView classNameView, @NonNull TextView exceptionTypeView,
      @NonNull TextView fullExceptionView, @NonNull TextView lineNumberView,
      @NonNull ImageView moreIcon, @NonNull TextView methodNameView,
      @NonNull TextView messageView, @NonNull TextView modelView,
      @NonNull TextView packageNameView, @NonNull TextView timeView,
      @NonNull TextView versionView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.brandView = brandView;
    this.classNameView = classNameView;
    this.exceptionTypeView = exceptionTypeView;
    this.fullExceptionView = fullExceptionView;
    this.lineNumberView = lineNumberView;
    this.moreIcon = moreIcon;
    this.methodNameView = methodNameView;
    this.messageView = messageView;
    this.modelView = modelView;
    this.packageNameView = packageNameView;
    this.timeView = timeView;
    this.versionView = versionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at inflation; attachToParent true with a null parent would throw from
    // addView below.
    View root = inflater.inflate(R.layout.activity_crash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrashActivityBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, R.id.iv_more);
      if (moreIcon == null) {
        id = R.id.iv_more;
        break missingId;
      }

      // contentLayout is the root itself, not a child found by id, so contentLayout and getRoot()
      // return the same LinearLayout. This cast runs before the remaining lookups, so a root of
      // another type fails here with ClassCastException whichever later children are missing.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The scroll view id is taken from another package's R class; findChildViewById searches by
      // integer value, so it matches whatever view in this layout has that id.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, com.rich.oauth.R.id.scrollView);
      if (scrollView == null) {
        id = com.rich.oauth.R.id.scrollView;
        break missingId;
      }

      // From here the ids are checked in alphabetical order, which differs from the constructor
      // order; the first missing id in this sequence is the one reported.
      TextView messageView = ViewBindings.findChildViewById(rootView, R.id.textMessage);
      if (messageView == null) {
        id = R.id.textMessage;
        break missingId;
      }

      TextView brandView = ViewBindings.findChildViewById(rootView, R.id.tv_brand);
      if (brandView == null) {
        id = R.id.tv_brand;
        break missingId;
      }

      TextView classNameView = ViewBindings.findChildViewById(rootView, R.id.tv_className);
      if (classNameView == null) {
        id = R.id.tv_className;
        break missingId;
      }

      TextView exceptionTypeView = ViewBindings.findChildViewById(rootView, R.id.tv_exceptionType);
      if (exceptionTypeView == null) {
        id = R.id.tv_exceptionType;
        break missingId;
      }

      TextView fullExceptionView = ViewBindings.findChildViewById(rootView, R.id.tv_fullException);
      if (fullExceptionView == null) {
        id = R.id.tv_fullException;
        break missingId;
      }

      TextView lineNumberView = ViewBindings.findChildViewById(rootView, R.id.tv_lineNumber);
      if (lineNumberView == null) {
        id = R.id.tv_lineNumber;
        break missingId;
      }

      TextView methodNameView = ViewBindings.findChildViewById(rootView, R.id.tv_methodName);
      if (methodNameView == null) {
        id = R.id.tv_methodName;
        break missingId;
      }

      TextView modelView = ViewBindings.findChildViewById(rootView, R.id.tv_model);
      if (modelView == null) {
        id = R.id.tv_model;
        break missingId;
      }

      TextView packageNameView = ViewBindings.findChildViewById(rootView, R.id.tv_packageName);
      if (packageNameView == null) {
        id = R.id.tv_packageName;
        break missingId;
      }

      TextView timeView = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (timeView == null) {
        id = R.id.tv_time;
        break missingId;
      }

      TextView versionView = ViewBindings.findChildViewById(rootView, R.id.tv_version);
      if (versionView == null) {
        id = R.id.tv_version;
        break missingId;
      }

      // Fifteen arguments in constructor order: root, contentLayout (the same object), scroll
      // view, then the text views and icon. Many share the TextView type, so a transposed pair
      // would compile and bind the wrong view to a field.
      return new CrashActivityBinding((LinearLayout) rootView, contentLayout, scrollView, brandView,
          classNameView, exceptionTypeView, fullExceptionView, lineNumberView, moreIcon,
          methodNameView, messageView, modelView, packageNameView, timeView, versionView);
    }
    // getResourceName turns the int id back into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
