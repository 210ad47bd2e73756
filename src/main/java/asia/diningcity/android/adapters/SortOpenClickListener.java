/*
 * Opens the collection sort spinner. It raises the adapter's isLoading flag before clicking the
 * spinner, so the next selection passes SortSpinnerListener's guard and triggers a reload.
 */
package asia.diningcity.android.adapters;

import android.view.View;

class SortOpenClickListener implements View.OnClickListener {

    public final DCMyCollectionItemsAdapter.HeaderViewHolder holder;
    public final DCMyCollectionItemsAdapter adapter;

    public SortOpenClickListener(DCMyCollectionItemsAdapter a, DCMyCollectionItemsAdapter.HeaderViewHolder h) {
        adapter = a;
        holder = h;
    }

    @Override
    public final void onClick(View v) {
        adapter.isLoading = true;
        holder.sortSpinner.performClick();
    }
}
