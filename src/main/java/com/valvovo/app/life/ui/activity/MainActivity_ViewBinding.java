/*
 * Connects MainActivity to its layout by looking up seven views into its public fields, and clears
 * them again in unbind. Unlike the login screen's binding it installs no click listeners; tab
 * changes go through the RadioGroup listener set in initViews.
 */
package com.valvovo.app.life.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.valvovo.app.life.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity mainActivity) {
        // Searches the whole decor view, so the content view must already be set.
        this(mainActivity, mainActivity.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        this.target = mainActivity;
        // Each lookup throws if the id is missing or has a different type, so the layout must
        // define all seven.
        mainActivity.flContent = Utils.findRequiredViewAsType(view, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        mainActivity.rb1Home = Utils.findRequiredViewAsType(view, R.id.rb_1_home, "field 'rb1Home'", RadioButton.class);
        mainActivity.tabTotalRL = Utils.findRequiredViewAsType(view, R.id.home_tab_total_rl, "field 'tabTotalRL'", RelativeLayout.class);
        mainActivity.rb2Home = Utils.findRequiredViewAsType(view, R.id.rb_2_home, "field 'rb2Home'", RadioButton.class);
        mainActivity.rb3Home = Utils.findRequiredViewAsType(view, R.id.rb_3_home, "field 'rb3Home'", RadioButton.class);
        mainActivity.rb4Home = Utils.findRequiredViewAsType(view, R.id.rb_4_home, "field 'rb4Home'", RadioButton.class);
        mainActivity.rg = Utils.findRequiredViewAsType(view, R.id.rg, "field 'rg'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity mainActivity = this.target;
        // A second unbind throws; clearing target first is what makes the repeat detectable.
        if (mainActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        mainActivity.flContent = null;
        mainActivity.rb1Home = null;
        mainActivity.tabTotalRL = null;
        mainActivity.rb2Home = null;
        mainActivity.rb3Home = null;
        mainActivity.rb4Home = null;
        mainActivity.rg = null;
    }
}
