/*
 * Email setup screen for the account-update flow. It inflates once and reuses the view. The next
 * button and terms link go to AuthFragmentClickListener with codes 0 and 1, and typing goes to
 * EmailSetupWatcher. The email and promotion flag are prefilled from userRepository's
 * updateAccountModel. Between onResume and onPause it holds a listener registered through Stateful
 * against the activity. navigateBack either pops this fragment or finishes the whole activity,
 * depending on screenSource.
 */
package asia.diningcity.android.ui.auth

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import asia.diningcity.android.FullscreenMode
import asia.diningcity.android.R
import asia.diningcity.android.adapters.AdapterUtils
import asia.diningcity.android.ds.DsButtonView
import asia.diningcity.android.ds.DsCheckboxView
import asia.diningcity.android.ds.DsEditTextView
import asia.diningcity.android.ds.DsIconView
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.fragments.DCBaseFragment
import asia.diningcity.android.rest.ApiClient
import asia.diningcity.android.ui.auth.repositories.SignUpRepository
import asia.diningcity.android.utilities.getViewColor
import asia.diningcity.android.viewmodels.DataViewModel
import asia.diningcity.android.viewmodels.MatomoTracker
import app.enums.AccountSetupStep
import app.enums.AnalyticsEvent
import com.amap.api.col._3l.O
import state.Stateful
import io.reactivex.rxjava3.disposables.CompositeDisposable

class EmailSetupFragment : DCBaseFragment() {
    @JvmField
    internal var rootView: View? = null

    internal lateinit var viewModel: DataViewModel
    /**
     * Only read on first inflation for prefilling; if it is null, the form starts empty.
     */
    @JvmField
    internal var userRepository: SignUpRepository? = null
    internal val restClient = ApiClient.getInstance(context)
    internal val disposableBag = CompositeDisposable()
    /**
     * Holds the result of Stateful.registerListener. It is replaced on each onResume and cleared
     * in onPause.
     */
    private var subscription: O? = null
    internal var container: View? = null
    internal var emailInput: DsEditTextView? = null
    private var iconView: DsIconView? = null
    internal var errorText: DsTextView? = null
    internal var nextButton: DsButtonView? = null
    private var termsLink: DsTextView? = null
    internal var promotionCheckbox: DsCheckboxView? = null
    /**
     * Decides the exit in navigateBack.
     */
    internal var screenSource: AccountSetupStep? = null

    override val isUpdateAccountScreen: Boolean get() = true

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.createContentView(inflater, container, savedInstanceState)

        if (null == rootView) {
            rootView = inflater.inflate(R.layout.layout_email_setup_fragment, container, false)

            emailInput = rootView?.findViewById(R.id.input_content)
            iconView = rootView?.findViewById(R.id.img_clear)
            this.container = rootView?.findViewById(R.id.container_2)
            errorText = rootView?.findViewById(R.id.txt_error)
            nextButton = rootView?.findViewById(R.id.btn_submit)
            termsLink = rootView?.findViewById(R.id.txt_terms)
            // The string is placed inside <u> and parsed as HTML, so the link text is underlined
            // and any markup characters in the string are interpreted.
            termsLink?.text = Html.fromHtml("<u>${getString(R.string.text_4)}</u>")
            promotionCheckbox = rootView?.findViewById(R.id.promotionCheckbox)
            promotionCheckbox?.setIconColor(rootView!!.getViewColor(R.color.color_set_icon_color))
            promotionCheckbox?.fullBackgroundStyle = false

            nextButton?.setOnClickListener(AuthFragmentClickListener(this, 0))
            termsLink?.setOnClickListener(AuthFragmentClickListener(this, 1))

            emailInput?.addTextChangedListener(EmailSetupWatcher(this))

            // Starts with the icon dimmed and the button disabled until text exists.
            updateIconTint("")
            updateButtonState("")

            val updateAccount = userRepository?.updateAccountModel
            // Each field is applied only when non-null: a null email keeps the empty state set
            // above, and a null promotion leaves the checkbox as inflated.
            updateAccount?.let {
                it.email?.let { email ->
                    emailInput?.setText(email)
                    updateIconTint(email)
                    updateButtonState(email)
                }
                it.promotion?.let { promo ->
                    promotionCheckbox?.setChecked(promo)
                }
            }
        }

        return rootView!!
    }

    /**
     * Only accountSetting pops back to the previous fragment; any other source, including null,
     * finishes the activity.
     */
    internal fun navigateBack() {
        if (screenSource == AccountSetupStep.accountSetting) {
            popFragment()
        } else {
            activity?.finish()
        }
    }

    /**
     * Unlike EmailInputFragment.showError, this changes only the message and visibility, with no
     * flag or background update.
     */
    internal fun showError(message: String) {
        errorText?.setText(message)
        errorText?.visibility = View.VISIBLE
    }

    /**
     * For example, "" gives color_set_color_filter_6, while "x" gives color_default_color.
     */
    fun updateIconTint(text: String) {
        val colorId = if (text.isEmpty()) {
            R.color.color_set_color_filter_6
        } else {
            R.color.color_default_color
        }
        iconView?.setColorFilter(rootView!!.getViewColor(colorId))
    }

    /**
     * Whitespace-only text such as "  " keeps the button disabled.
     */
    fun updateButtonState(text: String) {
        val enabled = text.trim().isNotEmpty()
        nextButton?.isEnabled = enabled
    }

    /**
     * Removes the cached view from its previous parent so it can be attached again on the next
     * createContentView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        rootView?.let {
            if (null != it.parent) {
                (it.parent as ViewGroup).removeView(rootView)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Release the activity listener registered in onResume
        subscription?.B()
        // Nulling the field means a later onPause without a resume in between makes no second
        // call.
        subscription = null
    }

    override fun onResume() {
        super.onResume()

        val screen = AnalyticsEvent.screenSetupEmail
        AdapterUtils.applyId(screen, MatomoTracker.getInstance(), "EmailSetupFragment").trackScreen(screen.id())

        // Reapplied on every resume, along with the screen tracking above.
        applyOverlayColor(FullscreenMode.fullscreen_show_status, R.color.color_apply_overlay_color)
        // With no activity attached, nothing is registered and subscription stays null.
        activity?.let {
            subscription = Stateful.registerListener(it, AuthFragmentCallbacks(this, 4))
        }

    }

    override fun onStop() {
        super.onStop()
        // The check skips a second dispose.
        if (!disposableBag.isDisposed) {
            disposableBag.dispose()
        }
    }
}
