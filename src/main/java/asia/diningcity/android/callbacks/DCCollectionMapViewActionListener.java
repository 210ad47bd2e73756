/*
 * The ready and moved callbacks both pass four Double coordinates in the order sw latitude, sw
 * longitude, ne latitude, ne longitude; moved adds a zoom-change flag first. An item tap passes a
 * guide type with an untyped list.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.global.DCGuideType;

import java.util.List;

public interface DCCollectionMapViewActionListener {
    void onCollectionMapViewActionReady(Double swLatitude, Double swLongitude, Double neLatitude, Double neLongitude);
    void onCollectionMapViewActionItemClicked(DCGuideType guideType, List<?> guides);
    void onCollectionMapViewActionMoved(Boolean isZoomChanged, Double swLatitude, Double swLongitude, Double neLatitude, Double neLongitude);
}
