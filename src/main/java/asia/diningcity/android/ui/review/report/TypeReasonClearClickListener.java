/*
 * Sets the parent step when the close icon on the typing screen is tapped, the same step the
 * result screen's buttons set; it is ignored without a view model.
 */
package asia.diningcity.android.ui.review.report;

import android.view.View;

import asia.diningcity.android.ui.review.report.viewmodels.ReportStep;

class TypeReasonClearClickListener implements View.OnClickListener{
    private final DCReportTypeReasonFragment fragment;

    TypeReasonClearClickListener(DCReportTypeReasonFragment fragment) {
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
