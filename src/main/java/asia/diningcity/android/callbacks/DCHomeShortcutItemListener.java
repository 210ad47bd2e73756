/*
 * Callback through which shortcut cells report the tapped shortcut model.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCShortcutModel;

public interface DCHomeShortcutItemListener {

  void onHomeShortcutItemClicked(DCShortcutModel shortcut);
}
