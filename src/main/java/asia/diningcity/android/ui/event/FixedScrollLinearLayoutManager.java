/*
 * Uses a linear layout manager that requests 100 pixels of extra layout space on the start side;
 * the end-side value is not set here.
 */
package asia.diningcity.android.ui.event;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.utilities.DCLinearLayoutManager;

class FixedScrollLinearLayoutManager extends DCLinearLayoutManager {
    @Override
    public final void calculateExtraLayoutSpace(RecyclerView.State recyclerState, int[] iArr) {
        iArr[0] = 100;
    }

    public FixedScrollLinearLayoutManager() {
    }
}
