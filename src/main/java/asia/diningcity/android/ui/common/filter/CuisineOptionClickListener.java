/*
 * Makes the clicked option the cuisine view's single current option, replacing any earlier one. It
 * then refreshes the owning holder and the cuisine adapter so both redraw against the new current
 * option.
 */
package asia.diningcity.android.ui.common.filter;

import android.view.View;

import asia.diningcity.android.data.FilterOption;

public final class CuisineOptionClickListener implements View.OnClickListener {
    public final FilterCuisineView.OptionHolder owner;

    public final FilterOption option;

    public CuisineOptionClickListener(FilterCuisineView.OptionHolder owner, FilterOption option) {
        this.owner = owner;
        this.option = option;
    }

    @Override
    public final void onClick(View v) {
        FilterCuisineView cuisineView = owner.cuisineView;
        cuisineView.currentOption = option;

        owner.notifyDataSetChanged();
        cuisineView.cuisineAdapter.notifyDataSetChanged();
    }
}
