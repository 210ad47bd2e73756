/*
 * Receives a region from an RxJava stream and makes it the city picker's selected region. It also
 * shows the region's name in the picker's title.
 */
package asia.diningcity.android.fragments.shared;

import android.util.Log;

import asia.diningcity.android.model.DCRegionModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class CityPickerRegionSubscriber extends DisposableObserver {
    public final DCCityPickerFragment fragment;
    public CityPickerRegionSubscriber(DCCityPickerFragment fragment) {
        this.fragment = fragment;
    }
    @Override public void onComplete() {

    }

    /**
     * The value is cast to DCRegionModel, so any other type in the stream throws
     * ClassCastException; a null region is ignored.
     */
    @Override public void onNext(Object value) {
        DCRegionModel region = (DCRegionModel) value;
        if (region != null) {
            fragment.selectedRegion = region;
            // The title is set only while the fragment still has a context and the region has a
            // name, so an emission after detach changes the field but not the view.
            if (fragment.selectedRegion != null && fragment.selectedRegion.getName() != null && fragment.getContext() != null) {
                fragment.tvTitle.setText(fragment.selectedRegion.getName());
            }
        }
    }

    /**
     * Errors are only logged under the fragment's tag, and the current selection is left as it
     * was.
     */
    @Override public void onError(Throwable throwable) {
        Log.e(fragment.tag, String.valueOf(throwable.getLocalizedMessage()), throwable);
    }
}
