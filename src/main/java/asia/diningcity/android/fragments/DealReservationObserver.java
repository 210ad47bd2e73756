/*
 * Receives the deal item for a home booking shortcut and opens DCMakeReservationFragment for it as
 * a deal reservation; on success and on error it hides the HUD and clears the session value, and
 * on error it also logs the message.
 */
package asia.diningcity.android.fragments;

import android.util.Log;

import app.enums.ReservationAction;
import app.enums.SearchResultType;

import asia.diningcity.android.fragments.shared.DCMakeReservationFragment;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCDealModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class DealReservationObserver extends DisposableObserver {

    public final DCBaseFragment fragment;

    public DealReservationObserver(DCBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object o) {
        // The emitted value is cast to DCDealItemModel, so any other type throws
        // ClassCastException here, before the HUD is hidden.
        DCDealItemModel dealModel = (DCDealItemModel) o;

        fragment.hideHud();

        fragment.sessionViewModel.setValue(null);

        // The HUD and session value are reset before this check, so a detached fragment still has
        // them cleared but opens no screen.
        if(fragment.getContext() != null) {
            fragment.replaceFragment(
                    DCMakeReservationFragment.newInstance(
                            SearchResultType.deal,
                            DCDealModel.init(dealModel),
                            null,
                            null,
                            null,
                            ReservationAction.homeBookingShortcuts
                    ),
                    null,
                    true
            );
        }
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();

        if(e.getLocalizedMessage() != null)
            Log.e(fragment.logTag, e.getLocalizedMessage());

        fragment.hideHud();
        fragment.sessionViewModel.setValue(null);
    }

    @Override
    public final void onComplete() {

    }
}
