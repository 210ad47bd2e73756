/*
 * Does the same as MemberActionListener: on click, it reads the member's id and passes it to
 * onUserClicked. Both the listener and the member must be non-null.
 */
package asia.diningcity.android.adapters.restaurant;

import callbacks.ReviewActionListener;

import android.view.View;

import asia.diningcity.android.model.DCMemberModel;

class MemberClickListener implements View.OnClickListener
{
    public final ReviewActionListener listener;
    public final DCMemberModel member;

    public MemberClickListener(ReviewActionListener listener,DCMemberModel member)
    {
        this.listener=listener;
        this.member=member;
    }

    @Override
    public void onClick(View v)
    {
        Integer id=member.getId();
        listener.onUserClicked(id);
    }
}
