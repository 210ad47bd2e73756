/*
 * Retrofit callback for a list of DCNotificationModel that, for status 200, builds a
 * DCNotificationsResponse holding the list and its page count from the total_pages header.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCNotificationModel;
import asia.diningcity.android.model.DCNotificationsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NotificationsCallback implements Callback<List<DCNotificationModel>> {

    @Override
    public final void onFailure(Call<List<DCNotificationModel>> call, Throwable t) {
        t.printStackTrace();
        throw null;
    }

    @Override
    public final void onResponse(Call<List<DCNotificationModel>> call, retrofit2.Response<List<DCNotificationModel>> response) {
        if (response.code() == 200) {
            DCNotificationsResponse result = new DCNotificationsResponse();
            result.setNotifications(response.body());

            // Without a total_pages header the count defaults to 1 page; a non-numeric value makes
            // parseInt throw NumberFormatException.
            if(response.headers().get("total_pages") != null){
                result.setTotalPages(Integer.parseInt(response.headers().get("total_pages")));
            }else{
                result.setTotalPages(1);
            }

            throw null;
        } else {
            throw null;
        }
    }
}
