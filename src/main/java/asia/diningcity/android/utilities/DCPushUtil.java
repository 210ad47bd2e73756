package asia.diningcity.android.utilities;

/** {@link PushHelper} under the name some callers use. */
public final class DCPushUtil extends PushHelper {
    private DCPushUtil() {
    }
}
