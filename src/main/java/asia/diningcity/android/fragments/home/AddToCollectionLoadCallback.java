/*
 * Receives the result of loading collections for the add-to-collection sheet and writes it back
 * into the fragment. On success it appends the collections and clears the requesting flag. On a
 * null result or an error it clears both flags and calls updateAdapter with -1.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import asia.diningcity.android.model.DCCollectionModel;

import callbacks.ResultCallback;

import java.util.List;

class AddToCollectionLoadCallback implements ResultCallback<List<DCCollectionModel>> {

    public final DCAddToCollectionSheetFragment fragment;

    public AddToCollectionLoadCallback(DCAddToCollectionSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<DCCollectionModel> result) {
        if (result != null) {
            // showAddItem is true only when exactly 8 collections arrive, so a result of 7 or 9
            // both give false.
            this.fragment.showAddItem = result.size() == 8;
            this.fragment.requesting = Boolean.FALSE;
            this.fragment.collections.addAll(result);
            DCAddToCollectionSheetFragment.updateAdapter(this.fragment, result.size());
        } else  {
            this.fragment.showAddItem = this.fragment.requesting = Boolean.FALSE;
            DCAddToCollectionSheetFragment.updateAdapter(this.fragment, -1);
        }
    }

    @Override
    public void onError(String errorMessage) {
        this.fragment.showAddItem = Boolean.FALSE;
        this.fragment.requesting = Boolean.FALSE;
        DCAddToCollectionSheetFragment.updateAdapter(this.fragment, -1);
        Log.e(this.fragment.logTag, errorMessage);
    }
}
