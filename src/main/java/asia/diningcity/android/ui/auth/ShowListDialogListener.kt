/*
 * Shows a dialog with a vertical list of the fragment's language types, the current language
 * marked, and picks are routed through LanguagePicker to AuthFragmentCallbacks.
 */
package asia.diningcity.android.ui.auth

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.R
import asia.diningcity.android.component.LanguageAdapter
import asia.diningcity.android.component.LanguagePicker
import asia.diningcity.android.component.SelectionHandler
import java.util.Arrays

internal class ShowListDialogListener(private val fragment: DCUpdateAccountFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val context = fragment.requireContext()

        val languagePicker = LanguagePicker(context, AuthFragmentCallbacks(fragment, 0))
        // The spread copies the array, so the list does not change if languageTypes is changed
        // later.
        val availableLanguages = Arrays.asList(*fragment.languageTypes)
        val selectedLanguage = fragment.selectedLanguage

        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_language_picker, null).apply {
            languagePicker.recyclerView = findViewById(R.id.recycler_view)
            languagePicker.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            val adapter = LanguageAdapter(SelectionHandler(1, languagePicker), selectedLanguage)
            languagePicker.adapter = adapter
            languagePicker.recyclerView.adapter = adapter

            // Clearing before adding makes the list hold exactly the current languages.
            adapter.items.clear()
            adapter.items.addAll(availableLanguages)
            adapter.refresh()

            languagePicker.adapter.selectedLanguage = selectedLanguage
            adapter.refresh()
        }

        val dialog = Dialog(context).apply {
            setContentView(dialogView)
            // Full width with a height that fits the content; the transparent window background
            // lets the layout's own background show.
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            show()
        }

        // The picker gets the dialog only after show() has been called.
        languagePicker.dialog = dialog
    }
}
