/*
 * Runs one of three account setup screen actions, picked by the action number: 0 pops the current
 * fragment, 1 validates the typed email and submits the form, and any other value pops back to the
 * "DCSignInFragment" tag.
 */
package asia.diningcity.android.ui.auth

import android.view.View
import asia.diningcity.android.R
import asia.diningcity.android.fragments.DCBaseFragment
import logging.AppLogger

class AccountSetupClickListener(val fragment: AccountSetupSupportFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                DCBaseFragment.popFragment()
                return
            }
            1 -> {
                val email = fragment.emailInput?.text?.toString()?.trim().orEmpty()
                if (!email.matches(Regex("^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$"))) {
                    fragment.footerText?.text = fragment.getString(R.string.setup_screen_format_error_message)
                    fragment.footerText?.visibility = View.VISIBLE
                    return
                }
                fragment.hideKeyboard(fragment.rootView!!)
                fragment.viewModel?.submitForm()
                return
            }
            else -> {
                AppLogger.log("restoreSignInLayout")
                DCBaseFragment.popFragmentByTag("DCSignInFragment")
                return
            }
        }
    }
}
