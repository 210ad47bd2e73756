/*
 * Lists city search results as "name, country" rows and can end with one extra load-more row that
 * asks for the next page. The footer exists only while shouldLoadMore is true. It is always the
 * position just past the last result, and binding it fires the load-more listener. Tapping a
 * result row passes its region to the selection listener.
 */
package asia.diningcity.android.adapters.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCLoadMoreViewHolder;
import asia.diningcity.android.model.DCRegionModel;

import java.util.ArrayList;
import java.util.List;

public class DCSearchCityAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Holds the caller's list directly, so changes the caller makes to it show through. setItems
     * replaces it without notifying the RecyclerView.
     */
    private List<DCRegionModel> items = new ArrayList<>();
    /**
     * Boxed flag that decides whether getItemCount adds the footer row.
     */
    private Boolean shouldLoadMore = false;
    private DCSearchCityListener cityListener;
    private DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener;

    final int VIEW_ITEM = 1;
    final int VIEW_LOAD_MORE = 2;

    public interface DCSearchCityListener {
        void onCitySelected(DCRegionModel RegionModel);
    }

    public DCSearchCityAdapter(Context context, List<DCRegionModel> items, Boolean shouldLoadMore, DCSearchCityListener cityClickListener, DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener) {
        this.context = context;
        this.items = items;
        this.shouldLoadMore = shouldLoadMore;
        this.cityListener = cityClickListener;
        this.loadMoreListener = loadMoreListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_ITEM) {
            return new DCSearchCityViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_city, parent, false));
        } else {
            return new DCLoadMoreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_load_more, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer is bound when it scrolls into view, so reaching the end of the list is what
        // triggers a page request. Each rebind of the footer calls the listener again.
        if (getItemViewType(position) == VIEW_LOAD_MORE) {
            if (loadMoreListener != null)
                loadMoreListener.onLoadMore();
        } else {
            DCSearchCityViewHolder vHolder = (DCSearchCityViewHolder) holder;
            final DCRegionModel region = items.get(position);
            // Any missing part leaves the row blank. Setting it explicitly clears text left over
            // from a recycled holder.
            if (region != null && region.getCountryTitle() != null && region.getName() != null) {
                vHolder.cityName.setText(region.getName() + ", " + region.getCountryTitle());
            } else {
                vHolder.cityName.setText("");
            }
            vHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(cityListener != null)
                        cityListener.onCitySelected(region);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: 10 results with shouldLoadMore true gives 11 rows, and position 10 is the
        // footer.
        return items.size() + (shouldLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position one past the last result counts as the footer. This matches
        // getItemCount only while shouldLoadMore is true.
        if (position == items.size()) {
            return VIEW_LOAD_MORE;
        } else {
            return VIEW_ITEM;
        }
    }

    /**
     * Both values must be replaced together so that getItemCount and getItemViewType agree on
     * where the footer is.
     */
    public void setItems(List<DCRegionModel> newItems, Boolean shouldLoadMore) {
        this.items = newItems;
        this.shouldLoadMore = shouldLoadMore;
    }

    public static class DCSearchCityViewHolder extends RecyclerView.ViewHolder {

        private final TextView cityName;

        public DCSearchCityViewHolder(@NonNull View itemView) {
            super(itemView);
            cityName = itemView.findViewById(R.id.city_name);
        }
    }
}
