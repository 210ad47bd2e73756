/*
 * Starts a city search when the Enter key is pressed, hiding the keyboard first and setting
 * hasMore so further results may load.
 */
package asia.diningcity.android.fragments.shared;

import android.view.KeyEvent;
import asia.diningcity.android.utilities.Utils;
import android.view.View;


public final class SearchKeyListener implements View.OnKeyListener {
    public final DCSearchCityFragment searchFragment;

    public SearchKeyListener(DCSearchCityFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter submits the current input as a search
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            String inputText = this.searchFragment.searchView.getInputText();
            // Empty input still consumes Enter but starts no search. Only key-down of Enter is
            // consumed; its key-up and every other key return false so the field handles them
            // normally.
            if (!Utils.isEmpty(inputText)) {
                this.searchFragment.hideKeyboard(this.searchFragment.searchView);
                this.searchFragment.hasMore = true;
                this.searchFragment.search(inputText);
            }
            return true;
        }
        return false;
    }
}
