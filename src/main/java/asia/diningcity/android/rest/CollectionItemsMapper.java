/*
 * Rx mapping function that turns a raw paged Retrofit response into a DCCollectionItemsResponse
 * and wraps it in a one-shot Observable through CollectionItemsWriter. The totals come from the
 * total_count and total_pages headers. The body is decoded into a list of raw JSON elements with
 * the converters of the client's Retrofit instance.
 */
package asia.diningcity.android.rest;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import asia.diningcity.android.model.DCCollectionItemsResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

@SuppressWarnings("ALL")
class CollectionItemsMapper implements Function {

    public final ApiClientRx apiClient;
    public CollectionItemsMapper(final ApiClientRx apiClient) { this.apiClient = apiClient; }

    @Override
    public final Object apply(final Object o) throws Throwable {
        final Response response = (Response) o;
        final DCCollectionItemsResponse collectionResult = new DCCollectionItemsResponse();
        // An unsuccessful response still produces a result, only with no totals or items set.
        if (response.isSuccessful()) {
            // Each header is parsed only when present; a non-numeric value makes Integer.valueOf
            // throw NumberFormatException, which fails the stream.
            if (response.headers().get("total_count") != null) {
                collectionResult.setTotalCount(Integer.valueOf(response.headers().get("total_count")));
            }
            if (response.headers().get("total_pages") != null) {
                collectionResult.setTotalPage(Integer.valueOf(response.headers().get("total_pages")));
            }
            if (response.body() != null) {
                // Items stay as raw JsonElement values, so this mapper works for a collection of
                // any item type.
                final Type type = new TypeToken<List<JsonElement>>() {}.getType();
                // The Retrofit for the client's context supplies the converter, so decoding
                // follows the same Gson setup as typed calls.
                final Retrofit converter = ApiClientRx.getRetrofit(apiClient.context);
                final Converter gsonConverter = converter.responseBodyConverter(type, new Annotation[0]);
                final List result = (List) gsonConverter.convert((ResponseBody) response.body());
                collectionResult.setItems(result);
            }
        }
        // Returning an Observable, not the plain result, lets this function feed an operator that
        // expects a source per item.
        return Observable.create(new CollectionItemsWriter(collectionResult));
    }
}
