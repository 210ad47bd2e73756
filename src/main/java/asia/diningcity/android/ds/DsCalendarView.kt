package asia.diningcity.android.ds

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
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
     * Each setter rebuilds the decorators because they read these settings when built. For
     * example, SelectedDatesDecorator tints its background from theme only in its initializer.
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
    var enabledDatesWhiteList: List<String>? = null
        set(value) {
            field = value
            refreshDecorators()
        }
    var onDateSelectedListener: IntCallback? = null

    val selectedDateAsDate: Date?
        get() = selectedDate?.date

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {

        setWeekDayFormatter(
                ArrayWeekDayFormatter(
                        resources.getTextArray(2130903047)
                )
        )

        setDateTextAppearance(2132018716)
        setWeekDayTextAppearance(2132018720)
        setHeaderTextAppearance(2132018717)

        setLeftArrowMask(ContextCompat.getDrawable(context, 2131231021))
        setRightArrowMask(ContextCompat.getDrawable(context, 2131231022))

        this.setTileHeight(
                getContextDimensionPixelSize(2131165394, context) +
                getContextDimensionPixelSize(2131165377, context))



        selectionColor = getViewColor(this, 2131100070)

        // Property initializers do not run the setters, so the first build must happen here.
        refreshDecorators()

        setOnDateChangedListener(CalendarDateListener(this))
    }


    /**
     * Clears the decorators and adds them again for the current settings.
     */
    fun refreshDecorators() {
        // Clearing first keeps repeated refreshes from stacking duplicate decorators.
        removeDecorators()
        val listener = CalendarDateListener(this)

        // The disabled-dates decorator is added only when some rule can disable a date.
        if (disablePastDates || enabledDatesWhiteList != null) {
            addDecorator(DisabledDatesDecorator(this, listener))
        }
        addDecorator(TodayDecorator(this, listener))
        addDecorator(SelectableTodayDecorator(this, listener))
        addDecorator(SelectedDatesDecorator(this))

        invalidateDecorators()
    }

    /**
     * The selected-dates decorator checks selectedDates in shouldDecorate, so decorators are
     * re-evaluated after the selection changes.
     */
    override fun setSelectedDate(calendar: Calendar?) {
        super.setSelectedDate(calendar)
        invalidateDecorators()
    }

    interface DateChangedListener




    abstract class DecoratorBase(protected val calendarView: DsCalendarView): DayViewDecorator

    class SelectedDatesDecorator(view: DsCalendarView): DecoratorBase(view) {
        /**
         * Tints with the accent color only when both a theme and the drawable exist, and uses the
         * drawable untinted otherwise. mutate() keeps the tint off other users of the same
         * drawable.
         */
        private val background = getViewDrawable(this.calendarView, 2131230998).let {
            val theme = view.theme
            if (theme != null && it != null) {
                it.mutate().apply {
                    setTint(theme.accentColor)
                }
            } else {
                it
            }
        }
        private val textStyle = TextAppearanceSpan(view.context, 2132018718)

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return calendarView.selectedDates.contains(day)
        }

        override fun decorate(view: DayViewFacade) {
            view.setBackgroundDrawable(background!!)
            view.addSpan(textStyle)
        }
    }


    class SelectableTodayDecorator(view: DsCalendarView, private val listener: CalendarDateListener): DecoratorBase(view) {
        private val background = getViewDrawable(this.calendarView, 2131231000)
        private val span: ForegroundColorSpan
        /**
         * Today is fixed when the decorator is built and moves only when refreshDecorators runs
         * again.
         */
        private val today = CalendarDay.today()

        init {
            span = ForegroundColorSpan(getViewColor(view, 2131100039))
        }

        override fun shouldDecorate(day: CalendarDay): Boolean {
            // This matches today only when the listener reports it disabled. TodayDecorator
            // matches the opposite case, so exactly one of the two applies to today.
            return day == today && listener.isDateDisabled(day, today)
        }

        override fun decorate(view: DayViewFacade) {
            view.setDaysDisabled(true)
            view.setBackgroundDrawable(background!!)
            view.addSpan(span)
        }
    }

    class TodayDecorator(view: DsCalendarView, private val listener: CalendarDateListener): DecoratorBase(view) {
        private val background = getViewDrawable(this.calendarView, 2131230999)
        private val textStyle = TextAppearanceSpan(view.context, 2132018719)
        private val today = CalendarDay.today()

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return day == today && !listener.isDateDisabled(day, today)
        }

        override fun decorate(view: DayViewFacade) {
            view.setBackgroundDrawable(background!!)
            view.addSpan(textStyle)
        }
    }

    class DisabledDatesDecorator(view: DsCalendarView, private val listener: CalendarDateListener): DecoratorBase(view) {
        private val span: ForegroundColorSpan
        private val today = CalendarDay.today()

        init {
            span = ForegroundColorSpan(getColor(view, 2131100039))
        }

        override fun shouldDecorate(day: CalendarDay): Boolean {
            // Whether a day is disabled depends only on the listener. Today is passed as captured
            // at build time.
            return listener.isDateDisabled(day, today)
        }

        override fun decorate(view: DayViewFacade) {
            view.setDaysDisabled(true)
            view.addSpan(span)
        }
    }


}
