/*
 * Sets the parent step when the result screen's done text is tapped, the same step the close icon
 * sets; without a view model the tap is ignored.
 */
package asia.diningcity.android.ui.review.report;

import android.view.View;

import asia.diningcity.android.ui.review.report.viewmodels.ReportStep;

class ResultDoneClickListener implements View.OnClickListener{

    private final DCReportResultFragment fragment;

    ResultDoneClickListener(DCReportResultFragment fragment) {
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
