/*
 * Result callback for a deal item request. On failure it logs the error message at debug level
 * under the DCDealSheetFragment tag.
 */
package asia.diningcity.android.fragments.deals;

import android.util.Log;

import asia.diningcity.android.model.DCDealItemModel;

class DealSheetCallback implements callbacks.ResultCallback<DCDealItemModel> {
    DealSheetCallback() {
    }

    @Override
    public final void onError(final String errorMsg) {
        Log.d("DCDealSheetFragment", errorMsg);
    }

    @Override
    public final void onSuccess(final DCDealItemModel dealItemModel) {
        throw null;
    }
}
