/*
 * Handles a choice in the collection sort spinner. It checks the position against the collection's
 * sorts, stores the choice and shows its name, then restarts the fragment's item loading from page
 * 0 with the new sort. Only a selection that follows a tap on the sort opener acts, because that
 * tap raises the adapter's isLoading flag and this listener lowers it again.
 */
package asia.diningcity.android.adapters;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import asia.diningcity.android.fragments.me.DCMyCollectionFragment;
import asia.diningcity.android.model.DCSortModel;

class SortSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final DCMyCollectionItemsAdapter adapter;
    public final DCMyCollectionItemsAdapter.HeaderViewHolder holder;

    public SortSpinnerListener(DCMyCollectionItemsAdapter a, DCMyCollectionItemsAdapter.HeaderViewHolder h) {
        adapter = a;
        holder = h;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int posi, long id) {
        // Positions outside the sort list are ignored; for example, posi 3 with three sorts
        // returns at the size check.
        if (posi > -1) {
            if (adapter.collection.getSorts() == null) return;
            if (adapter.collection.getSorts().size() <= posi) return;
            // Selections a Spinner reports on its own, such as when it is first laid out, arrive
            // with the flag false and are dropped.
            if (!adapter.isLoading) return;

            //lock other function from calling
            adapter.isLoading = false;
            adapter.collection.setSelectedSort(posi);
            holder.sortLabel.setText(adapter.collection.getSelectedSort().getName());

            DCMyCollectionFragment fragment = adapter.fragment;
            if (fragment != null) {
                DCSortModel selectedOption = adapter.collection.getSorts().get(posi);
                //reload the collections from the first page with the new sort
                if (!fragment.isLoading) {
                    // Reached only when the fragment is not already loading. Otherwise the label
                    // and the stored sort change but the list is not reloaded.
                    fragment.sortOption = selectedOption;
                    fragment.items.clear();
                    // Clearing the old items and resetting page to 0 makes the load start from the
                    // first page.
                    fragment.page = 0;
                    fragment.hasMore = Boolean.TRUE;
                    fragment.isLoading = Boolean.FALSE;
                    fragment.loadCollectionItems();
                }
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // Nothing needs to be undone; the event is only logged.
        Log.i("i2", "nothing selected");
    }
}
