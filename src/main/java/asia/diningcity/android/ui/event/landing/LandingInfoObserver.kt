/*
 * Stores the landing info on the view model and marks the landing load as answered, on success or
 * on failure. It then asks checkLoadComplete whether loading can end.
 */
package asia.diningcity.android.ui.event.landing

import io.reactivex.rxjava3.observers.DisposableObserver
import asia.diningcity.android.model.EventLandingInfoModel
import timber.log.Timber

class LandingInfoObserver(
    private val viewModel: EventLandingViewModel
) : DisposableObserver<EventLandingInfoModel>() {

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        viewModel.landingLoaded = true
        EventLandingViewModel.checkLoadComplete(viewModel)
        Timber.e(e, "load event landing info failed")
    }

    override fun onNext(data: EventLandingInfoModel) {
        viewModel.landingLoaded = true
        // Stamps the model with the local time in milliseconds at the moment it arrives.
        data.createdAt = System.currentTimeMillis()
        viewModel.landingInfo.value = data
        EventLandingViewModel.checkLoadComplete(viewModel)
    }
}
