package asia.diningcity.android.ui.auth

import android.view.View
import authforms.UserInfo
import app.enums.AccountSetupStep

internal class OpenEmailInputListener(private val fragment: DCUpdateAccountFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // emailInfo is null when there is no loaded account, so the email screen opens with no
        // prefilled values.
        val emailInfo = fragment.myAccount?.let { model ->
            UserInfo(
                email = model.email,
                promotion = model.promotion
            )
        }

        val emailInputFragment = EmailInputFragment().apply {
            screenSource = AccountSetupStep.updateAccount
            userInfo = emailInfo
        }

        fragment.replaceFragment(emailInputFragment, null, true)
    }
}
