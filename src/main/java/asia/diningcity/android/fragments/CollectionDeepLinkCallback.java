/*
 * Receives a collection fetched for a deep link and opens a DCCollectionFragment for it, a deal
 * list or a restaurant list depending on the item type, then hides the progress HUD; on error it
 * logs the message and hides the HUD if the fragment is still attached.
 */
package asia.diningcity.android.fragments;

import android.util.Log;

import androidx.fragment.app.Fragment;

import app.enums.AppState;
import app.enums.ContentType2;
import app.enums.ExploreSection;

import callbacks.ResultCallback;

import asia.diningcity.android.fragments.home.DCCollectionFragment;
import asia.diningcity.android.model.DCCollectionModel;

class CollectionDeepLinkCallback implements ResultCallback<DCCollectionModel> {

    public final DCBaseFragment fragment;

    public CollectionDeepLinkCallback(DCBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(DCCollectionModel collectionModel) {
        // Nothing happens while AppState.pendingFlag is set, on a null result, or once the
        // fragment has lost its context, so the HUD stays as it is in those cases.
        if(AppState.pendingFlag || collectionModel == null || fragment.getContext() == null)
            return;

        // Only id and itemType are copied into a fresh model, which is all the branch below reads.
        DCCollectionModel model = new DCCollectionModel();
        model.id = collectionModel.id;
        model.itemType = collectionModel.itemType;

        Fragment fragment;

        // Any item type other than "deal" opens a restaurant collection with no explore section.
        if(model.getItemType().equals("deal")) {
            fragment = DCCollectionFragment.newInstance(
                    ContentType2.deal,
                    ExploreSection.collections,
                    model.getId(),
                    "deeplink"
            );
        } else {
            fragment = DCCollectionFragment.newInstance(
                    ContentType2.restaurant,
                    null,
                    model.getId(),
                    "deeplink"
            );
        }

        this.fragment.replaceFragment(fragment, null, true);
        this.fragment.hideHud();
    }

    @Override
    public final void onError(String error) {
        Log.d(fragment.logTag, error);

        if(fragment.getContext() == null)
            return;

        fragment.hideHud();
    }
}
