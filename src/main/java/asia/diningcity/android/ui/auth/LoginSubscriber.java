package asia.diningcity.android.ui.auth;

import android.util.Log;
import android.widget.Toast;

import asia.diningcity.android.activities.DCLoginActivity;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.rest.ApiException;

import io.reactivex.rxjava3.observers.DisposableObserver;

// Observer that reacts to the account-correct response.
class LoginSubscriber extends DisposableObserver {
    public final DCUpdateAccountFragment fragment;
    public LoginSubscriber(DCUpdateAccountFragment fragment) { this.fragment = fragment; }
    @Override
    public void onNext(Object result) {
        DCUpdateAccountFragment frag = fragment;

        // Close the login activity when this screen is hosted in it
        if (frag.getActivity() instanceof DCLoginActivity) {
            frag.getActivity().finish();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        DCUpdateAccountFragment frag = fragment;
        frag.dismissHud();

        try {
            Log.e(frag.logTag, String.valueOf(throwable.getLocalizedMessage()));

            // Extract and display the error message the server sent, if available
            ApiException errorEvent = (ApiException)throwable;

            DCGeneralNewResponseModel errorResponseModel = (DCGeneralNewResponseModel) errorEvent.parseErrorBody(DCGeneralNewResponseModel.class);

            if (frag.getContext() == null) { return; }

            if (errorResponseModel.getFullMessages() != null && !errorResponseModel.getFullMessages().isEmpty()) {
                Toast toast = Toast.makeText(frag.getContext(), (CharSequence) errorResponseModel.getFullMessages().get(0),
                        Toast.LENGTH_LONG);
                toast.show();
            }

        } catch (Exception ignored) {
            // Not an ApiException, or no error body (a network error): the throwable's own message.
            ignored.printStackTrace();
            if (frag.getContext() != null) {
                Toast.makeText(frag.getContext(), throwable.getLocalizedMessage() != null ? throwable.getLocalizedMessage() : throwable.toString(),
                        Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * The hud is dismissed here and in onError. Under the Rx contract, onComplete does not follow onError,
     * so the error path dismisses the hud itself.
     */
    @Override
    public void onComplete() {
        fragment.dismissHud();
    }
}
