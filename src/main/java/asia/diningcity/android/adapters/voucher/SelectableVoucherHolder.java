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

    public CardView cardView;
    public LinearLayout container;
    public ImageView badgeIcon;
    public ImageView selectionIcon;
    public CFTextView unavailableLabel;

    public Context context;

    public SelectableVoucherHolder(View v, Context context, Boolean showDetails) {
        super(v, context, showDetails);
    }

    @Override
    public final void bind(VoucherActionCallbacks callback, DCVoucherModel data) {
        if (data == null) return;

        super.bind(callback, data);

        actionView.setVisibility(View.GONE);
        arrowView.setVisibility(View.GONE);

        badgeIcon.setVisibility(View.VISIBLE);
        selectionIcon.setVisibility(View.VISIBLE);

        if (data.isSelected()) {
            selectionIcon.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.selection_selected, context));
            cardView.setCardElevation(context.getResources().getDimensionPixelSize(R.dimen.selection_card_selected_elevation));
            container.setBackgroundResource(R.drawable.bg_white_4_border_orange);
        } else {
            selectionIcon.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.selection_unselected, context));
            cardView.setCardElevation(0);
            container.setBackgroundResource(R.drawable.bg_white_4_border_grey);
        }

        unavailableLabel.setVisibility(View.GONE);

        if (data.getUsed()) {
            titleLabel.setTextColor(context.getColor(R.color.mediumGray));
            titleIcon.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.mediumGray)));

            valueLabel.setTextColor(context.getColor(R.color.mediumGray));
            unitLabel.setTextColor(context.getColor(R.color.mediumGray));
            nameLabel.setTextColor(context.getColor(R.color.mediumGray));
            conditionLabel.setTextColor(context.getColor(R.color.mediumGray));
            footerLabel.setTextColor(context.getColor(R.color.mediumGray));
            footerIcon.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.mediumGray)));
        } else if (data.getExpired() || !data.getApplicable()) {
            unavailableLabel.setVisibility(View.VISIBLE);

            if (data.getExpired()) {
                unavailableLabel.setText(R.string.expired);
            } else if (!data.getApplicable()) {
                unavailableLabel.setText(R.string.voucher_not_applicable);
            }

            titleLabel.setTextColor(context.getColor(R.color.mediumGray));
            titleIcon.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.mediumGray)));

            valueLabel.setTextColor(context.getColor(R.color.mediumGray));
            unitLabel.setTextColor(context.getColor(R.color.mediumGray));
            nameLabel.setTextColor(context.getColor(R.color.mediumGray));
            conditionLabel.setTextColor(context.getColor(R.color.mediumGray));
            footerLabel.setTextColor(context.getColor(R.color.primaryOrange));
            footerIcon.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.primaryOrange)));
        } else {
            titleLabel.setTextColor(context.getColor(R.color.primaryOrange));
            titleIcon.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.primaryOrange)));

            valueLabel.setTextColor(context.getColor(R.color.primaryOrange));
            unitLabel.setTextColor(context.getColor(R.color.primaryOrange));
            nameLabel.setTextColor(context.getColor(R.color.primaryOrange));
            conditionLabel.setTextColor(context.getColor(R.color.primaryOrange));
            footerLabel.setTextColor(context.getColor(R.color.primaryOrange));
            footerIcon.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.primaryOrange)));
        }
    }
}
