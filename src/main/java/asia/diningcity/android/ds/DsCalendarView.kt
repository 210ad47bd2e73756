/*
 * Calendar with app styling whose day look comes from decorators rebuilt by refreshDecorators.
 * Changing theme, disablePastDates or enabledDatesWhiteList rebuilds them, and a new selection
 * only invalidates them. Each rebuild makes a fresh CalendarDateListener that the disabled and
 * today decorators ask whether a day is disabled.
 */
package asia.diningcity.android.ds

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import asia.diningcity.android.R
import asia.diningcity.android.data.Theme
import asia.diningcity.android.utilities.getColor
import asia.diningcity.android.utilities.getContextDimensionPixelSize
import asia.diningcity.android.utilities.getViewColor
import asia.diningcity.android.utilities.getViewDrawable
import app.ui3.IntCallback
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter
import androidx.core.content.ContextCompat
import com.prolificinteractive.materialcalendarview.DayViewFacade
import java.util.Calendar
import java.util.Date

open class DsCalendarView : MaterialCalendarView {

    companion object {
        private const val DEFAULT_FLAG = 0x0
    }

    /**
     * The selected-day tint is read when SelectedDatesDecorator is built, so the setter must
     * rebuild the decorators for a new accent color to show.
     */
    var theme: Theme? = null
        set(value) {
            field = value
            refreshDecorators()
        }
    var disablePastDates = false
        set(value) {
            field = value
            refreshDecorators()
        }
    /**
     * Any non-null list, even an empty one, adds the disabled-dates decorator.
     */
    var enabledDatesWhiteList: List<String>? = null
        set(value) {
            field = value
            refreshDecorators()
        }
    var onDateSelectedListener: IntCallback? = null

    /**
     * Null when nothing is selected.
     */
    val selectedDateAsDate: Date?
        get() = selectedDate?.date

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {

        setWeekDayFormatter(
                ArrayWeekDayFormatter(
                        resources.getTextArray(R.array.array_ds_calendar_view)
                )
        )

        setDateTextAppearance(R.style.style_set_date_text_appearance)
        setWeekDayTextAppearance(R.style.style_set_week_day_text_appearance)
        setHeaderTextAppearance(R.style.style_set_header_text_appearance)

        setLeftArrowMask(ContextCompat.getDrawable(context, R.drawable.ic_set_left_arrow_mask))
        setRightArrowMask(ContextCompat.getDrawable(context, R.drawable.ic_set_right_arrow_mask))

        // The tile height is the sum of the two dimensions, e.g. 16px + 24px gives 40px.
        this.setTileHeight(
                getContextDimensionPixelSize(R.dimen.dimen_default_padding, context) +
                getContextDimensionPixelSize(R.dimen.dimen_sub_view, context))



        selectionColor = getViewColor(this, R.color.color_selection_color)

        refreshDecorators()

        setOnDateChangedListener(CalendarDateListener(this))
    }


    /**
     * Clears the decorators and adds them again for the current settings.
     */
    fun refreshDecorators() {
        // Clears the old set first, or each refresh would stack duplicate decorators. Exactly one
        // of TodayDecorator and SelectableTodayDecorator matches today, chosen by whether the
        // listener reports today as disabled. Each decorator keeps the today it saw when built, so
        // a rebuild is needed after the date changes.
        removeDecorators()
        val listener = CalendarDateListener(this)

        if (disablePastDates || enabledDatesWhiteList != null) {
            addDecorator(DisabledDatesDecorator(this, listener))
        }
        addDecorator(TodayDecorator(this, listener))
        addDecorator(SelectableTodayDecorator(this, listener))
        addDecorator(SelectedDatesDecorator(this))

        invalidateDecorators()
    }

    /**
     * Decorators are not re-run on their own when the selection changes, so this makes
     * SelectedDatesDecorator check selectedDates again.
     */
    override fun setSelectedDate(calendar: Calendar?) {
        super.setSelectedDate(calendar)
        invalidateDecorators()
    }

    interface DateChangedListener




    abstract class DecoratorBase(protected val calendarView: DsCalendarView): DayViewDecorator

    /**
     * Gives each selected day a background tinted with the theme's accent color, or left untinted
     * when theme is null.
     */
    class SelectedDatesDecorator(view: DsCalendarView): DecoratorBase(view) {
        private val background = getViewDrawable(this.calendarView, R.drawable.ic_background).let {
            val theme = view.theme
            if (theme != null && it != null) {
                // mutate gives this drawable its own state, so the tint doesn't spread to other
                // uses of the same resource.
                it.mutate().apply {
                    setTint(theme.accentColor)
                }
            } else {
                it
            }
        }
        private val textStyle = TextAppearanceSpan(view.context, R.style.style_text_style)

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return calendarView.selectedDates.contains(day)
        }

        override fun decorate(view: DayViewFacade) {
            view.setBackgroundDrawable(background!!)
            view.addSpan(textStyle)
        }
    }


    /**
     * Used when today is disabled: it greys today and blocks it, with its own background.
     */
    class SelectableTodayDecorator(view: DsCalendarView, private val listener: CalendarDateListener): DecoratorBase(view) {
        private val background = getViewDrawable(this.calendarView, R.drawable.ic_background_3)
        private val span: ForegroundColorSpan
        private val today = CalendarDay.today()

        init {
            span = ForegroundColorSpan(getViewColor(view, R.color.color_span))
        }

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return day == today && listener.isDateDisabled(day, today)
        }

        override fun decorate(view: DayViewFacade) {
            view.setDaysDisabled(true)
            view.setBackgroundDrawable(background!!)
            view.addSpan(span)
        }
    }

    /**
     * Marks today when it is still enabled.
     */
    class TodayDecorator(view: DsCalendarView, private val listener: CalendarDateListener): DecoratorBase(view) {
        private val background = getViewDrawable(this.calendarView, R.drawable.ic_background_2)
        private val textStyle = TextAppearanceSpan(view.context, R.style.style_text_style_2)
        private val today = CalendarDay.today()

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return day == today && !listener.isDateDisabled(day, today)
        }

        override fun decorate(view: DayViewFacade) {
            view.setBackgroundDrawable(background!!)
            view.addSpan(textStyle)
        }
    }

    /**
     * Greys out and blocks each day the listener reports as disabled against the today captured
     * here.
     */
    class DisabledDatesDecorator(view: DsCalendarView, private val listener: CalendarDateListener): DecoratorBase(view) {
        private val span: ForegroundColorSpan
        private val today = CalendarDay.today()

        init {
            span = ForegroundColorSpan(getColor(view, R.color.color_span))
        }

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return listener.isDateDisabled(day, today)
        }

        override fun decorate(view: DayViewFacade) {
            view.setDaysDisabled(true)
            view.addSpan(span)
        }
    }


}
