/*
 * Receives one page of restaurants for DCBrowseSheetFragment and appends it while updating the
 * paging state. On failure it rolls the page counter back so the same slice can be requested
 * again.
 */
package asia.diningcity.android.fragments.browse;

import callbacks.ResultCallback;

import android.util.Log;

import asia.diningcity.android.model.DCRestaurantsV2Response;

class RestaurantsSheetCallback implements ResultCallback<DCRestaurantsV2Response> {
    public final DCBrowseSheetFragment sheet;

    public RestaurantsSheetCallback(DCBrowseSheetFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onSuccess(DCRestaurantsV2Response response) {
        sheet.loading = false;
        if (sheet.getContext() == null) {
            return;
        }
        // A missing list ends paging but still refreshes the adapter, so the footer is hidden.
        if (response == null || response.getRestaurants() == null) {
            sheet.hasMore = false;
            sheet.refreshAdapter();
            return;
        }
        sheet.restaurants.addAll(response.getRestaurants());
        // More pages are assumed only when a full page of 20 came back; 13 rows end paging.
        sheet.hasMore = response.getRestaurants().size() == 20;
        sheet.refreshAdapter();
    }

    @Override
    public void onError(String errorMessage) {
        Log.d("DCBrowseSheetFragment", errorMessage);
        sheet.loading = false;
        // The page that failed is asked for again on the next footer action.
        sheet.page--;
        sheet.hasMore = true;
    }
}
