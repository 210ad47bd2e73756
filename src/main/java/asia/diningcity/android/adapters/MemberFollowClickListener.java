/*
 * Reports a tap on a member in a reviews list to the ReviewsAdapter's reviewListener, passing the
 * member's id. Nothing happens when the id is null.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCMemberModel;

class MemberFollowClickListener implements View.OnClickListener {
   public final DCMemberModel member;
   public final ReviewsAdapter adapter;

   public MemberFollowClickListener(ReviewsAdapter adapter, DCMemberModel member) {

      this.adapter = adapter;

      this.member = member;
   }

   @Override
   public void onClick(View view) {

      if(null != member.getId()) {

         adapter.reviewListener.onUserClicked(
                 member.getId());

      }
   }
}
