/*
 * Lists app languages in a RecyclerView and marks the one in selectedLanguage with a check icon, a
 * cover background and a medium text style. Rows are inflated from layout_language_item. Each
 * row's click goes through a ClickDispatcher that carries this adapter, code 3 and that row's
 * language.
 */
package asia.diningcity.android.component

import app.enums.AppLanguage
import asia.diningcity.android.R
import asia.diningcity.android.adapters.ClickDispatcher
import asia.diningcity.android.ds.DsIconView
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.utilities.getViewColor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class LanguageAdapter(
    val callback: SelectionHandler,
    var selectedLanguage: AppLanguage,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled by the caller; changes to it or to selectedLanguage reach rows only when they are
     * rebound.
     */
    val items = arrayListOf<AppLanguage>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_language_item, parent, false)
        return LanguageViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as LanguageViewHolder
        val language = items[position]

        // Compares by reference, not with equals.
        val isSelected = language === selectedLanguage
        val view = holder.itemView
        val context = view.context
        val text = language.fullLanguageId(context)

        val languageText = holder.languageText
        languageText.text = text

        val checkIcon = holder.checkIcon
        // Both branches set the icon, background and text style, so a recycled row never keeps the
        // previous row's selected look.
        if (isSelected) {
            checkIcon.visibility = View.VISIBLE
            view.setBackgroundColor(view.getViewColor(R.color.dc_cover_1))
            languageText.setTextAppearance(view.context, R.style.dc_textBody_medium)
        }else {
            checkIcon.visibility = View.GONE
            view.setBackgroundColor(view.getViewColor(R.color.dc_body_bg))
            languageText.setTextAppearance(view.context, R.style.dc_textBody)
        }

        view.setOnClickListener(ClickDispatcher(this, 3, language))
    }

    /**
     * Looks both child views up once per inflated row.
     */
    internal class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val languageText: DsTextView = view.findViewById(R.id.languageText)
        val checkIcon: DsIconView = view.findViewById(R.id.checkIcon)
    }
}
