package app.support;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** View lookups shared by the view bindings. */
public final class SharedUtils {
    private SharedUtils() {
    }

    /** The descendant of the view with the given id, or null; the view itself is not matched. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
