/*
 * Binds a voucher row in a selectable list. The base VoucherViewHolder fills the shared voucher
 * views first. This subclass then hides the base container and deal image and adds a selection
 * check icon, card elevation and border. It also applies a gray-or-orange colour scheme chosen by
 * the voucher's used, expired and applicable flags. Its view fields and context are not set by the
 * constructor; the creating adapter assigns them from the inflated layout afterwards, and bind
 * needs all of them before it runs.
 */
package asia.diningcity.android.adapters.voucher;

import callbacks.VoucherActionCallbacks;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.platform.util.CompatUtils;
import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCVoucherModel;

public class SelectableVoucherHolder extends VoucherViewHolder {

    /**
     * These view fields are assigned by the creating adapter. The container field here hides the
     * base class's field of the same name, which bind reaches through super.container.
     */
    public CardView cardView;
    public LinearLayout container;
    public ImageView badgeIcon;
    public ImageView selectionIcon;
    public CFTextView unavailableLabel;

    /**
     * Used by bind for drawables, dimensions and colours; assigned by the adapter after the
     * constructor returns.
     */
    public Context context;

    public SelectableVoucherHolder(View v, Context context, Boolean showDetails) {
        super(v, context, showDetails);
    }

    @Override
    public final void bind(VoucherActionCallbacks callback, DCVoucherModel data) {
        // A null model leaves the row as it was, without calling the base bind.
        if (data == null) return;

        super.bind(callback, data);

        // The base container and deal image are hidden after the base bind, so this subclass's
        // card and selection views replace them.
        super.container.setVisibility(View.GONE);
        dealImage.setVisibility(View.GONE);

        badgeIcon.setVisibility(View.VISIBLE);
        selectionIcon.setVisibility(View.VISIBLE);

        // Holders are recycled, so both branches set the icon, elevation and border. Selected rows
        // get a raised card with an orange border; the others get a flat card with a grey border.
        if (data.isSelected()) {
            selectionIcon.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.selection_selected, context));
            cardView.setCardElevation(context.getResources().getDimensionPixelSize(R.dimen.selection_card_selected_elevation));
            container.setBackgroundResource(R.drawable.bg_white_4_border_orange);
        } else {
            selectionIcon.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.selection_unselected, context));
            cardView.setCardElevation(0);
            container.setBackgroundResource(R.drawable.bg_white_4_border_grey);
        }

        // Reset before the checks so a recycled row that showed the label earlier does not keep
        // it.
        unavailableLabel.setVisibility(View.GONE);

        // Used wins over expired and not applicable: a used voucher is all gray, with no label,
        // even if it is also expired.
        if (data.getUsed()) {
            dealNameText.setTextColor(context.getColor(R.color.mediumGray));
            accentIcon.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.mediumGray)));

            priceText.setTextColor(context.getColor(R.color.mediumGray));
            titleText.setTextColor(context.getColor(R.color.mediumGray));
            endDateText.setTextColor(context.getColor(R.color.mediumGray));
            pointsText.setTextColor(context.getColor(R.color.mediumGray));
            usedText.setTextColor(context.getColor(R.color.mediumGray));
            usedIcon.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.mediumGray)));
        } else if (data.getExpired() || !data.getApplicable()) {
            unavailableLabel.setVisibility(View.VISIBLE);

            if (data.getExpired()) {
                unavailableLabel.setText(R.string.expired);
            } else if (!data.getApplicable()) {
                unavailableLabel.setText(R.string.voucher_not_applicable);
            }

            dealNameText.setTextColor(context.getColor(R.color.mediumGray));
            accentIcon.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.mediumGray)));

            priceText.setTextColor(context.getColor(R.color.mediumGray));
            titleText.setTextColor(context.getColor(R.color.mediumGray));
            endDateText.setTextColor(context.getColor(R.color.mediumGray));
            pointsText.setTextColor(context.getColor(R.color.mediumGray));
            usedText.setTextColor(context.getColor(R.color.orange));
            usedIcon.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.primaryOrange)));
        } else {
            dealNameText.setTextColor(context.getColor(R.color.orange));
            accentIcon.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.primaryOrange)));

            priceText.setTextColor(context.getColor(R.color.orange));
            titleText.setTextColor(context.getColor(R.color.orange));
            endDateText.setTextColor(context.getColor(R.color.orange));
            pointsText.setTextColor(context.getColor(R.color.orange));
            usedText.setTextColor(context.getColor(R.color.orange));
            usedIcon.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.primaryOrange)));
        }
    }
}
