/*
 * Drives the booking-share screen from the view model's ShareState LiveData, reaching every view,
 * the view model, the HUD and navigation through the one fragment it is built with. A ready state
 * fills the share card, the option buttons and the part of the screen that depends on whether the
 * booking is for a deal, an event or a restaurant. A selectShareOption state is rewritten as a
 * ProcessingState and pushed back into the same LiveData. onChanged then sees it again and
 * dispatches on the chosen option: save to the gallery, a WeChat mini program, Moments, or the
 * system share chooser. Error and shareDone states end in a toast.
 */
package asia.diningcity.android.ui.share.booking;

import app.ui.UrlBuilder;

import app.enums.AppLanguage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.deals.DCShareMomentsFragment;
import asia.diningcity.android.fragments.events.DCEventShareRestaurantFragment;
import asia.diningcity.android.model.DCBookingShareInfoModel;
import asia.diningcity.android.ui.share.DCShareOptionsView;
import asia.diningcity.android.ui.share.booking.viewmodels.ErrorState;
import asia.diningcity.android.ui.share.booking.viewmodels.ProcessingState;
import asia.diningcity.android.ui.share.booking.viewmodels.ReadyState;
import asia.diningcity.android.ui.share.booking.viewmodels.ShareState;
import asia.diningcity.android.utilities.ImageUtils;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.PreferenceUtils;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Observer handling all share state transitions
 */
class BookingShareObserver implements Observer<ShareState> {

    /**
     * Owning screen; the observer keeps no state of its own, so everything it reads or changes
     * lives on this fragment or its view model.
     */
    public final DCBookingShareFragment fragment;

    public BookingShareObserver(DCBookingShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ShareState shareState) {
        // A null state, or one without a status, is ignored, so pushing null into the LiveData
        // changes nothing on screen.
        if (shareState == null || shareState.getStatus() == null) return;

        // Each status is cast to the state subclass its handler expects; a status without a case
        // here is ignored.
        switch (shareState.getStatus()) {
            case ready:
                handleReadyState((ReadyState) shareState);
                break;
            case selectShareOption:
                handleWaitingInputState();
                break;
            case processing:
                handleProcessingState((ProcessingState) shareState);
                break;
            // error and shareDone both end in the same toast.
            case error:
            case shareDone:
                handleErrorState((ErrorState) shareState);
                break;
        }
    }

    private void handleReadyState(ReadyState state) {
        // Without share info nothing is bound and the views keep whatever they showed before.
        if (state.shareInfo == null) {
            return;
        }

        // The binders below call fragment.getResources() and getContext(), which need an attached
        // fragment, so a state that arrives after the fragment has left is dropped.
        if (!fragment.isAdded()) return;

        bindShareCard(state.shareInfo);
        bindShareOptions(state.shareInfo);
        bindContentViews(state.shareInfo);
    }

    /**
     * Turns a selectShareOption state into a ProcessingState. The option the user picked comes from
     * viewModel.callback and is passed to liveData.j together with the current shareInfo.
     */
    private void handleWaitingInputState() {
        ProcessingState processingState = new ProcessingState();
        processingState.shareOption = fragment.viewModel.callback;
        processingState.shareInfo = fragment.viewModel.shareInfo;
        // setValue has to run on the main thread; observers, this one included, then receive the
        // ProcessingState, and onChanged routes it to handleProcessingState.
        fragment.viewModel.liveData.setValue(processingState);
    }

    private void handleProcessingState(ProcessingState state) {
        // With no chosen option nothing runs, and an option without a case below is ignored as
        // well.
        if (state.shareOption == null) return;

        switch (state.shareOption) {
            case save:
                saveImageToFile();
                break;
            case wechat:
                executeWeChatShare(state.shareInfo);
                break;
            case moments:
                executeMomentsShare(state.shareInfo);
                break;
            case other:
                executeOtherShare(state.shareInfo);
                break;
        }
    }

    private void handleErrorState(ErrorState state) {
        Toast.makeText(fragment.getContext(), state.message, Toast.LENGTH_LONG).show();
    }

    private void bindShareCard(DCBookingShareInfoModel shareInfo) {
        DCBookingShareCard card = fragment.shareCard;
        // With no card, or a card with no context, nothing on the card is bound, including the
        // reservation details below.
        if (card == null || card.getContext() == null) return;

        Context context = card.getContext();
        Resources r = context.getResources();

        // Bind restaurant image and info
        if (shareInfo.getRestaurant() != null) {
            if (shareInfo.getRestaurant().getCover() != null
                    && Uri.parse(shareInfo.getRestaurant().getCover()) != null) {
                // The cover is sized to the screen width minus padding_32, and its height is 1.14
                // times that width, truncated. For example, a 1080 px screen with 96 px of padding
                // gives 984 × 1121, since 984 × 1.14 = 1121.76.
                int imageWidth = r.getDisplayMetrics().widthPixels
                        - r.getDimensionPixelSize(R.dimen.padding_32);
                int imageHeight = (int) (imageWidth * 1.14);
                Picasso picasso = Picasso.get();
                RequestCreator request = picasso.load(Uri.parse(shareInfo.getRestaurant().getCover()));
                request.resize(imageWidth, imageHeight);
                // centerInside scales the image to fit within the requested size without cropping
                // it.
                request.centerInside();
                // No callback is passed, so neither success nor failure of the load is reported
                // back.
                request.into(card.logoImage, null);
            }

            // The restaurant's name goes into card.address and its address into card.qrHint; both
            // are skipped, like the cover, when the restaurant is null.
            card.address.setText(shareInfo.getRestaurant().getName());
            card.qrHint.setText(shareInfo.getRestaurant().getAddress());
        }

        // Bind reservation details
        String reservationDate = shareInfo.getReservationDate() + ", "
                + shareInfo.getReservationTime();
        // The date and time are joined as "date, time" by string concatenation, so a null part
        // appears as the text "null".
        card.bookingTime.setText(reservationDate);
        // card.bookingDate receives the guest's full name.
        card.bookingDate.setText(shareInfo.getFullName());

        AppLanguage language = PreferenceUtils.getLanguage2(context);
        // English puts a space between the seat count and the persons string, and other languages
        // join them directly, e.g. 4 seats gives "4 " plus persons in English and "4" plus persons
        // otherwise.
        boolean isEnglish = language.equals(AppLanguage.english);
        String partySize = String.valueOf(shareInfo.getReservationSeats())
                + (isEnglish ? " " : "")
                + r.getString(R.string.persons);
        card.partySize.setText(partySize);

        // Bind contact info
        if (shareInfo.getMobile() != null && shareInfo.getMobile().length() >= 7) {
            // Keeps the first three and the last four characters around "****", e.g. "1234567890"
            // becomes "123****7890". The seven-character minimum stops those two ranges from
            // overlapping. A missing or shorter number leaves bookingCode unchanged.
            String maskedPhone = shareInfo.getMobile().substring(0, 3) + "****"
                    + shareInfo.getMobile().subSequence(
                            shareInfo.getMobile().length() - 4,
                            shareInfo.getMobile().length());
            card.bookingCode.setText(maskedPhone);
        }
        // card.restaurantName receives the reservation code.
        card.restaurantName.setText(shareInfo.getReservationCode());
    }

    private void bindShareOptions(DCBookingShareInfoModel shareInfo) {
        if (fragment.optionsView == null) return;

        // The style defaults to save and switches to noWechat for bookings outside mainland China;
        // a new listener is built on every ready state.
        DCShareOptionsView.ShareStyle sharingStyle = DCShareOptionsView.ShareStyle.save;
        if (!shareInfo.getChineseMainland()) {
            sharingStyle = DCShareOptionsView.ShareStyle.noWechat;
        }
        fragment.optionsView.bind(
                sharingStyle,
                new BookingShareOptionsListener(fragment)
        );
    }

    private void bindContentViews(DCBookingShareInfoModel shareInfo) {
        // Only the deal, event and restaurant types bind anything here.
        switch (shareInfo.getReservationType()) {
            case deal:
                // A deal booking without deal data returns before bindDealData, which calls
                // getDeal() without a null check.
                if (shareInfo.getDeal() == null) return;
                bindDealData(shareInfo);
                break;
            case event:
                if (shareInfo.getRestaurant() != null
                        && shareInfo.getRestaurant().getCover() != null) {
                    // The event and restaurant cases request the same square cover, new_size_75 on
                    // each side, both in the URL from buildResizedImageUrl and in Picasso's
                    // resize. centerCrop then fills the square and crops the overflow.
                    int imageWidth = fragment.getResources()
                            .getDimensionPixelSize(R.dimen.new_size_75);
                    RequestCreator request = Picasso.get()
                            .load(AppUtils.buildResizedImageUrl(
                                    imageWidth, imageWidth,
                                    shareInfo.getRestaurant().getCover()));
                    request.resize(imageWidth, imageWidth);
                    request.centerCrop();
                    request.into(fragment.qrImage, null);
                }
                // Only event bookings also load the share logo into brandImage, as a new_size_33
                // square fitted with centerInside.
                if (shareInfo.getShareLogo() != null
                        && shareInfo.getShareLogo().getImgUrl() != null) {
                    int brandSize = fragment.getContext().getResources()
                            .getDimensionPixelSize(R.dimen.new_size_33);
                    Picasso picasso = Picasso.get();
                    RequestCreator request = picasso.load(Uri.parse(shareInfo.getShareLogo().getImgUrl()));
                    request.resize(brandSize, brandSize);
                    request.centerInside();
                    request.into(fragment.brandImage, null);
                }
                break;
            case restaurant:
                if (shareInfo.getRestaurant() != null
                        && shareInfo.getRestaurant().getCover() != null) {
                    int imageWidth = fragment.getResources()
                            .getDimensionPixelSize(R.dimen.new_size_75);
                    RequestCreator request = Picasso.get()
                            .load(AppUtils.buildResizedImageUrl(
                                    imageWidth, imageWidth,
                                    shareInfo.getRestaurant().getCover()));
                    request.resize(imageWidth, imageWidth);
                    request.centerCrop();
                    request.into(fragment.qrImage, null);
                }
                break;
        }
    }

    private void bindDealData(DCBookingShareInfoModel shareInfo) {
        // The deal picture is requested at new_size_46 by new_size_31 and centre-cropped into
        // qrCodeImage.
        if (shareInfo.getDeal().getPictureUrl() != null) {
            int targetWidth = fragment.getResources()
                    .getDimensionPixelSize(R.dimen.new_size_46);
            int targetHeight = fragment.getResources()
                    .getDimensionPixelSize(R.dimen.new_size_31);
            RequestCreator request = Picasso.get()
                    .load(AppUtils.buildResizedImageUrl(
                            targetWidth, targetHeight,
                            shareInfo.getDeal().getPictureUrl()));
            request.resize(targetWidth, targetHeight);
            request.centerCrop();
            request.into(fragment.qrCodeImage, null);
        }
        if (shareInfo.getDeal().getRestaurantName() != null) {
            fragment.restaurantNameView.setText(shareInfo.getDeal().getRestaurantName());
        }
        // Entry 0 of priceDesc goes to timeView and entry 1 to partySizeView, each view being
        // hidden when its entry is missing. A null list leaves both views as they were.
        if (shareInfo.getDeal().getPriceDesc() != null) {
            if (shareInfo.getDeal().getPriceDesc().size() > 0) {
                fragment.timeView.setText(shareInfo.getDeal().getPriceDesc().get(0));
                fragment.timeView.setVisibility(View.VISIBLE);
            } else {
                fragment.timeView.setVisibility(View.GONE);
            }
            if (shareInfo.getDeal().getPriceDesc().size() > 1) {
                fragment.partySizeView.setText(shareInfo.getDeal().getPriceDesc().get(1));
                // The strike-through flag is OR-ed onto the existing paint flags, so other flags
                // survive and the strike stays set across later binds.
                fragment.partySizeView.setPaintFlags(fragment.partySizeView.getPaintFlags()
                        | Paint.STRIKE_THRU_TEXT_FLAG);
                fragment.partySizeView.setVisibility(View.VISIBLE);
            } else {
                fragment.partySizeView.setVisibility(View.GONE);
            }
        }
        // Only the first cuisine's name is shown; with no cuisines, dateView keeps its previous
        // text.
        if (shareInfo.getDeal().getCuisines() != null
                && shareInfo.getDeal().getCuisines().size() > 0) {
            fragment.dateView.setText(shareInfo.getDeal().getCuisines().get(0).name);
        }
        if (shareInfo.getDeal().getCategoryName() != null) {
            fragment.addressView.setText(shareInfo.getDeal().getCategoryName());
            fragment.addressView.setVisibility(View.VISIBLE);
        } else {
            fragment.addressView.setVisibility(View.GONE);
        }
        // Unlike dateView, codeView is cleared when there are no locations, so earlier text does
        // not linger.
        if (shareInfo.getDeal().getLocations() != null
                && shareInfo.getDeal().getLocations().size() > 0) {
            fragment.codeView.setText(shareInfo.getDeal().getLocations().get(0).name);
        } else {
            fragment.codeView.setText("");
        }
    }

    private void saveImageToFile() {
        // Renders R.id.shareView inside rootView to a file; a null result ends the save with no
        // message to the user.
        File outPutFile = ImageUtils.saveViewAsImage(
                fragment.rootView,
                R.id.shareView,
                100
        );
        if (outPutFile != null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, outPutFile.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // DATE_ADDED is measured in seconds since the epoch, hence the division of the
            // millisecond clock by 1000.
            long date = (System.currentTimeMillis() / 1000);
            values.put(MediaStore.Images.Media.DATE_ADDED, date);

            ContentResolver cr = fragment.getContext().getContentResolver();
            Uri imageUri;
            // Android 10 (Q) and later name the primary external volume by a constant, while
            // earlier versions use the "external" volume name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                imageUri = cr.insert(
                        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                        values);
            } else {
                imageUri = cr.insert(
                        MediaStore.Images.Media.getContentUri("external"),
                        values);
            }
            // Without a MediaStore row there is nothing to write into, so the save stops after
            // logging and the success toast is skipped.
            if (imageUri == null) {
                Log.e("DCBookingShareFragment", "save file error: no media store entry");
                return;
            }

            // try-with-resources closes both streams even when the copy throws.
            try (InputStream in = new FileInputStream(outPutFile);
                 OutputStream out = cr.openOutputStream(imageUri)) {
                // openOutputStream can return null; turning that into an IOException lets the same
                // catch log it and skip the toast.
                if (out == null) throw new IOException("no output stream for " + imageUri);
                // Copies in chunks of 100 KiB (102,400 bytes) until read returns -1 at end of
                // file.
                byte[] buf = new byte[100 * 1024];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            } catch (IOException e) {
                Log.e("DCBookingShareFragment", "save file error", e);
                return;
            }

            // The scan broadcast carries the new content URI so gallery apps pick up the image.
            Intent intentScan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intentScan.setData(imageUri);
            fragment.getContext().sendBroadcast(intentScan);

            // Reached only after the copy finished without an exception.
            Toast.makeText(
                    fragment.getContext(),
                    fragment.getString(R.string.saved),
                    Toast.LENGTH_LONG
            ).show();
        }
    }

    /**
     * Renders a mini-program card view to an image, shows the HUD and hands the file to
     * compressImageAsync, whose callback sends the share. The view rendered and the callback used
     * depend on the reservation type.
     */
    private void executeWeChatShare(DCBookingShareInfoModel shareInfo) {
        if (shareInfo == null) return;

        switch (shareInfo.getReservationType()) {
            case restaurant:
                // The id and name are checked here because WeChatThumbCallback reads both without
                // checks.
                if (shareInfo.getRestaurant() != null
                        && shareInfo.getRestaurant().getId() != null
                        && shareInfo.getRestaurant().getName() != null) {
                    File outFileShare = ImageUtils.saveViewAsImage(
                            fragment.rootView,
                            R.id.shareRestaurantMiniProgramView,
                            50
                    );
                    if (outFileShare != null) {
                        // The HUD is shown only once a capture file exists, so a failed capture
                        // leaves no HUD to dismiss.
                        fragment.showHud(false);
                        // 128 * 1024 evaluates to 131,072; the Moments path for restaurants passes
                        // 32000 instead.
                        ImageUtils.compressImageAsync(
                                outFileShare.getPath(),
                                128 * 1024,
                                fragment.sessionGuard,
                                new WeChatThumbCallback(fragment, shareInfo)
                        );
                    }
                }
                break;
            case event:
                // Events also need a project, and they go through MiniProgramShareCallback rather
                // than WeChatThumbCallback.
                if (shareInfo.getProject() != null
                        && shareInfo.getRestaurant() != null
                        && shareInfo.getRestaurant().getId() != null
                        && shareInfo.getRestaurant().getName() != null) {
                    File outFileShare = ImageUtils.saveViewAsImage(
                            fragment.rootView,
                            R.id.shareRestaurantMiniProgramView,
                            50
                    );
                    if (outFileShare != null) {
                        fragment.showHud(false);
                        ImageUtils.compressImageAsync(
                                outFileShare.getPath(),
                                128 * 1024,
                                fragment.sessionGuard,
                                new MiniProgramShareCallback(fragment, shareInfo)
                        );
                    }
                }
                break;
            case deal:
                // A deal needs a non-zero id, a name and a description, and renders
                // shareDealMiniProgramView instead of the restaurant card.
                if (shareInfo.getDeal() != null
                        && shareInfo.getDeal().getId() != 0
                        && shareInfo.getDeal().getName() != null
                        && shareInfo.getDeal().getDescription() != null) {
                    File outFileShare = ImageUtils.saveViewAsImage(
                            fragment.rootView,
                            R.id.shareDealMiniProgramView,
                            50
                    );
                    if (outFileShare != null) {
                        fragment.showHud(false);
                        ImageUtils.compressImageAsync(
                                outFileShare.getPath(),
                                128 * 1024,
                                fragment.sessionGuard,
                                new DealShareCallback(fragment, shareInfo)
                        );
                    }
                }
                break;
        }
    }

    /**
     * Restaurants go through a compressed capture and RestaurantShareCallback, while events and
     * deals open a dedicated screen through replaceFragment.
     */
    private void executeMomentsShare(DCBookingShareInfoModel shareInfo) {
        if (shareInfo == null) return;

        switch (shareInfo.getReservationType()) {
            case restaurant:
                // The name and the detail URL must be non-empty as well as non-null, and the
                // fragment must still have a context.
                if (shareInfo.getRestaurant() != null
                        && shareInfo.getRestaurant().getName() != null
                        && !shareInfo.getRestaurant().getName().isEmpty()
                        && shareInfo.getRestaurant().getWebsiteDetailUrl() != null
                        && !shareInfo.getRestaurant().getWebsiteDetailUrl().isEmpty()
                        && fragment.getContext() != null) {
                    File restaurantShare = ImageUtils.saveViewAsImage(
                            fragment.rootView,
                            R.id.shareRestaurantMiniProgramView,
                            50
                    );
                    if (restaurantShare != null) {
                        fragment.showHud(false);
                        ImageUtils.compressImageAsync(
                                restaurantShare.getPath(),
                                32000,
                                fragment.sessionGuard,
                                new RestaurantShareCallback(fragment, shareInfo)
                        );
                    }
                }
                break;
            case event:
                if (shareInfo.getProject() != null
                        && shareInfo.getRestaurant() != null
                        && shareInfo.getEventMeals() != null) {
                    // The event screen receives the project as its shareImageKey, plus the
                    // restaurant and the meals.
                    DCEventShareRestaurantFragment eventShare = new DCEventShareRestaurantFragment();
                    eventShare.shareImageKey = shareInfo.getProject();
                    eventShare.restaurant = shareInfo.getRestaurant();
                    eventShare.meals = shareInfo.getEventMeals();
                    fragment.replaceFragment(eventShare, null, true);
                }
                break;
            case deal:
                // Returning here has the same effect as breaking, since nothing follows the
                // switch.
                if (shareInfo.getDeal() == null) return;
                DCShareMomentsFragment shareMoments = new DCShareMomentsFragment();
                shareMoments.deal = shareInfo.getDeal();
                fragment.replaceFragment(shareMoments, null, true);
                break;
        }
    }

    private void executeOtherShare(DCBookingShareInfoModel shareInfo) {
        if (shareInfo == null) return;

        // The shareView snapshot is taken before the type checks, so it is rendered even when no
        // intent ends up being sent.
        File outFileBackground = ImageUtils.saveViewAsImage(
                fragment.rootView,
                R.id.shareView,
                50
        );
        switch (shareInfo.getReservationType()) {
            case restaurant:
                if (fragment.getContext() != null
                        && shareInfo.getRestaurant() != null
                        && shareInfo.getRestaurant().getWebsiteDetailUrl() != null
                        && !shareInfo.getRestaurant().getWebsiteDetailUrl().isEmpty()) {
                    String subject = "";

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // EXTRA_SUBJECT is set from the bare name before subject is passed with "\n"
                    // to UrlBuilder.concat, so the separator never reaches the subject extra.
                    // Without a name, the detail URL is appended to an empty string.
                    if (shareInfo.getRestaurant().getName() != null) {
                        subject = shareInfo.getRestaurant().getName();
                        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                        subject = UrlBuilder.concat(subject, "\n");
                    }
                    subject = UrlBuilder.builderOf(subject)
                            .append(shareInfo.getRestaurant().getWebsiteDetailUrl())
                            .toString();

                    intent.putExtra(Intent.EXTRA_TEXT, subject);
                    if (outFileBackground != null) {
                        Uri uri = ImageUtils.getFileUri(
                                fragment.getContext(),
                                outFileBackground
                        );
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.setType("image/*");
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        intent.setType("text/*");
                    }
                    // createChooser makes the system show its picker, titled "Share", instead of
                    // going straight to a default app.
                    fragment.startActivity(Intent.createChooser(intent, "Share"));
                }
                break;
            case event:
                // Events need a share URL, the event and the restaurant. The subject becomes
                // "title - restaurant name", e.g. "Jazz Night - Foo", only when both the title and
                // the name are present.
                if (shareInfo.getShareUrl() != null
                        && shareInfo.getShareUrl().getShareUrl() != null
                        && shareInfo.getEvent() != null
                        && shareInfo.getRestaurant() != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("text/*");
                    String subject = "";
                    if (shareInfo.getEvent() != null
                            && shareInfo.getEvent().getTitle() != null
                            && shareInfo.getRestaurant().getName() != null) {
                        subject = shareInfo.getEvent().getTitle()
                                + " - "
                                + shareInfo.getRestaurant().getName();
                        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                        subject = UrlBuilder.concat(subject, "\n");
                    }
                    subject = UrlBuilder.builderOf(subject)
                            .append(shareInfo.getShareUrl().getShareUrl())
                            .toString();
                    intent.putExtra(Intent.EXTRA_TEXT, subject);
                    if (outFileBackground != null) {
                        Uri uri = ImageUtils.getFileUri(
                                fragment.getContext(),
                                outFileBackground
                        );
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.setType("image/*");
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        intent.setType("text/*");
                    }
                    fragment.startActivity(Intent.createChooser(intent, "Share"));
                }
                break;
            case deal:
                // A missing deal or deal name returns without sending anything.
                if (shareInfo.getDeal() == null
                        || shareInfo.getDeal().getName() == null) return;

                String dealUrl = shareInfo.getDeal().getWebsiteDetailUrl();
                Intent intent = new Intent();
                intent.setType("text/*");
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, shareInfo.getDeal().getName());
                // For deals the text is only the detail URL, and the deal name travels as the
                // subject.
                intent.putExtra(Intent.EXTRA_TEXT, dealUrl);
                if (outFileBackground != null) {
                    Uri uri = ImageUtils.getFileUri(fragment.getContext(), outFileBackground);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setType("image/*");
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    intent.setType("text/*");
                }
                fragment.startActivity(Intent.createChooser(intent, "Share"));
                break;
        }
    }
}
