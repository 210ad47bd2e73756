/*
 * Adapts a ResultCallback for a general response into a VerifyCallback. An error string is logged
 * under the repository tag and reported with false. A success reports the response's status with
 * no message.
 */
package asia.diningcity.android.ui.auth.repositories;

import callbacks.ResultCallback;

import android.util.Log;

import asia.diningcity.android.model.DCGeneralResponse;

class GeneralResponseCallback implements ResultCallback<DCGeneralResponse> {
    public final AuthRepository repository;
    public final AuthRepository.VerifyCallback callback;

    public GeneralResponseCallback(AuthRepository repository, AuthRepository.VerifyCallback callback) {
        super();
        this.repository = repository;
        this.callback = callback;
    }

    public void onError(String error) {
        String tag = this.repository.tag;
        Log.d(tag, error);

        AuthRepository.VerifyCallback callback = this.callback;
        callback.onVerified(error, false);
    }

    public void onSuccess(DCGeneralResponse response) {
        DCGeneralResponse resp = (DCGeneralResponse) response;
        // The server's status decides the result, even though the call itself succeeded.
        Boolean status = resp.getStatus();

        AuthRepository.VerifyCallback callback = this.callback;
        callback.onVerified(null, status);
    }
}
