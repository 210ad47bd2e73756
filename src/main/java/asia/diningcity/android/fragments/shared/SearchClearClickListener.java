/*
 * Click handler that shows the dish search layout and sets the clear button and hint from whether
 * the input is empty. It then marks the screen loaded and requests focus on the input after a
 * delay.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
    public final DCTagDishFragment fragment;

    public SearchClearClickListener(DCTagDishFragment dcTagDishFragment) {
        this.fragment = dcTagDishFragment;
    }

    @Override
    public final void onClick(View view) {
        DCTagDishFragment fragment = this.fragment;
        fragment.searchLayout.setVisibility(View.VISIBLE);
        // Empty text shows the hint and hides the clear button; any text does the reverse.
        if (fragment.searchInput.getText().length() == 0) {
            fragment.clearButton.setVisibility(View.GONE);
            fragment.searchHint.setVisibility(View.VISIBLE);
        } else {
            fragment.clearButton.setVisibility(View.VISIBLE);
            fragment.searchHint.setVisibility(View.GONE);
        }
        fragment.loaded = true;
        fragment.requestFocusDelayed(fragment.searchInput);
    }
}
