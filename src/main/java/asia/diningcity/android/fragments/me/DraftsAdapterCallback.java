/*
 * Answers edit and delete actions from the draft reviews list. Edit reads the stored draft string
 * from the default shared preferences, splits it into a review part and an optional photo-list
 * part, and opens the create-review screen filled with them. Delete asks for confirmation first
 * and hands the key to DraftDeleteConfirmListener, which removes the draft.
 */
package asia.diningcity.android.fragments.me;

import android.content.Context;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.me.DraftReviewsAdapter;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.base.DCCreateReviewFragment;
import asia.diningcity.android.model.DCCreateReviewModel;
import asia.diningcity.android.model.DCPictureModel;
import androidx.preference.PreferenceManager;
import com.google.gson.reflect.TypeToken;
import app.enums.ScreenType;
import json.JsonSerializer;

import java.util.ArrayList;

class DraftsAdapterCallback implements DraftReviewsAdapter.DraftActionListener {
    public final DCDraftsFragment fragment;
    public DraftsAdapterCallback(DCDraftsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEdit(String key) {
        final DCDraftsFragment fragment = this.fragment;
        final Context context = fragment.getContext();
        final String value = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
        DCCreateReviewModel review = null;
        ArrayList<DCPictureModel> photos = null;
        // A stored value of review JSON R, then the literal separator, then photo JSON P yields R
        // at index 0 and P at index 1. A value with no separator gives only the review.
        final String[] draftArray = value.split("draftReviewSeparator");
        if (draftArray.length > 0)
        {
            review = new JsonSerializer().fromJson(DCCreateReviewModel.class, draftArray[0]);
        }
        if (draftArray.length > 1)
        {
            photos = new JsonSerializer().fromJson(draftArray[1], new TypeToken<ArrayList<DCPictureModel>>(){}.getType());
        }

        // A null review opens nothing. Photos stay null when the value has no second part.
        if (review != null) {
            final ScreenType eventType = ScreenType.draftReviewsScreen;
            final DCCreateReviewFragment fragment1 = new DCCreateReviewFragment();
            fragment1.reviewModel = review.toReviewModel();
            fragment1.photos = photos;
            fragment1.eventType = eventType;
            fragment.replaceFragment(fragment1, null, true);
        }
    }

    @Override
    public void onDelete(String key) {
        final DCDraftsFragment fragment = this.fragment;
        DCBaseFragment.showConfirmDialog(fragment.getContext(), fragment.getString(R.string.draft_review_confirm_delete), null, fragment.getString(R.string.dc_dialog_btn_delete), fragment.getString(R.string.dc_dialog_btn_cancel), true, new DraftDeleteConfirmListener(this, key));
    }
}
