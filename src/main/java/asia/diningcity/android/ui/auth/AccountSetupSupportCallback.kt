/*
 * Updates the account setup screen from view model values, with the type number picking the
 * handling. Type 0 takes a Boolean, and true swaps the form and back button for the progress view.
 * Any other type shows a non-empty String in the footer.
 */
package asia.diningcity.android.ui.auth

import android.view.View
import asia.diningcity.android.R

class AccountSetupSupportCallback(val fragment: AccountSetupSupportFragment, val type: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            // False or null leaves the views as they are.
            0 -> if (value as Boolean? == true) {
                fragment.titleText?.visibility = View.GONE
                fragment.descriptionText?.visibility = View.GONE
                fragment.dividerView?.visibility = View.GONE
                fragment.submitButton?.visibility = View.GONE

                fragment.rootView?.findViewById<View>(R.id.backButton)?.visibility = View.GONE
                fragment.progressView?.visibility = View.VISIBLE
            }
            else -> {
                val msg = value as String?
                if (msg != null && msg.isNotEmpty()) {
                    fragment.footerText?.text = msg
                    fragment.footerText?.visibility = View.VISIBLE
                }
            }
        }
    }
}
