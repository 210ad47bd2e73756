/*
 * Returns a new TextEmitter that receives the search bar's query text, after installing a
 * forwarding listener.
 */
package asia.diningcity.android.customs;

import reactive.TextEmitter;

public class SearchQueryBinder {
    public static TextEmitter createQueryStream(DCSearchBar searchBar) {
        TextEmitter subject = new TextEmitter();
        searchBar.setOnQueryTextListener(new SearchQueryForwarder(subject));
        return subject;
    }
}
