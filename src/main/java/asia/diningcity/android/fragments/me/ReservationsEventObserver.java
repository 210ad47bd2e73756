/*
 * Reacts to pending requests posted on the reservations fragment's view model while the fragment
 * is added. A created review attaches the draft review to the reservation whose id matches the
 * draft's book id and turns off its review option; an updated or cancelled booking replaces the
 * reservation with the same id. After a handled event the adapter is refreshed, the changed row is
 * redrawn and the view model value is reset to null.
 */
package asia.diningcity.android.fragments.me;

import androidx.lifecycle.Observer;

import app.enums.AppState;
import asia.diningcity.android.model.DCReservationModel;
import asia.diningcity.android.viewmodels.PendingRequest;

class ReservationsEventObserver implements Observer {
    public final DCReservationsFragment fragment;

    public ReservationsEventObserver(DCReservationsFragment dCReservationsFragment) {
        this.fragment = dCReservationsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        if (this.fragment.isAdded()) {
            PendingRequest pendingRequest;
            int indexOf;
            DCReservationModel dCReservationModel;
            // Null and any value other than a PendingRequest are ignored, including the null
            // written back below.
            if (obj instanceof PendingRequest) {
                pendingRequest = (PendingRequest) obj;
                switch (pendingRequest.source) {
                    case reviewCreated:
                        // With no draft or no book id the loop is skipped, but the value is still
                        // cleared.
                        if (!(AppState.draftReview == null || AppState.draftReview.getBookId() == null)) {
                            for (indexOf = 0; indexOf < this.fragment.reservations.size(); indexOf++) {
                                // Example: reservations with ids 11, 12, 13 and a draft book id of
                                // 12 update index 1, and the search stops at the first match.
                                if (((DCReservationModel) this.fragment.reservations.get(indexOf)).getId().equals(AppState.draftReview.getBookId())) {
                                    dCReservationModel = (DCReservationModel) this.fragment.reservations.get(indexOf);
                                    dCReservationModel.setReview(AppState.draftReview.toReviewModel());
                                    dCReservationModel.setCanReview(Boolean.valueOf(false));
                                    this.fragment.reservations.set(indexOf, dCReservationModel);
                                    this.fragment.adapter.updateReservations(this.fragment.reservations, this.fragment.hasMore);
                                    // The position is looked up in the adapter's items after
                                    // updateReservations, rather than reusing the index in reservations. A
                                    // missing item skips the notify.
                                    indexOf = this.fragment.adapter.items.indexOf(dCReservationModel);
                                    if (indexOf >= 0) {
                                        this.fragment.adapter.notifyItemChanged(indexOf);
                                    }
                                    break;
                                }
                            }
                        }
                        // Resetting to null consumes the event so the same request is not applied
                        // again; the observer ignores that null.
                        this.fragment.viewModel.setValue(null);
                        return;
                    case bookingUpdated:
                    case bookingCancelled:
                        // A payload that is missing or not a DCReservationModel skips the update
                        // but still clears the value.
                        if (pendingRequest.payload != null && pendingRequest.payload instanceof DCReservationModel) {
                            dCReservationModel = (DCReservationModel) pendingRequest.payload;
                            for (indexOf = 0; indexOf < this.fragment.reservations.size(); indexOf++) {
                                if (((DCReservationModel) this.fragment.reservations.get(indexOf)).getId().equals(dCReservationModel.getId())) {
                                    // The payload object itself replaces the list entry, so the
                                    // adapter lookup below searches for that same object.
                                    this.fragment.reservations.set(indexOf, dCReservationModel);
                                    this.fragment.adapter.updateReservations(this.fragment.reservations, this.fragment.hasMore);
                                    indexOf = this.fragment.adapter.items.indexOf(dCReservationModel);
                                    if (indexOf >= 0) {
                                        this.fragment.adapter.notifyItemChanged(indexOf);
                                    }
                                    break;
                                }
                            }
                        }
                        this.fragment.viewModel.setValue(null);
                        return;
                    // Other sources return without clearing the value.
                    default:
                        return;
                }
            }
        }
    }
}
