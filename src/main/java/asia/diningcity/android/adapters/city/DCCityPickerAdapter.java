/*
 * Shows regions as an alphabetical city picker in which a one-letter header row comes before the
 * regions under it, and reports which city was tapped. setItems sorts the regions with their own
 * compareTo and builds one flat list holding both header strings and region objects.
 * getItemViewType tells the two kinds apart by runtime type, and that choice drives which holder
 * is created and how it is bound. The header letters are also kept in a separate list in the order
 * they appear.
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
import asia.diningcity.android.model.DCRegionModel;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DCCityPickerAdapter extends RecyclerView.Adapter
{
    /**
     * View type codes that getItemViewType returns and that onCreateViewHolder and
     * onBindViewHolder switch on.
     */
    private final int VIEW_SECTION = 1;
    private final int VIEW_ITEM = 2;

    private final Context context;
    private final DCCityPickerListener listener;
    /**
     * Mixed list: String entries are section headers and DCRegionModel entries are cities. Its
     * positions are the adapter positions.
     */
    private final List<Object> items = new ArrayList<>();
    /**
     * Distinct header letters, in the order their headers appear in items.
     */
    private final List<String> sections = new ArrayList<>();

    public DCCityPickerAdapter(Context context, List<DCRegionModel> items, DCCityPickerListener listener)
    {
        this.context = context;
        this.listener = listener;
        this.setItems(items);
    }

    /**
     * Returns the list the adapter itself holds, so a later setItems changes what callers see.
     */
    public List<String> getSections()
    {
        return sections;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        if(viewType == VIEW_SECTION)
        {
            return new DCCityPickerSectionViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_city_picker_section, parent, false));
        }
        else
        {
            return new DCCityPickerItemViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_city_picker_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // The casts below depend on the String-or-region rule used by getItemViewType.
        if(getItemViewType(position) == VIEW_SECTION)
        {
            DCCityPickerSectionViewHolder viewHolder = (DCCityPickerSectionViewHolder) holder;
            String alphabet = (String) items.get(position);

            viewHolder.alphabetTextView.setText(alphabet);
        }
        else
        {
            DCCityPickerItemViewHolder viewHolder = (DCCityPickerItemViewHolder) holder;
            DCRegionModel city = (DCRegionModel) items.get(position);

            viewHolder.cityNameTextView.setText(city.getName());
            // Holders are recycled, so the listener is set on every bind to point at the city now
            // shown.
            viewHolder.itemView.setOnClickListener(v ->
            {
                if(listener != null)
                {
                    listener.onCityItemClicked(city);
                }
            });
        }
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        Object object = items.get(position);

        if(object instanceof String)
        {
            return VIEW_SECTION;
        }
        else
        {
            return VIEW_ITEM;
        }
    }

    /**
     * Null or empty input returns without clearing, so the previous contents stay. The method does
     * not notify the RecyclerView, so callers must do that after a later call.
     */
    public void setItems(List<DCRegionModel> items)
    {
        if(items == null || items.isEmpty())
        {
            return;
        }

        List<DCRegionModel> countSortedRegions = new ArrayList<>();

        countSortedRegions.add(items.get(0));

        // Insertion sort using DCRegionModel.compareTo
        for(int i = 1; i < items.size(); i++)
        {
            // Each new item goes before the first sorted entry that compares greater than it. If
            // no entry compares greater, it is appended at the end.
            for(int j = 0; j < countSortedRegions.size(); j++)
            {
                int result = 0;

                try
                {
                    // An exception here is logged and ends the scan for this item.
                    result = countSortedRegions.get(j).compareTo(items.get(i));
                }
                catch(Exception e)
                {
                    Timber.e(e, "Error comparing region models");
                    break;
                }

                if(result > 0)
                {
                    countSortedRegions.add(j, items.get(i));
                    break;
                }

                // Equal entries are passed over, so ties stay in input order. Example: sorted [A,
                // C] with new B: A vs B is below zero and not last, then C vs B is above zero, so
                // B goes in at index 1, giving [A, B, C].
                if(result <= 0)
                {
                    if(j == (countSortedRegions.size() - 1))
                    {
                        countSortedRegions.add(items.get(i));
                        break;
                    }
                }
            }
        }

        this.items.clear();
        sections.clear();

        for(DCRegionModel region : countSortedRegions)
        {
            // A header is keyed by the uppercased first character of the keyword, not the name. A
            // header is added only where its letter first occurs, so if the sort order does not
            // group a letter's regions together, later regions with that letter get no header of
            // their own.
            String alphabet = region.getKeyword().substring(0, 1).toUpperCase();

            if(!sections.contains(alphabet))
            {
                sections.add(alphabet);
                this.items.add(alphabet);
            }

            this.items.add(region);
        }
    }

    public Object getItem(int position)
    {
        return items.get(position);
    }

    public static class DCCityPickerItemViewHolder extends RecyclerView.ViewHolder
    {
        private final TextView cityNameTextView;

        public DCCityPickerItemViewHolder(@NonNull View itemView)
        {
            super(itemView);

            cityNameTextView = itemView.findViewById(R.id.cityNameTextView);
        }
    }

    public static class DCCityPickerSectionViewHolder extends RecyclerView.ViewHolder
    {
        private final TextView alphabetTextView;

        public DCCityPickerSectionViewHolder(@NonNull View itemView)
        {
            super(itemView);

            alphabetTextView = itemView.findViewById(R.id.alphabetTextView);
        }
    }

    public interface DCCityPickerListener
    {
        void onCityItemClicked(DCRegionModel city);
    }
}
