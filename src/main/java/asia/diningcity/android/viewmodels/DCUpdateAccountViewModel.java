/*
 * ViewModel holding a DCUpdateAccountModel in MutableLiveData. It stays empty until setLiveData is
 * first called, and observers see only the latest model.
 */
package asia.diningcity.android.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.model.DCUpdateAccountModel;

public class DCUpdateAccountViewModel extends ViewModel {
    private MutableLiveData<DCUpdateAccountModel> liveData = new MutableLiveData<>();

    public MutableLiveData<DCUpdateAccountModel> getLiveData() {
        return liveData;
    }

    public void setLiveData(DCUpdateAccountModel model) {
        // Must run on the main thread, as setValue requires.
        liveData.setValue(model);
    }

    public void updateAccount(DCUpdateAccountModel newAccountModel) {

    }
}
