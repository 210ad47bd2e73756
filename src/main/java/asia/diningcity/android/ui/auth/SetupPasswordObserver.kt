/*
 * Observer for DCSetupPasswordFragment whose branch selects which LiveData it handles. Branch 0
 * waits for the fragment's ready flag, then wires the click listeners and text watchers and
 * registers branches 3 and 1 as observers. Branch 1 turns an AuthStep into navigation. Branch 2
 * decides from the form whether the submit button is enabled. Other branches show or clear an
 * error message. All of them read and change the fragment's views directly.
 */
package asia.diningcity.android.ui.auth

import android.view.View
import androidx.lifecycle.Observer
import app.enums.AccountSetupStep
import asia.diningcity.android.FullscreenMode
import asia.diningcity.android.R
import asia.diningcity.android.fragments.DCBaseFragment
import asia.diningcity.android.ui.auth.repositories.AuthRepository
import asia.diningcity.android.ui.auth.viewmodels.PasswordResetForm

class SetupPasswordObserver(val fragment: DCSetupPasswordFragment, val branch: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when(branch){
            0 -> {  val initDone = value as Boolean? ?: return
                // Listeners and observers are attached only once the fragment reports it is ready
                if (initDone) {
                    // The root view gets SetupPasswordClickListener branch 1 and the submit button
                    // gets branch 2.
                    fragment.rootView.setOnClickListener(SetupPasswordClickListener(fragment, 1))
                    fragment.passwordInput.addTextChangedListener(PasswordSetupWatcher(fragment))
                    fragment.confirmPasswordInput.addTextChangedListener(PasswordConfirmWatcher(fragment))
                    fragment.submitButton.setOnClickListener(SetupPasswordClickListener(fragment, 2))
                    // Observing with viewLifecycleOwner ties both subscriptions to the fragment's
                    // view, so they stop when the view is destroyed.
                    fragment.viewModel.errorLiveData.observe(fragment.viewLifecycleOwner, SetupPasswordObserver(fragment, 3))
                    fragment.viewModel.navigationLiveData.observe(fragment.viewLifecycleOwner, SetupPasswordObserver(fragment, 1))
                }
            }
            1 -> {  val step = value as AuthRepository.AuthStep? ?: return
                when (step) {
                    // The email fragment reuses this fragment's repository and is told it was
                    // reached from the password setup step.
                    AuthRepository.AuthStep.setupEmail -> {
                        val emailFragment = EmailSetupFragment()
                        emailFragment.userRepository = fragment.repository
                        emailFragment.screenSource = AccountSetupStep.setupPassword
                        emailFragment.fullscreenType = FullscreenMode.fullscreen_show_status
                        fragment.replaceFragment(emailFragment, null, true)
                    }
                    // Returns to the sign-in screen by popping back to the fragment tagged
                    // "DCSignInFragment". AuthSteps not listed below are ignored.
                    AuthRepository.AuthStep.signIn -> DCBaseFragment.popFragmentByTag("DCSignInFragment")
                    AuthRepository.AuthStep.passwordResetSuccess -> fragment.replaceFragment(PasswordResetSuccessFragment(), null, true)
                    else -> {}
                }
            }
            2 -> {  val form = value as PasswordResetForm? ?: return
                with(fragment) {
                    // A null isValid is treated as false.
                    val valid = form.isValid ?: false
                    val pwd = form.password
                    val cfm = form.confirmPassword
                    if (valid) {
                        submitButton.isEnabled = true
                    } else if (!pwd.isNullOrEmpty()) {
                        // When the form is not marked valid but both fields are filled, the button
                        // follows the three password rules. For example, rules [true, false, true]
                        // leave it disabled. This path leaves errorText as it is.
                        if (!cfm.isNullOrEmpty()) {
                            // All three password rules have to pass
                            val rules = DCSetupPasswordFragment.checkPasswordRules(pwd)
                            submitButton.isEnabled = rules[0] && rules[1] && rules[2]
                        } else {
                            // If either field is empty, the button is disabled and any error is
                            // hidden.
                            submitButton.isEnabled = false
                            errorText.visibility = View.GONE
                        }
                    } else {
                        submitButton.isEnabled = false
                        errorText.visibility = View.GONE
                    }
                    // keyboardShown makes loadingLiveData receive true only on the first form
                    // update.
                    if (!keyboardShown) {
                        keyboardShown = true
                        viewModel.loadingLiveData.setValue(true)
                    }
                }
            }
            else -> { val msg = value as String?
                with(fragment) {
                    // A non-empty message is shown and the confirm field gets the black
                    // background. A null or empty message hides the error, and updateBackground
                    // restores the field.
                    if (msg != null && msg.isNotEmpty()) {
                        errorText.visibility = View.VISIBLE
                        errorText.text = msg
                        confirmPasswordLayout?.let { it.setBackgroundResource(R.drawable.bg_field_black) }
                    } else {
                        errorText.visibility = View.GONE
                        confirmPasswordLayout?.updateBackground()
                    }
                }
            }
        }
    }
}
