/*
 * Shows one restaurant's page inside a dining event: a collapsing banner header, a name bar, a
 * sectioned menu list with matching tabs, a horizontal meal strip and a bottom bar with book and
 * review actions. createContentView inflates the layout once and calls onLoadData, which starts
 * parallel API calls whose observers fill the nullable model fields. bindRestaurantContent then
 * builds or refreshes the menu adapter and tabs from those fields, and handleMealMenuAdapter
 * builds or refreshes the meal strip. User taps arrive as action strings in reportError, which
 * sends analytics and routes to booking, sharing, review, gallery or map screens. Actions that
 * need a member record a target in AppState and ask for login, and onResume resumes the matching
 * action when the member returns; every Rx subscription lives in one CompositeDisposable that
 * onDestroy clears.
 */
package asia.diningcity.android.ui.event

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.FullscreenMode
import asia.diningcity.android.R
import asia.diningcity.android.adapters.AdapterUtils
import asia.diningcity.android.customs.CFTextView
import asia.diningcity.android.customs.smarttablayout.DCSmartTabLayout
import asia.diningcity.android.ds.DsButtonView
import asia.diningcity.android.fragments.DCBaseFragment
import asia.diningcity.android.fragments.base.DCCreateReviewFragment
import asia.diningcity.android.fragments.deals.DCShareSheetFragment
import asia.diningcity.android.fragments.events.DCEventAccessFragment
import asia.diningcity.android.fragments.events.DCEventAccessListFragment
import asia.diningcity.android.fragments.events.DCEventBaseFragment
import asia.diningcity.android.fragments.events.DCEventMenuFragment
import asia.diningcity.android.fragments.events.DCEventShareRestaurantFragment
import asia.diningcity.android.fragments.home.DCAddToCollectionSheetFragment
import asia.diningcity.android.fragments.home.DCNormalMapFragment
import asia.diningcity.android.fragments.home.DCReviewDetailFragment
import asia.diningcity.android.fragments.me.DCMyReviewsFragment
import asia.diningcity.android.fragments.shared.DCGalleryFragment
import asia.diningcity.android.fragments.shared.DCMakeReservationFragment
import asia.diningcity.android.fragments.shared.DCPublicUserProfileFragment
import asia.diningcity.android.fragments.vouchers.DCRedeemProcessSheetFragment
import asia.diningcity.android.model.DCAccessCodeModel
import asia.diningcity.android.model.DCChefModel
import asia.diningcity.android.model.DCDealReviewsInfoModel
import asia.diningcity.android.model.DCDeepLinkDataModel
import asia.diningcity.android.model.DCEventMealModel
import asia.diningcity.android.model.DCEventModel
import asia.diningcity.android.model.DCMemberModel
import asia.diningcity.android.model.DCMenuModel
import asia.diningcity.android.model.DCRestaurantCapacityModel
import asia.diningcity.android.model.DCRestaurantModel
import asia.diningcity.android.model.DCRestaurantPicturesResponse
import asia.diningcity.android.model.DCReviewModel
import asia.diningcity.android.model.DCReviewsResponseModel
import asia.diningcity.android.model.DCShareUrlModel
import asia.diningcity.android.model.DCSourceModel
import asia.diningcity.android.model.FavoriteRestaurantExistModel
import asia.diningcity.android.model.ReviewStarsRatioModel
import asia.diningcity.android.rest.ApiClient
import asia.diningcity.android.ui.event.detail.EventDetailBannerView
import asia.diningcity.android.ui.event.detail.EventDetailBottomActionView
import asia.diningcity.android.ui.event.detail.EventDetailAdapter
import asia.diningcity.android.ui.event.detail.EventDetailNameBarView
import asia.diningcity.android.ui.event.detail.EventDetailSkeletonView
import asia.diningcity.android.ui.event.detail.EventDetailTabProvider
import asia.diningcity.android.ui.event.detail.EventDetailToolbarView
import asia.diningcity.android.ui.event.detail.EventDetailViewModel
import asia.diningcity.android.ui.event.detail.EventDetailViewModelFactory
import asia.diningcity.android.ui.event.detail.MealMenuAdapter
import asia.diningcity.android.ui.shared.DCDeepLinkBrowserFragment
import asia.diningcity.android.utilities.DCLinearLayoutManager
import asia.diningcity.android.utilities.AppUtils
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.EventBookingManager
import asia.diningcity.android.utilities.ImageUtils
import asia.diningcity.android.utilities.PreferenceUtils
import asia.diningcity.android.utilities.getViewColor
import asia.diningcity.android.utilities.getViewString
import asia.diningcity.android.utilities.viewDpToPx
import asia.diningcity.android.viewmodels.MatomoTracker
import asia.diningcity.android.ui.event.data.EventTrackingHelper
import app.accesscode.AccessTarget
import app.accesscode.AccessTargetResolver
import app.accesscode.WebAccessCodeBridge
import app.enums.AccessCategory
import app.enums.AnalyticsEvent
import app.enums.AppState
import app.enums.BookingFeature
import app.enums.CampaignStatus
import app.enums.ReservationAction
import app.enums.ReviewListMode
import app.enums.ScreenType
import app.enums.SearchResultType
import app.enums.ShareTargetType
import app.enums.VoucherStep
import handlers.FlatMapHandler
import callbacks.EventPageHost
import callbacks.ReviewActionListener
import callbacks.BridgeCallback
import logging.AppLogger
import asia.diningcity.android.data.MediaRepository
import asia.diningcity.android.data.Theme
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import java.io.File
import java.util.Arrays
import java.util.Collections
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The root view is cached in rootView72 across view recreations, so the lateinit views below are
 * bound only once, on the first createContentView. The fragment also acts as the EventPageHost for
 * the share sheet, which receives it as its presenter in share_click.
 */
class EventDetailFragment : DCEventBaseFragment(), EventPageHost {

    /**
     * Cached root, reused by createContentView and detached in onDestroyView. It is also the
     * source of the images rendered for sharing and of the strings and colours read through
     * getViewString and getViewColor.
     */
    @JvmField
    var rootView72: View? = null
    /**
     * setMealListVisible offsets this spacer by the meal strip's height, through top padding and a
     * negative top margin, whenever the strip is hidden.
     */
    lateinit var contentSpacer: View
    lateinit var appBarLayout: AppBarLayout
    /**
     * Its titles mirror menuAdapter.getTitles() and are reset every time the adapter data changes,
     * so the tab count and the section count stay equal.
     */
    lateinit var tabLayout: DCSmartTabLayout
    /**
     * Horizontal meal strip driven by mealAdapter. It is GONE until handleMealMenuAdapter finds
     * meal items, and INVISIBLE while the reviews section is at the top.
     */
    lateinit var mealRecyclerView: RecyclerView
    /**
     * Vertical sectioned list driven by menuAdapter. Its first visible item decides whether the
     * reviews section counts as current.
     */
    lateinit var menuRecyclerView: RecyclerView
    lateinit var capacityTextView: CFTextView
    lateinit var coverImageView: ImageView
    lateinit var secondImageView: ImageView

    /**
     * Set only by newInstance. Its project string keys almost every API call, analytics label and
     * preference lookup in this class.
     */
    @JvmField
    var event: DCEventModel? = null
    @JvmField
    var restaurantId: Int? = null
    /**
     * Forwarded as "source" to EventTrackingHelper.putIfNotEmpty with each rw_menu_detail event,
     * and to menuAdapter.analyticsSource.
     */
    @JvmField
    var source: String? = null

    /**
     * Assigned in createContentView just before onLoadData. reviewListener and several reportError
     * branches dereference it with !!, so they rely on the view having been created first.
     */
    @JvmField
    var apiClient: ApiClient? = null
    /**
     * Re-read from PreferenceUtils at the end of each onResume. onLikeClicked treats a null value
     * as a guest, while the other actions check AppState.member instead.
     */
    @JvmField
    var member: DCMemberModel? = null
    @JvmField
    var restaurant: DCRestaurantModel? = null
    /**
     * May contain null entries. It is passed to both list adapters and to the share screen, and it
     * is indexed with selectedMealIndex for tracking.
     */
    @JvmField
    var meals: List<DCEventMealModel?>? = null
    @JvmField
    var ratingsStars: ReviewStarsRatioModel? = null
    /**
     * onReviewDeleted edits its reviews list in place and then pushes the same list back into
     * menuAdapter.
     */
    @JvmField
    var reviewsResponse: DCReviewsResponseModel? = null
    /**
     * banner_click logs the photo tap only when both pictures and total are present in this
     * response.
     */
    @JvmField
    var picturesResponse: DCRestaurantPicturesResponse? = null
    @JvmField
    var chef: DCChefModel? = null
    /**
     * When capacityDesc equals "no" in any letter case, updateBookNowButton shows the
     * full-reservation text instead of loading booking info.
     */
    @JvmField
    var capacity: DCRestaurantCapacityModel? = null
    /**
     * Its inner shareUrl must be non-null for shareExternally to run, and also for share_click's
     * non-China path to share anything.
     */
    @JvmField
    var shareUrl: DCShareUrlModel? = null
    @JvmField
    var shareSheet: DCShareSheetFragment? = null
    @JvmField
    var menuAdapter: EventDetailAdapter? = null
    @JvmField
    var mealAdapter: MealMenuAdapter? = null
    /**
     * Selects the book_now_click flow. booking goes straight to a reservation or a voucher,
     * preBooking first needs access, and null or any other value ends the tap after the login
     * check.
     */
    @JvmField
    var bookingMode: CampaignStatus? = null
    /**
     * onResume replaces null with an empty list before it loads event info. book_now_click's
     * preBooking branch returns while this is still null.
     */
    @JvmField
    var accessCodes: ArrayList<DCAccessCodeModel>? = null
    /**
     * Built from the event by newInstance. It is applied to the toolbar, banner, bottom bar, tab
     * views and menuAdapter as each one is created.
     */
    @JvmField
    var theme: Theme = Theme()

    lateinit var bannerView: EventDetailBannerView
    lateinit var bottomActionView: EventDetailBottomActionView
    lateinit var nameBarView: EventDetailNameBarView
    lateinit var skeletonView: EventDetailSkeletonView
    lateinit var viewModel: EventDetailViewModel

    /**
     * In book_now_click, zero shows the get-offer dialog instead of opening the voucher sheet.
     */
    @JvmField
    var voucherCount: Int = 0
    /**
     * Index into menuAdapter.positions, the meal strip and meals. meal_menu_switch_click sets it,
     * and handleMealMenuAdapter copies it into mealAdapter.selectedIndex.
     */
    @JvmField
    var selectedMealIndex = 0
    /**
     * Holds "ACTION_SAVE" while a favorite tap waits for login. onResume replays favorite_click
     * once when it sees this value, then clears it.
     */
    @JvmField
    var pendingAction: String? = null
    /**
     * Starts at 4, but each time the adapter data is set it becomes the number of section titles.
     * It bounds the loop that marks the first tab as selected.
     */
    @JvmField
    var tabCount = 4
    /**
     * Every subscription started here is added to it. onDestroy clears it, and clearing disposes
     * the contained subscriptions so their observers stop receiving results.
     */
    @JvmField
    val disposables36 = CompositeDisposable()
    /**
     * Besides serving as a log name, it is passed as secondaryId to the access list screen and the
     * access detail screen.
     */
    @JvmField
    val logTag8 = "EventDetailFragment"
    /**
     * onResume chooses the overlay from it: fullscreen_show_status with a transparent colour when
     * true, fullscreen_hide_status with colorPrimary otherwise.
     */
    @JvmField
    var fullscreen = false

    /**
     * Receives callbacks from review items. It is also handed to DCReviewDetailFragment, so
     * actions taken on the detail screen call back into this same object.
     */
    @JvmField
    val reviewListener: ReviewActionListener = object : ReviewActionListener {

        override fun onLikeClicked(review: DCReviewModel?, position: Int?) {
            // Requires an attached context, a review with an id, and a position other than -1. Any
            // other tap is ignored.
            if (context != null && review != null && review.id != null && position!! != -1) {
                // A guest is sent to login with this fragment's class recorded. In onResume that
                // class only refreshes the book button unless a favorite is pending, so the like
                // itself is not replayed.
                if (member == null) {
                    AppState.setCurrentFragmentState(this@EventDetailFragment, null, EventDetailFragment::class.java, null)
                    navigationViewModel!!.setNeedLogin()
                    return
                }
                if (review.id != null) {
                    // The like request runs on the io scheduler and LikeReviewObserver handles the
                    // result on the main thread. The subscription goes into disposables36, so it
                    // ends when the fragment is destroyed.
                    val disposable = apiClient!!.likeReview(review.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(LikeReviewObserver(this@EventDetailFragment, review))
                    disposables36.add(disposable)
                }
            }
        }

        override fun onRestaurantClicked(position: Int?) {
            // Passes the same action key that reportError's see_all_review_click branch handles.
            showError(null, "see_all_review_click")
        }

        // Opens the review editor on the existing review, with ScreenType.none.
        override fun onEditClicked(review: DCReviewModel?, position: Int?) {
            replaceFragment(
                DCCreateReviewFragment.newInstance(
                    review,
                    ScreenType.none
                ), null, true
            )
        }

        override fun onReviewClicked(review: DCReviewModel?, position: Int?) {
            showError(review, "review_click")
        }

        override fun onUserClicked(position: Int?) {
            showError(position, "user_avatar_click")
        }

        // Only the local list changes here. Position -1 with a review removes that object by
        // equality, and any other position removes by index: position 2 in a list of five leaves
        // four. A position at or beyond the list size changes nothing.
        override fun onReviewDeleted(review: DCReviewModel?, position: Int?) {
            val dcReviewsResponseModel = reviewsResponse ?: return
            if (dcReviewsResponseModel.reviews == null) return

            if (reviewsResponse!!.reviews.size > position!!) {
                if (position == -1 && review != null) reviewsResponse!!.reviews.remove(review)
                else reviewsResponse!!.reviews.removeAt(position)

                // After a removal the adapter receives all five sources again. Section titles are
                // then recounted, the tab strip is reset to match, and handleMealMenuAdapter
                // recomputes the meal strip's visibility.
                val tempAdapter = menuAdapter ?: return
                tempAdapter.setData(
                    meals,
                    if (reviewsResponse != null && reviewsResponse!!.reviews != null) reviewsResponse!!.reviews else null,
                    restaurant,
                    ratingsStars,
                    chef
                )
                tabCount = menuAdapter!!.getTitles().size
                tabLayout.setTabTitles(*menuAdapter!!.getTitles())
                menuAdapter!!.notifyDataSetChanged()
                handleMealMenuAdapter()
            }
        }

    }

    /**
     * Sends the share URL through the system chooser and returns early if context, share URL,
     * event or restaurant is missing. With title "Spring Menu" and restaurant "Harbor Grill", the
     * subject is "Spring Menu - Harbor Grill" and the text is that subject, a newline, then the
     * URL. If either name is missing, the text is the bare URL.
     */
    override fun shareExternally() {
        shareSheet?.a0()
        if (context == null) return
        if (shareUrl == null || shareUrl!!.shareUrl == null) return
        if (event == null || restaurant == null) return

        // Renders the attachment view inside rootView72 to a file. A null result means no image,
        // and the intent then falls back to plain text.
        val attachment: File? = ImageUtils.saveViewAsImage(rootView72, R.id.attachment, 50)
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        var title = ""
        if (event != null && event!!.title != null && restaurant!!.name != null) {
            title = event!!.title + " - " + restaurant!!.name
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title)
            title += "\n"
        }
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT,
            StringBuilder(title).append(shareUrl!!.shareUrl).toString()
        )
        if (attachment != null) {
            sharingIntent.putExtra(Intent.EXTRA_STREAM, ImageUtils.getFileUri(context, attachment))
            sharingIntent.type = "image/*"
            // Lets the receiving app read the content URI. Assigning flags this way replaces any
            // flags set earlier on the intent.
            sharingIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        } else {
            sharingIntent.type = "text/*"
        }
        startActivity(Intent.createChooser(sharingIntent, "Share"))
    }

    /**
     * Needs a restaurant and a context. It renders the banner image to a file, shows the progress
     * HUD, and compresses the file asynchronously. The compression is tied to disposables36, and
     * its result goes to EventDetailCallback with code 5.
     */
    override fun shareToWeChat() {
        shareSheet?.a0()
        if (restaurant == null) return
        if (context == null) return

        val file = ImageUtils.saveViewAsImage(rootView72, R.id.vertical_banner_image_view, 50) ?: return
        showHud(false)

        ImageUtils.compressImageAsync(
            file.path,
            131072L,
            disposables36, EventDetailCallback(this@EventDetailFragment, 5)
        )
    }

    /**
     * Opens the in-app share screen, passing the event project as its image key along with the
     * current restaurant and meals. Nothing happens when there is no event.
     */
    override fun shareToMoments() {
        shareSheet?.a0()
        val event: DCEventModel? = event
        if (event == null) return
        val project = event.project
        val restaurant = restaurant
        val meals = meals
        val fragment = DCEventShareRestaurantFragment()
        fragment.shareImageKey = project
        fragment.restaurant = restaurant
        fragment.meals = meals
        replaceFragment(fragment, null, true)
    }

    /**
     * Sets the bottom button's text, style and enabled state. It disables the button first, and
     * only the guest branch re-enables it directly; the other branches leave that to
     * EventBookingManager callbacks. The callback argument reaches BookingInfoListener only on the
     * non-voucher path with free capacity, so it is dropped for voucher restaurants and full
     * capacity.
     */
    fun updateBookNowButton(callback: EventActionRunnable?) {
        if (context == null) return
        if (event == null || event!!.project == null) return
        if (restaurant == null) return

        val project = event!!.project
        val context = context
        bottomActionView.bookNowButton.isEnabled = false

        // Guests always get an enabled "book now" button. Tapping it then goes through
        // book_now_click's login step.
        if (AppState.member == null) {
            bottomActionView.bookNowButton.setButtonText(getViewString(rootView72!!, R.string.text_book_now))
            bottomActionView.bookNowButton.setLoading(false)
            bottomActionView.bookNowButton.isEnabled = true
        } else if (restaurant!!.reservationType != null && restaurant!!.reservationType is Number && (restaurant!!.reservationType as Number).toInt() == BookingFeature.voucher.id()) {
            EventBookingManager.INSTANCE.loadBookingInfo(
                context,
                project,
                EventDetailCallback(this@EventDetailFragment, 0)
            )
        } else {
            // At full capacity the button stays disabled, shows the full-reservation text in
            // SECONDARY style, and stops loading.
            if (capacity != null && capacity!!.capacityDesc.equals("no", ignoreCase = true)) {
                bottomActionView.bookNowButton.setButtonText(
                    getViewString(
                        rootView72!!,
                        R.string.restaurant_event_info_reservation_full
                    )
                )
                bottomActionView.bookNowButton.setButtonStyle(DsButtonView.ButtonStyle.SECONDARY)
                bottomActionView.bookNowButton.setLoading(false)
            } else {
                if (project != null) {
                    EventBookingManager.INSTANCE.loadBookingInfo(
                        context, project,
                        BookingInfoListener(this@EventDetailFragment, project, callback)
                    )
                }
            }
            // Hidden for every logged-in non-voucher restaurant, whether or not it is full.
            capacityTextView.visibility = View.INVISIBLE
        }
    }

    /**
     * Maps the menu list's first visible position to its section title and compares that title
     * with the reviews title. Returns false when the fragment is detached, when there are no meal
     * items, or when the position falls in no section. When no item is visible (-1), position 0 is
     * used instead.
     */
    fun isReviewTabSelected(): Boolean {
        if (!this.isAdded || context == null) {
            return false
        }
        val menuAdapter = menuAdapter
        if (menuAdapter == null || menuAdapter.mealItems.isNullOrEmpty()) {
            return false
        }
        var firstVisible =
            (menuRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        if (firstVisible == -1) {
            firstVisible = 0
        }
        val adapter = this.menuAdapter
        if (adapter == null) {
            return false
        }
        val titleIdx = adapter.getSectionTitleIndex(firstVisible)
        if (titleIdx <= -1) {
            return false
        }
        // The reviews section's title, as EventDetailAdapter names it.
        return this.menuAdapter!!.getTitles()[titleIdx] == getString(R.string.text_5)
    }

    /**
     * Shows or hides the meal strip without moving the content below it. Hiding a strip 120 px
     * tall gives the spacer a top padding of 120 and a top margin of -120, so the spacer moves up
     * while its children stay in place; showing resets both to 0. Returns at once when the
     * visibility already matches, so repeated scroll calls do no layout work. INVISIBLE, rather
     * than GONE, keeps the strip's measured height.
     */
    fun setMealListVisible(isVisible: Boolean) {
        if ((mealRecyclerView.visibility == View.VISIBLE) == isVisible) {
            return
        }

        mealRecyclerView.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        val mealListHeight = mealRecyclerView.height
        contentSpacer.setPadding(
            0,
            if (isVisible) 0 else mealListHeight,
            0,
            0
        )

        val spacerParams = contentSpacer.layoutParams
        if (spacerParams is ViewGroup.MarginLayoutParams) {
            spacerParams.topMargin = if (isVisible) 0 else -mealListHeight
        }
        contentSpacer.layoutParams = spacerParams
    }

    /**
     * Pushes the loaded fields into the views and can be called repeatedly. The first call builds
     * menuAdapter, its layout manager, the tabs and the scroll listener; later calls only reset
     * the data and the titles. It returns if the fragment is detached, and the skeleton is hidden
     * before the restaurant check.
     */
    fun bindRestaurantContent() {
        if (!isAdded) {
            return
        }
        skeletonView.visibility = View.GONE
        val context = context
        if (context != null && restaurant != null) {
            updateBookNowButton(null)
            val dcRestaurantModel = restaurant
            // The review button is shown only when canReview is non-null and true.
            val canReview = dcRestaurantModel != null && dcRestaurantModel.canReview != null && restaurant!!.canReview
            bottomActionView.reviewButton.visibility = if (canReview) View.VISIBLE else View.GONE

            // Fill the name bar with name, rating and cuisines
            val restaurantModel = restaurant!!
            val binding = nameBarView.binding
            val name = restaurantModel.name
            binding.tvRestaurantName.text = name ?: ""
            val ratingsAvg = restaurantModel.ratingsAvg
            // The rating uses the "%.1f" pattern, so 4.56 shows as "4.6". A null average leaves
            // the text empty, which hides the whole rating layout.
            val rating = if (ratingsAvg != null) AppUtils2.format("%.1f", ratingsAvg.toDouble()) else ""
            val ratingTextView = binding.tvRestaurantRating
            ratingTextView.text = rating
            binding.lyRestaurantRating.visibility = if (ratingTextView.text.length > 0) View.VISIBLE else View.GONE
            val cuisines = restaurantModel.cuisinesString ?: ""
            val cuisinesTextView = binding.tvRestaurantCuisine
            cuisinesTextView.text = cuisines
            cuisinesTextView.visibility = if (cuisinesTextView.text.length > 0) View.VISIBLE else View.GONE

            // The cover is loaded into the square image, resized and centre-cropped to
            // dimen_size_2 on both sides. The same cover URL is also given to the banner.
            if (restaurant!!.cover != null) {
                val size = resources.getDimensionPixelSize(R.dimen.dimen_size_2)
                val request = com.squareup.picasso.Picasso.get()
                    .load(AppUtils.buildResizedImageUrl(size, size, restaurant!!.cover))
                request.resize(size, size)
                request.centerCrop()
                request.into(coverImageView, null)
                bannerView.setUrl(restaurant!!.cover)
            }
        }
        val currentAdapter = menuAdapter
        if (currentAdapter == null) {
            // On the first run any model field may still be null. The adapter takes the values as
            // they are, and later calls refresh them through setData.
            val adapter = EventDetailAdapter(
                requireContext(),
                meals,
                if (reviewsResponse != null && reviewsResponse!!.reviews != null) reviewsResponse!!.reviews else null,
                restaurant,
                ratingsStars,
                chef
            )
            menuAdapter = adapter
            adapter.theme = theme
            adapter.notifyDataSetChanged()
            menuAdapter!!.analyticsProject = event?.project
            menuAdapter!!.analyticsSource = source
            val menuLayoutManager = FixedScrollLinearLayoutManager()
            // Orientation 1 is LinearLayoutManager.VERTICAL.
            menuLayoutManager.setOrientation(1)
            menuRecyclerView.layoutManager = menuLayoutManager
            menuRecyclerView.adapter = menuAdapter
            tabCount = menuAdapter!!.getTitles().size
            val tabLayoutManager = DCLinearLayoutManager()
            tabLayoutManager.setOrientation(1)
            tabLayout.setLayoutManager(tabLayoutManager)
            tabLayout.setCustomTabView(EventDetailTabProvider(theme))
            tabLayout.setTabTitles(*menuAdapter!!.getTitles())
            // Tab taps go to EventDetailCallback with code 1.
            tabLayout.setOnTabClickListener(EventDetailCallback(this, 1))
            // Marks only the first tab as selected. tabCount comes from the titles just set, so it
            // matches the tab strip's children.
            for (i in 0 until tabCount) {
                tabLayout.tabStrip.getChildAt(i).isSelected = i == 0
            }
            // Added only when the adapter is first created, so the list never gets a second scroll
            // listener.
            menuRecyclerView.addOnScrollListener(EventDetailScrollListener(this))
        } else {
            currentAdapter.setData(
                meals,
                if (reviewsResponse != null && reviewsResponse!!.reviews != null) reviewsResponse!!.reviews else null,
                restaurant,
                ratingsStars,
                chef
            )
            tabCount = menuAdapter!!.getTitles().size
            tabLayout.setTabTitles(*menuAdapter!!.getTitles())
            menuAdapter!!.notifyDataSetChanged()
        }
        // projectConfig is copied on every call, so a config loaded after the adapter was built
        // still reaches it.
        val adapter = menuAdapter!!
        adapter.projectConfig = EventBookingManager.INSTANCE.projectConfig
        adapter.notifyDataSetChanged()
        handleMealMenuAdapter()
    }

    /**
     * Handles every tap action by its string key. value carries the tapped object, and its type
     * depends on the key: menu, phone string, restaurant, review, user id or meal index. Most
     * branches send an rw_menu_detail event with project, restaurant id, name and source, plus a
     * Matomo event. Unknown keys do nothing.
     */
    override fun reportError(value: Any?, action: String?) {
        val disposables36 = disposables36
        when (action) {
            "banner_click" -> {
                val trackingParams = AdapterUtils.buildParamsMap(
                    event?.project,
                    "restaurant_id",
                    restaurantId,
                    "restaurant_name",
                    restaurant?.name
                )
                EventTrackingHelper.putIfNotEmpty(trackingParams, "source", source)
                EventTrackingHelper.trackEvent(trackingParams, "rw_menu_detail_image_click")
                // The Matomo photo event needs the pictures to be loaded, but the gallery opens
                // either way, using the restaurant id and allGallery.
                if (restaurant != null && picturesResponse != null && picturesResponse!!.pictures != null && picturesResponse!!.total != null) {
                    MatomoTracker.getInstance()
                        .trackEvent(
                            AnalyticsEvent.screenEventVenueDetails.id(),
                            AnalyticsEvent.tapPhotos.id(),
                            null,
                            null
                        )
                }
                val restaurantId = restaurantId
                val id = MediaRepository.GalleryType.allGallery
                val fragment = DCGalleryFragment()
                fragment.galleryId = restaurantId
                fragment.galleryType = id
                replaceFragment(fragment, null, true)
            }
            "meal_menu_click" -> {
                // value must be a DCMenuModel or null.
                val menu = value as DCMenuModel?
                var type: String? = null
                val trackingParams = AdapterUtils.buildParamsMap(
                    event?.project,
                    "restaurant_id",
                    restaurantId,
                    "restaurant_name",
                    restaurant?.name
                )
                EventTrackingHelper.putIfNotEmpty(trackingParams, "source", source)
                EventTrackingHelper.trackEvent(trackingParams, "rw_menu_detail_dish_more_icon_click")
                if (event != null && event!!.project != null) {
                    type = AdapterUtils.concat("project: ", event!!.project)
                }
                // The label starts as the project text when a project exists and gains the menu id
                // through the "%s, id: %d" pattern. Menu 15 gives "<project label>, id: 15", or
                // "id: 15" alone when there is no project.
                var str2: String? = type
                if (menu != null && menu.id != null) {
                    str2 = if (type == null) AppUtils2.format(
                        "id: %d",
                        menu.id
                    ) else AppUtils2.format("%s, id: %d", type, menu.id)
                }
                MatomoTracker.getInstance()
                    .trackEvent(
                        AnalyticsEvent.screenEventVenueDetails.id(),
                        AnalyticsEvent.tapDishDetails.id(),
                        str2,
                        null
                    )
                // The source model is built even when menu is null, but only a non-null menu opens
                // the menu screen.
                val sourceModel = DCSourceModel()
                sourceModel.id = restaurantId
                sourceModel.type = ShareTargetType.restaurant
                if (menu != null) {
                    val fragment = DCEventMenuFragment()
                    fragment.source = sourceModel
                    fragment.menu = menu
                    replaceFragment(fragment, null, true)
                }
            }
            "book_now_click" -> {
                var str9: String?
                val str10: String?
                val trackingParams = AdapterUtils.buildParamsMap(
                    event?.project,
                    "restaurant_id",
                    restaurantId,
                    "restaurant_name",
                    restaurant?.name
                )
                EventTrackingHelper.putIfNotEmpty(trackingParams, "source", source)
                EventTrackingHelper.trackEvent(trackingParams, "rw_menu_detail_book_now_click")
                // Tracking has already fired by this point, so a tap before the restaurant loads
                // is counted but otherwise ignored.
                val dCRestaurantModel = restaurant ?: return
                // A guest goes to login with the intended screen recorded: the voucher sheet for
                // voucher restaurants, the reservation screen otherwise. onResume later reacts to
                // these classes.
                if (AppState.member == null) {
                    AppState.setCurrentFragmentState(
                        this,
                        null,
                        if (dCRestaurantModel.reservationType != null && restaurant!!.reservationType is Number && (restaurant!!.reservationType as Number).toInt() == BookingFeature.voucher.id()) DCRedeemProcessSheetFragment::class.java else DCMakeReservationFragment::class.java,
                        null
                    )
                    navigationViewModel!!.setNeedLogin()
                    return
                }
                AppState.setCurrentFragmentState(null, null, null, null)

                val bookingMode = bookingMode ?: return
                when (bookingMode) {
                    CampaignStatus.booking -> {
                        // Non-voucher restaurants send a tapBookNow event and go straight to the
                        // event reservation screen. Voucher restaurants continue to the offer path
                        // below.
                        if (restaurant!!.reservationType == null || restaurant!!.reservationType !is Number || (restaurant!!.reservationType as Number).toInt() != BookingFeature.voucher.id()) {
                            str9 = null
                            if (event != null && event!!.project != null) {
                                str9 = AdapterUtils.concat("project: ", event!!.project)
                            }
                            if (restaurantId != null) {
                                // Appends the restaurant id through the "%s, id: %d" pattern; id
                                // 42 with no project gives "id: 42".
                                str9 =
                                    if (str9 == null) AppUtils2.format(
                                        "id: %d",
                                        restaurantId!!
                                    ) else AppUtils2.format(
                                        "%s, id: %d",
                                        str9,
                                        restaurantId!!
                                    )
                            }
                            MatomoTracker.getInstance()
                                .trackEvent(
                                    AnalyticsEvent.screenEventVenueDetails.id(),
                                    AnalyticsEvent.tapBookNow.id(),
                                    str9,
                                    null
                                )
                            replaceFragment(
                                DCMakeReservationFragment.newInstance(
                                    SearchResultType.event,
                                    null,
                                    restaurant,
                                    event,
                                    null,
                                    ReservationAction.eventReservation
                                ), null, true
                            )
                            return
                        }
                        val analyticsEvent = AnalyticsEvent.screenEventVenueDetails
                        MatomoTracker.getInstance().trackEvent(
                            analyticsEvent.id(),
                            AnalyticsEvent.tapGetOffer.id(),
                            null,
                            null
                        )
                        // With zero vouchers only the get-offer dialog is shown, and the tap ends
                        // there.
                        if (voucherCount == 0) {
                            DCBaseFragment.showConfirmDialog(
                                requireContext(),
                                getString(R.string.dialog_event_book_get_offer_title),
                                null,
                                null,
                                getString(R.string.dialog_event_book_get_offer_confirm),
                                false,
                                null
                            )
                            return
                        }
                        // Opens the voucher sheet at selectVoucher with the restaurant's terms and
                        // privacy links. This code is the same as in the preBooking branch except
                        // for the callback code: 4 here, 3 there.
                        DCRedeemProcessSheetFragment.newInstance(
                            VoucherStep.selectVoucher,
                            restaurantId,
                            null,
                            event!!.project,
                            restaurant!!.tos,
                            restaurant!!.privacyPolicyUrl,
                            themeModel,
                            analyticsEvent.id(),
                            null,
                            EventDetailCallback(this@EventDetailFragment, 4)
                        ).Z(AppState.fragmentManager, null)
                        return

                    }
                    CampaignStatus.preBooking -> {
                        // preBooking needs a project and a non-null access code list; onResume
                        // supplies an empty one before event info arrives.
                        if (event == null || event!!.project == null || accessCodes == null) {
                            return
                        }
                        // A stored preference under the project key lets the user book exactly as
                        // in booking mode.
                        if (PreferenceUtils.getPreference(context, event!!.project) != null) {
                            if (restaurant!!.reservationType == null || restaurant!!.reservationType !is Number || (restaurant!!.reservationType as Number).toInt() != BookingFeature.voucher.id()) {
                                str9 = null
                                if (event != null && event!!.project != null) {
                                    str9 = AdapterUtils.concat("project: ", event!!.project)
                                }
                                if (restaurantId != null) {
                                    str9 =
                                        if (str9 == null) AppUtils2.format(
                                            "id: %d",
                                            restaurantId!!
                                        ) else AppUtils2.format(
                                            "%s, id: %d",
                                            str9,
                                            restaurantId!!
                                        )
                                }
                                MatomoTracker.getInstance()
                                    .trackEvent(
                                        AnalyticsEvent.screenEventVenueDetails.id(),
                                        AnalyticsEvent.tapBookNow.id(),
                                        str9,
                                        null
                                    )
                                replaceFragment(
                                    DCMakeReservationFragment.newInstance(
                                        SearchResultType.event,
                                        null,
                                        restaurant,
                                        event,
                                        null,
                                        ReservationAction.eventReservation
                                    ), null, true
                                )
                                return
                            }
                            val analyticsEvent2 = AnalyticsEvent.screenEventVenueDetails
                            MatomoTracker.getInstance().trackEvent(
                                analyticsEvent2.id(),
                                AnalyticsEvent.tapGetOffer.id(),
                                null,
                                null
                            )
                            if (voucherCount == 0) {
                                DCBaseFragment.showConfirmDialog(
                                    requireContext(),
                                    getString(R.string.dialog_event_book_get_offer_title),
                                    null,
                                    null,
                                    getString(R.string.dialog_event_book_get_offer_confirm),
                                    false,
                                    null
                                )
                                return
                            }
                            DCRedeemProcessSheetFragment.newInstance(
                                VoucherStep.selectVoucher,
                                restaurantId,
                                null,
                                event!!.project,
                                restaurant!!.tos,
                                restaurant!!.privacyPolicyUrl,
                                themeModel,
                                analyticsEvent2.id(),
                                null,
                                EventDetailCallback(this@EventDetailFragment, 3)
                            ).Z(AppState.fragmentManager, null)
                            return
                        }
                        // With more than one code, the access list screen opens with the current
                        // mode, project, restaurant and event.
                        if (accessCodes!!.size > 1) {
                            val project = event!!.project
                            val bookingMode = this.bookingMode
                            val restaurant = restaurant
                            val event = event
                            val fragment2 = DCEventAccessListFragment()
                            fragment2.status = bookingMode
                            fragment2.projectId = project
                            fragment2.secondaryId = logTag8
                            fragment2.restaurant = restaurant
                            fragment2.event = event
                            replaceFragment(fragment2, null, true)
                            return
                        }
                        // With exactly one code, AccessTargetResolver decides whether it opens a
                        // web link, opens the native access screen, or is verified directly. An
                        // empty list does nothing.
                        if (!accessCodes!!.isEmpty()) {
                            val dCAccessCodeModel = accessCodes!![0]
                            val target: AccessTarget = AccessTargetResolver.resolve(dCAccessCodeModel)
                            if (target is AccessTarget.WebDeeplink) {
                                val webDeeplinkUrl: AccessTarget.WebDeeplink = target
                                val restaurantId = restaurantId
                                val uri = Uri.parse(webDeeplinkUrl.branchUrl)
                                // The inner link may arrive as extras_info or as extra_info. It is
                                // rewritten only when it parses to a URI that has a scheme.
                                var str11 = uri.getQueryParameter("extras_info")
                                if (str11 == null) {
                                    str11 = uri.getQueryParameter("extra_info")
                                }
                                if (str11 != null && !str11.isEmpty() && Uri.parse(str11).getScheme() != null) {
                                    val parse = Uri.parse(str11)
                                    val buildUpon = parse.buildUpon()
                                    // Adds project only when the inner link lacks one. It adds
                                    // restaurant_id when the id is non-null, and private_token for
                                    // a member who has a token.
                                    if (event != null && event!!.project != null && parse.getQueryParameter(
                                            "project"
                                        ) == null
                                    ) {
                                        buildUpon.appendQueryParameter(
                                            "project",
                                            event!!.project
                                        )
                                    }
                                    if (restaurantId != null) {
                                        buildUpon.appendQueryParameter(
                                            "restaurant_id",
                                            restaurantId.toString()
                                        )
                                    }
                                    val currentMember = AppState.member
                                    if (currentMember != null && currentMember.privateToken != null) {
                                        buildUpon.appendQueryParameter(
                                            "private_token",
                                            AppState.member.privateToken
                                        )
                                    }
                                    val uri2 = buildUpon.build().toString()
                                    // Rebuilds the outer link so that only extras_info remains,
                                    // holding the rewritten inner link; clearQuery drops every
                                    // other outer parameter. Without a usable inner link, the
                                    // branch URL is sent unchanged.
                                    str10 = uri.buildUpon()
                                        .clearQuery()
                                        .appendQueryParameter("extras_info", uri2)
                                        .build()
                                        .toString()
                                } else {
                                    str10 =
                                        webDeeplinkUrl.branchUrl
                                }
                                sendDeepLink(dCAccessCodeModel, str10)
                            } else if (target is AccessTarget.NativeDetail) {
                                val nativeDetailRoute: AccessTarget.NativeDetail = target
                                val project3 = event!!.project
                                val accessId = nativeDetailRoute.accessId
                                val fragment3 = DCEventAccessFragment()
                                fragment3.projectId = project3
                                fragment3.accessCodeId = accessId
                                fragment3.secondaryId = logTag8
                                replaceFragment(fragment3, null, true)
                            } else if (target is AccessTarget.Verify) {
                                // Verifies the code on the server. "invitecode" maps to invite,
                                // bank codes map to bank, and every other code maps to access. The
                                // request runs on io, and AccessCodeObserver receives the result
                                // with the category and code on the main thread.
                                if (event != null && event!!.project != null && dCAccessCodeModel.code != null) {
                                    val dCAccessCodeModel2 = accessCodes!![0]
                                    val accessCategory: AccessCategory =
                                        if (dCAccessCodeModel2.code == "invitecode") {
                                            AccessCategory.invite
                                        } else if (dCAccessCodeModel2.isBank) {
                                            AccessCategory.bank
                                        } else {
                                            AccessCategory.access
                                        }
                                    val code = dCAccessCodeModel2.code
                                    disposables36.add(
                                        apiClient!!.verifyAccessCode(
                                            accessCategory,
                                            event!!.project,
                                            dCAccessCodeModel2.code,
                                            null,
                                            null,
                                            null,
                                            null
                                        )
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeWith(
                                                AccessCodeObserver(
                                                    this@EventDetailFragment,
                                                    accessCategory,
                                                    code
                                                )
                                            )
                                    )
                                    return
                                }
                            }
                        }
                    }
                    else -> return
                }
            }
            "share_click" -> {
                val trackingParams = AdapterUtils.buildParamsMap(
                    event?.project,
                    "restaurant_id",
                    restaurantId,
                    "restaurant_name",
                    restaurant?.name
                )
                EventTrackingHelper.putIfNotEmpty(trackingParams, "source", source)
                EventTrackingHelper.trackEvent(trackingParams, "rw_menu_detail_share_click")

                try {
                    // Outside China, by country name in any letter case, the system chooser is
                    // used directly, and only once the restaurant and share URL are loaded. A null
                    // region or country name falls through to the share sheet.
                    val region = AppState.region
                    if (region != null && region.countryName != null && !AppState.region
                            .countryName.equals("china", true)
                    ) {
                        if (restaurant != null && shareUrl != null && shareUrl!!.shareUrl != null) {
                            shareExternally()
                            return
                        }
                        return
                    }
                    // The share sheet is not shown after the fragment manager has saved its state.
                    // Any exception while showing it is only logged.
                    if (AppState.fragmentManager.isStateSaved()) {
                        return
                    }
                    val fragment = DCShareSheetFragment()
                    fragment.presenter = this@EventDetailFragment
                    shareSheet = fragment
                    fragment.Z(AppState.fragmentManager, null)
                } catch (e: Exception) {
                    AppLogger.logger.d("Failed to show share sheet", e)
                }
            }
            "phone_click" -> {
                // value is the phone number. ACTION_DIAL opens the dialer with a tel: URI without
                // placing the call, and a missing dialer only logs.
                val str4 = value as String?
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse("tel:$str4")
                        )
                    )
                } catch (e: java.lang.Exception) {
                    AppLogger.logger.d("Failed to open dialer", e)
                }
            }
            "address_click" -> {
                // value must be a DCRestaurantModel or null. The map opens only for a non-null
                // restaurant.
                val dCRestaurantModel = value as DCRestaurantModel?
                if (dCRestaurantModel != null) {
                    replaceFragment(DCNormalMapFragment().also {
                        it.restaurant = dCRestaurantModel
                    }, null, true)
                }
            }
            "review_click" -> {
                // Opens the review detail only when the review has a source id. reviewListener is
                // passed along so edits and deletions there call back into this fragment.
                val review = value as DCReviewModel?
                if (review != null && review.source != null && review.source.id != null) {
                    replaceFragment(
                        DCReviewDetailFragment.newInstance(
                            review,
                            0,
                            SearchResultType.restaurant,
                            review.source.id,
                            EventDetailCallback(this, 7),
                            reviewListener
                        ), null, true
                    )
                }
            }
            "favorite_click" -> {
                val trackingParams = AdapterUtils.buildParamsMap(
                    event?.project,
                    "restaurant_id",
                    restaurantId,
                    "restaurant_name",
                    restaurant?.name
                )
                EventTrackingHelper.putIfNotEmpty(trackingParams, "source", source)
                EventTrackingHelper.trackEvent(trackingParams, "rw_menu_detail_favorite_click")
                // A guest is sent to login with this class recorded and the save action stored in
                // pendingAction, so onResume can replay it.
                if (AppState.member == null) {
                    AppState.setCurrentFragmentState(this, null, EventDetailFragment::class.java, null)
                    pendingAction = "ACTION_SAVE"
                    navigationViewModel!!.setNeedLogin()
                    return
                }
                AppState.setCurrentFragmentState(null, null, null, null)
                val project2 = event
                // event is dereferenced with !!, so this path needs an event.
                val string = if (project2!!.project != null) String.format(
                    "project: %s",
                    project2.project
                ) else null
                MatomoTracker.getInstance()
                    .trackEvent(
                        AnalyticsEvent.screenEventVenueDetails.id(),
                        AnalyticsEvent.tapAddToCollection.id(),
                        string,
                        null
                    )
                // If the view model reports that the restaurant is already saved, the tap removes
                // it from collections; otherwise the add-to-collection sheet opens as a child
                // fragment. Removal also needs a non-null, non-zero restaurant id.
                if (viewModel.favoriteExist.value != null && (viewModel.favoriteExist.value as FavoriteRestaurantExistModel).exist) {
                    if (restaurantId != null && restaurantId != 0) {
                        val client = apiClient!!
                        val id = restaurantId
                        client.refreshHeaders()
                        // Adds the version header after refreshHeaders, so the removal request
                        // carries Accept-version 2.
                        client.headers.put("Accept-version", 2)
                        disposables36.add(
                            client.service.destroyRestaurantFromCollectionsRx(client.headers, id)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(RemoveFavoriteObserver(this@EventDetailFragment))
                        )
                    }
                    return
                }
                val callback = EventDetailCallback(this, 2)
                val fragment = DCAddToCollectionSheetFragment()
                fragment.listener = callback
                fragment.Z(childFragmentManager, null)
            }
            "create_review_click" -> {
                val trackingParams = AdapterUtils.buildParamsMap(
                    event?.project,
                    "restaurant_id",
                    restaurantId,
                    "restaurant_name",
                    restaurant?.name
                )
                EventTrackingHelper.putIfNotEmpty(trackingParams, "source", source)
                EventTrackingHelper.trackEvent(trackingParams, "rw_menu_detail_review_button_click")
                if (AppState.member == null) {
                    AppState.setCurrentFragmentState(
                        this,
                        null,
                        DCCreateReviewFragment::class.java,
                        null
                    )
                    navigationViewModel!!.setNeedLogin()
                    return
                }
                AppState.setCurrentFragmentState(null, null, null, null)

                val bundle = Bundle()
                // The editor opens only for a restaurant with an id, seeded with a review whose
                // source is that restaurant. The tapAddReview event below is sent either way, and
                // event must be non-null there.
                if (restaurant != null && restaurant!!.id != null) {
                    bundle.putInt("id", restaurant!!.id)
                    val model = DCReviewModel()
                    val dCSourceModel = DCSourceModel()
                    dCSourceModel.id = restaurant!!.id
                    dCSourceModel.type = ShareTargetType.restaurant
                    model.setSource(dCSourceModel)
                    replaceFragment(
                        DCCreateReviewFragment.newInstance(
                            model,
                            ScreenType.eventRestaurant
                        ), null, true
                    )
                }
                val eventModel = event!!
                val restaurantModel = restaurant
                var label: String? = if (eventModel.project != null) {
                    AdapterUtils.concat("project: ", eventModel.project)
                } else {
                    null
                }
                if (restaurantModel?.id != null) {
                    label = if (label == null) {
                        AppUtils2.format("id: %d", restaurantModel.id)
                    } else {
                        AppUtils2.format("%s, id: %d", label, restaurantModel.id)
                    }
                }
                MatomoTracker.getInstance()
                    .trackEvent(
                        AnalyticsEvent.screenEventVenueDetails.id(),
                        AnalyticsEvent.tapAddReview.id(),
                        label,
                        null
                    )
            }
            "see_all_review_click" -> {
                // Opens the full review list for this restaurant with empty review info.
                val dCSourceModel2 = DCSourceModel()
                dCSourceModel2.type = ShareTargetType.restaurant
                dCSourceModel2.id = restaurantId
                replaceFragment(
                    DCMyReviewsFragment.newInstance(
                        dCSourceModel2,
                        DCDealReviewsInfoModel(),
                        restaurantId,
                        ReviewListMode.fullList
                    ), null, true
                )
            }
            "user_avatar_click" -> {
                // value is the user id, an Int or null.
                replaceFragment(
                    DCPublicUserProfileFragment.newInstance(value as Int?),
                    null,
                    true
                )
            }
            "meal_menu_switch_click" -> {
                // value must be an Int, and it becomes selectedMealIndex even when out of range.
                // The app bar collapses first. menuAdapter.positions then maps the meal to its
                // section start: index 1 with positions [0, 6, 14] scrolls the menu to item 6. An
                // index outside positions ends the tap before the strip or tracking update.
                selectedMealIndex = value as Int
                appBarLayout.setExpanded(false)
                val tempMenuAdapter = menuAdapter!!
                val indexTest = if (selectedMealIndex >= 0) {
                    val positions = tempMenuAdapter.positions
                    if (selectedMealIndex < positions.size) {
                        positions[selectedMealIndex] as Int
                    } else {
                        -1
                    }
                } else {
                    -1
                }
                if (indexTest == -1) return
                if (menuRecyclerView != null) {
                    // Stops any running fling before starting the smooth scroll. The menu list
                    // uses SnapEndSmoothScroller and the meal strip below uses
                    // SnapStartSmoothScroller.
                    val smoothScroller: RecyclerView.SmoothScroller = SnapEndSmoothScroller(context)
                    menuRecyclerView.stopScroll()
                    smoothScroller.setTargetPosition(indexTest)
                    if (menuRecyclerView.layoutManager != null) {
                        menuRecyclerView.layoutManager!!.startSmoothScroll(smoothScroller)
                    }
                }
                val tempMealAdapter = mealAdapter
                val mealList = menuAdapter!!.mealItems
                val selectedIndex = selectedMealIndex
                tempMealAdapter!!.meals = mealList
                tempMealAdapter.selectedIndex = selectedIndex
                tempMealAdapter.notifyDataSetChanged()
                mealAdapter!!.notifyDataSetChanged()
                val currentMeal = selectedMealIndex
                if (context != null) {
                    val layoutManager = mealRecyclerView.layoutManager
                    if (layoutManager != null) {
                        val smoothScroller: RecyclerView.SmoothScroller = SnapStartSmoothScroller(context)
                        smoothScroller.setTargetPosition(currentMeal)
                        layoutManager.startSmoothScroll(smoothScroller)
                    }
                }
                // Sends tapMealTab only for an in-range meal. ", id: N" is added only when the
                // meal id is positive.
                val meals = meals
                if (meals != null && meals.size > selectedMealIndex && selectedMealIndex >= 0) {
                    val selectedMeal = meals[selectedMealIndex]
                    var str12: String? = null
                    if (event != null && event!!.project != null) {
                        str12 = String.format("project: %s", event!!.project)
                    }
                    if (selectedMeal != null && selectedMeal.id > 0) {
                        str12 =
                            if (str12 == null) AppUtils2.format(
                                "id: %d",
                                selectedMeal.id
                            ) else AppUtils2.format(
                                "%s, id: %d",
                                str12,
                                selectedMeal.id
                            )
                    }
                    MatomoTracker.getInstance()
                        .trackEvent(
                            AnalyticsEvent.screenEventVenueDetails.id(),
                            AnalyticsEvent.tapMealTab.id(),
                            str12,
                            null
                        )
                }
            }
        }
    }


    /**
     * Handles webview links. extras_info, or extra_info as a fallback, is copied onto extraInfo
     * when it is non-empty. An attached access code opens the browser with a WebAccessCodeBridge
     * that reports back through BridgeCallback, and needs an event. "pop_when_loaded" opens the
     * browser with no handlers. Other links, including webview links without a URL, go to super.
     */
    override fun handleLocalDeepLink(dcDeepLinkDataModel: DCDeepLinkDataModel?) {
        val dCAccessCodeModel: DCAccessCodeModel?
        val url: String?
        if (dcDeepLinkDataModel != null && "webview" == dcDeepLinkDataModel.type) {
            url = dcDeepLinkDataModel.originalLinkUrl
            if (url != null) {
                val uri = Uri.parse(url)
                var queryParameter: String? = uri.getQueryParameter("extras_info")
                if (queryParameter == null) {
                    queryParameter = uri.getQueryParameter("extra_info")
                }
                if (queryParameter != null && !queryParameter.isEmpty()) {
                    dcDeepLinkDataModel.extraInfo = queryParameter
                }
                if (dcDeepLinkDataModel.originalAttachedData is DCAccessCodeModel) {
                    dCAccessCodeModel = dcDeepLinkDataModel.originalAttachedData as DCAccessCodeModel
                    val handler = WebAccessCodeBridge(dCAccessCodeModel.code, dCAccessCodeModel, event!!.project, context)
                    handler.callback = BridgeCallback(this, 3, dCAccessCodeModel)
                    replaceFragment(
                        DCDeepLinkBrowserFragment.newInstance(
                            dcDeepLinkDataModel,
                            Collections.singletonList(handler)
                        ), null, true
                    )
                    dismissHud()
                    return
                }
                if ("pop_when_loaded" == dcDeepLinkDataModel.originalAttachedData) {
                    dismissHud()
                    replaceFragment(DCDeepLinkBrowserFragment.newInstance(dcDeepLinkDataModel, null), null, true)
                    return
                }
            }
        }
        super.handleLocalDeepLink(dcDeepLinkDataModel)
    }

    /**
     * Creates or refreshes the meal strip. It returns without a context or when detached, and
     * hides the strip when there are no meal items. Otherwise the strip is visible unless the
     * reviews section is at the top. The first call builds MealMenuAdapter with a horizontal
     * layout manager (orientation 0); later calls only copy the meals and selectedMealIndex.
     */
    fun handleMealMenuAdapter() {
        if (context == null) {
            return
        }
        if (!this.isAdded) {
            return
        }
        val setupMealAdapter: EventDetailAdapter? = menuAdapter
        if (setupMealAdapter == null || setupMealAdapter.mealItems.isNullOrEmpty()) {
            mealRecyclerView.visibility = View.GONE
            return
        }
        setMealListVisible(!isReviewTabSelected())
        if (mealAdapter == null) {
            context!!.getColor(R.color.default_tint_color)
            if (themeModel != null && themeModel!!.accentColor != null && !themeModel!!.accentColor.isEmpty()) {
                try {
                    Color.parseColor(themeModel!!.accentColor)
                } catch (e: Exception) {
                    AppLogger.logger.d("Failed to parse accent color, use default tint color", e)
                }
            }
            val context = context
            val mealMenus = menuAdapter!!.mealItems
            val selectedIndex = selectedMealIndex
            AppUtils2.buildEventTheme(event)
            val tabAdapter = MealMenuAdapter()
            tabAdapter.meals = ArrayList()
            tabAdapter.meals = mealMenus
            tabAdapter.selectedIndex = selectedIndex
            tabAdapter.notifyDataSetChanged()
            tabAdapter.inflater = LayoutInflater.from(context)
            mealAdapter = tabAdapter
            val mealLayoutManager = DCLinearLayoutManager()
            mealLayoutManager.setOrientation(0)
            mealRecyclerView.layoutManager = mealLayoutManager
            mealRecyclerView.adapter = mealAdapter
            return
        }
        val mealMenu = menuAdapter!!.mealItems
        val mealIdx = selectedMealIndex
        mealAdapter!!.meals = mealMenu
        mealAdapter!!.selectedIndex = mealIdx
        mealAdapter!!.notifyDataSetChanged()
        this.mealAdapter!!.notifyDataSetChanged()
    }

    /**
     * The view model comes from a ViewModelProvider scoped to this fragment, so it survives
     * configuration changes. The factory supplies the ApiClient.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val factory = EventDetailViewModelFactory(ApiClient.getInstance(context))
        viewModel = ViewModelProvider(this, factory).get(EventDetailViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to viewLifecycleOwner, so it stops with the view. favorite_click
        // reads the same favoriteExist value directly.
        viewModel.favoriteExist.observe(
            viewLifecycleOwner,
            EventDetailObserver(3, this)
        )
    }

    /**
     * Inflates the layout only once. Later calls detach the cached root from its old parent and
     * return it, which keeps the lateinit views and adapters bound. The first inflation binds the
     * views, applies the theme, sets the header padding, shows the skeleton and starts onLoadData,
     * so loading begins only when the view is first built.
     */
    override fun createContentView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        super.createContentView(inflater, group, bundle)
        if (rootView72 == null) {
            rootView72 = inflater.inflate(R.layout.fragment_event_detail, group, false)
            contentSpacer = rootView72!!.findViewById<View>(R.id.detail_content_spacer)
            rootView72!!.findViewById<EventDetailToolbarView>(R.id.detail_toolbar_view)
                .setTheme(theme)

            bannerView =
                rootView72!!.findViewById<EventDetailBannerView>(R.id.detail_banner_view)
            bannerView.setTheme(theme)

            bottomActionView = rootView72!!.findViewById<EventDetailBottomActionView>(R.id.detail_bottom_action_view)
            bottomActionView.setTheme(theme)

            nameBarView = rootView72!!.findViewById<EventDetailNameBarView>(R.id.detail_name_bar_view)

            appBarLayout = rootView72!!.findViewById<View>(R.id.event_program_appbar) as AppBarLayout
            capacityTextView = rootView72!!.findViewById<View>(R.id.event_program_cap) as CFTextView

            // The book button shows loading until updateBookNowButton sets its state.
            bottomActionView.bookNowButton.setLoading(true)

            tabLayout = rootView72!!.findViewById<View>(R.id.tabs) as DCSmartTabLayout
            mealRecyclerView = rootView72!!.findViewById<View>(R.id.meal_rv) as RecyclerView
            // Stays GONE until handleMealMenuAdapter finds meal items.
            mealRecyclerView.visibility = View.GONE
            menuRecyclerView =
                rootView72!!.findViewById<View>(R.id.menu_rv) as RecyclerView

            coverImageView = rootView72!!.findViewById<View>(R.id.vertical_banner_image_view) as ImageView
            secondImageView = rootView72!!.findViewById<View>(R.id.vertical_banner_image_view_2) as ImageView
            val collapsingToolbarLayout =
                rootView72!!.findViewById<View>(R.id.event_program_ctl) as CollapsingToolbarLayout

            val bottomInset = AppUtils2.getBottomInset(requireActivity())
            // topPadding is 20 dp converted by viewDpToPx plus AppUtils2.getBottomInset: 60 px
            // plus 48 px gives 108. The app bar is padded by 108 and the collapsing toolbar gets a
            // -108 px top margin, so with clipToPadding off the toolbar still draws from the top
            // edge.
            val topPadding = viewDpToPx(rootView72!!, 20f) + bottomInset

            appBarLayout.setPadding(
                0,
                topPadding,
                0,
                0
            )
            appBarLayout.setClipToPadding(false)
            appBarLayout.setBackgroundResource(R.drawable.bg_detail_header)

            val layoutParams =
                collapsingToolbarLayout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = -topPadding
            collapsingToolbarLayout.layoutParams = layoutParams

            appBarLayout.addOnOffsetChangedListener(
                AppBarOffsetListener(
                    this@EventDetailFragment
                )
            )
            // Must be assigned before onLoadData, which dereferences it.
            apiClient = ApiClient.getInstance(context)

            skeletonView = rootView72!!.findViewById<EventDetailSkeletonView>(R.id.event_detail_skeleton)
            skeletonView.visibility = View.VISIBLE
            onLoadData()
        } else if (rootView72!!.parent != null) {
            (rootView72!!.parent as ViewGroup).removeView(rootView72)
        }

        return rootView72!!
    }

    /**
     * Runs on every resume. It sets the status bar overlay, hides the main tab bar, reloads event
     * info through EventDetailCallback code 6, sends screen-view analytics, resumes an action
     * interrupted by login, and finally re-reads the logged-in user.
     */
    override fun onResume() {
        super.onResume()
        if (fullscreen) {
            applyOverlayColor(
                FullscreenMode.fullscreen_show_status,
                getViewColor(rootView72!!, R.color.transparent)
            )
        } else {
            applyOverlayColor(
                FullscreenMode.fullscreen_hide_status,
                getViewColor(rootView72!!, R.color.colorPrimary)
            )
        }
        hideMainTabBar()
        if (event != null && event?.project != null) {
            val project = event?.project
            if (project != null) {
                // An empty list lets the preBooking null check in book_now_click pass before event
                // info arrives.
                if (this.accessCodes == null) {
                    this.accessCodes = ArrayList()
                }
                EventBookingManager.INSTANCE.loadEventInfo(context, project, EventDetailCallback(this, 6))
            }
        }
        val screenEventVenueDetails = AnalyticsEvent.screenEventVenueDetails
        MatomoTracker.getInstance().trackLabel("EventDetailFragment", screenEventVenueDetails.id())
        var eventStr: String? = null
        if (event != null && event!!.project != null) {
            eventStr = AdapterUtils.concat("project: ", event!!.project)
        }
        val id = restaurantId
        if (id != null) {
            eventStr =
                if (eventStr == null) AppUtils2.format("id: %d", id) else AppUtils2.format(
                    "%s, id: %d",
                    eventStr,
                    id
                )
        }

        MatomoTracker.getInstance()
            .trackEvent(
                screenEventVenueDetails.id(),
                AnalyticsEvent.screenView.id(),
                eventStr,
                null
            )

        val trackingParams = AdapterUtils.buildParamsMap(
            event?.project,
            "restaurant_id",
            restaurantId,
            "restaurant_name",
            restaurant?.name
        )
        EventTrackingHelper.putIfNotEmpty(trackingParams, "source", source)
        EventTrackingHelper.trackEvent(trackingParams, "rw_menu_detail_page_view")

        // Resume the action that was interrupted by the login flow
        if (AppState.member != null) {
            // Acts only when AppState.currentFragment is this fragment. The recorded class then
            // picks the action: the reservation screen reruns the book button with
            // EventActionRunnable code 1; the review editor replays create_review_click; this
            // class replays a pending favorite; the voucher sheet reloads the first 10 vouchers.
            // When another fragment is current, only the book button is refreshed.
            val currentFragment = AppState.currentFragment
            if (currentFragment != null && currentFragment == this) {
                val clazz = AppState.previousFragmentClass
                if (clazz != null) {
                    if (clazz == DCMakeReservationFragment::class.java) {
                        updateBookNowButton(EventActionRunnable(this, 1))
                    } else if (AppState.previousFragmentClass == DCCreateReviewFragment::class.java) {
                        showError(null, "create_review_click")
                        updateBookNowButton(null)
                    } else if (AppState.previousFragmentClass == EventDetailFragment::class.java) {
                        if (pendingAction.equals("ACTION_SAVE", ignoreCase = true)) {
                            pendingAction = null
                            showError(null, "favorite_click")
                        }
                        updateBookNowButton(null)
                    } else if (AppState.previousFragmentClass == DCRedeemProcessSheetFragment::class.java) {
                        val disposable = apiClient!!.getEventVouchers(
                            event!!.project, restaurantId, null, 1, 10
                        ).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(VouchersObserver(this@EventDetailFragment))
                        disposables36.add(disposable)
                    }
                }
            } else {
                updateBookNowButton(null)
            }
        }
        // Assigned after the dispatch above, so anything that reads member during that dispatch
        // still sees the previous value.
        member = PreferenceUtils.getLoggedInUser(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every subscription but leaves the container usable.
        if (!disposables36.isDisposed) disposables36.clear()
    }

    /**
     * Detaches the cached root so a later createContentView can attach it to a new container.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (rootView72 != null && rootView72!!.parent != null) {
            (rootView72!!.parent as ViewGroup).removeView(rootView72)
        }
    }

    /**
     * Starts every network load for the page. restaurantId must be non-null, because it is
     * dereferenced with !! below even when the first block is skipped.
     */
    override fun onLoadData() {
        onReady()
        val disposables36 = disposables36
        if (event != null && event?.project != null) {
            val currentRestaurantId = restaurantId
            // Restaurant content loads only when there is a project and a non-zero restaurant id.
            if (currentRestaurantId != null && currentRestaurantId != 0) {
                val menu = apiClient!!.getEventRestaurantMeals(restaurantId, event!!.project)
                val starsClient = apiClient!!
                val starsRestaurantId = restaurantId
                starsClient.refreshHeaders()
                val service = starsClient.service.getRestaurantReviewStarsRatio(starsRestaurantId, starsClient.headers)
                val reviewsSource = apiClient!!.getSourceReviews(ShareTargetType.restaurant, restaurantId)
                val restaurantSource = apiClient!!.getEventRestaurant(restaurantId, event!!.project)
                val vouchers = apiClient!!.getEventVouchers(event!!.project, restaurantId, null, 1, 10)
                // mergeDelayError lets every source emit even when one fails, and delivers the
                // error after the rest finish. When the event shows a chef, the chef request is
                // added as a sixth source. The merged stream passes through FlatMapHandler(7) and
                // reaches RestaurantContentObserver on the main thread.
                var merged = Observable.mergeDelayError(
                    Arrays.asList(menu, service, vouchers, reviewsSource, restaurantSource)
                )
                if (event!!.isShowChef) {
                    val chefClient = apiClient!!
                    val chefRestaurantId = restaurantId
                    chefClient.refreshHeaders()
                    val chefSource = chefClient.service.getRestaurantChefRx(
                        chefRestaurantId,
                        chefClient.headers,
                        chefClient.params
                    )
                    merged = Observable.mergeDelayError(
                        Arrays.asList(menu, service, vouchers, reviewsSource, restaurantSource, chefSource)
                    )
                }
                // Exceptions thrown while building or subscribing the chain are only logged.
                try {
                    disposables36.add(
                        merged.flatMap(FlatMapHandler(7)).subscribeOn(
                            Schedulers.io()
                        ).observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                            RestaurantContentObserver(
                                this@EventDetailFragment
                            )
                        )
                    )
                } catch (e4: Exception) {
                    AppLogger.logger.d("Failed to get restaurant content", e4)
                }
            }
        }
        val id: Int = restaurantId!!
        // Loads the first page of 10 pictures, only while the fragment is attached.
        if (context != null && isAdded) {
            disposables36.add(
                apiClient!!.getRestaurantPictures(id, 1, 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(PicturesObserver(this@EventDetailFragment))
            )
        }
        // Capacity loads only with a project and a restaurant id; CapacityObserver receives the
        // result.
        if (event != null && event?.project != null) {
            val id2 = restaurantId
            if (id2 != null) {
                val client = apiClient!!
                val project = event!!.project
                client.refreshHeaders()
                disposables36.add(
                    client.service.getEventRestaurantCapacityRx(project, id2, client.headers, client.params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(CapacityObserver(this@EventDetailFragment))
                )
            }
        }
        // Asks the view model whether the restaurant is saved. The answer reaches favoriteExist,
        // which onViewCreated observes.
        viewModel.checkFavoriteExist(id)

        if (event != null) {
            val eventStr = event!!.project
            val idStr = restaurantId
            // Share info needs a non-empty project and a non-zero restaurant id. The share logo
            // needs only a project.
            if (eventStr != null && eventStr.isNotEmpty() && idStr != null && idStr != 0) {
                val api = apiClient!!
                api.refreshHeaders()
                disposables36.add(
                    api.service.getEventShareInfoRx(eventStr, idStr, api.headers, api.params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(ShareInfoObserver(this@EventDetailFragment))
                )
            }
            val logoProject = event!!.project
            if (logoProject != null) {
                val api = apiClient!!
                api.refreshHeaders()
                disposables36.add(
                    api.service.getEventShareLogoRx(logoProject, api.headers)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(ShareLogoObserver(this@EventDetailFragment))
                )
            }
        }
        // Loads the project config through EventDetailCallback code 8. bindRestaurantContent
        // copies EventBookingManager's projectConfig into the adapter.
        if (event != null) {
            EventBookingManager.INSTANCE.loadProjectConfig(
                rootView72!!.context,
                event!!.project,
                EventDetailCallback(this, 8)
            )
        }
    }

    companion object {

        const val DEFAULT_REQUEST_CODE = 0

        /**
         * The only shown way to set event, restaurantId and source. themeModel lives on
         * DCEventBaseFragment and is set only when the model has a theme, so a model without one
         * leaves the value from an earlier call in place. The instance theme is always rebuilt
         * from the model.
         */
        @JvmStatic
        fun newInstance(model: DCEventModel?, integer: Int?, s1: String?): EventDetailFragment {
            val fragment = EventDetailFragment()
            fragment.event = model
            fragment.restaurantId = integer
            fragment.source = s1
            if (model?.theme != null) {
                DCEventBaseFragment.themeModel = model.theme
            }

            fragment.theme = AppUtils2.buildEventTheme(model)

            return fragment
        }

    }

}
