/*
 * Single callback that passes a listing type and the Integer id of the tapped item.
 */
package asia.diningcity.android.callbacks;

import app.enums.ListingType2;

public interface DCSimilarContentListener {
    void onSimilarContentClicked(ListingType2 collectionItemType, Integer itemId);
}
