/*
 * Guide item taps pass an untyped object with its guide type; see-all passes the collection model.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.global.DCGuideType;
import asia.diningcity.android.model.DCCollectionModel;

public interface DCHomeGuideListener {
    void onGuideItemClicked(Object guideObject, DCGuideType guideType);
    void onSeeAllButtonClicked(DCCollectionModel collectionModel);
}
