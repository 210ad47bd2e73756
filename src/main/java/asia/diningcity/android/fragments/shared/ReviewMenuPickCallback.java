/*
 * Handles a menu picked while tagging a dish. It posts a PendingRequest, tagged reviewMenuSelected
 * with the menu as payload, to the activity-scoped ValueViewModel. It then hides the keyboard and
 * pops the screen.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.viewmodels.PendingRequest;
import asia.diningcity.android.viewmodels.ValueViewModel;

import androidx.lifecycle.ViewModelProvider;

import callbacks.MenuSelectCallback;
import app.enums.BusEvent;

class ReviewMenuPickCallback implements MenuSelectCallback {
    public final DCTagDishFragment fragment;

    public ReviewMenuPickCallback(DCTagDishFragment dcTagDishFragment) {
        this.fragment = dcTagDishFragment;
    }

    @Override
    public final void onMenuSelected(DCMenuModel dCMenuModel) {
        DCTagDishFragment fragment = this.fragment;
        // The view model is scoped to the activity, so other screens in that activity that read
        // ValueViewModel can still see the request after this screen is gone.
        ValueViewModel viewModel = new ViewModelProvider(fragment.requireActivity()).get(ValueViewModel.class);
        PendingRequest pendingRequest = new PendingRequest();
        pendingRequest.source = BusEvent.reviewMenuSelected;
        pendingRequest.payload = dCMenuModel;
        viewModel.setValue(pendingRequest);
        // The keyboard is hidden from rootView50 before the pop removes this screen.
        fragment.hideKeyboard(fragment.rootView50);
        DCBaseFragment.popFragment();
    }
}
