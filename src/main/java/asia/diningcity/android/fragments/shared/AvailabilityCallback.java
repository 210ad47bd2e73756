/*
 * Receives the availability list requested for a chosen time slot in the reservation flow. On
 * success, the first entry becomes the selected availability and the slot is recorded. On either
 * outcome the loading HUD closes, and focus returns to the input if the card field is active on
 * the bank card number step.
 */
package asia.diningcity.android.fragments.shared;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import asia.diningcity.android.model.DCAvailabilityModel;

import callbacks.ResultCallback;

import java.util.List;

class AvailabilityCallback implements ResultCallback<List<DCAvailabilityModel>> {
    public final DCMakeReservationFragment fragment;
    public final String slot;

    public AvailabilityCallback(DCMakeReservationFragment dCMakeReservationFragment, String str) {
        this.fragment = dCMakeReservationFragment;
        this.slot = str;
    }

    @Override
    public final void onError(String str) {
        Log.d("DCMakeReservationFragment", str);
        DCMakeReservationFragment fragment = this.fragment;
        // Both paths first check that the fragment still has a context, so a result after detach
        // changes nothing.
        if (fragment.getContext() != null) {
            fragment.hideHud();
            if (fragment.cardFieldActive && fragment.currentStep == DCMakeReservationFragment.BookingStep.bankCardNumber) {
                fragment.focusInput(fragment.inputView);
            }
        }
    }

    @Override
    public final void onSuccess(List<DCAvailabilityModel> obj) {
        List<DCAvailabilityModel> availabilities = (List) obj;
        DCMakeReservationFragment fragment = this.fragment;
        if (fragment.getContext() != null) {
            // A null or empty list keeps the previous slot and availability; the slot is recorded
            // only when at least one entry came back.
            if (!(availabilities == null || availabilities.isEmpty())) {
                fragment.selectedSlot = slot;
                DCAvailabilityModel preselect = availabilities.get(0);
                fragment.availability = preselect;
                fragment.selectAvailability(preselect);
            }
            try {
                fragment.hideHud();
                // On success, focus is restored through a task posted to the main looper 100 ms
                // later rather than at once.
                new Handler(Looper.getMainLooper()).postDelayed(new RetryReservationTask(this), 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
