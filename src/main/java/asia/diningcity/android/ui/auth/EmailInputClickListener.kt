/*
 * Handles the clicks of the e-mail input screen, picked by the branch number each listener was
 * built with. The submit branch reads the trimmed e-mail and the checkbox state, then calls
 * updateMember on the io scheduler. It handles the reply on SchedulerHolder's scheduler and adds
 * the subscription to the fragment's cancellable bag.
 */
package asia.diningcity.android.ui.auth

import android.view.View
import android.widget.Toast
import app.rx.android.SchedulerHolder
import asia.diningcity.android.R
import asia.diningcity.android.fragments.DCBaseFragment
import asia.diningcity.android.model.DCGeneralNewResponseModel
import asia.diningcity.android.model.DCUpdateAccountModel
import asia.diningcity.android.rest.ApiException

import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Clicks of the e-mail input screen: 0 goes back, 1 toggles the promotion checkbox, any other
 * branch submits the e-mail and promotion choice.
 */
class EmailInputClickListener(val fragment: EmailInputFragment, val branch: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (branch) {
            0 -> DCBaseFragment.popFragment()
            1 -> {
                // With no checkbox there is nothing to toggle, but the colour is still updated.
                fragment.promotionCheckbox?.let { it.setChecked(!it.isChecked) }
                fragment.updateCheckboxColor()
            }
            else -> {
                val model = DCUpdateAccountModel()
                model.email = fragment.emailInput?.text?.toString()?.trim()
                // A missing checkbox counts as no promotion.
                model.promotion = fragment.promotionCheckbox?.isChecked == true
                // Disabled until the server answers; the subscriber enables it again.
                fragment.submitButton?.isEnabled = false
                // Held in the fragment's cancellable bag, so disposing the bag stops the observer
                // from touching the fragment afterwards.
                fragment.cancellable.add(
                    fragment.restClient.updateMember(model)
                        .subscribeOn(Schedulers.io())
                        .observeOn(SchedulerHolder.getScheduler())
                        .subscribeWith(object : DisposableObserver<Any>() {
                            override fun onNext(response: Any) {
                                val result = response as DCGeneralNewResponseModel
                                // status true shows the success toast and leaves the screen.
                                // status false shows only the first full message, and nothing at
                                // all if the list is empty.
                                if (result.status) {
                                    Toast.makeText(fragment.context, fragment.getString(R.string.email_success), Toast.LENGTH_LONG).show()
                                    DCBaseFragment.popFragment()
                                } else {
                                    result.fullMessages?.firstOrNull()?.let { fragment.showError(it) }
                                }
                                // Re-enabled on either outcome so the user can submit again.
                                fragment.submitButton?.isEnabled = true
                            }

                            override fun onError(error: Throwable) {
                                // A server refusal arrives as an ApiException whose body holds
                                // fullMessages; the first one is shown, or else the exception's
                                // own message.
                                try {
                                    (error as ApiException).getErrorBodyAs(DCGeneralNewResponseModel::class.java)
                                        ?.fullMessages?.firstOrNull()?.let { fragment.showError(it) }
                                        ?: fragment.showError(error.localizedMessage ?: error.toString())
                                } catch (e: Exception) {
                                    // Any other error type fails the cast and ends here. A body
                                    // that cannot be parsed ends here too. Both fall back to the
                                    // exception's message or its toString.
                                    e.printStackTrace()
                                    fragment.showError(error.localizedMessage ?: error.toString())
                                }
                                fragment.submitButton?.isEnabled = true
                            }

                            override fun onComplete() {}
                        })
                )
            }
        }
    }
}
