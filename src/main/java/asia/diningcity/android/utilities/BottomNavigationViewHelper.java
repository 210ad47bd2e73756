/*
 * Turns off the shifting item style of a BottomNavigationView and forces every label to show. It
 * reaches the menu view as the view's first child and then walks each item, so it depends on that
 * child layout. An exception thrown inside the try is logged, which can leave some items already
 * changed.
 */
package asia.diningcity.android.utilities;

import android.util.Log;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

public class BottomNavigationViewHelper {
    public static void disableShiftMode(BottomNavigationView view) {
        // This cast sits outside the try, so a ClassCastException here is not caught by the
        // logging handler below.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            menuView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);

            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setShifting(false);
                // set once again checked value, so view will be updated
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (Exception e) {
            Log.e("BNVHelper", "Unable to change value of shift mode", e);
        }
    }
}
