/*
 * Sends the flow back to the parent step when the back icon on the reason list is tapped, and
 * ignores taps while the fragment lacks a view model.
 */
package asia.diningcity.android.ui.review.report;

import android.view.View;

import asia.diningcity.android.ui.review.report.viewmodels.ReportStep;

class SelectReasonParentClickListener implements View.OnClickListener{

    private final DCReportSelectReasonFragment fragment;

    SelectReasonParentClickListener(DCReportSelectReasonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (this.fragment.reportViewModel == null){
            return;
        }

        this.fragment.reportViewModel.setStep(ReportStep.parent);
    }
}
