/*
 * Shows one booking as a vertical list of sections, with a tab strip that follows the list and
 * action cards for cancel, review, update, appeal, refund and share. createContentView inflates
 * the layout once and keeps rootView for later view recreations, and refreshContent builds the
 * ReservationDetailAdapter on its first call and re-binds it on later calls. On every resume, up
 * to three Rx requests (booking detail, operation status, booking condition) run on the io
 * scheduler and deliver on the main thread to observer classes built with this fragment. Their
 * subscriptions are gathered in disposables23, which onStop clears. Lifecycle calls are passed to
 * the adapter's map view, and the companion object builds instances, navigates back by origin, and
 * shows either a rating popup or the share screen.
 */
package asia.diningcity.android.fragments.shared

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.enums.AnalyticsEvent
import app.enums.AppState
import app.enums.ReservationAction
import app.enums.SearchResultType
import asia.diningcity.android.R
import asia.diningcity.android.activities.MainActivity
import asia.diningcity.android.adapters.ClickDispatcher
import asia.diningcity.android.adapters.ReservationDetailAdapter
import asia.diningcity.android.customs.CFTextView
import asia.diningcity.android.customs.smarttablayout.DCSmartTabLayout
import asia.diningcity.android.fragments.DCBaseFragment
import asia.diningcity.android.model.DCBookingOperationModel
import asia.diningcity.android.model.DCBookingShareInfoModel
import asia.diningcity.android.model.DCReservationModel
import asia.diningcity.android.model.DCRestaurantBookingConditionModel
import asia.diningcity.android.repositories.share.ShareRepository
import asia.diningcity.android.rest.ApiClient
import asia.diningcity.android.rest.DiningCityRestClient
import asia.diningcity.android.ui.share.booking.DCBookingShareFragment
import asia.diningcity.android.ui.share.booking.viewmodels.BookingShareViewModel
import asia.diningcity.android.ui.share.booking.viewmodels.BookingShareViewModelFactory
import asia.diningcity.android.utilities.DCLinearLayoutManager
import asia.diningcity.android.utilities.DsButtonDialog
import asia.diningcity.android.utilities.RatingPopupAction
import asia.diningcity.android.viewmodels.MatomoTracker
import asia.diningcity.android.viewmodels.ValueViewModel
import com.airbnb.lottie.LottieAnimationView
import androidx.lifecycle.ViewModelProvider
import fonts.FontLoader
import java.util.Locale
import logging.AppLogger
import io.reactivex.rxjava3.disposables.CompositeDisposable

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The class is open, but every lifecycle override below is final, so a subclass can add members
 * but cannot replace these callbacks.
 */
open class DCReservationDetailsFragment : DCBaseFragment() {

    /**
     * The inflated hierarchy is cached here, so the lateinit views below are bound only on the
     * first createContentView call and reused afterwards.
     */
    var rootView: View? = null
    /**
     * newInstance sets this. While it is null, refreshContent skips the list and both fetch
     * methods return at once.
     */
    @JvmField var reservation: DCReservationModel? = null
    /**
     * This selects the pop target in navigateBack, which uses !! and throws if it is null. It also
     * decides whether onViewCreated schedules the delayed refresh task.
     */
    @JvmField var reservationType: ReservationAction? = null
    /**
     * This holds the bundle from the first createContentView call and is handed to the adapter
     * only when the adapter is built.
     */
    var savedState: Bundle? = null
    @JvmField var apiClient: ApiClient? = null
    /**
     * This stays null until refreshContent runs with a reservation. Its null state chooses between
     * the build branch and the rebind branch.
     */
    private var _contentAdapter: ReservationDetailAdapter? = null
    /**
     * While this is null, the action cards, status text and loading animation keep their layout
     * state.
     */
    @JvmField var operationModel: DCBookingOperationModel? = null
    /**
     * Only the rebind branch passes this to setData. The first build passes null.
     */
    @JvmField var bookingCondition: DCRestaurantBookingConditionModel? = null
    /**
     * This is copied from the adapter's itemCount. It bounds the tab styling loop and hides the
     * tab strip when it is 2 or less.
     */
    @JvmField var tabCount = 1
    /**
     * It starts at RecyclerView.NO_POSITION (-1), meaning no tab has been chosen yet.
     */
    @JvmField var selectedTabIndex = RecyclerView.NO_POSITION
    /**
     * This is taken from the activity's ViewModelProvider, so it is shared with other fragments of
     * the same activity. It is observed anew on each view creation.
     */
    lateinit var viewModel: ValueViewModel<Any>
    lateinit var statusObserver: Observer<Any>

    /**
     * showBookingShare sets this to true on both the popup path and the share path. Once it is
     * true, onViewCreated no longer schedules the refresh task.
     */
    var ratingPopupShown = false

    /**
     * Every request subscription is added here. onStop clears the container, and onResume replaces
     * it when it has been disposed.
     */
    var disposables23: CompositeDisposable? = CompositeDisposable()

    lateinit var toolbar: Toolbar
    lateinit var tabLayout: DCSmartTabLayout
    lateinit var recyclerView: RecyclerView
    lateinit var cancelCard: CardView
    lateinit var statusText: TextView
    lateinit var loadingAnimation: LottieAnimationView
    lateinit var reviewCard: CardView
    lateinit var appealCard: CardView
    lateinit var updateCard: CardView
    lateinit var refundCard: CardView
    lateinit var shareCard: CardView

    var contentAdapter: ReservationDetailAdapter?
        get() = _contentAdapter
        set(value) {
            _contentAdapter = value
        }

    /**
     * The list part needs a non-null reservation, and the card part needs a non-null
     * operationModel. Each part runs independently, so either can apply without the other.
     */
    fun refreshContent() {
        val context = getContext()
        reservation?.let { reservation ->

            if (contentAdapter == null) {
                // First call: the adapter gets an empty title list, context, saved state and
                // inflater before setData, and the tab titles are read back from sectionTitles
                // after setData.
                val adapter = ReservationDetailAdapter()
                adapter.sectionTitles = ArrayList()
                adapter.context = context
                adapter.savedState = savedState
                adapter.inflater = LayoutInflater.from(context)
                adapter.setData(reservation, null)
                adapter.actions = ReservationDetailsActions(this)
                contentAdapter = adapter
                // One layout manager serves both the RecyclerView and the tab layout, so tab
                // positions line up with adapter positions. Orientation 1 is
                // LinearLayoutManager.VERTICAL.
                val layoutManager = DCLinearLayoutManager()
                layoutManager.setOrientation(1)
                recyclerView.layoutManager = layoutManager
                recyclerView.adapter = adapter
                tabLayout.setLayoutManager(layoutManager)
                tabLayout.setCustomTabView(R.layout.tab_custom_title, R.id.title)
                tabLayout.setTabTitles(*adapter.sectionTitles.toTypedArray())
                // Each adapter item counts as one tab. With 2 items the strip is hidden, and with
                // 3 it is shown.
                tabCount = adapter.itemCount

                if(tabCount <= 2){
                    // hide tabLayout
                    tabLayout.setVisibility(View.GONE)
                }else{
                    tabLayout.setVisibility(View.VISIBLE)
                }

                val tf = FontLoader.load(R.font.lato_regular, context)
                // The loop indexes tabStrip children 0 until tabCount, so the strip must hold one
                // child per adapter item. Each child gets the Lato font and zero indicator
                // margins.
                for (i in 0 until tabCount) {
                    val tab = tabLayout.tabStrip.getChildAt(i)
                    (tab.findViewById<View>(R.id.title) as CFTextView).typeface = tf
                    val layoutParams = tabLayout.tabStrip.getChildAt(i).findViewById<View>(R.id.indicatior).layoutParams as LinearLayout.LayoutParams
                    val marginPx = 0
                    layoutParams.setMargins(marginPx, marginPx, marginPx, marginPx)
                }
                tabLayout.setOnTabClickListener(TabSelectListener(this))
                // Only the first tab's indicator is made visible at first, before any scroll or
                // tab click has happened.
                tabLayout.tabStrip.getChildAt(0).findViewById<View>(R.id.indicatior)?.visibility =
                    View.VISIBLE

                // The scroll listener is added only in the build branch, so repeated refreshes do
                // not stack listeners.
                recyclerView.addOnScrollListener(TabScrollListener(this))

            } else {
                // Rebind branch: it passes bookingCondition, reloads the tab titles and recomputes
                // tabCount. Fonts, margins and listeners are not reapplied to the tabs.
                contentAdapter!!.setData(reservation, bookingCondition)
                contentAdapter!!.notifyDataSetChanged()
                tabLayout.setTabTitles(*contentAdapter!!.sectionTitles.toTypedArray())
                tabCount = contentAdapter!!.itemCount

                if(tabCount <= 2){
                    // hide tabLayout
                    tabLayout.setVisibility(View.GONE)
                }else{

                    tabLayout.setVisibility(View.VISIBLE)
                }
            }
        }
        // Each flag is compared with == true, so a null flag hides its card just as false does.
        operationModel?.let {
            cancelCard.visibility = if (it.canCancel == true) View.VISIBLE else View.GONE
            statusText.visibility = View.VISIBLE
            loadingAnimation.visibility = View.GONE
            reviewCard.visibility = if (it.canReview == true) View.VISIBLE else View.GONE
            updateCard.visibility = if (it.canUpdate == true) View.VISIBLE else View.GONE
            appealCard.visibility = if (it.canAppeal == true) View.VISIBLE else View.GONE
            refundCard.visibility = if (it.showRefund == true) View.VISIBLE else View.GONE

            // The status is lowercased before the comparison, so "CANCELLED" also hides the card.
            // A null status leaves the card visible.
            shareCard.visibility = if (reservation?.status?.lowercase(Locale.getDefault()) == "cancelled") View.GONE else View.VISIBLE
        }
    }

    /**
     * Both id and reservationCode must be non-null, or nothing is sent. apiClient is only assigned
     * in createContentView, so this must run after it. The refresh flag is passed to
     * ReservationDetailsSubscriber.
     */
    fun fetchReservationDetail(refresh: Boolean?) {
        val model = reservation ?: return
        val id = model.id
        val reservationCode = model.reservationCode
        if (id != null && reservationCode != null) {
            apiClient!!.getBooking(id, reservationCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ReservationDetailsSubscriber(this, refresh))
                .let { disposables23!!.add(it as DisposableObserver<*>) }
        }
    }

    /**
     * refreshHeaders runs before headers and params are read, so the request carries the client's
     * current values. The result goes to BookingOperationObserver.
     */
    fun fetchOperationStatus() {
        val model = reservation ?: return
        val id = model.id
        if (id != null) {
            val client = apiClient!!
            client.refreshHeaders()
            val headers = client.headers
            val params = client.params
            client.service
                .getBookingOperationStatusRx(id, headers, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(BookingOperationObserver(this))
                .let { disposables23!!.add(it as DisposableObserver<*>) }
        }
    }

    /**
     * The first call inflates the layout and binds the views. Later calls reuse rootView and only
     * detach it from its old parent, because a view with a parent cannot be added again.
     */
    final override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.createContentView(inflater, container, savedInstanceState)
        if (rootView == null) {
            rootView = inflater.inflate(
                R.layout.fragment_reservation_details,
                container,
                false
            )

            // The host activity is cast to MainActivity, so this fragment only works inside that
            // activity.
            toolbar = rootView!!.findViewById<Toolbar>(R.id.toolbar)
            (activity as MainActivity).setSupportActionBar(toolbar)
            val supportActionBar = (activity as MainActivity).getSupportActionBar()
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            // The navigation listener is cleared here. onStart posts ToolbarNavigationRunnable 500
            // ms later.
            toolbar.setNavigationOnClickListener(null)
            toolbar.title = null
            val toolbarTitle = rootView!!.findViewById<View>(R.id.toolbarTitle) as CFTextView
            toolbarTitle.setText(R.string.text_booking_details_title)
            tabLayout = rootView!!.findViewById<DCSmartTabLayout>(R.id.sections)
            recyclerView = rootView!!.findViewById<RecyclerView>(R.id.recycler_view)
            cancelCard = rootView!!.findViewById<CardView>(R.id.cardView_cancel)
            statusText = rootView!!.findViewById<TextView>(R.id.status_text)
            loadingAnimation = rootView!!.findViewById<LottieAnimationView>(R.id.loading_animation)
            reviewCard = rootView!!.findViewById<CardView>(R.id.cardView_review)
            appealCard = rootView!!.findViewById<CardView>(R.id.cardView_appeal)
            updateCard = rootView!!.findViewById<CardView>(R.id.cardView_update)
            refundCard = rootView!!.findViewById<CardView>(R.id.cardView_refund)
            shareCard = rootView!!.findViewById<CardView>(R.id.share_card)

            val language = requireContext().resources.configuration.locale.language
            "zh".equals(language, ignoreCase = true)
            // savedState is stored before refreshContent, so the adapter built there receives it.
            savedState = savedInstanceState
            refreshContent()

            cancelCard.setOnClickListener(
                ReservationStatusClickListener(
                    this
                )
            )
            reviewCard.setOnClickListener(
                WriteReviewClickListener(
                    this
                )
            )
            updateCard.setOnClickListener(
                EditReservationClickListener(
                    this
                )
            )
            appealCard.setOnClickListener(
                AppealClickListener(
                    this
                )
            )
            refundCard.setOnClickListener(
                ReservationDetailsRefreshListener(
                    this
                )
            )
            shareCard.setOnClickListener(
                ReservationDetailsStartListener(
                    this
                )
            )
            DiningCityRestClient.getInstance(context)
            // apiClient is first assigned here. fetchReservationDetail, fetchOperationStatus and
            // onResume all use !!, and they rely on onResume running after this.
            apiClient = ApiClient.getInstance(context)

            // The casts to ValueViewModel<Any> and Observer<Any> are unchecked. ViewModelProvider
            // keys on the class, so every caller in the activity gets the same instance.
            viewModel =
                ViewModelProvider(requireActivity()).get(ValueViewModel::class.java) as ValueViewModel<Any>
            statusObserver = ReservationEventObserver(this) as Observer<Any>
        } else {
            rootView?.let { rootView ->
                if(rootView.parent != null)
                    (rootView.parent as ViewGroup).removeView(rootView)
            }

        }

        // observe runs on every view creation with viewLifecycleOwner, so the observer is tied to
        // the current view. onDestroyView also removes it explicitly.
        viewModel.liveData!!.observe(viewLifecycleOwner, statusObserver)

        return rootView
    }

    /**
     * Each forwarding override passes its call to the map view in the adapter's restaurant holder.
     * It does nothing while the adapter, holder or map view is null.
     */
    final override fun onDestroy() {
        super.onDestroy()
        contentAdapter?.let { adapter ->
            adapter.restaurantHolder?.let { holder ->
                holder.mapView?.onDestroy()
            }
        }
    }

    /**
     * rootView is detached so the cached view can be attached again on the next createContentView.
     * The isInitialized checks are needed because both lateinit fields are set only on first
     * inflation.
     */
    final override fun onDestroyView() {
        super.onDestroyView()

        rootView?.let { rootView ->
            if(rootView.parent != null)
                (rootView.parent as ViewGroup).removeView(rootView)
        }

        if(this::viewModel.isInitialized){
            viewModel.liveData?.let {
                if (this::statusObserver.isInitialized){
                    it.removeObserver(statusObserver)
                }
            }
        }
    }

    final override fun onLowMemory() {
        super.onLowMemory()
        contentAdapter?.let { adapter ->
            adapter.restaurantHolder?.let { holder ->
                holder.mapView?.onLowMemory()
            }
        }
    }

    final override fun onPause() {
        super.onPause()
        contentAdapter?.let { adapter ->
            adapter.restaurantHolder?.let { holder ->
                holder.mapView?.onPause()
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        hideMainTabBar()
        // The screen is always labelled. A trackEvent with the id is sent when the id is known,
        // and a plain trackScreen otherwise.
        MatomoTracker.getInstance().trackLabel("DCReservationDetailsFragment", AnalyticsEvent.screenBookingDetails.id())
        val reservation = reservation
        if (reservation != null && reservation.id != null) {
            MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenBookingDetails.id(),
                AnalyticsEvent.screenView.id(),
                String.format("id: %d", reservation.id),
                null)
        } else {
            MatomoTracker.getInstance().trackScreen(AnalyticsEvent.screenBookingDetails.id())
        }

        contentAdapter?.let { adapter ->
            adapter.restaurantHolder?.let { holder ->
                holder.mapView?.onResume()
            }
        }

        // onStop calls clear() only while it is not disposed. A disposed container is replaced here, so the
        // requests below are added to a fresh container on every resume.
        if (disposables23 != null && disposables23!!.isDisposed) {
            disposables23 = CompositeDisposable()
        }
        // Both requests run on every resume with refresh false, and so does the condition request
        // below.
        fetchReservationDetail(false)
        fetchOperationStatus()

        // The booking condition is requested only when the reservation has a restaurant id.
        // BookingConditionObserver receives the result.
        reservation?.let {
            val restaurantId = it.restaurant?.id
            if (restaurantId != null) {
                val client = apiClient!!
                client.refreshHeaders()
                val headers = client.headers
                val params = client.params
                client.service
                    .getRestaurantBookingConditionRx(restaurantId, headers, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(BookingConditionObserver(this))
                    .let { disposable ->
                        disposables23!!.add(disposable as DisposableObserver<*>)
                    }
            }
        }
        setStatusBarColor2(R.color.colorPrimaryDark, true, false)
    }

    /**
     * The map view gets to write its own state into the same outState bundle.
     */
    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        contentAdapter?.let { adapter ->
            adapter.restaurantHolder?.let { holder ->
                holder.mapView?.onSaveInstanceState(outState)
            }
        }
    }

    final override fun onStart() {
        super.onStart()
        contentAdapter?.let { adapter ->
            adapter.restaurantHolder
        }
        // A Handler on the main looper runs ToolbarNavigationRunnable after 500 ms, once the
        // toolbar is already set up.
        Handler(Looper.getMainLooper()).postDelayed(ToolbarNavigationRunnable(this), 500)
    }

    final override fun onStop() {
        super.onStop()
        // clear() disposes the current subscriptions but leaves the container usable, so onResume
        // can add new ones to the same container.
        if (disposables23 != null && !disposables23!!.isDisposed) {
            disposables23!!.clear()
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back callback is registered with viewLifecycleOwner, so it is removed together with
        // the view.
        val callback = BackPressCallback(this)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        if (reservationType == null || ratingPopupShown) {
            return
        }

        // Only deal, restaurant and event bookings schedule RefreshDetailsTask after 800 ms. It is
        // skipped when the type is null or the popup was already shown.
        when (reservationType) {
            ReservationAction.dealReservation,
            ReservationAction.restaurantReservation,
            ReservationAction.eventReservation -> {
                Handler().postDelayed(RefreshDetailsTask(this), 800)
            }
            else -> {
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(reservation: DCReservationModel?, type: ReservationAction?): DCReservationDetailsFragment {
            return DCReservationDetailsFragment().apply {
                this.reservation = reservation
                this.reservationType = type
            }
        }

        @JvmStatic
        fun navigateBack(fragment: DCReservationDetailsFragment) {
            // Each origin type pops back to its own screen's tag. Any other type pops a single
            // fragment, and only while the fragment is attached to an activity.
            when (fragment.reservationType!!) {
                ReservationAction.dealReservation -> DCBaseFragment.popFragmentByTag("DCDealFragment")
                ReservationAction.restaurantReservation -> DCBaseFragment.popFragmentByTag("DCRestaurantFragment")
                ReservationAction.eventReservation -> DCBaseFragment.popFragmentByTag("EventDetailFragment")
                ReservationAction.listReservations -> DCBaseFragment.popFragmentByTag("DCReservationsFragment")
                else -> {
                    fragment.activity?.let {
                        DCBaseFragment.popFragment()
                    }
                }
            }
        }

        @JvmStatic
        fun showBookingShare(fragment: DCReservationDetailsFragment) {
            fragment.activity ?: return
            val context = fragment.context
            val reservation = fragment.reservation!!

            // For event bookings, a rating popup may be shown instead of the share screen
            if (context == null) {
                AppLogger.instance.warn("Rating popup skipped: context is null")
            } else if (reservation.project != null && reservation.projectConfig != null
                && reservation.projectConfig?.projectType != null
                && reservation.projectConfig?.projectType.equals("event", ignoreCase = true)) {
                // Once this preference is true, the popup is never shown from here again.
                if (androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).getBoolean("PREF_KEY_RATING_HAS_CLICKED_RATE_NOW", false)) {
                    AppLogger.instance.info("Rating popup skipped: user already clicked Rate Now")
                } else {
                    val lastShown = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).getLong("PREF_KEY_RATING_LAST_SHOWN_TIMESTAMP", 0L)
                    // the popup is shown at most once every 30 days
                    if (lastShown == 0L || System.currentTimeMillis() - lastShown >= 2592000000L) {
                        val logger = AppLogger.instance
                        logger.info("Rating popup should show")
                        logger.info("Rating popup triggered, showing popup instead of booking share screen")
                        val activity = fragment.activity
                        if (activity == null) {
                            logger.warn("Rating popup skipped: activity is null")
                        } else {
                            // The popup count and the timestamp are read here but never written in
                            // this method.
                            logger.info("Rating popup showing, current count=%d",
                                androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity).getInt("PREF_KEY_RATING_POPUP_COUNT", 0))
                            val dialog = DsButtonDialog(activity)
                            val popupView = LayoutInflater.from(activity).inflate(R.layout.dialog_rating_popup, null)
                            dialog.contentContainer.removeAllViews()
                            dialog.contentContainer.addView(popupView)
                            val primaryText = activity.getString(R.string.rating_popup_primary_action)
                            dialog.primaryButton.setButtonText(primaryText)
                            // The primary and secondary buttons each get their own
                            // RatingPopupAction (0 and 1) and a ClickDispatcher that holds the
                            // dialog.
                            val primaryAction = RatingPopupAction(0, activity)
                            dialog.primaryButton.setOnClickListener(ClickDispatcher(primaryAction, 13, dialog))
                            val secondaryText = activity.getString(R.string.rating_popup_secondary_action)
                            dialog.secondaryButton.setButtonText(secondaryText)
                            val secondaryAction = RatingPopupAction(1, activity)
                            dialog.secondaryButton.setOnClickListener(ClickDispatcher(secondaryAction, 12, dialog))
                            dialog.setCancelable(false)
                            dialog.show()
                        }
                        // The flag is set and the method returns even when the activity was null
                        // and no dialog appeared, so the share screen is skipped in both cases.
                        fragment.ratingPopupShown = true
                        return
                    }
                    AppLogger.instance.info("Rating popup skipped: cooldown period not elapsed")
                }
            } else {
                AppLogger.instance.info("Rating popup skipped: not an event booking")
            }

            // A deal takes precedence over an event project. Without either, the booking is shared
            // as a restaurant.
            var searchResultType = SearchResultType.restaurant
            if (reservation.deal != null) {
                searchResultType = SearchResultType.deal
            } else if (reservation.project != null && reservation.projectConfig != null
                && reservation.projectConfig?.projectType != null
                && reservation.projectConfig?.projectType.equals("event", ignoreCase = true)) {
                searchResultType = SearchResultType.event
            }
            val shareInfo = DCBookingShareInfoModel.from(reservation, searchResultType)
            // The repository gets its own disposable container, so its requests outlive this
            // fragment's onStop while the share screen is shown.
            val shareRepository = ShareRepository(AppState.application, CompositeDisposable())
            // The share info is stored in an activity-scoped BookingShareViewModel before the
            // share fragment is created.
            ViewModelProvider(fragment.requireActivity(), BookingShareViewModelFactory(shareRepository))
                .get(BookingShareViewModel::class.java)
                .setShareInfo(shareInfo)
            val shareFragment = DCBookingShareFragment()
            val tag = fragment.logTag
            try {
                Log.d(tag, "DCBookingShareFragment" + "- Try to reload")
                var manager = AppState.fragmentManager
                // If the stored manager is missing or destroyed, the child manager of
                // recentItems[homeTab] is used and cached when that index exists. For example,
                // with homeTab 2 and 3 recent items, index 2 is used, and with 2 items nothing is
                // committed.
                if (manager == null || manager.isDestroyed) {
                    if (AppState.recentItems.size > AppState.homeTab) {
                        manager = (AppState.recentItems[AppState.homeTab] as Fragment).childFragmentManager
                        AppState.fragmentManager = manager
                    } else {
                        manager = null
                    }
                }
                if (manager != null) {
                    // Pending transactions are executed first, so the replace is applied after any
                    // earlier queued changes.
                    manager.executePendingTransactions()
                    manager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.enter_from_right,
                            R.anim.exit_to_left,
                            R.anim.enter_from_left,
                            R.anim.exit_to_right
                        )
                        .replace(R.id.container_view, shareFragment, null)
                        .addToBackStack(null)
                        .commit()
                    Log.d(tag, "DCBookingShareFragment" + "- Reloaded")
                }
            } catch (e: Exception) {
                // Any exception is logged and not rethrown, and ratingPopupShown is still set to
                // true below.
                AppLogger.instance.error("Failed to present fragment %s", e, "DCBookingShareFragment")
            }

            fragment.ratingPopupShown = true
        }
    }
}
