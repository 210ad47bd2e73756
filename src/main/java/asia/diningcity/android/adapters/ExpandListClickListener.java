package asia.diningcity.android.adapters;

import android.view.View;

/**
 * Turns on edit mode in the adapter, then asks the fragment to enter selection mode.
 */
class ExpandListClickListener implements View.OnClickListener {

    public final DCMyCollectionItemsAdapter adapter;

    public ExpandListClickListener(DCMyCollectionItemsAdapter a) {
        adapter = a;
    }

    @Override
    public final void onClick(View v) {
        Boolean value = true;
        adapter.editMode = value;

        //inform fragment to enterSelectionMode for edit mode of list items
        adapter.fragment.enterSelectionMode();
    }
}
