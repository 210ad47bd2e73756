/*
 * Click handler that FilterSectionAdapter attaches to each section's action icon. It keeps that
 * adapter and reads the adapter's current dialog field when clicked.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.fragments.DCTagFiltersDialogFragment;

class FilterTagClickListener implements View.OnClickListener {

    public final FilterSectionAdapter adapter;

    public FilterTagClickListener(FilterSectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        DCTagFiltersDialogFragment dialog = adapter.dialog;
    }
}
