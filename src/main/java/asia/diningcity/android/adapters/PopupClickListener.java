package asia.diningcity.android.adapters;

import android.view.View;
import android.widget.PopupWindow;

import asia.diningcity.android.R;

/**
 * Toggles the edit menu for a profile header row. A non-null tag on editIcon marks the menu as
 * opened from this row.
 */
class PopupClickListener implements View.OnClickListener {
    public final ReviewListAdapter.ProfileHeaderHolder holder;
    public final ReviewListAdapter adapter;
    public final int position;

    public PopupClickListener(ReviewListAdapter adapter, ReviewListAdapter.ProfileHeaderHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The tag is cleared when the menu closes, so a set tag means this row's menu is open.
        if (holder.editIcon.getTag() != null) {
            holder.editIcon.setTag(null);
            if (adapter.menu.isShowing()) {
                adapter.menu.dismiss();
            }
        } else {
            holder.editIcon.setTag(position);
            // A focusable popup takes a tap outside only to close itself, and however it closes
            // the mark is cleared, so the next tap opens it.
            adapter.menu.setFocusable(true);
            adapter.menu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    holder.editIcon.setTag(null);
                }
            });

            // With 3 reviews, position 3 gets the extra upward half_content_padding offset. Other
            // positions are only shifted left.
            if (adapter.reviews.size() == position) {
                adapter.menu.showAsDropDown(v,
                        -adapter.context.getResources().getDimensionPixelSize(R.dimen.list_action_padding),
                        -adapter.context.getResources().getDimensionPixelSize(R.dimen.half_content_padding));
            } else {
                adapter.menu.showAsDropDown(v, -adapter.context.getResources().getDimensionPixelSize(R.dimen.list_action_padding), 0);
            }

            // Set again on every opening so the menu acts for this row's listener.
            adapter.menuView.setOnClickListener(new MemberProfileListener(this));
        }
    }
}
