/*
 * Static helpers used across screens: formatting distances, prices and capitalized text, parsing
 * integers and ISO timestamps, measuring text and system bar heights, building resized image URLs,
 * and lookups against AppState, CurrentLocation, the current region and the package manager. The
 * methods keep no state of their own; the only shared field is the public wxApi handle, which
 * WxMiniProgramLauncher reads when sending requests.
 */
package asia.diningcity.android.utilities;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.model.DCRegionModel;

import app.enums.AppState;
import app.enums.MerchantStatus;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import logging.AppLogger;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppUtils {
    /**
     * Gives the root the container id and the pressed-color background; only on API 35 and above
     * does it also fit system windows and install a SystemBarsInsetsListener.
     */
    public static void configureRootLayout(ViewGroup rootView) {
        rootView.setId(R.id.container);
        rootView.setBackgroundResource(R.color.colorPressed);
        if (Build.VERSION.SDK_INT >= 35) {
            rootView.setFitsSystemWindows(true);
            rootView.setOnApplyWindowInsetsListener(new SystemBarsInsetsListener(rootView));
        }
    }

    /**
     * Returns "" for null, zero or negative input. Example: 999.6 is below 1000 and rounds to
     * "1000 m", while 1234 becomes "1.2 km".
     */
    public static String formatDistance(Double distanceMeters) {
        // 1. Handle null or invalid (<= 0) input
        if (distanceMeters == null || distanceMeters <= 0) {
            return "";
        }
        // 2. Format logic based on distance size
        if (distanceMeters < 1000) {
            // Format as integer (m)
            // Locale.US prevents issues with localized number formatting (e.g., 1.000,0 m)
            return String.format(Locale.US, "%d m", Math.round(distanceMeters));
        } else {
            // Format as float (km)
            // Converts meters to kilometers (divide by 1000)
            double distanceKm = distanceMeters / 1000.0;
            return String.format(Locale.US, "%.1f km", distanceKm);
        }
    }

    public static int getActionBarHeight(FragmentActivity activity) {
        TypedValue tv = new TypedValue();
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            // Converts the theme's actionBarSize to pixels for the current display; if the theme
            // lacks the attribute, the zeroDp dimension is returned.
            return TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
        }

        // Fallback for safety
        return activity.getResources().getDimensionPixelSize(R.dimen.zeroDp);
    }

    /**
     * Zero and null both give "0.00". Otherwise DecimalFormat groups thousands and keeps two
     * decimals, e.g. 1234.5 gives "1,234.50"; the separators follow the default locale.
     */
    public static String formatPrice(Double price) {
        if (price == null || price == 0) {
            return "0.00";
        }
        DecimalFormat formatter = new DecimalFormat("#,##0.00");
        return formatter.format(price);
    }

    public static String getCurrencySymbol(Context context) {
        // Default symbol literal, used when no current region or region currency is stored.
        String string = "\uffe5";
        DCRegionModel currentRegion = PreferenceUtils.getCurrentRegion(context);
        if (currentRegion != null && currentRegion.getCurrency() != null) {
            string = currentRegion.getCurrency();
        }
        return string;
    }

    /**
     * Returns the last fragment in the manager's list, or null when there is no manager or no
     * fragment.
     */
    public static Fragment getTopFragment() {
        if (AppState.fragmentManager == null ||
                AppState.fragmentManager.getFragments() == null ||
                AppState.fragmentManager.getFragments().size() == 0) {
            return null;
        }
        List<Fragment> fragments = AppState.fragmentManager.getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    public static Double distanceToUserKm(Double lat, Double lon) {
        float[] results = new float[2];
        if (CurrentLocation.latitude == null || CurrentLocation.longitude == null) {
            // Without a known user location this returns 1000.0 rather than null, so callers
            // always get a number.
            return 1000.0;
        }
        // lat and lon are unboxed here, so both must be non-null; results[0] receives the distance
        // in metres.
        Location.distanceBetween(CurrentLocation.latitude, CurrentLocation.longitude, lat, lon, results);
        double distanceKm = results[0] / 1000f; // metres to kilometres
        int decimalPlace = 1;
        double power = Math.pow(10, decimalPlace);
        // Rounds to one decimal: 2345 m gives 2.345 km, 23.45 rounds to 23, and dividing back
        // gives 2.3.
        return ((double) Math.round(distanceKm * power)) / power;
    }

    public static int dpToPx(int dp, Context context) {
        if (context == null) {
            return 0;
        }
        // The cast truncates: 10 dp at density 2.625 is 26.25 and returns 26. A null context gives
        // 0.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static String buildResizedImageUrl(int w, int h, String source) {
        String arg = source;
        if (arg == null) {
            return null;
        }

        String delim = "";
        // Picks the query separator: "a.jpg" gets "?", "a.jpg?x=1" gets "&", and "a.jpg?" gets
        // none, so the resize parameters always start a new query item.
        if (arg.endsWith("?")) {
            delim = "";
        } else if (arg.contains("?")) {
            delim = "&";
        } else {
            delim = "?";
        }

        // The builder holds the source, the separator and the width segment; the height and the
        // trailing option string are passed to AdapterUtils.appendAndBuild.
        return AdapterUtils.appendAndBuild(new StringBuilder().append(source).append(delim)
                .append("imageView2/1/w/").append(w).append("/h/"), h, "/q/100|imageslim");
    }

    public static String getStatusText(Context context, MerchantStatus status) {
        String text = "";
        if (status == null) {
            return text;
        }
        // Only the three listed statuses have text; any other status, like a null one, yields "".
        switch (status) {
            case closed:
                text = context.getString(R.string.statusClosed);
                break;
            case temporarilyClosed:
                text = context.getString(R.string.statusTemporaryClose);
                break;
            case moved:
                text = context.getString(R.string.statusMoved);
                break;
            default:
                text = "";
                break;
        }
        return text;
    }

    public static int getStatusBarHeight(FragmentActivity activity) {
        Rect r = new Rect();
        Window w = activity.getWindow();
        w.getDecorView().getWindowVisibleDisplayFrame(r);
        // The visible frame's top edge serves as the bar height when it is positive; the system
        // dimen and then zeroDp are the fallbacks.
        int statusBarHeight = r.top;
        //  Fallback if Rect is zero (can happen at startup)
        if (statusBarHeight > 0) {
            return statusBarHeight;
        }
        //  Official resource fallback
        int resourceId = activity.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return activity.getResources().getDimensionPixelSize(resourceId);
        }
        //  Still no luck – let's grab a safe default in pixels
        return activity.getResources().getDimensionPixelOffset(R.dimen.zeroDp);
    }

    public static int measureTextHeight(
            Context context, CharSequence text, int sp, int maxWidth, Typeface typeface) {
        TextView tv = new TextView(context);
        tv.setTypeface(typeface);
        tv.setText(text, TextView.BufferType.SPANNABLE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        // Width is capped at maxWidth and height is unspecified, so the text wraps and the
        // measured height grows with its lines.
        tv.measure(
                View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int measuredHeight = tv.getMeasuredHeight();
        return measuredHeight;
    }

    public static int measureTextWidth(
            Context context, CharSequence text, int sp, int maxWidth, Typeface typeface) {
        TextView tv = new TextView(context);
        tv.setTypeface(typeface);
        tv.setText(text, TextView.BufferType.SPANNABLE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        // Measured exactly as in measureTextHeight; the result is the text's own width, capped at
        // maxWidth.
        tv.measure(
                View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int measuredWidth = tv.getMeasuredWidth();
        return measuredWidth;
    }

    public static String getAppVersionName(final Context context) {
        String TAG = "Treadmill Trails";
        try {
            String versionName = null;
            PackageManager packageManager = context.getPackageManager();
            // Flag 0 asks for no extra package details; only versionName is read. A missing
            // package is logged and null is returned.
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.i(TAG, "registerUser: " + e.getLocalizedMessage());
        }
        return null;
    }

    /**
     * Shared WeChat API handle with no initializer here; WxMiniProgramLauncher sends its requests
     * through it.
     */
    public static IWXAPI wxApi;

    /** The main-thread handler that AppUtils2 keeps. */
    public static Handler getMainHandler() {
        return AppUtils2.getMainHandler();
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            // Existence is decided only by whether getPackageInfo throws NameNotFoundException.
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Example: "hELLO" gives "Hello" and "a" gives "A"; null or empty input gives null. Case
     * changes use the default locale.
     */
    public static String capitalize(String str) {
        if (str == null || str.isEmpty()) {
            return null;
        }
        if (str.length() == 1) {
            return str.toUpperCase();
        } else {
            return str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
        }
    }

    public static Date parseIsoDate(String arg) {
        // The pattern needs milliseconds and an offset such as Z or +08:00; text that does not
        // parse is printed and null is returned. A new formatter per call means no
        // SimpleDateFormat instance is shared between threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        Date date = null;
        try {
            date = dateFormat.parse(arg);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Example: "42" gives 42, while "4x", null and "" give null, each logged through AppLogger. An
     * overflowing value such as "3000000000" also throws NumberFormatException and gives null.
     */
    public static Integer parseIntSafe(String arg) {
        Integer val = null;
        if (arg != null && !arg.isEmpty()) {
            try {
                val = Integer.parseInt(arg);
            } catch (NumberFormatException ex) {
                AppLogger.INSTANCE.error("safe integer error:%s", new Object[]{arg});
                val = null;
            }
        } else {
            AppLogger.INSTANCE.error("safe integer empty value:%s", new Object[]{arg});
        }
        return val;
    }

}
