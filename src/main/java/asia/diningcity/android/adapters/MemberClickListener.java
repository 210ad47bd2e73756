/*
 * Opens the public profile of the member in a MemberAdapter row. It replaces the current screen,
 * through the adapter's followers fragment, with a profile fragment built from the member's id.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.shared.DCPublicUserProfileFragment;
import asia.diningcity.android.model.DCMemberModel;

class MemberClickListener implements View.OnClickListener {
   public final MemberAdapter.MemberViewHolder holder;
   public final DCMemberModel member;

   public MemberClickListener(MemberAdapter.MemberViewHolder holder, DCMemberModel member) {
      this.holder = holder;
      this.member = member;
   }

   @Override
   public void onClick(View view) {
      // Read at click time, so the adapter's followersFragment must be set by the time a row is
      // tapped.
      DCBaseFragment fragment = holder.adapter.followersFragment;
      fragment.replaceFragment(DCPublicUserProfileFragment.newInstance(member.getId()), null, Boolean.TRUE);
   }
}
