package asia.diningcity.android.ui.auth

import android.view.View
import authinfo.EmailInfo
import app.enums.AccountSetupStep

internal class OpenEmailInputListener(private val fragment: DCUpdateAccountFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // emailInfo is null when there is no memberModel, so the email screen opens with no
        // prefilled values.
        val emailInfo = fragment.memberModel?.let { model ->
            EmailInfo(
                email = model.email,
                promotion = model.promotion
            )
        }

        val emailInputFragment = EmailInputFragment().apply {
            requestType = AccountSetupStep.updateAccount
            userInfo = emailInfo
        }

        fragment.replaceFragment(emailInputFragment, null, true)
    }
}
