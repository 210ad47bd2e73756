/*
 * Receives the popular search keywords for the current region and rebuilds the list in the history
 * adapter. The stored search-history sections come first, followed by one section titled with the
 * region name that holds a tag for each keyword. Without a region name, the keywords are stored on
 * the fragment but the list is not refreshed. Errors are only logged.
 */
package asia.diningcity.android.fragments.events;

import android.util.Log;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.model.DCFilterModel;
import asia.diningcity.android.model.DCKeywordModel;

import app.enums.AppState;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

class SearchRegionObserver extends DisposableObserver {
    
    public final DCEventSearchFragment fragment;
    
    public SearchRegionObserver(DCEventSearchFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onNext(Object o) {
        // The raw cast assumes the stream emits a List of DCKeywordModel, which the typed loop
        // below relies on.
        fragment.popularSearches = (List) o;
        if (AppState.region != null && AppState.region.getName() != null) {
            DCFilterModel history = new DCFilterModel();
            // Title example: label L and region "Shanghai" give "L Shanghai:". Each tag also
            // records this title as its section.
            history.setSectionName(fragment.getString(R.string.search_popular_tag_label) + " " + AppState.region.getName() + ":");
    
            // With no keywords the section is still added, with its title but with no tags set.
            if (fragment.popularSearches != null && fragment.popularSearches.size() > 0) {
                List<CFTagViewGroup.TagModel> tagModels = new ArrayList<>();
                int count = 0;
                for (DCKeywordModel model : fragment.popularSearches) {
                    // Tag ids are 1-based positions: the first keyword gets id 1 and the third
                    // gets id 3.
                    count += 1;
                    CFTagViewGroup.TagModel tagModel = new CFTagViewGroup.TagModel(count, model.getKeyword(), history.getSectionName(), null, false, false, false);
                    tagModels.add(tagModel);
                }
                history.setTags(tagModels);
            }
            List regionTags = new ArrayList<DCFilterModel>();
            if (fragment.searchHistory != null) {
                regionTags.addAll(fragment.searchHistory);
            }
            regionTags.add(history);
            // The adapter's list is replaced as a whole, so notifyDataSetChanged is needed to
            // redraw it.
            fragment.historyAdapter.items = regionTags;
            fragment.historyAdapter.notifyDataSetChanged();
    
        }
    }
    
    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        if (e.getLocalizedMessage() != null) {
            Log.e(fragment.logTag, e.getLocalizedMessage());
        }
    }
    
    @Override
    public final void onComplete() {
    }
}
