/*
 * Holds typed references to the views of the activity_notice_manage layout under a LinearLayout
 * root: two RelativeLayouts, three LinearLayouts, a pair of on and off ImageViews and a status
 * TextView. inflate creates the view tree and hands it to bind, which resolves the eight IDs one
 * after another. The holder is constructed only when all eight are found, so every public field is
 * non-null once a binding exists. bind also accepts a tree that is already inflated, provided its
 * root is a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvovo.app.life.R;

public final class NoticeManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout clickSetFinger;

  @NonNull
  public final RelativeLayout clickSetWechat;

  @NonNull
  public final LinearLayout noticeNoDisturb;

  @NonNull
  public final LinearLayout noticeNoDisturbClick;

  /**
   * switchOff and switchOn share a type, so the bind call and the constructor must keep them in
   * the same order. Swapping them would still compile but would hand each field the other view.
   */
  @NonNull
  public final ImageView switchOff;

  @NonNull
  public final ImageView switchOn;

  @NonNull
  public final LinearLayout sysNoticeClick;

  @NonNull
  public final TextView sysNoticeStatus;

  private NoticeManageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout clickSetFinger, @NonNull RelativeLayout clickSetWechat,
      @NonNull LinearLayout noticeNoDisturb, @NonNull LinearLayout noticeNoDisturbClick,
      @NonNull ImageView switchOff, @NonNull ImageView switchOn,
      @NonNull LinearLayout sysNoticeClick, @NonNull TextView sysNoticeStatus) {
    this.rootView = rootView;
    this.clickSetFinger = clickSetFinger;
    this.clickSetWechat = clickSetWechat;
    this.noticeNoDisturb = noticeNoDisturb;
    this.noticeNoDisturbClick = noticeNoDisturbClick;
    this.switchOff = switchOff;
    this.switchOn = switchOn;
    this.sysNoticeClick = sysNoticeClick;
    this.sysNoticeStatus = sysNoticeStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but is not attached. Attaching
    // happens next only when asked, and a true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_notice_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeManageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so a break out of this block leaves id on the
    // first view that was absent, and later views are not searched.
    missingId: {
      id = R.id.click_set_finger;
      RelativeLayout clickSetFinger = ViewBindings.findChildViewById(rootView, id);
      if (clickSetFinger == null) {
        break missingId;
      }

      id = R.id.click_set_wechat;
      RelativeLayout clickSetWechat = ViewBindings.findChildViewById(rootView, id);
      if (clickSetWechat == null) {
        break missingId;
      }

      id = R.id.notice_no_disturb;
      LinearLayout noticeNoDisturb = ViewBindings.findChildViewById(rootView, id);
      if (noticeNoDisturb == null) {
        break missingId;
      }

      id = R.id.notice_no_disturb_click;
      LinearLayout noticeNoDisturbClick = ViewBindings.findChildViewById(rootView, id);
      if (noticeNoDisturbClick == null) {
        break missingId;
      }

      id = R.id.switch_off;
      ImageView switchOff = ViewBindings.findChildViewById(rootView, id);
      if (switchOff == null) {
        break missingId;
      }

      id = R.id.switch_on;
      ImageView switchOn = ViewBindings.findChildViewById(rootView, id);
      if (switchOn == null) {
        break missingId;
      }

      id = R.id.sys_notice_click;
      LinearLayout sysNoticeClick = ViewBindings.findChildViewById(rootView, id);
      if (sysNoticeClick == null) {
        break missingId;
      }

      id = R.id.sys_notice_status;
      TextView sysNoticeStatus = ViewBindings.findChildViewById(rootView, id);
      if (sysNoticeStatus == null) {
        break missingId;
      }

      return new NoticeManageBinding((LinearLayout) rootView, clickSetFinger, clickSetWechat,
          noticeNoDisturb, noticeNoDisturbClick, switchOff, switchOn, sysNoticeClick,
          sysNoticeStatus);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
