/*
 * Banner and sponsor taps pass a URL string, while shortcut and content taps pass their models.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCEventContentModel;
import asia.diningcity.android.model.DCShortcutModel;

public interface DCHomeEventActionListener {
    void onHomeEventMainBannerClicked(String url);
    void onHomeEventSponsorClicked(String url);
    void onHomeEventShortcutClicked(DCShortcutModel shortcutModel);
    void onHomeEventContentClicked(DCEventContentModel eventContentModel);
}
