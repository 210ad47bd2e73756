/*
 * Shows a list of languages in a dialog and reports the one the user taps. show() inflates the
 * layout, builds a new adapter and a new dialog on each call, and marks the preselected language.
 * A tap records the item, marks it in the adapter, calls the listener and then closes the dialog
 * through dismiss().
 */
package asia.diningcity.android.component

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.R
import asia.diningcity.android.global.DCLocaleLanguageType

class LanguagePopup(
    private val context: Context,
    private val onItemSelected: LanguageSelectedListener,
) {
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: LanguageAdapter
    private var selectedLanguage: DCLocaleLanguageType? = null

    private var dialog: Dialog? = null

    @SuppressLint("InflateParams")
    fun show(
        data: List<DCLocaleLanguageType>,
        selected: DCLocaleLanguageType?,
    ) {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        val popupLayout: View =
            layoutInflater.inflate(R.layout.view_language_popup, null)

        recyclerView = popupLayout.findViewById(R.id.content)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The click lambda reads the lateinit adapter only when a row is tapped, by which time the
        // assignment below has run.
        adapter =
            LanguageAdapter(
                onItemClickListener = { item ->
                    selectedLanguage = item
                    adapter.setSelectedLanguage(item)
                    onItemSelected.onSelected(item)
                    dismiss()
                },
                selectedLanguage = selected,
            )
        recyclerView.adapter = adapter
        adapter.setItems(data)
        adapter.setSelectedLanguage(selected)

        dialog = Dialog(context)
        dialog?.setContentView(popupLayout)
        // Full width with height fitting the list, so the popup spans the screen but grows only as
        // tall as its rows.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog?.window?.setBackgroundDrawableResource(
            android.R.color.transparent,
        )
        dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
        // Clearing the reference makes a second dismiss() a no-op, and the next show() creates a
        // fresh dialog.
        dialog = null
    }

    interface LanguageSelectedListener {
        fun onSelected(language: DCLocaleLanguageType)
    }
}
