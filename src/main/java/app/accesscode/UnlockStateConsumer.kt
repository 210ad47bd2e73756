package app.accesscode

import asia.diningcity.android.R
import asia.diningcity.android.model.DCDeepLinkDataModel
import java.util.function.Consumer

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Handles the unlock state of a deep-linked access code.
 *
 * An already unlocked code finishes right away; otherwise the access
 * code detail is fetched for the deep link's project.
 */
class UnlockStateConsumer(
    private val view: AccessCodeFlow.AccessCodeView,
    private val flow: AccessCodeFlow,
    private val accessId: String,
    private val deepLink: DCDeepLinkDataModel
) : Consumer<String?> {

    override fun accept(state: String?) {
        if (state == "unlocked") {
            view.hideLoading()
            val errorMsg = flow.context.getString(R.string.already_unlocked)
            view.showError(errorMsg)
            view.finishWithAccessId(accessId)
            view.onComplete()
        } else {
            val projectId = deepLink.project!!
            val code = deepLink.acc
            view.showLoading()

            val disposable = flow.apiClient.getAccessCodeDetail(code, projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(AccessCodeFetchObserver(view = view, accessId = accessId, flow = flow))

            flow.disposables.add(disposable)
        }
    }
}
