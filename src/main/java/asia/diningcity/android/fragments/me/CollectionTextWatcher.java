/*
 * Text watcher that re-runs the create-collection fragment's input validation after every edit to
 * the watched field; the other two callbacks do nothing.
 */
package asia.diningcity.android.fragments.me;

import android.text.Editable;
import android.text.TextWatcher;

class CollectionTextWatcher implements TextWatcher {
    public final DCCreateCollectionFragment fragment;

    public CollectionTextWatcher(DCCreateCollectionFragment fragment) {this.fragment = fragment;}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // The boolean returned by validateInput is discarded here.
        fragment.validateInput();
    }
}
