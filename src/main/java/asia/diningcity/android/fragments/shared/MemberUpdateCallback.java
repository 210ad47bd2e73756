/*
 * Handles the reply to a member update from the contact form: a successful status stores the
 * member as the logged-in user, copies name and email into the booking's contact info and advances
 * to the confirmation step; any other reply shows the check_cell_number_error message.
 */
package asia.diningcity.android.fragments.shared;

import android.util.Log;
import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCGeneralResponse;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.utilities.PreferenceUtils;

import callbacks.ResultCallback;

class MemberUpdateCallback implements ResultCallback<DCGeneralResponse> {
    public final DCMemberModel member;
    public final DCMakeReservationFragment.ContactFormView holder;

    public MemberUpdateCallback(DCMakeReservationFragment.ContactFormView holder, DCMemberModel member) {
        this.holder = holder;
        this.member = member;
    }

    @Override
    public final void onSuccess(DCGeneralResponse response) {
        // A null context means the form is no longer attached, so the reply is dropped without
        // touching preferences or views.
        if (holder.getContext() != null) {
            if ((response != null) && response.getStatus()) {
                PreferenceUtils.setLoggedInUser(holder.getContext(), member);
                holder.outer.contactInfo.setFirstName(member.getFirstName());
                holder.outer.contactInfo.setLastName(member.getLastName());
                holder.outer.contactInfo.setEmail(member.getEmail());
                holder.outer.currentStep = DCMakeReservationFragment.BookingStep.confirmation;
                holder.outer.updateStepIcons();
            } else {
                holder.errorView.setVisibility(View.VISIBLE);
                holder.errorText.setText(R.string.check_cell_number_error);
            }
        }
    }

    @Override
    public final void onError(String error) {
        // Request errors are only logged; the form stays on its current step with no error shown.
        Log.e("DCMakeReservationFragment", error);
    }
}
