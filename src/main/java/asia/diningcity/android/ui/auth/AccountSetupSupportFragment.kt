/*
 * Shows the account-search support prompt with phone, code and email inputs, then routes back,
 * submit and skip taps to one click listener type that is told apart by an integer. The view
 * hierarchy is inflated and bound only once and kept in rootView, so later view recreations reuse
 * it. A view model exists only if repository was assigned before the first view creation, and its
 * success and error LiveData are observed anew on every view creation. A listener is registered
 * through Stateful on each resume and released on each pause.
 */
package asia.diningcity.android.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import asia.diningcity.android.R
import asia.diningcity.android.ds.DsButtonView
import asia.diningcity.android.ds.DsEditTextView
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.fragments.DCBaseFragment
import asia.diningcity.android.ui.auth.repositories.SignUpRepository
import asia.diningcity.android.ui.auth.viewmodels.RegistrationViewModel
import asia.diningcity.android.ui.auth.viewmodels.RegistrationViewModelFactory
import com.amap.api.col._3l.O
import androidx.lifecycle.ViewModelProvider
import state.Stateful

class AccountSetupSupportFragment : DCBaseFragment() {

    var titleText: DsTextView? = null
    var descriptionText: DsTextView? = null
    var dividerView: View? = null
    @JvmField
    var phoneInput: DsEditTextView? = null
    @JvmField
    var codeInput: DsEditTextView? = null
    @JvmField
    var emailInput: DsEditTextView? = null
    @JvmField
    var footerText: DsTextView? = null
    @JvmField
    var submitButton: DsButtonView? = null
    var skipButton: DsButtonView? = null
    var progressView: View? = null
    @JvmField
    var scrollView: ScrollView? = null
    var rootView: View? = null
    var backgroundView: View? = null
    @JvmField
    var viewModel: RegistrationViewModel? = null
    /**
     * Holds what Stateful.registerListener returned in onResume; onPause releases it and sets it
     * to null, so at most one registration is kept between a resume and the next pause.
     */
    var pendingRequest: O? = null

    /**
     * Must be set before the first createContentView; if it is null then, viewModel stays null and
     * neither LiveData gets observed.
     */
    var repository: SignUpRepository? = null

    companion object {}

    /**
     * True only while the progress view is shown; before inflation progressView is null and the
     * comparison gives false.
     */
    override val isUpdateAccountScreen: Boolean get() {
        return progressView?.visibility == View.VISIBLE
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.createContentView(inflater, container, savedInstanceState)

        // The layout is inflated and bound only on the first call; later calls skip to the
        // observers and return the cached root with its existing bindings.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_account_setup_support_prompt, container, false)

            rootView?.let { root ->
                // Bind views
                titleText = root.findViewById(R.id.top_label)
                descriptionText = root.findViewById(R.id.description_label)
                dividerView = root.findViewById(R.id.category_divider)
                submitButton = root.findViewById(R.id.submit)
                progressView = root.findViewById(R.id.progress)
                val phoneLabel: DsTextView? = root.findViewById(R.id.phone_label)
                footerText = root.findViewById(R.id.footer_text)
                val emailLabel: DsTextView? = root.findViewById(R.id.email_label)
                emailInput = root.findViewById(R.id.email_input_field)
                scrollView = root.findViewById(R.id.scroll_view)
                backgroundView = root.findViewById(R.id.background)
                phoneInput = root.findViewById(R.id.phone_input_field)
                codeInput = root.findViewById(R.id.code_input_field)
                skipButton = root.findViewById(R.id.skip)

                // Set localized text
                titleText?.text = getString(R.string.text_account_search_support_title)
                descriptionText?.text = getString(R.string.text_account_search_support_description)

                emailInput?.hint = getString(R.string.text_uppercase_email_example)

                // Submit starts disabled; the shared text watcher below is the only code here that
                // can react to input.
                submitButton?.isEnabled = false
                // The integer picks the action inside AccountSetupClickListener: 0 for back, 1 for
                // submit and 2 for skip.
                skipButton?.setOnClickListener(AccountSetupClickListener(this, 2))
                root.findViewById<View>(R.id.back).setOnClickListener(AccountSetupClickListener(this, 0))
                submitButton?.setOnClickListener(AccountSetupClickListener(this, 1))

                // One watcher instance serves all three inputs, so any edit to phone, code or
                // email reaches the same handler.
                val textWatcher = SupportFormTextWatcher(this)
                phoneInput?.addTextChangedListener(textWatcher)
                codeInput?.addTextChangedListener(textWatcher)
                emailInput?.addTextChangedListener(textWatcher)
            }

            // Setup view model
            repository?.let { repo ->
                val factory = RegistrationViewModelFactory()
                factory.repository = repo
                // The view model is scoped to this fragment and built by a factory that carries
                // the repository.
                viewModel = ViewModelProvider(this, factory).get(RegistrationViewModel::class.java)
            }
        }

        // The integer selects the handler: 0 for the success flag and 1 for the error message.
        viewModel?.successLiveData?.observe(viewLifecycleOwner, FunctionObserver(AccountSetupSupportCallback(this, 0)))
        // These calls sit outside the first-inflation check, so each new view lifecycle gets its
        // own observers, and the observers of an earlier view lifecycle are removed when it is
        // destroyed.
        viewModel?.errorLiveData?.observe(viewLifecycleOwner, FunctionObserver(AccountSetupSupportCallback(this, 1)))

        return rootView!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the cached root from its old container; without this, returning it from the
        // next createContentView would fail, because a view that still has a parent cannot be
        // added to another one.
        rootView?.let { root ->
            root.parent?.let { parent ->
                (parent as ViewGroup).removeView(root)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases the registration before dropping the reference, so it cannot stay active while
        // the fragment is paused.
        pendingRequest?.B()
        pendingRequest = null
    }

    override fun onResume() {
        super.onResume()
        // Nothing is registered when the fragment has no activity, and pendingRequest then stays
        // null.
        activity?.let {
            pendingRequest = Stateful.registerListener(it, AuthFragmentCallbacks(this, 1))
        }
    }
}
