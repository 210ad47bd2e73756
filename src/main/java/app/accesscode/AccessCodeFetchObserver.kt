/*
 * Handles the access code detail fetched for a deep link, on the main thread. If the code needs
 * auth, it opens a deeplink built by BranchUrlHelper. If the model has no code, it shows an error
 * and finishes. Otherwise it starts a validation call, and AccessCodeValidateObserver handles the
 * result. That subscription is added to the flow's shared disposables, so it is cleared along with
 * everything else the flow owns.
 */
package app.accesscode

import app.enums.AccessCategory
import android.net.Uri
import asia.diningcity.android.R
import asia.diningcity.android.model.DCAccessCodeModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class AccessCodeFetchObserver(
    private val view: AccessCodeFlow.AccessCodeView,
    private val accessId: String,
    private val flow: AccessCodeFlow
) : DisposableObserver<DCAccessCodeModel>() {

    override fun onNext(model: DCAccessCodeModel) {
        view.hideLoading()

        if (model.needAuth == true) {
            // Web-form auth redirect - augment deeplink with session params.
            val deeplinkUrl = model.deeplinkUrl
            if (!deeplinkUrl.isNullOrEmpty()) {
                // The helper returns the URL unchanged when it has no inner URL with a scheme;
                // otherwise the inner URL comes back under extras_info alone.
                val augmented = AccessCodeFlow.BranchUrlHelper.appendSessionParams(deeplinkUrl)
                val source = Uri.parse(augmented)
                val accInfoParam = source.getQueryParameter("extras_info")
                    ?: source.getQueryParameter("extra_info")
                // The inner web URL, now with the session params, is what gets opened; the whole
                // augmented URL is used only when it carries no inner URL.
                val deeplink = accInfoParam ?: augmented

                view.openDeeplink(deeplink, model, accessId)
            } else {
                // No deeplink URL - no destination.
                val errorMsg = flow.context.getString(R.string.access_code_page_error)
                view.showError(errorMsg)
                view.finishWithAccessId(accessId)
            }
            view.onComplete()
            // Returning here keeps auth-required models away from the code check and validation
            // below.
            return
        }

        val responseCode = model.code
        if (responseCode == null) {
            // No code - treat as error
            view.hideLoading()
            val errorMsg = flow.context.getString(R.string.access_code_page_error)
            view.showError(errorMsg)
            view.finishWithAccessId(accessId)
            view.onComplete()
            return
        }

        // The category is always access here, and the returned code goes in as the validate
        // observer's eventId.
        val validateDisposable = flow.apiClient.checkAccessCodeValidation(
            AccessCategory.access,
            accessId,
            responseCode,
            null,
            null,
            null,
            null
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(AccessCodeValidateObserver(responseCode, flow, accessId, view))

        // Registering it lets clearing the flow's disposables cancel an in-flight validation.
        flow.disposables.add(validateDisposable)
    }

    /**
     * A failed fetch ends the same way as a model without a code: generic message, then finish.
     */
    override fun onError(e: Throwable) {
        view.hideLoading()
        val errorMsg = flow.context.getString(R.string.access_code_page_error)
        view.showError(errorMsg)
        view.finishWithAccessId(accessId)
        view.onComplete()
    }

    override fun onComplete() {}
}
