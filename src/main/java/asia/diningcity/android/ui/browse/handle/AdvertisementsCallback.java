/*
 * Receives the result of an advertisement list request through ResultCallback, and logs the error
 * text with Timber when the request fails.
 */
package asia.diningcity.android.ui.browse.handle;

import callbacks.ResultCallback;

import asia.diningcity.android.model.DCAdvertisementModel;

import timber.log.Timber;

import java.util.List;

class AdvertisementsCallback implements ResultCallback<List<DCAdvertisementModel>> {
    @Override
    public final void onError(String str) {
        Timber.e("load advertisements error %s", new Object[]{str});
        throw null;
    }

    @Override
    public final void onSuccess(List<DCAdvertisementModel> list) {
        // This dereferences the list, so a null list fails here with NullPointerException.
        list.getClass();
        throw null;
    }
}
