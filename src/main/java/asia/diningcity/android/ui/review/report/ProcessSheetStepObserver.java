/*
 * Turns each step of the shared view model into a change of the sheet's child fragments. The
 * fragment for each step is created lazily, given the sheet's view model and kept on the sheet, so
 * a return to that step reuses the same instance. selectReason and typeReason are pushed under a
 * back-stack name. When that fragment is already in the manager, the stack is popped back to its
 * name instead of adding it again. result always replaces the frame on an unnamed entry.
 */
package asia.diningcity.android.ui.review.report;

import androidx.lifecycle.Observer;

import asia.diningcity.android.R;
import asia.diningcity.android.ui.review.report.viewmodels.ReportStep;

class ProcessSheetStepObserver implements Observer<ReportStep>
{

    private final DCReportProcessSheetFragment fragment;

    ProcessSheetStepObserver(DCReportProcessSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ReportStep reportStep) {

        if (reportStep == null)
        {
            return;
        }

        switch (reportStep)
        {
            case parent:
                this.fragment.a0();
                break;
            case selectReason:
            {
                // The view model is injected before the first transaction, because the child reads
                // it in createContentView.
                if (this.fragment.selectReasonFragment == null)
                {
                    this.fragment.selectReasonFragment = new DCReportSelectReasonFragment();
                    this.fragment.selectReasonFragment.reportViewModel = this.fragment.reportViewModel;
                }

                // A fragment still in the manager means its entry is on the stack; popping to that
                // name with flag 0 keeps the entry and removes everything added after it.
                if (this.fragment.getChildFragmentManager().getFragments().contains(this.fragment.selectReasonFragment))
                {
                    this.fragment.getChildFragmentManager().popBackStack("DCReportSelectReasonFragment", 0);
                } else
                {
                    androidx.fragment.app.FragmentTransaction transaction = this.fragment.getChildFragmentManager().beginTransaction();
                    // add, not replace, leaves any fragment already in the frame in place
                    // underneath.
                    transaction.add(R.id.fragment_frame_layout, this.fragment.selectReasonFragment);
                    transaction.addToBackStack("DCReportSelectReasonFragment");
                    transaction.commit();
                }
                break;
            }
            case typeReason:
            {
                if (this.fragment.typeReasonFragment == null)
                {
                    this.fragment.typeReasonFragment = new DCReportTypeReasonFragment();
                    this.fragment.typeReasonFragment.reportViewModel = this.fragment.reportViewModel;
                }

                if (this.fragment.getChildFragmentManager().getFragments().contains(this.fragment.typeReasonFragment))
                {
                    this.fragment.getChildFragmentManager().popBackStack("DCReportTypeReasonFragment", 0);
                } else
                {
                    androidx.fragment.app.FragmentTransaction transaction = this.fragment.getChildFragmentManager().beginTransaction();
                    // replace removes the fragment shown in the frame, and the back-stack entry
                    // records this, so popping to the selectReason name brings that fragment back.
                    transaction.replace(R.id.fragment_frame_layout, this.fragment.typeReasonFragment);
                    transaction.addToBackStack("DCReportTypeReasonFragment");
                    transaction.commit();
                }
                break;
            }
            case result:
            {
                if (this.fragment.resultFragment == null)
                {
                    this.fragment.resultFragment = new DCReportResultFragment();
                    this.fragment.resultFragment.reportViewModel = this.fragment.reportViewModel;
                }
                // No containment check here, so each result step adds a new transaction even if
                // the result fragment is already shown.
                androidx.fragment.app.FragmentTransaction transaction = this.fragment.getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_frame_layout, this.fragment.resultFragment);
                // With a null name this entry cannot be targeted by name; it is removed only when
                // a named pop goes past it.
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            }
        }

    }

}
