/*
 * Shows an advertisement image as a full-screen, non-draggable bottom sheet over a blurred
 * backdrop. Clicks on the image, the close button and the backdrop go to three separate listeners.
 * When the sheet is dismissed, the ad's id is added to a persisted set of viewed pop-ups, stored
 * as JSON in the default shared preferences. The dismiss callback then runs unless a button or an
 * action already closed the sheet.
 */
package asia.diningcity.android.fragments.shared;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import asia.diningcity.android.DCPureBottomSheetDialogFragment;
import asia.diningcity.android.R;
import asia.diningcity.android.model.DCAdvertisementPopUpModel;
import asia.diningcity.android.utilities.PreferenceUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.squareup.picasso.Picasso;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

import java.util.HashSet;
import java.util.Set;
import com.google.gson.Gson;

public class DCAdvertisementPopUpFragment extends DCPureBottomSheetDialogFragment {

    /**
     * Must be set before the view is created, because onCreateView loads its image with no null
     * check.
     */
    public DCAdvertisementPopUpModel popUpModel;
    /**
     * The id passed to the dismiss callback; it is kept apart from popUpModel's id, which is the
     * one saved in the history.
     */
    public Integer popUpId;

    public BlurTarget blurTarget;
    public View rootView;

    /**
     * Set true by a close path that handles its own outcome, so onDismiss skips the callback; the
     * two flags are set outside this class.
     */
    public Boolean closedByButton = false;
    public Boolean closedByAction = false;

    public asia.diningcity.android.callbacks.DCAdvertisementPopUpListener dismissCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view is inflated and wired once and then cached; when the dialog recreates its view,
        // the cached one is detached from its old parent and returned again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dc_advertisement_popup_fragment, container, false);
            BlurView blurView = rootView.findViewById(R.id.advertisement_pop_up_blur_view);
            // The blur is configured only when a blur target was supplied before creation;
            // otherwise the view is left unconfigured.
            if (blurTarget != null) {
                blurView.a(blurTarget)
                        .g(6f)
                        .c(true);
            }

            ImageView advertisementImage = rootView.findViewById(R.id.advertisement_pop_up_image);
            advertisementImage.setOnClickListener(new AdvertisementConfirmListener(this));

            // Loads the image asynchronously with no completion callback, so load failures are not
            // reported here.
            Picasso.get()
                    .load(popUpModel.getImage())
                    .into(advertisementImage, null);

            View closeButton = rootView.findViewById(R.id.advertisement_pop_up_close_button);
            closeButton.setOnClickListener(new AdvertisementDismissListener(this));

            // A tap on the backdrop, outside the image and close button, goes to its own listener.
            rootView.setOnClickListener(new AdvertisementCloseListener(this));
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // Record current PopUp view history
        if (popUpModel != null && popUpModel.getId() > 0) {
            // The stored history may be absent, in which case a new set is started; because it is
            // a set, dismissing the same ad twice stores its id once.
            Set<Integer> popupViewHistory = PreferenceUtils.getPopupViewHistory(getContext());
            if (popupViewHistory == null) {
                popupViewHistory = new HashSet<>();
            }
            popupViewHistory.add(popUpModel.getId());
            // Writes the whole set back as JSON under a fixed key, asynchronously through apply();
            // only models with an id above 0 are recorded.
            SharedPreferences pre = androidx.preference.PreferenceManager.getDefaultSharedPreferences(getContext());
            pre.edit()
                    .putString("PREF_KEY_ADVERTISEMENT_POPUP_VIEW_HISTORY", new Gson().toJson(popupViewHistory))
                    .apply();
        }

        // Process Dismiss callback
        super.onDismiss(dialog);
        // The callback runs only for dismissals not caused by the close button or an action, such
        // as a back press, and only if a listener is set.
        if (!closedByButton && !closedByAction && dismissCallback != null) {
            dismissCallback.onAdvertisementPopUpDismissed(popUpId);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog d = ((BottomSheetDialog) getDialog());
        if (d != null) {
            View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                // Using the full screen height as the peek height makes the sheet open fully
                // expanded at once instead of half-collapsed.
                int sheetHeight = getResources().getDisplayMetrics().heightPixels;
                behavior.setPeekHeight(sheetHeight);
                behavior.setDraggable(false);

                // Set Transparent Background
                bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            }

            // Hide Status Bar
            Window window = d.getWindow();
            // The fullscreen flag hides the status bar only while this dialog's window is shown.
            if (window != null) {
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

}
