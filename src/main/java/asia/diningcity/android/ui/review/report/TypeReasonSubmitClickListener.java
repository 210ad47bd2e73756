package asia.diningcity.android.ui.review.report;

import android.view.View;

import asia.diningcity.android.ui.review.report.viewmodels.FormStage;

class TypeReasonSubmitClickListener implements View.OnClickListener{
    private final DCReportTypeReasonFragment fragment;

    TypeReasonSubmitClickListener(DCReportTypeReasonFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Switching to processing makes the stage observer disable both buttons while the report is
     * sent. It is ignored without a view model.
     */
    @Override
    public final void onClick(View v) {
        if (this.fragment.reportViewModel == null){
            return;
        }

        this.fragment.reportViewModel.setStage(FormStage.processing);
        this.fragment.reportViewModel.submitReport();
    }
}
