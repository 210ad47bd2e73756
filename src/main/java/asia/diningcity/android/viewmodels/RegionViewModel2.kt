/*
 * Loads the region matching the device's current coordinates and publishes it through regionData.
 * loadGpsRegion requests it from ApiClient on the io scheduler. RegionSubscriber hands the result
 * to RegionLoadCallback, which posts it to the LiveData. onCleared disposes any request still
 * pending.
 */
package asia.diningcity.android.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import asia.diningcity.android.model.DCRegionModel
import asia.diningcity.android.rest.ApiClient
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.CurrentLocation
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class RegionViewModel2(private val apiClient: ApiClient) : ViewModel() {
    val regionData: MutableLiveData<DCRegionModel> = MutableLiveData()
    private val disposables = CompositeDisposable()

    fun loadGpsRegion() {
        // 加载默认GPS城市
        val latitude = CurrentLocation.latitude
        val longitude = CurrentLocation.longitude
        // Missing or invalid coordinates skip the request, leaving regionData at its last value.
        if (!AppUtils2.isValidLatLng(latitude, longitude)) return
        val callback = RegionLoadCallback(this)
        disposables.add(apiClient.getGPSRegion(latitude, longitude)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(RegionSubscriber(callback)))
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
