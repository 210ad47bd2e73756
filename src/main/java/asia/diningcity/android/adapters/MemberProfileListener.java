/*
 * Handles the two buttons of a member popup, reached through the PopupClickListener's adapter.
 * Both dismiss the menu first. Then, only when the member, its id and the user fragment are all
 * set, the first opens a report sheet and the second asks for confirmation before acting on that
 * member.
 */
package asia.diningcity.android.adapters;

import asia.diningcity.android.customs.TwoButtonView;

import app.enums.TargetType;

class MemberProfileListener implements TwoButtonView.TwoButtonListener {
    public final PopupClickListener holder;

    public MemberProfileListener(PopupClickListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onFirst() {
        holder.adapter.menu.dismiss();

        if (holder.adapter.member != null && holder.adapter.member.getId() != null && holder.adapter.userFragment != null) {
            holder.adapter.userFragment.showReportSheet(TargetType.member, holder.adapter.member.getId());
        }
    }

    @Override
    public final void onSecond() {
        holder.adapter.menu.dismiss();

        if (holder.adapter.member != null && holder.adapter.member.getId() != null && holder.adapter.userFragment != null) {
            holder.adapter.userFragment.confirmThenAct(TargetType.member, holder.adapter.member.getId());
        }
    }
}
