/*
 * Switches the form stage to focusing when the reason field gains focus and back to ready when it
 * loses it, through the view model held by the fragment.
 */
package asia.diningcity.android.ui.review.report;

import android.view.View;

import asia.diningcity.android.ui.review.report.viewmodels.FormStage;
import asia.diningcity.android.ui.review.report.viewmodels.ReportTypeReasonViewModel;

class ReasonFocusListener implements View.OnFocusChangeListener {
    public final DCReportTypeReasonFragment fragment;

    public ReasonFocusListener(DCReportTypeReasonFragment fragment) { this.fragment = fragment; }

    public void onFocusChange(View v, boolean hasFocus) {
        ReportTypeReasonViewModel model = fragment.reportViewModel;
        // The fragment may not have its view model yet, and focus changes then do nothing.
        if (model == null) return;
        model.setStage(hasFocus ? FormStage.focusing : FormStage.ready);
    }
}
