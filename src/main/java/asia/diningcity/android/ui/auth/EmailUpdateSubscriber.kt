/*
 * Handles the result of an email update request for EmailSetupFragment. onNext reads the response
 * as a DCGeneralNewResponseModel. On success it copies the submitted email and promotion flag into
 * the activity-scoped DataViewModel, shows a toast and navigates back. On failure it shows the
 * first server message. Both onNext and onError re-enable the fragment's next button at the end.
 */
package asia.diningcity.android.ui.auth

import android.view.View
import asia.diningcity.android.R
import asia.diningcity.android.model.DCGeneralNewResponseModel
import asia.diningcity.android.model.DCUpdateAccountModel
import asia.diningcity.android.rest.ApiException
import asia.diningcity.android.viewmodels.DataViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * model holds the submitted values, and only its email and promotion are copied into the stored
 * data on success.
 */
class EmailUpdateSubscriber(
    val fragment: EmailSetupFragment,
    val model: DCUpdateAccountModel
) : DisposableObserver<Any>() {
    /**
     * The first message of an ApiException's body is shown. Any other error (no body, as on a
     * network error, or a failed cast or parse, which is printed) shows the throwable's own
     * message. The button is re-enabled in every case so the user can retry.
     */
    override fun onError(error: Throwable) {
        var errorMessage: String? = null
        try {
            val errorBody = (error as ApiException).getErrorBodyAs(DCGeneralNewResponseModel::class.java)
            if (errorBody?.fullMessages != null && errorBody.fullMessages?.isNotEmpty() == true) {
                // If the first message is itself null, errorMessage becomes "" rather than staying
                // null, so an empty error is shown instead of the throwable's message.
                errorMessage = errorBody.fullMessages?.getOrNull(0) ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        fragment.showError(errorMessage ?: error.localizedMessage ?: error.toString())
        fragment.nextButton?.setEnabled(true)
    }

    override fun onComplete() {}

    override fun onNext(response: Any) {
        // A response of any other type throws a ClassCastException here.
        val generalResponse = response as DCGeneralNewResponseModel
        if (generalResponse.status) {
            fragment.errorText?.setVisibility(View.GONE)
            val activity    = fragment.requireActivity()
            // The provider is scoped to the activity, so this returns the same DataViewModel
            // instance that other fragments of that activity share.
            val factory     = ViewModelProvider(activity)
            val viewModel = factory.get(DataViewModel::class.java)
            fragment.viewModel = viewModel
            // If no data is stored, the update is skipped. A stored value of another type makes
            // this cast throw.
            val storedData  = viewModel.data?.value as DCUpdateAccountModel?
            storedData?.let {
                it.email = model.email
                it.promotion = model.promotion
                // Assigning the mutated object back sets the value again, so LiveData observers
                // are notified.
                fragment.viewModel?.data?.value = it
            }
            android.widget.Toast.makeText(
                fragment.context,
                fragment.getString(R.string.email_success),
                android.widget.Toast.LENGTH_LONG
            ).show()
            fragment.navigateBack()
        } else {
            // When status is false and there are no messages, nothing is shown and only the button
            // is re-enabled.
            if (generalResponse.fullMessages != null && generalResponse.fullMessages?.isNotEmpty() == true) {
                val errorMessage = generalResponse.fullMessages?.getOrNull(0) ?: ""
                fragment.showError(errorMessage)
            }
        }
        fragment.nextButton?.setEnabled(true)
    }
}
