/*
 * Handles the auth response for sign-up and refreshes the repository's member. A returned member
 * replaces the stored one but keeps the previous member's existed and verified-account values. It
 * is then saved as the logged-in user and passed to the MemberUpdateCallback. A response without a
 * member passes null. Errors reach the callback as a fresh member that holds only messages.
 */
package asia.diningcity.android.ui.auth.repositories;

import asia.diningcity.android.model.DCAuthResponseModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.rest.ApiException;
import asia.diningcity.android.utilities.PreferenceUtils;

import io.reactivex.rxjava3.observers.DisposableObserver;

class AuthResponseObserver extends DisposableObserver {
    public final SignUpRepository repository;
    public final AuthRepository.MemberUpdateCallback callback;

    public AuthResponseObserver(SignUpRepository repository, AuthRepository.MemberUpdateCallback callback) {
        super();
        this.repository = repository;
        this.callback = callback;
    }

    public void onComplete() {
    }

    /**
     * On error, a new member carrying only the server's full messages is sent, or the throwable's
     * own message when it is not an ApiException or has no readable body (a network error). The
     * repository member is not changed.
     */
    public void onError(Throwable throwable) {
        throwable.printStackTrace();

        DCMemberModel member = new DCMemberModel();
        try {
            ApiException apiException = (ApiException) throwable;
            DCAuthResponseModel response = (DCAuthResponseModel) apiException.parseErrorBody(DCAuthResponseModel.class);
            // If getErrors() returns null, the catch takes over, as it does for a
            // non-ApiException.
            member.setFullMessages(response.getErrors().getFullMessages());
        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessageList2 fullMessages = new ErrorMessageList2();
            // Uses toString() when the localized message is null, so the list never holds a null
            // entry.
            fullMessages.add(throwable.getLocalizedMessage() != null ? throwable.getLocalizedMessage() : throwable.toString());
            member.setFullMessages(fullMessages);
        }
        this.callback.onMemberUpdated(member);
    }

    public void onNext(Object response) {
        DCAuthResponseModel resp = (DCAuthResponseModel) response;

        // A missing member is reported as null, which callers can tell apart from an error member
        // carrying messages.
        DCMemberModel memberModel = resp.getMember();
        AuthRepository.MemberUpdateCallback callback = this.callback;

        if (memberModel != null) {
            SignUpRepository repository = this.repository;
            // Carry the local-only flags over to the refreshed member
            Boolean existed = repository.member.getExisted();
            String verified = repository.member.getVerifiedAccount();

            // The kept values are read before this assignment. After it, reading them would return
            // the new member's values instead.
            repository.member = resp.getMember();
            repository.member.setExisted(existed);
            repository.member.setVerifiedAccount(verified);

            PreferenceUtils.setLoggedInUser(repository.app, resp.getMember());
            callback.onMemberUpdated(repository.member);
        } else {
            callback.onMemberUpdated(null);
        }
    }
}
