/*
 * Opens phone entry for updating the account, prefilled from the fragment's member model, and
 * passes along the shared repository, which is first tagged with the calling fragment's name.
 */
package asia.diningcity.android.ui.auth

import android.view.View
import authinfo.PhoneInfo
import app.enums.AuthMethod

internal class OpenPhoneInputListener(private val fragment: DCUpdateAccountFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.accountRepository.fragmentTag = "DCUpdateAccountFragment"

        // With no member model the prefill is null.
        val phoneInfo = fragment.memberModel?.let {
            PhoneInfo(countryCode = it.countryCode, phoneNumber = it.mobile)
        }

        val phoneInputFragment = PhoneInputFragment().apply {
            repository = fragment.accountRepository
            backCallback = null
            inputType = AuthMethod.updateAccount

            // Set prefilled data
            country = phoneInfo
        }

        fragment.replaceFragment(phoneInputFragment, null, true)
    }
}
