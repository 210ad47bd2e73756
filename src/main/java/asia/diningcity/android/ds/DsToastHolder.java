/*
 * Holds the toast that is currently shown, and the offset type used to shift a centered toast.
 */
package asia.diningcity.android.ds;

import android.widget.Toast;

public class DsToastHolder {

    public static Toast currentToast;

    public static class ToastOffset {

        public int xOffset;
        public int yOffset;
    }
}
