/*
 * Inflates one tab view per tab. When the inflated root is an EventDetailTabItemView, it applies
 * the stored theme and the title, and a null title becomes empty.
 */
package asia.diningcity.android.ui.event.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import asia.diningcity.android.R
import asia.diningcity.android.customs.smarttablayout.DCSmartTabLayout
import asia.diningcity.android.data.Theme

class EventDetailTabProvider(private val theme: Theme) : DCSmartTabLayout.TabProvider {

    override fun createTabView(container: ViewGroup, position: Int, title: String?): View {
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.view_event_detail_tab_item_root, container, false)
        // Any other root view is returned without a theme or title.
        if (view is EventDetailTabItemView) {
            view.setTheme(theme)
            view.setTitle(title ?: "")
        }
        return view
    }
}
