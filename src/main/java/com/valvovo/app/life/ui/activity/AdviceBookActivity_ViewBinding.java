/*
 * Connects AdviceBookActivity to its layout: it finds rl_go_search under the given root, stores it
 * in rlGoSearch, and sends its clicks through a debouncing listener to onClick. unbind reverses
 * this and may be called only once.
 */
package com.valvovo.app.life.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.valvovo.app.life.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdviceBookActivity_ViewBinding implements Unbinder {
    private AdviceBookActivity target;

    private View goSearchView;

    @UiThread
    public AdviceBookActivity_ViewBinding(AdviceBookActivity target) {
        // Uses the window's decor view as the root, so the search for the view covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdviceBookActivity_ViewBinding(final AdviceBookActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the given description if the view is missing from the layout.
        view = Utils.findRequiredView(source, R.id.rl_go_search, "field 'rlGoSearch' and method 'onClick'");
        target.rlGoSearch = Utils.findRequiredViewAsType(view, R.id.rl_go_search, "field 'rlGoSearch'", RelativeLayout.class);
        goSearchView = view;
        // The debouncing listener filters out rapid repeated clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AdviceBookActivity target = this.target;
        // A second call to unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlGoSearch = null;

        // Removing the listener drops its reference to the activity.
        goSearchView.setOnClickListener(null);
        goSearchView = null;
    }
}
