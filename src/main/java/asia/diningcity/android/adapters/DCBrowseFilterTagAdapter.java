/*
 * Renders each filter section as a row holding a title, a tag group and a delete icon, styled by
 * the current screen type. Tag taps from every row's tag group come back to the adapter, which
 * passes them on to its listener together with the current screen type, so the listener knows
 * which screen the tap came from. setItems swaps both the screen type and the list and redraws
 * every row.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.global.DCFilterScreenType;
import asia.diningcity.android.model.DCFilterModel;

import java.util.List;

public class DCBrowseFilterTagAdapter extends RecyclerView.Adapter implements CFTagViewGroup.CFTagViewListener {

    private Context context;
    private List<DCFilterModel> filters;
    private DCFilterScreenType screenType;
    private LayoutInflater inflater;
    DCFilterTagListener listener;

    /**
     * Callbacks for the host. A tag tap carries the screen type in force when the tap happened. A
     * delete tap carries nothing, since only the search history row shows the button.
     */
    public interface DCFilterTagListener {

        void onFilterTagClicked(DCFilterScreenType screenType, CFTagViewGroup.TagModel tag);

        void onDeleteButtonClicked();
    }

    /**
     * The inflater is created once here and reused for every row.
     */
    public DCBrowseFilterTagAdapter(Context context, DCFilterScreenType screenType, List<DCFilterModel> filters, DCFilterTagListener listener) {
        this.context = context;
        this.screenType = screenType;
        this.filters = filters;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DCFilterTagViewHolder(inflater.inflate(R.layout.item_browse_tag_view, parent, false));
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    /**
     * Every style attribute is set in both branches because row holders are recycled. Otherwise a
     * row last shown as search history would keep its grey 12 sp title or its visible delete
     * button after a switch to browse.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        DCFilterTagViewHolder viewHolder = (DCFilterTagViewHolder)holder;
        final DCFilterModel model = filters.get(position);
        viewHolder.sectionTextView.setText(model.getSectionName());

        // Search history rows use grey tones and 12 sp regular titles, and show delete only on the
        // row titled with the search_history string.
        if (screenType.equals(DCFilterScreenType.searchHistory)) {

            viewHolder.tagViewGroup.setStrokeColor(ContextCompat.getColor(context, R.color.colorBlack0A));
            viewHolder.tagViewGroup.setTextColor(ContextCompat.getColor(context, R.color.colorBlack33));
            viewHolder.sectionTextView.setTextSize(12);
            Typeface typeface = ResourcesCompat.getFont(context, R.font.notosans_regular);
            viewHolder.sectionTextView.setTypeface(typeface);
            viewHolder.sectionTextView.setTextColor(ContextCompat.getColor(context, R.color.colorGrey70));

            // The row is picked by comparing its title with the localized string, so a section
            // with any other title never gets the button.
            if (model.getSectionName().equals(context.getString(R.string.search_history))) {
                viewHolder.deleteButton.setVisibility(View.VISIBLE);
            } else {
                viewHolder.deleteButton.setVisibility(View.GONE);
            }

        } else {

            // On other screens the browse_tags section is drawn in black and every other section
            // in the dark red color.
            if (model.getSectionName().equals(context.getString(R.string.browse_tags))) {
                viewHolder.tagViewGroup.setStrokeColor(Color.BLACK);
                viewHolder.tagViewGroup.setTextColor(Color.BLACK);
            } else {
                viewHolder.tagViewGroup.setStrokeColor(ContextCompat.getColor(context, R.color.colorRedDark));
                viewHolder.tagViewGroup.setTextColor(ContextCompat.getColor(context, R.color.colorRedDark));
            }

            viewHolder.sectionTextView.setTextSize(15);
            Typeface typeface = ResourcesCompat.getFont(context, R.font.notosans_semibold);
            viewHolder.sectionTextView.setTypeface(typeface);
            viewHolder.sectionTextView.setTextColor(ContextCompat.getColor(context, R.color.colorGrey51));
            viewHolder.deleteButton.setVisibility(View.GONE);
        }

        // With the adapter itself as the listener, taps go through onTagViewClicked, which adds
        // the screen type before calling out.
        viewHolder.tagViewGroup.setListener(this);
        viewHolder.tagViewGroup.setTags(model.getTags());
        // A new click listener is attached on each bind, replacing the one left from the holder's
        // previous row.
        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onDeleteButtonClicked();
                }
            }
        });
    }

    /**
     * Reads the screenType field at tap time, so after setItems, taps report the new screen type.
     */
    @Override
    public void onTagViewClicked(CFTagViewGroup.TagModel tag) {
        listener.onFilterTagClicked(screenType, tag);
    }

    /**
     * Stores both values by reference and redraws every row, since a screen type change restyles
     * all of them.
     */
    public void setItems(DCFilterScreenType screenType, List<DCFilterModel> filters) {
        this.screenType = screenType;
        this.filters = filters;
        this.notifyDataSetChanged();
    }

    private class DCFilterTagViewHolder extends RecyclerView.ViewHolder {

        TextView sectionTextView;
        CFTagViewGroup tagViewGroup;
        ImageView deleteButton;

        public DCFilterTagViewHolder(View itemView) {
            super(itemView);
            sectionTextView = (TextView)itemView.findViewById(R.id.sectionTextView);
            tagViewGroup = (CFTagViewGroup)itemView.findViewById(R.id.tagViewGroup);
            deleteButton = (ImageView)itemView.findViewById(R.id.deleteButton);
        }
    }
}
