/*
 * Retrofit callback that behaves the same as ReviewResponseCallback: the body of any reply goes to
 * onSuccess, and a transport failure's localized message goes to onError.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCReviewResponseModel;

import callbacks.ResultCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReviewResponseRetryCallback implements Callback<DCReviewResponseModel> {

    public final ResultCallback callback;

    public ReviewResponseRetryCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<DCReviewResponseModel> call, Response<DCReviewResponseModel> response) {
        DCReviewResponseModel responseModel = response.body();
        // An error status reaches onSuccess too, carrying null, because Retrofit keeps error
        // content in errorBody().
        callback.onSuccess(responseModel);
    }

    @Override
    public void onFailure(Call<DCReviewResponseModel> call, Throwable t) {
        callback.onError(t.getLocalizedMessage());
    }
}
