/*
 * Routes each sign-in LiveData value to a handler chosen by the integer given at construction, and
 * applies it to the views and state of the shared DCSignInBaseFragment. Auth results can navigate
 * to another screen, finish the activity or switch to a verify-account layout. Form-state
 * snapshots redraw the account or password step, the terms checkbox and the loading indicators.
 * The handlers hand off to each other through the fragment's view model: the first state update
 * after a result sets inProgress to true, and the in-progress handler then binds click listeners,
 * observes the view model and sets the flag back to false. Results are cleared after being read,
 * so each one is handled once.
 */
package asia.diningcity.android.ui.auth

import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import app.enums.AppState
import app.enums.AuthMethod
import asia.diningcity.android.R
import asia.diningcity.android.ds.DsIconView
import asia.diningcity.android.ui.auth.repositories.AuthRepository.AuthStep
import asia.diningcity.android.ui.auth.viewmodels.SignInState
import asia.diningcity.android.utilities.getViewColor
import logging.AppLogger
import app.ui3.LiveDataPair

/**
 * Observer for the sign-in live data; `type` selects which one is handled.
 */
class SignInFragmentObserver(
        val fragment: DCSignInBaseFragment,
        val type: Int
) : Observer<Any?> {

        /**
         * The value arrives untyped and is cast according to type, so each instance must observe
         * only the LiveData whose value matches: 0 auth result, 1 sign-in state, 2 submit-enable
         * pair, 3 error text, 4 WeChat flag, 5 item list, 6 in-progress flag. Any other number
         * treats the value as a form-state signal. A value of the wrong class fails its cast here
         * and throws, before any handler's own try block is reached.
         */
        override fun onChanged(obj: Any?) {
                when (type) {
                        0 -> onResultLiveDataChanged(obj as AuthStep?)
                        1 -> onLiveDataChanged(obj as SignInState?)
                        2 -> onGetCanProcessLiveDataChanged(obj as LiveDataPair?)
                        3 -> onGetErrorLiveDataChanged(obj as String?)
                        4 -> onWechatLiveDataChanged(obj as Boolean?)
                        5 -> onItemsLiveDataChanged(obj as List<*>?)
                        6 -> onInProgressLiveDataChanged(obj as Boolean?)
                        else -> onFormStateLiveDataChanged(obj)
                }
        }

        /**
         * Handles an auth result, and ignores null. Skipping null matters because this method
         * writes null back to the result LiveData after reading it. Every non-null result resets
         * isTermsShown, so the next sign-in state update starts the in-progress cycle again. It
         * also sets the repository's fragment tag before branching on the step.
         */
        private fun onResultLiveDataChanged(data: AuthStep?) {
                val frag = fragment

                data?.let {
                        frag.isTermsShown = false
                        // Clearing the result makes it one-shot: the null this write delivers
                        // re-enters this method and is skipped by the let, and an observer
                        // attached later receives null instead of the old step.
                        frag.viewModel.result.value = null
                        frag.viewModel.repository.fragmentTag = "DCSignInFragment"

                        // navigate to the appropriate page according to sign-in result
                        when (it) {
                                // Every branch except verifyAccount re-enables the terms row and
                                // checkbox, which the verifyAccount branch disables.
                                AuthStep.home -> {
                                        frag.termsContainer.isClickable = true
                                        frag.termsCheckbox.isEnabled = true

                                        // The pending flag is cleared only when a deep link is
                                        // set; the deep link value itself stays in AppState when
                                        // the activity finishes.
                                        if (AppState.deepLink != null) {
                                                // reset the pending deep link flag
                                                AppState.pendingFlag = false
                                        }
                                        // process exit sign in activity
                                        if (frag.activity != null) frag.activity!!.finish()
                                }
                                // The update-account screen receives the fragment's repository, so
                                // it continues with the same account data, and it replaces the
                                // sign-in screen under the tag DCUpdateAccountFragment.
                                AuthStep.updateAccount -> {
                                        frag.termsContainer.isClickable = true
                                        frag.termsCheckbox.isEnabled = true

                                        val updateAccountFragment = DCUpdateAccountFragment()
                                        updateAccountFragment.accountRepository = frag.repository
                                        frag.replaceFragment(
                                                updateAccountFragment,
                                                "DCUpdateAccountFragment",
                                                true
                                        )
                                }
                                AuthStep.forgotPassword -> {
                                        frag.termsContainer.isClickable = true
                                        frag.termsCheckbox.isEnabled = true

                                        // Replace Sign-In Fragment with Reset Password Fragment
                                        val resetFragment = DCResetPasswordFragment()
                                        // The reset screen shares the same repository and, unlike
                                        // the update-account screen, is added without a tag.
                                        resetFragment.repository = frag.repository
                                        frag.replaceFragment(resetFragment, null, true)
                                }
                                AuthStep.verifyAccount -> {
                                        val viewModel = frag.viewModel
                                        val stateLiveData = viewModel.state
                                        // The state is read before it is reset to the initial
                                        // state, so `prevSignInState` is the one previously shown,
                                        // not the initial state.
                                        val prevSignInState = stateLiveData.value as SignInState?
                                        stateLiveData.value = viewModel.initialState

                                        // the phone number still has to be entered when the state has none
                                        var verifyAccount = true
                                        // Two cases skip the phone screen and show the verify
                                        // layout: a previous state with a non-empty mobile, and no
                                        // previous state at all. Only a previous state whose
                                        // mobile is null or empty, such as an email sign-in state,
                                        // leads to the phone input screen.
                                        if (prevSignInState != null) {
                                                val phone = prevSignInState.mobile
                                                if (phone != null && !phone.isEmpty()) {
                                                        verifyAccount = false
                                                }
                                        } else {
                                                verifyAccount = false
                                        }

                                        // The terms controls stay disabled in both outcomes below
                                        // until a later result re-enables them.
                                        frag.termsContainer.isClickable = false
                                        frag.termsCheckbox.isEnabled = false

                                        if (verifyAccount) {
                                                // The fragment, the previous state and selector 1
                                                // are bundled into the runnable that the phone
                                                // screen gets as its back callback.
                                                val onBackPress = SignInDispatchRunnable(frag, prevSignInState, 1)
                                                val loginType = frag.loginType
                                                val phoneInputFragment = PhoneInputFragment()
                                                phoneInputFragment.repository = frag.repository
                                                phoneInputFragment.backCallback = onBackPress
                                                // The phone screen gets the current login type and
                                                // no preselected country.
                                                phoneInputFragment.inputType = loginType
                                                phoneInputFragment.country = null

                                                // Replace the current fragment with the new one
                                                frag.replaceFragment(phoneInputFragment, null, true)
                                        } else {
                                                // show the verify account layout
                                                frag.signInHeader.visibility = View.GONE
                                                // Hides the whole sign-in form and shows the loading
                                                // view. The form-state handler calls resetLayout
                                                // only while this loading view is visible, which is
                                                // how this layout is left again.
                                                frag.accountInputContainer.visibility = View.GONE
                                                frag.passwordContainer.visibility = View.GONE
                                                frag.submitButton.visibility = View.GONE
                                                frag.socialDivider.visibility = View.GONE
                                                frag.socialButtonsContainer.visibility = View.GONE
                                                frag.loadingView.visibility = View.VISIBLE

                                                // Without a previous state, the verify icon and text
                                                // keep whatever they showed before.
                                                if (prevSignInState != null) {
                                                        val loginType = frag.loginType
                                                        if (loginType == AuthMethod.mobile) {
                                                                frag.verifyIcon.setIconName(DsIconView.IconName.TELEPHONE)
                                                                var phone = prevSignInState.mobile
                                                                // keep the first three and last two digits, mask the rest
                                                                if (phone != null && phone.length > 5) {
                                                                        // The number is masked only when it is longer than
                                                                        // five characters. For the ten digits 1234567890,
                                                                        // the prefix is 123, the suffix is 90, and 5
                                                                        // asterisks replace the middle, giving 123*****90.
                                                                        // Shorter numbers are shown unchanged.
                                                                        val length = phone.length
                                                                        val prefix = phone.substring(0, 3)
                                                                        val suffix = phone.substring(length - 2)
                                                                        val maskLength = length - 5
                                                                        val builder = StringBuilder()
                                                                        for (index in 0 until maskLength) {
                                                                                builder.append("*")
                                                                        }
                                                                        phone = prefix + builder + suffix
                                                                }
                                                                // lastInput holds the country code copied from the
                                                                // sign-in state, so the text reads like +<code>
                                                                // 123*****90.
                                                                frag.verifyAccountText.text = "+${frag.lastInput} $phone"
                                                        } else if (loginType == AuthMethod.email) {
                                                                frag.verifyIcon.setIconName(DsIconView.IconName.MAIL)
                                                                frag.verifyAccountText.text = prevSignInState.email
                                                        }
                                                }
                                                // The verify button runs selector 5 of
                                                // SignInClickListener.
                                                frag.verifyButton.setOnClickListener(SignInClickListener(frag, 5))
                                        }
                                }
                                else -> {}
                        }
                }
        }

        /**
         * Redraws the sign-in form from a state snapshot. All of it runs inside a try. A failing
         * step, for example a null loading flag reaching one of the !! reads below, is logged, and
         * the rest of this update is skipped instead of the exception escaping the observer.
         */
        private fun onLiveDataChanged(data: SignInState?) {
                try {
                        val frag = fragment
                        data?.let {
                                frag.loginType = it.loginMethod
                                // set default login type to mobile if it's null
                                if (frag.loginType == null) frag.loginType = AuthMethod.mobile

                                // The country code is shown in the title and kept in lastInput;
                                // the verify-account branch later prefixes it to the masked phone
                                // number.
                                val countryCode = it.countryCode
                                frag.lastInput = countryCode

                                frag.titleText.text = "+$countryCode"
                                // Mobile shows the country-code area, a phone keypad and Weibo.
                                // Email hides the country-code area and uses an email keyboard
                                // with WeChat. Any other login type leaves these views unchanged.
                                when (frag.loginType) {
                                        AuthMethod.mobile -> {
                                                frag.wechatButton.visibility = View.GONE
                                                frag.weiboButton.visibility = View.VISIBLE
                                                frag.contentContainer.visibility = View.VISIBLE
                                                frag.inputField.setHint(R.string.common_msg_mobile)
                                                frag.inputField.inputType = InputType.TYPE_CLASS_PHONE
                                                frag.inputClearIcon.setIconName(DsIconView.IconName.TELEPHONE)
                                                frag.rootView.findViewById<View>(R.id.dividerView2)
                                                        .visibility = View.VISIBLE
                                        }
                                        AuthMethod.email -> {
                                                frag.wechatButton.visibility = View.VISIBLE
                                                frag.weiboButton.visibility = View.GONE
                                                frag.contentContainer.visibility = View.GONE
                                                frag.inputField.setHint(R.string.common_msg_mail)
                                                frag.inputField.inputType =
                                                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                                                frag.inputClearIcon.setIconName(DsIconView.IconName.MAIL)
                                                frag.rootView.findViewById<View>(R.id.dividerView2)
                                                        .visibility = View.GONE
                                        }
                                        else -> {}
                                }

                                frag.updateIconColors()
                                // This is false only for login types other than mobile or email,
                                // because a null type was already replaced with mobile above.
                                if (frag.loginType == AuthMethod.mobile ||
                                        frag.loginType == AuthMethod.email
                                ) {
                                        // user input is mobile or email => show related UI
                                        frag.updateSubmitState(it)

                                        if (it.existed) { // show password field
                                                // Update other controls to be disabled
                                                frag.inputField.alpha = 0.5f
                                                // Locks the account field and dims the country
                                                // picker so the identifier cannot change while the
                                                // password step is shown. The action icon stays
                                                // enabled and uses the primary text color.
                                                frag.inputField.isEnabled = false
                                                frag.rootView.findViewById<View>(R.id.UC_FeatureCountryCodePicker_countryPicker)
                                                        .alpha = 0.5f

                                                frag.inputActionIcon.visibility = View.VISIBLE
                                                frag.inputActionIcon.isEnabled = true
                                                frag.inputActionIcon.setIconColor(
                                                        getViewColor(
                                                                frag.rootView,
                                                                R.color.auth_text_primary
                                                        )
                                                )

                                                frag.passwordContainer.visibility = View.VISIBLE
                                                frag.passwordLayout.visibility = View.VISIBLE

                                                // An invalid-email flag takes precedence over
                                                // loading, so such a state keeps the password field
                                                // enabled with a focused border even while loading.
                                                if (frag.isEmailInvalid) {
                                                        frag.passwordLayout.setBackgroundResource(
                                                                R.drawable.auth_input_background_focused_border
                                                        )
                                                        frag.passwordLayout.alpha = 1.0f
                                                        frag.passwordLayout.isEnabled = true
                                                } else if (it.loading!!) {
                                                        frag.passwordLayout.setBackgroundResource(
                                                                R.drawable.auth_input_background_disabled
                                                        )
                                                        frag.passwordLayout.alpha = 0.5f
                                                        frag.passwordLayout.isEnabled = false
                                                } else {
                                                        frag.passwordLayout.setBackgroundResource(
                                                                R.drawable.auth_input_background_enabled
                                                        )
                                                        frag.passwordLayout.alpha = 1.0f
                                                        frag.passwordLayout.isEnabled = true
                                                }

                                                frag.forgotPasswordText.visibility = View.VISIBLE

                                                // update submit button's text to sign in
                                                frag.submitButton.setButtonText(
                                                        frag.getString(R.string.qa_n2_sign_in)
                                                )

                                                // disable submit button if no password is entered
                                                val password = it.password
                                                // This branch only disables; when a password is
                                                // present, the button's enabled state is not touched
                                                // here.
                                                if (password == null || password.isEmpty()) {
                                                        frag.submitButton.setEnabled(false)
                                                }
                                        } else { // show account field

                                                // Update other controls to be enabled
                                                frag.inputField.alpha = 1.0f
                                                frag.inputField.isEnabled = true
                                                frag.rootView.findViewById<View>(R.id.UC_FeatureCountryCodePicker_countryPicker)
                                                        .alpha = 1.0f

                                                // A null Editable counts as empty, which greys out
                                                // and disables the action icon below.
                                                val userInput =
                                                        if (frag.inputField.text != null)
                                                                frag.inputField
                                                                        .text
                                                                        .toString()
                                                        else ""
                                                frag.inputActionIcon.visibility = View.VISIBLE
                                                if (!userInput.isEmpty()) {
                                                        frag.inputActionIcon.isEnabled = true
                                                        frag.inputActionIcon.setIconColor(
                                                                getViewColor(
                                                                        frag.rootView,
                                                                        R.color.auth_text_primary
                                                                )
                                                        )
                                                } else {
                                                        frag.inputActionIcon.isEnabled = false
                                                        frag.inputActionIcon.setIconColor(
                                                                getViewColor(
                                                                        frag.rootView,
                                                                        R.color.auth_text_hint
                                                                )
                                                        )
                                                }

                                                // hide password field
                                                frag.passwordContainer.visibility = View.GONE
                                                frag.passwordLayout.visibility = View.GONE

                                                // disable account field while loading
                                                if (it.loading!!) {
                                                        // While loading, the account field keeps full
                                                        // opacity but is disabled, unlike the dimmed look of
                                                        // the password step.
                                                        frag.inputField.alpha = 1.0f
                                                        frag.inputField.isEnabled = false
                                                }

                                                // hide forgot password text
                                                frag.forgotPasswordText.visibility = View.GONE

                                                // update submit button's text to continue
                                                frag.submitButton.setButtonText(frag.getString(R.string.qa_n2_continue))
                                        }
                                }

                                // set terms checkbox
                                val checked = it.termsAccepted
                                // termsAccepted may be null, and null counts as unchecked.
                                if (checked != null && checked) {
                                        frag.termsCheckbox.setChecked(true)
                                        frag.termsCheckbox.setColor(
                                                getViewColor(
                                                        frag.rootView,
                                                        R.color.ds_blue
                                                )
                                        )
                                } else {
                                        frag.termsCheckbox.setChecked(false)
                                        // unchecked checkbox colour
                                        frag.termsCheckbox.setColor(
                                                getViewColor(
                                                        frag.rootView,
                                                        R.color.color_set_color
                                                )
                                        )
                                }

                                // set submit button loading
                                val loading = it.loading
                                // Here a null loading flag counts as not loading. The !! reads
                                // above are reached only for mobile or email.
                                val isLoading = loading != null && loading

                                // While loading, the button stays visible but stops taking clicks.
                                frag.submitButton.setClickable(!isLoading)
                                frag.submitButton.setLoading(isLoading)

                                // set social button loading
                                frag.googleButton.setLoading(
                                        it.socialLoading == true
                                )

                                // pass terms model to the fragment
                                frag.termsModel = it.termsModel

                                // on the first state update mark the terms as shown and flag in progress
                                if (!frag.isTermsShown) {
                                        // This runs once per result cycle, because each auth
                                        // result resets isTermsShown. Setting inProgress triggers
                                        // the in-progress handler, which binds listeners and
                                        // starts observing the view model.
                                        frag.isTermsShown = true
                                        frag.viewModel.inProgress.value = true
                                }
                        }
                } catch (e: Exception) {
                        AppLogger.logger.d("live data error", e)
                }
        }

        /**
         * Enables submit when either flag is true: (true, false) and (false, true) enable it, and
         * (false, false) disables it. A null pair or a non-Boolean element throws inside the try
         * and is only logged, leaving the button as it was.
         */
        private fun onGetCanProcessLiveDataChanged(canProcessButton: LiveDataPair?) {
                // submit button availability
                try {
                        val first = canProcessButton!!.first as Boolean
                        if (canProcessButton.second as Boolean) { // enable when the second flag is set
                                fragment.submitButton.setEnabled(true)
                        } else { // otherwise follow the first flag
                                fragment.submitButton.setEnabled(first)
                        }
                } catch (e: java.lang.Exception) {
                        AppLogger.logger.d("getCanProcessLiveData error", e)
                }
        }

        private fun onGetErrorLiveDataChanged(error: String?) {
                // The error text, including null, goes unchanged to the fragment.
                fragment.showError(error)
        }

        private fun onWechatLiveDataChanged(show: Boolean?) {
                // Only true starts WeChat sign-in; false does nothing.
                if (show!!) {
                        fragment.viewModel.startWechatSignIn()
                }
        }

        private fun onItemsLiveDataChanged(items: List<*>?) {
                // A null list keeps the previously set items.
                if (items != null) {
                        fragment.items = items
                }
        }

        private fun onInProgressLiveDataChanged(inProgress: Boolean?) {
                // Consumes the in-progress flag. On true, it wires up the fragment and writes
                // false back; the false notification that follows does nothing, so the wiring
                // happens once per true.
                if (inProgress!!) {
                        // bind click listeners
                        fragment.bindClickListeners()

                        // observe viewmodel
                        fragment.observeViewModel()

                        // reset the in-progress flag
                        fragment.viewModel.inProgress.value = false
                }
        }

        /**
         * Calls resetLayout only when the value is the string restoreSignInLayout and the loading
         * view is visible, which is when the verify-account layout from the result handler is
         * showing. Null, non-String values and other strings are ignored.
         */
        private fun onFormStateLiveDataChanged(obj: Any?) {
                val frag = fragment

                // With the double negation removed, the condition is: obj is a String and equals
                // restoreSignInLayout.
                if (!(obj !is String ||
                        !TextUtils.equals(obj.toString(), "restoreSignInLayout"))
                ) {
                        val loadingView = frag.loadingView
                        if (loadingView != null && loadingView.visibility == View.VISIBLE) {
                                frag.resetLayout()
                        }
                }
        }
}
