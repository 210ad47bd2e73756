/*
 * Supplies a list header view: createView builds it under a parent, and bindView fills it.
 */
package asia.diningcity.android.ui.common.restaurant;

import android.view.View;
import android.view.ViewGroup;

public interface ItemBinder {
    void bindView(View view);
    View createView(ViewGroup parent);
}
