/*
 * Callback for a tap on a shortcut item, receiving its model.
 */
package asia.diningcity.android.customs.shortcutsview;

import asia.diningcity.android.model.DCShortcutModel;

public interface DCShortcutsViewListener
{
	void onShortcutItemClicked(DCShortcutModel shortcut);
}
