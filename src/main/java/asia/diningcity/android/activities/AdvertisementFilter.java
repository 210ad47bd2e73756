/*
 * Decides which advertisement pop-ups may be shown: a pop-up must target the current login state
 * and must not be in the set of hidden ids.
 */
package asia.diningcity.android.activities;

import app.enums.AppState;
import app.enums.LoginState;
import asia.diningcity.android.model.DCAdvertisementPopUpModel;

import java.util.Set;
import java.util.function.Predicate;

class AdvertisementFilter implements Predicate<DCAdvertisementPopUpModel> {
    public final Set<Integer> hiddenIds;

    public AdvertisementFilter(Set<Integer> hiddenIds) {
        this.hiddenIds = hiddenIds;
    }

    @Override
    public final boolean test(DCAdvertisementPopUpModel model) {
        // A null member counts as logged out, and a null hiddenIds set hides nothing beyond the
        // login-state check.
        return model.getViewTypes() == (AppState.member == null ? LoginState.loggedOut : LoginState.loggedIn) && (hiddenIds == null || !hiddenIds.contains(model.getId()));
    }
}
