/*
 * Retrofit call-adapter factory that wraps the standard RxJava 3 adapter so every Completable,
 * Single or Observable call fails with an ApiException rather than a raw throwable. get asks the
 * RxJava 3 factory for an adapter and wraps it in ErrorMappingCallAdapter. adapt builds the
 * standard source and attaches an ErrorMapper whose kind number matches the stream type.
 * ErrorMapper then calls back into toApiException, which sorts each error into an HTTP, network or
 * unexpected ApiException.
 */
package asia.diningcity.android.rest;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

@SuppressWarnings({"NullableProblems", "rawtypes"})
class RxErrorCallAdapterFactory extends CallAdapter.Factory {

    // Holds the Retrofit instance so that HTTP ApiExceptions can later decode their error bodies.
    public static class ErrorMappingCallAdapter implements CallAdapter {

        public final CallAdapter delegate;
        public final Retrofit retrofit;

        public ErrorMappingCallAdapter(Retrofit retrofit, CallAdapter delegate) {
            this.retrofit = retrofit;
            this.delegate = delegate;
        }


        /**
         * Classifies the throwable into one of three cases. An HttpException yields an
         * ApiException that keeps the response. An IOException yields one that keeps the
         * IOException as cause. Anything else yields one that keeps the throwable as cause.
         */
        public final ApiException toApiException(Throwable exception) {
            ApiException result = null;

            // We had non-200 http error
            if (exception instanceof HttpException) {
                HttpException httpException = (HttpException) exception;
                Response response = httpException.response();
                String url = response.raw().request().url().toString();
                int code = response.code();
                // The message joins the status code and reason phrase; a 404 with reason "Not
                // Found" gives "404 Not Found".
                String msg = code + " " + response.message();
                // Passing retrofit here is what lets parseErrorBody convert the error body later.
                result = new ApiException(msg, response, null, retrofit);
            }

            // A network error happened
            else if (exception instanceof IOException) {
                String message;
                IOException ioException = (IOException) exception;
                message = ioException == null ? "custom networkError" : ioException.getMessage();
                // Network errors keep no response or retrofit, so parseErrorBody returns null for
                // them.
                result = new ApiException(message, null, ioException, null);
            }

            // We don't know what happened.  We need to simply convert to an unknown error
            else {
                String message;
                // A null throwable is neither an HttpException nor an IOException, so it lands
                // here and gets the fixed message.
                message = exception == null ? "custom unexpectedError" : exception.getMessage();
                result = new ApiException(message, null, exception, null);
            }

            return result;
        }

        @Override
        public final Object adapt(Call call) {
            // The delegate builds the usual Rx source first, and only its type decides which error
            // mapping applies.
            Object adapted = delegate.adapt(call);
            if (adapted instanceof io.reactivex.rxjava3.core.Completable) {
                final ErrorMapper errorMapper = new ErrorMapper(this, 0);
                return ((io.reactivex.rxjava3.core.Completable) adapted).onErrorResumeNext(errorMapper);
            } else if (adapted instanceof io.reactivex.rxjava3.core.Single)
                return ((io.reactivex.rxjava3.core.Single) adapted).onErrorResumeNext(new ErrorMapper(this, 1));
            else if (adapted instanceof Observable)
                return ((Observable) adapted).onErrorResumeNext(new ErrorMapper(this, 2));
            else throw new RuntimeException("Observable Type not supported");
        }

        @Override
        public final Type responseType() { return delegate.responseType(); }
    }

    // One RxJava 3 factory is shared by every adapter this factory creates.
    public final RxJava3CallAdapterFactory rxFactory = RxJava3CallAdapterFactory.create();

    @Override
    public final CallAdapter get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // The RxJava 3 factory returns null for a return type that is not one of its reactive
        // types.
        CallAdapter wrapped = rxFactory.get(returnType, annotations, retrofit);
        // A plain Call is not an Rx type: left to Retrofit's own adapter.
        if (wrapped == null) return null;
        // Flowable and Maybe also get wrapped, but adapt throws for them.
        return new ErrorMappingCallAdapter(retrofit, wrapped);
    }
}
