package scroll;

import androidx.core.widget.NestedScrollView;

/** Scroll listener that is handed only the scroll view and its new vertical position. */
public interface ScrollListener extends NestedScrollView.OnScrollChangeListener {
    void onScrolled(NestedScrollView scrollView, int scrollY);

    @Override
    default void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        onScrolled(v, scrollY);
    }
}
