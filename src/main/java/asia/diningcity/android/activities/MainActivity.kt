/*
 * Runs the app's five-tab home screen: a view pager of root fragments driven by a bottom
 * navigation bar, with view-model observers, the payment sheet controller, push and deep-link
 * handling and review photo uploads built around it. onCreate first probes a drawable to detect
 * broken resources; on failure it shows an error layout and skips all other setup, and later
 * lifecycle callbacks return early on isInitFailed. Otherwise it builds the pager and bar,
 * registers observers and puts shared objects into AppGlobals. Tab state lives in
 * AppGlobals.recentItems (tab roots in creation order) and AppGlobals.homeTab. switchTab, onResume
 * and the result callbacks use them to reach the current tab's child fragment manager and forward
 * work to its fragments.
 */
package asia.diningcity.android.activities

import androidx.fragment.app.FragmentManager

import ai.velvatro.sdk.VelvaTro
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.stripe.android.paymentsheet.PaymentSheet
import asia.diningcity.android.R
import asia.diningcity.android.adapters.MainActivityRef
import asia.diningcity.android.customs.DCViewPager
import asia.diningcity.android.customs.MessageDialog
import asia.diningcity.android.fragments.DCBaseFragment
import asia.diningcity.android.fragments.DCRootFragment
import asia.diningcity.android.fragments.deals.DCDealsFragment
import asia.diningcity.android.fragments.feed.DCFeedsHomeFragment
import asia.diningcity.android.fragments.home.DCHomeFragment
import asia.diningcity.android.fragments.me.DCMeFragment
import asia.diningcity.android.fragments.shared.DCAdvertisementPopUpFragment
import asia.diningcity.android.model.DCAdvertisementPopUpModel
import asia.diningcity.android.model.DCGeneralResponse
import asia.diningcity.android.model.DCNavigationViewModel
import asia.diningcity.android.model.DCPictureModel
import asia.diningcity.android.model.DCPushExtraModel
import asia.diningcity.android.rest.ApiClient
import asia.diningcity.android.rest.DiningCityRestClient
import asia.diningcity.android.ui.browse.DCBrowseListFragment
import asia.diningcity.android.utilities.AppUtils
import asia.diningcity.android.utilities.ImageUtils
import asia.diningcity.android.utilities.LocationHelper
import asia.diningcity.android.utilities.PreferenceUtils
import asia.diningcity.android.utilities.PushHelper
import asia.diningcity.android.viewmodels.CounterViewModel
import asia.diningcity.android.viewmodels.DCAdvertisementPopUpViewModel
import asia.diningcity.android.viewmodels.DeepLinkBaseViewModelFactory
import asia.diningcity.android.viewmodels.DeepLinkHelper
import asia.diningcity.android.viewmodels.DeepLinkViewModelBase
import asia.diningcity.android.viewmodels.MatomoTracker
import asia.diningcity.android.viewmodels.SingleLiveEventViewModel
import asia.diningcity.android.viewmodels.ValueViewModel
import asia.diningcity.android.viewmodels.paymentflow.PaymentFlowContext
import asia.diningcity.android.viewmodels.paymentflow.PaymentFlowViewModel
import asia.diningcity.android.viewmodels.paymentflow.PaymentFlowViewModelFactory
import asia.diningcity.android.viewmodels.paymentflow.PaymentMethodHandler
import asia.diningcity.android.viewmodels.paymentflow.PaymentResultHandler
import com.alibaba.sdk.android.push.popup.PopupNotifyClick
import com.alibaba.sdk.android.push.popup.PopupNotifyClickListener
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.navigation.NavigationBarView
import com.pingplusplus.android.Pingpp
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.platform.util.CompatUtils
import app.ime.compose.DispatchRunnable
import java.lang.ref.WeakReference
import ss.com.bannerslider.Slider
import state.AppGlobals
import app.di.MapHelper
import app.enums.TabType as HomeTab
import com.google.gson.Gson
import timber.log.Timber
import io.reactivex.rxjava3.disposables.CompositeDisposable

class MainActivity : BaseActivity(), PopupNotifyClickListener {
    /**
     * Created in onCreate and started in onResume or after the location permission (request code
     * 1) is granted; onPause removes it as its own location manager's listener.
     */
    var locationHelper: LocationHelper? = null

    lateinit var viewPager: DCViewPager
    lateinit var bottomNavigationView: BottomNavigationView
    lateinit var bottomContainer: View
    lateinit var contentLayout: RelativeLayout

    @JvmField var customView: MessageDialog? = null

    lateinit var navigationViewModel: DCNavigationViewModel
    lateinit var paymentViewModel: ValueViewModel<Any>
    lateinit var feedViewModel: DCAdvertisementPopUpViewModel

    /**
     * onStart dismisses any pop-up still showing, marking it closedByButton before the dismiss.
     */
    @JvmField var advertisementPopUp: DCAdvertisementPopUpFragment? = null
    /**
     * Receives upload progress from uploadPictures: what 1001 per finished picture (arg1 percent,
     * arg2 index), 1002 when resizing fails, 1003 with arg1 100 after the last picture. While it
     * is null, uploadPictures does nothing.
     */
    @JvmField var handler: Handler? = null
    @JvmField var handlerCallback: Handler.Callback? = null
    /**
     * showAdvertisementPopUps only schedules a pop-up when this list has an entry at the requested
     * index.
     */
    @JvmField var advertisementList: List<DCAdvertisementPopUpModel>? = null

    lateinit var repository: DiningCityRestClient
    lateinit var apiService: ApiClient

    lateinit var mainViewModel: DeepLinkViewModelBase

    /**
     * Set in onCreate. onStart, onNewIntent, onResume, onRequestPermissionsResult and
     * onActivityResult return at once when it is true, because the lateinit views and view models
     * were never assigned.
     */
    var isInitFailed = false

    /**
     * When isDeferred is true, uploadPictures records index + 1 here instead of uploading.
     * isDeferred is nullable but read with !!, so it must not be null when uploadPictures runs.
     */
    @JvmField var pendingPosition = -1
    @JvmField var isDeferred: Boolean? = false

    /**
     * Shared with the DeepLinkHelper and PaymentFlowContext built in onCreate. onStop calls clear
     * rather than dispose, so the container still accepts new subscriptions after the activity
     * restarts.
     */
    @JvmField var compositeDisposable = CompositeDisposable()

    /**
     * Maps each bar item to its tab through switchTab. Returning true lets the bar show the item
     * as selected; an unknown id returns false and the selection stays as it was.
     */
    val navigationListener: NavigationBarView.OnItemSelectedListener = object : NavigationBarView.OnItemSelectedListener {
        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.page_home -> {
                    switchTab(this@MainActivity, HomeTab.home)
                    return true
                }
                R.id.page_deals -> {
                    switchTab(this@MainActivity, HomeTab.deals)
                    return true
                }
                R.id.page_browse -> {
                    switchTab(this@MainActivity, HomeTab.browse)
                    return true
                }
                R.id.page_feed -> {
                    switchTab(this@MainActivity, HomeTab.feed)
                    return true
                }
                R.id.page_account -> {
                    switchTab(this@MainActivity, HomeTab.me)
                    return true
                }
            }
            return false
        }
    }

    /**
     * Built with this activity as the listener. onCreate and onNewIntent hand it the intent, and
     * it calls back onSysNoticeOpened.
     */
    val popupNotifyClick = PopupNotifyClick(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // a missing drawable means the installed resources are broken
        try {
            // A null drawable and an exception both count as failure.
            isInitFailed = CompatUtils.loadDrawableById(R.drawable.icon_browse_selected, this) == null
        } catch (e: Exception) {
            isInitFailed = true
        }

        // Only the error layout and the restore dialog are set up on this path; the return leaves
        // every lateinit field unassigned.
        if (isInitFailed) {
            setContentView(R.layout.activity_init_fail)
            BaseActivity.showAlertDialog(this,
                    this.getString(R.string.restore_message_android11), this.getString(R.string.later), this.getString(R.string.restore_now),
                    InitFailedDialogListener(this))
            return
        }

        setContentView(R.layout.activity_main)
        contentLayout = findViewById(R.id.contentLayout)
        AppGlobals.coordinatorLayout = findViewById(R.id.main_coordinator)

        val fm = supportFragmentManager
        if (fm != null) {
            val fragmentStore = fm
            // If fm already lists fragments, this instance finishes and a new one is started with
            // the same intent. The rest of onCreate still runs in this instance.
            if (fragmentStore.fragments != null && fragmentStore.fragments.size > 0) {
                val homeIntent = intent
                finish()
                startActivity(homeIntent)
            }
        }

        // set up pager and navigation
        bottomContainer = findViewById(R.id.bottomContainer)
        bottomNavigationView = findViewById(R.id.navBottomView)
        bottomNavigationView.setOnItemSelectedListener(navigationListener)
        // Clears any insets listener on the bar, so it does not pad itself for system bars that
        // way; setBottomBarVisible also zeroes its padding when showing it.
        bottomNavigationView.setOnApplyWindowInsetsListener(null)
        // inflate the badge layout into the account tab
        val image: View? = bottomNavigationView.findViewById(R.id.page_account)
        var badgeContainer: View? = null
        if (image != null) {
            badgeContainer = image.findViewById(R.id.unreadBadgeContainer)
        }
        if (badgeContainer is ViewGroup) {
            layoutInflater.inflate(R.layout.view_push_badge, badgeContainer)
        }

        // Mode 1 is the Material labeled mode, so every item shows its label. Shifting is turned
        // off per item and each item's checked state is re-applied from its menu data. Any failure
        // inside the try is logged and the bar stays as inflated.
        val menuView: BottomNavigationMenuView = bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
        try {
            menuView.setLabelVisibilityMode(1)
            for (i in 0 until menuView.getChildCount()) {
                val itemView: NavigationBarItemView = menuView.getChildAt(i) as BottomNavigationItemView
                itemView.setShifting(false)
                itemView.setChecked(itemView.getItemData()!!.isChecked())
            }
        } catch (e: Exception) {
            Log.e("BNVHelper", "Unable to change value of shift mode", e)
        }

        // Lookups elsewhere use recentItems[homeTab], so entries are expected in tab id order.
        // HomePagerAdapter.getItem appends each root as it is created, which is why the list is
        // reset before the adapter is set.
        AppGlobals.recentItems = ArrayList<Any>()
        // Home is the starting tab before the adapter is attached and before any switchTab call.
        AppGlobals.homeTab = HomeTab.home.id()

        val imageLoader = MainActivityRef()
        imageLoader.activity = this
        Slider.k = imageLoader

        AppUtils.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        AppUtils.wxApi.registerApp("YOUR_WECHAT_APP_ID")

        viewPager = findViewById(R.id.viewPager)
        // With five pages and a limit of five, every page is within range of the first one, so the
        // pager asks the adapter for all roots soon after attaching. Behavior 0 is
        // FragmentPagerAdapter's user-visible-hint mode.
        viewPager.setOffscreenPageLimit(5)
        viewPager.setAdapter(HomePagerAdapter(fm, 0))

        navigationViewModel = ViewModelProvider(this).get(DCNavigationViewModel::class.java)
        // Login-required state and deep-link results from the navigation view model are both
        // handled through observers bound to this activity's lifecycle.
        navigationViewModel.isNeedLogin().observe(this, LoadingStateObserver(this))
        navigationViewModel.getDeepLinkLiveData().observe(this, DeepLinkModelObserver(this))

        // The generic type is lost in the ViewModelProvider lookup, so the result is cast to the
        // Any-typed form.
        val eventViewModel = ViewModelProvider(this).get(SingleLiveEventViewModel::class.java) as SingleLiveEventViewModel<Any>
        val advertisementObserver = AdvertisementPopUpObserver(this)
        eventViewModel.event.observe(this, advertisementObserver)
        paymentViewModel = ViewModelProvider(this).get(ValueViewModel::class.java) as ValueViewModel<Any>
        // Two observers on the same LiveData: each value reaches both of them.
        paymentViewModel.liveData.observe(this, UploadStatusObserver(this))
        paymentViewModel.liveData.observe(this, ForbiddenResponseObserver(this))

        // location service
        locationHelper = LocationHelper(this)

        feedViewModel = ViewModelProvider(this).get(DCAdvertisementPopUpViewModel::class.java)
        feedViewModel.liveData.observe(this, RegionListObserver(this))
        // A second AdvertisementPopUpObserver instance, separate from the one on
        // eventViewModel.event.
        feedViewModel.needShowAdvertisementPopUp.observe(this, AdvertisementPopUpObserver(this))

        ViewModelProvider(this).get(CounterViewModel::class.java).counter
                .observe(this, ActivityCallback(0, this))

        val linkHelper = DeepLinkHelper(AppGlobals.application, compositeDisposable)
        mainViewModel = ViewModelProvider(this, DeepLinkBaseViewModelFactory(linkHelper))
                .get(DeepLinkViewModelBase::class.java)

        repository = DiningCityRestClient.getInstance(findRootActivity())
        apiService = ApiClient.getInstance(findRootActivity())

        // Region and member are loaded from preferences into globals here; onResume reloads the
        // member each time.
        AppGlobals.region = PreferenceUtils.getCurrentRegion(findRootActivity())
        AppGlobals.member = PreferenceUtils.getLoggedInUser(findRootActivity())

        PushHelper.reportDeviceToken(this)

        val paymentFlowViewModel = ViewModelProvider(this, PaymentFlowViewModelFactory(PaymentFlowContext(
                AppGlobals.application, compositeDisposable))).get(PaymentFlowViewModel::class.java)
        val paymentOptionCallback: PaymentMethodHandler = paymentFlowViewModel.paymentMethodHandler
        val paymentResultCallback: PaymentResultHandler = paymentFlowViewModel.resultHandler
        // Created during onCreate because the payment sheet registers with the activity result
        // APIs, which must happen before the activity is started. Option selections go to the view
        // model's method handler and results to its result handler.
        val flowController = PaymentSheet.FlowController.create(this,
                { option -> paymentOptionCallback.onPaymentMethodSelected(option) },
                { result -> paymentResultCallback.onPaymentResult(result) })
        // The controller, built with the payment option and result callbacks from
        // paymentFlowViewModel, is kept globally in AppGlobals.mapHelper, where the payment
        // screens read it.
        AppGlobals.mapHelper = MapHelper(flowController)

        // Deep-link handling runs before the push click helper sees the launch intent.
        handleDeepLink()
        popupNotifyClick.onCreate(this, this.intent)
    }

    override fun onStart() {
        super.onStart()

        if (isInitFailed) return

        // Each time the activity becomes visible any open pop-up is closed, the viewed flag is
        // reset and a new pop-up check is requested.
        advertisementPopUp?.let {
            it.closedByButton = true
            it.dismiss()
        }

        feedViewModel.advertisementPopUpViewed = false
        feedViewModel.setNeedShowAdvertisementPopUp(true)
    }

    override fun onStop() {
        super.onStop()
        // Clears subscriptions from the deep-link and payment helpers when the activity stops.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (isInitFailed) return

        // handleDeepLink reads the activity's intent, so the new one is stored first.
        setIntent(intent)
        handleDeepLink()

        val extras = intent.extras
        // Push extras carry a boolean fromDCPushReceiver and a JSON string extraMap; without
        // extras extraMap is "", so nothing is parsed.
        val isFromPush = extras?.getBoolean("fromDCPushReceiver", false) ?: false
        val extraMap = if (extras != null) extras.getString("extraMap") else ""
        Timber.i("handle push deep link from dc receiver:%b, extra map:%s",
                isFromPush, extraMap)
        if (isFromPush && !TextUtils.isEmpty(extraMap)) {
            // On a parse error the intent is still passed to popupNotifyClick before returning. A
            // null model is only logged.
            val model = try {
                Gson().fromJson(extraMap, DCPushExtraModel::class.java) as DCPushExtraModel?
            } catch (e: Exception) {
                Timber.e(e, "handle push depp link with error")
                popupNotifyClick.onNewIntent(intent)
                return
            }
            if (model == null) {
                Timber.e("handle push deep link with null model")
            } else {
                Timber.i("handle online push deep link:%s", model.getBranch())
                // Only branches containing the app-link host are dispatched, 500 ms later on the
                // main thread, with code 3; offline notices use code 2.
                if (!TextUtils.isEmpty(model.getBranch()) && model.getBranch().contains("diningcity.allapp.link")) {
                    Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(this, 3, model), 500)
                }
            }
        }

        popupNotifyClick.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // The helper is itself the listener, so it is passed to removeUpdates.
        locationHelper?.let { it.locationManager.removeUpdates(it) }
    }

    override fun onResume() {
        super.onResume()
        if (isInitFailed) return

        // Re-pointed at this activity's coordinator on each resume, not only in onCreate.
        AppGlobals.coordinatorLayout = findViewById(R.id.main_coordinator)

        AppGlobals.member = PreferenceUtils.getLoggedInUser(findRootActivity())
        PushHelper.reportDeviceToken(this)
        // The tracker gets the member's country code, or null when no one is logged in.
        MatomoTracker.getInstance().initTracker(AppGlobals.member?.countryCode, TrackerUserIdListener())

        // The index check skips this until the adapter has created a root for the current tab.
        if (AppGlobals.recentItems.size > AppGlobals.homeTab) {
            AppGlobals.fragmentManager = (AppGlobals.recentItems[AppGlobals.homeTab] as Fragment).childFragmentManager
        }

        locationHelper?.startLocating()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (isInitFailed) return

        val locHelper = locationHelper
        // Locating starts unless some result is denied. An empty grantResults counts as not
        // denied, so locating starts then too.
        if (requestCode == 1 && locHelper != null) {
            var denied = false
            for (i in grantResults) {
                if (i == PackageManager.PERMISSION_DENIED) {
                    denied = true
                    break
                }
            }
            if (!denied) locHelper.startLocating()
        }

        // Every request code is forwarded to the fragments in the current tab's child fragment
        // manager, once at least one root exists.
        if (AppGlobals.recentItems == null || AppGlobals.recentItems.isEmpty()) return
        val items: List<*>? = (AppGlobals.recentItems[AppGlobals.homeTab] as Fragment).childFragmentManager.fragments
        if (items != null && !items.isEmpty()) {
            for (f in items) {
                (f as Fragment).onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (isInitFailed) return

        // Only the Ping++ payment code and request code 10 are forwarded to the current tab's
        // fragments.
        if (requestCode != Pingpp.REQUEST_CODE_PAYMENT && requestCode != 10) return

        if (AppGlobals.recentItems == null || AppGlobals.recentItems.isEmpty()) return
        val items: List<*>? = (AppGlobals.recentItems[AppGlobals.homeTab] as Fragment).childFragmentManager.fragments

        if (items != null) {
            for (f in items) {
                (f as Fragment).onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Called by popupNotifyClick when a system notification is opened. Its extraMap is logged key
     * by key, and its branch value is the link to follow.
     */
    override fun onSysNoticeOpened(title: String?, summary: String?, extraMap: Map<String, String>?) {
        Timber.i("on sys notice opened title:%s summary:%s map:%s",
                title, summary, extraMap)
        if (extraMap != null) {
            for (k in extraMap.keys) {
                Timber.i("on sys notice opened ext key:%s value:%s", k, extraMap[k])
            }
        }
        // With no extraMap the branch is "", so the method returns.
        val branchUrl = if (extraMap != null) extraMap["branch"] else ""
        if (TextUtils.isEmpty(branchUrl)) return

        Timber.i("handle offline push deep link:%s", branchUrl)
        // Only links with the app-link host are dispatched, 500 ms later on the main thread, with
        // code 2.
        if (branchUrl!!.contains("diningcity.allapp.link")) {
            Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(this, 2, branchUrl), 500)
        }
    }

    fun getContext(): Context = this

    /**
     * Hiding uses GONE so the bar's space collapses; switchTab calls this to show the bar again
     * when it is hidden.
     */
    fun setBottomBarVisible(isVisible: Boolean) {
        if (isVisible) {
            bottomContainer.visibility = View.VISIBLE
            bottomNavigationView.visibility = View.VISIBLE
            bottomNavigationView.setPadding(0, 0, 0, 0)
        } else {
            bottomContainer.visibility = View.GONE
            bottomNavigationView.visibility = View.GONE
        }
    }

    /**
     * Shows the response message with a single OK button and returns at once for a null response.
     */
    fun showResponseDialog(response: DCGeneralResponse?) {
        if (response == null) return

        val dialog = Dialog(this)
        dialog.setContentView(R.layout.diningcity_message_dialog)
        val alertLayout = dialog.findViewById<LinearLayout>(R.id.alertLayout)
        val dm = resources
        // Width is the smaller of three quarters of the screen and max_alert_width; the division
        // happens first, so 1081 px gives 270 * 3 = 810 px, and a 600 px maximum would win.
        alertLayout.layoutParams.width = Math.min(dm.displayMetrics.widthPixels / 4 * 3,
                dm.getDimensionPixelSize(R.dimen.max_alert_width))

        val alertMessage = dialog.findViewById<TextView>(R.id.txtAlertMessage)
        val nbtn = dialog.findViewById<TextView>(R.id.btnNegativeAlert)
        // INVISIBLE keeps the negative button's space in the layout.
        nbtn.visibility = View.INVISIBLE

        val pbtn = dialog.findViewById<TextView>(R.id.btnPositiveAlert)
        pbtn.setText(R.string.ok)

        // A null message leaves the layout's own text in place.
        if (response.message != null) alertMessage.text = response.message
        pbtn.setOnClickListener(DialogDismissListener(dialog))
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Does nothing without a draft. A draft whose id is above 0 is updated; a null or non-positive
     * id creates a new review.
     */
    fun submitReview(photos: List<DCPictureModel>?) {
        if (AppGlobals.draftReview != null) {
            if (AppGlobals.draftReview!!.id != null && AppGlobals.draftReview!!.id.toInt() > 0) {
                repository.updateReview(AppGlobals.draftReview, photos, ReviewUpdateCallback(this))
            } else {
                repository.createReview(AppGlobals.draftReview, photos, ReviewCreateCallback(this))
            }
        }
    }

    /**
     * Handles pictures one at a time from index, which must be inside the list. Pictures that
     * already have an imageUrl report progress and recurse to the next one in the same call;
     * others are resized and uploaded through the repository with callbacks for that index.
     */
    fun uploadPictures(index: Int, pictures: List<DCPictureModel>) {
        if (handler == null) return

        if (isDeferred!!) {
            pendingPosition = index + 1
            return
        }

        val uri = pictures[index].path
        if (pictures[index].imageUrl != null) {
            val message = handler!!.obtainMessage()
            message.what = 1001
            // Progress is 100 / size * index + 100 / size in integer math: 4 pictures at index 1
            // give 25 + 25 = 50. With 3 pictures index 2 gives 99, and the 1003 message carries
            // 100.
            message.arg1 = 100 / pictures.size * index + 100 / pictures.size
            message.arg2 = index
            handler!!.sendMessage(message)

            if (index + 1 == pictures.size) {
                val message2 = handler!!.obtainMessage()
                message2.what = 1003
                message2.arg1 = 100
                handler!!.sendMessage(message2)
            } else {
                uploadPictures(index + 1, pictures)
            }
            return
        }

        // A null resize path sends what 1002 and stops this run; no upload is started for that
        // picture.
        val resizePath: String? = ImageUtils.resizeImage(this@MainActivity, uri)
        if (resizePath == null) {
            val message = handler!!.obtainMessage()
            message.what = 1002
            handler!!.sendMessage(message)
        } else {
            repository.uploadReviewPhoto(resizePath, PhotoResponseCallback(this,
                    index, uri, resizePath, pictures), FileCleanupCallback(this, index, uri, resizePath, pictures))
        }
    }

    /**
     * Uploads the one picture at index (which must be non-null) as a menu photo for restId and
     * reportId, with callbacks given the same index and list.
     */
    fun uploadPicture(restId: Int?, reportId: Int?, index: Int?, pictures: List<DCPictureModel>) {
        repository.uploadRestaurantMenuPhoto(restId, reportId, pictures[index!!].path, index,
                PhotoUploadCallback(this, index, pictures), MenuPhotoUploadCallback(this,
                index, pictures, restId, reportId))
    }

    /**
     * Shows a loading HUD for app-link URLs, then hands the intent to the VelvaTro reopen event
     * with a callback holding this activity. Exceptions are printed and swallowed.
     */
    fun handleDeepLink() {
        val intent = intent
        try {
            val url = intent.dataString
            if (url != null && url.contains("diningcity.allapp.link")) {
                showLoadingHud(null, true)
            }

            val ref = WeakReference<MainActivity>(this)
            VelvaTro.DefaultEvent.reopen(this).setIntent(intent).build(DeepLinkEventCallback(this, ref))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * After the member is forgotten (log-out, account deletion): no member is kept, the home tab is
     * shown and the Me tab draws its signed-out state.
     */
    fun onLogout() {
        // Both member globals are cleared before the tab switch, so the Me tab fragments see no
        // member when their onReady runs.
        app.enums.AppState.member = null
        AppGlobals.member = null
        switchTab(this, HomeTab.home)
        bottomNavigationView.menu.findItem(R.id.page_home)?.isChecked = true
        // Only runs once the Me root exists; each of its child fragments must be a DCBaseFragment.
        if (AppGlobals.recentItems.size > HomeTab.me.id()) {
            for (f in (AppGlobals.recentItems[HomeTab.me.id()] as Fragment).childFragmentManager.fragments) (f as DCBaseFragment).onReady()
        }
    }

    /**
     * Five pages; each getItem builds the tab's child, wraps it in a DCRootFragment and appends
     * the root to recentItems, so entries match tab ids only if roots are created once each in id
     * order.
     */
    inner class HomePagerAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {
        override fun getCount(): Int {
            return 5
        }

        override fun getItem(i: Int): Fragment {
            val child: DCBaseFragment
            // Any id that is not home, feed, browse or deals gives the Me fragment.
            when (HomeTab.fromId(i)) {
                HomeTab.home -> child = DCHomeFragment()
                HomeTab.feed -> child = DCFeedsHomeFragment()
                HomeTab.browse -> {
                    val b_f = DCBrowseListFragment()
                    b_f.isInitialNavigation = true
                    child = b_f
                }
                HomeTab.deals -> child = DCDealsFragment()
                else -> child = DCMeFragment()
            }
            // Every child has insets turned off, whichever tab it belongs to.
            child.insetsEnabled = false
            val root = DCRootFragment()
            root.childFragment = child
            AppGlobals.recentItems.add(root)
            return root
        }
    }

    companion object {
        const val initialValue: Int = 0

        /**
         * Shows the bar if hidden, then does nothing until recentItems holds an entry for the
         * current homeTab. After that it selects the page, records the tab, points
         * AppGlobals.fragmentManager at the tab root's child manager, returns that tab to its
         * first entry and reloads its fragments.
         */
        @JvmStatic fun switchTab(activity: MainActivity, tab: HomeTab) {
            if (activity.bottomNavigationView.visibility == View.GONE) {
                activity.setBottomBarVisible(true)
            }
            if (AppGlobals.recentItems == null || AppGlobals.recentItems.size <= AppGlobals.homeTab) {
                return
            }

            activity.viewPager.setCurrentItem(tab.id())
            AppGlobals.homeTab = tab.id()
            if (AppGlobals.recentItems != null && AppGlobals.recentItems.size > AppGlobals.homeTab) {
                AppGlobals.fragmentManager = (AppGlobals.recentItems[AppGlobals.homeTab] as Fragment).childFragmentManager
                activity.contentLayout.requestLayout()
                if (AppGlobals.recentItems != null && !AppGlobals.recentItems.isEmpty()) {
                    val currentFragmentManager = (AppGlobals.recentItems[AppGlobals.homeTab] as Fragment).childFragmentManager
                    // pop everything above the root entry of the tab
                    var i = 0
                    // popBackStack is asynchronous, so the count does not drop during the loop;
                    // with 3 entries two pops are queued, leaving the root entry.
                    while (i < currentFragmentManager.backStackEntryCount - 1) {
                        currentFragmentManager.popBackStack()
                        i++
                    }

                    // Every fragment of the tab must be a DCBaseFragment; onPreload runs before
                    // onReady for each.
                    val fragments = currentFragmentManager.fragments
                    for (f in fragments) {
                        (f as DCBaseFragment).onPreload()
                        (f as DCBaseFragment).onReady()
                    }
                }
            }
        }

        /**
         * Schedules the pop-up at the given index 800 ms later on the calling thread's looper, and
         * only when advertisementList has an entry there.
         */
        @JvmStatic fun showAdvertisementPopUps(activity: MainActivity, integer: Int) {
            Log.d("MainActivity", "showAdvertisementPopUps - $integer")
            if (activity.advertisementList != null && activity.advertisementList!!.size > integer) {
                Handler().postDelayed(AdvertisementPopUpRunnable(activity, integer), 800)
            }
        }
    }
}
