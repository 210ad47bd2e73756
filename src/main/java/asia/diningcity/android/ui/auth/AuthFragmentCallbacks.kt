package asia.diningcity.android.ui.auth

import asia.diningcity.android.R
import asia.diningcity.android.component.CountryCodePopup
import asia.diningcity.android.component.LanguagePicker
import asia.diningcity.android.fragments.DCBaseFragment
import asia.diningcity.android.model.DCCountryCodeModel
import asia.diningcity.android.model.DCUpdateAccountModel
import asia.diningcity.android.utilities.viewDpToPx
import app.enums.AppLanguage
import listeners.BottomMarginListener

/**
 * type chooses which fragment this casts to: 1 AccountSetupSupportFragment, 2
 * DCSetupPasswordFragment, 3 DCVerifyAccountFragment2, and any other value EmailSetupFragment. A
 * type that does not match the fragment throws ClassCastException. updateLanguage and
 * onCountryCodeSelected cast whatever the type.
 */
class AuthFragmentCallbacks(
    val fragment: DCBaseFragment,
    val type: Int
) : LanguagePicker.Callback2, BottomMarginListener, CountryCodePopup.OnCountryCodeSelectedListener {

    override fun adjustBottomMargin(show: Boolean) {
        when (type) {
            1 -> {
                val supportFragment = fragment as AccountSetupSupportFragment
                // When shown, the spacer is set to 1000 px. The follow-up runnable is posted 100
                // ms later so the new height has time to apply. Hiding sets it back to 0.
                if (show) {
                    supportFragment.backgroundView?.let { bg ->
                        bg.layoutParams = bg.layoutParams.apply { height = 1000 }
                    }
                    supportFragment.rootView?.let { root ->
                        root.postDelayed(AuthFragmentRunnable(2, supportFragment), 100L)
                    }
                } else {
                    supportFragment.backgroundView?.let { bg ->
                        bg.layoutParams = bg.layoutParams.apply { height = 0 }
                    }
                }
            }

            2 -> {
                val passwordFragment = fragment as DCSetupPasswordFragment
                if (show) {
                    // Size the bottom bar to fit above the keyboard
                    passwordFragment.bottomBar.layoutParams.height =
                        viewDpToPx(passwordFragment.rootView, 500f)
                    passwordFragment.bottomBar.requestLayout()

                    passwordFragment.rootView.postDelayed(PasswordFragmentRunnable(passwordFragment, 0), 100L)
                } else {
                    passwordFragment.bottomBar.layoutParams.height = 0
                    passwordFragment.bottomBar.requestLayout()
                }
            }

            3 -> {
                val verifyFragment = fragment as DCVerifyAccountFragment2
                // finished mirrors show. Hiding also resets every pin box to the unselected
                // background and clears focus from the code field.
                verifyFragment.finished = show
                if (show) {
                    verifyFragment.updateDigitBackgrounds()
                } else {
                    for (box in verifyFragment.pinBoxes) {
                        box.setBackgroundResource(R.drawable.dc_style3_pin_box_edittext_unselect_bg)
                    }
                    verifyFragment.codeEditText?.clearFocus()
                }
            }

            else -> {
                val emailFragment = fragment as EmailSetupFragment
                if (show) {
                    emailFragment.container?.let { c ->
                        c.layoutParams = c.layoutParams.apply { height = 1000 }
                    }
                    emailFragment.rootView?.let { root ->
                        root.postDelayed(AuthFragmentRunnable(3, emailFragment), 100L)
                    }
                } else {
                    emailFragment.container?.let { c ->
                        c.layoutParams = c.layoutParams.apply { height = 0 }
                    }
                }
            }
        }
    }

    override fun updateLanguage(language: AppLanguage) {
        val accountFragment = fragment as DCUpdateAccountFragment
        accountFragment.selectedLanguage = language
        accountFragment.languageText.setText(language.fullLanguageId(accountFragment.requireContext()))
        accountFragment.languageText.setText(language.fullLanguageId(accountFragment.context))
        val model = DCUpdateAccountModel()
        model.setLanguage(language)
        accountFragment.showProgress(false)
        // The disposable is added to the fragment's disposables so the request can be disposed
        // together with it.
        val disposable = accountFragment.accountApi.updateAccount(model)
            .subscribeOn(a9.e_2.b_3)
            .observeOn(C8.b.a())
            .subscribeWith(UpdateAccountObserver(accountFragment, model))
        accountFragment.disposables.c(disposable)
    }

    override fun onCountryCodeSelected(model: DCCountryCodeModel) {
        val phoneFragment = fragment as PhoneInputFragment
        // Shown with a leading plus, so 86 becomes "+86". The region and query are updated the
        // same way as on a phone-number edit.
        phoneFragment.countryCodeText?.setText("+" + model.countryCode)
        phoneFragment.selectedCountryCode = model.countryCode
        phoneFragment.viewModel?.let { viewModel ->
            val regionModel = viewModel.region
            regionModel.countryCode = model.countryCode
            viewModel.regionLiveData.j(regionModel)
            viewModel.queryLiveData.j("")
        }
    }
}
