/*
 * Exception that keeps the Retrofit response and Retrofit instance behind a failed call, so a
 * caller can decode an HTTP error body into any model type with the same converters used for
 * normal bodies. RxErrorCallAdapterFactory builds these, and getErrorBodyAs simply forwards to
 * parseErrorBody.
 */
package asia.diningcity.android.rest;

import java.io.IOException;
import java.lang.annotation.Annotation;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

@SuppressWarnings({"deprecation", "rawtypes"})
public class ApiException extends DCRetrofitException {

    public static final int DEFAULT_CODE = 0;

    public enum ErrorKind { NETWORK, HTTP, UNEXPECTED }

    // Null for network and unexpected errors; when toApiException builds an HTTP error, response
    // and retrofit are set together.
    public final Response response;
    public final Retrofit retrofit;

    public ApiException(final String message, final Response response, final Throwable cause, final Retrofit retrofit) {
        super(message, cause);
        this.response = response; this.retrofit = retrofit;
    }

    @SuppressWarnings("unchecked")
    public final <T> T parseErrorBody(final Class<T> type) throws IOException {
        // Returns null when there is no HTTP response or it has no error body; otherwise the
        // converter registered for the requested type reads the error body.
        if ((this.response != null) && (this.response.errorBody() != null)) {
            final Converter convert = this.retrofit.responseBodyConverter(type, new Annotation[0]);
            return (T) convert.convert(this.response.errorBody());
        } return null;
    }

    @Override
    public final Response getResponse() {
        return response;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T> T getErrorBodyAs(final Class<T> type) throws IOException {
        return parseErrorBody(type);
    }
}
