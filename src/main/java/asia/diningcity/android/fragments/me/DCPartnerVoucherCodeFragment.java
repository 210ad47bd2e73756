/*
 * Lets a user enter a partner voucher code and shows the redemption outcome in a dialog.
 * createContentView builds the view once: it loads the partner's background image scaled to the
 * screen, wires a text watcher and a redeem click listener, and starts the redeem button disabled.
 * showRedeemResult is a static helper that builds a non-cancelable dialog showing either the
 * upgraded membership tier or the server's error message. disposables lives only between onResume
 * and onPause, where it is created and disposed. partner is read without a null check during view
 * creation, so it must be assigned first.
 */
package asia.diningcity.android.fragments.me;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import app.enums.AnalyticsEvent;
import app.platform.util.CompatUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCPartnerModel;
import asia.diningcity.android.model.DCPartnerRedeemResponseModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.viewmodels.MatomoTracker;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

public class DCPartnerVoucherCodeFragment extends DCBaseFragment {
    public View rootView;
    public LinearLayout layoutContent;
    public Toolbar toolbar;
    public ImageView imageViewBackground;
    public CFEditText editTextCode;
    public CFTextView buttonRedeem;
    
    public DCPartnerModel partner;
    public ApiClient apiClient;
    
    /**
     * Disposed in onPause and recreated in onResume, so subscriptions added to it last only while
     * the screen is resumed.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public int retryCount = 0;
    
    
    
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused; a later call only detaches it from its previous
        // parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_partner_voucher_code, container, false);
            layoutContent = rootView.findViewById(R.id.layout_content);
            toolbar = rootView.findViewById(R.id.toolbar);
    
            ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
            //noinspection ConstantConditions
            ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle(null);
    
            NestedScrollView scrollView = rootView.findViewById(R.id.layout_scroll_view);
            imageViewBackground = rootView.findViewById(R.id.image_view_background);
    
            if (partner.getBgVisualUrl() != null && !partner.getBgVisualUrl().isEmpty()) {
                // The image is resized to the screen's pixel size, and centerInside keeps its
                // aspect ratio within those bounds.
                int width = getResources().getDisplayMetrics().widthPixels;
                int height = getResources().getDisplayMetrics().heightPixels;
        
                RequestCreator request = Picasso.get().load(partner.getBgVisualUrl());
                request.resize(width, height);
                request.centerInside();
                request.into(imageViewBackground, null);
            }
    
            editTextCode = rootView.findViewById(R.id.edit_text_code);
            editTextCode.addTextChangedListener(new VoucherCodeTextWatcher(this));
    
            buttonRedeem = rootView.findViewById(R.id.text_view_button);
            buttonRedeem.setOnClickListener(new VoucherRedeemClickListener(this));
    
            // The button starts disabled and at half opacity.
            buttonRedeem.setEnabled(false);
            buttonRedeem.setAlpha(0.5f);
    
            // The insets listener is attached only on API level 30 (R) and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                layoutContent.setOnApplyWindowInsetsListener(new VoucherInsetsListener(this));
            }
    
            apiClient = ApiClient.getInstance(getContext());
        }
        else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
    
        return rootView;
    }
    
    
    /**
     * Static so that a callback can pass in the fragment; it returns at once if the fragment is no
     * longer attached to a context.
     */
    public static void showRedeemResult(final DCPartnerVoucherCodeFragment fragment, final DCPartnerRedeemResponseModel redeemResponse) {
        if (fragment.getContext() == null) {
            return;
        }
    
        final Dialog dialog = new Dialog(fragment.getContext());
        dialog.setContentView(R.layout.dialog_partner_voucher_code_status);
    
        final LinearLayout dialogContent = dialog.findViewById(R.id.layout_dialog_content);
        // The dialog is the screen width minus padding_size_32; for example, a 1080 px screen with
        // a 96 px dimension gives 984 px.
        final int width = fragment.getContext().getResources().getDisplayMetrics().widthPixels - fragment.getContext().getResources().getDimensionPixelSize(R.dimen.padding_size_32);
        dialogContent.getLayoutParams().width = width;
        final TextView textViewTitle = dialog.findViewById(R.id.text_view_title);
        final ImageView imageViewTitle = dialog.findViewById(R.id.image_view_image);
        final TextView textViewMessage = dialog.findViewById(R.id.text_view_message);
        final TextView textViewAction = dialog.findViewById(R.id.text_view_action);
    
        final String redirectUrl = redeemResponse.getResolvedRedirectLink();
    
        textViewAction.setOnClickListener(new VoucherRedeemClickListener2(fragment, dialog, redeemResponse, redirectUrl));
    
        // The success layout needs a partner batch with an upgrade level; the title, message and
        // action text are set only when the response also has an id.
        if (redeemResponse.getPartnerBatch() != null && redeemResponse.getPartnerBatch().getUpgradeLevel() != null) {
            if (fragment.getContext() == null) {
                return;
            }
        
            String level = "";
            int drawableId = 0;
        
            // Any level other than gold, diamond or jade is shown as black.
            switch (redeemResponse.getPartnerBatch().getUpgradeLevel()) {
                case "gold": {
                    level = fragment.getString(R.string.gold);
                    drawableId = R.drawable.icon_partner_voucher_gold;
                    break;
                }
                case "diamond": {
                    level = fragment.getString(R.string.diamond);
                    drawableId = R.drawable.icon_partner_voucher_diamond;
                    break;
                }
                case "jade": {
                    level = fragment.getString(R.string.jade);
                    drawableId = R.drawable.icon_partner_voucher_jade;
                    break;
                }
                default: {
                    level = fragment.getString(R.string.black);
                    drawableId = R.drawable.icon_partner_voucher_black;
                    break;
                }
            }
        
            imageViewTitle.setImageDrawable(CompatUtils.loadDrawableById(drawableId, fragment.getContext()));
        
            if (redeemResponse.getId() != null) {
                String voucherRedeemSucceed = fragment.getString(R.string.partner_voucher_redeem_success_description2);
            
                textViewTitle.setText(R.string.partner_voucher_redeem_success);
                textViewMessage.setText(String.format(voucherRedeemSucceed, level));

                textViewAction.setText(fragment.getString(R.string.upgrade_videos));
            }
        }
        else if (redeemResponse.getErrorMessage() != null) {
            textViewTitle.setText(R.string.oops);
            textViewMessage.setText(redeemResponse.getErrorMessage());

            textViewAction.setText(fragment.getString(R.string.got_it));
        }
    
        // The dialog cannot be dismissed with back or an outside tap, so it closes only through
        // textViewAction's listener.
        dialog.setCancelable(false);
        dialog.show();
    }
    
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
    
    
    @Override
    public void onResume() {
        super.onResume();
    
        // The screen label is always tracked; a view event carrying the partner id is sent when
        // the id is known, and a plain screen view otherwise.
        MatomoTracker.getInstance().trackLabel("DCPartnerVoucherCodeFragment", AnalyticsEvent.screenSponsorUpgradePoints.id());
    
        if (partner != null && partner.getId() != null) {
            MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenSponsorUpgradePoints.id(), AnalyticsEvent.screenView.id(), String.format("id: %d", partner.getId()), null);
        }
        else {
            MatomoTracker.getInstance().trackScreen(AnalyticsEvent.screenSponsorUpgradePoints.id());
        }
    
        // A container disposed by onPause cannot accept new disposables, so a fresh one replaces
        // it.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        
        setStatusBarColor2(R.color.colorGrayScale100, true, true);
    }
    
    
    @Override
    public void onPause() {
        super.onPause();
    
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }
    
    
    @Override
    public void onStart() {
        super.onStart();
    
        // ToolbarNavigationSetter is posted to the main looper 500 ms after each start.
        new Handler(Looper.getMainLooper()).postDelayed(new ToolbarNavigationSetter(this), 500L);
    }
}
