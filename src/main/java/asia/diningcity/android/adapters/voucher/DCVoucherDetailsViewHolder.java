/*
 * Binds one voucher to the header card of a voucher details list: the status label, the QR entry
 * point, offer details, redemption counts, the deal or event it belongs to, owner cards, validity
 * dates and a copyable code. The constructor looks up every view once, and bindData then decides
 * for each row whether it is shown and what it holds, reading both the voucher and its nested
 * detail. Taps leave through two routes: the QR image opens the redeem sheet on the fragment
 * manager held in DCShared, while owner-card taps and code copies go to the
 * DCVoucherDetailsActionListener passed to bindData. Owner cards are drawn by a nested
 * DCVoucherOwnerBriefAdapter that is created anew on each bind that has owners.
 */
package asia.diningcity.android.adapters.voucher;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCRedeemProcessCompleteListener;
import asia.diningcity.android.callbacks.DCVoucherDetailsActionListener;
import asia.diningcity.android.callbacks.DCVoucherOwnerListener;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.vouchers.DCRedeemProcessSheetFragment;
import asia.diningcity.android.global.DCEventNameType;
import asia.diningcity.android.global.DCRedeemProcessScreenType;
import asia.diningcity.android.global.DCShared;
import app.enums.DiscountType;
import asia.diningcity.android.global.DCVoucherStatusType;
import asia.diningcity.android.model.DCVoucherDetailModel;
import asia.diningcity.android.model.DCVoucherModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DCVoucherDetailsViewHolder extends RecyclerView.ViewHolder {

    /**
     * The constructor fills these view references once, and bindData only changes their visibility
     * and content.
     */
    CFTextView voucherStatusTextView;
    ImageView qrCodeImageView;
    LinearLayout offerLayout;
    CFTextView offerTextView;
    LinearLayout validFromLayout;
    CFTextView validFromTextView;
    LinearLayout expiresOnLinearLayout;
    CFTextView expiresOnTextView;
    LinearLayout valueLayout;
    CFTextView valueTextView;
    LinearLayout amountPaidLayout;
    CFTextView amountPaidTextView;
    LinearLayout refundAmountLayout;
    CFTextView refundAmountTextView;
    LinearLayout codeLayout;
    CFTextView codeTextView;
    ImageView codeCopyImageView;
    LinearLayout totalRedeemsLayout;
    CFTextView totalRedeemsTextView;
    LinearLayout redeemsLeftLayout;
    CFTextView redeemsLeftTextView;
    LinearLayout dealLayout;
    ImageView dealIconImageView;
    CFTextView dealLabelTextView;
    CFTextView dealNameTextView;
    LinearLayout termsOfUseLayout;
    CFTextView termsOfUseTextView;
    RecyclerView ownerRecyclerView;
    LinearLayout ownersLayout;

    /**
     * A new adapter replaces this one on every bind that finds at least one owner.
     */
    private DCVoucherOwnerBriefAdapter adapter;

    /**
     * Each lookup returns null if its id is missing from the inflated layout, so the row layout
     * must contain all of these ids before bindData runs.
     */
    public DCVoucherDetailsViewHolder(View itemView) {
        super(itemView);

        voucherStatusTextView = itemView.findViewById(R.id.voucherStatusTextView);
        qrCodeImageView = itemView.findViewById(R.id.qrCodeImageView);
        offerLayout = itemView.findViewById(R.id.offerLayout);
        offerTextView = itemView.findViewById(R.id.offerTextView);
        validFromLayout = itemView.findViewById(R.id.validFromLayout);
        validFromTextView = itemView.findViewById(R.id.validFromTextView);
        expiresOnLinearLayout = itemView.findViewById(R.id.expiresOnLinearLayout);
        expiresOnTextView = itemView.findViewById(R.id.expiresOnTextView);
        valueLayout = itemView.findViewById(R.id.valueLayout);
        valueTextView = itemView.findViewById(R.id.valueTextView);
        amountPaidLayout = itemView.findViewById(R.id.amountPaidLayout);
        amountPaidTextView = itemView.findViewById(R.id.amountPaidTextView);
        refundAmountLayout = itemView.findViewById(R.id.refundAmountLayout);
        refundAmountTextView = itemView.findViewById(R.id.refundAmountTextView);
        codeLayout = itemView.findViewById(R.id.codeLayout);
        codeTextView = itemView.findViewById(R.id.codeTextView);
        codeCopyImageView = itemView.findViewById(R.id.codeCopyImageView);
        totalRedeemsLayout = itemView.findViewById(R.id.totalRedeemsLayout);
        totalRedeemsTextView = itemView.findViewById(R.id.totalRedeemsTextView);
        redeemsLeftLayout = itemView.findViewById(R.id.redeemsLeftLayout);
        redeemsLeftTextView = itemView.findViewById(R.id.redeemsLeftTextView);
        dealLayout = itemView.findViewById(R.id.dealLayout);
        dealIconImageView = itemView.findViewById(R.id.dealIconImageView);
        dealLabelTextView = itemView.findViewById(R.id.dealLabelTextView);
        dealNameTextView = itemView.findViewById(R.id.dealNameTextView);
        termsOfUseLayout = itemView.findViewById(R.id.termsOfUseLayout);
        termsOfUseTextView = itemView.findViewById(R.id.termsOfUseTextView);

        ownerRecyclerView = itemView.findViewById(R.id.ownerRecyclerView);
        ownersLayout = itemView.findViewById(R.id.ownersLayout);

    }

    /**
     * A null voucher returns at once. Otherwise the rows are set in a fixed order: QR visibility,
     * status, the detail-based rows (only when a detail exists), the dates, and then the code row,
     * whose presence also sets the top margin of the total-redeems row.
     */
    public void bindData(final Context context, final DCVoucherModel voucher, final DCVoucherDetailsActionListener listener) {
        if (voucher == null) {
            return;
        }

        // The QR is hidden first and shown again only when canRedeem is true, so a recycled holder
        // does not keep the QR from an earlier voucher; a null canRedeem counts as false.
        qrCodeImageView.setVisibility(View.GONE);
        if (voucher.getCanRedeem() != null && voucher.getCanRedeem()) {
            qrCodeImageView.setVisibility(View.VISIBLE);
        }

        // Status precedence is used, then expired, then a payment status of refunded or refunding
        // compared in lower case, and otherwise available. For example, a voucher that is both
        // used and expired reads as consumed, and a payment status of "Refunding" reads as
        // refunded.
        if (voucher.getUsed() != null && voucher.getUsed()) {
            voucherStatusTextView.setText(DCVoucherStatusType.consumed.getString(context));
        } else if (voucher.getExpired() != null && voucher.getExpired()) {
            voucherStatusTextView.setText(DCVoucherStatusType.expired.getString(context));
        } else if (voucher.getPaymentStatus() != null && (voucher.getPaymentStatus().toLowerCase().equals("refunded") || voucher.getPaymentStatus().toLowerCase().equals("refunding"))) {
            voucherStatusTextView.setText(DCVoucherStatusType.refunded.getString(context));
        } else {
            // Only the available branch attaches the handler that opens the redeem sheet; whether
            // the QR is visible is decided separately by canRedeem.
            qrCodeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail is read when the QR is tapped, not at bind time, and without a
                    // detail the tap does nothing.
                    DCVoucherDetailModel detail = voucher.getDetail();
                    if (detail == null) {
                        return;
                    }

                    // These defaults stay in place when the deal, its restaurant id or its
                    // restaurant is absent: ids fall back to 0, and the terms and privacy URLs
                    // fall back to null.
                    Integer restaurantId = 0;
                    Integer dealId = 0;
                    String restaurantTermsUrl = null;
                    String restaurantPrivacyUrl = null;
                    if (detail.getDeal() != null) {
                        dealId = detail.getDeal().getId();
                        if (detail.getDeal().getRestaurantId() != null) {
                            restaurantId = detail.getDeal().getRestaurantId();
                        }

                        if (detail.getDeal().getRestaurant() != null) {
                            restaurantTermsUrl = detail.getDeal().getRestaurant().getTos();
                            restaurantPrivacyUrl = detail.getDeal().getRestaurant().getPrivacyPolicyUrl();
                        }
                    }

                    // The sheet receives the voucher itself and the voucher-details screen event
                    // id. It is shown on DCShared.curFragmentManager, so that field must be set
                    // before the tap.
                    DCRedeemProcessSheetFragment.getInstance(DCRedeemProcessScreenType.redeemVoucher,
                            restaurantId,
                            dealId,
                            "diningcity",
                            restaurantTermsUrl,
                            restaurantPrivacyUrl,
                            null,
                            DCEventNameType.screenVoucherDetails.id(),
                            voucher,
                            new DCRedeemProcessCompleteListener() {
                                @Override
                                public void onRedeemProcessCompleted(Integer voucherId) {
                                }
                            }).show(DCShared.curFragmentManager, null);
                }
            });
            voucherStatusTextView.setText(DCVoucherStatusType.available.getString(context));
        }



        // Details
        if (voucher.getDetail() != null) {
            // Each row in this block is shown when its source value is present and non-empty, and
            // is set to GONE otherwise.
            final DCVoucherDetailModel detail = voucher.getDetail();
            if (detail.getTitle() != null && !detail.getTitle().isEmpty()) {
                offerLayout.setVisibility(View.VISIBLE);
                offerTextView.setText(detail.getTitle());
            } else {
                offerLayout.setVisibility(View.GONE);
            }

            if (detail.getValue() != null) {
                valueLayout.setVisibility(View.VISIBLE);
                valueTextView.setText(detail.getValue());
            } else {
                valueLayout.setVisibility(View.GONE);
            }

            // The amount rows need both a currency and a positive amount. The currency is printed
            // directly before a two-decimal amount, so currency "$" with an amount of 12.5 gives
            // "$12.50"; a zero or null amount hides the row.
            if (detail.getCurrency() != null && voucher.getAmountPaid() != null && voucher.getAmountPaid() > 0) {
                amountPaidLayout.setVisibility(View.VISIBLE);
                amountPaidTextView.setText(String.format("%s%.02f", detail.getCurrency(), voucher.getAmountPaid()));
            } else {
                amountPaidLayout.setVisibility(View.GONE);
            }

            // The same rule as the paid amount is applied here to the refund amount.
            if (detail.getCurrency() != null && voucher.getRefundAmount() != null && voucher.getRefundAmount() > 0) {
                refundAmountLayout.setVisibility(View.VISIBLE);
                refundAmountTextView.setText(String.format("%s%.02f", detail.getCurrency(), voucher.getRefundAmount()));
            } else {
                refundAmountLayout.setVisibility(View.GONE);
            }

            // An unlimited points type shows the unlimited label in both the total row and the
            // remaining row, whatever the point numbers are. Otherwise the total comes from the
            // detail and the remaining count from the voucher, and each row is hidden when its
            // value is null or zero. For example, a detail with 10 points on a voucher with 0 left
            // shows a total of 10 and no remaining row.
            if (detail.getPointsType() != null && detail.getPointsType() == DiscountType.unlimited) {
                totalRedeemsLayout.setVisibility(View.VISIBLE);
                totalRedeemsTextView.setText(R.string.vouchers_unlimited);

                redeemsLeftLayout.setVisibility(View.VISIBLE);
                redeemsLeftTextView.setText(R.string.vouchers_unlimited);
            } else {
                if (detail.getPoints() != null && detail.getPoints() > 0) {
                    totalRedeemsLayout.setVisibility(View.VISIBLE);
                    totalRedeemsTextView.setText(String.format("%d", detail.getPoints()));
                } else {
                    totalRedeemsLayout.setVisibility(View.GONE);
                }

                if (voucher.getPoints() != null && voucher.getPoints() > 0) {
                    redeemsLeftLayout.setVisibility(View.VISIBLE);
                    redeemsLeftTextView.setText(String.format("%d", voucher.getPoints()));
                } else {
                    redeemsLeftLayout.setVisibility(View.GONE);
                }
            }

            // A named deal takes priority over an event. The event row needs a project type
            // exactly equal to "event" (the comparison is case-sensitive) and a non-empty project
            // title.
            if (detail.getDeal() != null && detail.getDeal().getName() != null && !detail.getDeal().getName().isEmpty()) {
                dealIconImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_deals_red));
                // This clears the dark-red tint the event branch applies, because that tint would
                // otherwise stay on this ImageView when the holder is reused for a deal.
                dealIconImageView.clearColorFilter();
                dealLabelTextView.setText(R.string.restaurant_deal);

                dealLayout.setVisibility(View.VISIBLE);
                dealNameTextView.setText(detail.getDeal().getName());
            } else if (voucher.getProjectConfig() != null && voucher.getProjectConfig().getProjectType() != null && voucher.getProjectConfig().getProjectType().equals("event") && voucher.getProjectConfig().getTitle() != null && !voucher.getProjectConfig().getTitle().isEmpty()) {
                dealIconImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_events_red));
                dealIconImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorRedDark));
                dealLabelTextView.setText(R.string.restaurant_event);

                dealLayout.setVisibility(View.VISIBLE);
                dealNameTextView.setText(voucher.getProjectConfig().getTitle());
            } else {
                dealLayout.setVisibility(View.GONE);
            }

            if (detail.getDesc() != null && !detail.getDesc().isEmpty()) {
                termsOfUseLayout.setVisibility(View.VISIBLE);
                termsOfUseTextView.setText(detail.getDesc());
            } else {
                termsOfUseLayout.setVisibility(View.GONE);
            }

            // A new adapter and layout manager are made on each bind. The owner list is handed
            // over before setAdapter, so the first item count that is read already sees it. Owner
            // taps forward the deeplink only when an action listener was given.
            if (detail.getOwners() != null && !detail.getOwners().isEmpty()) {
                ownersLayout.setVisibility(View.VISIBLE);
                adapter = new DCVoucherOwnerBriefAdapter(new DCVoucherOwnerListener() {
                    @Override
                    public void onVoucherOwnerBriefClicked(String deeplink) {
                        if (listener != null) {
                            listener.onVoucherOwnerBriefClicked(deeplink);
                        }
                    }
                });
                DCLinearLayoutManager linearLayoutManager = new DCLinearLayoutManager(itemView.getContext());
                ownerRecyclerView.setLayoutManager(linearLayoutManager);
                adapter.bindData(detail.getOwners());
                ownerRecyclerView.setAdapter(adapter);
            } else {
                ownersLayout.setVisibility(View.GONE);
            }
        }


        // The start and end times are parsed from a timestamp with milliseconds and a numeric zone
        // offset, then reformatted in the device's default time zone as the date and the time to
        // the second. On a ParseException the stack trace is printed and the text view is not
        // updated.
        if (voucher.getStartAt() != null && !voucher.getStartAt().isEmpty()) {
            validFromLayout.setVisibility(View.VISIBLE);
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            try {
                Date d = sdf.parse(voucher.getStartAt());
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                validFromTextView.setText(sdf.format(d));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            validFromLayout.setVisibility(View.GONE);
        }

        // The expiry row uses the same parsing and formatting as the start date.
        if (voucher.getEndAt() != null && !voucher.getEndAt().isEmpty()) {
            expiresOnLinearLayout.setVisibility(View.VISIBLE);
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            try {
                Date d = sdf.parse(voucher.getEndAt());
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                expiresOnTextView.setText(sdf.format(d));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            expiresOnLinearLayout.setVisibility(View.GONE);
        }

        // The top margin of the total-redeems row depends on this row: it is size_2 when the code
        // row is visible and size_10 when it is hidden. The cast requires the parent of that row
        // to be a LinearLayout.
        if (voucher.getCode() != null && !voucher.getCode().isEmpty()) {
            codeLayout.setVisibility(View.VISIBLE);
            codeTextView.setText(voucher.getCode());
            // The copy icon puts the code on the clipboard as plain text and then notifies the
            // listener; both steps are skipped when the clipboard service is unavailable.
            codeCopyImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // copy code
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(ClipData.newPlainText("copy code", voucher.getCode()));
                        listener.onVoucherCodeCopied();
                    }
                }
            });

            ((LinearLayout.LayoutParams) totalRedeemsLayout.getLayoutParams()).topMargin = context.getResources().getDimensionPixelSize(R.dimen.size_2);
        } else {
            ((LinearLayout.LayoutParams) totalRedeemsLayout.getLayoutParams()).topMargin = context.getResources().getDimensionPixelSize(R.dimen.size_10);
            codeLayout.setVisibility(View.GONE);
        }

    }

}
