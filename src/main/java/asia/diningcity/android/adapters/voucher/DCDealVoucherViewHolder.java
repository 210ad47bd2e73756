/*
 * Binds one voucher row in the deal-voucher style on top of the inherited voucher binding. After
 * the superclass fills the shared card, it hides the deal block and shows a background image and a
 * checkbox. The model's selected flag sets the checkbox icon, the card elevation and the
 * background. It then picks one of three color schemes: used vouchers grey out every label and
 * tint, expired or not-applicable vouchers grey the labels and show a status label, and all others
 * use the title color. The stored context resolves drawables, dimensions and colors on each bind.
 */
package asia.diningcity.android.adapters.voucher;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCVouchersActionListener;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCVoucherModel;

public class DCDealVoucherViewHolder extends DCVoucherViewHolder {
    Context context;
    CardView vouchersContainerCardView;
    LinearLayout vouchersContainerLayout;
    ImageView vouchersBackgroundImageView, vouchersCheckImageView;
    int pxWidth, pxHeight;


    /**
     * Passes true as the superclass's third constructor argument, then looks up the extra views
     * this layout adds; expiredTextView is an inherited field that is assigned here from this
     * layout.
     */
    public DCDealVoucherViewHolder(View view, Context context) {
        super(view, context, true);

        this.context = context;
        vouchersContainerCardView = view.findViewById(R.id.vouchersContainerCardView);
        vouchersContainerLayout = view.findViewById(R.id.vouchersContainerLayout);
        vouchersBackgroundImageView = view.findViewById(R.id.vouchersBackgroundImageView);
        vouchersCheckImageView = view.findViewById(R.id.vouchersCheckImageView);
        expiredTextView = (CFTextView) view.findViewById(R.id.expiredTextView);
    }

    @Override
    public void bindData(DCVoucherModel voucherModel, DCVouchersActionListener listener) {
        // A null model returns before the inherited binding runs, so the row keeps whatever views
        // it had from its previous bind.
        if (voucherModel == null)
            return;

        // Runs first so that the visibility and color changes below override whatever the
        // inherited binding set on the shared views.
        super.bindData(voucherModel, listener);

        // The deal section and its separator are hidden no matter what the superclass did with
        // them.
        dealLayout.setVisibility(View.GONE);
        dealSeparatorImageView.setVisibility(View.GONE);
        vouchersBackgroundImageView.setVisibility(View.VISIBLE);
        vouchersCheckImageView.setVisibility(View.VISIBLE);

        // Both branches set the icon, the elevation and the background, so a recycled row never
        // keeps the previous voucher's selection look. Selected rows get the size_3 dimension in
        // pixels as elevation; unselected rows get 0.
        if (voucherModel.isSelected()) {
            vouchersCheckImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_checkbox_selected));
            vouchersContainerCardView.setCardElevation(context.getResources().getDimensionPixelSize(R.dimen.size_3));
            vouchersContainerLayout.setBackgroundResource(R.drawable.shape_voucher_card_selected);
        } else {
            vouchersCheckImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_checkbox_blank));
            vouchersContainerCardView.setCardElevation(0);
            vouchersContainerLayout.setBackgroundResource(R.drawable.shape_voucher_card);
        }

        // Hidden by default and shown again only in the not-used, expired-or-not-applicable
        // branch; resetting it here clears the label left on a recycled row.
        expiredTextView.setVisibility(View.GONE);
        // Used is checked first. A used voucher that is also expired shows no status label, and
        // its terms text and icon are greyed as well.
        if (voucherModel.getUsed()) {
            dealNameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorGreyBB));
            detailIconImageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorGreyBB)));
            priceTextView.setTextColor(ContextCompat.getColor(context, R.color.colorGreyBB));
            voucherTitleTextView.setTextColor(ContextCompat.getColor(context, R.color.colorGreyBB));
            voucherEndAtTextView.setTextColor(ContextCompat.getColor(context, R.color.colorGreyBB));
            voucherPointsTextView.setTextColor(ContextCompat.getColor(context, R.color.colorGreyBB));
            termsTextView.setTextColor(ContextCompat.getColor(context, R.color.colorGreyBB));
            termsInfoIconImageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorGreyBB)));
        } else {
            // Expired wins over not applicable for the label text: expired=true with
            // applicable=false shows vouchers_expired.
            if (voucherModel.getExpired() || !voucherModel.getApplicable()) {
                expiredTextView.setVisibility(View.VISIBLE);
                if (voucherModel.getExpired()) {
                    expiredTextView.setText(R.string.vouchers_expired);
                } else {
                    if (!voucherModel.getApplicable())
                        expiredTextView.setText(R.string.vouchers_not_applicable);
                }

                dealNameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorGreyBB));
                detailIconImageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorGreyBB)));
                priceTextView.setTextColor(ContextCompat.getColor(context, R.color.colorGreyBB));
                voucherTitleTextView.setTextColor(ContextCompat.getColor(context, R.color.colorGreyBB));
                voucherEndAtTextView.setTextColor(ContextCompat.getColor(context, R.color.colorGreyBB));
                voucherPointsTextView.setTextColor(ContextCompat.getColor(context, R.color.colorGreyBB));
                // Unlike the used branch, the terms text and its icon stay in the title color here
                // while the other labels turn grey.
                termsTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
                termsInfoIconImageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorTitle)));
            } else {
                // Normal voucher: every label and tint is reset to the title color, undoing any
                // grey left by a recycled row.
                dealNameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
                detailIconImageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorTitle)));
                priceTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
                voucherTitleTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
                voucherEndAtTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
                voucherPointsTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
                termsTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
                termsInfoIconImageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorTitle)));
            }
        }
    }
}
