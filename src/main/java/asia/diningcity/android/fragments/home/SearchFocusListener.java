/*
 * Shows the soft keyboard for the collection search input whenever it gains focus; losing focus
 * does nothing here.
 */
package asia.diningcity.android.fragments.home;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchFocusListener implements View.OnFocusChangeListener {

    public final DCCollectionFragment fragment;

    public SearchFocusListener(DCCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean focuse) {
        if (focuse) {
            // getContext must be non-null here, and SHOW_IMPLICIT makes this an implicit keyboard
            // request.
            InputMethodManager imm = (InputMethodManager) this.fragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this.fragment.searchInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
