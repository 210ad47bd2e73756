/*
 * Contract for a list header that creates its view and binds data to it.
 */
package asia.diningcity.android.ui.common.restaurant

import android.view.View
import android.view.ViewGroup

interface ListHeader {
    fun onCreateView(parent: ViewGroup): View
    fun onBindView(view: View)
}
