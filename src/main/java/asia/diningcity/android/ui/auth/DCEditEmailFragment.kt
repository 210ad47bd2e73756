/*
 * Lets the user enter an email address and toggle a promotion option, as one step of account setup
 * or account settings. createContentView inflates a fresh layout and binds every view, and
 * onViewCreated wires the toolbar, text watcher, click listeners, prefill and focus subscription.
 * repository and accountType must be set before onViewCreated runs. Focus changes of the email
 * field go to an Rx consumer held in subscriptions; onStop disposes both disposable containers,
 * and onResume replaces any disposed one, resubscribing the focus stream when it does.
 */
package asia.diningcity.android.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import asia.diningcity.android.R
import asia.diningcity.android.activities.BaseActivity
import asia.diningcity.android.adapters.AdapterUtils
import asia.diningcity.android.customs.CFEditText
import asia.diningcity.android.customs.CFTextView
import asia.diningcity.android.fragments.DCBaseFragment
import asia.diningcity.android.model.DCUpdateAccountModel
import asia.diningcity.android.rest.ApiClient
import asia.diningcity.android.ui.auth.repositories.SignUpRepository
import asia.diningcity.android.viewmodels.DataViewModel
import asia.diningcity.android.viewmodels.MatomoTracker
import app.enums.AccountSetupStep
import app.enums.AnalyticsEvent
import com.airbnb.lottie.LottieAnimationView
import androidx.lifecycle.ViewModelProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.jakewharton.rxbinding4.view.focusChanges
import app.rx.android.SchedulerHolder

open class DCEditEmailFragment : DCBaseFragment() {
    lateinit var rootView: View
    lateinit var toolbar: Toolbar
    lateinit var inputLayout: LinearLayout
    lateinit var emailInput: CFEditText
    lateinit var hintLayout: LinearLayout
    lateinit var promotionLayout: LinearLayout
    lateinit var iconView: ImageView
    lateinit var progressLayout: LinearLayout
    lateinit var statusText: CFTextView
    lateinit var submitCard: CardView
    lateinit var nextCard: CardView
    lateinit var messageText: CFTextView
    lateinit var loadingAnimation: LottieAnimationView
    lateinit var apiClient: ApiClient
    lateinit var repository: SignUpRepository
    lateinit var viewModel: DataViewModel
    @JvmField
    var accountType: AccountSetupStep? = null
    /**
     * Starts as a live container, so the first onViewCreated subscribes into it and the first
     * onResume sees it undisposed and does not subscribe a second time.
     */
    var subscriptions: CompositeDisposable? = CompositeDisposable()
    @JvmField
    var secondarySubscriptions: CompositeDisposable? = CompositeDisposable()
    /**
     * Read and written by the promotion row's click handling; onViewCreated seeds it from the
     * stored model.
     */
    @JvmField
    var promotionChecked: Boolean? = false
    /**
     * Passed along with the screen event to the analytics call in onResume.
     */
    @JvmField
    val fragmentName: String = "DCEditEmailFragment"

    final override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_settings_email, container, false)

        toolbar = rootView.findViewById(R.id.email_struct_toolbar)
        inputLayout = rootView.findViewById(R.id.input_layout_edit_email)
        emailInput = rootView.findViewById(R.id.edit_text_edit_email)
        hintLayout = rootView.findViewById(R.id.error_layout_email_side)
        promotionLayout = rootView.findViewById(R.id.promotion_layout)
        iconView = rootView.findViewById(R.id.icon_error_email_side)
        progressLayout = rootView.findViewById(R.id.layout_email_duplicate_progress)
        statusText = rootView.findViewById(R.id.text_email_duplicate_status)
        submitCard = rootView.findViewById(R.id.btn_background_support)
        nextCard = rootView.findViewById(R.id.card_view_next)
        messageText = rootView.findViewById(R.id.text_view_next)
        loadingAnimation = rootView.findViewById(R.id.g_animation_view)

        // The API client comes from ApiClient.getInstance with the current context.
        apiClient = ApiClient.getInstance(context)

        return rootView
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // The check prevents an UninitializedPropertyAccessException if the view was never
        // created.
        if (this::rootView.isInitialized) {
            val parent = rootView.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(rootView)
            }
        }
    }


    final override fun onResume() {
        super.onResume()
        // Records a screen view on every resume, not only on the first.
        AdapterUtils.applyId(AnalyticsEvent.screenSetupEmail, MatomoTracker.getInstance(), fragmentName)
            .trackScreen(AnalyticsEvent.screenSetupEmail.id())

        // A CompositeDisposable that has been disposed also disposes anything added to it later,
        // so after onStop a new container is needed before the focus stream is subscribed again.
        if (subscriptions == null || subscriptions!!.isDisposed) {
            subscriptions = CompositeDisposable()
            subscribeFocusChanges()
        }
        if (secondarySubscriptions == null || secondarySubscriptions!!.isDisposed) {
            secondarySubscriptions = CompositeDisposable()
        }
    }

    final override fun onStop() {
        super.onStop()
        // Disposing in onStop ends the focus subscription while the screen is not visible;
        // onResume rebuilds it.
        if (subscriptions != null && !subscriptions!!.isDisposed) {
            subscriptions!!.dispose()
        }
        if (secondarySubscriptions != null && !secondarySubscriptions!!.isDisposed) {
            secondarySubscriptions!!.dispose()
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host must be a BaseActivity, because this cast throws for any other non-null
        // activity type.
        val activity = this.activity as BaseActivity?
        if (activity != null) {
            activity.setSupportActionBar(this.toolbar)
            // The non-null assertion relies on setSupportActionBar having installed the toolbar
            // just before.
            activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            this.toolbar.setNavigationOnClickListener(EditEmailBackClickListener(this))
            this.toolbar.setTitle(null)
        }

        this.inputLayout = rootView.findViewById(R.id.input_layout_edit_email)

        this.emailInput.addTextChangedListener(EditEmailTextWatcher(this))
        this.iconView.setImageResource(R.drawable.icon_checkbox_unselected)
        this.promotionLayout.setOnClickListener(PasswordVisibilityClickListener(this))
        this.hintLayout.setVisibility(View.GONE)
        this.progressLayout.setVisibility(View.INVISIBLE)
        this.messageText.setVisibility(View.VISIBLE)
        this.loadingAnimation.setVisibility(View.INVISIBLE)

        this.nextCard.setOnClickListener(EditEmailClickListener(this))

        this.submitCard.setVisibility(View.VISIBLE)

        // In account settings the submit card is hidden again right after being made visible.
        if (this.accountType == AccountSetupStep.accountSetting) {
            submitCard.setVisibility(View.GONE)
        }

        this.submitCard.setOnClickListener(EditEmailSubmitCardClickListener(this))

        // repository is lateinit, so reaching this line before it is assigned throws.
        val updateAccountModel: DCUpdateAccountModel? = this.repository.getUpdateAccountModel()
        if (updateAccountModel != null) {
            if (updateAccountModel.email != null) {
                this.emailInput.setText(updateAccountModel.email)
            }
            if (updateAccountModel.promotion != null) {
                // Stores the opposite of the saved value and then fires the row's click listener,
                // so that listener's own handling decides the final state from this starting
                // value.
                this.promotionChecked = !updateAccountModel.promotion!!
                this.promotionLayout.performClick()
            }
        }

        // The container may be null or disposed here when the view is recreated after onStop.
        if (subscriptions == null || subscriptions!!.isDisposed) {
            subscriptions = CompositeDisposable()
        }
        subscribeFocusChanges()

        // The view model is scoped to the activity, so fragments in the same activity get the same
        // instance.
        this.viewModel = ViewModelProvider(this.requireActivity()).get(DataViewModel::class.java)
    }

    /**
     * RxBinding's focusChanges emits the current focus state on subscription and then every
     * change; distinctUntilChanged drops repeats of the same value. The caller must have assigned
     * subscriptions first, or the non-null assertion throws.
     */
    private fun subscribeFocusChanges() {
        this.subscriptions!!.add(
            this.emailInput.focusChanges().distinctUntilChanged()
                .subscribeOn(SchedulerHolder.getScheduler())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribe(EditEmailValidityConsumer(this))
        )
    }
}
