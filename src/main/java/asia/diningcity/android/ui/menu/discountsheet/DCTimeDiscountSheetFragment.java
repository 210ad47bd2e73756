/*
 * Shows a bottom sheet that lists time slots with their discounts and hands the slot the user taps
 * to the activity-wide menu list view model. onCreateView builds a sheet-scoped TimeslotsViewModel
 * and an activity-scoped MenuListViewModel. It then either replays cached timeslots as a
 * ReadyState or asks the repository to load them, and TimeslotsObserver turns each ReadyState into
 * a fresh adapter on recyclerView. SheetShowListener sizes the sheet once the dialog is shown and
 * reads contentView, so onCreateView must have run by then. The disposable bag is disposed on
 * pause and replaced on resume.
 */
package asia.diningcity.android.ui.menu.discountsheet;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.enums.AppState;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.DCPureBottomSheetDialogFragment;
import asia.diningcity.android.R;
import asia.diningcity.android.model.DCTimeslotsModel;
import asia.diningcity.android.data.MenuRepository;
import asia.diningcity.android.ui.menu.list.MenuListViewModel;
import asia.diningcity.android.ui.menu.list.MenuListViewModelFactory;

import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class DCTimeDiscountSheetFragment extends DCPureBottomSheetDialogFragment {
    /**
     * Passed to both repositories built in onCreateView; onPause disposes it and onResume swaps in
     * a new bag.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public TimeslotsViewModel viewModel;
    /**
     * Passed unchanged to loadTimeslots; nothing in this class assigns it.
     */
    public Integer regionId;

    public MenuListViewModel menuViewModel;

    public RecyclerView recyclerView;

    /**
     * Set by SheetShowListener when the dialog is shown, so it is null before then.
     */
    public BottomSheetBehavior behavior;
    public View contentView;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast throws ClassCastException if the superclass returns any other dialog type;
        // SheetShowListener casts the same dialog again.
        Dialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new SheetShowListener(this));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        //view
        contentView = inflater.inflate(R.layout.sheet_select_time_discount, container, false);
        recyclerView = contentView.findViewById(R.id.recyclerView);

        //viewmodel
        MenuRepository repository = new MenuRepository(AppState.application, disposables);
        TimeslotsViewModelFactory factory = new TimeslotsViewModelFactory();
        factory.repository = repository;
        // Scoped to this fragment, so timeslots cached by a load survive the view being recreated
        // while the fragment lives.
        viewModel = new ViewModelProvider(this, factory).get(TimeslotsViewModel.class);
        // Observed with the view lifecycle, so no updates are delivered after the view is
        // destroyed.
        viewModel.state.observe(getViewLifecycleOwner(), new TimeslotsObserver(this));

        MenuRepository menuRepository = new MenuRepository(AppState.application, disposables);
        // Scoped to the activity, so it is the same instance DCMenusFragment gets in that
        // activity, and an event posted here reaches that screen.
        menuViewModel = new ViewModelProvider(requireActivity(), new MenuListViewModelFactory(menuRepository)).get(MenuListViewModel.class);

        //load
        TimeslotsViewModel model = viewModel;
        // With no repository nothing is loaded and the state stays null, so the list stays empty.
        if (model.repository != null) {
            DCTimeslotsModel timeslots = model.timeslots;
            if (timeslots != null) {
                // Timeslots cached by an earlier load are replayed without a new request.
                model.state.setValue(new ReadyState(timeslots));
            } else {
                // The callback fills model.timeslots and posts a ReadyState once the result
                // arrives.
                model.repository.loadTimeslots(regionId, new TimeslotsLoadCallback(model));
            }
        }

        return contentView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Detaches contentView from its parent when the view is torn down.
        if (contentView != null && contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // After dispose the bag is marked disposed, so onResume creates a new one.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh bag is
        // needed before new work is added.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
    }
}
