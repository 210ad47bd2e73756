package asia.diningcity.android.ui.event

import io.reactivex.rxjava3.observers.DisposableObserver
import asia.diningcity.android.model.DCAccessCodeModel
import timber.log.Timber

/**
 * Keeps the member's access codes on the landing fragment, then loads booking flags, filters and
 * content, as the fragment does at once for members without a level. A failed request is only
 * logged.
 */
class AccessCodesObserver(private val fragment: EventLandingFragment) : DisposableObserver<DCAccessCodeModel>() {

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        Timber.e(e, "load access codes failed")
    }

    override fun onNext(data: DCAccessCodeModel) {
        fragment.accessCode = data
        fragment.updateBookingFlags()
        fragment.loadFilters()
        fragment.loadEventDetail()
    }
}
