/*
 * Page data holding an insertion-ordered map, created empty for each instance.
 */
package asia.diningcity.android.ui.browse.handle;

import asia.diningcity.android.vm.page.PageData;

import java.util.LinkedHashMap;

public final class BrowseState extends PageData {
    public final LinkedHashMap entries = new LinkedHashMap();
}
