/*
 * Reports the region captured at construction to the adapter's search fragment when a city row is
 * tapped. The fragment is read at tap time, and a null fragment makes the tap do nothing. The
 * region may itself be null, since the adapter attaches this listener without checking it.
 */
package asia.diningcity.android.adapters.city;

import android.view.View;

import asia.diningcity.android.fragments.shared.DCSearchCityFragment;
import asia.diningcity.android.model.DCRegionModel;

class CityClickListener implements View.OnClickListener {
	public final CityListWithFooterAdapter adapter;
	public final DCRegionModel region;

	public CityClickListener(CityListWithFooterAdapter adapter, DCRegionModel region) {
		this.adapter = adapter;
		this.region = region;
	}

	@Override
	public final void onClick(View view) {
		DCSearchCityFragment searchFragment = this.adapter.searchFragment;
		if (searchFragment != null) {
			searchFragment.onRegionSelected(this.region);
		}

	}
}
