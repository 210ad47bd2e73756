/*
 * Holds the ContentView that created it and is handed to that view's ContentBinder.
 */
package asia.diningcity.android.ui.common.restaurant;

import asia.diningcity.android.component.Tagged;

public final class ContentViewCallback implements Tagged {
    public final ContentView contentView;

    public ContentViewCallback(ContentView contentView) {
        this.contentView = contentView;
    }
}
