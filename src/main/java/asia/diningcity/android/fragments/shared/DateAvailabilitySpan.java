/*
 * Draws a small tooltip under a calendar day, bold and in the content color when that day is
 * available, regular and in the disabled color otherwise. The day's key is built from the
 * calendar's current date, the displayed month and the day number in the span text, and the
 * decorator supplies both the tooltip and the list of dining dates.
 */
package asia.diningcity.android.fragments.shared;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.style.LineBackgroundSpan;

import androidx.core.content.res.ResourcesCompat;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCRestaurantDiningDateModel;

import java.util.Iterator;
import java.util.Locale;

class DateAvailabilitySpan implements LineBackgroundSpan {
    public final DCMakeReservationFragment.DiningDateTooltipDecorator dateTooltipDecorator;

    public DateAvailabilitySpan(DCMakeReservationFragment.DiningDateTooltipDecorator legendHolder) {
        this.dateTooltipDecorator = legendHolder;
    }

    @Override
    public final void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lineNumber) {
        // The key joins the current date's a field, displayMonth plus one and the day number,
        // padding the last two to two digits; displayMonth 0 and text "7" give 01 and 07. The span
        // text must be a plain number or Integer.valueOf throws.
        String formattedDate = String.format(Locale.US, "%d-%02d-%02d", this.dateTooltipDecorator.dcReservationFragment.calendarView.getCurrentDate().a, this.dateTooltipDecorator.dcReservationFragment.displayMonth + 1, Integer.valueOf(text.toString()));
        String tooltip = this.dateTooltipDecorator.getTooltip(formattedDate);
        // Days with no tooltip draw nothing and leave the Paint untouched.
        if (!TextUtils.isEmpty(tooltip)) {
            // The Paint is used for the rest of the line's drawing, so its color, typeface and
            // size are saved here and restored at the end.
            int previousColor = paint.getColor();
            Typeface previousTypeface = paint.getTypeface();
            float previousTextSize = paint.getTextSize();
            paint.setTextSize(this.dateTooltipDecorator.context.getResources().getDimensionPixelSize(R.dimen.ambassador_font_xs));
            boolean available = false;
            // The first dining date whose date string equals the key decides availability; a day
            // missing from the list is styled as unavailable.
            Iterator<DCRestaurantDiningDateModel> it = this.dateTooltipDecorator.dates.iterator();
            while (it.hasNext()) {
                DCRestaurantDiningDateModel date = it.next();
                if (TextUtils.equals(date.date, formattedDate)) {
                    available = date.getAvailable();
                    break;
                }
            }
            if (available) {
                paint.setColor(this.dateTooltipDecorator.context.getColor(R.color.asset_content));
                paint.setTypeface(ResourcesCompat.getFont(this.dateTooltipDecorator.context, R.font.ambassador_bold));
            } else {
                paint.setColor(this.dateTooltipDecorator.context.getColor(R.color.button_disabled_hint));
                paint.setTypeface(ResourcesCompat.getFont(this.dateTooltipDecorator.context, R.font.ambassador_regular));
            }
            float textWidth = paint.measureText(tooltip);
            // The label is centred on the cell; ascent is negative, so the baseline lies below the
            // cell bottom by about the text height, placing the label beneath the day number.
            canvas.drawText(tooltip, (left + right) / 2 - textWidth / 2.0f, bottom - paint.ascent() - paint.descent(), paint);
            paint.setTypeface(previousTypeface);
            paint.setColor(previousColor);
            paint.setTextSize(previousTextSize);
        }
    }
}
