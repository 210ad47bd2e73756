// Bridge: whether the soft keyboard shows, read from the served androidx.core WindowInsetsCompat of the activity's content view.
package s9;

import android.app.Activity;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class a_2 {
    private a_2() {
    }

    /** true while the input method window is visible */
    public static boolean q0(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        WindowInsetsCompat insets = content == null ? null : ViewCompat.getRootWindowInsets(content);
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    }
}
