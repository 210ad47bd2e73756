/*
 * Builds its layout in code: a label above two RecyclerViews, with categories on the left and a
 * two-column cuisine grid on the right. Both adapters read the view's shared state: options,
 * currentOption, selectedCuisines and theme. The setters that change this state call
 * notifyDataSetChanged on both adapters. cuisinesOf rebuilds the right column's list from
 * currentOption on every count and bind. The view stays hidden and the cuisine column empty until
 * setOptions supplies categories.
 */
package asia.diningcity.android.ui.common.filter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import asia.diningcity.android.R;
import asia.diningcity.android.data.FilterOption;
import asia.diningcity.android.data.Theme;
import asia.diningcity.android.utilities.DCGridLayoutManager;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

/**
 * Cuisine filter in two columns: the cuisine categories on the left and, on the right, the
 * cuisines of the category picked there. Each category option carries its cuisines as its extra
 * value. Tapping a cuisine adds it to or removes it from the selection, and the listener is told.
 * The view stays hidden while there are no categories.
 */
public class FilterCuisineView extends LinearLayout {

    /** Told after the selected cuisines change. */
    public interface SelectionChangeListener {
        void onSelectedOptionsChanged();
    }

    /**
     * Adds nothing to SelectionChangeListener; any of the three types can be passed to
     * setOnSelectedOptionsChangeListener.
     */
    public interface CuisineListener extends SelectionChangeListener {
    }

    public interface OnCuisineChangeListener extends SelectionChangeListener {
    }

    public final TextView labelView;
    public final RecyclerView categoryList;
    public final RecyclerView cuisineList;
    public final OptionHolder categoryAdapter;
    public final CuisineAdapter cuisineAdapter;

    /**
     * getOptions returns this list as is; change its contents only through setOptions, which also
     * updates the visibility and the current category.
     */
    public final ArrayList<FilterOption> options = new ArrayList<>();
    /**
     * getSelectedOptions returns this live list. setSelectedOptions copies its input first, so
     * passing this list back in does not empty it.
     */
    public final ArrayList<FilterOption> selectedCuisines = new ArrayList<>();
    /**
     * The category whose cuisines the right column shows; it is null when there are no categories,
     * which leaves that column empty.
     */
    public FilterOption currentOption;
    public SelectionChangeListener selectionChangeListener;
    public Theme theme;

    public FilterCuisineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Starts hidden; setOptions shows the view once there is at least one category.
        setVisibility(GONE);

        int padding = dp(8);
        labelView = new TextView(context);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        labelView.setPadding(0, padding, 0, padding);
        addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(HORIZONTAL);
        addView(columns, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        categoryAdapter = new OptionHolder(this);
        categoryList = new RecyclerView(context);
        categoryList.setNestedScrollingEnabled(false);
        categoryList.setLayoutManager(new DCLinearLayoutManager(context));
        categoryList.setAdapter(categoryAdapter);
        // Zero widths with weights 1 and 2 split the row into one third for categories and two
        // thirds for cuisines; for example, 300 px gives 100 and 200.
        columns.addView(categoryList, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        cuisineAdapter = new CuisineAdapter(this);
        cuisineList = new RecyclerView(context);
        cuisineList.setNestedScrollingEnabled(false);
        cuisineList.setLayoutManager(new DCGridLayoutManager(context, 2));
        cuisineList.setAdapter(cuisineAdapter);
        columns.addView(cuisineList, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2f));
    }

    public String getLabel() {
        return labelView.getText().toString();
    }

    public void setLabel(String value) {
        labelView.setText(value);
    }

    public Theme getTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
        // Both adapters redraw because style reads the theme each time a row is bound.
        categoryAdapter.notifyDataSetChanged();
        cuisineAdapter.notifyDataSetChanged();
    }

    public List<FilterOption> getOptions() {
        return options;
    }

    /** Shows these categories, picks the first, and keeps only selected cuisines they offer. */
    public void setOptions(List<FilterOption> categories) {
        options.clear();
        if (categories != null) {
            options.addAll(categories);
        }
        // Every call resets the picked category to the first one, even if the previous pick is
        // still in the new list.
        currentOption = options.isEmpty() ? null : options.get(0);
        setVisibility(options.isEmpty() ? GONE : VISIBLE);
        // Gathers the cuisines of all categories, not only the current one, so a selection made
        // under another category survives.
        List<FilterOption> offered = new ArrayList<>();
        for (FilterOption category : options) {
            offered.addAll(cuisinesOf(category));
        }
        List<FilterOption> kept = new ArrayList<>();
        for (FilterOption cuisine : selectedCuisines) {
            // A cuisine is kept only if some category offers an equal option; for example, Sushi
            // and Pizza selected with only Sushi offered leaves just Sushi.
            if (offered.contains(cuisine)) {
                kept.add(cuisine);
            }
        }
        // This redraws both columns but does not call the selection listener.
        setSelectedOptions(kept);
    }

    public List<FilterOption> getSelectedOptions() {
        return selectedCuisines;
    }

    public void setSelectedOptions(List<FilterOption> selected) {
        // The argument is copied before the clear, since it may be selectedCuisines itself; null
        // clears the selection.
        List<FilterOption> copy = selected != null ? new ArrayList<>(selected) : new ArrayList<>();
        selectedCuisines.clear();
        selectedCuisines.addAll(copy);
        categoryAdapter.notifyDataSetChanged();
        cuisineAdapter.notifyDataSetChanged();
    }

    public SelectionChangeListener getOnSelectedOptionsChangeListener() {
        return selectionChangeListener;
    }

    public void setOnSelectedOptionsChangeListener(SelectionChangeListener listener) {
        selectionChangeListener = listener;
    }

    /** The cuisines a category offers: its extra value, a list of options or of names. */
    static List<FilterOption> cuisinesOf(FilterOption category) {
        List<FilterOption> cuisines = new ArrayList<>();
        // A null category, or an extra that is not a List, gives an empty list, so the cuisine
        // column shows nothing.
        if (category != null && category.getExtra() instanceof List) {
            for (Object item : (List<?>) category.getExtra()) {
                if (item instanceof FilterOption) {
                    cuisines.add((FilterOption) item);
                } else if (item != null) {
                    String name = String.valueOf(item);
                    cuisines.add(new FilterOption(name, name, item));
                }
            }
        }
        return cuisines;
    }

    int dp(int value) {
        // Converts dp to pixels with the screen density, and the int cast truncates; at density
        // 1.5, 8 dp gives 12 px and 1 dp gives 1 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    TextView newRow(ViewGroup parent) {
        TextView row = new TextView(parent.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(8), dp(10), dp(8), dp(10));
        row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return row;
    }

    void style(TextView row, boolean selected) {
        row.setActivated(selected);
        row.setSelected(selected);
        if (selected && theme != null) {
            // A theme's accent colours picked rows; without a theme, picked rows take the row text
            // colour list, and unpicked rows copy the label's colours.
            row.setTextColor(theme.accentColor);
        } else if (selected) {
            row.setTextColor(getContext().getColorStateList(R.color.filter_cuisine_row_text));
        } else {
            ColorStateList normal = labelView.getTextColors();
            row.setTextColor(normal);
        }
        // Without a theme's accent a picked row shows the filter cells' picked (activated) fill.
        row.setBackgroundResource(theme == null ? R.drawable.filter_cuisine_row : 0);
    }

    /** The category column; picking a category shows its cuisines. */
    public static class OptionHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final FilterCuisineView cuisineView;

        public OptionHolder(FilterCuisineView cuisineView) {
            this.cuisineView = cuisineView;
        }

        @Override
        public int getItemCount() {
            return cuisineView.options.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only the category equal to currentOption is drawn as picked. The click listener is
            // set again on each bind because rows are reused for other positions.
            FilterOption option = cuisineView.options.get(position);
            TextView row = (TextView) holder.itemView;
            row.setText(option.getLabel());
            cuisineView.style(row, option.equals(cuisineView.currentOption));
            row.setOnClickListener(new CuisineOptionClickListener(this, option));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(cuisineView.newRow(parent)) {
            };
        }
    }

    /** The cuisine column for the current category; each tap toggles one cuisine. */
    public static class CuisineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final FilterCuisineView cuisineView;

        public CuisineAdapter(FilterCuisineView cuisineView) {
            this.cuisineView = cuisineView;
        }

        @Override
        public int getItemCount() {
            // Counts the current category's cuisines; with no current category this is 0.
            return cuisinesOf(cuisineView.currentOption).size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FilterOption cuisine = cuisinesOf(cuisineView.currentOption).get(position);
            TextView row = (TextView) holder.itemView;
            row.setText(cuisine.getLabel());
            // A cuisine is drawn as picked when selectedCuisines holds an equal option, whichever
            // category it was picked under.
            cuisineView.style(row, cuisineView.selectedCuisines.contains(cuisine));
            row.setOnClickListener(new OptionClickListener(this, cuisine, position, 0));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(cuisineView.newRow(parent)) {
            };
        }
    }
}
