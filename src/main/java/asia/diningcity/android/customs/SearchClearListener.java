/*
 * Click listener with two modes, chosen by the int given at construction, that acts on a
 * DCSearchBar's fields. Mode 0 empties the input, hides the search icon and reports an empty
 * query. Any other mode hides the icon and the clear button; only when an action listener is set
 * does it also empty and unfocus the input, and then it calls onAction.
 */
package asia.diningcity.android.customs;

import android.text.Editable;
import android.view.View;

public final class SearchClearListener implements View.OnClickListener {
    // 0 clears the query text, any other value closes the search
    public final int action;
    public final DCSearchBar searchBar;

    public SearchClearListener(DCSearchBar searchBar, int i) {
        this.action = i;
        this.searchBar = searchBar;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Editable text = this.searchBar.searchInput.getEditableText();
                text.clear();
                // 8 is View.GONE.
                this.searchBar.searchIcon.setVisibility(8);
                DCSearchBar.QueryTextListener queryTextListener = this.searchBar.queryTextListener;
                if (queryTextListener != null) {
                    // The listener receives an empty string, not null.
                    queryTextListener.onQueryTextChanged("");
                    return;
                }
                return;
            default:
                // The icon and the clear button are hidden even when no action listener is set.
                this.searchBar.searchIcon.setVisibility(8);
                this.searchBar.clearButton.setVisibility(8);
                if (this.searchBar.actionListener != null) {
                    Editable text2 = this.searchBar.searchInput.getEditableText();
                    text2.clear();
                    this.searchBar.searchInput.clearFocus();
                    this.searchBar.actionListener.onAction();
                    return;
                }
                return;
        }
    }
}
