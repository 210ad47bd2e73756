/*
 * Shows one order's details and runs its checkout and payment. createContentView inflates the
 * layout once, looks up every view, builds the two observers and calls loadOrder, which either
 * fetches an existing order by number or, for a new checkout, requests the deal, restaurant,
 * payment info, vouchers, voucher info and terms through the activity-scoped
 * OrderDetailViewModel's repository. The static bindOrderState hides every section and then uses
 * the bind helpers to show the ones that fit the order's page status. launchPayment hands a server
 * response to the SDK for the chosen channel, and results come back through onActivityResult or
 * onResume, which reload the order. The items adapter's MapView gets the fragment's lifecycle
 * calls, and mainHandler runs pollRunnable from onResume until onPause.
 */
package asia.diningcity.android.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.TypefaceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.adapters.RestaurantViewHolder2;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCDealCardView;
import asia.diningcity.android.customs.DCDealItemView;
import asia.diningcity.android.customs.DCLottieButton;
import asia.diningcity.android.customs.DCSquareImageView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.me.DCPrivacyPolicyFragment;
import asia.diningcity.android.fragments.shared.FragmentNavigation;
import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCPaymentInfoModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCTermsConditionsResponseModel;
import asia.diningcity.android.model.DCVoucherInfoModel;
import asia.diningcity.android.model.DCVoucherModel;
import asia.diningcity.android.ui.order.repositories.OrderRepository;
import asia.diningcity.android.ui.order.viewmodels.OrderDetailCallback;
import asia.diningcity.android.ui.order.viewmodels.OrderDetail;
import asia.diningcity.android.ui.order.viewmodels.OrderDetailViewModel;
import asia.diningcity.android.ui.order.viewmodels.OrderDetailViewModelFactory;
import asia.diningcity.android.ui.order.viewmodels.OrderListViewModel;
import asia.diningcity.android.ui.order.viewmodels.OrderListViewModelFactory;
import asia.diningcity.android.ui.order.viewmodels.PageStatus;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.viewmodels.paymentflow.PaymentFlowContext;
import asia.diningcity.android.viewmodels.paymentflow.PaymentFlowViewModel;
import asia.diningcity.android.viewmodels.paymentflow.PaymentFlowViewModelFactory;

import com.airbnb.lottie.LottieAnimationView;
import androidx.lifecycle.ViewModelProvider;
import com.amap.api.maps.MapView;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.pingplusplus.android.Pingpp;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.unionpay.UPPayAssistEx;

import app.enums.AppLanguage;
import app.enums.AppState;
import app.enums.LegalDocument;
import app.enums.PaymentMethod;
import app.platform.util.CompatUtils;
import fonts.FontLoader;
import com.google.gson.JsonObject;
import json.JsonSerializer;
import com.google.gson.JsonElement;
import app.ui.handlers.ClickDispatcher;
import com.stripe.android.PaymentConfiguration;
import asia.diningcity.android.R;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import com.stripe.android.paymentsheet.PaymentSheet;
import app.ui.UrlBuilder;
import runnables.DelayedRunnable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Every field is public because the static bindOrderState reads and writes them through the
 * fragment it is given. The view fields stay null until createContentView inflates the layout, so
 * any bind helper called before that would fail.
 */
public class DCOrderFragment extends DCBaseFragment {

    /**
     * Tag for the Log calls in onActivityResult and onResume.
     */
    public final String logTag = "DCOrderFragment";

    /**
     * Obtained from the activity's ViewModelProvider, so the same instance outlives this
     * fragment's view. Its deal, order, paymentChannel, paymentInfo and terms are read by the bind
     * helpers and by the payment code.
     */
    public OrderDetailViewModel orderViewModel;
    /**
     * Supplies stripeInfo and selectedPaymentMethod for Stripe, and its result data is observed
     * through paymentObserver.
     */
    public PaymentFlowViewModel paymentFlowViewModel;

    /**
     * An activity-scoped OrderListViewModel built in onCreate on a repository of its own.
     */
    public OrderListViewModel orderDetailViewModel;

    /**
     * The most recent Bundle passed to onCreate, createContentView or onViewCreated. bindItems
     * hands it to the OrdersAdapter when it first builds one.
     */
    public Bundle savedState;

    /**
     * Inflated only once. When createContentView runs again it returns this same view, so the view
     * lookups, listeners and first load are not repeated. onDestroyView detaches it from its
     * parent so it can be attached again.
     */
    public View rootView;

    public Toolbar toolbar;
    public CFTextView subtitleText;
    public View divider;

    /**
     * Made visible when the Alipay return in onResume has no errCode or carries an error string.
     */
    public CardView noticeCard;
    /**
     * Made visible, with loadingAnimation hidden, on every resume, after each accepted activity
     * result and when a required payment app is missing.
     */
    public CFTextView retryText;
    public LottieAnimationView loadingAnimation;

    /**
     * Banner background and icon are tinted per page status in bindOrderState. The banner is shown
     * only when the humanized status text is non-empty.
     */
    public LinearLayout statusBanner;
    public ImageView statusIcon;
    public CFTextView statusText;
    public CFTextView refundingText;

    public DCDealCardView dealCard;

    /**
     * Shown by bindQrCode only when the order has a QR image URL or a key.
     */
    public LinearLayout qrcodeContainer;
    public DCSquareImageView qrcodeImage;
    public RelativeLayout qrcodeOverlay;
    public CFTextView qrcodeKeyText;
    public CFTextView qrcodeHintText;

    public LinearLayout guestCountRow;
    public CFTextView guestCountText;

    public LinearLayout dateRow;
    public CFTextView dateText;

    public LinearLayout priceContainer;
    public CFTextView priceValueText;

    public LinearLayout refundRow;
    public CFTextView refundText;

    /**
     * Its click listener and visibility are set per status in bindOrderState and can then be
     * overridden by the order's operation flags.
     */
    public CFTextView cancelOrderText;
    public LinearLayout noteRow;
    public CFTextView noteText;

    /**
     * Visibility and clickability depend on paymentEnabled, the deal's pre-pay flag and whether
     * the order already has a payment; see bindVoucher.
     */
    public LinearLayout voucherRow;
    public LinearLayout voucherSelector;
    public CFTextView voucherText;
    public ImageView voucherArrow;
    public LinearLayout voucherListContainer;

    /**
     * Clickable only while a payment method is still being chosen. bindPaymentMethod makes it
     * read-only once the order is paid.
     */
    public LinearLayout paymentMethodRow;
    public LinearLayout paymentMethodBackground;
    public CFTextView paymentMethodText;
    public ImageView paymentMethodArrow;

    public LinearLayout prePayRow;
    public CFTextView prePayModeText;
    public CFTextView priceDetailText;

    public LinearLayout priceRow;
    public CFTextView priceText;

    /**
     * Shown for pending orders and by bindPaymentInfo; it holds the total and the two action
     * buttons.
     */
    public LinearLayout actionRow;
    public CFTextView totalText;
    public DCLottieButton primaryButton;
    public DCLottieButton secondaryButton;

    public CFTextView termsText;

    public boolean hasLoaded = false;

    /**
     * A non-null value marks an existing order. loadOrder and reloadOrder then fetch it by number,
     * the toolbar gets its own title, the subtitle is hidden, and both cancel dialogs require it.
     */
    public String orderNumber;

    /**
     * Identify the reservation for a new checkout. When reservationId is null, loadOrder requests
     * nothing for a new checkout.
     */
    public Integer reservationId;
    public Integer reservationCode;

    /**
     * Only an explicit FALSE turns payment off: it hides the payment method and voucher rows and
     * picks the other checkout title. Null behaves like true.
     */
    public Boolean paymentEnabled;

    public RecyclerView itemsRecyclerView;
    /**
     * Created lazily on the first bindItems call that has vouchers or a restaurant. It stays null
     * until then, which is why every lifecycle method checks it before touching the MapView.
     */
    public OrdersAdapter itemsAdapter;
    /**
     * Replaced on each onResume. The old instance is removed first so that only one back callback
     * is registered.
     */
    public OnBackPressedCallback backCallback;

    // Resets every section, then shows the ones that apply to the order's status.
    public static void bindOrderState(DCOrderFragment fragment, OrderDetail order) {
        // A null order leaves every view as it was.
        if (order == null) {
            return;
        }

        // Everything is hidden first so that, when this runs again for an order whose status has
        // changed, a section shown for the earlier status does not stay on screen.
        fragment.statusBanner.setVisibility(View.GONE);
        fragment.refundingText.setVisibility(View.GONE);
        fragment.prePayRow.setVisibility(View.GONE);
        fragment.qrcodeOverlay.setVisibility(View.GONE);
        fragment.qrcodeContainer.setVisibility(View.GONE);
        fragment.guestCountRow.setVisibility(View.GONE);
        fragment.dateRow.setVisibility(View.GONE);
        fragment.paymentMethodRow.setVisibility(View.GONE);
        fragment.voucherRow.setVisibility(View.GONE);
        fragment.priceContainer.setVisibility(View.GONE);
        fragment.refundRow.setVisibility(View.GONE);
        fragment.voucherListContainer.setVisibility(View.GONE);
        fragment.priceRow.setVisibility(View.GONE);
        fragment.divider.setVisibility(View.GONE);
        fragment.termsText.setVisibility(View.GONE);
        fragment.noteRow.setVisibility(View.GONE);
        fragment.cancelOrderText.setVisibility(View.GONE);
        fragment.actionRow.setVisibility(View.GONE);

        // Status styling needs a context to load colours and drawables. Without one, the banner
        // keeps its previous look, but the rest of the binding below still runs.
        if (fragment.getContext() != null) {
            fragment.statusBanner.setVisibility(View.GONE);
            // The banner is shown only with non-empty humanized text, yet the tinting below runs
            // either way, so a hidden banner is still styled for the current status.
            if (order.getPageStatusHumanize() != null && !order.getPageStatusHumanize().isEmpty()) {
                fragment.statusBanner.setVisibility(View.VISIBLE);
                fragment.statusText.setText(order.getPageStatusHumanize());
            }
            fragment.refundingText.setVisibility(View.GONE);

            // The same background drawable is tinted per status with SRC_ATOP, so the drawable's
            // shape stays and only its colour changes.
            Drawable background = (GradientDrawable) CompatUtils.loadDrawableById(R.drawable.ic_background_5, fragment.getContext());
            if (background != null) {
                // These defaults apply wherever a case leaves a value unchanged. For example,
                // refunding keeps the res_5 background and text colours but switches to
                // icon_res_3, and expired keeps all three defaults.
                int iconRes = R.drawable.ic_icon_res_2;
                int textColorRes = R.color.color_text_color_res_5;
                int backgroundColorRes = R.color.color_background_color_res_5;
                switch (order.getPageStatus()) {
                    case pending:
                        backgroundColorRes = R.color.color_background_color_res_2;
                        textColorRes = R.color.color_text_color_res_2;
                        iconRes = R.drawable.ic_icon_res_4;
                        break;
                    case successful:
                        backgroundColorRes = R.color.color_background_color_res_6;
                        textColorRes = R.color.color_text_color_res_6;
                        iconRes = R.drawable.ic_icon_res_4;
                        break;
                    case redeemed:
                        backgroundColorRes = R.color.color_background_color_res_3;
                        textColorRes = R.color.color_text_color_res_3;
                        iconRes = R.drawable.ic_icon_res;
                        break;
                    case refunding:
                        fragment.refundingText.setVisibility(View.VISIBLE);
                        fragment.refundingText.setText(R.string.refunding_text);
                        iconRes = R.drawable.ic_icon_res_3;
                        break;
                    case refunded:
                        fragment.refundingText.setVisibility(View.VISIBLE);
                        fragment.refundingText.setText(R.string.refunding_text_2);
                        backgroundColorRes = R.color.color_background_color_res_4;
                        textColorRes = R.color.color_text_color_res_4;
                        iconRes = R.drawable.ic_icon_res_5;
                        break;
                    case closed:
                        backgroundColorRes = R.color.color_background_color_res;
                        textColorRes = R.color.color_text_color_res;
                        break;
                    case expired:
                        break;
                    default:
                        backgroundColorRes = -1;
                        textColorRes = -16777216;
                        iconRes = R.drawable.ic_icon_res_4;
                        break;
                }

                // The background colour tints the banner, while the text colour is used for both
                // the status text and its icon, so the icon matches the text.
                int color = fragment.getContext().getColor(backgroundColorRes);
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                background.setColorFilter(color, mode);
                fragment.statusBanner.setBackground(background);
                fragment.statusText.setTextColor(fragment.getResources().getColor(textColorRes));

                Drawable icon = CompatUtils.loadDrawableById(iconRes, fragment.getContext());
                if (icon != null) {
                    icon.setColorFilter(fragment.getContext().getColor(textColorRes), mode);
                    fragment.statusIcon.setImageDrawable(icon);
                }
            }
        }

        // The deal card is bound for every status from the view model's deal in walk-in count
        // mode. bindDealCard returns early on a null deal, so the card then keeps its previous
        // visibility.
        fragment.bindDealCard(fragment.orderViewModel.deal, DCDealItemView.DealMode.WALK_IN_COUNT);

        switch (order.getPageStatus()) {
            // Pending: the payment method stays selectable using the view model's chosen channel.
            // For an unpaid order bindVoucher shows only the clickable row shell, because no
            // voucher response is passed. Payment info and terms then fill in the price rows and
            // the links.
            case pending:
                fragment.bindGuestCount(order);
                fragment.actionRow.setVisibility(View.VISIBLE);
                fragment.bindPaymentMethod(fragment.orderViewModel.paymentChannel, Boolean.FALSE);
                fragment.bindVoucher(null, null, null, order);
                fragment.divider.setVisibility(View.VISIBLE);
                fragment.bindPaymentInfo(fragment.orderViewModel.paymentInfo);
                fragment.bindTerms(fragment.orderViewModel.terms);
                fragment.bindNote(order);
                // The listener is attached, but the text stays hidden here. The operation flags
                // after this switch decide whether it shows.
                fragment.cancelOrderText.setOnClickListener(new OrderRetryClickListener(fragment));
                break;
            case successful:
                // Successful: the QR code is shown active. The payment method is shown read-only,
                // and only when the order's payment names a channel.
                fragment.bindQrCode(order, false);
                fragment.bindGuestCount(order);
                fragment.bindDateRange(order);
                if (order.getPayment() != null && order.getPayment().getChannel() != null) {
                    fragment.bindPaymentMethod(PaymentMethod.fromId(order.getPayment().getChannel()), Boolean.TRUE);
                }
                fragment.bindVoucher(null, null, null, order);
                fragment.bindPrice(order);
                fragment.cancelOrderText.setVisibility(View.VISIBLE);
                fragment.cancelOrderText.setOnClickListener(new OrderRetryClickListener(fragment));
                fragment.bindNote(order);
                fragment.bindItems(order);
                break;
            case redeemed:
                // Redeemed: the QR code is dimmed and the overlay with the redeemed hint is shown.
                fragment.bindQrCode(order, true);
                fragment.bindGuestCount(order);
                fragment.bindDateRange(order);
                fragment.bindVoucher(null, null, null, order);
                if (order.getPayment() != null && order.getPayment().getChannel() != null) {
                    fragment.bindPaymentMethod(PaymentMethod.fromId(order.getPayment().getChannel()), Boolean.TRUE);
                }
                fragment.bindPrice(order);
                fragment.bindNote(order);
                fragment.bindItems(order);
                break;
            // Refunding and refunded share this setup. The refund row appears only when the
            // formatted refund price is non-empty.
            case refunding:
            case refunded:
                fragment.bindGuestCount(order);
                if (order.getPayment() != null && order.getPayment().getChannel() != null) {
                    fragment.bindPaymentMethod(PaymentMethod.fromId(order.getPayment().getChannel()), Boolean.TRUE);
                }
                fragment.bindVoucher(null, null, null, order);
                fragment.bindPrice(order);
                fragment.refundRow.setVisibility(View.GONE);
                if (order.getPayment() != null && order.getPayment().getFormatRefundPrice() != null
                        && !order.getPayment().getFormatRefundPrice().isEmpty()) {
                    fragment.refundRow.setVisibility(View.VISIBLE);
                    fragment.refundText.setText(order.getPayment().getFormatRefundPrice());
                }
                fragment.bindNote(order);
                fragment.bindItems(order);
                // Only refunding posts this. Each call with refunding posts one more run, and a
                // call with refunded posts none.
                if (order.getPageStatus() == PageStatus.refunding) {
                    fragment.dismissHud();
                    // Check the refund status again after a delay.
                    new Handler().postDelayed(new RefreshOrderRunnable(fragment), 5000L);
                }
                break;
            // Closed orders show only the guest count and the note.
            case closed:
                fragment.bindGuestCount(order);
                fragment.bindNote(order);
                break;
            // Expired orders show the cancel text too, but with OrderReloadClickListener instead
            // of the retry listener used for pending and successful orders.
            case expired:
                fragment.bindGuestCount(order);
                if (order.getPayment() != null && order.getPayment().getChannel() != null) {
                    fragment.bindPaymentMethod(PaymentMethod.fromId(order.getPayment().getChannel()), Boolean.TRUE);
                }
                fragment.bindVoucher(null, null, null, order);
                fragment.bindPrice(order);
                fragment.bindNote(order);
                fragment.cancelOrderText.setVisibility(View.VISIBLE);
                fragment.cancelOrderText.setOnClickListener(new OrderReloadClickListener(fragment));
                fragment.bindItems(order);
                break;
            default:
                break;
        }

        // The operation flags are applied after the status switch, so they override it. A
        // successful order shows the cancel text above, but it is hidden here when canCancel
        // is false or null. When getOperations() is null, whatever the switch set stays as it is.
        if (order.getOperations() != null) {
            // A null canRedeem counts as false and hides the primary button.
            if (order.getOperations().getCanRedeem() != null && order.getOperations().getCanRedeem()) {
                fragment.primaryButton.setVisibility(View.VISIBLE);
            } else {
                fragment.primaryButton.setVisibility(View.GONE);
            }

            if (order.getOperations().getCanCancel() != null && order.getOperations().getCanCancel()) {
                fragment.cancelOrderText.setVisibility(View.VISIBLE);
            } else {
                fragment.cancelOrderText.setVisibility(View.GONE);
            }

            // The secondary button needs both the successful status and canRedeem. For example, a
            // redeemed order with canRedeem true shows the primary button but hides this one.
            if (order.getPageStatus() == PageStatus.successful && order.getOperations().getCanRedeem() != null
                    && order.getOperations().getCanRedeem()) {
                fragment.secondaryButton.setVisibility(View.VISIBLE);
            } else {
                fragment.secondaryButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks for confirmation and passes PayOrderRetryCallback as the answer handler. It does
     * nothing without an order number. It shares its title and button strings with
     * showCancelDialog and differs in the message and the callback.
     */
    public static void showCancelPaidDialog(DCOrderFragment fragment) {
        if ((fragment.getContext() != null || fragment.isAdded()) && fragment.orderNumber != null) {
            DCBaseFragment.showConfirmDialog(fragment.getContext(), fragment.getString(R.string.show_confirm_dialog_5), null,
                    fragment.getString(R.string.show_confirm_dialog), fragment.getString(R.string.dcorder_fragment), Boolean.TRUE,
                    new PayOrderRetryCallback(fragment));
        }
    }

    @NonNull
    @Override
    public final View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // super runs first, then the Bundle is kept for the adapter that bindItems may build
        // later.
        super.createContentView(inflater, container, savedInstanceState);
        savedState = savedInstanceState;
        // Guards the one-time setup: on later calls the retained rootView is returned unchanged,
        // with its listeners and loaded data.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_dcorder_fragment, container, false);
            toolbar = rootView.findViewById(R.id.toolbar_2);

            // The host must be a MainActivity, since the activity is cast to it to install this
            // toolbar as the action bar with an up arrow.
            if (getActivity() != null) {
                ((MainActivity) getActivity()).setSupportActionBar(toolbar);
                ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            // The navigation listener is cleared here and installed in onStart, so the up arrow
            // responds only once the fragment has started.
            toolbar.setNavigationOnClickListener(null);
            // Title choice: an existing order gets toolbar_3. A new checkout with a reservationId
            // and paymentEnabled FALSE gets toolbar_2. Anything else gets toolbar, for example
            // reservationId 12 with paymentEnabled null. bindTerms reuses toolbar and toolbar_2 as
            // the name of the booking button.
            if (this.orderNumber == null) {
                if (this.reservationId != null && Boolean.FALSE.equals(this.paymentEnabled)) {
                    toolbar.setTitle(R.string.toolbar_2);
                } else {
                    toolbar.setTitle(R.string.toolbar);
                }
            } else {
                toolbar.setTitle(R.string.toolbar_3);
            }

            subtitleText = rootView.findViewById(R.id.subtitle_text_3);
            // The subtitle is shown only for a new checkout.
            subtitleText.setVisibility(this.orderNumber != null ? View.GONE : View.VISIBLE);

            dealCard = rootView.findViewById(R.id.deal_card);

            paymentMethodRow = rootView.findViewById(R.id.payment_method_row);
            paymentMethodBackground = rootView.findViewById(R.id.payment_method_background);
            paymentMethodText = rootView.findViewById(R.id.payment_method_text);
            paymentMethodArrow = rootView.findViewById(R.id.payment_method_arrow);

            prePayRow = rootView.findViewById(R.id.pre_pay_row);
            prePayModeText = rootView.findViewById(R.id.pre_pay_mode_text);
            priceDetailText = rootView.findViewById(R.id.price_detail_text);

            voucherRow = rootView.findViewById(R.id.voucher_row);
            voucherSelector = rootView.findViewById(R.id.voucher_selector);
            voucherText = rootView.findViewById(R.id.voucher_text);
            voucherArrow = rootView.findViewById(R.id.voucher_arrow);

            divider = rootView.findViewById(R.id.divider_2);

            priceRow = rootView.findViewById(R.id.price_row);
            priceText = rootView.findViewById(R.id.price_text_4);

            termsText = rootView.findViewById(R.id.terms_text);

            actionRow = rootView.findViewById(R.id.action_row);
            totalText = rootView.findViewById(R.id.total_text);
            primaryButton = rootView.findViewById(R.id.primary_button_2);
            secondaryButton = rootView.findViewById(R.id.secondary_button_2);

            noticeCard = rootView.findViewById(R.id.notice_card);
            retryText = rootView.findViewById(R.id.retry_text);
            loadingAnimation = rootView.findViewById(R.id.loading_animation_3);

            statusBanner = rootView.findViewById(R.id.status_banner);
            statusIcon = rootView.findViewById(R.id.status_icon_2);
            statusText = rootView.findViewById(R.id.status_text_3);
            refundingText = rootView.findViewById(R.id.refunding_text);

            qrcodeContainer = rootView.findViewById(R.id.qrcode_container);
            qrcodeImage = rootView.findViewById(R.id.qrcode_image);
            qrcodeOverlay = rootView.findViewById(R.id.qrcode_overlay);
            qrcodeKeyText = rootView.findViewById(R.id.qrcode_key_text);
            qrcodeHintText = rootView.findViewById(R.id.qrcode_hint_text);

            guestCountRow = rootView.findViewById(R.id.guest_count_row);
            guestCountText = rootView.findViewById(R.id.guest_count_text);

            dateRow = rootView.findViewById(R.id.date_row);
            dateText = rootView.findViewById(R.id.date_text_2);

            priceContainer = rootView.findViewById(R.id.price_container);
            priceValueText = rootView.findViewById(R.id.price_value_text);

            refundRow = rootView.findViewById(R.id.refund_row);
            refundText = rootView.findViewById(R.id.refund_text_2);
            cancelOrderText = rootView.findViewById(R.id.cancel_order_text);

            noteRow = rootView.findViewById(R.id.note_row);
            noteText = rootView.findViewById(R.id.note_text);

            voucherListContainer = rootView.findViewById(R.id.voucher_list_container);
            itemsRecyclerView = rootView.findViewById(R.id.items_recycler_view);

            // Both observers must exist before onViewCreated passes them to observe, and before
            // loadOrder starts requests whose results they receive.
            orderObserver = new OrderStateObserver(this);
            paymentObserver = new PaymentStateObserver(this);

            // Requests start only on first inflation. A view recreated from the retained rootView
            // does not load again here.
            loadOrder();

            paymentMethodRow.setOnClickListener(new SubmitOrderClickListener(this));
            retryText.setOnClickListener(new PlaceOrderClickListener(this));
            primaryButton.setOnClickListener(new OrderButtonClickListener(this));

            // These listeners are attached once, together with the views, and survive with
            // rootView.
            secondaryButton.setOnClickListener(new ClickDispatcher(16, this));
        }

        return rootView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The main tab bar is hidden again on every result, whatever its request code.
        hideMainTabBar();

        // Results for any request code other than Ping++'s payment code and 10 only dismiss the
        // HUD.
        if (requestCode != Pingpp.REQUEST_CODE_PAYMENT && requestCode != 10) {
            dismissHud();
            return;
        }

        String requestLog = AdapterUtils.appendInt(requestCode, "requestCode = ");
        String tag = logTag;
        Log.d(tag, requestLog);
        Log.d(tag, "resultCode = " + resultCode);
        Log.d(tag, "data = " + data);

        // The UI goes back to the retry state before the data is checked, so an empty, failed or
        // cancelled result leaves retry visible.
        retryText.setVisibility(View.VISIBLE);
        loadingAnimation.setVisibility(View.GONE);

        if (data == null) {
            dismissHud();
            return;
        }

        // The result is interpreted by the view model's current channel, not by the request code.
        // A null channel only dismisses the HUD.
        PaymentMethod method = orderViewModel.paymentChannel;
        if (method == null) {
            dismissHud();
            return;
        }

        // Of the "uac_" channels, only uacUnionPay reads its result here. uacAlipay and uacWechat
        // fall to default and reach the final dismissHud, and their outcomes are handled in
        // onResume.
        if (method.id().contains("uac_")) {
            switch (method) {
                case uacUnionPay: {
                    if (data.getExtras() == null) {
                        dismissHud();
                        return;
                    }

                    String payResult = data.getExtras().getString("pay_result");
                    if (payResult == null) {
                        dismissHud();
                        return;
                    }

                    // Matching is case-insensitive. Success reloads the order and returns before
                    // the final dismissHud.
                    if (payResult.equalsIgnoreCase("success")) {
                        reloadOrder();
                        return;
                    }

                    // Fail and cancel each show a long toast and log the same text, but only when
                    // a context is present. Any other pay_result value just reaches the final
                    // dismissHud.
                    if (payResult.equalsIgnoreCase("fail")) {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "\u4e91\u95ea\u4ed8\u652f\u4ed8\u5931\u8d25\uff01", Toast.LENGTH_LONG).show();
                            Log.e(tag, "\u4e91\u95ea\u4ed8\u652f\u4ed8\u5931\u8d25\uff01");
                        }
                        break;
                    }

                    if (payResult.equalsIgnoreCase("cancel") && getContext() != null) {
                        Toast.makeText(getContext(), "\u7528\u6237\u53d6\u6d88\u4e86\u4e91\u95ea\u4ed8\u652f\u4ed8", Toast.LENGTH_LONG).show();
                        Log.e(tag, "\u7528\u6237\u53d6\u6d88\u4e86\u4e91\u95ea\u4ed8\u652f\u4ed8");
                    }
                    break;
                }
                default:
                    break;
            }
        } else {
            // Other channels, which were launched through Ping++: a missing pay_result only
            // dismisses the HUD, success reloads the order, and anything else logs error_msg and
            // extra_msg when present.
            if (data.getExtras() == null || data.getExtras().getString("pay_result") == null) {
                dismissHud();
                return;
            }

            String payResult = data.getExtras().getString("pay_result");
            if (payResult != null && payResult.equalsIgnoreCase("success")) {
                reloadOrder();
                return;
            }

            String errorMessage = data.getExtras().getString("error_msg");
            if (errorMessage != null) {
                Log.e(tag, errorMessage);
            }

            String extraMessage = data.getExtras().getString("extra_msg");
            if (extraMessage != null) {
                Log.e(tag, extraMessage);
            }
        }

        dismissHud();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        savedState = savedInstanceState;

        // Both view models are created with requireActivity() and outlive this fragment's view, whose
        // bag is disposed when the payment picker opens over it: their requests get a bag of their own.
        PaymentFlowContext paymentContext = new PaymentFlowContext(AppState.application, new CompositeDisposable());
        // ViewModelProvider returns the existing instance for this activity when there is one and
        // uses the factory only the first time, so this context and its new bag are used only for
        // a freshly created view model.
        PaymentFlowViewModelFactory paymentFactory = new PaymentFlowViewModelFactory(paymentContext);

        paymentFlowViewModel = new ViewModelProvider(requireActivity(), paymentFactory).get(PaymentFlowViewModel.class);

        // Same rule: this repository takes effect only if OrderDetailViewModel is created now, and
        // it then becomes the viewModel.repository that loadOrder and reloadOrder call.
        OrderRepository orderRepository = new OrderRepository(AppState.application, new CompositeDisposable());

        OrderDetailViewModelFactory orderFactory = new OrderDetailViewModelFactory();

        orderFactory.repository = orderRepository;

        orderViewModel = new ViewModelProvider(requireActivity(), orderFactory).get(OrderDetailViewModel.class);

        // A second, separate repository with its own bag, used only for the list view model.
        OrderRepository repository = new OrderRepository(AppState.application, new CompositeDisposable());
        OrderListViewModelFactory factory = new OrderListViewModelFactory(repository);
        orderDetailViewModel = new ViewModelProvider(requireActivity(), factory).get(OrderListViewModel.class);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        savedState = savedInstanceState;

        // Observing with the view's lifecycle owner stops delivery once the view is destroyed.
        // onDestroyView also removes both observers explicitly.
        paymentFlowViewModel.result.observe(getViewLifecycleOwner(), paymentObserver);
        orderViewModel.state.observe(getViewLifecycleOwner(), orderObserver);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Installs the close action that createContentView cleared. It runs again on each start.
        toolbar.setNavigationOnClickListener(new CloseOrderClickListener(this));
        if (this.itemsAdapter != null) {
            RestaurantViewHolder2 viewHolder = this.itemsAdapter.restaurantViewHolder;
        }

        // The HUD is dismissed on every start, for example when the fragment returns to the
        // foreground from a payment app.
        dismissHud();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // onDestroyView disposes this bag, and a disposed CompositeDisposable disposes anything
        // added to it afterwards, so a fresh one is made before new work can be added.
        CompositeDisposable bag = this.disposables;
        if (bag == null || bag.isDisposed()) {
            this.disposables = new CompositeDisposable();
        }

        setStatusBarColor2(R.color.color_set_status_bar_color, true, false);
        hideMainTabBar();

        // The earlier callback is removed before a new one is registered, so repeated resumes
        // leave a single back handler. It is tied to the view's lifecycle owner, so it also goes
        // away with the view.
        if (backCallback != null) {
            backCallback.remove();
        }
        backCallback = new BackPressCallback(this);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);

        // Each resume starts from the retry state with the loading animation hidden.
        retryText.setVisibility(View.VISIBLE);
        loadingAnimation.setVisibility(View.GONE);

        // For both WeChat channels the HUD is dismissed. Only uacWechat reloads the order here.
        // pingppWechat is instead polled at the end of onResume.
        if (orderViewModel.paymentChannel == PaymentMethod.uacWechat || orderViewModel.paymentChannel == PaymentMethod.pingppWechat) {
            dismissHud();

            if (orderViewModel.paymentChannel == PaymentMethod.uacWechat) {
                reloadOrder();
            }
        }

        // Returning from the Alipay app through the unified payment plugin.
        if (getActivity() != null && getActivity().getIntent() != null && orderViewModel.paymentChannel != null && orderViewModel.paymentChannel.id().contains("uac_")) {
            Uri data = getActivity().getIntent().getData();
            // This block does not skip the map resume and the poll scheduling further down in
            // onResume.
            if (data != null && data.toString().contains("backfromalipay")) {
                // Outcomes: no errCode shows the notice card. errCode "0000" reloads the order.
                // Any other errCode with an errStr shows a toast, logs it and shows the notice
                // card. Any other errCode without an errStr does nothing here.
                String errCode = data.getQueryParameter("errCode");
                String errStr = data.getQueryParameter("errStr");
                if (errCode == null) {
                    dismissHud();

                    noticeCard.setVisibility(View.VISIBLE);
                } else if (errCode.equalsIgnoreCase("0000")) {
                    reloadOrder();
                } else if (errStr != null) {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), errStr, Toast.LENGTH_LONG).show();
                    }

                    Log.e(logTag, errStr);

                    noticeCard.setVisibility(View.VISIBLE);
                }
            }
        }

        // Resumes the map inside the adapter's restaurant holder when one has been built.
        if (this.itemsAdapter != null) {
            RestaurantViewHolder2 viewHolder = this.itemsAdapter.restaurantViewHolder;
            if (viewHolder != null) {
                MapView mapView = viewHolder.mapView;
                if (mapView != null) {
                    mapView.onResume();
                }
            }
        }

        // Polling starts at once, with a delay of 0, when a loaded order is successful, or when an
        // order is loaded and the channel is pingppWechat. onPause cancels it.
        if (orderViewModel != null && orderViewModel.order != null && orderViewModel.order.getPageStatus() == PageStatus.successful) {
            schedulePoll(true);
        } else if (orderViewModel != null && orderViewModel.order != null && orderViewModel.paymentChannel == PaymentMethod.pingppWechat) {
            schedulePoll(true);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        if (this.itemsAdapter != null) {
            RestaurantViewHolder2 viewHolder = this.itemsAdapter.restaurantViewHolder;
            if (viewHolder != null) {
                MapView mapView = viewHolder.mapView;
                if (mapView != null) {
                    // Pauses the restaurant map when the adapter and its holder exist.
                    mapView.onPause();
                }
            }
        }

        // Cancels any pending poll. The same pollRunnable instance is posted by schedulePoll, so
        // removeCallbacks matches it.
        mainHandler.removeCallbacks(pollRunnable);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.itemsAdapter != null) {
            RestaurantViewHolder2 viewHolder = this.itemsAdapter.restaurantViewHolder;
            if (viewHolder != null) {
                MapView mapView = viewHolder.mapView;
                if (mapView != null) {
                    // The map's state goes into the fragment's own outState Bundle.
                    mapView.onSaveInstanceState(outState);
                }
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        if (this.itemsAdapter != null) {
            RestaurantViewHolder2 viewHolder = this.itemsAdapter.restaurantViewHolder;
        }
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        if (this.itemsAdapter != null) {
            RestaurantViewHolder2 viewHolder = this.itemsAdapter.restaurantViewHolder;
            if (viewHolder != null) {
                MapView mapView = viewHolder.mapView;
                if (mapView != null) {
                    // Passes low-memory signals on to the map.
                    mapView.onLowMemory();
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (this.itemsAdapter != null) {
            RestaurantViewHolder2 viewHolder = this.itemsAdapter.restaurantViewHolder;
            if (viewHolder != null) {
                MapView mapView = viewHolder.mapView;
                if (mapView != null) {
                    // The map is destroyed only here, with the fragment. The adapter and its
                    // holder are kept across view recreation along with rootView, so onDestroyView
                    // leaves them alone.
                    mapView.onDestroy();
                }
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Ends this view's subscriptions. onResume creates a fresh bag the next time the fragment
        // resumes.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }

        // Removing the observers is wrapped so that an exception here is only printed and the view
        // teardown continues.
        try {
            orderViewModel.state.removeObserver(orderObserver);
            paymentFlowViewModel.result.removeObserver(paymentObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A ViewGroup refuses a child that already has a parent, so the retained rootView is
        // detached here to let createContentView return it into a new container.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /**
     * Fetches the order again by number, like loadOrder's existing-order path but with callback
     * number 1 instead of 0. Without an order number it does nothing.
     */
    public final void reloadOrder() {
        String number = this.orderNumber;
        if (number == null) {
            return;
        }

        OrderDetailViewModel viewModel = orderViewModel;
        OrderDetailCallback callback = new OrderDetailCallback(viewModel, 1);
        viewModel.repository.getOrder(number, callback);
    }

    /**
     * With an order number, only the order is fetched. Without one, this is a new checkout:
     * payment and order state are cleared, then the deal, restaurant, payment info for one,
     * vouchers, voucher info and terms are requested together. Nothing is fetched when
     * reservationId is null.
     */
    public final void loadOrder() {
        String number = orderNumber;
        if (number != null) {
            OrderDetailViewModel viewModel = orderViewModel;
            OrderDetailCallback callback = new OrderDetailCallback(viewModel, 0);
            viewModel.repository.getOrder(number, callback);
        } else {
            // Payment state is reset before the order view model, and both are reset even when
            // reservationId is null, so a checkout without an id starts empty and stays empty.
            paymentFlowViewModel.reset();
            OrderDetailViewModel viewModel = orderViewModel;
            Integer id = this.reservationId;
            Integer code = this.reservationCode;
            viewModel.reset();
            if (id != null) {
                OrderDetailCallback dealCallback = new OrderDetailCallback(viewModel, 5);
                OrderRepository repository = viewModel.repository;
                repository.getDealInformation(id, dealCallback);
                repository.getRestaurant(code, new OrderDetailCallback(viewModel, 6));
                // Payment info is requested for page 1, with null in the first and last arguments.
                Integer page = 1;
                OrderDetailCallback voucherCallback = new OrderDetailCallback(viewModel, 7);
                viewModel.repository.getPaymentInfo(null, id, code, page, null, voucherCallback);
                // getVouchers takes (code, id) but getVoucherInfo takes (id, code). Keep each
                // call in the order its method declares.
                repository.getVouchers(code, id, new OrderDetailCallback(viewModel, 8));
                repository.getVoucherInfo(id, code, new OrderDetailCallback(viewModel, 9));
                // Terms are requested without any reservation arguments.
                repository.getTermsAndConditions(new OrderDetailCallback(viewModel, 10));
            }
        }
    }

    /**
     * Starts the payment SDK for the view model's current channel. A null response or a detached
     * fragment does nothing.
     */
    public final void launchPayment(@Nullable JsonObject response) {
        if (response == null || getActivity() == null) {
            return;
        }

        PaymentMethod method = orderViewModel.paymentChannel;
        // Stripe is presented through AppState.mapHelper. The same helper receives the prepared
        // sheet in startStripePayment.
        if (method == PaymentMethod.stripe) {
            AppState.mapHelper.presentPayment();
        } else {
            if (method == null) {
                dismissHud();
                return;
            }

            // Channels with the "uac_" prefix go through UnionPay's unified checkout.
            if (method.id().contains("uac_")) {
                try {
                    switch (method) {
                        case uacUnionPay:
                            // UnionPay: appPayRequest holds JSON text whose "tn" value is passed
                            // to startPay. For example, {"tn":"X"} yields "X". A missing "tn"
                            // makes the JSON lookup throw, and the catch below dismisses the HUD.
                            JsonElement payRequest = response.get("appPayRequest");
                            if (payRequest == null) {
                                return;
                            }

                            String payload = new JSONObject(payRequest.getAsString()).get("tn").toString();

                            UPPayAssistEx.startPay(getContext(), null, null, payload, "00");
                            return;

                        case uacAlipay:
                            // Alipay requires its app package. checkAppInstalled shows the toast
                            // and resets the UI itself when it is missing. The request then
                            // carries the appPayRequest text as its pay data.
                            if (!checkAppInstalled("com.eg.android.AlipayGphone")) {
                                return;
                            }

                            UnifyPayRequest request = new UnifyPayRequest();
                            request.payChannel = "04";
                            request.payData = response.get("appPayRequest").getAsString();

                            UnifyPayPlugin.getInstance(getContext()).sendPayRequest(request);
                            return;

                        case uacWechat:
                            // WeChat requires its app and opens a mini program whose path carries
                            // the reservation id, book id, channel id, payment uuid and a fixed
                            // "unionpay" provider. For example, id 42 and book id "B1" give
                            // "/profile/booking-detail?resv_id=42&resv_code=B1&pay_method=…". A
                            // null order or payment throws and is caught below.
                            if (!checkAppInstalled("com.tencent.mm")) {
                                return;
                            }

                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = "YOUR_MINI_PROGRAM_ID";

                            // Locale.US keeps the %d digits in ASCII whatever the device locale
                            // is.
                            String params = String.format(Locale.US, "resv_id=%d&resv_code=%s&pay_method=%s&pay_uuid=%s&pay_provider=%s&directPay=1", orderViewModel.order.getId(), orderViewModel.order.getBookId(), method.id(), orderViewModel.order.getPayment().getUuid(), "unionpay");
                            req.path = "/profile/booking-detail?".concat(params);
                            req.miniprogramType = 0;

                            AppUtils.wxApi.sendReq(req);
                            return;

                        // Any other "uac_" channel returns without dismissing the HUD.
                        default:
                            return;
                    }
                } catch (Exception e) {
                    dismissHud();
                    e.printStackTrace();
                    return;
                }
            }

            // Every remaining channel gets the whole response serialized to JSON text and handed
            // to Ping++. Its result is handled in onActivityResult, which accepts
            // Pingpp.REQUEST_CODE_PAYMENT.
            String payload = new JsonSerializer().toJson(response);

            Pingpp.useSEPay(true);
            Pingpp.createPayment(getActivity(), payload);
        }
    }

    /**
     * Posts pollRunnable on the main thread, at once when immediate is true and after 3000 ms
     * otherwise. Pending posts are removed first, so at most one run is queued. It does nothing
     * without a context or when detached.
     */
    public final void schedulePoll(boolean immediate) {
        if (getContext() == null || isDetached()) return;

        mainHandler.removeCallbacks(pollRunnable);
        mainHandler.postDelayed(pollRunnable, immediate ? 0 : 3000);
    }

    /**
     * Returns true when the package is installed. When it is not, the HUD is dismissed, the UI
     * returns to the retry state and a long toast is shown before returning false. Without a
     * context it returns false with no feedback.
     */
    public final boolean checkAppInstalled(String packageName) {
        if (getContext() == null) {
            return false;
        }

        if (AppUtils.isPackageInstalled(getContext(), packageName)) {
            return true;
        }

        dismissHud();

        retryText.setVisibility(View.VISIBLE);
        loadingAnimation.setVisibility(View.GONE);

        Toast.makeText(getContext(), R.string.make_text, Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * Prepares the Stripe payment sheet from paymentFlowViewModel.stripeInfo and does nothing when
     * that is null. With showLoading true the HUD is shown first.
     */
    public final void startStripePayment(boolean showLoading) {
        if (paymentFlowViewModel.stripeInfo == null) {
            return;
        }

        if (showLoading) {
            showHud(Boolean.FALSE);
        }

        try {
            // PaymentConfiguration is initialised with the publishable key on every call, before
            // the sheet is configured.
            PaymentConfiguration.init(getContext(), paymentFlowViewModel.stripeInfo.getPublishableKey());

            getContext().getColor(R.color.color_foreground_color_span_4);

            DCRegionModel region = AppState.region;

            // The billing country is the current region's ISO code, or null when no region is set.
            String countryCode = (region != null) ? region.getIsoCode() : null;

            PaymentSheet.CustomerConfiguration customerInfo = new PaymentSheet.CustomerConfiguration(
                    paymentFlowViewModel.stripeInfo.getCustomer(),
                    paymentFlowViewModel.stripeInfo.getEphemeralKey()
            );
            PaymentSheet.Address phoneInfo = new PaymentSheet.Address(null, countryCode, null, null, null, null);
            PaymentSheet.BillingDetails billingInfo = new PaymentSheet.BillingDetails(phoneInfo, null, null, null);

            PaymentSheet.Configuration paymentParams = new PaymentSheet.Configuration.Builder(getString(R.string.app_name))
                    .customer(customerInfo)
                    .defaultBillingDetails(billingInfo)
                    .build();

            // The payment intent, the configuration and a FragmentNavigation built with
            // showLoading are handed to AppState.mapHelper. launchPayment later calls
            // presentPayment on the same helper.
            AppState.mapHelper.preparePayment(paymentFlowViewModel.stripeInfo.getPaymentIntent(), paymentParams, new FragmentNavigation(this, showLoading, 2));
        } catch (Exception e) {
            e.printStackTrace();
            showError(null);
        }
    }

    public final void showCancelDialog() {
        // Returns without a context, when not added, or without an order number.
        if (getContext() == null || !isAdded() || this.orderNumber == null) {
            return;
        }

        // Asks for confirmation and passes PayOrderCallback as the answer handler.
        DCBaseFragment.showConfirmDialog(getContext(), getString(R.string.show_confirm_dialog_4), null, getString(R.string.show_confirm_dialog),
                getString(R.string.dcorder_fragment), Boolean.TRUE, new PayOrderCallback(this));
    }

    /**
     * The HUD is dismissed even when there is no context to show the toast. A null or empty
     * message is replaced by the generic message string.
     */
    public final void showError(String message) {
        dismissHud();

        if (getContext() == null) {
            return;
        }

        if (message == null || message.isEmpty()) {
            message = getString(R.string.message);
        }

        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the privacy policy when isPrivacy is true and the terms and conditions otherwise. A
     * null model, null terms or empty text opens nothing.
     */
    public final void openTerms(DCTermsConditionsResponseModel model, boolean isPrivacy) {
        if (model == null || model.getTerms() == null) {
            return;
        }

        String content = "";

        if (isPrivacy) {
            if (model.getTerms().getPrivacyPolicy() != null) {
                content = model.getTerms().getPrivacyPolicy();
            }
        } else {
            if (model.getTerms().getTermsAndConditions() != null) {
                content = model.getTerms().getTermsAndConditions();
            }
        }

        if (content.isEmpty()) {
            return;
        }

        // The document kind matches the chosen text, so the opened screen knows which legal
        // document it shows.
        LegalDocument document = isPrivacy ? LegalDocument.privacyPolicy : LegalDocument.userAgreement;

        DCPrivacyPolicyFragment fragment = DCPrivacyPolicyFragment.newInstance(content, document, new NoOpPrivacyListener());
        // The legal text screen replaces this one through the base class's replaceFragment, called
        // with TRUE.
        replaceFragment(fragment, null, Boolean.TRUE);
    }

    /**
     * Shows the deal card and binds the deal in the given mode, with a DealSelectionListener for
     * this fragment. A null deal leaves the card as it was.
     */
    public final void bindDealCard(DCDealModel deal, DCDealItemView.DealMode mode) {
        if (deal == null) {
            return;
        }

        dealCard.setVisibility(View.VISIBLE);

        DCDealCardView card = dealCard;
        DealSelectionListener listener = new DealSelectionListener(this);

        card.itemView.bindDeal(mode, deal, listener);
    }

    /**
     * Fills the checkout price rows and the total. It returns early for a null paymentInfo, when
     * the fragment is not added, or when a loaded order is no longer pending. A null order counts
     * as still checking out.
     */
    public final void bindPaymentInfo(DCPaymentInfoModel paymentInfo) {
        if (paymentInfo == null || !isAdded()) {
            return;
        }

        OrderDetail order = orderViewModel.order;
        if (order != null && order.getPageStatus() != PageStatus.pending) {
            return;
        }

        prePayRow.setVisibility(View.GONE);

        DCDealModel deal = orderViewModel.deal;

        if (deal != null) {
            // The pre-pay row shows unless the deal's enablePrePay is explicitly FALSE, since null
            // counts as enabled, and only with a non-empty payment mode text.
            if (!Boolean.FALSE.equals(deal.getEnablePrePay())) {
                if (paymentInfo.getPaymentModeHumanize() != null && !paymentInfo.getPaymentModeHumanize().isEmpty()) {
                    prePayRow.setVisibility(View.VISIBLE);
                    prePayModeText.setText(paymentInfo.getPaymentModeHumanize());
                }
            }
        }

        // Unit price is amount divided by item count. For example, amount 300 and count 3 give
        // 100, shown as currency, formatPrice(100) and " * 3". A non-positive amount or count
        // shows a unit price of 0 but still prints the count.
        if (paymentInfo.getAmount() != null && paymentInfo.getItemCount() != null) {
            double price = paymentInfo.getAmount();
            int count = paymentInfo.getItemCount();

            if (price <= 0 || count <= 0) {
                price = 0;
            } else {
                price /= count;
            }

            priceDetailText.setText(String.format("%s%s * %d", paymentInfo.getCurrency(), AppUtils.formatPrice(price), paymentInfo.getItemCount()));
        } else {
            // Without amount or count, only a deal whose pre-pay is explicitly FALSE gets a line:
            // deal price times its walk-in booking count.
            if (deal != null) {
                if (Boolean.FALSE.equals(deal.getEnablePrePay())) {
                    double p = deal.getDealPrice();
                    Integer c = deal.getWalkInDealBookingCount();

                    priceDetailText.setText(String.format("%s%s * %d", paymentInfo.getCurrency(), AppUtils.formatPrice(p * 1.0), c));
                }
            }
        }

        // The price row is hidden only for a deal that has pre-pay explicitly off.
        if (deal != null && Boolean.FALSE.equals(deal.getEnablePrePay())) {
            priceRow.setVisibility(View.GONE);
        } else {
            priceRow.setVisibility(View.VISIBLE);
        }

        divider.setVisibility(View.VISIBLE);

        // The current amount text, built from the currency and the formatted amount. Both the
        // price row and the total start from it.
        String textContent = UrlBuilder.build(paymentInfo.getCurrency(), AppUtils.formatPrice(paymentInfo.getAmount()));

        // A discount exists when the original and current amounts are both present and differ. The
        // original text comes first, struck through and in its own colour, followed directly by
        // the current amount in another colour. For example, original 120 and amount 100 strike
        // only the characters of the 120 text.
        if (paymentInfo.getOriginalAmount() != null && paymentInfo.getAmount() != null && !paymentInfo.getOriginalAmount().equals(paymentInfo.getAmount())) {
            String originalContent = UrlBuilder.build(paymentInfo.getCurrency(), AppUtils.formatPrice(paymentInfo.getOriginalAmount()));
            String textContent2 = originalContent.concat(textContent);

            SpannableString spanText = new SpannableString(textContent2);
            spanText.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_foreground_color_span_3)), 0, originalContent.length(), 33);
            spanText.setSpan(new StrikethroughSpan(), 0, originalContent.length(), 33);
            spanText.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_foreground_color_span_5)), originalContent.length(), textContent2.length(), 33);

            priceText.setText(spanText);
        } else {
            // With no discount, a deal with pre-pay off and a walk-in count shows deal price times
            // count. For example, 50 and 4 give currency plus formatPrice(200). Every other case
            // shows the current amount text.
            if (deal != null) {
                if (Boolean.FALSE.equals(deal.getEnablePrePay()) && deal.getWalkInDealBookingCount() != null) {
                    double p = deal.getDealPrice();
                    int c = deal.getWalkInDealBookingCount();

                    String formatted = AppUtils.formatPrice(p * c * 1.0);
                    priceText.setText(paymentInfo.getCurrency() + formatted);
                } else {
                    priceText.setText(textContent);
                }
            } else {
                priceText.setText(textContent);
            }
        }

        termsText.setVisibility(View.VISIBLE);
        actionRow.setVisibility(View.VISIBLE);

        // The total is shown unless a deal has pre-pay explicitly off.
        totalText.setVisibility(deal == null || !Boolean.FALSE.equals(deal.getEnablePrePay()) ? View.VISIBLE : View.GONE);

        // Discounted total: the current amount on the first line, then a newline, the
        // text_content2 label, ": " and the original amount. The first line is styled bold at
        // 25dp, and the second line starts at textContent.length() + 1 to skip the newline.
        if (paymentInfo.getOriginalAmount() != null && paymentInfo.getAmount() != null && !paymentInfo.getOriginalAmount().equals(paymentInfo.getAmount())) {
            String amountText = UrlBuilder.build(paymentInfo.getCurrency(), AppUtils.formatPrice(paymentInfo.getOriginalAmount()));
            String textContent2 = textContent + "\n" + getText(R.string.text_content2).toString() + ": " + amountText;

            SpannableString spanText = new SpannableString(textContent2);
            spanText.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_foreground_color_span_4)), 0, textContent.length(), 33);

            Typeface typefaceBold = FontLoader.load(R.font.notosans_bold, getContext());
            if (typefaceBold != null) {
                spanText.setSpan(new TypefaceSpan(typefaceBold), 0, textContent.length(), 33);
            }

            // The second argument true makes the size in dip.
            spanText.setSpan(new AbsoluteSizeSpan(25, true), 0, textContent.length(), 33);
            spanText.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_foreground_color_span)), textContent.length() + 1, textContent2.length(), 33);

            Typeface typefaceBold2 = FontLoader.load(R.font.notosans_semibold, getContext());
            if (typefaceBold2 != null) {
                spanText.setSpan(new TypefaceSpan(typefaceBold2), textContent.length() + 1, textContent2.length(), 33);
            }

            spanText.setSpan(new AbsoluteSizeSpan(13, true), textContent.length() + 1, textContent2.length(), 33);
            // The strikethrough starts two characters after the first ": ", so only the original
            // amount is struck, not the label.
            spanText.setSpan(new StrikethroughSpan(), textContent2.indexOf(": ") + 2, textContent2.length(), 33);

            totalText.setText(spanText);
        } else {
            // With no discount, the same colour, size and bold font are set on the whole view
            // instead of through spans. setTextSize takes sp.
            totalText.setTextColor(getContext().getColor(R.color.color_foreground_color_span_4));
            totalText.setTextSize(25);

            Typeface typefaceBold = FontLoader.load(R.font.notosans_bold, getContext());
            totalText.setTypeface(typefaceBold);
            totalText.setText(textContent);
        }
    }

    /**
     * Shows the validity range only when both start and end are non-empty. Each yyyy-MM-dd value
     * is rewritten as yyyy.MM.dd, and the two are joined by an em dash.
     */
    public final void bindDateRange(OrderDetail order) {
        dateRow.setVisibility(View.GONE);

        if (order.getStartAt() != null && !order.getStartAt().isEmpty()
                && order.getEndAt() != null && !order.getEndAt().isEmpty()) {

            dateRow.setVisibility(View.VISIBLE);

            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy.MM.dd");

                // parse only needs the leading date part to match. On a ParseException the row
                // stays visible with whatever text it had before.
                Date startDate = dateFormat.parse(order.getStartAt());
                Date endDate = dateFormat.parse(order.getEndAt());

                String formattedDate = targetFormat.format(startDate);
                formattedDate = formattedDate + " \u2014 " + targetFormat.format(endDate);

                dateText.setText(formattedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the order's code in the note row when it is non-empty, and hides the row otherwise.
     */
    public final void bindNote(OrderDetail order) {
        noteRow.setVisibility(View.GONE);

        if (order.getCode() != null && !order.getCode().isEmpty()) {
            noteRow.setVisibility(View.VISIBLE);
            noteText.setText(order.getCode());
        }
    }

    public final void bindPaymentMethod(PaymentMethod method, Boolean success) {
        String text;

        // An explicit FALSE hides the row for every status.
        if (Boolean.FALSE.equals(paymentEnabled)) {
            paymentMethodRow.setVisibility(View.GONE);
            return;
        }

        paymentMethodRow.setVisibility(View.VISIBLE);
        paymentMethodRow.setClickable(true);

        // The read-only form, used for paid orders: a capitalized channel name, no arrow, no
        // background, zero right padding and no clicks. method must be non-null here, and the
        // callers above check the channel first.
        if (success) {
            paymentMethodText.setText(AppUtils.capitalize(method.getName(getContext())));
            paymentMethodText.setTextColor(getResources().getColor(R.color.color_foreground_color_span_5));

            paymentMethodText.setFontById(R.font.notosans_regular, getContext());
            paymentMethodText.setPadding(paymentMethodText.getPaddingLeft(), paymentMethodText.getPaddingTop(), 0, paymentMethodText.getPaddingBottom());

            paymentMethodBackground.setBackground(null);

            paymentMethodArrow.setVisibility(View.GONE);
            paymentMethodRow.setClickable(false);
        } else {
            // While choosing, Stripe shows the label of the method selected in the payment flow.
            // None, null, or Stripe with nothing selected falls back to the placeholder string
            // with the other background drawable.
            if (method == null || method == PaymentMethod.none || method == PaymentMethod.stripe) {
                if (method == PaymentMethod.stripe && paymentFlowViewModel.selectedPaymentMethod != null) {
                    text = paymentFlowViewModel.selectedPaymentMethod.getLabel();
                } else {
                    text = null;
                }
            } else {
                text = AppUtils.capitalize(method.getName(getContext()));
            }

            if (text != null && !text.isEmpty()) {
                paymentMethodText.setText(text);
                paymentMethodBackground.setBackground(CompatUtils.loadDrawableById(R.drawable.ic_load_drawable_by_id_7, getContext()));
            } else {
                paymentMethodText.setText(R.string.payment_method_text);
                paymentMethodBackground.setBackground(CompatUtils.loadDrawableById(R.drawable.ic_load_drawable_by_id_9, getContext()));
            }

            paymentMethodText.setTextColor(getResources().getColor(R.color.color_set_color_filter_7));

            paymentMethodText.setFontById(R.font.notosans_semibold, getContext());
            // In the selectable form the right padding is set equal to the left padding, where the
            // read-only form sets it to 0.
            paymentMethodText.setPadding(paymentMethodText.getPaddingLeft(), paymentMethodText.getPaddingTop(), paymentMethodText.getPaddingLeft(), paymentMethodText.getPaddingBottom());

            paymentMethodArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * itemCount counts what the QR section has to show: 1 for an image URL plus 1 for a key. The
     * container is hidden only when the count is 0, for example when there is no QR object at all.
     */
    public final void bindQrCode(OrderDetail order, boolean isDisabled) {
        int itemCount;

        if (order.getQrCode() != null) {
            if (order.getQrCode().getQrcodeUrl() != null && !order.getQrCode().getQrcodeUrl().isEmpty()) {
                // The image is square: screen width minus the image-height dimension, used for
                // both sides of the resize.
                int imageSize = getResources().getDisplayMetrics().widthPixels
                        - getResources().getDimensionPixelSize(R.dimen.dimen_image_height_2);
                qrcodeImage.setVisibility(View.VISIBLE);

                RequestCreator request = Picasso.get().load(order.getQrCode().getQrcodeUrl());
                request.resize(imageSize, imageSize);
                request.centerCrop();
                request.into(qrcodeImage, null);

                itemCount = 1;
            } else {
                qrcodeImage.setVisibility(View.GONE);
                itemCount = 0;
            }

            // The key line is the dcorder_fragment_2 label, a space, then the key.
            if (order.getQrCode() != null && order.getQrCode().getKey() != null && !order.getQrCode().getKey().isEmpty()) {
                itemCount++;

                qrcodeKeyText.setVisibility(View.VISIBLE);

                qrcodeKeyText.setText(getString(R.string.dcorder_fragment_2) + " " + order.getQrCode().getKey());
            } else {
                qrcodeKeyText.setVisibility(View.GONE);
            }
        } else {
            itemCount = 0;
        }

        if (itemCount == 0) {
            qrcodeContainer.setVisibility(View.GONE);
        } else {
            qrcodeContainer.setVisibility(View.VISIBLE);
        }

        // A disabled code is drawn at alpha 128 out of 255 with the overlay shown and the second
        // hint. Otherwise it is fully opaque with the overlay hidden.
        if (isDisabled) {
            qrcodeImage.setImageAlpha(128);

            qrcodeOverlay.setVisibility(View.VISIBLE);

            qrcodeHintText.setText(R.string.qrcode_hint_text_2);
        } else {
            qrcodeImage.setImageAlpha(255);

            qrcodeOverlay.setVisibility(View.GONE);

            qrcodeHintText.setText(R.string.qrcode_hint_text);
        }
    }

    /**
     * Shows the quantity when present, formatted with %d in the default locale. A null quantity
     * hides the row.
     */
    public final void bindGuestCount(OrderDetail order) {
        guestCountRow.setVisibility(View.GONE);

        if (order.getQuantity() != null) {
            guestCountRow.setVisibility(View.VISIBLE);

            guestCountText.setText(String.format("%d", order.getQuantity()));
        }
    }

    /**
     * Needs both the terms and the view model's deal, and returns with termsText unchanged
     * otherwise. The booking button name uses the same title strings as the toolbar, chosen by the
     * deal's pre-pay flag.
     */
    public final void bindTerms(DCTermsConditionsResponseModel terms) {
        DCDealModel deal = orderViewModel.deal;
        if (terms == null || deal == null) {
            return;
        }

        termsText.setVisibility(View.VISIBLE);
        // LinkMovementMethod is what lets the ClickableSpans in this text receive taps.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());

        int resId = Boolean.FALSE.equals(deal.getEnablePrePay()) ? R.string.toolbar_2 : R.string.toolbar;
        String bookButton = getString(resId);

        String privacyLink = getString(R.string.privacy_link);
        String termsLink = getString(R.string.terms_link);

        // The text_2 format must contain both link strings once it is filled in. indexOf finds the
        // first occurrence of each, and the spans are placed there.
        String text = String.format(getString(R.string.text_2), bookButton, privacyLink, termsLink);

        int privacyIndex = text.indexOf(privacyLink);
        int privacyEnd = privacyIndex + privacyLink.length();

        SpannableString spanText = new SpannableString(text);
        spanText.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_foreground_color_span_4)), privacyIndex, privacyEnd, 33);
        // Kind 0 opens the privacy policy and kind 1 the terms and conditions. Each link also gets
        // the link colour through the ForegroundColorSpan before it.
        spanText.setSpan(new TermsLinkSpan(0, terms), privacyIndex, privacyEnd, 33);

        int termsIndex = text.indexOf(termsLink);
        int termsEnd = termsIndex + termsLink.length();

        spanText.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_foreground_color_span_4)), termsIndex, termsEnd, 33);
        spanText.setSpan(new TermsLinkSpan(1, terms), termsIndex, termsEnd, 33);

        termsText.setText(spanText);
    }

    /**
     * The row is hidden first and stays hidden when payment is explicitly off or the deal has
     * pre-pay explicitly off.
     */
    public final void bindVoucher(DCVoucherInfoModel response, List<DCVoucherModel> selectedVouchers, Integer total, OrderDetail order) {
        voucherRow.setVisibility(View.GONE);

        DCDealModel deal = orderViewModel.deal;

        if (Boolean.FALSE.equals(paymentEnabled) || deal != null && Boolean.FALSE.equals(deal.getEnablePrePay())) {
            return;
        }

        // Unpaid order, or no order: the row is shown clickable with an arrow. Without a voucher
        // response it stops there, as it does for every call made from bindOrderState.
        if (order == null || order.getPayment() == null) {
            voucherRow.setClickable(true);

            voucherText.setTextColor(getResources().getColor(R.color.color_set_color_filter_7));
            voucherArrow.setVisibility(View.VISIBLE);

            voucherRow.setVisibility(View.VISIBLE);

            if (response == null) {
                return;
            }

            // The selection listener is attached only when the response marks vouchers as
            // required.
            if (response.getRequired() != null) {
                if (response.getRequired()) {
                    voucherRow.setVisibility(View.VISIBLE);

                    voucherRow.setOnClickListener(new VoucherSelectClickListener(this));
                }
            }

            // Only vouchers flagged as selected count. A null list counts as an empty selection.
            List<DCVoucherModel> selected = new ArrayList<>();
            if (selectedVouchers != null) {
                for (DCVoucherModel v : selectedVouchers) {
                    if (v.isSelected()) {
                        selected.add(v);
                    }
                }
            }

            if (!selected.isEmpty()) {
                if (selected.size() == 1) {
                    DCVoucherModel v = selected.get(0);

                    // A single voucher is described by its price type: none shows its name,
                    // percentage shows "-" price "%" (for example -10%), and fixed shows "-", the
                    // currency and the formatted price. A missing field leaves the previous text.
                    if (v.getDetail() != null && v.getDetail().getPriceType() != null) {
                        switch (v.getDetail().getPriceType()) {
                            case none:
                                if (v.getDetail().getName() != null) {
                                    voucherText.setText(v.getDetail().getName());
                                }
                                break;

                            case percentage:
                                if (v.getDetail().getPrice() != null) {
                                    voucherText.setText("-" + v.getDetail().getPrice() + "%");
                                }
                                break;

                            case fixed:
                                if (v.getDetail().getCurrency() != null && v.getDetail().getPrice() != null) {
                                    voucherText.setText("-" + v.getDetail().getCurrency() + AppUtils.formatPrice(Double.valueOf(v.getDetail().getPrice().floatValue())));
                                }
                                break;

                            default:
                                break;
                        }
                    }
                } else {
                    // Several vouchers show the count and the lowercased size label, with a space
                    // only in English. For example, 3 vouchers give "3 " plus the label in English
                    // and "3" plus the label otherwise.
                    AppLanguage language = PreferenceUtils.getLanguage2(getContext());
                    String space = (language == AppLanguage.english) ? " " : "";

                    voucherText.setText(String.format("%d%s", selected.size(), space + getText(R.string.size).toString().toLowerCase()));
                }

                voucherSelector.setBackground(CompatUtils.loadDrawableById(R.drawable.ic_load_drawable_by_id_9, getContext()));
            } else {
                // With nothing selected, a null or zero total shows voucher_text on one
                // background, and any other total shows voucher_text_2 on the selected-style
                // background.
                if (total == null || total == 0) {
                    voucherText.setText(R.string.voucher_text);
                    voucherSelector.setBackground(CompatUtils.loadDrawableById(R.drawable.ic_load_drawable_by_id_8, getContext()));
                } else {
                    voucherText.setText(R.string.voucher_text_2);
                    voucherSelector.setBackground(CompatUtils.loadDrawableById(R.drawable.ic_load_drawable_by_id_9, getContext()));
                }
            }
        } else {
            // Paid order: the row is shown read-only only when the first voucher has a title. It
            // shows that title times the voucher count, for example "X * 2" for two vouchers.
            if (order.getVouchers() != null && !order.getVouchers().isEmpty() && ((DCVoucherModel) order.getVouchers().get(0)).getDetail().getTitle() != null) {
                voucherRow.setVisibility(View.VISIBLE);
                voucherRow.setClickable(false);
                voucherSelector.setBackground(null);

                voucherText.setText(String.format("%s * %d", ((DCVoucherModel) order.getVouchers().get(0)).getDetail().getTitle(), order.getVouchers().size()));
                voucherText.setTextColor(getResources().getColor(R.color.color_foreground_color_span_5));
                voucherArrow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the formatted paid price when the payment has a non-empty one, and hides the container
     * otherwise.
     */
    public final void bindPrice(OrderDetail order) {
        priceContainer.setVisibility(View.GONE);

        if (order.getPayment() != null && order.getPayment().getFormatPrice() != null && !order.getPayment().getFormatPrice().isEmpty()) {
            priceContainer.setVisibility(View.VISIBLE);
            priceValueText.setText(order.getPayment().getFormatPrice());
        }
    }

    /**
     * The list container is shown when the order has vouchers or a restaurant, and stays hidden
     * when it has neither.
     */
    public final void bindItems(OrderDetail order) {
        if (order == null) {
            return;
        }

        voucherListContainer.setVisibility(View.GONE);

        if ((order.getVouchers() == null || order.getVouchers().isEmpty()) && order.getRestaurant() == null) {
            return;
        }

        voucherListContainer.setVisibility(View.VISIBLE);

        // The first call builds the adapter with the context, saved state, inflater, data and an
        // OrderNavigator, and attaches a vertical layout manager. Later calls only replace the
        // restaurant and vouchers on the same adapter and then call f.
        if (this.itemsAdapter == null) {
            Context context = getContext();
            OrdersAdapter adapter = new OrdersAdapter();

            adapter.context = context;
            adapter.savedState = savedState;
            adapter.inflater = LayoutInflater.from(context);
            adapter.restaurant = order.getRestaurant();
            adapter.vouchers = order.getVouchers();
            adapter.callbacks = new OrderNavigator(this);

            itemsAdapter = adapter;

            LinearLayoutManager layoutManager = new DCLinearLayoutManager();
            layoutManager.setOrientation(RecyclerView.VERTICAL);

            itemsRecyclerView.setLayoutManager(layoutManager);
            itemsRecyclerView.setAdapter(itemsAdapter);
        } else {
            this.itemsAdapter.restaurant = order.getRestaurant();
            this.itemsAdapter.vouchers = order.getVouchers();

            this.itemsAdapter.f();
        }
    }

    /**
     * Bound to the main looper, so the poll runs on the UI thread whichever thread schedules it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A single instance, so removeCallbacks in schedulePoll and onPause can match and cancel
     * whatever is pending.
     */
    public final DelayedRunnable pollRunnable = new DelayedRunnable(23, this);

    /**
     * Built in createContentView and attached in onViewCreated, then removed in onDestroyView.
     */
    public Observer orderObserver;
    public Observer paymentObserver;
    /**
     * The fragment's own subscription bag. onDestroyView disposes it and onResume replaces it when
     * disposed.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * A clickable span that opens legal text: kind 0 opens the privacy policy and any other kind
     * opens the terms and conditions.
     */
    public class TermsLinkSpan extends ClickableSpan {

        public final DCTermsConditionsResponseModel terms;

        public final int kind;

        public TermsLinkSpan(int kind, DCTermsConditionsResponseModel terms) {
            this.kind = kind;
            this.terms = terms;
        }

        @Override
        public final void onClick(@NonNull View view) {
            int kind = this.kind;
            DCTermsConditionsResponseModel terms = this.terms;
            DCOrderFragment fragment = DCOrderFragment.this;
            if (kind != 0) {
                fragment.openTerms(terms, false);
            } else {
                fragment.openTerms(terms, true);
            }
        }

        @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
        public final void updateDrawState(@NonNull TextPaint textPaint) {
            super.updateDrawState(textPaint);
            textPaint.setUnderlineText(false);
        }
    }
}
