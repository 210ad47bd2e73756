// Bridge: hands on to androidx.core.view.ViewCompat.requireViewById.
package L;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class e0_2 {
    private e0_2() {
    }

    /** ViewCompat.requireViewById */
    public static <T extends View> T S(View view, int id) {
        return ViewCompat.requireViewById(view, id);
    }
}
