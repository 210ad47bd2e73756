/*
 * Marks the sponsor load as answered, on success or on failure, and lets checkLoadComplete end
 * loading. Only the first element of the emitted list is kept as the sponsor group; an empty list
 * sets sponsors to null.
 */
package asia.diningcity.android.ui.event.landing

import io.reactivex.rxjava3.observers.DisposableObserver
import asia.diningcity.android.model.EventSponsorGroupModel
import timber.log.Timber

class SponsorsObserver(
    private val viewModel: EventLandingViewModel
) : DisposableObserver<List<*>>() {

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        viewModel.sponsorsLoaded = true
        EventLandingViewModel.checkLoadComplete(viewModel)
        Timber.e(e, "load event sponsors failed")
    }

    override fun onNext(data: List<*>) {
        viewModel.sponsorsLoaded = true
        viewModel.sponsors.value = data.getOrNull(0) as EventSponsorGroupModel?
        EventLandingViewModel.checkLoadComplete(viewModel)
    }
}
