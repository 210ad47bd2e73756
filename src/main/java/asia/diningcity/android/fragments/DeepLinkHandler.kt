/*
 * Runnable that runs one deep-link action on the given fragment: 0 books, 1 unlocks an access
 * code, 2 opens a browser page, 3 shows an order, and any other value takes the voucher path.
 * Book, order and voucher clear both the session view model value and AppState.deepLink; open
 * clears only the session value, and us clears only the deep link. Order and voucher build their
 * screen through DeepLinkFragmentSupplier and show it with a 100 ms delay.
 */
package asia.diningcity.android.fragments

import app.accesscode.AccessCodeFlow
import app.accesscode.UnlockStateConsumer
import android.net.Uri
import android.os.Handler
import app.enums.AppState
import asia.diningcity.android.R
import asia.diningcity.android.model.DCDeepLinkDataModel
import asia.diningcity.android.model.DCReservationParam
import asia.diningcity.android.rest.ApiClient
import asia.diningcity.android.ui.shared.DCDeepLinkBrowserFragment
import asia.diningcity.android.utilities.AppUtils
import asia.diningcity.android.utilities.DeepLinkFragmentSupplier
import asia.diningcity.android.utilities.PreferenceUtils
import asia.diningcity.android.utilities.DCEventServiceManager
import asia.diningcity.android.utilities.UriUtils
import logging.AppLogger

/**
 * Handles the deep link data for one action: book, us, open, order or voucher.
 */
class DeepLinkHandler(
    val fragment: DCBaseFragment,
    val deepLinkData: DCDeepLinkDataModel?,
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            ACTION_BOOK -> handleBook()
            ACTION_US -> handleUs()
            ACTION_OPEN -> handleOpen()
            ACTION_ORDER -> handleOrder()
            else -> handleVoucher()
        }
    }

    /**
     * Builds reservation params only when the original link has an id that parses to a non-null
     * value and a non-empty reservation_code, e.g. ?id=12&reservation_code=AB. Then it shows the
     * HUD while getReservation reports to ReservationDetailsCallback. Otherwise it logs the link
     * (when data exists) and hides the HUD.
     */
    private fun handleBook() {
        var params: DCReservationParam? = null
        if (deepLinkData != null) {
            // A reservation link needs both an id and a reservation code
            val originalLinkUrl = deepLinkData.originalLinkUrl
            if (originalLinkUrl != null && originalLinkUrl.isNotEmpty()) {
                val id = AppUtils.parseIntSafe(UriUtils.getQueryParam(originalLinkUrl, "id"))
                if (id != null) {
                    val reservationCode = UriUtils.getQueryParam(originalLinkUrl, "reservation_code")
                    if (reservationCode != null && reservationCode.isNotEmpty()) {
                        params = DCReservationParam()
                        params.id = id
                        params.reservationCode = reservationCode
                    }
                }
            }
            if (params == null) {
                AppLogger.logger.e("handle book error link:%s", deepLinkData.originalLinkUrl)
            }
        }
        // Both values are cleared before the lookup starts, whether or not parsing succeeded.
        fragment.sessionViewModel!!.setValue(null)
        AppState.deepLink = null
        if (params != null) {
            fragment.showHud(true)
            fragment.restaurantStore!!.getReservation(
                ReservationDetailsCallback(fragment),
                params.id,
                params.reservationCode
            )
        } else {
            fragment.hideHud()
        }
    }

    /**
     * Needs a non-empty project and acc, or it only hides loading and completes. A project already
     * stored in preferences skips the network check: it shows the success string through
     * showError, then calls finishWithAccessId and onComplete in that order. Otherwise
     * checkMemberAccessValidation reports to an UnlockStateConsumer built from the callback, the
     * flow and the link data.
     */
    private fun handleUs() {
        AppState.deepLink = null
        val context = fragment.context
        val flow = AccessCodeFlow(context!!, fragment.restaurantRepository!!, fragment.disposables!!)
        val callback = DeepLinkCallbackHandler(fragment)
        // deepLinkData must be non-null on this path, or the !! throws.
        val projectId = deepLinkData!!.project
        val accessCode = deepLinkData.acc
        if (projectId != null && projectId.length > 0 && accessCode != null && accessCode.length > 0) {
            val existing = PreferenceUtils.getPreference(context, projectId)
            if (existing != null) {
                callback.hideLoading()
                callback.showError(context!!.getString(R.string.settings_access_code_status_success))
                callback.finishWithAccessId(projectId)
                callback.onComplete()
            } else {
                DCEventServiceManager.shared.checkMemberAccessValidation(
                    context,
                    projectId,
                    UnlockStateConsumer(callback, flow, projectId, deepLinkData)
                )
            }
        } else {
            callback.hideLoading()
            callback.onComplete()
        }
    }

    /**
     * Only absolute URIs, meaning those with a scheme, are rewritten; relative or empty extraInfo
     * passes through unchanged. For example, a link on the server's host with a logged-in member
     * gains private_token, lang and region in that order. Each parameter is added only when its
     * value is non-null.
     */
    private fun handleOpen() {
        var extraInfo = deepLinkData!!.extraInfo
        if (extraInfo != null && extraInfo.length != 0) {
            // Absolute links get language and region appended, and the session token when they are on the app's server
            val uri = Uri.parse(extraInfo)
            if (uri.scheme != null) {
                val builder = uri.buildUpon()
                if (uri.host == Uri.parse(ApiClient.serverUrl()).host) {
                    AppState.member?.privateToken?.let { builder.appendQueryParameter("private_token", it) }
                }
                PreferenceUtils.getLanguage2(AppState.application)?.let { builder.appendQueryParameter("lang", it.id()) }
                AppState.region?.keyword?.let { builder.appendQueryParameter("region", it) }
                extraInfo = builder.build().toString()
            }
        }
        // The possibly rewritten link is stored back into the shared deepLinkData, which is the
        // object the browser fragment is created from.
        deepLinkData.extraInfo = extraInfo
        val fragment = DCDeepLinkBrowserFragment.newInstance(deepLinkData, null)
        this.fragment.replaceFragment(fragment, null, true)
        this.fragment.sessionViewModel!!.setValue(null)
        this.fragment.hideHud()
    }

    /**
     * Supplier mode 0 builds the order fragment. Null data shows nothing; a null result is logged
     * and also shows nothing. The delayed ShowFragmentRunnable runs only after the cleanup below
     * has already finished.
     */
    private fun handleOrder() {
        val order = deepLinkData?.let {
            val supplied = DeepLinkFragmentSupplier(it, 0).get() as DCBaseFragment?
            if (supplied == null) {
                AppLogger.logger.e("handle order error link:%s", it.originalLinkUrl)
            }
            supplied
        }
        order?.let {
            Handler().postDelayed(
                ShowFragmentRunnable(fragment, it, 0),
                100L
            )
        }
        fragment.sessionViewModel!!.setValue(null)
        AppState.deepLink = null
        fragment.hideHud()
    }

    /**
     * Same flow as handleOrder, using supplier mode 1 and ShowFragmentRunnable mode 1.
     */
    private fun handleVoucher() {
        val voucher = deepLinkData?.let {
            val supplied = DeepLinkFragmentSupplier(it, 1).get() as DCBaseFragment?
            if (supplied == null) {
                AppLogger.logger.e("handle voucher error link:%s", it.originalLinkUrl)
            }
            supplied
        }
        voucher?.let {
            Handler().postDelayed(
                ShowFragmentRunnable(fragment, it, 1),
                100L
            )
        }
        fragment.sessionViewModel!!.setValue(null)
        AppState.deepLink = null
        fragment.hideHud()
    }

    /**
     * Only four actions are named; any other value, such as 4, runs handleVoucher.
     */
    companion object {
        const val ACTION_BOOK = 0
        const val ACTION_US = 1
        const val ACTION_OPEN = 2
        const val ACTION_ORDER = 3
    }
}
