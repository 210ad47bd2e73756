/*
 * Follow and unfollow pass the member together with its Integer position; an avatar tap passes
 * only the member.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCMemberModel;

public interface DCFollowerActionListener {
    void onFollowerFollowButtonClicked(DCMemberModel memberModel, Integer position);
    void onFollowerUnFollowButtonClicked(DCMemberModel memberModel, Integer position);
    void onFollowerUserAvatarClicked(DCMemberModel memberModel);
}
