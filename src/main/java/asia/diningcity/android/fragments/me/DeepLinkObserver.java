/*
 * Reacts to deep-link data posted to a LiveData by driving the Me fragment's UI. It maps the link
 * content to a DeepLinkTarget, switches on that target's ordinal, and either clicks a row or
 * button or opens reservation details. After any handled target it resets collectionsViewModel to
 * null; other targets and values that are not deep-link models are ignored.
 */
package asia.diningcity.android.fragments.me;

import androidx.lifecycle.Observer;

import asia.diningcity.android.model.DCDeepLinkDataModel;

import app.enums.DeepLinkTarget;

class DeepLinkObserver implements Observer {
    public final DCMeFragment fragment;

    public DeepLinkObserver(DCMeFragment fragment) {this.fragment = fragment;}

    @Override
    public void onChanged(Object o) {

        if (o instanceof DCDeepLinkDataModel) {
            DCDeepLinkDataModel model = (DCDeepLinkDataModel) o;
            // Targets are matched by their position in DeepLinkTarget
            int targetIndex = DeepLinkTarget.fromId(model.getContent()).ordinal();
            switch (targetIndex) {

                case 6:
                    fragment.rowBookings.callOnClick();
                    // A null value fails the instanceof check above, so after the reset this
                    // observer ignores the next delivery.
                    fragment.collectionsViewModel.setValue(null);
                    break;
                case 7:
                    if (model.getId() != null) {
                        // Example: an id of "42" opens details for reservation 42 with the extra
                        // info; "abc" or a null id opens nothing, but the value is still reset.
                        Integer reservationId = null;
                        try {
                            reservationId = Integer.parseInt(model.getId());
                        } catch (NumberFormatException e) {
                            // Ids that are not plain integers are not opened
                        }
                        if (reservationId != null) {
                            fragment.openReservationDetails(reservationId, model.getExtraInfo());
                        }
                    }

                    fragment.collectionsViewModel.setValue(null);
                    break;
                case 8:
                    fragment.btnEditProfile.callOnClick();
                    fragment.collectionsViewModel.setValue(null);
                    break;
                case 9:
                    fragment.rowReviews.callOnClick();
                    fragment.collectionsViewModel.setValue(null);
                    break;
                default:
                    break;
            }
        }
    }
}
