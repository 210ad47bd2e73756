/*
 * Drives a voucher redemption flow inside a pager whose pages are fixed views: a detail page with
 * the deal, price, end date, points cost and a terms checkbox, a QR-code page present only when
 * redeemedId is set, and a prompt page showing voucherTitle. createContentView inflates the root
 * once and reuses it, builds the three page views and, when showQrCode is set, jumps to index 1
 * and calls submitRedeem. submitRedeem and fetchRedemption send Rx requests whose results go to
 * subscriber classes, and every subscription joins the shared disposables that onDestroy clears.
 * The inner views read fragment fields such as voucher, redeemedId, redeemRequest, termsAccepted
 * and theme directly, so those fields must be set before the views are built or attached.
 */
package asia.diningcity.android.fragments.vouchers;

import androidx.viewpager.widget.PagerAdapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCWrappingViewPager;
import asia.diningcity.android.customs.PriceSpan;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCRedeemRequestModel;
import asia.diningcity.android.model.DCRedemptionModel;
import asia.diningcity.android.model.DCThemeModel;
import asia.diningcity.android.model.DCVoucherDetailModel;
import asia.diningcity.android.model.DCVoucherModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.ui.vouchers.repositories.VoucherRepository;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.viewmodels.MatomoTracker;
import app.enums.AnalyticsEvent;
import app.enums.AppState;
import app.enums.DiscountType;
import app.enums.VoucherStep;

import com.airbnb.lottie.LottieAnimationView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class DCConfirmRedeemFragment extends DCBaseFragment {

    /**
     * Built once and kept, so the page views and their state survive the fragment's view being
     * destroyed and created again.
     */
    public View rootView;

    /**
     * First pager page. bindVoucher runs from the constructor and again on every attach, so it
     * must stay repeatable: it overwrites texts, visibility and listeners rather than adding to
     * them.
     */
    public class VoucherDetailView extends LinearLayout {
        public final DCConfirmRedeemFragment fragment = DCConfirmRedeemFragment.this;
        public final View contentView;
        public final CFTextView statusText;
        public final CFEditText pointsInput;
        public final LinearLayout dealContainer;
        public final LinearLayout descContainer;
        public final LinearLayout pointsContainer;
        public final LinearLayout pointsAdjust;
        public final LinearLayout redeemButton;
        public final CFTextView termsText, pointsText, confirmText, endDateText, titleText;
        public final CFTextView priceText, dealName, descText;
        public final CardView pointsCard, confirmCard;
        public final ImageView dealImage, priceIcon, descIcon, dealArrow, termsIcon;
        public final LottieAnimationView lottieView;
        public final Context context;
        /**
         * One pixel size, read from dimens, used twice: to build the resized image URL and as the
         * exact Picasso target size.
         */
        public final int imageWidth, imageHeight;

        public VoucherDetailView(Context context) {
            super(context);
            this.context = context;
            contentView = View.inflate(context, R.layout.view_voucher_detail, this);
            dealContainer = contentView.findViewById(R.id.view_voucher_detail_deal_block_container);
            dealImage = contentView.findViewById(R.id.view_voucher_detail_deal_image);
            dealName = contentView.findViewById(R.id.view_voucher_detail_deal_name);
            priceIcon = contentView.findViewById(R.id.view_voucher_detail_price_icon);
            dealArrow = contentView.findViewById(R.id.view_voucher_detail_deal_arrow);
            priceText = contentView.findViewById(R.id.view_voucher_detail_price_text);
            statusText = contentView.findViewById(R.id.view_voucher_detail_status_text);
            titleText = contentView.findViewById(R.id.view_voucher_detail_title_text);
            endDateText = contentView.findViewById(R.id.view_voucher_detail_end_text);
            pointsText = contentView.findViewById(R.id.view_voucher_detail_points_text);
            ImageView priceTagIcon = contentView.findViewById(R.id.view_voucher_detail_price_tag_icon);
            descContainer = contentView.findViewById(R.id.view_voucher_detail_desc_text_container);
            descText = contentView.findViewById(R.id.view_voucher_detail_desc_text);
            descIcon = contentView.findViewById(R.id.view_voucher_detail_desc_icon);
            pointsContainer = contentView.findViewById(R.id.view_voucher_detail_points_container);
            pointsInput = contentView.findViewById(R.id.view_voucher_detail_points_input);
            redeemButton = contentView.findViewById(R.id.view_voucher_detail_redeem_button);
            pointsAdjust = contentView.findViewById(R.id.view_promotion_card_points_adjust_container);
            LinearLayout termsCheckbox = contentView.findViewById(R.id.view_voucher_detail_terms_checkbox_container);
            termsIcon = contentView.findViewById(R.id.view_voucher_detail_terms_checkbox);
            termsText = contentView.findViewById(R.id.view_voucher_detail_terms_text);
            pointsCard = contentView.findViewById(R.id.view_voucher_detail_points_card);
            confirmCard = contentView.findViewById(R.id.view_voucher_detail_confirm_card);
            confirmText = contentView.findViewById(R.id.view_voucher_detail_confirm_text);
            lottieView = contentView.findViewById(R.id.view_voucher_detail_confirm_lottie);
            imageWidth = context.getResources().getDimensionPixelSize(R.dimen.points_preview_card_width);
            imageHeight = context.getResources().getDimensionPixelSize(R.dimen.points_preview_card_height);
            // The first bind happens inside createContentView, so a voucher set later shows only
            // after the view is attached, when onAttachedToWindow binds again.
            bindVoucher();
        }

        public final void bindVoucher() {
            // With no voucher the method returns before any listener is wired, so the confirm
            // card, the terms icon and the back button do nothing until a later bind.
            if(voucher == null) return;

            if(voucher.getDetail() != null) {
                DCVoucherDetailModel detail = voucher.getDetail();
                // The deal block shows only before redemption (redeemedId null) and only when the
                // detail has a deal; otherwise it and its arrow are hidden.
                if(detail.getDeal() != null && redeemedId == null) {
                    DCDealModel model = detail.getDeal();
                    dealContainer.setVisibility(VISIBLE);
                    dealArrow.setVisibility(VISIBLE);
                    if(model.getName() != null) dealName.setText(model.getName());
                    if(model.getPictureUrl() != null) {
                        com.makeramen.roundedimageview.RoundedTransformationBuilder options = new com.makeramen.roundedimageview.RoundedTransformationBuilder();
                        options.cornerRadiusDp(4.0F);
                        options.oval(false);
                        com.squareup.picasso.Transformation transformation = options.build();
                        // The image is requested at the card size, resized to exactly imageWidth
                        // by imageHeight, center-cropped and given 4dp rounded, non-oval corners.
                        // No callback is passed.
                        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(AppUtils.buildResizedImageUrl(imageWidth, imageHeight, model.getPictureUrl()));
                        request.resize(imageWidth, imageHeight);
                        request.centerCrop();
                        request.transform(transformation);
                        request.into(dealImage, null);
                    }
                    dealContainer.setOnClickListener(new DealClickListener(this, model));
                }else {
                    dealContainer.setVisibility(GONE);
                    dealArrow.setVisibility(GONE);
                }

                // A null priceType leaves priceText as it was, unlike none, which hides it.
                if(detail.getPriceType() != null) {
                    switch (detail.getPriceType()) {
                        case none:
                            priceText.setVisibility(GONE);
                            break;

                        case fixed:
                            if(detail.getCurrency() != null && detail.getPriceHumanize() != null) {
                                // For currency "CNY" and humanized price "120" the text is "CNY
                                // 120"; the currency covers 0..3 and the rest, including the
                                // space, covers 3..7.
                                SpannableStringBuilder text = new SpannableStringBuilder(detail.getCurrency() + " " + detail.getPriceHumanize());
                                Typeface reqType = ResourcesCompat.getFont(context, R.font.helvetica_bold_bt);
                                Typeface myfontType = ResourcesCompat.getFont(context, R.font.helvetica_minimal);
                                if(reqType != null && myfontType != null) {
                                    text.setSpan(new TypefaceSpan(reqType), 0, detail.getCurrency().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    text.setSpan(new TypefaceSpan(myfontType), detail.getCurrency().length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    text.setSpan(new StyleSpan(Typeface.NORMAL), 0, detail.getCurrency().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    text.setSpan(new StyleSpan(Typeface.BOLD), detail.getCurrency().length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                // The currency is drawn at 18sp and the amount at 34sp; PriceSpan
                                // marks only the currency range.
                                text.setSpan(new AbsoluteSizeSpan(18, true), 0, detail.getCurrency().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                text.setSpan(new AbsoluteSizeSpan(34, true), detail.getCurrency().length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                Object priceSpan = new PriceSpan();
                                text.setSpan(priceSpan, 0, detail.getCurrency().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                priceText.setText(text);
                                priceText.setVisibility(VISIBLE);
                            }else {
                                priceText.setVisibility(GONE);
                            }
                            break;

                        // intValue truncates, so a price of 15.7 gives "15%": the digits 0..2 at
                        // 34sp and the "%" at 2..3 at 18sp with PriceSpan on the sign.
                        case percentage:
                            if(detail.getPrice() != null) {
                                String percentString = String.format("%d", detail.getPrice().intValue());
                                SpannableStringBuilder percentText = new SpannableStringBuilder(percentString + "%");
                                Typeface reqType = ResourcesCompat.getFont(context, R.font.helvetica_bold_bt);
                                Typeface myfontType = ResourcesCompat.getFont(context, R.font.helvetica_minimal);
                                if(reqType != null && myfontType != null) {
                                    percentText.setSpan(new TypefaceSpan(myfontType), 0, percentString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    percentText.setSpan(new TypefaceSpan(reqType), percentString.length(), percentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    percentText.setSpan(new StyleSpan(Typeface.BOLD), 0, percentString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    percentText.setSpan(new StyleSpan(Typeface.NORMAL), percentString.length(), percentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                percentText.setSpan(new AbsoluteSizeSpan(34, true), 0, percentString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                percentText.setSpan(new AbsoluteSizeSpan(18, true), percentString.length(), percentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                Object percentSpan = new PriceSpan();
                                percentText.setSpan(percentSpan, percentString.length(), percentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                priceText.setText(percentText);
                                priceText.setVisibility(VISIBLE);
                            }else {
                                priceText.setVisibility(GONE);
                            }
                            break;

                    }
                }

                if(detail.getTitle() != null) {
                    titleText.setText(detail.getTitle());
                }

                if(voucher.getEndAt() != null) {
                    // The end date is parsed with millisecond precision and a numeric zone offset,
                    // then shown as year-month-day in the device's default time zone. If parsing
                    // fails, the trace is printed and endDateText keeps its earlier text.
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                    try {
                        Date endDate = df.parse(voucher.getEndAt());
                        DateFormat dfEnd = new SimpleDateFormat("yyyy-MM-dd");
                        endDateText.setText(context.getString(R.string.voucher_end) + ": " + dfEnd.format(endDate));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // An unlimited points type shows the unlimited label; otherwise the voucher's
                // points are shown only when present, and the text is left unchanged when they are
                // null.
                if(detail.getPointsType() != null) {
                    if(detail.getPointsType() == DiscountType.unlimited) {
                        pointsText.setText(context.getString(R.string.voucher_cost) + ": " + context.getString(R.string.voucher_unlimited));
                    }else if(voucher.getPoints() != null) {
                        pointsText.setText(String.format("%s: %d", context.getString(R.string.voucher_cost), voucher.getPoints()));
                    }
                }

                // The description row appears only for a non-empty description, and its click
                // listener gets the whole detail.
                if(detail.getDesc() != null && !detail.getDesc().isEmpty()) {
                    descContainer.setVisibility(VISIBLE);
                    descContainer.setOnClickListener(new TermsClickListener(this, detail));
                }else {
                    descContainer.setVisibility(GONE);
                }
            }

            // Colors are applied even when the voucher has no detail, so the text colors stay
            // consistent across rebinds.
            int colorOnSurface = context.getColor(R.color.colorOnSurface);
            dealName.setTextColor(colorOnSurface);
            priceIcon.setImageTintList(ColorStateList.valueOf(colorOnSurface));
            priceText.setTextColor(colorOnSurface);
            titleText.setTextColor(colorOnSurface);
            endDateText.setTextColor(colorOnSurface);
            pointsText.setTextColor(colorOnSurface);
            descText.setTextColor(colorOnSurface);
            descIcon.setImageTintList(ColorStateList.valueOf(colorOnSurface));
            statusText.setVisibility(GONE);
            // Before redemption the points card is shown with a read-only points field. At 1 point
            // or fewer the redeem button is dimmed to half alpha and disabled; this branch never
            // turns it back on.
            if(redeemedId == null) {
                pointsContainer.setVisibility(VISIBLE);
                pointsInput.setEnabled(false);
                redeemButton.setOnClickListener(new RedeemDecrementListener(this));
                if(redeemRequest.getPoints() <= 1) {
                    redeemButton.setAlpha(0.5f);
                    redeemButton.setEnabled(false);
                }
                pointsAdjust.setOnClickListener(new RedeemIncrementListener(this));
                pointsInput.setText(String.valueOf(redeemRequest.getPoints()));
                pointsCard.setVisibility(VISIBLE);
                confirmText.setText(R.string.common_confirm);
            }else {
                pointsCard.setVisibility(GONE);
                confirmText.setText(R.string.redeem_confirmed);
            }

            // Without LinkMovementMethod the TextView would not pass taps to the LinkSpan click
            // handlers set below.
            termsText.setMovementMethod(LinkMovementMethod.getInstance());
            // Span layout: text before the platform name toggles the checkbox (LinkSpan 2), the
            // platform name opens the privacy policy (0), the text between the two names toggles
            // again, and the products name opens the product terms page (1). For example, if the
            // name starts at 9 and has 4 characters, nameOffset is 13, so 0..9 toggles and 9..13
            // opens the policy.
            if(voucherTitle != null && !voucherTitle.isEmpty()) {
                String termsString = String.format(getString(R.string.redeem_product_checkbox), getString(R.string.redeem_checkbox_platform), getString(R.string.redeem_checkbox_products));
                int nameIndex = termsString.indexOf(getString(R.string.redeem_checkbox_platform));
                int nameOffset = nameIndex + getString(R.string.redeem_checkbox_platform).length();
                SpannableStringBuilder textBuilder = new SpannableStringBuilder(termsString);
                textBuilder.setSpan(new LinkSpan(2), 0, nameIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textBuilder.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.colorBrand)), nameIndex, nameOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textBuilder.setSpan(new LinkSpan(0), nameIndex, nameOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textBuilder.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.colorOnSurface)), 0, nameIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // indexOf returns the first match, so this assumes the products name appears after
                // the platform name in the formatted text; otherwise the range between them is
                // reversed.
                int vendorNameIndex = termsString.indexOf(getString(R.string.redeem_checkbox_products));
                int vendorNameOffset = vendorNameIndex + getString(R.string.redeem_checkbox_products).length();
                textBuilder.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.colorBrand)), vendorNameIndex, vendorNameOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textBuilder.setSpan(new LinkSpan(1), vendorNameIndex, vendorNameOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                textBuilder.setSpan(new LinkSpan(2), nameOffset, vendorNameIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textBuilder.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.colorOnSurface)), nameOffset, vendorNameIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                termsText.setText(textBuilder);
            }else {
                String termsString = String.format(getString(R.string.redeem_checkbox_only_platform), getString(R.string.redeem_checkbox_platform));
                int nameIndex = termsString.indexOf(getString(R.string.redeem_checkbox_platform));
                int nameOffset = nameIndex + getString(R.string.redeem_checkbox_platform).length();
                SpannableString textBuilder = new SpannableString(termsString);
                textBuilder.setSpan(new LinkSpan(2), 0, nameIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textBuilder.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.colorBrand)), nameIndex, nameOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textBuilder.setSpan(new LinkSpan(0), nameIndex, nameOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textBuilder.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.colorOnSurface)), 0, nameIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                termsText.setText(textBuilder);
            }

            termsIcon.setOnClickListener(new RedeemToggleListener(this));
            // Brings the checkbox image and the confirm card's alpha in line with the current
            // termsAccepted value on every bind.
            updateTermsState();
            confirmCard.setOnClickListener(new ConfirmRedeemClickListener(this));
            // The accent color is applied as a color filter on the confirm text's parent
            // background. A background that is not a GradientDrawable, or a color string that
            // Color.parseColor rejects, throws; the exception is logged and the default look
            // stays.
            if(theme != null && theme.getAccentColor() != null && confirmText.getParent() != null) {
                try {
                    Drawable confirmBackground = (GradientDrawable) ((ViewGroup) confirmText.getParent()).getBackground();
                    int color = Color.parseColor(theme.getAccentColor());
                    if (confirmBackground != null) {
                        confirmBackground.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    }
                }catch (Exception e) {
                    Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                }
            }
            pointsCard.setOnClickListener(new CancelRedeemClickListener(this));
            backButton.setOnClickListener(new TermsBackClickListener(this));
        }

        /**
         * Accepted terms show the checked drawable with its tint cleared and a fully opaque
         * confirm card. The acceptTerms event is sent on every call while accepted, including
         * rebinds from onAttachedToWindow. Not accepted shows the plain checkbox tinted dark gray
         * and a half-transparent card.
         */
        public final void updateTermsState() {
            if(termsAccepted) {
                termsIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.checkbox_h));
                termsIcon.setImageTintList(null);
                confirmCard.setAlpha(1f);
                MatomoTracker.getInstance().trackEvent(screenName, AnalyticsEvent.acceptTerms.id(), null, null);
            }else {
                termsIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.checkbox));
                termsIcon.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.colorDarkGray)));
                confirmCard.setAlpha(0.5f);
            }
        }

        /**
         * Rebinding on attach picks up field changes made while the page was out of the pager.
         */
        @Override
        public final void onAttachedToWindow() {
            super.onAttachedToWindow();
            bindVoucher();
        }

        /**
         * After each measure the layout params are forced to full width and wrapped height,
         * whatever the pager assigned. getLayoutParams is non-null here only because the view is
         * measured inside a parent.
         */
        @Override
        public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(params);
        }
    }

    /**
     * Second page when redeemedId is set; the QR image loads only once the redemption holds a QR
     * URL, so loadQrCode is called again after the redemption arrives.
     */
    public class QrCodeView extends LinearLayout {
        public final View layout;
        public final ImageView qrImage;

        public QrCodeView(Context context) {
            super(context);
            layout = View.inflate(context, R.layout.view_redeem_qrcode, this);
            qrImage = layout.findViewById(R.id.view_redeem_qrcode_image);
            loadQrCode();
        }

        public final void loadQrCode() {
            // Any null along the redemption-to-URL chain leaves the image untouched. A square of
            // the dimen size is used, with centerInside so the whole code stays visible.
            if(qrImage != null && redemption != null && redemption.getQrCode() != null && redemption.getQrCode().getQrcodeUrl() != null) {
                int qrSize = getResources().getDimensionPixelSize(R.dimen.redeem_qrcode_size);
                com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(redemption.getQrCode().getQrcodeUrl());
                request.resize(qrSize, qrSize);
                request.centerInside();
                request.into(qrImage, null);
            }
        }
    }

    /**
     * Empty container; createContentView inflates the prompt layout into it and stores the result
     * in promptLayout.
     */
    public class PromptView extends LinearLayout {
        public View promptLayout;

        public PromptView(Context context) {
            super(context);
        }
    }

    public class RedeemPagerAdapter extends PagerAdapter {

        // Pages are kept by the fragment, so nothing is removed here.
        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public final int getCount() {
            // Counts pages from current fields: a title and a redeemedId give 3, neither gives 1.
            // A new adapter is made on each createContentView, so the count follows the values at
            // that time.
            int numPage = 1;
            if(voucherTitle != null && !voucherTitle.isEmpty()) {
                numPage += 1;
            }
            if(redeemedId != null) {
                numPage += 1;
            }

            return numPage;
        }

        @Override
        public final boolean isViewFromObject(View view, Object o) {
            return view.equals(o);
        }

        /**
         * Maps positions to the fixed views: 0 is the detail page, 1 is the QR page only when
         * redeemedId is set, and any other position is the prompt. A view is added only when it
         * has no parent, because destroyItem never removes it and adding a child twice would
         * throw.
         */
        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            if(position == 0) {
                if(voucherDetailView.getParent() == null) container.addView(voucherDetailView);
                return voucherDetailView;
            }else if(redeemedId != null && position == 1){
                if(qrCodeView.getParent() == null) container.addView(qrCodeView);
                return qrCodeView;
            }
            if(promptView.getParent() == null) container.addView(promptView);
            return promptView;
        }
    }

    /**
     * Tracks which step is on screen; createContentView and LinkSpan set it together with the
     * title text.
     */
    public enum Page {main, qrCode, termsOfCondition}

    /**
     * Filled from outside; read by QrCodeView and fetchRedemption, which does nothing while it or
     * its id is null.
     */
    public DCRedemptionModel redemption;
    /**
     * Path id for the confirm request, used only when redeemedId is null.
     */
    public Integer redeemId;
    /**
     * Switches the whole flow: null means confirming with points, non-null means already redeemed,
     * which adds the QR page and redeems by voucher code.
     */
    public Integer redeemedId;
    public DCVoucherModel voucher;
    public VoucherDetailView voucherDetailView;
    public PromptView promptView;
    public QrCodeView qrCodeView;
    public ApiClient restClient;
    /**
     * One-shot flag: createContentView reads it and resets it to false after sending the request.
     */
    public Boolean showQrCode = false;

    public ImageView backButton;
    public CFTextView titleText;
    public DCWrappingViewPager viewPager;

    /**
     * Final, so every view and listener shares one instance; its points fill the points field and
     * its map forms the confirm request body.
     */
    public final DCRedeemRequestModel redeemRequest = new DCRedeemRequestModel();
    /**
     * Toggled by LinkSpan's default action and reflected by updateTermsState.
     */
    public Boolean termsAccepted = false;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public Page currentPage = Page.main;
    /**
     * Used as the analytics category. The back button is hidden when it equals the voucher details
     * screen id.
     */
    public String screenName;
    /**
     * The accent color must be a string Color.parseColor accepts; other values are caught and
     * logged in bindVoucher.
     */
    public DCThemeModel theme;
    /**
     * Non-empty adds the prompt page, sets the prompt text and switches the terms text to the
     * two-link form.
     */
    public String voucherTitle;

    public final String TAG = "DCConfirmRedeemFragment";
    public DCRedeemProcessSheetFragment processSheet;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);
        // First call builds everything. Later calls reuse the cached root and first detach it from
        // its old parent, since a View can have only one parent.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_vouchers_redeem, container, false);
            backButton = rootView.findViewById(R.id.fragment_back_button);
            titleText = rootView.findViewById(R.id.fragment_title_text);
            viewPager = rootView.findViewById(R.id.fragment_redeem_product_view_pager);
            // The detail view binds in its constructor, so voucher, redeemedId, redeemRequest and
            // voucherTitle should be set before this line.
            voucherDetailView = new VoucherDetailView(getContext());
            promptView = new PromptView(getContext());
            promptView.promptLayout = View.inflate(getContext(), R.layout.view_redeem_prompt, promptView);
            CFTextView promptText = promptView.promptLayout.findViewById(R.id.view_redeem_prompt_text_view);
            if(voucherTitle != null) promptText.setText(voucherTitle);
            qrCodeView = new QrCodeView(getContext());
            if(AnalyticsEvent.screenVoucherDetails.id().equals(screenName)) {
                backButton.setVisibility(View.INVISIBLE);
            }
            new VoucherRepository(AppState.application, disposables);
            restClient = ApiClient.getInstance(getContext());
        }else {
            if(rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        RedeemPagerAdapter mPagerAdapter = new RedeemPagerAdapter();
        viewPager.setAdapter(mPagerAdapter);
        viewPager.setPageScrollEnabled(false);
        // Opens straight on the QR step: reloads the QR image, selects index 1 and sends the
        // redeem request. This happens for the first view only; a view made again for the kept
        // root (back from the privacy policy) sends no second request.
        if(showQrCode){
            qrCodeView.loadQrCode();
            currentPage = Page.qrCode;
            titleText.setText(R.string.redeem_qrcode_title);
            viewPager.setCurrentItem(1);
            submitRedeem();
            showQrCode = false;
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // Detaching the kept root here lets the next createContentView attach it to a new
        // container.
        super.onDestroyView();
        if(rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Records a screen view on each resume, labeled with the class tag and screenName.
        MatomoTracker.getInstance().trackLabel(TAG, screenName);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // clear disposes pending requests but keeps the container usable, unlike dispose.
        if(disposables != null && !disposables.isDisposed()) disposables.clear();
    }

    /**
     * Swaps the confirm label for the Lottie animation and sends one of two requests. In both,
     * work runs on the io scheduler, results arrive on the main thread, and the subscription is
     * kept in disposables.
     */
    public final void submitRedeem() {
        if(voucherDetailView != null) {
            voucherDetailView.confirmText.setVisibility(View.INVISIBLE);
            voucherDetailView.lottieView.setVisibility(View.VISIBLE);
        }

        DisposableObserver disposable;

        // Before redemption the body is {"redeem": redeemRequest.toMap()} sent with redeemId, and
        // RedeemProcessSubscriber gets the result. After redemption the body is {"redeem":
        // {"code": voucher code}}, and RedeemQrSubscriber gets the result.
        if(redeemedId == null) {
            // prepareHeaders comes first so restClient.headers is up to date when it is passed to
            // the call.
            restClient.prepareHeaders();
            HashMap<String, Object> body = new HashMap<>();
            body.put("redeem", redeemRequest.toMap());
            disposable = restClient.service.confirmRedeemRx(redeemId, restClient.headers, body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new RedeemProcessSubscriber(this));
        }else {
            // This branch needs a non-null voucher and reads its code at send time.
            String code = voucher.getCode();
            restClient.prepareHeaders();
            HashMap<String, Object> body = new HashMap<>();
            HashMap<String, Object> redeem = new HashMap<>();
            redeem.put("code", code);
            body.put("redeem", redeem);
            disposable = restClient.service.redeemVoucherRx(restClient.headers, body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new RedeemQrSubscriber(this));
        }

        // Added so onDestroy can cancel a request still running.
        disposables.add(disposable);
    }

    /**
     * Static and given the fragment explicitly. It returns early without a redemption id or when
     * the fragment is not added, so no request starts for a detached fragment; the result goes to
     * RedeemSubscriber.
     */
    public static void fetchRedemption(DCConfirmRedeemFragment fragment) {
        DCRedemptionModel model = fragment.redemption;
        if(model == null || model.getId() == null || !fragment.isAdded()) return;

        ApiClient client = fragment.restClient;
        Integer redemptionId = fragment.redemption.getId();
        client.prepareHeaders();
        DisposableObserver disposable = client.service.getRedeemRx(redemptionId, client.headers, client.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RedeemSubscriber(fragment));

        fragment.disposables.add(disposable);
    }

    /**
     * Click target inside the terms text: action 1 opens the product terms page, 0 asks
     * processSheet for the privacy policy step, and any other value toggles terms acceptance.
     */
    public class LinkSpan extends ClickableSpan {
        public final int action;

        public LinkSpan(int action) { this.action = action; }

        @Override
        public void onClick(View view) {
            switch (action) {
                case 1:
                    MatomoTracker.getInstance().trackEvent(TAG, AnalyticsEvent.showVenueTerms.id(), null, null);
                    if(viewPager != null) {
                        currentPage = Page.termsOfCondition;
                        titleText.setText(R.string.common_product_terms);

                        if(redeemedId == null) {
                            // Uses the same index rule as RedeemPagerAdapter: the prompt page sits
                            // at 1 without a redeemedId and at 2 with one.
                            viewPager.setCurrentItem(1);
                        } else {
                            viewPager.setCurrentItem(2);
                        }
                        ((LinearLayout.LayoutParams) viewPager.getLayoutParams()).height = viewPager.getMeasuredHeight();
                    }
                    break;

                case 0:
                    // Does nothing when processSheet is null.
                    if(processSheet != null) processSheet.showStep(VoucherStep.privacyPolicy);
                    break;

                default:
                    termsAccepted = !termsAccepted;
                    // The view is refreshed after the flip so the checkbox and the confirm alpha
                    // match the new value.
                    if(voucherDetailView != null) voucherDetailView.updateTermsState();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
