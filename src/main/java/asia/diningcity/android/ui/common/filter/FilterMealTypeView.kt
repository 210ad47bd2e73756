/*
 * Shows a label above a four-column grid of meal-type cells, using a MealTypeAdapter that holds
 * both the option list and the selected list. Callers set the cells through setOptions and the
 * selection through setSelectedOptions, and each of these redraws the whole grid. A tap is toggled
 * inside the adapter and then passed on to onSelectedOptionsChangeListener. setOptions drops any
 * selection missing from the new list, so call it before setSelectedOptions when setting both.
 */
package asia.diningcity.android.ui.common.filter

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.R
import asia.diningcity.android.component.GridSpacingItemDecoration
import asia.diningcity.android.data.FilterOption
import asia.diningcity.android.data.Theme
import asia.diningcity.android.utilities.getViewDimensionPixelSize

class FilterMealTypeView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    /**
     * Looked up lazily, so the first read has to come after the inflate call in init has added the
     * child views.
     */
    private val tvLabel: TextView by lazy { findViewById<TextView>(R.id.tvLabel) }

    private val rvContent: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rvContent) }

    @JvmField val adapter = MealTypeAdapter()

    @JvmField var onSelectedOptionsChangeListener: ActionCallback? = null

    /**
     * Returns a copy, so callers cannot change the adapter's selection through this list.
     */
    val selectedOptions: List<FilterOption>
        get() = adapter.selectedOptions.toList()

    init {
        orientation = VERTICAL

        // Uses attachToRoot true, so the layout's children go straight into this view, and
        // rvContent can only be found after this call.
        LayoutInflater.from(context).inflate(R.layout.layout_filter_meal_type_view, this, true)
        val layoutManager = GridLayoutManager(context, 4)
        rvContent.layoutManager = layoutManager
        rvContent.adapter = adapter
        // Adds spacing between cells, sized from dimen_icon_width in pixels.
        rvContent.addItemDecoration(GridSpacingItemDecoration(getViewDimensionPixelSize(R.dimen.dimen_icon_width)))

        // Runs after the adapter has already toggled the tapped option, so a listener that reads
        // selectedOptions sees the new selection.
        adapter.onItemClickListener = {
            onSelectedOptionsChangeListener?.onSelectedOptionsChanged()
        }
    }

    fun setLabel(label: String) {
        tvLabel.text = label
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setOptions(options: List<FilterOption>) {
        // An empty list only hides the view, and the adapter keeps its previous options and
        // selection.
        if (options.isEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE

            adapter.options.clear()
            adapter.options.addAll(options)
            adapter.notifyDataSetChanged()

            // Keeps the earlier selections still in the new list, matched by equals and in the new
            // list's order: with [dinner] selected and new options [brunch, lunch], the selection
            // becomes empty. The change listener is not called.
            setSelectedOptions(
                options.filter { adapter.selectedOptions.contains(it) },
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedOptions(options: List<FilterOption>) {
        // Replaces the selection without checking it against the options and without calling the
        // change listener.
        adapter.selectedOptions.clear()
        adapter.selectedOptions.addAll(options)
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTheme(theme: Theme?) {
        // A null theme is ignored, so the current theme stays.
        if (theme != null) {
            adapter.theme = theme
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
