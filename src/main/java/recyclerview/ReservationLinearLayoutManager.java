package recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/** Smoothly scrolls a linear list to a target position; subclasses pick where the item snaps. */
public class ReservationLinearLayoutManager extends LinearSmoothScroller {
    public ReservationLinearLayoutManager(Context context) {
        super(context);
    }
}
