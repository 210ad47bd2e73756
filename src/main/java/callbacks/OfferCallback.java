package callbacks;

import asia.diningcity.android.model.DCDealItemModel;

/** The offer picker's answers: book without an offer, an event menu's project picked, or a deal picked. */
public interface OfferCallback {
    void onOpenReservation();

    /** The project slug of the picked event menu. */
    void onLoadBookingInfo(String slug);

    void onDealClick(DCDealItemModel dealItemModel);
}
