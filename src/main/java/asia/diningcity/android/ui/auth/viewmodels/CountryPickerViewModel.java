/*
 * Plain holder of observable state for a country picker; its factory fills all four fields, so a
 * bare constructor leaves them null.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class CountryPickerViewModel extends ViewModel
{
    public MutableLiveData<List>             countryLiveData;
    public MutableLiveData                   selectedLiveData;
    public PhoneRegion                       region;
    public MutableLiveData<String>           errorLiveData;
}
