package asia.diningcity.android.customs.shortcutsview;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Each tab gets a new ShortcutCircleView styled from the card view's colors, with dotWidth used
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
        // The card reads its icon and dot colours at the styleable indices 0 and 3, which it stores
        // as maxPageHeight and minPageHeight; ShortcutsView reads iconColor and dotColor there.
        tabView.applyStyle(cardView.startColor, cardView.endColor, cardView.accentColor, cardView.tintColor, cardView.maxPageHeight, cardView.minPageHeight, cardView.dotWidth);
        tab.setCustomView(tabView);
    }
}
