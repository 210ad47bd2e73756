/*
 * Static helpers used across the app: dp and px conversion, date and time parsing and formatting,
 * distance from the device's last known location, string cleanup, package, network and process
 * queries, window and inset setup, HMAC signing and a device ID. Most methods are independent and
 * keep no state. The shared static state is the api field: registerToWeiXin must fill it before
 * PayUtil sends requests through it. Other state is only read from DCLocationUtils, DCShared and
 * DCPreferencesUtils. getClosestCity builds on getDistance, which builds on round.
 */
package asia.diningcity.android.utilities;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import asia.diningcity.android.R;
import asia.diningcity.android.global.DCLocaleLanguageType;
import asia.diningcity.android.global.DCRestaurantActiveType;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCRegionModel;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.util.Objects;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

public class DCUtils {
    static final String TAG = "DCUtils";

    /**
     * Set only by registerToWeiXin and null until then, so PayUtil.payByPingppWechat needs that
     * call to have run first.
     */
    public static IWXAPI api;
    public static void registerToWeiXin(Context context) {
        // Creates the WeChat SDK handle and registers the same app id with it; calling again
        // replaces the stored handle.
        api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID", true);
        api.registerApp("WECHAT_APP_ID");
    }

    public static int getPixelSize(Context context, int dpValue) {
        // A null context yields 0 rather than throwing.
        if(context == null) return 0;
        // Converts dp to px by display density and truncates toward zero: 10 dp at density 2.625
        // gives 26.25, returned as 26.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics() )) ;
    }

    public static int getDpSize(Context context, int pxValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // The inverse of getPixelSize, but it rounds: 26 px at density 2.625 gives 9.9, returned
        // as 10.
        return Math.round(pxValue / density);
    }

    public static double round(double value, int places) {
        // Scales by 10^places, rounds to the nearest whole number and scales back: round(3.14159,
        // 2) gives 314.159, then 314, then 3.14. The int cast caps places at 9.
        int roundBase = (int) Math.pow(10, places);
        double temp = (value * roundBase);
        long temp1 = Math.round(temp);
        double results = (temp1 / (double) roundBase);
        return results;
    }

    public static String formatDistance(Double distance) {
        // Input is in metres; null, zero and negative values all give an empty string.
        if (distance == null || distance <= 0.0) {
            return "";
        }

        // Below 1000 the value is shown as whole metres (850.4 gives "850 m"), otherwise as
        // kilometres with one decimal (1500 gives "1.5 km"). Locale.US keeps the decimal point a
        // dot.
        if (distance < 1000) {
            return String.format(Locale.US, "%d m", Math.round(distance));
        } else {
            return String.format(Locale.US, "%.1f km", distance / 1000);
        }
    }

    public static String today() {
        Date currentTime = new Date();
        // Uses the default time zone and locale; each call builds its own formatter, so no
        // formatter state is shared between threads.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(currentTime);

        return dateString;
    }

    public static String today(Calendar calendar) {
        Date currentTime = calendar.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(currentTime);

        return dateString;
    }

    public static String formatDate(Date date) {
        if (date == null) return null;
        // Uses Android's DateFormat with the same pattern as today(), so both give the same text
        // for the same day.
        return DateFormat.format("yyyy-MM-dd", date).toString();
    }

    public static OffsetDateTime parseOffsetDateTime(String time) {
        if (time == null) return null;
        // Expects an ISO-8601 date-time with an offset; malformed text throws
        // DateTimeParseException instead of returning null.
        return OffsetDateTime.parse(time);
    }

    public static String formatTime(String time) {
        OffsetDateTime datetime = DCUtils.parseOffsetDateTime(time);
        if (datetime != null) {
            // Keeps the wall-clock time in the string's own offset, with no zone conversion.
            // LocalTime.toString leaves out zero seconds, so 18:30:00 gives "18:30".
            LocalTime localTime = datetime.toLocalTime();
            if (localTime != null) return localTime.toString();
        }

        return null;
    }

    public static String parseDate( String date, String from, String to) {
        // Reads the text with the from pattern and writes it with the to pattern; a parse failure
        // prints the stack trace and returns null.
        SimpleDateFormat formatFrom = new SimpleDateFormat(from);
        Date parsed;
        try {
            parsed = formatFrom.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        SimpleDateFormat formatTo = new SimpleDateFormat(to);
        return formatTo.format(parsed);
    }

    public static Date parseDate(String date, String from) {
        SimpleDateFormat format = new SimpleDateFormat(from);
        try {
            return format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        Rect rect = new Rect();
        Window window = activity.getWindow();
        // When the window has been laid out below the status bar, the top of the visible frame
        // equals the status bar height. It is 0 before layout or when content draws under the bar,
        // so the fallbacks follow.
        window.getDecorView().getWindowVisibleDisplayFrame(rect);

        // try with the rect value
        if (rect.top > 0) {
            return rect.top;
        }

        // try to get status bar height from resource identifier
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // The platform's own status_bar_height dimension, looked up by name.
            return activity.getResources().getDimensionPixelSize(resourceId);
        }

        // when dimension resource is absent
        return activity.getResources().getDimensionPixelOffset(R.dimen.size_56);
    }

    public static int getActionBarHeight(Activity activity) {
        TypedValue tv = new TypedValue();
        // Resolves the theme's actionBarSize attribute to pixels; if the theme does not define it,
        // the app's size_56 dimension is used.
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
        }
        return activity.getResources().getDimensionPixelSize(R.dimen.size_56);
    }

    public static String removeChinese(String str) {
        // Removes every character outside 7-bit ASCII, not only Chinese ones: "Café 咖啡" becomes
        // "Caf " because accents and emoji go too. A null str throws.
        String regEx = "[^\\x00-\\x7F]";
        Pattern pat = Pattern.compile(regEx);
        Matcher matcher = pat.matcher(str);

        return matcher.replaceAll("");
    }

    public static DCLocaleLanguageType getCurrentLocaleLanguage(Context context) {
        // Maps the language code of the configuration's locale, such as "en" or "zh", through
        // DCLocaleLanguageType.fromId.
        return DCLocaleLanguageType.fromId(context.getResources().getConfiguration().locale.getLanguage());
    }

    public static String getCurrencySymbol(Context context) {
        DCRegionModel regionModel = DCPreferencesUtils.getCurrentRegion(context);

        // Falls back to the full-width yuan sign when no region is stored or the region has no
        // currency.
        if (regionModel != null && regionModel.getCurrency() != null) {
            return regionModel.getCurrency();
        }

        return "￥";
    }
    public static String getCurrencyFormatValue(Double value) {
        String initialValue = "0.00";
        // Null and zero both give "0.00".
        if (value == null || value == 0) {
            return initialValue;
        }
        // Adds grouping and two decimals: 1234.5 gives "1,234.50". Separators follow the default
        // locale, and rounding is half-even.
        DecimalFormat df = new DecimalFormat("#,##0.00");
        return df.format(value);
    }
    //exp: hello hello => hello
    public static String removeDuplicatedString(String value) {
        if (value == null) return "";
        if (value.isEmpty()) return "";
        if (value.length() < 2) return value;

        // Splits at half the length, rounded down, so an odd length puts the extra character in
        // the second half. "hello hello" (11 chars) splits into "hello" and " hello", which match
        // once trimmed, so "hello" is returned.
        int length = value.length() / 2;
        String first = value.substring(0, length);
        String second = value.substring(first.length(), value.length());

        if (first.trim().equals(second.trim())) {
            return first;
        }
        return value;
    }

    public static String getRestaurantStatusString(Context context, DCRestaurantActiveType restaurantActiveType) {
        if (restaurantActiveType == null) {
            return "";
        }

        String statusString = "";

        // Only closed, temporarilyClosed and moved have a label; any other status gives an empty
        // string.
        switch (restaurantActiveType) {
            case closed:
                statusString = context.getString(R.string.restaurant_status_closed);
                break;
            case temporarilyClosed:
                statusString = context.getString(R.string.restaurant_status_temp_closed);
                break;
            case moved:
                statusString = context.getString(R.string.restaurant_status_moved);
                break;
            default:
                break;
        }

        return statusString;
    }

    /**
     * "</br>" becomes a newline while "<br>" and "<br/>" are dropped, and "&nbsp;" becomes a
     * space. A null str throws.
     */
    public static String trimHTML(String str) {
        // Tags not in this list, tags with attributes such as <p class=...>, and other entities
        // are left in the text.
        return str.replace("<br>", "").replace("<p>", "").replace("</p>", "").replace("<strong>", "").replace("</strong>", "").replace("&nbsp;", " ").replace("<br/>", "").replace("</br>", "\n");
    }

    public static boolean isInstallApk(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // Success means the package exists. On newer Android versions, packages not declared
            // as visible to this app are also reported as not found.
            pm.getPackageInfo(packageName, 0);
            return true;

        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static Double getDistance(Double latitude, Double longitude) {
        float[] results = new float[2];

        // With no known device location this returns 1000.0, so such places compare as far away,
        // for example in getClosestCity.
        if (DCLocationUtils.getLatitude() == null || DCLocationUtils.getLongitude() == null) {
            return 1000.0;
        }
        Location.distanceBetween(DCLocationUtils.getLatitude(), DCLocationUtils.getLongitude(), latitude, longitude, results);

        // distanceBetween puts metres in results[0]; dividing by 1000 and rounding to one place
        // gives kilometres: 12345 m gives 12.3.
        return DCUtils.round(results[0]/1000, 1);
    }

    public static Double getDistanceForWalkInDeal(Double latitude, Double longitude) {
        float[] results = new float[2];

        // Same calculation as getDistance, but returns null when the location is unknown, so
        // callers can tell "unknown" apart from a real distance.
        if (DCLocationUtils.getLatitude() == null || DCLocationUtils.getLongitude() == null) {
            return null;
        }
        Location.distanceBetween(DCLocationUtils.getLatitude(), DCLocationUtils.getLongitude(), latitude, longitude, results);

        return DCUtils.round(results[0]/1000, 1);
    }

    public static Fragment getCurrentVisibleFragment() {
        if (DCShared.curFragmentManager == null) return null;
        if (DCShared.curFragmentManager.getFragments() == null || DCShared.curFragmentManager.getFragments().size() == 0) return null;

        // Takes the last fragment in the shared manager's list, the most recently added one,
        // without checking whether it is actually shown.
        return DCShared.curFragmentManager.getFragments().get(DCShared.curFragmentManager.getFragments().size() - 1);
    }

    public static String getVersionName(Context mContext) {
        PackageManager manager = mContext.getPackageManager();
        PackageInfo info = null;
        try {
            // Looks up this app's own package; on failure it logs and returns null.
            info = manager.getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.i("Treadmill Trails", "registerUser: " + e.getLocalizedMessage());
            return null;
        }
        String version = info.versionName;
        return version;
    }

    public static boolean isNormalUrl(String url) {
        if (url == null) return false;

        if (url.startsWith("http://") || url.startsWith("https://")) {
            return true;
        }

        return false;
    }

    public static Boolean isGrantedResult(int... grantResults) {
        boolean isGranted = true;

        // An empty array gives true; any single denied result gives false.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }

        return isGranted;
    }

    /**
     * @param view              view
     * @param backgroundColorID background color
     * @param shadowColorID     shadow color
     * @param cornerRadius      view corner radius
     * @param shadowLength      shadow length
     * @param gravity           view gravity
     * @return view background
     */
    public static Drawable generateBackgroundWithShadow(View view, @ColorRes int backgroundColorID, @DimenRes int cornerRadius, @ColorRes int shadowColorID, @DimenRes int shadowLength, int gravity) {
        // Dimension and color resource ids are resolved here to pixels and ARGB values.
        float mCornerRadius = view.getContext().getResources().getDimension(cornerRadius);
        float mShadowLength = view.getContext().getResources().getDimension(shadowLength);
        int mShadowColor = ContextCompat.getColor(view.getContext(), shadowColorID);
        int mBackgroundColor = ContextCompat.getColor(view.getContext(), backgroundColorID);
        float shadow = 0f;

        float r = mCornerRadius;
        float[] outerR = new float[]{r, r, r, r, r, r, r, r};

        Paint pShadow = new Paint();
        pShadow.setStyle(Paint.Style.FILL);
        pShadow.setShadowLayer(r, shadow, shadow, Color.TRANSPARENT);

        RectF innerRectF = null;
        float[] innerR = null;
        Rect padding = new Rect();
        // Left and right padding always equal the shadow length; top, bottom and the vertical
        // offset depend on gravity.
        padding.left = (int) mShadowLength;
        padding.right = (int) mShadowLength;
        int offset = 0;
        switch (gravity) {
            case Gravity.CENTER:
                padding.top = (int) mShadowLength;
                padding.bottom = (int) mShadowLength;
                offset = 0;
                break;
            case Gravity.TOP:
                padding.top = (int) mShadowLength * 2;
                padding.bottom = (int) mShadowLength;
                // The int cast happens before the multiply or divide: with a shadow length of 9.5
                // px, TOP gives top 18, bottom 9 and offset -3, so the shadow is thicker above the
                // view. BOTTOM mirrors this with offset +3.
                offset = (int) mShadowLength * (-1) / 3;
                break;
            case Gravity.BOTTOM:
            default:
                padding.top = (int) mShadowLength;
                padding.bottom = (int) mShadowLength * 2;
                offset = (int) mShadowLength / 3;
                break;
        }

        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setPadding(padding);
        drawable.getPaint().setColor(mBackgroundColor);
        // Blur radius is a third of the corner radius, and the vertical offset moves the shadow
        // toward the chosen gravity.
        drawable.getPaint().setShadowLayer(mCornerRadius / 3, shadow, offset, mShadowColor);
        // Before API 28, hardware acceleration does not draw Paint shadow layers on shapes. This
        // switches the whole view to software rendering, which affects how that view draws.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, drawable.getPaint());
        drawable.setShape(new RoundRectShape(outerR, innerRectF, innerR));

        LayerDrawable ld = new LayerDrawable(new Drawable[]{drawable});
        // Insetting the single layer by the shadow length on every side leaves room inside the
        // view's bounds for the shadow to draw.
        ld.setLayerInset(0, (int) mShadowLength, (int) mShadowLength, (int) mShadowLength, (int) mShadowLength);

        return ld;
    }

    public boolean isNavigationBarAvailable() {
        // Assumes an on-screen navigation bar whenever the device lacks either a hardware Back key
        // or a hardware Home key.
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
        return (!(hasBackKey && hasHomeKey));
    }

    public static int getTextHeight(Context context, CharSequence text, int textSize,  int deviceWidth, Typeface typeface) {
        // Measures a TextView that is never attached to a window: its width is capped at
        // deviceWidth (AT_MOST) and its height is unbounded, so the height includes every wrapped
        // line. textSize is in sp.
        TextView textView = new TextView(context);
        textView.setTypeface(typeface);
        textView.setText(text, TextView.BufferType.SPANNABLE);
        int textSizeSp = textSize;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSizeSp);

        textView.measure(View.MeasureSpec.makeMeasureSpec(deviceWidth,View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
        int h = textView.getMeasuredHeight();
        return h;
    }

    public static int getTextWidth(Context context, CharSequence text, int textSize,  int deviceWidth, Typeface typeface) {
        TextView textView = new TextView(context);
        textView.setTypeface(typeface);
        textView.setText(text, TextView.BufferType.SPANNABLE);
        int textSizeSp = textSize;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSizeSp);

        // Same measurement as getTextHeight; the width returned is the longest wrapped line, never
        // more than deviceWidth.
        textView.measure(View.MeasureSpec.makeMeasureSpec(deviceWidth,View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
        int h = textView.getMeasuredWidth();
        return h;
    }

    public static byte[] sign256(byte[] key, String msg) throws Exception {
        // HMAC-SHA256 of the UTF-8 bytes of msg, keyed with the raw key bytes; returns 32 bytes.
        Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
        SecretKeySpec secret_key = new SecretKeySpec(key, sha256_HMAC.getAlgorithm());
        sha256_HMAC.init(secret_key);

        return sha256_HMAC.doFinal(msg.getBytes("UTF-8"));
    }

    public static byte[] sha1(String message, String key) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        // HMAC-SHA1 keyed with the UTF-8 bytes of key; returns 20 bytes.
        SecretKeySpec secretKey = new SecretKeySpec(key.getBytes("UTF-8"), mac.getAlgorithm());
        mac.init(secretKey);

        return mac.doFinal(message.getBytes("UTF-8"));
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Each byte becomes two lowercase hex digits: -1 becomes 255, giving "ff", and 10 is
            // zero-padded to "0a". An empty array gives "".
            int digital = bytes[i];

            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }

        return md5str.toString();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Also true while the network is still connecting; false when there is no active network.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }

    public static String getTimeString(Context context, Date date) {
        // Age in whole seconds. Up to 60 seconds old, and any future date (negative age), shows
        // the "just now" string.
        Long time = new Date().getTime() - date.getTime();
        long diff = time / 1000;
        if (diff > 60) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            // applyLocalizedPattern replaces the pattern passed to the constructor, so only this
            // second pattern is used for output.
            dateFormat.applyLocalizedPattern("MMM dd, yyyy  h:mma");
            return dateFormat.format(date);
        } else {
            return context.getString(R.string.review_just_now);
        }
    }

    public static String getFormattedTimeString(Context context, Date date, String pattern) {
        Long time = new Date().getTime() - date.getTime();
        long diff = time / 1000;
        if (diff > 60) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            // Same as getTimeString, but the caller supplies the output pattern.
            dateFormat.applyLocalizedPattern(pattern);
            return dateFormat.format(date);
        } else {
            return context.getString(R.string.review_just_now);
        }
    }

    public static boolean isValidEmail(String email) {
        String base = "^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$";

        return email.matches(base);
    }

    public static String makeCapitalizedString(String value) {
        // Null and empty both give null. Case changes follow the default locale: "hELLO" gives
        // "Hello".
        if (value == null || value.isEmpty()) {
            return null;
        }

        if (value.length() == 1) {
            return value.toUpperCase();
        }

        return value.substring(0, 1).toUpperCase() + value.substring(1).toLowerCase();
    }

    public static DCRegionModel getClosestCity(List<DCRegionModel> cities) {
        if (cities == null || cities.isEmpty()) {
            return null;
        }

        DCRegionModel selectedCity = cities.get(0);

        // A linear scan that keeps the first city on ties. With no device location every distance
        // is 1000.0, so the first city in the list wins.
        double minimumDistance = getDistance(selectedCity.getCenterLatitude(), selectedCity.getCenterLongitude());

        for(int i = 1; i < cities.size(); i++) {
            double distance = getDistance(cities.get(i).getCenterLatitude(), cities.get(i).getCenterLongitude());
            if (minimumDistance > distance) {
                minimumDistance = distance;
                selectedCity = cities.get(i);
            }
        }
        return selectedCity;
    }

    public static String getResizedImageUrl(String url, int width, int height, int quality) {
        if (url == null) { return null; }
        // Chooses the query separator: "a.jpg" gets "?", a URL that already has a query gets "&",
        // and a URL ending in "?" gets nothing added before the image-processing path.
        String format = "?";
        if (url.endsWith("?")){
            format = "";
        } else if (url.contains("?")) {
            format = "&";
        }
        String result = url + format + "imageView2/1/w/" + width + "/h/" + height + "/q/" + quality + "|imageslim";
        return result;
    }

    public static String getProcessName(Context cxt) {
        if (cxt == null) {
            return null;
        }
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            // Finds this process among the running ones by pid. Returns null if the context, the
            // service or the list is missing, or if no entry matches.
            if (procInfo.pid == android.os.Process.myPid()) {
                return procInfo.processName;
            }
        }
        return null;
    }

    public static void setTransparentStatus(Activity activity) {
        Window window = activity.getWindow();
        // Lets the window draw under both system bars and makes both bars transparent. Views then
        // need their own insets, as fitSystemBarsForAndroid15 applies.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            // API 30 and above use setDecorFitsSystemWindows; older versions use the equivalent
            // system UI layout flags.
            window.setDecorFitsSystemWindows(false);
        } else {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
        }
    }

    // 获取唯一的 ID
    public static String getDeviceId(Context context) {
        // A stored UUID takes priority. A derived ID is not saved here, so it is computed again on
        // each call until something stores one.
        String deviceId = DCPreferencesUtils.getUUID(context);

        if (deviceId == null || deviceId.isEmpty()) {

        } else {
            return deviceId;
        }

        try{

            // we make this look like a valid IMEI
            String m_szDevIDShort = "35";
            if (Build.BOARD != null) m_szDevIDShort += Build.BOARD.length() % 10;
            if (Build.BRAND != null) m_szDevIDShort += Build.BRAND.length() % 10;
            if (Build.DEVICE != null) m_szDevIDShort += Build.DEVICE.length() % 10;
            if (Build.DISPLAY != null) m_szDevIDShort += Build.DISPLAY.length() % 10;
            if (Build.HOST != null) m_szDevIDShort += Build.HOST.length() % 10;
            if (Build.ID != null) m_szDevIDShort += Build.ID.length() % 10;
            if (Build.MANUFACTURER != null) m_szDevIDShort += Build.MANUFACTURER.length() % 10;
            if (Build.MODEL != null) m_szDevIDShort += Build.MODEL.length() % 10;
            if (Build.PRODUCT != null) m_szDevIDShort += Build.PRODUCT.length() % 10;
            if (Build.TAGS != null) m_szDevIDShort += Build.TAGS.length() % 10;
            if (Build.TYPE != null) m_szDevIDShort += Build.TYPE.length() % 10;
            if (Build.USER != null) m_szDevIDShort += Build.USER.length() % 10;

            String m_szSerial = Build.getRadioVersion();
            if (m_szSerial != null) {
                // The high 64 bits come from the hashCode of the digit string and the low bits
                // from the radio version's hashCode, or from a fixed constant when there is none.
                // Each int is sign-extended to a long.
                UUID deviceUuid = new UUID(m_szDevIDShort.hashCode(), m_szSerial.hashCode());
                return deviceUuid.toString();
            }
            else {
                UUID deviceUuid = new UUID(m_szDevIDShort.hashCode(), -284840886);
                return deviceUuid.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only if building the ID throws; the caller then gets an empty string.
        return "";
    }

    static public void fitSystemBarsForAndroid15(View rootView) {
        // The id and background are set on every API level; only API 35 and above also get the
        // inset listener.
        rootView.setId(R.id.dc_activity_logic_root);
        rootView.setBackgroundResource(R.color.colorBackground);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            rootView.setFitsSystemWindows(true);

            // 适配 Android 15 edge-to-edge，避免系统栏遮挡内容。
            rootView.setOnApplyWindowInsetsListener((v, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsets.Type.systemBars());
                Object tag = rootView.getTag();
                // A root tag of null or Boolean true applies the top inset. Any other tag, such as
                // false, sets top padding to 0 so content can draw under the status bar.
                boolean shouldApplyTopInset = (tag == null || Objects.equals(tag, true));

                // 维持 setFitsSystemWindows(true) 后再安全叠加 padding
                rootView.setPadding(
                        systemBars.left,
                        shouldApplyTopInset ? systemBars.top : 0,
                        systemBars.right,
                        systemBars.bottom
                );
                // Returning the insets without consuming them lets child views receive them too.
                return insets; // 保持不断开链路
            });
        }
    }

    public static <T, R> List<T> filter(List<T> list, Function<T, R> keyMapper) {
        if (list == null || keyMapper == null) {
            // A null list or mapper returns the input list itself rather than a new list.
            return list;
        }
        // Keeps the first item for each distinct key, in order: items with keys a, b, a give items
        // 1 and 2. All null keys count as one key.
        HashSet<R> seen = new HashSet<>();
        ArrayList<T> out = new ArrayList<>();
        for (T item : list) {
            R key = keyMapper.apply(item);
            if (!seen.contains(key)) {
                out.add(item);
                seen.add(key);
            }
        }
        return out;
    }

    // 字符串空值保护：避免拼接字符串时出现 "null"
    public static String nonnull(String value) {
        return value == null ? "" : value;
    }

    // 通用空值保护
    public static <T, R> R nonnull(Function<T, R> resolver, T source, R defaultValue) {
        // resolver is never called for a null source; a null mapping result also gives
        // defaultValue.
        if (source == null) {
            return defaultValue;
        }
        R mappedValue = resolver.apply(source);
        return mappedValue == null ? defaultValue : mappedValue;
    }

    static public Integer safeInteger(String value) {
        // String转Integer工具
        if (value == null || value.isEmpty()) {
            Timber.e("safe integer empty value:%s", value);
            return null;
        }
        try {
            // "42" gives 42. " 42", "4.2" and values outside the int range log an error and return
            // null.
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            Timber.e("safe integer error:%s",value);
            return null;
        }
    }
}
