/*
 * Turns deep-link data carrying a project and an access id into an unlocked event access, and
 * reports each outcome to the caller through a Callback. handle drops incomplete data and stops
 * early when preferences or the event service already report the project as unlocked. Otherwise
 * getAccessCodeDetail fetches the code: codes that need authentication open a web view with a URL
 * built by injectWebViewParams, and the rest go to verifyAndUnlock, which validates the code and
 * saves the access. Both requests run on the io scheduler, deliver on the main thread and join the
 * shared CompositeDisposable, and paths that end the flow call onComplete last.
 */
package asia.diningcity.android.ui.event.access

import android.content.Context
import android.net.Uri

import asia.diningcity.android.R
import app.enums.AccessCategory
import asia.diningcity.android.global.DCShared
import asia.diningcity.android.model.DCAccessCodeModel
import asia.diningcity.android.model.DCDeepLinkDataModel
import asia.diningcity.android.model.DCEventAccessModel
import asia.diningcity.android.model.DCGeneralNewResponseModel
import asia.diningcity.android.rest.ApiClientRx
import asia.diningcity.android.rest.DCRetrofitException
import asia.diningcity.android.utilities.DCEventServiceManager
import asia.diningcity.android.utilities.DCPreferencesUtils

import com.google.gson.Gson

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Handles Branch deep link flow for prebooking access codes.
 *
 * Flow: verify not already unlocked → fetch access code info → verify code → unlock & navigate.
 */
class DCAccessCodeDeepLinkHandler(
    private val context: Context,
    private val apiClientRx: ApiClientRx,
    private val disposable: CompositeDisposable
) {

    /**
     * Implemented by the screen that runs the flow. The handler fixes the order of calls:
     * onDismissHud comes before any toast or navigation, and onComplete closes each finished path.
     */
    interface Callback {
        fun onShowLoadingHud()
        fun onDismissHud()
        fun onGoToHomePage(project: String)
        fun onSendDeepLink(url: String)
        fun onOpenAccessCodeWebView(webUrl: String, code: DCAccessCodeModel, project: String)
        fun onShowToast(message: String)
        fun onComplete()
    }

    fun handle(data: DCDeepLinkDataModel, callback: Callback) {
        val project = data.project
        val accessId = data.acc

        // Incomplete data ends the flow silently, with no toast and no navigation.
        if (project.isNullOrEmpty() || accessId.isNullOrEmpty()) {
            callback.onDismissHud()
            callback.onComplete()
            return
        }

        // The stored access is checked first, so an already unlocked project needs no network
        // call.
        if (DCPreferencesUtils.getEventAccess(context, project) != null) {
            callback.onDismissHud()
            callback.onShowToast(context.getString(R.string.access_code_already_unlocked))
            callback.onGoToHomePage(project)
            callback.onComplete()
            return
        }

        // Only the exact type "unlocked" stops here; any other value, including an unknown one,
        // goes on to fetch the code details.
        DCEventServiceManager.shared.checkMemberAccessValidation(context, project) { type ->
            when (type) {
                "unlocked" -> {
                    callback.onDismissHud()
                    callback.onShowToast(context.getString(R.string.access_code_already_unlocked))
                    callback.onGoToHomePage(project)
                    callback.onComplete()
                }
                else -> getAccessCodeDetail(data, callback)
            }
        }
    }

    private fun getAccessCodeDetail(data: DCDeepLinkDataModel, callback: Callback) {
        // The non-null assertion holds because handle returns on a null or empty project before it
        // reaches this call.
        val project = data.project!!
        val accessId = data.acc
        callback.onShowLoadingHud()

        val observable = apiClientRx.getAccessCodeDetailRx(accessId, project)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val observer = object : DisposableObserver<DCAccessCodeModel>() {
            override fun onNext(model: DCAccessCodeModel) {
                callback.onDismissHud()
                // A null needAuth counts as false, so the code goes straight to verification.
                if (model.needAuth == true) {
                    val deeplink = model.deeplinkUrl
                    if (!deeplink.isNullOrEmpty()) {
                        // For example, a link whose extras_info holds an H5 address is rewritten
                        // so that address carries the token, language and region. That inner
                        // address is then extracted and opened directly; without either extras
                        // parameter, the whole link is opened.
                        val webUrl = injectWebViewParams(deeplink)
                        val uri = Uri.parse(webUrl)
                        val extrasInfo = uri.getQueryParameter("extras_info")
                            ?: uri.getQueryParameter("extra_info")
                        val resolvedUrl = extrasInfo ?: webUrl
                        callback.onOpenAccessCodeWebView(resolvedUrl, model, project)
                    } else {
                        callback.onShowToast(context.getString(R.string.access_code_invalid))
                        callback.onGoToHomePage(project)
                    }
                    // Only the authentication branch completes here; verifyAndUnlock calls
                    // onComplete itself on each of its paths.
                    callback.onComplete()
                } else {
                    verifyAndUnlock(model, project, callback)
                }
            }

            // A failed detail request shows no toast and causes no navigation; it only ends the
            // flow.
            override fun onError(e: Throwable) {
                callback.onDismissHud()
                callback.onComplete()
            }

            override fun onComplete() {}
        }

        // Clearing the shared CompositeDisposable cancels the request, so none of these callbacks
        // run after the owner is gone.
        disposable.add(observable.subscribeWith(observer))
    }

    /**
     * Expects the caller to have shown the HUD. On success, it stores the access under the same
     * project key that handle reads with getEventAccess.
     */
    internal fun verifyAndUnlock(model: DCAccessCodeModel, project: String, callback: Callback) {
        val code = model.code

        // A missing code cannot be validated and is treated as invalid.
        if (code == null) {
            callback.onDismissHud()
            callback.onShowToast(context.getString(R.string.access_code_invalid))
            callback.onGoToHomePage(project)
            callback.onComplete()
            return
        }

        val observable = apiClientRx.checkAccessCodeValidationRx(
            AccessCategory.access,
            project,
            code,
            null,
            null,
            null,
            null
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val observer = object : DisposableObserver<DCAccessCodeModel>() {
            override fun onNext(responseModel: DCAccessCodeModel) {
                // The stored record keeps the code as its id and an empty accessCode. Any stored
                // value for the project makes handle stop early on later deep links.
                val eventAccessModel = DCEventAccessModel()
                eventAccessModel.id = code
                eventAccessModel.accessCode = ""
                val json = Gson().toJson(eventAccessModel)
                DCPreferencesUtils.setEventAccess(context, project, json)

                callback.onDismissHud()
                val redirectLink = responseModel.redirectLink
                // A blank or whitespace-only redirect link falls back to the project home page.
                if (!redirectLink.isNullOrBlank()) {
                    callback.onSendDeepLink(redirectLink)
                } else {
                    callback.onGoToHomePage(project)
                }
                callback.onComplete()
            }

            override fun onError(e: Throwable) {
                callback.onDismissHud()
                // A non-DCRetrofitException makes the cast throw, which is caught and gives null.
                // A null error body or an empty fullMessages list also gives null, and each of
                // these cases falls back to the generic invalid-code text.
                val message = try {
                    val errorModel = (e as DCRetrofitException)
                        .getErrorBodyAs(DCGeneralNewResponseModel::class.java)
                    errorModel?.fullMessages?.firstOrNull()
                } catch (ex: Exception) {
                    null
                } ?: context.getString(R.string.access_code_invalid)
                callback.onShowToast(message)
                // Every validation failure also sends the user to the project home page.
                callback.onGoToHomePage(project)
                callback.onComplete()
            }

            override fun onComplete() {}
        }

        disposable.add(observable.subscribeWith(observer))
    }

    companion object {
        @JvmStatic
        fun injectWebViewParams(branchUrl: String): String {
            val uri = Uri.parse(branchUrl)
            val accessInfo = uri.getQueryParameter("extras_info")
                ?: uri.getQueryParameter("extra_info")
            // A value without a scheme is not treated as a URL and is left alone.
            if (accessInfo.isNullOrEmpty() || Uri.parse(accessInfo).scheme == null) {
                return branchUrl
            }

            val finalAccessUrl = Uri.parse(accessInfo)
                .buildUpon()
                .apply {
                    val token = DCShared.currentUser?.privateToken
                    if (token != null) {
                        appendQueryParameter("private_token", token)
                    }
                    val lang = DCPreferencesUtils.getLanguage(DCShared.app)
                    if (lang != null) {
                        appendQueryParameter("lang", lang.id())
                    }
                    DCShared.currentRegion?.keyword?.let {
                        appendQueryParameter("region", it)
                    }
                }
                .build()
                .toString()

            // clearQuery drops every other outer parameter, including the extra_info spelling. The
            // result therefore carries only extras_info, which getAccessCodeDetail reads back.
            return uri.buildUpon()
                .clearQuery()
                .appendQueryParameter("extras_info", finalAccessUrl)
                .build()
                .toString()
        }
    }
}
