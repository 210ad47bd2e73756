/*
 * Shows an event's landing screen for one project, keeping its view binding and RecyclerView
 * adapter across view recreations and filling them from a per-project EventLandingViewModel.
 * onCreate starts the landing-info request, onLoadData starts the booking-info request and the
 * region-dependent sponsor, card and filter requests, and onViewCreated attaches LiveData
 * observers that pass results to the fragment and the adapter. Scrolling calls updateHeaderLayout,
 * which changes the blur over the header and moves the banner and overlay views. A null project
 * stops setup in onCreate, createContentView and onViewCreated and sends the user back or home.
 * onResume also carries on a navigation that was waiting for a login.
 */
package asia.diningcity.android.ui.event

import androidx.core.view.ViewCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.enums.AnalyticsEvent
import app.enums.AppState
import app.enums.RedemptionType
import app.enums.TabType
import asia.diningcity.android.FullscreenMode
import asia.diningcity.android.R
import asia.diningcity.android.adapters.AdapterUtils
import asia.diningcity.android.component.ErrorReporter
import asia.diningcity.android.databinding.EventLandingFragmentBinding
import asia.diningcity.android.customs.shortcutsview.ShortcutClickCallback
import asia.diningcity.android.data.Theme
import asia.diningcity.android.fragments.DCBaseFragment
import asia.diningcity.android.fragments.events.DCEventAccessFragment
import asia.diningcity.android.fragments.events.DCEventBaseFragment
import asia.diningcity.android.fragments.events.DCEventSearchFragment
import asia.diningcity.android.fragments.me.DCInAppBrowserFragment
import asia.diningcity.android.fragments.me.DCReservationsFragment
import asia.diningcity.android.fragments.vouchers.DCVouchersFragment
import asia.diningcity.android.model.DCAccessCodeModel
import asia.diningcity.android.model.DCEventBookingInfoModel
import asia.diningcity.android.model.DCEventModel
import asia.diningcity.android.model.DCShortcutModel
import asia.diningcity.android.rest.ApiClient
import asia.diningcity.android.ui.event.landing.AllSponsorsObserver
import asia.diningcity.android.ui.event.landing.EventCardsObserver
import asia.diningcity.android.ui.event.landing.EventFilterObserver
import asia.diningcity.android.ui.event.landing.EventLandingAdapter
import asia.diningcity.android.ui.event.landing.EventLandingMainView
import asia.diningcity.android.ui.event.landing.EventLandingViewModel
import asia.diningcity.android.ui.event.landing.EventLandingViewModelFactory
import asia.diningcity.android.ui.event.landing.LandingInfoObserver
import asia.diningcity.android.ui.event.landing.SponsorsObserver
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.EventBookingManager
import asia.diningcity.android.utilities.LocationHelper
import asia.diningcity.android.utilities.PreferenceUtils
import asia.diningcity.android.viewmodels.MatomoTracker
import asia.diningcity.android.viewmodels.RegionViewModel
import androidx.lifecycle.ViewModelProvider
import eightbitlab.com.blurview.BlurTarget
import eightbitlab.com.blurview.BlurView
import java.util.ArrayList
import timber.log.Timber

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Also receives reportError callbacks keyed by a type string, search callbacks and shortcut taps.
 */
class EventLandingFragment : DCEventBaseFragment()
    , ErrorReporter
    , DCEventSearchFragment.SearchCallback
    , ShortcutClickCallback {

    // Built once in createContentView and reused when the view is created again, so the adapter
    // and scroll state survive.
    var binding: EventLandingFragmentBinding? = null

    // Required: when it is null the fragment shows an empty view and navigates away instead of
    // loading anything.
    @JvmField
    var project: String? = null
    @JvmField
    var source: String? = null
    var event: DCEventModel? = null
    var theme: Theme? = null
    var accessCode: DCAccessCodeModel? = null
    @JvmField
    var accessItems: List<*>? = null
    var bookingInfo: DCEventBookingInfoModel? = null
    var cachedItems: ArrayList<Any?>? = null
    var regionViewModel: RegionViewModel? = null
    var landingViewModel: EventLandingViewModel? = null
    var adapter: EventLandingAdapter? = null
    // Last clamped header scroll value that updateHeaderLayout handled; an unchanged value skips
    // the blur and clickability update.
    var scrollOffset = DEFAULT_VALUE

    //region implementation for listener

    override fun reportError(data: Any?, type: String?) {
        // Types not listed here are ignored.
        when (type) {
            "url_click" -> {
                // Non-String data is ignored, so no browser page is opened.
                if (data is String) {
                    val nextFragment = DCInAppBrowserFragment()
                    nextFragment.url = data
                    nextFragment.title = null
                    replaceFragment(nextFragment, null, true)
                }
            }

            "go_to_event_list" -> {
                // Opens the event list in booking mode with an empty third argument and the
                // current event and source.
                val nextFragment = EventListFragment.newInstance(
                    RedemptionType.booking,
                    event,
                    "",
                    source)

                replaceFragment(nextFragment, null, true)
            }

            "scroll_down" -> {

                // Scrolls only when the adapter has more than one item, and by the main view's
                // height. For example, a height of 1800 px scrolls the list down 1800 px.
                if (adapter!!.items.size > 1 && activity != null) {
                    AppUtils2.getBottomInset(activity)
                    val eachHeight = binding!!.eventLandingMainView.height
                    binding!!.rvContent.smoothScrollBy(0, eachHeight)
                }
            }
        }
    }

    // Needs an event with a project and an attached context. A missing current region falls back
    // to the "shanghai" keyword, but a region whose keyword is null ends the call with no request.
    // The subscription is kept in disposables with the fragment's other subscriptions.
    fun loadEventDetail() {
        if (event != null && event!!.project != null && context != null) {
            val region = PreferenceUtils.getCurrentRegion(context)
            val cityKeyword: String = (if (region == null) "shanghai" else region.keyword) ?: return

            val spi = DCEventBaseFragment.menuClient
                .getEventContents(cityKeyword, event!!.project, "event")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(EventContentsSubscriber(
                    this))

            disposables.add(spi)
        }
    }

    // Uses the same guard and region fallback as loadEventDetail, but calls the filter endpoint
    // through the client's service directly.
    fun loadFilters() {
        if (event != null && event!!.project != null && context != null) {
            val region = PreferenceUtils.getCurrentRegion(context)
            val cityKeyword: String = (if (region == null) "shanghai" else region.keyword) ?: return

            val apiClient = DCEventBaseFragment.menuClient
            val eventProject = event!!.project
            // prepareRequest runs before headers and params are read, so the request is sent with
            // the values it sets up.
            apiClient.prepareRequest()
            val spi = apiClient.service
                .getEventFilterCollectionRx(eventProject, cityKeyword, apiClient.headers, apiClient.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(EventFilterSubscriber()
                )

            disposables.add(spi)
        }
    }

    // scrollPosition is how far the header's root has moved above the list top, or 0 when no
    // header holder is bound. It is clamped to the main view's height. Example: top -350 and
    // height 1000 give scrollPosition 350 and scrollY 350.
    fun updateHeaderLayout() {
        val height = binding!!.eventLandingMainView.height
        val headerHolder = adapter!!.headerHolder
        val scrollPosition = headerHolder?.binding?.rootLayout?.top?.let { maxOf(0, -it) } ?: 0
        val scrollY = minOf(scrollPosition, height)

        // Only the blur and clickability depend on a change. The banner and overlay margins below
        // are updated on every call.
        if (scrollOffset != scrollY) {
            scrollOffset = scrollY
            // For the first 100 px the banner stays clickable. Beyond that it stops taking clicks
            // and a radius is passed on.
            if (scrollY <= 100) {
                //需要更新背景
                binding!!.blurView.a.f(false)
                adapter!!.headerHolder?.binding?.banner?.isClickable = true
            } else {
                binding!!.blurView.a.f(true)
                val startDistance = maxOf(0, scrollY - 100)
                // The radius grows from 0 at 100 px. Example: scrollY 350 and height 1000 give
                // (350 - 100) / 1000 * 25 = 6.25. At scrollY equal to the height it is just under
                // 25.
                val radius = startDistance * 1F / height * 25F
                binding!!.blurView.a
                    .g(radius)
                    .c(true)

                adapter!!.headerHolder?.binding?.banner?.isClickable = false
            }
        }

        // Keep the floating header views in place while the header scrolls
        adapter!!.headerHolder?.binding?.banner?.let {
            // Only a visible banner is moved. Its top margin follows scrollPosition plus the
            // holder's value, so it moves down by the amount the header has scrolled up.
            if (it.visibility == View.VISIBLE) {

                val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                val topY = scrollPosition + adapter!!.headerHolder?.clickCount!!
                layoutParams.topMargin = topY
                it.layoutParams = layoutParams
            }
        }

        adapter!!.headerHolder?.binding?.overlayView?.let {
            if (it.visibility == View.VISIBLE) {

                // Same margin rule as the banner, but with the holder's other value as the extra
                // offset.
                val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                val topY = scrollPosition + adapter!!.headerHolder?.lastClickTime!!
                layoutParams.topMargin = topY
                it.layoutParams = layoutParams
            }
        }
    }

    fun updateBookingFlags() {
        if (context == null || event == null) {
            return
        }

        var flag = 0
        if (event!!.needBooking == true) {
            RedemptionType.booking
            flag += 1
        }
        if (event!!.needVoucher == true) {
            RedemptionType.booking
            flag += 1
        }
        if (flag == 2) {
            RedemptionType.booking
        }
    }

    // Returns early when there are no links or the fragment is detached.
    override fun onShortcutTap(data: DCShortcutModel?) {
        if (data?.links == null || context == null) {
            return
        }

        // Builds the analytics label from the project and the shortcut id. Example: project "abc"
        // and id 5 give "abc, id: 5". No project gives "id: 5", and neither gives null.
        var pageLabel: String? = null
        if (event != null && event!!.project != null) {
            pageLabel = event!!.project
        }
        if (data.id != null) {
            pageLabel = if (pageLabel == null)
                AppUtils2.format("id: %d", data.id)
            else
                AppUtils2.format("%s, id: %d", pageLabel, data.id)
        }
        MatomoTracker.getInstance().trackEvent(
            AnalyticsEvent.screenEventDetail.id()
            , AnalyticsEvent.tapEventShortcut.id()
            , pageLabel
            , null
        )

        // Only the Android link is followed. A shortcut without one is tracked but does nothing
        // else.
        if (data.links.android != null) {
            sendDeepLink(null, data.links.android)
        }
    }

    //endregion implementation for listener

    /** Leaves this screen: pops it when something is under it, else shows the home tab. */
    fun backOrHome() {
        val manager = AppState.fragmentManager
        // The destroyed check comes before the back stack is read. Without an entry to pop, the
        // home tab is selected; nothing happens when navigationViewModel is null.
        if (manager != null && !manager.isDestroyed && manager.backStackEntryCount > 0) {
            DCBaseFragment.popFragment()
        } else {
            navigationViewModel?.setBottomNavigationItem(TabType.home)
        }
    }

    // super runs first, then a null project yields a blank View so nothing below touches the unset
    // view model.
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        super.createContentView(inflater, container, savedInstanceState)

        if (project == null) {
            return View(context)
        }

        // Inflation, binding, adapter setup and the first data load happen only on the first call.
        // Later calls reuse the binding.
        if (binding == null) {

            val view = inflater.inflate(R.layout.fragment_event_landing, container, false)

            // Look up every required child view; the id of a missing one goes into the exception
            var missingId = R.id.blur_target
            // The labeled block returns false at the first lookup that gives null. missingId then
            // still holds that lookup's id, so the exception names the failing view. It returns
            // true only after all seven views are found and the binding is built.
            val bound = run bind@{
                val blurTarget = ViewCompat.requireViewById(view, missingId) as BlurTarget? ?: return@bind false
                missingId = R.id.blur_view
                val blurView = ViewCompat.requireViewById(view, missingId) as BlurView? ?: return@bind false
                missingId = R.id.event_landing_main_view
                val mainView = ViewCompat.requireViewById(view, missingId) as EventLandingMainView? ?: return@bind false
                missingId = R.id.ly_back_button
                val container1 = ViewCompat.requireViewById(view, missingId) as FrameLayout? ?: return@bind false
                missingId = R.id.ly_back_button_container
                val backgroundButton = ViewCompat.requireViewById(view, missingId) as FrameLayout? ?: return@bind false
                missingId = R.id.ly_loading
                val overlayContainer = ViewCompat.requireViewById(view, missingId) as FrameLayout? ?: return@bind false
                missingId = R.id.rv_content
                val recyclerView = ViewCompat.requireViewById(view, missingId) as RecyclerView? ?: return@bind false

                binding = EventLandingFragmentBinding(
                    view as FrameLayout,
                    blurTarget,
                    blurView,
                    mainView,
                    container1,
                    backgroundButton,
                    overlayContainer,
                    recyclerView
                )

                // The back button container gets the click listener created with this fragment and
                // code 1.
                backgroundButton.setOnClickListener(
                    EventLandingClickListener(this, 1)
                )
                true
            }
            if (!bound) {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // Scoped to the activity, so the same RegionViewModel instance is shared with other
            // fragments of that activity.
            regionViewModel = with(requireActivity()) {
                ViewModelProvider(this).get(RegionViewModel::class.java)
            }

            // The adapter gets the project as its event id, and the source, before it is attached
            // to the list.
            adapter = EventLandingAdapter()
            adapter!!.eventId = project
            adapter!!.source = source

            val manager = LinearLayoutManager(context)
            binding!!.rvContent.layoutManager = manager
            binding!!.rvContent.adapter = adapter
            // The scroll listener is added once with the binding, so reusing the view does not
            // stack a second listener.
            binding!!.rvContent.addOnScrollListener(
                EventScrollListener(this)
            )

            onLoadData()
        } else {
            // A reused root may still be attached to the old container. An Android view can have
            // only one parent, so it is detached before being returned.
            val parent = binding!!.root.parent
            (parent as? ViewGroup)?.removeView(binding!!.root)
        }

        // Registered on every call because each new view gets a new viewLifecycleOwner, and the
        // old observation ends with the old view.
        regionViewModel!!.region.observe(
            viewLifecycleOwner
            ,EventLandingObserver(this,0)
        )
        LocationHelper.requestLocation(activity)

        return binding!!.root
    }

    // onReady runs before the booking-info request, which is made only for a non-null project.
    override fun onLoadData() {
        onReady()

        if (project != null) {
            EventBookingManager.INSTANCE.loadBookingInfo(
                context,
                project,
                EventLandingCallback(
                    this
                )
            )
        }

        // Region dependent content; the cached region id / keyword skip repeated requests
        val region = AppState.region
        // Nothing region-dependent is requested until AppState has a region. landingViewModel must
        // already exist, which onCreate guarantees for a non-null project.
        if (region != null) {
            val viewModel = landingViewModel!!
            val regionId = region.id

            // Marks the sponsors as not loaded and turns the loading state on only while the view
            // model reports pending work.
            viewModel.sponsorsLoaded = false
            if (viewModel.pending) {
                viewModel.loading.value = true
            }
            // Regional sponsors (flag true) are fetched on every call, with no region cache.
            viewModel.apiClientRx.getEventSponsors(viewModel.project, regionId, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(SponsorsObserver(viewModel))

            val allSponsorsRegionId = region.id
            // savedPosition holds the region id of the last all-sponsors request. Example: region
            // 3 and then region 3 again sends only the first request, while a switch to region 4
            // sends another.
            if (viewModel.savedPosition != allSponsorsRegionId) {
                viewModel.savedPosition = allSponsorsRegionId
                viewModel.apiClientRx.getEventSponsors(viewModel.project, allSponsorsRegionId, false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(AllSponsorsObserver(viewModel))
            }

            val cardsRegionId = region.id
            // savedLimit caches the region id for the content cards in the same way. region_id is
            // added to params after prepareRequest, so it is part of this request.
            if (viewModel.savedLimit != cardsRegionId) {
                viewModel.savedLimit = cardsRegionId
                val apiClient = viewModel.apiClientRx
                apiClient.prepareRequest()
                apiClient.params.put("region_id", cardsRegionId)
                apiClient.service.getEventContentCardsRx(viewModel.project, apiClient.headers, apiClient.params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(EventCardsObserver(viewModel))
            }

            // A region without a keyword ends here, after the sponsor and card requests have
            // started, so only the filters are skipped.
            val keyword: String = region.keyword ?: return
            // savedKeyword stops a repeated filter request for the same keyword.
            if (viewModel.savedKeyword != keyword) {
                viewModel.savedKeyword = keyword
                val apiClient = viewModel.apiClientRx
                apiClient.prepareRequest()
                apiClient.service.getEventFilterCollectionRx(viewModel.project, keyword, apiClient.headers, apiClient.params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(EventFilterObserver(viewModel))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The navigation is posted to the main handler so it runs after onCreate returns instead
        // of during it.
        if (project == null) {
            Timber.e("project is null in EventLandingFragment.onCreate, fragment was recreated without project")
            AppUtils2.getMainHandler().post { backOrHome() }
            return
        }

        // The factory ties the view model to this project. ViewModelProvider(this) returns the
        // same instance for this fragment across configuration changes.
        val landingViewModelFactory = EventLandingViewModelFactory(
            project!!,
            ApiClient.getInstance(context))

        landingViewModel = ViewModelProvider(this, landingViewModelFactory).get(EventLandingViewModel::class.java)

        val viewModel = landingViewModel!!
        // landingLoaded is reset, and the loading state is set when work is pending, before the
        // landing-info request starts.
        viewModel.landingLoaded = false
        if (viewModel.pending) {
            viewModel.loading.value = true
        }
        val apiClient = viewModel.apiClientRx
        apiClient.prepareRequest()
        apiClient.service.getEventLandingInfoRx(viewModel.project, apiClient.headers, apiClient.params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(LandingInfoObserver(viewModel))
    }

    override fun onResume() {
        super.onResume()

        // The screen view is tracked, and the body map built, only for a known project.
        if (project != null) {
            AdapterUtils.applyId(AnalyticsEvent.screenEventDetail, MatomoTracker.getInstance(), "EventLandingFragment")
                .trackEvent(AnalyticsEvent.screenEventDetail.id()
                    , AnalyticsEvent.screenView.id()
                    , AppUtils2.format("project: %s", project!!)
                    , null
                )

            AdapterUtils.buildBodyMap(project!!, "source", source, "rw_landing_page_view")
        }

        // Fullscreen mode, a light status bar and a hidden tab bar are reapplied on every resume,
        // since other screens can change them.
        applyOverlayColor(FullscreenMode.fullscreen_hide_status, null)
        setLightStatusBar()

        hideMainTabBar()

        // Continue the action that was waiting for a login
        if (AppState.member != null) {
            // Runs only when this fragment is the recorded current fragment. The recorded previous
            // class selects the follow-up: reservations, a data reload, vouchers, or the access
            // screen.
            val currentFragment = AppState.currentFragment
            if (currentFragment != null && currentFragment == this) {
                val previousFragmentClass = AppState.previousFragmentClass
                if (previousFragmentClass != null) {
                    if (previousFragmentClass == DCReservationsFragment::class.java) {
                        if (event != null && event!!.project != null) {
                            MatomoTracker.getInstance().trackEvent(
                                AnalyticsEvent.screenEventDetail.id()
                                , AnalyticsEvent.tapEventBookings.id()
                                , AppUtils2.format("project: %s", event!!.project)
                                , null
                            )
                        }
                        if (AppState.member == null) {
                            AppState.setCurrentFragmentState(this, null, DCReservationsFragment::class.java, null)
                            navigationViewModel!!.setNeedLogin()
                        } else {
                            // The recorded state is cleared before navigating, so the same
                            // follow-up does not run again on the next resume.
                            AppState.setCurrentFragmentState(null, null, null, null)
                            // The event's project is preferred, with the fragment's own project as
                            // the fallback.
                            val eventProject = event?.project ?: project
                            val nextFragment = DCReservationsFragment()
                            nextFragment.projectName = eventProject
                            replaceFragment(nextFragment, "DCReservationsFragment", true)
                        }
                    } else if (AppState.previousFragmentClass == EventLandingFragment::class.java) {
                        onLoadData()
                    } else if (AppState.previousFragmentClass == DCVouchersFragment::class.java) {
                        if (event != null && event!!.project != null) {
                            MatomoTracker.getInstance().trackEvent(
                                AnalyticsEvent.screenEventDetail.id()
                                , AnalyticsEvent.tapEventVouchers.id()
                                , AppUtils2.format("project: %s", event!!.project)
                                , null
                            )
                        }
                        if (AppState.member == null) {
                            AppState.setCurrentFragmentState(this, null, DCVouchersFragment::class.java, null)
                            navigationViewModel!!.setNeedLogin()
                        } else {
                            AppState.setCurrentFragmentState(null, null, null, null)
                            // Vouchers are opened with the fragment's project as their keyword.
                            val keyword = project
                            val nextFragment = DCVouchersFragment()
                            nextFragment.keyword = keyword
                            replaceFragment(nextFragment, null, true)
                        }
                    } else if (AppState.previousFragmentClass == DCEventAccessFragment::class.java) {
                        val items = accessItems
                        if (items != null) {
                            items.size
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a project, no observers are attached, matching the blank view from
        // createContentView.
        if (project == null) {
            return
        }

        // Observers created with codes 1, 2 and 3 pass the loading state, landing info and
        // sponsors to this fragment. All are tied to the view lifecycle, so they end with the
        // view.
        landingViewModel!!.loading.observe(
            viewLifecycleOwner
            ,EventLandingObserver(this,1)
        )
        landingViewModel!!.landingInfo.observe(
            viewLifecycleOwner
            ,EventLandingObserver(this,2)
        )
        landingViewModel!!.sponsors.observe(
            viewLifecycleOwner
            ,EventLandingObserver(this,3)
        )
        // All sponsors, content cards and filters go straight to the adapter through observers
        // created with codes 1, 2 and 0.
        landingViewModel!!.allSponsors.observe(viewLifecycleOwner, EventDetailObserver(1, adapter!!))
        landingViewModel!!.contentCards.observe(viewLifecycleOwner, EventDetailObserver(2, adapter!!))
        landingViewModel!!.eventFilters.observe(viewLifecycleOwner, EventDetailObserver(0, adapter!!))

        // The blur target is connected before updateHeaderLayout first runs.
        binding!!.blurView.a(binding!!.blurTarget)
        binding!!.blurView.a
            .f(false)

        // -1 cannot equal any clamped scrollY, which is never below 0, so the next call always
        // applies the blur and clickability state.
        scrollOffset = -1
        updateHeaderLayout()

        // The book-now and page-down layout listeners are both created with this fragment, using
        // codes 0 and 1.
        binding!!.eventLandingMainView.setOnBookNowLayoutListener(
            EventLandingLayoutListener(this, 0)
        )
        binding!!.eventLandingMainView.setOnPageDownLayoutListener(
            EventLandingLayoutListener(this, 1)
        )
    }

    companion object {

        /**
         * Initial value of scrollOffset before the view is first laid out.
         */
        const val DEFAULT_VALUE = 0
    }
}
