package asia.diningcity.android.views.review.report;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.R;
import asia.diningcity.android.global.DCReportTargetType;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.views.review.report.repositories.DCReportRepository;
import asia.diningcity.android.views.review.report.viewmodels.DCReportProcessScreenType;
import asia.diningcity.android.views.review.report.viewmodels.DCReportProcessViewModel;
import asia.diningcity.android.views.review.report.viewmodels.DCReportProcessViewModelFactory;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
* show the report procedure on a bottom sheet
*/
public class DCReportProcessSheetFragment extends BottomSheetDialogFragment {

    /**
     * the variable is a scaffold view for the bottom sheet
     */
    private View rootView;

    /**
    * the layout containing screens of the reporting process
    */
    private FrameLayout processContentLayout;

    /**
     * the variable is a view model for the reporting process
     */
    private DCReportProcessViewModel viewModel;

    /**
     * the variable is a repository for the reporting process
     */
    private DCReportRepository repository;

    /**
    * the variable is a type of the target of the report
    */
    private DCReportTargetType targetType;

    /**
    * the variable is id of the target of the report
    */
    private Integer targetId;

    /**
    * the variable is a fragment for coordinating with a screen to select report reason
    */
    private DCReportSelectReasonFragment selectReasonFragment;

    /**
    * the variable is a fragment for coordinating with a screen to show type reason fragment
    */
    private DCReportTypeReasonFragment typeReasonFragment;

    /**
    * the variable is a fragment for coordinating with a screen to show result fragment
    */
    private DCReportResultFragment resultFragment;

    /**
     * the variable is the behavior of the bottom sheet
     */
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * the variable is for controlling disposable
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * get the instance of the report process sheet fragment
     * @return the instance of the report process sheet fragment
     */
    public static DCReportProcessSheetFragment getInstance(DCReportTargetType targetType, Integer targetId) {

        // The target is also kept in the arguments bundle, so a sheet rebuilt by the system
        // can restore it.
        DCReportProcessSheetFragment reportProcessSheetFragment = new DCReportProcessSheetFragment();

        reportProcessSheetFragment.targetType = targetType;

        reportProcessSheetFragment.targetId = targetId;

        Bundle arguments = new Bundle();
        arguments.putSerializable("targetType", targetType);
        arguments.putSerializable("targetId", targetId);
        reportProcessSheetFragment.setArguments(arguments);

        return reportProcessSheetFragment;

    }

    /**
     * set up views, repository and view model for the report process sheet
     * @return the root view of the report process sheet
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // Views, repository and view model are built once per instance; later calls return the
        // same root view, which onDestroyView has detached from its old parent.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_report_process_sheet,
                    container, false);

            processContentLayout = rootView.findViewById(R.id.processContentLayout);

            // The repository shares this fragment's disposable container, so its subscriptions are
            // cleared when the sheet pauses.
            repository = new DCReportRepository(DCShared.app, disposable);

            // The view model is scoped to this sheet and handed to each child screen, so all
            // screens share one instance.
            viewModel = new ViewModelProvider(this, new DCReportProcessViewModelFactory(repository)).
                    get(DCReportProcessViewModel.class);

            if (getArguments() != null) {
                targetType = (DCReportTargetType) getArguments().getSerializable("targetType");
                targetId = (Integer) getArguments().getSerializable("targetId");
            }

            bindLiveData();

        }

        return rootView;


    }

    /**
    * initialize the dialog for the bottom sheet
    * @return the dialog initialized
    */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // The bottom sheet container exists only once the dialog is shown, so the behavior is
        // configured in the show callback.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;

                FrameLayout bottomSheet = bottomSheetDialog.findViewById(
                        com.google.android.material.R.id.design_bottom_sheet);

                if (bottomSheet == null) {

                    return;

                }

                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

                int height = displayMetrics.heightPixels;

                // Two thirds of the screen height, e.g. 2400 px gives 1600 px; multiplying before
                // dividing keeps integer division from yielding zero.
                int maxHeight = (height * 2) / 3;

                bottomSheetBehavior.setPeekHeight(maxHeight);

            }
        });

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        // clear() in onPause leaves the container usable, so it is replaced only after it has been
        // disposed; the repository then gets the new one so later subscriptions are tracked.
        if (disposable == null || disposable.isDisposed()) {

            disposable = new CompositeDisposable();

            repository.setDisposable(disposable);

        }

    }

    @Override
    public void onPause() {
        super.onPause();

        if (disposable != null && !disposable.isDisposed()) {

            // clear() cancels the running subscriptions but, unlike dispose(), still accepts new
            // ones.
            disposable.clear();

        }

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        // Detaching the cached root view lets the next onCreateView return it without it already
        // having a parent.
        if (rootView.getParent() != null) {

            ((ViewGroup) rootView.getParent()).removeView(rootView);

        }

    }

    /**
     * bind live data of the view model and data
     */
    private void bindLiveData() {

        // The target must reach the view model before any screen asks for data.
        viewModel.setReportTargetInfo(targetId, targetType);

        viewModel.getNavigateLiveData().observe(getViewLifecycleOwner(), new Observer<DCReportProcessScreenType>() {
            @Override
            public void onChanged(DCReportProcessScreenType screenType) {

                if (screenType == null) {

                    return;

                }

                switch (screenType) {

                    case selectReason:

                        if (selectReasonFragment == null) {

                            selectReasonFragment = DCReportSelectReasonFragment.
                                    getInstance(viewModel);

                        }

                        // Pops back to the existing entry (flag 0 keeps that entry) instead of
                        // adding a second copy; the name must match the one given to
                        // addToBackStack below.
                        if (getChildFragmentManager().getFragments().contains(selectReasonFragment)) {

                            getChildFragmentManager().popBackStack("DCReportSelectReasonFragment", 0);

                        } else {

                            // add rather than replace, since this is the first screen placed in
                            // the empty container.
                            getChildFragmentManager().beginTransaction().add(R.id.processContentLayout,
                                    selectReasonFragment).addToBackStack("DCReportSelectReasonFragment").commit();

                        }

                        break;

                    case typeReason:

                        if (typeReasonFragment == null) {

                            typeReasonFragment = DCReportTypeReasonFragment.
                                    getInstance(viewModel);

                        }

                        if (getChildFragmentManager().getFragments().contains(typeReasonFragment)) {

                            getChildFragmentManager().popBackStack("DCReportTypeReasonFragment", 0);

                        } else {

                            // replace removes the reason list from the container; going back
                            // restores it through the back stack.
                            getChildFragmentManager().beginTransaction().replace(R.id.processContentLayout,
                                    typeReasonFragment).addToBackStack("DCReportTypeReasonFragment").commit();

                        }

                        break;

                    case result:

                        if (resultFragment == null) {

                            resultFragment = DCReportResultFragment.
                                    getInstance(viewModel);

                        }

                        // Added without a back stack name, so this entry cannot be popped to by
                        // name.
                        getChildFragmentManager().beginTransaction().replace(R.id.processContentLayout,
                                resultFragment).addToBackStack(null).commit();

                        break;

                    case parent:

                        // Dismissing the sheet closes every child screen with it.
                        dismiss();

                        break;

                }

            }
        });

    }

}
