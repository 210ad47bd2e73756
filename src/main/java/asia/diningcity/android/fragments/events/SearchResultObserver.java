/*
 * Collects search-suggestion results for DCEventSearchFragment and displays them once the stream
 * completes. onNext only stores the latest list. onComplete creates the adapter and a vertical
 * layout manager for the first result set, and after that swaps each new list into the existing
 * adapter. An empty list hides the results and shows the empty layout.
 */
package asia.diningcity.android.fragments.events;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import asia.diningcity.android.adapters.SearchSuggestionAdapter;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

class SearchResultObserver extends DisposableObserver {
    
    public final DCEventSearchFragment fragment;
    
    public SearchResultObserver(DCEventSearchFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onNext(Object o) {
        // Each emission overwrites the previous one, so only the last list received before
        // completion is displayed.
        fragment.results = (List) o;
    }
    
    @Override
    public final void onError(Throwable e) {
        // An error ends the stream without onComplete, so the displayed list is not updated.
        e.printStackTrace();
    }
    
    @Override
    public final void onComplete() {
        // All UI work is skipped when the fragment is detached, has no context, or received no
        // results, which leaves the previous display in place.
        if (fragment.isAdded()) {
            if (fragment.getContext() != null) {
                if (fragment.results != null) {
                    // The layout manager is set only when the adapter is first created; later
                    // searches reuse both.
                    if (fragment.resultsAdapter == null) {
                        fragment.resultsAdapter = new SearchSuggestionAdapter(fragment.getContext(), fragment.results, fragment);
                        LinearLayoutManager layoutManager = new DCLinearLayoutManager();
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        fragment.resultsList.setLayoutManager(layoutManager);
                        fragment.resultsList.setAdapter(fragment.resultsAdapter);
                    } else {
                        fragment.resultsAdapter.items = fragment.results;
                        fragment.resultsAdapter.notifyDataSetChanged();
                    }
                    if (fragment.results.isEmpty()) {
                        fragment.resultsList.setVisibility(View.GONE);
                        fragment.historyEmptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragment.resultsList.setVisibility(View.VISIBLE);
                        fragment.historyEmptyLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
