/*
 * Handles the server reply to deleting collection items. On success it drops every selected item
 * from the fragment's list and confirms with a dialog. It then either animates a single deleted
 * row out or leaves selection mode. The fragment's list, adapter, lastPosition, pendingRequest and
 * selection state are shared and changed here, and errors show the exception text in the same kind
 * of dialog.
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCMyCollectionItemsAdapter;
import asia.diningcity.android.customs.MessageDialog;
import asia.diningcity.android.model.DCCollectionItemModel;
import asia.diningcity.android.model.DCGeneralResponse;

import android.util.Log;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Iterator;

class CollectionDeleteObserver extends DisposableObserver {

    public final DCMyCollectionFragment fragment;
    /**
     * The items sent for deletion; only their count is read, to tell a single-row delete (size 1)
     * from a multi-select delete.
     */
    public final ArrayList<DCCollectionItemModel> items;

    public CollectionDeleteObserver(DCMyCollectionFragment fragment, ArrayList<DCCollectionItemModel> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        Log.e("CollectionDeleteObserver", "Deleting collection items failed", e);
        // Returns without a dialog once the fragment is detached, since there is no context to
        // build one.
        if (this.fragment.getContext() == null) return;
        String message = e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString();
        MessageDialog dialog = new MessageDialog(this.fragment.getContext(), this.fragment.bannerLayout, 0, message, 0, "", new NoOpDismissCallback());
        dialog.show();
    }

    @Override
    public void onNext(Object o) {
        DCGeneralResponse response = (DCGeneralResponse) o;
        if (this.fragment.getContext() == null) return;
        if (!response.getStatus()) return;
        // For a one-item delete from a known row, the holder at lastPosition is looked up before
        // the list changes so it can be animated out afterwards.
        if (this.items.size() == 1 && this.fragment.lastPosition > -1) {
            this.fragment.pendingRequest = this.fragment.recyclerView.findViewHolderForLayoutPosition(this.fragment.lastPosition);
        }

        // Removal goes by each item's selected flag in the fragment's list, not by matching the
        // sent items; the iterator allows removing while walking.
        Iterator<DCCollectionItemModel> iterator = this.fragment.items.iterator();
        while (iterator.hasNext()) {
            DCCollectionItemModel item = (DCCollectionItemModel)iterator.next();
            if (item.getSelected()) {
                iterator.remove();
            }
        }
        MessageDialog dialog = new MessageDialog(this.fragment.getContext(), this.fragment.bannerLayout, 0, this.fragment.getString(R.string.my_collection_deleted), 0, "", new NoOpDismissCallback());
        dialog.show();
        if (!this.fragment.items.isEmpty()) {
            DCMyCollectionItemsAdapter adapter = this.fragment.adapter;
            if (adapter != null) {
                adapter.setData(this.fragment.items, this.fragment.hasMore, this.fragment.selectionMode);
                // Single-row case: slides out the captured row only if it is a restaurant holder,
                // then resets lastPosition to -1 so it is not reused; other deletes end selection
                // mode instead.
                if (this.items.size() == 1 && this.fragment.lastPosition > -1) {
                    if (this.fragment.pendingRequest instanceof DCMyCollectionItemsAdapter.RestaurantViewHolder) {
                        this.fragment.adapter.slideOutItem(this.fragment.getContext(), (DCMyCollectionItemsAdapter.RestaurantViewHolder)this.fragment.pendingRequest, this.fragment.lastPosition);
                    }
                    this.fragment.lastPosition = -1;
                } else {
                    this.fragment.exitSelectionMode();
                }
            }
        } else {
            // An emptied list skips the adapter update and just leaves selection mode.
            this.fragment.exitSelectionMode();
        }
    }
}
