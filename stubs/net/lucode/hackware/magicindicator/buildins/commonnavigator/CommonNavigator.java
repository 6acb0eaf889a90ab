// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator): a row of tab titles with an indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {

    private final LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private boolean adjustMode;
    private int currentIndex = -1;

    public CommonNavigator(Context context) {
        super(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * true: the titles share the width equally; false: each title takes its own width.
     */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /**
     * Builds the titles and the indicator from the adapter, then selects the first title.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        titleContainer.removeAllViews();
        if (indicator != null) {
            removeView((View) indicator);
            indicator = null;
        }
        currentIndex = -1;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = adapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView((View) titleView, lp);
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            // Under the titles, so they draw over it.
            addView((View) indicator, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (count > 0) {
            onPageSelected(0, false);
        }
    }

    /**
     * Moves the selection to index: the old title leaves and is deselected, the new one enters and
     * is selected, and the indicator moves under it. Selecting the current title again does nothing.
     */
    public void onPageSelected(int index, boolean smooth) {
        int total = titleContainer.getChildCount();
        if (index < 0 || index >= total || index == currentIndex) {
            return;
        }
        int oldIndex = currentIndex;
        currentIndex = index;
        boolean leftToRight = oldIndex < index;
        if (oldIndex < 0) {
            for (int i = 0; i < total; i++) {
                if (i != index) {
                    ((IPagerTitleView) titleContainer.getChildAt(i)).onDeselected(i, total);
                }
            }
        } else {
            IPagerTitleView oldTitle = (IPagerTitleView) titleContainer.getChildAt(oldIndex);
            oldTitle.onLeave(oldIndex, total, 1.0f, leftToRight);
            oldTitle.onDeselected(oldIndex, total);
        }
        IPagerTitleView newTitle = (IPagerTitleView) titleContainer.getChildAt(index);
        newTitle.onEnter(index, total, 1.0f, leftToRight);
        newTitle.onSelected(index, total);
        if (indicator != null) {
            indicator.onPageSelected(titleContainer.getChildAt(index), smooth);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator != null) {
            ((View) indicator).invalidate();
        }
    }
}
