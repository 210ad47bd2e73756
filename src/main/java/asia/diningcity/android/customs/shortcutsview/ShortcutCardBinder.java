package asia.diningcity.android.customs.shortcutsview;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Each tab gets a new ShortcutCircleView styled from the card view's colors, with itemWidth used
 * as the dot size.
 */
class ShortcutCardBinder implements TabLayoutMediator.TabConfigurationStrategy {
    public final DCEventCardShortcutsView cardView;

    public ShortcutCardBinder (DCEventCardShortcutsView cardView) {
        this.cardView = cardView;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        ShortcutCircleView tabView = new ShortcutCircleView(cardView.context);
        tabView.applyStyle(cardView.gradientStartColor, cardView.gradientEndColor, cardView.dotStartColor, cardView.dotEndColor, cardView.iconColor, cardView.dotColor, cardView.itemWidth);
        tab.setCustomView(tabView);
    }
}
