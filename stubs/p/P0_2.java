// Bridge: stands for androidx.appcompat.widget.SearchView.OnQueryTextListener; b is the submit, a the text change, neither consumes the event.
package p;

import androidx.appcompat.widget.SearchView;

public interface P0_2 extends SearchView.OnQueryTextListener {
    /** onQueryTextSubmit */
    void b(String query);

    /** onQueryTextChange */
    void a(String newText);

    @Override
    default boolean onQueryTextSubmit(String query) {
        b(query);
        return false;
    }

    @Override
    default boolean onQueryTextChange(String newText) {
        a(newText);
        return false;
    }
}
