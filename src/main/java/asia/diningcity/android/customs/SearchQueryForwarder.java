/*
 * Passes each query text change from the search bar to the emitter as a next value, and completes
 * the emitter when the query is cleared.
 */
package asia.diningcity.android.customs;

import reactive.TextEmitter;

class SearchQueryForwarder implements DCSearchBar.QueryTextListener {
    public final TextEmitter subject;

    public SearchQueryForwarder(TextEmitter subject) {
        this.subject = subject;
    }

    @Override
    public void onQueryTextChanged(String searchText) {
        subject.onNext(searchText);
    }

    @Override
    public void onQueryCleared() {
        subject.onComplete();
    }
}
