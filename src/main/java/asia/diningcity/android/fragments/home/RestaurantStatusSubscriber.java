/*
 * Handles a general status response for the restaurant screen. A true status makes saveButton
 * visible and shows a MessageDialog anchored on it with the popup string and a NoOpCallback. A
 * false status shows the first full message as an alert, if there is one. Null responses and
 * detached fragments change nothing, and errors are only logged.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;
import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.MessageDialog;
import asia.diningcity.android.model.DCGeneralNewResponseModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class RestaurantStatusSubscriber extends DisposableObserver {
    public final DCRestaurantFragment fragment;

    public RestaurantStatusSubscriber(DCRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        if (e.getLocalizedMessage() != null) {
            Log.d("DCRestaurantFragment", e.getLocalizedMessage());
        }
    }

    @Override
    public void onNext(Object o) {
        DCGeneralNewResponseModel responseModel = (DCGeneralNewResponseModel) o;
        if (responseModel != null && fragment.isAdded()) {
            if (responseModel.getStatus()) {
                // The context is checked only on the success path, since the dialog needs it; the
                // failure path calls showAlert without this check.
                if (fragment.getContext() != null) {
                    fragment.saveButton.setVisibility(View.VISIBLE);
                    new MessageDialog(
                            fragment.getContext(),
                            fragment.saveButton,
                            null,
                            fragment.getString(R.string.popup),
                            0,
                            "",
                            new NoOpCallback()
                    ).show();
                }
            } else {
                // Example: messages ["A", "B"] show only "A"; a null list, an empty list or a null
                // first entry shows nothing.
                if (responseModel.getFullMessages() != null && !responseModel.getFullMessages().isEmpty()
                        && responseModel.getFullMessages().get(0) != null) {
                    fragment.showAlert(responseModel.getFullMessages().get(0));
                }
            }
        }
    }
}
