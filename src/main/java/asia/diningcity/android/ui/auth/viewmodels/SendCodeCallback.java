/*
 * Handles the answer to an SMS or voice code request from
 * VerificationViewModel.sendVerificationCode. On success it records, in the state's
 * sentCodeExpiries map, when the code for this channel and number expires. It then saves the state
 * on the repository and signals codeSentLiveData with the channel and the code's lifetime. On
 * failure it stores the message on the state and republishes the state instead.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import app.ui3.LiveDataPair;
import app.enums.VerificationMethod;
import app.ui.UrlBuilder;

import asia.diningcity.android.model.DCVerificationCodeResponseModel;
import asia.diningcity.android.ui.auth.repositories.AuthRepository;

class SendCodeCallback implements AuthRepository.VerificationCodeCallback
{
    private final VerificationViewModel viewModel;
    private final VerificationMethod    method;

    public SendCodeCallback(VerificationViewModel viewModel, VerificationMethod method)
    {
        this.viewModel = viewModel;
        this.method = method;
    }

    @Override
    public final void onVerificationCode(DCVerificationCodeResponseModel model)
    {
        // An error message is posted even when status is true; a non-empty success message posted
        // next replaces it.
        if (model.getErrorMessage() != null)
            viewModel.errorLiveData.setValue(model.getErrorMessage());
        if (model.getStatus())
        {
            if (model.getMessage() != null && !model.getMessage().isEmpty())
                viewModel.errorLiveData.setValue(model.getMessage());
            String countryCode = viewModel.state.countryCode;
            String phoneNumber = viewModel.state.phoneNumber;
            VerificationMethod verificationMethod = method;
            String tag = null;
            // No key and no expiry are stored when the phone number is empty; otherwise the key
            // joins "voice" or "sms", the country code (empty text when null) and the number.
            if (phoneNumber != null && !phoneNumber.isEmpty())
            {
                tag = UrlBuilder.join(
                    UrlBuilder.suffixed(verificationMethod ==
                        VerificationMethod.voice ? "voice" : "sms", "_"),
                    countryCode == null ? "" : countryCode, "_", phoneNumber);
            }
            if (tag != null)
            {
                // The cast to long makes the multiplication 64-bit; a 60-second lifetime stores
                // the current time plus 60000 ms.
                viewModel.state.sentCodeExpiries.put(tag,
                    System.currentTimeMillis() + (long) model.getExpiredSeconds() * 1000L);
            }
            viewModel.repository.requestState = viewModel.state;
            viewModel.codeSentLiveData.setValue(new LiveDataPair(verificationMethod,
                model.getExpiredSeconds()));
        }
        else
        {
            viewModel.state.errorMessage = model.getMessage();
            viewModel.repository.requestState = viewModel.state;
            viewModel.stateLiveData.setValue(viewModel.state);
        }
    }
}
