/*
 * Opens a reviewer's profile from a review row by passing the member's id to the ReviewsAdapter's
 * reviewListener.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCMemberModel;

class MemberProfileClickListener implements View.OnClickListener
{
    public final ReviewsAdapter adapter;
    public final DCMemberModel member;

    public MemberProfileClickListener(ReviewsAdapter adapter, DCMemberModel member)
    {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public final void onClick(View view)
    {
        // A member without an id ignores the tap, so the callback never gets a null id.
        if (this.member.getId() != null)
        {
            adapter.reviewListener.onUserClicked(this.member.getId());
        }
    }
}
