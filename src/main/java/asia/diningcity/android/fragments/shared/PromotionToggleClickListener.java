/*
 * Toggles the contact form's promotion opt-in. Each click flips the fragment's promotionChecked
 * flag and swaps the checkbox image to match the new value.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.R;

class PromotionToggleClickListener implements View.OnClickListener {
    public final DCMakeReservationFragment.ContactFormView holder;

    public PromotionToggleClickListener(DCMakeReservationFragment.ContactFormView holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // ReservationSubmitClickListener later copies this flag into the member's promotion
        // setting when the contact form is submitted.
        holder.fragment.promotionChecked = !holder.fragment.promotionChecked;
        if (holder.fragment.promotionChecked) {
            holder.promotionCheckbox.setImageResource(R.drawable.icon_check);
        } else {
            holder.promotionCheckbox.setImageResource(R.drawable.icon_uncheck);
        }
    }
}
