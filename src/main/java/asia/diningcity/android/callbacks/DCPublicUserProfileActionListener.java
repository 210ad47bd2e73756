/*
 * Single callback that passes the member whose follow button was clicked.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCMemberModel;

public interface DCPublicUserProfileActionListener {
    void onPublicUserProfileFollowButtonClicked(DCMemberModel memberModel);
}
