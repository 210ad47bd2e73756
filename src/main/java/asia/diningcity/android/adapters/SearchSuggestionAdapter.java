/*
 * RecyclerView adapter for the search suggestion list, where one list mixes three kinds of item.
 * Strings are history entries, DCFilterModel objects are popular categories shown as tag groups,
 * and anything else is a restaurant autocomplete hit. getItemViewType maps each item's class to a
 * SuggestionType id, onCreateViewHolder turns that id into one of two layouts, and
 * onBindViewHolder switches on the same mapping to cast and fill the holder. User actions reach
 * the SuggestionListener in two ways: tag removals arrive through the tag group callbacks, and row
 * taps arrive through per-row listeners built at bind time.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.model.DCFilterModel;
import asia.diningcity.android.model.DCRestaurantModel;

import java.util.List;

public class SearchSuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CFTagViewGroup.TagListener {

    public final Context context;
    public final SuggestionListener listener;
    public final LayoutInflater inflater;

    /**
     * Public and mutable, so whoever replaces or changes this list must notify the adapter. A null
     * list gives zero rows.
     */
    public List items;

    public SearchSuggestionAdapter(Context c, List i, SuggestionListener l) {
        context = c; items = i; listener = l;
        inflater = LayoutInflater.from(c);
    }

    /**
     * Tag taps are accepted but do nothing; only a tag's action reaches the listener.
     */
    @Override
    public final void onTagClick(CFTagViewGroup.TagModel item) {}

    @Override
    public final void onTagAction(CFTagViewGroup.TagModel item) {
        // Called by the tag groups that onBindViewHolder registers this adapter on, so removing a
        // tag from any category row arrives here.
        listener.onTagRemoved(item);
    }

    @Override
    public final int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View view;

        // History and autocomplete share one text-row layout and differ only in how they are
        // bound. fromId returns only the three constants, so the default branch serves popular
        // alone.
        switch (SuggestionType.fromId(viewType)) {
            case history:
            case autoComplete:
                view = inflater.inflate(R.layout.layout_search_suggestion_adapter_2,parent,false);
                SuggestionViewHolder suggestionViewHolder = new SuggestionViewHolder(view);
                suggestionViewHolder.textView = view.findViewById(R.id.text_view_2);
                suggestionViewHolder.clearButton = view.findViewById(R.id.clear_button_2);
                vh = suggestionViewHolder;
                break;
            default:
                //tag
                view = inflater.inflate(R.layout.layout_search_suggestion_adapter,parent,false);
                TagViewHolder tagViewHolder = new TagViewHolder(view);
                tagViewHolder.titleView = view.findViewById(R.id.title_view_4);
                tagViewHolder.tagGroup = view.findViewById(R.id.tag_group_2);
                // The tag layout must contain an ImageView with this id. The bind step hides it on
                // every category row.
                tagViewHolder.iconView = view.findViewById(R.id.clear_button_2);
                vh = tagViewHolder;
                break;
        }
        return vh;
    }

    @Override
    public final int getItemViewType(int position) {
        // Anything that is neither a String nor a DCFilterModel is treated as autocomplete and
        // cast to DCRestaurantModel in onBindViewHolder.
        if (items.get(position) instanceof String) {
            //history
            return SuggestionType.history.id();
        } else if (items.get(position) instanceof DCFilterModel) {
            //popular category
            return SuggestionType.popular.id();
        } else {
            //restaurant autocomplete
            return SuggestionType.autoComplete.id();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the item rather than read from the holder. It therefore
        // matches the holder only while the item at this position keeps the class it had when the
        // holder was created.
        switch (SuggestionType.fromId(getItemViewType(position))) {
            case popular:
                //tag
                TagViewHolder tagViewHolder = (TagViewHolder) holder;
                DCFilterModel category = (DCFilterModel) items.get(position);

                // The title style is set on every bind, so all category rows share 15 sp semibold
                // text in the suggestion color.
                tagViewHolder.titleView.setText(category.getSectionName());
                tagViewHolder.titleView.setTextSize(15);
                tagViewHolder.titleView.setTypeface(ResourcesCompat.getFont(context,R.font.notosans_semibold));
                tagViewHolder.titleView.setTextColor(context.getColor(R.color.color_search_suggestion_adapter));

                //ensure icon is hidden
                tagViewHolder.iconView.setVisibility(View.GONE);

                tagViewHolder.tagGroup.setListener(this);
                tagViewHolder.tagGroup.setTags(category.getTags());
                break;

            case history:
                SuggestionViewHolder historyViewHolder = (SuggestionViewHolder) holder;
                String item = (String) items.get(position);
                historyViewHolder.textView.setText(item);

                // The clear button is made visible again because an autocomplete row bound earlier
                // to this recycled holder may have hidden it.
                historyViewHolder.clearButton.setVisibility(View.VISIBLE);
                historyViewHolder.clearButton.setOnClickListener(new HolderActionClickListener(this,holder));

                HolderSecondActionClickListener historyClickListener = new HolderSecondActionClickListener(this,holder);
                historyViewHolder.itemView.setOnClickListener(historyClickListener);
                break;

            case autoComplete:
                SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) holder;
                DCRestaurantModel model = (DCRestaurantModel) items.get(position);
                // A null name leaves the text unchanged, so a recycled holder still shows the
                // previous row's text.
                if (model.getName() != null) {
                    suggestionViewHolder.textView.setText(model.getName());
                }

                suggestionViewHolder.clearButton.setVisibility(View.GONE);

                // The listener reads the holder's position when tapped, so the index it reports
                // follows the current list rather than this bind's position.
                SuggestionClickListener clickListener = new SuggestionClickListener(this,holder);
                suggestionViewHolder.itemView.setOnClickListener(clickListener);
                break;
        }
    }

    public interface SuggestionListener {
        void onTagRemoved(CFTagViewGroup.TagModel tag);

        void onSuggestionClick(int index);

        void onHistoryRemoved(int index);

        void onSuggestionRemoved(int index);
    }

    /**
     * Ids must stay unique and match what getItemViewType returns; onCreateViewHolder and
     * onBindViewHolder both map them back with fromId.
     */
    public enum SuggestionType {
        history(1),
        popular(2),
        autoComplete(3);
        private int mValue;

        SuggestionType(int i) {
            mValue = i;
        }

        /**
         * Linear search over the three constants. An unknown id falls back to history, so both
         * fromId(0) and fromId(7) give history and therefore the text-row layout.
         */
        public static SuggestionType fromId(int id) {
            for (SuggestionType t : values()) {
                if (t.mValue == id) return t;
            }
            //default
            return SuggestionType.history;
        }

        /**
         * Returns the number given to the constant; for example, popular gives 2.
         */
        public int id() {
            return mValue;
        }
    }

    public class SuggestionViewHolder extends RecyclerView.ViewHolder {

        /**
         * Both views are filled by onCreateViewHolder right after construction, not by the
         * constructor.
         */
        public TextView textView;
        public TextView clearButton;

        public SuggestionViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public CFTagViewGroup tagGroup;
        public ImageView iconView;

        public TagViewHolder(View itemView) {
            super(itemView);
        }
    }
}
