/*
 * Holds advertisement pop-up state for screens that share this ViewModel. The list of pop-up
 * models and the show request are observable LiveData, while the viewed flag is a plain field that
 * notifies no one.
 */
package asia.diningcity.android.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.model.DCAdvertisementPopUpModel;

import java.util.List;

public class DCAdvertisementPopUpViewModel extends ViewModel {
    private MutableLiveData<List<DCAdvertisementPopUpModel>> liveData = new MutableLiveData<>();
    /**
     * Plain Boolean that starts false; changes are seen only by calling the getter.
     */
    private Boolean advertisementPopUpViewed = false;
    private MutableLiveData<Boolean> needShowAdvertisementPopUp = new MutableLiveData<>();

    public MutableLiveData<List<DCAdvertisementPopUpModel>> getLiveData() {
        return liveData;
    }

    public void setLiveData(List<DCAdvertisementPopUpModel> popUpModels) {
        // Like every setValue here, this must run on the main thread.
        liveData.setValue(popUpModels);
    }

    public Boolean getAdvertisementPopUpViewed() {
        return advertisementPopUpViewed;
    }

    /**
     * Accepts null, which the getter then returns instead of false.
     */
    public void setAdvertisementPopUpViewed(Boolean advertisementPopUpViewed) {
        this.advertisementPopUpViewed = advertisementPopUpViewed;
    }

    public MutableLiveData<Boolean> getNeedShowAdvertisementPopUp() {
        return needShowAdvertisementPopUp;
    }

    public void setNeedShowAdvertisementPopUp(Boolean needShowAdvertisementPopUp) {
        // Observers get only the latest value; a request set before anyone observes is still
        // delivered when observation starts.
        this.needShowAdvertisementPopUp.setValue(needShowAdvertisementPopUp);
    }
}
