/*
 * Lays out a reservation's detail screen as a RecyclerView list of up to three rows: a reservation
 * info card, an optional voucher list and an optional restaurant card. setData stores the
 * reservation, its restaurant and vouchers and the booking conditions, and rebuilds the section
 * titles in row order. getItemCount and getItemViewType derive the visible rows from those same
 * fields, so setData must run before the list is bound. onCreateViewHolder builds one holder per
 * section id, and onBindViewHolder fills it, routing taps to the shared DealActionListener.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.BookingNoteView;
import asia.diningcity.android.model.DCBenefitModel;
import asia.diningcity.android.model.DCBookingNoteModel;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCLocationModel;
import asia.diningcity.android.model.DCOrderModel;
import asia.diningcity.android.model.DCReservationModel;
import asia.diningcity.android.model.DCRestaurantBookingConditionModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCVoucherModel;
import asia.diningcity.android.utilities.AppUtils;

import callbacks.DealActionListener;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import helpers.TextHelper;
import imaging.ImageOptions;
import transforms.ImageTransformation;

import java.util.ArrayList;
import java.util.List;

public class ReservationDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Titles for the visible sections, in row order. It must already exist, and context must be
     * set, before setData runs, because setData clears and refills it.
     */
    public ArrayList<String>           sectionTitles;
    /**
     * Handed to each RestaurantViewHolder2 when it is created.
     */
    public Bundle                      savedState;
    public Context                     context;
    public LayoutInflater              inflater;
    /**
     * Shared by every row: it is set on the info holder, wrapped in the click listeners, and
     * passed to the voucher and restaurant holders.
     */
    public DealActionListener    actions;

    public DCReservationModel          reservation;
    public DCRestaurantModel           restaurant;
    public DCRestaurantBookingConditionModel bookingCondition;
    /**
     * Taken from the reservation in setData; a null or empty list drops the vouchers row.
     */
    public List<DCVoucherModel>        vouchers;

    /**
     * Holds the most recently created restaurant holder; each restaurant holder that
     * onCreateViewHolder builds replaces it.
     */
    public RestaurantViewHolder2       restaurantHolder;

    /**
     * Each constant's id doubles as the RecyclerView view type.
     */
    public enum Section
    {
        details         (0),
        vouchers        (1),
        restaurant      (2);

        int mValue;

        Section(int value)  { mValue = value; }
        public int  id()    { return mValue; }

        /**
         * Unknown ids fall back to details rather than failing; for example, 7 maps to details.
         */
        public static Section fromId(int value) {
            switch (value)
            {
                case 0: return details;
                case 1: return vouchers;
                case 2: return restaurant;
                default: return details;
            }
        }
    }

    /**
     * reservation must be non-null, because its restaurant and vouchers are read at once.
     * bookingCondition may be null; it only gates the kids-policy row in the info card.
     */
    public final void setData(DCReservationModel reservation, DCRestaurantBookingConditionModel bookingCondition)
    {
        //region Init data
        this.reservation = reservation;
        this.restaurant = reservation.getRestaurant();
        this.vouchers = reservation.getVouchers();
        this.bookingCondition = bookingCondition;
        //endregion

        //region Setup section titles
        {
            sectionTitles.clear();
            sectionTitles.add(context.getString(R.string.reservation_detail_info));

            // Titles use the same conditions as getItemCount. A reservation with vouchers but no
            // restaurant yields two titles: info, then vouchers.
            if (this.vouchers != null && !this.vouchers.isEmpty()) {
                sectionTitles.add(context.getString(R.string.restaurant_detail_vouchers));
            }

            if (this.restaurant != null) {
                sectionTitles.add(context.getString(R.string.reservation_detail_restaurant));
            }
        }
        //endregion
    }

    //region Implements RecyclerView.Adapter
    @Override
    public final int  getItemViewType(int position)
    {
        // Returns a section id, not the position. The middle row is vouchers only when there are
        // any; otherwise it is the restaurant row. With no vouchers and a restaurant, position 1
        // gives id 2.
        switch (position) {
            case 0: // Detail
            {
                return Section.details.id();
            }

            case 1: // Vouchers
            {
                if (vouchers != null && !vouchers.isEmpty()) {
                    return Section.vouchers.id();
                }

                return Section.restaurant.id();
            }

            // Position 2 exists only when both vouchers and a restaurant are present, so it is
            // always the restaurant.
            case 2: // Restaurant
                return Section.restaurant.id();

        }

        // Not reached for the counts getItemCount returns; any position past 2 would map to
        // details.
        return Section.details.id();
    }

    @Override
    public final int  getItemCount()
    {
        // The info row is always present. A restaurant with no vouchers gives 2 rows; adding
        // vouchers gives 3.
        int itemDisplayed = 1;

        if (this.restaurant != null)
        {
            itemDisplayed++;
        }

        if (this.vouchers != null && !this.vouchers.isEmpty())
        {
            itemDisplayed++;
        }

        return itemDisplayed;
    }

    @Override
    public final RecyclerView.ViewHolder   onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // viewType is a Section id produced by getItemViewType.
        if (viewType == Section.details.id())
        {
            View itemView = inflater.inflate(R.layout.reservation_detail_rev2, parent, false);
            ShopInfoViewHolder holder = new ShopInfoViewHolder(itemView);

            //region Init holder
            {
                // expanded starts false here and is reset on each bind by the orders block. Field
                // names don't match the views they hold: phoneLayout and websiteText are the
                // discount row, and emailLayout and priceNoteText are the price row.
                // onBindViewHolder relies on these exact pairings, so keep both sides in step when
                // changing either.
                holder.expanded = false;
                holder.context = context;

                holder.toolbarLayout = itemView.findViewById(R.id.reservationInfoToolbarV3);
                holder.headerText = itemView.findViewById(R.id.reservationDealHeaderText);
                holder.descriptionText = itemView.findViewById(R.id.reservationDealDescription);
                holder.containerLayout = itemView.findViewById(R.id.reservationDealContainerV2);
                holder.subheadText = itemView.findViewById(R.id.reservationInfoSubheadText);
                holder.titleText2 = itemView.findViewById(R.id.reservationInfoTitleText2);
                holder.addressText = itemView.findViewById(R.id.reservationInfoAddressText);
                holder.bookingText = itemView.findViewById(R.id.reservationInfoStatusText);
                holder.callText = itemView.findViewById(R.id.reservationInfoCallText);
                holder.distanceText = itemView.findViewById(R.id.reservationInfoDistanceText);
                holder.discountLayout = itemView.findViewById(R.id.reservationPointsLayout);
                holder.ratingText = itemView.findViewById(R.id.reservationPointsText);
                holder.ratingLayout = itemView.findViewById(R.id.reservationProjectLayout);
                holder.hoursText = itemView.findViewById(R.id.reservationProjectText);
                holder.hoursLayout = itemView.findViewById(R.id.reservationProgramLayout);
                holder.phoneText = itemView.findViewById(R.id.reservationProgramText);
                holder.phoneLayout = itemView.findViewById(R.id.reservationDiscountLayoutV2);
                holder.websiteText = itemView.findViewById(R.id.reservationDiscountTextV2);
                holder.websiteLayout = itemView.findViewById(R.id.reservationBenefitsLayout);
                holder.emailText = itemView.findViewById(R.id.reservationBenefitsText);
                holder.emailLayout = itemView.findViewById(R.id.reservationPriceLayout);
                holder.priceText = itemView.findViewById(R.id.reservationPriceText);
                holder.priceNoteText = itemView.findViewById(R.id.reservationPriceStatusText);
                holder.refundLayout = itemView.findViewById(R.id.reservationRefundLayout);
                holder.menuText = itemView.findViewById(R.id.reservationRefundText);
                holder.menuLayout = itemView.findViewById(R.id.reservationMenuLayout);
                holder.reviewText = itemView.findViewById(R.id.reservationMenuText);
                holder.photoLayout = itemView.findViewById(R.id.reservationPhotoLayout);
                holder.photoImage = itemView.findViewById(R.id.reservationPhotoImage);
                holder.titleText = itemView.findViewById(R.id.reservationPhotoTitleText);
                holder.subtitleText = itemView.findViewById(R.id.reservationPhotoSubtitleText);
                holder.openText = itemView.findViewById(R.id.reservationPhotoLeftText);
                holder.closedText = itemView.findViewById(R.id.reservationPhotoMidText);
                holder.dateText = itemView.findViewById(R.id.reservationPhotoRightText);
                holder.timeText = itemView.findViewById(R.id.reservationPhotoTimeText);
                holder.ctaText = itemView.findViewById(R.id.reservationPhotoCTAText);
                holder.contactLayout = itemView.findViewById(R.id.reservationContactLayoutV2);
                holder.shareText = itemView.findViewById(R.id.reservationContactTextV2);
                holder.shareLayout = itemView.findViewById(R.id.reservationCancelLayout);
                holder.notesText = itemView.findViewById(R.id.reservationCancelText);
                holder.notesLayout = itemView.findViewById(R.id.reservationBookingLayout);
                holder.mapLayout = itemView.findViewById(R.id.reservationKidsLayout);
                holder.mapText = itemView.findViewById(R.id.reservationKidsText);
                holder.extraLayout = itemView.findViewById(R.id.reservationFooterLayout);
                holder.footerText = itemView.findViewById(R.id.reservationFooterText);
            }
            //endregion

            return holder;
        }
        else if (viewType == Section.vouchers.id())
        {
            View itemView = inflater.inflate(R.layout.section_container_holder, parent, false);
            SectionContainerHolder holder = new SectionContainerHolder(itemView);
            return holder;
        }
        else
        {
            View itemView = inflater.inflate(R.layout.restaurant_main_row2_rev2, parent, false);
            // The new holder is also kept in restaurantHolder and receives savedState.
            restaurantHolder = new RestaurantViewHolder2(itemView, context, savedState);
            return restaurantHolder;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Recomputing the type from the position yields the same section used at creation, so the
        // casts below match the holder that onCreateViewHolder built.
        Section section = Section.fromId(getItemViewType(position));

        switch (section)
        {
            case details:
            {
                ShopInfoViewHolder infoHolder = (ShopInfoViewHolder) holder;
                DCReservationModel reservation = this.reservation;
                DCRestaurantBookingConditionModel bookingCondition = this.bookingCondition;
                Context holderContext = infoHolder.context;

                infoHolder.listener = actions;

                //region Status
                View actionView = infoHolder.toolbarLayout;
                // The listener is attached on every bind. The view shows only for a status that
                // lowercases to confirmed, so "Confirmed" also counts.
                actionView.setOnClickListener(new ReservationActionClickListener(actions));
                if (reservation.getStatus() != null && reservation.getStatus().toLowerCase().equals("confirmed")) {
                    actionView.setVisibility(View.VISIBLE);
                } else {
                    actionView.setVisibility(View.INVISIBLE);
                }

                // A checked-in reservation shows a fixed status and hides the action
                if (reservation.getCheckedAt() != null && !reservation.getCheckedAt().isEmpty()) {
                    infoHolder.headerText.setText(R.string.header_text);
                    infoHolder.headerText.setVisibility(View.VISIBLE);
                    actionView.setVisibility(View.INVISIBLE);
                } else if (reservation.getStatusHumanize() != null && !reservation.getStatusHumanize().isEmpty()) {
                    infoHolder.headerText.setText(reservation.getStatusHumanize());
                    infoHolder.headerText.setVisibility(View.VISIBLE);
                } else {
                    infoHolder.headerText.setVisibility(View.GONE);
                }
                //endregion

                //region Orders
                List<DCOrderModel> orders = reservation.getOrders();
                // The orders block must run before the payment block, because it sets expanded.
                // That flag decides whether the price row shows the formatted total amount or the
                // payment price.
                if (orders != null && !reservation.getOrders().isEmpty()) {
                    infoHolder.descriptionText.setVisibility(View.VISIBLE);
                    String linkText = holderContext.getString(R.string.link_text);
                    SpannableString linkSpan = new SpannableString(linkText);
                    // The whole text opens the first order's deeplink
                    linkSpan.setSpan(infoHolder.new LinkSpan(reservation.getOrders().get(0).getDeeplinkUrl()),
                            0, linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    infoHolder.descriptionText.setText(linkSpan);
                    // Without LinkMovementMethod, the TextView would not pass taps to the
                    // clickable span.
                    infoHolder.descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
                    // The price label switches between two string resources depending on whether
                    // any orders exist.
                    infoHolder.priceText.setText(R.string.price_text_2);
                    infoHolder.expanded = true;
                } else {
                    infoHolder.descriptionText.setVisibility(View.GONE);
                    infoHolder.priceText.setText(R.string.price_text);
                    infoHolder.expanded = false;
                }
                //endregion

                //region Guest, date and seats
                if (reservation.getFullName() != null && !reservation.getFullName().isEmpty()) {
                    // The name toggles its whole container, not just the text view.
                    infoHolder.containerLayout.setVisibility(View.VISIBLE);
                    infoHolder.subheadText.setText(reservation.getFullName());
                } else {
                    infoHolder.containerLayout.setVisibility(View.GONE);
                }

                // The date, time and code rows each hide when their text is null or empty.
                if (reservation.getFormattedDate() != null && !reservation.getFormattedDate().isEmpty()) {
                    infoHolder.titleText2.setText(reservation.getFormattedDate());
                    infoHolder.titleText2.setVisibility(View.VISIBLE);
                } else {
                    infoHolder.titleText2.setVisibility(View.GONE);
                }

                if (reservation.getFormattedTime() != null && !reservation.getFormattedTime().isEmpty()) {
                    infoHolder.addressText.setText(reservation.getFormattedTime());
                    infoHolder.addressText.setVisibility(View.VISIBLE);
                } else {
                    infoHolder.addressText.setVisibility(View.GONE);
                }

                if (reservation.getReservationSeats() != null && reservation.getReservationSeats().intValue() > 0) {
                    // The seat count shows only when it is above zero.
                    infoHolder.bookingText.setText(String.valueOf(reservation.getReservationSeats()));
                    infoHolder.bookingText.setVisibility(View.VISIBLE);
                } else {
                    infoHolder.bookingText.setVisibility(View.GONE);
                }

                // The adults and children row needs both counts above zero; 2 adults with 0
                // children hides it. The whole parent group of callText is hidden, not just the
                // text.
                if (reservation.getAdultsSeats() != null && reservation.getAdultsSeats().intValue() > 0
                        && reservation.getChildrenSeats() != null && reservation.getChildrenSeats().intValue() > 0) {
                    infoHolder.callText.setText(String.format(holderContext.getString(R.string.holder_context),
                            reservation.getAdultsSeats(), reservation.getChildrenSeats()));
                    ((ViewGroup) infoHolder.callText.getParent()).setVisibility(View.VISIBLE);
                } else {
                    ((ViewGroup) infoHolder.callText.getParent()).setVisibility(View.GONE);
                }

                if (reservation.getReservationCode() != null && !reservation.getReservationCode().isEmpty()) {
                    infoHolder.distanceText.setText(reservation.getReservationCode());
                    infoHolder.distanceText.setVisibility(View.VISIBLE);
                } else {
                    infoHolder.distanceText.setVisibility(View.GONE);
                }
                //endregion

                //region Points, project, discount and benefits
                if (reservation.getPoint() != null && reservation.getPoint().getDebit() != null) {
                    infoHolder.discountLayout.setVisibility(View.VISIBLE);
                    // A debit of 50 gives "+50 " followed by the localized points label; %d
                    // requires an integral debit value.
                    String points = String.format("+%d %s", reservation.getPoint().getDebit(), holderContext.getString(R.string.points_2));
                    infoHolder.ratingText.setText(points);
                } else {
                    infoHolder.discountLayout.setVisibility(View.GONE);
                }

                // Only one of the event and program rows is shown
                infoHolder.ratingLayout.setVisibility(View.GONE);
                // Both rows start hidden so that a reused holder drops the previous reservation's
                // row. Project types other than event or program, compared ignoring case, leave
                // both rows hidden.
                infoHolder.hoursLayout.setVisibility(View.GONE);
                if (reservation.getProjectConfig() != null && reservation.getProjectConfig().getTitle() != null
                        && !reservation.getProjectConfig().getTitle().isEmpty()
                        && reservation.getProjectConfig().getProjectType() != null) {
                    if (reservation.getProjectConfig().getProjectType().equalsIgnoreCase("event")) {
                        // ratingLayout with hoursText is the project row; hoursLayout with
                        // phoneText is the program row.
                        infoHolder.ratingLayout.setVisibility(View.VISIBLE);
                        infoHolder.hoursText.setText(reservation.getProjectConfig().getTitle());
                        infoHolder.hoursLayout.setVisibility(View.GONE);
                    } else if (reservation.getProjectConfig().getProjectType().equalsIgnoreCase("program")) {
                        infoHolder.ratingLayout.setVisibility(View.GONE);
                        infoHolder.hoursLayout.setVisibility(View.VISIBLE);
                        infoHolder.phoneText.setText(reservation.getProjectConfig().getTitle());
                    }
                }

                if (reservation.getDiscount() != null && !reservation.getDiscount().isEmpty()) {
                    // phoneLayout and websiteText hold the discount row.
                    infoHolder.phoneLayout.setVisibility(View.VISIBLE);
                    infoHolder.websiteText.setText(reservation.getDiscount());
                } else {
                    infoHolder.phoneLayout.setVisibility(View.GONE);
                }

                if (reservation.getLoyaltyProgramBenefits() != null && !reservation.getLoyaltyProgramBenefits().isEmpty()) {
                    // Each non-empty title is appended with a line break via TextHelper, and trim
                    // drops the last break, so ["A", "", "B"] shows A and B on two lines. The row
                    // still shows if every title is empty.
                    String benefits = "";
                    for (DCBenefitModel benefit : reservation.getLoyaltyProgramBenefits()) {
                        if (benefit.getTitle() != null && !benefit.getTitle().isEmpty()) {
                            benefits = TextHelper.startWith(benefits).append(benefit.getTitle()).append("\n").toString();
                        }
                    }
                    infoHolder.websiteLayout.setVisibility(View.VISIBLE);
                    infoHolder.emailText.setText(benefits.trim());
                } else {
                    infoHolder.websiteLayout.setVisibility(View.GONE);
                }
                //endregion

                //region Payment
                infoHolder.emailLayout.setVisibility(View.GONE);
                // The price and refund rows are hidden first and reopened only when their data
                // qualifies.
                infoHolder.refundLayout.setVisibility(View.GONE);
                // With orders, the formatted total amount is shown as given. Without orders, the
                // payment needs a currency and a price above zero, so a price of 0 keeps the row
                // hidden.
                if (infoHolder.expanded) {
                    if (reservation.getFormatTotalAmount() != null) {
                        infoHolder.emailLayout.setVisibility(View.VISIBLE);
                        infoHolder.priceNoteText.setText(reservation.getFormatTotalAmount());
                    }
                } else if (reservation.getPayment() != null && reservation.getPayment().getCurrency() != null
                        && reservation.getPayment().getPrice() > 0.0F) {
                    infoHolder.emailLayout.setVisibility(View.VISIBLE);
                    // The currency is prefixed directly to the price formatted by
                    // AppUtils.formatPrice.
                    infoHolder.priceNoteText.setText(reservation.getPayment().getCurrency()
                            + AppUtils.formatPrice(Double.valueOf(reservation.getPayment().getPrice())));
                }

                // The refund row does not depend on orders; it needs a currency and a refund above
                // zero.
                if (reservation.getPayment() != null && reservation.getPayment().getCurrency() != null
                        && reservation.getPayment().getRefundPrice() > 0.0F) {
                    infoHolder.refundLayout.setVisibility(View.VISIBLE);
                    String refund = TextHelper.join(reservation.getPayment().getCurrency(),
                            AppUtils.formatPrice((double) reservation.getPayment().getRefundPrice()));
                    infoHolder.menuText.setText(refund);
                }
                //endregion

                //region Vouchers
                infoHolder.menuLayout.setVisibility(View.GONE);
                // Only the first voucher's title is used, together with the total count: three
                // vouchers titled X show "X * 3". If the first voucher has no detail or title, the
                // row stays hidden.
                if (reservation.getVouchers() != null && !reservation.getVouchers().isEmpty()) {
                    DCVoucherModel voucher = (DCVoucherModel) reservation.getVouchers().get(0);
                    if (voucher.getDetail() != null && voucher.getDetail().getTitle() != null) {
                        infoHolder.menuLayout.setVisibility(View.VISIBLE);
                        String voucherText = String.format("%s * %d", voucher.getDetail().getTitle(),
                                Integer.valueOf(reservation.getVouchers().size()));
                        infoHolder.reviewText.setText(voucherText);
                    }
                }
                //endregion

                //region Deal
                DCDealItemModel deal = reservation.getDeal();
                // A reservation without a deal hides the whole deal card.
                if (deal != null) {
                    infoHolder.photoLayout.setVisibility(View.VISIBLE);
                    // The click listener carries this deal and the shared actions.
                    infoHolder.photoLayout.setOnClickListener(new DealClickListener(actions, deal));
                    Resources resources = holderContext.getResources();
                    // The same pixel sizes go both to the resized image URL and to Picasso's
                    // resize.
                    int imageWidth = resources.getDimensionPixelSize(R.dimen.dimen_image_width);
                    int imageHeight = resources.getDimensionPixelSize(R.dimen.dimen_image_height);
                    if (deal.getPictureUrl() != null) {
                        ImageOptions shapeBuilder = new ImageOptions();
                        shapeBuilder.setCornerRadius(4.0F);
                        shapeBuilder.oval = false;
                        ImageTransformation transformation = new ImageTransformation(shapeBuilder);
                        RequestCreator request = Picasso.get()
                                .load(AppUtils.buildResizedImageUrl(imageWidth, imageHeight, deal.getPictureUrl()));
                        request.resize(imageWidth, imageHeight);
                        // Picasso's centerCrop needs a prior resize with a positive size; without
                        // it the request fails.
                        request.centerCrop();
                        request.transform(transformation);
                        // A null callback means success or failure of the load is not reported.
                        request.into(infoHolder.photoImage, null);
                    }

                    if (deal.getName() != null && !deal.getName().isEmpty()) {
                        infoHolder.titleText.setVisibility(View.VISIBLE);
                        infoHolder.titleText.setText(deal.getName());
                    } else {
                        infoHolder.titleText.setVisibility(View.GONE);
                    }

                    if (deal.getRestaurantName() != null && !deal.getRestaurantName().isEmpty()) {
                        infoHolder.subtitleText.setVisibility(View.VISIBLE);
                        infoHolder.subtitleText.setText(deal.getRestaurantName());
                    } else {
                        infoHolder.subtitleText.setVisibility(View.GONE);
                    }

                    if (deal.getCategoryName() != null && !deal.getCategoryName().isEmpty()) {
                        infoHolder.openText.setVisibility(View.VISIBLE);
                        infoHolder.openText.setText(deal.getCategoryName());
                    } else {
                        infoHolder.openText.setVisibility(View.GONE);
                    }

                    if (deal.getLocations() != null && !deal.getLocations().isEmpty()) {
                        // Only the first location's name is shown.
                        DCLocationModel location = (DCLocationModel) deal.getLocations().get(0);
                        if (location.getName() != null && !location.getName().isEmpty()) {
                            infoHolder.closedText.setVisibility(View.VISIBLE);
                            infoHolder.closedText.setText(location.getName());
                        } else {
                            infoHolder.closedText.setVisibility(View.GONE);
                        }
                    } else {
                        infoHolder.closedText.setVisibility(View.GONE);
                    }

                    if (deal.getLng() != null && deal.getLat() != null) {
                        infoHolder.dateText.setVisibility(View.VISIBLE);
                        Double distance = AppUtils.distanceToUserKm(deal.getLat(), deal.getLng());
                        // Distances above 999 km show as a capped label. Otherwise one decimal is
                        // kept, so 3.46 gives "3.5km", formatted in the default locale.
                        if (distance > 999.0) {
                            infoHolder.dateText.setText("999+km");
                        } else {
                            infoHolder.dateText.setText(String.format("%.1fkm", distance));
                        }
                    } else {
                        // INVISIBLE keeps the distance slot's space, unlike the GONE used for the
                        // other deal fields.
                        infoHolder.dateText.setVisibility(View.INVISIBLE);
                    }

                    // First price is the current one, a second one is shown struck through
                    List<String> priceDesc = deal.getPriceDesc();
                    if (priceDesc != null && deal.getPriceDesc().size() > 0) {
                        infoHolder.ctaText.setVisibility(View.VISIBLE);
                        infoHolder.timeText.setVisibility(View.VISIBLE);
                        infoHolder.ctaText.setText(deal.getPriceDesc().get(0));
                        if (deal.getPriceDesc().size() > 1) {
                            // The strike flag is OR'd onto the existing paint flags, so other
                            // flags are kept.
                            infoHolder.timeText.setPaintFlags(infoHolder.timeText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            infoHolder.timeText.setText(deal.getPriceDesc().get(1));
                        } else {
                            // With a single price, the struck-through slot is hidden.
                            infoHolder.timeText.setVisibility(View.GONE);
                        }
                    } else {
                        infoHolder.ctaText.setVisibility(View.GONE);
                        infoHolder.timeText.setVisibility(View.GONE);
                    }
                } else {
                    infoHolder.photoLayout.setVisibility(View.GONE);
                }
                //endregion

                //region Comment, policy and notes
                if (reservation.getReservationComment() != null && !reservation.getReservationComment().isEmpty()) {
                    infoHolder.contactLayout.setVisibility(View.VISIBLE);
                    infoHolder.shareText.setText(reservation.getReservationComment());
                } else {
                    infoHolder.contactLayout.setVisibility(View.GONE);
                }

                // The cancel policy and booking notes are only updated when the restaurant has a
                // book config.
                if (reservation.getRestaurant() != null && reservation.getRestaurant().getBookConfig() != null) {
                    DCRestaurantModel.DCCancelPolicyModel cancel = reservation.getRestaurant().getBookConfig().getCancel();
                    if (cancel != null && reservation.getRestaurant().getBookConfig().getCancel().getPolicy() != null
                            && !reservation.getRestaurant().getBookConfig().getCancel().getPolicy().isEmpty()) {
                        // The cancel-policy row needs a non-empty policy text.
                        infoHolder.shareLayout.setVisibility(View.VISIBLE);
                        infoHolder.notesText.setText(reservation.getRestaurant().getBookConfig().getCancel().getPolicy());
                    } else {
                        infoHolder.shareLayout.setVisibility(View.GONE);
                    }

                    if (reservation.getRestaurant().getBookConfig().getBookingNotes() != null) {
                        infoHolder.notesLayout.setVisibility(View.VISIBLE);
                        // Old note views are removed first so that rebinding doesn't stack
                        // duplicates. An empty notes list leaves the layout visible but empty.
                        infoHolder.notesLayout.removeAllViews();
                        for (DCBookingNoteModel note : reservation.getRestaurant().getBookConfig().getBookingNotes()) {
                            BookingNoteView noteView = new BookingNoteView(holderContext);
                            // Each note gets its own BookingNoteView; the note and its title and
                            // body views are assigned before the view is added.
                            noteView.note = note;
                            // With a non-null root, View.inflate attaches the layout to noteView
                            // and returns noteView, so headerView is the note view itself.
                            noteView.headerView = View.inflate(holderContext, R.layout.layout_reservation_detail_adapter, noteView);
                            // title_text_3 and body_text are looked up in the layout just inflated
                            // into the note view.
                            noteView.titleView = noteView.headerView.findViewById(R.id.title_text_3);
                            noteView.contentView = noteView.headerView.findViewById(R.id.body_text);
                            infoHolder.notesLayout.addView(noteView);
                        }
                    } else {
                        infoHolder.notesLayout.setVisibility(View.GONE);
                    }
                }
                //endregion

                //region Hotline
                infoHolder.extraLayout.setVisibility(View.GONE);
                infoHolder.footerText.setText("000-0000-0000");
                infoHolder.extraLayout.setOnClickListener(new HotlineClickListener(infoHolder));
                //endregion

                //region Kids policy
                if (reservation.getChildrenSeats() != null && reservation.getChildrenSeats().intValue() > 0
                        && bookingCondition != null && bookingCondition.getKidsPolicy() != null
                        && !bookingCondition.getKidsPolicy().isEmpty()) {
                    // The kids policy appears only when children are booked and bookingCondition
                    // supplies a non-empty policy; a null bookingCondition from setData just hides
                    // the row.
                    infoHolder.mapLayout.setVisibility(View.VISIBLE);
                    infoHolder.mapText.setText(bookingCondition.getKidsPolicy());
                } else {
                    infoHolder.mapLayout.setVisibility(View.GONE);
                }
                //endregion
                break;
            }

            case vouchers:
            {
                SectionContainerHolder sectionHolder = (SectionContainerHolder) holder;
                // The voucher list receives the adapter's vouchers, the same list that made this
                // row exist.
                sectionHolder.setupList(context, vouchers, actions);
                break;
            }

            case restaurant:
            {
                RestaurantViewHolder2 restaurantHolder = (RestaurantViewHolder2) holder;
                // This local restaurantHolder shadows the field. bind receives the shared actions
                // and the restaurant stored by setData.
                restaurantHolder.bind(actions, restaurant);
                break;
            }
        }
    }
    //endregion
}
