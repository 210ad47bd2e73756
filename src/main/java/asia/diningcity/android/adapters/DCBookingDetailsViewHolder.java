/*
 * Renders the details card for one reservation inside a RecyclerView. The constructor looks up
 * every child view once, and bindData then walks the reservation section by section, setting text
 * and choosing VISIBLE, INVISIBLE or GONE for each block. Most sections set visibility on every
 * branch, so a recycled holder does not keep values from a previous reservation. The check-bill
 * section sets the post-pay flag that the later payment section reads, so those two steps must
 * stay in that order. Taps on the QR code, the deal card and the bill link go to the listener
 * passed to bindData; the bill link goes through a private ClickableSpan that calls back into this
 * holder.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCBookingContentActionListener;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCBookingNoteView;
import asia.diningcity.android.model.DCBenefitModel;
import asia.diningcity.android.model.DCBookingNoteModel;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCLocationModel;
import asia.diningcity.android.model.DCReservationModel;
import asia.diningcity.android.model.DCRestaurantBookingConditionModel;
import asia.diningcity.android.model.DCVoucherModel;
import asia.diningcity.android.utilities.DCUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

/**
 * The RecyclerView reuses one instance across many reservations, so bindData rewrites all
 * per-reservation state. The view fields are set once in the constructor and never reassigned.
 */
public class DCBookingDetailsViewHolder extends RecyclerView.ViewHolder {
    /**
     * Used for string and dimension lookups, for colors in the span, and to start the dialer
     * activity. It is supplied by the creator rather than taken from itemView.
     */
    Context context;

    private LinearLayoutCompat qrCodeLayout;
    private CFTextView bookingStatus, checkBillTextView;
    private LinearLayout guestLayout;
    private CFTextView guestTextView, dateTextView, timeTextView, seatsTextView, kidsTextView, codeTextView;
    private LinearLayout pointsLayout;
    private CFTextView pointsTextView;
    private LinearLayout eventLayout;
    private CFTextView eventTextView;
    private LinearLayout diningProgramLayout;
    private CFTextView diningProgramTextView;
    private LinearLayout bookAndSaveLayout;
    private CFTextView bookAndSaveTextView;
    private LinearLayout vipBenefitsLayout;
    private CFTextView vipBenefitsTextView;
    private LinearLayout amountPaidLayout;
    private CFTextView amountPaidLabelTextView, amountPaidTextView;
    private LinearLayout refundAmountLayout;
    private CFTextView refundAmountTextView;
    private LinearLayout dealVouchersLayout;
    private CFTextView dealVouchersTextView;
    private LinearLayout dealLayout;
    private RoundedImageView dealImageView;
    private CFTextView dealNameTextView, dealRestaurantNameTextView, dealLabelTextView, dealDistrictTextView, dealDistanceTextView, dealOriginalPriceTextView, dealInfoTextView;
    private LinearLayout remarksLayout;
    private CFTextView remarksTextView;
    private LinearLayout cancellationPolicyLayout;
    private CFTextView cancellationPolicyTextView;
    private LinearLayout bookingNotesLayout;
    private LinearLayout kidsPolicyLayout;
    private CFTextView kidsPolicyTextView;
    private LinearLayout supportLayout;
    private CFTextView supportTextView;

    /**
     * Kept from the latest bindData call because DCClickableSpan reaches it through
     * showBillDetails after binding has finished. It may be null, and then bill taps do nothing.
     */
    DCBookingContentActionListener actionListener;
    /**
     * True when the reservation has at least one order. The check-bill step sets it and the
     * payment step of the same bindData call reads it to choose between the total amount and the
     * prepaid price.
     */
    private boolean isPostPay = false;

    /**
     * Each field is resolved by id from itemView. If the inflated layout lacks one of these ids,
     * findViewById returns null and bindData fails when it touches that field.
     */
    public DCBookingDetailsViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        qrCodeLayout = itemView.findViewById(R.id.qrCodeLayout);
        bookingStatus = itemView.findViewById(R.id.bookingStatus);
        checkBillTextView = itemView.findViewById(R.id.checkBillTextView);

        guestLayout = itemView.findViewById(R.id.guestLayout);
        guestTextView = itemView.findViewById(R.id.guestTextView);
        dateTextView = itemView.findViewById(R.id.dateTextView);
        timeTextView = itemView.findViewById(R.id.timeTextView);
        seatsTextView = itemView.findViewById(R.id.seatsTextView);
        kidsTextView = itemView.findViewById(R.id.kidsTextView);
        codeTextView = itemView.findViewById(R.id.codeTextView);

        pointsLayout = itemView.findViewById(R.id.pointsLayout);
        pointsTextView = itemView.findViewById(R.id.pointsTextView);

        eventLayout = itemView.findViewById(R.id.eventLayout);
        eventTextView = itemView.findViewById(R.id.eventTextView);
        diningProgramLayout = itemView.findViewById(R.id.diningProgramLayout);
        diningProgramTextView = itemView.findViewById(R.id.diningProgramTextView);

        bookAndSaveLayout = itemView.findViewById(R.id.bookAndSaveLayout);
        bookAndSaveTextView = itemView.findViewById(R.id.bookAndSaveTextView);

        vipBenefitsLayout = itemView.findViewById(R.id.vipBenefitsLayout);
        vipBenefitsTextView = itemView.findViewById(R.id.vipBenefitsTextView);

        amountPaidLayout = itemView.findViewById(R.id.amountPaidLayout);
        amountPaidLabelTextView = itemView.findViewById(R.id.amountPaidLabelTextView);
        amountPaidTextView = itemView.findViewById(R.id.amountPaidTextView);

        refundAmountLayout = itemView.findViewById(R.id.refundAmountLayout);
        refundAmountTextView = itemView.findViewById(R.id.refundAmountTextView);

        dealVouchersLayout = itemView.findViewById(R.id.dealVouchersLayout);
        dealVouchersTextView = itemView.findViewById(R.id.dealVouchersTextView);

        dealLayout = itemView.findViewById(R.id.dealLayout);
        dealImageView = itemView.findViewById(R.id.dealImageView);
        dealNameTextView = itemView.findViewById(R.id.dealNameTextView);
        dealRestaurantNameTextView = itemView.findViewById(R.id.dealRestaurantNameTextView);
        dealLabelTextView = itemView.findViewById(R.id.dealLabelTextView);
        dealDistrictTextView = itemView.findViewById(R.id.dealDistrictTextView);
        dealDistanceTextView = itemView.findViewById(R.id.dealDistanceTextView);
        dealOriginalPriceTextView = itemView.findViewById(R.id.dealOriginalPriceTextView);
        dealInfoTextView = itemView.findViewById(R.id.dealInfoTextView);

        remarksLayout = itemView.findViewById(R.id.remarksLayout);
        remarksTextView = itemView.findViewById(R.id.remarksTextView);

        cancellationPolicyLayout = itemView.findViewById(R.id.cancellationPolicyLayout);
        cancellationPolicyTextView = itemView.findViewById(R.id.cancellationPolicyTextView);

        bookingNotesLayout = itemView.findViewById(R.id.bookingNotesLayout);
        kidsPolicyLayout = itemView.findViewById(R.id.kidsPolicyLayout);
        kidsPolicyTextView = itemView.findViewById(R.id.kidsPolicyTextView);
        supportLayout = itemView.findViewById(R.id.supportLayout);
        supportTextView = itemView.findViewById(R.id.supportTextView);
    }

    /**
     * Binds one reservation. model must not be null, while bookingCondition and actionListener may
     * be. Later sections depend on earlier ones: the checked-in status overrides the QR code
     * visibility set just before it, and the payment block depends on isPostPay set by the
     * check-bill block.
     */
    public void bindData(DCReservationModel model, DCRestaurantBookingConditionModel bookingCondition, DCBookingContentActionListener actionListener) {

        this.actionListener = actionListener;

        qrCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the actionListener parameter captured by this anonymous class, not the
                // field. The listener is replaced on every bind, so taps reach the listener from
                // the most recent bind.
                if (actionListener != null)
                    actionListener.onBookingDetailsQRCodeClicked();
            }
        });


        // Only a status of "confirmed", in any letter case, shows the QR code. INVISIBLE rather
        // than GONE keeps its space, so the header does not shift.
        if (model.getStatus() != null && model.getStatus().toLowerCase().equals("confirmed"))
            qrCodeLayout.setVisibility(View.VISIBLE);
        else
            qrCodeLayout.setVisibility(View.INVISIBLE);


        // Booking Status
        if (model.getCheckedAt() != null && !model.getCheckedAt().isEmpty()) {
            // A non-empty check-in time takes priority over the humanized status. It also hides
            // the QR code again, even when the step above made it visible for a confirmed booking.
            String statusCheckedIn = context.getString(R.string.reservations_status_checked_in);
            bookingStatus.setText(statusCheckedIn);
            bookingStatus.setVisibility(View.VISIBLE);
            qrCodeLayout.setVisibility(View.INVISIBLE);
        } else if (model.getStatusHumanize() != null && !model.getStatusHumanize().isEmpty()) {
            bookingStatus.setText(model.getStatusHumanize());
            bookingStatus.setVisibility(View.VISIBLE);
        } else {
            bookingStatus.setVisibility(View.GONE);
        }


        // Check Bill
        if (model.getOrders() != null && !model.getOrders().isEmpty()) {
            checkBillTextView.setVisibility(View.VISIBLE);
            String actionString = context.getString(R.string.reservation_check_bill);
            // The whole localized check-bill text becomes one clickable span of type 0 that
            // carries the first order's deep link; later orders are not linked. For example, a
            // 10-character text gets a span from 0 to 10.
            SpannableString spannableString = new SpannableString(actionString);
            int strLength = actionString.length();

            spannableString.setSpan(new DCClickableSpan(0, model.getOrders().get(0).getDeeplinkUrl()), 0, strLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            checkBillTextView.setText(spannableString);
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so
            // the link would be drawn but never fire.
            checkBillTextView.setMovementMethod(LinkMovementMethod.getInstance());
            // Having orders switches the payment label to "total paid" and marks the reservation
            // as post-pay for the payment section below.
            amountPaidLabelTextView.setText(R.string.reservation_total_paid);
            isPostPay = true;
        } else {
            checkBillTextView.setVisibility(View.GONE);
            amountPaidLabelTextView.setText(R.string.reservation_amount_paid);
            isPostPay = false;
        }


        // Guest
        if (model.getFullName() != null && !model.getFullName().isEmpty()) {
            guestLayout.setVisibility(View.VISIBLE);
            guestTextView.setText(model.getFullName());
        } else {
            guestLayout.setVisibility(View.GONE);
        }


        // Date
        if (model.getFormattedDate() != null && !model.getFormattedDate().isEmpty()) {
            dateTextView.setText(model.getFormattedDate());
            dateTextView.setVisibility(View.VISIBLE);
        } else {
            dateTextView.setVisibility(View.GONE);
        }


        // Time
        if (model.getFormattedTime() != null && !model.getFormattedTime().isEmpty()) {
            timeTextView.setText(model.getFormattedTime());
            timeTextView.setVisibility(View.VISIBLE);
        } else {
            timeTextView.setVisibility(View.GONE);
        }


        // Seats
        if (model.getReservationSeats() != null && model.getReservationSeats() > 0) {
            // A null or zero seat count hides the view rather than showing "0".
            seatsTextView.setText(String.valueOf(model.getReservationSeats()));
            seatsTextView.setVisibility(View.VISIBLE);
        } else {
            seatsTextView.setVisibility(View.GONE);
        }


        // Kids
        if (model.getAdultsSeats() != null && model.getAdultsSeats() > 0 && model.getChildrenSeats() != null && model.getChildrenSeats() > 0) {
            // Shown only when both the adult and child counts are positive. They fill the
            // reservation_adult_kid format in that order, so 2 adults and 1 kid pass 2 and then 1.
            // The parent ViewGroup is hidden, not just the text, so the whole row disappears.
            kidsTextView.setText(String.format(context.getString(R.string.reservation_adult_kid), model.getAdultsSeats(), model.getChildrenSeats()));
            ((ViewGroup) kidsTextView.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((ViewGroup) kidsTextView.getParent()).setVisibility(View.GONE);
        }


        // Code
        if (model.getReservationCode() != null && !model.getReservationCode().isEmpty()) {
            codeTextView.setText(model.getReservationCode());
            codeTextView.setVisibility(View.VISIBLE);
        } else {
            codeTextView.setVisibility(View.GONE);
        }


        // Points Earned
        if (model.getPoint() != null && model.getPoint().getDebit() != null) {
            pointsLayout.setVisibility(View.VISIBLE);
            // Only the debit is shown, with a plus sign in front: a debit of 50 gives "+50 "
            // followed by the localized points word.
            pointsTextView.setText(String.format("+%d %s", model.getPoint().getDebit(), context.getString(R.string.points)));
        } else {
            pointsLayout.setVisibility(View.GONE);
        }


        // Event
        eventLayout.setVisibility(View.GONE);
        // Both project rows start hidden. A missing title, or a type other than event or program,
        // leaves neither shown. The type match ignores case.
        diningProgramLayout.setVisibility(View.GONE);
        if (model.getProjectConfig() != null && model.getProjectConfig().getTitle() != null && !model.getProjectConfig().getTitle().isEmpty() && model.getProjectConfig().getProjectType() != null) {
            if (model.getProjectConfig().getProjectType().equalsIgnoreCase("event")) {
                eventLayout.setVisibility(View.VISIBLE);
                eventTextView.setText(model.getProjectConfig().getTitle());
                diningProgramLayout.setVisibility(View.GONE);
            } else if (model.getProjectConfig().getProjectType().equalsIgnoreCase("program")) {
                eventLayout.setVisibility(View.GONE);
                diningProgramLayout.setVisibility(View.VISIBLE);
                diningProgramTextView.setText(model.getProjectConfig().getTitle());
            }
        }


        // Book & Save
        if (model.getDiscount() != null && !model.getDiscount().isEmpty()) {
            bookAndSaveLayout.setVisibility(View.VISIBLE);
            bookAndSaveTextView.setText(model.getDiscount());
        } else {
            bookAndSaveLayout.setVisibility(View.GONE);
        }


        // VIP Benefits
        if (model.getLoyaltyProgramBenefits() != null && !model.getLoyaltyProgramBenefits().isEmpty()) {
            // Titles are joined with newlines and trim drops the last newline. Null or empty
            // titles are skipped, so titles "A", empty and "B" give "A\nB".
            String loyaltyProgramBenefits = "";
            for (DCBenefitModel benefitModel : model.getLoyaltyProgramBenefits()) {
                if (benefitModel.getTitle() != null && !benefitModel.getTitle().isEmpty())
                    loyaltyProgramBenefits += benefitModel.getTitle() + "\n";
            }
            vipBenefitsLayout.setVisibility(View.VISIBLE);
            vipBenefitsTextView.setText(loyaltyProgramBenefits.trim());
        } else {
            vipBenefitsLayout.setVisibility(View.GONE);
        }

        // Payment
        amountPaidLayout.setVisibility(View.GONE);
        // Both payment rows start hidden. At most one amount row and the refund row are then
        // turned back on.
        refundAmountLayout.setVisibility(View.GONE);
        if (isPostPay) {
            // Post-pay reservations show the server-formatted total as given. The amount row stays
            // hidden when that total is null.
            if (model.getFormatTotalAmount() != null) {
                amountPaidLayout.setVisibility(View.VISIBLE);
                amountPaidTextView.setText(model.getFormatTotalAmount());
            }
        } else {
            // Prepaid reservations need a currency and a positive price. The text is the currency
            // followed by DCUtils' formatting of the price as a Double, e.g. currency "¥" and
            // price 120 give "¥" plus the formatted 120.0.
            if (model.getPayment() != null && model.getPayment().getCurrency() != null && model.getPayment().getPrice() > 0) {
                amountPaidLayout.setVisibility(View.VISIBLE);
                amountPaidTextView.setText(String.format("%s%s", model.getPayment().getCurrency(), DCUtils.getCurrencyFormatValue(Double.valueOf(model.getPayment().getPrice()))));
            }
        }

        // The refund row is checked independently of isPostPay, so it can appear alongside either
        // kind of amount.
        if (model.getPayment() != null && model.getPayment().getCurrency() != null && model.getPayment().getRefundPrice() > 0) {
            refundAmountLayout.setVisibility(View.VISIBLE);
            refundAmountTextView.setText(String.format("%s%s", model.getPayment().getCurrency(), DCUtils.getCurrencyFormatValue(Double.valueOf(model.getPayment().getRefundPrice()))));
        }


        // Deal Vouchers
        dealVouchersLayout.setVisibility(View.GONE);
        if (model.getVouchers() != null && !model.getVouchers().isEmpty()) {
            // Only the first voucher's title is shown, followed by the list size: three vouchers
            // titled "Lunch" show "Lunch * 3". If the first voucher has no title, the row stays
            // hidden even when later vouchers have one.
            DCVoucherModel voucherModel = model.getVouchers().get(0);
            if (voucherModel.getDetail() != null && voucherModel.getDetail().getTitle() != null) {
                dealVouchersLayout.setVisibility(View.VISIBLE);
                dealVouchersTextView.setText(String.format("%s * %d", voucherModel.getDetail().getTitle(), model.getVouchers().size()));
            }
        }


        // Deal
        if (model.getDeal() != null) {
            dealLayout.setVisibility(View.VISIBLE);
            DCDealItemModel dealModel = model.getDeal();

            // The listener uses the deal captured in this bind, so a recycled holder reports the
            // id of the deal it currently shows.
            dealLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null)
                        actionListener.onBookingDetailsDealClicked(dealModel.getId());
                }
            });

            Resources res = context.getResources();
            // These two dimension resources give the target width and height in pixels. The same
            // pair goes to DCUtils to build the resized image URL and to Picasso to resize and
            // center-crop, with 4dp rounded corners applied.
            int dim = res.getDimensionPixelSize(R.dimen.size_148);
            int dim2 = res.getDimensionPixelSize(R.dimen.size_101);

            if (dealModel.getPictureUrl() != null) {
                Transformation transformation = new RoundedTransformationBuilder()
                        .cornerRadiusDp(4)
                        .oval(false)
                        .build();

                Picasso.get()
                        .load(DCUtils.getResizedImageUrl(dealModel.getPictureUrl(), dim, dim2, 100))
                        .resize(dim, dim2)
                        .centerCrop()
                        .transform(transformation)
                        .into(dealImageView);
            } else {
                // Cancelling the pending load and clearing the drawable keeps a recycled holder
                // from showing the previous deal's picture, or from having it arrive late.
                Picasso.get().cancelRequest(dealImageView);
                dealImageView.setImageDrawable(null);
            }

            // Name
            if (dealModel.getName() != null && !dealModel.getName().isEmpty()) {
                dealNameTextView.setVisibility(View.VISIBLE);
                dealNameTextView.setText(dealModel.getName());
            } else {
                dealNameTextView.setVisibility(View.GONE);
            }

            // Restaurant Name
            if (dealModel.getRestaurantName() != null && !dealModel.getRestaurantName().isEmpty()) {
                dealRestaurantNameTextView.setVisibility(View.VISIBLE);
                dealRestaurantNameTextView.setText(dealModel.getRestaurantName());
            } else {
                dealRestaurantNameTextView.setVisibility(View.GONE);
            }

            // Label
            if (dealModel.getCategoryName() != null && !dealModel.getCategoryName().isEmpty()) {
                dealLabelTextView.setVisibility(View.VISIBLE);
                dealLabelTextView.setText(dealModel.getCategoryName());
            } else {
                dealLabelTextView.setVisibility(View.GONE);
            }

            // District
            if (dealModel.getLocations() != null && !dealModel.getLocations().isEmpty()) {
                // Only the first location's name is used as the district.
                DCLocationModel locationModel = dealModel.getLocations().get(0);
                if (locationModel.getName() != null && !locationModel.getName().isEmpty()) {
                    dealDistrictTextView.setVisibility(View.VISIBLE);
                    dealDistrictTextView.setText(locationModel.getName());
                } else {
                    dealDistrictTextView.setVisibility(View.GONE);
                }
            } else {
                dealDistrictTextView.setVisibility(View.GONE);
            }

            // Distance
            if (dealModel.getLng() != null && dealModel.getLat() != null) {
                dealDistanceTextView.setVisibility(View.VISIBLE);
                // Distances over 999 collapse to "999+km"; anything else shows one decimal, e.g.
                // 12.34 gives "12.3km". String.format uses the default locale, so the decimal
                // separator follows the device settings.
                Double distance = DCUtils.getDistance(dealModel.getLat(), dealModel.getLng());
                if (distance > 999)
                    dealDistanceTextView.setText("999+km");
                else
                    dealDistanceTextView.setText(String.format("%.1fkm", distance));
            } else {
                // Missing coordinates make the distance INVISIBLE rather than GONE, keeping its
                // width so the neighbouring texts stay in place.
                dealDistanceTextView.setVisibility(View.INVISIBLE);
            }

            // Price
            if (dealModel.getPriceDesc() != null && dealModel.getPriceDesc().size() > 0) {
                // The first price description is shown as the current price. A second entry, if
                // present, is shown struck through as the original price, and any further entries
                // are ignored.
                dealInfoTextView.setVisibility(View.VISIBLE);
                dealOriginalPriceTextView.setVisibility(View.VISIBLE);
                dealInfoTextView.setText(dealModel.getPriceDesc().get(0));
                if (dealModel.getPriceDesc().size() > 1) {
                    // The strike-through flag is ORed into the existing paint flags, so other
                    // flags already set on the paint are kept.
                    dealOriginalPriceTextView.setPaintFlags(dealOriginalPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    dealOriginalPriceTextView.setText(dealModel.getPriceDesc().get(1));
                } else {
                    dealOriginalPriceTextView.setVisibility(View.GONE);
                }
            } else {
                dealInfoTextView.setVisibility(View.GONE);
                dealOriginalPriceTextView.setVisibility(View.GONE);
            }

        } else {
            dealLayout.setVisibility(View.GONE);
        }


        // Remarks
        if (model.getReservationComment() != null && !model.getReservationComment().isEmpty()) {
            remarksLayout.setVisibility(View.VISIBLE);
            remarksTextView.setText(model.getReservationComment());
        } else {
            remarksLayout.setVisibility(View.GONE);
        }


        // CancellationPolicy
        if (model.getRestaurant() != null && model.getRestaurant().getBookConfig() != null) {
            // Cancellation policy and booking notes are only shown when the restaurant and its
            // book config are present.
            if (model.getRestaurant().getBookConfig().getCancel() != null && model.getRestaurant().getBookConfig().getCancel().getPolicy() != null && !model.getRestaurant().getBookConfig().getCancel().getPolicy().isEmpty()) {
                cancellationPolicyLayout.setVisibility(View.VISIBLE);
                cancellationPolicyTextView.setText(model.getRestaurant().getBookConfig().getCancel().getPolicy());
            } else {
                cancellationPolicyLayout.setVisibility(View.GONE);
            }


            // Booking Notes
            if (model.getRestaurant().getBookConfig().getBookingNotes() != null) {
                bookingNotesLayout.setVisibility(View.VISIBLE);
                // The holder is reused, so the old note views are removed first; without this,
                // notes from earlier binds would pile up. An empty list leaves the section visible
                // with no rows.
                bookingNotesLayout.removeAllViews();
                for (DCBookingNoteModel noteModel : model.getRestaurant().getBookConfig().getBookingNotes()) {
                    DCBookingNoteView view = new DCBookingNoteView(context, noteModel);
                    bookingNotesLayout.addView(view);
                }
            } else {
                bookingNotesLayout.setVisibility(View.GONE);
            }
        } else {
            cancellationPolicyLayout.setVisibility(View.GONE);
            bookingNotesLayout.setVisibility(View.GONE);
        }


        // Support
        supportLayout.setVisibility(View.GONE);
        // The same number is shown here and dialed on tap. ACTION_DIAL opens the dialer with the
        // tel: URI filled in, without placing the call.
        supportTextView.setText("555-0100-0199");
        supportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String supportNumber = "555-0100-0199";
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + supportNumber));
                    context.startActivity(callIntent);
                } catch (Exception ex) {
                    // Any failure to start the dialer, such as no activity being able to handle
                    // the intent, is caught and only printed, so the tap then does nothing
                    // visible.
                    ex.printStackTrace();
                }
            }
        });


        // Kids Policy
        if (model.getChildrenSeats() != null && model.getChildrenSeats() > 0 && bookingCondition != null && bookingCondition.getKidsPolicy() != null && !bookingCondition.getKidsPolicy().isEmpty()) {
            // The kids policy needs a positive child count on the reservation and a non-empty
            // policy from bookingCondition. bookingCondition may be null, which hides the section.
            kidsPolicyLayout.setVisibility(View.VISIBLE);
            kidsPolicyTextView.setText(bookingCondition.getKidsPolicy());
        } else {
            kidsPolicyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called from DCClickableSpan with the link stored at bind time. It passes the localized
     * check-bill text as the title. A null or empty link, or a missing listener, makes the tap a
     * no-op.
     */
    private void showBillDetails(String billDeepLink) {
        String billTitle = context.getString(R.string.reservation_check_bill);
        if (billDeepLink != null && !billDeepLink.isEmpty() && actionListener != null)
            actionListener.onBookingDetailsCheckBillClicked(billDeepLink, billTitle);
    }


    /**
     * An inner, non-static class, so it can call showBillDetails and use the context of the holder
     * that created it. Type 0 is the bill link; any other type has no click action and is drawn in
     * the title color without an underline.
     */
    private class DCClickableSpan extends ClickableSpan {
        int spanType = 0;
        String billUrl = null;

        public DCClickableSpan(int type, String url) {
            init(type, url);
        }

        /**
         * Stores the type and URL that onClick and updateDrawState switch on; the URL may be null
         * and is checked later in showBillDetails.
         */
        private void init(int type, String url) {
            spanType = type;
            billUrl = url;
        }

        @Override
        public void onClick(View widget) {
            // Only type 0 reacts to a tap. Other values fall through the switch and do nothing.
            switch (spanType) {
                case 0:
                    showBillDetails(billUrl);
                    break;
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super runs first to apply the default link color and underline, and each case then
            // overrides both.
            super.updateDrawState(ds);

            switch (spanType) {
                case 0:
                    ds.setColor(ContextCompat.getColor(context, R.color.colorRedDark));
                    ds.setUnderlineText(true);
                    break;
                default:
                    ds.setColor(ContextCompat.getColor(context, R.color.colorTitle));
                    ds.setUnderlineText(false);
            }
        }
    }

}
