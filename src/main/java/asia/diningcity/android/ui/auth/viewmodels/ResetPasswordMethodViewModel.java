/*
 * State holder for choosing a reset-password method; its factory fills all four fields and starts
 * the request whose answer updates state.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.ui.auth.repositories.SignUpRepository;

public class ResetPasswordMethodViewModel extends ViewModel
{
    public MutableLiveData<Boolean>            loadingLiveData;
    public MutableLiveData<ResetPasswordState> stateLiveData;
    public ResetPasswordState     state;
    public SignUpRepository       repository;
}
