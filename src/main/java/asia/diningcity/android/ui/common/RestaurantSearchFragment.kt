/*
 * Drives a restaurant search screen that collects a keyword, a seat count from a stepper and a
 * date from a calendar, then hands them to a listener as a SearchQuery. The content view is
 * inflated once and cached in rootView; later createContentView calls detach and reuse it, so the
 * view fields and the listeners wired to them persist across view recreation. Search history is
 * kept as a JSON list in the default SharedPreferences: onLoadData renders it as buttons, and
 * submitSearch updates it. onCreate must run first, because createContentView, onViewCreated and
 * onPause rely on the suggestion popup and view model it builds. Keyword suggestions are shown in
 * a drop-down popup anchored to the search input.
 */
package asia.diningcity.android.ui.common

import json.JsonSerializer

import app.enums.AppState
import app.enums.AnalyticsEvent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import app.placeholder.FrameListHolder
import app.ui.handlers.FocusChangeDispatcher

import asia.diningcity.android.App
import asia.diningcity.android.R
import asia.diningcity.android.SearchFragmentEventConsumer
import asia.diningcity.android.activities.ActivityCallback
import asia.diningcity.android.adapters.ClickDispatcher
import asia.diningcity.android.component.RegionPickerView
import asia.diningcity.android.component.SuggestionItem
import asia.diningcity.android.component.SuggestionPopup
import asia.diningcity.android.data.Theme
import asia.diningcity.android.ds.DsButtonView
import asia.diningcity.android.ds.DsCalendarView
import asia.diningcity.android.ds.DsHeaderView
import asia.diningcity.android.ds.DsIconView
import asia.diningcity.android.ds.DsSearchView
import asia.diningcity.android.ds.DsStepperView
import asia.diningcity.android.fragments.DCBaseFragment
import asia.diningcity.android.ui.common.header.SearchQuery
import asia.diningcity.android.ui.common.search.RestaurantSearchHistoryView
import asia.diningcity.android.ui.common.search.RestaurantSearchResults
import asia.diningcity.android.ui.common.search.SearchViewModel
import asia.diningcity.android.ui.common.search.RestaurantSearchDataSource
import asia.diningcity.android.ui.common.search.RestaurantSearchViewModelFactory
import asia.diningcity.android.ui.event.EventListFragmentCallbacks
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.ConsumerFunction
import asia.diningcity.android.utilities.getContextDimensionPixelSize
import asia.diningcity.android.utilities.getViewColor
import asia.diningcity.android.utilities.getViewString
import asia.diningcity.android.viewmodels.MatomoTracker

import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager

import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.Calendar
import java.util.Date

open class RestaurantSearchFragment : DCBaseFragment() {
    /**
     * Only checked for being empty; when non-empty, the input hint becomes the
     * search_back_description string rather than this text.
     */
    @JvmField
    var hintPrimary: String? = null
    /**
     * Applied as the stepper's maximum only when non-null; otherwise the stepper keeps its own
     * limit.
     */
    @JvmField
    var maxCount: Int? = null
    /**
     * When non-null, it becomes the calendar's whitelist of selectable dates.
     */
    @JvmField
    var enabledDates: List<String>? = null
    /**
     * Used when hintPrimary is empty, to pick the search_input_hint string. When non-empty, it
     * also sets the search button to SECONDARY, hides the region picker and recolours the close
     * icon.
     */
    @JvmField
    var hintFallback: String? = null
    @JvmField
    var eventHandler: EventListFragmentCallbacks? = null
    /**
     * Pre-fills the keyword, seat count and optional date, but only when the view is first
     * inflated.
     */
    @JvmField
    var initialState: SearchQuery? = null

    fun interface OnSearchListener {
        fun onSearch(query: SearchQuery)
    }

    /**
     * Receives the query after the fragment has been popped; if it is null, the search only
     * updates history and closes the screen.
     */
    @JvmField
    var listener: OnSearchListener? = null


    @JvmField
    var closeIcon: DsIconView? = null
    @JvmField
    var headerView: DsHeaderView? = null
    @JvmField
    var historyView: RestaurantSearchHistoryView? = null
    @JvmField
    var searchView: DsSearchView? = null
    // The hint under the search input, hidden once the input takes focus.
    lateinit var hintLayout: View
    @JvmField
    var stepper: DsStepperView? = null
    @JvmField
    var stepperLabel: TextView? = null
    @JvmField
    var calendarView: DsCalendarView? = null
    @JvmField
    var dateLabel: TextView? = null
    @JvmField
    var applyButton: View? = null
    @JvmField
    var theme: Theme? = null

    /**
     * Non-null means the view and every field found from it already exist, so createContentView
     * reuses them instead of inflating again.
     */
    @JvmField
    var rootView: View? = null

    /**
     * Created in onCreate; showSuggestions and onPause dereference it with !!, so it must exist by
     * then.
     */
    @JvmField
    internal var suggestionPopup: SuggestionPopup? = null

    /**
     * Checked on every createContentView call, including reuse of the cached view, so focus is
     * requested each time.
     */
    @JvmField
    var autoFocus: Boolean = true

    /**
     * Set to false only while initialState's keyword is written into the input, then restored to
     * true.
     */
    @JvmField
    var textWatcherEnabled: Boolean = true

    interface SearchEventsMarker

    @JvmField
    var searchViewModel: SearchViewModel? = null

    /**
     * Passed to the search data source and disposed in onDestroy rather than onDestroyView, so
     * subscriptions outlive a recreated view.
     */
    val searchDisposables = CompositeDisposable()

    /**
     * A date shows its short formatted form in the darker colour; null restores the placeholder
     * title in the lighter colour. The date counts as a search criterion, so the apply button
     * state is recomputed afterwards.
     */
    fun updateDate(date: Date?) {
        val color: Int
        if (date != null) {
            dateLabel!!.text = AppUtils2.formatShortDate(date)
            color = getViewColor(rootView!!, R.color.dc_black_70)
        } else {
            color = getViewColor(rootView!!, R.color.dc_black_30)
            dateLabel!!.setText(R.string.search_date_title)
        }

        dateLabel!!.setTextColor(color)
        updateApplyButton()
    }

    /**
     * Results are keyed by the lowercased query: "Sushi" reads the entry for "sushi", and a
     * missing entry counts as no suggestions.
     */
    fun showSuggestions(query: String, result: RestaurantSearchResults, hideOnEmpty: Boolean) {
        var suggestions = result.results[query.lowercase()]
        if (suggestions == null) {
            suggestions = emptyList<SuggestionItem>()
        }

        // With an empty query or no matches, an open popup is closed only when hideOnEmpty is set;
        // otherwise it stays as it was.
        if (!AppUtils2.isEmptyString(query) && !suggestions.isEmpty()) {
            val popup = suggestionPopup!!
            val anchor: View = searchView!!
            val popupWindow = popup.windowLazy as Lazy<PopupWindow>
            val showing = popupWindow.value.isShowing

            // The adapter's list is refilled in place, so an open popup updates without being
            // shown again.
            val adapter = popup.adapter
            adapter.query = query
            val items = adapter.suggestions
            items.clear()
            items.addAll(suggestions)
            adapter.notifyDataSetChanged()

            // Larger top/bottom padding when the first/last suggestion carries a header
            val first = suggestions.firstOrNull()
            val topPadding = if (first?.header != null) R.dimen.dimen_course_view else R.dimen.dimen_sub_view
            val last = suggestions.lastOrNull()
            val bottomPadding = if (last?.header != null) R.dimen.dimen_restaurant_search_fragment else R.dimen.dimen_sub_view
            val listView = (popup.popupLazy.value as FrameListHolder).recyclerView
            val context = popup.context
            listView.setPadding(
                0,
                getContextDimensionPixelSize(topPadding, context),
                0,
                getContextDimensionPixelSize(bottomPadding, context)
            )

            // Size and position are set only when the popup opens, so an open popup keeps its
            // geometry while its content changes. It is made 2·margin wider than the anchor and
            // shifted left by margin, so it overhangs both edges equally. With margin 16 and a 300
            // px anchor, the popup is 332 px wide, at x −16 and y −8.
            if (!showing) {
                val margin = getContextDimensionPixelSize(R.dimen.dimen_course_view, context)
                popupWindow.value.width = margin * 2 + anchor.width
                val offset = -margin
                popupWindow.value.showAsDropDown(anchor, offset, offset / 2)
            }
        } else if (hideOnEmpty) {
            suggestionPopup!!.dismiss()
        }
    }

    /**
     * Builds the query from the views after popping the fragment. This works because the views
     * stay cached in the fields.
     */
    fun submitSearch() {
        val view = historyView!!
        val inputText = searchView!!.getInputText()
        if (view.history == null) {
            view.history = ArrayList()
        }
        // An empty input skips the history update but still closes the screen and notifies the
        // listener.
        if (!AppUtils2.isEmptyString(inputText)) {
            // Most recent search first, at most 20 entries
            if (view.history.contains(inputText)) {
                view.history.remove(inputText)
                view.history.add(0, inputText)
            } else {
                view.history.add(0, inputText)
                if (view.history.size > 20) {
                    val history = view.history
                    history.removeAt(history.size - 1)
                }
            }
            val context = view.context
            val history = view.history
            // The whole list is rewritten as JSON under the same key that onLoadData reads.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("PREF_KEY_SEARCH_HISTORY", JsonSerializer().toJson(history)).apply()
        }

        hideKeyboard(rootView!!)
        DCBaseFragment.popFragment()

        if (listener != null) {
            val query = SearchQuery(
                searchView!!.getInputText(),
                stepper!!.getCount(),
                calendarView!!.selectedDateAsDate
            )

            listener!!.onSearch(query)
        }
    }

    /**
     * Enabled when any criterion is set. A keyword alone, a non-zero seat count or a selected date
     * is enough; with all three empty, the button is disabled.
     */
    fun updateApplyButton() {
        val enabled = !searchView!!.getInputText().isEmpty() ||
            stepper!!.getCount() > 0 ||
            calendarView!!.selectedDateAsDate != null
        applyButton!!.isEnabled = enabled
    }

    final override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.createContentView(inflater, container, savedInstanceState)

        // The first call inflates and wires everything. Later calls reuse the cached tree, and
        // that branch skips onLoadData and initialState.
        if (rootView == null) {
            rootView =
                inflater.inflate(R.layout.restaurant_search_fragment_layout, container, false)

            closeIcon = rootView!!.findViewById<DsIconView?>(R.id.icon_close)
            closeIcon!!.setOnClickListener(SearchFragmentClickListener(this, 1))

            headerView = rootView!!.findViewById<DsHeaderView?>(R.id.header)

            historyView =
                rootView!!.findViewById<RestaurantSearchHistoryView?>(R.id.search_history_view)
            historyView!!.setOnHistoryClickListener(SearchFragmentEventConsumer(this, 3))

            searchView = rootView!!.findViewById<DsSearchView?>(R.id.search_view)
            hintLayout = rootView!!.findViewById(R.id.hint_layout)
            searchView!!.setInputFocusChangeListener(FocusChangeDispatcher(3, this))
            searchView!!.inputField.addTextChangedListener(SearchTextWatcher(this))
            if (!AppUtils2.isEmptyString(hintPrimary)) {
                // hintPrimary takes precedence; hintFallback only applies when hintPrimary is
                // empty.
                searchView!!.setInputHint(getViewString(rootView!!, R.string.search_back_description))
            } else if (!AppUtils2.isEmptyString(hintFallback)) {
                searchView!!.setInputHint(getViewString(rootView!!, R.string.search_input_hint))
            }

            stepper = rootView!!.findViewById<DsStepperView?>(R.id.stepper)
            stepper!!.setOnCountChangeListener(SearchFragmentConsumer(this, 2))
            stepper!!.setOnLimitReachedListener(SearchFragmentConsumer(this, 3))

            stepperLabel = rootView!!.findViewById<TextView?>(R.id.txt_stepper_title)

            if (maxCount != null) {
                stepper!!.setMaxValue(maxCount!!)
            }

            val stepperGroup = rootView!!.findViewById<View>(R.id.stepper_group)
            stepperGroup.setOnClickListener(SearchFragmentClickListener(this, 2))

            calendarView = rootView!!.findViewById<DsCalendarView?>(R.id.calendar_view)
            calendarView!!.onDateSelectedListener = SearchFragmentConsumer(this, 4)
            calendarView!!.disablePastDates = true

            if (enabledDates != null) {
                calendarView!!.enabledDatesWhiteList = enabledDates!!
            }

            dateLabel = rootView!!.findViewById<TextView?>(R.id.txt_date_title)

            val searchButton = rootView!!.findViewById<DsButtonView>(R.id.search_button)
            if (!AppUtils2.isEmptyString(hintFallback)) {
                searchButton.setButtonStyle(DsButtonView.ButtonStyle.SECONDARY)
            }
            searchButton.setOnClickListener(SearchFragmentClickListener(this, 3))

            applyButton = rootView!!.findViewById<View?>(R.id.apply_button_2)
            applyButton!!.setOnClickListener(SearchFragmentClickListener(this, 0))
            // Starts disabled and stays that way until updateApplyButton runs.
            applyButton!!.isEnabled = false

            val regionPicker = rootView!!.findViewById<RegionPickerView>(R.id.region_picker)
            regionPicker.bind(this)
            if (!AppUtils2.isEmptyString(hintFallback)) {
                regionPicker.visibility = View.GONE
            }

            // The date goes to the calendar as a Calendar and also through updateDate, which
            // refreshes the label and the apply button.
            if (initialState != null) {
                textWatcherEnabled = false

                searchView!!.setInputText(initialState!!.keyword)

                textWatcherEnabled = true

                stepper!!.setCount(initialState!!.seats)

                if (initialState!!.date != null) {
                    val calendar = Calendar.getInstance()
                    calendar.time = initialState!!.date
                    calendarView!!.setSelectedDate(calendar)
                    updateDate(initialState!!.date)
                }
            }

            onLoadData()
        } else {
            // Android allows a view only one parent, so the cached root is detached before being
            // returned for attachment again.
            val parent = rootView!!.parent

            if (parent != null) {
                (parent as ViewGroup).removeView(rootView)
            }
        }

        if (autoFocus) {
            val editText = searchView!!.inputField
            editText.requestFocus()
        }

        return rootView!!
    }

    /**
     * A missing preference gives null history, which leaves the view hidden. Otherwise one button
     * is added per stored term, in stored order, so the most recent term comes first.
     */
    final override fun onLoadData() {
        val view = historyView!!
        val json = PreferenceManager.getDefaultSharedPreferences(view.context).getString("PREF_KEY_SEARCH_HISTORY", null)
        view.history = if (json != null) JsonSerializer().fromJson(List::class.java, json) as MutableList<String> else null
        val list = ArrayList<String>()
        if (!AppUtils2.isEmptyCollection(view.history)) {
            list.addAll(view.history)
        }
        // Cleared first so that calling this again does not duplicate the buttons.
        view.historyContainer.removeAllViews()
        if (AppUtils2.isEmptyCollection(list)) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            for (text in list) {
                val button = DsButtonView(view.context)
                button.setButtonSize(DsButtonView.ButtonSize.SIZE_24)
                button.setButtonStyle(DsButtonView.ButtonStyle.TERTIARY)
                button.setButtonText(text)
                button.setOnClickListener(ClickDispatcher(view, 7, text))
                view.historyContainer.addView(button)
            }
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = requireContext()
        suggestionPopup = SuggestionPopup(
            context,
            ConsumerFunction(SearchFragmentConsumer(this, 0)),
            ConsumerFunction(SearchFragmentConsumer(this, 1))
        )

        val app: App = AppState.application
        val dataSource = RestaurantSearchDataSource(app, searchDisposables)
        val factory = RestaurantSearchViewModelFactory(dataSource)
        // Scoped to this fragment through ViewModelProvider, so the same SearchViewModel instance
        // is returned across configuration changes.
        searchViewModel = ViewModelProvider(this, factory).get(SearchViewModel::class.java)
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Disposing here ends the data source's subscriptions together with the fragment itself.
        searchDisposables.dispose()
    }

    final override fun onDestroyView() {
        super.onDestroyView()

        val root = rootView
        // Detaches the cached root so the next createContentView can attach it to a new container.
        if (root != null && root.parent != null) {
            (root.parent as ViewGroup).removeView(root)
        }
    }

    final override fun onPause() {
        super.onPause()
        // Closes the popup so it does not stay on screen after the fragment leaves the foreground.
        suggestionPopup!!.dismiss()
    }

    final override fun onResume() {
        super.onResume()

        val tracker = MatomoTracker.getInstance()
        tracker.trackLabel("RestaurantSearchFragment", AnalyticsEvent.keywordSearch.id())
        hideMainTabBar()

        rootView!!.requestLayout()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties the observation to the current view and stops it
        // when that view is destroyed.
        searchViewModel!!.results.observe(viewLifecycleOwner, ActivityCallback(1, this))

        // A theme recolours the header and calendar, sets the overlay to the accent colour and
        // switches to a light status bar.
        if (theme != null) {
            headerView!!.setCardBackgroundColor(theme!!.accentColor)
            calendarView!!.theme = theme
            applyOverlayColor(null, theme!!.accentColor)
            setLightStatusBar()
        }

        if (!AppUtils2.isEmptyString(hintFallback)) {
            closeIcon!!.setIconColor(getViewColor(rootView!!, R.color.color_set_icon_color))
        }
    }
}
