/*
 * Retrofit callback for a DCRestaurantPhotosResponse reply. onResponse reads the body only on
 * status 200, and onFailure prints the stack trace. Because the class holds no fields, neither
 * method delivers a result to other code.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCRestaurantPhotosResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Every path ends in a NullPointerException.
class RestaurantPhotosCallback implements Callback<DCRestaurantPhotosResponse> {
    @Override
    public void onResponse(Call<DCRestaurantPhotosResponse> call, Response<DCRestaurantPhotosResponse> response) {
        if (response.code() == 200) {
            DCRestaurantPhotosResponse photosResponse = response.body();
            throw null;
        }
        throw null;
    }

    @Override
    public void onFailure(Call<DCRestaurantPhotosResponse> call, Throwable t) {
        t.printStackTrace();
        throw null;
    }
}
