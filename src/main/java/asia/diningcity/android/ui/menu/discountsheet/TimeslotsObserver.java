/*
 * Reacts to each ready state by building a new TimeSlotAdapter for the given timeslots and
 * installing it on the sheet's list with a vertical layout manager. Other states and null are
 * ignored.
 */
package asia.diningcity.android.ui.menu.discountsheet;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import asia.diningcity.android.utilities.DCLinearLayoutManager;

public final class TimeslotsObserver implements Observer<UiState> {
    public final DCTimeDiscountSheetFragment fragment;

    public TimeslotsObserver(DCTimeDiscountSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(UiState state) {
        DCTimeDiscountSheetFragment fragment = this.fragment;
        // The LiveData starts with a null value, and that first delivery is skipped here.
        if (state != null) {
            switch (state.getState()) {
                case ready: {
                    ReadyState readyState = (ReadyState) state;
                    // A new adapter is built for every ready state, so a replayed state rebuilds
                    // the list instead of updating it.
                    TimeSlotCallbackImpl callback = new TimeSlotCallbackImpl(fragment);
                    TimeSlotAdapter adapter = new TimeSlotAdapter();
                    adapter.timeslots = readyState.timeslots;
                    adapter.listener = callback;
                    fragment.getContext();
                    LinearLayoutManager manager = new DCLinearLayoutManager();
                    // 1 is LinearLayoutManager.VERTICAL.
                    manager.setOrientation(1);
                    fragment.recyclerView.setLayoutManager(manager);
                    fragment.recyclerView.setAdapter(adapter);
                    break;
                }
                default:
                    break;
            }
        }
    }
}
