/*
 * Static helpers that read and write app state in the default SharedPreferences: the session user,
 * region, language, booking phone numbers, draft review keys, popup history and deep-link source.
 * Objects are stored as JSON strings through JsonSerializer and rebuilt on read. Writes use apply,
 * so they change the in-memory values at once and reach disk in the background. clearSessionData
 * removes the per-user entries that the add and set methods write, while language, region, drafts
 * and the agreement flag survive a sign-out.
 */
package asia.diningcity.android.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCRegionModel;

import app.enums.AppLanguage;
import json.JsonSerializer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import com.google.gson.reflect.TypeToken;

public class PreferenceUtils {

    private static final String PREF_KEY_ADVERTISEMENT_POPUP_VIEW_HISTORY = "PREF_KEY_ADVERTISEMENT_POPUP_VIEW_HISTORY";
    private static final String PREF_KEY_DEEP_LINK_SOURCE = "PREF_KEY_DEEP_LINK_SOURCE";
    private static final String PREF_KEY_DEEP_LINK_SOURCE_DATE = "PREF_KEY_DEEP_LINK_SOURCE_DATE";
    private static final String PREF_KEY_DRAFT_REVIEWS = "PREF_KEY_DRAFT_REVIEWS";
    /**
     * The public keys are read or written directly elsewhere; PushHelper reads the badge flag and
     * writes the installed flag.
     */
    public static final String PREF_KEY_HUAWEI_BADGE_INIT = "PREF_KEY_HUAWEI_BADGE_INIT";
    public static final String PREF_KEY_INSTALLED = "PREF_KEY_INSTALLED";
    private static final String PREF_KEY_LANGUAGE = "PREF_KEY_LANGUAGE";
    private static final String PREF_KEY_LAST_PAYMENT_METHOD = "PREF_KEY_LAST_PAYMENT_METHOD";
    private static final String PREF_KEY_MY_INVITE_CODE = "PREF_KEY_MY_INVITE_CODE";
    private static final String PREF_KEY_PRE_BOOKING_HISTORY = "PREF_KEY_PRE_BOOKING_HISTORY";
    private static final String PREF_KEY_UUID = "PREF_KEY_UUID";
    public static final String PREF_KEY_USER_AGREEMENT_ACCEPTED = "PREF_KEY_USER_AGREEMENT_ACCEPTED";
    private static final String PREF_KEY_USER_INFO = "logged_in_user";
    public static final String PREF_LOGGED_IN = "logged_in_status";
    public static final String PREF_REGION_DEFAULT = "current_region";

    /**
     * Keeps a JSON list of booking ids under the history key, and each booking's phone number
     * under a key equal to the booking id itself. Example: with history ["12"], adding "34" with
     * "555" gives history ["12","34"] and key "34" holding "555". Adding "12" again only rewrites
     * the number under "12". A null booking id is ignored.
     */
    public static void addPreBookingHistory(final Context context, final String bookingId, final String phoneNumber) {
        if (bookingId == null) return;
        List<String> bookingIds = null;
        final String jsonStr = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_KEY_PRE_BOOKING_HISTORY, null);
        if (jsonStr != null) {
            // Deserialized as a raw List; the loop below expects every element to be a String.
            bookingIds = new JsonSerializer().fromJson(List.class, jsonStr);
        }
        if (bookingIds != null) {
            for (String existingBookingId : bookingIds) {
                if (existingBookingId.equals(bookingId)) {
                    androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)
                            .edit()
                            .putString(bookingId, phoneNumber)
                            .apply();
                    // A duplicate id leaves the history list untouched.
                    return;
                }
            }
        } else {
            bookingIds = new ArrayList<>();
        }
        bookingIds.add(bookingId);
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(PREF_KEY_PRE_BOOKING_HISTORY, new JsonSerializer().toJson(bookingIds))
                .apply();
        // Written in a separate apply after the history. A null phone number removes this key,
        // since putString with null acts as remove in SharedPreferences.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(bookingId, phoneNumber)
                .apply();
    }

    /**
     * Signs the user out locally. It drops the login flag and the stored member, every phone
     * number recorded by addPreBookingHistory along with its id list, and the last payment method,
     * popup history and UUID. Language, region, invite code, deep-link source, draft reviews and
     * the agreement flag are kept.
     */
    public static void clearSessionData(final Context context) {
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .remove(PREF_LOGGED_IN)
                .remove(PREF_KEY_USER_INFO)
                .apply();

        final List<String> bookingIds;
        final String jsonStr = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_KEY_PRE_BOOKING_HISTORY, null);
        if (jsonStr != null) {
            bookingIds = new JsonSerializer().fromJson(List.class, jsonStr);
        } else {
            bookingIds = null;
        }

        if (bookingIds != null) {
            final SharedPreferences.Editor editor = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).edit();
            for (String bookingId : bookingIds) {
                // Only ids whose key currently holds a string are removed. All these removals and
                // the history key go through one editor and one apply.
                if (getPreference(context, bookingId) != null) {
                    editor.remove(bookingId);
                }
            }
            editor.remove(PREF_KEY_PRE_BOOKING_HISTORY);
            editor.apply();
        }

        androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .remove(PREF_KEY_LAST_PAYMENT_METHOD)
                .apply();

        androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .remove(PREF_KEY_ADVERTISEMENT_POPUP_VIEW_HISTORY)
                .apply();

        androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .remove(PREF_KEY_UUID)
                .apply();
    }

    /**
     * Returns the region saved by setCurrentRegion. An absent key is handed to the serializer as
     * an empty string, and PushHelper.reportDeviceToken treats a null result as no region.
     */
    public static DCRegionModel getCurrentRegion(final Context context) {
        final String jsonStr = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_REGION_DEFAULT, "");
        return new JsonSerializer().fromJson(DCRegionModel.class, jsonStr);
    }

    /**
     * Returns the list of preference keys under which draft reviews are saved. The Gson TypeToken
     * carries the generic List<String> type, which a Class literal cannot.
     */
    public static List<String> getDraftReviews(final Context context) {
        final String jsonStr = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_KEY_DRAFT_REVIEWS, "");
        return new JsonSerializer().fromJsonOfType(jsonStr, new TypeToken<List<String>>() {}.getType());
    }

    /**
     * Returns the saved language. When none is saved, it derives one from the device locale and
     * stores it, so later locale changes no longer affect the result. Example: zh with script Hans
     * gives chineseSimplified, and zh with another script such as Hant gives chineseTraditional.
     * Without a script, zh with country CN gives simplified and zh-TW gives traditional. Any
     * non-Chinese locale gives english.
     */
    public static AppLanguage getLanguage2(final Context context) {
        String val = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_KEY_LANGUAGE, null);
        if (val == null) {
            if ("zh".equals(Locale.getDefault().getLanguage())) {
                final String scriptCode = Locale.getDefault().getScript();
                if (scriptCode != null && !scriptCode.isEmpty()) {
                    if (scriptCode.equalsIgnoreCase("hans")) {
                        setLanguage(context, AppLanguage.chineseSimplified);
                        val = AppLanguage.chineseSimplified.id();
                    } else {
                        setLanguage(context, AppLanguage.chineseTraditional);
                        val = AppLanguage.chineseTraditional.id();
                    }
                } else {
                    if (Locale.getDefault().getCountry().equalsIgnoreCase("cn")) {
                        setLanguage(context, AppLanguage.chineseSimplified);
                        val = AppLanguage.chineseSimplified.id();
                    } else {
                        setLanguage(context, AppLanguage.chineseTraditional);
                        val = AppLanguage.chineseTraditional.id();
                    }
                }
            } else {
                setLanguage(context, AppLanguage.english);
                val = AppLanguage.english.id();
            }
        }
        return AppLanguage.fromId(val);
    }

    /**
     * Counterpart of setLoggedInUser; clearSessionData removes this entry.
     */
    public static DCMemberModel getLoggedInUser(final Context context) {
        final String jsonStr = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_KEY_USER_INFO, "");
        return new JsonSerializer().fromJson(DCMemberModel.class, jsonStr);
    }

    /**
     * Returns null when no invite code has been stored.
     */
    public static String getInviteCode(final Context context) {
        return androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_KEY_MY_INVITE_CODE, null);
    }

    /**
     * Returns null when nothing is stored, unlike getDraftReviews, which always calls the
     * serializer. clearSessionData removes this entry.
     */
    public static Set<Integer> getPopupViewHistory(final Context context) {
        final String jsonStr = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_KEY_ADVERTISEMENT_POPUP_VIEW_HISTORY, null);
        return jsonStr == null ? null : new JsonSerializer().fromJsonOfType(jsonStr, new TypeToken<Set<Integer>>() {}.getType());
    }

    /**
     * Reads a raw string under any key, such as a booking id written by addPreBookingHistory. A
     * null key returns null without touching preferences.
     */
    public static String getPreference(final Context context, final String key) {
        if (key == null) return null;
        return androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }

    /**
     * Drops the key from the draft list, saves the shorter list and deletes the draft stored under
     * that key, all in one apply. When no list is stored, apply commits an empty edit.
     */
    public static void removeDraftReview(final Context context, final String key) {
        final SharedPreferences.Editor editor = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).edit();
        final JsonSerializer json = new JsonSerializer();
        final List<String> reviews = getDraftReviews(context);
        if (reviews != null) {
            reviews.remove(key);
            editor.putString(PREF_KEY_DRAFT_REVIEWS, json.toJson(reviews));
            editor.putString(key, null);
        }
        editor.apply();
    }

    /**
     * Same steps as removeDraftReview, for a key built from the restaurant prefix and id. For
     * example, id 42 gives PREF_KEY_RESTAURANT_DRAFT_REVIEW_PREFIX_42, and a null id yields the
     * suffix "null".
     */
    public static void removeRestaurantDraftReview(final Context context, final Integer restaurantId) {
        final SharedPreferences.Editor editor = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).edit();
        final JsonSerializer json = new JsonSerializer();
        final List<String> reviews = getDraftReviews(context);
        if (reviews != null) {
            reviews.remove("PREF_KEY_RESTAURANT_DRAFT_REVIEW_PREFIX_" + restaurantId);
            editor.putString(PREF_KEY_DRAFT_REVIEWS, json.toJson(reviews));
            editor.putString("PREF_KEY_RESTAURANT_DRAFT_REVIEW_PREFIX_" + restaurantId, null);
        }
        editor.apply();
    }

    /**
     * Saves the region as JSON. Its id is what reportDeviceToken sends with the device token, and
     * a region id of 0 stops that report.
     */
    public static void setCurrentRegion(Context context, DCRegionModel region) {
        final SharedPreferences.Editor editor = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(PREF_REGION_DEFAULT, new JsonSerializer().toJson(region));
        editor.apply();
    }

    /**
     * Stores the source together with the current time in milliseconds since the epoch in one
     * edit, so both change together. A null source keeps any earlier pair.
     */
    public static void saveDeepLinkSource(final Context context, final String source) {
        if (source == null) return;
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(PREF_KEY_DEEP_LINK_SOURCE, source)
                .putLong(PREF_KEY_DEEP_LINK_SOURCE_DATE, new Date().getTime())
                .apply();
    }

    /**
     * Stores the language id, which getLanguage2 maps back with AppLanguage.fromId.
     */
    public static void setLanguage(final Context context, final AppLanguage language) {
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(PREF_KEY_LANGUAGE, language.id())
                .apply();
    }

    /**
     * Saves the member as JSON and then sets AppState.member in memory.
     * PushHelper.reportDeviceToken skips reporting while that field is null.
     */
    public static void setLoggedInUser(final Context context, final DCMemberModel userModel) {
        final SharedPreferences.Editor editor = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(PREF_KEY_USER_INFO, new JsonSerializer().toJson(userModel));
        editor.apply();
        // The stored member is the signed-in one whose token requests carry.
        app.enums.AppState.member = userModel;
    }

    /**
     * Sets the public agreement flag to true; no method in this class clears it.
     */
    public static void setUserAgreementAccepted(Context context) {
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(PREF_KEY_USER_AGREEMENT_ACCEPTED, true)
                .apply();
    }
}
