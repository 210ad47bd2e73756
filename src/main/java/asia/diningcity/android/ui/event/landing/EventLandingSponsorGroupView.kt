package asia.diningcity.android.ui.event.landing

import android.content.Context
import android.util.AttributeSet

/**
 * The sponsor group on the landing page's main view. It shows the group as the all-sponsors card
 * does: the group name over its logos, two to a row, hidden while the group has no sponsors.
 */
class EventLandingSponsorGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : EventLandingAllSponsorGroupView(context, attrs)
