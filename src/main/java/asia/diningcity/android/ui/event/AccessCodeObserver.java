/*
 * Handles the result of checking an access code for the event shown by EventDetailFragment. On
 * success it either opens the returned redirect link and records an access entry for the event's
 * project in preferences, or shows a failure dialog when no link comes back. On error it shows the
 * first message from the server. The mode decides whether the entered code or a fixed invite
 * marker is stored. Both onNext and onError return early once the fragment has no context, so
 * nothing is shown on a detached screen.
 */
package asia.diningcity.android.ui.event;

import dialog.AlertDialogParams;
import app.enums.AccessCategory;
import app.misc.DataHolder;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.events.DismissDialogListener;
import asia.diningcity.android.model.DCAccessCodeModel;
import asia.diningcity.android.model.DCEventAccessModel;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.rest.ApiException;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.AppUtils2;
import asia.diningcity.android.utilities.PreferenceUtils;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.IOException;

import logging.AppLogger;
import com.google.gson.Gson;

class AccessCodeObserver extends DisposableObserver {
    public final EventDetailFragment fragment;
    /**
     * Chooses which fields of the stored history entry carry the code; see the switch in onNext.
     */
    public final AccessCategory mode;
    public final String code;

    public AccessCodeObserver(EventDetailFragment eventDetailFragment, AccessCategory accessCategory, String str) {
        this.fragment = eventDetailFragment;
        this.mode = accessCategory;
        this.code = str;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
        AppLogger.logger.d("Failed to validate access code", th, new Object[0]);
        EventDetailFragment eventDetailFragment = this.fragment;
        // Only ApiException carries an error body to parse; every other throwable stops here after
        // logging.
        if (eventDetailFragment.getContext() == null || !(th instanceof ApiException)) {
            return;
        }
        try {
            // Only the first full message is alerted. No error body (a network error) or a null or
            // empty list shows nothing, and parse failures are only logged.
            DCGeneralNewResponseModel dCGeneralNewResponseModel = (DCGeneralNewResponseModel) ((ApiException) th).parseErrorBody(DCGeneralNewResponseModel.class);
            if (dCGeneralNewResponseModel != null && ((dCGeneralNewResponseModel.getFullMessages() == null || dCGeneralNewResponseModel.getFullMessages().isEmpty()) ? false : true)) {
                String str = dCGeneralNewResponseModel.getFullMessages().get(0);
                eventDetailFragment.showAlert(str);
            }
        } catch (IOException e) {
            AppLogger.logger.d("Failed to parse error response", e, new Object[0]);
        }
    }

    @Override
    public final void onNext(Object obj) {
        DCAccessCodeModel dCAccessCodeModel = (DCAccessCodeModel) obj;
        EventDetailFragment eventDetailFragment = this.fragment;
        if (eventDetailFragment.getContext() == null) {
            return;
        }
        // With no redirect link, a failure dialog is shown; otherwise the link is opened. The
        // history entry below is stored only when a redirect link is present.
        if (AppUtils2.isEmptyString(dCAccessCodeModel.getRedirectLink())) {
            // The dialog message is left empty, so the app_failed title is the only text, with a
            // single OK button wired to DismissDialogListener.
            DataHolder dataHolder = new DataHolder(eventDetailFragment.getContext());
            AlertDialogParams params = (AlertDialogParams) dataHolder.target;
            params.message = "";
            params.title = eventDetailFragment.getString(R.string.app_failed);
            DismissDialogListener listener = new DismissDialogListener(1);
            params.negativeButtonText = "OK";
            params.negativeButtonListener = listener;
            dataHolder.show();
            return;
        } else {
            eventDetailFragment.sendDeepLink(null, dCAccessCodeModel.getRedirectLink());
        }
        DCEventAccessModel dCEventAccessModel = new DCEventAccessModel();
        // access and bank both store the entered code as the id with an empty access code. invite
        // stores an empty id and the literal invitecode, so the entered code is not saved. A mode
        // not listed leaves both fields at the model's defaults.
        switch (this.mode) {
            case access:
            case bank:
                dCEventAccessModel.setId(this.code);
                dCEventAccessModel.setAccessCode("");
                break;
            case invite:
                dCEventAccessModel.setId("");
                dCEventAccessModel.setAccessCode("invitecode");
                break;
        }
        // The entry is serialised with Gson and keyed by the event's project. BookingInfoListener
        // checks for a stored preference under that project to decide whether booking is unlocked
        // early.
        PreferenceUtils.addPreBookingHistory(eventDetailFragment.getContext(), eventDetailFragment.event.getProject(), new Gson().toJson(dCEventAccessModel));
    }
}
