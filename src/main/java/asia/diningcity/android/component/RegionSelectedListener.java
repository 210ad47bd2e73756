/*
 * LiveData observer that writes each newly selected region's name into a RegionPickerView's name
 * view; a null value leaves the shown text unchanged.
 */
package asia.diningcity.android.component;

import androidx.lifecycle.Observer;

import asia.diningcity.android.model.DCRegionModel;

public final class RegionSelectedListener implements Observer {
    public final RegionPickerView pickerView;

    public RegionSelectedListener(RegionPickerView regionPickerView) {
        this.pickerView = regionPickerView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // The cast expects the observed LiveData to hold only DCRegionModel values.
        DCRegionModel region = (DCRegionModel) value;
        int i = RegionPickerView.defaultType;
        RegionPickerView regionPickerView = this.pickerView;
        regionPickerView.getClass();
        if (region != null) {
            regionPickerView.nameView.setText(region.getName());
        }
    }
}
