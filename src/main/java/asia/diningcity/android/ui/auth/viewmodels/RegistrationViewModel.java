/*
 * Holds the registration form and submits it once, handing the asynchronous answer to
 * FormSubmitCallback, which reports through errorLiveData, successLiveData and formLiveData.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.ui.auth.repositories.SignUpRepository;

public class RegistrationViewModel extends ViewModel
{
    public MutableLiveData<String>           errorLiveData;
    public MutableLiveData<Boolean>          successLiveData;
    public MutableLiveData<RegistrationForm> formLiveData;
    public SignUpRepository repository;
    public RegistrationForm form;

    /**
     * Submits only when email, password and phone number are all non-empty and no request is in flight.
     */
    public final void submitForm()
    {
        // A pending request blocks another submit until FormSubmitCallback clears the flag.
        if (form.inProgress)
            return;
        if (!(form.email == null || form.email.isEmpty()))
        {
            if (!(form.password == null || form.password.isEmpty()))
            {
                if (!(form.phoneNumber == null || form.phoneNumber.isEmpty()))
                {
                    // Set before the call, so a second tap during the request is ignored.
                    form.inProgress = true;
                    repository.submitVerificationRequest(form.email,
                        form.password, form.name, form.countryCode, form.phoneNumber,
                        form.resetToken, new FormSubmitCallback(this));
                    return;
                }
            }
        }
        // Reached when any required field is missing; nothing is published here, so the UI gets no
        // error.
        form.inProgress = false;
    }
}
