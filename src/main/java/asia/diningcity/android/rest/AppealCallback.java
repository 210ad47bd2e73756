/*
 * Passes a Retrofit callback for a DCAppealModel call on to a ResultCallback: a transport failure
 * sends the throwable's localized message to onError, and any response sends its body to
 * onSuccess.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCAppealModel;

import callbacks.ResultCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AppealCallback implements Callback<DCAppealModel> {

    public final ResultCallback callback;
    public AppealCallback(final ResultCallback callback) { this.callback = callback; }

    @Override
    public final void onFailure(final Call<DCAppealModel> call, final Throwable t) { callback.onError(t.getLocalizedMessage()); }

    /**
     * The status code is not checked, so for a non-2xx response Retrofit's body() is null and
     * onSuccess receives null.
     */
    @Override
    public final void onResponse(final Call<DCAppealModel> call, final Response<DCAppealModel> response) { callback.onSuccess(response.body()); }
}
