/*
 * Fetches the region matching the device's GPS position and publishes it through LiveData.
 * doRefresh calls loadData, which reads the coordinates and, if they are valid, calls
 * loadGpsRegion with a callback. loadGpsRegion runs the request on an IO thread and delivers
 * results on the main thread. The pending requests are held in a CompositeDisposable, which
 * onCleared clears.
 */
package asia.diningcity.android.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import asia.diningcity.android.model.DCRegionModel
import asia.diningcity.android.rest.ApiClientRx
import asia.diningcity.android.utilities.DCLocationUtils
import asia.diningcity.android.utilities.Utils
import asia.diningcity.android.vm.page.OnLoadCallback

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers

import timber.log.Timber

class LocationViewModel(private val apiClientRx: ApiClientRx) : ViewModel() {

    val contentLiveData = MutableLiveData<DCRegionModel>()
    private val disposables = CompositeDisposable()
    private fun loadData() {
        val lat = DCLocationUtils.getLatitude()
        val lon = DCLocationUtils.getLongitude()
        // With invalid coordinates no request is made, and contentLiveData keeps its previous
        // value.
        if (!Utils.isValidLatLng(lat, lon)) return
        loadGpsRegion(lat, lon, object : OnLoadCallback<DCRegionModel> {
            override fun onLoadSuccess(data: DCRegionModel?) {
                contentLiveData.value = data
            }

            override fun onLoadFailed(error: Any) {
                // Failures are ignored; the last known region stays in place.
            }

        })
    }

    private fun loadGpsRegion(
        lat: Double?,
        lng: Double?,
        callback: OnLoadCallback<DCRegionModel>,
    ) {
        disposables.add(apiClientRx
            .getGPSRegionRx(lat, lng)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<DCRegionModel>() {
                override fun onNext(data: DCRegionModel) {
                    callback.onLoadSuccess(data)
                }

                override fun onError(error: Throwable) {
                    Timber.e(error, "load gps region failed")
                    callback.onLoadFailed(error.localizedMessage)
                }

                override fun onComplete() {

                }
            }))
    }

    fun doRefresh() {
        loadData()
    }

    override fun onCleared() {
        // Clearing disposes any request still in flight, so no callback reaches contentLiveData
        // after the ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }

}
