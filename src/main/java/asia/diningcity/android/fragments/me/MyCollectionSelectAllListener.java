/*
 * Select-all toggle for DCMyCollectionFragment: each tap flips isSelecting, swaps the icon and
 * label, and marks every loaded item selected or unselected to match.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCMyCollectionItemsAdapter;
import asia.diningcity.android.model.DCCollectionItemModel;

import java.util.ArrayList;

class MyCollectionSelectAllListener implements View.OnClickListener {

    public final DCMyCollectionFragment fragment;

    public MyCollectionSelectAllListener(DCMyCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        DCMyCollectionFragment fragment = this.fragment;

        // The label shows what the next tap will do: once all items are selected it reads deselect
        // all, and the other way round.
        fragment.isSelecting = !fragment.isSelecting;
        if (fragment.isSelecting) {
            fragment.selectIcon.setImageResource(R.drawable.icon_circle_selected);
            fragment.selectLabel.setText(R.string.deselect_all);
        }
        else {
            fragment.selectIcon.setImageResource(R.drawable.icon_circle_unselected);
            fragment.selectLabel.setText(R.string.select_all);
        }

        // Apply the new selection state to every item and refresh
        ArrayList<DCCollectionItemModel> items = fragment.items;
        // With no items loaded, only isSelecting, the icon and the label change.
        if (items != null) {

            for (DCCollectionItemModel item : items) {
                item.setSelected(fragment.isSelecting);
            }

            DCMyCollectionItemsAdapter adapter = fragment.adapter;
            // Items are marked even when there is no adapter; only the redraw is skipped.
            if (adapter != null) {
                adapter.setData(fragment.items, fragment.hasMore, fragment.selectionMode);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
