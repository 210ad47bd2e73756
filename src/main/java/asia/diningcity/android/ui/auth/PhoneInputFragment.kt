/*
 * Drives the phone number entry screen: a country code selector, the number field with a clear
 * icon, an error line and a continue button. The view is inflated once and kept in rootView, and
 * its controls get listeners that receive this fragment. onPhoneTextChanged records whether there
 * is text and calls updateFocusState, which picks the input background from focus and text.
 * Country and error values come from a CountryPickerViewModel built on the repository field, and
 * reach the screen through PhoneInputCallback wrapped in FunctionObserver.
 */
package asia.diningcity.android.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import asia.diningcity.android.R
import asia.diningcity.android.adapters.AdapterUtils
import asia.diningcity.android.component.CountryCodePopup
import asia.diningcity.android.ds.DsButtonView
import asia.diningcity.android.ds.DsEditTextView
import asia.diningcity.android.ds.DsIconView
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.fragments.DCBaseFragment
import asia.diningcity.android.ui.auth.repositories.SignUpRepository
import asia.diningcity.android.ui.auth.viewmodels.CountryPickerViewModel
import asia.diningcity.android.ui.auth.viewmodels.CountryPickerViewModelFactory
import asia.diningcity.android.utilities.getViewColor
import asia.diningcity.android.viewmodels.MatomoTracker
import androidx.lifecycle.ViewModelProvider
import app.enums.AnalyticsEvent
import app.enums.AuthMethod
import asia.diningcity.android.model.DCCountryCodeModel

class PhoneInputFragment : DCBaseFragment() {
    /**
     * When this is set before the view is created, its countryCode replaces the default code
     * shown; a null countryCode falls back to "86".
     */
    var country: DCCountryCodeModel? = null
    var viewModel: CountryPickerViewModel? = null
    @JvmField
    var rootView: View? = null
    var backButton: DsIconView? = null
    var nextContainer: View? = null
    var inputBackground: View? = null
    @JvmField
    var countryCodeView: View? = null
    var countryCodeText: DsTextView? = null
    @JvmField
    var arrowIcon: DsIconView? = null
    var clearIcon: DsIconView? = null
    var phoneInput: DsEditTextView? = null
    var errorText: DsTextView? = null
    var continueButton: DsButtonView? = null
    var listItems: List<DCCountryCodeModel>? = null
    var countryCodePopup: CountryCodePopup? = null
    var isProcessing: Boolean = false
    /**
     * True while the number field is non-empty; updateFocusState uses it to choose the background.
     */
    var hasText: Boolean = false
    // Set when the country picker closes and cleared 500 ms later.
    @JvmField
    var isUpdating: Boolean = false
    /**
     * Must be set before createContentView runs, because it is read with !! to build the view
     * model factory.
     */
    var repository: SignUpRepository? = null
    /**
     * Runs whenever isUpdateAccountScreen is read.
     */
    var backCallback: SignInDispatchRunnable? = null
    var inputType: AuthMethod = AuthMethod.mobile
    var countryCode: String = "86"

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.createContentView(inflater, container, savedInstanceState)
        // Later calls reuse the cached view, so the listeners and the view model are set up only
        // once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_phone_input_fragment, container, false)
            backButton = rootView?.findViewById(R.id.root_view65)
            rootView?.findViewById<DsTextView>(R.id.phone_input_fragment_3)
            rootView?.findViewById<DsTextView>(R.id.phone_input_fragment)
            nextContainer = rootView?.findViewById(R.id.next_container)
            countryCodeView = rootView?.findViewById(R.id.country_code_view)
            countryCodeText = rootView?.findViewById(R.id.country_code_text)
            arrowIcon = rootView?.findViewById(R.id.arrow_icon)
            clearIcon = rootView?.findViewById(R.id.clear_icon_3)
            phoneInput = rootView?.findViewById(R.id.phone_input_2)
            inputBackground = rootView?.findViewById(R.id.input_background)
            errorText = rootView?.findViewById(R.id.error_text)
            continueButton = rootView?.findViewById(R.id.submit_button_2)
            val signUpRepository = repository!!
            val factory = CountryPickerViewModelFactory()
            factory.repository = signUpRepository
            // Scoped to this fragment, so repeated gets return the same view model.
            viewModel = ViewModelProvider(this, factory)
                .get(CountryPickerViewModel::class.java)
            backButton?.setOnClickListener(PhoneInputClickListener(this, 0))
            countryCodeView?.setOnClickListener(PhoneInputClickListener(this, 1))
            continueButton?.setOnClickListener(PhoneInputClickListener(this, 2))
            phoneInput?.addTextChangedListener(PhoneInputTextWatcher(this))
            phoneInput?.onFocusChangeListener = FocusChangeListener(this, 3)
            clearIcon?.setColorFilter(getViewColor(rootView!!, R.color.color_set_color_filter_6))
            continueButton?.isEnabled = false
            val country = country
            if (country != null) {
                val code = country.countryCode ?: "86"
                countryCode = code
                // For code "86" the label reads "+86", and the number field is emptied.
                countryCodeText?.setText("+" + countryCode)
                phoneInput?.setText("")
            }
            observeViewModel()
        }
        return rootView!!
    }

    // The error background wins over the focused background while an error is shown
    fun updateFocusState(hasFocus: Boolean) {
        // With focus and no text, the plain background shows and phone_input_fragment_2 becomes
        // INVISIBLE (4). With text, the second background shows whether or not the field has
        // focus.
        if (hasFocus) {
            if (hasText) {
                inputBackground?.setBackgroundResource(R.drawable.ic_input_background_2)
            } else {
                inputBackground?.setBackgroundResource(R.drawable.ic_input_background)
                rootView?.findViewById<View>(R.id.phone_input_fragment_2)?.visibility = 4
            }
        } else {
            // Without focus, an empty field gets no background (resource 0 clears it), and
            // phone_input_fragment_2 becomes VISIBLE (0) again.
            if (hasText) {
                inputBackground?.setBackgroundResource(R.drawable.ic_input_background_2)
            } else {
                inputBackground?.setBackgroundResource(0)
            }
            rootView?.findViewById<View>(R.id.phone_input_fragment_2)?.visibility = 0
        }
    }

    fun observeViewModel() {
        // Both observers follow viewLifecycleOwner, so they stop when the view is destroyed;
        // callback type 0 handles country values and type 1 handles errors.
        viewModel?.countryLiveData?.observe(viewLifecycleOwner, FunctionObserver(PhoneInputCallback(this, 0)))
        viewModel?.errorLiveData?.observe(viewLifecycleOwner, FunctionObserver(PhoneInputCallback(this, 1)))
    }

    fun onPhoneTextChanged(s: String) {
        hasText = !s.isEmpty()
        errorText?.text = s
        errorText?.visibility = if (s.isEmpty()) 8 else 0
        // The background is refreshed using the field's current focus, so typing the first
        // character swaps it at once.
        updateFocusState(phoneInput?.hasFocus() == true)
    }

    /**
     * Reading this property runs backCallback, if one is set, and always reports false.
     */
    override val isUpdateAccountScreen: Boolean get() {
        backCallback?.run()
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached rootView is returned again by the next createContentView call, and a view
        // that still has a parent cannot be added to a new one, so it is detached here.
        if (rootView?.parent != null) {
            (rootView?.parent as ViewGroup).removeView(rootView)
        }
    }

    override fun onResume() {
        super.onResume()
        val tracker = MatomoTracker.getInstance()
        val screenVerifyPhoneNumber = AnalyticsEvent.screenVerifyPhoneNumber
        // Records a screen view for screenVerifyPhoneNumber on each resume; the observers are then
        // registered again.
        AdapterUtils.applyId(screenVerifyPhoneNumber, tracker, "PhoneInputFragment")
            .trackScreen(screenVerifyPhoneNumber.id())
        observeViewModel()
    }

    override fun onStop() {
        super.onStop()
        // clear() disposes the held subscriptions but leaves the container usable for new ones;
        // disposables must be non-null here.
        if (!disposables!!.isDisposed) {
            disposables!!.clear()
        }
    }

    companion object
}
