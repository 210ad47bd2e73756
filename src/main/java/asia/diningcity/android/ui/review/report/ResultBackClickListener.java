/*
 * Returns the report flow to the parent step when the result screen's close icon is tapped, and
 * does nothing while the fragment has no view model.
 */
package asia.diningcity.android.ui.review.report;

import android.view.View;

import asia.diningcity.android.ui.review.report.viewmodels.ReportStep;

class ResultBackClickListener implements View.OnClickListener{
    private final DCReportResultFragment fragment;

    ResultBackClickListener(DCReportResultFragment fragment) {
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
