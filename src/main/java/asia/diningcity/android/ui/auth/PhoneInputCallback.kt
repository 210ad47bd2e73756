/*
 * Receives values for PhoneInputFragment and acts according to branch. Branch 0 takes the loaded
 * country-code list, shows the matching code and writes it into the view model's region form. Any
 * other branch passes a phone string to onPhoneTextChanged. Null values and an empty list are
 * ignored.
 */
package asia.diningcity.android.ui.auth

import asia.diningcity.android.model.DCCountryCodeModel


class PhoneInputCallback(val fragment: PhoneInputFragment, val branch: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                // The list's element type is not checked at runtime.
                val countryCodes = value as List<DCCountryCodeModel>? ?: return
                if (countryCodes.isEmpty()) return
                fragment.listItems = countryCodes
                // Falls back to the first entry when the current code is not in the list
                val index = countryCodes.indexOfFirst { it.getCountryCode() == fragment.countryCode }.coerceAtLeast(0)

                // For example, with countryCode "44" and the list [86, 44], index is 1 and the
                // text becomes "+44". With "1", indexOf gives -1, which is coerced to 0, so the
                // text is "+86".
                fragment.countryCodeText?.setText("+" + countryCodes[index].getCountryCode())

                fragment.viewModel?.let { vm ->
                    val form = vm.region
                    form.countryCode = countryCodes[index].getCountryCode()
                    // The same region object is reassigned so observers are notified, and the
                    // error is cleared to an empty string.
                    vm.selectedLiveData.value = form
                    vm.errorLiveData.value = ""
                }
            }
            else -> {
                val text = value as String? ?: return
                fragment.onPhoneTextChanged(text)
            }
        }
    }
}
