/*
 * Menu view holder listener for picking a menu while tagging a dish. It publishes the menu as a
 * reviewMenuSelected request, hides the keyboard and pops the screen, the same steps as
 * ReviewMenuPickCallback.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.adapters.MenuViewHolder;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.viewmodels.PendingRequest;
import asia.diningcity.android.viewmodels.ValueViewModel;

import androidx.lifecycle.ViewModelProvider;

import app.enums.BusEvent;

class ReviewMenuPickListener implements MenuViewHolder.OnMenuSelectedListener {
    public final DCTagDishFragment fragment;

    public ReviewMenuPickListener(DCTagDishFragment dcTagDishFragment) {
        this.fragment = dcTagDishFragment;
    }

    @Override
    public final void onMenuSelected(DCMenuModel dCMenuModel) {
        DCTagDishFragment fragment = this.fragment;
        // The request goes to the activity-scoped ValueViewModel, so it outlives the popped
        // screen; a null menu is passed on unchanged as the payload.
        ValueViewModel viewModel = new ViewModelProvider(fragment.requireActivity()).get(ValueViewModel.class);
        PendingRequest pendingRequest = new PendingRequest();
        pendingRequest.source = BusEvent.reviewMenuSelected;
        pendingRequest.payload = dCMenuModel;
        viewModel.setValue(pendingRequest);
        fragment.hideKeyboard(fragment.rootView50);
        DCBaseFragment.popFragment();
    }
}
