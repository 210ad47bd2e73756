/*
 * Builds the email entry screen once and keeps the inflated view for later view recreations. On
 * first creation it wires the back icon, promotion checkbox, submit button, text watcher and focus
 * listener to listener objects that take this fragment and an integer code. The clear-icon tint
 * and the submit button's enabled state follow the current text. The container background follows
 * focus and the hasError flag, which showError sets. Several fields are @JvmField or internal, so
 * other code in the package can read and change them.
 */
package asia.diningcity.android.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import asia.diningcity.android.R
import asia.diningcity.android.adapters.AdapterUtils
import asia.diningcity.android.ds.DsButtonView
import asia.diningcity.android.ds.DsCheckboxView
import asia.diningcity.android.ds.DsEditTextView
import asia.diningcity.android.ds.DsIconView
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.fragments.DCBaseFragment
import asia.diningcity.android.rest.ApiClient
import asia.diningcity.android.utilities.getViewColor
import asia.diningcity.android.viewmodels.DataViewModel
import asia.diningcity.android.viewmodels.MatomoTracker
import authforms.UserInfo
import app.enums.AccountSetupStep
import app.enums.AnalyticsEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable

class EmailInputFragment : DCBaseFragment() {
    /**
     * Cached view: it is inflated only while null, so later calls to createContentView return the
     * same view with its typed text and checkbox state.
     */
    private var rootView: View? = null

    private lateinit var viewModel: DataViewModel
    internal val restClient = ApiClient.getInstance(context)
    /**
     * Disposed in onStop.
     */
    internal val cancellable = CompositeDisposable()
    private var containerLayout: LinearLayout? = null
    @JvmField
    var emailInput: DsEditTextView? = null
    private var clearIcon: DsIconView? = null
    @JvmField
    var errorText: DsTextView? = null
    internal var submitButton: DsButtonView? = null
    internal var promotionCheckbox: DsCheckboxView? = null
    internal var screenSource: AccountSetupStep? = null
    /**
     * Set to true by showError and read by updateBackground to choose the error drawable.
     */
    @JvmField
    var hasError: Boolean = false
    /**
     * Read only when the view is first inflated, so it must be assigned before then to prefill the
     * form.
     */
    internal var userInfo: UserInfo? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.createContentView(inflater, container, savedInstanceState)

        // Skipped when the cached view already exists, which keeps listeners from being added a
        // second time.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.layout_email_input_fragment, container, false)
            rootView?.findViewById<DsIconView>(R.id.img_back)?.setOnClickListener(EmailInputClickListener(this, 0))

            emailInput = rootView?.findViewById(R.id.input_content)
            clearIcon = rootView?.findViewById(R.id.img_clear)
            containerLayout = rootView?.findViewById(R.id.input_group)
            errorText = rootView?.findViewById(R.id.txt_error)
            submitButton = rootView?.findViewById(R.id.btn_submit)
            promotionCheckbox = rootView?.findViewById(R.id.promotionCheckbox)
            promotionCheckbox?.setIconColor(rootView!!.getViewColor(R.color.color_set_icon_color))
            promotionCheckbox?.setOnClickListener(EmailInputClickListener(this, 1))

            submitButton?.setOnClickListener(EmailInputClickListener(this, 2))
            emailInput?.addTextChangedListener(EmailTextWatcher(this))
            emailInput?.setOnFocusChangeListener(FocusChangeListener(this, 2))

            // Starts from the empty-text state: the clear icon gets color_set_color_filter_6 and
            // the submit button is disabled. The userInfo block below overrides both when it
            // supplies an email.
            updateIconTint("")
            updateButtonState("")

            // orEmpty maps a null email to "", which leaves the button disabled. promotion == true
            // treats a null flag as unchecked.
            userInfo?.let{
                emailInput?.setText(it.email.orEmpty())
                promotionCheckbox?.setChecked(it.promotion == true)
                updateIconTint(it.email.orEmpty())
                updateButtonState(it.email.orEmpty())
                updateCheckboxColor()
            }
        }

        return rootView!!
    }

    /**
     * Without an error, the focused state uses ic_get and the unfocused state uses ic_get_2.
     */
    fun updateBackground(hasFocus: Boolean) {
        // The error background is shown whether or not the input has focus
        if (hasFocus) {
            if (hasError) {
                containerLayout?.setBackgroundResource(R.drawable.ic_container_layout)
            } else {
                containerLayout?.setBackgroundResource(R.drawable.ic_get)
            }
        } else {
            if (hasError) {
                containerLayout?.setBackgroundResource(R.drawable.ic_container_layout)
            } else {
                containerLayout?.setBackgroundResource(R.drawable.ic_get_2)
            }
        }
    }

    /**
     * hasError is set before updateBackground runs, so the redraw picks the error drawable. A null
     * emailInput counts as unfocused.
     */
    internal fun showError(message: String) {
        hasError = true
        errorText?.setText(message)
        errorText?.visibility = View.VISIBLE
        updateBackground(emailInput?.hasFocus() ?: false)
    }

    /**
     * For example, "" gives the color_set_color_filter_6 tint, while "a" gives
     * color_default_color.
     */
    fun updateIconTint(text: String) {
        val colorId = if (text.isEmpty()) {
            R.color.color_set_color_filter_6
        } else {
            R.color.color_default_color
        }
        clearIcon?.setColorFilter(rootView!!.getViewColor(colorId))
    }

    /**
     * A checked box gets both a fill colour and a text colour. Unchecking only resets the fill
     * colour, so the text colour set earlier stays.
     */
    internal fun updateCheckboxColor() {
        promotionCheckbox?.let {
            if (it.isChecked) {
                promotionCheckbox?.setColor(rootView!!.getViewColor(R.color.color_set_color_2))
                promotionCheckbox?.setTextColor(rootView!!.getViewColor(R.color.color_text_color))
            } else {
                promotionCheckbox?.setColor(rootView!!.getViewColor(R.color.color_set_color))
            }
        }
    }

    fun updateButtonState(text: String) {
        val enabled = text.trim().isNotEmpty()
        submitButton?.isEnabled = enabled
    }

    /**
     * Detaches the cached view from its old parent so the next createContentView can return it for
     * a new container. Android throws IllegalStateException when a view that already has a parent
     * is added again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        rootView?.let {
            if (null != it.parent) {
                (it.parent as ViewGroup).removeView(rootView)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this fragment reports the screen again.
        val screen = AnalyticsEvent.screenSetupEmail
        AdapterUtils.applyId(screen, MatomoTracker.getInstance(), "EmailSetupFragment").trackScreen(screen.id())
    }

    override fun onStop() {
        super.onStop()
        if (!cancellable.isDisposed) {
            cancellable.dispose()
        }
    }

}
