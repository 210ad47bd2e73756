package asia.diningcity.android.ui.event.landing

import io.reactivex.rxjava3.observers.DisposableObserver
import gb.c_2

class AllSponsorsObserver(
    private val viewModel: EventLandingViewModel
) : DisposableObserver<List<*>>() {

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        // Only logged; all sponsors take no part in checkLoadComplete, so they never hold up
        // loading.
        c_2.a.d("load all sponsors failed", e)
    }

    override fun onNext(data: List<*>) {
        viewModel.allSponsors.j(data)
    }
}
