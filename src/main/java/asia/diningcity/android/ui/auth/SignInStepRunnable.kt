/*
 * Runs one step of the sign-in screen, chosen by action, when posted to a handler or view.
 * STEP_CHECK_TERMS either submits at once or, when the state holds a SignInState that isn't
 * loading, shows a non-cancelable terms dialog. That dialog's agree button gets a callback holding
 * a STEP_ACCEPT_TERMS runnable, which accepts the terms and then submits. STEP_EXPAND_CONTENT
 * reveals the phone input and posts STEP_RESET_FIRST_LOAD 500 ms later to clear isFirstLoad. Every
 * step touches views, so it must run on the main thread.
 */
package asia.diningcity.android.ui.auth

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import asia.diningcity.android.R
import asia.diningcity.android.adapters.ClickDispatcher
import asia.diningcity.android.ds.DsButtonView
import asia.diningcity.android.ds.DsIconView
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.ds.UnderlineDialog
import asia.diningcity.android.ui.auth.viewmodels.SignInState
import asia.diningcity.android.utilities.AppUtils
import asia.diningcity.android.utilities.RatingPopupAction

class SignInStepRunnable(
    val fragment: DCSignInBaseFragment,
    val action: Int,
) : Runnable {
    override fun run() {
        val runnableFragment = fragment
        when (action) {
            STEP_CHECK_TERMS -> {
                val viewModel = runnableFragment.viewModel
                val state = viewModel.state
                state.j(viewModel.currentState)
                // If d() is null, or the SignInState it holds is loading, no dialog is shown and
                // control falls through to submit().
                if (state.d() != null) {
                    val currentViewModel = runnableFragment.viewModel
                    val currentStateData = currentViewModel.state
                    currentStateData.j(currentViewModel.currentState)
                    if (!(currentStateData.d() as SignInState).loading) {
                        // Built before the dialog and handed to the agree button's callback.
                        val termsRunnable = SignInStepRunnable(
                            runnableFragment, STEP_ACCEPT_TERMS
                        )
                        // The dialog is created on each run and passed to every span listener, so
                        // each span's click is tied to this dialog.
                        val signInDialog = UnderlineDialog(runnableFragment.rootView.context)

                        val message = DsTextView(runnableFragment.rootView.context)
                        message.setTextAppearance(runnableFragment.rootView.context,
                            R.style.DialogMessageStyle)

                        val terms = String.format(
                            runnableFragment.getString(R.string.terms_of_service_agree_message),
                            runnableFragment.getString(R.string.tos),
                            runnableFragment.getString(R.string.privacy_policy)
                        )
                        val spanText = SpannableString(terms)

                        val tosStart = terms.indexOf(runnableFragment.getString(R.string.tos))
                        spanText.setSpan(
                            asia.diningcity.android.ui.auth.AccountSetupClickListener(
                                2,
                                signInDialog
                            ), 0, tosStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        val tosEnd = tosStart + runnableFragment.getString(R.string.tos).length
                        spanText.setSpan(
                            asia.diningcity.android.ui.auth.AccountSetupClickListener(
                                0,
                                signInDialog
                            ), tosStart, tosEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        val privacyStart =
                            terms.indexOf(runnableFragment.getString(R.string.privacy_policy))
                        spanText.setSpan(
                            asia.diningcity.android.ui.auth.AccountSetupClickListener(
                                2,
                                signInDialog
                            ),
                            tosEnd,
                            privacyStart,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        val privacyEnd =
                            privacyStart + runnableFragment.getString(R.string.privacy_policy).length
                        spanText.setSpan(
                            asia.diningcity.android.ui.auth.AccountSetupClickListener(
                                1,
                                signInDialog
                            ), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        // LinkMovementMethod lets the text view pass taps on to the spans' click
                        // handling.
                        message.setMovementMethod(LinkMovementMethod.getInstance())
                        message.setText(spanText)
                        message.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)

                        // Replace the dialog content with the terms message
                        val contentView = signInDialog.contentViewLazy
                        (contentView.value as FrameLayout).removeAllViews()
                        (contentView.value as FrameLayout).addView(message)

                        val agreeText = runnableFragment.getString(R.string.agree_btn)
                        val buttonView = signInDialog.buttonViewLazy
                        (buttonView.value as DsButtonView).setButtonText(agreeText)
                        // The agree click goes through ClickDispatcher and RatingPopupAction to
                        // this callback, which also receives termsRunnable and 3.
                        val agreeCallback = SignInDialogCallback(runnableFragment, termsRunnable, 3)
                        (buttonView.value as DsButtonView).setOnClickListener(
                            ClickDispatcher(
                                RatingPopupAction(2, agreeCallback),
                                6,
                                signInDialog
                            )
                        )
                        // The dialog is not cancelable, so back presses and outside taps can't
                        // dismiss it; the return then skips the direct submit below.
                        signInDialog.setCancelable(false)
                        signInDialog.show()
                        return
                    }
                }
                runnableFragment.viewModel.submit()
            }

            STEP_EXPAND_CONTENT -> {
                runnableFragment.backIcon.iconName =
                    DsIconView.IconName.CHEVRON_DOWN

                // Stays true until the STEP_RESET_FIRST_LOAD runnable posted below runs 500 ms
                // later.
                runnableFragment.isFirstLoad = true

                // Resource 0 removes the container's background.
                runnableFragment.contentContainer.setBackgroundResource(0)
                runnableFragment.rootView.findViewById<View>(R.id.phoneInputScrollView).setVisibility(View.VISIBLE)

                AppUtils.getMainHandler().postDelayed(
                    SignInStepRunnable(
                        runnableFragment, STEP_RESET_FIRST_LOAD
                    ), 500L
                )
            }

            STEP_FOCUS_INPUT -> {
                runnableFragment.inputField.requestFocus()
                // Focus is taken at once and requested again through requestFocusDelayed;
                // STEP_FOCUS_INPUT_AGAIN does exactly the same.
                runnableFragment.requestFocusDelayed(runnableFragment.inputField)
            }

            STEP_FOCUS_INPUT_AGAIN -> {
                runnableFragment.inputField.requestFocus()
                runnableFragment.requestFocusDelayed(runnableFragment.inputField)
            }

            STEP_ACCEPT_TERMS -> {
                // Terms are marked accepted before submit() so the submission runs with the flag
                // set.
                runnableFragment.viewModel.setTermsAccepted(true)
                runnableFragment.viewModel.submit()
            }

            else -> {
                // Handles STEP_RESET_FIRST_LOAD and any action code not listed above.
                runnableFragment.isFirstLoad = false
            }
        }
    }

    companion object {
        /**
         * These are the action codes passed to the constructor; the values 0 to 5 select the
         * branches of run().
         */
        private const val STEP_CHECK_TERMS = 0
        private const val STEP_EXPAND_CONTENT = 1
        private const val STEP_FOCUS_INPUT = 2
        private const val STEP_FOCUS_INPUT_AGAIN = 3
        private const val STEP_ACCEPT_TERMS = 4
        private const val STEP_RESET_FIRST_LOAD = 5
    }
}
