/*
 * Handles the lower back button on the typing screen by setting the selectReason step, as the back
 * icon does; taps are ignored without a view model.
 */
package asia.diningcity.android.ui.review.report;

import android.view.View;

import asia.diningcity.android.ui.review.report.viewmodels.ReportStep;

class TypeReasonSelectClickListener implements View.OnClickListener{
    private final DCReportTypeReasonFragment fragment;

    TypeReasonSelectClickListener(DCReportTypeReasonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (this.fragment.reportViewModel == null){
            return;
        }

        this.fragment.reportViewModel.setStep(ReportStep.selectReason);
    }
}
