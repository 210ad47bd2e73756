/*
 * Handles a pick from the header dropdown. It sets the toggle label to the option's label, or to
 * the allFilters string for null, and closes the panel.
 */
package asia.diningcity.android.ui.browse.list;

import android.view.View;

import app.ui3.IntCallback;

import asia.diningcity.android.R;
import asia.diningcity.android.data.FilterOption;
import asia.diningcity.android.utilities.ViewExtensionsKt;

import java.util.Objects;

public final class HeaderFilterSelectionListener implements IntCallback {
    public final HeaderView view;

    public HeaderFilterSelectionListener(HeaderView view){
        this.view = view;
    }

    @Override
    public final void accept(Object o) {
        FilterOption selectedOption = (FilterOption) o;
        if (selectedOption == null) {
            view.toggleButton.setButtonText(ViewExtensionsKt.getViewString(view, R.string.allFilters));
        } else {
            view.toggleButton.setButtonText(selectedOption.label);
        }
        view.dropdownPanel.setVisibility(View.GONE);
        view.toggleButton.setActivated(false);
        // Objects.equals treats two nulls as equal. Picking the already selected option, or null
        // when none is selected, only closes the panel and does not run onSelectionChanged. A real
        // change is stored, and buildRequest later uses it as searchText.
        if (view.filterViewModel != null && !Objects.equals(view.filterViewModel.selectedOption, selectedOption)) {
            view.filterViewModel.selectedOption = selectedOption;
            if (view.onSelectionChanged != null) view.onSelectionChanged.run();
        }
    }
}
