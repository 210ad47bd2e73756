/*
 * Saves the current review as a local draft in the default shared preferences, then leaves the
 * screen. The draft and the photo list are each turned into Gson JSON and joined by a fixed
 * separator into one value under a per-restaurant key. A separate JSON list of those keys, newest
 * first, records which drafts exist; saving again for the same restaurant overwrites its value and
 * moves its key to the front.
 */
package asia.diningcity.android.fragments.base;


import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.utilities.PreferenceUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.google.gson.Gson;

class DraftSaveClickListener implements View.OnClickListener {

    public final DCCreateReviewFragment fragment;

    public DraftSaveClickListener(DCCreateReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.reviewDraft.setBookId(fragment.reviewModel.getBookId());

        // Only the calendar day is kept, formatted in the device's default locale and time zone.
        DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String formattedDate = dateFormatter.format(date);
        fragment.reviewDraft.setSavedAt(formattedDate);
        // A null restaurant name leaves whatever source name the draft already had.
        if (fragment.restaurant.getName() != null)
            fragment.reviewDraft.setReviewSourceName(fragment.restaurant.getName());

        String seperator = "draftReviewSeparator";

        Gson jsonSerializer = new Gson();
        String reviewJSON = jsonSerializer.toJson(fragment.reviewDraft);
        String photosJSON = jsonSerializer.toJson(fragment.photos);

        Context context = fragment.getContext();
        Integer restaurantId = fragment.restaurant.getId();

        // Whoever reads the draft back must split on this same separator string to recover the two
        // JSON parts.
        String totalDraftReview =
                reviewJSON + seperator + photosJSON;

        SharedPreferences.Editor sharedPreferencesEditor =
                androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).edit();

        Gson preferencesJsonSerializer = new Gson();

        List<String> reviewKeys = PreferenceUtils.getDraftReviews(context);
        if (reviewKeys == null) {
            reviewKeys = new ArrayList<>();
        }

        // Remove the existing entry for this restaurant
        reviewKeys.remove("PREF_KEY_RESTAURANT_DRAFT_REVIEW_PREFIX_" + restaurantId);
        // re-add, latest at front
        reviewKeys.add(0, "PREF_KEY_RESTAURANT_DRAFT_REVIEW_PREFIX_" + restaurantId);

        sharedPreferencesEditor.putString(
                "PREF_KEY_DRAFT_REVIEWS",
                preferencesJsonSerializer.toJson(reviewKeys)
        );

        sharedPreferencesEditor.putString(
                "PREF_KEY_RESTAURANT_DRAFT_REVIEW_PREFIX_" + restaurantId,
                totalDraftReview
        );
        // apply writes asynchronously, so the pop below does not wait for the write to finish.
        sharedPreferencesEditor.apply();

        DCBaseFragment.popFragment();
    }
}
