/*
 * A booking share screen that builds its view once and keeps it across view recreation, backed by
 * an activity-scoped BookingShareViewModel and a ShareRepository. createContentView inflates the
 * layout, finds the card and option views and starts loading share data. onViewCreated then
 * subscribes a BookingShareObserver to the view model's live data, and onDestroyView removes it
 * again. Permission results for request code 3 push a ProcessingState or an ErrorState into that
 * live data. The CompositeDisposable is disposed in onDestroy and replaced in onResume if it was
 * disposed.
 */
package asia.diningcity.android.ui.share.booking;

import app.enums.AppState;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCBookingShareInfoModel;
import asia.diningcity.android.repositories.share.ShareRepository;
import asia.diningcity.android.ui.share.DCShareOptionsView;
import asia.diningcity.android.ui.share.booking.viewmodels.BookingShareViewModel;
import asia.diningcity.android.ui.share.booking.viewmodels.BookingShareViewModelFactory;
import asia.diningcity.android.ui.share.booking.viewmodels.ErrorState;
import asia.diningcity.android.ui.share.booking.viewmodels.ProcessingState;
import asia.diningcity.android.ui.share.booking.viewmodels.ShareOption;
import asia.diningcity.android.ui.share.booking.viewmodels.ShareStatus;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class DCBookingShareFragment extends DCBaseFragment {
    public BookingShareViewModel viewModel;
    public ShareRepository shareRepository;
    /**
     * Handed to the repository when it is created, and disposed in onDestroy.
     */
    public CompositeDisposable sessionGuard = new CompositeDisposable();

    public View rootView;
    public DCBookingShareCard shareCard;
    public DCShareOptionsView optionsView;

    public ImageView qrCodeImage;

    public ImageView qrImage;

    public ImageView brandImage;

    public TextView restaurantNameView;

    public TextView dateView;

    public TextView timeView;

    public TextView partySizeView;

    public TextView codeView;

    public TextView addressView;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view and view model are created only on the first call. Later calls return the
        // cached view without reloading data.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_booking_share, container, false);
            shareCard = rootView.findViewById(R.id.booking_share_card);
            optionsView = rootView.findViewById(R.id.booking_share_options);
            ConstraintLayout headerLayout = rootView.findViewById(R.id.booking_share_header_layout);
            qrCodeImage = rootView.findViewById(R.id.booking_share_qr_image);
            qrImage = rootView.findViewById(R.id.booking_share_qr);
            RelativeLayout brandLayout = rootView.findViewById(R.id.booking_share_card_brand_layout);
            brandImage = rootView.findViewById(R.id.booking_share_card_brand_image);
            restaurantNameView = rootView.findViewById(R.id.booking_share_card_restaurant_name_view);
            LinearLayout detailLayout = rootView.findViewById(R.id.booking_share_detail_layout);
            dateView = rootView.findViewById(R.id.booking_share_card_date_view);
            timeView = rootView.findViewById(R.id.booking_share_card_time_view);
            partySizeView = rootView.findViewById(R.id.booking_share_card_party_size_view);
            codeView = rootView.findViewById(R.id.booking_share_card_code_view);
            addressView = rootView.findViewById(R.id.booking_share_card_address_view);
            shareRepository = new ShareRepository(AppState.application, sessionGuard);
            // Scoping the provider to the activity gives one view model per activity, so the same
            // instance and its live data outlive this fragment's views.
            viewModel = new ViewModelProvider(
                    requireActivity(),
                    new BookingShareViewModelFactory(shareRepository)
            ).get(BookingShareViewModel.class);
            viewModel.loadShareData();
        }
        return rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // Lets the content draw behind the system bars, so the transparent status bar color
            // set below shows the layout underneath.
            WindowCompat.setDecorFitsSystemWindows(getActivity().getWindow(), false);

            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getActivity().getWindow(), getActivity().getWindow().getDecorView());
            if (controller != null) {
                // A light appearance means dark bar icons, meant to sit over a light background.
                controller.setAppearanceLightStatusBars(true);
                controller.setAppearanceLightNavigationBars(true);
            }
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The observer was registered with the activity as owner, so it is not removed when this
        // view goes away. Without this call, each view recreation would add another observer. It
        // removes every observer owned by the activity on this live data.
        viewModel.liveData.removeObservers(requireActivity());
        // The cached root view must be detached from its old parent. Otherwise returning it again
        // from createContentView fails, because a view can have only one parent.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (sessionGuard != null && !sessionGuard.isDisposed()) {
            sessionGuard.dispose();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A disposed CompositeDisposable disposes anything added to it right away, so after
        // onDestroy a fresh one is needed for further work.
        if (sessionGuard == null || sessionGuard.isDisposed()) {
            // Recreate the guard if it is missing or already disposed
            sessionGuard = new CompositeDisposable();
        }
        setStatusBarColor2(Color.TRANSPARENT, true, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This uses the activity rather than the view lifecycle as owner, which is why
        // onDestroyView has to remove the observer itself.
        viewModel.liveData.observe(requireActivity(), new BookingShareObserver(this));
    }

    @Override
    public final void onPermissionGranted(int requestCode) {
        // Cleared for every request code, before the code is checked.
        isPermissionPending = false;
        switch (requestCode) {
            // Request code 3 re-emits the pending share: the option stored in the view model's
            // callback field and the loaded share info go out together as a ProcessingState. Other
            // request codes are ignored.
            case 3:
                BookingShareViewModel model = viewModel;
                MutableLiveData liveData = model.liveData;
                ShareOption option = model.callback;
                DCBookingShareInfoModel shareInfo = model.shareInfo;
                ProcessingState state = new ProcessingState();
                state.shareOption = option;
                state.shareInfo = shareInfo;
                // setValue must be called on the main thread and notifies active observers at
                // once.
                liveData.setValue(state);
                break;
        }
    }

    @Override
    public final void onPermissionDenied(int requestCode) {
        isPermissionPending = false;
        switch (requestCode) {
            case 3:
                BookingShareViewModel model = viewModel;
                MutableLiveData liveData = model.liveData;
                ShareStatus status = ShareStatus.error;
                Context context = model.repository.app;
                // message stays null when the repository has no application context or the string
                // lookup throws, and the ErrorState is sent either way.
                String message = null;
                if (context != null) {
                    try {
                        message = context.getApplicationContext().getResources().getString(R.string.booking_share_error);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ErrorState state = new ErrorState();
                state.status = status;
                state.message = message;
                liveData.setValue(state);
                break;
        }
    }
}
