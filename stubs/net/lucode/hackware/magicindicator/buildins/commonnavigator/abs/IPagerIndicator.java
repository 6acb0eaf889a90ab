// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator): the mark (a View) under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {

    /**
     * title is the selected title view, laid out in the same coordinates as the indicator.
     */
    void onPageSelected(View title, boolean smooth);
}
