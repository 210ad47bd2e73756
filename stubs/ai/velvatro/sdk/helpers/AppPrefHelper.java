// Stand-in for the deep-link SDK's settings (the SDK's build is not served; the first commit holds only part of it).
package ai.velvatro.sdk.helpers;

/**
 * Request limits, the keys autoInstance was given, and the server address: the system property
 * SERVER_URL_PROPERTY (a run or test points it at this machine); with none set, no request is sent.
 */
public final class AppPrefHelper {
    public static final String SERVER_URL_PROPERTY = "velvatro.server.url";
    public static final int CONNECT_TIMEOUT = 10_000;
    public static final int READ_TIMEOUT = 15_000;
    public static final int MAX_RETRIES = 2;
    public static final long RETRIES_INTERVAL = 1_000L;

    public static String PROJECT_ID = "";
    public static String KEY_APPKEY = "";
    public static String KEY_APPSECRET = "";

    private AppPrefHelper() {
    }

    public static String getServerUrl() {
        return System.getProperty(SERVER_URL_PROPERTY);
    }
}
