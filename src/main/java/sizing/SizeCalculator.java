package sizing;

import android.view.View;

/** Measure specs for laying out views. */
public final class SizeCalculator {
    private SizeCalculator() {
    }

    /** The measure spec of the given size in the given mode. */
    public static int compute(int size, int mode) {
        return View.MeasureSpec.makeMeasureSpec(size, mode);
    }
}
