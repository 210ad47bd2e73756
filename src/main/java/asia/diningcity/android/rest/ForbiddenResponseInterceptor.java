/*
 * OkHttp interceptor that checks connectivity before sending, shows a no-internet screen through
 * the main activity when offline or when DNS fails or times out, and parses 403 bodies for
 * ForbiddenResponseRunnable on the UI thread. Responses pass through unchanged, and network
 * failures are still thrown to the caller.
 */
package asia.diningcity.android.rest;

import okhttp3.ResponseBody;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import asia.diningcity.android.model.DCForbiddenResponseModel;

import app.enums.AppState;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.annotation.Annotation;
import java.net.HttpURLConnection;
import java.net.UnknownHostException;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ForbiddenResponseInterceptor implements okhttp3.Interceptor {

    /**
     * context must be set before the first request, because intercept reads it first; retrofit may
     * stay null, in which case 403 bodies are not parsed.
     */
    public Context context;
    public Retrofit retrofit;
    /**
     * Holds the last parsed 403 body for ForbiddenResponseRunnable, which gets this interceptor
     * and reads the field on the UI thread.
     */
    public DCForbiddenResponseModel forbiddenModel;

    @Override public final okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        // Connectivity is checked before anything else, so when offline the request is never sent.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (isConnected) {
            try {
                okhttp3.Response response = chain.proceed(chain.request());
                // Every status other than 403 is returned as is.
                if (response.code() != HttpURLConnection.HTTP_FORBIDDEN)
                    return response;
                ResponseBody responseBody = response.body();
                if (responseBody == null)
                    return response;
                try {
                    // A 403 body is parsed and handed to the UI thread
                    if (retrofit != null && AppState.mainActivity != null) {
                        try {
                            Converter<ResponseBody, DCForbiddenResponseModel> converter = retrofit.responseBodyConverter(DCForbiddenResponseModel.class, new Annotation[0]);
                            // peekBody copies the body, so the returned response can still be read
                            // by Retrofit afterwards.
                            forbiddenModel = converter.convert(response.peekBody(Long.MAX_VALUE));
                            AppState.mainActivity.runOnUiThread(new ForbiddenResponseRunnable(this));
                            return response;
                        } catch (Exception e) {
                            // When parsing fails, the 403 response is returned without any UI
                            // notice.
                            e.getLocalizedMessage();
                            return response;
                        }
                    }
                    return response;
                }
                catch (Exception e) {
                    throw e;
                }
            } catch (Exception e) {
                // UnknownHostException covers DNS failure, and InterruptedIOException covers
                // timeouts such as SocketTimeoutException; both show the no-internet screen. Any
                // error is rethrown so the call still fails.
                if ((e instanceof UnknownHostException || e instanceof InterruptedIOException)) {
                    Activity mainActivity = AppState.mainActivity;
                    if (mainActivity == null)
                        throw e;
                    mainActivity.runOnUiThread(new NoInternetRunnable(this));
                }
                throw e;
            }
        } else {
            // When offline, the caller gets an IOException whether or not an activity is there to
            // show the notice; in Rx calls, toApiException wraps it as a network-error cause.
            Activity mainActivity = AppState.mainActivity;
            if (mainActivity == null) {
                throw new IOException("No network connection");
            }
            mainActivity.runOnUiThread(new NoInternetRunnable(this));
            throw new IOException("No network connection");
        }
    }
}
