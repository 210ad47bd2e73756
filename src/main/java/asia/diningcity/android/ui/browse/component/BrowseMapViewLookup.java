/*
 * Bundles several deferred actions on a BrowseMapStyleView into one Function0, picked by kind.
 * Kinds 0 to 2 look up and return a child view. Kind 3 moves the map camera. Any other kind
 * re-applies the current page state to the view. The action kinds return Unit, so only a view
 * lookup that finds nothing yields null.
 */
package asia.diningcity.android.ui.browse.component;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsButtonView;
import asia.diningcity.android.vm.page.PageLiveData;
import asia.diningcity.android.vm.page.PageViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class BrowseMapViewLookup implements Function0 {
    /**
     * Selects the action: 0 is the cluster card list, 1 the search-area button, 2 the bottom bar,
     * 3 the camera update, and anything else the state refresh.
     */
    public final int kind;
    public final BrowseMapStyleView view;

    public BrowseMapViewLookup(BrowseMapStyleView browseMapStyleView, int kind) {
        this.kind = kind;
        this.view = browseMapStyleView;
    }

    @Override
    public final Object invoke() {
        PageLiveData pageLiveData;
        LiveData liveData;
        Unit unit = Unit.INSTANCE;
        BrowseMapStyleView browseMapStyleView = this.view;
        switch (this.kind) {
            case 0: {
                int zero = BrowseMapStyleView.ZERO;
                return (RecyclerView) browseMapStyleView.findViewById(R.id.map_cluster_card_holder);
            }
            case 1: {
                int zero = BrowseMapStyleView.ZERO;
                return (DsButtonView) browseMapStyleView.findViewById(R.id.map_search_area_button);
            }
            case 2: {
                int zero = BrowseMapStyleView.ZERO;
                return browseMapStyleView.findViewById(R.id.map_bottom_bar);
            }
            case 3: {
                int zero = BrowseMapStyleView.ZERO;
                browseMapStyleView.updateMapCamera(false);
                return unit;
            }
            default:
                PageViewModel pageViewModel = browseMapStyleView.viewModel;
                // pageLiveData stays null when there is no view model, no live data, or no value
                // posted yet, and applyViewState then receives null.
                if (pageViewModel != null && (liveData = pageViewModel.liveData) != null) {
                    pageLiveData = (PageLiveData) liveData.getValue();
                } else {
                    pageLiveData = null;
                }
                // The state comes from the view model's current value, so this call repeats the
                // last published page rather than loading a new one.
                browseMapStyleView.applyViewState(pageLiveData, false);
                return unit;
        }
    }
}
