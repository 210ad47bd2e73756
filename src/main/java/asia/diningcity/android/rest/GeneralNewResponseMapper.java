/*
 * RxJava function that turns a raw Retrofit Response into an Observable of
 * DCGeneralNewResponseModel, so it fits a flatMap step. It decodes a 2xx body, or else an error
 * body, with the converter of ApiClient.getRetrofit for the client's context, and wraps the result
 * in GeneralNewResponseEmitter.
 */
package asia.diningcity.android.rest;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import asia.diningcity.android.model.DCGeneralNewResponseModel;

import java.lang.annotation.Annotation;

import retrofit2.Response;

class GeneralNewResponseMapper implements Function {

    public final ApiClient client;

    public GeneralNewResponseMapper(ApiClient client) {
        this.client = client;
    }

    @Override
    public Object apply(Object o) throws Exception {
        Response response = (Response) o;
        // Stays an empty model when a 2xx reply has no body, when an error reply has no error
        // body, or when decoding the error body fails.
        DCGeneralNewResponseModel generalResponse = new DCGeneralNewResponseModel();

        if (response.isSuccessful()) {
            if(response.body()!=null){
                // This call is not inside a try, so a decoding error here leaves apply and becomes
                // an error in the stream; the cast needs the call to return a raw ResponseBody.
                generalResponse = (DCGeneralNewResponseModel) ApiClient.getRetrofit(this.client.context).responseBodyConverter(DCGeneralNewResponseModel.class, new Annotation[0]).convert((ResponseBody) response.body());
            }
        } else if (response.errorBody() != null) {
            try {
                generalResponse = (DCGeneralNewResponseModel) ApiClient.getRetrofit(this.client.context).responseBodyConverter(DCGeneralNewResponseModel.class, new Annotation[0]).convert(response.errorBody());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return Observable.create(new GeneralNewResponseEmitter(generalResponse));
    }
}
