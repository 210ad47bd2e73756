/*
 * On click, opens AccountSetupSupportFragment with the screen's account repository, replacing the
 * current fragment.
 */
package asia.diningcity.android.ui.auth

import android.view.View

internal class VerifyAccountSupportClickListener(val fragment: DCVerifyAccountFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val repository = fragment.accountRepository
        // This local shadows the property; this.fragment below refers to the screen.
        val fragment = AccountSetupSupportFragment()
        fragment.repository = repository
        this.fragment.replaceFragment(fragment, null, true)
    }
}
