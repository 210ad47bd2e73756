/*
 * Reports each non-empty change of the search input, trimmed, to the DCSearchBar's query listener
 * and shows the search icon; it does nothing for empty text or when no listener is set.
 */
package asia.diningcity.android.customs;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    public final DCSearchBar searchBar;

    public SearchTextWatcher(DCSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int count, int after) {
        if (s.length() > 0 && this.searchBar.queryTextListener != null) {
            // A trailing newline calls onQueryCleared and rewrites the input without newlines, so
            // "pizza\n" becomes "pizza"; setText fires this watcher with empty text, which is
            // ignored, and append fires it again through the else branch.
            if (s.charAt(s.length() - 1) == '\n') {
                String typed = s.toString().trim().replace("\n", "");
                this.searchBar.queryTextListener.onQueryCleared();
                this.searchBar.searchInput.setText("");
                this.searchBar.searchInput.append(typed);
            } else {
                this.searchBar.queryTextListener.onQueryTextChanged(s.toString().trim());
            }
            this.searchBar.searchIcon.setVisibility(0);
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
