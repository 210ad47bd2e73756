package databinding;

import android.widget.LinearLayout;

import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsTextView;

/**
 * The views of one meal bar row: its row layout, the meal icon and the meal title, looked up by
 * the meal menu adapter and handed in here.
 */
public final class MealMenuViewBinding {
    public final LinearLayout linearLayout;
    public final DsIconView iconView;
    public final DsTextView textView;

    public MealMenuViewBinding(LinearLayout linearLayout, DsIconView iconView, DsTextView textView) {
        this.linearLayout = linearLayout;
        this.iconView = iconView;
        this.textView = textView;
    }

    public LinearLayout getRoot() {
        return linearLayout;
    }
}
