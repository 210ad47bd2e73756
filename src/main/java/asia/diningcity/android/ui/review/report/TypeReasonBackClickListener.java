/*
 * Moves back to the reason list by setting the selectReason step when the back icon is tapped; the
 * step observer pops back to the existing list fragment.
 */
package asia.diningcity.android.ui.review.report;

import android.view.View;

import asia.diningcity.android.ui.review.report.viewmodels.ReportStep;

class TypeReasonBackClickListener implements View.OnClickListener{
    private final DCReportTypeReasonFragment fragment;

    TypeReasonBackClickListener(DCReportTypeReasonFragment fragment) {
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
