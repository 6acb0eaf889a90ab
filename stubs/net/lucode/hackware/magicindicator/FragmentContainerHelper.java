// Stand-in for MagicIndicator's FragmentContainerHelper (net.lucode.hackware.magicindicator): selects a tab without a ViewPager.
package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {

    private final List<MagicIndicator> magicIndicators = new ArrayList<>();

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        if (magicIndicator != null && !magicIndicators.contains(magicIndicator)) {
            magicIndicators.add(magicIndicator);
        }
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    /**
     * Selects the tab at selectedIndex on every attached indicator; smooth moves the line there
     * with an animation, otherwise it jumps.
     */
    public void handlePageSelected(int selectedIndex, boolean smooth) {
        for (MagicIndicator magicIndicator : magicIndicators) {
            magicIndicator.onPageSelected(selectedIndex, smooth);
        }
    }
}
