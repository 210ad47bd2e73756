/*
 * Lists saved review drafts as rows, one row per preference key. For each row it reads the stored
 * draft string for the key through DCPreferencesUtils and splits it on the literal
 * "draftReviewSeparator". It parses the first piece with Gson into a DCCreateReviewModel and fills
 * the title, saved date and text. Discard and Submit clicks hand the row's key back to the
 * DCDraftReviewListener, so the caller decides what happens to the stored draft.
 */
package asia.diningcity.android.adapters.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCCreateReviewModel;
import asia.diningcity.android.utilities.DCPreferencesUtils;

import com.google.gson.Gson;

import java.util.List;

public class DCDraftReviewAdapter extends RecyclerView.Adapter {

    Context context;
    LayoutInflater inflater;
    /**
     * Preference keys of the drafts; position i shows the draft stored under drafts.get(i), and
     * the list size is the item count.
     */
    List<String> drafts;

    /**
     * Callbacks receive the draft's preference key, not the parsed model, so the receiver must
     * look the draft up again if it needs its contents.
     */
    public interface DCDraftReviewListener {
        void onDraftReviewDiscardButtonClicked(String key);
        void onDraftReviewSubmitButtonClicked(String key);
    }

    DCDraftReviewListener listener;

    public DCDraftReviewAdapter(Context context, List<String> drafts, DCDraftReviewListener listener) {
        this.context = context;
        this.drafts = drafts;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DCDraftReviewViewHolder(inflater.inflate(R.layout.item_draft_review, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DCDraftReviewViewHolder draftReviewViewHolder = (DCDraftReviewViewHolder) holder;

        // Final so the two click listeners below can capture it; each listener reports the key of
        // the row as it was at bind time.
        final String key = drafts.get(position);

        String draftReviewJSONString = DCPreferencesUtils.getDraftReview(context, key);

        String[] data = null;

        if (draftReviewJSONString != null) {
            // split never returns null, so data stays null only when no draft is stored; a string
            // without the separator yields a one-element array holding the whole string, which is
            // then parsed as JSON.
            data = draftReviewJSONString.split("draftReviewSeparator");
        }

        if (data == null) {
            // A row with no stored draft is cleared and gets no click listeners.
            draftReviewViewHolder.draftReviewTitleTextView.setText("");
            draftReviewViewHolder.draftReviewDateTextView.setText("");
            draftReviewViewHolder.draftReviewTextView.setText("");
            draftReviewViewHolder.draftReviewDiscardTextView.setOnClickListener(null);
            draftReviewViewHolder.draftReviewSubmitTextView.setOnClickListener(null);
            return;
        }

        // Only data[0] is read; any further pieces produced by the split are ignored.
        if (data.length > 0) {
            Gson gson = new Gson();
            DCCreateReviewModel review = gson.fromJson(data[0], DCCreateReviewModel.class);

            if (review.getReviewText() != null) {
                draftReviewViewHolder.draftReviewTextView.setText(review.getReviewText());
            }

            if (review.getSavedAt() != null) {
                // The review_last_saved_on resource is used as a format string whose placeholder
                // receives getSavedAt() as returned, with no date formatting done here.
                draftReviewViewHolder.draftReviewDateTextView.setText(String.format(context.getString(R.string.review_last_saved_on), review.getSavedAt()));
            }

            if (review.getReviewSourceName() != null) {
                draftReviewViewHolder.draftReviewTitleTextView.setText(review.getReviewSourceName());
            }
        }

        draftReviewViewHolder.draftReviewDiscardTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDraftReviewDiscardButtonClicked(key);
                }
            }
        });

        draftReviewViewHolder.draftReviewSubmitTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDraftReviewSubmitButtonClicked(key);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return drafts.size();
    }

    /**
     * Only replaces the list reference; nothing is redrawn until the caller invokes a notify
     * method on the adapter.
     */
    public void setItems(List<String> drafts) {
        this.drafts = drafts;
    }

    /**
     * Holds the five text views of item_draft_review, looked up once per inflated row and reused
     * across binds.
     */
    public class DCDraftReviewViewHolder extends RecyclerView.ViewHolder {

        CFTextView draftReviewTitleTextView;
        CFTextView draftReviewDateTextView;
        CFTextView draftReviewTextView;
        CFTextView draftReviewDiscardTextView;
        CFTextView draftReviewSubmitTextView;

        public DCDraftReviewViewHolder(View itemView) {
            super(itemView);

            draftReviewTitleTextView = (CFTextView) itemView.findViewById(R.id.draftReviewTitleTextView);
            draftReviewDateTextView = (CFTextView) itemView.findViewById(R.id.draftReviewDateTextView);
            draftReviewTextView = (CFTextView) itemView.findViewById(R.id.draftReviewTextView);
            draftReviewDiscardTextView = (CFTextView) itemView.findViewById(R.id.draftReviewDiscardTextView);
            draftReviewSubmitTextView = (CFTextView) itemView.findViewById(R.id.draftReviewSubmitTextView);

        }
    }

}
