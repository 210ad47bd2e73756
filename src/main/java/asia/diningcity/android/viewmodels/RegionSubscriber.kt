/*
 * Relays each region emitted by the GPS-region request to a RegionLoadCallback; errors are logged
 * and their localized message forwarded, and completion does nothing.
 */
package asia.diningcity.android.viewmodels

import asia.diningcity.android.model.DCRegionModel
import io.reactivex.rxjava3.observers.DisposableObserver
import logging.AppLogger

class RegionSubscriber(val callback: RegionLoadCallback) : DisposableObserver<DCRegionModel>() {
    override fun onError(e: Throwable) {
        AppLogger.logger.error("load gps region failed",e)
        callback.onFailure(e.localizedMessage)
    }

    override fun onNext(response: DCRegionModel) {
        callback.onSuccess(response)
    }

    override fun onComplete() {}

}
