/*
 * Presents a single-choice list of sorting options and reports the option a user taps. setOptions
 * copies the list and drops the current selection if that option is no longer present.
 * setSelectedOption sets the choice from outside without notifying anyone. Both refresh the whole
 * adapter, which reads sortingOptions and selectedOption directly. A row tap updates
 * selectedOption, redraws every row and then calls the listener. The view starts hidden, and
 * nothing in this class makes it visible.
 */
package asia.diningcity.android.ui.browse.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.data.FilterOption;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.ResUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FilterSortingView extends LinearLayout {

    //region Class properties

    private RecyclerView recyclerView;

    /**
     * An owned copy of the options, replaced as a whole by setOptions and read by position in the
     * adapter.
     */
    private final List<FilterOption> sortingOptions = new ArrayList<>();
    /**
     * Null means no row is highlighted. It is compared with Objects.equals, so matching follows
     * FilterOption.equals rather than identity.
     */
    private FilterOption selectedOption;

    private Consumer<FilterOption> onSelectedOptionsChangeListener;

    //endregion

    //region Constructors

    public FilterSortingView(Context context) {
        super(context);
        init(null);
    }

    public FilterSortingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FilterSortingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    //endregion

    //region Public methods - Listeners

    public void setOnSelectedOptionsChangeListener(Consumer<FilterOption> onSelectedOptionsChangeListener) {
        this.onSelectedOptionsChangeListener = onSelectedOptionsChangeListener;
    }

    //endregion

    //region Init layout

    private void init(AttributeSet attrs) {
        initContent();
        initAttribute(attrs);
    }

    private void initContent() {
        recyclerView = new RecyclerView(getContext());
        LinearLayout.LayoutParams recyclerParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        recyclerView.setLayoutParams(recyclerParams);
        addView(recyclerView);
    }

    private void initAttribute(AttributeSet attrs) {
        setOrientation(VERTICAL);
        // Starts GONE, and nothing in this class sets it back to VISIBLE, so the host must show
        // it.
        setVisibility(GONE);
        DCLinearLayoutManager layoutManager = new DCLinearLayoutManager(getContext());
        layoutManager.setVerticalScrollEnabled(false);
        layoutManager.setOrientation(DCLinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        SortingAdapter adapter = new SortingAdapter();
        recyclerView.setAdapter(adapter);
    }

    //endregion

    //region UI methods

    public void setOptions(List<FilterOption> options) {
        sortingOptions.clear();
        sortingOptions.addAll(options);
        // The stale selection is cleared without calling the listener, so the host is not told
        // about this change.
        if (selectedOption != null && !sortingOptions.contains(selectedOption)) {
            selectedOption = null;
        }

        if (recyclerView.getAdapter() != null) {
            // Rebinding every row is how the highlight moves, since rows hold no selection state
            // of their own.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Does not check that the option is in sortingOptions and does not call the listener. An
     * option that is not in the list leaves every row unhighlighted.
     */
    public void setSelectedOption(FilterOption option) {
        selectedOption = option;
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    //endregion

    //region Handle

    private void onOptionCheckedChanged() {
        if (onSelectedOptionsChangeListener != null) {
            onSelectedOptionsChangeListener.accept(selectedOption);
        }
    }

    //endregion

    //region Recycler view

    private class SortingAdapter extends RecyclerView.Adapter<SoringViewHolder> {

        @NonNull
        @Override
        public SoringViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_browse_list_filter_sorting_item, parent, false);
            return new SoringViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SoringViewHolder holder, int position) {
            FilterOption option = sortingOptions.get(position);
            holder.label.setText(option.getLabel());

            // Each branch sets visibility, background and text style, because a recycled holder
            // keeps whatever its previous binding left. INVISIBLE rather than GONE keeps the
            // check's space, so labels stay aligned across rows.
            if (Objects.equals(option, selectedOption)) {
                holder.check.setVisibility(VISIBLE);
                holder.itemView.setBackgroundColor(ResUtil.color(holder.itemView, R.color.ds_surface_primary));
                holder.label.setTextAppearance(holder.itemView.getContext(), R.style.ds_ta_body_s_regular);
            } else {
                holder.check.setVisibility(INVISIBLE);
                holder.itemView.setBackgroundColor(ResUtil.color(holder.itemView, R.color.ds_surface_page));
                holder.label.setTextAppearance(holder.itemView.getContext(), R.style.ds_ta_body_xs_regular);
            }

            // The highlight is updated before the listener runs. Tapping the row that is already
            // selected still calls the listener with the same option.
            holder.itemView.setOnClickListener(view -> {
                selectedOption = option;
                notifyDataSetChanged();
                onOptionCheckedChanged();
            });
        }

        @Override
        public int getItemCount() {
            return sortingOptions.size();
        }
    }

    private static class SoringViewHolder extends RecyclerView.ViewHolder {

        private final TextView label;
        private final View check;

        public SoringViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.label);
            check = itemView.findViewById(R.id.check);
        }
    }

    //endregion
}
