package asia.diningcity.android.utilities;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

/**
 * Listens for global layout changes of the view tree it is registered with.
 */
public class SoftKeyboardPopup extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener
{
    public interface Callback2
    {
    }

    @Override
    public final void onGlobalLayout() {
        new Rect();
        throw null;
    }

}
