/*
 * Styles each indicator tab of DCShortcutsView. TabLayoutMediator calls onConfigureTab once per
 * page, and each tab gets a new ShortcutCircleView colored from the view's color fields as they
 * stand at that moment.
 */
package asia.diningcity.android.customs.shortcutsview;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

class ShortcutsCardBinder implements TabLayoutMediator.TabConfigurationStrategy {
    public final DCShortcutsView shortcutsView;

    public ShortcutsCardBinder (DCShortcutsView shortcutsView) {
        this.shortcutsView = shortcutsView;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        ShortcutCircleView tabView = new ShortcutCircleView(shortcutsView.context);
        // itemWidth sets the dot size here and is also the unit setupPager uses to work out the
        // tab width.
        tabView.applyStyle(shortcutsView.gradientStartColor, shortcutsView.gradientEndColor, shortcutsView.dotStartColor, shortcutsView.dotEndColor, shortcutsView.iconColor, shortcutsView.dotColor, shortcutsView.itemWidth);
        tab.setCustomView(tabView);
    }

}
