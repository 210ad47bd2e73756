/*
 * Shows a vertical list of filter options in which at most one is marked as selected. The outer
 * view owns the option list, the selected option and the listener, and its inner adapter reads all
 * three each time it binds a row. setOptions, setSelectedOption and setTheme change that state and
 * then rebind every row. Tapping a row stores its option as selected, rebinds, and hands the
 * option to the listener. The view is set to GONE when built, and no code here makes it visible.
 */
package asia.diningcity.android.ui.common.header;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.data.FilterOption;
import asia.diningcity.android.data.Theme;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.ViewExtensionsKt;
import asia.diningcity.android.utilities.ViewResourcesKt;

import java.util.ArrayList;
import java.util.List;

public class HeaderFilterSortingView extends LinearLayout {

  public final ArrayList<FilterOption> options = new ArrayList<>();
  public final RecyclerView recyclerView = new RecyclerView(getContext(), null);
  /**
   * Called with the newly selected option after each tap. When it is null, a tap only updates the
   * highlight.
   */
  public Consumer selectionListener;
  /**
   * Matched against each row with equals. When it is null, no row is highlighted.
   */
  public FilterOption selectedOption;
  public final OptionAdapter adapter;

  public HeaderFilterSortingView(Context context, AttributeSet attrs) {
    super(context, attrs);

    recyclerView.setPadding(0, ViewExtensionsKt.getViewDimensionPixelSize(this, R.dimen.md_spacing), 0, 0);
    recyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    addView(recyclerView);

    setOrientation(LinearLayout.VERTICAL);
    setVisibility(View.GONE);

    final DCLinearLayoutManager layoutManager = new DCLinearLayoutManager();
    layoutManager.setSmoothScrollbarEnabled(false);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    adapter = new OptionAdapter();
    recyclerView.setAdapter(adapter);
  }

  public void setOnSelectedOptionsChangeListener(Consumer listener) {
    selectionListener = listener;
  }

  @SuppressLint("NotifyDataSetChanged")
  public void setOptions(List<FilterOption> newOptions) {
    options.clear();
    options.addAll(newOptions);
    // A selection that no longer equals any option in the new list is cleared, so no row or later
    // caller sees a stale choice. A selection that is still present stays highlighted.
    if (selectedOption != null && !options.contains(selectedOption)) {
      selectedOption = null;
    }
    // refresh every row
    adapter.notifyDataSetChanged();
  }

  @SuppressLint("NotifyDataSetChanged")
  public void setSelectedOption(FilterOption selected) {
    selectedOption = selected;
    adapter.notifyDataSetChanged();
  }

  @SuppressLint("NotifyDataSetChanged")
  public void setTheme(Theme theme) {
    adapter.theme = theme;
    adapter.notifyDataSetChanged();
  }

  public class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Theme theme;

    @Override
    public final int getItemCount() {
      return options.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      final OptionViewHolder viewHolder = (OptionViewHolder) holder;
      final FilterOption option = options.get(position);
      viewHolder.title.setText(option.label);
      // The selected row shows the icon and uses the theme's colour when a theme has been set, or
      // the default selected background otherwise. Other rows get the light background and the
      // other text style.
      if (option.equals(selectedOption)) {
        viewHolder.icon.setVisibility(VISIBLE);
        if (theme != null) {
          viewHolder.itemView.setBackgroundColor(theme.optionalColor);
        } else {
          viewHolder.itemView.setBackgroundColor(
              ViewResourcesKt.getViewColor(viewHolder.itemView, R.color.selected_background));
        }
        viewHolder.title.setTextAppearance(viewHolder.itemView.getContext(),
            R.style.HeaderTextTheme4);
      } else {
        // INVISIBLE rather than GONE keeps the icon's space, so row contents do not shift when the
        // selection moves.
        viewHolder.icon.setVisibility(INVISIBLE);
        viewHolder.itemView.setBackgroundColor(
            ViewResourcesKt.getViewColor(viewHolder.itemView, R.color.background_light));
        viewHolder.title.setTextAppearance(viewHolder.itemView.getContext(),
            R.style.HeaderTextTheme9);
      }
      // Each row's listener captures its own option. Tapping the row that is already selected
      // still rebinds all rows and notifies the listener again.
      viewHolder.itemView.setOnClickListener(v -> {
        selectedOption = option;
        notifyDataSetChanged();
        // The field is read once into a local variable, so the same reference is both null-checked
        // and called.
        final Consumer listener = selectionListener;
        if (listener != null) {
          listener.accept(selectedOption);
        }
      });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new OptionViewHolder(AdapterUtils.inflateLayout(parent, R.layout.header_sort_item, parent, false));
    }
  }

  public static class OptionViewHolder extends RecyclerView.ViewHolder {

    public final TextView title;
    public final DsIconView icon;

    public OptionViewHolder(View itemView) {
      super(itemView);
      title = itemView.findViewById(R.id.sort_header_title);
      icon = itemView.findViewById(R.id.sort_header_icon);
    }
  }
}
