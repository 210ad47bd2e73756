/*
 * Single callback; the clicked item is identified by an Integer named reservationId.
 */
package asia.diningcity.android.callbacks;

public interface DCDealCollectionsListener {
    void onDealCollectionClicked(Integer reservationId);
}
