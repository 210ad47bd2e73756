/*
 * Submits a new collection when the name entered on the create-collection screen passes
 * validation.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

class CollectionSubmitClickListener implements View.OnClickListener {
    public final DCCreateCollectionFragment fragment;

    public CollectionSubmitClickListener(DCCreateCollectionFragment fragment) {this.fragment = fragment;}

    @Override
    public void onClick(View v) {

        // Invalid input sends nothing; the HUD is shown only once a request is about to go out,
        // and CreateCollectionCallback handles the reply.
        if (fragment.validateInput()) {

            fragment.showHud(false);
            final String collectionName = fragment.nameInput.getText().toString();
            fragment.apiService.createCollection(new CreateCollectionCallback(fragment), collectionName);
        }
    }
}
