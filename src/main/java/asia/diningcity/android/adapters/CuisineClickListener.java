/*
 * Handles a click on a cuisine by re-marking the highlight flags across the owner's dialog
 * categories, then asking the dialog to refresh with the position that was picked.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.fragments.shared.DCCuisinesDialogFragment;
import asia.diningcity.android.model.DCCuisineCategoryModel;

import java.util.ArrayList;

class CuisineClickListener implements View.OnClickListener {
    public final DCCuisineCategoryModel cuisine;
    public final CuisineAdapter owner;

    public CuisineClickListener(CuisineAdapter owner, DCCuisineCategoryModel cuisine) {
        super();
        this.owner = owner;
        this.cuisine = cuisine;
    }

    @Override
    public final void onClick(View v) {
        DCCuisinesDialogFragment dialogFragment = owner.dialogFragment;
        // A cuisine with a null name does nothing, so no highlight is cleared and no refresh
        // happens.
        if (cuisine.getName() != null) {
            // highlight only the category with the clicked name
            int selectedIndex = -1;
            // index rises for every element, so it matches the list position. selectedIndex stays
            // -1 when no name matches. With duplicate names every match is highlighted, but only
            // the last match's position is passed on.
            int index = -1;
            for (DCCuisineCategoryModel model : (ArrayList<DCCuisineCategoryModel>) dialogFragment.categories) {
                index++;
                model.setHighlighted(false);
                if (cuisine.getName().equals(model.getName())) {
                    model.setHighlighted(true);
                    selectedIndex = index;
                }
            }
            dialogFragment.updateCategories(selectedIndex);
        }
    }
}
