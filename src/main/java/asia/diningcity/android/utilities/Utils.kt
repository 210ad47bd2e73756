package asia.diningcity.android.utilities

import android.view.View

/**
 * Extension form of Utils.getPageContext for call sites that hold a View.
 */
fun View.getPageContext() = Utils.getPageContext(this)
