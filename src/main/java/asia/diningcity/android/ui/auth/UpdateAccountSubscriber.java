/*
 * Handles the response to an account update for DCUpdateAccountFragment. On a true status, onNext
 * passes the model captured at construction, not the server reply, to onAccountUpdated; otherwise
 * it toasts the first server message. onError tries to parse an ApiException body and shows the
 * same toast. The hud is dismissed unless a null context returns early, and onComplete does
 * nothing.
 */
package asia.diningcity.android.ui.auth;

import android.util.Log;
import android.widget.Toast;

import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.rest.ApiException;

import io.reactivex.rxjava3.observers.DisposableObserver;

// Observer that confirms account updates.
class UpdateAccountSubscriber extends DisposableObserver {
    public final DCUpdateAccountFragment fragment;
    /**
     * The model sent in the request; it is reported back on success.
     */
    public final DCUpdateAccountModel model;
    public UpdateAccountSubscriber(DCUpdateAccountFragment fragment, DCUpdateAccountModel event) { this.fragment = fragment; this.model = event; }
    @Override
    public void onNext(Object response) {
        DCUpdateAccountFragment frag = fragment;

        DCGeneralNewResponseModel responseModel = (DCGeneralNewResponseModel)response;

        // getStatus decides between success and a server-side rejection carried inside a normal
        // response.
        if (responseModel.getStatus()) {
            // Fire the account-updated callback with the in-memory model
            DCUpdateAccountModel account = model;

            frag.onAccountUpdated(account);

        } else {

            // Returning here when detached also skips the dismissHud call at the end.
            if (frag.getContext() == null) { return; }

            // Show the first server-provided message when available
            if (responseModel.getFullMessages() != null && !responseModel.getFullMessages().isEmpty()) {
                Toast toast = Toast.makeText(frag.getContext(), (CharSequence) responseModel.getFullMessages().get(0),
                        Toast.LENGTH_LONG);
                toast.show();
            }

        };

        frag.dismissHud();
    }

    @Override
    public void onError(Throwable throwable) {
        DCUpdateAccountFragment frag = fragment;

        // A throwable that is not an ApiException fails the cast below and goes to the catch, as
        // does any failure while parsing the error body.
        try {
            Log.e(frag.logTag, String.valueOf(throwable.getLocalizedMessage()));

            // Extract and display the error message the server sent, if available
            ApiException errorEvent = (ApiException)throwable;

            DCGeneralNewResponseModel errorResponseModel = (DCGeneralNewResponseModel) errorEvent.parseErrorBody(DCGeneralNewResponseModel.class);

            // Returning here when detached also skips the dismissHud call below.
            if (frag.getContext() == null) { return; }

            if (errorResponseModel.getFullMessages() != null && !errorResponseModel.getFullMessages().isEmpty()) {
                Toast toast = Toast.makeText(frag.getContext(), (CharSequence) errorResponseModel.getFullMessages().get(0),
                        Toast.LENGTH_LONG);
                toast.show();
            }

        } catch (Exception ignored) {
            // No toast on this path; the stack trace is printed and the hud is still dismissed
            // after the catch.
            ignored.printStackTrace();
        }

        frag.dismissHud();
    }
    @Override
    public void onComplete() {}
}
