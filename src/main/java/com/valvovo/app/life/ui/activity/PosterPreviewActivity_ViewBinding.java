/*
 * Binds six views of the poster preview screen into the activity's public fields with ButterKnife,
 * with no click listeners. The activity sets its own listeners in bindClickListeners. unbind nulls
 * each field and throws if called twice.
 */
package com.valvovo.app.life.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valvovo.app.life.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class PosterPreviewActivity_ViewBinding implements Unbinder {
  private PosterPreviewActivity target;

  @UiThread
  public PosterPreviewActivity_ViewBinding(PosterPreviewActivity target) {
    // Looks the ids up in the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosterPreviewActivity_ViewBinding(PosterPreviewActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout, so a layout change fails
    // at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlBack = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", ImageView.class);
    target.posterShare = Utils.findRequiredView(source, R.id.poster_share, "field 'posterShare'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterPreviewActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.rlBack = null;
    target.back = null;
    target.preview = null;
    target.posterShare = null;
  }
}
