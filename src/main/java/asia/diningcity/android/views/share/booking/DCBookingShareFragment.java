/*
 * Shows a share screen for a booking, which can be about a restaurant, an event or a deal: a
 * rendered card plus a row of share buttons, all driven by the state LiveData of a view model
 * scoped to the activity. onCreateView inflates and caches the layout once, creates the repository
 * and view model, and puts the view model into its ready state; the observer registered in
 * onViewCreated then binds the share info into the card and thumbnail views. A button press is
 * sent to the view model, and a selectShareOption state makes the fragment request storage
 * permission with request code 3, whose result is passed back to the view model. A processing
 * state carries out the chosen option: saving the card, sending a WeChat mini program or web page
 * message, opening another share fragment, or opening the system chooser. Message states are shown
 * as toasts, and each handled state except ready is followed by a reset to ready.
 */
package asia.diningcity.android.views.share.booking;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCCompressImageListener;
import asia.diningcity.android.callbacks.DCShareOptionsViewExtListener;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.deals.DCShareMomentsFragment;
import asia.diningcity.android.fragments.events.DCEventShareRestaurantFragment;
import asia.diningcity.android.global.DCLocaleLanguageType;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCBookingShareInfoModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.repositories.share.DCShareRepository;
import asia.diningcity.android.utilities.DCPermissions;
import asia.diningcity.android.utilities.DCPhotoUtils;
import asia.diningcity.android.utilities.DCPreferencesUtils;
import asia.diningcity.android.utilities.DCUtils;
import asia.diningcity.android.views.share.DCShareOptionsView;
import asia.diningcity.android.views.share.booking.viewmodels.DCBookingShareMessageState;
import asia.diningcity.android.views.share.booking.viewmodels.DCBookingShareOptionState;
import asia.diningcity.android.views.share.booking.viewmodels.DCBookingShareReadyState;
import asia.diningcity.android.views.share.booking.viewmodels.DCBookingShareState;
import asia.diningcity.android.views.share.booking.viewmodels.DCBookingShareViewModel;
import asia.diningcity.android.views.share.booking.viewmodels.DCBookingShareViewModelFactory;
import asia.diningcity.android.views.share.booking.viewmodels.DCShareOptionType;

import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.File;

/**
 * Keeps one inflated view for the life of the fragment instance, and shares a single
 * CompositeDisposable between the repository and the asynchronous image compressions that build
 * WeChat thumbnails.
 */
public class DCBookingShareFragment extends DCBaseFragment {

    // RootView
    private View rootView;
    // Disposable
    private CompositeDisposable disposable = new CompositeDisposable();

    // Components
    private DCBookingShareCard shareCard;
    /**
     * Holds the close button and the share option buttons; bindData gives it its layout type and a
     * listener that forwards each button to the view model.
     */
    private DCShareOptionsView shareOptionsView;

    // Share Thumbnail Layout
    private ConstraintLayout shareThumbnailLayout;
    /**
     * Shows the restaurant cover for restaurant and event bookings, and is also captured to a file
     * to serve as the WeChat thumbnail for those two types.
     */
    private ImageView shareRestaurantImageView;
    /**
     * Shows the event share logo, which is only loaded for event bookings.
     */
    private ImageView shareThumbnailImageView;

    // Share Deal Components
    private RelativeLayout shareDealLayout;
    /**
     * Deal picture inside the deal box; the whole box (shareDealLayout) is captured as the WeChat
     * thumbnail for deals.
     */
    private ImageView shareDealImageView;
    private TextView shareDealNameTextView;
    private LinearLayout cuisineLayout;
    private TextView shareCuisineTextView;
    /**
     * Shows the first entry of the deal's price description list, or is hidden when that list is
     * empty.
     */
    private TextView shareDealPriceTextView;
    /**
     * Shows the second entry of the price description list with strike-through, or is hidden when
     * the list has fewer than two entries.
     */
    private TextView shareOriginalPriceTextView;
    /**
     * Shows the first location name, and is set to empty text when the deal has no locations.
     */
    private TextView shareLocationTextView;
    private TextView shareCategoryTextView;

    // Repository
    private DCShareRepository repository;
    // View Model
    private DCBookingShareViewModel viewModel;

    // Keys
    private final String KEY_SHARE_INFO = "KEY_SHARE_INFO";

    // Constructors and Override Methods
    public DCBookingShareFragment() { }

    /**
     * Takes no arguments, because the share info reaches the fragment through the activity-scoped
     * view model rather than through a Bundle.
     */
    public static DCBookingShareFragment newInstance() {
        return new DCBookingShareFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Asks the base fragment for full-screen mode before any view exists; together with the
        // transparent status bar set in onResume, the content is laid out under the system bars.
        supportFullScreenMode(true, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once per fragment instance, so returning to this fragment (for
        // example after replaceFragment) reuses the same views, repository and view model.
        // onDestroyView detaches rootView from its old parent so that it can be returned here
        // again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_booking_share, container, false);

            // Main Components
            shareCard = rootView.findViewById(R.id.shareCard);      // Share card view which contains a deal, thumbnail.
            shareOptionsView = rootView.findViewById(R.id.shareOptionsView);    // Share options view which contains close button and share options

            // Thumbnail Components
            shareThumbnailLayout = rootView.findViewById(R.id.shareThumbnailLayout);
            shareRestaurantImageView = rootView.findViewById(R.id.shareRestaurantImageView);
            shareThumbnailImageView = rootView.findViewById(R.id.shareThumbnailImageView);

            // Deal Components
            shareDealLayout = rootView.findViewById(R.id.shareDealLayout);
            shareDealImageView = rootView.findViewById(R.id.shareDealImageView);
            shareDealNameTextView = rootView.findViewById(R.id.shareDealNameTextView);
            cuisineLayout = rootView.findViewById(R.id.cuisineLayout);
            shareCuisineTextView = rootView.findViewById(R.id.shareCuisineTextView);
            shareDealPriceTextView = rootView.findViewById(R.id.shareDealPriceTextView);
            shareOriginalPriceTextView = rootView.findViewById(R.id.shareOriginalPriceTextView);
            shareLocationTextView = rootView.findViewById(R.id.shareLocationTextView);
            shareCategoryTextView = rootView.findViewById(R.id.shareCategoryTextView);

            // On apply window insets listener
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (rootView != null) {
                    ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
                        Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

                        // The cast requires the parent to supply MarginLayoutParams; any other
                        // kind of layout params would throw a ClassCastException when insets are
                        // dispatched.
                        ViewGroup.MarginLayoutParams mLayoutParams = ((ViewGroup.MarginLayoutParams) v.getLayoutParams());
                        mLayoutParams.leftMargin = systemInsets.left;
                        mLayoutParams.bottomMargin = systemInsets.bottom;
                        mLayoutParams.rightMargin = systemInsets.right;
                        v.setLayoutParams(mLayoutParams);

                        // Consuming the insets stops them from reaching child views, so only the
                        // root margins respond to the system bars.
                        return WindowInsetsCompat.CONSUMED;
                    });
                }
            }

            // Init repository
            repository = new DCShareRepository(DCShared.app, disposable);

            // Init view model
            DCBookingShareViewModelFactory factory = new DCBookingShareViewModelFactory(repository);
            // Scoping to the activity lets the view model and its last state outlive this
            // fragment, including while another share fragment replaces it. setReadyState causes a
            // ready state, which the observer handles by binding the share info.
            viewModel = new ViewModelProvider(requireActivity(), factory).get(DCBookingShareViewModel.class);
            viewModel.setReadyState();
        }

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listen state live data
        viewModel.getStateLiveData().observe(requireActivity(), new Observer<DCBookingShareState>() {
            @Override
            public void onChanged(DCBookingShareState state) {
                // A null state, or a state without a type, is ignored.
                if (state != null && state.getType() != null) {
                    switch (state.getType()) {
                        case ready: {
                            // Each cast depends on the view model pairing the state type with the
                            // matching subclass; a mismatched pair throws a ClassCastException
                            // here.
                            DCBookingShareReadyState data = (DCBookingShareReadyState) state;
                            DCBookingShareInfoModel shareInfo = data.getShareInfo();
                            // Bind Share Info Data
                            bindData(shareInfo);
                            break;
                        }
                        case selectShareOption: {
                            // No sharing happens at this point. The option is only carried out
                            // when a processing state arrives, which depends on the permission
                            // result reported back to the view model.
                            requestPermission();
                            break;
                        }
                        case processing: {
                            DCBookingShareOptionState data = (DCBookingShareOptionState) state;
                            DCShareOptionType shareOptionType = data.getShareOptionType();
                            DCBookingShareInfoModel shareInfo = data.getShareInfo();
                            // shareTo returns as soon as any asynchronous compression has been
                            // started, so the reset to ready on the next line can come before the
                            // WeChat request is actually sent.
                            shareTo(shareOptionType, shareInfo);
                            // Resetting to ready means that, if LiveData delivers its latest value
                            // again (for example when an observer is added), the last value is
                            // ready rather than processing, so the share does not run a second
                            // time.
                            viewModel.setReadyState();
                            break;
                        }
                        case shareDone:
                        case error: {
                            // Both shareDone and error carry a text message, which is shown the
                            // same way.
                            DCBookingShareMessageState data = (DCBookingShareMessageState) state;
                            String message = data.getMessage();
                            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                            // The reset stops the toast from appearing again when the latest value
                            // is delivered anew.
                            viewModel.setReadyState();
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // clear() in onDestroyView does not dispose the container, so normally the same instance
        // is kept; a new one is made only when it is missing or was disposed elsewhere.
        if (disposable == null || disposable.isDisposed()) {
            disposable = new CompositeDisposable();
        }

        // Sets the status bar through the base fragment each time the fragment resumes, so the
        // setting is restored after returning from another screen.
        setStatusBarColor(Color.TRANSPARENT, true, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (disposable != null && !disposable.isDisposed()) {
            // clear() cancels pending repository calls and image compressions whose callbacks
            // would otherwise touch detached views, while leaving the container usable for the
            // next onCreateView.
            disposable.clear();
        }

        // Removes every observer owned by the activity on this LiveData, including the one added
        // in onViewCreated.
        viewModel.getStateLiveData().removeObservers(requireActivity());

        // The cached view must be detached from its old container; otherwise returning it from
        // onCreateView would fail because a view can have only one parent.
        if (rootView.getParent() != null) {
            ((ViewGroup)rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    protected void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);

        // Code 3 must match the request code used in requestPermission; results for any other
        // request code are not passed on to the view model.
        if (requestCode == 3) {
            viewModel.doPermissionAllowed();
        }
    }

    @Override
    protected void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);

        // Uses the same request code 3 filter as onPermissionGranted, so only this screen's
        // storage request reports a rejection.
        if (requestCode == 3) {
            viewModel.doPermissionRejected();
        }
    }

    // Private Methods

    /**
     * Bind share data.
     * @param data DCBookingShareInfoModel data object, ignored when null.
     */
    private void bindData(DCBookingShareInfoModel data) {
        // Fragment attached to activity and the data is non-null
        if (data != null && isAdded()) {
            // Set card data
            if (shareCard != null) {
                // The card binds its own views from the whole model; the thumbnail and deal views
                // below are filled separately by this method.
                shareCard.bindData(data);
            }

            // Set options data
            if (shareOptionsView != null) {
                // The options layout is picked only from getChineseMainland(): true keeps the save
                // type, and false switches to noWechat.
                DCShareOptionsView.DCShareOptionsViewType type = DCShareOptionsView.DCShareOptionsViewType.save;

                if (!data.getChineseMainland()) {
                    type = DCShareOptionsView.DCShareOptionsViewType.noWechat;
                }

                // Each button maps to a DCShareOptionType on the view model, which then leads to
                // the selectShareOption and processing states. Close pops this fragment directly
                // and does not go through the view model.
                shareOptionsView.bindData(type, new DCShareOptionsViewExtListener() {
                    @Override
                    public void onCloseButtonClicked() {
                        popFragment();
                    }

                    @Override
                    public void onSaveButtonClicked() {
                        viewModel.setShareOption(DCShareOptionType.save);
                    }

                    @Override
                    public void onShareOnWeChatClicked() {
                        viewModel.setShareOption(DCShareOptionType.wechat);
                    }

                    @Override
                    public void onShareOnMomentClicked() {
                        viewModel.setShareOption(DCShareOptionType.moments);
                    }

                    @Override
                    public void onShareOnOtherClicked() {
                        viewModel.setShareOption(DCShareOptionType.other);
                    }
                });
            }

            // Set thumbnail data
            switch (data.getReservationType()) {
                // Only the restaurant cover is loaded. The requested URL size and the local resize
                // both use the size_48 dimension, and centerCrop fills the square.
                case restaurant: {
                    // Restaurant image view
                    if (data.getRestaurant() != null && data.getRestaurant().getCover() != null) {
                        int size = getResources().getDimensionPixelSize(R.dimen.size_48);
                        Picasso
                                .get()
                                .load(DCUtils.getResizedImageUrl(data.getRestaurant().getCover(), size, size, 100))
                                .resize(size, size)
                                .centerCrop()
                                .into(shareRestaurantImageView);
                    }

                    break;
                }
                // Loads the same cover as the restaurant case, plus the event's share logo.
                case event: {
                    if (data.getRestaurant() != null && data.getRestaurant().getCover() != null) {
                        int size = getResources().getDimensionPixelSize(R.dimen.size_48);
                        Picasso
                                .get()
                                .load(DCUtils.getResizedImageUrl(data.getRestaurant().getCover(), size, size, 100))
                                .resize(size, size)
                                .centerCrop()
                                .into(shareRestaurantImageView);
                    }

                    // Event logo image view
                    if (data.getShareLogo() != null && data.getShareLogo().getImgUrl() != null) {
                        // The logo is resized to a size_13 square with centerInside, so it is
                        // scaled to fit inside the square without being cropped.
                        int size = getContext().getResources().getDimensionPixelSize(R.dimen.size_13);
                        Picasso.get()
                                .load(Uri.parse(data.getShareLogo().getImgUrl()))
                                .resize(size, size)
                                .centerInside()
                                .into(shareThumbnailImageView);
                    }

                    break;
                }
                // Fills the deal box; the restaurant image and logo views are not touched for
                // deals.
                case deal: {
                    if (data.getDeal() != null) {
                        // Box frame
                        if (data.getDeal() != null) {
                            // Deal image view
                            if (data.getDeal().getPictureUrl() != null) {
                                // The image is requested and resized to size_150 by size_112
                                // pixels, then center-cropped to fit that box.
                                int width = getResources().getDimensionPixelSize(R.dimen.size_150);
                                int height = getResources().getDimensionPixelSize(R.dimen.size_112);
                                Picasso
                                        .get()
                                        .load(DCUtils.getResizedImageUrl(data.getDeal().getPictureUrl(), width, height, 100))
                                        .resize(width, height)
                                        .centerCrop()
                                        .into(shareDealImageView);
                            }
                            // Deal name text view
                            if (data.getDeal().getRestaurantName() != null) {
                                shareDealNameTextView.setText(data.getDeal().getRestaurantName());
                            }
                            // Deal price and original price text view
                            if (data.getDeal().getPriceDesc() != null) {
                                // The price description list is positional: index 0 is the current
                                // price and index 1 the original price. For example, a list of two
                                // prices shows both with the second struck through, a list of one
                                // hides the original price, and an empty list hides both. When the
                                // list is null, both views keep their previous state.
                                if (data.getDeal().getPriceDesc().size() > 0) {
                                    shareDealPriceTextView.setText(data.getDeal().getPriceDesc().get(0));
                                    shareDealPriceTextView.setVisibility(View.VISIBLE);
                                } else {
                                    shareDealPriceTextView.setVisibility(View.GONE);
                                }

                                if (data.getDeal().getPriceDesc().size() > 1) {
                                    shareOriginalPriceTextView.setText(data.getDeal().getPriceDesc().get(1));
                                    // The flag is OR-ed into the existing paint flags, so binding
                                    // again leaves strike-through on.
                                    shareOriginalPriceTextView.setPaintFlags(shareOriginalPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    shareOriginalPriceTextView.setVisibility(View.VISIBLE);
                                } else {
                                    shareOriginalPriceTextView.setVisibility(View.GONE);
                                }
                            }
                            // Cuisine
                            if (data.getDeal().getCuisines() != null && data.getDeal().getCuisines().size() > 0) {
                                String cuisineName = data.getDeal().getCuisines().get(0).name;
                                shareCuisineTextView.setText(cuisineName);
                            }
                            // Category
                            if (data.getDeal().getCategoryName() != null) {
                                shareCategoryTextView.setText(data.getDeal().getCategoryName());
                                shareCategoryTextView.setVisibility(View.VISIBLE);
                            } else {
                                shareCategoryTextView.setVisibility(View.GONE);
                            }
                            // Location
                            if (data.getDeal().getLocations() != null && data.getDeal().getLocations().size() > 0) {
                                String locationName = data.getDeal().getLocations().get(0).name;
                                shareLocationTextView.setText(locationName);
                            } else {
                                shareLocationTextView.setText("");
                            }
                        }
                    }

                    break;
                }
            }
        }
    }

    /**
     * Request required permission of current device system version.
     */
    private void requestPermission() {
        // API 29 and below use PERMISSION_STORAGE, and newer versions use PERMISSION_READ_STORAGE.
        // Both use request code 3, which the permission callbacks check for.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            requestPermission(DCPermissions.PERMISSION_STORAGE, 3);
        } else {
            requestPermission(DCPermissions.PERMISSION_READ_STORAGE, 3);
        }
    }

    /**
     * Start sharing process via chosen option
     * @param option Optional, the chosen option
     */
    private void shareTo(DCShareOptionType option, DCBookingShareInfoModel shareInfo) {
        // A null option does nothing here, but the caller still resets the state to ready
        // afterwards.
        if (option == null) {
            return;
        }

        switch (option) {
            case save: {
                saveShareCard();
                break;
            }
            case wechat: {
                shareOnWechat(shareInfo);
                break;
            }
            case moments: {
                shareOnMoments(shareInfo);
                break;
            }
            case other: {
                shareOnOther(shareInfo);
                break;
            }
        }
    }

    /**
     * Save the share card view to gallery.
     */
    private void saveShareCard() {
        // Renders the shareCard view found under rootView into a saved file. Success is reported
        // with a toast, while a null file fails with no message.
        File file = DCPhotoUtils.saveByCapture(rootView, R.id.shareCard);
        if (file != null) {
            Toast.makeText(getContext(), getString(R.string.share_saved_successfully), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Share to WeChat option (WeChat)
     * @param shareInfo Share info when sharing
     */
    private void shareOnWechat(DCBookingShareInfoModel shareInfo) {
        // A null share info returns without feedback. Each reservation type builds its own WeChat
        // message, and all of them send to a chat session.
        if (shareInfo == null) {
            return;
        }

        switch (shareInfo.getReservationType()) {
            case restaurant: {
                // Share to program
                if (shareInfo.getRestaurant() != null && shareInfo.getRestaurant().getId() != null && shareInfo.getRestaurant().getName() != null) {
                    String thumbPath;

                    // The restaurant image view is captured as it is currently drawn, so the cover
                    // must already be loaded for the thumbnail to show it. A failed capture
                    // returns before the loading HUD appears.
                    File file = DCPhotoUtils.captureView(rootView, R.id.shareRestaurantImageView);
                    if (file != null) {
                        thumbPath = file.getPath();
                    } else {
                        return;
                    }

                    // The HUD is shown before the asynchronous compression and is dismissed in
                    // both callback branches; a failed compression only closes the HUD.
                    showLoadingHud(false);
                    // The thumbnail is compressed to a 128 * 1024 = 131072 byte target before it
                    // is attached as thumbData.
                    DCPhotoUtils.compressImageTo(thumbPath, 128 * 1024, disposable, new DCCompressImageListener() {
                        @Override
                        public void onCompressImageResult(byte[] imageData) {
                            if (imageData == null) {
                                dismissHud();
                                // Image compression error
                            } else {
                                dismissHud();

                                // Init a weChat mini program object
                                WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                                // The webpage URL and user name are fixed values, identical in all
                                // three mini program branches.
                                miniProgram.webpageUrl = "https://www.tablebook.example";
                                miniProgram.userName = "YOUR_MINI_PROGRAM_USERNAME";
                                // Type 0 is set here and in the event branch, while the deal
                                // branch leaves this field at the default of WXMiniProgramObject.
                                miniProgram.miniprogramType = 0;
                                // For a restaurant id of 1024 the path is
                                // "/collections/detail?rid=1024&forward=true".
                                miniProgram.path = "/collections/detail?rid=" + shareInfo.getRestaurant().getId() + "&forward=true";

                                // Init a wx message with title and description, mini program type, and set path
                                WXMediaMessage msg = new WXMediaMessage(miniProgram);
                                msg.title = shareInfo.getRestaurant().getName();
                                // The description is left empty, so only the title and thumbnail
                                // describe the card.
                                msg.description = "";
                                msg.thumbData = imageData;

                                // Build a mini program request
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.message = msg;
                                // WXSceneSession sends the message to a chat, whereas
                                // shareOnMoments uses WXSceneTimeline.
                                req.scene = SendMessageToWX.Req.WXSceneSession;

                                // Send to WeChat
                                DCUtils.api.sendReq(req);
                            }
                        }
                    });
                }
                break;
            }
            case event: {
                // Share to program
                if (shareInfo.getProject() != null && shareInfo.getRestaurant() != null && shareInfo.getRestaurant().getId() != null && shareInfo.getRestaurant().getName() != null) {
                    String thumbPath;

                    File file = DCPhotoUtils.captureView(rootView, R.id.shareRestaurantImageView);
                    if (file != null) {
                        thumbPath = file.getPath();
                    } else {
                        return;
                    }

                    showLoadingHud(false);
                    DCPhotoUtils.compressImageTo(thumbPath, 128 * 1024, disposable, new DCCompressImageListener() {
                        @Override
                        public void onCompressImageResult(byte[] imageData) {
                            if (imageData == null) {
                                dismissHud();
                                // Image compression error
                            } else {
                                dismissHud();

                                // The project and the invite code fall back to empty strings, so
                                // the query keeps all of its keys even with empty values.
                                String project = "";
                                if (shareInfo.getProject() != null) {
                                    project = shareInfo.getProject();
                                }

                                String inviteCode = "";
                                // The stored invite code is read twice: once for the null check
                                // and once for the value.
                                if (DCPreferencesUtils.getMyInviteCode(getContext()) != null) {
                                    inviteCode = DCPreferencesUtils.getMyInviteCode(getContext());
                                }

                                // Init a weChat mini program object
                                WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                                miniProgram.webpageUrl = "https://www.tablebook.example";
                                miniProgram.userName = "YOUR_MINI_PROGRAM_USERNAME";
                                miniProgram.miniprogramType = 0;
                                // With project "spring", restaurant id 7 and no invite code, the
                                // path is
                                // "/events/restaurant?project=spring&rid=7&inviteCode=&forward=true".
                                miniProgram.path = "/events/restaurant?project=" + project + "&rid=" + shareInfo.getRestaurant().getId() + "&inviteCode=" + inviteCode + "&forward=true";

                                // Init a wx message with title and description, mini program type, and set path
                                WXMediaMessage msg = new WXMediaMessage(miniProgram);
                                // The title is the restaurant name followed directly by the
                                // localized events_restaurant_week_menu string, with no separator
                                // added.
                                msg.title = shareInfo.getRestaurant().getName() + getString(R.string.events_restaurant_week_menu);
                                msg.description = "";
                                msg.thumbData = imageData;

                                // Build a mini program request
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.message = msg;
                                req.scene = SendMessageToWX.Req.WXSceneSession;

                                // Send to WeChat
                                DCUtils.api.sendReq(req);
                            }
                        }
                    });
                } else {
                    return;
                }
                break;
            }
            case deal: {
                // Share to program
                if (shareInfo.getDeal() != null && shareInfo.getDeal().getId() != 0 && shareInfo.getDeal().getName() != null && shareInfo.getDeal().getDescription() != null) {
                    String thumbPath;

                    // For deals the whole deal box is captured as the thumbnail, not just the deal
                    // image.
                    File file = DCPhotoUtils.captureView(rootView, R.id.shareDealLayout);
                    if (file != null) {
                        thumbPath = file.getPath();
                    } else {
                        return;
                    }

                    showLoadingHud(false);
                    DCPhotoUtils.compressImageTo(thumbPath, 128 * 1024, disposable, new DCCompressImageListener() {
                        @Override
                        public void onCompressImageResult(byte[] imageData) {
                            if (imageData == null) {
                                dismissHud();
                                // Image compression error
                            } else {
                                dismissHud();

                                // Init a weChat mini program object
                                WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                                miniProgram.webpageUrl = "https://www.tablebook.example";
                                miniProgram.userName = "YOUR_MINI_PROGRAM_USERNAME";
                                // For a deal id of 55 the path is
                                // "/deals/detail?deal_id=55&forward=true".
                                miniProgram.path = "/deals/detail?deal_id=" + shareInfo.getDeal().getId() + "&forward=true";

                                // Init a wx message with title and description, mini program type, and set path
                                WXMediaMessage msg = new WXMediaMessage(miniProgram);
                                msg.title = shareInfo.getDeal().getName();
                                msg.description = shareInfo.getDeal().getDescription();
                                msg.thumbData = imageData;

                                // Build a mini program request
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                // This is the only mini program branch that sets a transaction,
                                // built by buildTransaction from the "webpage" tag.
                                req.transaction = buildTransaction("webpage");
                                req.message = msg;
                                req.scene = SendMessageToWX.Req.WXSceneSession;

                                // Send to WeChat
                                DCUtils.api.sendReq(req);
                            }
                        }
                    });
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Share to Moments option (WeChat)
     * @param shareInfo Share info when sharing
     */
    private void shareOnMoments(DCBookingShareInfoModel shareInfo) {
        // Only the restaurant case posts to Moments from here; events and deals open their own
        // share fragments instead.
        if (shareInfo == null) {
            return;
        }

        switch (shareInfo.getReservationType()) {
            case restaurant:
                // Share to Moments
                if (shareInfo.getRestaurant() != null && shareInfo.getRestaurant().getName() != null && !shareInfo.getRestaurant().getName().isEmpty() && shareInfo.getRestaurant().getWebsiteDetailUrl() != null && !shareInfo.getRestaurant().getWebsiteDetailUrl().isEmpty()) {
                    // Continues only while the fragment is attached to a context.
                    if (getContext() != null) {
                        String thumbPath;

                        File file = DCPhotoUtils.captureView(rootView, R.id.shareRestaurantImageView);
                        if (file != null) {
                            thumbPath = file.getPath();
                        } else {
                            return;
                        }

                        showLoadingHud(false);
                        // This uses a smaller target than the chat branches: 32 * 1000 = 32000
                        // bytes, compared with 131072.
                        DCPhotoUtils.compressImageTo(thumbPath, 32 * 1000, disposable, new DCCompressImageListener() {
                            @Override
                            public void onCompressImageResult(byte[] imageData) {
                                if (imageData == null) {
                                    dismissHud();
                                    // Image compression error
                                } else {
                                    dismissHud();

                                    // A web page object is used here instead of a mini program
                                    // object, so the post links to the restaurant's website detail
                                    // URL.
                                    WXMediaMessage msg = new WXMediaMessage();
                                    WXWebpageObject webpageObject = new WXWebpageObject();
                                    webpageObject.webpageUrl = shareInfo.getRestaurant().getWebsiteDetailUrl();
                                    msg.title = shareInfo.getRestaurant().getName();
                                    msg.description = shareInfo.getRestaurant().getWebsiteDetailUrl();
                                    msg.mediaObject = webpageObject;
                                    msg.thumbData = imageData;

                                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    // The transaction is built from the "img" tag, even though the
                                    // message carries a web page object.
                                    req.transaction = buildTransaction("img");
                                    req.message = msg;
                                    // WXSceneTimeline posts to Moments rather than to a chat.
                                    req.scene = SendMessageToWX.Req.WXSceneTimeline;

                                    DCUtils.api.sendReq(req);
                                }
                            }
                        });
                    }
                }
                break;
            case event: {
                // The event share fragment needs the project, the restaurant and the event meals;
                // if any of them is null, the method returns without feedback.
                if (shareInfo.getProject() == null || shareInfo.getRestaurant() == null || shareInfo.getEventMeals() == null) {
                    return;
                }
                // The work is handed off to DCEventShareRestaurantFragment, which receives all
                // three values.
                replaceFragment(DCEventShareRestaurantFragment.getInstance(shareInfo.getProject(), shareInfo.getRestaurant(), shareInfo.getEventMeals()), true);
                break;
            }
            case deal:
                // A deal hands off to DCShareMomentsFragment after checking only that the deal is
                // non-null.
                if (shareInfo.getDeal() == null) {
                    return;
                }
                replaceFragment(DCShareMomentsFragment.getInstance(shareInfo.getDeal()), true);
                break;
        }
    }

    /**
     * Share to other option (System dialog)
     */
    private void shareOnOther(DCBookingShareInfoModel shareInfo) {
        // A null share info returns before the card is captured.
        if (shareInfo == null) {
            return;
        }

        // The card is captured once, before the switch, so each branch can attach the same image.
        // The text is still shared when the capture returns null.
        File file = DCPhotoUtils.captureView(rootView, R.id.shareCard);

        switch (shareInfo.getReservationType()) {
            case restaurant:
                // Share to system dialog
                if (getContext() != null) {
                    // Requires a non-empty website detail URL; the restaurant name is optional.
                    if (shareInfo.getRestaurant() != null && shareInfo.getRestaurant().getWebsiteDetailUrl() != null && !shareInfo.getRestaurant().getWebsiteDetailUrl().isEmpty()) {
                        Intent systemShareIntent = new Intent();
                        systemShareIntent.setAction(Intent.ACTION_SEND);
                        systemShareIntent.setType("image/*");
                        String shareContent = "";

                        if (shareInfo.getRestaurant().getName() != null) {
                            String restaurantName = shareInfo.getRestaurant().getName();
                            systemShareIntent.putExtra(Intent.EXTRA_TITLE, restaurantName);
                            // With a name, the text is "<name>\n<url>"; without one, it is just
                            // the URL, and EXTRA_TITLE is not set.
                            shareContent += restaurantName + "\n";
                        }

                        shareContent += shareInfo.getRestaurant().getWebsiteDetailUrl();
                        systemShareIntent.putExtra(Intent.EXTRA_TEXT, shareContent);

                        if (file != null) {
                            // The image is passed as ClipData with an empty label, together with a
                            // read grant, so the receiving app can open the file URI returned by
                            // DCPhotoUtils.getUri. setFlags replaces any flags already on the
                            // intent.
                            ClipData uri = ClipData.newRawUri("", DCPhotoUtils.getUri(getContext(), file));
                            systemShareIntent.setClipData(uri);
                            systemShareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }

                        // A null chooser title lets the system use its default heading.
                        startActivity(Intent.createChooser(systemShareIntent, null));
                    }
                }

                break;
            case event:
                // Share to system dialog
                if (shareInfo.getShareUrl() != null && shareInfo.getShareUrl().getShareUrl() != null && shareInfo.getEvent() != null && shareInfo.getRestaurant() != null) {
                    Intent systemShareIntent = new Intent();
                    systemShareIntent.setAction(Intent.ACTION_SEND);
                    systemShareIntent.setType("image/*");
                    String content = "";
                    // The "<event title> - <restaurant name>" title and its line break are added
                    // only when both parts are present; otherwise the text is the URL alone.
                    if (shareInfo.getEvent() != null && shareInfo.getEvent().getTitle() != null && shareInfo.getRestaurant().getName() != null) {
                        String title = shareInfo.getEvent().getTitle() + " - " + shareInfo.getRestaurant().getName();
                        systemShareIntent.putExtra(Intent.EXTRA_TITLE, title);
                        content += title + "\n";
                    }
                    content += shareInfo.getShareUrl().getShareUrl();
                    systemShareIntent.putExtra(Intent.EXTRA_TEXT, content);

                    if (file != null) {
                        ClipData uri = ClipData.newRawUri("", DCPhotoUtils.getUri(getContext(), file));
                        systemShareIntent.setClipData(uri);
                        systemShareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }

                    startActivity(Intent.createChooser(systemShareIntent, null));
                }
                break;
            case deal:
                // Share to system dialog
                if (shareInfo.getDeal() != null && shareInfo.getDeal().getName() != null) {
                    String reservationUrl;
                    // A missing region or language ends the method without any message.
                    DCRegionModel currentRegion = DCPreferencesUtils.getCurrentRegion(getContext());
                    if (currentRegion == null) {
                        return;
                    }
                    DCLocaleLanguageType language = DCPreferencesUtils.getLanguage(getContext());
                    if (language == null) {
                        return;
                    }
                    // Every language other than English becomes chineseSimplified, so the URL only
                    // ever has one of these two language segments.
                    if (!language.equals(DCLocaleLanguageType.english)) {
                        language = DCLocaleLanguageType.chineseSimplified;
                    }
                    String webSiteUrl = "https://www.tablebook.example";
                    // The region keyword is compared ignoring case, so "HongKong" also selects the
                    // alternate base URL.
                    if (currentRegion.getKeyword() != null && currentRegion.getKeyword().equalsIgnoreCase("hongkong")) {
                        webSiteUrl = "https://hk.tablebook.example";
                    }
                    // With keyword "shanghai" and deal id 42, the result is "<base>/<language
                    // id>/shanghai/deals/42/reservation". The %d specifier requires getId() to
                    // return an integral value.
                    reservationUrl = String.format("%s/%s/%s/deals/%d/reservation", webSiteUrl, language.id(), currentRegion.getKeyword(), shareInfo.getDeal().getId());

                    Intent sendIntent = new Intent();
                    sendIntent.setType("image/*");
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // The deal name goes into EXTRA_SUBJECT rather than EXTRA_TITLE, and the text
                    // holds only the reservation URL.
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareInfo.getDeal().getName());
                    sendIntent.putExtra(Intent.EXTRA_TEXT, reservationUrl);
                    if (file != null) {
                        ClipData uri = ClipData.newRawUri("", DCPhotoUtils.getUri(getContext(), file));
                        sendIntent.setClipData(uri);
                        sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    // Unlike the other branches, the chooser title is the literal "Share" and not
                    // a string resource.
                    startActivity(Intent.createChooser(sendIntent, "Share"));
                }
                break;
        }
    }
}
