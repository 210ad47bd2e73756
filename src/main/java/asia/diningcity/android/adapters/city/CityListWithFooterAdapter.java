/*
 * Shows regions as "name, country" rows, optionally followed by one footer row. There is no
 * constructor, so the caller sets the public fields; regions, showFooter and context must be set
 * before the RecyclerView asks for counts or views. The footer is the slot at index
 * regions.size(), and binding it calls the footer fragment. Tapping a region row reports that
 * region to the search fragment.
 */
package asia.diningcity.android.adapters.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.ActionViewHolder;
import asia.diningcity.android.fragments.shared.DCSearchCityFragment;
import asia.diningcity.android.model.DCRegionModel;

import java.util.ArrayList;

 public class CityListWithFooterAdapter extends RecyclerView.Adapter {

     public Context context;

     public ArrayList regions;
     /**
      * Unboxed in getItemCount, so it must not be null. When it is true, the count grows by one
      * for the footer.
      */
     public Boolean showFooter;
     public DCSearchCityFragment searchFragment;

     public DCSearchCityFragment footerFragment;

     @Override
     public final int getItemCount() {
         int size = this.regions.size();
         return (this.showFooter.booleanValue() ? 1 : 0) + size;
     }

     @Override
     public final int getItemViewType(int position) {
         // Only the slot right after the last region is the footer (type 2). When showFooter is
         // false, that index is never requested.
         return position == this.regions.size() ? 2 : 1;
     }

     @Override
     public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         if (this.getItemViewType(position) == 2) {
             // Binding the footer triggers the fragment's load-more action, so it fires every time
             // the footer is bound. No data is shown in it.
             DCSearchCityFragment footerFragment = this.footerFragment;
             if (footerFragment != null) {
                 footerFragment.onActionClicked();
             }
         } else {
             CityViewHolder viewHolder = (CityViewHolder) holder;
             DCRegionModel region = (DCRegionModel) this.regions.get(position);
             // The label is set only when region, name and country are all non-null. Otherwise it
             // is cleared.
             if (region != null && region.getCountryTitle() != null && region.getName() != null) {
                 // Example: the name "Nice" and the country "France" give "Nice, France".
                 String regionName = region.getName() + ", " + region.getCountryTitle();
                 viewHolder.label.setText(regionName);
             } else {
                 viewHolder.label.setText("");
             }

             // The listener is attached even when region is null, so a tap then reports null.
             CityClickListener listener = new CityClickListener(CityListWithFooterAdapter.this, region);
             viewHolder.itemView.setOnClickListener(listener);
         }

     }

     @Override
     public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int option) {
         RecyclerView.ViewHolder holder;
         if (option == 1) {
             holder = new CityViewHolder(LayoutInflater.from(this.context)
                                                 .inflate(R.layout.layout_city_list_with_footer_adapter, parent, false));
         } else {
             // Any type other than 1 gets the footer layout and an ActionViewHolder.
             holder = new ActionViewHolder(LayoutInflater.from(this.context)
                                                   .inflate(R.layout.layout_dcnotifications_fragment_2, parent, false));
         }

         return holder;
     }

     public static class CityViewHolder extends RecyclerView.ViewHolder {
         public final TextView label;

         public CityViewHolder(View itemView) {
             super(itemView);
             this.label = (TextView) itemView.findViewById(R.id.label_4);
         }
     }

     public interface CityListListener {
     }
 }
