/*
 * Click handler for PhoneInputFragment that acts according to branch. Branch 0 leaves the screen.
 * Branch 1 opens the country-code popup over the input. Any other branch validates the entered
 * phone number and asks the repository to check its format, passing a StoreEventTask to handle the
 * result. The popup and the country list are kept on the fragment, so they persist between clicks.
 */
package asia.diningcity.android.ui.auth

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import asia.diningcity.android.R
import asia.diningcity.android.component.CountryCodePopup
import asia.diningcity.android.ds.DsIconView
import asia.diningcity.android.fragments.DCBaseFragment

class PhoneInputClickListener(val fragment: PhoneInputFragment, val branch: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(branch){
            0 -> {
                // Pops the fragment first, then runs the optional back callback.
                DCBaseFragment.popFragment()
                fragment.backCallback?.run()
            }
            1 -> {
                val codes = fragment.listItems
                // listItems is filled by PhoneInputCallback branch 0, so taps do nothing until the
                // country list has loaded.
                if (codes.isNullOrEmpty()) return
                // The popup is built on the first tap and then reused for later taps.
                if (fragment.countryCodePopup == null) {
                    fragment.countryCodePopup = CountryCodePopup(
                        fragment.rootView!!.context,
                        AuthFragmentCallbacks(fragment, 5),
                        { PhoneInputChevronAction(fragment).invoke() }
                    )
                }
                // Prevents a second show while the popup is already open.
                if (fragment.countryCodePopup?.popup?.isShowing == true) return

                fragment.countryCodePopup?.show(
                    fragment.nextContainer!!,
                    fragment.listItems!!,
                    fragment.countryCode
                )

                // While the popup is open, the chevron points up, the keyboard is hidden and the
                // input loses focus. The code view is restyled and the divider is hidden.
                fragment.arrowIcon?.setIconName(DsIconView.IconName.CHEVRON_UP)
                val root = fragment.rootView!!
                val inputManager = root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(root.windowToken, 0)
                fragment.phoneInput?.clearFocus()
                fragment.countryCodeView?.setBackgroundResource(R.drawable.round_corner_white_50)
                fragment.rootView?.findViewById<View>(R.id.divider_line)?.visibility = View.INVISIBLE
            }
            else -> {
                fragment.errorText?.setText("")
                fragment.errorText?.setVisibility(View.GONE)
                fragment.hideKeyboard(fragment.phoneInput!!)

                val vm      = fragment.viewModel
                // The country defaults to "86" when the region has none.
                val country = vm?.region?.countryCode ?: "86"
                var phone = vm?.region?.phoneNumber
                // Trimming makes a whitespace-only number count as empty. In that case the "phone
                // required" string goes to onPhoneTextChanged and no request is made.
                phone = phone?.trim()
                if (phone.isNullOrEmpty()) {
                    val err = fragment.getString(R.string.phone_required)
                    fragment.onPhoneTextChanged(err)
                    return
                }
                // The trimmed phone and the chosen country are passed both to the check and to
                // StoreEventTask. If repository is null, nothing happens.
                fragment.repository?.checkAccountFormat(phone!!, country, StoreEventTask(fragment, country, phone, 0))
            }
        }
    }
}
