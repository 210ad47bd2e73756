/*
 * RxJava function that turns a raw Retrofit Response into an Observable of
 * DCRestaurantPicturesResponse for a flatMap step. For a 2xx reply it fills the paging numbers
 * from headers and the picture list from the decoded body, and it then wraps the model in
 * RestaurantPicturesEmitter.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCRestaurantPictureModel;
import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import asia.diningcity.android.model.DCRestaurantPicturesResponse;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Response;

class PicturesResponseMapper implements Function {

    public final ApiClient client;

    public PicturesResponseMapper(ApiClient client) {
        this.client = client;
    }

    @Override
    public Object apply(Object o) throws Exception {
        Response response = (Response) o;
        // A non-2xx reply returns this model with nothing set.
        DCRestaurantPicturesResponse picturesResponse = new DCRestaurantPicturesResponse();

        if (response.isSuccessful()) {
            // Each header must be present and numeric on a 2xx reply, or valueOf throws
            // NumberFormatException out of apply; header values 2, 5 and 93 give page 2 of 5 with
            // 93 pictures in all.
            picturesResponse.setPage(Integer.valueOf(response.headers().get("current_page")));
            picturesResponse.setPages(Integer.valueOf(response.headers().get("total_pages")));
            picturesResponse.setTotal(Integer.valueOf(response.headers().get("total_count")));

            if (response.body() != null) {
                // The anonymous TypeToken subclass keeps the List<DCRestaurantPictureModel> element type,
                // which a plain List.class would lose.
                Type type = new TypeToken<List<DCRestaurantPictureModel>>(){}.getType();
                // The cast needs the call to return a raw ResponseBody; otherwise a
                // ClassCastException ends apply.
                List pictures = (List) ApiClient.getRetrofit(this.client.context)
                        .responseBodyConverter(type, new Annotation[0])
                        .convert((ResponseBody) response.body());
                picturesResponse.setPictures(pictures);
            }
        }

        return Observable.create(new RestaurantPicturesEmitter(picturesResponse));
    }
}
