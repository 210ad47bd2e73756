/*
 * Builds the vouchers panel on click from the benefits already selected, then switches the screen
 * from the reservation layout to the benefits layout. Nothing happens when there are no selected
 * benefits.
 */
package asia.diningcity.android.fragments.shared;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.BenefitAdapter;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import java.util.List;

class RecyclerSetupClickListener implements View.OnClickListener {
    public final DCMakeReservationFragment.BookingSummaryView owner;
    public RecyclerSetupClickListener(DCMakeReservationFragment.BookingSummaryView owner) {
        this.owner = owner;
    }

    @Override public final void onClick(View v) {
        // The check covers both a null and an empty list, so the benefits view never opens empty.
        if (owner.fragment.selectedBenefits != null && owner.fragment.selectedBenefits.size() > 0) {
            DCMakeReservationFragment.VouchersPanelView panelView = owner.fragment.panelView;
            Context context = panelView.context;
            List benefits = panelView.fragment.selectedBenefits;
            Boolean darkIcon = panelView.fragment.isDarkMode();
            BenefitToggleListener listener = new BenefitToggleListener(panelView);
            BenefitAdapter mAdapter = new BenefitAdapter();
            mAdapter.iconSize = 0;
            mAdapter.context = context;
            mAdapter.benefits = benefits;
            mAdapter.darkMode = darkIcon;
            mAdapter.listener = listener;
            mAdapter.inflater = LayoutInflater.from(context);
            // Icon size is taken from the dimension resource, which replaces the 0 set earlier.
            mAdapter.iconSize = context.getResources().getDimensionPixelSize(R.dimen.dimen_icon_size);
            panelView.adapter = mAdapter;

            LinearLayoutManager mLayoutManager = new DCLinearLayoutManager();
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            panelView.recycler.setLayoutManager(mLayoutManager);
            panelView.recycler.setAdapter(panelView.adapter);

            // -1 means no page was saved, so the pager keeps its current page; otherwise it
            // returns to the saved page.
            if (owner.fragment.selectedPageIndex != -1) {
                owner.fragment.viewPager.setCurrentItem(owner.fragment.selectedPageIndex);
            }
            // Only the visibility of the two layouts changes; the reservation layout keeps its
            // state.
            owner.fragment.reservationLayout.setVisibility(View.GONE);
            owner.fragment.benefitsLayout.setVisibility(View.VISIBLE);
        }
    }
}
