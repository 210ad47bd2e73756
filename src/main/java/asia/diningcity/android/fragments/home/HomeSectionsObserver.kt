/*
 * Observer for one page of home sections: it appends the page to eventMainBanners, removes
 * repeated ids, sets the paging flags, and picks whether the swipe list or the header layout is
 * visible. Each onNext and onError ends loading and the refresh spinner. onError also stops paging
 * and leaves the lists and visibility as they were.
 */
package asia.diningcity.android.fragments.home

import android.util.Log
import android.view.View
import asia.diningcity.android.model.DCCollectionModel
import app.ui3.LiveDataPair
import reactive.BaseObserver

/**
 * Receives a page of home sections, drops duplicates by id and updates the list,
 * the paging state and the empty view.
 */
internal class HomeSectionsObserver(
    val fragment: DCHomeFragment
) : BaseObserver<Any>() {

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        e.printStackTrace()
        fragment.swipeRefresh.setRefreshing(false)
        fragment.hasMore = false
        fragment.loading = false
    }

    override fun onNext(item: Any) {
        val pair = item as LiveDataPair
        // A first value found in shortcuts marks the request as cancelled: paging stops and the
        // adapter is refreshed with 0 new items.
        if (fragment.shortcuts.contains(pair.first)) {
            Log.d("DCHomeFragment", "cancelled getSections")
            fragment.loading = false
            fragment.swipeRefresh.setRefreshing(false)
            fragment.hasMore = false
            fragment.refreshAdapter(0)
        } else {
            val list = pair.second as List<*>?
            if (list != null) {
                fragment.eventMainBanners.addAll(list as Collection<DCCollectionModel>)
                val banners = fragment.eventMainBanners
                // putIfAbsent returns null only for the first item with each id, so earlier
                // entries win: existing [A1, B2] plus page [B2', C3] leaves [A1, B2, C3].
                val seenIds = HashMap<Any?, Boolean?>()
                val distinctBanners = ArrayList<DCCollectionModel>()
                for (next in banners) {
                    if (seenIds.putIfAbsent((next as DCCollectionModel).id as Any?, true as Boolean?) == null) {
                        distinctBanners.add(next)
                    }
                }
                fragment.eventMainBanners.clear()
                fragment.eventMainBanners.addAll(distinctBanners)
                // A full page suggests more may follow: 20 of 20 keeps hasMore true, and 7 of 20
                // ends paging. The count uses the raw page, before duplicates are removed.
                fragment.hasMore = list.size == fragment.pageSize
                fragment.refreshAdapter(list.size)
            } else {
                fragment.hasMore = false
                fragment.refreshAdapter(0)
            }
        }
        // The header layout shows only when eventMainBanners, homeBanners and eventBanners are all
        // null or empty; otherwise the swipe list shows.
        if (fragment.eventMainBanners.isNullOrEmpty()) {
            if (fragment.homeBanners.isNullOrEmpty()) {
                if (fragment.eventBanners.isNullOrEmpty()) {
                    fragment.swipeRefresh.visibility = View.GONE
                    fragment.headerLayout.visibility = View.VISIBLE
                } else {
                    fragment.swipeRefresh.visibility = View.VISIBLE
                    fragment.headerLayout.visibility = View.GONE
                }
            } else {
                fragment.swipeRefresh.visibility = View.VISIBLE
                fragment.headerLayout.visibility = View.GONE
            }
        } else {
            fragment.swipeRefresh.visibility = View.VISIBLE
            fragment.headerLayout.visibility = View.GONE
        }
        fragment.loading = false
        fragment.swipeRefresh.setRefreshing(false)
    }
}
