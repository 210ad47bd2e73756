package asia.diningcity.android.customs;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Raises text by a share of its own ascent, so a small currency or unit sits high beside a
 * larger amount. A ratio of 0.5 lifts it by half its ascent.
 */
public class DCSuperscriptSpanAdjuster extends MetricAffectingSpan {
    private final double ratio;

    public DCSuperscriptSpanAdjuster(double ratio) {
        this.ratio = ratio;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        raise(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        raise(paint);
    }

    private void raise(TextPaint paint) {
        paint.baselineShift += (int) (paint.ascent() * ratio);
    }
}
