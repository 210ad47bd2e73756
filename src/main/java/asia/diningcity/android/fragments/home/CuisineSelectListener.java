package asia.diningcity.android.fragments.home;

import app.enums.SearchEntryType;
import asia.diningcity.android.fragments.shared.DCCuisinesDialogFragment;

import java.util.ArrayList;

/**
 * Listener for cuisine selection callback.
 * Updates selected tags and reloads the map after cuisine changes.
 */
class CuisineSelectListener implements DCCuisinesDialogFragment.OnCuisinesSelectedListener {

    public final DCCollectionMapFragment fragment;

    public CuisineSelectListener(DCCollectionMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCuisinesSelected(ArrayList cuisines) {
        // Tags are updated first and the map reloaded after, on every callback, including an empty
        // selection.
        DCCollectionMapFragment.updateSelectedTags(fragment,
            SearchEntryType.cuisine, cuisines);
        fragment.loadCollectionMap();
    }
}
