/*
 * Handles the result of validating an access code. On success, it records a pre-booking history
 * entry under accessId. It then opens the server's redirect link, or finishes when there is none.
 * On failure, it shows the first message from the server's error body, or the generic page error
 * when none can be read. Both paths end with view.onComplete.
 */
package app.accesscode

import asia.diningcity.android.R
import asia.diningcity.android.model.DCAccessCodeModel
import asia.diningcity.android.model.DCEventAccessModel
import asia.diningcity.android.model.DCGeneralNewResponseModel
import asia.diningcity.android.rest.ApiException
import asia.diningcity.android.utilities.PreferenceUtils
import com.google.gson.Gson

import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * RxJava observer for access-code POST validation response.
 *
 * Handles: success navigation, error-body parsing via
 * [ApiException.parseErrorBody] for server-readable failures, and
 * generic fallback error.
 */
class AccessCodeValidateObserver(
    private val eventId: String,
    private val flow: AccessCodeFlow,
    private val accessId: String,
    private val view: AccessCodeFlow.AccessCodeView
) : DisposableObserver<DCAccessCodeModel>() {

    override fun onNext(model: DCAccessCodeModel) {
        // Record the validated code in the pre-booking history
        val suppressEntry = DCEventAccessModel()
        suppressEntry.id = eventId
        // The entry keeps only the code as id; the stored access code is left empty.
        suppressEntry.accessCode = ""
        val historyJson = Gson().toJson(suppressEntry)
        PreferenceUtils.addPreBookingHistory(flow.context, accessId, historyJson)

        view.hideLoading()

        val redirectLink = model.redirectLink
        // A null or whitespace-only link counts as absent and finishes the flow instead.
        if (redirectLink != null && !redirectLink.isBlank()) {
            view.openRedirect(redirectLink)
        } else {
            view.finishWithAccessId(accessId)
        }
        view.onComplete()
    }

    override fun onError(e: Throwable) {
        view.hideLoading()

        var errorMsg: String? = null
        try {
            // Errors that are not ApiException throw on this cast, are swallowed below and leave
            // errorMsg null.
            val errorResponse = (e as ApiException)
                .parseErrorBody(DCGeneralNewResponseModel::class.java) as? DCGeneralNewResponseModel
            if (errorResponse != null) {
                val msgs = errorResponse.fullMessages
                if (msgs != null) {
                    // An empty message list also yields null, which falls through to the generic
                    // string.
                    errorMsg = msgs.firstOrNull()
                }
            }
        } catch (_: Exception) {
        }

        if (errorMsg == null) {
            errorMsg = flow.context.getString(R.string.access_code_page_error)
        }

        view.showError(errorMsg)
        view.finishWithAccessId(accessId)
        view.onComplete()
    }

    override fun onComplete() {}
}
