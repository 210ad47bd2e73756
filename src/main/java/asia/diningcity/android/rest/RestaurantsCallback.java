/*
 * Retrofit callback for a list of DCRestaurantModel that, for status 200, builds a
 * DCRestaurantsResponse holding the list and its paging totals from the current_page, total_count
 * and total_pages headers.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCRestaurantsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestaurantsCallback implements Callback<List<DCRestaurantModel>> {

    @Override
    public final void onFailure(Call<List<DCRestaurantModel>> call, Throwable t) {
        t.printStackTrace();
        throw null;
    }

    @Override
    public final void onResponse(Call<List<DCRestaurantModel>> call, retrofit2.Response<List<DCRestaurantModel>> response) {
        if (response.code() == 200) {
            DCRestaurantsResponse result = new DCRestaurantsResponse();
            // Unlike the notifications callback, these headers are not checked first: a missing or
            // non-numeric header makes Integer.valueOf throw NumberFormatException.
            result.setCurrentPage(Integer.valueOf(response.headers().get("current_page")));
            result.setTotalCount(Integer.valueOf(response.headers().get("total_count")));
            result.setTotalPages(Integer.valueOf(response.headers().get("total_pages")));
            result.setRestaurants(response.body());
            throw null;
        } else {
            throw null;
        }
    }
}
