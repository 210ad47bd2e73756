package asia.diningcity.android.viewmodels;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.model.DCRegionModel;

public class RegionViewModel extends ViewModel {

    public final Q_2<DCRegionModel> region = new Q_2<>(null);
    /**
     * A null region is accepted and passed on unchanged.
     */
    public final void setRegion(DCRegionModel region) {
        this.region.j(region);
    }

}
