/*
 * Binds one item_notice layout: a RelativeLayout root with unread and notice icons plus title,
 * content and datetime TextViews. inflate creates the row and bind resolves the five children in
 * order, returning them together or throwing NullPointerException naming the first missing id. A
 * root already inflated elsewhere can be passed straight to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvovo.app.life.R;

public final class NoticeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView unreadIcon;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final TextView noticeDatetime;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final TextView noticeTitle;

  private NoticeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView unreadIcon,
      @NonNull TextView noticeContent, @NonNull TextView noticeDatetime,
      @NonNull ImageView noticeIcon, @NonNull TextView noticeTitle) {
    this.rootView = rootView;
    this.unreadIcon = unreadIcon;
    this.noticeContent = noticeContent;
    this.noticeDatetime = noticeDatetime;
    this.noticeIcon = noticeIcon;
    this.noticeTitle = noticeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the row is inflated with parent's layout params but left
    // unattached; true adds it to parent directly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id first so the failure path below can name the view; the five
      // lookups run in the same order as the fields are declared.
      id = R.id.ic_unread;
      ImageView unreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (unreadIcon == null) {
        break missingId;
      }

      id = R.id.notice_content;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.notice_datetime;
      TextView noticeDatetime = ViewBindings.findChildViewById(rootView, id);
      if (noticeDatetime == null) {
        break missingId;
      }

      id = R.id.notice_icon;
      ImageView noticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.notice_title;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      // Reached only with all five views non-null, matching the @NonNull fields; the cast requires
      // the root to be a RelativeLayout.
      return new NoticeItemBinding((RelativeLayout) rootView, unreadIcon, noticeContent,
          noticeDatetime, noticeIcon, noticeTitle);
    }
    // Resolves the failed integer id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
