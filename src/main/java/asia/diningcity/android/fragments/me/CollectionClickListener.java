/*
 * Click handler that hides the soft keyboard belonging to the collection name input of the
 * create-collection fragment.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

class CollectionClickListener implements View.OnClickListener {
    public final DCCreateCollectionFragment fragment;

    public CollectionClickListener(DCCreateCollectionFragment fragment) {this.fragment = fragment;}

    @Override
    public void onClick(View v) {

        fragment.hideKeyboard(fragment.nameInput);
    }
}
