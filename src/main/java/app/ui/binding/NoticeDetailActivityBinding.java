package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

import f.b0_2;
import f.c0_2;
import m2.c_2;
import m2.d_2;

/**
 * Binding for activity_notice_detail: three TextViews for title, datetime and content under a
 * LinearLayout root.
 */
public final class NoticeDetailActivityBinding implements c_2 {
  @b0_2
  private final LinearLayout rootView;

  @b0_2
  public final TextView noticeDetailContent;

  @b0_2
  public final TextView noticeDetailDatetime;

  @b0_2
  public final TextView noticeDetailTitle;

  private NoticeDetailActivityBinding(@b0_2 LinearLayout rootView,
      @b0_2 TextView noticeDetailContent, @b0_2 TextView noticeDetailDatetime,
      @b0_2 TextView noticeDetailTitle) {
    this.rootView = rootView;
    this.noticeDetailContent = noticeDetailContent;
    this.noticeDetailDatetime = noticeDetailDatetime;
    this.noticeDetailTitle = noticeDetailTitle;
  }

  @Override
  @b0_2
  public LinearLayout a() {
    return rootView;
  }

  @b0_2
  public static NoticeDetailActivityBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static NoticeDetailActivityBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent. Attaching is left
    // to addView below.
    View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @b0_2
  public static NoticeDetailActivityBinding bind(@b0_2 View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // Checks run content, then datetime, then title. The first missing one is reported, even if a
    // later one is also absent.
    missingId: {
      id = R.id.notice_detail_content;
      TextView noticeDetailContent = d_2.a(rootView, id);
      if (noticeDetailContent == null) {
        break missingId;
      }

      id = R.id.notice_detail_datetime;
      TextView noticeDetailDatetime = d_2.a(rootView, id);
      if (noticeDetailDatetime == null) {
        break missingId;
      }

      id = R.id.notice_detail_title;
      TextView noticeDetailTitle = d_2.a(rootView, id);
      if (noticeDetailTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // succeed.
      return new NoticeDetailActivityBinding((LinearLayout) rootView, noticeDetailContent,
          noticeDetailDatetime, noticeDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
