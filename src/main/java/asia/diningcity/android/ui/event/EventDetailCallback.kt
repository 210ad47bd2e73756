/*
 * Turns the callbacks of the event detail screen into reads and writes on the EventDetailFragment
 * it wraps, and keeps no state of its own. A collection pick starts an addToCollection request,
 * and its subscription is kept in the fragment's disposables. Review edits and project config
 * refresh the menu adapter. Booking info sets the book-now button and the capacity badge. A tab
 * pick logs an analytics event and scrolls the menu list. A ready thumbnail sends a mini program
 * share request. The type field is read only in onResult. Most handlers dereference fragment views
 * with !!, so those views must exist when the callbacks arrive.
 */
package asia.diningcity.android.ui.event

import android.view.View
import asia.diningcity.android.R
import asia.diningcity.android.customs.smarttablayout.DCSmartTabLayout
import asia.diningcity.android.fragments.home.DCAddToCollectionSheetFragment
import asia.diningcity.android.fragments.home.DCReviewDetailFragment
import asia.diningcity.android.fragments.vouchers.DCVoucherDetailsFragment
import asia.diningcity.android.model.DCAccessCodeModel
import asia.diningcity.android.model.DCCollectionModel
import asia.diningcity.android.model.DCEventBookingInfoModel
import asia.diningcity.android.model.DCEventMealModel
import asia.diningcity.android.model.DCProjectConfigModel
import asia.diningcity.android.model.DCRestaurantModel
import asia.diningcity.android.model.DCReviewModel
import asia.diningcity.android.utilities.PreferenceUtils
import asia.diningcity.android.utilities.AppUtils
import asia.diningcity.android.utilities.getViewString
import asia.diningcity.android.viewmodels.MatomoTracker
import callbacks.EventDetailBookingCallback
import callbacks.EventDetailRequestCallback
import callbacks.EventDetailShareCallback
import callbacks.EventListCallback
import callbacks.ThumbCallback
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import app.enums.CampaignStatus
import app.enums.ListingType2
import app.enums.AnalyticsEvent

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class EventDetailCallback(
    val fragment: EventDetailFragment,
    val type: Int
) : EventDetailRequestCallback, DCSmartTabLayout.OnTabSelectedListener,
    DCAddToCollectionSheetFragment.OnCollectionSelectedListener,
    EventDetailBookingCallback, ThumbCallback, EventListCallback, DCReviewDetailFragment.ReviewActionListener,
    EventDetailShareCallback {
    /**
     * Adds the fragment's current restaurant to the picked collection. A null restaurant id, or
     * one that converts to zero, returns before any request is made. AddFavoriteObserver handles
     * the result on the main thread.
     */
    override fun onCollectionSelected(item: DCCollectionModel) {
        if (fragment.restaurantId == null || fragment.restaurantId!!.toInt() == 0) return
        fragment.disposables.add(
            fragment.apiClient!!.addToCollection(
                ListingType2.Restaurant.id(),
                fragment.restaurantId,
                item.id
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(AddFavoriteObserver(fragment))
        )
    }

    /**
     * Acts only when menuAdapter exists; without it, the edited review is not applied anywhere.
     */
    override fun onReviewAction(item: DCReviewModel, position: Int?) {
        if (fragment.menuAdapter != null) {
            // The listed reviews are passed again, with the selected review replaced where it
            // stands, and the rebuilt list is redrawn.
            val reviews = fragment.reviewsResponse?.reviews
            // If no listed review has the same id, indexOfFirst gives -1 and takeIf drops it, so
            // the list passes unchanged. For example, an edited review with id 7 found at index 2
            // replaces reviews[2].
            reviews?.indexOfFirst { it.id == item.id }?.takeIf { it >= 0 }?.let { reviews[it] = item }
            fragment.menuAdapter!!.setData(
                fragment.meals, reviews, fragment.restaurant, fragment.ratingsStars,
                fragment.chef
            )
            fragment.menuAdapter!!.notifyDataSetChanged()
            // The meal bar follows the adapter data.
            fragment.handleMealMenuAdapter()
        }
    }

    /**
     * The config is stored only on an existing adapter; if it arrives before the adapter exists,
     * it is not kept.
     */
    override fun onProjectConfig(config: DCProjectConfigModel?, project: String?) {
        if (fragment.menuAdapter != null) {
            fragment.menuAdapter!!.projectConfig = config
            // Setting the config alone does not change the list; the refresh makes the items
            // follow it.
            fragment.menuAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Replaces the current content with DCVoucherDetailsFragment built from count; type 3 and
     * every other type make the same call.
     */
    override fun onResult(count: Int?) {
        when (type) {
            3 -> fragment.replaceFragment(DCVoucherDetailsFragment.newInstance(count), null, true)
            else -> fragment.replaceFragment(DCVoucherDetailsFragment.newInstance(count), null, true)
        }
    }

    /**
     * A null list leaves the stored access codes as they are, while any non-null list replaces
     * them, even an empty one. The cast expects DCAccessCodeModel elements, and accessCodes must
     * already exist.
     */
    override fun onListLoaded(items: List<Any?>?) {
        if (items != null) {
            fragment.accessCodes!!.clear()
            fragment.accessCodes!!.addAll(items as List<DCAccessCodeModel>)
        }
    }

    override fun onBookingInfo(bookingInfo: DCEventBookingInfoModel?, vipMessage: String?) {
        if (bookingInfo == null) return
        // bookingMode is recorded before the context check, so it is set even when no view update
        // follows.
        fragment.bookingMode = bookingInfo.action
        if (fragment.context == null) return
        // preBooking only enables the button. booking also shows the capacity badge. Any other
        // action leaves the button's enabled state as it was.
        when (bookingInfo.action) {
            CampaignStatus.preBooking -> fragment.bottomActionView!!.bookNowButton.setEnabled(true)
            CampaignStatus.booking -> {
                fragment.bottomActionView!!.bookNowButton.setEnabled(true)
                fragment.capacityTextView!!.visibility = View.VISIBLE
                fragment.bottomActionView!!.bookNowButton.setLoading(false)
                // Worked cases: voucherCount 150 shows "99+", 12 shows "12", and 0 or less hides
                // the badge and disables booking.
                if (fragment.voucherCount > 99) {
                    fragment.capacityTextView!!.text = "99+"
                } else if (fragment.voucherCount > 0) {
                    fragment.capacityTextView!!.text = fragment.voucherCount.toString()
                } else {
                    fragment.capacityTextView!!.visibility = View.INVISIBLE
                    fragment.bottomActionView!!.bookNowButton.setEnabled(false)
                }
            }
            else -> {}
        }
        // Clears the loading state for every action, including those the when above skips.
        fragment.bottomActionView!!.bookNowButton.setLoading(false)
        // Without both an action and its text, the button keeps its old label and the access-code
        // override below is skipped.
        if (bookingInfo.action == null || bookingInfo.actionText == null) return
        fragment.bottomActionView!!.bookNowButton.setButtonText(bookingInfo.actionText)
        // A stored access code for the project unlocks booking before the event opens
        if ((bookingInfo.action == CampaignStatus.preBooking || bookingInfo.action == CampaignStatus.coming)
            && PreferenceUtils.getPreference(fragment.context, fragment.event!!.project) != null
        ) {
            // Overrides the mode set from bookingInfo.action above, so the screen books as if the
            // event were open.
            fragment.bookingMode = CampaignStatus.booking
            fragment.bottomActionView!!.bookNowButton.setEnabled(true)
            fragment.bottomActionView!!.bookNowButton.setLoading(false)
            // A null needVoucher is treated like false, which gives the plain booking label.
            if (fragment.event!!.needVoucher != null && fragment.event!!.needVoucher) {
                fragment.bottomActionView!!.bookNowButton.setButtonText(
                    getViewString(fragment.rootView72!!, R.string.text_booking_voucher)
                )
            } else {
                fragment.bottomActionView!!.bookNowButton.setButtonText(
                    getViewString(fragment.rootView72!!, R.string.text_booking_now)
                )
            }
        }
    }

    /**
     * Marks only the tapped tab child as selected, using tabCount children of the tab layout, and
     * collapses the app bar. Tracking and scrolling need the menu list and its adapter.
     */
    override fun onTabSelected(position: Int) {
        for (i in 0 until fragment.tabCount) {
            fragment.tabLayout!!.layout!!.getChildAt(i).isSelected = position == i
        }
        fragment.appBarLayout!!.setExpanded(false)
        if (fragment.menuRecyclerView == null) {
            return
        }
        val offsetSmoothScroller = OffsetSmoothScroller(fragment, fragment.rootView72!!.context, position)
        // Stops any scroll in progress, so the smooth scroll below starts from where the list now
        // rests.
        fragment.menuRecyclerView!!.stopScroll()
        if (fragment.menuAdapter != null) {
            val context = fragment.rootView72!!.context
            val tabTitle = fragment.menuAdapter!!.titles[position]
            // For example, project "p1" gives the label "project: p1".
            val tabLabel = String.format("project: %s", fragment.event!!.project)
            var eventName: String? = null
            // Titles are matched against localized strings. A tab matching none of the three sends
            // no analytics event but still scrolls.
            if (tabTitle == context.getString(R.string.text_restaurant)) {
                eventName = AnalyticsEvent.tapDetailsTab.id()
            } else if (tabTitle == context.getString(R.string.text_menu)) {
                eventName = AnalyticsEvent.tapMenuTab.id()
            } else if (tabTitle == context.getString(R.string.text_reviews)) {
                eventName = AnalyticsEvent.tapReviewsTab.id()
            }
            eventName?.let {
                MatomoTracker.getInstance().trackEvent(
                    AnalyticsEvent.screenEventVenueDetails.id(),
                    it, tabLabel, null
                )
            }
            // The meal list is shown only while isReviewTabSelected reports true; otherwise it
            // stays INVISIBLE and keeps its space.
            fragment.mealRecyclerView!!.visibility = if (fragment.isReviewTabSelected()) View.VISIBLE else View.INVISIBLE
            val adapter = fragment.menuAdapter
            val anchor = adapter!!.titles[position]
            var startPosition = 0
            // Any tab other than reviews and restaurant scrolls to the first meal
            if (anchor == adapter.context.getString(R.string.text_reviews)) {
                startPosition = adapter.findPositionOfClass(DCReviewModel::class.java)
            } else if (anchor != adapter.context.getString(R.string.text_restaurant)) {
                // Stays -1 when no item is a DCEventMealModel, so no scroll starts.
                startPosition = -1
                for (i in adapter.items.indices) {
                    if (adapter.items[i] is DCEventMealModel) {
                        startPosition = i
                        break
                    }
                }
            } else {
                startPosition = adapter.findPositionOfClass(DCRestaurantModel::class.java)
            }
            // A negative position, meaning no match was found, skips scrolling. So does a list
            // that has no layout manager.
            if (startPosition > -1) {
                offsetSmoothScroller.targetPosition = startPosition
                if (fragment.menuRecyclerView!!.layoutManager != null) {
                    fragment.menuRecyclerView!!.layoutManager!!.startSmoothScroll(offsetSmoothScroller)
                }
            }
        }
    }

    /**
     * shareToMoments runs in both branches; only non-null thumbnail data also builds and sends the
     * mini program share.
     */
    override fun onThumbReady(thumbData: ByteArray?) {
        if (thumbData == null) fragment.shareToMoments() else {
            fragment.shareToMoments()
            // A missing project or invite code becomes an empty string in the path.
            val project = fragment.event?.project ?: ""
            val inviteId =
                if (PreferenceUtils.getInviteCode(fragment.context) != null) PreferenceUtils.getInviteCode(
                    fragment.context
                ) else ""
            val item = WXMiniProgramObject()
            item.webpageUrl = "https://www.app.example"
            item.userName = "YOUR_MINI_PROGRAM_ID"
            item.miniprogramType = 0
            // For example, project "p1", restaurantId 42 and invite "abc" give
            // "/events/restaurant?project=p1&rid=42&inviteCode=abc&forward=true".
            item.path =
                "/events/restaurant?project=" + project + "&rid=" + fragment.restaurantId + "&inviteCode=" + inviteId + "&forward=true"
            val message = WXMediaMessage(item)
            // Joins the restaurant name and the title string with no separator; restaurant must be
            // non-null here.
            message.title = fragment.restaurant!!.name + fragment.getString(R.string.title)
            message.description = ""
            message.thumbData = thumbData
            val req = SendMessageToWX.Req()
            req.message = message
            // WXSceneSession sends the card to a chat session rather than the timeline.
            req.scene = SendMessageToWX.Req.WXSceneSession
            AppUtils.wxApi.sendReq(req)
        }
    }

}
