/*
 * Handles the region list loaded for the city picker. A non-null list is stored on the fragment
 * even without a Context, but the UI is updated only when a Context exists. The first load creates
 * the adapter with a CitySelectListener, a vertical layout manager and the fast scroller bound
 * with CityHeaderFunction. Later loads put the new items into the existing adapter.
 */
package asia.diningcity.android.fragments.shared;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import asia.diningcity.android.adapters.city.CityListAdapter;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import callbacks.ResultCallback;

import java.util.List;

class CityListCallback implements ResultCallback<List<DCRegionModel>> {

    private final DCCityPickerFragment fragment;

    public CityListCallback(DCCityPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(String err) {
        // Load errors are only logged under the fragment's tag; the list keeps what it showed
        // before.
        Log.e(fragment.tag, err);
    }

    @Override
    public final void onSuccess(List<DCRegionModel> response) {
        List<DCRegionModel> r = response;
        // A null response leaves the stored cities and the list unchanged.
        if (r == null) {
            return;
        }
        DCCityPickerFragment f = this.fragment;
        f.cities = r;
        if (f.getContext() == null) {
            return;
        }
        if (f.cityAdapter == null) {
            f.cityAdapter = new CityListAdapter(f.getContext(), f.cities, new CitySelectListener(f));
            f.getContext();
            LinearLayoutManager linearLayoutManager = new DCLinearLayoutManager();
            // 1 is LinearLayoutManager.VERTICAL.
            linearLayoutManager.setOrientation(1);
            f.rvCity.setLayoutManager(linearLayoutManager);
            f.rvCity.setAdapter(f.cityAdapter);
            f.fastScrollerView.e(f.rvCity, new CityHeaderFunction(f));

        } else {
            f.cityAdapter.setItems(f.cities);
            // The whole list is redrawn because the items are replaced all at once.
            f.cityAdapter.notifyDataSetChanged();
        }
    }
}
