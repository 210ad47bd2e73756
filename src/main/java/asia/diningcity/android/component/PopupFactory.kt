/*
 * Serves as the initializer passed to lazy and builds one of three popup parts, chosen by type.
 * Type 0 inflates a SuggestionPopup's content, type 1 wraps that content in a PopupWindow, and any
 * other type builds a CountryCodePopup's list and window. Type 1 reads popupLazy.value, so the
 * content is always created before the window that shows it.
 */
package asia.diningcity.android.component

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import asia.diningcity.android.R
import asia.diningcity.android.ds.DsIconView
import app.placeholder.FrameListHolder

internal class PopupFactory(val type: Int, val target: Any) : () -> Any {

    override fun invoke(): Any = when (type) {
        1 -> {
            val component = target as SuggestionPopup
            // Forces the content lazy, so accessing the window alone is enough to inflate
            // everything.
            val popup = component.popupLazy.value as FrameListHolder
            // Not focusable, so the window underneath keeps focus and keyboard input while the
            // list is shown.
            PopupWindow(
                popup.frameLayout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                false
            ).apply {
                isOutsideTouchable = true
                animationStyle = R.style.dc_popup
                inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            }
        }

        0 -> {
            val component = target as SuggestionPopup
            // Inflated without a parent, so the layout root's own size attributes are not applied
            // and the PopupWindow dimensions set its size.
            val view = LayoutInflater.from(component.context).inflate(R.layout.layout_suggestion_popup, null, false)

            // A missing close icon or list fails here with the resource name in the message.
            val closeIcon = ViewBindings.findChildViewById<DsIconView>(view, R.id.closeIcon)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.closeIcon)
                )
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView)
                )


            FrameListHolder(
                view as FrameLayout,
                closeIcon,
                recyclerView,
            ).also {
                val layoutManager = LinearLayoutManager(component.context, LinearLayoutManager.VERTICAL, false)
                recyclerView.layoutManager = layoutManager
                recyclerView.adapter = component.adapter
                recyclerView.addItemDecoration(SuggestionItemDecoration())

                // Type 3 falls into ClickHandler's default branch, which dismisses this popup.
                closeIcon.setOnClickListener(ClickHandler(3, component))
            }
        }

        else -> {
            val component = target as CountryCodePopup
            val view = LayoutInflater.from(component.context).inflate(R.layout.layout_recyclerview_with_close_option, null)

            // Writes the list and adapter into the CountryCodePopup, so that popup's own code can
            // reach them after creation.
            component.recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            component.recyclerView.layoutManager =
                LinearLayoutManager(component.context, LinearLayoutManager.VERTICAL, false)

            component.adapter = CountryCodeAdapter(SelectionHandler(0, component), component.selectedCode)
            component.recyclerView.adapter = component.adapter

            val popup = PopupWindow(
                view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                false
            ).apply {
                isOutsideTouchable = true
                animationStyle = R.style.dc_popup
                inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
                setOnDismissListener(DismissListener(component))
            }

            popup
        }
    }
}
