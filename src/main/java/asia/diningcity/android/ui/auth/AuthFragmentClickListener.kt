package asia.diningcity.android.ui.auth

import android.view.View
import app.enums.LegalDocument
import app.rx.android.SchedulerHolder
import asia.diningcity.android.fragments.DCBaseFragment
import asia.diningcity.android.fragments.me.DCPrivacyPolicyFragment
import asia.diningcity.android.model.DCUpdateAccountModel

import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Branch 0 submits the e-mail of the e-mail setup screen, 1 opens the user agreement from it, and
 * any other branch leaves the password-reset success screen for sign-in.
 */
class AuthFragmentClickListener(val fragment: DCBaseFragment, val branch: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (branch) {
            0 -> {
                val emailFragment = fragment as EmailSetupFragment
                val model = DCUpdateAccountModel()
                model.email = emailFragment.emailInput?.text?.toString()?.trim()
                model.promotion = emailFragment.promotionCheckbox?.isChecked == true
                // Disabled until the server answers; the subscriber enables it again.
                emailFragment.nextButton?.isEnabled = false
                emailFragment.disposableBag.add(
                    emailFragment.restClient.updateMember(model)
                        .subscribeOn(Schedulers.io())
                        .observeOn(SchedulerHolder.getScheduler())
                        .subscribeWith(EmailUpdateSubscriber(emailFragment, model))
                )
            }
            1 -> fragment.replaceFragment(DCPrivacyPolicyFragment.newInstance(null, LegalDocument.userAgreement, null), null, true)
            else -> DCBaseFragment.popFragmentByTag("DCSignInFragment")
        }
    }
}
