/*
 * Asks the API whether a restaurant is among the favourites. The request runs on the io scheduler,
 * and the result is delivered on the Android main thread to a FavoriteCheckSubscriber built with
 * this view model. favoriteExist is the public mutable LiveData that holds that result type.
 */
package asia.diningcity.android.ui.event.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import asia.diningcity.android.model.FavoriteRestaurantExistModel
import asia.diningcity.android.rest.ApiClient

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

public class EventDetailViewModel(
    private val apiClientRx: ApiClient,
) : ViewModel() {

    val favoriteExist: MutableLiveData<FavoriteRestaurantExistModel> = MutableLiveData()

    public fun checkFavoriteExist(restaurantId: Int) {
        // Runs before headers and params are read on the next line, so the request is sent with
        // what prepareRequest has set up.
        apiClientRx.prepareRequest()
        apiClientRx.service
            .getFavoriteRestaurantExistRx(restaurantId, apiClientRx.headers, apiClientRx.params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(FavoriteCheckSubscriber(this))
    }
}
