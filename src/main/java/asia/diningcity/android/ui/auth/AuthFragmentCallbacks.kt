/*
 * Serves as the bottom-margin and country-code listener for one auth fragment. type picks which
 * fragment subclass adjustBottomMargin casts to and which views it resizes. Showing grows a spacer
 * or bar and, for some types, posts a runnable 100 ms later; hiding sets the height back to 0.
 * selectLanguage and onCountryCodeSelected cast the same fragment to other classes, so each
 * instance only serves the calls that match its fragment. Choosing a country writes into the view
 * model's region object and publishes it again.
 */
package asia.diningcity.android.ui.auth

import asia.diningcity.android.R
import asia.diningcity.android.component.CountryCodePopup
import asia.diningcity.android.fragments.DCBaseFragment
import asia.diningcity.android.model.DCCountryCodeModel
import asia.diningcity.android.global.DCLocaleLanguageType
import asia.diningcity.android.utilities.viewDpToPx
import app.enums.AppLanguage
import listeners.BottomMarginListener

/**
 * fragment must be the subclass that each called method casts to, or the cast throws
 * ClassCastException; only adjustBottomMargin reads type.
 */
class AuthFragmentCallbacks(
    val fragment: DCBaseFragment,
    val type: Int
) : BottomMarginListener, CountryCodePopup.OnCountryCodeSelectedListener {

    override fun adjustBottomMargin(show: Boolean) {
        when (type) {
            1 -> {
                val supportFragment = fragment as AccountSetupSupportFragment
                if (show) {
                    // Assigning layoutParams back, rather than only changing height, makes the
                    // view lay itself out again.
                    supportFragment.backgroundView?.let { bg ->
                        bg.layoutParams = bg.layoutParams.apply { height = 1000 }
                    }
                    supportFragment.rootView?.let { root ->
                        root.postDelayed(CountdownRunnable(2, supportFragment), 100L)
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
                    // Height is changed in place here, so requestLayout is needed for the new size
                    // to take effect.
                    passwordFragment.bottomBar.requestLayout()

                    passwordFragment.rootView.postDelayed(PasswordScrollRunnable(passwordFragment, 0), 100L)
                } else {
                    passwordFragment.bottomBar.layoutParams.height = 0
                    passwordFragment.bottomBar.requestLayout()
                }
            }

            3 -> {
                val verifyFragment = fragment as DCVerifyAccountFragment2
                // finished mirrors show; showing redraws the digit backgrounds, while hiding
                // resets every pin box to the unselected background and drops focus from the code
                // field.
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
                        root.postDelayed(CountdownRunnable(3, emailFragment), 100L)
                    }
                } else {
                    emailFragment.container?.let { c ->
                        c.layoutParams = c.layoutParams.apply { height = 0 }
                    }
                }
            }
        }
    }

    fun selectLanguage(language: AppLanguage) {
        val accountFragment = fragment as DCUpdateAccountFragment
        // The fragment shows the new label and sends the language to the server.
        accountFragment.updateLanguage(DCLocaleLanguageType.fromId(language.id()))
    }

    override fun onCountryCodeSelected(model: DCCountryCodeModel) {
        val phoneFragment = fragment as PhoneInputFragment
        // The field shows the code with a plus sign, so countryCode 86 displays as +86, while the
        // fragment keeps the bare code.
        phoneFragment.countryCodeText?.setText("+" + model.countryCode)
        phoneFragment.countryCode = model.countryCode
        phoneFragment.viewModel?.let { viewModel ->
            val regionModel = viewModel.region
            regionModel.countryCode = model.countryCode
            viewModel.selectedLiveData.value = regionModel
            viewModel.errorLiveData.value = ""
        }
    }
}
