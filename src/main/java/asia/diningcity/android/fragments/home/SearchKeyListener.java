/*
 * Runs a collection search when Enter is pressed in the search input, and consumes every Enter
 * key-down whether or not a new search starts.
 */
package asia.diningcity.android.fragments.home;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {

    public final DCCollectionFragment fragment;

    public SearchKeyListener(DCCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // If the event is a key-down event on the "enter" button
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {

            if(this.fragment.searchInput.getText() != null) {
                String input = this.fragment.searchInput.getText().toString().trim();
                // A search runs only when the trimmed text differs from the keyword and is not an
                // empty text with no keyword set. Keyword pizza with input " pizza " does nothing,
                // while empty input with keyword pizza sets the keyword to an empty string.
                if(!(input.isEmpty() && this.fragment.keyword == null) && !input.equals(this.fragment.keyword)) {
                    this.fragment.hideKeyboard(this.fragment.searchInput);
                    this.fragment.keyword = input;
                    this.fragment.resetList();
                }
            }
            return true;
        }
        return false;
    }
}
