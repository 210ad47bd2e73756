/*
 * Runs one of several deferred actions chosen by the integer type, casting the untyped arguments
 * p1 and p2 to whatever that branch expects. Posting an instance defers keyboard, deep-link, map,
 * deal layout, web view, access-code and job work until the runnable executes. Callers must pair
 * each type with matching argument types, because a mismatch only shows up as a ClassCastException
 * inside run(). Every type outside 0 to 14 falls to the final branch, which finishes a scheduler
 * job with no reschedule.
 */
package app.ime.compose

import android.app.job.JobParameters
import android.graphics.Typeface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.lifecycle.m_2
import app.accesscode.WebAccessCodeBridge
import app.concurrent.ReleaseGuard
import app.font.FontHolder
import logging.AppLogger
import asia.diningcity.android.activities.MainActivity
import asia.diningcity.android.common.DeferredMapTask
import asia.diningcity.android.common.RestaurantMapView
import asia.diningcity.android.common.map.AMapClusterManager
import asia.diningcity.android.common.map.AMapMarkerCluster
import asia.diningcity.android.customs.DCDealItemView
import asia.diningcity.android.fragments.events.DCEventAccessListFragment
import asia.diningcity.android.model.DCAccessCodeModel
import asia.diningcity.android.model.DCDealModel
import asia.diningcity.android.model.DCPushExtraModel
import asia.diningcity.android.ui.browse.component.BrowseListStyleView
import asia.diningcity.android.ui.browse.handle.SearchRequest
import asia.diningcity.android.ui.event.EventDetailFragment
import asia.diningcity.android.utilities.AppUtils2
import app.enums.BookingChannel
import com.amap.api.maps.AMap
import com.amap.api.maps.model.MarkerOptions
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import java.io.IOException

internal class DispatchRunnable(private val p1: Any, private val type: Int, private val p2: Any) : Runnable {
    override fun run() {
        when (type) {
            // ViewImeController posts this type with itself as p2, so the keyboard is requested
            // for its view with no extra flags.
            0 -> {
                (p1 as InputMethodManager).showSoftInput((p2 as ViewImeController).view,
                        0 /* flags */)
            }
            // Offers p2 to the queue held in field d of p1, and calls a() only when the offer is
            // accepted. A refused offer throws instead of silently dropping the runnable.
            1 -> {
                (p1 as m_2).d.let { queue ->
                    if (queue.offer((p2 as Runnable))) {
                        (p1 as m_2).a()
                    } else {
                        throw IllegalStateException("cannot enqueue any more runnables")
                    }
                }
            }
            // Types 2 and 3 both show the loading HUD and then fetch a deep link. Type 2 passes a
            // plain string, and type 3 passes the push payload's branch.
            2 -> {
                (p1 as MainActivity).run {
                    showLoadingHud(null, true)
                    mainViewModel.fetchDeepLink(
                            null,
                            p2 as String
                    )
                }
            }

            3 -> {
                (p1 as MainActivity).run {
                    showLoadingHud(null, true)
                    mainViewModel.fetchDeepLink(
                            null,
                            (p2 as DCPushExtraModel).branch
                    )
                }
            }

            // The cluster's marker must already be set, or the !! throws.
            4 -> {
                (p1 as RestaurantMapView).onMarkerClick(
                        (p2 as AMapMarkerCluster).marker!!
                )
            }

            5 -> {
                val context = (p1 as RestaurantMapView).context
                // Both style files are read fully on the thread running this branch. If either
                // read fails, the error is logged and nothing is posted, so the style is handed on
                // only when both loaded.
                val text = try {
                    context.assets.open("style.data").use {
                        it.readBytes()
                    }
                } catch (ex: IOException) {
                    AppLogger.d("load custom map style failed", ex)
                    return
                }

                val extra = try {
                    context.assets.open("style_extra.data").use {
                        it.readBytes()
                    }
                } catch (ex: IOException) {
                    AppLogger.d("load custom map style failed", ex)
                    return
                }

                AppUtils2.getMainHandler().post(
                        DeferredMapTask(
                                p1 as RestaurantMapView,
                                p2 as AMap,
                                text,
                                extra,
                                0
                        )
                )
            }
            6->{
                val aMapClusterManager = p1 as AMapClusterManager
                // Nothing is drawn while clustering is still running, or when the task id differs
                // from lastKey. The second check discards a late result from an older pass.
                if (aMapClusterManager.clustering){
                    return
                }
                val task = p2 as AMapClusterManager.ClusterTask
                if (task.taskId!=aMapClusterManager.lastKey){
                    return
                }
                // The selection is read before clearMarkers. Each new cluster is flagged selected
                // when it equals it, and a null selection leaves every cluster unselected.
                val sc = aMapClusterManager.selectedCluster
                aMapClusterManager.clearMarkers()
                val clusters = task.clusters
                for(ac in clusters){
                    ac.apply {
                        selected = sc!=null && sc==this
                    }
                    // Markers are centred on the cluster position, and the selected one gets
                    // zIndex 1 so it draws above the others at 0.
                    val mo = MarkerOptions()
                    mo.anchor(0.5f, 0.5f)
                            .icon(aMapClusterManager.buildClusterIcon(ac))
                            .position((ac.centerPosition))
                            .zIndex(
                                    if (ac.selected)
                                        1.0f
                                    else 0.0f
                            )

                    val marker = aMapClusterManager.amap.addMarker(mo)
                    marker.`object` = ac
                    ac.marker = marker
                    aMapClusterManager.markers.add(marker)
                }
                // The listener, if set, is told only after every marker for this task has been
                // added.
                aMapClusterManager.clusterListener?.invoke(aMapClusterManager)
            }
            7->{
                val itemView = p1 as DCDealItemView
                val deal = p2 as DCDealModel

                // Fits the row into tagsLayout's width greedily. The price always shows, and the
                // original price shows only if price plus original fits.
                val priceAreaWidth = itemView.tagsLayout.width
                itemView.priceText.visibility = View.VISIBLE

                var width = DCDealItemView.measureViewWidth(itemView.priceText)

                if (width + DCDealItemView.measureViewWidth(itemView.originalPriceText) <= priceAreaWidth) {
                    itemView.originalPriceText.visibility = View.VISIBLE
                    width += DCDealItemView.measureViewWidth(itemView.originalPriceText)
                } else {
                    itemView.originalPriceText.visibility = View.GONE
                }

                // The category width is added unconditionally, so the check below tests price,
                // original (if shown), category and use type together, and failing it hides both
                // category and use type.
                width += DCDealItemView.measureViewWidth(itemView.categoryText)

                // For example, with width 300, price 100 and original 120, the total is 220 and
                // the original shows. Category 50 makes 270, and a use type of 40 gives 310, which
                // exceeds 300, so both are hidden.
                if (width + DCDealItemView.measureViewWidth(itemView.useTypeText) <= priceAreaWidth) {
                    // Even with room, the use type shows only for the book channel with a
                    // non-empty humanized label, and the category only when categoryName is set.
                    if (deal.useType == BookingChannel.book && deal.useTypeHumanize != null && deal.useTypeHumanize.isNotEmpty()) {
                        itemView.useTypeText.visibility = View.VISIBLE
                    } else {
                        itemView.useTypeText.visibility = View.GONE
                    }

                    if (deal.categoryName != null) {
                        itemView.categoryText.visibility = View.VISIBLE
                    } else {
                        itemView.categoryText.visibility = View.GONE
                    }
                } else {
                    itemView.categoryText.visibility = View.GONE
                    itemView.useTypeText.visibility = View.GONE
                }
            }
            // Types 8 and 10 send the same pop_when_loaded deep link built from the access code's
            // redirect link.
            8->{
                (p1 as DCEventAccessListFragment).run {
                    sendDeepLink("pop_when_loaded",(p2 as DCAccessCodeModel).redirectLink)
                }
            }
            9-> {
                (p1 as BrowseListStyleView).browseViewModel?.loadMore((p2 as SearchRequest))
            }
            10-> {
                (p1 as EventDetailFragment).run {
                    sendDeepLink("pop_when_loaded", (p2 as DCAccessCodeModel).redirectLink)
                }
            }
            11 ->{
                (p1 as FontHolder).onTypefaceLoaded((p2 as Typeface))
            }
            // The script gets a javascript: prefix and a null callback, so any result is ignored.
            12->{
                (p1 as WebView).evaluateJavascript("javascript:${(p2 as String)}",null)
            }
            13->{
                (p1 as WebAccessCodeBridge).run {
                    callback?.run {
                        onVerified((p2 as DCAccessCodeModel))
                    }
                }
            }

            // The guard is released in finally, so it is released even when the runnable throws,
            // and the exception still propagates.
            14 -> {
                ((p2 as Runnable)).let { runnable->
                    try {
                        runnable.run()
                    }finally {
                    ((p1 as ReleaseGuard)).release()
                    }
                }
            }

            else -> {
                (p1 as JobInfoSchedulerService).jobFinished(p2 as JobParameters,false)
            }
        }
    }
}
