package listeners;

import androidx.core.widget.NestedScrollView;

/** A scroll view listener that only needs the new vertical position. */
public interface ScrollPositionListener extends NestedScrollView.OnScrollChangeListener {
    void onScrollPositionChanged(NestedScrollView v, int scrollY);

    @Override
    default void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        onScrollPositionChanged(v, scrollY);
    }
}
