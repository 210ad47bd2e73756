/*
 * Holds the phone-number entry state: area code, phone, and the country code list the repository
 * loads when the ViewModel is built. This state is not saved to the repository; it lives only in
 * this ViewModel.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.model.DCCountryCodeModel;
import asia.diningcity.android.ui.auth.repositories.DCAuthBaseRepository;
import asia.diningcity.android.ui.auth.repositories.DCAuthRepository;

import java.util.List;

public class DCPhoneInputViewModel extends ViewModel {

    private MutableLiveData<DCPhoneInputUiState> uiStateLiveData = new MutableLiveData<>(null);
    private MutableLiveData<List<DCCountryCodeModel>> countryCodesLiveData = new MutableLiveData<>(null);
    private MutableLiveData<String> warningMessageLiveData = new MutableLiveData<>();
    private MutableLiveData<DCAuthBaseRepository.DCAuthScreenName> navigateToScreenLiveData = new MutableLiveData<>(null);
    private DCAuthRepository repository;
    private DCPhoneInputUiState uiState;

    public DCPhoneInputViewModel(DCAuthRepository repository) {
        this.repository = repository;
        // The area code starts as "86" and the phone starts as null.
        uiState = new DCPhoneInputUiState("86", null);
        // The country code list is requested at construction, so it is ready before the view first
        // observes it.
        getCountryCodes();
    }

    public MutableLiveData<DCPhoneInputUiState> getUiStateLiveData () {
        // Each call re-posts the current state to the live data before returning it.
        uiStateLiveData.setValue(uiState);
        return uiStateLiveData;
    }

    public MutableLiveData<List<DCCountryCodeModel>> getCountryCodesLiveData() {
        return countryCodesLiveData;
    }

    public MutableLiveData<String> getWarningMessageLiveData() {
        return warningMessageLiveData;
    }

    public MutableLiveData<DCAuthBaseRepository.DCAuthScreenName> getNavigateToScreenLiveData() {
        return navigateToScreenLiveData;
    }

    public void setAreaCode(String areaCode) {
        uiState.setAreaCode(areaCode);
        uiStateLiveData.setValue(uiState);
        // Any change to the input replaces the warning with an empty string.
        warningMessageLiveData.setValue("");
    }

    public String getAreaCode() {
        return uiState.getAreaCode();
    }

    public void setPhone(String phone) {
        uiState.setPhone(phone);
        uiStateLiveData.setValue(uiState);
        warningMessageLiveData.setValue("");
    }

    public String getPhone() {
        return uiState.getPhone();
    }

    public void getCountryCodes() {
        repository.getCountryCodes(new DCAuthBaseRepository.DCAreaCodesListener() {
            @Override
            public void onGetAreaCodesResult(List<DCCountryCodeModel> countryCodes) {
                // The list from the repository is published as received, including null.
                countryCodesLiveData.setValue(countryCodes);
            }
        });
    }
}
