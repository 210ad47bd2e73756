/*
 * Receives map callbacks for the collection map fragment. It copies the visible bounds into the
 * fragment's four coordinate fields, then either reloads the map data through loadCollectionMap or
 * refills the fragment's adapter with the items picked on the map. The bounds are always stored
 * before any reload, so the load reads the new area.
 */
package asia.diningcity.android.fragments.home;

import callbacks.CollectionListener;
import app.enums.ContentType2;

import java.util.ArrayList;

class CollectionMapBoundsListener implements CollectionListener {
    public final DCCollectionMapFragment fragment;

    public CollectionMapBoundsListener(DCCollectionMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInitialBounds(Double minLatitude, Double minLongitude, Double maxLatitude, Double maxLongitude) {
        fragment.minLatitude = minLatitude;
        fragment.minLongitude = minLongitude;
        fragment.maxLatitude = maxLatitude;
        fragment.maxLongitude = maxLongitude;

        fragment.loadCollectionMap();

    }

    @Override
    public final void onItemsSelected(ContentType2 type, ArrayList result) {
        fragment.adapter.itemType = type;
        fragment.adapter.items = result;
        fragment.adapter.notifyDataSetChanged();

    }

    @Override
    public final void onBoundsChanged(Boolean reload, Double minLatitude, Double minLongitude, Double maxLatitude, Double maxLongitude) {
        fragment.minLatitude = minLatitude;
        fragment.minLongitude = minLongitude;
        fragment.maxLatitude = maxLatitude;
        fragment.maxLongitude = maxLongitude;

        // A null reload throws on unboxing. A false reload only records the bounds for a later
        // load.
        if (reload) {
            fragment.loadCollectionMap();
        }
    }
}
