/*
 * Extends MenuBuilder to hold at most MAX_ITEM_COUNT items and to make each added item exclusively
 * checkable. Any request for a submenu throws, so the menu stays a single flat level.
 */
package app.bottomnav;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.annotation.RestrictTo;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

import androidx.annotation.NonNull;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class BottomNavMenu extends MenuBuilder {
    public static final int MAX_ITEM_COUNT = 5;

    public BottomNavMenu(Context context) {
        super(context);
    }

    @Override
    public MenuItem addInternal(int groupId, int itemId, int order, CharSequence title) {
        // Checks the size before the item is added: with 5 items already present, 5 + 1 > 5
        // throws, so a sixth item is never inserted.
        if (size() + 1 > MAX_ITEM_COUNT) {
            throw new IllegalArgumentException(
                    "Maximum number of items supported by BottomNavigationView"
                            + " is "
                            + MAX_ITEM_COUNT
                            + ". Limit can be checked with BottomNavigationView#getMaxItemCount()");
        }
        // Pauses item-change dispatch so that listeners are not told about the new item before its
        // exclusive-checkable flag is set.
        stopDispatchingItemsChanged();
        MenuItem addedItem = super.addInternal(groupId, itemId, order, title);
        // Only MenuItemImpl offers setExclusiveCheckable; any other item is returned unchanged.
        if (addedItem instanceof MenuItemImpl) {
            ((MenuItemImpl) addedItem).setExclusiveCheckable(true);
        }
        startDispatchingItemsChanged();
        return addedItem;
    }

    @Override
    @NonNull
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        throw new UnsupportedOperationException("BottomNavigationView does not support submenus");
    }
}
