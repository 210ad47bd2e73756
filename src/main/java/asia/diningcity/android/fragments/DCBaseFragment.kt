/*
 * Base fragment that app screens extend. It wraps each subclass's content view in a
 * FullscreenLayout and colours both the system status bar and that layout's status-bar strip. It
 * also shows loading HUDs and dialogs, asks for permissions through a DCPermissionFragment, and
 * routes deep links to the screens they name. Navigation uses the shared AppState.fragmentManager;
 * replaceFragment, popFragment and popFragmentByTag rebuild it from the home-tab fragment's child
 * manager when it is missing or destroyed. Repositories and most view models are filled in
 * onViewCreated, so deep-link handling must run after the view exists. The Rx requests started
 * here run on the io scheduler, report back on the main thread and are held in the disposables
 * bag.
 */
package asia.diningcity.android.fragments

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import asia.diningcity.android.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers

import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.enums.AppState
import app.enums.DeepLinkTarget
import app.enums.RedemptionType
import asia.diningcity.android.FullscreenMode
import asia.diningcity.android.activities.BaseActivity
import asia.diningcity.android.activities.MainActivity
import asia.diningcity.android.component.ErrorReporter
import asia.diningcity.android.component.FragmentHost
import asia.diningcity.android.component.FullscreenLayout
import asia.diningcity.android.component.InsetsListener
import asia.diningcity.android.customs.MessageDialog
import asia.diningcity.android.fragments.deals.DCDealFragment
import asia.diningcity.android.fragments.home.DCRestaurantFragment
import asia.diningcity.android.fragments.shared.DCPermissionFragment
import asia.diningcity.android.model.DCDeepLinkDataModel
import asia.diningcity.android.model.DCEventModel
import asia.diningcity.android.model.DCNavigationViewModel
import asia.diningcity.android.model.DCRestaurantModel
import asia.diningcity.android.model.DCThemeModel
import asia.diningcity.android.rest.ApiClient
import asia.diningcity.android.rest.DiningCityRestClient
import asia.diningcity.android.rest.EventApiClient
import asia.diningcity.android.ui.auth.DCUpdateAccountFragment
import asia.diningcity.android.ui.event.EventLandingFragment
import asia.diningcity.android.ui.event.EventListFragment
import asia.diningcity.android.ui.shared.DCDeepLinkBrowserFragment
import asia.diningcity.android.utilities.AppUtils
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.PreferenceUtils
import asia.diningcity.android.utilities.getViewColor
import asia.diningcity.android.viewmodels.DeepLinkBaseViewModelFactory
import asia.diningcity.android.viewmodels.DeepLinkHelper
import asia.diningcity.android.viewmodels.DeepLinkViewModel
import asia.diningcity.android.viewmodels.DeepLinkViewModelBase
import asia.diningcity.android.viewmodels.DeepLinkViewModelFactory
import asia.diningcity.android.viewmodels.SingleLiveEventViewModel
import asia.diningcity.android.viewmodels.ValueViewModel
import callbacks.ActionCallback2
import callbacks.PhotoPickerListener
import androidx.lifecycle.ViewModelProvider
import systembars.StatusBarHelper
import links.url.LinkUrlHelper
import logging.AppLogger
import json.JsonSerializer
import kotlin.math.min
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Implements FragmentHost and ErrorReporter. showError and showMessage are final and forward to
 * onPageEvent and sendDeepLink, while reportError stays open as the hook subclasses override.
 */
open class DCBaseFragment : Fragment(), FragmentHost, ErrorReporter {
    /**
     * Empty by default; subclasses override it when they need it.
     */
    open fun onReady() {

    }

    /**
     * True only while attached and when the activity's night-mode bits equal UI_MODE_NIGHT_YES, so
     * a detached fragment reports false. setStatusBarColor2 reads it to pick the icon shade for
     * the theme status-bar colour.
     */
    val isDarkMode: Boolean
        get() = activity != null &&
                (activity!!.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /**
     * Subclasses override this to supply their layout, and onCreateView wraps whatever it returns.
     * The default returns Fragment's own onCreateView result. Because this class uses the
     * no-argument Fragment constructor, that result is null, and onCreateView then returns null as
     * well.
     */
    open fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Focuses the view at once, then posts KeyboardRunnable on the main looper to run 200 ms
     * later. Only this fragment is handed to the runnable, not the view.
     */
    open fun requestFocusDelayed(view: View) {
        view.requestFocus()
        Handler(Looper.getMainLooper()).postDelayed(KeyboardRunnable(this, 0), 200)
    }

    /**
     * Must be called while attached, because context!! throws otherwise. The keyboard is hidden
     * through the given view's window token.
     */
    fun hideKeyboard(view: View) {
        val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Hides the keyboard through this fragment's view; does nothing while it has none. */
    open fun hideKeyboard() {
        view?.let { hideKeyboard(it) }
    }

    /**
     * Clears the flag set by requestPermission. Overrides should call super so the flag resets.
     */
    protected open fun onPermissionDenied(requestCode: Int) {
        isPermissionPending = false
    }

    /**
     * Same reset as onPermissionDenied, for the granted path.
     */
    protected open fun onPermissionGranted(requestCode: Int) {
        isPermissionPending = false
    }

    /**
     * Empty by default; subclasses override it.
     */
    open fun onPreload() {

    }

    /**
     * Empty by default; subclasses override it.
     */
    open fun onLoadData() {

    }

    /**
     * Entry point for deep links, left open so subclasses can intercept them. The default hands
     * the model to handleDeepLinkInternal with no follow-up action. onResume also calls it to
     * replay a link waiting in AppState.deepLink.
     */
    open fun handleDeepLink(model: DCDeepLinkDataModel?) {
        handleDeepLinkInternal(model, null)
    }

    /**
     * A null model is logged and dropped instead of being passed on to handleDeepLink.
     */
    open fun handleLocalDeepLink(model: DCDeepLinkDataModel?) {
        if (model != null) {
            AppLogger.logger.info("base local deep link view model handle deep link")
            handleDeepLink(model)
        } else {
            AppLogger.logger.error("base local deep link view model get null model")
        }
    }

    /**
     * Dispatches a deep link by the ordinal of its DeepLinkTarget. This happens only when a region
     * is set, the fragment has a context and AppState.pendingFlag is clear. The action is passed
     * on only in the region-switch case. Most branches finish by clearing AppState.deepLink,
     * hiding the HUD and setting sessionViewModel to null. Branches that need a login instead
     * store the model in AppState.deepLink, so onResume can hand it back here after login.
     * sessionViewModel and the repositories are used with !!, so this must run after
     * onViewCreated.
     */
    fun handleDeepLinkInternal(
        model: DCDeepLinkDataModel?,
        action: Runnable?
    ) {
        if (AppState.region != null && context != null && !AppState.pendingFlag) {
            // When no link is waiting and this exact object (compared by identity) is already the
            // pending one, it is skipped, so the same model is not dispatched twice in a row.
            if (AppState.deepLink == null && model === AppState.pendingDeepLink) {
                return
            }
            // Records this model as the pending one; the identity check above compares against it.
            AppState.pendingDeepLink = model
            // From here on the model is used as non-null; handleLocalDeepLink is the path that
            // filters out nulls.
            if (model!!.source != null) {
                // Stores the link's source in preferences before any branch runs, including the
                // region switch.
                PreferenceUtils.saveDeepLinkSource(context!!, model.source!!)
            }
            //if deep link has a different keyword, try to switch region first
            if ((model.regionKeyWord != null) && (AppState.region != null) &&
                !(model.regionKeyWord.equals(AppState.region!!.getKeyword()))) {
                // The link's region is fetched with freshly refreshed headers. RegionObserver
                // receives the model and the action, and this method returns without dispatching
                // the link, so what happens next is left to that observer.
                val apiClient = restaurantRepository!!
                val regionKeyWord = model.regionKeyWord
                apiClient.refreshHeaders()
                val headers = apiClient.headers
                val disposable = apiClient.service.getRegionRx(regionKeyWord, headers)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(RegionObserver(this, action, model))
                // Adding the request to disposables ties it to this fragment's bag. onPause and
                // onResume replace the bag only once it is null or disposed.
                disposables!!.add(disposable)
                return
            }
            // the deep link type is matched by its position in DeepLinkTarget
            when (DeepLinkTarget.fromId(model.type).ordinal) {
                // Guide link. With an id, guide information is fetched through restaurantStore and
                // the link state is cleared at once, without waiting for the callback. For
                // example, id "42" becomes 42 for the fetch. Without an id, nothing is cleared and
                // the HUD stays as it was.
                4 -> {
                    if (model.id != null) {
                        val id = model.id!!.toInt()
                        restaurantStore!!.fetchGuideInformation(
                            id,
                            CollectionDeepLinkCallback(this)
                        )
                        AppState.deepLink = null
                        sessionViewModel!!.setValue(null)
                    }
                }

                // Two forms. If extraInfo equals "Collection" in any case, for example
                // "collection", DCRestaurantFragment opens with the numeric id. Otherwise, when
                // both subId and id are present, the event landing page for subId is fetched and
                // EventDeepLinkObserver gets the id as restaurantId.
                3 -> {
                    if (model.id != null && model.extraInfo != null &&
                        model.extraInfo.equals("Collection", ignoreCase = true)
                    ) {
                        // A failed replace is only printed; the link state is cleared and the HUD
                        // hidden either way.
                        try {
                            replaceFragment(
                                DCRestaurantFragment.newInstance(model.id!!.toInt()),
                                "DCRestaurantFragment",
                                true
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        sessionViewModel!!.setValue(null)
                        AppState.deepLink = null
                        hideHud()
                    } else if (model.subId != null && model.id != null) {
                        // A non-numeric id ends handling here and leaves the link state and the
                        // HUD untouched.
                        val restaurantId = try {
                            model.id!!.toInt()
                        } catch (e: Exception) {
                            return
                        }
                        val disposable = eventRepository!!.getEventLandingPage(model.subId!!)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(EventDeepLinkObserver(this, model, restaurantId))
                        disposables!!.add(disposable)
                    }
                }

                0, 10 -> {
                    // Browse and deals links go to the activity, which switches to their tab. With
                    // no activity attached the model is dropped, but the link state is still cleared.
                    activity?.let {
                        ViewModelProvider(it).get(DCNavigationViewModel::class.java)
                            .setDeepLinkLiveData(model)
                    }
                    AppState.deepLink = null
                    hideHud()
                    sessionViewModel!!.setValue(null)
                }

                // Deal link. With an id, DCDealFragment opens and the state is cleared. Without an
                // id, this branch does nothing at all, not even clearing the state.
                5 -> if (model.id != null) {
                    try {
                        replaceFragment(
                            DCDealFragment.newInstance(model.id!!.toInt()),
                            "DCDealFragment",
                            true
                        )
                    } catch (e: Exception) {
                        Log.e(logTag, e.localizedMessage.toString())
                    }

                    sessionViewModel!!.setValue(null)
                    AppState.deepLink = null
                    hideHud()
                }

                // A missing id returns without clearing anything. Otherwise DealCollectionRunnable
                // is posted on the main looper to run 300 ms later, and the link state is cleared
                // now, before it runs.
                11 -> {
                    if (model.id == null) {
                        return
                    }
                    try {
                        Handler(Looper.getMainLooper()).postDelayed(
                            DealCollectionRunnable(this, model),
                            300
                        )
                    } catch (e: Exception) {
                        Log.e(logTag, e.localizedMessage.toString())
                    }

                    sessionViewModel!!.setValue(null)
                    AppState.deepLink = null
                    hideHud()
                }

                // Event landing link, where the id is used as the project. A missing id is logged,
                // but the link state is still cleared and the HUD hidden.
                1 -> {
                    val id = model.id
                    if (id == null) {
                        AppLogger.logger
                            .error("project is null from deep link, skip navigation to EventLandingFragment")
                    } else {
                        val fragment = EventLandingFragment()
                        fragment.project = id
                        fragment.source = "deeplink"
                        replaceFragment(fragment, "EventLandingFragment", true)
                    }

                    sessionViewModel!!.setValue(null)
                    AppState.deepLink = null
                    hideHud()
                }

                // Builds an event model from the id and from a theme parsed out of extraInfo as
                // JSON. A parse failure is only logged, and the list opens anyway because the
                // replace sits in finally. The eventVenue type opens the list with
                // RedemptionType.both. The other type uses getBookingType; for example,
                // needBooking true and needVoucher false gives booking.
                2, 14 -> {
                    val eventModel = DCEventModel()
                    eventModel.setProject(model.id)
                    try {
                        eventModel.setTheme(
                            JsonSerializer().fromJson(
                                DCThemeModel::class.java,
                                model.extraInfo
                            ) as DCThemeModel
                        )
                    } catch (e: Exception) {
                        Log.e(logTag, e.localizedMessage.toString())
                    } finally {
                        if (model.type == DeepLinkTarget.eventVenue.name) {
                            replaceFragment(
                                EventListFragment.newInstance(
                                    RedemptionType.both,
                                    eventModel,
                                    model.subId ?: "",
                                    "deeplink"
                                ),
                                null,
                                true
                            )
                        } else {
                            replaceFragment(
                                EventListFragment.newInstance(
                                    getBookingType(eventModel),
                                    eventModel,
                                    model.subId ?: "",
                                    "deeplink"
                                ),
                                null,
                                true
                            )
                        }
                    }

                    hideHud()
                    sessionViewModel!!.setValue(null)
                    AppState.deepLink = null
                }

                // Web link. When needLogin is true and no member is signed in, the model is parked
                // in AppState.deepLink and login opens, but only for a BaseActivity host.
                // Otherwise the link URL's extras_info query value, or else its extra_info value,
                // replaces extraInfo when it is non-empty.
                12 -> {
                    if (model.needLogin == true && AppState.member == null && activity is BaseActivity) {
                        AppState.deepLink = model
                        (activity as BaseActivity).openLogin()
                        hideHud()
                        return
                    }
                    val url = model.originalLinkUrl
                    if (url != null) {
                        val linkUri = Uri.parse(LinkUrlHelper.normalize(url))
                        var extraNfo = linkUri.getQueryParameter("extras_info")
                        if (extraNfo == null) {
                            extraNfo = linkUri.getQueryParameter("extra_info")
                        }
                        if (!extraNfo.isNullOrEmpty()) {
                            model.extraInfo = extraNfo
                        }
                        // With originalAttachedData set to "pop_when_loaded", the browser fragment
                        // opens directly and the delayed DeepLinkHandler is not used.
                        if ("pop_when_loaded" == model.originalAttachedData) {
                            hideHud()
                            replaceFragment(
                                DCDeepLinkBrowserFragment.newInstance(model, null),
                                null,
                                true
                            )
                            return
                        }
                    }
                    showHud(true)
                    // Waits 1000 ms when nothing is waiting in AppState.deepLink and 0 ms when a
                    // link is. For example, a link parked for login and replayed from onResume
                    // runs at once. The field must be read here, before the next line clears it.
                    val delay = if (AppState.deepLink == null) 1000 else 0
                    AppState.deepLink = null
                    AppUtils2.getMainHandler().postDelayed(
                        DeepLinkHandler(this, model, 2),
                        delay.toLong()
                    )
                }

                // Reservation link. It needs a reservationType and, for a BaseActivity host, a
                // signed-in member; without a member the link is parked for login. Each kind
                // starts a request whose observer takes over. The HUD shown here is hidden right
                // after the request starts, not when it finishes.
                13 -> {
                    if (model.reservationType == null) {
                        hideHud()
                        sessionViewModel!!.setValue(null)
                        return
                    }
                    if (AppState.member == null && activity is BaseActivity) {
                        AppState.deepLink = model
                        (activity as BaseActivity).openLogin()
                        hideHud()
                        return
                    }
                    showHud(true)
                    AppState.deepLink = null
                    // Matches the enum constant's name; any other name starts no request, and the
                    // HUD is still hidden afterwards.
                    when (model.reservationType!!.name) {
                        "restaurant" -> {
                            // A null or zero restaurant id starts no request.
                            if (model.restaurantId != null && model.restaurantId != 0) {
                                val disposable = restaurantRepository!!.getRestaurant(
                                    model.restaurantId, null
                                )
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeWith(RestaurantBookingObserver(this))
                                disposables!!.add(disposable)
                            }
                        }

                        "deal" -> {
                            // A null or zero deal id starts no request. Headers are refreshed
                            // before the call, the same way as in the region switch.
                            if (model.dealId != null && model.dealId != 0) {
                                val apiClient = restaurantRepository!!
                                val dealId = model.dealId
                                apiClient.refreshHeaders()
                                val headers = apiClient.headers
                                val disposable = apiClient.service.getDealInformationRx(dealId, headers)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeWith(DealReservationObserver(this))
                                disposables!!.add(disposable)
                            }
                        }

                        "event" -> {
                            // Needs a non-zero restaurant id and a non-empty project. Both model
                            // fields are cleared first. The two requests are merged into one
                            // stream, so DeepLinkBookingObserver gets both results in whichever
                            // order they arrive.
                            if (model.restaurantId != null && model.restaurantId != 0 &&
                                !model.project.isNullOrEmpty()
                            ) {
                                restaurantModel = null
                                eventModel = null
                                val disposable = Observable.merge(
                                    restaurantRepository!!.getRestaurant(
                                        model.restaurantId, null
                                    ),
                                    eventRepository!!.getEventLandingPage(
                                        model.project!!
                                    )
                                )
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeWith(DeepLinkBookingObserver(this, model))
                                disposables!!.add(disposable)
                            }
                        }

                        else -> {
                        }
                    }
                    hideHud()
                    sessionViewModel!!.setValue(null)
                    return
                }

                // These four types need a signed-in member. handleDeepLinkOrRun parks the link and
                // opens login when there is none; otherwise it runs DeepLinkHandler at once with
                // the int shown.
                15 -> handleDeepLinkOrRun(model, DeepLinkHandler(this, model, 3))

                16 -> handleDeepLinkOrRun(model, DeepLinkHandler(this, model, 4))

                17 -> handleDeepLinkOrRun(model, DeepLinkHandler(this, model, 0))

                18 -> handleDeepLinkOrRun(model, DeepLinkHandler(this, model, 1))

                else -> {
                    // Types with no branch of their own only clear the link state.
                    hideHud()
                    AppState.deepLink = null
                    sessionViewModel!!.setValue(null)
                }
            }
            return
        }
        // Reached when no region is set, there is no context or AppState.pendingFlag is set.
        // AppState.deepLink is not cleared here, so onResume can pass it in again later.
        dismissHud()
        sessionViewModel!!.setValue(null)
    }

    /**
     * Login gate. With no member and a BaseActivity host, the model is saved to AppState.deepLink,
     * login opens and the HUD hides. Otherwise the runnable runs synchronously on the caller's
     * thread. A host that is not a BaseActivity runs it even when no member is signed in.
     */
    fun handleDeepLinkOrRun(
        model: DCDeepLinkDataModel?,
        runnable: Runnable
    ) {
        val activity = activity
        if (AppState.member == null && activity is BaseActivity) {
            AppState.deepLink = model
            activity.openLogin()
            hideHud()
            return
        }
        runnable.run()
    }

    /**
     * dismissDialog reads this to keep the update-account screen from being popped. Subclasses may
     * override it.
     */
    open val isUpdateAccountScreen: Boolean
        get() = this is DCUpdateAccountFragment

    /**
     * requireContext throws when the fragment is detached; the catch turns that, and any other
     * failure while building the dialog, into a printed stack trace. The title is an empty string
     * and the only button is OK.
     */
    fun showAlert(message: String?) {
        try {
            val builder = MaterialAlertDialogBuilder(requireContext())
            builder.setTitle("")
            builder.setMessage(message)
            builder.setNegativeButton("OK", null)
            builder.show()
        } catch (e: Exception) {
            try {
                e.printStackTrace()
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    /** The same replace without a back-stack tag. */
    fun replaceFragment(fragment: Fragment?, animate: Boolean) = replaceFragment(fragment, null, animate)

    /**
     * Replaces the content of container_view in the shared AppState.fragmentManager, not this
     * fragment's own manager, and adds the step to the back stack under tag, which may be null. A
     * missing or destroyed shared manager is rebuilt from the child manager of the home-tab
     * fragment in AppState.recentItems. If that list has no entry at homeTab, for example size 2
     * with homeTab 2, nothing happens. Exceptions are only logged at debug level.
     */
    fun replaceFragment(fragment: Fragment?, tag: String?, animate: Boolean) {
        if (fragment == null) {
            return
        }
        try {
            Log.d(logTag, fragment.javaClass.simpleName + "- Try to reload")
            if (AppState.fragmentManager == null || AppState.fragmentManager!!.isDestroyed) {
                if (AppState.recentItems.size <= AppState.homeTab) {
                    return
                }
                AppState.fragmentManager =
                    (AppState.recentItems[AppState.homeTab] as Fragment).childFragmentManager
            }
            // Runs the queued transactions first, so this replace is applied on top of them.
            AppState.fragmentManager!!.executePendingTransactions()
            val transaction = AppState.fragmentManager!!.beginTransaction()
            if (animate) {
                // Sets the enter, exit, pop-enter and pop-exit slides. onCreateAnimation returns
                // null for exit_to_left and enter_from_left, so only the other two get its
                // listener.
                transaction.setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                )
            }
            transaction.replace(R.id.container_view, fragment, null)
            transaction.addToBackStack(tag)
            transaction.commit()
            Log.d(logTag, fragment.javaClass.simpleName + "- Reloaded")
        } catch (e: Exception) {
            AppLogger.logger
                .debug("Failed to replace fragment %s", e, fragment.javaClass.simpleName)
        }
    }

    /**
     * Collects the permissions not yet granted, each checked against this process's pid and uid.
     * If the fragment is detached, all of them count as missing. With nothing missing,
     * onPermissionGranted runs at once. Only request code 1 (location) and codes 3 and 4 (photo)
     * open a DCPermissionFragment. Any other code with missing permissions returns with no
     * callback, and isPermissionPending is left unchanged.
     */
    fun requestPermission(permissions: Array<String>, requestCode: Int) {
        val context: Context? = context
        val missingPermissions = ArrayList<String>(2)
        for (permission in permissions) {
            if (context == null) {
                missingPermissions.add(permission)
            } else if (PermissionChecker.checkPermission(
                    context,
                    permission,
                    Process.myPid(),
                    Process.myUid(),
                    context.packageName
                ) != PermissionChecker.PERMISSION_GRANTED
            ) {
                missingPermissions.add(permission)
            }
        }
        if (missingPermissions.isEmpty()) {
            onPermissionGranted(requestCode)
            return
        }
        var type: DCPermissionFragment.PermissionType? = null
        if (requestCode == 3 || requestCode == 4) {
            type = DCPermissionFragment.PermissionType.photo
        }
        if (requestCode == 1) {
            type = DCPermissionFragment.PermissionType.location
        }
        if (type == null) {
            return
        }
        // Set before the permission screen opens; onPermissionGranted or onPermissionDenied clears
        // it.
        isPermissionPending = true
        // The callback carries the missing permissions and the request code, so the result can be
        // reported back under the same code.
        val listener =
            PermissionRequestCallback(this, missingPermissions, requestCode)
        val fragment = DCPermissionFragment()
        fragment.type = type
        fragment.listener = listener
        replaceFragment(fragment, null, true)
    }

    /**
     * No effect unless the host is MainActivity.
     */
    fun hideMainTabBar() {
        val activity = activity
        if (activity is MainActivity) {
            activity.setBottomBarVisible(false)
        }
    }

    /**
     * No effect unless the host is MainActivity.
     */
    fun showMainTabBar() {
        val activity = activity
        if (activity is MainActivity) {
            activity.setBottomBarVisible(true)
        }
    }

    /**
     * The observer registered on liveEventViewModel.event in onViewCreated, kept so onDestroy can
     * remove it.
     */
    @JvmField
    var observer: Observer<Any?>? = null
    /**
     * Bag for the Rx requests this class starts. The same instance is given to DeepLinkHelper in
     * onCreate. onPause and onResume swap in a new bag only when this one is null or disposed.
     */
    @JvmField
    var disposables: CompositeDisposable? = CompositeDisposable()

    /**
     * Activity-scoped value shared with sibling fragments; deep-link branches set it to null when
     * they finish. It stays null until onViewCreated.
     */
    @JvmField
    var sessionViewModel: ValueViewModel<Any>? = null
    /**
     * Activity-scoped single-event holder whose event is observed with the view lifecycle; filled
     * in onViewCreated.
     */
    @JvmField
    var liveEventViewModel: SingleLiveEventViewModel<Any>? = null
    /**
     * Fragment-scoped, built in onCreate. sendDeepLink fetches through it, and its alerts and
     * events are observed in onViewCreated.
     */
    @JvmField
    var deepLinkViewModel: DeepLinkViewModel? = null
    /**
     * The activity-scoped navigation model, looked up again in onViewCreated.
     */
    @JvmField
    var navigationViewModel: DCNavigationViewModel? = null
    @JvmField
    var apiService: PhotoPickerListener? = null
    /**
     * Extra ErrorReporters that onPageEvent notifies before this fragment's own reportError. Being
     * a set, adding the same reporter twice has no effect.
     */
    @JvmField
    val listeners = HashSet<ErrorReporter>()

    @JvmField
    val logTag = "DCBaseFragment"

    /**
     * Shared client instances obtained in onViewCreated; all three are null before then.
     */
    @JvmField
    var restaurantStore: DiningCityRestClient? = null
    @JvmField
    var restaurantRepository: ApiClient? = null
    @JvmField
    var eventRepository: EventApiClient? = null

    /**
     * Both fields are cleared before the merged event-booking request in handleDeepLinkInternal
     * starts.
     */
    @JvmField
    var restaurantModel: DCRestaurantModel? = null
    @JvmField
    var eventModel: DCEventModel? = null
    /**
     * Activity-scoped, built in onCreate around a DeepLinkHelper; its alerts are observed in
     * onViewCreated.
     */
    @JvmField
    var loginViewModel: DeepLinkViewModelBase? = null

    /**
     * The subclass's own content view from createContentView, before it is wrapped.
     */
    var pageRootView: View? = null

    /**
     * The FullscreenLayout returned as this fragment's view. setStatusBarColor2 and
     * applyOverlayColor paint its status-bar view, and the colour-resource branches require it to
     * be non-null.
     */
    @JvmField
    var containerView: FullscreenLayout? = null
    @JvmField
    var isPermissionPending = false
    /**
     * Handed to InsetsListener when the layout is built on Android R and later, so it must be set
     * before onCreateView.
     */
    @JvmField
    var insetsEnabled = true
    /**
     * The mode applied to the FullscreenLayout in onCreateView; change it before the view is
     * created.
     */
    @JvmField
    var fullscreenType = FullscreenMode.fullscreen_none

    /** Back-stack name that a finished flow pops back to through popFragmentByTag. */
    @JvmField
    var returnTag: String? = null

    /**
     * ErrorReporter's showError fans out through onPageEvent to the listeners and to reportError.
     */
    final override fun showError(error: Any?, query: String?) = onPageEvent(error, query)

    /**
     * The message is treated as a deep-link URL.
     */
    final override fun showMessage(message: String?) = sendDeepLink(message)

    /**
     * When detached, this only logs. Otherwise every registered listener gets reportError first,
     * then this fragment's own reportError.
     */
    fun onPageEvent(action: Any?, actionPayload: String?) {
        if (getContext() == null) {
            AppLogger.logger.error("sendPageEvent error: context is null, action=%s", actionPayload)
            return
        }
        for (listener in listeners) {
            listener.reportError(action, actionPayload)
        }
        reportError(action, actionPayload)
    }

    fun sendDeepLink(url: String?) {
        sendDeepLink(null, url)
    }

    /**
     * Only URLs that start with the deep-link prefix are fetched, and an overlay HUD is shown
     * before the fetch. Other URLs and null or empty input are only logged. The result returns
     * through deepLinkViewModel's live data, observed in onViewCreated.
     */
    fun sendDeepLink(action: Any?, url: String?) {
        if (!url.isNullOrEmpty()) {
            if (url.startsWith("https://deeplinks.example/")) {
                showHud(true)
                deepLinkViewModel!!.fetchDeepLink(action, url)
            } else {
                AppLogger.logger.error("send deep link error: url is not a valid deep link, url=%s", url)
            }
        } else {
            AppLogger.logger.error("send deep link error: url is null or empty")
        }
    }

    /**
     * Builds one DeepLinkHelper around the current disposables bag and shares it between two view
     * models. The activity-scoped DeepLinkViewModelBase uses its factory only when the activity
     * first creates it; later fragments receive that existing instance. This fragment's own
     * DeepLinkViewModel gets the new helper.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val helper = DeepLinkHelper(AppState.application, disposables)
        loginViewModel = ViewModelProvider(
            requireActivity(),
            DeepLinkBaseViewModelFactory(helper)
        ).get(DeepLinkViewModelBase::class.java)
        deepLinkViewModel =
            ViewModelProvider(this, DeepLinkViewModelFactory(helper)).get(DeepLinkViewModel::class.java)
    }

    /**
     * Returns null for no animation and for exit_to_left and enter_from_left. The other slides are
     * loaded and given a BaseFragmentAnimationListener that is told whether this is the entering
     * side.
     */
    final override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (nextAnim == 0 || nextAnim == R.anim.exit_to_left || nextAnim == R.anim.enter_from_left) {
            return null
        }
        val animation = AnimationUtils.loadAnimation(context, nextAnim)
        animation.setAnimationListener(BaseFragmentAnimationListener(this, enter))
        return animation
    }

    /**
     * Subclasses supply their view through createContentView. The result is wrapped in a
     * FullscreenLayout with a status-bar view on top.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppLogger.logger.info("current fragment:%s", javaClass)
        // A layout left from an earlier view is detached from its parent and dropped, so a fresh
        // one is built each time the view is created.
        if (containerView != null) {
            if (containerView!!.parent != null) {
                (containerView!!.parent as ViewGroup).removeView(containerView)
            }
            containerView = null
        }
        val view = createContentView(inflater, container, savedInstanceState)
        pageRootView = view
        if (view != null) {
            // When the content has a parent, that parent is removed from its own parent, and then
            // the content is removed from its direct parent. This is needed because addView throws
            // if a view already has a parent.
            if (view.parent is View) {
                val rootViewParent = view.parent as View
                if (rootViewParent.parent != null) {
                    (rootViewParent.parent as ViewGroup).removeView(rootViewParent)
                }
            }
            if (this.pageRootView?.parent != null) {
                (this.pageRootView!!.parent as ViewGroup).removeView(this.pageRootView)
            }
            val content = this.pageRootView!!
            val layout = FullscreenLayout(content.context, null, 0)
            layout.fullscreenMode = FullscreenMode.fullscreen_none
            layout.layoutParams = FrameLayout.LayoutParams(-1, -1)
            layout.contentView = content
            layout.fullscreenMode = fullscreenType
            layout.pageFragment = this
            layout.addView(content, FrameLayout.LayoutParams(-1, -1))
            // requireActivity throws when detached. The strip's height is the status-bar height
            // that AppUtils reports for the host activity.
            val statusBarHeight = AppUtils.getStatusBarHeight(layout.pageFragment!!.requireActivity())
            // view placed behind the status bar, sized to its height
            layout.statusBarView = View(layout.context)
            // -1 is opaque white; it stays that way until setStatusBarColor2 or applyOverlayColor
            // repaints the strip.
            layout.statusBarView!!.setBackgroundColor(-1)
            layout.statusBarView!!.id = R.id.dcbase_fragment_2
            layout.addView(layout.statusBarView, FrameLayout.LayoutParams(-1, statusBarHeight))
            // The insets listener is attached only on Android R and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                layout.setOnApplyWindowInsetsListener(InsetsListener(layout, insetsEnabled))
            }
            layout.applyFullscreenMode()
            // containerView must be set before the next call, because the colour-0 branch of
            // setStatusBarColor2 reads it through getViewColor.
            containerView = layout
            // Colour 0 takes the transparent-bar branch with light status-bar icons requested.
            setStatusBarColor2(0, true, false)
            return containerView
        }
        return null
    }

    /**
     * Detaches the saved observer from the shared event live data; each step is skipped when its
     * value is null.
     */
    override fun onDestroy() {
        super.onDestroy()
        val viewModel = liveEventViewModel
        if (viewModel != null) {
            val event = viewModel.event
            if (event != null) {
                val currentObserver = observer
                if (currentObserver != null) {
                    event.removeObserver(currentObserver)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // A new CompositeDisposable only replaces this field. The DeepLinkHelper built in onCreate keeps the
        // instance it was given.
        if (disposables == null || disposables!!.isDisposed) {
            disposables = CompositeDisposable()
        }
    }

    /**
     * A single denied entry reports denial. An empty results array contains no denial, so it
     * reports granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val hasDenied = grantResults.contains(PackageManager.PERMISSION_DENIED)
        if (!hasDenied) {
            onPermissionGranted(requestCode)
        } else {
            onPermissionDenied(requestCode)
        }
    }

    override fun onResume() {
        super.onResume()
        // A bag that was disposed is replaced; the requests a screen started as its view was
        // created (before this first resume) stay live.
        if (disposables == null || disposables!!.isDisposed) {
            disposables = CompositeDisposable()
        }
        // currentUrl is a companion field shared by every instance; when it is non-empty,
        // KeyboardRunnable is posted on the main handler.
        if (!AppUtils2.isEmptyString(currentUrl)) {
            AppUtils2.getMainHandler().post(KeyboardRunnable(this, 1))
        }
        // A waiting deep link is replayed only when the context is MainActivity. For example, a
        // link parked for login reaches handleDeepLink again when the screen resumes.
        if (context is MainActivity) {
            val deepLink = AppState.deepLink
            if (deepLink != null) {
                handleDeepLink(deepLink)
            }
        }
    }

    /**
     * Fills the fields that deep-link handling relies on. The view models come from
     * ViewModelProvider on the activity, so sibling fragments share them. All observers and the
     * back callback are bound to the view lifecycle owner, so they are dropped when the view is
     * destroyed and added again with the next view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationViewModel =
            ViewModelProvider(requireActivity()).get(DCNavigationViewModel::class.java)
        restaurantStore = DiningCityRestClient.getInstance(getContext())
        restaurantRepository = ApiClient.getInstance(getContext())
        // The event client is obtained with the week range id.
        eventRepository = EventApiClient.getInstance(
            getContext(),
            EventApiClient.Range.week.id()
        )
        // The providers return raw types, and these casts give them the Any type argument the
        // fields use.
        sessionViewModel = ViewModelProvider(requireActivity()).get(ValueViewModel::class.java) as ValueViewModel<Any>
        liveEventViewModel =
            ViewModelProvider(requireActivity()).get(SingleLiveEventViewModel::class.java) as SingleLiveEventViewModel<Any>
        observer = ContentStateObserver(this)
        liveEventViewModel!!.event.observe(
            getViewLifecycleOwner(),
            observer!!
        )
        requireActivity().onBackPressedDispatcher
            .addCallback(getViewLifecycleOwner(), BaseFragmentBackCallback(this))
        loginViewModel!!.alerts
            .observe(getViewLifecycleOwner(), DeepLinkObserver(this, 0))
        deepLinkViewModel!!.alerts
            .observe(getViewLifecycleOwner(), DeepLinkObserver(this, 1))
        deepLinkViewModel!!.events
            .observe(getViewLifecycleOwner(), DeepLinkObserver(this, 2))
    }

    /**
     * Pops the shared back stack unless this is the update-account screen, which stays open.
     */
    final override fun dismissDialog() {
        if (!isUpdateAccountScreen) {
            popFragment()
        }
    }

    /**
     * Only a BaseActivity host has a HUD; with any other host these HUD calls do nothing.
     */
    fun showHud(overlay: Boolean) {
        val activity = activity
        if (activity is BaseActivity) {
            activity.showLoadingHud(null, overlay)
        }
    }

    /**
     * A null overlay is treated as false.
     */
    fun showHudWithMessage(message: String?, overlay: Boolean?) {
        val activity = activity
        if (activity is BaseActivity) {
            activity.showLoadingHud(message, overlay == true)
        }
    }

    fun hideHud() {
        val activity = activity
        if (activity is BaseActivity) {
            activity.dismissLoadingHud()
        }
    }

    /**
     * Unlike hideHud, this dismisses the activity's loadingDialog directly and clears that field,
     * and it does so only while AppState.application is set.
     */
    fun dismissHud() {
        val activity = activity
        if (activity is BaseActivity) {
            Log.d("m", "dismissHud")
            if (AppState.application != null) {
                val loadingDialog = activity.loadingDialog
                if (loadingDialog != null) {
                    loadingDialog.dismiss()
                    activity.loadingDialog = null
                }
            }
        }
    }

    override fun reportError(action: Any?, requestId: String?) {
        // 默认不做处理，子类可按需覆盖
    }

    /**
     * Colours the system status bar and then the layout's status-bar strip. color is either a
     * colour string for Color.parseColor, such as "#FFFFFF", or an Int. An Int of 0 means a
     * transparent bar with the theme status-bar colour on the strip; otherwise it is the theme
     * status-bar resource id or another colour resource id. On Android R and later the icon shade
     * is set through WindowInsetsController; older versions rewrite systemUiVisibility. Any
     * failure is logged at debug level, and whatever was applied before the failure stays.
     */
    fun setStatusBarColor2(color: Any?, drawLightIcons: Boolean, imageBackground: Boolean) {
        val activity = activity ?: return
        try {
            if (color is String) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val window = activity.window
                    window.statusBarColor = Color.parseColor(color)
                    StatusBarHelper.prepareTransparentWindow(window)
                    val insetsController: WindowInsetsController? = window.insetsController
                    if (insetsController != null) {
                        // Adds or removes only the light-status-bar bit, and the mask passed next
                        // limits the change to that one flag.
                        var appearance = insetsController.systemBarsAppearance
                        appearance = if (drawLightIcons) {
                            appearance or WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        } else {
                            appearance and WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS.inv()
                        }
                        insetsController.setSystemBarsAppearance(
                            appearance,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        )
                    }
                } else {
                    val window: Window = activity.window
                    // imageBackground keeps only LAYOUT_STABLE. Otherwise LAYOUT_FULLSCREEN is
                    // added as well, so content is laid out behind the status bar.
                    if (imageBackground) {
                        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    } else {
                        window.decorView.systemUiVisibility =
                            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                    }
                    clearTranslucentFlag(activity)
                    window.statusBarColor = Color.parseColor(color)
                    // Reads back the flags just written, so the light-icon bit is combined with
                    // them.
                    var flags: Int = window.decorView.systemUiVisibility
                    flags = if (drawLightIcons) {
                        (flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                    } else {
                        (flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
                    }
                    window.decorView.systemUiVisibility = flags
                }
                applyOverlayColor(null, color)
            } else {
                // Any value that is not a String is cast to Int; null or another type throws and
                // ends in the catch below.
                val colorRes = color as Int
                if (colorRes == 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val window = activity.window
                        window.statusBarColor = Color.TRANSPARENT
                        StatusBarHelper.prepareTransparentWindow(window)
                        val insetsController: WindowInsetsController? = window.insetsController
                        if (insetsController != null) {
                            var appearance = insetsController.systemBarsAppearance
                            appearance = if (drawLightIcons) {
                                appearance or WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                            } else {
                                appearance and WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS.inv()
                            }
                            insetsController.setSystemBarsAppearance(
                                appearance,
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                            )
                        }
                    } else {
                        val window: Window = activity.window
                        window.decorView.systemUiVisibility =
                            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                        clearTranslucentFlag(activity)
                        window.statusBarColor = Color.TRANSPARENT
                        var flags: Int = window.decorView.systemUiVisibility
                        flags = if (drawLightIcons) {
                            (flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                        } else {
                            (flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
                        }
                        window.decorView.systemUiVisibility = flags
                    }
                    // The strip takes the theme status-bar colour, resolved through getViewColor
                    // on containerView, while the system bar itself stays transparent.
                    applyOverlayColor(null, getViewColor(containerView!!, R.color.color_set_status_bar_color))
                } else if (colorRes == R.color.color_set_status_bar_color) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val window = activity.window
                        window.statusBarColor = activity.getColor(colorRes)
                        StatusBarHelper.prepareTransparentWindow(window)
                        val insetsController: WindowInsetsController? = window.insetsController
                        if (insetsController != null) {
                            var appearance = insetsController.systemBarsAppearance
                            appearance = if (drawLightIcons) {
                                appearance or WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                            } else {
                                appearance and WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS.inv()
                            }
                            insetsController.setSystemBarsAppearance(
                                appearance,
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                            )
                        }
                    } else {
                        val window: Window = activity.window
                        if (imageBackground) {
                            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        } else {
                            window.decorView.systemUiVisibility =
                                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                        }
                        clearTranslucentFlag(activity)
                        window.statusBarColor = activity.getColor(colorRes)
                        val flags: Int = window.decorView.systemUiVisibility
                        // Below R, this branch ignores drawLightIcons and follows the theme
                        // instead: dark mode clears the light-icon flag and light mode sets it. On
                        // Android R and later, the same branch still uses drawLightIcons.
                        if (isDarkMode) {
                            window.decorView.systemUiVisibility =
                                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                        } else {
                            window.decorView.systemUiVisibility =
                                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        }
                    }
                    applyOverlayColor(null, getViewColor(containerView!!, colorRes))
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val window = activity.window
                        window.statusBarColor = activity.getColor(colorRes)
                        StatusBarHelper.prepareTransparentWindow(window)
                        val insetsController: WindowInsetsController? = window.insetsController
                        if (insetsController != null) {
                            var appearance = insetsController.systemBarsAppearance
                            appearance = if (drawLightIcons) {
                                appearance or WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                            } else {
                                appearance and WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS.inv()
                            }
                            insetsController.setSystemBarsAppearance(
                                appearance,
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                            )
                        }
                    } else {
                        val window: Window = activity.window
                        if (imageBackground) {
                            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        } else {
                            window.decorView.systemUiVisibility =
                                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                        }
                        clearTranslucentFlag(activity)
                        window.statusBarColor = activity.getColor(colorRes)
                        var flags: Int = window.decorView.systemUiVisibility
                        flags = if (drawLightIcons) {
                            (flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                        } else {
                            (flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
                        }
                        window.decorView.systemUiVisibility = flags
                    }
                    applyOverlayColor(null, getViewColor(containerView!!, colorRes))
                }
            }
        } catch (e: Exception) {
            AppLogger.logger.debug("set status bar error", e)
        }
    }

    /**
     * Makes the status bar transparent. Below R it clears the light-status-bar flag, so light
     * icons are drawn. On Android R and later, the appearance is left to
     * StatusBarHelper.applyLightStatusBar. The strip on the layout is not repainted.
     */
    fun setLightStatusBar() {
        val activity = activity ?: return
        try {
            val window = activity.window
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.statusBarColor = Color.TRANSPARENT
                StatusBarHelper.prepareTransparentWindow(window)
                val insetsController: WindowInsetsController? = window.insetsController
                if (insetsController != null) {
                    StatusBarHelper.applyLightStatusBar(insetsController)
                }
            } else {
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                clearTranslucentFlag(activity)
                window.statusBarColor = Color.TRANSPARENT
                val flags: Int = window.decorView.systemUiVisibility
                window.decorView.systemUiVisibility =
                    flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        } catch (e: Exception) {
            AppLogger.logger.debug("set status bar light or dark error", e)
        }
    }

    /**
     * Does nothing when detached. Android R and later show or hide the status-bar inset type;
     * older versions set or clear FLAG_FULLSCREEN.
     */
    fun setStatusBarVisible(visible: Boolean) {
        val activity = activity ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsController: WindowInsetsController? = activity.window.insetsController
            if (insetsController != null) {
                if (visible) {
                    insetsController.show(WindowInsets.Type.statusBars())
                } else {
                    insetsController.hide(WindowInsets.Type.statusBars())
                }
            }
        } else if (visible) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    /**
     * With no layout, this does nothing. A non-null mode is applied to the layout first. A String
     * is parsed, for example "#000000" becomes opaque black; an Int is used as it is. A bad string
     * or any other type leaves the strip's colour unchanged.
     */
    fun applyOverlayColor(mode: FullscreenMode?, overlayColor: Any?) {
        val layout = containerView ?: return
        var colorValue: Int? = null
        try {
            if (overlayColor is String) {
                colorValue = Color.parseColor(overlayColor)
            } else if (overlayColor is Int) {
                colorValue = overlayColor
            }
        } catch (e: Exception) {
            AppLogger.logger.debug("parse color:%s", e, overlayColor)
        }

        if (mode != null) {
            layout.fullscreenMode = mode
            layout.applyFullscreenMode()
        }
        if (colorValue != null) {
            val view: View? = layout.statusBarView
            if (view != null) {
                view.setBackgroundColor(colorValue)
            }
        }
    }

    companion object {
        @JvmField
        var defaultRadius: Float = 100.0f

        /**
         * Static, so one value is shared by every fragment; onResume checks it.
         */
        @JvmField
        var currentUrl: String? = null

        /**
         * A plain Dialog with an optional title, hidden when null, and a message. The button in
         * the layout only dismisses the dialog.
         */
        @JvmStatic
        fun showMessageDialog(
            context: Context,
            title: String?,
            message: String?
        ) {
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.layout_dcbase_fragment_3)
            val titleView = dialog.findViewById<TextView>(R.id.dialog_2)
            if (title != null) {
                titleView.text = title
                titleView.visibility = View.VISIBLE
            } else {
                titleView.visibility = View.GONE
            }
            val messageView = dialog.findViewById<TextView>(R.id.dialog)
            messageView.text = message
            messageView.visibility = View.VISIBLE
            val dialogContainer = dialog.findViewById<LinearLayout>(R.id.dialog_container)
            val resources = context.resources
            // The width is the smaller of three quarters of the screen width and dimen_min.
            // Division happens first: 1081 px gives 1081 / 4 = 270, times 3 = 810, before the cap
            // is applied.
            dialogContainer.layoutParams.width =
                min(resources.displayMetrics.widthPixels / 4 * 3, resources.getDimensionPixelSize(R.dimen.dimen_min))
            dialog.findViewById<TextView>(R.id.dcbase_fragment).setOnClickListener { dialog.dismiss() }
            dialog.show()
        }

        /**
         * Does nothing until AppState.coordinatorLayout is set. The MessageDialog is prepared,
         * shown into that layout with the type and message, and released as soon as show returns.
         */
        @JvmStatic
        fun showSnackBar(type: Int, message: String?, context: Context?) {
            if (AppState.coordinatorLayout != null) {
                val coordinatorLayout: CoordinatorLayout? = AppState.coordinatorLayout
                val messageDialog = MessageDialog(context, null)
                messageDialog.hostContext = context
                messageDialog.prepare()
                messageDialog.show(coordinatorLayout, null, message, type, null, null)
                messageDialog.release()
            }
        }

        /**
         * The layout depends on message: with a message, the layout holding hint_text_3 is used;
         * otherwise the title-only layout. A button whose label is null is hidden.
         * isPositiveNative swaps which of the two text colours each button gets. The width follows
         * the same three-quarters rule as showMessageDialog, capped by dimen_min_2.
         */
        @JvmStatic
        fun showConfirmDialog(
            context: Context,
            title: String?,
            message: String?,
            positiveBtn: String?,
            negativeBtn: String?,
            isPositiveNative: Boolean,
            callback: ActionCallback2?
        ) {
            val dialog = Dialog(context)
            if (message != null) {
                dialog.setContentView(R.layout.layout_dcbase_fragment_2)
                val messageView = dialog.findViewById<TextView>(R.id.hint_text_3)
                messageView.text = message
            } else {
                dialog.setContentView(R.layout.layout_dcbase_fragment)
            }
            val dialogContainer = dialog.findViewById<LinearLayout>(R.id.dialog_container)
            val resources = context.resources
            dialogContainer.layoutParams.width =
                min(resources.displayMetrics.widthPixels / 4 * 3, resources.getDimensionPixelSize(R.dimen.dimen_min_2))
            val titleView = dialog.findViewById<TextView>(R.id.dialog)
            val positiveView = dialog.findViewById<TextView>(R.id.positive_view)
            val negativeView = dialog.findViewById<TextView>(R.id.primary_button_2)
            if (title != null) {
                titleView.text = title
            }
            if (positiveBtn != null) {
                positiveView.visibility = View.VISIBLE
                positiveView.text = positiveBtn
            } else {
                positiveView.visibility = View.GONE
            }
            if (negativeBtn != null) {
                negativeView.text = negativeBtn
                negativeView.visibility = View.VISIBLE
            } else {
                negativeView.visibility = View.GONE
            }
            if (isPositiveNative) {
                negativeView.setTextColor(context.getColor(R.color.color_dcbase_fragment))
                positiveView.setTextColor(context.getColor(R.color.color_set_color_filter_2))
            } else {
                positiveView.setTextColor(context.getColor(R.color.color_dcbase_fragment))
                negativeView.setTextColor(context.getColor(R.color.color_set_color_filter_2))
            }
            // The dialog can be cancelled only when both labels are null, that is, when no button
            // is shown.
            dialog.setCancelable(!(positiveBtn != null || negativeBtn != null))
            // Both listeners receive the callback and the dialog, even when their button is
            // hidden.
            positiveView.setOnClickListener(DialogPositiveClickListener(callback, dialog))
            negativeView.setOnClickListener(DialogNegativeClickListener(callback, dialog))
            dialog.show()
        }

        /**
         * Appends the current time in milliseconds to the id with no separator, so "ev1" at 123 ms
         * gives "ev1123". A null id becomes the text "null".
         */
        @JvmStatic
        fun buildTimestampedKey(eventId: String?): String {
            return eventId + System.currentTimeMillis()
        }

        /**
         * Requires a non-null model. Counts the two flags: voucher alone gives voucher, booking
         * alone or neither gives booking, and both together give both.
         */
        @JvmStatic
        fun getBookingType(eventModel: DCEventModel?): RedemptionType {
            var needService = 0
            var bookingType = RedemptionType.booking
            if (eventModel!!.getNeedBooking() == true) {
                needService++
            }
            if (eventModel.getNeedVoucher() == true) {
                needService++
                bookingType = RedemptionType.voucher
            }
            if (needService == 2) {
                bookingType = RedemptionType.both
            }
            return bookingType
        }

        /**
         * Clears the 0x04000000 bit from the window's flags. The change takes effect only when the
         * attributes are written back to the window.
         */
        @JvmStatic
        fun clearTranslucentFlag(activity: FragmentActivity) {
            val w = activity.window
            val attrs = w.attributes
            attrs.flags = attrs.flags and 0x04000000.inv()
            w.attributes = attrs
        }

        /**
         * Pops the top entry of the shared AppState.fragmentManager, rebuilding the manager from
         * the home-tab fragment the same way replaceFragment does. popBackStack is asynchronous,
         * so the pop happens after this method returns. Failures are only logged.
         */
        @JvmStatic
        fun popFragment() {
            try {
                if (AppState.fragmentManager == null || AppState.fragmentManager!!.isDestroyed) {
                    if (AppState.recentItems.size <= AppState.homeTab) {
                        return
                    }
                    AppState.fragmentManager =
                        (AppState.recentItems[AppState.homeTab] as Fragment).childFragmentManager
                }
                AppState.fragmentManager!!.popBackStack()
            } catch (e: Exception) {
                AppLogger.logger.debug("Failed to pop fragment", e)
            }
        }

        /**
         * Flag 0 pops every entry above the one named tag and keeps that entry itself. If no entry
         * has that tag, nothing is popped.
         */
        @JvmStatic
        fun popFragmentByTag(tag: String) {
            try {
                if (AppState.fragmentManager == null || AppState.fragmentManager!!.isDestroyed) {
                    if (AppState.recentItems.size <= AppState.homeTab) {
                        return
                    }
                    AppState.fragmentManager =
                        (AppState.recentItems[AppState.homeTab] as Fragment).childFragmentManager
                }
                AppState.fragmentManager!!.popBackStack(tag, 0)
            } catch (e: Exception) {
                AppLogger.logger.debug("Failed to pop fragment with tag %s", e, tag)
            }
        }
    }
}
