/*
 * Checks BottomNavMenu's limits and its check rule. It takes MAX_ITEM_COUNT items, then refuses a
 * sixth item with IllegalArgumentException and any sub-menu with UnsupportedOperationException.
 * Checking one checkable item unchecks the item checked before it.
 */
package app.bottomnav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BottomNavMenuTest {

    @Test
    public void holdsAtMostFiveExclusiveItemsAndNoSubMenus() {
        BottomNavMenu menu = new BottomNavMenu(RuntimeEnvironment.getApplication());
        for (int i = 0; i < BottomNavMenu.MAX_ITEM_COUNT; i++) {
            menu.add(0, i, i, "tab" + i).setCheckable(true);
        }
        assertThrows(IllegalArgumentException.class, () -> menu.add("sixth"));
        assertThrows(UnsupportedOperationException.class, () -> menu.addSubMenu("more"));
        // Also confirms that MAX_ITEM_COUNT is 5 and that the refused add left nothing behind.
        assertEquals(5, menu.size());

        MenuItem first = menu.getItem(0);
        first.setChecked(true);
        // The first item was checked just before, so checking item 3 must clear it.
        menu.getItem(3).setChecked(true);
        assertFalse(first.isChecked());
        assertTrue(menu.getItem(3).isChecked());
    }
}
