/*
 * Keeps the app's small persisted settings and histories in the default shared preferences, each
 * under one of the key constants below, with a static setter, getter and often a remover per
 * value. Objects and lists are stored as Gson JSON strings and doubles as raw long bits, since the
 * store has no double type. Writes go through apply(), so the in-memory store changes at once and
 * the disk write follows later. Some entries are linked: setEventAccess records each event id in
 * the pre-booking list, the draft review index lists the per-restaurant draft keys, and
 * deleteUserData clears the signed-in member along with several other entries.
 */
package asia.diningcity.android.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import asia.diningcity.android.global.DCLocaleLanguageType;
import asia.diningcity.android.global.DCPaymentChannelType;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCRegionModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * All members are static, and every read or write opens the same default preferences, so no
 * instance is needed and each call sees the changes applied by earlier ones.
 */
public class DCPreferencesUtils {
	/**
	 * Login flag and the JSON of the signed-in member; deleteUserData removes both together.
	 */
	public static final String PREF_KEY_LOGGED_IN_PREF = "logged_in_status";
	public static final String PREF_KEY_LOGGED_IN_USER = "logged_in_user";
	public static final String PREF_KEY_CURRENT_REGION = "current_region";
	public static final String PREF_KEY_LANGUAGE = "PREF_KEY_LANGUAGE";
	public static final String PREF_KEY_LATITUDE = "PREF_KEY_LATITUDE";
	public static final String PREF_KEY_LONGITUDE = "PREF_KEY_LONGITUDE";
	public static final String PREF_KEY_WEIXIN_REFRESH_TOKEN = "PREF_KEY_WEIXIN_REFRESH_TOKEN";
	public static final String PREF_KEY_SEARCH_HISTORY = "PREF_KEY_SEARCH_HISTORY";
	public static final String PREF_KEY_QUICK_MENU_TOOLTIP_VIEWED = "PREF_KEY_QUICK_MENU_TOOLTIP_VIEWED";
	public static final String PREF_KEY_EVENT_SEARCH_HISTORY = "PREF_KEY_EVENT_SEARCH_HISTORY";
	public static final String PREF_KEY_PRE_BOOKING_HISTORY = "PREF_KEY_PRE_BOOKING_HISTORY";
	public static final String PREF_KEY_MY_INVITE_CODE = "PREF_KEY_MY_INVITE_CODE";
	public static final String PREF_KEY_DEEP_LINK_SOURCE = "PREF_KEY_DEEP_LINK_SOURCE";
	public static final String PREF_KEY_DEEP_LINK_SOURCE_DATE = "PREF_KEY_DEEP_LINK_SOURCE_DATE";
	public static final String PREF_KEY_USER_AGREEMENT_ACCEPTED = "PREF_KEY_USER_AGREEMENT_ACCEPTED";
	/**
	 * Joined with a restaurant id to form that restaurant's draft key, e.g. id 42 gives
	 * PREF_KEY_RESTAURANT_DRAFT_REVIEW_PREFIX_42; these full keys are what the
	 * PREF_KEY_DRAFT_REVIEWS index lists.
	 */
	public static final String PREF_KEY_RESTAURANT_DRAFT_REVIEW_PREFIX = "PREF_KEY_RESTAURANT_DRAFT_REVIEW_PREFIX_";
	public static final String PREF_KEY_DRAFT_REVIEWS = "PREF_KEY_DRAFT_REVIEWS";
	public static final String PREF_KEY_PRIVACY_POLICY_CHECKED = "PREF_KEY_PRIVACY_POLICY_CHECKED";
	public static final String PREF_KEY_LAST_PAYMENT_METHOD = "PREF_KEY_LAST_PAYMENT_METHOD";
	public static final String PREF_KEY_ADVERTISEMENT_POPUP_VIEW_HISTORY = "PREF_KEY_ADVERTISEMENT_POPUP_VIEW_HISTORY";
	public static final String PREF_KEY_INSTALLED = "PREF_KEY_INSTALLED";
	public static final String PREF_KEY_UUID = "PREF_KEY_UUID";
	public static final String PREF_KEY_IGNORE_BATTERY_OPTIMIZATION_ALERT_SHOWN = "PREF_KEY_IGNORE_BATTERY_OPTIMIZATION_ALERT_SHOWN";
	public static final String PREF_KEY_HUAWEI_BADGE_INIT = "PREF_KEY_HUAWEI_BADGE_INIT";
	public static final String PREF_KEY_RATING_POPUP_COUNT = "PREF_KEY_RATING_POPUP_COUNT";
	public static final String PREF_KEY_RATING_LAST_SHOWN_TIMESTAMP = "PREF_KEY_RATING_LAST_SHOWN_TIMESTAMP";
	public static final String PREF_KEY_RATING_HAS_CLICKED_RATE_NOW = "PREF_KEY_RATING_HAS_CLICKED_RATE_NOW";

	/**
	 * Single access point for the store; being package-private, it also lets other classes of this
	 * package read or write keys directly.
	 */
	static SharedPreferences getPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static void setLoggedIn(Context context, boolean loggedIn) {
		SharedPreferences.Editor editor = getPreferences(context).edit();

		editor.putBoolean(PREF_KEY_LOGGED_IN_PREF, loggedIn);

		editor.apply();
	}

	public static boolean getLoggedStatus(Context context) {
		return getPreferences(context).getBoolean(PREF_KEY_LOGGED_IN_PREF, false);
	}

	public static void setMember(Context context, DCMemberModel member) {
		SharedPreferences.Editor editor = getPreferences(context).edit();

		// Uses the ApiClient's Gson rather than a plain one, and getMember reads with the same
		// instance, so both sides share its serialization settings.
		Gson gson = asia.diningcity.android.rest.ApiClient.gson();
		String json = gson.toJson(member);

		editor.putString(PREF_KEY_LOGGED_IN_USER, json);

		editor.apply();
		// The stored member is the signed-in one whose token requests carry.
		app.enums.AppState.member = member;
	}

	public static DCMemberModel getMember(Context context) {
		SharedPreferences preference = getPreferences(context);

		Gson gson = asia.diningcity.android.rest.ApiClient.gson();
		String json = preference.getString(PREF_KEY_LOGGED_IN_USER, "");

		// With nothing stored, the empty default makes Gson return null, so callers get null when
		// no member was ever saved or after deleteUserData.
		return gson.fromJson(json, DCMemberModel.class);
	}

	public static void setCurrentRegion(Context context, DCRegionModel currentRegion) {
		SharedPreferences.Editor editor = getPreferences(context).edit();

		Gson gson = asia.diningcity.android.rest.ApiClient.gson();
		String json = gson.toJson(currentRegion);

		editor.putString(PREF_KEY_CURRENT_REGION, json);

		editor.apply();
	}

	public static DCRegionModel getCurrentRegion(Context context) {
		SharedPreferences preference = getPreferences(context);

		Gson gson = asia.diningcity.android.rest.ApiClient.gson();
		String json = preference.getString(PREF_KEY_CURRENT_REGION, "");

		// Returns null when no region has been saved, as the empty default parses to null.
		return gson.fromJson(json, DCRegionModel.class);
	}

	/**
	 * Returns the stored language, or on the first call picks one from the device locale and
	 * stores it, so later calls skip detection even if the device locale changes.
	 */
	public static DCLocaleLanguageType getLanguage(Context context) {
		SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);

		String languageName = preference.getString(PREF_KEY_LANGUAGE, null);

		if (languageName == null) {
			// Chinese locales are split by script first: Hans gives simplified, any other script
			// gives traditional.
			if (Locale.getDefault().getLanguage().equals("zh")) {
				String script = Locale.getDefault().getScript();

				if (script != null && !script.isEmpty()) {
					if (script.equalsIgnoreCase("hans")) {
						setLanguage(context, DCLocaleLanguageType.chineseSimplified);
						languageName = DCLocaleLanguageType.chineseSimplified.id();
					} else {
						setLanguage(context, DCLocaleLanguageType.chineseTraditional);
						languageName = DCLocaleLanguageType.chineseTraditional.id();
					}
				} else {

					// Without a script the country decides: zh_CN gives simplified, while for
					// example zh_TW or zh_HK fall to traditional.
					if (Locale.getDefault().getCountry().equalsIgnoreCase("cn")) {
						setLanguage(context, DCLocaleLanguageType.chineseSimplified);
						languageName = DCLocaleLanguageType.chineseSimplified.id();
					} else {
						setLanguage(context, DCLocaleLanguageType.chineseTraditional);
						languageName = DCLocaleLanguageType.chineseTraditional.id();
					}

				}
			} else {
				// Every non-Chinese locale defaults to English.
				setLanguage(context, DCLocaleLanguageType.english);
				languageName = DCLocaleLanguageType.english.id();
			}
		}

		// languageName is now either the stored id or the id just saved, so fromId always receives
		// an id written through setLanguage.
		return DCLocaleLanguageType.fromId(languageName);
	}

	public static void setLanguage(Context context, DCLocaleLanguageType language) {
		SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);

		preference.edit().putString(PREF_KEY_LANGUAGE, language.id()).apply();
	}

	/**
	 * Signs the user out locally: drops the login flag and member JSON, clears the in-memory
	 * member, then removes the pre-booking history with its event access entries, the last payment
	 * method, the ad popup history and the UUID. Language, region, search histories, drafts,
	 * invite code and agreement flags are kept. Each helper applies its own edit, so the removals
	 * are separate writes.
	 */
	public static void deleteUserData(Context context) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.remove(PREF_KEY_LOGGED_IN_PREF)
				.remove(PREF_KEY_LOGGED_IN_USER)
				.apply();
		app.enums.AppState.member = null;
		DCPreferencesUtils.removeAllPreBookingHistory(context);

		DCPreferencesUtils.removeLastPaymentMethod(context);
		DCPreferencesUtils.removeAdvertisementPopUpViewHistory(context);
		DCPreferencesUtils.removeUUID(context);
	}

	public static void setLatitude(Context context, Double latitude) {
		// The value is stored as its raw 64-bit pattern, keeping full double precision; the Double
		// is unboxed, so passing null throws.
		getPreferences(context).edit().putLong(PREF_KEY_LATITUDE, Double.doubleToRawLongBits(latitude)).apply();
	}

	public static Double getLatitude(Context context) {
		// The default of 0 bits decodes to 0.0, so an unset latitude reads as 0.0, not null.
		return Double.longBitsToDouble(getPreferences(context).getLong(PREF_KEY_LATITUDE, 0));
	}

	public static void setLongitude(Context context, Double longitude) {
		getPreferences(context).edit().putLong(PREF_KEY_LONGITUDE, Double.doubleToRawLongBits(longitude)).apply();
	}

	public static Double getLongitude(Context context) {
		// Same raw-bits scheme as latitude; unset reads as 0.0.
		return Double.longBitsToDouble(getPreferences(context).getLong(PREF_KEY_LONGITUDE, 0));
	}

	public static void setWeiXinRefreshToken(Context context, String refreshToken) {
		getPreferences(context).edit().putString(PREF_KEY_WEIXIN_REFRESH_TOKEN, refreshToken).apply();
	}

	public static String getWeiXinRefreshToken(Context context) {
		// Null until a token has been stored.
		return getPreferences(context).getString(PREF_KEY_WEIXIN_REFRESH_TOKEN, null);
	}

	public static void setSearchHistory(Context context, List<String> history) {
		// The whole list is replaced on each call, so callers pass the full history they want
		// kept.
		getPreferences(context).edit().putString(PREF_KEY_SEARCH_HISTORY, new Gson().toJson(history)).apply();
	}

	public static List<String> getSearchHistory(Context context) {
		String json = getPreferences(context).getString(PREF_KEY_SEARCH_HISTORY, null);

		if (json == null) {
			return null;
		}

		// Raw List.class works here because JSON strings deserialize as String; returns null if
		// never set.
		return new Gson().fromJson(json, List.class);
	}

	public static void setQuickMenuTooltipViewed(Context context, boolean viewed) {
		getPreferences(context).edit().putBoolean(PREF_KEY_QUICK_MENU_TOOLTIP_VIEWED, viewed).apply();
	}

	public static boolean getQuickMenuTooltipViewed(Context context) {
		return getPreferences(context).getBoolean(PREF_KEY_QUICK_MENU_TOOLTIP_VIEWED, false);
	}

	/**
	 * Stores the access value under the bare event id as its key, after adding the id to the
	 * pre-booking list, so that removeAllPreBookingHistory can later find and remove it. A null id
	 * does nothing.
	 */
	public static void setEventAccess(Context context, String eventId, String eventAccess) {
		if (eventId == null) {
			return;
		}

		setEventPreBookingHistory(context, eventId);

		getPreferences(context).edit().putString(eventId, eventAccess).apply();
	}

	public static String getEventAccess(Context context, String eventId) {
		if (eventId == null) {
			return null;
		}

		return getPreferences(context).getString(eventId, null);
	}

	public static void setEventSearchHistory(Context context, List<String> history) {
		getPreferences(context).edit().putString(PREF_KEY_EVENT_SEARCH_HISTORY, new Gson().toJson(history)).apply();
	}

	public static List<String> getEventSearchHistory(Context context) {
		String json = getPreferences(context).getString(PREF_KEY_EVENT_SEARCH_HISTORY, null);

		if (json == null) {
			return null;
		}

		return new Gson().fromJson(json, List.class);
	}

	public static void setMyInviteCode(Context context, String inviteCode) {
		getPreferences(context).edit().putString(PREF_KEY_MY_INVITE_CODE, inviteCode).apply();
	}

	public static String getMyInviteCode(Context context) {
		return getPreferences(context).getString(PREF_KEY_MY_INVITE_CODE, null);
	}

	/**
	 * Appends the event id once: a duplicate returns early without writing, and a missing list
	 * starts a new one. Example: with ["7"] stored, adding "9" writes ["7","9"], while adding "7"
	 * writes nothing.
	 */
	public static void setEventPreBookingHistory(Context context, String eventId) {
		if (eventId == null) {
			return;
		}

		List<String> eventIds = getEventPreBookingHistory(context);

		if (eventIds != null) {
			for (String id : eventIds) {
				if (id.equals(eventId)) {
					return;
				}
			}
		} else {
			eventIds = new ArrayList<>();
		}

		eventIds.add(eventId);

		getPreferences(context).edit().putString(PREF_KEY_PRE_BOOKING_HISTORY, new Gson().toJson(eventIds)).apply();
	}

	public static List<String> getEventPreBookingHistory(Context context) {
		String json = getPreferences(context).getString(PREF_KEY_PRE_BOOKING_HISTORY, null);

		if (json == null) {
			return null;
		}

		return new Gson().fromJson(json, List.class);
	}

	/**
	 * With no list stored it returns without writing; otherwise the access entries and the list
	 * itself are removed in one batched edit.
	 */
	public static void removeAllPreBookingHistory(Context context) {
		List<String> eventIds = getEventPreBookingHistory(context);

		if (eventIds == null) {
			return;
		}

		SharedPreferences.Editor preferences = getPreferences(context).edit();

		for (String eventId : eventIds) {
			// Only ids that still have an access value are queued for removal.
			if (getEventAccess(context, eventId) != null) {
				preferences.remove(eventId);
			}
		}

		preferences.remove(PREF_KEY_PRE_BOOKING_HISTORY);
		preferences.apply();
	}

	/**
	 * Saves the referrer and the current time in epoch milliseconds in one edit; a null referrer
	 * leaves any earlier source and date untouched.
	 */
	public static void setDeepLinkSource(Context context, String referrer) {
		if (referrer == null) {
			return;
		}

		getPreferences(context).edit()
				.putString(PREF_KEY_DEEP_LINK_SOURCE, referrer)
				.putLong(PREF_KEY_DEEP_LINK_SOURCE_DATE, new Date().getTime())
				.apply();
	}

	public static String getDeepLinkSource(Context context) {
		return getPreferences(context).getString(PREF_KEY_DEEP_LINK_SOURCE, null);
	}

	/**
	 * Removes source and date together, so getDeepLinkSourceDate returns null again.
	 */
	public static void clearDeepLinkSource(Context context) {
		getPreferences(context).edit()
				.remove(PREF_KEY_DEEP_LINK_SOURCE)
				.remove(PREF_KEY_DEEP_LINK_SOURCE_DATE)
				.apply();
	}

	public static Date getDeepLinkSourceDate(Context context) {
		// -1 marks an unset date, since a stored value is always the epoch milliseconds of a Date
		// taken at save time.
		long date = getPreferences(context).getLong(PREF_KEY_DEEP_LINK_SOURCE_DATE, -1);

		if (date == -1) {
			return null;
		}

		return new Date(date);
	}

	public static Boolean getUserAgreementAccepted(Context context) {
		return getPreferences(context).getBoolean(PREF_KEY_USER_AGREEMENT_ACCEPTED, false);
	}

	public static void setUserAgreementAccepted(Context context, Boolean accepted) {
		// accepted is unboxed, so it must not be null.
		getPreferences(context).edit().putBoolean(PREF_KEY_USER_AGREEMENT_ACCEPTED, accepted).apply();
	}

	public static void removeUserAgreementAccepted(Context context) {
		getPreferences(context).edit().remove(PREF_KEY_USER_AGREEMENT_ACCEPTED).apply();
	}

	/**
	 * Saves the draft text and moves its key to the front of the index, so the index stays most
	 * recent first with no duplicates. Example: with index [P_5, P_3] (P_ short for the prefix),
	 * saving restaurant 3 removes P_3 and inserts it at 0, giving [P_3, P_5].
	 */
	public static void setRestaurantDraftReview(Context context, Integer restaurantId, String text) {
		SharedPreferences.Editor editor = getPreferences(context).edit();
		Gson gson = new Gson();

		List<String> reviewKeys = getDraftReviews(context);

		if (reviewKeys == null) {
			reviewKeys = new ArrayList<>();
		}

		// List.remove(Object) drops the first equal key; with none present it changes nothing, so
		// a first draft is simply added.
		reviewKeys.remove(PREF_KEY_RESTAURANT_DRAFT_REVIEW_PREFIX + restaurantId);
		reviewKeys.add(0, PREF_KEY_RESTAURANT_DRAFT_REVIEW_PREFIX + restaurantId); // Add to first

		editor.putString(PREF_KEY_DRAFT_REVIEWS, gson.toJson(reviewKeys));
		// Index and text go into the same editor, so they are applied together.
		editor.putString(PREF_KEY_RESTAURANT_DRAFT_REVIEW_PREFIX + restaurantId, text);

		editor.apply();
	}

	/**
	 * Drops the key from the index and clears its text, since putting null on an editor removes
	 * the key. When no index is stored nothing changes, even if text exists under that key.
	 */
	public static void removeRestaurantDraftReview(Context context, Integer restaurantId) {
		SharedPreferences.Editor editor = getPreferences(context).edit();
		Gson gson = new Gson();

		List<String> reviewKeys = getDraftReviews(context);

		if (reviewKeys != null) {
			reviewKeys.remove(PREF_KEY_RESTAURANT_DRAFT_REVIEW_PREFIX + restaurantId);

			editor.putString(PREF_KEY_DRAFT_REVIEWS, gson.toJson(reviewKeys));
			editor.putString(PREF_KEY_RESTAURANT_DRAFT_REVIEW_PREFIX + restaurantId, null);
		}

		editor.apply();
	}

	public static String getRestaurantDraftReview(Context context, Integer restaurantId) {
		String text = getPreferences(context).getString(PREF_KEY_RESTAURANT_DRAFT_REVIEW_PREFIX + restaurantId, null);

		return text;
	}

	/**
	 * Reads a draft by the full key as listed by getDraftReviews, rather than by restaurant id.
	 */
	public static String getDraftReview(Context context, String key) {
		String text = getPreferences(context).getString(key, null);

		return text;
	}

	/**
	 * Same steps as removeRestaurantDraftReview, but keyed by a full key from the index.
	 */
	public static void removeDraftReview(Context context, String key) {
		SharedPreferences.Editor editor = getPreferences(context).edit();
		Gson gson = new Gson();

		List<String> reviewKeys = getDraftReviews(context);

		if (reviewKeys != null) {
			reviewKeys.remove(key);

			editor.putString(PREF_KEY_DRAFT_REVIEWS, gson.toJson(reviewKeys));
			editor.putString(key, null);
		}

		editor.apply();
	}

	public static List<String> getDraftReviews(Context context) {
		// The empty default makes Gson return null, so this returns null until the first draft is
		// saved; the TypeToken yields a List<String>.
		String text = getPreferences(context).getString(PREF_KEY_DRAFT_REVIEWS, "");
		Gson gson = new Gson();
		List<String> reviews = gson.fromJson(text, new TypeToken<List<String>>() {
		}.getType());

		return reviews;
	}

	/**
	 * Only ever stores true; removePrivacyPolicyChecked resets it to the false default.
	 */
	public static void setPrivacyPolicyChecked(Context context) {
		SharedPreferences.Editor editor = getPreferences(context).edit();

		editor.putBoolean(PREF_KEY_PRIVACY_POLICY_CHECKED, true);

		editor.apply();
	}

	public static Boolean getPrivacyPolicyChecked(Context context) {
		return getPreferences(context).getBoolean(PREF_KEY_PRIVACY_POLICY_CHECKED, false);
	}

	public static void removePrivacyPolicyChecked(Context context) {
		SharedPreferences.Editor editor = getPreferences(context).edit();

		editor.remove(PREF_KEY_PRIVACY_POLICY_CHECKED);

		editor.apply();
	}

	public static void setLastPaymentMethod(Context context, DCPaymentChannelType channel) {
		SharedPreferences.Editor editor = getPreferences(context).edit();

		// Stored as the channel id; a null channel throws before anything is written.
		editor.putString(PREF_KEY_LAST_PAYMENT_METHOD, channel.id());

		editor.apply();
	}

	public static DCPaymentChannelType getLastPaymentMethod(Context context) {
		// With nothing stored, fromId receives null.
		return DCPaymentChannelType.fromId(getPreferences(context).getString(PREF_KEY_LAST_PAYMENT_METHOD, null));
	}

	public static void removeLastPaymentMethod(Context context) {
		SharedPreferences.Editor editor = getPreferences(context).edit();

		editor.remove(PREF_KEY_LAST_PAYMENT_METHOD);

		editor.apply();
	}

	/**
	 * Adds the id to the stored set; a set ignores a repeat, so seeing the same advertisement
	 * twice leaves its id in the JSON once.
	 */
	public static void setAdvertisementPopupViewHistory(Context context, Integer advertisementId) {
		Set<Integer> advertisementIds = getAdvertisementPopUpViewHistory(context);

		if (advertisementIds == null) {
			advertisementIds = new HashSet<>();
		}

		advertisementIds.add(advertisementId);

		getPreferences(context).edit().putString(PREF_KEY_ADVERTISEMENT_POPUP_VIEW_HISTORY, new Gson().toJson(advertisementIds)).apply();
	}

	public static Set<Integer> getAdvertisementPopUpViewHistory(Context context) {
		String json = getPreferences(context).getString(PREF_KEY_ADVERTISEMENT_POPUP_VIEW_HISTORY, null);

		if (json == null) {
			return null;
		}

		// The TypeToken keeps elements as Integer; with a raw Set, Gson would read the JSON
		// numbers as Double.
		return new Gson().fromJson(json, new TypeToken<Set<Integer>>() {
		}.getType());
	}

	public static void removeAdvertisementPopUpViewHistory(Context context) {
		SharedPreferences.Editor editor = getPreferences(context).edit();

		editor.remove(PREF_KEY_ADVERTISEMENT_POPUP_VIEW_HISTORY);

		editor.apply();
	}

	// Set true if app has been installed before
	public static Boolean getInstalled(Context context) {
		// Defaults to false on a fresh store; setInstalled only ever writes true, and nothing here
		// removes it.
		return getPreferences(context).getBoolean(PREF_KEY_INSTALLED, false);
	}

	public static void setInstalled(Context context) {
		SharedPreferences.Editor editor = getPreferences(context).edit();

		editor.putBoolean(PREF_KEY_INSTALLED, true);

		editor.apply();
	}

	/**
	 * Null until setUUID runs, and null again after removeUUID or deleteUserData.
	 */
	public static String getUUID(Context context) {
		return getPreferences(context).getString(PREF_KEY_UUID, null);
	}

	public static void setUUID(Context context, String uuid) {
		SharedPreferences.Editor editor = getPreferences(context).edit();

		editor.putString(PREF_KEY_UUID, uuid);

		editor.apply();
	}

	public static void removeUUID(Context context) {
		SharedPreferences.Editor editor = getPreferences(context).edit();

		editor.remove(PREF_KEY_UUID);

		editor.apply();
	}

	/**
	 * A one-way flag like the installed one: only true is written and nothing here removes it.
	 */
	public static Boolean getHuaweiBadgeInit(Context context) {
		return getPreferences(context).getBoolean(PREF_KEY_HUAWEI_BADGE_INIT, false);
	}

	public static void setHuaweiBadgeInit(Context context) {
		SharedPreferences.Editor editor = getPreferences(context).edit();

		editor.putBoolean(PREF_KEY_HUAWEI_BADGE_INIT, true);

		editor.apply();
	}

	public static int getRatingPopupCount(Context context) {
		// 0 until the first setRatingPopupCount; the caller does the counting and writes the new
		// total.
		return getPreferences(context).getInt(PREF_KEY_RATING_POPUP_COUNT, 0);
	}

	public static void setRatingPopupCount(Context context, int count) {
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putInt(PREF_KEY_RATING_POPUP_COUNT, count);
		editor.apply();
	}

	public static long getRatingLastShownTimestamp(Context context) {
		// 0 means never shown; the value is whatever the caller passes, with no unit enforced
		// here.
		return getPreferences(context).getLong(PREF_KEY_RATING_LAST_SHOWN_TIMESTAMP, 0);
	}

	public static void setRatingLastShownTimestamp(Context context, long timestamp) {
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putLong(PREF_KEY_RATING_LAST_SHOWN_TIMESTAMP, timestamp);
		editor.apply();
	}

	public static boolean getRatingHasClickedRateNow(Context context) {
		return getPreferences(context).getBoolean(PREF_KEY_RATING_HAS_CLICKED_RATE_NOW, false);
	}

	public static void setRatingHasClickedRateNow(Context context, boolean clicked) {
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putBoolean(PREF_KEY_RATING_HAS_CLICKED_RATE_NOW, clicked);
		editor.apply();
	}

	/**
	 * Removes all three rating keys in one edit, so the getters return 0, 0 and false again.
	 */
	public static void clearRatingPopupData(Context context) {
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.remove(PREF_KEY_RATING_POPUP_COUNT);
		editor.remove(PREF_KEY_RATING_LAST_SHOWN_TIMESTAMP);
		editor.remove(PREF_KEY_RATING_HAS_CLICKED_RATE_NOW);
		editor.apply();
	}
}
