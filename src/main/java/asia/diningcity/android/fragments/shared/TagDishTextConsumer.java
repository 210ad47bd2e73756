/*
 * Reacts to each text change from the dish-tag search box by updating the fragment's query and
 * deciding whether to run a menu search.
 */
package asia.diningcity.android.fragments.shared;

import io.reactivex.rxjava3.functions.Consumer;

class TagDishTextConsumer implements Consumer
{
    public final DCTagDishFragment fragment;

    public TagDishTextConsumer(final DCTagDishFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void accept(final Object o)
    {
        final String textEvent = (String) o;

        String text = textEvent.toString();

        // Strips surrounding whitespace and every newline, so "beef \n" becomes "beef".
        fragment.query = text.trim().replace("\n", "");

        int len = text.length();
        // A trailing newline, as from the Enter key, writes the cleaned query back into the box
        // and runs a search even while loaded is false.
        if (len > 0 && text.charAt(len - 1) == '\n') {
            fragment.searchInput.setText(fragment.query);
            fragment.searchMenu();
        } else if (fragment.loaded) {
            // Otherwise a text change searches only while loaded is true;
            // TagDishClearClickListener sets it to false.
            fragment.searchMenu();
        }
    }
}
