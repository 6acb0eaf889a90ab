/*
 * Holds typed references to the views of the fragment_mine layout so callers reach each one
 * without their own id lookups. Either inflate overload builds the view tree and hands it to bind,
 * which looks up every required child by id, stops at the first one that is absent, and otherwise
 * passes them all to the private constructor. The root must itself be a SwipeRefreshLayout. It is
 * exposed both through getRoot and as refreshLayout, so the two return the same object. Instances
 * come only from bind, and every field is fixed once built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvovo.app.life.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so code written against that interface can fetch the root without knowing
 * this class.
 */
public final class MineFragmentBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it, and bind stores the very same view in refreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout allOrderLayout;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final LinearLayout receiptLayout;

  @NonNull
  public final LinearLayout returnLayout;

  @NonNull
  public final LinearLayout pendingLayout;

  @NonNull
  public final RelativeLayout detailContainer;

  @NonNull
  public final RelativeLayout noticeLayout;

  @NonNull
  public final RelativeLayout noticeClickLayout;

  @NonNull
  public final RelativeLayout noticeCountLayout;

  @NonNull
  public final RelativeLayout settingLayout;

  @NonNull
  public final RecyclerView serviceList;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is never the view named in the
   * missing-view error.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView agentNameText;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView pendingText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView receiptText;

  @NonNull
  public final TextView unreadCountText;

  @NonNull
  public final TextView visitText;

  /**
   * Called only from bind after every lookup has returned non-null, so each NonNull field really
   * holds a view.
   */
  private MineFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CircleImageView avatar, @NonNull LinearLayout allOrderLayout,
      @NonNull LinearLayout detailLayout, @NonNull LinearLayout receiptLayout,
      @NonNull LinearLayout returnLayout, @NonNull LinearLayout pendingLayout,
      @NonNull RelativeLayout detailContainer, @NonNull RelativeLayout noticeLayout,
      @NonNull RelativeLayout noticeClickLayout, @NonNull RelativeLayout noticeCountLayout,
      @NonNull RelativeLayout settingLayout, @NonNull RecyclerView serviceList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView agentNameText,
      @NonNull TextView allText, @NonNull TextView pendingText, @NonNull TextView positionText,
      @NonNull TextView receiptText, @NonNull TextView unreadCountText,
      @NonNull TextView visitText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.allOrderLayout = allOrderLayout;
    this.detailLayout = detailLayout;
    this.receiptLayout = receiptLayout;
    this.returnLayout = returnLayout;
    this.pendingLayout = pendingLayout;
    this.detailContainer = detailContainer;
    this.noticeLayout = noticeLayout;
    this.noticeClickLayout = noticeClickLayout;
    this.noticeCountLayout = noticeCountLayout;
    this.settingLayout = settingLayout;
    this.serviceList = serviceList;
    this.refreshLayout = refreshLayout;
    this.agentNameText = agentNameText;
    this.allText = allText;
    this.pendingText = pendingText;
    this.positionText = positionText;
    this.receiptText = receiptText;
    this.unreadCountText = unreadCountText;
    this.visitText = visitText;
  }

  /**
   * Narrows the interface's View return type to SwipeRefreshLayout so callers need no cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when they matter.
   */
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand, so the returned root is the layout's
    // own top view rather than the parent; with attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree already holds these ids, not only one from inflate. Lookups run
   * in the order below, so when several views are absent the error names the earliest.
   * findChildViewById searches the descendants of rootView, and a view under the right id but of
   * another class fails with ClassCastException at its assignment.
   */
  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it still names the view that came
      // back null.
      id = R.id.civ_header;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ll_all_order;
      LinearLayout allOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (allOrderLayout == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.ll_receipt;
      LinearLayout receiptLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptLayout == null) {
        break missingId;
      }

      id = R.id.ll_return;
      LinearLayout returnLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnLayout == null) {
        break missingId;
      }

      id = R.id.ll_wait_process;
      LinearLayout pendingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingLayout == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      RelativeLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.rl_notice;
      RelativeLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.rl_notice_click;
      RelativeLayout noticeClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeClickLayout == null) {
        break missingId;
      }

      id = R.id.rl_notice_num;
      RelativeLayout noticeCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeCountLayout == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.rv_service;
      RecyclerView serviceList = ViewBindings.findChildViewById(rootView, id);
      if (serviceList == null) {
        break missingId;
      }

      // Cast rather than looked up, since the root is this view; a root of another class throws
      // ClassCastException here, but only after the twelve lookups above have succeeded.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_agent_name;
      TextView agentNameText = ViewBindings.findChildViewById(rootView, id);
      if (agentNameText == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView allText = ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.tv_pending;
      TextView pendingText = ViewBindings.findChildViewById(rootView, id);
      if (pendingText == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.tv_receipt;
      TextView receiptText = ViewBindings.findChildViewById(rootView, id);
      if (receiptText == null) {
        break missingId;
      }

      id = R.id.tv_unread_msg_count;
      TextView unreadCountText = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountText == null) {
        break missingId;
      }

      id = R.id.tv_visit;
      TextView visitText = ViewBindings.findChildViewById(rootView, id);
      if (visitText == null) {
        break missingId;
      }

      // Casts rootView again for the root field; it is the same object already held in
      // refreshLayout.
      return new MineFragmentBinding((SwipeRefreshLayout) rootView, avatar, allOrderLayout,
          detailLayout, receiptLayout, returnLayout, pendingLayout, detailContainer, noticeLayout,
          noticeClickLayout, noticeCountLayout, settingLayout, serviceList, refreshLayout,
          agentNameText, allText, pendingText, positionText, receiptText, unreadCountText,
          visitText);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so a missing tv_visit
    // is reported as something like <package>:id/tv_visit.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException to match the null lookup; nothing is caught here, so the
    // caller of bind or inflate receives it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
