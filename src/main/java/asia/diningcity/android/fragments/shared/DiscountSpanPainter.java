/*
 * Draws the selected day's discount text in small regular type and the selected-dot color, centred
 * under the day, restoring the Paint's color, typeface and size afterwards so the rest of the line
 * draws unchanged.
 */
package asia.diningcity.android.fragments.shared;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.style.LineBackgroundSpan;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

import asia.diningcity.android.R;

class DiscountSpanPainter implements LineBackgroundSpan {
    public final DCMakeReservationFragment.SelectedDayDecorator holder;

    public DiscountSpanPainter(DCMakeReservationFragment.SelectedDayDecorator holder) {
        this.holder = holder;
    }

    @Override
    public final void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lineNumber) {
        // The discount is drawn every time the span is applied, with no check for empty text.
        int previousColor = paint.getColor();
        Typeface previousTypeface = paint.getTypeface();
        float previousTextSize = paint.getTextSize();
        paint.setColor(this.holder.context.getColor(R.color.selected_dot));
        paint.setTextSize((float) this.holder.context.getResources().getDimensionPixelSize(R.dimen.ambassador_font_xs));
        paint.setTypeface(ResourcesCompat.getFont(this.holder.context, R.font.ambassador_regular));
        float textWidth = paint.measureText(holder.discount);
        Log.d("DCMakeReservationFragment", "textWidth:" + String.valueOf(textWidth));
        Log.d("DCMakeReservationFragment", "discount:" + holder.discount);
        int centerX = (left + right) / 2;
        // The x start is the midpoint of left and right minus half the text width; left 0, right
        // 100 and a 40 px label start at x 30. The baseline sits below bottom because ascent is
        // negative.
        canvas.drawText(this.holder.discount, centerX - textWidth / 2.0f, bottom - paint.ascent() - paint.descent(), paint);
        paint.setTypeface(previousTypeface);
        paint.setColor(previousColor);
        paint.setTextSize(previousTextSize);
    }
}
