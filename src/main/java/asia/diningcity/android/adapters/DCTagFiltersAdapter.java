/*
 * Shows filter sections as rows, each a section title above a CFTagViewGroup of tags, styled by
 * the DCFilterScreenType. The adapter registers itself as the listener of every tag group, so tag
 * taps come back through onTagViewClicked. From there they go to the outer DCFilterTagListener
 * together with the current screen type. setItems replaces both the screen type and the sections
 * and then redraws, so one adapter can serve different filter screens.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.global.DCFilterScreenType;
import asia.diningcity.android.model.DCFilterModel;

import java.util.List;

public class DCTagFiltersAdapter extends RecyclerView.Adapter implements CFTagViewGroup.CFTagViewListener {

    private LayoutInflater inflater;

    private Context context;
    private DCFilterScreenType screenType;
    private List<DCFilterModel> filters;
    /**
     * Receives tag taps and delete-button taps from all rows; the delete callback carries no row
     * or section argument.
     */
    DCFilterTagListener listener;

    public DCTagFiltersAdapter(Context context, DCFilterScreenType screenType, List<DCFilterModel> filters, DCFilterTagListener listener) {
        this.context = context;
        this.screenType = screenType;
        this.filters = filters;
        this.listener = listener;

        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_browse_tag_view, parent, false);
        return new DCFilterTagViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DCFilterTagViewHolder tagHolder = (DCFilterTagViewHolder) holder;
        DCFilterModel filter = filters.get(position);
        tagHolder.sectionTextView.setText(filter.getSectionName());

        // Search history screens get lighter styling: grey-stroked tags, a smaller 12sp regular
        // section title and a possible delete button. Every other screen type gets a 15sp semibold
        // title and no delete button.
        if (screenType.equals(DCFilterScreenType.searchHistory)) {
            // TagViewGroup
            tagHolder.tagViewGroup.setStrokeColor(ContextCompat.getColor(context, R.color.colorBlack0A));
            tagHolder.tagViewGroup.setTextColor(ContextCompat.getColor(context, R.color.colorBlack33));

            // SectionTextView
            tagHolder.sectionTextView.setTextSize(12f);
            Typeface notoSansRegular = ResourcesCompat.getFont(context, R.font.notosans_regular);
            tagHolder.sectionTextView.setTypeface(notoSansRegular);
            tagHolder.sectionTextView.setTextColor(ContextCompat.getColor(context, R.color.colorGrey7095));

            // The delete button appears only on the section whose name matches the localized
            // history string, so other sections on the same screen stay without it.
            if (filter.getSectionName().equals(context.getString(R.string.history))) {
                tagHolder.deleteButton.setVisibility(View.VISIBLE);
            } else {
                tagHolder.deleteButton.setVisibility(View.GONE);
            }
        } else {
            // SectionTextView
            tagHolder.sectionTextView.setTextSize(15f);
            Typeface notoSansSemiBold = ResourcesCompat.getFont(context, R.font.notosans_semibold);
            tagHolder.sectionTextView.setTypeface(notoSansSemiBold);
            tagHolder.sectionTextView.setTextColor(ContextCompat.getColor(context, R.color.colorSubTitle));

            // Hidden explicitly so a holder recycled from a history row does not keep the button.
            tagHolder.deleteButton.setVisibility(View.GONE);
        }

        // TagViewGroup
        tagHolder.tagViewGroup.setListener(this);
        // Every row shares this adapter as its tag listener, so a tapped tag reaches
        // onTagViewClicked without carrying its row.
        tagHolder.tagViewGroup.setTags(filter.getTags());

        // The click handler is attached on every row, though the button is visible only in the
        // history section.
        tagHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDeleteButtonClicked();
                }
            }
        });
    }

    @Override
    public void onTagViewClicked(CFTagViewGroup.TagModel tag) {
        // Adds the adapter's current screen type so the listener can tell which screen the tag
        // came from.
        listener.onFilterTagClicked(screenType, tag);
    }

    /**
     * This adapter ignores taps on a tag's close button.
     */
    @Override
    public void onTagViewCloseButtonClicked(CFTagViewGroup.TagModel tag) {
    }

    /**
     * Unlike the setters in the other adapters here, this one calls notifyDataSetChanged, so every
     * row is rebound with the new styling and tags.
     */
    public void setItems(DCFilterScreenType screenType, List<DCFilterModel> filters) {
        this.screenType = screenType;
        this.filters = filters;
        notifyDataSetChanged();
    }

    public interface DCFilterTagListener {
        void onFilterTagClicked(DCFilterScreenType screenType, CFTagViewGroup.TagModel model);
        void onDeleteButtonClicked();
    }

    /**
     * Holds the three views looked up once per inflated row; the bind code writes to them
     * directly.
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
