/*
 * Handles the result of submitting an access code. On success it shows a confirmation dialog,
 * saves a pre-booking record for the project as JSON, and navigates back. On an ApiException it
 * shows the server's first full message. The constructor's id goes into the record only for the
 * bank and access types; for invites the typed text becomes the id instead.
 */
package asia.diningcity.android.fragments.events;

import android.util.Log;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCAccessCodeModel;
import asia.diningcity.android.model.DCEventAccessModel;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.rest.ApiException;
import asia.diningcity.android.utilities.PreferenceUtils;

import androidx.appcompat.app.AlertDialog;
import json.JsonConverter;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.IOException;

class AccessSubmitObserver extends DisposableObserver {
    
    public final DCEventAccessFragment fragment;
    public final String id;
    
    public AccessSubmitObserver(DCEventAccessFragment fragment, String id) {
        this.fragment = fragment;
        this.id = id;
    }
    
    @Override
    public final void onNext(Object o) {
        DCAccessCodeModel accessCodeModel = (DCAccessCodeModel) o;
        // Everything, including saving the record and popping back, is skipped once the fragment
        // has lost its context, so a success that arrives after detach leaves no record.
        if (fragment.getContext() != null) {
            
            //show success window here
            new AlertDialog.Builder(fragment.getContext())
                    .setTitle("")
                    .setMessage(fragment.getString(R.string.access_code_verify_success_message))
                    .setPositiveButton("OK", new DismissDialogListener(0))
                    .show();
            DCEventAccessModel eventAccessModel = new DCEventAccessModel();
            // Example: typed " ABC " with type bank or access gives id = this.id and accessCode
            // "ABC". For invite it gives id "ABC" and accessCode "invitecode". Any other type sets
            // neither field before the record is saved.
            switch (fragment.accessType) {
                case bank:
                case access: {
                    eventAccessModel.setId(id);
                    eventAccessModel.setAccessCode(String.valueOf(fragment.accessCodeInput.getText()).trim());
                }
                break;
                case invite: {
                    eventAccessModel.setId(String.valueOf(fragment.accessCodeInput.getText()).trim());
                    eventAccessModel.setAccessCode("invitecode");
                }
                break;
                default: {
                }
                break;
            }
    
            String preBookingData = new JsonConverter().toJson(eventAccessModel);
            PreferenceUtils.addPreBookingHistory(fragment.getContext(), fragment.projectId, preBookingData);
            // With a return tag the back stack unwinds to that fragment; without one only the top
            // fragment is popped.
            if (fragment.returnTag != null) {
                DCBaseFragment.popFragmentByTag(fragment.returnTag);
            } else {
                DCBaseFragment.popFragment();
            }
        }
    }
    
    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        Log.e(fragment.TAG, String.valueOf(e.getLocalizedMessage()));
        // Errors other than ApiException are only logged, as are any that arrive after the
        // fragment detaches.
        if (fragment.getContext() == null || !(e instanceof ApiException)) {
            return;
        }
        try {
            DCGeneralNewResponseModel responseModel = (DCGeneralNewResponseModel) ((ApiException) e).parseErrorBody(DCGeneralNewResponseModel.class);
            // Only the first full message is shown; no error body (a network error) or a null or
            // empty list shows nothing.
            if (responseModel != null && responseModel.getFullMessages() != null && !responseModel.getFullMessages().isEmpty()) {
                fragment.showAlert(responseModel.getFullMessages().get(0));
            }
        } catch (IOException ie) {
            ie.printStackTrace();
        }
    }
    
    /**
     * Nothing happens on completion; all success work is done in onNext.
     */
    @Override
    public final void onComplete() {
    
    }
}
