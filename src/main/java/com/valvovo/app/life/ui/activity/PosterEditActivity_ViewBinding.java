/*
 * Connects each @BindView field of PosterEditActivity to its view and later releases them. One
 * constructor uses the activity's decor view as the search root and delegates to the other, which
 * finds each id under that root and assigns it to the activity's public field. unbind clears the
 * stored target, then every bound field, and may run only once.
 */
package com.valvovo.app.life.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.valvovo.app.life.R;
import com.youth.banner.Banner;

public class PosterEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private PosterEditActivity target;

  @UiThread
  public PosterEditActivity_ViewBinding(PosterEditActivity target) {
    // The window's decor view holds the whole content, so ids anywhere in the activity's layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosterEditActivity_ViewBinding(PosterEditActivity target, View source) {
    this.target = target;

    // The required lookups throw when an id is missing, quoting the field name in the error; the
    // AsType variant also checks the view's class, while plain findRequiredView fields stay typed
    // as View.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlBack = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.view = Utils.findRequiredView(source, R.id.btn_show_edit, "field 'view'");
    target.rlPosterAreaEdit = Utils.findRequiredView(source, R.id.rl_poster_area_edit, "field 'rlPosterAreaEdit'");
    target.posterAreaEdit = Utils.findRequiredView(source, R.id.poster_area_edit, "field 'posterAreaEdit'");
    target.posterAreaEditClose = Utils.findRequiredView(source, R.id.poster_area_edit_close, "field 'posterAreaEditClose'");
    target.posterShare = Utils.findRequiredView(source, R.id.poster_share, "field 'posterShare'");
    target.posterPreview = Utils.findRequiredView(source, R.id.poster_preview, "field 'posterPreview'");
    target.agentName = Utils.findRequiredViewAsType(source, R.id.agent_name, "field 'agentName'", TextView.class);
    target.agentMobile = Utils.findRequiredViewAsType(source, R.id.agent_mobile, "field 'agentMobile'", TextView.class);
    target.agentCode = Utils.findRequiredViewAsType(source, R.id.agent_code, "field 'agentCode'", TextView.class);
    target.agentCompany = Utils.findRequiredViewAsType(source, R.id.agent_com, "field 'agentCompany'", TextView.class);
    target.switchButtonAll = Utils.findRequiredViewAsType(source, R.id.switch_all, "field 'switchButtonAll'", SwitchButton.class);
    target.switchButtonName = Utils.findRequiredViewAsType(source, R.id.switch_name, "field 'switchButtonName'", SwitchButton.class);
    target.switchButtonMobile = Utils.findRequiredViewAsType(source, R.id.switch_mobile, "field 'switchButtonMobile'", SwitchButton.class);
    target.switchButtonAgentCode = Utils.findRequiredViewAsType(source, R.id.switch_agent_code, "field 'switchButtonAgentCode'", SwitchButton.class);
    target.switchButtonCompany = Utils.findRequiredViewAsType(source, R.id.switch_company, "field 'switchButtonCompany'", SwitchButton.class);
    target.imgXiajia = Utils.findRequiredViewAsType(source, R.id.img_xiajia, "field 'imgXiajia'", ImageView.class);
    target.clickXiajia = Utils.findRequiredView(source, R.id.click_xiajia, "field 'clickXiajia'");
    target.cardOperate = Utils.findRequiredViewAsType(source, R.id.card_operate, "field 'cardOperate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterEditActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference releases the views; code that runs after unbind finds these fields
    // null.
    target.tvTitle = null;
    target.rlBack = null;
    target.banner = null;
    target.view = null;
    target.rlPosterAreaEdit = null;
    target.posterAreaEdit = null;
    target.posterAreaEditClose = null;
    target.posterShare = null;
    target.posterPreview = null;
    target.agentName = null;
    target.agentMobile = null;
    target.agentCode = null;
    target.agentCompany = null;
    target.switchButtonAll = null;
    target.switchButtonName = null;
    target.switchButtonMobile = null;
    target.switchButtonAgentCode = null;
    target.switchButtonCompany = null;
    target.imgXiajia = null;
    target.clickXiajia = null;
    target.cardOperate = null;
  }
}
