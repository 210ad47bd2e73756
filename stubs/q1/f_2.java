// Bridge: stands for androidx.core.widget.NestedScrollView.OnScrollChangeListener; onScrollChange calls c with the new scrollY.
package q1;

import androidx.core.widget.NestedScrollView;

public interface f_2 extends NestedScrollView.OnScrollChangeListener {
    /** onScrollChange, reduced to the view and its new vertical offset */
    void c(NestedScrollView view, int scrollY);

    @Override
    default void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        c(v, scrollY);
    }
}
