/*
 * Clear button handler for the dish-tag search. It empties the input, hides the keyboard and the
 * search layout, shows the hint again and redraws the sections for the popular tab with an empty
 * query.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

class TagDishClearClickListener implements View.OnClickListener
{
    public final DCTagDishFragment fragment;

    public TagDishClearClickListener(final DCTagDishFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view)
    {
        final DCTagDishFragment tagDishFragment = fragment;
        tagDishFragment.searchInput.setText("");
        // With loaded false, a later text event for the emptied input does not start a menu
        // search.
        tagDishFragment.loaded = false;
        tagDishFragment.searchInput.setText("");
        tagDishFragment.hideKeyboard(tagDishFragment.searchInput);
        tagDishFragment.searchHint.setVisibility(View.VISIBLE);
        tagDishFragment.searchLayout.setVisibility(View.GONE);
        tagDishFragment.updateSections(DCTagDishFragment.MenuTab.popular);
        // Set directly, so query is empty even if no text event reaches the text consumer.
        tagDishFragment.query = "";
    }
}
