/*
 * Handles a click on one filter option, with the host's type fixed by kind. Kind 0 treats the host
 * as a cuisine adapter and toggles the option in a multi-select set. Any other kind treats the
 * host as a meal type adapter and keeps at most one option selected. Both paths redraw the
 * affected rows and then notify a listener if one is set.
 */
package asia.diningcity.android.ui.common.filter;

import android.view.View;

import asia.diningcity.android.data.FilterOption;

import java.util.ArrayList;

public final class OptionClickListener implements View.OnClickListener {

    public final int kind;

    public final Object host;

    public final FilterOption option;

    public final int position;

    public OptionClickListener(Object host, FilterOption option, int position, int kind) {
        this.kind = kind;
        this.host = host;
        this.option = option;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                FilterCuisineView.CuisineAdapter adapter = (FilterCuisineView.CuisineAdapter) host;

                FilterCuisineView cuisineView = adapter.cuisineView;

                // Example: with {A, B} selected, clicking B leaves {A} and clicking C gives {A, B,
                // C}. No limit applies.
                if (cuisineView.selectedCuisines.contains(option)) {
                    cuisineView.selectedCuisines.remove(option);
                } else {
                    cuisineView.selectedCuisines.add(option);
                }

                // Only the clicked row changes, so just that position is redrawn.
                adapter.notifyItemChanged(position);

                FilterCuisineView.SelectionChangeListener changeListener = cuisineView.selectionChangeListener;
                if (null != changeListener) {
                    new ArrayList<>(cuisineView.selectedCuisines);
                    changeListener.onSelectedOptionsChanged();
                }

                break;
            }

            default: {
                MealTypeAdapter adapter = (MealTypeAdapter) host;

                // Clicking the selected option clears it and leaves nothing selected. Clicking
                // another option replaces the selection. For example, with {A} selected, clicking
                // B at position 2 gives {B}. Every row is rebound there, because the row that held
                // A must also redraw and its position is not known here.
                if (adapter.selectedOptions.contains(option)) {
                    adapter.selectedOptions.remove(option);
                    adapter.notifyItemChanged(position);
                } else {
                    adapter.selectedOptions.clear();
                    adapter.selectedOptions.add(option);
                    adapter.notifyDataSetChanged();
                }

                // The listener runs after the selection has changed, on both select and deselect.
                kotlin.jvm.functions.Function0<kotlin.Unit> listener = adapter.onItemClickListener;
                if (listener != null) {
                    listener.invoke();
                }

                break;
            }
        }
    }
}
