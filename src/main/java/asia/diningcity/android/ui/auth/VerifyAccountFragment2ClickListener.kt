/*
 * Handles the clicks of the second verify account screen, with the action number selecting the
 * work. 0 pops the fragment, 1 shows a dialog, and 2 focuses the code field. 3 clears the code and
 * asks for a new SMS code, and any other value opens AccountSetupSupportFragment.
 */
package asia.diningcity.android.ui.auth

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import asia.diningcity.android.R
import asia.diningcity.android.fragments.DCBaseFragment
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.RatingPopupAction
import dialogs.DialogFragmentHolder
import app.enums.VerificationMethod
import app.ui.handlers.ClickDispatcher
import java.time.format.DateTimeFormatter

class VerifyAccountFragment2ClickListener(val fragment: DCVerifyAccountFragment2, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                DCBaseFragment.popFragment()
                return
            }
            1 -> {
                // The dialog holder is built on the first click and kept on the fragment, so later
                // clicks show the same dialog.
                if (fragment.dialogHolder == null) {
                    val helper = DialogFragmentHolder(fragment.rootView!!.context)
                    fragment.dialogHolder = helper
                    val onCancel = VerifyAccountTask(fragment, 1)
                    val formatter: DateTimeFormatter = AppUtils2.dateTimeFormatter
                    helper.getView().setOnClickListener(
                        ClickDispatcher(18, RatingPopupAction(2, onCancel))
                    )
                }
                fragment.dialogHolder!!.show()
                // While a countdown is running (codeSeconds above zero), the dialog's timer is
                // started as well.
                if (fragment.codeSeconds > 0) {
                    fragment.startDialogTimer()
                    return
                }
                return
            }
            2 -> {
                fragment.codeEditText.requestFocus()
                fragment.requestFocusDelayed(fragment.codeEditText)
                return
            }
            3 -> {
                // Resets the entry state before asking for a new SMS code: next is disabled, every
                // pin box and the code field are emptied, and the subtitle background is reset.
                fragment.nextButton.isEnabled = false
                val pinBoxes = fragment.pinBoxes
                for (box in pinBoxes) {
                    box.text = ""
                }
                fragment.codeEditText?.setText("")
                fragment.subtitleText.setBackgroundResource(R.drawable.circle_background)
                fragment.viewModel.sendVerificationCode(VerificationMethod.sms)
                fragment.codeEditText.requestFocus()
                fragment.requestFocusDelayed(fragment.codeEditText)
                return
            }
            else -> {
                val repository = fragment.accountRepository
                // The setup fragment shares this screen's account repository.
                val accountSetupFragment = AccountSetupSupportFragment()
                accountSetupFragment.repository = repository
                // When finished, the keyboard is hidden and the switch runs 200 ms later through
                // SignInDispatchRunnable with action 4; rootView must then be non-null. Otherwise
                // the fragment is replaced at once.
                if (fragment.finished) {
                    val imm = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    if (fragment.rootView != null) {
                        imm?.hideSoftInputFromWindow(fragment.rootView.windowToken, 0)
                    }
                    fragment.rootView!!.postDelayed(SignInDispatchRunnable(fragment, accountSetupFragment, 4), 200L)
                } else {
                    fragment.replaceFragment(accountSetupFragment, null, true)
                }
                return
            }
        }
    }
}
