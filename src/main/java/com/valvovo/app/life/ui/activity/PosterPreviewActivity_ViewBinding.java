package com.valvovo.app.life.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valvovo.app.life.R;

import annotation.CallbackMarker;
import annotation.ConstructorMarker;

import binding.ViewFinder;

/**
 * Binds fields only; click listeners are attached later in
 * PosterPreviewActivity.bindClickListeners.
 */
public class PosterPreviewActivity_ViewBinding implements Unbinder {
  private PosterPreviewActivity target;

  @ConstructorMarker
  public PosterPreviewActivity_ViewBinding(PosterPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @ConstructorMarker
  public PosterPreviewActivity_ViewBinding(PosterPreviewActivity target, View source) {
    this.target = target;

    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = ViewFinder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlBack = ViewFinder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.back = ViewFinder.findRequiredView(source, R.id.back, "field 'back'");
    target.preview = ViewFinder.findRequiredViewAsType(source, R.id.preview, "field 'preview'", ImageView.class);
    target.posterShare = ViewFinder.findRequiredView(source, R.id.poster_share, "field 'posterShare'");
  }

  @Override
  @CallbackMarker
  public void unbind() {
    PosterPreviewActivity target = this.target;
    // Clearing twice throws, so unbind must run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so code running after unbind sees null rather than detached views.
    target.tvTitle = null;
    target.rlTitle = null;
    target.rlBack = null;
    target.back = null;
    target.preview = null;
    target.posterShare = null;
  }
}
