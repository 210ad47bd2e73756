/*
 * Lists saved review drafts, one row per preference key in keys. Each bind reads that key's value
 * from the default shared preferences, splits it on a marker, parses the first part as JSON into a
 * review model and fills the row's source, saved-time and text views. The discard and edit views
 * get click listeners that carry the key back to the listener, so the host decides how to delete
 * or open the draft. The adapter itself never changes keys or preferences.
 */
package asia.diningcity.android.adapters.me;

import recyclerview.RecyclerAdapterBase;
import recyclerview.BaseViewHolder;

import json.JsonSerializer;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCCreateReviewModel;

import androidx.preference.PreferenceManager;

import java.util.List;

public class DraftReviewsAdapter extends RecyclerAdapterBase {
    public Context context;
    /**
     * Preference keys of the drafts; their order is the row order and their size is the item
     * count.
     */
    public List<String> keys;
    /**
     * Receives delete and edit requests from the row click listeners; while it is null, taps do
     * nothing.
     */
    public DraftActionListener listener;
    public LayoutInflater inflater;

    public interface DraftActionListener {
        void onDelete(String key);

        void onEdit(String key);
    }

    @Override
    public final int getItemCount() {
        return this.keys.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        DraftViewHolder draftViewHolder = (DraftViewHolder) baseViewHolder;
        String str = this.keys.get(i);
        Context context = this.context;
        // Preferences are read again on every bind, so a draft saved since the last bind shows its
        // newest value.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String string = preferences.getString(str, null);
        // Only the text before the first marker is parsed; a value with no marker splits into a
        // single part that is the whole string.
        String[] split = string == null ? null : string.split("draftReviewSeparator");
        // With no stored value for the key, the holder's text is cleared, discard acts on this
        // key and edit, which needs a stored draft, does nothing.
        if (split == null) {
            draftViewHolder.reviewTextView.setText("");
            draftViewHolder.savedAtView.setText("");
            draftViewHolder.sourceNameView.setText("");
            draftViewHolder.discardView.setOnClickListener(new DraftDeleteClickListener(this, str));
            draftViewHolder.editView.setOnClickListener(null);
            return;
        }
        // A value made only of markers splits into an empty array, so parsing is skipped and the
        // texts are left as they were, but both click listeners are still set below.
        if (split.length > 0) {
            DCCreateReviewModel dCCreateReviewModel = (DCCreateReviewModel) new JsonSerializer().fromJson(DCCreateReviewModel.class, split[0]);
            // A null review text or source name clears its view; a null saved time leaves its
            // view's current text untouched.
            if (dCCreateReviewModel.getReviewText() != null) {
                draftViewHolder.reviewTextView.setText(dCCreateReviewModel.getReviewText());
            } else {
                draftViewHolder.reviewTextView.setText("");
            }
            if (dCCreateReviewModel.getSavedAt() != null) {
                // The saved time is the single argument of the format_review_draft string.
                draftViewHolder.savedAtView.setText(String.format(context.getString(R.string.format_review_draft), new Object[]{dCCreateReviewModel.getSavedAt()}));
            }
            if (dCCreateReviewModel.getReviewSourceName() != null) {
                draftViewHolder.sourceNameView.setText(dCCreateReviewModel.getReviewSourceName());
            } else {
                draftViewHolder.sourceNameView.setText("");
            }
        }
        // New listeners are made on each bind, so a recycled holder always acts on the key of the
        // row it now shows.
        draftViewHolder.discardView.setOnClickListener(new DraftDeleteClickListener(this, str));
        draftViewHolder.editView.setOnClickListener(new DraftEditClickListener(this, str));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row's views are looked up once here and kept on the holder, so binding needs no
        // further lookups.
        View view = this.inflater.inflate(R.layout.item_draft_review, viewGroup, false);
        DraftViewHolder draftViewHolder = new DraftViewHolder(view);
        draftViewHolder.sourceNameView = (CFTextView) view.findViewById(R.id.tvSourceName);
        draftViewHolder.savedAtView = (CFTextView) view.findViewById(R.id.tvSavedAt);
        draftViewHolder.reviewTextView = (CFTextView) view.findViewById(R.id.tvReviewText);
        draftViewHolder.discardView = (CFTextView) view.findViewById(R.id.tvDiscard);
        draftViewHolder.editView = (CFTextView) view.findViewById(R.id.tvEdit);
        return draftViewHolder;
    }

    public class DraftViewHolder extends BaseViewHolder {
        public CFTextView discardView;
        public CFTextView editView;
        public CFTextView reviewTextView;
        public CFTextView savedAtView;
        public CFTextView sourceNameView;

        public DraftViewHolder(View view) {
            super(view);
        }
    }
}
