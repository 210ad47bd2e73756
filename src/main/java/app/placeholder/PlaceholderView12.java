/*
 * getView here always returns null, so this ViewProvider supplies no View.
 */
package app.placeholder;

import android.view.View;
import binding.ViewProvider;

public final class PlaceholderView12 implements ViewProvider {
    @Override
    public View getView() {
        return null;
    }
}
