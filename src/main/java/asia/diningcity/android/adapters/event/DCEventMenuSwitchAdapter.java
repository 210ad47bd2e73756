/*
 * Supplies a row of menu-title buttons to a RecyclerView, one per string in the list. The adapter
 * picks each button's color from the selected position and a dark-mode flag. Taps are reported to
 * the listener by position. The holder then colors the button.
 */
package asia.diningcity.android.adapters.event;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCEventMenuSwitchListener;

import java.util.ArrayList;
import java.util.List;

public class DCEventMenuSwitchAdapter extends RecyclerView.Adapter {
    Context context;
    LayoutInflater inflater;
    DCEventMenuSwitchListener switchListener;
    List<String> menuTitles = new ArrayList<>();
    /**
     * Compared by value with int positions when binding, so it must not be null. A position that
     * matches no row, such as -1, leaves every row unselected.
     */
    Integer selectedPosition = -1;
    Boolean isDarkMode;
    int tintColor;

    public DCEventMenuSwitchAdapter(Context context, List<String> menuTitles, Integer selectedPosition, int tintColor, Boolean darkMode, DCEventMenuSwitchListener switchListener)
    {
        this.context = context;
        setItems(menuTitles, selectedPosition);
        this.isDarkMode = darkMode;
        this.tintColor = tintColor;
        this.switchListener = switchListener;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DCEventMenuSwitchViewHolder(inflater.inflate(R.layout.item_menu_switch, parent, false));
    }

    /**
     * The selected row always gets tintColor. In dark mode, unselected rows get the fixed
     * separator color, and otherwise tintColor too. With position 1 selected in dark mode, row 0
     * gets the separator color and row 1 gets tintColor.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ((DCEventMenuSwitchViewHolder)holder).bindData(context, menuTitles.get(position), position != selectedPosition && isDarkMode ? ContextCompat.getColor(context, R.color.colorSeparatorE6):tintColor, position == selectedPosition, position, switchListener);
    }

    @Override
    public int getItemCount() {
        return menuTitles.size();
    }

    /**
     * Swaps the list reference and selection without notifying the adapter, so the change shows
     * only after the caller tells the RecyclerView to rebind.
     */
    public void setItems(List<String> menuTitles, Integer selectedPosition)
    {
        this.menuTitles = menuTitles;
        this.selectedPosition = selectedPosition;
    }
}
