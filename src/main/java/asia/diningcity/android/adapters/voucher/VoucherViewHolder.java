/*
 * Binds one voucher to a list row: the deal strip with name, rounded thumbnail and tap target, a
 * styled price for fixed or percentage discounts, title, end date, points and a description link,
 * then colors everything by used, expired or active state and makes the row tap report the
 * voucher. Views are looked up once in the constructor and reused across binds, so bind must set
 * or reset each view it touches; parts it skips keep the last voucher's values. showDetails hides
 * the deal strip for every bind of this holder.
 */
package asia.diningcity.android.adapters.voucher;

import recyclerview.BaseViewHolder;

import callbacks.VoucherActionCallbacks;

import app.enums.DiscountType;

import fonts.FontLoader;

import helpers.StringHelper;

import imaging.ImageOptions;

import transforms.ImageTransformation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.PriceSpan;
import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCVoucherDetailModel;
import asia.diningcity.android.model.DCVoucherModel;
import asia.diningcity.android.utilities.AppUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VoucherViewHolder extends BaseViewHolder {
    public final Context context;
    public final ImageView thumbnail;
    public final CFTextView dealNameText;
    public final ImageView accentIcon;
    public final LinearLayout container;
    public final ImageView dealImage;
    public final CFTextView priceText;
    public final CFTextView titleText;
    public final CFTextView endDateText;
    public final CFTextView pointsText;
    public final LinearLayout descriptionContainer;
    public final CFTextView usedText;
    public final ImageView usedIcon;
    public final int thumbnailWidth;
    public final int thumbnailHeight;
    public CFTextView expiredText;

    /**
     * Decides whether the deal strip is shown; the constructor argument replaces the true default.
     */
    public Boolean showDetails = true;

    /**
     * Looks up each child view once; the R.id names do not all match the field names (the
     * separator image goes into dealImage, the terms views into usedText and usedIcon), so follow
     * the ids when editing the layout.
     */
    public VoucherViewHolder(View itemView, Context context, Boolean showDetails) {
        super(itemView);
        container = itemView.findViewById(R.id.dealLayout);
        thumbnail = itemView.findViewById(R.id.dealImageView);
        dealNameText = itemView.findViewById(R.id.dealNameTextView);
        accentIcon = itemView.findViewById(R.id.detailIconImageView);
        dealImage = itemView.findViewById(R.id.dealSeparatorImageView);
        priceText = itemView.findViewById(R.id.priceTextView);
        titleText = itemView.findViewById(R.id.voucherTitleTextView);
        endDateText = itemView.findViewById(R.id.voucherEndAtTextView);
        pointsText = itemView.findViewById(R.id.voucherPointsTextView);
        ImageView usageIcon = itemView.findViewById(R.id.detailSeparatorImageView);
        descriptionContainer = itemView.findViewById(R.id.termsLayout);
        usedText = itemView.findViewById(R.id.termsTextView);
        usedIcon = itemView.findViewById(R.id.termsInfoIconImageView);
        expiredText = itemView.findViewById(R.id.expiredTextView);
        this.context = context;
        this.showDetails = showDetails;
        // Thumbnail size in pixels, read once and used both for the resized image URL and
        // Picasso's resize.
        thumbnailWidth = context.getResources().getDimensionPixelSize(R.dimen.voucher_list_image_width);
        thumbnailHeight = context.getResources().getDimensionPixelSize(R.dimen.voucher_list_image_height);
    }

    public void bind(VoucherActionCallbacks callback, DCVoucherModel voucher) {
        // A null voucher returns before any view changes, leaving the row as last bound.
        if (voucher == null) return;

        DCVoucherDetailModel detailModel = voucher.getDetail();
        // Everything from here to the description link depends on the detail; with no detail these
        // views keep their previous state and only colors and the row tap are updated.
        if (detailModel != null) {
            DCDealModel dealModel = voucher.getDetail().getDeal();
            // The strip shows only when there is a deal and this holder shows details; either
            // failing hides the strip and its separator image.
            if (dealModel != null && showDetails) {
                container.setVisibility(View.VISIBLE);
                dealImage.setVisibility(View.VISIBLE);
                // Name is only set when present; a missing one keeps what the previous bind put
                // there. A missing picture clears the image.
                if (dealModel.getName() != null) {
                    dealNameText.setText(dealModel.getName());
                }
                if (dealModel.getPictureUrl() != null) {
                    ImageOptions options = new ImageOptions();
                    options.setCornerRadius(4f);
                    options.oval = false;
                    ImageTransformation transformation = new ImageTransformation(options);
                    RequestCreator request = Picasso.get().load(AppUtils.buildResizedImageUrl(thumbnailWidth, thumbnailHeight, dealModel.getPictureUrl()));
                    request.resize(thumbnailWidth, thumbnailHeight);
                    request.centerCrop();
                    request.transform(transformation);
                    request.into(thumbnail, null);
                } else {
                    // Cancelling first keeps a load started by an earlier bind from landing in
                    // this thumbnail after it is cleared.
                    Picasso.get().cancelRequest(thumbnail);
                    thumbnail.setImageDrawable(null);
                }
                // A fresh listener per bind, so the tap reports this deal and not the one a
                // recycled row showed before.
                container.setOnClickListener(new DealClickListener(callback, dealModel));
            } else {
                container.setVisibility(View.GONE);
                dealImage.setVisibility(View.GONE);
            }

            // Set price
            if (detailModel.getPriceType() != null) {
                switch (detailModel.getPriceType()) {
                    case none:
                        priceText.setVisibility(View.GONE);
                        break;
                    case fixed:
                        if (detailModel.getCurrency() != null && detailModel.getPriceHumanize() != null) {
                            // Example: currency USD and price 25. The first 3 characters, the
                            // currency, get the epilogue_black font at 18dp plus PriceSpan; from
                            // index 3 to the end, the joined separator and amount get the
                            // metatheme font at 34dp.
                            SpannableStringBuilder priceSpannable = new SpannableStringBuilder(StringHelper.join(detailModel.getCurrency(), " ", detailModel.getPriceHumanize()));
                            Typeface boldMetatheme = FontLoader.load(R.font.epilogue_black, context);
                            Typeface regularMetatheme = FontLoader.load(R.font.metatheme, context);
                            // If either font fails to load, plain style spans stand in: the
                            // currency normal and the amount bold.
                            if (boldMetatheme != null && regularMetatheme != null) {
                                priceSpannable.setSpan(new TypefaceSpan(boldMetatheme), 0, detailModel.getCurrency().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                priceSpannable.setSpan(new TypefaceSpan(regularMetatheme), detailModel.getCurrency().length(), priceSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                priceSpannable.setSpan(new StyleSpan(Typeface.NORMAL), 0, detailModel.getCurrency().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                priceSpannable.setSpan(new StyleSpan(Typeface.BOLD), detailModel.getCurrency().length(), priceSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            priceSpannable.setSpan(new AbsoluteSizeSpan(18, true), 0, detailModel.getCurrency().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            priceSpannable.setSpan(new AbsoluteSizeSpan(34, true), detailModel.getCurrency().length(), priceSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            priceSpannable.setSpan(new PriceSpan(), 0, detailModel.getCurrency().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            priceText.setText(priceSpannable);
                            priceText.setVisibility(View.VISIBLE);
                        } else {
                            priceText.setVisibility(View.GONE);
                        }
                        break;
                    case percentage:
                        if (detailModel.getPrice() != null) {
                            // intValue drops the fraction, so a price of 12.5 shows as 12%. The
                            // digits get 34dp and the metatheme font; the single % sign gets 18dp,
                            // the epilogue_black font and PriceSpan, the reverse of the fixed
                            // layout.
                            String text = String.format("%d", detailModel.getPrice().intValue());
                            SpannableStringBuilder priceSpannable = new SpannableStringBuilder(text + "%");
                            Typeface boldMetatheme = FontLoader.load(R.font.epilogue_black, context);
                            Typeface regularMetatheme = FontLoader.load(R.font.metatheme, context);
                            if (boldMetatheme != null && regularMetatheme != null) {
                                priceSpannable.setSpan(new TypefaceSpan(regularMetatheme), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                priceSpannable.setSpan(new TypefaceSpan(boldMetatheme), text.length(), priceSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                // Fallback when a font is missing: digits bold, % sign normal.
                                priceSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                priceSpannable.setSpan(new StyleSpan(Typeface.NORMAL), text.length(), priceSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            priceSpannable.setSpan(new AbsoluteSizeSpan(34, true), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            priceSpannable.setSpan(new AbsoluteSizeSpan(18, true), text.length(), priceSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            priceSpannable.setSpan(new PriceSpan(), text.length(), priceSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            priceText.setText(priceSpannable);
                            priceText.setVisibility(View.VISIBLE);
                        } else {
                            priceText.setVisibility(View.GONE);
                        }
                        break;
                }
            }

            // Set title
            if (detailModel.getTitle() != null) {
                // A null title hides the view; its old text stays but is not seen.
                titleText.setText(detailModel.getTitle());
                titleText.setVisibility(View.VISIBLE);
            } else {
                titleText.setVisibility(View.GONE);
            }

            // Set end date
            if (voucher.getEndAt() != null) {
                // The end date must carry milliseconds and a numeric zone offset such as +0800 to
                // parse; the output pattern keeps only the day, in the device's default time zone.
                SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                try {
                    Date date = isoFormat.parse(voucher.getEndAt());
                    SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
                    endDateText.setText(context.getString(R.string.valid_until) + ": " + outputFormat.format(date));
                    endDateText.setVisibility(View.VISIBLE);
                } catch (ParseException e) {
                    e.printStackTrace();
                    endDateText.setVisibility(View.GONE);
                }
            } else {
                endDateText.setVisibility(View.GONE);
            }

            // Set points
            if (detailModel.getPointsType() != null) {
                // Unlimited shows a word instead of a number. For other types, null points hide
                // the view.
                if (detailModel.getPointsType() == DiscountType.unlimited) {
                    pointsText.setText(context.getString(R.string.points) + ": " + context.getString(R.string.unlimited));
                } else if (voucher.getPoints() != null) {
                    // Example: 500 points gives the points label followed by ": 500".
                    pointsText.setText(String.format("%s: %d", context.getString(R.string.points), voucher.getPoints()));
                }
                // Visibility repeats the branch test, shown for unlimited or when points exist, so
                // text left from an earlier bind is hidden for a voucher with null points.
                pointsText.setVisibility(detailModel.getPointsType() == DiscountType.unlimited || voucher.getPoints() != null ? View.VISIBLE : View.GONE);
            } else {
                pointsText.setVisibility(View.GONE);
            }

            // Set description click
            String desc = detailModel.getDesc();
            // Null and empty descriptions both hide the link, so an empty text is never offered as
            // a description.
            if (desc != null && !detailModel.getDesc().isEmpty()) {
                descriptionContainer.setVisibility(View.VISIBLE);
                descriptionContainer.setOnClickListener(new DescriptionClickListener(callback, detailModel));
            } else {
                descriptionContainer.setVisibility(View.GONE);
            }
        }
        // Reset before the state checks so a recycled row that showed an expired voucher loses the
        // label; only the expired branch shows it again.
        expiredText.setVisibility(View.GONE);
        // Used is checked before expired, so a voucher that is both is colored as used and shows
        // no expired label. All three branches set the same eight views, so no color survives from
        // a previous bind.
        if (voucher.getUsed()) {
            dealNameText.setTextColor(context.getColor(R.color.appColorDescription));
            accentIcon.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.appColorDescription)));
            priceText.setTextColor(context.getColor(R.color.appColorDescription));
            titleText.setTextColor(context.getColor(R.color.appColorDescription));
            endDateText.setTextColor(context.getColor(R.color.appColorDescription));
            pointsText.setTextColor(context.getColor(R.color.appColorDescription));
            // In the used state the terms text and icon are dimmed too; in the expired state they
            // keep the heading color.
            usedText.setTextColor(context.getColor(R.color.appColorDescription));
            usedIcon.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.appColorDescription)));
        } else if (voucher.getExpired()) {
            expiredText.setVisibility(View.VISIBLE);
            expiredText.setText(R.string.expired);
            dealNameText.setTextColor(context.getColor(R.color.appColorDescription));
            accentIcon.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.appColorDescription)));
            priceText.setTextColor(context.getColor(R.color.appColorDescription));
            titleText.setTextColor(context.getColor(R.color.appColorDescription));
            endDateText.setTextColor(context.getColor(R.color.appColorDescription));
            pointsText.setTextColor(context.getColor(R.color.appColorDescription));
            usedText.setTextColor(context.getColor(R.color.appColorHeading));
            usedIcon.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.appColorHeading)));
        } else {
            dealNameText.setTextColor(context.getColor(R.color.appColorHeading));
            accentIcon.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.appColorHeading)));
            priceText.setTextColor(context.getColor(R.color.appColorHeading));
            titleText.setTextColor(context.getColor(R.color.appColorHeading));
            endDateText.setTextColor(context.getColor(R.color.appColorHeading));
            pointsText.setTextColor(context.getColor(R.color.appColorHeading));
            usedText.setTextColor(context.getColor(R.color.appColorHeading));
            usedIcon.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.appColorHeading)));
        }

        // Set click listener
        VoucherClickListener clickListener = new VoucherClickListener(callback, voucher);
        // Set on every bind that gets a voucher, even one with no detail, so the row tap reports
        // the voucher bound last.
        itemView.setOnClickListener(clickListener);
    }
}
