/*
 * Watches the collection search text. A trailing newline starts a search with the trimmed text,
 * and non-empty text shows the clear controls. Emptying the field clears an existing keyword and
 * reloads the list.
 */
package asia.diningcity.android.fragments.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

    public final DCCollectionFragment fragment;

    public SearchTextWatcher(DCCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Every change logs the text as it was before the change, under the DCCollectionFragment
        // tag.
        Log.d("DCCollectionFragment", s.toString());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The newline case skips the keyword comparison the Enter key uses, so it resets the list
        // even when the keyword is unchanged.
        if (s != null && s.length() > 0 && s.charAt(s.length() - 1) == '\n') {
            String input = s.toString().trim();
            //trigger search now
            this.fragment.hideKeyboard(this.fragment.searchInput);
            fragment.keyword = input;
            fragment.resetList();
        } else {
            if (s.toString().length() != 0) {
                this.fragment.clearLayout.setVisibility(View.VISIBLE);
                this.fragment.emptyText.setVisibility(View.GONE);
                this.fragment.clearButton.setVisibility(View.VISIBLE);
            } else {
                this.fragment.emptyText.setVisibility(View.VISIBLE);
                this.fragment.clearButton.setVisibility(View.GONE);
                // An empty field with a null keyword triggers no reload. With keyword pizza,
                // clearing the field sets the keyword to null and resets the list.
                if (this.fragment.keyword == null)
                    return;
                //trigger search on clearing
                this.fragment.hideKeyboard(this.fragment.searchInput);
                fragment.keyword = null;
                fragment.resetList();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
