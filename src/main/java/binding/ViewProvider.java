package binding;

import android.view.View;

/** Something that holds a view, such as a view binding; the view may be null. */
public interface ViewProvider {
    View getView();
}
