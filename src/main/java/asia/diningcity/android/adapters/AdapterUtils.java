package asia.diningcity.android.adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.sdk.android.error.ErrorCode;
import com.alibaba.sdk.android.error.ErrorDefine;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.huawei.hms.support.log.HMSLog;
import com.tencent.mm.opensdk.utils.Log;

import analytics.AnalyticsUtils;
import asia.diningcity.android.ui.event.data.EventTrackingHelper;
import asia.diningcity.android.viewmodels.MatomoTracker;
import attributes.AttributeName;
import checks.ValueChecker;
import app.forms.CountryInfo;
import sizing.SizeCalculator;
import tuples.ValuePair;
import app.enums.AnalyticsEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xml.sax.Attributes;

/**
 * Static helpers only; being abstract, the class itself cannot be instantiated.
 */
public abstract class AdapterUtils {
    /**
     * The message is appended to the caller's builder, which stays changed afterwards. A null
     * message appends the text "null".
     */
    public static void logHmsError(Exception exception, StringBuilder sb, String str) {
        sb.append(exception.getMessage());
        HMSLog.e(str, sb.toString());
    }

    public static void logWechatError(Exception exception, StringBuilder sb, String str) {
        sb.append(exception.getMessage());
        Log.e(str, sb.toString());
    }

    /**
     * Same as logHmsError: the message is added to whatever prefix sb already holds, and the
     * result is passed on with tag str.
     */
    public static void logSecureError(Exception exception, StringBuilder sb, String str) {
        sb.append(exception.getMessage());
        com.huawei.secure.android.common.encrypt.utils.b.b(str, sb.toString());
    }

    /** Appends the value and then the suffix to the caller's builder and returns its text. */
    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static int sumFour(int i, int i2, int i3, int i4) {
        return ((i + i2) + i3) + i4;
    }

    /**
     * The first three values are summed before SizeCalculator sees them, and i5 is added
     * afterwards, e.g. (1,2,3,4,5) gives compute(6,4)+5.
     */
    public static int computeOffset(int i, int i2, int i3, int i4, int i5) {
        return SizeCalculator.compute(i + i2 + i3, i4) + i5;
    }

    /**
     * Returns the enum ordinal, so reordering AttributeName constants changes every result.
     */
    public static int getAttributeOrdinal(Attributes attributes, int i) {
        return AttributeName.fromString(attributes.getLocalName(i)).ordinal();
    }

    public static View inflateLayout(ViewGroup viewGroup, int i, ViewGroup viewGroup2, boolean z) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup2, z);
    }

    /**
     * Returns the singleton instance, not necessarily the tracker that recorded the label.
     */
    public static MatomoTracker applyId(AnalyticsEvent analyticsEvent, MatomoTracker matomoTracker, String str) {
        matomoTracker.trackLabel(str, analyticsEvent.id());
        return MatomoTracker.getInstance();
    }

    public static ErrorCode buildSdkError(ErrorDefine errorDefine, String str, String str2, String str3) {
        return errorDefine.defineSdkError(str).msg(str2).solution(str3).build();
    }

    public static FieldDescriptor withTag(int i, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(i).build()).build();
    }

    public static ValuePair buildEntry(String str, String str2, String str3, String str4) {
        return new ValuePair(str4, new CountryInfo(str, str2, str3));
    }

    /**
     * i counts from the end, starting at 1: with size 5, i=1 gives index 4 and i=2 gives index 3.
     * i=0 or i>size throws.
     */
    public static Object getFromEnd(int i, ArrayList arrayList) {
        return arrayList.get(arrayList.size() - i);
    }

    /**
     * i2 is the start index and i is the number of characters dropped from the end, e.g.
     * (1,2,"abcdef") gives "cde". Throws if i2 > length-i.
     */
    public static String substringTrimmed(int i, int i2, String str) {
        return str.substring(i2, str.length() - i);
    }

    public static String appendInt(int i, String str) {
        return new StringBuilder(str).append(i).toString();
    }

    public static String appendUri(Uri uri, String str) {
        return new StringBuilder(str).append(uri).toString();
    }

    public static String concat(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    public static String concatFive(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString();
    }

    /**
     * The flag comes before the text, e.g. (" x", sb, true) appends "true x". sb is modified.
     */
    public static String appendFlagAndText(String str, StringBuilder sb, boolean z) {
        sb.append(z);
        sb.append(str);
        return sb.toString();
    }

    public static String appendIntThenText(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static StringBuilder newBuilderWithSuffix(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2);
    }

    public static StringBuilder newConcatBuilder(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
    }

    /**
     * LinkedHashMap keeps insertion order: base params first, then whatever EventTrackingHelper
     * adds for str2/num and str3/str4.
     */
    public static LinkedHashMap buildParamsMap(String str, String str2, Integer num, String str3, String str4) {
        LinkedHashMap k0 = AnalyticsUtils.toLinkedHashMap(EventTrackingHelper.buildBaseParams(str));
        EventTrackingHelper.putIfNotNull(k0, str2, num);
        EventTrackingHelper.putIfNotEmpty(k0, str3, str4);
        return k0;
    }

    public static Map singletonMap(String str, String str2) {
        return AnalyticsUtils.singleEntryMap(new ValuePair(str, str2));
    }

    /**
     * Checks run in argument order; if one throws, the later values are not checked.
     */
    public static void verifyCodes(int i, int i2, int i3, int i4, int i5) {
        ValueChecker.check(i);
        ValueChecker.check(i2);
        ValueChecker.check(i3);
        ValueChecker.check(i4);
        ValueChecker.check(i5);
    }

    public static void logHmsInfo(int i, String str, String str2) {
        HMSLog.i(str2, new StringBuilder(str).append(i).toString());
    }

    /**
     * The ints are boxed. If str equals str2, the second put overwrites the first, so i2 wins.
     */
    public static void putTwoEntries(int i, HashMap hashMap, String str, int i2, String str2) {
        hashMap.put(str, i);
        hashMap.put(str2, i2);
    }

    /**
     * j is a currentTimeMillis() start time. The elapsed ms come before str, e.g. a start 250 ms
     * ago gives "250" + str.
     */
    public static void logElapsedSecure(long j, StringBuilder sb, String str, String str2) {
        sb.append(System.currentTimeMillis() - j);
        sb.append(str);
        com.huawei.secure.android.common.ssl.util.e_2.a(str2, sb.toString());
    }

    public static void logAndroidError(Exception exception, StringBuilder sb, String str) {
        sb.append(exception.getMessage());
        android.util.Log.e(str, sb.toString());
    }

    /**
     * The map is handed to trackEvent with str4, not returned.
     */
    public static void buildBodyMap(String str, String str2, String str3, String str4) {
        LinkedHashMap k0 = AnalyticsUtils.toLinkedHashMap(EventTrackingHelper.buildBaseParams(str));
        EventTrackingHelper.putIfNotEmpty(k0, str2, str3);
        EventTrackingHelper.trackEvent(k0, str4);
    }
}
