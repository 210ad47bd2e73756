package asia.diningcity.android.callbacks;

import asia.diningcity.android.global.DCCollectionItemType;

public interface DCSimilarContentListener {
    /**
     * Clicks pass the collection item type alongside a boxed id.
     */
    void onSimilarContentClicked(DCCollectionItemType collectionItemType, Integer itemId);
}
