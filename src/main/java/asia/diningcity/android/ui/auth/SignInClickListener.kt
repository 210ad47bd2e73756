/*
 * One click listener serves the sign-in screen, with branch choosing the action. The actions are
 * the WeChat consent dialog, the terms toggle, back handling, password reset, moving to the next
 * step, phone verification, dismissing the keyboard, the country-code popup, leaving the password
 * field and switching between email and mobile login. The branches read and write shared state on
 * DCSignInBaseFragment and its view model, such as formState, listItems, countryCodePopup,
 * isNewAccount and isOtpValid. Several branches call resetLayout first when the loading view is
 * visible, and then go on with the action.
 */
package asia.diningcity.android.ui.auth

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.enums.AuthMethod
import asia.diningcity.android.R
import asia.diningcity.android.adapters.ClickDispatcher
import asia.diningcity.android.component.CountryCodePopup
import asia.diningcity.android.ds.DsIconView
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.ds.UnderlineDialog
import asia.diningcity.android.utilities.RatingPopupAction

class SignInClickListener(val fragment: DCSignInBaseFragment, val branch: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(branch){
            0 -> {
                if (fragment.loadingView?.visibility == View.VISIBLE) fragment.resetLayout()
                // This is the WeChat login action. It is not run here; it is wrapped for the
                // dialog's confirm button.
                val loginAction = SignInDispatchRunnable(fragment, AuthMethod.wechat, 0)
                val dialog      = UnderlineDialog(fragment.rootView.getContext())
                val msgView     = DsTextView(fragment.rootView.context).apply {
                    setTextAppearance(fragment.rootView.context, R.style.body_regular)
                }
                val signWechat   = fragment.getString(R.string.sign_up_wechat)
                val termsText   = fragment.getString(R.string.terms_and_conditions)
                val policyText  = fragment.getString(R.string.privacy_policy)
                // The formatted text must contain the terms text and then the policy text. If
                // indexOf returned -1 or the order were reversed, setSpan would throw for the
                // invalid range.
                val fullText    = String.format(signWechat, termsText, policyText)
                val spannable   = SpannableString(fullText)

                val startTerms  = fullText.indexOf(termsText)
                // The whole text up to the policy is covered by spans: branch 2 before and between
                // the links, 0 on the terms and 1 on the policy. For example, in "Agree to Terms
                // and Policy" the spans are 0..9 (2), 9..14 (0), 14..19 (2) and 19..25 (1).
                spannable.setSpan(asia.diningcity.android.ui.auth.AccountSetupClickListener(2, dialog), 0, startTerms,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(asia.diningcity.android.ui.auth.AccountSetupClickListener(0, dialog), startTerms, startTerms + termsText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val startPolicy = fullText.indexOf(policyText)
                spannable.setSpan(asia.diningcity.android.ui.auth.AccountSetupClickListener(2, dialog),startTerms + termsText.length,startPolicy,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(asia.diningcity.android.ui.auth.AccountSetupClickListener(1, dialog), startPolicy, startPolicy + policyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // LinkMovementMethod lets the clickable spans in the text receive taps.
                msgView.movementMethod = LinkMovementMethod.getInstance()
                msgView.text           = spannable
                msgView.textAlignment  = View.TEXT_ALIGNMENT_CENTER
                // The dialog's default content is replaced by the message view.
                dialog.contentContainer.removeAllViews()
                dialog.contentContainer.addView(msgView)

                dialog.confirmButton.setButtonText(fragment.getString(R.string.agree_and_continue))
                val agreeAction = SignInDispatchRunnable(fragment, loginAction, 2)
                // The agree action wraps loginAction, so the WeChat login runs only after the user
                // agrees in the dialog.
                dialog.confirmButton.setOnClickListener(ClickDispatcher(RatingPopupAction(2, agreeAction), 6, dialog))
                // Back and outside taps do not close the dialog, so only its buttons end it.
                dialog.setCancelable(false)
                dialog.show()
            }
            1 -> {
                val viewModel = fragment.viewModel
                // Flips the current termsAccepted value in the form state.
                viewModel.setTermsAccepted(!viewModel.formState.termsAccepted)
            }
            2 -> {
                // Back first leaves the loading state. Only when the loading view is not showing
                // does it finish the activity.
                if (fragment.loadingView?.visibility == View.VISIBLE) fragment.resetLayout()
                else fragment.activity?.finish()
            }
            3 -> {
                fragment.isTermsShown = false
                fragment.viewModel.errorMessage.j(null)
                // The reset screen shares this fragment's accountRepository. It is pushed after
                // the terms flag and error are reset.
                fragment.replaceFragment(DCResetPasswordFragment().also { it.accountRepository = fragment.accountRepository }, null, true)
            }
            4 -> {
                // Fires the root view's own click listener before the next step.
                fragment.rootView.callOnClick()
                val nextStepRunnable = SignInStepRunnable(fragment, 0)
                val act = fragment.activity
                // When s9.a_2.q0 is true for the activity, the keyboard is hidden and the step
                // runs 200 ms later. Otherwise it runs at once.
                if (act != null && s9.a_2.q0(act)) {
                    fragment.hideKeyboard(fragment.rootView)
                    fragment.rootView.postDelayed(nextStepRunnable, 200)
                } else {
                    nextStepRunnable.run()
                }
            }
            5 -> {
                val phoneFragment = DCVerifyAccountFragment2()
                phoneFragment.accountRepository = fragment.accountRepository
                // The verification fragment is opened with loading already set to true.
                phoneFragment.loading = true
                fragment.replaceFragment(phoneFragment, null, true)
            }
            6 -> {
                // Hides the keyboard and clears focus from both input fields.
                fragment.hideKeyboard(fragment.rootView)
                fragment.inputValueField?.clearFocus()
                fragment.passwordInput?.clearFocus()
            }
            7 -> {
                fragment.viewModel.errorMessage.j(null)
                // Nothing happens until the country list has been loaded into listItems.
                if (fragment.listItems.isNullOrEmpty()) return

                // The popup is created once and reused. CountryCodeListener handles the selection,
                // and SignInStepRunnable branch 1 is passed as its other action.
                if (fragment.countryCodePopup == null) {
                    fragment.countryCodePopup = CountryCodePopup(
                        fragment.rootView.context,
                        CountryCodeListener(fragment),
                        RatingPopupAction(2, SignInStepRunnable(fragment, 1))
                    )
                }
                // Prevents opening the popup twice.
                if (fragment.isPopupShowing) return

                fragment.countryCodePopup?.show(
                    fragment.nextContainer,
                    fragment.listItems!!,
                    fragment.countryCode
                )
                // While the popup is open, the chevron points up, the keyboard is hidden and the
                // input loses focus. The container is restyled and the divider is hidden.
                fragment.arrowIcon?.setIconName(DsIconView.IconName.CHEVRON_UP)
                fragment.rootView.let { root ->
                    val inputManager = root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(root.windowToken, 0)
                    fragment.inputValueField?.clearFocus()
                    fragment.inputContainer?.setBackgroundResource(R.drawable.round_corner_white_50)
                    root.findViewById<View>(R.id.divider_line).visibility = View.INVISIBLE
                }
            }
            8 -> {
                // With the password field visible, the form goes back to account entry: the
                // password is cleared, the existed, new-account and OTP flags are reset and inputs
                // are revalidated. Step 2 then runs after 100 ms.
                if (fragment.passwordInputLayout?.visibility == View.VISIBLE) {
                    fragment.passwordInput?.setText("")
                    fragment.viewModel.setExisted(false)
                    fragment.isNewAccount = false
                    fragment.isOtpValid = false
                    fragment.showInputError(null)
                    fragment.validateInputs()
                    fragment.hideKeyboard(fragment.rootView)
                    fragment.inputValueField.postDelayed(SignInStepRunnable(fragment, 2), 100)
                } else {
                    val act = fragment.activity ?: return
                    // Without the password field, step 3 runs after 100 ms, but only when
                    // s9.a_2.q0 is false.
                    if (!s9.a_2.q0(act)) {
                        fragment.inputValueField?.postDelayed(SignInStepRunnable(fragment, 3), 100)
                    }
                }
            }
            9 -> {
                if (fragment.loadingView?.visibility == View.VISIBLE) {
                    fragment.resetLayout()
                }
                // Both inputs are cleared and the account flags are reset before the login method
                // changes.
                if (fragment.inputValueField.getText() != null) fragment.inputValueField.getText()?.clear()
                fragment.passwordInput.setText("")
                fragment.viewModel.setExisted(false)
                fragment.viewModel.formState.run {
                    // The stored value for the method being switched to is cleared. For example,
                    // moving from mobile to email sets email to null, so an old email does not
                    // come back.
                    if (loginMethod == AuthMethod.mobile) {
                        email = null
                        fragment.viewModel.setLoginMethod(AuthMethod.email)
                    } else {
                        mobile = null
                        fragment.viewModel.setLoginMethod(AuthMethod.mobile)
                    }
                }
                fragment.isNewAccount = false
                fragment.isOtpValid = false
                fragment.showInputError(null)
                // Revalidates the form after the error is cleared.
                fragment.validateInputs()
            }
            else -> {
                // Any branch above 9 does the same as branch 9, step for step.
                if (fragment.loadingView?.visibility == View.VISIBLE) {
                    fragment.resetLayout()
                }
                if (fragment.inputValueField.getText() != null) fragment.inputValueField.getText()?.clear()
                fragment.passwordInput.setText("")
                fragment.viewModel.setExisted(false)
                fragment.viewModel.formState.run {
                    if (loginMethod == AuthMethod.mobile) {
                        email = null
                        fragment.viewModel.setLoginMethod(AuthMethod.email)
                    } else {
                        mobile = null
                        fragment.viewModel.setLoginMethod(AuthMethod.mobile)
                    }
                }

                fragment.isNewAccount = false
                fragment.isOtpValid = false
                fragment.showInputError(null)
                fragment.validateInputs()
            }
        }
    }
}
