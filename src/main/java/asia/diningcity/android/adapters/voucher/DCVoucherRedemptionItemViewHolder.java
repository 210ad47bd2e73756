/*
 * Binds one redemption record to a row in the voucher's redemption list: the restaurant name, the
 * formatted date and time, and the points debited. Each part is shown or hidden on its own, and a
 * separator view is shown or hidden along with its part. Taps on the restaurant and on the eye
 * icon next to the date go to the DCVoucherDetailsActionListener, and the eye tap also passes
 * along the voucher given to bindData.
 */
package asia.diningcity.android.adapters.voucher;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCVoucherDetailsActionListener;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCRedemptionModel;
import asia.diningcity.android.model.DCVoucherModel;

public class DCVoucherRedemptionItemViewHolder extends RecyclerView.ViewHolder {

    LinearLayout restaurantLayout;
    CFTextView restaurantNameTextView;
    View dateTimeSeparatorView;
    LinearLayout dateTimeLayout;
    CFTextView dateTimeTextView;
    ImageView dateTimeEyeIconImageView;
    View pointsSeparatorView;
    LinearLayout pointsLayout;
    CFTextView pointsTextView;

    public DCVoucherRedemptionItemViewHolder(View itemView) {
        super(itemView);

        restaurantLayout = itemView.findViewById(R.id.restaurantLayout);
        restaurantNameTextView = itemView.findViewById(R.id.restaurantNameTextView);
        dateTimeSeparatorView = itemView.findViewById(R.id.dateTimeSeparatorView);
        dateTimeLayout = itemView.findViewById(R.id.dateTimeLayout);
        dateTimeTextView = itemView.findViewById(R.id.dateTimeTextView);
        dateTimeEyeIconImageView = itemView.findViewById(R.id.dateTimeEyeIconImageView);
        pointsSeparatorView = itemView.findViewById(R.id.pointsSeparatorView);
        pointsLayout = itemView.findViewById(R.id.pointsLayout);
        pointsTextView = itemView.findViewById(R.id.pointsTextView);
    }


    /**
     * A null redemption returns at once, leaving the row as it was last bound.
     */
    public void bindData(final DCRedemptionModel redemption, final DCVoucherModel voucher, final DCVoucherDetailsActionListener actionListener) {
        if (redemption == null) {
            return;
        }

        // The restaurant row needs a non-empty localized name. Its tap forwards the restaurant id
        // only when both the listener and the id are present.
        if (redemption.getRestaurantBasicInfo() != null && redemption.getRestaurantBasicInfo().getLocalizedName() != null && !redemption.getRestaurantBasicInfo().getLocalizedName().isEmpty()) {
            restaurantLayout.setVisibility(View.VISIBLE);
            dateTimeSeparatorView.setVisibility(View.VISIBLE);
            restaurantNameTextView.setText(redemption.getRestaurantBasicInfo().getLocalizedName());
            restaurantLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null && redemption.getRestaurantId() != null) {
                        actionListener.onVoucherRedemptionRestaurantClicked(redemption.getRestaurantId());
                    }
                }
            });
        } else {
            restaurantLayout.setVisibility(View.GONE);
            dateTimeSeparatorView.setVisibility(View.GONE);
        }

        // This block sets dateTimeSeparatorView after the restaurant block has set it, so the
        // date-time check alone decides whether that separator ends up visible.
        if (redemption.getFormattedDateTime() != null && !redemption.getFormattedDateTime().isEmpty()) {
            dateTimeLayout.setVisibility(View.VISIBLE);
            dateTimeSeparatorView.setVisibility(View.VISIBLE);
            dateTimeTextView.setText(redemption.getFormattedDateTime());
        } else {
            dateTimeLayout.setVisibility(View.GONE);
            dateTimeSeparatorView.setVisibility(View.GONE);
        }

        // This handler is attached on every bind, even when the date row is hidden, and it fires
        // only when both the listener and the voucher are non-null.
        dateTimeEyeIconImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null && voucher != null) {
                    actionListener.onVoucherRedemptionDateTimeEyeClicked(voucher, redemption);
                }
            }
        });

        // Points are shown only for a positive debit and are prefixed with a plus sign, so a debit
        // of 3 reads "+3".
        if (redemption.getBilling() != null && redemption.getBilling().getDebit() != null && redemption.getBilling().getDebit() > 0) {
            pointsLayout.setVisibility(View.VISIBLE);
            pointsSeparatorView.setVisibility(View.VISIBLE);
            pointsTextView.setText("+" + redemption.getBilling().getDebit());
        } else {
            pointsLayout.setVisibility(View.GONE);
            pointsSeparatorView.setVisibility(View.GONE);
        }
    }


}
