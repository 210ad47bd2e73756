// Bridge: hands on to androidx.recyclerview.widget.LinearSmoothScroller; getVerticalSnapPreference calls h.
package K1;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class C_2 extends LinearSmoothScroller {
    public C_2(Context context) {
        super(context);
    }

    /** getVerticalSnapPreference */
    public int h() {
        return super.getVerticalSnapPreference();
    }

    @Override
    protected final int getVerticalSnapPreference() {
        return h();
    }
}
