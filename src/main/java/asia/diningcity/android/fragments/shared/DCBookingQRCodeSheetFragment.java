/*
 * Shows a bottom sheet with a booking's restaurant, the logged-in member's contact details, the
 * booking's date, time and seat count, and its QR code image. If the reservation already carries a
 * code, onCreateView fills the views and starts a polling timer that fires every four seconds. If
 * it has no code, onCreateView asks the API to create one, passing the reply to
 * BookingQrDetailObserver and keeping that subscription in the shared disposables. populateDetails
 * reads dcReservationModel and dcqrCodeModel, and once the code reports scanned it posts a
 * follow-up runnable for one second later. onStop disposes subscriptions and cancels the timer,
 * onResume recreates them, and onDestroyView cancels the timer and notifies qrCodeReceiver.
 */
package asia.diningcity.android.fragments.shared;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.enums.AnalyticsEvent;
import asia.diningcity.android.DCPureBottomSheetDialogFragment;
import asia.diningcity.android.R;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCQRCodeModel;
import asia.diningcity.android.model.DCReservationModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.viewmodels.MatomoTracker;
import asia.diningcity.android.callbacks.DCBookingQRCodeActionListener;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import imaging.ImageOptions;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonElement;
import app.rx.android.SchedulerHolder;
import io.reactivex.rxjava3.observers.DisposableObserver;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import transforms.ImageTransformation;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Timer;

/**
 * Callers must set dcReservationModel before the view is created, because onCreateView and
 * populateDetails read it without a null check; qrCodeReceiver may stay null.
 */
public class DCBookingQRCodeSheetFragment extends DCPureBottomSheetDialogFragment {

    public final String tag = DCBookingQRCodeSheetFragment.class.getSimpleName();
    public View rootView;

    public DCReservationModel dcReservationModel;

    public LinearLayout layoutHeader;
    public CFTextView tvRestaurantName;

    public LinearLayout layoutScannedOverlay;
    public ImageView imgQRCode;

    public RoundedImageView imgAvatar;
    public CFTextView tvName;
    public CFTextView tvEmail;
    public CFTextView tvMobile;
    public CFTextView tvDate;
    public CFTextView tvTime;
    public CFTextView tvSeats;

    /**
     * Optional; when set, it is called every time the view is destroyed, not only after a
     * check-in.
     */
    public DCBookingQRCodeActionListener qrCodeReceiver;

    /**
     * The code on display, taken from the reservation at view creation; onResume restarts polling
     * only while this is non-null.
     */
    public DCQRCodeModel dcqrCodeModel;
    /**
     * The repeating timer from startPolling; only one is kept at a time, and onStop and
     * onDestroyView cancel it.
     */
    public Timer qrCodePoller;

    public ApiClient apiClient;
    /**
     * Holds the API subscriptions; onStop disposes it and onResume replaces it, because a disposed
     * CompositeDisposable also disposes anything added to it later.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The show listener is set here, before the dialog is first shown, so it also runs on the
        // first display.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener());
        return dialog;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The inflated view is kept on the fragment and reused, so view binding and the first load
        // or API request run only on the first creation.
        if (rootView == null) {
            // UI Binding
            rootView = inflater.inflate(R.layout.fragment_sheet_booking_qrcode, container, false);

            layoutHeader = rootView.findViewById(R.id.layout_header);
            tvRestaurantName = rootView.findViewById(R.id.tv_restaurant_name);

            layoutScannedOverlay = rootView.findViewById(R.id.layout_scanned_overlay);
            imgQRCode = rootView.findViewById(R.id.img_qr_code);

            imgAvatar = rootView.findViewById(R.id.img_avatar);
            tvName = rootView.findViewById(R.id.tv_name);
            tvEmail = rootView.findViewById(R.id.tv_email);
            tvMobile = rootView.findViewById(R.id.tv_mobile);
            tvDate = rootView.findViewById(R.id.tv_date);
            tvTime = rootView.findViewById(R.id.tv_time);
            tvSeats = rootView.findViewById(R.id.tv_seats);

            // Tints the header's existing background red with SRC_ATOP, which keeps the drawable's
            // shape and alpha; this is skipped when there is no background or the fragment is
            // detached.
            final Drawable drawable = layoutHeader.getBackground();
            if (drawable != null && getContext() != null) {
                final int color = getContext().getColor(R.color.dcRed);
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                layoutHeader.setBackground(drawable);
            }

            apiClient = ApiClient.getInstance(getContext());
            // If the reservation has a code, the sheet shows it at once; if not, a creation
            // request is sent only when the booking has an id, and otherwise the views stay
            // unfilled.
            dcqrCodeModel = dcReservationModel.getQrCode();

            if (dcqrCodeModel != null) {
                populateDetails();
                startPolling();
            } else {
                if (dcReservationModel.getId() != null) {
                    final Integer bookingId = dcReservationModel.getId();
                    apiClient.prepareRequest();

                    // request body: {"qr_code": {"args": {"book_id": <id>}}}
                    final HashMap<String, Object> body = new HashMap<>();
                    final JsonObject qrCode = new JsonObject();
                    final JsonObject args = new JsonObject();
                    final JsonElement bookingIdValue = bookingId == null ? JsonNull.INSTANCE : new JsonPrimitive(bookingId);
                    args.add("book_id", bookingIdValue);
                    qrCode.add("args", args);
                    body.put("qr_code", qrCode);

                    // The request runs on the io scheduler, and its result is delivered on
                    // SchedulerHolder's scheduler to BookingQrDetailObserver, which is given this
                    // fragment.
                    final DisposableObserver observer = apiClient.service
                            .createQRCodeRx(apiClient.headers, apiClient.params, body)
                            .subscribeOn(Schedulers.io())
                            .observeOn(SchedulerHolder.getScheduler())
                            .subscribeWith(new BookingQrDetailObserver(this));
                    // Adding the observer to disposables ties the request to onStop, which
                    // disposes it if the sheet stops before a reply arrives.
                    disposables.add(observer);
                }
            }
        } else {
            // On reuse, the kept view may still be attached to its previous container; removing it
            // first avoids the exception Android throws when a view that has a parent is added
            // again.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * Fills the views from dcReservationModel, the stored logged-in member and dcqrCodeModel. A
     * null field leaves its view's previous text in place, except email and mobile, which are
     * hidden when blank.
     */
    public final void populateDetails() {
        if (dcReservationModel.getRestaurant() != null && dcReservationModel.getRestaurant().getName() != null) {
            tvRestaurantName.setText(dcReservationModel.getRestaurant().getName());
        }

        final DCMemberModel loggedInUser = PreferenceUtils.getLoggedInUser(getContext());
        if (loggedInUser != null) {
            // A full name needs both parts non-blank: first name Ann and last name Lee give "Ann
            // Lee". A blank part falls back to the nickname, and with no nickname the name view
            // keeps its text.
            if (loggedInUser.getFirstName() != null && !loggedInUser.getFirstName().trim().isEmpty() && loggedInUser.getLastName() != null && !loggedInUser.getLastName().trim().isEmpty()) {
                tvName.setText(loggedInUser.getFirstName() + " " + loggedInUser.getLastName());
            } else if (loggedInUser.getNickname() != null) {
                tvName.setText(loggedInUser.getNickname());
            }

            if (loggedInUser.getEmail() != null && !loggedInUser.getEmail().trim().isEmpty()) {
                tvEmail.setText(loggedInUser.getEmail());
                tvEmail.setVisibility(View.VISIBLE);
            } else {
                tvEmail.setVisibility(View.GONE);
            }

            if (loggedInUser.getMobile() != null && !loggedInUser.getMobile().trim().isEmpty()) {
                tvMobile.setText(loggedInUser.getMobile());
                tvMobile.setVisibility(View.VISIBLE);
            } else {
                tvMobile.setVisibility(View.GONE);
            }

            // Requests a server-resized avatar at the avatar_medium size, then resizes it,
            // center-crops it and applies the oval transformation on the device.
            if (loggedInUser.getAvatarUrl() != null) {
                final int size = getResources().getDimensionPixelSize(R.dimen.avatar_medium);
                final ImageOptions imageOptions = new ImageOptions();
                imageOptions.setCornerRadius(2.1311665E09F);
                imageOptions.oval = true;
                final ImageTransformation imageTransformation = new ImageTransformation(imageOptions);
                final RequestCreator requestCreator = Picasso.get()
                        .load(AppUtils.buildResizedImageUrl(size, size, loggedInUser.getAvatarUrl()));
                requestCreator.resize(size, size);
                requestCreator.centerCrop();
                requestCreator.transform(imageTransformation);
                requestCreator.into(imgAvatar, null);
            }
        }

        if (dcReservationModel.getFormattedDate() != null) {
            tvDate.setText(dcReservationModel.getFormattedDate());
        }

        // show booking time if it is set.
        if (dcReservationModel.getFormattedTime() != null && !dcReservationModel.getFormattedTime().isEmpty()) {
            tvTime.setText(dcReservationModel.getFormattedTime());
        }

        if (dcReservationModel.getReservationSeats() != null) {
            tvSeats.setText(String.valueOf(dcReservationModel.getReservationSeats()));
        }

        if (dcqrCodeModel != null) {
            // The QR part runs only while the fragment is attached, because getResources below
            // needs a context.
            if (getContext() != null) {
                if (dcqrCodeModel.getQrcodeUrl() != null) {
                    // resize qr code
                    final int size = getResources().getDimensionPixelSize(R.dimen.qr_code_size);
                    final RequestCreator requestCreator = Picasso.get()
                            .load(dcqrCodeModel.getQrcodeUrl());
                    requestCreator.resize(size, size);
                    // centerInside keeps the whole code inside the square without cropping its
                    // edges.
                    requestCreator.centerInside();
                    requestCreator.into(imgQRCode, null);
                }

                if (dcqrCodeModel.getScanned() != null) {
                    // When the code is not scanned the overlay is set to INVISIBLE rather than
                    // GONE, so it keeps its space in the layout.
                    layoutScannedOverlay.setVisibility(dcqrCodeModel.getScanned() == true ? View.VISIBLE : View.INVISIBLE);

                    // once scanned, run the follow-up after 1 second
                    if (dcqrCodeModel.getScanned()) {
                        // A new Handler posts on the calling thread's looper; the runnable holds
                        // this fragment and runs 1000 ms later.
                        new Handler().postDelayed(new BookingQrCodeFetchRunnable(this), 1000);
                    }
                }
            }
        }
    }

    /**
     * Any running timer is cancelled before a new one is made, because a cancelled java.util.Timer
     * cannot be scheduled again and two live timers would poll twice.
     */
    public final void startPolling() {
        if (qrCodePoller != null) {
            qrCodePoller.cancel();
        }

        qrCodePoller = new Timer();
        // The first poll runs at once (delay 0), then every 4000 ms at a fixed rate, on the
        // Timer's own background thread rather than the main thread.
        qrCodePoller.scheduleAtFixedRate(new BookingQrCodePollTask(this), 0, 1000 * 4);
    }

    /** The booking is checked in: the sheet closes, and onDestroyView hands the code to the receiver. */
    public final void onCheckedIn() {
        dismiss();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        // Cancelling here stops polls once the view is gone. The receiver gets the code held on
        // the reservation, which is not necessarily dcqrCodeModel.
        if (qrCodePoller != null) {
            qrCodePoller.cancel();
        }

        if (qrCodeReceiver != null) {
            qrCodeReceiver.onBookingQRCodeDismissed(dcReservationModel.getQrCode());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Replaces the set that onStop disposed, so requests added later are not disposed the
        // moment they are added.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }

        // Polling restarts only when a code was known at view creation or has been set since.
        if (dcqrCodeModel != null) {
            startPolling();
        }

        // The screen view is reported on every resume, not only on the first display.
        final MatomoTracker tracker = MatomoTracker.getInstance();
        AdapterUtils.applyId(AnalyticsEvent.screenBookingQRCode, tracker, this.tag)
                .trackScreen(AnalyticsEvent.screenBookingQRCode.id());
    }

    @Override
    public final void onStop() {
        super.onStop();

        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }

        // onResume starts polling again when a code is known.
        if (qrCodePoller != null) {
            qrCodePoller.cancel();
        }
    }
}
