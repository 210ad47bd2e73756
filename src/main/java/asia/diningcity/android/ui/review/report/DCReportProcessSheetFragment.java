/*
 * Hosts the report flow in a bottom sheet dialog. On the first onCreateView it builds a
 * ReportRepository, gets one ReportTypeReasonViewModel for this sheet, fills the repository's
 * request with reportId and reportTarget, and observes stepState. From then on,
 * ProcessSheetStepObserver swaps the child step fragments into the frame, and those fragments move
 * the flow only by setting steps or stages on the same view model. reportId and reportTarget must
 * be set before the first onCreateView, because the root view and this setup are kept and not
 * redone. The CompositeDisposable is disposed in onPause and replaced in onResume.
 */
package asia.diningcity.android.ui.review.report;

import app.enums.AppState;
import app.enums.TargetType;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import asia.diningcity.android.DCPureBottomSheetDialogFragment;
import asia.diningcity.android.R;
import asia.diningcity.android.ui.review.report.repositories.ReportRepository;
import asia.diningcity.android.ui.review.report.viewmodels.ReportRequest;
import asia.diningcity.android.ui.review.report.viewmodels.ReportTypeReasonViewModel;
import asia.diningcity.android.ui.review.report.viewmodels.ReportViewModelFactory;

import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class DCReportProcessSheetFragment extends DCPureBottomSheetDialogFragment
{
    public View rootView;

    /**
     * Assigned by ProcessSheetShowListener when the dialog is shown, so it stays null before that
     * and when the sheet container is not found.
     */
    public BottomSheetBehavior bottomSheetBehavior;

    public ReportTypeReasonViewModel reportViewModel;

    /**
     * Created lazily by ProcessSheetStepObserver and kept here, so a return to a step reuses the
     * same fragment instance.
     */
    public DCReportSelectReasonFragment selectReasonFragment;
    public DCReportTypeReasonFragment typeReasonFragment;
    public DCReportResultFragment resultFragment;

    /**
     * Read only during the first onCreateView to fill the report request; values set later are not
     * copied into it.
     */
    public TargetType reportTarget;
    public Integer reportId;

    /**
     * Shared with the repository. A disposed CompositeDisposable disposes anything added to it at
     * once, which is why onResume swaps in a new one.
     */
    public CompositeDisposable reportDisposable = new CompositeDisposable();
    public ReportRepository reportRepository;

    @Override
    public final @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The sheet container can be looked up only once the dialog is showing, so expansion and
        // peek height are set in the show listener.
        dialog.setOnShowListener(new ProcessSheetShowListener(this));
        return dialog;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        // Everything in this block runs once per fragment instance; later calls return the kept
        // view, which onDestroyView has detached from its old parent.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.tmp_dialog_frame, container, false);
            FrameLayout frame = rootView.findViewById(R.id.fragment_frame_layout);
            reportRepository = new ReportRepository(AppState.application, reportDisposable);
            ReportViewModelFactory factory = new ReportViewModelFactory();
            factory.repository = this.reportRepository;
            // The provider scopes the view model to this sheet, so the factory's repository is
            // used only when no view model exists yet for this owner.
            reportViewModel = new ViewModelProvider(this, factory).get(ReportTypeReasonViewModel.class);

            // The request is set on the repository the view model holds, which can differ from
            // reportRepository when an existing view model is returned.
            ReportRepository repository = reportViewModel.repository;
            if (repository.request == null)
            {
                repository.request = new ReportRequest();
            }
            repository.request.setOwnerId(reportId);
            if (repository.request == null)
            {
                repository.request = new ReportRequest();
            }
            repository.request.setOwnerType(reportTarget);

            // Each step value becomes a child fragment transaction in ProcessSheetStepObserver.
            reportViewModel.stepState.observe(getViewLifecycleOwner(), new ProcessSheetStepObserver(this));
        }

        return rootView;
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // The kept root view must leave its old parent before onCreateView returns it again,
        // because a view can have only one parent.
        if (rootView.getParent() != null)
        {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        if (reportDisposable != null && !reportDisposable.isDisposed()) reportDisposable.dispose();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // A new disposable is made only when the old one is missing or was disposed in onPause,
        // and the repository is pointed at it so later requests are tracked.
        if (reportDisposable == null || reportDisposable.isDisposed())
        {
            reportDisposable = new CompositeDisposable();
            reportRepository.disposables = reportDisposable;
        }
    }
}
