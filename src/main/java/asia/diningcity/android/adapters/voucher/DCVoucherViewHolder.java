/*
 * Fills one row of a RecyclerView voucher list. The constructor looks up the row's child views
 * once and caches the thumbnail size, and bindData fills those views from a DCVoucherModel and its
 * detail each time the row is bound. The detail supplies an optional deal header with a rounded
 * Picasso thumbnail, a styled price, a title, an expiry date, the redemptions left and a terms
 * link. The voucher's used or expired flag then sets the colours. Clicks on the deal header, the
 * terms row and the whole row go to the DCVouchersActionListener passed to bindData, and views are
 * shown, hidden and recoloured explicitly because a recycled row still carries the previous
 * voucher's state.
 */
package asia.diningcity.android.adapters.voucher;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCVouchersActionListener;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCSuperscriptSpanAdjuster;
import app.enums.DiscountType;
import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCVoucherDetailModel;
import asia.diningcity.android.model.DCVoucherModel;
import asia.diningcity.android.utilities.DCUtils;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DCVoucherViewHolder extends RecyclerView.ViewHolder {

  LinearLayout dealLayout;
  ImageView dealImageView;
  CFTextView dealNameTextView;
  ImageView detailIconImageView;
  ImageView dealSeparatorImageView;
  CFTextView priceTextView;
  CFTextView voucherTitleTextView;
  CFTextView voucherEndAtTextView;
  CFTextView voucherPointsTextView;
  ImageView detailSeparatorImageView;
  LinearLayout termsLayout;
  CFTextView termsTextView;
  ImageView termsInfoIconImageView;
  CFTextView expiredTextView;

  Context context;
  /**
   * Whether the deal header may appear at all; the constructor always overwrites this default with
   * its argument, and bindData checks it together with the deal's presence.
   */
  Boolean shouldShowDeal = true;
  /**
   * Thumbnail target size in pixels, read once from the size_64 and size_48 dimensions; the same
   * pair is passed both to DCUtils.getResizedImageUrl and to Picasso's resize.
   */
  int pxWidth;
  int pxHeight;

  public DCVoucherViewHolder(View itemView, Context context, Boolean shouldShowDeal) {
    super(itemView);

    this.dealLayout = itemView.findViewById(R.id.dealLayout);
    this.dealImageView = itemView.findViewById(R.id.dealImageView);
    this.dealNameTextView = itemView.findViewById(R.id.dealNameTextView);
    this.detailIconImageView = itemView.findViewById(R.id.detailIconImageView);

    this.dealSeparatorImageView = itemView.findViewById(R.id.dealSeparatorImageView);
    this.priceTextView = itemView.findViewById(R.id.priceTextView);
    this.voucherTitleTextView = itemView.findViewById(R.id.voucherTitleTextView);
    this.voucherEndAtTextView = itemView.findViewById(R.id.voucherEndAtTextView);
    this.voucherPointsTextView = itemView.findViewById(R.id.voucherPointsTextView);

    this.detailSeparatorImageView = itemView.findViewById(R.id.detailSeparatorImageView);
    this.termsLayout = itemView.findViewById(R.id.termsLayout);
    this.termsTextView = itemView.findViewById(R.id.termsTextView);
    this.termsInfoIconImageView = itemView.findViewById(R.id.termsInfoIconImageView);

    this.expiredTextView = itemView.findViewById(R.id.expiredTextView);

    this.context = context;
    this.shouldShowDeal = shouldShowDeal;

    // getDimensionPixelSize converts the dp dimensions to whole pixels for the current screen
    // density.
    pxWidth = context.getResources().getDimensionPixelSize(R.dimen.size_64);
    pxHeight = context.getResources().getDimensionPixelSize(R.dimen.size_48);
  }

  public void bindData(final DCVoucherModel voucher, DCVouchersActionListener actionListener) {

    // A null voucher returns before any view is touched, so the row keeps whatever it showed
    // before.
    if (voucher == null) {
      return;
    }

    // Everything from the deal header to the terms row comes from the detail; when it is null
    // those views are left as they were and only the state colours and the row click below are
    // applied.
    if (voucher.getDetail() != null) {
      final DCVoucherDetailModel detail = voucher.getDetail();

      // The header needs both a deal and shouldShowDeal; otherwise the header and its separator
      // are hidden together.
      if (detail.getDeal() != null && shouldShowDeal) {
        final DCDealModel deal = detail.getDeal();

        dealLayout.setVisibility(View.VISIBLE);
        dealSeparatorImageView.setVisibility(View.VISIBLE);

        if (deal.getName() != null) {
          dealNameTextView.setText(deal.getName());
        } else {
          // Clearing the text matters because a recycled row would otherwise keep the previous
          // deal's name.
          dealNameTextView.setText(null);
        }

        if (deal.getPictureUrl() != null) {
          // Corners are rounded by 4dp rather than made oval; centerCrop after resize fills the
          // whole pxWidth by pxHeight box before the rounding transformation runs.
          Transformation transformation = new RoundedTransformationBuilder()
              .cornerRadiusDp(4)
              .oval(false)
              .build();
          Picasso.get()
              .load(DCUtils.getResizedImageUrl(deal.getPictureUrl(), pxWidth, pxHeight, 100))
              .resize(pxWidth, pxHeight)
              .centerCrop()
              .transform(transformation)
              .into(dealImageView);
        } else {
          // Cancelling the pending Picasso load first stops an earlier request for this recycled
          // ImageView from landing after the image has been cleared.
          Picasso.get().cancelRequest(dealImageView);
          dealImageView.setImageDrawable(null);
        }

        dealLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {

            // A deal id of zero or below is ignored on click; deal is captured as final, so the
            // listener reports the deal bound at this time.
            if (actionListener != null && deal.getId() > 0) {
              actionListener.onVoucherDealClicked(deal.getId());
            }
          }
        });
      } else {
        dealLayout.setVisibility(View.GONE);
        dealSeparatorImageView.setVisibility(View.GONE);
      }

      if (detail.getPriceType() != null) {

        // none, any unlisted type and a missing price type all hide the price; only fixed and
        // percentage build text.
        switch (detail.getPriceType()) {
          case none:
            priceTextView.setVisibility(View.GONE);
            break;
          case fixed:
            if (detail.getCurrency() != null && detail.getPriceHumanize() != null) {

              // Builds the currency, one space and the amount, e.g. "HK$" and "128" give "HK$
              // 128"; the currency covers indexes 0 to 3, and everything from index 3, including
              // the space, belongs to the amount range.
              String sourceString = String.format("%s %s", detail.getCurrency(), detail.getPriceHumanize());
              Spannable spannable = new SpannableStringBuilder(sourceString);

              Typeface regularFont = ResourcesCompat.getFont(context, R.font.notosans_regular);
              Typeface boldFont = ResourcesCompat.getFont(context, R.font.notosans_bold);

              // The TypefaceSpan constructor that takes a Typeface exists only from API 28, and
              // getFont may return null, so older systems or a missing font fall back to StyleSpan
              // with the platform's normal and bold styles.
              if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P
                  && regularFont != null && boldFont != null) {
                spannable.setSpan(
                    new TypefaceSpan(regularFont),
                    0,
                    detail.getCurrency().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                spannable.setSpan(
                    new TypefaceSpan(boldFont),
                    detail.getCurrency().length(),
                    spannable.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
              }
              else {
                spannable.setSpan(
                    new StyleSpan(Typeface.NORMAL),
                    0,
                    detail.getCurrency().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                spannable.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    detail.getCurrency().length(),
                    spannable.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
              }

              // AbsoluteSizeSpan with true measures in dp, so the currency is drawn at 18dp and
              // the amount at 34dp.
              spannable.setSpan(
                  new AbsoluteSizeSpan(18, true),
                  0,
                  detail.getCurrency().length(),
                  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
              );

              spannable.setSpan(
                  new AbsoluteSizeSpan(34, true),
                  detail.getCurrency().length(),
                  spannable.length(),
                  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
              );

              // The adjuster with 0.5 covers only the currency range, the smaller 18dp part.
              spannable.setSpan(
                  new DCSuperscriptSpanAdjuster(0.5),
                  0,
                  detail.getCurrency().length(),
                  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

              priceTextView.setText(spannable);
              priceTextView.setVisibility(View.VISIBLE);
            } else {
              priceTextView.setVisibility(View.GONE);
            }
            break;
          case percentage:
            if (detail.getPrice() != null) {
              // intValue truncates toward zero, so a price of 15.7 shows as "15%"; the digits then
              // take indexes 0 to 2 and the percent sign index 2.
              String price = String.format("%d", detail.getPrice().intValue());
              String priceWithDiscount = price + "%";

              Spannable spannable = new SpannableStringBuilder(priceWithDiscount);
              Typeface regularFont = ResourcesCompat.getFont(context, R.font.notosans_regular);
              Typeface boldFont = ResourcesCompat.getFont(context, R.font.notosans_bold);

              if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P
                  && regularFont != null && boldFont != null) {
                // The weights are swapped from the fixed case: the number is bold and the trailing
                // percent sign regular.
                spannable.setSpan(
                    new TypefaceSpan(boldFont),
                    0,
                    price.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                spannable.setSpan(
                    new TypefaceSpan(regularFont),
                    price.length(),
                    spannable.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
              }
              else {
                spannable.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    0,
                    price.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                spannable.setSpan(
                    new StyleSpan(Typeface.NORMAL),
                    price.length(),
                    spannable.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
              }

              spannable.setSpan(
                  new AbsoluteSizeSpan(34, true),
                  0,
                  price.length(),
                  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
              );

              // The percent sign gets the 18dp size and the 0.5 adjuster, matching the treatment
              // of the currency in the fixed layout.
              spannable.setSpan(
                  new AbsoluteSizeSpan(18, true),
                  price.length(),
                  spannable.length(),
                  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
              );

              spannable.setSpan(
                  new DCSuperscriptSpanAdjuster(0.5),
                  price.length(),
                  spannable.length(),
                  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
              );

              priceTextView.setText(spannable);
              priceTextView.setVisibility(View.VISIBLE);
            } else {
              priceTextView.setVisibility(View.GONE);
            }
            break;
          default:
            priceTextView.setVisibility(View.GONE);
            break;
        }
      } else {
        priceTextView.setVisibility(View.GONE);
      }

      if (detail.getTitle() != null) {
        voucherTitleTextView.setText(detail.getTitle());
        voucherTitleTextView.setVisibility(View.VISIBLE);
      } else {
        voucherTitleTextView.setVisibility(View.GONE);
      }

      if (voucher.getEndAt() != null) {

        // The end date must match this pattern, with milliseconds and a numeric zone offset; a
        // string that does not match throws ParseException, which is logged, and the expiry line
        // is hidden instead of showing raw text.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        try {
          Date endAtDate = dateFormat.parse(voucher.getEndAt());

          // Neither format sets a time zone, so the parsed instant is shown as a calendar day in
          // the device's default zone, which can differ from the day in the original offset.
          DateFormat endAtDateFormat = new SimpleDateFormat("yyyy-MM-dd");
          voucherEndAtTextView.setText(String.format("%s: %s", context.getString(R.string.vouchers_expires_on), endAtDateFormat.format(endAtDate)));
          voucherEndAtTextView.setVisibility(View.VISIBLE);
        } catch (ParseException e) {
          e.printStackTrace();

          voucherEndAtTextView.setVisibility(View.GONE);
        }
      } else {
        voucherEndAtTextView.setVisibility(View.GONE);
      }

      if (detail.getPointsType() != null) {
        // Unlimited points show the unlimited label; any other type shows the voucher's own points
        // count, if present.
        if (detail.getPointsType() == DiscountType.unlimited) {
          voucherPointsTextView.setText(String.format("%s: %s", context.getString(R.string.vouchers_redeems_left), context.getString(R.string.vouchers_unlimited)));
        } else if (voucher.getPoints() != null) {
          voucherPointsTextView.setText(String.format("%s: %d", context.getString(R.string.vouchers_redeems_left), voucher.getPoints()));
        }
        // The visibility test repeats the two text-setting conditions, so the line is shown only
        // when one of them wrote text; a type other than unlimited with null points hides it.
        voucherPointsTextView.setVisibility(detail.getPointsType() == DiscountType.unlimited || voucher.getPoints() != null ? View.VISIBLE : View.GONE);
      } else {
        voucherPointsTextView.setVisibility(View.GONE);
      }

      // Terms appear only for a non-empty description, and a click on them hands that description
      // to the listener.
      if (detail.getDesc() != null && !detail.getDesc().isEmpty()) {
        termsLayout.setVisibility(View.VISIBLE);
        termsLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {

            if (actionListener != null) {
              actionListener.onVoucherTermsOfServiceClicked(detail.getDesc());
            }
          }
        });
      } else {
        termsLayout.setVisibility(View.GONE);
      }
    }

    // The label is hidden first and shown only in the expired branch, so a recycled row that was
    // expired does not keep it.
    expiredTextView.setVisibility(View.GONE);
    // Used is checked before expired, so a voucher that is both is greyed without the expired
    // label. Every branch sets the colour of all eight views, because a recycled row would
    // otherwise keep the previous row's greying.
    if (voucher.getUsed()) {
      dealNameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorGreyBB));
      detailIconImageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorGreyBB)));
      priceTextView.setTextColor(ContextCompat.getColor(context, R.color.colorGreyBB));
      voucherTitleTextView.setTextColor(ContextCompat.getColor(context, R.color.colorGreyBB));
      voucherEndAtTextView.setTextColor(ContextCompat.getColor(context, R.color.colorGreyBB));
      voucherPointsTextView.setTextColor(ContextCompat.getColor(context, R.color.colorGreyBB));
      termsTextView.setTextColor(ContextCompat.getColor(context, R.color.colorGreyBB));
      termsInfoIconImageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorGreyBB)));
    } else if (voucher.getExpired()) {
      expiredTextView.setVisibility(View.VISIBLE);
      expiredTextView.setText(R.string.vouchers_expired);

      dealNameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorGreyBB));
      detailIconImageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorGreyBB)));
      priceTextView.setTextColor(ContextCompat.getColor(context, R.color.colorGreyBB));
      voucherTitleTextView.setTextColor(ContextCompat.getColor(context, R.color.colorGreyBB));
      voucherEndAtTextView.setTextColor(ContextCompat.getColor(context, R.color.colorGreyBB));
      voucherPointsTextView.setTextColor(ContextCompat.getColor(context, R.color.colorGreyBB));
      // Unlike the used branch, the expired branch keeps the terms text and icon in the title
      // colour.
      termsTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
      termsInfoIconImageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorTitle)));
    } else {
      dealNameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
      detailIconImageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorTitle)));
      priceTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
      voucherTitleTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
      voucherEndAtTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
      voucherPointsTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
      termsTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
      termsInfoIconImageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorTitle)));
    }

    // The whole row reports the full voucher model, separately from the deal and terms clicks set
    // above; the listener is re-set on every bind, so it always refers to the current voucher.
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        if (actionListener != null) {
          actionListener.onVoucherClicked(voucher);
        }
      }
    });
  }
}
