/*
 * Completes a request that returns a member. On success the member is saved as the logged-in user
 * in preferences, becomes the repository's current member and is passed to onMember. On failure a
 * new member model is passed instead, carrying at most one error message taken from the server's
 * error body.
 */
package asia.diningcity.android.ui.auth.repositories;

import com.google.gson.JsonObject;

import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.rest.ApiException;
import asia.diningcity.android.utilities.PreferenceUtils;

import io.reactivex.rxjava3.observers.DisposableObserver;

class MemberSubscriber extends DisposableObserver {

    private final AuthRepository repository;
    private final AuthRepository.MemberCallback callback;

    MemberSubscriber(AuthRepository repository, AuthRepository.MemberCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onNext(Object value2) {
        DCMemberModel value = (DCMemberModel) value2;
        PreferenceUtils.setLoggedInUser(repository.app, value);
        repository.member = value;
        callback.onMember(value);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // A non-null model is sent even when nothing can be parsed. In that case no full messages
        // are set on it here.
        DCMemberModel result = new DCMemberModel();
        try {
            JsonObject response = ((ApiException) e).getErrorBodyAs(JsonObject.class);
            JsonObject map = response;
            // Take the first entry of the "errors" array as the message
            if (map.has("errors") && map.get("errors").getAsJsonArray().size() > 0) {
                ErrorMessageList2 fullMessages = new ErrorMessageList2();
                fullMessages.add(map.get("errors").getAsJsonArray().get(0).getAsString());
                result.setFullMessages(fullMessages);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        callback.onMember(result);
    }

    @Override
    public void onComplete() {
    }
}
