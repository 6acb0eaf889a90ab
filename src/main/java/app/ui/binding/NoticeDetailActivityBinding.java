/*
 * Holds typed references to three text views, for content, date-time and title, inside one
 * inflated layout rooted at a LinearLayout. inflate parses the layout and hands the root to bind.
 * bind looks the views up by id in that order and either builds the instance or throws naming the
 * first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoticeDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticeDetailContent;

  @NonNull
  public final TextView noticeDetailDatetime;

  @NonNull
  public final TextView noticeDetailTitle;

  /**
   * Private: instances come only from bind, after each of the three views has been found.
   */
  private NoticeDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noticeDetailContent, @NonNull TextView noticeDetailDatetime,
      @NonNull TextView noticeDetailTitle) {
    this.rootView = rootView;
    this.noticeDetailContent = noticeDetailContent;
    this.noticeDetailDatetime = noticeDetailDatetime;
    this.noticeDetailTitle = noticeDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches afterwards by addView, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeDetailActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // Lookup order is content, date-time, title; id is reassigned before each, so a break leaves
    // it on the failing one.
    missingId: {
      id = R.id.notice_detail_content;
      TextView noticeDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailContent == null) {
        break missingId;
      }

      id = R.id.notice_detail_datetime;
      TextView noticeDetailDatetime = ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailDatetime == null) {
        break missingId;
      }

      id = R.id.notice_detail_title;
      TextView noticeDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailTitle == null) {
        break missingId;
      }

      // All three views were found; the cast to LinearLayout throws ClassCastException if the root
      // is of another type.
      return new NoticeDetailActivityBinding((LinearLayout) rootView, noticeDetailContent,
          noticeDetailDatetime, noticeDetailTitle);
    }
    // Only a break reaches this line; getResourceName turns the stored id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
