/*
 * Passes the restaurant model captured at construction to the adapter's primary sheet when its
 * view is tapped. The sheet is read from the adapter at tap time, so a sheet set or cleared after
 * binding is honoured. Nothing happens when the sheet is null.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.fragments.browse.DCBrowseSheetFragment;
import asia.diningcity.android.model.DCRestaurantItemModel;

 class RestaurantClickListener4
     implements View.OnClickListener {
     public final BrowseRestaurantAdapter adapter;
     public final DCRestaurantItemModel model;

     public RestaurantClickListener4(BrowseRestaurantAdapter adapter, DCRestaurantItemModel model) {
         this.adapter = adapter;
         this.model = model;
     }

     @Override
     public final void onClick(View view) {
         DCBrowseSheetFragment primarySheet = this.adapter.primarySheet;
         if(primarySheet != null) {
             primarySheet.onRestaurantSelected(this.model);
         }

     }
 }
