/*
 * Collects the restaurant and event that a deep link booking needs from an Rx stream, then opens
 * the event reservation screen. onNext stores each emitted model on the fragment by its type, and
 * onComplete runs only after the stream ends, so it sees whatever both fields hold by then. When
 * access credentials came with the link, it records them as pre-booking history for the project
 * before navigating. Both terminal paths hide the progress HUD and clear sessionViewModel.
 */
package asia.diningcity.android.fragments;

import android.util.Log;

import asia.diningcity.android.fragments.shared.DCMakeReservationFragment;
import asia.diningcity.android.model.DCDeepLinkDataModel;
import asia.diningcity.android.model.DCEventAccessModel;
import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.utilities.PreferenceUtils;

import app.enums.ReservationAction;
import app.enums.SearchResultType;
import json.JsonSerializer;
import io.reactivex.rxjava3.observers.DisposableObserver;

class DeepLinkBookingObserver extends DisposableObserver
{
    public final DCDeepLinkDataModel deepLink;
    public final DCBaseFragment fragment;

    public DeepLinkBookingObserver(final DCBaseFragment fragment, final DCDeepLinkDataModel deepLink)
    {
        this.fragment = fragment;
        this.deepLink = deepLink;
    }
    
    @Override
    public void onComplete()
    {
        final DCBaseFragment bf = this.fragment;

        bf.hideHud();
        bf.sessionViewModel.setValue(null);

        final DCDeepLinkDataModel deepLink = this.deepLink;

        // Without both models no screen opens; the HUD has already been hidden.
        if (bf.restaurantModel != null && bf.eventModel != null)
        {
            if (deepLink.getAccessCode() != null && deepLink.getAccessPassword() != null)
            {
                final DCEventAccessModel eventAccessModel = new DCEventAccessModel();

                // For an invite code the password field carries the id, so the pair is stored as
                // id = password with the literal access code "invitecode". Any other code is
                // stored as id = code and accessCode = password.
                if (deepLink.getAccessCode().equals("invitecode"))
                {
                    eventAccessModel.setId(deepLink.getAccessPassword());
                    eventAccessModel.setAccessCode("invitecode");
                }
                else
                {
                    eventAccessModel.setId(deepLink.getAccessCode());
                    eventAccessModel.setAccessCode((deepLink.getAccessPassword()));
                }

                // The access model is saved as JSON text under the deep link's project.
                final JsonSerializer gson = new JsonSerializer();
                final String str = gson.toJson(eventAccessModel);

                PreferenceUtils.addPreBookingHistory(bf.getContext(), deepLink.getProject(), str);
            }

            DCMakeReservationFragment f =
                    DCMakeReservationFragment.newInstance(
                            SearchResultType.event, null,
                            bf.restaurantModel, bf.eventModel,
                            null, ReservationAction.homeBookingShortcuts
                    );

            bf.replaceFragment(f, null, true);
        }
    }
    
    @Override
    public void onError(final Throwable throwable)
    {
        throwable.printStackTrace();

        final String message = throwable.getLocalizedMessage();
        final DCBaseFragment bf = this.fragment;

        if (message != null) {
            final String tag = bf.logTag;
            Log.e(tag, String.valueOf(throwable.getLocalizedMessage()));
        }

        bf.hideHud();
        bf.sessionViewModel.setValue(null);
    }

    @Override
    public void onNext(final Object api) {
        // Values of any other type are ignored.
        if (api instanceof DCRestaurantModel)
        {
            this.fragment.restaurantModel = (DCRestaurantModel)api;
        }

        else if (api instanceof DCEventModel)
        {
            this.fragment.eventModel = (DCEventModel)api;
        }
    }
}
