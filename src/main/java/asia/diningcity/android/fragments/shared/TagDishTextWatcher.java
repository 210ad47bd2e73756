/*
 * Switches the dish-tag search UI between hint and results as the input text changes; only
 * onTextChanged has any effect.
 */
package asia.diningcity.android.fragments.shared;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class TagDishTextWatcher implements TextWatcher
{
    public final DCTagDishFragment fragment;

    public TagDishTextWatcher(final DCTagDishFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(final Editable s)
    {

    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count,
            final int after)
    {

    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count)
    {
        final int len = s.toString().length();
        // Any text, even whitespace alone, shows the search layout and clear button and hides the
        // hint.
        if (len != 0) {
            fragment.searchLayout.setVisibility(View.VISIBLE);
            fragment.searchHint.setVisibility(View.GONE);
            fragment.clearButton.setVisibility(View.VISIBLE);
        }
        else {
            // On empty text the search layout is left as it is and only the hint and clear button
            // change, which is why TagDishClearClickListener hides the layout itself.
            fragment.searchHint.setVisibility(View.VISIBLE);
            fragment.clearButton.setVisibility(View.GONE);
        }
    }
}
