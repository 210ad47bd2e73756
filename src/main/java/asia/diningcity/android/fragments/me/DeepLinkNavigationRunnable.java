/*
 * Replays a navigation stored in AppState by calling click handlers on the me fragment's views, as
 * if the user had tapped them. The stored current class is checked first, then the previous class,
 * and the current tag only when both are null. Each class compared selects one view to click. For
 * reservation details the screen is reopened from the pending id and name kept on the fragment.
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.activities.ChangePasswordActivity;
import asia.diningcity.android.fragments.shared.DCPhotoBrowserFragment;
import asia.diningcity.android.fragments.shared.DCReservationDetailsFragment;
import asia.diningcity.android.fragments.vouchers.DCVouchersFragment;
import asia.diningcity.android.ui.order.DCOrdersFragment;
import asia.diningcity.android.ui.profile.DCAccountSettingsFragment;
import app.enums.AppState;

class DeepLinkNavigationRunnable implements Runnable {
    public final DCMeFragment fragment;
    public DeepLinkNavigationRunnable(DCMeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        // re-trigger the navigation target stored in AppState
        final DCMeFragment fragment = this.fragment;
        // Any other stored current fragment makes the run do nothing.
        if (AppState.currentFragment instanceof DCMeFragment) {
            // A non-null current class is taken even when it matches nothing, so the previous
            // class is then not consulted.
            if (AppState.currentFragmentClass != null) {

                if (AppState.currentFragmentClass.equals(ChangePasswordActivity.class)) {
                    fragment.rowChangePassword.callOnClick();
                }

            } else if (AppState.previousFragmentClass != null){

                if (AppState.previousFragmentClass.equals(DCInviteFriendFragment.class)) {
                    fragment.btnSettings.callOnClick();
                } else if (AppState.previousFragmentClass.equals(DCAccountSettingsFragment.class)) {
                    fragment.rowWallet.callOnClick();
                } else if (AppState.previousFragmentClass.equals(DCPushSettingFragment.class)) {
                    fragment.rowCoupons.callOnClick();
                } else if (AppState.previousFragmentClass.equals(DCNotificationsFragment.class)) {
                    fragment.btnEditProfile.callOnClick();
                } else if (AppState.previousFragmentClass.equals(DCPhotoBrowserFragment.class)) {
                    fragment.ivAvatar.callOnClick();
                } else if (AppState.previousFragmentClass.equals(DCPointsFragment.class)) {
                    fragment.layoutHeader.callOnClick();
                } else if (AppState.previousFragmentClass.equals(DCMyReviewsFragment.class)) {
                    fragment.rowReviews.callOnClick();
                } else if (AppState.previousFragmentClass.equals(DCReservationsFragment.class)) {
                    fragment.rowBookings.callOnClick();
                } else if (AppState.previousFragmentClass.equals(DCReservationDetailsFragment.class)) {
                    // Reservation details has no row to click. It is reopened from the pending id
                    // and name, which ReservationCallback resets to 0 and null once a reservation
                    // loads.
                    fragment.openReservationDetails(fragment.pendingReservationId, fragment.pendingReservationName);
                } else if (AppState.previousFragmentClass.equals(DCVouchersFragment.class)) {
                    fragment.rowVouchers.callOnClick();
                } else if (AppState.previousFragmentClass.equals(DCOrdersFragment.class)) {
                    fragment.rowOrders.callOnClick();
                }
            } else {
                // The tag is checked for null before equals, so a missing tag does nothing.
                if (AppState.currentTag != null && AppState.currentTag.equals("linkedMembership")) {
                    fragment.rowFavorites.callOnClick();
                }
            }
        }
    }
}
