package asia.diningcity.android;

import asia.diningcity.android.ui.common.RestaurantSearchFragment;

import java.util.function.Consumer;

/**
 * A keyword chosen on the search screen (kind 3: a history entry) goes into the search field, with
 * the text watcher off so no suggestions open, and is searched at once.
 */
public final class SearchFragmentEventConsumer implements Consumer<String> {
    public final RestaurantSearchFragment fragment;
    public final int kind;

    public SearchFragmentEventConsumer(RestaurantSearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(String keyword) {
        fragment.textWatcherEnabled = false;
        fragment.searchView.setInputText(keyword);
        fragment.textWatcherEnabled = true;
        fragment.submitSearch();
    }
}
