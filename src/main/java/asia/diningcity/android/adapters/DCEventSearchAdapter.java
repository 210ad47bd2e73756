/*
 * Backs the event search screen with one RecyclerView that shows three kinds of rows, chosen per
 * item from the runtime class of each list element. String items are search-history rows with a
 * delete button, DCFilterModel items are popular-tag sections drawn with a CFTagViewGroup, and all
 * other items are treated as DCRestaurantModel autocomplete rows. getItemViewType turns the
 * element class into a DCEventSearchType id, onCreateViewHolder picks the layout from that id, and
 * onBindViewHolder casts the holder and item to match. User actions go to the
 * DCEventSearchListener as adapter positions, and tag clicks pass through this adapter acting as
 * the tag group's listener.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.model.DCFilterModel;
import asia.diningcity.android.model.DCRestaurantModel;

import java.util.List;

public class DCEventSearchAdapter extends RecyclerView.Adapter implements CFTagViewGroup.CFTagViewListener {
    /**
     * The ids double as RecyclerView view types, so the values must stay distinct.
     */
    public enum DCEventSearchType {
        history(1),
        popular(2),
        autoComplete(3);

        private int mValue;

        DCEventSearchType(int value) {
            mValue = value;
        }

        public int id() {
            return mValue;
        }

        /**
         * Unknown ids fall back to history, which shares its layout and holder with autoComplete.
         */
        public static DCEventSearchType fromId(int value) {
            for (DCEventSearchType type : DCEventSearchType.values()) {
                if (type.mValue == value) {
                    return type;
                }
            }
            return history;
        }
    }

    /**
     * Positions passed to these callbacks are indexes into the adapter's current items list.
     */
    public interface DCEventSearchListener {
        void onSearchKeywordSelected(int position);

        void onFilterTagClicked(CFTagViewGroup.TagModel model);

        void onRestaurantSelected(int position);

        void onHistoryDeleteButtonClicked(int position);
    }

    Context context;
    DCEventSearchType searchType;
    /**
     * Holds mixed element types; each element's class alone decides how its row is drawn.
     */
    List<?> items;
    DCEventSearchListener listener;

    LayoutInflater inflater;

    public DCEventSearchAdapter(Context context, DCEventSearchType searchType, List<?> items, DCEventSearchListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only popular needs the tag-section layout; every other type falls through to the shared
        // text-row layout below.
        switch (DCEventSearchType.fromId(viewType)) {
            case popular: {
                View view = inflater.inflate(R.layout.item_browse_tag_view, parent, false);

                return new DCFilterTagViewHolder(view);
            }
        }

        // History and autocomplete rows share this layout and differ only in delete-button
        // visibility and click callback.
        View view = inflater.inflate(R.layout.item_event_search, parent, false);

        return new DCEventSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (DCEventSearchType.fromId(getItemViewType(position))) {
            case history: {
                DCEventSearchViewHolder holder = (DCEventSearchViewHolder) viewHolder;
                String history = (String) items.get(position);

                holder.contentTextView.setText(history);
                holder.deleteButton.setVisibility(View.VISIBLE);
                // The position is read from the holder at click time rather than captured at bind
                // time, so it stays correct after rows above it are inserted or removed.
                holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onHistoryDeleteButtonClicked(holder.getAbsoluteAdapterPosition());
                        }
                    }
                });
                // Binding replaces the listener from the holder's previous row, so a recycled
                // holder never reports clicks for old data.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onSearchKeywordSelected(holder.getAbsoluteAdapterPosition());
                        }
                    }
                });
            }
            break;
            case autoComplete: {
                DCEventSearchViewHolder holder = (DCEventSearchViewHolder) viewHolder;
                // Any item that is neither a String nor a DCFilterModel reaches this cast, so such
                // items must be DCRestaurantModel.
                DCRestaurantModel restaurant = (DCRestaurantModel) items.get(position);

                if (restaurant.getName() != null) {
                    holder.contentTextView.setText(restaurant.getName());
                } else {
                    holder.contentTextView.setText("");
                }
                // Hidden here because a recycled holder may come from a history row where the
                // button was visible.
                holder.deleteButton.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onRestaurantSelected(holder.getAbsoluteAdapterPosition());
                        }
                    }
                });
            }
            break;
            case popular: {
                DCFilterTagViewHolder holder = (DCFilterTagViewHolder) viewHolder;
                DCFilterModel filter = (DCFilterModel) items.get(position);

                holder.sectionTextView.setText(filter.getSectionName());
                // Size, font and color are set on every bind, so the section title looks the same
                // whichever holder is reused.
                holder.sectionTextView.setTextSize(15);

                Typeface sectionTitleTypeface = ResourcesCompat.getFont(context, R.font.notosans_semibold);
                holder.sectionTextView.setTypeface(sectionTitleTypeface);
                holder.sectionTextView.setTextColor(ContextCompat.getColor(context, R.color.colorSubTitle));

                holder.deleteButton.setVisibility(View.GONE);
                // The adapter itself receives tag clicks and passes them on through
                // onTagViewClicked.
                holder.tagViewGroup.setListener(this);
                holder.tagViewGroup.setTags(filter.getTags());
            }
            break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The check order matters: Strings are history, filter models are popular, and everything
        // else is treated as autocomplete, e.g. a DCRestaurantModel gives id 3.
        if (items.get(position) instanceof String) {
            return DCEventSearchType.history.id();
        }
        else if (items.get(position) instanceof DCFilterModel) {
            return DCEventSearchType.popular.id();
        }

        return DCEventSearchType.autoComplete.id();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getItemViewType and onBindViewHolder are never called
        // with it.
        return items == null ? 0 : items.size();
    }

    /**
     * Swaps in the new list without notifying the RecyclerView, so the caller has to trigger the
     * refresh.
     */
    public void setItems(List<?> items) {
        this.searchType = this.searchType;
        this.items = items;
    }

    @Override
    public void onTagViewClicked(CFTagViewGroup.TagModel tag) {
        listener.onFilterTagClicked(tag);
    }

    @Override
    public void onTagViewCloseButtonClicked(CFTagViewGroup.TagModel tag) {
    }

    /**
     * Holder for both the history and autocomplete rows.
     */
    private class DCEventSearchViewHolder extends RecyclerView.ViewHolder {
        TextView contentTextView;
        TextView deleteButton;

        public DCEventSearchViewHolder(View view) {
            super(view);

            contentTextView = view.findViewById(R.id.contentTextView);
            deleteButton = view.findViewById(R.id.deleteButton);
        }
    }

    /**
     * Holder for popular-tag sections; its delete button is always hidden in bind.
     */
    private class DCFilterTagViewHolder extends RecyclerView.ViewHolder {
        TextView sectionTextView;
        CFTagViewGroup tagViewGroup;
        ImageView deleteButton;

        public DCFilterTagViewHolder(View view) {
            super(view);

            sectionTextView = view.findViewById(R.id.sectionTextView);
            tagViewGroup = view.findViewById(R.id.tagViewGroup);
            deleteButton = view.findViewById(R.id.deleteButton);
        }
    }
}
