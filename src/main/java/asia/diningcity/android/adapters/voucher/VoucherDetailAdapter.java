/*
 * Shows one voucher's full details followed by its redemption history in a single RecyclerView.
 * setVoucherData flattens the data into items: the voucher model, then an Integer redemption count
 * and the redemption models, with an optional footer row after them. getItemViewType tells rows
 * apart by the runtime class of each entry, onCreateViewHolder inflates and wires a matching
 * holder, and onBindViewHolder fills it. Copy, restaurant, owner and redemption-detail taps are
 * handed listeners built with the RedemptionListener. The voucher row reads the voucher field
 * rather than items, and setVoucherData sets both together.
 */
package asia.diningcity.android.adapters.voucher;

import callbacks.RedemptionListener;

import app.enums.DiscountType;
import app.enums.VoucherStatus;
import app.platform.util.CompatUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.ActionViewHolder;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCRedemptionModel;
import asia.diningcity.android.model.DCVoucherDetailModel;
import asia.diningcity.android.model.DCVoucherModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class VoucherDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public DCVoucherModel voucher;
    /**
     * Adds one footer row after items when true. It is unboxed in getItemCount, so it must be set,
     * as setVoucherData does, before the list is counted.
     */
    public Boolean hasFooter;
    public RedemptionListener listener;
    /**
     * Called when the footer row is bound, not when it is tapped.
     */
    public ActionViewHolder.ActionListener footerListener;
    public LayoutInflater inflater;
    /**
     * Raw list mixing the voucher model, an Integer count and redemption models. Row types are
     * picked by the class of each entry, so an entry of any other class is treated as a
     * redemption.
     */
    public ArrayList items;

    /**
     * View-type ids for the four row kinds; onCreateViewHolder sends any id it does not name,
     * TYPE_FOOTER included, to the footer layout.
     */
    private final static int TYPE_VOUCHER = 1, TYPE_REDEMPTION_HEADER = 2, TYPE_REDEMPTION = 3, TYPE_FOOTER = 4;

    @Override
    public final int getItemCount() {
        // Example: items [voucher, 2, r1, r2] with a footer give 5 rows.
        return items.size() + (hasFooter ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        // Positions at or past the end of items can only be the footer, since getItemCount adds at
        // most one extra row.
        if (items.size() <= position) {
            return TYPE_FOOTER;
        } else {
            // A DCVoucherModel is the voucher row, an Integer is the count header, and anything
            // else is a redemption.
            Object item = items.get(position);
            if (item instanceof DCVoucherModel) {
                return TYPE_VOUCHER;
            } if (item instanceof Integer) {
                return TYPE_REDEMPTION_HEADER;
            } else {
                return TYPE_REDEMPTION;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        RedemptionListener listener = this.listener;

        switch (viewType) {
            case TYPE_VOUCHER:
                VoucherDetailViewHolder vouchervh = (VoucherDetailViewHolder) holder;
                // Binds from the voucher field instead of items; a null field leaves the row
                // unfilled.
                DCVoucherModel voucher = this.voucher;
                if (voucher == null) return;

                // Hidden first so a recycled holder does not keep the icon. It shows only when
                // canRedeem is true, and null counts as false.
                vouchervh.redeemIcon.setVisibility(View.GONE);
                if (voucher.getCanRedeem() != null && voucher.getCanRedeem()) {
                    vouchervh.redeemIcon.setVisibility(View.VISIBLE);
                }

                // Status precedence: used, then expired, then a payment status of refunded or
                // refunding in any letter case, and otherwise available.
                if (voucher.getUsed() != null && voucher.getUsed()) {
                    vouchervh.statusLabel.setText(VoucherStatus.consumed.getString(context));
                } else if (voucher.getExpired() != null && voucher.getExpired()) {
                    vouchervh.statusLabel.setText(VoucherStatus.expired.getString(context));
                } else if (voucher.getPaymentStatus() != null && (voucher.getPaymentStatus().toLowerCase().equals("refunded") || voucher.getPaymentStatus().toLowerCase().equals("refunding"))) {
                    vouchervh.statusLabel.setText(VoucherStatus.refunded.getString(context));
                } else {
                    // Attached only for usable vouchers; RedeemClickListener gets the voucher but
                    // not the RedemptionListener.
                    vouchervh.redeemIcon.setOnClickListener(new RedeemClickListener(voucher));
                    vouchervh.statusLabel.setText(VoucherStatus.available.getString(context));
                }

                // Every detail row below depends on the detail model; without one, none of their
                // visibilities are touched.
                if (voucher.getDetail() != null) {
                    DCVoucherDetailModel detaiModel = voucher.getDetail();

                    // Each optional row follows the same rule: show and fill the container when
                    // the value is present (and non-empty for strings), otherwise hide it so a
                    // recycled holder drops old content.
                    if (detaiModel.getTitle() != null && !detaiModel.getTitle().isEmpty()) {
                        vouchervh.statusContainer.setVisibility(View.VISIBLE);
                        vouchervh.statusAdditionalText.setText(detaiModel.getTitle());
                    } else {
                        vouchervh.statusContainer.setVisibility(View.GONE);
                    }

                    if (detaiModel.getValue() != null) {
                        vouchervh.voucherValueContainer.setVisibility(View.VISIBLE);
                        vouchervh.voucherValueLabel.setText(detaiModel.getValue());
                    } else {
                        vouchervh.voucherValueContainer.setVisibility(View.GONE);
                    }

                    // Shown only for a positive amount with a known currency. The currency string
                    // comes first and the amount is printed to two decimals, so currency "$" and
                    // 12.5 give "$12.50".
                    if (detaiModel.getCurrency() != null && voucher.getAmountPaid() != null && voucher.getAmountPaid() > 0) {
                        vouchervh.amountPaidContainer.setVisibility(View.VISIBLE);
                        String value = String.format("%s%.02f", detaiModel.getCurrency(), voucher.getAmountPaid());
                        vouchervh.amountPaidValue.setText(value);
                    } else {
                        vouchervh.amountPaidContainer.setVisibility(View.GONE);
                    }

                    // Same rule and format as the amount paid, applied to the refund amount.
                    if (detaiModel.getCurrency() != null && voucher.getRefundAmount() != null && voucher.getRefundAmount() > 0) {
                        vouchervh.refundAmountContainer.setVisibility(View.VISIBLE);
                        String value = String.format("%s%.02f", detaiModel.getCurrency(), voucher.getRefundAmount());
                        vouchervh.refundAmountValue.setText(value);
                    } else {
                        vouchervh.refundAmountContainer.setVisibility(View.GONE);
                    }

                    // An unlimited points type shows the unlimited text in both points rows and
                    // ignores the numeric counts. Otherwise each row shows its own count only when
                    // it is positive.
                    if (detaiModel.getPointsType() != null && detaiModel.getPointsType() == DiscountType.unlimited) {
                        vouchervh.voucherPointsContainer.setVisibility(View.VISIBLE);
                        vouchervh.voucherPointsValue.setText(R.string.unlimited);

                        vouchervh.effectivePointsContainer.setVisibility(View.VISIBLE);
                        vouchervh.effectivePointsValue.setText(R.string.unlimited);
                    } else {
                        if (detaiModel.getPoints() != null && detaiModel.getPoints() > 0) {
                            vouchervh.voucherPointsContainer.setVisibility(View.VISIBLE);
                            vouchervh.voucherPointsValue.setText(String.format("%d", detaiModel.getPoints()));
                        } else {
                            vouchervh.voucherPointsContainer.setVisibility(View.GONE);
                        }

                        // This count comes from the voucher itself, while the row above uses the
                        // detail model's points.
                        if (voucher.getPoints() != null && voucher.getPoints() > 0) {
                            vouchervh.effectivePointsContainer.setVisibility(View.VISIBLE);
                            vouchervh.effectivePointsValue.setText(String.format("%d", voucher.getPoints()));
                        } else {
                            vouchervh.effectivePointsContainer.setVisibility(View.GONE);
                        }
                    }

                    // A deal with a non-empty name takes precedence. An event project, whose type
                    // must equal "event" exactly, with a non-empty title is the fallback, and its
                    // icon is tinted yellow.
                    if (detaiModel.getDeal() != null && detaiModel.getDeal().getName() != null && !detaiModel.getDeal().getName().isEmpty()) {
                        vouchervh.effectiveIcon.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.deal, context));
                        vouchervh.effectiveTypeName.setText(R.string.title_deal);
                        vouchervh.effectiveContainer.setVisibility(View.VISIBLE);
                        vouchervh.effectiveName.setText(detaiModel.getDeal().getName());
                    } else if (voucher.getProjectConfig() != null && voucher.getProjectConfig().getProjectType() != null &&
                            voucher.getProjectConfig().getProjectType().equals("event") && voucher.getProjectConfig().getTitle() != null && !voucher.getProjectConfig().getTitle().isEmpty()){
                        vouchervh.effectiveIcon.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.nav_event, context));
                        vouchervh.effectiveIcon.setColorFilter(context.getColor(R.color.primaryYellow));
                        vouchervh.effectiveTypeName.setText(R.string.title_effective_event);
                        vouchervh.effectiveContainer.setVisibility(View.VISIBLE);
                        vouchervh.effectiveName.setText(voucher.getProjectConfig().getTitle());
                    } else {
                        vouchervh.effectiveContainer.setVisibility(View.GONE);
                    }

                    if (detaiModel.getDesc() != null && !detaiModel.getDesc().isEmpty()) {
                        vouchervh.descriptionContainer.setVisibility(View.VISIBLE);
                        vouchervh.descriptionLabel.setText(detaiModel.getDesc());
                    } else {
                        vouchervh.descriptionContainer.setVisibility(View.GONE);
                    }

                    // A new owner adapter and layout manager are created on every bind. Owner taps
                    // reach this adapter's listener through StringCallbackAdapter.
                    if (detaiModel.getOwners() != null && !detaiModel.getOwners().isEmpty()) {
                        vouchervh.ownerListContainer.setVisibility(View.VISIBLE);

                        StringCallbackAdapter ownerCallback = new StringCallbackAdapter(this.listener);
                        VoucherOwnerAdapter adapter = new VoucherOwnerAdapter();
                        adapter.clickCallback = ownerCallback;
                        vouchervh.ownerAdapter = adapter;

                        vouchervh.itemView.getContext();
                        DCLinearLayoutManager layoutManager = new DCLinearLayoutManager();
                        vouchervh.ownerList.setLayoutManager(layoutManager);
                        vouchervh.ownerAdapter.items = detaiModel.getOwners();
                        vouchervh.ownerList.setAdapter(vouchervh.ownerAdapter);
                    } else {
                        vouchervh.ownerListContainer.setVisibility(View.GONE);
                    }
                }

                // The start time must match yyyy-MM-dd'T'HH:mm:ss.SSSZ, where Z is a numeric zone
                // offset. It is reformatted in the device's default time zone, without
                // milliseconds or offset. Text that fails to parse hides the row rather than
                // showing it raw.
                if (voucher.getStartAt() != null && !voucher.getStartAt().isEmpty()) {
                    vouchervh.startAtContainer.setVisibility(View.VISIBLE);
                    SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                    try {
                        Date date = formater.parse(voucher.getStartAt());
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        vouchervh.startAtValue.setText(formatter.format(date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        vouchervh.startAtContainer.setVisibility(View.GONE);
                    }
                } else {
                    vouchervh.startAtContainer.setVisibility(View.GONE);
                }

                // The end time uses the same parsing, reformatting and fallback as the start time.
                if (voucher.getEndAt() != null && !voucher.getEndAt().isEmpty()) {
                    vouchervh.endAtContainer.setVisibility(View.VISIBLE);
                    SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                    try {
                        Date date = formater.parse(voucher.getEndAt());
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        vouchervh.endAtValue.setText(formatter.format(date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        vouchervh.endAtContainer.setVisibility(View.GONE);
                    }
                } else {
                    vouchervh.endAtContainer.setVisibility(View.GONE);
                }

                // A shown code row also wires the copy button to a CopyCodeClickListener holding
                // the context, voucher and listener. The points row gets the larger margin_large
                // top margin when the code row is shown and margin_medium when it is hidden.
                if (voucher.getCode() != null && !voucher.getCode().isEmpty()) {
                    vouchervh.codeContainer.setVisibility(View.VISIBLE);
                    vouchervh.codeLabel.setText(voucher.getCode());
                    CopyCodeClickListener copyCodeClickListener = new CopyCodeClickListener(context, voucher, this.listener);
                    vouchervh.copyButton.setOnClickListener(copyCodeClickListener);

                    ((LinearLayout.LayoutParams)vouchervh.voucherPointsContainer.getLayoutParams()).topMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_large);
                } else {
                    ((LinearLayout.LayoutParams)vouchervh.voucherPointsContainer.getLayoutParams()).topMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_medium);
                    vouchervh.codeContainer.setVisibility(View.GONE);
                }

                break;

            case TYPE_FOOTER:
                // The footer has no data to fill; binding it calls footerListener, so the callback
                // fires each time the footer row is bound, with no tap needed.
                if (footerListener != null) {
                    footerListener.onActionClicked();
                }

                break;

            case TYPE_REDEMPTION_HEADER:
                HeaderViewHolder headervh = (HeaderViewHolder) holder;
                // The header shows only the redemption count, as digits.
                Integer numberOfRedemption = (Integer) items.get(position);
                if (numberOfRedemption != null) {
                    headervh.headerLabel.setText(String.valueOf(numberOfRedemption));
                }

                break;

            case TYPE_REDEMPTION:
                VoucherRedemptionViewHolder holder1 = (VoucherRedemptionViewHolder) holder;
                // The cast holds only while every entry that is neither the voucher nor an Integer
                // is a redemption model.
                DCRedemptionModel model = (DCRedemptionModel) items.get(position);
                DCVoucherModel voucher1 = this.voucher;

                // A null entry leaves the row unfilled.
                if (model == null) return;
                if (model.getRestaurantBasicInfo() != null && model.getRestaurantBasicInfo().getLocalizedName() != null &&
                        !model.getRestaurantBasicInfo().getLocalizedName().isEmpty()) {
                    holder1.restaurantButton.setVisibility(View.VISIBLE);
                    holder1.restaurantSpacing.setVisibility(View.VISIBLE);

                    holder1.restaurantName.setText(model.getRestaurantBasicInfo().getLocalizedName());
                    // Restaurant taps go to the listener together with this redemption.
                    RestaurantClickListener restaurantClickListener = new RestaurantClickListener(listener, model);
                    holder1.restaurantButton.setOnClickListener(restaurantClickListener);
                } else {
                    holder1.restaurantButton.setVisibility(View.GONE);
                    holder1.restaurantSpacing.setVisibility(View.GONE);
                }

                // This block runs after the restaurant block and sets restaurantSpacing again, so
                // the spacing ends up following whether a date-time is shown.
                if (model.getFormattedDateTime() != null && !model.getFormattedDateTime().isEmpty()) {
                    holder1.dateTimeContainer.setVisibility(View.VISIBLE);
                    holder1.restaurantSpacing.setVisibility(View.VISIBLE);

                    holder1.dateTimeLabel.setText(model.getFormattedDateTime());
                } else {
                    holder1.dateTimeContainer.setVisibility(View.GONE);
                    holder1.restaurantSpacing.setVisibility(View.GONE);
                }

                // The details button is wired on every redemption row, with the current voucher
                // field and this redemption.
                VoucherRedemptionClickListener redemptionClickListener = new VoucherRedemptionClickListener(listener, voucher1, model);
                holder1.detailsButton.setOnClickListener(redemptionClickListener);

                // Billing shows only for a positive debit, as a plus sign followed by the debit's
                // String.valueOf text.
                if (model.getBilling() != null && model.getBilling().getDebit() != null && model.getBilling().getDebit() > 0) {
                    holder1.billingContainer.setVisibility(View.VISIBLE);
                    holder1.billingSpacing.setVisibility(View.VISIBLE);
                    String text = "+" + String.valueOf(model.getBilling().getDebit());
                    holder1.billingValue.setText(text);
                } else {
                    holder1.billingContainer.setVisibility(View.GONE);
                    holder1.billingSpacing.setVisibility(View.GONE);
                }

                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each case inflates its layout and looks up the holder's views once; bind relies on these
        // fields being non-null.
        switch (viewType) {
            case TYPE_VOUCHER: {
                View v = inflater.inflate(R.layout.item_voucher_details, parent, false);
                VoucherDetailViewHolder vh = new VoucherDetailViewHolder(v);
                vh.statusLabel = (CFTextView) v.findViewById(R.id.voucherStatusTextView);
                vh.redeemIcon = (ImageView) v.findViewById(R.id.qrCodeImageView);
                vh.statusContainer = (LinearLayout) v.findViewById(R.id.offerLayout);
                vh.statusAdditionalText = (CFTextView) v.findViewById(R.id.offerTextView);
                vh.startAtContainer = (LinearLayout) v.findViewById(R.id.validFromLayout);
                vh.startAtValue = (CFTextView) v.findViewById(R.id.validFromTextView);
                vh.endAtContainer = (LinearLayout) v.findViewById(R.id.expiresOnLinearLayout);
                vh.endAtValue = (CFTextView) v.findViewById(R.id.expiresOnTextView);
                vh.voucherValueContainer = (LinearLayout) v.findViewById(R.id.valueLayout);
                vh.voucherValueLabel = (CFTextView) v.findViewById(R.id.valueTextView);
                vh.amountPaidContainer = (LinearLayout) v.findViewById(R.id.amountPaidLayout);
                vh.amountPaidValue = (CFTextView) v.findViewById(R.id.amountPaidTextView);
                vh.refundAmountContainer = (LinearLayout) v.findViewById(R.id.refundAmountLayout);
                vh.refundAmountValue = (CFTextView) v.findViewById(R.id.refundAmountTextView);
                vh.codeContainer = (LinearLayout) v.findViewById(R.id.codeLayout);
                vh.codeLabel = (CFTextView) v.findViewById(R.id.codeTextView);
                vh.copyButton = (ImageView) v.findViewById(R.id.codeCopyImageView);
                vh.voucherPointsContainer = (LinearLayout) v.findViewById(R.id.totalRedeemsLayout);
                vh.voucherPointsValue = (CFTextView) v.findViewById(R.id.totalRedeemsTextView);
                vh.effectivePointsContainer = (LinearLayout) v.findViewById(R.id.redeemsLeftLayout);
                vh.effectivePointsValue = (CFTextView) v.findViewById(R.id.redeemsLeftTextView);
                vh.effectiveContainer = (LinearLayout) v.findViewById(R.id.dealLayout);
                vh.effectiveIcon = (ImageView) v.findViewById(R.id.dealIconImageView);
                vh.effectiveTypeName = (CFTextView) v.findViewById(R.id.dealLabelTextView);
                vh.effectiveName = (CFTextView) v.findViewById(R.id.dealNameTextView);
                vh.descriptionContainer = (LinearLayout) v.findViewById(R.id.termsOfUseLayout);
                vh.descriptionLabel = (CFTextView) v.findViewById(R.id.termsOfUseTextView);
                vh.ownerList = (RecyclerView) v.findViewById(R.id.ownerRecyclerView);
                vh.ownerListContainer = (LinearLayout) v.findViewById(R.id.ownersLayout);

                return vh;
            }

            // The default case catches TYPE_FOOTER and any unknown type. The order of the cases
            // does not matter, because each one returns.
            default:
                View v = inflater.inflate(R.layout.footer_action, parent, false);
                return new ActionViewHolder(v);

            case TYPE_REDEMPTION_HEADER: {
                View v1 = inflater.inflate(R.layout.item_header_redemption, parent, false);
                HeaderViewHolder headervh = new HeaderViewHolder(v1);
                headervh.headerLabel = (CFTextView) v1.findViewById(R.id.header);
                return headervh;
            }

            case TYPE_REDEMPTION: {
                View v2 = inflater.inflate(R.layout.item_redemption, parent, false);
                VoucherRedemptionViewHolder redemptionViewHolder = new VoucherRedemptionViewHolder(v2);
                redemptionViewHolder.restaurantButton = (LinearLayout) v2.findViewById(R.id.restaurantButton);
                redemptionViewHolder.restaurantName = (CFTextView) v2.findViewById(R.id.restaurantName);
                redemptionViewHolder.restaurantSpacing = v2.findViewById(R.id.restaurantToRedemptionSpacing);
                redemptionViewHolder.dateTimeContainer = (LinearLayout) v2.findViewById(R.id.redemptionDateTimeContainer);
                redemptionViewHolder.dateTimeLabel = (CFTextView) v2.findViewById(R.id.redemptionDateTime);
                redemptionViewHolder.detailsButton = (ImageView) v2.findViewById(R.id.btnDetails);
                redemptionViewHolder.billingSpacing = v2.findViewById(R.id.redemptionToBillingSpacing);
                redemptionViewHolder.billingContainer = (LinearLayout) v2.findViewById(R.id.billingTextTopUp);
                redemptionViewHolder.billingValue = (CFTextView) v2.findViewById(R.id.billingTextTopUpValue);

                return redemptionViewHolder;
            }
        }
    }

    /**
     * Rebuilds items and replaces the voucher and the footer flag. It does not notify, so the
     * caller must refresh the list afterwards. items must already hold a list, because it is
     * cleared first.
     */
    public final void setVoucherData(DCVoucherModel voucher, Integer numberOfRedemption, ArrayList redemptions, Boolean showFooter) {
        items.clear();

        this.voucher = voucher;
        this.hasFooter = showFooter;

        // A null voucher adds no voucher row, and the voucher field becomes null as well.
        if (voucher != null) {
            items.add(voucher);
        }

        // The header and redemptions appear only for a positive count, so redemptions passed with
        // a count of 0 or null are dropped. Example: voucher v, count 2 and [r1, r2] give [v, 2,
        // r1, r2].
        if (numberOfRedemption != null && numberOfRedemption > 0) {
            items.add(numberOfRedemption);

            if (redemptions != null) {
                items.addAll(redemptions);
            }
        }
    }
}
