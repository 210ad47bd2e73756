/*
 * Tab listener for the reservations screen. Selecting a different tab stores its index as
 * statusFilter, restyles every tab title and its space marker, then clears the list and restarts
 * paging from page 0 with loadReservations. Reselecting the current tab does nothing.
 */
package asia.diningcity.android.fragments.me;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.enums.ReservationStatus;
import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.smarttablayout.DCSmartTabLayout;

class ReservationsTabChangeListener implements DCSmartTabLayout.OnTabSelectedListener {
    public final DCReservationsFragment fragment;
    public final Typeface selectedFont;
    public final Typeface unselectedFont;

    public ReservationsTabChangeListener(DCReservationsFragment dCReservationsFragment, Typeface typeface, Typeface typeface2) {
        this.fragment = dCReservationsFragment;
        this.selectedFont = typeface;
        this.unselectedFont = typeface2;
    }

    @Override
    public final void onTabSelected(int i) {
        if (i != this.fragment.statusFilter) {
            this.fragment.statusFilter = i;
            for (int i2 = 0; i2 < this.fragment.tabTitles.length; i2++) {
                TextView textView = (CFTextView) this.fragment.tabLayout.getTabAt(i2).findViewById(R.id.tab_title);
                View findViewById = this.fragment.tabLayout.getTabAt(i2).findViewById(R.id.space);
                // A tab without a space view keeps its old font and marker.
                if (findViewById != null) {
                    if (i == i2) {
                        textView.setTypeface(this.selectedFont);
                        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so unselected tabs hide the
                        // marker but keep its room in the layout.
                        findViewById.setVisibility(0);
                    } else {
                        textView.setTypeface(this.unselectedFont);
                        findViewById.setVisibility(4);
                    }
                }
            }
            this.fragment.reservations.clear();
            ReservationStatus reservationStatus = ReservationStatus.all;
            // Paging state is reset before loading, so the first request after a switch asks for
            // page 0 with no load marked in progress.
            this.fragment.pageNumber = 0;
            this.fragment.loading = false;
            this.fragment.hasMore = true;
            this.fragment.loadReservations();
        }
    }
}
