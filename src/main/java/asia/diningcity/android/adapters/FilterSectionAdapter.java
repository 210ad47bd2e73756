/*
 * RecyclerView adapter that lists filter sections, each with a title, an optional action icon and
 * a tag group. Its fields are public and are set by the caller after the no-argument constructor.
 * Context, inflater, sections and filterType must be set before the list lays out, because
 * counting, inflating and binding use them without null checks. Tag actions from every section's
 * tag group come back to this adapter and are passed to the dialog together with the current
 * filter type.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.fragments.DCTagFiltersDialogFragment;
import asia.diningcity.android.model.DCFilterModel;

import fonts.FontLoader;
import recyclerview.BaseViewHolder;
import recyclerview.RecyclerAdapterBase;
import app.enums.SearchEntryType;

import java.util.ArrayList;

public class FilterSectionAdapter  extends RecyclerAdapterBase implements CFTagViewGroup.TagListener {
    public interface FilterSelectionListener {
        void onTagClicked(SearchEntryType filterType, CFTagViewGroup.TagModel tag);
    }

    public Context context;
    public LayoutInflater inflater;
    public ArrayList sections;
    public SearchEntryType filterType;
    public DCTagFiltersDialogFragment dialog;


    public FilterSectionAdapter() {

    }

    @Override
    public int getItemCount() {
        return this.sections.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        FilterSectionHolder filterHolder = (FilterSectionHolder) holder;
        DCFilterModel filterSection = (DCFilterModel)this.sections.get(position);

        filterHolder.titleView.setText(filterSection.getSectionName());
        // Search-history mode uses smaller regular-weight titles and different tag colours, while
        // every other filter type uses the 15 sp medium title style.
        if(this.filterType.equals(SearchEntryType.searchHistory)) {
            filterHolder.tagGroup.setStrokeColor(context.getColor(R.color.color_gray4));
            filterHolder.tagGroup.setTextColor(context.getColor(R.color.color_gray7));
            filterHolder.titleView.setTextSize(12);
            filterHolder.titleView.setTypeface(FontLoader.load(R.font.red_hat_display_regular_font, context));
            filterHolder.titleView.setTextColor(context.getColor(R.color.notification_badge));

            // The icon is shown only for the section whose name equals the localized recent title.
            // Both branches set visibility because a recycled holder may still show the icon from
            // an earlier row.
            if (filterSection.getSectionName().equals(context.getString(R.string.filter_section_title_recent))) {
                filterHolder.iconView.setVisibility(View.VISIBLE);
            }
            else{
                filterHolder.iconView.setVisibility(View.GONE);
            }
        }
        else {
            filterHolder.titleView.setTextSize(15);
            filterHolder.titleView.setTypeface(FontLoader.load(R.font.red_hat_display_medium_font, context));
            filterHolder.titleView.setTextColor(context.getColor(R.color.medium_black));
            filterHolder.iconView.setVisibility(View.GONE);
        }

        // The adapter itself is the tag listener, so taps from any section arrive at onTagAction.
        filterHolder.tagGroup.setListener(this);
        filterHolder.tagGroup.setTags(filterSection.getTags());

        // A new click listener is attached on each bind, and it holds this adapter rather than the
        // section.
        filterHolder.iconView.setOnClickListener(new FilterTagClickListener(this));
    }

    @Override
    public void onTagClick(CFTagViewGroup.TagModel tag) {

    }

    @Override
    public void onTagAction(CFTagViewGroup.TagModel tag) {
        // The dialog must be set before a tag action happens, and the adapter's current filter
        // type is sent along with the tag.
        this.dialog.onTagClicked(this.filterType, tag);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FilterSectionHolder viewHolder = new FilterSectionHolder(this.inflater.inflate(R.layout.item_filter_section, parent, false));
        viewHolder.titleView = (TextView)viewHolder.itemView.findViewById(R.id.txt_filter_section_title);
        viewHolder.tagGroup = (CFTagViewGroup)viewHolder.itemView.findViewById(R.id.tag_group_filters);
        viewHolder.iconView = (ImageView)viewHolder.itemView.findViewById(R.id.img_filter_section_action);
        return viewHolder;
    }

    /**
     * Inner class tied to this adapter instance; its view fields stay null until
     * onCreateViewHolder fills them.
     */
    public class FilterSectionHolder extends BaseViewHolder {

        public TextView titleView;
        public CFTagViewGroup tagGroup;
        public ImageView iconView;

        public FilterSectionHolder(View view) {super(view);}
    }
}
