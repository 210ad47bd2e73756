/*
 * Supplies a RecyclerView with one switch row per meal, for choosing which menu to jump to. Each
 * row is bound with its meal, the shared selected position and its own position. setItems replaces
 * the meals and the selection together and redraws all rows. The tint color, dark-mode flag and
 * listener are stored when the adapter is built.
 */
package asia.diningcity.android.ui.event.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.callbacks.DCEventMenuSwitchListener;
import asia.diningcity.android.databinding.ViewEventDetailMenuSwitchItemBinding;
import asia.diningcity.android.model.DCEventMealModel;

import java.util.ArrayList;
import java.util.List;

public class EventDetailMenuSwitchAdapter extends RecyclerView.Adapter {
    Context context;
    LayoutInflater inflater;
    List<DCEventMealModel> menuTitles = new ArrayList<>();
    /**
     * Starts as NO_POSITION, then is overwritten by setItems from the constructor with the
     * caller's value.
     */
    Integer selectedPosition = RecyclerView.NO_POSITION;

    int tintColor;
    Boolean isDarkMode;
    DCEventMenuSwitchListener switchListener;

    public EventDetailMenuSwitchAdapter(Context context, List<DCEventMealModel> menuTitles, Integer selectedPosition, int tintColor, Boolean isDarkMode, DCEventMenuSwitchListener switchListener) {
        this.context = context;
        // Runs before the color, mode and listener fields are set. notifyDataSetChanged has no
        // observers this early, so nothing is drawn yet.
        setItems(menuTitles, selectedPosition);
        this.isDarkMode = isDarkMode;
        this.tintColor = tintColor;
        this.switchListener = switchListener;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EventDetailMenuSwitchViewHolder(ViewEventDetailMenuSwitchItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EventDetailMenuSwitchViewHolder menuSwitchViewHolder = (EventDetailMenuSwitchViewHolder) holder;
        // True only when there is exactly one meal. Every row then gets true, and with more meals
        // every row gets false.
        boolean isFirst = menuTitles.size() == 1;
        menuSwitchViewHolder.bind(menuTitles.get(position), selectedPosition, position, isFirst);
    }

    @Override
    public int getItemCount() {
        return menuTitles.size();
    }

    public void setItems(List<DCEventMealModel> menuTitles, Integer selectedPosition) {
        // Stores the caller's list itself, so later changes to it appear at the next bind.
        this.menuTitles = menuTitles;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
