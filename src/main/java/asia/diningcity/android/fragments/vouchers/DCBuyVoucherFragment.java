/*
 * Drives the bottom-sheet flow for buying a voucher batch: it shows the voucher, lets the user
 * pick a payment channel and accept the terms, places the order, and then shows the payment
 * result. Three page views (detail, payment methods and terms) are built once with the cached root
 * view and reused by a pager whose page count depends on whether terms text exists. Control runs
 * from onLoadData through checkout to pay. The outcome comes back in onActivityResult, which sets
 * paymentStatus and re-renders the detail page through refreshView. Network calls are collected in
 * one CompositeDisposable that onStop clears and onResume can replace.
 */
package asia.diningcity.android.fragments.vouchers;

import androidx.viewpager.widget.PagerAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.net.Uri;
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
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCWrappingViewPager;
import asia.diningcity.android.customs.PriceSpan;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.global.DCPaymentChannelType;
import asia.diningcity.android.model.DCBuyVoucherRequestModel;
import asia.diningcity.android.model.DCReservationModel;
import asia.diningcity.android.model.DCVoucherDetailModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.viewmodels.MatomoTracker;
import asia.diningcity.android.viewmodels.PendingRequest;
import asia.diningcity.android.viewmodels.ValueViewModel;

import callbacks.ProcessSheetCallback2;

import com.airbnb.lottie.LottieAnimationView;
import androidx.lifecycle.ViewModelProvider;
import com.pingplusplus.android.Pingpp;

import app.platform.util.CompatUtils;

import app.enums.AnalyticsEvent;
import app.enums.AppLanguage;
import app.enums.DiscountType;
import app.enums.BusEvent;

import fonts.FontLoader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The fragment holds the shared state (voucher, quantity, channel, terms flag, reservation). Its
 * inner views read and change that state directly through the enclosing instance rather than
 * through arguments.
 */
public class DCBuyVoucherFragment extends DCBaseFragment {

    /**
     * Only onActivityResult moves the status away from ready, and refreshView picks one of three
     * layouts for the detail page from it.
     */
    public enum PaymentStatus {
        ready, succeeded, failed
    }

    /**
     * Read by checkout for the product id, by onLoadData for the deal id, and by DetailView and
     * refreshView for price, currency and texts.
     */
    public DCVoucherDetailModel voucherDetail;
    /**
     * Path id for both the checkout and the extra-info requests; checkout does nothing while it is
     * null.
     */
    public Integer voucherBatchId;
    public PaymentStatus paymentStatus = PaymentStatus.ready;

    public ProcessSheetCallback2 processSheetListener;

    public View rootView;
    public DCWrappingViewPager viewPager;

    public enum Page {
        main, terms, paymentMethods
    }

    /**
     * Flipped by LinkSpan clicks on the plain parts of the terms sentence and read by
     * DetailView.updateTermsCheckbox to pick the checkbox icon and the button alpha.
     */
    public boolean termsAccepted = false;


    /**
     * One final request object for the whole sheet: checkout sends its map, refreshView multiplies
     * the price by its quantity, and DetailView reads the quantity to set up the minus button and
     * the quantity field.
     */
    public final DCBuyVoucherRequestModel requestModel = new DCBuyVoucherRequestModel(
            "VoucherBatch", 0, 1);

    /**
     * The value none means no channel is chosen yet: pay returns early, and updateTermsCheckbox
     * leaves the primary button alpha unchanged even when terms are accepted.
     */
    public DCPaymentChannelType paymentType = DCPaymentChannelType.none;


    public DCBuyVoucherFragment() {
        Page page = Page.main;
    }


    /**
     * Serves the three cached page views by index. Because destroyItem removes nothing, the same
     * View objects keep their parent and are returned again by later adapters.
     */
    public class BuyVoucherPagerAdapter extends PagerAdapter {
        @Override
        public final int getCount() {
            return (termsContent != null && !termsContent
                    .isEmpty()) ? 3 : 2;
        }

        @Override
        public final boolean isViewFromObject(View view, Object o) {
            return view.equals(o);
        }

        /**
         * Views are never removed, so instantiateItem can hand back the same instances later.
         */
        @Override
        public final void destroyItem(ViewGroup container, int position,
                            Object object) {
            // Pages are cached, so nothing is removed here
        }

        /**
         * The index mapping is 0 to detail, 1 to payment methods, and 2 to terms when terms exist.
         * Without terms, every index other than 0 maps to payment methods. Each view is added only
         * when it has no parent, since a view already attached from an earlier adapter would throw
         * if added again.
         */
        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            View view = null;
            if (position == 0) {
                view = detailView;
                if (view.getParent() == null) {
                    container.addView(view);
                }
            } else if (termsContent != null && !termsContent
                    .isEmpty()) {
                if (position == 1) {
                    view = paymentMethodsView;
                    if (view.getParent() == null) {
                        container.addView(view);
                    }
                } else {
                    view = termsView;
                    if (view.getParent() == null) {
                        container.addView(view);
                    }
                }
            } else {
                view = paymentMethodsView;
                if (view.getParent() == null) {
                    container.addView(view);
                }
            }
            return view;
        }
    }


    /**
     * Places the order for the selected batch. The reply goes to ReservationObserver, and pay
     * later reads the reservation field for the payment uuid.
     */
    public final void checkout() {
        if (voucherBatchId == null) {
            return;
        }

        // The batch bought is the one the sheet shows.
        requestModel.setProductId(voucherDetail.getId());
        // resetParams runs before the body is filled so that parameters from an earlier call on
        // the shared client are not sent with this order.
        ApiClient client = apiClient;
        client.resetParams();
        client.bodyParams.putAll(requestModel.toRequestMap());
        HashMap<String, Object> bodyParams = client.bodyParams;
        // The request runs on the io scheduler and its result is delivered on the main thread. It
        // is added to disposables so that onStop can cancel it.
        disposables.add(client.service.voucherBatchCheckoutRx(voucherBatchId, client.headers, bodyParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ReservationObserver(this)));


    }

    /**
     * Does nothing until a reservation with a payment uuid exists. The channel check comes before
     * showHud, so no HUD is left open when no channel is chosen; onActivityResult later calls
     * dismissHud.
     */
    public final void pay() {
        if (reservation != null && reservation.getPayment() != null && reservation.getPayment().getUuid() != null) {
            if (paymentType == null || paymentType == DCPaymentChannelType.none) {
                return;
            }
            showHud(Boolean.FALSE);

            disposables.add(apiClient.payment(reservation.getPayment().getUuid(), paymentType, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new PaymentObserver(this)));
        }
    }

    /**
     * Sets visibility and texts on the already-built detail page for the current paymentStatus. It
     * must run after createContentView has built detailView, and again each time the status or the
     * quantity changes.
     */
    public final void refreshView() {

        switch (paymentStatus) {
            // In the ready state the quantity picker, total and channel chooser are shown, and the
            // result card is hidden.
            case ready:
                detailView.selectionRow.setVisibility(View.GONE);

                detailView.quantityText.setVisibility(View.GONE);

                detailView.actionRow.setVisibility(View.VISIBLE);

                detailView.summaryText.setVisibility(View.VISIBLE);

                detailView.selectionIcon.setVisibility(View.VISIBLE);

                detailView.primaryButtonCard.setVisibility(View.GONE);

                detailView.primaryButtonLabel.setText(R.string.primary_button_label);
                detailView.primaryButton.setVisibility(View.VISIBLE);

                // The none channel shows its own name in the colour for an unchosen channel. Every
                // other channel shows its name in the normal text colour.
                if (paymentType != null) {
                    switch (paymentType) {
                        case none:
                            detailView.selectionText.setText(paymentType.getName(getContext()));
                            detailView.selectionText.setTextColor(getContext().getColor(R.color.color_foreground_color_span_3));
                            break;
                        default:
                            detailView.selectionText.setText(paymentType.getName(getContext()));
                            detailView.selectionText.setTextColor(getContext().getColor(R.color.color_foreground_color_span_5));
                    }
                }

                // Total is unit price times quantity with two decimals. For example, currency "$",
                // price 12.5 and quantity 3 give "$37.50".
                if (voucherDetail.getPrice() != null) {
                    detailView.summaryText.setText(String.format("%s%.2f", voucherDetail.getCurrency(), voucherDetail.getPrice() * (float) requestModel.getQuantity()));
                }

                detailView.checkRow.setVisibility(View.VISIBLE);

                detailView.termsDescription.setText(R.string.terms_description);

                break;

            // In the succeeded state the picker and channel arrow are hidden, and the bought
            // quantity, the paid amount and the result card are shown.
            case succeeded:
                detailView.selectionRow.setVisibility(View.VISIBLE);
                if (requestModel.getQuantity() != null) {
                    detailView.quantityText.setText(String.valueOf(requestModel.getQuantity()));
                }

                detailView.quantityText.setVisibility(View.VISIBLE);

                detailView.actionRow.setVisibility(View.GONE);

                detailView.summaryText.setVisibility(View.GONE);

                detailView.primaryButton.setVisibility(View.VISIBLE);
                detailView.primaryButtonLabel.setText(R.string.primary_button_label_2);

                detailView.selectionIcon.setVisibility(View.GONE);

                detailView.primaryButtonCard.setVisibility(View.VISIBLE);

                detailView.primaryButtonText.setText(R.string.primary_button_text_2);

                if (voucherDetail.getPrice() != null) {
                    detailView.priceAmountText.setText(String.format("%s%.2f", voucherDetail.getCurrency(), voucherDetail.getPrice() * (float) requestModel.getQuantity()));
                }
                detailView.checkRow.setVisibility(View.GONE);

                detailView.termsDescription.setText(R.string.terms_description_3);

                // The view model is scoped to the activity, so setting this PendingRequest
                // notifies observers elsewhere in the same activity after a successful purchase.
                ValueViewModel manager = new ViewModelProvider(requireActivity()).get(ValueViewModel.class);
                PendingRequest pendingRequest = new PendingRequest();
                pendingRequest.source = BusEvent.needUpdateByCityChanged;
                manager.setValue(pendingRequest);


                break;


            // The failed state shows the quantity and amount like succeeded, but keeps the channel
            // arrow and uses the failure texts. A none channel falls back to the generic selection
            // text.
            case failed:
                detailView.selectionRow.setVisibility(View.GONE);

                if (requestModel.getQuantity() != null) {
                    detailView.quantityText.setText(String.valueOf(requestModel.getQuantity()));
                }
                detailView.quantityText.setVisibility(View.VISIBLE);

                detailView.actionRow.setVisibility(View.GONE);

                detailView.summaryText.setVisibility(View.GONE);

                detailView.selectionIcon.setVisibility(View.VISIBLE);

                detailView.primaryButtonCard.setVisibility(View.VISIBLE);
                detailView.primaryButtonText.setText(R.string.primary_button_text);

                detailView.primaryButtonLabel.setText(R.string.set_button_text_4);
                detailView.primaryButton.setVisibility(View.VISIBLE);

                if (paymentType != null) {
                    switch (paymentType) {
                        case none:
                            detailView.selectionText.setText(R.string.selection_text);
                            break;
                        default:
                            detailView.selectionText.setText(paymentType.getName(getContext()));
                    }
                }

                if (voucherDetail.getPrice() != null) {
                    detailView.priceAmountText.setText(String.format("%s%.2f", voucherDetail.getCurrency(), voucherDetail.getPrice() * (float) requestModel.getQuantity()));
                }

                detailView.checkRow.setVisibility(View.GONE);

                detailView.termsDescription.setText(R.string.terms_description_2);

                break;

        }
    }


    /**
     * Decides the pager's page count, which sentence the terms line uses, and the text of
     * TermsView. TermsView copies it only in its constructor.
     */
    public String termsContent;

    public DCReservationModel reservation;
    public List items;

    /**
     * The first pager page. Its constructor only looks up views, and onAttachedToWindow fills them
     * from voucherDetail and requestModel and wires every click listener.
     */
    public class DetailView extends LinearLayout {
        public final DCBuyVoucherFragment fragment = DCBuyVoucherFragment.this;
        public final Context viewContext;
        public final View contentView;
        public final CFTextView termsDescription;
        public final LinearLayout coverLayout;
        public final CFTextView coverText;
        public final ImageView coverIcon;
        public final ImageView badgeIcon;
        public final CFTextView priceText;
        public final CFTextView titleText;
        public final CFTextView endDateText;
        public final CFTextView pointsText;
        public final LinearLayout descLayout;
        public final CFTextView descText;
        public final ImageView descIcon;
        public final CFTextView expiredText;
        public final LinearLayout expiredLayout;
        public final LinearLayout actionRow;
        public final LinearLayout minusButton;
        public final CFEditText quantityInput;
        public final LinearLayout plusButton;
        public final CFTextView quantityText;
        public final LinearLayout paymentMethodRow;
        public final CFTextView selectionText;
        public final ImageView selectionIcon;
        public final LinearLayout selectionRow;
        public final CFTextView priceAmountText;
        public final LinearLayout checkRow;
        public final ImageView checkboxIcon;
        public final CFTextView termsText;
        public final CFTextView summaryText;
        public final CardView primaryButtonCard;
        public final CFTextView primaryButtonText;
        public final CardView primaryButton;
        public final CFTextView primaryButtonLabel;

        public DetailView(Context context) {
            super(context);
            viewContext = context;
            // Inflating with this as the root makes the layout's views children of this
            // LinearLayout, so the page itself is what the pager adds.
            contentView = View.inflate(context, R.layout.layout_dcbuy_voucher_fragment_2, this);
            termsDescription = (CFTextView) contentView.findViewById(R.id.dialog_2);
            coverLayout = (LinearLayout) contentView.findViewById(R.id.deal_layout);
            ImageView coverImage = (ImageView) contentView.findViewById(R.id.cover_image_3);
            coverText = (CFTextView) contentView.findViewById(R.id.deal_text);
            coverIcon = (ImageView) contentView.findViewById(R.id.cover_icon);
            badgeIcon = (ImageView) contentView.findViewById(R.id.badge_icon_2);
            priceText = (CFTextView) contentView.findViewById(R.id.price_text_3);
            titleText = (CFTextView) contentView.findViewById(R.id.title_text_5);
            endDateText = (CFTextView) contentView.findViewById(R.id.end_date_text);
            pointsText = (CFTextView) contentView.findViewById(R.id.points_text_2);
            ImageView infoIcon = (ImageView) contentView.findViewById(R.id.info_icon);
            descLayout = (LinearLayout) contentView.findViewById(R.id.desc_layout_2);
            descText = (CFTextView) contentView.findViewById(R.id.desc_text);
            descIcon = (ImageView) contentView.findViewById(R.id.desc_icon);
            expiredText = (CFTextView) contentView.findViewById(R.id.expired_text);
            expiredLayout = (LinearLayout) contentView.findViewById(R.id.expired_layout);
            actionRow = (LinearLayout) contentView.findViewById(R.id.voucher_list_container);
            minusButton = (LinearLayout) contentView.findViewById(R.id.minus_button);
            quantityInput = (CFEditText) contentView.findViewById(R.id.quantity_input);
            plusButton = (LinearLayout) contentView.findViewById(R.id.plus_button);
            quantityText = (CFTextView) contentView.findViewById(R.id.share_button);
            paymentMethodRow = (LinearLayout) contentView.findViewById(R.id.payment_method_background);
            selectionText = (CFTextView) contentView.findViewById(R.id.payment_method_text);
            selectionIcon = (ImageView) contentView.findViewById(R.id.selection_icon);
            selectionRow = (LinearLayout) contentView.findViewById(R.id.selection_row);
            CFTextView selectionTitle = (CFTextView) contentView.findViewById(R.id.selection_title);
            priceAmountText = (CFTextView) contentView.findViewById(R.id.price_amount_text);
            checkRow = (LinearLayout) contentView.findViewById(R.id.check_row);
            checkboxIcon = (ImageView) contentView.findViewById(R.id.checkbox_icon);
            termsText = (CFTextView) contentView.findViewById(R.id.terms_text_2);
            LinearLayout bottomLayout = (LinearLayout) contentView.findViewById(R.id.action_row);
            summaryText = (CFTextView) contentView.findViewById(R.id.total_text);
            primaryButtonCard = (CardView) contentView.findViewById(R.id.cancel_card);
            primaryButtonText = (CFTextView) contentView.findViewById(R.id.primary_button_text);
            primaryButton = (CardView) contentView.findViewById(R.id.primary_button_3);
            primaryButtonLabel = (CFTextView) contentView.findViewById(R.id.primary_button_label);
            LottieAnimationView loadingAnimation = (LottieAnimationView) contentView.findViewById(R.id.loading_animation_2);
        }

        /**
         * After each measure the layout params are set back to full width and wrap-content height,
         * so the page spans the pager while its height follows its content.
         */
        @Override
        public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(params);
        }

        /**
         * Accepted terms show the checked icon without a tint. The button goes to full alpha only
         * if a channel is also chosen; otherwise its alpha is left unchanged. Not accepted always
         * dims the button to half alpha.
         */
        public final void updateTermsCheckbox() {
            if (termsAccepted) {
                checkboxIcon.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.ic_icon_res, getContext()));
                checkboxIcon.setImageTintList(null);
                if (paymentType == DCPaymentChannelType.none) {
                    return;
                } else {
                    primaryButton.setAlpha(1.0f);
                }
            } else {
                checkboxIcon.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.ic_load_drawable_by_id, getContext()));
                checkboxIcon.setImageTintList(ColorStateList.valueOf(viewContext.getColor(R.color.color_view_context)));
                primaryButton.setAlpha(0.5f);
            }
        }

        /**
         * Runs each time the page is attached to a window, so texts, spans and listeners are
         * rebuilt on every attach from the current state.
         */
        @Override
        public final void onAttachedToWindow() {
            super.onAttachedToWindow();

            coverLayout.setVisibility(View.GONE);
            badgeIcon.setVisibility(View.GONE);

            SpannableStringBuilder priceSpannableString = null;
            if (voucherDetail != null) {
                if (voucherDetail.getCurrency() == null || voucherDetail.getPrice() == null) {
                    priceText.setVisibility(GONE);
                } else {
                    // The currency prefix and the number get separate spans. With currency "$" and
                    // price 12.5 the text is "$12.50": range 0 to 1 is regular at 18dp with
                    // PriceSpan, and range 1 to 6 is bold at 34dp.
                    priceSpannableString = new SpannableStringBuilder(String.format("%s%.2f", voucherDetail.getCurrency(), voucherDetail.getPrice()));
                    Typeface font = FontLoader.load(R.font.notosans_regular, viewContext);
                    Typeface boldFont = FontLoader.load(R.font.notosans_bold, viewContext);
                    // When either font cannot be loaded, StyleSpan normal and bold give the same
                    // contrast with the default typeface.
                    if (font != null && boldFont != null) {
                        priceSpannableString.setSpan(new TypefaceSpan(font), 0, voucherDetail.getCurrency().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        priceSpannableString.setSpan(new TypefaceSpan(boldFont), voucherDetail.getCurrency().length(), priceSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        priceSpannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, voucherDetail.getCurrency().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        priceSpannableString.setSpan(new StyleSpan(Typeface.BOLD), voucherDetail.getCurrency().length(), priceSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    priceSpannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, voucherDetail.getCurrency().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceSpannableString.setSpan(new AbsoluteSizeSpan(34, true), voucherDetail.getCurrency().length(), priceSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceSpannableString.setSpan(new PriceSpan(), 0, voucherDetail.getCurrency().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    priceText.setText(priceSpannableString);

                    priceText.setVisibility(VISIBLE);
                }

                if (voucherDetail.getTitle() != null) {
                    titleText.setText(voucherDetail.getTitle());
                }

                if (voucherDetail.getEndOn() != null) {
                    endDateText.setText(viewContext.getString(R.string.view_context) +
                            ": " + voucherDetail.getEndOn());

                }

                if (voucherDetail.getPointsType() != null) {

                    // Unlimited points show a fixed word instead of a number. Other types show the
                    // count only when getPoints is not null.
                    if (voucherDetail.getPointsType() == DiscountType.unlimited) {
                        pointsText.setText(viewContext.getString(R.string.view_context_2) +
                                ": " +
                                viewContext.getString(R.string.view_context_3));
                    } else {
                        if (voucherDetail.getPoints() != null) {
                            pointsText.setText(String.format("%s: %d",
                                    viewContext.getString(R.string.view_context_2),
                                    voucherDetail.getPoints()
                            ));
                        }
                    }
                }

                // The description row is tappable only when there is text to show; otherwise it is
                // hidden.
                if (voucherDetail.getDesc() != null && !voucherDetail.getDesc().isEmpty()) {
                    // visible
                    descLayout.setVisibility(VISIBLE);
                    descLayout.setOnClickListener(new TermsDialogClickListener(this));
                } else {
                    descLayout.setVisibility(GONE);
                }

            }

            coverText.setTextColor(viewContext.getColor(R.color.color_foreground_color_span_5));
            coverIcon.setImageTintList(ColorStateList.valueOf(viewContext.getColor(R.color.color_foreground_color_span_5)));

            priceText.setTextColor(viewContext.getColor(R.color.color_foreground_color_span_5));
            titleText.setTextColor(viewContext.getColor(R.color.color_foreground_color_span_5));
            endDateText.setTextColor(viewContext.getColor(R.color.color_foreground_color_span_5));
            pointsText.setTextColor(viewContext.getColor(R.color.color_foreground_color_span_5));

            descText.setTextColor(viewContext.getColor(R.color.color_foreground_color_span_5));
            descIcon.setImageTintList(ColorStateList.valueOf(viewContext.getColor(R.color.color_foreground_color_span_5)));

            expiredText.setVisibility(GONE);
            expiredLayout.setVisibility(GONE);

            quantityInput.setEnabled(false);

            minusButton.setOnClickListener(new QuantityMinusClickListener(this));

            // disable
            if (requestModel.getQuantity().intValue() <= 1) {
                minusButton.setAlpha(0.5f);
                minusButton.setEnabled(false);
            }

            plusButton.setOnClickListener(new QuantityPlusClickListener(this));

            quantityInput.setText(String.valueOf(requestModel.getQuantity()));
            paymentMethodRow.setOnClickListener(new BuyVoucherPageClickListener(this));

            // ClickableSpan clicks only reach LinkSpan.onClick when the TextView uses a
            // LinkMovementMethod.
            termsText.setMovementMethod(LinkMovementMethod.getInstance());

            if (termsContent != null && !termsContent.isEmpty()) {
                String text = String.format(getString(R.string.text), getString(R.string.privacy_link), getString(R.string.text_7));
                int infoIndex = text.indexOf(getString(R.string.privacy_link));
                int infoIndexAfter = text.indexOf(getString(R.string.privacy_link)) + getString(R.string.privacy_link).length();
                SpannableStringBuilder spannableString = new SpannableStringBuilder(text);

                // LinkSpan type 2 on the plain text before the privacy link lets a tap on the
                // sentence itself toggle acceptance.
                spannableString.setSpan((new LinkSpan(2)), 0, infoIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_foreground_color_span_4)), infoIndex, infoIndexAfter, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableString.setSpan((new LinkSpan(0)), infoIndex, infoIndexAfter, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_foreground_color_span_5)), 0, infoIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                int serviceIndex = text.indexOf(getString(R.string.text_7));
                int serviceIndexAfter = text.indexOf(getString(R.string.text_7)) + getString(R.string.text_7).length();


                spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_foreground_color_span_4)), serviceIndex, serviceIndexAfter, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan((new LinkSpan(1)), serviceIndex, serviceIndexAfter, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The text between the two links also toggles acceptance. Text after the service
                // link gets no span.
                spannableString.setSpan((new LinkSpan(2)), infoIndexAfter, serviceIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_foreground_color_span_5)), infoIndexAfter, serviceIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                termsText.setText(spannableString);
            } else {

                // Without terms, only the privacy link is marked, and the text before it toggles
                // acceptance.
                String text = String.format(getString(R.string.text_3), getString(R.string.privacy_link));
                int infoIndex = text.indexOf(getString(R.string.privacy_link));
                int infoIndexAfter = text.indexOf(getString(R.string.privacy_link)) + getString(R.string.privacy_link).length();

                SpannableString spannableString = new SpannableString(text);


                spannableString.setSpan((new LinkSpan(2)), 0, infoIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_foreground_color_span_4)), infoIndex, infoIndexAfter, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableString.setSpan((new LinkSpan(0)), infoIndex, infoIndexAfter, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_foreground_color_span_5)), 0, infoIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                termsText.setText(spannableString);
            }
            // Listeners are set before updateTermsCheckbox so the first render reflects the
            // current termsAccepted value.
            checkboxIcon.setOnClickListener(new SelectionToggleClickListener(this));
            updateTermsCheckbox();
            primaryButton.setOnClickListener(new PrimaryActionClickListener(this));
            primaryButtonCard.setOnClickListener(new ProcessSheetActionClickListener(this));
        }

    }




    /**
     * type selects the action: 0 opens the privacy page, 1 shows the terms page, and any other
     * value toggles acceptance of the terms.
     */
    public class LinkSpan extends ClickableSpan {
        public final int type;

        public LinkSpan(int i) {
            super();

            this.type = i;
        }

        @Override
        public final void onClick(View view) {
            if (type == 0) {
                if (getContext() != null) {
                    AppLanguage appLanguage = PreferenceUtils.getLanguage2(getContext());

                    Intent intent;
                    // English opens the English page. Any other language, including a null
                    // preference, opens the other page.
                    if (appLanguage != null && appLanguage.equals(AppLanguage.english)) {
                        Uri uri = Uri.parse("https://www.eatery-guide.example/en/shanghai/pages/privacy_policy");
                        intent = new Intent("android.intent.action.VIEW", uri);

                    } else {
                        Uri uri = Uri.parse("https://www.eatery-guide.example/zh/shanghai/pages/privacy_policy");
                        intent = new Intent("android.intent.action.VIEW", uri);
                    }
                    startActivity(intent);
                }

            } else if (type == 1) {
                MatomoTracker.getInstance()
                        .trackEvent(AnalyticsEvent.screenDealDetailsPage.id(), AnalyticsEvent.showVenueTerms.id(), null, null);
                // Index 2 is the terms page, and this span is only added when terms exist. The
                // payment page is hidden and the pager height is pinned to its current measured
                // height, so the sheet keeps its size while terms are shown.
                if (viewPager != null) {
                    Page page = Page.main;
                    paymentMethodsView.setVisibility(View.INVISIBLE);
                    viewPager.setCurrentItem(2);
                    ((LinearLayout.LayoutParams) viewPager.getLayoutParams()).height = viewPager
                            .getMeasuredHeight();

                }
            } else {
                // Toggling goes through detailView so the checkbox icon and button alpha update
                // right away.
                termsAccepted = !termsAccepted;
                if (detailView != null) {
                    detailView.updateTermsCheckbox();
                }
            }


        }

        /**
         * Keeps the span's default link styling but drops the underline.
         */
        @Override
        public final void updateDrawState(TextPaint textPaint) {
            super.updateDrawState(textPaint);

            textPaint.setUnderlineText(false);
        }

    }


    /**
     * Requests extra info for the batch and hands the reply to BuyVouchersObserver. The deal id is
     * sent only when the voucher has a deal, and null otherwise.
     */
    @Override
    public final void onLoadData() {
        Integer dealId = null;

        if (voucherDetail != null && voucherDetail.getDeal() != null) {
            dealId = voucherDetail.getDeal().getId();
        }

        // Runs on the io scheduler with its result on the main thread, and is tracked in
        // disposables like the other requests.
        disposables.add(apiClient.getExtraInfoOfVoucherBatch("diningcity", voucherBatchId, dealId, null, null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BuyVouchersObserver(this)));


    }

    /**
     * The terms page. Its text is set once from termsContent at construction and is not refreshed
     * later.
     */
    public class TermsView extends LinearLayout {
        public final DCBuyVoucherFragment fragment = DCBuyVoucherFragment.this;

        public final View contentView;
        public final ImageView closeButton;

        public TermsView(final Context context) {
            super(context);
            contentView = View.inflate(context, R.layout.layout_dcbuy_voucher_fragment_3, this);
            CFTextView contentText = (CFTextView) contentView.findViewById(R.id.reservation_button_2);
            if (termsContent != null) {
                contentText.setText(termsContent);
            }

            closeButton = (ImageView) contentView.findViewById(R.id.close_button_2);

            // The close button gets a listener only when the layout provides it.
            if (closeButton != null) {
                closeButton.setOnClickListener(new BackToFirstTabClickListener(this));
            }
        }


    }


    public TermsView termsView;


    /**
     * The payment-channel page. Its close listener is attached in onAttachedToWindow, so it is set
     * again on every attach.
     */
    public class PaymentMethodsView extends LinearLayout {
        public final DCBuyVoucherFragment fragment = DCBuyVoucherFragment.this;

        public final View contentView;
        public final ImageView closeButton;
        public final RecyclerView recyclerView;

        public PaymentMethodsView(final Context context) {
            super(context);
            contentView = View.inflate(context, R.layout.layout_dcbuy_voucher_fragment_4, this);

            closeButton = (ImageView) contentView.findViewById(R.id.close_button_4);

            recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view_3);


        }

        /**
         * Same sizing rule as DetailView: full width, height following content.
         */
        @Override
        public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(params);

        }

        @Override
        public final void onAttachedToWindow() {
            super.onAttachedToWindow();

            closeButton.setOnClickListener(new ShowFirstTabClickListener(this));
        }
    }


    public PaymentMethodsView paymentMethodsView;

    public DetailView detailView;

    public ApiClient apiClient;


    /**
     * The root view and its pages are built once and cached across view recreation. The first
     * build also starts onLoadData and renders the ready state. Later calls only detach the cached
     * root from its old parent. A new adapter is set each time, and paging by swipe is turned off
     * so only setCurrentItem changes pages.
     */
    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);
        // The ApiClient and the three page views are created only here, so every method that uses
        // them needs this call to have happened first.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_dcbuy_voucher_fragment, container, false);
            viewPager = (DCWrappingViewPager) rootView.findViewById(R.id.view_pager_2);
            apiClient = ApiClient.getInstance(getContext());

            detailView = new DetailView(getContext());
            paymentMethodsView = new PaymentMethodsView(getContext());
            termsView = new TermsView(getContext());

            onLoadData();
            refreshView();
        } else
            // The cached root view may still be attached to a previous parent
            if (rootView.getParent() != null)
                ((ViewGroup) rootView.getParent()).removeView(rootView);


        BuyVoucherPagerAdapter adapter = new BuyVoucherPagerAdapter();

        viewPager.setAdapter(adapter);
        viewPager.setPageScrollEnabled(false);
        return rootView;
    }


    /**
     * Handles the payment result. dismissHud runs for every request code so the HUD opened by pay
     * is closed. Only the "success" result becomes succeeded; any other result, or missing extras,
     * becomes failed.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(logTag, "requestCode = " + requestCode);
        Log.d(logTag, "resultCode = " + resultCode);
        Log.d(logTag, "data = " + data);
        dismissHud();
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (data != null && data.getExtras() != null && data.getExtras().getString("pay_result") != null) {
                String result = data.getExtras().getString("pay_result");
                if (result.equals("success")) {
                    // 支付成功后进行的操作
                    paymentStatus = PaymentStatus.succeeded;
                    refreshView();
                } else {
                    // 支付不成功后用户的操作
                    String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                    if (errorMsg != null) {
                        Log.e(logTag, errorMsg);
                    }
                    String extraMsg = data.getExtras().getString("extra_msg");
                    if (extraMsg != null) {
                        Log.e(logTag, extraMsg);
                    }
                    paymentStatus = PaymentStatus.failed;
                    refreshView();
                }
            } else {
                paymentStatus = PaymentStatus.failed;
                refreshView();
            }
        }
    }

    /**
     * Detaching the cached root here lets createContentView attach it to a new container later.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }


    /**
     * Pairs with onStop. When it is disposed, a new container replaces it so later
     * subscriptions from checkout, pay and onLoadData go into the new one.
     */
    @Override
    public final void onResume() {
        // Replacing a disposed container lets later calls to checkout, pay and onLoadData add
        // their subscriptions again.
        super.onResume();
        if (disposables != null && disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
    }

    /**
     * clear cancels the running requests but, unlike dispose, leaves the container usable for new
     * ones.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
    }


    /**
     * Holds every request subscription from this fragment so the lifecycle methods can cancel them
     * together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public final String logTag = "DCBuyVoucherFragment";
}
