/*
 * Retrofit callback for posting a comment. A 200 or 201 reply passes the body to the
 * ResultCallback, and other replies get the first server message decoded from the error body, or
 * else a fixed retry text. A transport failure gets the throwable's localized message.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCCommentResponseModel;
import asia.diningcity.android.model.DCGeneralNewResponseModel;

import callbacks.ResultCallback;

import java.lang.annotation.Annotation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CommentCallback implements Callback<DCCommentResponseModel> {

    public final ResultCallback callback;
    public final DiningCityRestClient client;

    public CommentCallback(DiningCityRestClient client, ResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<DCCommentResponseModel> call, Response<DCCommentResponseModel> response) {
        if (response.code() == 200 || response.code() == 201) {
            this.callback.onSuccess((Object) response.body());
        } else {
            if (response.errorBody() != null) {
                // Starts as an empty model so that a failed conversion still leaves a non-null
                // object for the check below.
                DCGeneralNewResponseModel generalNewResponseModel = new DCGeneralNewResponseModel();
                try {
                    // The error body is decoded with a converter from
                    // DiningCityRestClient.createRetrofit for the client's context; any exception
                    // is printed and swallowed.
                    generalNewResponseModel = (DCGeneralNewResponseModel) DiningCityRestClient.createRetrofit(client.context).responseBodyConverter(DCGeneralNewResponseModel.class, new Annotation[0]).convert(response.errorBody());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only the first message is used, so a list of three messages shows one; a null
                // model or a null or empty list falls back to the retry text.
                if(generalNewResponseModel != null && generalNewResponseModel.getFullMessages()!=null && generalNewResponseModel.getFullMessages().size()>0){
                    this.callback.onError((String) generalNewResponseModel.getFullMessages().get(0));
                }else{
                    this.callback.onError("Please try again.");
                }
            } else {
                this.callback.onError("Please try again.");
            }
        }
    }

    @Override
    public void onFailure(Call<DCCommentResponseModel> call, Throwable t) {
        this.callback.onError(t.getLocalizedMessage());
    }
}
