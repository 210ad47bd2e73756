/*
 * Lazily builds one RetrofitClient whose ApiInterface is created from a static Retrofit. That
 * Retrofit uses an OkHttp client with a ForbiddenResponseInterceptor and 30-second connect, read
 * and write timeouts, the base URL from ApiClient.apiBaseUrl() and a Gson converter. The
 * interceptor is given both the Retrofit and a Context, and each getInstance call replaces that
 * Context with the latest one.
 */
package asia.diningcity.android.rest;

import android.content.Context;

import okhttp3.OkHttpClient;


import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static Retrofit retrofit;
    public ApiInterface apiInterface;
    public static ForbiddenResponseInterceptor interceptor = null;

    public static RetrofitClient instance = null;

    public static RetrofitClient getInstance(Context context) {
        if (instance == null) {
            RetrofitClient client = new RetrofitClient();
            // An existing static Retrofit is reused, so the interceptor and timeouts are set up
            // only when none exists yet.
            if (retrofit == null) {
                interceptor = new ForbiddenResponseInterceptor();
                OkHttpClient.Builder newBuilder = new OkHttpClient.Builder();
                newBuilder.addInterceptor(interceptor);
                TimeUnit unit = TimeUnit.SECONDS;
                newBuilder.connectTimeout(30, unit);
                newBuilder.readTimeout(30, unit);
                newBuilder.writeTimeout(30, unit);
                OkHttpClient httpClient = newBuilder.build();

                retrofit = new Retrofit.Builder()
                        .baseUrl(ApiClient.apiBaseUrl())
                        .client(httpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                // Wired after build because the interceptor needs the finished Retrofit.
                interceptor.context = context;
                interceptor.retrofit = retrofit;
            }
            client.apiInterface = retrofit.create(ApiInterface.class);
            instance = client;
        }
        // Runs on every call whenever an interceptor exists, so the interceptor uses the Context
        // from the most recent caller.
        if (interceptor != null) {
            interceptor.context = context;
        }
        return instance;
    }

}
