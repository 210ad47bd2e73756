/*
 * Holds empty slots for a dialog, a list and a LanguageAdapter next to the AuthFragmentCallbacks
 * it receives; the context argument is not kept.
 */
package asia.diningcity.android.component

import android.app.Dialog
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.ui.auth.AuthFragmentCallbacks

internal class LanguagePicker(
    context: Context,
    val viewModel: AuthFragmentCallbacks,
) {

    var dialog: Dialog? = null
    var recyclerView: RecyclerView? = null
    var adapter: LanguageAdapter? = null

    interface Callback {
    }

}
