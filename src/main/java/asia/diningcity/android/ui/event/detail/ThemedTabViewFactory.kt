/*
 * Builds each tab view for the smart tab layout by inflating a themed item layout without
 * attaching it, then giving it the theme and title (null becomes empty) when the inflated root is
 * an EventDetailTabItemView.
 */
package asia.diningcity.android.ui.event.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import asia.diningcity.android.R
import asia.diningcity.android.customs.smarttablayout.DCSmartTabLayout
import asia.diningcity.android.data.Theme

class ThemedTabViewFactory(private val theme: Theme) : DCSmartTabLayout.TabProvider {
    override fun createTabView(container: ViewGroup, index: Int, title: String?): View {
        val itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_themed_tab_view_factory, container, false)
        if (itemView is EventDetailTabItemView) {
            itemView.setTheme(theme)
            itemView.setTitle(title ?: "")
        }
        return itemView
    }
}
