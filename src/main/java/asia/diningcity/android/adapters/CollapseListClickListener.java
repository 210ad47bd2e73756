package asia.diningcity.android.adapters;

import android.view.View;

/**
 * Turns off edit mode in the adapter, then asks the fragment to exit selection mode.
 */
class CollapseListClickListener implements View.OnClickListener {

    public final DCMyCollectionItemsAdapter adapter;

    public CollapseListClickListener(DCMyCollectionItemsAdapter a) {
        adapter = a;
    }

    @Override
    public final void onClick(View v) {
        Boolean value = false;
        adapter.editMode = value;

        //inform fragment to exitSelectionMode for edit mode of list items
        adapter.fragment.exitSelectionMode();
    }
}
