/*
 * RxJava function that maps a raw Retrofit Response to an Observable of DCUserPhotosResponse for a
 * flatMap step. For a 2xx reply it takes the paging numbers from headers and the photo list from
 * the decoded body, and it then wraps the model in UserPhotosEmitter.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCUserPhotoModel;
import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import asia.diningcity.android.model.DCUserPhotosResponse;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Response;

class UserPhotosResponseMapper implements Function {

    public final ApiClient client;

    public UserPhotosResponseMapper(ApiClient client) {
        this.client = client;
    }

    @Override
    public Object apply(Object o) throws Exception {
        Response response = (Response) o;
        DCUserPhotosResponse photosResponse = new DCUserPhotosResponse();

        if (response.isSuccessful()) {
            // On a 2xx reply each of the three headers must be present and numeric, or valueOf
            // throws NumberFormatException out of apply; header values "3", "4" and "70" give page
            // 3 of 4 with 70 photos.
            photosResponse.setPage(Integer.valueOf(response.headers().get("current_page")));
            photosResponse.setPages(Integer.valueOf(response.headers().get("total_pages")));
            photosResponse.setTotal(Integer.valueOf(response.headers().get("total_count")));

            if (response.body() != null) {
                // The anonymous TypeToken subclass keeps the List<DCUserPhotoModel> element type for
                // the converter.
                Type type = new TypeToken<List<DCUserPhotoModel>>() {}.getType();
                // The cast needs the call to return a raw ResponseBody; otherwise a
                // ClassCastException ends apply.
                List pictures = (List) ApiClient.getRetrofit(this.client.context)
                        .responseBodyConverter(type, new Annotation[0])
                        .convert((ResponseBody) response.body());
                photosResponse.setPhotos(pictures);
            }
        }

        return Observable.create(new UserPhotosEmitter(photosResponse));
    }
}
