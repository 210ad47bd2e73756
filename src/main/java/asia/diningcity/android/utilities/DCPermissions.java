/*
 * Gathers the request codes and permission groups that callers pass when asking for runtime
 * permissions.
 */
package asia.diningcity.android.utilities;

import android.Manifest;

public class DCPermissions {

    /**
     * Request codes tell which request a permission result answers, so each value must stay
     * distinct.
     */
    public static final int MY_PERMISSIONS_ACCESS_COARSE_LOCATION = 1;
    public static final int MY_PERMISSIONS_STORAGE = 3;
    public static final int MY_PERMISSIONS_CAMERA = 4;
    public static final int MY_PERMISSIONS_RECEIVE_SMS = 5;
    public static final int MY_PERMISSIONS_NOTIFICATION = 6;

    public static final String[] PERMISSION_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] PERMISSION_READ_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    public static final String[] PERMISSION_WRITE_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    public static final String[] PERMISSION_RECEIVE_SMS = {
            Manifest.permission.RECEIVE_SMS
    };

    /**
     * The three camera sets differ in storage: the R set adds read storage, the TIRAMISU set is
     * camera alone, and the general set adds both storage permissions.
     */
    public static final String[] PERMISSION_TAKE_PICTURE_ANDROID_R = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static final String[] PERMISSION_TAKE_PICTURE_ANDROID_TIRAMISU = {
            Manifest.permission.CAMERA
    };

    public static final String[] PERMISSION_TAKE_PICTURE = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Asks for both precisions; DCLocationManager works with either one granted.
     */
    public static final String[] PERMISSION_LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
}
